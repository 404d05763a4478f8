/*
 * Drives the member-card screens under Robolectric against the stub server, signing the member in
 * before each test. Screens open through CardRouter by route name, or through an activity's own
 * start method from a host activity. Each test then waits for text or item counts that the
 * server's seeded data yields, such as card1 at shop s1 with balance 250.00 and card number
 * 880001. openCardDetail is shared by two tests: it returns the detail screen only after its card
 * number has loaded. Other tests cover the balance records, binding a company card by SMS code,
 * the fire-card application form and the card description screens.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.presentation.user.card.businesscard.HuoCardCardDescActivity;
import com.elnolin.card.presentation.user.card.businesscard.apply.ApplyFireCardActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class CardActivityTest {

    /**
     * Runs before each test, so every screen below opens for a signed-in member.
     */
    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void listShowsMyCards() {
        final Activity cards = UserSteps.open(CardRouter.build("CardActivity"));
        // The list fills asynchronously, so the container must hold at least one item before the
        // balance text is looked for.
        UserSteps.await(() -> UserSteps.items(cards, R.id.container) > 0);
        UserSteps.awaitText(cards, R.id.item_card_balance, "250.00");
    }

    @Test
    public void cardsPassedFromAShopAreListed() {
        CardBean card = new CardBean();
        card.setId("card1");
        card.setName("Red Pot member card");
        card.setEntityId("s1");
        ArrayList<CardBean> passed = new ArrayList<>();
        passed.add(card);
        // The cards travel as a serializable extra under CARD_BEAN_LIST, with FROM_SHOP set; the
        // checks below expect the one card's name on screen and the progress bar GONE.
        final Activity cards = UserSteps.open(CardRouter.build("CardActivity").putSerializable("CARD_BEAN_LIST", passed).putExtra("FROM_SHOP", true));
        UserSteps.awaitText(cards, R.id.item_card_type_name, "Red Pot member card");
        assertEquals(View.GONE, cards.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void detailShowsTheCardNumberAndLeadsToRecharge() {
        final Activity detail = openCardDetail();
        UserSteps.awaitText(detail, R.id.card_detail_card_recharge_rule, "Top up ¥200, get ¥20 extra and 20 points");
        // The recharge button is looked up only once it exists, because calling performClick on a
        // null lookup would throw.
        UserSteps.await(() -> detail.findViewById(R.id.card_detail_card_recharge) != null);
        detail.findViewById(R.id.card_detail_card_recharge).performClick();
        Activity recharge = UserSteps.started(detail);
        UserSteps.awaitText(recharge, R.id.item_card_type_name, "Red Pot member card");
        // The amount options are added as children of recharge_money_container, so the first
        // option can only be picked once at least one child exists.
        final ViewGroup amounts = (ViewGroup) recharge.findViewById(R.id.recharge_money_container);
        UserSteps.await(() -> amounts.getChildCount() > 0);
        UserSteps.awaitText(recharge, R.id.tv_recharge_money, "Top up 200, get 20");
        amounts.getChildAt(0).findViewById(R.id.iv_select).performClick();
        recharge.findViewById(R.id.card_recharge_to_pay).performClick();
        // The pay screen can start after the click returns, so the shadow's queued intent is
        // polled before UserSteps.started reads it.
        UserSteps.await(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Activity pay = UserSteps.started(recharge);
        assertTrue(pay instanceof PaySubActivity);
        assertTrue(((ViewGroup) pay.findViewById(R.id.pay_radio_group)).getChildCount() > 0);
    }

    /** The detail of the member's card1 at shop s1, loaded. */
    private static Activity openCardDetail() {
        Activity host = UserSteps.host();
        CardDetailActivity.start(host, "s1", "card1", "s1", "kc11");
        Activity detail = UserSteps.started(host);
        // Waiting for the card number means the detail fragments are in place before the caller
        // looks through them.
        UserSteps.awaitText(detail, R.id.card_detail_num, "880001");
        return detail;
    }

    @Test
    public void aPayCodeTheServerRefusesIsToldToTheMember() {
        final Activity detail = openCardDetail();
        CardDetailFragment shown = null;
        // The detail fragment sits in CardPagerFragment's child manager. The loop keeps the last
        // CardDetailFragment it finds, and shown stays null if there is none.
        for (Fragment f : detail.getFragmentManager().findFragmentByTag("CardPagerFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof CardDetailFragment) shown = (CardDetailFragment) f;
        }
        // A card the member does not hold: the server refuses its pay code.
        new CardDetailPresenterImpl("s1", shown).requestSmsCode(true, "card9");
        // The refusal reaches the member as a toast, so the test passes only once the latest toast
        // reads No such card.
        UserSteps.await(() -> "No such card".equals(ShopTests.toastText()));
    }

    @Test
    public void balanceDetailListsTheCardRecords() {
        // This opening carries vcOriginal 1; the next test leaves it out and sets the outside-link
        // flag instead.
        final Activity balance = UserSteps.open(CardRouter.build("CardBalanceDetailFragment")
                .putExtra("entityId", "s1").putExtra("cardEntityId", "s1").putExtra("cardId", "card1")
                .putExtra("cardName", "Red Pot member card").putExtra("vcOriginal", 1));
        UserSteps.awaitText(balance, R.id.card_balance_detail_card_name, "Red Pot");
        final android.widget.ListView rows = (android.widget.ListView) balance.findViewById(R.id.card_balance_degree_detail_lv);
        UserSteps.await(() -> rows.getCount() > 0);
        // Row 0 is built through the adapter with a null convert view, which gives a fresh row
        // without the ListView being laid out; the first record is a +250.00 credit.
        assertEquals("+250.00", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_card_balance_payment_type)).getText().toString());
    }

    @Test
    public void balanceDetailFromAnOutsideLinkWithoutTheTypeListsTheRecordsWithoutShopNames() {
        final Activity balance = UserSteps.open(CardRouter.build("CardBalanceDetailFragment").putExtra("___FROM_OUTSIDE___", true)
                .putExtra("entityId", "s1").putExtra("cardEntityId", "s1").putExtra("cardId", "card1").putExtra("cardName", "Red Pot member card"));
        final android.widget.ListView rows = (android.widget.ListView) balance.findViewById(R.id.card_balance_degree_detail_lv);
        UserSteps.await(() -> rows.getCount() > 0);
        // For a link from outside that has no vcOriginal, the first record's shop name view must
        // be GONE.
        assertEquals(android.view.View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_card_balance_shop_name).getVisibility());
    }

    @Test
    public void companyCardIsBoundWithTheSmsCode() {
        Activity bind = UserSteps.open(CardRouter.build("BindingCardActivity").putExtra("enterpriseId", "e1"));
        ((EditText) bind.findViewById(R.id.binding_business_card_name)).setText("Lin Ye");
        ((EditText) bind.findViewById(R.id.binding_mobile_edit)).setText(UserSteps.MOBILE);
        // An earlier test may have left a code for this mobile; the one to type is the code this tap sends.
        final String earlier = StubServer.smsCode(UserSteps.MOBILE);
        bind.findViewById(R.id.binding_business_card_code).performClick();
        // The code stored for this mobile must change from the earlier value, so the verify field
        // gets the code from this tap and not one left over.
        UserSteps.await(() -> StubServer.smsCode(UserSteps.MOBILE) != null && !StubServer.smsCode(UserSteps.MOBILE).equals(earlier));
        ((EditText) bind.findViewById(R.id.binding_business_card_verify)).setText(StubServer.smsCode(UserSteps.MOBILE));
        bind.findViewById(R.id.binding_submit).performClick();
        // Either outcome counts as bound: a LogoTipsDialog shown, or the screen finishing.
        UserSteps.await(() -> bind.getFragmentManager().findFragmentByTag("LogoTipsDialog") != null || bind.isFinishing());
    }

    @Test
    public void fireCardApplicationShowsItsResult() {
        // The result screen only has to build its fl_container from an empty ApplyBusinessCardVo.
        Activity apply = UserSteps.open(CardRouter.build("ApplyFireCardResultActivity").putSerializable("APPLY_RESULT", new ApplyBusinessCardVo()));
        assertTrue(apply.findViewById(R.id.fl_container) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyFireCardActivity.class);
        // The form is built straight through Robolectric, and setup takes it to resumed before any
        // field is filled.
        Activity form = org.robolectric.Robolectric.buildActivity(ApplyFireCardActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.apply_bc_name)).setText("林叶");
        ((EditText) form.findViewById(R.id.apply_bc_company_name)).setText("Example Tech");
        form.findViewById(R.id.apply_bc_submit).performClick();
        // Submitting swaps in ApplyFireCardSuccessFragment. Its texts are compared through string
        // resources, not literals.
        UserSteps.await(() -> form.getFragmentManager().findFragmentByTag("ApplyFireCardSuccessFragment") != null);
        // The success page says so and offers share and close.
        UserSteps.awaitText(form, R.id.apply_fire_card_share, form.getString(R.string.umeng_socialize_share));
        assertTrue(ShopTests.findText(form.getWindow().getDecorView(), form.getString(R.string.apply_fire_card_success)) != null);
        form.findViewById(R.id.apply_card_success_cancel).performClick();
        // The cancel button on the success page must finish the form activity.
        assertTrue(form.isFinishing());
    }

    @Test
    public void cardDescriptionsOpen() {
        // Each route name must open the activity class of the same name.
        assertTrue(UserSteps.open(CardRouter.build("HuoCardCardDescActivity")) instanceof HuoCardCardDescActivity);
        assertTrue(UserSteps.open(CardRouter.build("FireCardExplainActivity")) instanceof FireCardExplainActivity);
    }
}
