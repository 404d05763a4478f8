package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.carts.ConfirmCartsActivity;
import com.elnolin.card.presentation.user.UserSteps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the shop screen tests: sign in the seeded user, start screens as the app does, wait for the stand-in. */
public final class ShopTests {

    /** Signs in the seeded user through the app's password login and keeps the session. */
    public static void login() {
        UserSteps.login();
    }

    /** Runs the main looper a frame at a time until the condition holds (the stand-in answers on other threads). */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for the server stand-in");
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static Activity host() {
        return UserSteps.host();
    }

    /** Starts the route from the application, as CardRouter does, and creates the activity it started. */
    public static <T extends Activity> T open(PostRouter route) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        route.start(RuntimeEnvironment.getApplication());
        return started(null);
    }

    /** Opens a tab of the shop (CartRootActivity) as the shop page does; where the app first asks for the diners, picks 2. */
    public static Activity openTab(String entityId, String tag) {
        return diners(open(CardRouter.build("CartRootActivity").putExtra("entityId", entityId).putExtra("initialTag", tag)));
    }

    /** Scans the QR code of a table through the app's scan call, as the scanner does. */
    public static QrResult scan(String entityId, String seatCode) {
        final QrResult[] scanned = new QrResult[1];
        RepositoryFactory.createUserConfigStore().scanQrCode(System.getProperty("card.server") + "/qr/seat?entity_id=" + entityId + "&seat_code=" + seatCode,
                new ApiService.QrCodeCallback() {
                    @Override
                    public void onQrResultLoaded(QrResult qrResult) {
                        scanned[0] = qrResult;
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        fail(errorInfo.getMessage());
                    }
                });
        await(() -> scanned[0] != null);
        return scanned[0];
    }

    /** Opens the shop for a scanned table as the scanner does. */
    public static Activity openTable(String entityId, String seatCode) {
        return diners(open(CardRouter.build("CartRootActivity").putSerializable("qrResult", scan(entityId, seatCode)).putExtra("isScanQrcode", true)));
    }

    private static Activity diners(final Activity shop) {
        await(() -> shop.getFragmentManager().findFragmentById(R.id.container) != null);
        if (shop.getFragmentManager().findFragmentById(R.id.container) instanceof CustomerCountFragment) {
            click(shop, R.id.select_customer_two);
            click(shop, R.id.startOrder_button);
            await(() -> !(shop.getFragmentManager().findFragmentById(R.id.container) instanceof CustomerCountFragment));
        }
        return shop;
    }

    /** Adds one portion of a dish without specs from the shown menu tab through its detail screen. */
    public static void addDish(Activity shop, String dish) {
        awaitText(shop, dish);
        clickRow(shop, dish, R.id.item_menu_content_ly);
        Activity detail = started(shop);
        awaitText(detail, dish);
        click(detail, R.id.menu_detail_confirm_btn);
        await(detail::isFinishing);
    }

    /** At a table: a dish into the cart, then the cart confirmed (through the reminder screen when one shows); returns the screen started last. */
    public static Activity placeOrder(String entityId, String seatCode, String dish) {
        Activity shop = openTable(entityId, seatCode);
        addDish(shop, dish);
        click(shop, R.id.menu_all_carts);
        awaitText(shop, dish);
        // The confirm button does nothing until the cart's diners have loaded: tap again, as a user would.
        await(() -> {
            click(shop, R.id.cart_confirm_btn);
            return shadowOf(shop).peekNextStartedActivity() != null;
        });
        Activity next = started(shop);
        if (next instanceof ConfirmCartsActivity) {
            click(next, R.id.confirm_button);
            await(next::isFinishing);
            shadowOf(shop).receiveResult(next.getIntent(), shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
            next = awaitStarted(shop);
        }
        return next;
    }

    /** Waits until the activity starts another one, then creates that one. */
    public static <T extends Activity> T awaitStarted(final Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return started(from);
    }

    /** Creates the activity that the given activity (or, for null, the application) started last. */
    public static <T extends Activity> T started(Activity from) {
        return UserSteps.started(from);
    }

    /** Waits until some text view of the activity shows text containing the given part. */
    public static void awaitText(final Activity activity, final String part) {
        await(() -> findText(activity.getWindow().getDecorView(), part) != null);
    }

    /** Taps the view a second after the last tap, as a user does (ButterKnife and ClickFilter ignore quicker taps). */
    public static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
    }

    /** Clicks the enclosing view with the given id of the text shown, as a tap on that row does. */
    public static void clickRow(Activity activity, String text, int id) {
        View v = findText(activity.getWindow().getDecorView(), text);
        while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) fail("no row for " + text);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.performClick();
    }

    public static TextView findText(View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets pending answers of the stand-in arrive (for screens that load quietly in the background). */
    public static void settle() {
        final long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Clicks and lets ButterKnife's debouncing listener take the next click. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Text of the last toast, also for the app's toasts with their own view (ToastUtils). */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof android.view.ViewGroup) {
            android.view.ViewGroup view = (android.view.ViewGroup) toast.getView();
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i) instanceof TextView) return ((TextView) view.getChildAt(i)).getText().toString();
            }
        }
        return toast != null && toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static <T extends Fragment> T fragment(Activity activity, String tag) {
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked") T f = (T) activity.getFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** Field of a screen object, read by reflection (adapters and the like that the screens keep private). */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + target);
    }
}
