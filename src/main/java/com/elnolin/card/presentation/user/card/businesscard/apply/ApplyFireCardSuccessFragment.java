/*
 * Success page shown after an application. It takes the enterprise id from its arguments, and the
 * share button asks the company card store for share data for that id and posts it as a web link
 * to the WEIXIN platform. Cancel finishes the host activity. Share results arrive in a callback,
 * so the fragment checks that it is still attached before using its activity.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.entity.businesscard.ShareVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.utils.ClickUtils;

/**
 * 申请成功页面
 */
@LayoutId(R.layout.fragment_apply_fire_card_success)
public class ApplyFireCardSuccessFragment extends BaseFragment {

    private String enterpriseId;

    @Override
    protected void initData() {
        // Missing arguments leave enterpriseId null, and that null is what shareCard then
        // receives.
        Bundle bundle = getArguments();
        if (bundle != null) {
            enterpriseId = bundle.getString("enterpriseId");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @OnClick(R.id.apply_card_success_cancel)
    void onCancleClick() {
        getActivity().finish();
    }

    @OnClick(R.id.apply_fire_card_share)
    void onShareClick() {
        // Repeated taps inside the ClickUtils fast-click window are dropped before any request is
        // made.
        if (ClickUtils.isFastClick()) {
            return;
        }
        RepositoryFactory.createCompanyCardStore().shareCard(enterpriseId, new EnterpriseCardApi.ShareCallback() {
            @Override
            public void onSuccess(ShareVo vo) {
                // Shares only when the fragment is still attached and the response carries a URL.
                // Any other success case shows an error toast.
                if (isAdded() && vo != null && vo.getShareUrl() != null) {
                    shareToWeixin(vo, getActivity());
                } else {
                    showErrorToast("");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A failure shows the message carried by ErrorInfo.
                showErrorToast(error.getMessage());
            }
        });
    }

    private void shareToWeixin(ShareVo vo, Context context) {
        if (context == null || vo == null)
            return;

        ShareAction share = new ShareAction(getActivity());
        // The thumbnail comes from the app's share icon and is encoded as PNG for the link
        // preview.
        UMImage img = new UMImage(context, R.drawable.activate_share_icon);
        img.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb link = new UMWeb(vo.getShareUrl());
        // The link title and description come straight from the response, and only the URL was
        // checked for null.
        link.setTitle(vo.getShareTitle());
        link.setDescription(vo.getShareContent());
        link.setThumb(img);
        share.withMedia(link);
        share.setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    public static ApplyFireCardSuccessFragment newInstance(String enterpriseId) {

        Bundle args = new Bundle();
        // Stored under the same enterpriseId key that initData reads.
        args.putString("enterpriseId", enterpriseId);
        ApplyFireCardSuccessFragment fragment = new ApplyFireCardSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
