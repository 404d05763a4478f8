/*
 * Hosts the shop menu screen: a main list fragment and a right-hand sliding drawer of menu kinds,
 * both child fragments fed by one menu load. onCreate creates the children and loads menus from
 * the cached repository; showMenus then gives the list a MenuDataEvent and the drawer a
 * KindMenusEvent on the UI thread, and reveals the sliding layer after the first success.
 * initViews registers on the event bus, configures the sliding layer and a shadow whose alpha
 * follows the scroll, and loads customer avatars. entityId, seatCode, orderId and isMulti come
 * from the arguments read in initData.
 */
package com.elnolin.card.presentation.shop;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.network.connectionclass.ConnectionQuality;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.wunderlist.slidinglayer.SlidingLayer;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.carts.KindMenusAndTitleVo;
import com.elnolin.card.data.entity.order.CustomerVo;
import com.elnolin.card.event.ExchangeSuccessEvent;
import com.elnolin.card.event.IntelligentNoticeEvent;
import com.elnolin.card.event.KindMenusEvent;
import com.elnolin.card.event.MenuAllToggleEvent;
import com.elnolin.card.event.MenuDataEvent;
import com.elnolin.card.event.MenuKindEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.widget.ProgressAnimateDialog;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_menu)
public class MenuFragment extends BaseFragment {

    /**
     * Tags under which the children are added, used again in onDestroyView to find and remove
     * them.
     */
    private static final String TAG_KIND_FRAGMENT = "kindFragment";
    private static final String TAG_MENU_ALL_FRAGMENT = "menuAllFragment";
    @BindView(R.id.slidingLayer)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.main_container)
    View mContainerView;
    @BindView(R.id.shadow_ly)
    View mShadowView;
    @BindView(R.id.ic_kind_menu_btn)
    ImageView mKindMenuToggleView;
    @BindView(R.id.menu_avatar_view)
    RecyclerView mAvatarRecyclerView;
    @BindView(R.id.menu_intelligent_notice)
    ImageView intelligentNoticeImg;

    /**
     * Becomes true on the first delivered menu result, so the layer hidden in initViews is
     * revealed only once.
     */
    private boolean menuShown;

    private MenukindFragment kindFragment;
    private MenuAllFragment menuAllFragment;
    private String entityId, seatCode, orderId;
    private ProgressAnimateDialog progressDialog;
    /**
     * Static and boxed: null until the first onCreate, then shared by every MenuFragment. It picks
     * both the picture mode passed to the list and the action bar icon.
     */
    private static Boolean goodNetwork;
    private boolean isMulti;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Measured only once: GOOD or EXCELLENT gives true, and any other quality gives false.
        // Later instances reuse the stored value, including one written by
        // refreshActionBarDrawable.
        if (goodNetwork == null) {
            goodNetwork = ((CartRootActivity) getActivity()).getConnectionQuality() == ConnectionQuality.GOOD ||
                    ((CartRootActivity) getActivity()).getConnectionQuality() == ConnectionQuality.EXCELLENT;
        }

        // The drawer also receives the activity's prepay availability, which the list fragment
        // does not.
        kindFragment = MenukindFragment.newInstance(entityId, isMulti, ((CartRootActivity) getActivity()).isAnyPrepayAvailable(), orderId, seatCode);

        menuAllFragment = MenuAllFragment.newInstance(entityId, goodNetwork, null, isMulti, seatCode, orderId);
        // From API 17 the children live in this fragment's own child manager. Below it, the
        // children go into the shared manager, which is why onDestroyView removes them by tag only
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // commitAllowingStateLoss does not throw when state is already saved, but the change
            // may be lost if the activity is restored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.right_drawer, kindFragment, TAG_KIND_FRAGMENT)
                    .commitAllowingStateLoss();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_container, menuAllFragment, TAG_MENU_ALL_FRAGMENT)
                    .commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction()
                    .replace(R.id.right_drawer, kindFragment, TAG_KIND_FRAGMENT)
                    .commitAllowingStateLoss();
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_container, menuAllFragment, TAG_MENU_ALL_FRAGMENT)
                    .commitAllowingStateLoss();
        }
        // The callback can arrive after this returns; showMenus checks isAdded before touching the
        // activity.
        loadMenus();
    }


    @Override
    protected void initData() {
        // Missing keys leave the strings null and isMulti false; newInstance sets only entityId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            isMulti = bundle.getBoolean("isMulti");
            orderId = bundle.getString("orderId");
        }
    }

    private void loadMenus() {
        CartRootActivity cartRootActivity = (CartRootActivity) getActivity();
        // Takeout asks for categorized menus, and other modes ask for kind menus; both callbacks
        // handle results the same way.
        if (cartRootActivity.isTakeout()) {
            RepositoryFactory.createCachedDataRepository().getCategorizedMenus(entityId, new ShopApi.KindMenusCallback() {
                @Override
                public void onSuccess(KindMenusAndTitleVo kindMenusVo) {
                    if (kindMenusVo != null) {
                        showMenus(kindMenusVo);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // A null errorInfo is dropped, so the list gets no error message in that case.
                    if (errorInfo != null) {
                        showError(errorInfo);
                    }
                }
            });
        } else {
            RepositoryFactory.createCachedDataRepository().getKindMenus(entityId, new ShopApi.KindMenusCallback() {
                @Override
                public void onSuccess(KindMenusAndTitleVo kindMenusVo) {
                    if (kindMenusVo != null) {
                        showMenus(kindMenusVo);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (errorInfo != null) {
                        showError(errorInfo);
                    }
                }
            });
        }

    }

    /**
     * Reloads every menu through the same path as onCreate, then refreshes both children via
     * showMenus.
     */
    public void onExchangeSuccessEvent(ExchangeSuccessEvent event) {
        loadMenus();
    }

    @Subscribe
    public void showIntelligentNoticeEvent(IntelligentNoticeEvent event) {
        showIntelligentNotice();
    }

    /**
     * Clears the pending-scan flag that initViews reads, so a later initViews will not call
     * mSlidingLayer.openLayer(true) again.
     */
    public void showIntelligentNotice() {
        // Fades out the container that holds the notice image rather than the image itself.
        CommonUtils.fadeOut((View) intelligentNoticeImg.getParent(), 1000, 3000);
        CartRootActivity cartRootActivity = ((CartRootActivity) getActivity());
        cartRootActivity.clearScanPending();
    }


    /**
     * The error reaches the list as a MenuDataEvent carrying only the message, delivered directly
     * on the calling thread without the runOnUiThread step that showMenus uses.
     */
    public void showError(ErrorInfo errorInfo) {
        String errStr = errorInfo.getMessage();
        Logger.e(errStr);
        MenuDataEvent menuDataEvent = new MenuDataEvent();
        menuDataEvent.setMessage(errStr);
        menuAllFragment.onMenuDataEvent(menuDataEvent);
    }


    public void showMenus(final KindMenusAndTitleVo kindMenusVo) {

        if (kindMenusVo == null) {
            Logger.e("menuAllVo is null");
            return;
        }
        final MenuDataEvent menuDataEvent = new MenuDataEvent();
        menuDataEvent.setMenus(kindMenusVo.getAllMenuList());
        StoreConfig storeConfig = kindMenusVo.getStoreConfig();
        if (storeConfig != null) {
            // Statistics are visible unless the flag equals 1: a value of 1 hides them, and 0
            // shows them. With no store config the event keeps its default.
            menuDataEvent.setStatisticVisible(1 != storeConfig.getIsDisplayPriceStatistic());
        }
        menuDataEvent.setDiscounts(kindMenusVo.getDiscountDogVoList());

        // A detached fragment has no activity to post to, so the result is dropped then.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each child is checked on its own, so one that is not attached yet does not
                    // block delivery to the other.
                    if (menuAllFragment != null && menuAllFragment.isAdded()) {
                        menuAllFragment.onMenuDataEvent(menuDataEvent);
                    }
                    if (kindFragment != null && kindFragment.isAdded()) {
                        kindFragment.onKindMenuLoaded(new KindMenusEvent(kindMenusVo.getKindMenusVos(), kindMenusVo.isIntelligentOpened()));
                    }

                    // If the layer is already open at first reveal, for example after a pending
                    // scan, the shadow is shown at 0.8 alpha to match.
                    if (!menuShown) {
                        menuShown = true;
                        mSlidingLayer.setVisibility(View.VISIBLE);
                        if (mSlidingLayer.isOpened()) {
                            mShadowView.setVisibility(View.VISIBLE);
                            mShadowView.setAlpha(0.8f);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the @Subscribe methods here receive events only
        // while registered.
        BusProvider.getBus().register(this);
        setupActionBar();

        // Revealed in showMenus after the first successful menu load.
        mSlidingLayer.setVisibility(View.INVISIBLE); // shown once the menus are loaded
        mSlidingLayer.setStickTo(SlidingLayer.STICK_TO_RIGHT);
        mSlidingLayer.setShadowSize(0);
        mSlidingLayer.setShadowDrawable(null);
        // The 40dp offset is also the base subtracted from the scroll offset when computing shadow
        // alpha below.
        mSlidingLayer.setOffsetDistance(CommonUtils.dpToPx(getActivity(), 40));
        // Taps on the layer do not toggle it; opening and closing go through the toggle button,
        // the shadow and the listeners below.
        mSlidingLayer.setChangeStateOnTap(false);

        loadAvatars();

        mKindMenuToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the layer is neither fully opened nor fully closed, for example while
                // animating, the tap is ignored.
                if (mSlidingLayer.isOpened()) {
                    closeSlidingLayer();
                } else if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
            }
        });

        mSlidingLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSlidingLayer.isOpened()) {
                    closeSlidingLayer();
                }
            }
        });

        mSlidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                // The shadow is hidden in onClosed, so it is brought back as soon as an open
                // starts.
                if (mShadowView.getVisibility() == View.GONE) {
                    mShadowView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShowPreview() {
                // do nothing
            }

            @Override
            public void onClose() {
                // do nothing
            }

            @Override
            public void onOpened() {
                // Sliding is turned off here and turned back on in onClosed(), which also hides the
                // shadow; onOpen() shows it again if it was hidden.
                mSlidingLayer.setSlidingEnabled(false);
            }

            @Override
            public void onPreviewShowed() {
                // do nothing
            }

            @Override
            public void onClosed() {
                // Undoes the setSlidingEnabled(false) from onOpened, so the layer can be dragged
                // again once closed.
                mSlidingLayer.setSlidingEnabled(true);
                mShadowView.setVisibility(View.GONE);
            }
        });

        mSlidingLayer.setOnScrollListener(new SlidingLayer.OnScrollListener() {
            @Override
            public void onScroll(int scrollOffset) {
                // Alpha = (scrollOffset - offsetDistance) / contentLeft; with an offset distance
                // of 120px, contentLeft 600 and scrollOffset 420, it gives 300 / 600 = 0.5.
                float alphaOffset = (scrollOffset - mSlidingLayer.getOffsetDistance()) / (float) mSlidingLayer.getContentLeft();
                mShadowView.setAlpha(alphaOffset);
            }
        });

        CartRootActivity cartRootActivity = ((CartRootActivity) getActivity());
        // A pending scan opens the drawer straight away; showIntelligentNotice clears the flag.
        boolean scanPending = cartRootActivity.isScanPending();
        if (scanPending){
            mSlidingLayer.openLayer(true);
        }

    }

    @OnClick(R.id.shadow_ly)
    void onShadowClick() {
        closeSlidingLayer();
    }

    public boolean isMenuOpened() {
        // Returns false once the bindings are cleared and the layer is null.
        return mSlidingLayer != null ? mSlidingLayer.isOpened() : false;
    }

    public void closeSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.closeLayer(true);
        }
    }

    private void loadAvatars() {
        RepositoryFactory.createOrderRepository().getCustomers(entityId, seatCode, orderId, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                String json = response.getDataString();
                // Only a successful response with a non-empty body is parsed; anything else leaves
                // the avatar row untouched.
                if (response.isSuccess() && !TextUtils.isEmpty(json)) {
                    Gson gson = new GsonBuilder().create();
                    List<CustomerVo> customerList = gson.fromJson(json, new TypeToken<List<CustomerVo>>() {
                    }.getType());
                    // The row appears only for two or more customers; with one or none it keeps
                    // its layout visibility. isAdded covers a reply that arrives after detach.
                    if (customerList != null && customerList.size() > 1 && isAdded()) {
                        mAvatarRecyclerView.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mAvatarRecyclerView.setLayoutManager(linearLayoutManager);
                        CustomerAvatarAdapter avatarAdapter = new CustomerAvatarAdapter(customerList);
                        mAvatarRecyclerView.setAdapter(avatarAdapter);
                    }
                }
            }
        });
    }

    @Override
    public void showBaseLoadingProgressDialog() {
        // Removing any earlier dialog first keeps a single fragment under the "progressDialog"
        // tag.
        removePrevDialog();
        progressDialog = ProgressAnimateDialog.newInstance(ProgressAnimateDialog.TYPE_TEXT);
        progressDialog.show(getFragmentManager(), "progressDialog");
    }


    @Override
    public void removePrevDialog() {
        // The transaction is committed even when no earlier dialog is found.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("progressDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Subscribe
    public void onMenuKindSelectedEvent(MenuKindEvent menuKindEvent) {
        // Any kind selection closes the drawer with animation.
        if (menuKindEvent != null) {
            mSlidingLayer.closeLayer(true);
        }
    }


    private void setupActionBar() {
        reloadActionBar();
        // The right icon reflects goodNetwork: the big-picture icon when true, the no-picture icon
        // otherwise. Tapping it toggles the list's picture mode.
        setupActionBar(CommonUtils.getString(R.string.menu), CommonUtils.getString(R.string.shop_home), null, null, ContextCompat.getDrawable(getActivity(), goodNetwork ? R.drawable.ic_menu_big_pic : R.drawable.ic_menu_no_pic), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuFragment.this.isAdded()) {
                    MenuAllToggleEvent menuAllToggleEvent = new MenuAllToggleEvent();
                    // Otto delivers posts synchronously on the posting thread, so any subscriber
                    // has handled the toggle before the icon is refreshed below.
                    BusProvider.getBus().post(menuAllToggleEvent);
                    // do refresh
                    refreshActionBarDrawable();
                }
            }
        });
    }

    private void refreshActionBarDrawable() {
        if (menuAllFragment != null) {
            // Writes the static flag, so later MenuFragment instances start from this choice
            // rather than from the measured network.
            goodNetwork = menuAllFragment.isShowPic();
            ((BaseActivity) getActivity()).setActionBarRightDrawable(ContextCompat.getDrawable(getActivity(), goodNetwork ? R.drawable.ic_menu_big_pic : R.drawable.ic_menu_no_pic));
        }
    }

    @Override
    public void onDestroyView() {
        // When the activity is finishing, the children go with it. Otherwise, below API 17 they
        // sit in the shared manager and would outlive this view, so they are removed by tag.
        if (getActivity().isFinishing()) {
            super.onDestroyView();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment kindFragment = fragmentManager.findFragmentByTag(TAG_KIND_FRAGMENT);
                    if (kindFragment != null) {
                        fragmentTransaction.remove(kindFragment);
                    }
                    Fragment productFragment = fragmentManager.findFragmentByTag(TAG_MENU_ALL_FRAGMENT);
                    if (productFragment != null) {
                        fragmentTransaction.remove(productFragment);
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
            super.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus registration made in initViews.
        BusProvider.getBus().unregister(this);
    }


    /**
     * Only entityId is set, so seatCode and orderId read as null and isMulti as false.
     */
    public static MenuFragment newInstance(String entityId) {
        MenuFragment fragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId",entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Supplies every argument that initData reads.
     */
    public static MenuFragment newInstanceMulti(String entityId, String seatCode, String orderId, boolean isMulti) {
        MenuFragment fragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isMulti", isMulti);
        fragment.setArguments(bundle);
        return fragment;
    }
}
