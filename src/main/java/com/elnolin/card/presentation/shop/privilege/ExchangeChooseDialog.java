/*
 * Shows a dialog where the user picks exchange coupons, listed through ExchangeChooseAdapter. The
 * caller must call setSelectedFlags and setConfirmListener on the instance returned by
 * newInstance. initData reads the entity id and coupon from the arguments, and initViews takes the
 * coupon's exchange list and builds the adapter over it and the shared flags. Pressing the confirm
 * button dismisses the dialog and hands the same flag list, changed by the user's taps, to the
 * listener.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.Coupon;
import com.elnolin.card.data.entity.CouponShortVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

import java.util.List;

/**
 * 类功能说明:礼品选择
 */
@LayoutId(layoutId = R.layout.dialog_choose_exchange)
public class ExchangeChooseDialog extends BaseDialogFragment {
    String entityId;
    Coupon coupon;
    private List<CouponShortVo> coupons;
    @BindView(R.id.save_price_list_view)
    ListView mListView;
    @BindView(R.id.goto_privilege_detail)
    View mGotoPrivilege;

    private ConfirmListener confirmListener;
    private ExchangeChooseAdapter adapter;
    /**
     * Supplied by the caller through setSelectedFlags before the views are built, because
     * initViews passes it straight to the adapter.
     */
    private List<Boolean> selectedFlags;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Without a coupon the adapter gets a null list and shows no rows.
        if (coupon != null)
            coupons = coupon.getMcExchange();
        adapter = new ExchangeChooseAdapter(getActivity(), entityId, selectedFlags, coupons);
        mListView.setAdapter(adapter);
        // With more than 6 rows, the list height is capped at six rows. measure(0, 0) measures the
        // row with no size limit. Row 0 is used as the sample, so a 50px row gives a 300px list,
        // assuming every row has the same height.
        if (adapter.getCount() > 6) {
            View listItem = adapter.getView(0, null, mListView);
            listItem.measure(0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listItem.getMeasuredHeight() * 6);
            mListView.setLayoutParams(params);
        }

    }

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);

        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            if (bundle.containsKey("coupon")) {
                coupon = (Coupon) bundle.get("coupon");
            }
        }
    }

    public void setSelectedFlags(List<Boolean> selectedFlags) {
        this.selectedFlags = selectedFlags;
    }

    @OnClick(R.id.goto_privilege_detail)
    void gotoDetail() {

        // This route carries only the entity id, with no promotion id.
        CardRouter.build("ShopCouponActivity")
                .putExtra("entityId", entityId).start(getActivity());

    }

    @OnClick(R.id.sure_button)
    void sure() {
        ExchangeChooseDialog.this.dismiss();
        // confirmListener is not checked for null, so it must be set before the user can press the
        // button.
        confirmListener.onConfirm(adapter.getSelectedFlags());
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The coupon is stored only when it is non-null, and initData checks for the key before
     * reading it.
     */
    public static ExchangeChooseDialog newInstance(String entityId, Coupon coupon) {
        ExchangeChooseDialog couponDialogFragment = new ExchangeChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);

        if (coupon != null)
            bundle.putSerializable("coupon", coupon);

        couponDialogFragment.setArguments(bundle);
        return couponDialogFragment;
    }


    public interface ConfirmListener {
        void onConfirm(List<Boolean> selectedFlags);
    }


}
