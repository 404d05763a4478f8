/*
 * Shows the balance or points history for a card, with a right-side sliding menu of card kinds.
 * onCreate reads ids and two ints from the extras: as strings when "___FROM_OUTSIDE___" is set,
 * and as ints otherwise. It then places CardBalanceDetailFragment and CardBalanceKindFragment and
 * requests the first page. The response either posts a ShopTypeEvent or reaches showDetail, which
 * posts the history and card list on the shared bus once. initViews wires the menu toggle, the
 * shadow overlay and the SlidingLayer callbacks together.
 */
package com.elnolin.card.presentation.user.card;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.wunderlist.slidinglayer.SlidingLayer;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.BalanceDegreeBackVo;
import com.elnolin.card.event.BalanceDetailEvent;
import com.elnolin.card.event.CardListEvent;
import com.elnolin.card.event.ShopTypeEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

@Route("CardBalanceDetailFragment")
@LayoutId(layoutId = R.layout.activity_card_balance_detail)
public class CardBalanceDetailActivity extends BaseActivity {

    public static final String DETAIL_FRAGMENT_TAG = "CardBalanceDetailFragment";

    public static final String KEY_CARD_ID = "cardId";
    public static final String KEY_ENTITY_ID = "entityId";
    public static final String KEY_CARD_ENTITY_ID = "cardEntityId";
    public static final String KEY_CARD_NAME = "cardName";
    public static final String KEY_VC_ORIGINAL = "vcOriginal";
    public static final String KEY_SHOP_TYPE = "shopType";
    public static final String KEY_POINTS_MALL_ENTITY_ID ="pointsMallEntityId";


    /**
     * Request parameters for fetchBalanceDetails, filled from the extras in onCreate; vcOriginal
     * is compared with DetailType ordinals.
     */
    String cardEntityId;
    String cardId;
    int vcOriginal;
    String cardName;

    private String entityId;

    private CardBalanceDetailFragment balanceFragment;

    /**
     * The first request asks for page 1 with 10 rows. loadDetailPage takes its own arguments, so
     * these fields only serve that first call.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Set after the first showDetail, so the bus events and the menu reveal happen once per
     * activity instance.
     */
    private boolean dataLoaded;

    /**
     * Ordinals are compared with the incoming vcOriginal int (UNKNOWN 0, CARDBALANCE 1,
     * CARDINTEGRAL 2, INTEGRALMALL 3). Reordering the constants would therefore change behaviour.
     */
    public enum DetailType {
        UNKNOWN,//未知
        CARDBALANCE, //卡余额
        CARDINTEGRAL, //卡积分
        INTEGRALMALL; //积分商城
    }

    @BindView(R.id.slidingLayer)
    SlidingLayer mSlidingLayer;

    @BindView(R.id.ic_kind_menu_btn)
    ImageView mKindMenuToggleView;

    @BindView(R.id.shadow_ly)
    View mShadowView;

    @BindView(R.id.menu_avatar_view)
    RecyclerView mAvatarRecyclerView;

    @BindView(R.id.main_container)
    View mContainerView;

    /**
     * Used only as the payload of ShopTypeEvent.
     */
    int shopType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            entityId = bundle.getString(KEY_ENTITY_ID);
            cardEntityId = bundle.getString(KEY_CARD_ENTITY_ID);
            cardId = bundle.getString(KEY_CARD_ID);
            cardName = bundle.getString(KEY_CARD_NAME);
            // Launches marked with "___FROM_OUTSIDE___" carry every value as a string, so the ints
            // are parsed here instead of being read with getInt.
            if(bundle.getBoolean("___FROM_OUTSIDE___")){
                String vcOriString = bundle.getString(KEY_VC_ORIGINAL);
                String shopTypeStr = bundle.getString(KEY_SHOP_TYPE);
                String pointsCardEntityId = bundle.getString(KEY_POINTS_MALL_ENTITY_ID);
                // A points-mall entity id, when present, replaces the card entity id for the
                // request.
                if(pointsCardEntityId != null){
                    cardEntityId = pointsCardEntityId;
                }
                try {
                    vcOriginal = Integer.parseInt(vcOriString);
                } catch (NumberFormatException e) {
                    // A missing or non-numeric value gives 0, as with internal launches.
                    vcOriginal = 0;
                }
                // shopType stays 0 when the string is absent.
                if (shopTypeStr != null) {
                    shopType = Integer.parseInt(shopTypeStr);
                }
            }else{
                // getInt returns 0 for a missing key, which matches the fallback on the string
                // path.
                vcOriginal = bundle.getInt(KEY_VC_ORIGINAL);
                shopType = bundle.getInt(KEY_SHOP_TYPE);
            }
        } else {
            // An empty bundle keeps the detail fragment's arguments non-null.
            bundle = new Bundle();
        }

        String leftTag = "cardBalanceKindFragment";
        String tag = "cardBalanceDetailFragment";

        CardBalanceKindFragment cardBalanceKindFragment = new CardBalanceKindFragment();
        balanceFragment = new CardBalanceDetailFragment();
        balanceFragment.setArguments(bundle);

        // Two separate transactions are used: the history fragment goes into the main container,
        // and the kind fragment goes into the right drawer.
        getFragmentManager().beginTransaction().replace(R.id.main_container, balanceFragment, tag).commit();
        getFragmentManager().beginTransaction().replace(R.id.right_drawer, cardBalanceKindFragment, leftTag).commit();
        // The request starts before initViews. initViews hides the sliding layer, and only
        // showDetail makes it visible again.
        loadDetailPage(pageIndex, pageSize);
        initViews();
    }

    /**
     * 加载分页
     *
     * @param pageIndex
     * @param pageSize
     */
    public void loadDetailPage(int pageIndex, int pageSize) {
        showBaseLoadingProgressDialog();
        RepositoryFactory.createCardKindStore().fetchBalanceDetails(cardEntityId, entityId, cardId, pageIndex, pageSize,
                vcOriginal, new CardApi.BalanceDetailCallback() {
                    @Override
                    public void onSuccess(BalanceDegreeBackVo balanceDegreeBackVo) {
                        removePrevDialog();
                        // A null body or a false isActive() ends here, after the dialog has been
                        // removed.
                        if (balanceDegreeBackVo == null || !isActive()) {
                            return;
                        }
                        // With no card id and getCardNum() of 0, the response goes out only as a
                        // ShopTypeEvent carrying shopType, and showDetail is skipped.
                        if (TextUtils.isEmpty(cardId) && balanceDegreeBackVo.getCardNum()==0){
                            BusProvider.getBus().post(new ShopTypeEvent(shopType));
                        }else {
                            showDetail(balanceDegreeBackVo);
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        removePrevDialog();
                        showErrorToast(error.getMessage());
                    }
                });
    }

    public void showDetail(BalanceDegreeBackVo balanceDegreeBackVo) {
        if (balanceDegreeBackVo == null) {
            Logger.e("balanceDegreeBackVo is null");
            return;
        }
        BalanceDetailEvent detailEvent = new BalanceDetailEvent();
        List<CardBean> cardList = balanceDegreeBackVo.getCardDataList(); //卡列表
        // For vcOriginal 3 (INTEGRALMALL) with no card id, the fragment takes the card name, id
        // and entity id from the response. This happens on every showDetail call, unlike the
        // events below.
        if(vcOriginal == DetailType.INTEGRALMALL.ordinal() && TextUtils.isEmpty(cardId)){
            balanceFragment.setCardInfo(balanceDegreeBackVo.getCardName(), balanceDegreeBackVo.getCardId(), balanceDegreeBackVo.getEntityId());
        }
        detailEvent.setBalanceDegreeList(balanceDegreeBackVo.getBalanceDegreeList()); //历史账单
        // Later calls still update the fragment above but post nothing, so subscribers receive the
        // first page only once.
        if (!dataLoaded) {
            BusProvider.getBus().post(detailEvent);
            BusProvider.getBus().post(new CardListEvent(cardList));
            dataLoaded = true;

            // The menu appears only with two or more cards; with one card or none it stays hidden.
            if (cardList != null && cardList.size() > 1) {
                mSlidingLayer.setVisibility(View.VISIBLE);
            }
        }
    }

    void initViews() {

        // vcOriginal 1 (CARDBALANCE) gives the balance title; every other value, including 0 and
        // 2, gives the points title.
        String prompt = vcOriginal == DetailType.CARDBALANCE.ordinal() ? getString(R.string.balance_detail) : getString(R.string.integration_detail);
        setupActionBar(prompt);

        mSlidingLayer.setVisibility(View.INVISIBLE);
        mSlidingLayer.setStickTo(SlidingLayer.STICK_TO_RIGHT);
        mSlidingLayer.setShadowSize(0);
        mSlidingLayer.setShadowDrawable(null);
        mSlidingLayer.setOffsetDistance(CommonUtils.dpToPx(this, 56.0F));
        // The layer does not toggle itself on tap; the listeners below handle taps, so a tap on
        // the layer can only close it.
        mSlidingLayer.setChangeStateOnTap(false);
        mKindMenuToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening starts only from the fully closed state, so a layer in mid-animation
                // ignores the toggle.
                if (mSlidingLayer.isOpened()) {
                    closeKindMenu();
                } else if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
            }
        });
        mSlidingLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSlidingLayer.isOpened()) {
                    closeKindMenu();
                }
            }
        });
        mSlidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                // The shadow overlay appears as opening starts and is hidden again only in
                // onClosed.
                if (mShadowView.getVisibility() == View.GONE) { //如果已经在显示的，就不要操作了
                    mShadowView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOpened() {
                // Dragging is disabled while the menu is open, so it closes through the toggle, a
                // tap on the layer or a tap on the shadow; onClosed re-enables dragging.
                mSlidingLayer.setSlidingEnabled(false);
            }

            @Override
            public void onPreviewShowed() {

            }

            @Override
            public void onClosed() {
                mSlidingLayer.setSlidingEnabled(true);
                mShadowView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.shadow_ly)
    void onShadowClick() {
        closeKindMenu();
    }

    /**
     * Null-checked because unbind clears the view fields.
     */
    public void closeKindMenu() {
        if (mSlidingLayer != null) {
            mSlidingLayer.closeLayer(true);
        }
    }


}
