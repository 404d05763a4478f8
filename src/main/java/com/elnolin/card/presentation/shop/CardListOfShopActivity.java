/*
 * Screen that shows a shop's membership cards inside a CardFragment. Its extras are filled before
 * onCreate runs. onCreate shows the list at once when coming from payment or when cards were
 * passed in. Otherwise, for a signed-in user, it loads the cards for entityId and shows them in
 * the callback. showCardList builds the fragment with payment or shop arguments and adds it only
 * if the container is empty. refreshActionBar sets a custom action bar whose back button closes
 * the screen.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.ZMCallBack;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.ResDataVO;
import com.elnolin.card.data.entity.UserBean;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.user.CardFragment;
import com.elnolin.card.presentation.user.CardFragmentBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.io.Serializable;
import java.util.ArrayList;

@EActivity(R.layout.activity_feed_setting)
public class CardListOfShopActivity extends BaseActivity {

    @App
    CardApp app;

    /**
     * The Extra fields are already assigned when onCreate starts, so the branches below can read
     * them.
     */
    @Extra
    boolean isPay;//是否支付过来的

    @Extra
    boolean fromShop;
    @Extra
    String title, seatId, orderId, entityId;
    @Extra
    ArrayList<CardBean> cardBeans;

    @Extra
    OrderVo order;

    private UserBean currentUser;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        currentUser = AppServices.getUserService().getCurrentUser();

        // The order of checks matters: the payment flow shows its list even without loaded data,
        // and passed-in cards skip the network call. With no user and no cards, nothing is shown.
        if (isPay) {
            showCardList();
        } else if (cardBeans != null) {
            showCardList();
        } else if (currentUser != null) {
            // The callback copies the response data into a new list and only then shows it, so
            // cardBeans stays null unless the load returns data.
            AppServices.getCardService().loadShopCards(entityId, new ZMCallBack<ResDataVO<ArrayList<CardBean>>>() {
                @Override
                public void callBack(Serializable result, boolean isSuccess) {
                    if (isSuccess) {
                        //刷新本地数据
                        if (result != null && result instanceof ResDataVO) {
                            @SuppressWarnings("unchecked")
                            ResDataVO<ArrayList<CardBean>> resDataVO = (ResDataVO<ArrayList<CardBean>>) result;
                            if (resDataVO.getData() != null) {
                                cardBeans = new ArrayList<CardBean>();
                                cardBeans.addAll(resDataVO.getData());
                            }
                        }
                    }
                    // This call also runs on failure. Because showCardList does nothing while
                    // cardBeans is null, a failed or empty load leaves the container blank.
                    showCardList();
                }
            });
        }

    }

    private void showCardList() {
        if (cardBeans != null) {
            CardFragment cardFragment;
            if (isPay) {
                // The payment flow passes the order, entityId and isPay to the fragment. The other
                // flow passes only fromShop.
                cardFragment = CardFragmentBuilder.builder().userId(currentUser.getId()).cardBeans(cardBeans).order(order).entityId(entityId).isPay(isPay).build();
            } else {
                cardFragment = CardFragmentBuilder.builder().userId(currentUser.getId()).cardBeans(cardBeans).fromShop(fromShop).build();
            }
            // The container check stops a second fragment from being added when one is already
            // present. commitAllowingStateLoss lets the commit from the asynchronous callback go
            // through even after the activity state is saved.
            if (getFragmentManager().findFragmentById(R.id.container) == null) {
                getFragmentManager().beginTransaction()
                        .add(R.id.container, cardFragment, "cardListFragment").commitAllowingStateLoss();
            }
        }
    }

    /**
     * This runs through onViewChanged once the subclass has set the layout, so getActionBar is
     * called after content exists.
     */
    @AfterViews
    void refreshActionBar() {
        configureActionBar();
    }

    private void configureActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle("请选择会员卡");
            // The left button only calls finish, returning to whichever screen launched this one.
            setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        }
    }

}
