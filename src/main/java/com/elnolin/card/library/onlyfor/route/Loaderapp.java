/*
 * Fills a caller-supplied router lookup table. It maps fixed string keys to RouteInfo values, each
 * built from a target class and an int. The map belongs to the caller and is changed in place. The
 * method only adds entries, so anything already in the map stays unless a key written here
 * replaces it. Most keys repeat the target's simple class name, one key is path-shaped, and
 * several distinct keys lead to the same class. Because every target is given as a class literal,
 * renaming or moving a target class breaks compilation here rather than leaving a stale entry.
 */
package com.elnolin.card.library.onlyfor.route;

import com.elnolin.card.library.router.RouterLoader;
import com.elnolin.card.library.router.annotation.RouteInfo;

import java.util.Map;

/**
 * Has no fields, so every instance behaves the same, and calling loadActivityTable twice on one
 * map writes identical entries again without any other effect.
 */
public class Loaderapp implements RouterLoader {

    /**
     * Returns nothing; its whole result is the puts it makes on the passed map, and a null map
     * fails with NullPointerException at the first put. Map.put replaces any value already held
     * under a key. If several loaders write into one map, the one that runs last decides the entry
     * for a shared key. Every key appears once within this method, so the order of the puts here
     * does not change the resulting table.
     */
    @Override
    public void loadActivityTable(Map<String, RouteInfo> table) {
        // A lookup must use the key string exactly as written. For this entry and most others,
        // that string equals the target's simple class name, but the code does not require this.
        table.put("SearchResultActivity",RouteInfo.build(com.elnolin.card.presentation.home.findshops.result.SearchResultActivity.class, 1));
        table.put("LocationActivity",RouteInfo.build(com.elnolin.card.presentation.home.findshops.location.LocationActivity.class, 1));
        table.put("SearchShopActivity",RouteInfo.build(com.elnolin.card.presentation.home.findshops.search.SearchShopActivity.class, 1));
        table.put("HomeActivity",RouteInfo.build(com.elnolin.card.presentation.home.home.HomeActivity.class, 1));
        table.put("AddressSearchActivity",RouteInfo.build(com.elnolin.card.presentation.home.addresssetting.AddressSearchActivity.class, 1));
        table.put("AddressSettingActivity",RouteInfo.build(com.elnolin.card.presentation.home.addresssetting.AddressSettingActivity.class, 1));
        table.put("BindMobileActivity",RouteInfo.build(com.elnolin.card.presentation.home.binding.BindMobileActivity.class, 1));
        // The only key written as a path rather than a screen name. Looking up
        // "FoodRecordActivity" finds nothing, because no entry here uses that class name as its
        // key.
        table.put("/profile/track",RouteInfo.build(com.elnolin.card.presentation.home.foodrecord.view.FoodRecordActivity.class, 1));
        table.put("PasswordSettingActivity",RouteInfo.build(com.elnolin.card.presentation.home.register.PasswordSettingActivity.class, 1));
        table.put("GuideActivity",RouteInfo.build(com.elnolin.card.presentation.home.GuideActivity.class, 1));
        table.put("ShopVideoActivity",RouteInfo.build(com.elnolin.card.presentation.home.shopinfo.ShopVideoActivity.class, 1));
        // The key names a fragment but the target is LoginActivity. Callers depend on the key
        // string, so renaming the key breaks their lookups even though the code still compiles.
        // Renaming the class is caught at compile time.
        table.put("LoginFragment",RouteInfo.build(com.elnolin.card.presentation.home.login.LoginActivity.class, 1));
        // Two consecutive keys map to IntegralExchangeActivity. Each is its own entry, so removing
        // or retargeting one leaves the other working.
        table.put("IntegralExCardFragment",RouteInfo.build(com.elnolin.card.presentation.shop.integralmall.integralex.IntegralExchangeActivity.class, 1));
        table.put("IntegralExCouponFragment",RouteInfo.build(com.elnolin.card.presentation.shop.integralmall.integralex.IntegralExchangeActivity.class, 1));
        // Three keys, for the mall, its rules and its exchange records, all map to
        // IntegralMallActivity. Any of the three reaches the same class.
        table.put("IntegralMallFragment",RouteInfo.build(com.elnolin.card.presentation.shop.integralmall.IntegralMallActivity.class, 1));
        table.put("IntegralRuleFragment",RouteInfo.build(com.elnolin.card.presentation.shop.integralmall.IntegralMallActivity.class, 1));
        table.put("IntegralExchangeRecordFragment",RouteInfo.build(com.elnolin.card.presentation.shop.integralmall.IntegralMallActivity.class, 1));
        table.put("OrderHistoryDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.order.detail.OrderHistoryDetailActivity.class, 1));
        table.put("OrderCompleteActivity",RouteInfo.build(com.elnolin.card.presentation.shop.order.OrderCompleteActivity.class, 1));
        table.put("OrderHistoryActivity",RouteInfo.build(com.elnolin.card.presentation.shop.order.history.OrderHistoryActivity.class, 1));
        table.put("MenuGroupActivity",RouteInfo.build(com.elnolin.card.presentation.shop.MenuGroupActivity.class, 1));
        table.put("PaySubActivity",RouteInfo.build(com.elnolin.card.presentation.shop.PaySubActivity.class, 1));
        table.put("MarkerActivity",RouteInfo.build(com.elnolin.card.presentation.shop.MarkerActivity.class, 1));
        table.put("ChildMenuItemDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity.class, 1));
        table.put("CampaignDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.privilege.activitydetail.CampaignDetailActivity.class, 1));
        table.put("PrivilegeDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.privilege.PrivilegeDetailActivity.class, 1));
        // This and the next entry pass 2 where every other entry passes 1. Whatever RouteInfo does
        // with that argument applies only to these two. The key ShareBoardPopWindow does not match
        // its target's name, SharePopWindow.
        table.put("ShareBoardPopWindow",RouteInfo.build(com.elnolin.card.presentation.shop.privilege.share.SharePopWindow.class, 2));
        table.put("TransferPopWindow",RouteInfo.build(com.elnolin.card.presentation.shop.privilege.share.TransferPopWindow.class, 2));
        table.put("ShopCommentListActivity",RouteInfo.build(com.elnolin.card.presentation.shop.comment.ShopCommentListActivity.class, 1));
        table.put("GroupMenuIntroActivity",RouteInfo.build(com.elnolin.card.presentation.shop.GroupMenuIntroActivity.class, 1));
        table.put("SmartOrderActivity",RouteInfo.build(com.elnolin.card.presentation.shop.smart.SmartOrderActivity.class, 1));
        table.put("TemplateMenuDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.template.TemplateMenuDetailActivity.class, 1));
        table.put("TemplateMenuListActivity",RouteInfo.build(com.elnolin.card.presentation.shop.template.TemplateMenuListActivity.class, 1));
        table.put("JoinLineUpActivity",RouteInfo.build(com.elnolin.card.presentation.shop.lineup.JoinLineUpActivity.class, 1));
        table.put("PayActivity",RouteInfo.build(com.elnolin.card.presentation.shop.PayActivity.class, 1));
        table.put("ShopCouponActivity",RouteInfo.build(com.elnolin.card.presentation.shop.coupon.ShopCouponActivity.class, 1));
        table.put("ConfirmCartsActivity",RouteInfo.build(com.elnolin.card.presentation.shop.carts.ConfirmCartsActivity.class, 1));
        table.put("MenuItemDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.MenuItemDetailActivity.class, 1));
        table.put("ShopListActivity",RouteInfo.build(com.elnolin.card.presentation.shop.shoplist.ShopListActivity.class, 1));
        table.put("MemberRightsActivity",RouteInfo.build(com.elnolin.card.presentation.shop.rights.MemberRightsActivity.class, 1));
        table.put("RightsWebActivity",RouteInfo.build(com.elnolin.card.presentation.shop.rights.RightsWebActivity.class, 1));
        table.put("ShopRightsActivity",RouteInfo.build(com.elnolin.card.presentation.shop.rights.ShopRightsActivity.class, 1));
        table.put("UserSponsorActivity",RouteInfo.build(com.elnolin.card.presentation.shop.sponsor.UserSponsorActivity.class, 1));
        table.put("CustomerCountActivity",RouteInfo.build(com.elnolin.card.presentation.shop.CustomerCountActivity.class, 1));
        table.put("EvaluationActivity",RouteInfo.build(com.elnolin.card.presentation.shop.evaluation.EvaluationActivity.class, 1));
        table.put("CartRootActivity",RouteInfo.build(com.elnolin.card.presentation.shop.CartRootActivity.class, 1));
        table.put("MenuRankActivity",RouteInfo.build(com.elnolin.card.presentation.shop.rank.MenuRankActivity.class, 1));
        table.put("BillTakeActivity",RouteInfo.build(com.elnolin.card.presentation.shop.takeout.BillTakeActivity.class, 1));
        table.put("InvoiceListActivity",RouteInfo.build(com.elnolin.card.presentation.shop.invoice.InvoiceListActivity.class, 1));
        table.put("InvoiceDetailActivity",RouteInfo.build(com.elnolin.card.presentation.shop.invoice.InvoiceDetailActivity.class, 1));
        // Another fragment-named key with an Activity target. The same pattern recurs below for
        // OrderWipeFragment, MyPaybackFragment and CardBalanceDetailFragment.
        table.put("PayTakeFragment",RouteInfo.build(com.elnolin.card.presentation.pay.PayTakeActivity.class, 1));
        // The key and the class name differ here, so a search for the key "NewCardWebView" finds
        // nothing; only "CardWebActivity" reaches it.
        table.put("CardWebActivity",RouteInfo.build(com.elnolin.card.presentation.NewCardWebView.class, 1));
        table.put("ChangeSkinActivity",RouteInfo.build(com.elnolin.card.presentation.user.changeskin.ChangeSkinActivity.class, 1));
        table.put("OrderActivity",RouteInfo.build(com.elnolin.card.presentation.user.order.OrderActivity.class, 1));
        table.put("OrderDetailActivity",RouteInfo.build(com.elnolin.card.presentation.user.order.detail.OrderDetailActivity.class, 1));
        table.put("OrderWipeFragment",RouteInfo.build(com.elnolin.card.presentation.user.order.wipe.OrderWipeActivity.class, 1));
        table.put("MyPaybackFragment",RouteInfo.build(com.elnolin.card.presentation.user.order.payback.MyPaybackActivity.class, 1));
        table.put("PaybackDetailActivity",RouteInfo.build(com.elnolin.card.presentation.user.order.payback.detail.PaybackDetailActivity.class, 1));
        table.put("CardActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.CardActivity.class, 1));
        table.put("BindingCardActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.bindingbusiness.BindingCardActivity.class, 1));
        table.put("CardRechargeActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.CardRechargeActivity.class, 1));
        table.put("CardDetailActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.CardDetailActivity.class, 1));
        table.put("FireCardExplainActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.FireCardExplainActivity.class, 1));
        // The key names a fragment while the target is CardBalanceDetailActivity; callers must
        // keep using the fragment-style key.
        table.put("CardBalanceDetailFragment",RouteInfo.build(com.elnolin.card.presentation.user.card.CardBalanceDetailActivity.class, 1));
        table.put("ApplyFireCardActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.businesscard.apply.ApplyFireCardActivity.class, 1));
        table.put("ActivateCardSuccessActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.activate.ActivateCardSuccessActivity.class, 1));
        table.put("ApplyFireCardResultActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.businesscard.apply.view.ApplyFireCardResultActivity.class, 1));
        table.put("HuoCardCardDescActivity",RouteInfo.build(com.elnolin.card.presentation.user.card.businesscard.HuoCardCardDescActivity.class, 1));
        table.put("UserCenterActivity",RouteInfo.build(com.elnolin.card.presentation.user.usercenter.UserCenterActivity.class, 1));
        table.put("AboutActivity",RouteInfo.build(com.elnolin.card.presentation.user.AboutActivity.class, 1));
        table.put("HistoryLineUpActivity",RouteInfo.build(com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity.class, 1));
        table.put("MessageCenterActivity",RouteInfo.build(com.elnolin.card.presentation.user.message.MessageCenterActivity.class, 1));
        table.put("MyCouponActivity",RouteInfo.build(com.elnolin.card.presentation.user.coupon.validate.MyCouponActivity.class, 1));
        table.put("InvalidateCouponActivity",RouteInfo.build(com.elnolin.card.presentation.user.coupon.invalidate.InvalidateCouponActivity.class, 1));
        table.put("CouponDetailNewActivity",RouteInfo.build(com.elnolin.card.presentation.user.coupon.detail.CouponDetailNewActivity.class, 1));
        table.put("TastePreferenceActivity",RouteInfo.build(com.elnolin.card.presentation.user.preference.TastePreferenceActivity.class, 1));
        table.put("UserProfileActivity",RouteInfo.build(com.elnolin.card.presentation.user.profile.view.UserProfileActivity.class, 1));
        table.put("EditUserAvatarActivity",RouteInfo.build(com.elnolin.card.presentation.user.profile.view.EditUserAvatarActivity.class, 1));
        table.put("EditUserNameActivity",RouteInfo.build(com.elnolin.card.presentation.user.profile.view.EditUserNameActivity.class, 1));
        table.put("SelectSexActivity",RouteInfo.build(com.elnolin.card.presentation.user.profile.view.SelectSexActivity.class, 1));
        table.put("AddressQueryActivity",RouteInfo.build(com.elnolin.card.presentation.user.address.AddressQueryActivity.class, 1));
        table.put("AddressDetailNewActivity",RouteInfo.build(com.elnolin.card.presentation.user.address.AddressDetailNewActivity.class, 1));
        table.put("CityListActivity",RouteInfo.build(com.elnolin.card.presentation.user.address.CityListActivity.class, 1));
        table.put("AddressDetailActivity",RouteInfo.build(com.elnolin.card.presentation.user.address.AddressDetailActivity.class, 1));
        table.put("AddressActivity",RouteInfo.build(com.elnolin.card.presentation.user.address.AddressActivity.class, 1));
        // The target class name ends in an underscore that the key leaves out. A lookup by
        // "SimpleSelectAddressActivity" still resolves to the underscored class.
        table.put("SimpleSelectAddressActivity",RouteInfo.build(com.elnolin.card.presentation.user.address.SimpleSelectAddressActivity_.class, 1));
        table.put("AttentionShopActivity",RouteInfo.build(com.elnolin.card.presentation.user.collectionshop.AttentionShopActivity.class, 1));
        table.put("SelectLanguageActivity",RouteInfo.build(com.elnolin.card.presentation.user.selectlanguage.SelectLanguageActivity.class, 1));
        table.put("FeedbackActivity",RouteInfo.build(com.elnolin.card.presentation.user.FeedbackActivity.class, 1));
        // This key and the next one, for the verification-code step and the password change, both
        // map to ModifyPwdActivity.
        table.put("VerificationCodeFragment",RouteInfo.build(com.elnolin.card.presentation.user.modifypwd.view.ModifyPwdActivity.class, 1));
        table.put("ModifyPwdFragment",RouteInfo.build(com.elnolin.card.presentation.user.modifypwd.view.ModifyPwdActivity.class, 1));
        table.put("InvoiceHelperActivity",RouteInfo.build(com.elnolin.card.presentation.user.invoice.InvoiceHelperActivity.class, 1));
        // The key does not match the target: "HybridWebActivity" resolves to FWWebActivity, and no
        // entry uses "FWWebActivity" as a key.
        table.put("HybridWebActivity",RouteInfo.build(com.elnolin.card.presentation.hybrid.FWWebActivity.class, 1));
        // Its target sits under com.elnolin.card.router rather than under
        // com.elnolin.card.presentation, where all the earlier targets are.
        table.put("RouterUpdateActivity",RouteInfo.build(com.elnolin.card.router.RouterUpdateActivity.class, 1));
        // This is the only target outside the com.elnolin.card packages. The class literal makes
        // this table compile only while that class is on the classpath.
        table.put("ScanActivity",RouteInfo.build(zxing.ScanActivity.class, 1));
    }
}
