/*
 * Displays an application result read from the fragment's arguments. The status decides which of
 * two containers is visible and which text fills the checking line and the company line, while the
 * card level picks the level text. The share button asks the company card store for share content
 * by enterprise id and opens SharePopWindow with it. initData must store the result before
 * initViews runs, since initViews reads the status from it.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.ShareVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.privilege.share.SharePopWindow;
import com.elnolin.card.utils.ClickFilter;

@LayoutId(layoutId = R.layout.fragment_apply_fire_card_result)
public class ApplyFireCardResultFragment extends BaseFragment {
    @BindView(R.id.tv_bottom_content_company)
    TextView mBottomContentCompanyTV;
    @BindView(R.id.tv_bottom_content_level)
    TextView mBottomContentLevelTV;
    @BindView(R.id.ll_checking_container)
    View mCheckingContainer;
    @BindView(R.id.rl_success_container)
    View mSuccessContainer;
    @BindView(R.id.tv_apply_checking)
    TextView mApplyCheckingTV;
    @BindView(R.id.tv_apply_desc)
    TextView mApplyDescTV;

    /**
     * Set only from the APPLY_RESULT argument that newInstance puts there.
     */
    private ApplyBusinessCardVo applyResult;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            applyResult = (ApplyBusinessCardVo) arguments.getSerializable("APPLY_RESULT");
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        Resources resources = getActivity().getResources();
        String companyText = "";
        String levelText = "";
        int applyStatus = applyResult.getApplyStatus();
        String companyName = applyResult.getEnterpriseName();
        // Uses the same grouping as the activity title: status 0, 5 or 6 shows the success
        // container, and any other value shows the checking container.
        if (applyStatus == 5 || applyStatus == 6 || applyStatus == 0) {
            mCheckingContainer.setVisibility(View.GONE);
            mSuccessContainer.setVisibility(View.VISIBLE);
        } else {
            mCheckingContainer.setVisibility(View.VISIBLE);
            mSuccessContainer.setVisibility(View.GONE);
        }
        // Statuses 4 and 2 fill the checking texts and leave companyText empty. Statuses 0, 5 and
        // 6 set only companyText.
        switch (applyStatus) {
            case 4:
                mApplyCheckingTV.setVisibility(View.GONE);
                String applyResultSubmit = resources.getString(R.string.format_apply_fire_card_checking_desc);
                // The format string is filled with the company name.
                mApplyDescTV.setText(String.format(applyResultSubmit, companyName));
                break;
            case 2://审批中页面

                mApplyCheckingTV.setVisibility(View.VISIBLE);
                mApplyCheckingTV.setText(resources.getString(R.string.apply_fire_card_checking));
                mApplyDescTV.setText(resources.getString(R.string.apply_fire_card_checking_desc));
                break;
            case 0:
                companyText = resources.getString(R.string.format_apply_status_0);
                break;
            case 5:
                // Status 5 and status 6 format their strings with the company name, while status 0
                // uses its string unformatted.
                companyText = String.format(resources.getString(R.string.format_apply_status_5), companyName);
                break;
            case 6:
                companyText = String.format(resources.getString(R.string.format_apply_status_6), companyName);
                break;
            case 1:
            default: //其他情况
                // Status 1 and any unlisted value clear the company line.
                companyText = "";
                break;
        }
        mBottomContentCompanyTV.setText(companyText);
        int enterpriseCardLevel = applyResult.getEnterpriseCardLevel();
        // Levels 1 to 3 each map to a string. Any other level, including 0, leaves the level line
        // empty.
        switch (enterpriseCardLevel) {
            case 1:
                levelText = resources.getString(R.string.format_card_level_1);
                break;
            case 2:
                levelText = resources.getString(R.string.format_card_level_2);
                break;
            case 3:
                levelText = resources.getString(R.string.format_card_level_3);
                break;
            default:
                levelText = "";
        }
        mBottomContentLevelTV.setText(levelText);
    }

    // 申领结果
    @OnClick(R.id.apply_fire_card_share)
    void onShareClick() {
        // Taps in quick succession are dropped before any request is sent.
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (applyResult == null) {
            return;
        }
        CompanyCardStore cardStore = RepositoryFactory.createCompanyCardStore();
        // The share request is keyed by the enterpriseId in the stored result.
        cardStore.shareCard(applyResult.getEnterpriseId(), new EnterpriseCardApi.ShareCallback() {
            @Override
            public void onSuccess(ShareVo share) {
                // The popup needs a share URL. A missing ShareVo or URL shows an error toast with
                // an empty message, and so does a response that arrives after the fragment is
                // inactive.
                if (isActive() && share != null && share.getShareUrl() != null) {
                    SharePopWindow.newInstance(share.getShareTitle(), share.getShareContent(), share.getShareImg(), share.getShareUrl(), R.drawable.activate_share_icon).
                            showDialog(getFragmentManagerCompat(), "SharePopWindow");
                } else {
                    showErrorToast("");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                showErrorToast(errorInfo.getMessage());
            }
        });
    }


    /**
     * Puts the result under APPLY_RESULT, the key initData reads, so it stays with the fragment's
     * arguments when the fragment is recreated.
     */
    public static ApplyFireCardResultFragment newInstance(ApplyBusinessCardVo vo) {
        Bundle args = new Bundle();
        args.putSerializable("APPLY_RESULT", vo);
        ApplyFireCardResultFragment fragment = new ApplyFireCardResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
