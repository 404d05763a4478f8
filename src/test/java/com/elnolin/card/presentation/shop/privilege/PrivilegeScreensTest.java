/*
 * Covers the privilege screens of a logged-in user, with sign-in done before each test. The detail
 * and campaign screens are checked through a helper that reads the adapter of the fragment in a
 * given container. The third test fetches a coupon through the repository first. It then uses the
 * customer id from that fetch to open the share/transfer chooser twice, once for each of its
 * choices.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.shop.coupon.ShopCouponActivity;
import com.elnolin.card.presentation.shop.privilege.activitydetail.CampaignDetailActivity;
import com.elnolin.card.presentation.shop.privilege.share.SharePopWindow;
import com.elnolin.card.presentation.shop.privilege.share.ShareTransferPopWindow;
import com.elnolin.card.presentation.shop.privilege.share.TransferPopWindow;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PrivilegeScreensTest {

    @Before
    public void signIn() {
        ShopTests.login();
    }

    /**
     * Returns the row count of the adapter held in the private field adapter of the fragment in
     * containerId. The count is 0 while that field is still null, so an await on a count above
     * zero polls until data has been bound.
     */
    private static int items(Activity activity, int containerId) {
        Fragment list = activity.getFragmentManager().findFragmentById(containerId);
        BaseAdapter adapter = (BaseAdapter) ShopTests.field(list, "adapter");
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void privilegeDetailListsThePrivilegesAndLeadsToTheCoupons() {
        Activity host = ShopTests.host();
        // The false flag is passed as it stands. The detail screen is then taken from the host's
        // started activities.
        PrivilegeDetailActivity.start(host, "s1", false);
        final Activity detail = ShopTests.started(host);
        ShopTests.await(() -> items(detail, R.id.privilege_container) > 0);
        ShopTests.awaitText(detail, "Free drink for members");
        ShopTests.awaitText(detail, "¥20 off ¥100");
        // The price text's parent is the row that holds that privilege's get-coupon button.
        View row = (View) ShopTests.findText(detail.getWindow().getDecorView(), "¥20 off ¥100").getParent();
        ShopTests.click(row.findViewById(R.id.get_coupon_tv));
        Intent coupons = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The row for "¥20 off ¥100" carries promotion p11, which must reach the coupon screen as
        // promotionId.
        assertEquals("p11", coupons.getStringExtra("promotionId"));
    }

    @Test
    public void campaignDetailListsTheShopActivitiesAndSharesOne() {
        Activity host = ShopTests.host();
        // Opens the campaign screen for shop s1 with an empty third argument.
        CampaignDetailActivity.start(host, "s1", "");
        final Activity campaigns = ShopTests.started(host);
        ShopTests.await(() -> items(campaigns, R.id.campaign_detail_container) > 0);
        ShopTests.click(campaigns.findViewById(R.id.share_promotion_btn));
        // The share pop window is found by its fragment tag. The await polls until a
        // SharePopWindow sits under that tag.
        ShopTests.await(() -> ShopTests.fragment(campaigns, "SharePopWindow") instanceof SharePopWindow);
    }

    @Test
    public void shareAndTransferBoardsOpenFromTheChooser() {
        Activity host = ShopTests.host();
        PrivilegeDetailActivity.start(host, "s1", false);
        // This detail screen serves only as the host that the pop windows attach to.
        final Activity detail = ShopTests.started(host);
        // A one-element array lets the anonymous callback hand its result back to the test method.
        final String[] held = new String[1];
        // The coupon is fetched for shop s2 and promotion p21. This differs from the s1 shop the
        // detail screen shows.
        RepositoryFactory.createPrivilegeRepository().fetchCoupon("s2", "p21", new PrivilegeApi.CouponFetchCallback() {
            @Override
            public void onSuccess(CouponFetchVo vo) {
                held[0] = vo.getPromotionCustomerId();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failed fetch fails the test at once with the server's message, so the await
                // below does not run out its wait.
                fail(errorInfo.getMessage());
            }
        });
        ShopTests.await(() -> held[0] != null);

        // Shows the chooser for p21 with the customer id from the fetch, then looks its fragment
        // up by tag.
        PrivilegeViewHelper.showShareTransferPopWindow("p21", held[0], detail);
        ShareTransferPopWindow chooser = ShopTests.fragment(detail, "ShareTransferPopWindow");
        ShopTests.click(chooser.getView().findViewById(R.id.share_btn));
        ShopTests.await(() -> ShopTests.fragment(detail, "SharePopWindow") instanceof SharePopWindow);

        // The chooser is shown again and fetched anew, so the transfer button clicked is on the
        // new instance and not on the earlier reference.
        PrivilegeViewHelper.showShareTransferPopWindow("p21", held[0], detail);
        chooser = ShopTests.fragment(detail, "ShareTransferPopWindow");
        ShopTests.click(chooser.getView().findViewById(R.id.transfer_btn));
        ShopTests.await(() -> transferBoard(detail) != null);
        ImageView qrCode = (ImageView) transferBoard(detail).getView().findViewById(R.id.transfer_qrCode);
        // A non-null drawable shows that the transfer board has put a QR image into its view.
        assertNotNull(qrCode.getDrawable());
    }

    /**
     * Scans every fragment of the activity and returns the first TransferPopWindow. Returns null
     * when there is none, so the await above polls until one is attached.
     */
    private static Fragment transferBoard(Activity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof TransferPopWindow) return f;
        }
        return null;
    }
}
