/*
 * Shows the activation success message with two buttons. Share asks the company card store for
 * share content and posts it as a link to a WeChat chat. Back home finishes the host activity.
 * initData reads the values newInstance put in the arguments, and initViews then chooses the
 * message and whether the share button shows from them.
 */
package com.elnolin.card.presentation.user.card.activate;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.ShareVo;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.utils.ClickUtils;

@LayoutId(
        value = R.layout.fragment_activate_card_success
)
public class ActivatedCardSuccessFragment extends BaseFragment {
    private String enterpriseId;
    private String enterpriseName;
    private int staffCount;
    @BindView(R.id.activate_success_text)
    TextView mActivateSuccessTv;
    @BindView(R.id.activate_success_share_btn)
    RoundCornerButton mShareBT;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ActivateCardSuccessActivity.ENTERPRISE_ID_KEY)) {
                enterpriseId = bundle.getString(ActivateCardSuccessActivity.ENTERPRISE_ID_KEY);
            }
            if (bundle.containsKey(ActivateCardSuccessActivity.ENTERPRISE_NAME_KEY)) {
                enterpriseName = bundle.getString(ActivateCardSuccessActivity.ENTERPRISE_NAME_KEY);
            }
            if (bundle.containsKey(ActivateCardSuccessActivity.STAFF_COUNT_KEY)) {
                staffCount = bundle.getInt(ActivateCardSuccessActivity.STAFF_COUNT_KEY);
            }
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // With an enterprise id, the message is formatted with the name and staff count (say the
        // name and 12) and the share button is shown. Without one, the name-only text is used and
        // share is hidden, since the share request is keyed on enterpriseId.
        if (!TextUtils.isEmpty(enterpriseId)) {
            mActivateSuccessTv.setText(getString(R.string.activate_success_text, enterpriseName, staffCount));
            mShareBT.setVisibility(View.VISIBLE);
        } else {
            mActivateSuccessTv.setText(getString(R.string.activate_success_text_no_num, enterpriseName));
            mShareBT.setVisibility(View.GONE);
        }
    }

    private void shareCard(ShareVo share, Context context) {
        // A null context, for example once the fragment is detached, or missing share content
        // leaves the method with nothing shared.
        if (context == null || share == null) {
            return;
        }

        ShareAction shareAction = new ShareAction(getActivity());
        UMImage image = new UMImage(context, R.drawable.activate_share_icon);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb linkMedia = new UMWeb(share.getShareUrl());
        linkMedia.setTitle(share.getShareTitle());
        linkMedia.setDescription(share.getShareContent());
        linkMedia.setThumb(image);
        shareAction.withMedia(linkMedia);

        // WEIXIN sends to a WeChat chat, unlike the sponsor page, which posts to Moments.
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                .share();

    }

    @OnClick(R.id.activate_success_share_btn)
    void onShareClick() {
        // Quick repeated taps are skipped, so one tap sends at most one share request.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        RepositoryFactory.createCompanyCardStore().shareCard(enterpriseId, new EnterpriseCardApi.ShareCallback() {
            @Override
            public void onSuccess(ShareVo share) {
                // The reply can arrive after the fragment is gone, so sharing happens only while
                // it is active and only when a share URL came back. A failure does nothing.
                if (isActive() && share != null && share.getShareUrl() != null) {
                    shareCard(share, getActivity());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }

        });
    }

    @OnClick(R.id.activate_success_to_home_btn)
    void onToHomeClick() {
        // Finishing the activity returns to whatever screen lies below it.
        getActivity().finish();
    }

    /**
     * Uses the activity's key constants, so initData reads the values back under the same names.
     */
    public static ActivatedCardSuccessFragment newInstance(String enterpriseId, String enterpriseName, int staffCount) {
        Bundle args = new Bundle();
        args.putString(ActivateCardSuccessActivity.ENTERPRISE_ID_KEY, enterpriseId);
        args.putString(ActivateCardSuccessActivity.ENTERPRISE_NAME_KEY, enterpriseName);
        args.putInt(ActivateCardSuccessActivity.STAFF_COUNT_KEY, staffCount);
        ActivatedCardSuccessFragment fragment = new ActivatedCardSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
