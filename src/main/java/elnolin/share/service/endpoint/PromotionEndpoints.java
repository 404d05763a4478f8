/*
 * Holds keys for listing, deleting and saving coupon promotions, together with their server paths
 * under "/promotion/" with a {version} placeholder.
 */
package elnolin.share.service.endpoint;

public class PromotionEndpoints {
    public static final String LIST_COUPON_PROMOTIONS = "list_koubei_coupon_promotions";
    public static final String DELETE_COUPON_PROMOTION="delete_koubei_coupon_promotion";

    public static final String SAVE_COUPON_PROMOTION="save_koubei_coupon_promotion";

    /**
     * Protected and non-final, so subclasses and classes in the same package can read or reassign
     * these paths.
     */
    protected static String LIST_COUPON_PROMOTIONS_PATH = "/promotion/{version}/list_koubei_coupon_promotions";
    protected static String DELETE_COUPON_PROMOTION_PATH = "/promotion/{version}/delete_koubei_coupon_promotion";

    protected static String SAVE_COUPON_PROMOTION_PATH = "/promotion/{version}/save_koubei_coupon_promotion";


}
