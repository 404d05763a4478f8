package elnolin.share.service.endpoint;

/**
 * This class only declares String constants and has no methods, so nothing here checks a value.
 * Every field is static final with a literal initializer, which makes it a compile-time constant
 * that javac copies into each class that reads it. After changing a value, recompile every class
 * that uses it, or those classes keep the old string. The class is neither final nor given a
 * private constructor, so it can be instantiated or extended.
 */
public class ApiEndpointConstants {

	/**
	 * Pairs usually share a base name: the KEY value is that name in snake case, and the PATH puts
	 * the same name after a module segment and {version}. For example, "query_detail_url" pairs
	 * with "/module_charge/{version}/query_detail_url". Many pairs in this file break the pattern,
	 * so read both values rather than deriving one from the other.
	 */
	public static final String QUERY_DETAIL_URL_KEY = "query_detail_url";
	/**
	 * {version} is written literally in braces, and nothing in this class replaces it. Any code
	 * that uses the path as it stands receives the braces too.
	 */
	public static final String QUERY_DETAIL_URL_PATH = "/module_charge/{version}/query_detail_url";

	public static final String QUERY_DETAIL_URL_BY_BIZ_ID_KEY = "query_detail_url_by_biz_id";
	public static final String QUERY_DETAIL_URL_BY_BIZ_ID_PATH = "/module_charge/{version}/query_detail_url_by_biz_id";

	/**
	 * Only a naming convention links a KEY to a PATH. This key has no PATH beside it, and
	 * IS_AUTHORIZED_PASS_PATH below has no KEY. The compiler checks neither that a partner exists
	 * nor that the two agree.
	 */
	public static final String ALL_QUERY_ORDER_DETAIL_KEY = "all_query_order_detail";

	public static final String IS_AUTHORIZED_PASS_PATH = "/boss/{version}/is_authorized_pass";

	public static final String GET_KINDS_KEY = "get_kinds";
	public static final String GET_KINDS_PATH = "/koubei_promo/{version}/get_kinds";

	public static final String GET_CHARGE_PLAN_ID_KEY = "get_charge_plan_id";
	public static final String GET_CHARGE_PLAN_ID_PATH = "/grade/{version}/get_charge_plan_id";

	public static final String CREATE_THIRD_PARTY_GOODS_KEY = "create_third_party_goods";
	/**
	 * Unlike the public KEY just above, this PATH and the other fields declared "final protected
	 * static" are visible only inside this package and to subclasses. Code outside the package
	 * that is not a subclass cannot name them. Making one private would stop every reader outside
	 * this class from compiling.
	 */
	final protected static String CREATE_REMOTE_ITEM_PATH = "/takeout/third_party/{version}/create_remote_item";
	public static final String CREATE_MENU_TAKEOUT_PLATFORM_KEY = "create_menu_takeout_platform";
	final protected static String ADD_MENU_BIND_SHOP_PATH = "/takeout/third_party/{version}/add_menu_bind_shop";
	public static final String TAKEOUT_BIND_GOODS_RELATION_KEY = "takeout_bind_goods_relation";
	final protected static String ADD_ITEM_RELATION_PATH = "/takeout/third_party/{version}/add_item_relation";
	public static final String TAKEOUT_CHANGE_BIND_GOODS_KEY = "takeout_change_bind_goods";
	final protected static String UPD_ITEM_RELATION_PATH = "/takeout/third_party/{version}/upd_item_relation";
	/**
	 * Use the value exactly as written. It does not match the constant's name letter for letter,
	 * so code that builds a key from the name would not produce this string.
	 */
	public static final String TAKEOUT_DELETE_GOODS_KEY = "takeout_delete_gpoods";
	final protected static String DEL_ITEM_RELATION_PATH = "/takeout/third_party/{version}/del_item_relation";
	public static final String GET_SELECTABLE_THIRD_PARTY_ITEMS_KEY = "get_selectable_third_party_items";
	final protected static String GET_SELECTABLE_THIRD_PARTY_ITEMS_PATH = "/takeout/third_party/{version}/get_selectable_third_party_items";
	public static final String GET_SELECTABLE_LOCAL_ITEMS_KEY = "get_selectable_local_items";
	final protected static String GET_SELECTABLE_LOCAL_ITEMS_PATH = "/takeout/third_party/{version}/get_selectable_local_items";
	public static final String SYNC_ALL_MENU_TO_TAKEOUT_KEY = "sync_all_menu_to_takeout";
	final protected static String SYNC_ALL_ITEMS_TO_REMOTE_PATH = "/takeout/third_party/{version}/sync_all_items_to_remote";

	public static final String GET_BUY_URL_KEY = "get_buy_url";
	final protected static String GET_BUY_URL_PATH = "/seat/{version}/get_buy_url";
	public static final String GET_RECOMMEND_INFO_KEY = "get_recommend_info";
	/**
	 * The key reads get_recommend_info while the path ends in query_recommend. The two fields sit
	 * next to each other, but nothing here joins them. The path after it, CHANGE_BIND_PATH, has no
	 * KEY of its own.
	 */
	public static final String QUERY_RECOMMEND_PATH = "/module_charge/{version}/query_recommend";
	public static final String CHANGE_BIND_PATH = "/member/{version}/change_bind";

	public static final String GET_BOSS_GRANT_URL_KEY = "get_boss_grant_url";
	/**
	 * The key's wording and the path's last segment differ completely. Treat them as two
	 * independent strings when renaming either one.
	 */
	public static final String GET_KOUBEI_AUTH_URL_PATH = "/boss/{version}/get_koubei_auth_url";

	public static final String CANCEL_THIRDPARTY_LINK_KEY="cancel_thirdparty_link";
	/**
	 * The key and the path spell the last words differently ("thirdparty" against "thirdpart").
	 * Keep each value as it stands; neither can be derived from the other.
	 */
	public static final String CANCEL_THIRDPART_LINK_PATH="/member/{version}/cancel_thirdpart_link";

	public static final String KOUBEI_QUERY_ITEM_CATEGORY_KEY = "koubei_query_item_category";
	public static final String QUERY_MENU_CATEGORY_PATH = "/koubei_item/{version}/query_menu_category";
	public static final String KOUBEI_CHANGE_ITEM_STATUS_KEY = "koubei_change_item_status";
	public static final String CHANGE_ITEM_STATUS_PATH = "/koubei_item/{version}/change_item_status";
	public static final String KOUBEI_SAVE_MENU_RELATION_KEY = "koubei_save_menu_relation";
	public static final String SAVE_MENU_RELATION_PATH = "/koubei_item/{version}/save_menu_relation";
	public static final String UPDATE_KOUBEI_MENU_INFO_KEY = "update_koubei_menu_info";
	public static final String UPDATE_KOUBEI_MENU_INFO_PATH = "/koubei_item/{version}/update_koubei_menu_info";

	public static final String ENTITY_KOUBEI_UPLOAD_KEY = "entity_koubei_upload";
	public static final String ENTITY_KOUBEI_UPLOAD_PATH = "/boss/{version}/entity_koubei_upload";

	public static final String QUERY_KOUBEI_SHOP_INFO_KEY = "query_koubei_shop_info";
	public static final String GET_KOUBEI_SHOP_PATH = "/shop/{version}/get_koubei_shop";

	public static final String OPEN_KOUBEI_SHOP_KEY = "open_koubei_shop";

	public static final String CREATE_KOUBEI_SHOP_PATH = "/shop/{version}/create_koubei_shop";
	public static final String QUERY_BUSINESS_CATEGORY_LIST_KEY = "query_business_category_list";
	public static final String LIST_SHOP_CATEGORY_PATH = "/shop/{version}/list_shop_category";

	public static final String KOUBEI_UPLOAD_KEY_NAME = "koubei_upload_key";
	/**
	 * Holds exactly the same string as ENTITY_KOUBEI_UPLOAD_PATH. The two fields are separate
	 * literals, so editing one leaves the other as it was. Keep them equal wherever both are meant
	 * to name the same route.
	 */
	public static final String ENTITY_KOUBEI_UPLOAD_BOSS_PATH = "/boss/{version}/entity_koubei_upload";


	public static final String GET_LINK_FIRE_SHOP_KEY = "get_link_fire_shop";
	public static final String GET_SHOP_SUMMARY_PATH = "/shop/{version}/get_shop_summary";
	public static final String GET_HAS_AUTHORIZED_KEY = "get_has_authorized";

	//供货-收货
	public static final String SUPPLY_PURCHASE_SUPPLY_WAY_SAVE_KEY = "supply_purchase_supply_way_save";
	public static final String SUPPLY_PURCHASE_SAVE_PURCHASE_GOODS_LIST_KEY = "supply_purchase_save_purchase_goods_list";
	public static final String SUPPLY_PURCHASE_SAVE_PURCHASE_GOODS_KEY = "supply_purchase_save_purchase_goods";
	public static final String SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_KEY = "supply_purchase_save_purchase_info";
	public static final String SUPPLY_PURCHASE_DELETE_PURCHASE_INFO_KEY = "supply_purchase_delete_purchase_info";
	public static final String SUPPLY_PURCHASE_PURCHASE_INFO_RECORDS_KEY = "supply_purchase_purchase_info_records";
	public static final String SUPPLY_STORAGE_IMPORT_FOR_PURCHASE_KEY = "supply_storage_import_for_purchase";
	public static final String SUPPLY_PURCHASE_RECONFIRM_CHECK_INFO_KEY = "supply_purchase_reconfirm_check_info";
	public static final String SUPPLY_PURCHASE_GET_RECORD_LIST_KEY = "supply_purchase_get_record_list";
	public static final String SUPPLY_PURCHASE_GET_SUPPLY_PRICE_LIST_KEY = "supply_purchase_get_supply_price_list";
	public static final String SUPPLY_PURCHASE_EXPORT_SUPPLY_PRICE_CHECK_KEY = "supply_purchase_export_supply_price_check";

	public static final String QUERY_ALL_CONFIGS_KEY = "query_all_configs";
	public static final String QUERY_ALL_CONFIGS_PATH = "/intelligence/{version}/query_all_configs";


	public static final String PICTURE_LIST_KEY = "picture_list";
	public static final String PICTURE_LIST_PATH = "/advertisement/{version}/picture_list";


	public static final String SAVE_PICTURE_KEY = "save_picture";
	/**
	 * This path has no {version} placeholder, and neither do the others written with a literal v1.
	 * Whatever is done to {version} in other paths has no effect here, and the segment stays v1
	 * until this literal is edited.
	 */
	public static final String SAVE_PICTURE_PATH = "/advertisement/v1/save_picture";


	public static final String DELETE_PICTURE_KEY = "delete_picture";
	public static final String DELETE_PICTURE_PATH = "/advertisement/v1/delete_picture";


	public static final String DELETE_CHAIN_PICTURE_KEY="delete_chain_picture";
	/**
	 * Chain advertisement paths put a chain segment before the version:
	 * /advertisement/chain/v1/delete_picture versus /advertisement/v1/delete_picture. Both end in
	 * delete_picture, so choose between them by the CHAIN_ prefix of the constant, not by the last
	 * path segment.
	 */
	public static final String DELETE_CHAIN_PICTURE_PATH="/advertisement/chain/v1/delete_picture";


	public static final String GET_VOICE_SETTING_KEY = "get_voice_setting";
	public static final String GET_VOICE_SETTING_PATH = "/voice_setting/v1/get_voice_setting";


	public static final String UPDATE_VOICE_SETTING_KEY = "update_voice_setting";
	public static final String UPDATE_VOICE_SETTING_PATH = "/voice_setting/v1/update_voice_setting";


	public static final String GET_BROADCAST_SETTING_KEY = "get_broadcast_setting";
	public static final String GET_BROADCAST_SETTING_PATH = "/voice_setting/v1/get_broadcast_setting";


	public static final String UPDATE_BROADCAST_SETTING_KEY = "update_broadcast_setting";
	public static final String UPDATE_BROADCAST_SETTING_PATH = "/voice_setting/v1/update_broadcast_setting";

	public static final String CHAIN_SAVE_PICTURE_KEY = "chain_save_picture";
	public static final String CHAIN_SAVE_PICTURE_PATH = "/advertisement/chain/v1/save_picture";

	public static final String CHAIN_PICTURE_LIST_KEY = "chain_picture_list";
	public static final String CHAIN_PICTURE_LIST_PATH = "/advertisement/chain/v1/picture_list";

	public static final String CHAIN_UPDATE_TEXT_KEY="chain_update_text";
	public static final String CHAIN_UPDATE_TEXT_PATH="/advertisement/chain/v1/update_text";

	public static final String CHAIN_QUERY_TEXT_KEY="chain_query_text";
	public static final String CHAIN_QUERY_TEXT_PATH="/advertisement/chain/v1/query_text";

	public static final String SUPPLY_PURCHASE_GET_OLD_PURCHASE_PRICE_LIST_KEY = "supply_purchase_get_old_purchase_price_list";
	public static final String SUPPLY_GOOD_GET_SELECT_GOODS_LIST_KEY="supply_good_get_select_goods_list";



	//菜品智能标签管理


	public static final String INTELLIGENCE_GET_MENUS_KEY="intelligence_get_menus";
	/**
	 * In this group the key value carries an intelligence_ prefix that the path's last segment
	 * lacks, because the module name appears as the first path segment instead. For example,
	 * "intelligence_get_menus" pairs with "/intelligence/{version}/get_menus". Later keys in the
	 * group drop the prefix, as in "get_empty_labels".
	 */
	public static final String GET_MENUS_PATH="/intelligence/{version}/get_menus";

	public static final String INTELLIGENCE_GET_LABELS_KEY="intelligence_get_labels";
	public static final String GET_LABELS_PATH="/intelligence/{version}/get_labels";

	public static final String GET_EMPTY_LABELS_KEY="get_empty_labels";
	public static final String GET_EMPTY_LABELS_PATH="/intelligence/{version}/get_empty_labels";


	public static final String SAVE_OR_UPDATE_MENU_LABEL_KEY="save_or_update_menu_label";
	public static final String SAVE_OR_UPDATE_MENU_LABEL_PATH="/intelligence/{version}/save_or_update_menu_label";

	public static final String SAVE_PLAN_CONFIG_KEY="save_plan_config";
	public static final String SAVE_PLAN_CONFIG_PATH="/intelligence/{version}/save_plan_config";

	public static final String RESET_PLAN_CONFIG_KEY="reset_plan_config";
	public static final String RESET_PLAN_CONFIG_PATH="/intelligence/{version}/reset_plan_config";


	public static final String RESET_LABEL_CONFIGS_KEY="reset_label_configs";
	public static final String RESET_LABEL_CONFIGS_PATH="/intelligence/{version}/reset_label_configs";

	public static final String SAVE_LABEL_CONFIGS_KEY="save_label_configs";
	public static final String SAVE_LABEL_CONFIGS_PATH="/intelligence/{version}/save_label_configs";

	public static final String GET_LABEL_CONFIGS_KEY="get_label_configs";
	public static final String GET_LABEL_CONFIGS_PATH="/intelligence/{version}/get_label_configs";

	public static final String SAVE_ENTITY_CONFIG_KEY="save_entity_config";
	public static final String SAVE_ENTITY_CONFIG_PATH="/intelligence/{version}/save_entity_config";


	public static final String QUERY_UNLABELED_MENU_COUNT_KEY="query_unlabeled_menu_count";
	public static final String QUERY_UNLABELED_MENU_COUNT_PATH="/intelligence/{version}/query_unlabeled_menu_count";


    public static final String QUERY_APP_UPGRADE_VERSION_KEY = "query_app_upgrade_version";

    //播报
	public static final String CHAIN_VOICE_LIST_PLANS_KEY = "chain_voice_list_plans";
	/**
	 * The chain voice paths from here on use the fixed v1 segment, like the chain advertisement
	 * paths, and carry no {version} placeholder.
	 */
	public static final String CHAIN_VOICE_LIST_PLANS_PATH = "/voice_setting/chain/v1/list_plans";

	public static final String TASK_CHECK_SHOP_LIST_KEY = "task_check_shop_list";
	public static final String TASK_CHECK_SHOP_LIST_PATH = "/chain/{version}/task_check_shop_list";

	public static final String TASK_CHECK_SHOP_MENU_LIST_KEY = "task_check_shop_menu_list";
	public static final String TASK_CHECK_SHOP_MENU_LIST_PATH = "/chain/{version}/task_check_shop_menu_list";

	public static final String GET_PLAN_CONFIG_KEY = "get_plan_config";
	public static final String GET_PLAN_CONFIG_PATH = "/intelligence/{version}/get_plan_config";

	/**
	 * A single common word such as "count" is easy to repeat. Java does not reject two constants
	 * that hold the same string, so search the existing values before adding a key.
	 */
	public static final String COUNT_KEY = "count";
	public static final String GET_MENU_COUNT_KEY = "get_menu_count";

	/**
	 * These values mix upper and lower case, as in "get_Status" and "statistic_Or_Config". Java
	 * string equality is case-sensitive, so "get_status" is a different value. Copy these strings
	 * exactly rather than normalising their case.
	 */
	public static final String GET_STATUS_KEY = "get_Status";
	public static final String STATISTIC_OR_CONFIG_KEY = "statistic_Or_Config";
	public static final String UPDATE_STATUS_KEY = "update_Status";
	public static final String TOTAL_BY_MONTH_KEY = "total_by_month";
	public static final String RECORD_BY_DAY_KEY = "record_by_day";
	public static final String GET_BANKS_KEY = "get_Banks";
	public static final String GET_PROVINCE_KEY = "get_Province";


	public static final String CHAIN_GET_BROADCAST_SETTING_KEY="chain_get_broadcast_setting";
	public static final String CHAIN_GET_BROADCAST_SETTING_PATH="/voice_setting/chain/v1/get_broadcast_setting";

	public static final String CHAIN_UPDATE_BROADCAST_SETTING_KEY="chain_update_broadcast_setting";
	public static final String CHAIN_UPDATE_BROADCAST_SETTING_PATH="/voice_setting/chain/v1/update_broadcast_setting";

	public static final String CHAIN_GET_VOICE_SETTING_KEY="chain_get_voice_setting";
	public static final String CHAIN_GET_VOICE_SETTING_PATH="/voice_setting/chain/v1/get_voice_setting";

	public static final String CHAIN_UPDATE_VOICE_SETTING_KEY="chain_update_voice_setting";
	public static final String CHAIN_UPDATE_VOICE_SETTING_PATH="/voice_setting/chain/v1/update_voice_setting";

	public static final String CHAIN_SCREEN_SAVE_PLAN_KEY="chain_screen_save_plan";
	public static final String CHAIN_SCREEN_SAVE_PLAN_PATH="/advertisement/chain/v1/save_plan";



	public static final String CHAIN_SCREEN_UPDATE_PLAN_KEY="chain_screen_update_plan";
	public static final String CHAIN_SCREEN_UPDATE_PLAN_PATH="/advertisement/chain/v1/update_plan";


	public static final String CHAIN_SCREEN_GET_PLAN_INFO_KEY="chain_screen_get_plan_info";
	public static final String CHAIN_SCREEN_GET_PLAN_INFO_PATH="/advertisement/chain/v1/get_plan_info";


	public static final String CHAIN_ADVERTISEMENT_DELETE_PLAN_INFO_KEY="chain_advertisement_delete_plan_info";
	/**
	 * The key says delete_plan_info while the path ends in delete_plan. The chain voice delete
	 * pair further down splits the same way. Edit each value on its own terms.
	 */
	public static final String CHAIN_ADVERTISEMENT_DELETE_PLAN_PATH="/advertisement/chain/v1/delete_plan";


	public static final String CHAIN_SCREEN_LIST_PLANS_KEY="chain_screen_list_plans";
	public static final String CHAIN_SCREEN_LIST_PLANS_PATH="/advertisement/chain/v1/list_plans";


	public static final String CHAIN_VOICE_SAVE_PLAN_KEY="chain_voice_save_plan";
	public static final String CHAIN_VOICE_SAVE_PLAN_PATH="/voice_setting/chain/v1/save_plan";


	public static final String CHAIN_VOICE_UPDATE_PLAN_KEY="chain_voice_update_plan";
	public static final String CHAIN_VOICE_UPDATE_PLAN_PATH="/voice_setting/chain/v1/update_plan";


	public static final String CHAIN_VOICE_GET_PLAN_INFO_KEY="chain_voice_get_plan_info";
	public static final String CHAIN_VOICE_GET_PLAN_INFO_PATH="/voice_setting/chain/v1/get_plan_info";


	public static final String CHAIN_VOICE_DELETE_PLAN_INFO_KEY="chain_voice_delete_plan_info";
	public static final String CHAIN_VOICE_DELETE_PLAN_PATH="/voice_setting/chain/v1/delete_plan";


	public static final String GET_STOCK_DETAIL_KEY = "get_stock_detail";
	public static final String EXPORT_STOCK_INFO_KEY = "export_stock_info";
	public static final String SUPPLY_STOCK_GET_CHANGE_LOG_LIST_KEY = "supply_stock_get_change_log_list";
	public static final String GET_SYSTEM_DATE_KEY = "get_system_date";
	public static final String CHECK_DATE_KEY = "check_date";
	public static final String GET_TIME_STOCK_CHANGE_LOG_KEY = "get_time_stock_change_log";
	public static final String EXPORT_STOCK_CHANGE_LOG_KEY = "export_stock_change_log";
	public static final String GET_STOCK_CHANGE_LOG_DETAIL_KEY = "get_stock_change_log_detail";
	public static final String GET_STORAGE_LIST_KEY = "get_storage_list";
	public static final String ALLOCATION_SAVE_ALLOCATION_KEY = "allocation_save_allocation";


    /**
     * The value itself ends in "_key", so that suffix is part of the string and must be kept. The
     * same holds for the other supply_instock and supply_refund values that end in "_key".
     */
    public static final String SUPPLY_INSTOCK_GET_STORAGE_DETAIL_LIST_KEY = "supply_instock_get_storage_detail_list_key";

    public static final String SUPPLY_INSTOCK_GET_STORAGE_DETAIL_LIST_EDIT_KEY = "supply_instock_get_storage_detail_list_edit_key";

    public static final String SUPPLY_INSTOCK_EXPORT_KEY = "supply_instock_export_key";


	/**
	 * The same case rule applies here. "get_SubBanks" also has no underscore between the two words
	 * that the constant name separates, so neither spelling can be derived from the other.
	 */
	public static final String GET_CITIES_KEY = "get_Cities";
    public static final String GET_SUB_BANKS_KEY = "get_SubBanks";


	public static final String COUNT_SEND_HISTORY_KEY = "count_send_history";
	public static final String GET_SEND_HISTORY_PAGE_KEY = "get_send_history_page";

	//充值
	public static final String SMS_PRE_RECHARGE_KEY = "sms_pre_recharge";
	public static final String SMS_RECHARGE_CONFIRM_KEY = "sms_recharge_confirm";
	public static final String SUPPLY_STOCK_DELETE_STOCK_ADJUST_KEY = "supply_stock_delete_stock_adjust";
	public static final String SUPPLY_STOCK_SAVE_STOCK_ADJUST_KEY = "supply_stock_save_stock_adjust";
	/**
	 * Unlike the adjust keys around it, this value ends in "_key". Adding or dropping the suffix
	 * produces a different string.
	 */
	public static final String SUPPLY_STOCK_SAVE_STOCK_ADJUST_DETAIL_KEY = "supply_stock_save_stock_adjust_detail_key";
	public static final String SUPPLY_STOCK_GET_ADJUST_DETAIL_LIST_KEY = "supply_stock_get_adjust_detail_list";
	public static final String SUPPLY_STOCK_GET_ADJUST_LIST_KEY    = "supply_stock_get_adjust_list";

	/**
	 * Unlike most keys, this value is the constant's own name in upper case, including the _KEY
	 * suffix. The upper-case SUPPLY_STOCK_* keys further down follow the same form. A lower-case
	 * spelling of any of them is a different string.
	 */
	public static final String SUPPLY_STOCK_ADJUST_EXPORT_KEY = "SUPPLY_STOCK_ADJUST_EXPORT_KEY";

	public static final String SUPPLY_STOCK_GET_STOCK_INFO_LIST_KEY = "supply_stock_get_stock_info_list";


	public static final String BRAND_SHOP_CHANGE_KEY = "brand_shop_change";

	public static final String SAVE_UNIT_KEY = "save_unit";
	public static final String DELETE_UNIT_KEY = "delete_unit";
	public static final String UPDATE_CATEGORY_OF_BATCH_KEY = "update_category_of_batch";
	public static final String GET_SELECT_GOODS_LIST_KEY = "get_select_goods_list";
	public static final String GET_SOLR_GOODS_POPUP_LIST_KEY = "get_solr_goods_popup_list";
	public static final String EXPORT_GOODS_KEY = "export_goods";
	public static final String GET_SOLR_GOODS_LIST_KEY = "get_solr_goods_list";
	public static final String GET_GOODS_UNIT_LIST_KEY = "get_goods_unit_list";
	public static final String GET_SOLR_GOODS_DETAIL_KEY = "get_solr_goods_detail";
	public static final String GET_GOODS_CATEGORY_LIST_KEY = "get_goods_category_list";
	public static final String GET_MENU_GOODS_LIST_KEY = "get_menu_goods_list";
	public static final String GET_MENU_GOODS_DETAIL_KEY = "get_menu_goods_detail";
	public static final String UPDATE_MENU_PROP_KEY = "update_menu_prop";
	public static final String GET_GOODS_LIST_KEY = "get_goods_list";
	public static final String GET_GOODS_DETAIL_KEY = "get_goods_detail";
	public static final String SAVE_GOODS_KEY = "save_goods";
	public static final String DELETE_GOODS_KEY = "delete_goods";
	public static final String SAVE_GOODS_SYNC_SHOP_KEY = "save_goods_sync_shop";
	public static final String GET_CATEGORY_LIST_KEY = "get_category_list";
	public static final String SAVE_GOODS_SYNC_SHOP_BATCH_KEY = "save_goods_sync_shop_batch";
	public static final String GET_CATEGORY_DETAIL_KEY = "get_category_detail";
	public static final String SAVE_CHECK_CATEGORY_KEY = "save_check_category";
	public static final String SAVE_CATEGORY_KEY="save_category";
	public static final String DELETE_CATEGORY_KEY = "delete_category";
	public static final String GET_UNIT_LIST_KEY = "get_unit_list";
	public static final String GET_UNIT_DETAIL_KEY = "get_unit_detail";
	public static final String SUPPLY_INSTOCK_REFUSE_STORAGE_KEY = "supply_instock_refuse_storage_key";
	public static final String SUPPLY_INSTOCK_RECONFIRM_STORAGE_KEY = "supply_instock_reconfirm_storage_key";
	public static final String SUPPLY_INSTOCK_DELETE_STORAGE_KEY = "supply_instock_delete_storage_key";

	public static final String SUPPLY_INSTOCK_MATERIAL_BATCH_SAVE_KEY = "supply_instock_material_batch_save_key";
	public static final String SUPPLY_INSTOCK_MATERIAL_DETAIL_QUERY_KEY = "supply_instock_material_detail_query_key";
	public static final String SUPPLY_INSTOCK_MATERIAL_SAVE_KEY = "supply_instock_material_save_key";
	public static final String SUPPLY_INSTOCK_MATERIAL_DELETE_KEY = "supply_instock_material_delete_key";

	public static final String SUPPLY_INSTOCK_HISTORY_IMPORT_KEY = "supply_instock_history_import_key";

	public static final String SUPPLY_REFUND_GET_REFUND_INFO_KEY = "supply_refund_get_refund_info_key";

	public static final String SUPPLY_STOCK_GET_STOCK_CHECK_KEY = "SUPPLY_STOCK_GET_STOCK_CHECK_KEY";
	public static final String GET_STOCK_CHECK_DETAIL_LIST_KEY = "get_stock_check_detail_list";

	public static final String SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_KEY = "SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_KEY";

	public static final String SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_KEY = "SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_KEY";

	public static final String ADD_OR_UPDATE_MENU_GOODS_KEY = "add_or_update_menu_goods";
	public static final String DELETE_MENU_GOODS_KEY = "delete_menu_goods";

	public static final String GET_REFUND_LIST_KEY="get_refund_list";
	public static final String GET_REFUND_DETAIL_KEY="get_refund_detail";
	public static final String GET_REFUND_GOODS_DETAIL_KEY="get_refund_goods_detail";
	public static final String SAVE_REFUND_KEY="save_refund";
	public static final String SAVE_REFUND_DETAIL_KEY="save_refund_detail";
	public static final String IMPORT_REFUND_INFO_KEY="import_refund_info";
	public static final String GET_REFUND_RECORD_LIST_KEY="get_refund_record_list";
	public static final String EXPORT_REFUND_KEY="export_refund";
	public static final String GET_REFUND_INFO_BY_NO_KEY="get_refund_info_by_no";

	public static final String SUPPLY_INSTOCK_DETAIL_GET_STORAGE_RECORD_LIST_KEY = "supply_instock_detail_get_storage_record_list_key";
	public static final String SUPPLY_INSTOCK_SAVE_STORAGE_KEY = "supply_instock_save_storage_key";

	public static final String BRAND_SWITCH_SHOP_KEY = "brand_switch_shop";

	//供应商
	public static final String EXPORT_SUPPLIER_GOODS_KEY = "export_supplier_goods";
	public static final String EXPORT_SUPPLIER_GOODS_PATH = "/supplier/{version}/export_supplier_goods";

	public static final String SYSTEM_CONFIG_GET_SYSTEM_CONFIG_LIST_KEY = "system_config_get_system_config_list";
	public static final String GET_SYSTEM_CONFIG_LIST_PATH = "/system_config/{version}/get_system_config_list";

	public static final String SYSTEM_CONFIG_GET_BASE_PAGE_COUNT_KEY = "system_config_get_base_page_count";
	public static final String GET_BASE_PAGE_COUNT_PATH = "/system_config/{version}/get_base_page_count";

	public static final String SYSTEM_CONFIG_UPDATE_SYSTEM_CONFIG_KEY = "system_config_update_system_config";
	public static final String UPDATE_SYSTEM_CONFIG_PATH = "/system_config/{version}/update_system_config";

	/**
	 * Supplier keys usually repeat the module as a prefix, and the path uses it as its first
	 * segment. For example, "supplier_get_supplier_detail" pairs with
	 * "/supplier/{version}/get_supplier_detail". Some keys in the group, such as
	 * "get_supplier_goods" and "export_supplier", have no prefix, so check the neighbouring value
	 * before adding a new pair.
	 */
	public static final String SUPPLIER_GET_SUPPLIER_TYPE_LIST_KEY = "supplier_get_supplier_type_list";
	public static final String GET_SUPPLIER_TYPE_LIST_PATH = "/supplier/{version}/get_supplier_type_list";

	public static final String SUPPLIER_SAVE_SUPPLIER_TYPE_KEY = "supplier_save_supplier_type";
	public static final String SAVE_SUPPLIER_TYPE_PATH = "/supplier/{version}/save_supplier_type";

	public static final String SUPPLIER_DELETE_SUPPLIER_TYPE_KEY = "supplier_delete_supplier_type";
	public static final String DELETE_SUPPLIER_TYPE_PATH = "/supplier/{version}/delete_supplier_type";

	public static final String SUPPLIER_GET_SUPPLIER_DETAIL_KEY = "supplier_get_supplier_detail";
	public static final String GET_SUPPLIER_DETAIL_PATH = "/supplier/{version}/get_supplier_detail";

	public static final String GET_SUPPLIER_GOODS_KEY = "get_supplier_goods";
	public static final String GET_SUPPLIER_GOODS_PATH = "/supplier/{version}/get_supplier_goods";

	public static final String SUPPLIER_SAVE_SUPPLIER_GOODS_KEY = "supplier_save_supplier_goods";
	public static final String SAVE_SUPPLIER_GOODS_PATH = "/supplier/{version}/save_supplier_goods";

	public static final String SUPPLIER_DELETE_SUPPLIER_GOODS_KEY = "supplier_delete_supplier_goods";
	public static final String DELETE_SUPPLIER_GOODS_PATH = "/supplier/{version}/delete_supplier_goods";

	public static final String SUPPLIER_SAVE_SUPPLIER_KEY = "supplier_save_supplier";
	public static final String SAVE_SUPPLIER_PATH = "/supplier/{version}/save_supplier";

	public static final String SUPPLIER_ADD_SUPPLIER_SHOP_KEY = "supplier_add_supplier_shop";
	public static final String ADD_SUPPLIER_SHOP_PATH = "/supplier/{version}/add_supplier_shop";

	public static final String SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_KEY = "SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_KEY";
	public static final String SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_KEY = "SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_KEY";
	public static final String SUPPLY_STOCK_ADJUST_DETAIL_INFO_KEY = "SUPPLY_STOCK_ADJUST_DETAIL_INFO_KEY";
	public static final String SUPPLY_STOCK_CHECK_DETAIL_INFO_KEY = "SUPPLY_STOCK_CHECK_DETAIL_INFO_KEY";

	public static final String GET_STOCK_ADJUST_RECORD_LIST_KEY = "get_stock_adjust_record_list";

	public static final String SUPPLY_STOCK_CHECK_DO_CHECK_KEY = "SUPPLY_STOCK_CHECK_DO_CHECK_KEY";

	public static final String SUPPLY_STOCK_CHECK_EXPORT_KEY = "SUPPLY_STOCK_CHECK_EXPORT_KEY";

	public static final String SUPPLY_STOCK_CHECK_IMPORT_KEY = "SUPPLY_STOCK_CHECK_IMPORT_KEY";

	public static final String GET_STOCK_CHECK_RECORD_LIST_KEY = "get_stock_check_record_list";

	public static final String ALLOCATION_GET_ALLOCATE_RECORD_LIST_KEY = "allocation_get_allocate_record_list";
	/**
	 * The allocation pairs follow the same prefix pattern. "allocation_get_allocate_record_list"
	 * pairs with "/allocation/{version}/get_allocate_record_list".
	 */
	public static final String GET_ALLOCATE_RECORD_LIST_PATH = "/allocation/{version}/get_allocate_record_list";

	public static final String ALLOCATION_EXPORT_ALLOCATION_KEY = "allocation_export_allocation";
	public static final String EXPORT_ALLOCATION_PATH = "/allocation/{version}/export_allocation";

	public static final String SUPPLIER_GET_SUPPLIER_LIST_KEY = "supplier_get_supplier_list";
	public static final String GET_SUPPLIER_LIST_PATH = "/supplier/{version}/get_supplier_list";

	public static final String EXPORT_SUPPLIER_KEY = "export_supplier";
	public static final String EXPORT_SUPPLIER_PATH = "/supplier/{version}/export_supplier";

	public static final String TRANSFER_GET_TRANSFER_DETAIL_KEY = "transfer_get_transfer_detail";

	public static final String ALLOCATION_GET_ALLOCATION_GOODS_DETAIL_KEY = "allocation_get_allocation_goods_detail";

	public static final String ALLOCATION_DELETE_ALLOCATION_GOODS_DETAIL_KEY = "allocation_delete_allocation_goods_detail";

	public static final String ALLOCATION_SAVE_ALLOCATION_GOODS_DETAILS_KEY = "allocation_save_allocation_goods_details";

	public static final String GET_REASON_LIST_KEY = "get_reason_list";

	public static final String ADD_REASON_KEY = "add_reason";

	public static final String DEL_REASON_KEY = "del_reason";

	public static final String GET_COST_PRICE_LIST_KEY = "get_cost_price_list";

	public static final String EXPORT_COST_PRICE_KEY = "export_cost_price";

	public static final String SUPPLIER_DELETE_SUPPLIER_KEY="supplier_delete_supplier";
	public static final String DELETE_SUPPLIER_PATH="/supplier/{version}/delete_supplier";

	public static final String ALLOCATION_GET_ALLOCATION_LIST_KEY = "allocation_get_allocation_list";
	public static final String GET_ALLOCATION_LIST_PATH = "/allocation/{version}/get_allocation_list";

	public static final String ALLOCATION_GET_ALLOCATION_DETAIL_KEY = "allocation_get_allocation_detail";
	public static final String GET_ALLOCATION_DETAIL_PATH = "/allocation/{version}/get_allocation_detail";

	public static final String TRANSFER_GET_TRANSFER_LIST_KEY = "transfer_get_transfer_list";

	public static final String TRANSFER_GET_TRANSFER_DETAIL_LIST_KEY = "transfer_get_transfer_detail_list";

	public static final String GET_TRANSFER_DETAIL_LIST_EDIT_KEY = "get_transfer_detail_list_edit";
	public static final String GET_TRANSFER_DETAIL_LIST_EDIT_PATH = "/transfer/{version}/get_transfer_detail_list_edit";

	public static final String REFRESH_TRANSFER_DETAIL_LIST_KEY = "refresh_transfer_detail_list";
	public static final String REFRESH_TRANSFER_DETAIL_LIST_PATH = "/transfer/{version}/refresh_transfer_detail_list";

	public static final String SWITCH_SHOP_KEY = "switch_shop";

	public static final String IMPORT_PROCESS_KEY = "import_process";
	public static final String IMPORT_BATCH_PROCESS_KEY = "import_batch_process";
	public static final String UPDATE_OUT_PROCESS_KEY = "update_out_process";
	public static final String UPDATE_IN_PROCESS_KEY = "update_in_process";
	public static final String UPDATE_RECONFIRM_PROCESS_KEY = "update_reconfirm_process";
	public static final String GET_PROCESS_RECORD_LIST_KEY = "get_process_record_list";
	public static final String EXPORT_PROCESS_KEY = "export_process";
	public static final String ADD_PROCESS_GOODS_KEY="add_process_goods";
	public static final String SAVE_PROCESS_GOODS_KEY="save_process_goods";


	public static final String GET_GROUP_TRANSFER_LIST_KEY = "get_group_transfer_list";
	public static final String ADD_GROUP_TRANSFER_KEY = "add_group_transfer";
	public static final String EXPORT_GROUP_TRANSFER_KEY = "export_group_transfer";
	public static final String GET_GROUP_TRANSFER_DETAIL_KEY = "get_group_transfer_detail";

	public static final String SAVE_COST_PRICE_GOODS_KEY = "save_cost_price_goods";
	public static final String CHECK_CAN_EXPORT_KEY = "check_can_export";
	public static final String GET_COST_PRICE_DETAIL_KEY="get_cost_price_detail";
	public static final String DELETE_COST_PRICE_KEY="delete_cost_price";
	public static final String GET_OLD_COST_PRICE_LIST_KEY="get_old_cost_price_list";
	public static final String SAVE_COST_PRICE_KEY="save_cost_price";

	public static final String SHARE_PURCHASE_INFO_KEY="share_purchase_info";
	public static final String GET_PROCESS_LIST_KEY="get_process_list";
	public static final String GET_PROCESS_KEY="get_process";
	public static final String GET_PROCESS_DETAIL_KEY="get_process_detail";
	public static final String ADD_PROCESS_KEY="add_process";
	public static final String DELETE_PROCESS_KEY="delete_process";
	public static final String UPDATE_PROCESS_KEY="update_process";

	public static final String GROUP_PURCHASE_CHECK_GOODS_IS_DEL_KEY = "group_purchase_check_goods_is_del";
	public static final String CHECK_TRANSFER_LIST_LEGAL_KEY = "check_transfer_list_legal";
	public static final String GET_GROUP_PURCHASE_DETAIL_KEY="get_group_purchase_detail";
	public static final String GET_GROUP_GOODS_LIST_KEY="get_group_goods_list";
	public static final String SAVE_GROUP_PURCHASE_DETAILS_KEY="save_group_purchase_details";
	public static final String DELETE_GROUP_PURCHASE_KEY="delete_group_purchase";
	public static final String SAVE_GROUP_PURCHASE_KEY="save_group_purchase";
	public static final String GET_GROUP_PURCHASE_GOODS_DETAIL_KEY="get_group_purchase_goods_detail";
	public static final String GROUP_PURCHASE_GET_GROUP_RECORD_LIST_KEY = "group_purchase_get_group_record_list";
	public static final String ADD_GROUP_PURCHASE_KEY="add_group_purchase";
	public static final String GROUP_PURCHASE_UPDATE_CONFIRM_GROUP_KEY = "group_purchase_update_confirm_group";

	public static final String GET_CONF_KEY = "get_conf";
	public static final String FIN_SHOP_LIST_KEY = "fin_shop_list";

	public static final String DELETE_GROUP_TRANSFER_KEY="delete_group_transfer";
	public static final String SAVE_GROUP_TRANSFER_KEY="save_group_transfer";
	public static final String GET_GROUP_RECORD_LIST_KEY="get_group_record_list";
	public static final String GET_REF_TRANSFER_LIST_KEY="get_ref_transfer_list";
	public static final String GET_GROUP_TRANSFER_GOODS_LIST_KEY="get_group_transfer_goods_list";
	public static final String GET_GROUP_GOODS_DETAIL_KEY="get_group_goods_detail";
	public static final String UPDATE_CONFIRM_GROUP_KEY="update_confirm_group";
	public static final String GROUP_TRANSFER_SAVE_GROUP_DETAILS_KEY="group_transfer_save_group_details";
	public static final String GROUP_TRANSFER_SAVE_GROUP_DETAIL_KEY="group_transfer_save_group_detail";

	public static final String GET_GROUP_PURCHASE_LIST_KEY="get_group_purchase_list";
	public static final String GROUP_PURCHASE_EXPORT_GROUP_PURCHASE_KEY="group_purchase_export_group_purchase";

	public static final String GET_PURCHASE_LIST_KEY="get_purchase_list";
	public static final String GET_REF_PURCHASE_LIST_KEY="get_ref_purchase_list";
	public static final String START_WORK_KEY="start_work";

	//财务一体化
	public static final String GET_VOUCHER_RECORD_KEY="get_voucher_record";
	public static final String GET_TAX_MODE_KEY="get_tax_mode";
	public static final String GET_SUBJECT_TYPE_LIST_KEY="get_subject_type_list";
	public static final String GET_SUBJECT_CONF_INFO_KEY="get_subject_conf_info";
	public static final String SAVE_SUBJECT_CONF_KEY="save_subject_conf";
	public static final String GET_AUDIT_LIST_KEY="get_audit_list";
	public static final String GET_BILL_TYPE_KEY="get_bill_type";
	public static final String GET_AUDIT_INFO_KEY="get_audit_info";
	public static final String GET_AUDIT_DETAIL_LIST_KEY="get_audit_detail_list";
	public static final String SAVE_AUDIT_DETAIL_LIST_KEY="save_audit_detail_list";
	public static final String PASS_AUDIT_KEY="pass_audit";
	public static final String REVERSE_AUDIT_KEY="reverse_audit";
	public static final String GET_RECORD_KEY="get_record";
	public static final String SAVE_UNIFIED_SHOP_KEY="save_unified_shop";
	public static final String GET_STATUS_AND_TAX_MODE_KEY ="get_status_and_tax_mode";
	public static final String SAVE_CONF_KEY ="save_conf";
	public static final String UPDATE_CONF_KEY="update_conf";
	public static final String CHANGE_STATUS_KEY="change_status";
	public static final String SAVE_SHOP_CONF_KEY="save_shop_conf";
	public static final String GET_VOUCHER_LIST_KEY="get_voucher_list";
	public static final String GET_VOUCHER_INFO_KEY="get_voucher_info";
	public static final String UPLOAD_VOUCHER_SINGLE_KEY="upload_voucher_single";
	public static final String UPLOAD_VOUCHER_BATCH_KEY="upload_voucher_batch";
	public static final String REVOKE_VOUCHER_KEY="revoke_voucher";
	public static final String RED_VOUCHER_KEY="red_voucher";
	public static final String ADD_VOUCHER_KEY="add_voucher";

	public static final String GET_PRINTER_DETAIL_KEY="get_printer_detail";
	public static final String ENABLE_PRINTER_KEY="enable_printer";
	public static final String ENABLE_PRINTER_UPDATE_ALIAS_KEY="enable_printer_update_alias";
	public static final String DISABLE_PRINTER_KEY="disable_printer";
	public static final String PRINTER_TEST_KEY="printer_test";
	public static final String MODIFY_ALIAS_KEY="modify_alias";
	public static final String PRINT_PURCHASE_KEY="print_purchase";
	public static final String PRINT_SHOP_PURCHASE_KEY = "print_shop_purchase";

	public static final String PRINT_STORAGE_KEY = "print_storage";
	public static final String PRINT_TRANSFER_KEY = "print_transfer";
	public static final String PRINT_REFUND_KEY = "print_refund";
	public static final String PRINT_PROCESS_KEY = "print_process";
	public static final String PRINT_ALLOCATION_KEY = "print_allocation";

	public static final String CHECK_PAPER_SUPPLIER_GOODS_KEY = "check_paper_supplier_goods";
	public static final String CHECK_HAS_ERROR_UNIT_KEY = "check_has_error_unit";
	public static final String GET_PURCHASE_CONFIRM_GOODS_LIST_KEY = "get_purchase_confirm_goods_list";
	public static final String GET_STORAGE_CONFIRM_GOODS_LIST_KEY = "get_storage_confirm_goods_list";
	public static final String GET_TRANSFER_CONFIRM_GOODS_LIST_KEY = "get_transfer_confirm_goods_list";
	public static final String CHECK_TRANSFER_GOODS_KEY="check_transfer_goods";

	/**
	 * This is a one-word value like "count". The duplicate check above applies before reusing it
	 * or adding a similar short key.
	 */
	public static final String BIND_KEY="bind";

}
