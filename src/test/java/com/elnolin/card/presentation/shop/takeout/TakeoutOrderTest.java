/*
 * Covers takeout ordering at shop s3 to a default address that is saved beforehand. A dish is
 * added, the order is placed from the bill, and the payment page is left with back. The shop then
 * gets the intent sent on back and switches to its ordered tab. One test checks that the unpaid
 * order is listed there. The other marks the order paid and checks that its payment line shows.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.pay.PayTakeActivity;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.shop.carts.CloudCartsFragment;
import com.elnolin.card.presentation.user.address.AddressDetailNewActivity;
import com.elnolin.card.testing.CardTestRunner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TakeoutOrderTest {

    @Test
    public void takeoutOrderToTheDefaultAddressWaitsForPaymentInTheOrderedList() {
        ShopTests.login();
        // The bill needs a saved address. It shows the name entered here, which
        // orderFromTheBillAndComeBack waits for.
        saveDefaultAddress();

        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s3").putExtra("isTakeout", true));
        ShopTests.addDish(shop, "Cheesecake");
        // The takeout cart tab lists what was added.
        ShopTests.click(shop, R.id.menu_all_carts);
        // The cart button swaps the container to CloudCartsFragment before the dish name is looked
        // for.
        ShopTests.await(() -> shop.getFragmentManager().findFragmentById(R.id.container) instanceof CloudCartsFragment);
        ShopTests.awaitText(shop, "Cheesecake");
        orderFromTheBillAndComeBack(shop);
        // After the return, the dish is found again, this time in the ordered list.
        ShopTests.awaitText(shop, "Cheesecake");
    }

    @Test
    public void paidOrderListsItsPaymentWhenThePaymentListIsUnfolded() {
        ShopTests.login();
        saveDefaultAddress();
        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s3").putExtra("isTakeout", true));
        ShopTests.addDish(shop, "Cheesecake");
        orderFromTheBillAndComeBack(shop);
        // Once the return helper has finished, the container holds the ordered list, so the cast
        // holds.
        ReceivedTakeOrderFragment ordered = (ReceivedTakeOrderFragment) shop.getFragmentManager().findFragmentById(R.id.container);
        ShopTests.await(() -> ordered.adapter != null && ordered.adapter.getCount() > 0);
        // Marks the first listed order paid, so the payment list has an entry to fetch when it is
        // unfolded.
        StubServer.setOrderPaid(((OrderDetailResult) ordered.adapter.getItem(0)).getOrderId());
        // The list opens unfolded, before any payment was fetched: fold it, then unfold it.
        ShopTests.click(shop, R.id.item_takeout_payment_list_switcher_container);
        ShopTests.click(shop, R.id.item_takeout_payment_list_switcher_container);
        // The payment text is searched only inside the payment list container, so the same text
        // elsewhere on screen cannot satisfy the await.
        ShopTests.await(() -> ShopTests.findText(shop.findViewById(R.id.payment_list_container), "WeChat Pay 39.00") != null);
    }

    /**
     * Builds the address screen with Robolectric, preset as the default, and fills the fields the
     * form leaves empty. It saves and waits for the screen to finish.
     */
    private static void saveDefaultAddress() {
        AddressBean address = new AddressBean();
        address.setProvince("Shanghai");
        address.setCity("Shanghai");
        address.setAddress("1 Nanjing Road");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddressDetailNewActivity.class)
                .putExtra("isDefault", true).putExtra("address", address);
        // setup() runs the activity through its start-up calls, so its views exist before they are
        // filled.
        final Activity edit = Robolectric.buildActivity(AddressDetailNewActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.address_name_txt)).setText("Lin Ye");
        ((EditText) edit.findViewById(R.id.address_mobile_txt)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.detail_address)).setText("Room 101");
        edit.findViewById(R.id.save_btn).performClick();
        // The screen finishes only after the save, so the address is stored before the test goes
        // on.
        ShopTests.await(edit::isFinishing);
    }

    /**
     * Places the takeout order from the bill and leaves the payment page with back. The intent
     * recorded on back is then handed to the existing shop, which must end on its ordered tab.
     */
    private static void orderFromTheBillAndComeBack(final Activity shop) {
        Activity host = ShopTests.host();
        BillTakeActivity.start(host, "s3", 1, "", "");
        Activity bill = ShopTests.started(host);
        // The address name and the total show that the bill has loaded before pay is pressed.
        ShopTests.awaitText(bill, "Lin Ye");
        ShopTests.awaitText(bill, "¥36.00");
        ShopTests.click(bill, R.id.takeout_bill_goto_pay);
        // No member card of this shop: the order goes to the online payment page (WeChat or Alipay).
        Activity pay = ShopTests.awaitStarted(bill);
        assertTrue(pay instanceof PayTakeActivity);
        // Back from the payment page: the shop (singleTask) opens its ordered tab, where the unpaid order waits.
        pay.onBackPressed();
        // Robolectric only records the intent sent on back. So it is delivered to the shop's
        // onNewIntent by hand, as a singleTask launch would do.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shop, shadowOf(pay).getNextStartedActivity());
        // The container switching to ReceivedTakeOrderFragment shows that the shop acted on the
        // new intent.
        ShopTests.await(() -> shop.getFragmentManager().findFragmentById(R.id.container) instanceof ReceivedTakeOrderFragment);
    }
}
