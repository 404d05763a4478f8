/*
 * Shows a dialog that lists privilege choices for a coupon through PrivilegeChooseAdapter.
 * newInstance stores the entity id, coupon, position and takeout flag in the arguments, and
 * initData reads them back. initViews builds the adapter, caps the list height, and shows the
 * detail link only for new promotions. When the adapter reports an action, the dialog passes it to
 * the caller's selectListener and then closes.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.Coupon;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.ActionListener;

/**
 * 类功能说明:优惠选择
 */
@LayoutId(layoutId = R.layout.dialog_choose_privilege)
public class PrivilegeChooseDialog extends BaseDialogFragment {
    @BindView(R.id.goto_privilege_detail)
    View mGotoPrivilege;
    String entityId;
    @BindView(R.id.save_price_list_view)
    ListView mListView;

    Coupon coupon;
    /**
     * Passed to the adapter when it is built. If the argument is missing, getInt falls back to 0.
     */
    int position;
    /**
     * Read from the "isTakeout" argument, which defaults to false if absent, and forwarded to
     * PrivilegeDetailActivity.
     */
    boolean takeout;

    private ActionListener selectListener;


    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.DimBackgroundFragment);
        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            if (bundle.containsKey("coupon")) {
                coupon = (Coupon) bundle.get("coupon");
            }
            position = bundle.getInt("position");
            takeout = bundle.getBoolean("isTakeout");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        PrivilegeChooseAdapter adapter = new PrivilegeChooseAdapter(position, coupon, entityId, new ActionListener() {
            @Override
            public void onAction(int actionType, Object tag) {
                // selectListener is not null-checked, so setSelectListener must be called before
                // any row can fire an action. The caller is notified before the dialog is
                // dismissed.
                selectListener.onAction(actionType, tag);
                dismiss();
            }
        }, getActivity());
        mListView.setAdapter(adapter);
        // As in the exchange dialog, more than 6 rows cap the list at six times the measured
        // height of row 0.
        if (adapter.getCount() > 6) {
            View listItem = adapter.getView(0, null, mListView);
            listItem.measure(0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listItem.getMeasuredHeight() * 6);
            mListView.setLayoutParams(params);
        }
        // The detail link is hidden when there is no coupon or the coupon is not a new promotion.
        if (coupon != null && coupon.isNewPromotion()) {
            mGotoPrivilege.setVisibility(View.VISIBLE);
        } else {
            mGotoPrivilege.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.goto_privilege_detail)
    void gotoDetail() {
        PrivilegeDetailActivity.start(getActivity(), entityId, takeout);
    }


    public void setSelectListener(ActionListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * where a normal commit would throw. A null manager makes the call do nothing.
     */
    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if(manager == null){
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public static PrivilegeChooseDialog newInstance(String entityId, Coupon coupon, int position, boolean takeout) {
        PrivilegeChooseDialog couponDialogFragment = new PrivilegeChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        // The coupon is stored even when it is null, so initData finds the key either way.
        bundle.putSerializable("coupon", coupon);
        bundle.putInt("position", position);
        bundle.putBoolean("isTakeout", takeout);
        couponDialogFragment.setArguments(bundle);
        return couponDialogFragment;
    }

}
