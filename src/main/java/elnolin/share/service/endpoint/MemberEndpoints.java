/*
 * Holds string constants for member, member-system, member-tag and promotion services: public keys
 * that callers put into ApiRequest, and the server paths they stand for. Many paths are
 * package-private, so only classes in this endpoint package can read them. Some paths contain a
 * literal {version} segment, while others fix v1 or v2 directly in the string.
 */
package elnolin.share.service.endpoint;

public class MemberEndpoints {
    public static final String KOUBEI_PROMO_RENEWED = "koubei_promo_renewed";//刷新口碑营销活动
    /**
     * The {version} segment is plain text in the string; nothing in this class fills it in.
     */
    public static final String KOUBEI_PROMO_RENEWED_PATH = "/koubei_promo/{version}/renewed";


    /**
     * Keys have no single format: this one starts with "member/", several below start with
     * "/member/", and the promo keys near the end have no prefix, so callers should use the
     * constant rather than retype the string.
     */
    public static final String KOUBEI_PLAN_DETAIL = "member/koubei_plan_detail";//获取口碑计划详情

    /**
     * Package-private, with v1 fixed in the path rather than a {version} placeholder.
     */
    static final String PROMO_DETAIL_PATH = "/koubei_promo/v1/get_promo_detail";

    public static final String GET_SHOP_LIST_KEY = "member_get_shop_list_key";
    public static final String LIST_SHOP_PATH = "/member/{version}/list_shop";

    //========================member_system_controller=============================//
    /**
     * 获取会员系统列表key
     */
    public static final String MEMBER_SYSTEM_LIST_SINGLE_PATH = "/member/member_system_list_single";

    /**
     * The server path for the single-system key declared just above, which the doc calls a key
     * despite its PATH suffix.
     */
    static final String MEMBER_SYSTEM_BY_ENTITY_PATH = "/member_system/v1/query_member_system_by_entityid";

    /**
     * 获取品牌id的所有会员系统列表key
     */
    public static final String MEMBER_SYSTEM_LIST_BRAND_PATH = "/member/member_system_list_brand";

    static final String MEMBER_SYSTEM_BY_PLATE_PATH = "/member_system/v1/query_member_system_by_plate_entityid";

    /**
     * 获取会员系统页面渲染数据列表key
     */
    public static final String MEMBER_SYSTEM_INIT_DATA_PATH = "/member/member_system_init_data";

    static final String MEMBER_SYSTEM_INIT_DATA_QUERY_PATH = "/member_system/v1/query_member_system_init_data";

    /**
     * 获取单个会员系统页面渲染数据列表key
     */
    public static final String MEMBER_SYSTEM_DATA_PATH = "/member/member_system_data";

    static final String MEMBER_SYSTEM_BY_ID_PATH = "/member_system/v1/query_member_system_by_id";

    /**
     * 获取卡券背景列表key
     */
    public static final String CARD_BACKGROUND_LIST_PATH = "/member/card_background_list";

    static final String QUERY_ALL_SYSCOVERLIST_PATH = "/member_system/v1/query_all_syscoverlist";

    /**
     * 获取老会员信息列表key
     */
    public static final String OLD_MEMBER_DATAS_PATH = "/member/old_member_datas";

    static final String MEMBER_CHANGE_QUERY_PATH = "/member_change/v1/query_member_change";
    /**
     * 新会员转移给老会员数据key
     */
    public static final String TRANSFORM_MEMBERS_PATH = "/member/transform_members";
    /**
     * Public, unlike the other member_system and member_change paths here, so it can be read
     * outside this package.
     */
    public static final String MEMBER_CHANGE_SAVE_PATH = "/member_change/v1/save";

    //---------------------------------end member_system_controller--------

    /**
     * 站点获取标签列表key
     */
    public static final String ALL_MEMBER_TAGS = "member/all_member_tags";
    /**
     * The tag list uses v2, while the sort and filter rule paths just below use v1.
     */
    static final String TAG_LIST_PATH = "/member_tag/v2/tag_list";
    /**
     * 排序规则列表key
     */
    public static final String ORDER_RULES_PATH = "/member/order_rules";
    static final String SORT_RULE_LIST_PATH = "/member_tag/v1/sort_rule_list";
    /**
     * 筛选规则列表key
     */
    public static final String FILTER_RULE_LIST = "/member/filter_rule_list";
    static final String FILTER_RULE_LIST_V1_PATH = "/member_tag/v1/filter_rule_list";

    /**
     * 根据标签查询会员列表key
     */
    public static final String MEMBER_LIST_BY_TAG = "member/member_list_by_tag";
    /**
     * Public like the key-search path below, whereas most tag paths in this block are
     * package-private.
     */
    public static final String MEMBER_LIST_BY_TAG_PATH = "/member_tag/v2/member_list";
    /**
     * 根据关键字查询会员列表key
     */
    public static final String TAG_MEMBER_LIST_SEARCH = "member/tag_member_list_search";
    public static final String TAG_MEMBER_SEARCH_PATH = "/member_tag/v1/key_search";

    /**
     * 获取筛选规则配置数据，用于页面元素展示
     */
    public static final String FILTER_RULES_PAGE_CONFIG = "member/filter_rules_setting_page_config";
    static final String FILTER_CONDITION_CONFIG_PATH = "/member_tag/v1/filter_condition_config";

    /**
     * 筛选规则配置接口
     */
    public static final String FILTER_RULES_PAGE_DATA = "member/filter_rules_setting_page_data";
    /**
     * The page-data path uses v2, while the page-config path above uses v1.
     */
    static final String FILTER_CONDITION_LIST_PATH = "/member_tag/v2/filter_condition_list";

    /**
     * 标签下会员信息
     */
    public static final String TAG_DETAIL = "member/tag_detail";
    static final String TAG_DETAIL_PATH = "/member_tag/v2/tag_detail";

    /**
     * 会员总数key
     */
    public static final String MEMBER_COUNT = "member/member_count";
    static final String MEMBER_COUNT_PATH = "/member_tag/v1/query_member_count";

    /**
     * 获取商圈key
     */
    public static final String BUSINESS_CIRCLE_KEY = "member/bz_circle_key";
    static final String BUSINESS_CIRCLE_QUERY_PATH = "/member_tag/v1/business_circle_query";
    //---------------------------------end member_tag_controller--------

    /**
     * 获取口碑营销活动列表
     */
    public static final String GET_PROMO_LIST = "get_promo_list";
    /**
     * These promo keys are bare names, and their paths carry the {version} placeholder, like the
     * renewed-promo pair at the top.
     */
    public static final String GET_PROMO_LIST_PATH = "/koubei_promo/{version}/get_promo_list";

    /**
     * 获取未参与活动门店
     */
    public static final String GET_UNJOINED_SHOP = "get_unjoined_shop";
    public static final String GET_UNJOINED_SHOP_PATH = "/koubei_promo/{version}/get_unjoined_shop";

    /**
     * 口碑活动效果
     */
    public static final String GET_PROMO_EFFECT = "get_promo_effect";
    public static final String GET_PROMO_EFFECT_PATH = "/koubei_promo/{version}/get_promo_effect";

    //---------------------------------end koubei_promo_controller--------

    /**
     * 快餐活动详情
     */
    public static String HOT_ACTIVITY_DETAIL_PATH ="/hot_activity/v1/detail";

    /**
     * Not final, unlike the constants above, so it can be reassigned at runtime; its path is
     * declared on the line before it.
     */
    public static String HOT_ACTIVITY_DETAIL="hot_activity/detail";

}
