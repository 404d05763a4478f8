package com.elnolin.card.presentation.home.shopinfo;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.home.IMemberPrivilege;
import com.elnolin.card.data.entity.home.IShopInfo;
import com.elnolin.card.data.entity.home.ITakeoutInfo;
import com.elnolin.card.data.entity.home.MemberPrivilegeBean;
import com.elnolin.card.data.entity.home.ShopCommentVo;
import com.elnolin.card.data.entity.home.ShopFetchCard;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.ShopProActivityVo;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.NewUserGiftVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ShopInfoContract {

    /**
     * The view of the shop info page.
     */
    public interface View extends BaseView {

        /**
         * Called when load error.
         */
        void showLoadError();

        /**
         * Shows the content after the shop info was loaded.
         */
        void showContent();

        /**
         * Shows the brief info of entity.
         *
         * @param shopInfo IShopInfo
         */
        void showShopInfo(IShopInfo shopInfo);

        /**
         * Shows the takeout info of entity.
         *
         * @param takeoutInfo ITakeoutInfo
         */
        void showTakeoutInfo(ITakeoutInfo takeoutInfo);

        /**
         * Shows the shop comment.
         *
         * @param shopCommentVo ShopCommentVo
         */
        void showShopComment(ShopCommentVo shopCommentVo);

        /**
         * Shows the recommend menus.
         *
         * @param menus List<Menu>
         */
        void showMenus(List<Menu> menus);

        /**
         * Shows the member privilege.
         *
         * @param memberPrivilege IMemberPrivilege
         */
        void showMemberPrivilege(IMemberPrivilege memberPrivilege);

        /**
         * Shows the member privileges if exists.
         *
         * @param level      int
         * @param privileges List<MemberPrivilegeBean>
         */
        void showMemberPrivileges(int level, List<MemberPrivilegeBean> privileges);

        /**
         * Shows the member grade only.
         *
         * @param level int
         */
        void showMemberGrade(int level);

        /**
         * Shows the menu title bar.
         */
        void setMenuVisible(boolean visible);

        /**
         * Shows the coupon title bar.
         */
        void setCouponVisible(boolean visible);

        /**
         * Shows the activity title bar.
         */
        void setActivityVisible(boolean visible);

        /**
         * Shows the fetch card title bar.
         */
        void setFetchCardVisible(boolean visible);

        /**
         * Shows the member privilege title bar.
         *
         * @param visible boolean
         */
        void setMemberPrivilegeVisible(boolean visible);

        /**
         * Shows the item comment title bar.
         *
         * @param visible boolean
         */
        void setShopCommentVisible(boolean visible);

        /**
         * Shows the shop info.
         *
         * @param visible boolean
         */
        void setShopInfoVisible(boolean visible);

        /**
         * Sets whether the shop was collected.
         *
         * @param collected boolean
         */
        void setCollected(boolean collected);

        /**
         * Navigates to the order page.
         */
        void navigateToOrder();

        /**
         * Shows the direct takeout entry.
         *
         * @param on         boolean
         * @param takeoutVisible boolean
         */
        void showTakeoutEntry(boolean on, boolean takeoutVisible);

        /**
         * Shows the cart and order count.
         *
         * @param count      int
         * @param orderCount int
         */
        void showCartCounts(int count, int orderCount);

        /**
         * Displays the visibility of cart count.
         *
         * @param visible boolean
         */
        void setCartCountVisible(boolean visible);

        /**
         * Shows the cart and order count under takeout mode.
         *
         * @param count      int
         * @param orderCount int
         */
        void showTakeoutCounts(int count, int orderCount);

        /**
         * Displays the visibility of takeout count.
         *
         * @param visible boolean
         */
        void setTakeoutCountVisible(boolean visible);

        /**
         * Show the activity dialog.
         *
         * @param count      int
         * @param activities List<ShopProActivityVo>
         */
        void showActivities(int count, List<ShopProActivityVo> activities);

        /**
         * Show the coupons.
         *
         * @param coupons List<DiscountDogVo>
         */
        void showCoupons(List<DiscountDogVo> coupons);

        /**
         * Show the video info.
         *
         * @param display  boolean
         * @param videoUrl String
         * @param imageUrl String
         */
        void showVideo(boolean display, String videoUrl, String imageUrl);

        /**
         * Show the fetched card or can be fetched card.
         *
         * @param canUseList       List<ShopFetchCard>
         * @param fetchedCardList  List<ShopFetchCard>
         * @param canFetchCardList List<ShopFetchCard>
         */

        void showFetchCards(List<ShopFetchCard> canUseList, List<ShopFetchCard> fetchedCardList, List<ShopFetchCard> canFetchCardList);

        /**
         * Returns the scan result.
         *
         * @param qrResult QrResult
         */
        void showScanResult(QrResult qrResult);

        /**
         * Displays the expiration of the scan.
         */
        void onScanExpired();

        /**
         * Shows scan invalid tip.
         */
        void showScanInvalid();

        /**
         * Prompts the user to scan again.
         */
        void promptScanAgain();

        /**
         * Shows the new user gift.
         *
         * @param newUserGiftVo NewUserGiftVo
         */
        void showNewUserGift(NewUserGiftVo newUserGiftVo);

        /**
         * Shows the advertisement.
         *
         * @param advertisingVo AdvertisingVo
         * @param advertisement String
         */
        void showAdvertisement(AdvertisingVo advertisingVo, String advertisement);

        /**
         * Shows the queue state.
         *
         * @param queueStatus  String
         * @param serviceStatus String
         * @param ticketNumber String
         * @param queueLen     String
         */
        void showQueueState(String queueStatus, String serviceStatus,
                            String ticketNumber, String queueLen);

    }

    /**
     * The presenter of the shop info page.
     */
    public interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        /**
         * Asynchronous loads the shop info.
         *
         * @param shopId String
         */
        void loadShopInfo(String shopId);

        /**
         * Loads the home data.
         * e.g. shop comment、coupons、menus and so on.
         *
         * @param shopId String
         */
        void loadHomeData(String shopId);

        /**
         * Loads the member privileges.
         *
         * @param shopId String
         */
        void loadMemberPrivilege(String shopId);

        /**
         * Collects this shop.
         *
         * @param shopId String
         */
        void collectShop(String shopId);

        /**
         * Cancels to collect this shop.
         *
         * @param shopId String
         */
        void cancelCollectShop(String shopId);

        /**
         * Checks if the scan was valid.
         *
         * @param shopId String
         * @return boolean
         */
        boolean isScanValid(String shopId);

        /**
         * Handles the scan result
         *
         * @param shopId String
         * @param forQuery boolean
         */
        void handleScanResult(String shopId, boolean forQuery);

        /**
         * Loads the advertisements.
         *
         * @param shopId String
         */
        void loadAdvertising(String shopId);

        /**
         * Loads the new user gift.
         *
         * @param shopId String
         */
        void loadNewUserGift(String shopId);

        /**
         * Request the queue state.
         *
         * @param shopId String
         */
        void loadQueueState(String shopId);
    }
}
