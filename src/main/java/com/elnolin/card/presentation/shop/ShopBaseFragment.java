/*
 * Gives ordering screens shared state, loaded in onCreate: the signed-in user and their id, the
 * scan result from the host activity, three repositories and an inflated empty view. Subclasses
 * read these public fields after calling super.onCreate.
 */
package com.elnolin.card.presentation.shop;

import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.repository.BillDataSource;
import com.elnolin.card.data.repository.SponsorDataSource;
import com.elnolin.card.data.repository.TakeoutDataSource;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

/**
 * 点餐模块通用变量基类
 */
public abstract class ShopBaseFragment extends BaseFragment {

    /**
     * Request codes for the add and edit flows.
     */
    public static final int REQUEST_CODE_ADD = 100;
    public static final int REQUEST_CODE_EDIT = 110;
    /**
     * 超时 - 30秒
     */
    public final static int TIMEOUT_MS = 30 * 1000;
    /**
     * 当前登录的用户信息
     */
    public UserBean user;
    /**
     * 扫码结果
     */
    public QrResult qrResult;
    /**
     * 用户唯一标识id
     */
    public String userId;
    public BillDataSource dataStore;
    public TakeoutDataSource orderStore;
    public SponsorDataSource menuStore;

    public boolean loaded;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = RepositoryFactory.getUserSession().getCurrentUser();
        // The host activity must be a CartRootActivity, or this cast throws.
        qrResult = ((CartRootActivity) getActivity()).getQrResult();
        // userId stays null when nobody is signed in.
        if (user != null) {
            userId = user.getId();
        }
        dataStore = RepositoryFactory.createOrderRepository();
        menuStore = RepositoryFactory.createSponsorRepository();
        orderStore = RepositoryFactory.createTakeoutRepository();
        // Inflated without a parent, so it belongs to no layout until a subclass adds it.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_received_order, null);
    }
}
