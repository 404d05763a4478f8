/*
 * Shows a coupon advertisement dialog built from a CouponsVo that newInstance passes in and
 * initData reads back. initViews picks one of two layouts from isDisplayPrivilege. One is a tall
 * cloud background with a coupon list, and the other is a small background with only the subtitle.
 * The go-to-coupons button opens the coupon screen through CardRouter and dismisses the dialog,
 * while the close area only dismisses it.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.shop.CouponsVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.utils.CommonUtils;

@LayoutId(layoutId = R.layout.dialog_coupon_ad)
public class CouponAdDialog extends BaseDialogFragment {

    @BindView(R.id.coupon_recycle_view)
    RecyclerView mCouponRecyclerView;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.title_container)
    LinearLayout mNoneRVHeaderContainer;
    @BindView(R.id.ad_content)
    TextView mNoneRVHeaderTitle;

    /**
     * Argument key shared by newInstance and initData.
     */
    private static final String ARG_COUPONS_KEY = "discountDogVos";
    private CouponsVo couponsVo;

    @Override
    protected void initData() {
        setStyle(STYLE_NORMAL, R.style.BaseDialogTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            couponsVo = (CouponsVo) arguments.getSerializable(ARG_COUPONS_KEY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, with the height wrapped to the content; the window check covers a dialog
        // that has no window.
        if(getDialog()!=null && getDialog().getWindow()!=null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // With no coupons in the arguments, the views keep their layout defaults.
        if(couponsVo!=null){
            if(couponsVo.isDisplayPrivilege()){
                mContainer.setBackgroundResource(R.drawable.bg_cloud);
                mCouponRecyclerView.setVisibility(View.VISIBLE);
                mNoneRVHeaderContainer.setVisibility(View.GONE);
                // The list height is fixed at 270 dp converted to pixels, so a long coupon list
                // scrolls inside it instead of growing the dialog.
                int maxHeight = CommonUtils.dpToPx(getActivity(),270f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,maxHeight);
                mCouponRecyclerView.setLayoutParams(layoutParams);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mCouponRecyclerView.setLayoutManager(layoutManager);

                CouponListAdapter couponListAdapter = new CouponListAdapter(getActivity(),couponsVo.getCoupons(),couponsVo.getSubtitle());
                mCouponRecyclerView.setAdapter(couponListAdapter);
            }else{
                // Subtitle-only layout: the list is hidden, and the header shows the subtitle at a
                // height of 100 dp.
                mContainer.setBackgroundResource(R.drawable.bg_cloud_small);
                mCouponRecyclerView.setVisibility(View.GONE);
                mNoneRVHeaderContainer.setVisibility(View.VISIBLE);
                mNoneRVHeaderTitle.setText(couponsVo.getSubtitle());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(getActivity(),100f));
                mNoneRVHeaderContainer.setLayoutParams(layoutParams);
            }
        }
    }



    @OnClick(R.id.go_to_coupons)
    void gotoCoupons(){
        // Starts the route named MyCouponActivity from the host activity, then dismisses, allowing
        // state loss.
        CardRouter.build("MyCouponActivity").start(getActivity());
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.close_layout)
    void onCloseClick(){
        dismissAllowingStateLoss();
    }

    public static CouponAdDialog newInstance(CouponsVo discountDogVos){
        CouponAdDialog couponAdDialog = new CouponAdDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_COUPONS_KEY,discountDogVos);
        couponAdDialog.setArguments(bundle);
        return couponAdDialog;
    }


}
