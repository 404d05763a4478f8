/*
 * Full-screen dialog that lists nearby shops for the business card application and receives the
 * presenter's results through ApplyContract.View2. initViews creates ApplyPresenter and the
 * adapter, starts the first shop load, and adds a scroll listener that requests the next page when
 * the last item comes into view while scrolling down. Shop pages build up in shopList and reach
 * the adapter together with the reported total, whereas each enterprise search replaces the
 * enterprises list. A successful application opens ApplyFireCardResultActivity and closes the
 * dialog.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.FireCardFindShopVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;
import com.elnolin.card.presentation.user.card.businesscard.apply.contract.ApplyContract;
import com.elnolin.card.presentation.user.card.businesscard.apply.presenter.ApplyPresenter;

import java.util.ArrayList;
import java.util.List;

// 申领企业卡对话框
@LayoutId(layoutId = R.layout.fragment_apply_fire_card_edit)
public class ApplyFireCardDialog extends BaseDialogFragment implements ApplyContract.View2 {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ApplyContract.Presenter presenter;
    private ApplyCardAdapter adapter;
    /**
     * Created when the first page arrives, so the adapter is built before it exists. Each later
     * page is appended and the list is never cleared.
     */
    private List<FindShopVo> shopList;
    /**
     * Total shop count from the most recent page; it is also passed to the adapter when
     * enterprises are shown.
     */
    private int total;
    private List<EnterpriseVo> enterprises;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the FireCardDialogFragment style without a title bar; onStart then stretches the
        // window to fill the screen.
        setStyle(STYLE_NO_TITLE, R.style.FireCardDialogFragment);
    }

    @Override
    protected void initData() {
        enterprises = new ArrayList<>();

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        presenter = new ApplyPresenter(this);
        adapter = new ApplyCardAdapter(getActivity(), enterprises, shopList, presenter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int itemCount = adapter.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Only downward scrolls can trigger paging. The last visible position plus one
                // equals the item count exactly when the final item is on screen; for example,
                // with 11 items and position 10 visible, 10 + 1 = 11 starts a load.
                if (dy > 0) {
                    lastVisibleItem = lastVisibleItem + 1;
                    if (lastVisibleItem == itemCount) {
                        // Shows the loading footer first; showNearbyShops or hideLoadMore replaces
                        // it when the request ends.
                        adapter.setLoadMoreState(LoadMoreStatus.LOADING);
                        // load more
                        presenter.loadNearbyShops();
                    }
                }
            }
        });

        presenter.loadNearbyShops();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Set in onStart, when the dialog window exists. MATCH_PARENT in both directions makes
            // the dialog full screen.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.apply_bc_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public void show(Context context) {
        // Only an Activity supplies the fragment manager used here; any other context shows
        // nothing.
        if (context != null && context instanceof Activity) {
            showDialog(((Activity) context).getFragmentManager(), ApplyFireCardDialog.class.getSimpleName());
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets async callbacks close the dialog even after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void showNearbyShops(FireCardFindShopVo shopVo) {
        if (shopList == null) {
            shopList = new ArrayList<>();
        }
        if (adapter != null) {
            // The footer state is chosen from the list size before the new page is added: GONE
            // while the list is still empty, END once earlier pages exist.
            if (shopList.size() < 1) {
                adapter.setLoadMoreState(LoadMoreStatus.GONE);
            } else {
                adapter.setLoadMoreState(LoadMoreStatus.END);
            }
        }
        List<FindShopVo> shops = shopVo.getShopList();
        total = shopVo.getTotal();
        // An empty or missing page leaves the adapter data unchanged, although total still takes
        // the new value.
        if (shops != null && !shops.isEmpty()) {
            shopList.addAll(shops);
            adapter.updateData(shopList, null, total);
        }
    }

    @Override
    public void hideLoadMore() {
        if (adapter != null) {
            adapter.setLoadMoreState(LoadMoreStatus.GONE);
        }
    }

    @Override
    public void showApplyResult(ApplyBusinessCardVo vo) {
        // The result travels as a Serializable extra under APPLY_RESULT, the key
        // ApplyFireCardResultActivity reads.
        CardRouter.build("ApplyFireCardResultActivity")
                .putSerializable("APPLY_RESULT", vo).
                start(getActivity());
        dismiss();
    }

    /**
     * 显示绑定卡固定文案
     */
    @Override
    public void showBindSuccess() {
        new LogoTipsDialog.Builder(getActivity()).setLogo(R.drawable.ic_followed_shop_empty_logo)
                .setTitle(getString(R.string.binding_card_success))
                .setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.content_common))
                .setTitleTextSize(14)
                .setConfirmText(getString(R.string.i_know))
                .setConfirmListener(new LogoTipsDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(LogoTipsDialog dialog) {
                        // Closes the tips dialog first, then closes this dialog only if it is
                        // still active. Cancelling the tips dialog closes this one the same way.
                        dialog.dismissAllowingStateLoss();
                        if (isActive()) {
                            dismiss();
                        }
                    }
                }).setCancelListener(new LogoTipsDialog.CancelListener() {
            @Override
            public void onCancel() {
                if (isActive()) {
                    dismiss();
                }
            }
        }).setCancelable(true).build().showFromActivity();
    }

    @Override
    public void showEnterprises(List<EnterpriseVo> enterpriseList) {
        if (enterprises == null) {
            enterprises = new ArrayList<>();
        }

        // Each search replaces the previous list, and a null result clears it. The shop list
        // argument is passed as null here.
        enterprises.clear();
        if (enterpriseList != null) {
            enterprises.addAll(enterpriseList);
        }

        adapter.updateData(null, enterprises, total);
    }

    public static ApplyFireCardDialog newInstance() {
        Bundle args = new Bundle();
        ApplyFireCardDialog fragment = new ApplyFireCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

}
