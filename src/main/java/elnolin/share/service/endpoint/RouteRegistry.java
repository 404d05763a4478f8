/*
 * Registers route entries by string key. RouteRegistry overrides the init hooks of ApiKeyRegistry,
 * and each hook is a flat run of register(type, key, path) calls. initExtendedServiceNames also
 * calls registerServiceMethod(key, name), which attaches a fully qualified interface-and-method
 * string to keys that initServiceNames has already given a path. Paths are either constants from
 * ApiEndpointConstants, PromotionEndpoints and ActivityEndpoints, or inline strings. Many inline
 * strings carry a literal {version} segment, while others write v1 into the text. No hook calls
 * another or reads shared state, so nothing here sets their run order. initOptionalServiceNames
 * and initCustomServiceNames register nothing.
 */
package elnolin.share.service.endpoint;

/**
 * Declares no fields and no helpers of its own, so every entry it contributes appears literally in
 * the hook bodies below. TYPE_ONE, TYPE_EIGHT, register and registerServiceMethod are used
 * unqualified, which means they come from ApiKeyRegistry. The choice between the two type
 * constants is made entry by entry, not once per section, so each new call has to pick its
 * constant deliberately.
 */
public class RouteRegistry extends ApiKeyRegistry {


    /**
     * Runs a long, straight sequence of register calls with no branching, loops, return value or
     * reads of any field. Banner and line comments only group the calls for reading and have no
     * effect at runtime. Most keys are inline literals. A few keys are constants whose text is not
     * written here: FLOW_REPORT_KEY, FLOW_REPORT_EXTRA_KEY, the SUBSCRIBE_PUSH keys,
     * CUSTOMER_QUERY_KEY and EMPLOYEE_ROLE_KEY. A new entry is one more call with a fresh key
     * string. A string already used below would simply be passed to register a second time.
     */
    @Override
    protected void initServiceNames() {
        // The first entries come before any section banner. Each pairs a literal key with a path
        // constant from ApiEndpointConstants, so the actual path text for these keys can only be
        // read from that class.
        register(TYPE_ONE, "query_app_upgrade_version", ApiEndpointConstants.QUERY_APP_UPGRADE_VERSION_PATH);
        register(TYPE_ONE, "get_shop_business_data", ApiEndpointConstants.GET_SHOP_BUSINESS_DATA_PATH);

        /************************************** 基础 Start *****************************/
        register(TYPE_ONE, "query_black_list", ApiEndpointConstants.QUERY_BLACK_LIST_PATH);
        // Sits beside the query_black_list entry above under the same banner. Each key has its own
        // constant path, so editing one path leaves the other alone. Every entry from the top of
        // the method down to this section's end uses TYPE_ONE.
        register(TYPE_ONE, "update_black_list_status", ApiEndpointConstants.UPDATE_BLACK_LIST_STATUS_PATH);

        /************************************** 切换店铺 Start *****************************/
        register(TYPE_ONE, "brand_shop_change", ApiEndpointConstants.BRAND_SHOP_CHANGE_PATH);
        // brand_shop_change just above, brand_switch_shop here and switch_shop below are three
        // separate strings with three separate constants. Renaming or repointing one of them
        // leaves the others untouched.
        register(TYPE_ONE, "brand_switch_shop", ApiEndpointConstants.BRAND_SWITCH_SHOP_PATH);
        register(TYPE_ONE, "switch_shop", ApiEndpointConstants.SWITCH_SHOP_PATH);
        // start_work closes the banner section. The run after it has no banner of its own, which
        // again shows that the section comments carry no meaning for what gets registered.
        register(TYPE_ONE, "start_work", ApiEndpointConstants.START_WORK_PATH);


        // The key is the bare word count. Keys are ordinary strings passed as written, so a later
        // call with exactly this word would register it a second time. Longer keys such as
        // get_menu_count on the next line are different strings.
        register(TYPE_ONE, "count", ApiEndpointConstants.COUNT_PATH);
        register(TYPE_ONE, "get_menu_count", ApiEndpointConstants.GET_MENU_COUNT_PATH);
        // This key and several near it (statistic_Or_Config, update_Status, get_Banks,
        // get_Province, get_Cities, get_SubBanks) mix capital letters into otherwise lower-case
        // names. Java string equality is case-sensitive, so each spelling has to be kept exactly,
        // capitals included, wherever the key is used.
        register(TYPE_ONE, "get_Status", ApiEndpointConstants.GET_STATUS_PATH);
        register(TYPE_ONE, "statistic_Or_Config", ApiEndpointConstants.STATISTIC_OR_CONFIG_PATH);
        register(TYPE_ONE, "update_Status", ApiEndpointConstants.UPDATE_STATUS_PATH);
        register(TYPE_ONE, "total_by_month", ApiEndpointConstants.TOTAL_BY_MONTH_PATH);
        register(TYPE_ONE, "record_by_day", ApiEndpointConstants.RECORD_BY_DAY_PATH);
        register(TYPE_ONE, "get_Banks", ApiEndpointConstants.GET_BANKS_PATH);
        // get_Province and get_Cities differ only in case from get_province and get_cities, which
        // are registered much later with inline /pay/area/{version}/ paths. As Java strings these
        // are four distinct keys with different paths. Lower-casing either key here would turn it
        // into a second registration of one of the later keys.
        register(TYPE_ONE, "get_Province", ApiEndpointConstants.GET_PROVINCE_PATH);
        register(TYPE_ONE, "get_Cities", ApiEndpointConstants.GET_CITIES_PATH);
        register(TYPE_ONE, "get_SubBanks", ApiEndpointConstants.GET_SUB_BANKS_PATH);
        // From here through query_customer_info, every entry uses TYPE_ONE and a constant path.
        // Each constant name is its key in upper case with _PATH added; for example,
        // get_send_history_page maps to GET_SEND_HISTORY_PAGE_PATH.
        register(TYPE_ONE, "get_send_history_page", ApiEndpointConstants.GET_SEND_HISTORY_PAGE_PATH);
        register(TYPE_ONE, "sms_pre_recharge", ApiEndpointConstants.SMS_PRE_RECHARGE_PATH);
        register(TYPE_ONE, "sms_recharge_confirm", ApiEndpointConstants.SMS_RECHARGE_CONFIRM_PATH);
        register(TYPE_ONE, "batch_send_sms", ApiEndpointConstants.BATCH_SEND_SMS_PATH);
        register(TYPE_ONE, "query_sms_template", ApiEndpointConstants.QUERY_SMS_TEMPLATE_PATH);
        register(TYPE_ONE, "accurate_template_list", ApiEndpointConstants.ACCURATE_TEMPLATE_LIST_PATH);
        register(TYPE_ONE, "query_customer_info", ApiEndpointConstants.QUERY_CUSTOMER_INFO_PATH);

        /************************************** 会员 Start *****************************/
        register(TYPE_EIGHT, "del_card", ApiEndpointConstants.DEL_CARD_PATH);
        // The type constant changes from entry to entry within this section. del_card above is
        // TYPE_EIGHT, the three task keys here are TYPE_ONE, and get_gift a few entries below is
        // TYPE_EIGHT again. The constant therefore has to be chosen per key rather than copied
        // from the neighbouring call.
        register(TYPE_ONE, "get_task", ApiEndpointConstants.GET_TASK_PATH);
        register(TYPE_ONE, "save_task", ApiEndpointConstants.SAVE_TASK_PATH);
        register(TYPE_ONE, "clear_task", ApiEndpointConstants.CLEAR_TASK_PATH);
        register(TYPE_ONE, "get_config", ApiEndpointConstants.GET_CONFIG_PATH);
        register(TYPE_ONE, "cashier_version", ApiEndpointConstants.CASHIER_VERSION_PATH);
        // get_gift is one of eight TYPE_EIGHT entries between the member banners. The other seven
        // are del_card, reset_card_password, degree_send, degree_change, apply_shop_for_degree,
        // restore_card and cancel_charge_card. All the remaining entries in that span use
        // TYPE_ONE.
        register(TYPE_EIGHT, "get_gift", ApiEndpointConstants.GET_GIFT_PATH);
        register(TYPE_ONE, "charge_card", ApiEndpointConstants.CHARGE_CARD_PATH);
        register(TYPE_ONE, "get_sms_num", ApiEndpointConstants.GET_SMS_NUM_PATH);
        register(TYPE_EIGHT, "reset_card_password", ApiEndpointConstants.RESET_CARD_PASSWORD_PATH);
        register(TYPE_ONE, "charge_notify_sms", ApiEndpointConstants.CHARGE_NOTIFY_SMS_PATH); // 会员卡短信
        register(TYPE_ONE, "get_sms_receiver", ApiEndpointConstants.GET_SMS_RECEIVER_PATH); // 会员卡短信
        register(TYPE_ONE, "get_member_info_statistics_by_day", ApiEndpointConstants.GET_MEMBER_INFO_STATISTICS_BY_DAY_PATH);
        register(TYPE_ONE, "get_member_statistics_by_date", ApiEndpointConstants.GET_MEMBER_STATISTICS_BY_DATE_PATH); // 累计会员 日明细
        register(TYPE_ONE, "get_member_statistics_month", ApiEndpointConstants.GET_MEMBER_STATISTICS_MONTH_PATH); // 累计会员 按月统计
        register(TYPE_ONE, "get_member_info", ApiEndpointConstants.GET_MEMBER_INFO_PATH);
        // degree_send is TYPE_EIGHT, while get_degree_flow and query_give_degree_flowlist_for_page
        // just below are TYPE_ONE. Keys that share a name prefix can still carry different type
        // constants.
        register(TYPE_EIGHT, "degree_send", ApiEndpointConstants.DEGREE_SEND_PATH);
        register(TYPE_ONE, "get_degree_flow", ApiEndpointConstants.GET_DEGREE_FLOW_PATH);
        register(TYPE_ONE, "query_give_degree_flowlist_for_page", ApiEndpointConstants.QUERY_GIVE_DEGREE_FLOWLIST_FOR_PAGE_PATH);
        register(TYPE_EIGHT, "degree_change", ApiEndpointConstants.DEGREE_CHANGE_PATH);
        register(TYPE_ONE, "get_degree_statistics_daily", ApiEndpointConstants.GET_DEGREE_STATISTICS_DAILY_PATH);
        register(TYPE_EIGHT, "apply_shop_for_degree", ApiEndpointConstants.APPLY_SHOP_FOR_DEGREE_PATH);
        register(TYPE_ONE, "query_apply_shop", ApiEndpointConstants.QUERY_APPLY_SHOP_PATH);
        register(TYPE_ONE, "get_member_order_record_by_member", ApiEndpointConstants.GET_MEMBER_ORDER_RECORD_BY_MEMBER_PATH);
        register(TYPE_ONE, "query_customer_card", ApiEndpointConstants.QUERY_CUSTOMER_CARD_PATH);
        register(TYPE_EIGHT, "restore_card", ApiEndpointConstants.RESTORE_CARD_PATH); // 会员卡恢复接口
        register(TYPE_ONE, "king_card_list", ApiEndpointConstants.KING_CARD_LIST_PATH);
        register(TYPE_ONE, "kind_card_detail", ApiEndpointConstants.KIND_CARD_DETAIL_PATH);
        register(TYPE_ONE, "kind_card_save", ApiEndpointConstants.KIND_CARD_SAVE_PATH);
        register(TYPE_ONE, "king_card_update", ApiEndpointConstants.KING_CARD_UPDATE_PATH);
        register(TYPE_ONE, "get_money_flow", ApiEndpointConstants.GET_MONEY_FLOW_PATH);
        // cancel_charge_card is TYPE_EIGHT, while charge_card earlier in the same section is
        // TYPE_ONE. The type follows the individual key, not the family of names it belongs to.
        register(TYPE_EIGHT, "cancel_charge_card", ApiEndpointConstants.CANCEL_CHARGE_CARD_PATH);
        register(TYPE_ONE, "get_member_summary_stat", ApiEndpointConstants.GET_MEMBER_SUMMARY_STAT_PATH);

        /************************************** 会员 End *****************************/

        /************************************** 基础接口 Start *****************************/
        register(TYPE_ONE, "batch_get_entity_config", ApiEndpointConstants.BATCH_GET_ENTITY_CONFIG_PATH);
        // The basic-interface section holds four TYPE_ONE entries, all with constant paths:
        // batch_get_entity_config above, batch_set_entity_config here, and the short-URL and
        // QR-code keys below, which already carry inline notes.
        register(TYPE_ONE, "batch_set_entity_config", ApiEndpointConstants.BATCH_SET_ENTITY_CONFIG_PATH);
        register(TYPE_ONE, "get_short_url", ApiEndpointConstants.GET_SHORT_URL_PATH); // 获取短连接服务
        register(TYPE_ONE, "batch_send_qrcode", ApiEndpointConstants.BATCH_SEND_QRCODE_PATH); // 批量发送二维码
        /************************************** 基础接口 End *****************************/


        /************************************** Promotion Handler Start *****************************/
        register(TYPE_ONE, "list_coupon_promotion", ApiEndpointConstants.LIST_COUPON_PROMOTION_PATH); // 获取代金券列表
        // The three coupon-promotion keys in this section use ApiEndpointConstants paths.
        // Separately, the key integral_gift_promotion in initExtendedServiceNames points at an
        // inline /promotion/{version}/list_coupon_promotion path, with its own key and TYPE_EIGHT.
        register(TYPE_ONE, "save_coupon_promotion", ApiEndpointConstants.SAVE_COUPON_PROMOTION_PATH); // 保存代金券
        register(TYPE_ONE, "delete_coupon_promotion", ApiEndpointConstants.DELETE_COUPON_PROMOTION_PATH); // 删除代金券
        /************************************** Promotion Handler End *****************************/

        register(TYPE_ONE, "get_share_url", "/promotion/v1/get_share_url");
        // promotion_share_click and promotion_share_succ are two keys for the identical path
        // /privilege/v1/get_share_entity_info. Both keys reach the same path, so moving that path
        // means editing both calls together.
        register(TYPE_ONE, "promotion_share_click", "/privilege/v1/get_share_entity_info");
        register(TYPE_ONE, "promotion_share_succ", "/privilege/v1/get_share_entity_info");

        // The entries return to constant paths. This short run mixes the sales-promotion list and
        // save keys with publish_hongbao, update_customer and save_card. Only the last of these,
        // save_card, uses TYPE_EIGHT.
        register(TYPE_ONE, "list_sales_promotion", ApiEndpointConstants.LIST_SALES_PROMOTION_PATH);
        register(TYPE_ONE, "save_sales_promotion", ApiEndpointConstants.SAVE_SALES_PROMOTION_PATH);
        register(TYPE_ONE, "publish_hongbao", ApiEndpointConstants.PUBLISH_HONGBAO_PATH);
        register(TYPE_ONE, "update_customer", ApiEndpointConstants.UPDATE_CUSTOMER_PATH); // 修改用户
        register(TYPE_EIGHT, "save_card", ApiEndpointConstants.SAVE_CARD_PATH);  // 开会员卡

        /************************************** 基础设置 Start *****************************/
        register(TYPE_ONE, "upload_print", ApiEndpointConstants.UPLOAD_PRINT_PATH);
        // Print entries cover upload, update and delete-by-id, each with its own constant. The
        // keys that fetch print data, get_print_list and get_print_by_id, are registered much
        // further down rather than in this section.
        register(TYPE_ONE, "update_print", ApiEndpointConstants.UPDATE_PRINT_PATH);
        register(TYPE_ONE, "delete_print_by_id", ApiEndpointConstants.DELETE_PRINT_BY_ID_PATH);

        /************************************** 基础设置 End *****************************/


        register(TYPE_ONE, "query_customer_list", ApiEndpointConstants.QUERY_CUSTOMER_LIST_PATH);
        // query_customer_register_id_by_card_id and query_customer_base_info have camel-case
        // counterparts, queryCustomerRegisterIdByCardId and queryCustomerBaseInfo, registered
        // later against separate constants ending in _ALT_PATH. The two spellings are distinct
        // keys with distinct constants.
        register(TYPE_ONE, "query_customer_register_id_by_card_id", ApiEndpointConstants.QUERY_CUSTOMER_REGISTER_ID_BY_CARD_ID_PATH);
        register(TYPE_ONE, "query_customer_base_info", ApiEndpointConstants.QUERY_CUSTOMER_BASE_INFO_PATH);


        // active_code keeps an inline path with the {version} segment. The same key later receives
        // a method string through registerServiceMethod in initExtendedServiceNames, so it carries
        // both a path and a service-method name.
        register(TYPE_ONE, "active_code", "/activation/{version}/active_code"); // 激活店铺
        register(TYPE_ONE, "list_discount_template", ApiEndpointConstants.LIST_DISCOUNT_TEMPLATE_PATH); // 打折模板列表
        register(TYPE_ONE, "save_discount_template", ApiEndpointConstants.SAVE_DISCOUNT_TEMPLATE_PATH); // 保存打折模板
        register(TYPE_ONE, "delete_discount_template", ApiEndpointConstants.DELETE_DISCOUNT_TEMPLATE_PATH); // 删除打折模板
        register(TYPE_ONE, "get_alipay_payment", ApiEndpointConstants.GET_ALIPAY_PAYMENT_PATH);
        register(TYPE_ONE, "update_alipay_payment", ApiEndpointConstants.UPDATE_ALIPAY_PAYMENT_PATH);
        // query_discount_template is written inline, although the list, save and delete
        // discount-template keys just above use constants. Its path can be read here; theirs
        // cannot.
        register(TYPE_ONE, "query_discount_template", "/promotion/{version}/query_discount_template");

        /************************************** 发布接口 Start *****************************/
        register(TYPE_ONE, "/get_publish_plates", "/menu_publish/{version}/get_publish_plates");
        // The publish key just above begins with a slash, /get_publish_plates. Keys are passed
        // unchanged, so that slash is part of the key, and the same words without it form a
        // different string. The keys from here to the end of the section have no slash, and their
        // paths all sit under /menu_publish/{version}/.
        register(TYPE_ONE, "get_publish_info", "/menu_publish/{version}/get_publish_info");
        register(TYPE_ONE, "cancel_publish", "/menu_publish/{version}/cancel_publish");
        register(TYPE_ONE, "test_publish", "/menu_publish/{version}/test_publish");
        register(TYPE_ONE, "lish_publish_history", "/menu_publish/{version}/list_publish_history");
        register(TYPE_ONE, "publish_to_shop", "/menu_publish/{version}/publish_to_shop");
        register(TYPE_ONE, "retry_publish_to_shop", "/menu_publish/{version}/retry_publish_to_shop");
        /************************************** 发布接口 End *****************************/

        /************************************** 菜品单位 Start *****************************/
        register(TYPE_ONE, "query_unit", "/menu/{version}/query_unit");
        // In the unit group, the keys add_unit and edit_unit point to paths ending save_unit and
        // update_unit. Key words and path words need not match, so neither can be worked out from
        // the other.
        register(TYPE_ONE, "remove_unit", "/menu/{version}/remove_unit");
        register(TYPE_ONE, "add_unit", "/menu/{version}/save_unit");
        register(TYPE_ONE, "edit_unit", "/menu/{version}/update_unit");
        /************************************** 菜品单位 End *****************************/

        /************************************** 叫号语音 Start *****************************/
        register(TYPE_ONE, "upload_voice_file", ApiEndpointConstants.UPLOAD_VOICE_FILE_PATH);
        // The shop and chain voice-file keys use four separate constants. A chain_ prefix on the
        // key is matched by a CHAIN_ prefix on the constant name, so each chain entry is
        // independent of its shop twin.
        register(TYPE_ONE, "reset_voice_file", ApiEndpointConstants.RESET_VOICE_FILE_PATH);
        register(TYPE_ONE, "chain_upload_voice_file", ApiEndpointConstants.CHAIN_UPLOAD_VOICE_FILE_PATH);
        register(TYPE_ONE, "chain_reset_voice_file", ApiEndpointConstants.CHAIN_RESET_VOICE_FILE_PATH);
        /************************************** 叫号语线 End *****************************/

        register(TYPE_ONE, ApiEndpointConstants.FLOW_REPORT_KEY, ApiEndpointConstants.FLOW_REPORT_PATH);
        // As in the flow-report entry just above, both the key and the path are constants here.
        // Neither string is visible in this class, so searches for the key text have to start from
        // ApiEndpointConstants.
        register(TYPE_ONE, ApiEndpointConstants.FLOW_REPORT_EXTRA_KEY, ApiEndpointConstants.FLOW_REPORT_EXTRA_PATH);

        /***************************************** 服务提醒 Start *****************************************/
        register(TYPE_ONE, "query_msg_push_setting", "/wx_official_account/{version}/query_msg_push_setting");
        /***************************************** 服务提醒 End *****************************************/
        
        /** 扩展付款方式明细选项 **/
        register(TYPE_ONE, "sort_kind_pay_detail_option", "/kind_pay_detail_option/{version}/sort_kind_pay_detail_option");

        // The list, update and find-print shop-template entries share the
        // /shop_template/{version}/ prefix. The only other keys on that prefix are the three
        // template-function entries registered much further down.
        register(TYPE_ONE, "list_all_shop_template", "/shop_template/{version}/list_all_shop_template");
        
        register(TYPE_ONE, "update_shop_template", "/shop_template/{version}/update_shop_template");
        
        register(TYPE_ONE, "find_print_template", "/shop_template/{version}/find_print_template");
        
        // save_print_para goes to /config_set/. That prefix is shared with config_set_save_key and
        // with config_param_list, the ticket-print get and save keys, delete_ip and
        // list_default_4_syms below.
        register(TYPE_ONE, "save_print_para", "/config_set/{version}/save_print_para");
        
         //上传图片
        register(TYPE_ONE, "update_shop_logo", "/shop_info/{version}/update_shop_logo");
        
        
        //字典管理
        register(TYPE_ONE, "list_dic_item", "/dic_item/{version}/list_dic_item");
        // The dictionary-item list, sort and save keys share /dic_item/{version}/. The matching
        // remove entry is registered far below under the longer key dic_item_remove_dic_item_key.
        register(TYPE_ONE, "sort_dic_item", "/dic_item/{version}/sort_dic_item");
        register(TYPE_ONE, "save_dic_item", "/dic_item/{version}/save_dic_item");
        
        //尾零抹零、0元点单
        register(TYPE_ONE, "list_tail_deal", "/tail_deal/{version}/list_tail_deal");
        // zero_deal_list_zero_deal_key and list_zero_deal, registered a little further down, both
        // map to /zero_deal/{version}/list_zero_deal. They are two names for one path.
        register(TYPE_ONE, "zero_deal_list_zero_deal_key", "/zero_deal/{version}/list_zero_deal");
        // config_set_save_key points at the bare /config_set/{version}/save path, which differs
        // from the longer save_ticket_print_setting path on the same prefix.
        register(TYPE_ONE, "config_set_save_key", "/config_set/{version}/save");
        register(TYPE_ONE, "save_tail_deal", "/tail_deal/{version}/save_tail_deal");
        register(TYPE_ONE, "remove_tail_deal", "/tail_deal/{version}/remove_tail_deal");


        //优惠方案
        register(TYPE_ONE, "sort_discount_plan", "/discount_plan/{version}/sort_discount_plan");
        // The discount-plan keys map word for word onto /discount_plan/{version}/ paths. The list
        // counterpart, discount_plan_list_discount_plan_key, uses a constant path and is
        // registered much later.
        register(TYPE_ONE, "edit_discount_plan", "/discount_plan/{version}/edit_discount_plan");
        register(TYPE_ONE, "save_discount_plan", "/discount_plan/{version}/save_discount_plan");
        register(TYPE_ONE, "update_discount_plan", "/discount_plan/{version}/update_discount_plan");
        register(TYPE_ONE, "remove_discount_plan", "/discount_plan/{version}/remove_discount_plan");
        // list_special_reason sits in the discount-plan group but goes to
        // /special_reason/{version}/, so grouping here does not follow the path prefix.
        register(TYPE_ONE, "list_special_reason", "/special_reason/{version}/list_special_reason");


        //点单配置
        register(TYPE_ONE, "print_list", "/print_paras/{version}/list");
        // This path repeats the one given to zero_deal_list_zero_deal_key above. Changing one call
        // and not the other would leave the two keys pointing to different paths.
        register(TYPE_ONE, "list_zero_deal", "/zero_deal/{version}/list_zero_deal");
        register(TYPE_ONE, "config_param_list", "/config_set/{version}/list");
        register(TYPE_ONE, "get_ticket_print_setting", "/config_set/{version}/get_ticket_print_setting");
        register(TYPE_ONE, "save_ticket_print_setting", "/config_set/{version}/save_ticket_print_setting");
        register(TYPE_ONE, "delete_ip", "/config_set/{version}/delete_ip");
        register(TYPE_ONE, "list_default_4_syms", "/config_set/{version}/list_default_4_syms");
        
        
        
        //actionPath  special_tag 菜品标签
        register(TYPE_ONE, "list_img", "/kind_card/{version}/list_img");
        // The list_img entry just above belongs to the special-tag group but maps to
        // /kind_card/{version}/list_img. The update, save and delete keys from here all go to
        // /special_tag/{version}/.
        register(TYPE_ONE, "update_special_tag", "/special_tag/{version}/update_special_tag");
        register(TYPE_ONE, "save_special_tag", "/special_tag/{version}/save_special_tag");
        register(TYPE_ONE, "del_special_tag", "/special_tag/{version}/del_special_tag");

        //actionPath  wx_official_account  //微信公众号
        
        register(TYPE_ONE, "query_authorized_official_accounts", "/wx_official_account/{version}/query_authorized_official_account");
        // image_upload uses /boss/{version}/image_upload, while upload_image_file, registered
        // later, uses /boss/v1/image_upload. The two paths differ only in that middle segment.
        register(TYPE_ONE, "image_upload", "/boss/{version}/image_upload");
        register(TYPE_ONE, "delete_official_accounts_qrcode", "/wx_official_account/{version}/delete_official_accounts_qrcode");
        register(TYPE_ONE, "save_official_accounts_qrcode", "/wx_official_account/{version}/save_official_accounts_qrcode");
        // This key, /query_official_accounts_qrcode, begins with a slash, unlike the delete and
        // save keys beside it. The slash is part of the string, so the key must be written with
        // it.
        register(TYPE_ONE, "/query_official_accounts_qrcode", "/wx_official_account/{version}/query_official_accounts_qrcode");
        register(TYPE_ONE, "function_collection", "/homepage/{version}/function_collection");
        register(TYPE_ONE, "query_wx_authorized_shops", "/wx_official_account/{version}/query_wx_authorized_shops");
        register(TYPE_ONE, "reload_official_accounts_qrcode", "/wx_official_account/{version}/reload_official_accounts_qrcode");
        // The config_query and config_save paths contain a segment with a capital C. Path text is
        // passed exactly as written, so the capital stays in both strings.
        register(TYPE_ONE, "config_query", "/wx_subscribe_Config/{version}/config_query");
        register(TYPE_ONE, "config_save", "/wx_subscribe_Config/{version}/config_save");
        
        // update_msg_push_setting pairs with query_msg_push_setting, which is registered near the
        // top under the service-reminder banner. Both sit on the same
        // /wx_official_account/{version}/ prefix.
        register(TYPE_ONE, "update_msg_push_setting", "/wx_official_account/{version}/update_msg_push_setting");
        
        register(TYPE_ONE, "query_wx_account_info", "/wx_official_account/{version}/query_wx_account_info");
        register(TYPE_ONE, "wxpay_traders", "/wx_official_account/{version}/wxpay_traders");
        register(TYPE_ONE, "to_authorized_qr_code_url", "/wx_official_account/{version}/to_authorized_qr_code_url");
        register(TYPE_ONE, "update_wx_authorized_shops", "/wx_official_account/{version}/update_wx_authorized_shops");
        register(TYPE_ONE, "apply_wx_refund", "/wx_official_account/{version}/apply_wx_refund");
        register(TYPE_ONE, "refund_accept_invitation", "/wx_official_account/{version}/refund_accept_invitation");
        
        //关键词回复
        register(TYPE_ONE, "query_keywords_rule_list", "/wx_official_account/{version}/query_keywords_rule_list");
        // The keyword-rule query, save and delete keys match their last path segments one to one
        // under the shared official-account prefix.
        register(TYPE_ONE, "save_keywords_rule", "/wx_official_account/{version}/save_keywords_rule");
        register(TYPE_ONE, "delete_keywords_rule", "/wx_official_account/{version}/delete_keywords_rule");


        //点餐，菜单
        register(TYPE_ONE, "get_menus", "/multiple_menu/{version}/get_menus");
        // Most /multiple_menu/ paths in this group have a /chain_menu/ twin with the same last
        // segment, under a key that adds chain either in front (chain_get_menu) or in the middle
        // (get_chain_menus). For example, get_menu maps to /multiple_menu/{version}/get_menu and
        // chain_get_menu maps to /chain_menu/{version}/get_menu.
        register(TYPE_ONE, "get_chain_menus", "/chain_menu/{version}/get_menus");
        register(TYPE_ONE, "get_menu", "/multiple_menu/{version}/get_menu");
        register(TYPE_ONE, "chain_get_menu", "/chain_menu/{version}/get_menu");
        register(TYPE_ONE, "chain_add_menu", "/chain_menu/{version}/add_menu");
        register(TYPE_ONE, "chain_update_menu", "/chain_menu/{version}/update_menu");
        register(TYPE_ONE, "chain_del_menu", "/chain_menu/{version}/del_menu");
        register(TYPE_ONE, "get_selectable_menus", "/multiple_menu/{version}/get_selectable_menus");
        register(TYPE_ONE, "chain_get_selectable_menus", "/chain_menu/{version}/get_selectable_menus");
        register(TYPE_ONE, "get_takeout_types", "/multiple_menu/{version}/get_takeout_types");
        register(TYPE_ONE, "add_item_menus", "/multiple_menu/{version}/add_item_menus");
        register(TYPE_ONE, "add_chain_item_menus", "/chain_menu/{version}/add_item_menus");
        register(TYPE_ONE, "add_menu", "/multiple_menu/{version}/add_menu");
        register(TYPE_ONE, "update_menu", "/multiple_menu/{version}/update_menu");
        register(TYPE_ONE, "get_menu_items", "/multiple_menu/{version}/get_menu_items");
        register(TYPE_ONE, "get_chain_menu_items", "/chain_menu/{version}/get_menu_items");
        // /get_selectable_items and /chain_get_selectable_items keep a leading slash in the key,
        // unlike the other menu keys around them. The slash is part of each string.
        register(TYPE_ONE, "/get_selectable_items", "/multiple_menu/{version}/get_selectable_items");
        register(TYPE_ONE, "/chain_get_selectable_items", "/chain_menu/{version}/get_selectable_items");
        register(TYPE_ONE, "add_menu_items", "/multiple_menu/{version}/add_menu_items");
        register(TYPE_ONE, "add_chain_menu_items", "/chain_menu/{version}/add_menu_items");
        register(TYPE_ONE, "get_menu_item", "/multiple_menu/{version}/get_menu_item");
        register(TYPE_ONE, "get_chain_menu_item", "/chain_menu/{version}/get_menu_item");
        register(TYPE_ONE, "update_menu_item", "/multiple_menu/{version}/update_menu_item");
        register(TYPE_ONE, "update_chian_menu_item", "/chain_menu/{version}/update_menu_item");
        register(TYPE_ONE, "del_menu_item", "/multiple_menu/{version}/del_menu_item");
        register(TYPE_ONE, "del_chain_menu_item", "/chain_menu/{version}/del_menu_item");
        register(TYPE_ONE, "del_menu_items", "/multiple_menu/{version}/del_menu_items");
        register(TYPE_ONE, "del_chain_menu_items", "/chain_menu/{version}/del_menu_items");
        // update_menu_status and get_takeout_types have no /chain_menu/ counterpart in this group.
        // del_menu's twin is chain_del_menu, registered earlier.
        register(TYPE_ONE, "update_menu_status", "/multiple_menu/{version}/update_menu_status");
        register(TYPE_ONE, "del_menu", "/multiple_menu/{version}/del_menu");
        


        /**微信小程序**/
        register(TYPE_ONE, "get_state", "/mini_program/{version}/get_state");
        // The mini-program keys here map one to one onto /mini_program/{version}/ paths with
        // matching last segments. A later group on the same prefix writes v1 into its paths
        // instead.
        register(TYPE_ONE, "bind_invite_code", "/mini_program/{version}/bind_invite_code");
        register(TYPE_ONE, "save_program_setting", "/mini_program/{version}/save_program_setting");
        register(TYPE_ONE, "get_program_setting", "/mini_program/{version}/get_program_setting");
        register(TYPE_ONE, "re_submit", "/mini_program/{version}/re_submit");
        register(TYPE_ONE, "get_shops", "/mini_program/{version}/get_shops");
        register(TYPE_ONE, "get_wechat_store_synchronize_record_list", "/mini_program/{version}/get_wechat_store_synchronize_record_list");
        register(TYPE_ONE, "save_wechat_store_synchronize_record", "/mini_program/{version}/save_wechat_store_synchronize_record");
        register(TYPE_ONE, "get_mini_program_qr_code_url", "/mini_program/{version}/get_mini_program_qr_code_url");
        register(TYPE_ONE,"get_wechat_auth_url","/mini_program/{version}/get_wechat_auth_url");
        
        //取消自助点单与排队机绑定
        register(TYPE_ONE,"cancel_shop_bind","/shop_bind/v1/cancel_shop_bind");
        // The shop_bind paths write v1 into the text, so none of the three entries here carries
        // the {version} segment.
        register(TYPE_ONE,"is_cancel_shop_bind","/shop_bind/v1/is_cancel_shop_bind");
        register(TYPE_ONE,"cancel_queue_bind","/shop_bind/v1/cancel_queue_bind");


        // The fee-plan paths write v1 and sit under /setting/fee_plan/. Key words differ from path
        // words: get_fee_areas maps to get_areas, remove_addition_fee to remove, and
        // save_addition_fee to save.
        register(TYPE_ONE,"get_fee_plans", "/setting/fee_plan/v1/get_fee_plans");
        register(TYPE_ONE,"get_fee_areas", "/setting/fee_plan/v1/get_areas");
        register(TYPE_ONE,"remove_addition_fee", "/setting/fee_plan/v1/remove");
        
        register(TYPE_ONE,"save_addition_fee", "/setting/fee_plan/v1/save");
        register(TYPE_ONE,"update_addition_fee", "/setting/fee_plan/v1/update");
        
        
        // get_brand_by_id maps to get_brand. These organization paths write v1, while invite_shop
        // and query_manage_shop_list later use the same /shop/organization/ prefix with {version}.
        register(TYPE_ONE,"get_brand_by_id", "/shop/organization/v1/get_brand");
        register(TYPE_ONE,"update_brand", "/shop/organization/v1/update_brand");
        register(TYPE_ONE,"save_plate", "/shop/organization/v1/save_plate");
        register(TYPE_ONE,"update_plate", "/shop/organization/v1/update_plate");
        register(TYPE_ONE,"remove_plate", "/shop/organization/v1/remove_plate");
        // The takeout entries mix versions. get_take_out_urls and unbind_take_out_qrcode write v1,
        // while bind_take_out_qrcode uses {version}.
        register(TYPE_ONE, "get_take_out_urls", "/takeout/v1/get_take_out_urls");
        register(TYPE_ONE, "unbind_take_out_qrcode", "/takeout/v1/unbind_take_out_qrcode");
        register(TYPE_ONE,"bind_take_out_qrcode","/takeout/{version}/bind_take_out_qrcode");
        register(TYPE_ONE,"turnover_compare","/shop/statistics/{version}/turnover_compare");
        register(TYPE_ONE,"search_function","/homepage/{version}/search_function");
        register(TYPE_ONE,"list_function_search","/homepage/{version}/list_function_search");
        register(TYPE_ONE,"get_composite_biz_info","/homepage/{version}/get_composite_biz_info");
        register(TYPE_ONE,"get_permission_info","/homepage/{version}/get_permission_info");
        // intelligence_get_menus and intelligence_get_labels carry an intelligence_ prefix. That
        // prefix keeps them apart from the bare get_menus key already registered to
        // /multiple_menu/ above. The other /intelligence/ keys in this run are unprefixed and
        // match their path segments.
        register(TYPE_ONE, "intelligence_get_menus", "/intelligence/{version}/get_menus");
        register(TYPE_ONE, "intelligence_get_labels", "/intelligence/{version}/get_labels");
        register(TYPE_ONE, "get_empty_labels", "/intelligence/{version}/get_empty_labels");
        register(TYPE_ONE, "save_or_update_menu_label", "/intelligence/{version}/save_or_update_menu_label");
        register(TYPE_ONE, "save_plan_config", "/intelligence/{version}/save_plan_config");
        register(TYPE_ONE, "save_label_configs", "/intelligence/{version}/save_label_configs");
        register(TYPE_ONE, "save_entity_config", "/intelligence/{version}/save_entity_config");
        register(TYPE_ONE, "query_all_configs", "/intelligence/{version}/query_all_configs");
        register(TYPE_ONE, "get_plan_config", "/intelligence/{version}/get_plan_config");
        register(TYPE_ONE, "get_label_configs", "/intelligence/{version}/get_label_configs");
        register(TYPE_ONE, "reset_plan_config", "/intelligence/{version}/reset_plan_config");
        register(TYPE_ONE, "reset_label_configs", "/intelligence/{version}/reset_label_configs");
        register(TYPE_ONE, "query_unlabeled_menu_count", "/intelligence/{version}/query_unlabeled_menu_count");

        
        // The get and add kind-menu print-setting keys are the only entries in this class on the
        // /cash/{version}/ prefix.
        register(TYPE_ONE, "get_kind_menu_print_settings", "/cash/{version}/get_kind_menu_print_settings");
        register(TYPE_ONE, "add_kind_menu_print_settings", "/cash/{version}/add_kind_menu_print_settings");
        
        
        //图片轮播
        register(TYPE_ONE, "picture_list", "/advertisement/{version}/picture_list");//获取图片列表
        // The picture paths mix versions. picture_list just above uses {version}, save_picture and
        // delete_picture write v1, and delete_chain_picture goes to /advertisement/chain/v1/.
        register(TYPE_ONE, "save_picture", "/advertisement/v1/save_picture");
        register(TYPE_ONE, "delete_picture", "/advertisement/v1/delete_picture");
        register(TYPE_ONE, "delete_chain_picture", "/advertisement/chain/v1/delete_picture");
        // The voice and broadcast setting keys write v1 under /voice_setting/. Their chain
        // variants follow the next comment line, under /voice_setting/chain/v1/.
        register(TYPE_ONE, "get_voice_setting", "/voice_setting/v1/get_voice_setting");
        register(TYPE_ONE, "update_voice_setting", "/voice_setting/v1/update_voice_setting");
        register(TYPE_ONE, "get_broadcast_setting", "/voice_setting/v1/get_broadcast_setting");
        register(TYPE_ONE, "update_broadcast_setting", "/voice_setting/v1/update_broadcast_setting");
        
        //for 连锁
        register(TYPE_ONE, "chain_save_picture", "/advertisement/chain/v1/save_picture");//添加图片
        // The chain screen and voice entries write v1 under /advertisement/chain/ and
        // /voice_setting/chain/. Each key starts with chain_ and otherwise repeats its last path
        // segment.
        register(TYPE_ONE, "chain_picture_list", "/advertisement/chain/v1/picture_list");//获取图片列表
        register(TYPE_ONE, "chain_update_text", "/advertisement/chain/v1/update_text");//保存滚动文字配置
        register(TYPE_ONE, "chain_query_text", "/advertisement/chain/v1/query_text");//获取滚动文字配置
        register(TYPE_ONE, "chain_get_broadcast_setting", "/voice_setting/chain/v1/get_broadcast_setting");//获取桌位重播次数
        register(TYPE_ONE, "chain_update_broadcast_setting", "/voice_setting/chain/v1/update_broadcast_setting");//更新桌位重播次数
        register(TYPE_ONE, "chain_get_voice_setting", "/voice_setting/chain/v1/get_voice_setting");//获取语音读号配置
        register(TYPE_ONE, "chain_update_voice_setting", "/voice_setting/chain/v1/update_voice_setting");//更新语音读号配置
        
        
        // The screen-plan keys cover save, update, get info, delete and list. The delete key
        // starts chain_advertisement_ where the other four start chain_screen_, and its path ends
        // delete_plan.
        register(TYPE_ONE, "chain_screen_save_plan", "/advertisement/chain/v1/save_plan");//方案管理保存方案
        register(TYPE_ONE, "chain_screen_update_plan", "/advertisement/chain/v1/update_plan");//方案管理更新方案信息
        register(TYPE_ONE, "chain_screen_get_plan_info", "/advertisement/chain/v1/get_plan_info");//方案查询方案信息
        register(TYPE_ONE, "chain_advertisement_delete_plan_info", "/advertisement/chain/v1/delete_plan");//方案管理删除方案信息
        register(TYPE_ONE, "chain_screen_list_plans", "/advertisement/chain/v1/list_plans");//方案管理查询方案
        
        //语音方案管理 begin
        register(TYPE_ONE, "chain_voice_save_plan", "/voice_setting/chain/v1/save_plan");//方案管理保存方案
        // All the voice-plan keys start chain_voice_, the delete key included. They point under
        // /voice_setting/chain/v1/ with the same last segments as the screen plans above:
        // save_plan, update_plan, delete_plan, get_plan_info and list_plans.
        register(TYPE_ONE, "chain_voice_update_plan", "/voice_setting/chain/v1/update_plan");//方案管理更新方案信息
        register(TYPE_ONE, "chain_voice_delete_plan_info", "/voice_setting/chain/v1/delete_plan");//方案管理删除方案信息
        register(TYPE_ONE, "chain_voice_get_plan_info", "/voice_setting/chain/v1/get_plan_info");//方案查询方案信息
        register(TYPE_ONE, "chain_voice_list_plans", "/voice_setting/chain/v1/list_plans");//方案管理查询方案
        
        //语音方案管理 end
        
        register(TYPE_ONE, "task_check_shop_list", "/chain/{version}/task_check_shop_list");
        register(TYPE_ONE, "task_check_shop_menu_list", "/chain/{version}/task_check_shop_menu_list");
        
        //分类音频上传
        register(TYPE_ONE, "audio_upload", ApiEndpointConstants.AUDIO_UPLOAD_PATH);
        
        //时段管理
        register(TYPE_ONE, "list_time_arrange", ApiEndpointConstants.LIST_TIME_ARRANGE_PATH);
        // The time-arrange remove and save keys use constant paths, like list_time_arrange just
        // above.
        register(TYPE_ONE, "remove_time_arrange", ApiEndpointConstants.REMOVE_TIME_ARRANGE_PATH);
        register(TYPE_ONE, "save_time_arrange", ApiEndpointConstants.SAVE_TIME_ARRANGE_PATH);
        
        //分类设置
        register(TYPE_ONE, "list", ApiEndpointConstants.LIST_PATH);
        // The key save, like list just above, is a bare word with a constant path. Any later call
        // using either word as its key would register it a second time.
        register(TYPE_ONE, "save", ApiEndpointConstants.SAVE_PATH);
        register(TYPE_ONE, "get_view", ApiEndpointConstants.GET_VIEW_PATH);
        register(TYPE_ONE, "get_all_menus", ApiEndpointConstants.GET_ALL_MENUS_PATH);
        register(TYPE_ONE, "save_menus", ApiEndpointConstants.SAVE_MENUS_PATH);
        register(TYPE_ONE, "delete_menu", ApiEndpointConstants.DELETE_MENU_PATH);
        register(TYPE_ONE, "modify_switch", ApiEndpointConstants.MODIFY_SWITCH_PATH);
        
        
        //流水报表
        register(TYPE_ONE, "list_month_days", ApiEndpointConstants.LIST_MONTH_DAYS_PATH);
        register(TYPE_ONE, "get_kindpay_images", ApiEndpointConstants.GET_KINDPAY_IMAGES_PATH);
        
        
        //挂账报表
        register(TYPE_ONE, "list_pay_statistics", ApiEndpointConstants.LIST_PAY_STATISTICS_PATH);
        register(TYPE_ONE, "list_pay_history", ApiEndpointConstants.LIST_PAY_HISTORY_PATH);
        
        //营业汇总
        register(TYPE_ONE, "get_order_detail", "/shop/statistics/{version}/get_order_detail");
       
        //发券参数设置
        register(TYPE_ONE,"get_shop_conf_by_entity_id", ApiEndpointConstants.GET_SHOP_CONF_BY_ENTITY_ID_PATH);
        // set_auto_send_and_coupon has a batch variant, set_auto_send_and_coupon_batch, registered
        // later with its own constant path.
        register(TYPE_ONE,"set_auto_send_and_coupon", ApiEndpointConstants.SET_AUTO_SEND_AND_COUPON_PATH);
        
        //为你推荐添加店铺主页的接口
        register(TYPE_ONE,"query_force_menu_list", "/menu/{version}/query_force_menu_list");
        // The force-menu keys (query list, query all list, save and remove) map onto
        // /menu/{version}/ paths with identical last segments.
        register(TYPE_ONE,"query_force_menu_all_list", "/menu/{version}/query_force_menu_all_list");
        register(TYPE_ONE,"save_force_menu", "/menu/{version}/save_force_menu");
        register(TYPE_ONE,"remove_force_menu", "/menu/{version}/remove_force_menu");
        
        // active_status maps to /activation/{version}/entity_status. The /activation/ prefix also
        // serves active_code, operation_mode, check_mobile and query_licence_code_by_member_id.
        register(TYPE_ONE,"active_status", "/activation/{version}/entity_status");
        
        //外卖申请
        register(TYPE_ONE,"get_shop_audit_info", "/shop/{version}/get_shop_audit_info");
        register(TYPE_ONE,"add_shop_audit", "/shop/{version}/add_shop_audit");
        register(TYPE_ONE,"get_shop_audit_status", "/shop/{version}/get_shop_audit_status");

        
        //扫码点餐座位扫码二维码接口
        register(TYPE_ONE,"get_seat_binding_qrcodes", "/qrcode/{version}/get_seat_binding_qrcodes");
        // deactive_qrcode and reactive_qrcode map to paths ending deactive_seat_qrcode and
        // reactive_seat_qrcode, so the seat word appears only in the path. The bind and unbind
        // keys below match their paths exactly.
        register(TYPE_ONE,"get_shop_binding_qrcodes", "/qrcode/{version}/get_shop_binding_qrcodes");
        register(TYPE_ONE,"deactive_qrcode", "/qrcode/{version}/deactive_seat_qrcode");
        register(TYPE_ONE,"reactive_qrcode", "/qrcode/{version}/reactive_seat_qrcode");
        register(TYPE_ONE,"unbind_seat_qrcode", "/qrcode/{version}/unbind_seat_qrcode");
        register(TYPE_ONE,"bind_seat_qrcode", "/qrcode/{version}/bind_seat_qrcode");
        register(TYPE_ONE,"bind_shop_qrcode", "/qrcode/{version}/bind_shop_qrcode");
        register(TYPE_ONE,"unbind_shop_qrcode", "/qrcode/{version}/unbind_shop_qrcode");
        
        // list_area_seat sits among the qrcode entries but goes to /seat/{version}/, the prefix
        // used by the area and seat management group further down.
        register(TYPE_ONE,"list_area_seat", "/seat/{version}/list_area_seat");
        
        //微信点餐二维码
        register(TYPE_ONE,"get_wechat_qrcode", "/qrcode/{version}/get_wechat_qrcode");
        // The four entries from the one just above to check_wechat_binding go to
        // /qrcode/{version}/. The fifth, send_wechat_qrcode, goes to /seat/{version}/.
        register(TYPE_ONE,"reactive_wechat_seat_qrcode", "/qrcode/{version}/reactive_wechat_seat_qrcode");
        register(TYPE_ONE,"deactive_wechat_seat_qrcode", "/qrcode/{version}/deactive_wechat_seat_qrcode");
        register(TYPE_ONE,"check_wechat_binding", "/qrcode/{version}/check_wechat_binding");
        register(TYPE_ONE,"send_wechat_qrcode", "/seat/{version}/send_wechat_qrcode");
        
        
        //区域 位置管理
        register(TYPE_ONE,"list_area", "/seat/{version}/list_area");
        // The area and seat management keys share /seat/{version}/ and match their last path
        // segments one to one. The run ends with batch_remove_seat.
        register(TYPE_ONE,"add_area", "/seat/{version}/add_area");
        register(TYPE_ONE,"update_area", "/seat/{version}/update_area");
        register(TYPE_ONE,"remove_area", "/seat/{version}/remove_area");
        register(TYPE_ONE,"sort_area", "/seat/{version}/sort_area");
        register(TYPE_ONE,"remove_seat", "/seat/{version}/remove_seat");
        register(TYPE_ONE,"add_seat", "/seat/{version}/add_seat");
        register(TYPE_ONE,"update_seat", "/seat/{version}/update_seat");
        register(TYPE_ONE,"sort_seat", "/seat/{version}/sort_seat");
        register(TYPE_ONE,"batch_remove_seat", "/seat/{version}/batch_remove_seat");
        
        // 二维码邮件
        register(TYPE_ONE,"mail_send_qrcode", "/seat/{version}/mail_send_qrcode");
        
     // 微信公众号
        
        register(TYPE_ONE,"composite_info", "/wx_official_account/{version}/composite_info");
        // In this official-account run, every key matches its last path segment except
        // wx_save_refund_detail, which maps to save_refund_detail. Every path except
        // send_links_to_email uses {version}.
        register(TYPE_ONE,"wxpay_status","/wx_official_account/{version}/wxpay_status");
        register(TYPE_ONE,"save_wxpay_trader_info","/wx_official_account/{version}/save_wxpay_trader_info");
        register(TYPE_ONE,"mark_urgent","/wx_official_account/{version}/mark_urgent");
        register(TYPE_ONE,"query_refund_detail","/wx_official_account/{version}/query_refund_detail");
        register(TYPE_ONE,"wx_save_refund_detail","/wx_official_account/{version}/save_refund_detail");
        register(TYPE_ONE,"query_auto_focus_detail","/wx_official_account/{version}/query_auto_focus_detail");
        // This path is the same one registered earlier under query_authorized_official_accounts.
        // Both keys lead to it.
        register(TYPE_ONE,"query_authorized_official_account","/wx_official_account/{version}/query_authorized_official_account");
        register(TYPE_ONE,"save_auto_focus_detail","/wx_official_account/{version}/save_auto_focus_detail");
        register(TYPE_ONE,"get_wx_account_menu_info","/wx_official_account/{version}/get_wx_account_menu_info");
        register(TYPE_ONE,"send_links","/wx_official_account/{version}/send_links");
        // send_links_to_email writes v1 into its path, while send_links just above uses {version}
        // on the same prefix.
        register(TYPE_ONE,"send_links_to_email","/wx_official_account/v1/send_links_to_email");
        register(TYPE_ONE,"get_wx_account_menu_url","/wx_official_account/{version}/get_wx_account_menu_url");
        register(TYPE_ONE,"init_wx_account_menu","/wx_official_account/{version}/init_wx_account_menu");
        register(TYPE_ONE,"save_wx_account_menu","/wx_official_account/{version}/save_wx_account_menu");
        register(TYPE_ONE,"wx_account_bind_shops","/wx_official_account/{version}/wx_account_bind_shops");
        register(TYPE_ONE,"get_menu_options","/wx_official_account/{version}/get_menu_options");
        register(TYPE_ONE,"wxpay_trader_save_shops","/wx_official_account/{version}/wxpay_trader_save_shops");
        register(TYPE_ONE,"query_wxpay_trader_shops","/wx_official_account/{version}/query_wxpay_trader_shops");
        register(TYPE_ONE,"query_url_detail","/wx_official_account/{version}/query_url_detail");
        register(TYPE_ONE,"query_menu_url_detail","/wx_official_account/{version}/query_menu_url_detail");
        register(TYPE_ONE,"get_notification_object_options","/wx_official_account/{version}/get_notification_object_options");
        register(TYPE_ONE,"save_notification","/wx_official_account/{version}/save_notification");
        register(TYPE_ONE,"query_fans_analyze_info","/wx_official_account/{version}/query_fans_analyze_info");
        register(TYPE_ONE,"send_fans_report_mail","/wx_official_account/{version}/send_fans_report_mail");
        
        // The card and coupon sync entries form two parallel sets of six. Each set has save,
        // delete and send-mail switch keys, plus list, query and synchronize keys.
        register(TYPE_ONE,"save_sync_card_switch","/wx_official_account/{version}/save_sync_card_switch");
        register(TYPE_ONE,"delete_sync_card_switch","/wx_official_account/{version}/delete_sync_card_switch");
        register(TYPE_ONE,"send_mail_sync_card_switch","/wx_official_account/{version}/send_mail_sync_card_switch");
        register(TYPE_ONE,"list_sync_kind_card","/wx_official_account/{version}/list_sync_kind_card");
        register(TYPE_ONE,"query_cards","/wx_official_account/{version}/query_cards");
        register(TYPE_ONE,"synchronize_card","/wx_official_account/{version}/synchronize_card");
        register(TYPE_ONE,"list_sync_coupon","/wx_official_account/{version}/list_sync_coupon");
        register(TYPE_ONE,"query_coupons","/wx_official_account/{version}/query_coupons");
        register(TYPE_ONE,"synchronize_coupon","/wx_official_account/{version}/synchronize_coupon");
        register(TYPE_ONE,"save_sync_coupon_switch","/wx_official_account/{version}/save_sync_coupon_switch");
        register(TYPE_ONE,"delete_sync_coupon_switch","/wx_official_account/{version}/delete_sync_coupon_switch");
        register(TYPE_ONE,"send_mail_sync_coupon_switch","/wx_official_account/{version}/send_mail_sync_coupon_switch");
        
        //自动回复申请表单
        register(TYPE_ONE,"auto_apply_list","/wx_official_account/{version}/auto_apply_list");
        // auto_apply_save pairs with auto_apply_list just above. Both map to same-named segments
        // on the official-account prefix.
        register(TYPE_ONE,"auto_apply_save","/wx_official_account/{version}/auto_apply_save");
        
        // get_list, save_list and check_setting switch to TYPE_EIGHT, although they share the
        // official-account prefix with the TYPE_ONE entries around them.
        register(TYPE_EIGHT,"get_list","/wx_official_account/{version}/get_list");
        register(TYPE_EIGHT,"save_list","/wx_official_account/{version}/save_list");
        register(TYPE_EIGHT,"check_setting","/wx_official_account/{version}/check_setting");
        
        // Both /operation_book/ entries are TYPE_EIGHT. The entries after them go back to
        // TYPE_ONE.
        register(TYPE_EIGHT,"save_subscribe_email","/operation_book/{version}/save_subscribe_email");
        register(TYPE_EIGHT,"get_subscribe_email","/operation_book/{version}/get_subscribe_email");
        
        //自动回复申请列表
        register(TYPE_ONE,"auto_apply_detail","/wx_official_account/{version}/auto_apply_detail");
        // This run includes two keys, auto_apply_sendToMailBox and auto_apply_sendAllToMailBox,
        // that use camel case in both key and path. They must be kept with those exact capitals.
        register(TYPE_ONE,"auto_apply_delete","/wx_official_account/{version}/auto_apply_delete");
        register(TYPE_ONE,"auto_reply_fail","/wx_official_account/{version}/auto_reply_fail");
        register(TYPE_ONE,"auto_apply_sendToMailBox","/wx_official_account/{version}/auto_apply_sendToMailBox");
        register(TYPE_ONE,"auto_apply_sendAllToMailBox","/wx_official_account/{version}/auto_apply_sendAllToMailBox");
        register(TYPE_ONE,"auto_reply_save","/wx_official_account/{version}/auto_reply_save");
        register(TYPE_ONE,"auto_reply_list","/wx_official_account/{version}/auto_reply_list");
        
        
        //订阅推送
        register(TYPE_ONE, ApiEndpointConstants.SUBSCRIBE_PUSH_LIST_KEY, ApiEndpointConstants.SUBSCRIBE_PUSH_LIST_PATH);
        // Both the keys and the paths for the subscribe-push save and delete entries, like the
        // list entry above, come from ApiEndpointConstants. None of that text is visible here.
        register(TYPE_ONE, ApiEndpointConstants.SUBSCRIBE_PUSH_SAVE_KEY, ApiEndpointConstants.SUBSCRIBE_PUSH_SAVE_PATH);
        register(TYPE_ONE, ApiEndpointConstants.SUBSCRIBE_PUSH_DELETE_KEY, ApiEndpointConstants.SUBSCRIBE_PUSH_DELETE_PATH);
        
        // The customer-query entry also takes both its key and its path from constants.
        register(TYPE_ONE, ApiEndpointConstants.CUSTOMER_QUERY_KEY, ApiEndpointConstants.CUSTOMER_QUERY_PATH);

        // - Plate Menu Start
        register(TYPE_ONE, "plate_menu_get_plates_key", ApiEndpointConstants.PLATE_MENU_GET_PLATES_PATH);
        // The plate-menu keys end in _key. Each points at a constant named after the key with that
        // suffix dropped and _PATH added; for example, plate_menu_get_plates_key maps to
        // PLATE_MENU_GET_PLATES_PATH.
        register(TYPE_ONE, "plate_menu_get_plate_menus_key", ApiEndpointConstants.PLATE_MENU_GET_PLATE_MENUS_PATH);
        register(TYPE_ONE, "plate_menu_save_plate_menus_key", ApiEndpointConstants.PLATE_MENU_SAVE_PLATE_MENUS_PATH);
        // - Plate Menu End

        // - Menu Price Plan Start
        register(TYPE_ONE, "menu_price_plan_query_menu_price_plan_key", ApiEndpointConstants.MENU_PRICE_PLAN_QUERY_MENU_PRICE_PLAN_PATH);
        // The eight menu-price-plan entries, starting with the query key just above, follow the
        // same key-to-constant naming as the plate-menu group.
        register(TYPE_ONE, "menu_price_plan_query_simple_menu_price_plan_key", ApiEndpointConstants.MENU_PRICE_PLAN_QUERY_SIMPLE_MENU_PRICE_PLAN_PATH);
        register(TYPE_ONE, "menu_price_plan_get_menu_price_plan_key", ApiEndpointConstants.MENU_PRICE_PLAN_GET_MENU_PRICE_PLAN_PATH);
        register(TYPE_ONE, "menu_price_plan_save_menu_price_plan_key", ApiEndpointConstants.MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_PATH);
        register(TYPE_ONE, "menu_price_plan_query_all_shop_key", ApiEndpointConstants.MENU_PRICE_PLAN_QUERY_ALL_SHOP_PATH);
        register(TYPE_ONE, "menu_price_plan_save_menu_price_plan_shops_key", ApiEndpointConstants.MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_SHOPS_PATH);
        register(TYPE_ONE, "menu_price_plan_delete_menu_price_plan_key", ApiEndpointConstants.MENU_PRICE_PLAN_DELETE_MENU_PRICE_PLAN_PATH);
        register(TYPE_ONE, "menu_price_plan_delete_menu_price_plan_shop_key", ApiEndpointConstants.MENU_PRICE_PLAN_DELETE_MENU_PRICE_PLAN_SHOP_PATH);
        // - Menu Price Plan End

        // - Shop Power Start
        register(TYPE_ONE, "chain_shop_power_query_current_user_plate_list_key", ApiEndpointConstants.CHAIN_SHOP_POWER_QUERY_CURRENT_USER_PLATE_LIST_PATH);
        // A fourth chain_shop_power key, chain_shop_power_get_chain_shop_power_key, is registered
        // outside this section, just after the function-permission block.
        register(TYPE_ONE, "chain_shop_power_query_chain_shop_power_key", ApiEndpointConstants.CHAIN_SHOP_POWER_QUERY_CHAIN_SHOP_POWER_PATH);
        register(TYPE_ONE, "chain_shop_power_save_chain_shop_power_key", ApiEndpointConstants.CHAIN_SHOP_POWER_SAVE_CHAIN_SHOP_POWER_PATH);
        // - Shop Power End

        // - 功能权限 Start
        register(TYPE_ONE, "shop_organization_query_branch_list", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_BRANCH_LIST_PATH);
        // Every key in the function-permission section starts with shop_organization_ or
        // shop_employee_ and has no _key suffix. Each constant name is the key in upper case with
        // _PATH added.
        register(TYPE_ONE, "shop_organization_sort_branch_list", ApiEndpointConstants.SHOP_ORGANIZATION_SORT_BRANCH_LIST_PATH);
        register(TYPE_ONE, "shop_organization_query_branch_list_limit", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_BRANCH_LIST_LIMIT_PATH);
        register(TYPE_ONE, "shop_organization_query_shop_branch_list_limit", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_SHOP_BRANCH_LIST_LIMIT_PATH);
        register(TYPE_ONE, "shop_organization_create_user", ApiEndpointConstants.SHOP_ORGANIZATION_CREATE_USER_PATH);
        register(TYPE_ONE, "shop_organization_create_branch", ApiEndpointConstants.SHOP_ORGANIZATION_CREATE_BRANCH_PATH);
        register(TYPE_ONE, "shop_organization_query_branch_info", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_BRANCH_INFO_PATH);
        register(TYPE_ONE, "shop_organization_modify_branch", ApiEndpointConstants.SHOP_ORGANIZATION_MODIFY_BRANCH_PATH);
        register(TYPE_ONE, "shop_organization_check_branch", ApiEndpointConstants.SHOP_ORGANIZATION_CHECK_BRANCH_PATH);
        register(TYPE_ONE, "shop_organization_delete_branch", ApiEndpointConstants.SHOP_ORGANIZATION_DELETE_BRANCH_PATH);
        // A related key, shop_employee_query_chain_role_action, without the all_type ending, is
        // registered much later in the permission-rework group under its own constant.
        register(TYPE_ONE, "shop_employee_query_employee_list", ApiEndpointConstants.SHOP_EMPLOYEE_QUERY_EMPLOYEE_LIST_PATH);
        register(TYPE_ONE, "shop_employee_query_chain_role_action_all_type", ApiEndpointConstants.SHOP_EMPLOYEE_QUERY_CHAIN_ROLE_ACTION_ALL_TYPE_PATH);
        register(TYPE_ONE, "shop_employee_save_chain_role_action", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_CHAIN_ROLE_ACTION_PATH);
        register(TYPE_ONE, "shop_employee_delete_chain_role_action", ApiEndpointConstants.SHOP_EMPLOYEE_DELETE_CHAIN_ROLE_ACTION_PATH);
        register(TYPE_ONE, "shop_employee_delete_role", ApiEndpointConstants.SHOP_EMPLOYEE_DELETE_ROLE_PATH);
        register(TYPE_ONE, "shop_employee_get_extra_action_list", ApiEndpointConstants.SHOP_EMPLOYEE_GET_EXTRA_ACTION_LIST_PATH);
        register(TYPE_ONE, "shop_employee_get_employee_user", ApiEndpointConstants.SHOP_EMPLOYEE_GET_EMPLOYEE_USER_PATH);
        register(TYPE_ONE, "shop_employee_create_employee", ApiEndpointConstants.SHOP_EMPLOYEE_CREATE_EMPLOYEE_PATH);
        register(TYPE_ONE, "shop_employee_save_employee", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_EMPLOYEE_PATH);
        register(TYPE_ONE, "shop_employee_change_user_psd", ApiEndpointConstants.SHOP_EMPLOYEE_CHANGE_USER_PSD_PATH);
        register(TYPE_ONE, "shop_employee_delete_employee", ApiEndpointConstants.SHOP_EMPLOYEE_DELETE_EMPLOYEE_PATH);
        register(TYPE_ONE, "shop_employee_create_role", ApiEndpointConstants.SHOP_EMPLOYEE_CREATE_ROLE_PATH);
        register(TYPE_ONE, "shop_employee_save_role", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_ROLE_PATH);
        register(TYPE_ONE, "shop_organization_query_manage_shop_list", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_MANAGE_SHOP_LIST_PATH);
        register(TYPE_ONE, "shop_organization_query_global_manage_shop_list", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_GLOBAL_MANAGE_SHOP_LIST_PATH);
        register(TYPE_ONE, "shop_employee_save_employee_shop", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_EMPLOYEE_SHOP_PATH);
        register(TYPE_ONE, "shop_organization_query_global_manage_branch_list", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_GLOBAL_MANAGE_BRANCH_LIST_PATH);
        register(TYPE_ONE, "shop_employee_save_employee_branch", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_EMPLOYEE_BRANCH_PATH);
        register(TYPE_ONE, "shop_employee_save_global_manage_branch_list", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_GLOBAL_MANAGE_BRANCH_LIST_PATH);
        register(TYPE_ONE, "shop_organization_query_plate_list", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_PLATE_LIST_PATH);
        register(TYPE_ONE, "shop_employee_save_employee_plate", ApiEndpointConstants.SHOP_EMPLOYEE_SAVE_EMPLOYEE_PLATE_PATH);
        register(TYPE_ONE, "shop_employee_query_role_list", ApiEndpointConstants.SHOP_EMPLOYEE_QUERY_ROLE_LIST_PATH);
        register(TYPE_ONE, "shop_organization_batch_set_shop_plate", ApiEndpointConstants.SHOP_ORGANIZATION_BATCH_SET_SHOP_PLATE_PATH);
        register(TYPE_ONE, "shop_organization_batch_set_shop_branch", ApiEndpointConstants.SHOP_ORGANIZATION_BATCH_SET_SHOP_BRANCH_PATH);
        register(TYPE_ONE, "shop_organization_query_shop_info", ApiEndpointConstants.SHOP_ORGANIZATION_QUERY_SHOP_INFO_PATH);
        register(TYPE_ONE, "shop_organization_modify_shop_info", ApiEndpointConstants.SHOP_ORGANIZATION_MODIFY_SHOP_INFO_PATH);
        // - 功能权限 End

        register(TYPE_ONE, "menu_menu_list_menu_key", ApiEndpointConstants.MENU_MENU_LIST_MENU_PATH);
        // query_menu_with_spec_key and chain_shop_power_get_chain_shop_power_key use constants.
        // They sit between menu keys with no banner of their own.
        register(TYPE_ONE, "query_menu_with_spec_key", ApiEndpointConstants.QUERY_MENU_WITH_SPEC_PATH);//带规格的菜品名称
        register(TYPE_ONE, "chain_shop_power_get_chain_shop_power_key", ApiEndpointConstants.CHAIN_SHOP_POWER_GET_CHAIN_SHOP_POWER_PATH);
        register(TYPE_ONE, "menu_menu_list_all_menu_sample_key", ApiEndpointConstants.MENU_MENU_LIST_ALL_MENU_SAMPLE_PATH);

        // The three retail keys (menu list, item list and batch op) use constants named after the
        // key plus _PATH.
        register(TYPE_ONE, "retail_menu_list", ApiEndpointConstants.RETAIL_MENU_LIST_PATH);
        register(TYPE_ONE, "retail_item_list", ApiEndpointConstants.RETAIL_ITEM_LIST_PATH);
        register(TYPE_ONE, "retail_batch_op", ApiEndpointConstants.RETAIL_BATCH_OP_PATH);

        // These menu_menu_ keys, together with menu_update_is_takeout_key below, each map to a
        // constant built from the key without _key and with _PATH added.
        register(TYPE_ONE, "menu_menu_batch_remove_menu_key", ApiEndpointConstants.MENU_MENU_BATCH_REMOVE_MENU_PATH);
        register(TYPE_ONE, "menu_menu_batch_change_kind_menu_key", ApiEndpointConstants.MENU_MENU_BATCH_CHANGE_KIND_MENU_PATH);
        register(TYPE_ONE, "menu_menu_update_is_self_key", ApiEndpointConstants.MENU_MENU_UPDATE_IS_SELF_PATH);
        register(TYPE_ONE, "menu_menu_change_ratio_key", ApiEndpointConstants.MENU_MENU_CHANGE_RATIO_PATH);
        register(TYPE_ONE, "menu_menu_batch_update_is_give_key", ApiEndpointConstants.MENU_MENU_BATCH_UPDATE_IS_GIVE_PATH);
        register(TYPE_ONE, "menu_menu_list_menu_detail_info_key", ApiEndpointConstants.MENU_MENU_LIST_MENU_DETAIL_INFO_PATH);
        register(TYPE_ONE, "menu_menu_save_menu_key", ApiEndpointConstants.MENU_MENU_SAVE_MENU_PATH);
        register(TYPE_ONE, "menu_update_is_takeout_key", ApiEndpointConstants.MENU_UPDATE_IS_TAKEOUT_PATH);
        register(TYPE_ONE, "menu_menu_save_or_update_menu_key", ApiEndpointConstants.MENU_MENU_SAVE_OR_UPDATE_MENU_PATH);
        register(TYPE_ONE, "menu_menu_remove_menu_key", ApiEndpointConstants.MENU_MENU_REMOVE_MENU_PATH);

        // The menu image keys use constants. The update and remove spec-detail keys just below use
        // inline paths under /specDetail/{version}/, with a capital D.
        register(TYPE_ONE, "menu_menu_save_menu_img_key", ApiEndpointConstants.MENU_MENU_SAVE_MENU_IMG_PATH);
        register(TYPE_ONE, "menu_menu_delete_menu_img_key", ApiEndpointConstants.MENU_MENU_DELETE_MENU_IMG_PATH);
        register(TYPE_ONE, "menu_specdetail_update_menu_spec_detail_key", "/specDetail/{version}/update_menu_spec_detail");
        register(TYPE_ONE, "menu_specdetail_remove_menu_spec_detail_key", "/specDetail/{version}/remove_menu_spec_detail");
        register(TYPE_ONE, "menu_make_save_menu_make_list_key", ApiEndpointConstants.MENU_MAKE_SAVE_MENU_MAKE_LIST_PATH);
        // The make update, sort and remove keys are inline under /make/{version}/. The save-list
        // and query-list make keys nearby use constants, so one family draws on both sources.
        register(TYPE_ONE, "menu_make_update_menu_make_key", "/make/{version}/update_menu_make");
        register(TYPE_ONE, "menu_make_sort_menu_make_key", "/make/{version}/sort_menu_make");
        register(TYPE_ONE, "menu_make_remove_menu_make_key", "/make/{version}/remove_menu_make");
        register(TYPE_ONE, "menu_specdetail_save_menu_spec_detail_list_key", ApiEndpointConstants.MENU_SPECDETAIL_SAVE_MENU_SPEC_DETAIL_LIST_PATH);
        register(TYPE_ONE, "menu_specdetail_query_menu_spec_detail_list_key", ApiEndpointConstants.MENU_SPECDETAIL_QUERY_MENU_SPEC_DETAIL_LIST_PATH);
        register(TYPE_ONE, "menu_make_query_menu_make_list_key", ApiEndpointConstants.MENU_MAKE_QUERY_MENU_MAKE_LIST_PATH);
        // get_item_menus and chain_get_item_menus use constants, unlike the inline /multiple_menu/
        // and /chain_menu/ keys in the ordering group above.
        register(TYPE_ONE, "get_item_menus", ApiEndpointConstants.GET_ITEM_MENUS_PATH);     //套菜下选冠菜
        register(TYPE_ONE, "chain_get_item_menus", ApiEndpointConstants.CHAIN_GET_ITEM_MENUS_PATH);     //连锁 套菜下选冠菜
        register(TYPE_ONE, "menu_menu_list_suit_menu_img_key", ApiEndpointConstants.MENU_MENU_LIST_SUIT_MENU_IMG_PATH);
        register(TYPE_ONE, "menu_menu_update_menu_key", ApiEndpointConstants.MENU_MENU_UPDATE_MENU_PATH);
        // The spec-detail and make families appear again here in shorter forms. For example,
        // menu_make_save_menu_make_list_key and menu_make_save_make_key are separate keys with
        // separate constants.
        register(TYPE_ONE, "menu_specdetail_list_spec_detail_key", ApiEndpointConstants.MENU_SPECDETAIL_LIST_SPEC_DETAIL_PATH);
        register(TYPE_ONE, "menu_specdetail_save_spec_detail_key", ApiEndpointConstants.MENU_SPECDETAIL_SAVE_SPEC_DETAIL_PATH);
        register(TYPE_ONE, "menu_specdetail_update_spec_detail_key", ApiEndpointConstants.MENU_SPECDETAIL_UPDATE_SPEC_DETAIL_PATH);
        register(TYPE_ONE, "menu_specdetail_remove_spec_detail_key", ApiEndpointConstants.MENU_SPECDETAIL_REMOVE_SPEC_DETAIL_PATH);
        register(TYPE_ONE, "menu_specdetail_spec_detail_key", ApiEndpointConstants.MENU_SPECDETAIL_SPEC_DETAIL_PATH);
        register(TYPE_ONE, "menu_make_list_make_key", ApiEndpointConstants.MENU_MAKE_LIST_MAKE_PATH);
        register(TYPE_ONE, "menu_make_save_make_key", ApiEndpointConstants.MENU_MAKE_SAVE_MAKE_PATH);
        register(TYPE_ONE, "menu_make_remove_make_key", ApiEndpointConstants.MENU_MAKE_REMOVE_MAKE_PATH);
        register(TYPE_ONE, "menu_make_sort_make_key", ApiEndpointConstants.MENU_MAKE_SORT_MAKE_PATH);


        // The kind-menu entries, like the addition and taste list entries after them, take
        // constants whose names mirror their keys.
        register(TYPE_ONE, "menu_kind_menu_list_kind_menu_key", ApiEndpointConstants.MENU_KIND_MENU_LIST_KIND_MENU_PATH);
        register(TYPE_ONE, "menu_kind_menu_list_kind_menu_for_types_key", ApiEndpointConstants.MENU_KIND_MENU_LIST_KIND_MENU_FOR_TYPES_PATH);
        register(TYPE_ONE, "menu_kind_menu_list_kind_menu_detail_key", ApiEndpointConstants.MENU_KIND_MENU_LIST_KIND_MENU_DETAIL_PATH);
        register(TYPE_ONE, "menu_kind_menu_save_kind_menu_key", ApiEndpointConstants.MENU_KIND_MENU_SAVE_KIND_MENU_PATH);
        register(TYPE_ONE, "menu_kind_menu_update_kind_menu_key", ApiEndpointConstants.MENU_KIND_MENU_UPDATE_KIND_MENU_PATH);
        register(TYPE_ONE, "menu_kind_menu_remove_kind_menu_key", ApiEndpointConstants.MENU_KIND_MENU_REMOVE_KIND_MENU_PATH);
        register(TYPE_ONE, "menu_kind_menu_sort_kind_menu_key", ApiEndpointConstants.MENU_KIND_MENU_SORT_KIND_MENU_PATH);
        // menu_kind_menu_old_sort_kind_menu_key sits beside the plain sort key, and each has its
        // own constant.
        register(TYPE_ONE, "menu_kind_menu_old_sort_kind_menu_key", ApiEndpointConstants.MENU_KIND_MENU_OLD_SORT_KIND_MENU_PATH);
        register(TYPE_ONE, "menu_addition_save_kind_menu_addition_list_key", ApiEndpointConstants.MENU_ADDITION_SAVE_KIND_MENU_ADDITION_LIST_PATH);
        register(TYPE_ONE, "menu_taste_save_kind_menu_taste_list_key", ApiEndpointConstants.MENU_TASTE_SAVE_KIND_MENU_TASTE_LIST_PATH);
        register(TYPE_ONE, "menu_taste_remove_kind_menu_taste_key", ApiEndpointConstants.MENU_TASTE_REMOVE_KIND_MENU_TASTE_PATH);
        register(TYPE_ONE, "menu_addition_remove_kind_menu_addition_key", ApiEndpointConstants.MENU_ADDITION_REMOVE_KIND_MENU_ADDITION_PATH);
        register(TYPE_ONE, "menu_menu_sort_menu_key", ApiEndpointConstants.MENU_MENU_SORT_MENU_PATH);


        //kind_taste
        register(TYPE_ONE, "menu_taste_list_kind_and_taste_key", ApiEndpointConstants.MENU_TASTE_LIST_KIND_AND_TASTE_PATH);
        // The taste and addition groups each pair a kind-level set with an item-level set. The
        // item-level taste set has save, remove and sort but no update. Neither addition set has a
        // sort key.
        register(TYPE_ONE, "menu_taste_save_kind_taste_key", ApiEndpointConstants.MENU_TASTE_SAVE_KIND_TASTE_PATH);
        register(TYPE_ONE, "menu_taste_update_kind_taste_key", ApiEndpointConstants.MENU_TASTE_UPDATE_KIND_TASTE_PATH);
        register(TYPE_ONE, "menu_taste_remove_kind_taste_key", ApiEndpointConstants.MENU_TASTE_REMOVE_KIND_TASTE_PATH);
        register(TYPE_ONE, "menu_taste_sort_kind_taste_key", ApiEndpointConstants.MENU_TASTE_SORT_KIND_TASTE_PATH);

        //taste
        register(TYPE_ONE, "menu_taste_save_taste_key", ApiEndpointConstants.MENU_TASTE_SAVE_TASTE_PATH);
        register(TYPE_ONE, "menu_taste_remove_taste_key", ApiEndpointConstants.MENU_TASTE_REMOVE_TASTE_PATH);
        register(TYPE_ONE, "menu_taste_sort_taste_key", ApiEndpointConstants.MENU_TASTE_SORT_TASTE_PATH);


        //kind_addition
        register(TYPE_ONE, "menu_addition_list_kind_and_addition_key", ApiEndpointConstants.MENU_ADDITION_LIST_KIND_AND_ADDITION_PATH);
        register(TYPE_ONE, "menu_addition_save_kind_addition_key", ApiEndpointConstants.MENU_ADDITION_SAVE_KIND_ADDITION_PATH);
        register(TYPE_ONE, "menu_addition_update_kind_addition_key", ApiEndpointConstants.MENU_ADDITION_UPDATE_KIND_ADDITION_PATH);
        register(TYPE_ONE, "menu_addition_remove_kind_addition_key", ApiEndpointConstants.MENU_ADDITION_REMOVE_KIND_ADDITION_PATH);

        //addition
        register(TYPE_ONE, "menu_addition_save_addition_key", ApiEndpointConstants.MENU_ADDITION_SAVE_ADDITION_PATH);
        register(TYPE_ONE, "menu_addition_update_addition_key", ApiEndpointConstants.MENU_ADDITION_UPDATE_ADDITION_PATH);
        register(TYPE_ONE, "menu_addition_remove_addition_key", ApiEndpointConstants.MENU_ADDITION_REMOVE_ADDITION_PATH);

        //signBill
        register(TYPE_ONE, "sign_bill_no_pay_list_single_key", ApiEndpointConstants.SIGN_BILL_NO_PAY_LIST_SINGLE_PATH);
        // The sign-bill keys each end in _key and map to constants starting SIGN_BILL_.
        register(TYPE_ONE, "sign_bill_no_pay_list_key", ApiEndpointConstants.SIGN_BILL_NO_PAY_LIST_PATH);
        register(TYPE_ONE, "sign_bill_no_opt_no_pays_key", ApiEndpointConstants.SIGN_BILL_NO_OPT_NO_PAYS_PATH);
        register(TYPE_ONE, "sign_bill_save_bill_key", ApiEndpointConstants.SIGN_BILL_SAVE_BILL_PATH);
        register(TYPE_ONE, "sign_bill_proceessed_bill_list_key", ApiEndpointConstants.SIGN_BILL_PROCESSED_BILL_LIST_PATH);
        register(TYPE_ONE, "sign_bill_processed_bill_detail_key", ApiEndpointConstants.SIGN_BILL_PROCESSED_BILL_DETAIL_PATH);
        register(TYPE_ONE, "sign_bill_remove_key", ApiEndpointConstants.SIGN_BILL_REMOVE_PATH);

        //dicItem
        register(TYPE_ONE, "sys_mobile_list_dic_sys_items_key", ApiEndpointConstants.SYS_MOBILE_LIST_DIC_SYS_ITEMS_PATH);

        //moduleCharge
        register(TYPE_ONE, "module_charge_list_schemes_key", "/module_charge/{version}/list_schemes");
        // Together with module_charge_list_schemes_key just above, the thirteen entries through
        // module_charge_trade_record_key use inline /module_charge/{version}/ paths. Each key is
        // its last path segment with module_charge_ in front and _key after; for example, open
        // becomes module_charge_open_key.
        register(TYPE_ONE, "module_charge_get_scheme_by_function_key", "/module_charge/{version}/get_scheme_by_function");
        register(TYPE_ONE, "module_charge_query_open_confirm_message_key", "/module_charge/{version}/query_open_confirm_message");
        register(TYPE_ONE, "module_charge_alipay_package_key", "/module_charge/{version}/alipay_package");
        register(TYPE_ONE, "module_charge_alipay_recharge_key", "/module_charge/{version}/alipay_recharge");
        register(TYPE_ONE, "module_charge_query_recharge_situation_key", "/module_charge/{version}/query_recharge_situation");
        register(TYPE_ONE, "module_charge_query_recharge_card_key", "/module_charge/{version}/query_recharge_card");
        register(TYPE_ONE, "module_charge_card_recharge_key", "/module_charge/{version}/card_recharge");
        register(TYPE_ONE, "module_charge_open_stop_schemes_key", "/module_charge/{version}/open_stop_schemes");
        register(TYPE_ONE, "module_charge_open_key", "/module_charge/{version}/open");
        register(TYPE_ONE, "module_charge_unsubscribe_key", "/module_charge/{version}/unsubscribe");
        register(TYPE_ONE, "module_charge_cancel_unsubscribe_key", "/module_charge/{version}/cancel_unsubscribe");
        register(TYPE_ONE, "module_charge_trade_record_key", "/module_charge/{version}/trade_record");

        //suitMenu
        register(TYPE_ONE, "suitmenu_get_suit_menus_key", ApiEndpointConstants.SUITMENU_GET_SUIT_MENUS_PATH);
        // With suitmenu_get_suit_menus_key just above, the sixteen suit-menu entries down to the
        // update-prop key all use TYPE_ONE and constants named after their keys.
        register(TYPE_ONE, "suitmenu_get_suit_menu_key", ApiEndpointConstants.SUITMENU_GET_SUIT_MENU_PATH);
        register(TYPE_ONE, "suitmenu_get_suit_menu_info_key", ApiEndpointConstants.SUITMENU_GET_SUIT_MENU_INFO_PATH);
        register(TYPE_ONE, "suitmenu_save_suit_menu_key", ApiEndpointConstants.SUITMENU_SAVE_SUIT_MENU_PATH);
        register(TYPE_ONE, "suitmenu_update_suit_menu_key", ApiEndpointConstants.SUITMENU_UPDATE_SUIT_MENU_PATH);
        register(TYPE_ONE, "suitmenu_save_suit_menu_info_key", ApiEndpointConstants.SUITMENU_SAVE_SUIT_MENU_INFO_PATH);
        register(TYPE_ONE, "suitmenu_remove_suit_menu_change_key", ApiEndpointConstants.SUITMENU_REMOVE_SUIT_MENU_CHANGE_PATH);
        register(TYPE_ONE, "suitmenu_save_suit_menu_detail_key", ApiEndpointConstants.SUITMENU_SAVE_SUIT_MENU_DETAIL_PATH);
        register(TYPE_ONE, "suitmenu_update_suit_menu_detail_key", ApiEndpointConstants.SUITMENU_UPDATE_SUIT_MENU_DETAIL_PATH);
        register(TYPE_ONE, "suitmenu_remove_suit_menu_detail_key", ApiEndpointConstants.SUITMENU_REMOVE_SUIT_MENU_DETAIL_PATH);
        register(TYPE_ONE, "suitmenu_save_suit_menu_change_key", ApiEndpointConstants.SUITMENU_SAVE_SUIT_MENU_CHANGE_PATH);
        register(TYPE_ONE, "suitmenu_sort_suit_menu_detail_key", ApiEndpointConstants.SUITMENU_SORT_SUIT_MENU_DETAIL_PATH);
        register(TYPE_ONE, "suitmenu_sort_suit_menu_change_key", ApiEndpointConstants.SUITMENU_SORT_SUIT_MENU_CHANGE_PATH);
        register(TYPE_ONE, "suitmenu_get_suit_menu_prop_key", ApiEndpointConstants.SUITMENU_GET_SUIT_MENU_PROP_PATH);
        register(TYPE_ONE, "suitmenu_get_default_suit_menu_prop_key", ApiEndpointConstants.SUITMENU_GET_DEFAULT_SUIT_MENU_PROP_PATH);
        register(TYPE_ONE, "suitmenu_update_suit_menu_prop_key", ApiEndpointConstants.SUITMENU_UPDATE_SUIT_MENU_PROP_PATH);

        // This spec-detail key is placed after the suit-menu group, apart from the other
        // menu_specdetail_ keys, and uses its own constant.
        register(TYPE_ONE, "menu_specdetail_list_suit_spec_detail_key", ApiEndpointConstants.MENU_SPECDETAIL_LIST_SUIT_SPEC_DETAIL_PATH);

        //member
        register(TYPE_ONE, "member_get_kind_card_key", ApiEndpointConstants.MEMBER_GET_KIND_CARD_PATH);
        // Of the four member entries here, the kind-card and notify-SMS keys are TYPE_ONE, and the
        // two degree-gift keys below are TYPE_EIGHT.
        register(TYPE_ONE, "member_send_card_notify_sms_key", ApiEndpointConstants.MEMBER_SEND_CARD_NOTIFY_SMS_PATH);
        register(TYPE_EIGHT, "member_get_degree_gift_key", ApiEndpointConstants.MEMBER_GET_DEGREE_GIFT_PATH);
        register(TYPE_EIGHT, "member_degree_gift_key", ApiEndpointConstants.MEMBER_DEGREE_GIFT_PATH);


        //menuTime
        register(TYPE_ONE, "menutime_get_all_menu_time_key", ApiEndpointConstants.MENUTIME_GET_ALL_MENU_TIME_PATH);
        // The seven menutime entries, from the get-all key just above to the delete-price key, all
        // use constants.
        register(TYPE_ONE, "menutime_create_menu_time_key", ApiEndpointConstants.MENUTIME_CREATE_MENU_TIME_PATH);
        register(TYPE_ONE, "menutime_update_menu_time_key", ApiEndpointConstants.MENUTIME_UPDATE_MENU_TIME_PATH);
        register(TYPE_ONE, "menutime_delete_menu_time_key", ApiEndpointConstants.MENUTIME_DELETE_MENU_TIME_PATH);
        register(TYPE_ONE, "menutime_save_menu_time_price_list_key", ApiEndpointConstants.MENUTIME_SAVE_MENU_TIME_PRICE_LIST_PATH);
        register(TYPE_ONE, "menutime_save_menu_time_price_key", ApiEndpointConstants.MENUTIME_SAVE_MENU_TIME_PRICE_PATH);
        register(TYPE_ONE, "menutime_delete_menu_time_price_key", ApiEndpointConstants.MENUTIME_DELETE_MENU_TIME_PRICE_PATH);

        //pantry
        register(TYPE_ONE, "pantry_list_key", "/pantry/{version}/list");
        register(TYPE_ONE, "pantry_save_key", "/pantry/{version}/save");
        register(TYPE_ONE, "pantry_update_key", "/pantry/{version}/update");
        register(TYPE_ONE, "pantry_remove_key", "/pantry/{version}/remove");
        register(TYPE_ONE, "pantry_list_detail_key", "/pantry/{version}/list_detail");
        // pantry_function_code_key maps to query_paper_module, so this key's words do not appear
        // in its path. The other pantry keys match their segments.
        register(TYPE_ONE, "pantry_function_code_key", "/pantry/{version}/query_paper_module");
        register(TYPE_ONE, "pantry_list_end_kind_key", "/pantry/{version}/list_end_kind");
        register(TYPE_ONE, "pantry_save_kind_key", "/pantry/{version}/save_kind");
        register(TYPE_ONE, "pantry_save_menu_key", "/pantry/{version}/save_menu");
        register(TYPE_ONE, "pantry_remove_menu_or_kind_key", "/pantry/{version}/remove_menu_or_kind");
        register(TYPE_ONE, "pantry_save_area_key", "/pantry/{version}/save_area");
        register(TYPE_ONE, "pantry_remove_area_key", "/pantry/{version}/remove_area");
        //backupPrinter
        register(TYPE_ONE, "pantry_backup_printer_list_key", "/backup_printer/{version}/list");
        // The backup-printer keys carry a pantry_ prefix, but their paths sit under
        // /backup_printer/. The two pantry_menu_ keys below go to /pantry_menu/.
        register(TYPE_ONE, "pantry_backup_printer_save_key", "/backup_printer/{version}/save");
        register(TYPE_ONE, "pantry_backup_printer_update_key", "/backup_printer/{version}/update");
        register(TYPE_ONE, "pantry_backup_printer_remove_key", "/backup_printer/{version}/remove");
        // list_no_print and update_no_print are the shop-level pantry_menu entries. The
        // chain-level save and delete no-print entries sit much later in the chain group.
        register(TYPE_ONE, "pantry_menu_list_no_print_key", "/pantry_menu/{version}/list_no_print");
        register(TYPE_ONE, "pantry_menu_update_no_print_key", "/pantry_menu/{version}/update_no_print");

        //clientSetting
        register(TYPE_ONE, "client_setting_get_shop_info_key", "/client_setting/{version}/get_shop_info");
        // The client_setting_ keys map onto /client_setting/{version}/ paths with matching
        // segments.
        register(TYPE_ONE, "client_setting_save_shop_img_key", "/client_setting/{version}/save_shop_img");
        register(TYPE_ONE, "client_setting_save_shop_qr_code_key", "/client_setting/{version}/save_shop_qr_code");
        register(TYPE_ONE, "client_setting_remove_shop_imgs_key", "/client_setting/{version}/remove_shop_imgs");
        register(TYPE_ONE, "client_setting_download_shop_qr_code_key", "/client_setting/{version}/download_shop_qr_code");
        register(TYPE_ONE, "client_setting_get_shop_image_notification_key", "/client_setting/{version}/get_shop_image_notification");
        register(TYPE_ONE, "client_setting_get_provinces_by_country_id_key", "/client_setting/{version}/get_provinces_by_country_id");
        register(TYPE_ONE, "client_setting_get_cities_by_province_id_key", "/client_setting/{version}/get_cities_by_province_id");
        register(TYPE_ONE, "client_setting_get_towns_by_city_id_key", "/client_setting/{version}/get_towns_by_city_id");
        // This key drops the client_setting_ prefix and _key suffix that its neighbours carry,
        // while its path stays on the same /client_setting/ prefix.
        register(TYPE_ONE, "get_streets_by_city_id_and_town_id", "/client_setting/{version}/get_streets_by_city_id_and_town_id");
        register(TYPE_ONE, "client_setting_get_current_areas_key", "/client_setting/{version}/get_current_areas");

        //kindCard
        register(TYPE_ONE, "kind_card_edit_key", ApiEndpointConstants.KIND_CARD_EDIT_PATH);

        //kabawMoneyRule
        register(TYPE_ONE, "kabaw_money_rule_list_key", ApiEndpointConstants.KABAW_MONEY_RULE_LIST_PATH);

        //businessRep
        register(TYPE_ONE, "business_rep_find_notification_key", ApiEndpointConstants.BUSINESS_REP_FIND_NOTIFICATION_PATH);

        //dicItem
        register(TYPE_ONE, "dic_item_remove_dic_item_key", "/dic_item/{version}/remove_dic_item");

        //shopInfo
        register(TYPE_ONE, "shop_info_find_base_shop_info_key", ApiEndpointConstants.SHOP_INFO_FIND_BASE_SHOP_INFO_PATH);
        // The shop-info find and save keys take constants.
        register(TYPE_ONE, "shop_info_save_base_shop_info_key", ApiEndpointConstants.SHOP_INFO_SAVE_BASE_SHOP_INFO_PATH);

        //discountPlan
        register(TYPE_ONE, "discount_plan_list_discount_plan_key", ApiEndpointConstants.DISCOUNT_PLAN_LIST_DISCOUNT_PLAN_PATH);

        //openTimePlan
        register(TYPE_ONE, "open_time_plan_find_open_time_plan_key", ApiEndpointConstants.OPEN_TIME_PLAN_FIND_OPEN_TIME_PLAN_PATH);
        // The open-time-plan save key pairs with the find key just above. Both use constants.
        register(TYPE_ONE, "open_time_plan_save_open_time_plan_key", ApiEndpointConstants.OPEN_TIME_PLAN_SAVE_OPEN_TIME_PLAN_PATH);

        //baseSignBill
        register(TYPE_ONE, "base_sign_bill_list_sign_bill_key", ApiEndpointConstants.BASE_SIGN_BILL_LIST_SIGN_BILL_PATH);
        register(TYPE_ONE, "base_sign_bill_save_sign_bill_key", ApiEndpointConstants.BASE_SIGN_BILL_SAVE_SIGN_BILL_PATH);
        register(TYPE_ONE, "base_sign_bill_update_sign_bill_key", ApiEndpointConstants.BASE_SIGN_BILL_UPDATE_SIGN_BILL_PATH);
        // Two kind-pay-detail-option keys and a credit-save key are interleaved with the
        // base-sign-bill entries. Their grouping comment does not match every entry under it.
        register(TYPE_ONE, "kind_pay_detail_option_save_kind_pay_detail_option_key", ApiEndpointConstants.KIND_PAY_DETAIL_OPTION_SAVE_KIND_PAY_DETAIL_OPTION_PATH);
        register(TYPE_ONE, "kind_pay_detail_option_credit_save_key", ApiEndpointConstants.KIND_PAY_DETAIL_OPTION_CREDIT_SAVE_PATH);
        register(TYPE_ONE, "kind_pay_detail_option_update_kind_pay_detail_option_key", ApiEndpointConstants.KIND_PAY_DETAIL_OPTION_UPDATE_KIND_PAY_DETAIL_OPTION_PATH);
        register(TYPE_ONE, "base_sign_bill_save_sign_bill_relation_key", ApiEndpointConstants.BASE_SIGN_BILL_SAVE_SIGN_BILL_RELATION_PATH);
        register(TYPE_ONE, "kind_pay_detail_option_credit_update_key", ApiEndpointConstants.KIND_PAY_DETAIL_OPTION_CREDIT_UPDATE_PATH);

        //kindPay
        register(TYPE_ONE, "kind_pay_list_kind_pay_key", ApiEndpointConstants.KIND_PAY_LIST_KIND_PAY_PATH);
        // The kind-pay entries here take constants. get_kind_pay_list, registered much later, maps
        // an inline /kind_pay/{version}/ path to a different key.
        register(TYPE_ONE, "kind_pay_save_kind_pay_key", ApiEndpointConstants.KIND_PAY_SAVE_KIND_PAY_PATH);
        register(TYPE_ONE, "kind_pay_update_kind_pay_key", ApiEndpointConstants.KIND_PAY_UPDATE_KIND_PAY_PATH);
        register(TYPE_ONE, "kind_pay_save_voucher_key", ApiEndpointConstants.KIND_PAY_SAVE_VOUCHER_PATH);
        register(TYPE_ONE, "kind_pay_remove_voucher_key", ApiEndpointConstants.KIND_PAY_REMOVE_VOUCHER_PATH);
        register(TYPE_ONE, "kind_pay_remove_batch_key", ApiEndpointConstants.KIND_PAY_REMOVE_BATCH_PATH);
        register(TYPE_ONE, "kind_pay_sort_kind_pay_key", ApiEndpointConstants.KIND_PAY_SORT_KIND_PAY_PATH);

        //kindPayDetailOption
        register(TYPE_ONE, "kind_pay_detail_option_list_kind_pay_detail_option_key", ApiEndpointConstants.KIND_PAY_DETAIL_OPTION_LIST_KIND_PAY_DETAIL_OPTION_PATH);
        // The kind-pay-detail-option remove key pairs with the list key just above. Both use
        // constants.
        register(TYPE_ONE, "kind_pay_detail_option_remove_kind_pay_detail_option_key", ApiEndpointConstants.KIND_PAY_DETAIL_OPTION_REMOVE_KIND_PAY_DETAIL_OPTION_PATH);

        //replyCommon
        register(TYPE_ONE, "query_global_manage_entiry_list_key", ApiEndpointConstants.QUERY_GLOBAL_MANAGE_ENTITY_LIST_PATH);
        // The bind-entity-list key and the detail-manage key below sit with a global-manage key in
        // the reply-common group, and all three use constants.
        register(TYPE_ONE, "query_bind_entity_list_key", ApiEndpointConstants.QUERY_BIND_ENTITY_LIST_PATH);
        register(TYPE_ONE, "query_detail_manage_entiry_list", ApiEndpointConstants.QUERY_DETAIL_MANAGE_ENTITY_LIST_PATH);

        // From here to entity_change, the keys have no _key suffix and map to constants with
        // matching upper-case names.
        register(TYPE_ONE, "query_business_statistics_by_day", ApiEndpointConstants.QUERY_BUSINESS_STATISTICS_BY_DAY_PATH);
        register(TYPE_ONE, "bind_work_shop", ApiEndpointConstants.BIND_WORK_SHOP_PATH);
        register(TYPE_ONE, "change_bind_work_shop", ApiEndpointConstants.CHANGE_BIND_WORK_SHOP_PATH);
        register(TYPE_ONE, "query_business_statistics_by_period_month", ApiEndpointConstants.QUERY_BUSINESS_STATISTICS_BY_PERIOD_MONTH_PATH);
        register(TYPE_ONE, "query_business_statistics_by_monthly_everyday", ApiEndpointConstants.QUERY_BUSINESS_STATISTICS_BY_MONTHLY_EVERYDAY_PATH);
        register(TYPE_ONE, "query_shop_statistics_by_month", ApiEndpointConstants.QUERY_SHOP_STATISTICS_BY_MONTH_PATH);
        register(TYPE_ONE, "query_shop_statistics_by_day", ApiEndpointConstants.QUERY_SHOP_STATISTICS_BY_DAY_PATH);
        register(TYPE_ONE, "query_power_list", ApiEndpointConstants.QUERY_POWER_LIST_PATH);
        register(TYPE_ONE, "get_bind_shop_detail", ApiEndpointConstants.GET_BIND_SHOP_DETAIL_PATH);
        register(TYPE_ONE, "bind_boss_mobile", ApiEndpointConstants.BIND_BOSS_MOBILE_PATH);
        // The shop- and branch-switch keys here (branch_switch_shop, branch_shop_change,
        // brand_branch_change, branch_branch_change) add to the brand-switch keys near the top of
        // the method. They are all distinct strings.
        register(TYPE_ONE, "branch_switch_shop", ApiEndpointConstants.BRANCH_SWITCH_SHOP_PATH);
        register(TYPE_ONE, "branch_shop_change", ApiEndpointConstants.BRANCH_SHOP_CHANGE_PATH);
        register(TYPE_ONE, "brand_branch_change", ApiEndpointConstants.BRAND_BRANCH_CHANGE_PATH);
        register(TYPE_ONE, "branch_branch_change", ApiEndpointConstants.BRANCH_BRANCH_CHANGE_PATH);
        register(TYPE_ONE, "query_empty_manage_entity_list", ApiEndpointConstants.QUERY_EMPTY_MANAGE_ENTITY_LIST_PATH);
        register(TYPE_ONE, "get_by_member_id", ApiEndpointConstants.GET_BY_MEMBER_ID_PATH);
        register(TYPE_ONE, "entity_change", ApiEndpointConstants.ENTITY_CHANGE_PATH);
        
        // Two loan keys here, get_shop_Loan_status and get_shop_Loan_list, contain a capital L.
        // Java compares strings case-sensitively, so those capitals are part of each key.
        register(TYPE_ONE,"get_shop_Loan_status",ApiEndpointConstants.GET_SHOP_LOAN_STATUS_PATH);
        register(TYPE_ONE,"get_loan_company_list",ApiEndpointConstants.GET_LOAN_COMPANY_LIST_PATH);
        register(TYPE_ONE,"get_shop_Loan_list",ApiEndpointConstants.GET_SHOP_LOAN_LIST_PATH);
        register(TYPE_ONE,"save_loan_agreement",ApiEndpointConstants.SAVE_LOAN_AGREEMENT_PATH);


        // composite_login also receives a method string in initExtendedServiceNames through a
        // constant, so this key ends up with both a path and a method name. composite_login_old is
        // path-only.
        register(TYPE_ONE,"composite_login",ApiEndpointConstants.COMPOSITE_LOGIN_PATH);
        register(TYPE_ONE,"composite_login_old",ApiEndpointConstants.COMPOSITE_LOGIN_OLD_PATH);

        // loginShop is camel case and, like composite_login, later gets a method string from a
        // constant.
        register(TYPE_ONE,"loginShop",ApiEndpointConstants.LOGIN_SHOP_PATH);
        register(TYPE_ONE,"grant_report_ticket",ApiEndpointConstants.GRANT_REPORT_TICKET_PATH);
        register(TYPE_ONE,"grant_ticket",ApiEndpointConstants.GRANT_TICKET_PATH);
        register(TYPE_ONE,"homepage_list_page_info",ApiEndpointConstants.HOMEPAGE_LIST_PAGE_INFO_PATH);
        register(TYPE_ONE,"composite_homepage",ApiEndpointConstants.COMPOSITE_HOMEPAGE_PATH);
        // composite_entity_change and entity_change above are separate keys with separate
        // constants.
        register(TYPE_ONE,"composite_entity_change",ApiEndpointConstants.COMPOSITE_ENTITY_CHANGE_PATH);
        register(TYPE_ONE,"feed_back_quest",ApiEndpointConstants.FEED_BACK_QUEST_PATH);

        // The kind-card and money-rule batch, save and update keys use constants.
        register(TYPE_ONE, "batch_remove_kind_card", ApiEndpointConstants.BATCH_REMOVE_KIND_CARD_PATH);
        register(TYPE_ONE, "batch_remove_money_rule", ApiEndpointConstants.BATCH_REMOVE_MONEY_RULE_PATH);
        register(TYPE_ONE, "save_money_rule", ApiEndpointConstants.SAVE_MONEY_RULE_PATH);
        register(TYPE_ONE, "update_money_rule", ApiEndpointConstants.UPDATE_MONEY_RULE_PATH);

        // - 默认首页
        register(TYPE_ONE, "get_function_list", ApiEndpointConstants.GET_FUNCTION_LIST_PATH);

        // update_desk_top also receives a method string at the end of initExtendedServiceNames.
        register(TYPE_ONE, "update_desk_top", "/shop/employee/{version}/update_desk_top");

        // operation_mode shares the /activation/ prefix with active_code, and likewise gains a
        // method string later.
        register(TYPE_ONE, "operation_mode", "/activation/{version}/operation_mode");


        // query_customer_by_card_id goes inline to /member/{version}/. The register-id lookup by
        // card uses a different key and a constant.
        register(TYPE_ONE, "query_customer_by_card_id", "/member/{version}/query_customer_by_card_id");

        // The camel-case key queryAliAuthInfo also receives a method string, taken from a
        // constant, in initExtendedServiceNames.
        register(TYPE_ONE, "queryAliAuthInfo", "/compositeauth/{version}/query_ali_auth_info");

        // change_card is TYPE_EIGHT on /member_card/{version}/. So is query_money_rules just
        // below, while the /member/ entries around them are TYPE_ONE.
        register(TYPE_EIGHT, "change_card", "/member_card/{version}/change_card");

        // 获取会员卡升级信息
        register(TYPE_EIGHT, "query_money_rules", "/member_card/{version}/query_money_rules");

        // query_branch_shop_list and batch_update_brand_member use /member/{version}/. The SMS
        // receiver and send entries below use /memberstat/ and /sms/.
        register(TYPE_ONE, "query_branch_shop_list", "/member/{version}/query_branch_shop_list");

        register(TYPE_ONE, "batch_update_brand_member", "/member/{version}/batch_update_brand_member");

        // 会员卡短信接收人列表

        register(TYPE_ONE, "get_brand_sms_receiver", "/memberstat/{version}/get_brand_sms_receiver");

        // 会员卡发短信
        register(TYPE_ONE, "batch_brand_send_sms", "/sms/{version}/batch_brand_send_sms");

        //查老会员
        register(TYPE_ONE, "query_customer_info_by_keyword", "/member/{version}/query_customer_info_by_keyword");

        // list_chain_permission_switch_4_shop, on the next line, has a path that is registered
        // again later under the key get_shop_right_info. Two keys reach it.
        register(TYPE_ONE, "chain_permission_shop_list", "/chain/{version}/chain_permission_shop_list");
        register(TYPE_ONE, "list_chain_permission_switch_4_shop", "/chain/{version}/list_chain_permission_switch_4_shop");
        register(TYPE_ONE, "save_chain_config_switch_4_shop", "/chain/{version}/save_chain_config_switch_4_shop");

        // create_brand goes to /shop/{version}/, while the upgrade-kind-card pair below goes to
        // /member/{version}/.
        register(TYPE_ONE, "create_brand", "/shop/{version}/create_brand");
        register(TYPE_ONE, "upgrade_kind_card_list", "/member/{version}/upgrade_kind_card_list");
        register(TYPE_ONE, "upgrade_kind_card", "/member/{version}/upgrade_kind_card");


        // send_upgrade_ver_code is separate from the other verification-code keys, such as
        // sendVerCode, send_ver_code and sendVerCode2, each of which has its own path.
        register(TYPE_ONE, "send_upgrade_ver_code", "/member/{version}/send_upgrade_ver_code");

        // query_shop_info_update_card maps to /shop/{version}/query_shop_info. That is a different
        // path from the invoice and module-charge query_shop_info entries.
        register(TYPE_ONE, "query_shop_info_update_card", "/shop/{version}/query_shop_info");

        // getAccountSmsNum here and selectSmsPackage below are camel-case keys with constant
        // paths.
        register(TYPE_ONE, "getAccountSmsNum", ApiEndpointConstants.GET_ACCOUNT_SMS_NUM_PATH);

        register(TYPE_ONE, "selectSmsPackage", ApiEndpointConstants.SELECT_SMS_PACKAGE_PATH);


        // manager_back and the for_shop keys after it take constants named after the key plus
        // _PATH.
        register(TYPE_ONE, "manager_back",ApiEndpointConstants.MANAGER_BACK_PATH);
        register(TYPE_ONE, "waiter_list_for_shop",ApiEndpointConstants.WAITER_LIST_FOR_SHOP_PATH);
        register(TYPE_ONE, "waiter_report_for_shop",ApiEndpointConstants.WAITER_REPORT_FOR_SHOP_PATH);
        register(TYPE_ONE, "comment_list_waiter_for_shop",ApiEndpointConstants.COMMENT_LIST_WAITER_FOR_SHOP_PATH);
        register(TYPE_ONE, "shop_info_for_shop",ApiEndpointConstants.SHOP_INFO_FOR_SHOP_PATH);
        register(TYPE_ONE, "comment_list_only_shop_for_shop",ApiEndpointConstants.COMMENT_LIST_ONLY_SHOP_FOR_SHOP_PATH);
        register(TYPE_ONE, "shop_report_for_shop",ApiEndpointConstants.SHOP_REPORT_FOR_SHOP_PATH);
        register(TYPE_ONE, "comment_list_waiter_shop_for_shop",ApiEndpointConstants.COMMENT_LIST_WAITER_SHOP_FOR_SHOP_PATH);
        // queryCustomerBaseInfo is the camel-case twin of query_customer_base_info and uses a
        // separate _ALT_PATH constant. The same holds for queryCustomerRegisterIdByCardId below.
        register(TYPE_ONE, "queryCustomerBaseInfo",ApiEndpointConstants.QUERY_CUSTOMER_BASE_INFO_ALT_PATH);
        register(TYPE_ONE, "billTotal",ApiEndpointConstants.BILL_TOTAL_PATH);
        // The key is the bare word test, mapped to TEST_PATH.
        register(TYPE_ONE, "test",ApiEndpointConstants.TEST_PATH);
        register(TYPE_ONE, "queryCustomerRegisterIdByCardId",ApiEndpointConstants.QUERY_CUSTOMER_REGISTER_ID_BY_CARD_ID_ALT_PATH);
        register(TYPE_ONE, "get_print_list",ApiEndpointConstants.GET_PRINT_LIST_PATH);
        register(TYPE_ONE, "get_print_by_id",ApiEndpointConstants.GET_PRINT_BY_ID_PATH);
        // sendVerCode, verifyCode and unBind are camel-case keys with constants. send_ver_code and
        // sendVerCode2, registered later, are different strings.
        register(TYPE_ONE, "sendVerCode",ApiEndpointConstants.SEND_VER_CODE_PATH);
        register(TYPE_ONE, "verifyCode",ApiEndpointConstants.VERIFY_CODE_PATH);
        register(TYPE_ONE, "unBind",ApiEndpointConstants.UN_BIND_PATH);
        // get_current_time also receives a method string in initExtendedServiceNames.
        register(TYPE_ONE, "get_current_time", "/system/{version}/get_current_time");

        register(TYPE_ONE, "deleteBindShop", ApiEndpointConstants.DELETE_BIND_SHOP_PATH);

        // The shop-logo get and save keys go to /shop/{version}/. update_shop_logo, registered
        // earlier, goes to /shop_info/{version}/.
        register(TYPE_ONE, "get_shop_logo", "/shop/{version}/get_shop_logo");
        register(TYPE_ONE, "save_shop_logo", "/shop/{version}/save_shop_logo");
        // The four /menu_hit/{version}/ keys (rule_list, item_list, save_rule, del_rule) match
        // their last path segments.
        register(TYPE_ONE, "rule_list","/menu_hit/{version}/rule_list");
        register(TYPE_ONE, "item_list","/menu_hit/{version}/item_list");
        register(TYPE_ONE, "save_rule","/menu_hit/{version}/save_rule");
        register(TYPE_ONE, "del_rule","/menu_hit/{version}/del_rule");

        // Both degree_notify_sms and the batch coupon key take constants.
        register(TYPE_ONE, "degree_notify_sms", ApiEndpointConstants.DEGREE_NOTIFY_SMS_PATH);
        register(TYPE_ONE, "set_auto_send_and_coupon_batch", ApiEndpointConstants.SET_AUTO_SEND_AND_COUPON_BATCH_PATH);


        //积分营销设置
        register(TYPE_EIGHT, "query_card_degree_regular", "/degree/v1/query_card_degree_regular");
        // The degree-regular keys use TYPE_EIGHT and write v1. reset_points_rule, just below, maps
        // to /degree_clear/v1/query_regular.
        register(TYPE_EIGHT, "query_activity_degree_regular", "/degree/v1/query_activity_degree_regular");
        //设置会员清零
        register(TYPE_EIGHT, "reset_points_rule", "/degree_clear/v1/query_regular");


        //会员画像相关接口
        register(TYPE_EIGHT, "member/member_list_by_tag", "/member_tag/v2/member_list");
        // The member-tag keys contain a slash after member. Some, like /member/filter_rule_list
        // below, also start with a slash, so both forms occur and each key is matched as written.
        register(TYPE_EIGHT, "member/all_member_tags", "/member_tag/v2/tag_list");
        register(TYPE_EIGHT, "/member/filter_rule_list", "/member_tag/v1/filter_rule_list");
        register(TYPE_EIGHT, "/member/order_rules", "/member_tag/v1/sort_rule_list");
        register(TYPE_EIGHT, "member/tag_member_list_search", "/member_tag/v1/key_search");
        register(TYPE_EIGHT, "member/filter_rules_setting_page_config", "/member_tag/v1/filter_condition_config");
        register(TYPE_EIGHT, "member/filter_rules_setting_page_data", "/member_tag/v2/filter_condition_list");
        register(TYPE_EIGHT, "member/bz_circle_key", "/member_tag/v1/business_circle_query");
        // The member-system and member-change keys start with a slash, and their paths write v1.
        register(TYPE_EIGHT, "/member/member_system_init_data", "/member_system/v1/query_member_system_init_data");
        register(TYPE_EIGHT, "/member/member_system_data", "/member_system/v1/query_member_system_by_id");
        register(TYPE_EIGHT, "/member/card_background_list", "/member_system/v1/query_all_syscoverlist");
        register(TYPE_EIGHT, "/member/old_member_datas", "/member_change/v1/query_member_change");
        register(TYPE_EIGHT, "/member/transform_members", "/member_change/v1/save");
        register(TYPE_EIGHT, "/member/member_system_list_single", "/member_system/v1/query_member_system_by_entityid");
        register(TYPE_EIGHT, "/member/member_system_list_brand", "/member_system/v1/query_member_system_by_plate_entityid");
        // member/member_count and member/tag_detail have no leading slash. Their paths use v1 and
        // v2 under /member_tag/.
        register(TYPE_EIGHT,  "member/member_count","/member_tag/v1/query_member_count");
        register(TYPE_EIGHT, "member/tag_detail","/member_tag/v2/tag_detail");

        //积分换扫
        register(TYPE_EIGHT,"points_exchange_money_rule", "/degree_exchange/v1/query_regular_detail");
        // The degree-exchange and parking-rule keys are TYPE_EIGHT with v1 in the path.
        register(TYPE_EIGHT,"query_regular_list", "/degree_exchange/v1/query_regular_list");
        register(TYPE_EIGHT,"query_parking_rule_list", "/mall_integral_deduction/v1/parking_rule_list");

        // member_get_shop_list_key through recharge_card are TYPE_EIGHT and use {version}.
        register(TYPE_EIGHT,"member_get_shop_list_key","/member/{version}/list_shop");
        register(TYPE_EIGHT,"get_promo_list","/koubei_promo/{version}/get_promo_list");
        register(TYPE_EIGHT,"get_unjoined_shop","/koubei_promo/{version}/get_unjoined_shop");
        register(TYPE_EIGHT,"get_promo_effect","/koubei_promo/{version}/get_promo_effect");
        register(TYPE_EIGHT,"koubei_promo_renewed","/koubei_promo/{version}/renewed");
        register(TYPE_EIGHT,"recharge_card","/member_card/{version}/recharge_card");
        // save_self_recharge_list and query_money_rule_by_id return to TYPE_ONE on
        // /member/{version}/.
        register(TYPE_ONE,"save_self_recharge_list","/member/{version}/save_self_recharge_list");
        register(TYPE_ONE,"query_money_rule_by_id","/member/{version}/query_money_rule_by_id");


        //积分兑换礼品
        register(TYPE_ONE, "convert_list","/gift/{version}/convert/list");
        // The gift-convert paths add a convert segment after the version,
        // /gift/{version}/convert/. The gift keys in initExtendedServiceNames use /gift/{version}/
        // directly.
        register(TYPE_ONE, "convert_save","/gift/{version}/convert/save");


        // invite_shop and send_invite_shop_ver_code use /shop/organization/{version}/.
        register(TYPE_ONE, "invite_shop", "/shop/organization/{version}/invite_shop");
        register(TYPE_ONE, "send_invite_shop_ver_code", "/shop/organization/{version}/send_invite_shop_ver_code");
        //打包费
        register(TYPE_ONE, "get_packing_box_list", "/menu/{version}/get_packing_boxes");

        // The takeout-setting keys differ from their path words. For example, save_takeout_times
        // maps to save_time and delete_takeout_times maps to remove_time.
        register(TYPE_ONE, "get_takeout_settings", "/takeout/{version}/get_settings");
        register(TYPE_ONE, "save_takeout_settings", "/takeout/{version}/save_settings");
        register(TYPE_ONE, "get_takeout_times", "/takeout/{version}/get_times");
        register(TYPE_ONE, "save_takeout_times", "/takeout/{version}/save_time");
        register(TYPE_ONE, "delete_takeout_times", "/takeout/{version}/remove_time");
        register(TYPE_ONE, "get_takeout_delivery_man", "/takeout/{version}/get_delivery_mans");
        register(TYPE_ONE, "save_takeout_delivery_man", "/takeout/{version}/save_delivery_man");
        register(TYPE_ONE, "delete_takeout_delivery_man", "/takeout/{version}/remove_delivery_man");
        /**
         * Q R 核销
         */
        register(TYPE_ONE, "qr_verify_key", "/scan/v1/scan_code");
        // Both scan keys write v1 under /scan/. The guide entries in initExtendedServiceNames use
        // /scan/{version}/guide/.
        register(TYPE_ONE, "qr__signin_key", "/scan/v1/login");

        // 微信游戏
        register(TYPE_ONE, "list_coupon_background","/promotion/v1/list_coupon_default_bg_img");
        // The coupon background, menu and spec entries use /promotion/v1/. upload_image_file uses
        // /boss/v1/.
        register(TYPE_ONE, "list_coupon_menu","/promotion/v1/list_optional_menu");
        register(TYPE_ONE, "upload_image_file", "/boss/v1/image_upload");
        register(TYPE_ONE, "menu_make_spec", "/promotion/v1/list_menu_make_spec");
        // This key is written in upper case, unlike the entries around it, and its exact capitals
        // form the string.
        register(TYPE_ONE, "JUDGE_KOUBEI_COUPON", "/promotion/v1/judge_koubei_coupon");
        register(TYPE_ONE, "koubei_auth_url", "/promotion/v1/get_koubei_coupon_qrcode_url");
        // query_menus_by_id and query_menu_kinds_by_id map to batch_query_menu_name and
        // batch_query_kind_menu_name under /menu/v1/.
        register(TYPE_ONE, "query_menus_by_id", "/menu/v1/batch_query_menu_name");
        register(TYPE_ONE, "query_menu_kinds_by_id", "/menu/v1/batch_query_kind_menu_name");

        //线上支付
        register(TYPE_ONE, "get_online_pay_info", "/pay/online/{version}/get_online_pay_info");
        // get_province and get_cities here differ only in case from get_Province and get_Cities
        // near the top. They are distinct keys with distinct paths.
        register(TYPE_ONE, "get_province", "/pay/area/{version}/get_province");
        register(TYPE_ONE, "get_cities", "/pay/area/{version}/get_cities");
       
        // query_manage_shop_list is separate from shop_organization_query_manage_shop_list, which
        // uses a constant.
        register(TYPE_ONE,"query_manage_shop_list","/shop/organization/{version}/query_manage_shop_list");

        
        //存酒功能充值设置
        register(TYPE_ONE,"query_member_charge_limit","/shop/{version}/get_member_charge_config");
        // The member charge-limit keys map to get_member_charge_config and
        // save_member_charge_config under /shop/.
        register(TYPE_ONE,"save_member_charge_limit","/shop/{version}/save_member_charge_config");
        
        //会员权益
        register(TYPE_ONE,"get_member_level_distribution","/member_privilege/{version}/member_level_distribution");
        // The privilege paths use /member_privilege/{version}/. This one ends
        // get_card_privilege_List with a capital L, and that capital is part of the path string.
        register(TYPE_ONE,"get_card_privilege_list","/member_privilege/{version}/get_card_privilege_List");
        register(TYPE_ONE,"remove_privilege_by_customer_right_id","/member_privilege/{version}/remove_privilege_by_customer_right_id");
        register(TYPE_ONE,"get_birthday_privilege","/member_privilege/{version}/get_birthday_privilege");
        register(TYPE_ONE,"add_birthday_privilege","/member_privilege/{version}/add_birthday_privilege");
        register(TYPE_ONE,"update_birthday_privilege","/member_privilege/{version}/update_birthday_privilege");
        register(TYPE_ONE,"get_memory_privilege","/member_privilege/{version}/get_memory_privilege");
        // This key's spelling differs from its path's last segment, add_memory_privilege.
        register(TYPE_ONE,"add_memory_privilegee","/member_privilege/{version}/add_memory_privilege");
        register(TYPE_ONE,"update_memory_privilege","/member_privilege/{version}/update_memory_privilege");
        register(TYPE_ONE,"get_coupon_privilege","/member_privilege/{version}/get_coupon_privilege");
        register(TYPE_ONE,"add_coupon_privilege","/member_privilege/{version}/add_coupon_privilege");
        register(TYPE_ONE,"update_coupon_privilege","/member_privilege/{version}/update_coupon_privilege");
        // The custom-privilege family has five keys on distinct paths: save, update and add, plus
        // custom_privilege_update and custom_privilege_delete below.
        register(TYPE_ONE,"get_custom_privilege_list","/member_privilege/{version}/get_custom_privilege_list");
        register(TYPE_ONE,"save_custom_privilege","/member_privilege/{version}/save_custom_privilege");
        register(TYPE_ONE,"update_custom_privilege","/member_privilege/{version}/update_custom_privilege");
        register(TYPE_ONE,"add_custom_privilege","/member_privilege/{version}/add_custom_privilege");
        register(TYPE_ONE,"custom_privilege_update","/member_privilege/{version}/custom_privilege_update");
        register(TYPE_ONE,"custom_privilege_delete","/member_privilege/{version}/custom_privilege_delete");
        register(TYPE_ONE,"remove_member_interest_right","/member_privilege/{version}/remove_member_interest_right");
        // list_privilege_coupon_promotion sits with the privilege keys but goes to
        // /promotion/{version}/.
        register(TYPE_ONE,"list_privilege_coupon_promotion","/promotion/{version}/list_privilege_coupon_promotion");


        //分部会员权益
        register(TYPE_ONE,"get_branch_list","/member_privilege/{version}/query_plate_member_level_settings");
        // The branch-privilege keys map to plate_ paths. get_branch_list reads
        // query_plate_member_level_settings, and this key reads plate_member_privilege_detail.
        register(TYPE_ONE,"get_branch_member_privilege_info","/member_privilege/{version}/plate_member_privilege_detail");
        register(TYPE_ONE,"get_member_privilege_info","/member_privilege/{version}/member_privilege_detail");
        register(TYPE_ONE,"save_member_level_setting","/member_privilege/{version}/save_member_level_settings");
        register(TYPE_ONE,"delete_card_privilege","/member_privilege/{version}/remove_kind_card_privilege");
        register(TYPE_ONE,"copy_privilege","/member_privilege/{version}/copy_privilege");

        // The kind-card privilege update and save keys map to kind_card_privilege_update and
        // kind_card_privilege_save.
        register(TYPE_ONE,"update_kind_privilege_card","/member_privilege/{version}/kind_card_privilege_update");
        register(TYPE_ONE,"add_kind_privilege_card","/member_privilege/{version}/kind_card_privilege_save");

        // update_privilege_card and add_privilege_card map to update_card_privilege and
        // add_card_privilege.
        register(TYPE_ONE,"update_privilege_card","/member_privilege/{version}/update_card_privilege");
        register(TYPE_ONE,"add_privilege_card","/member_privilege/{version}/add_card_privilege");

        // save_plate_entity_customize is the last /member_privilege/ entry in this method.
        register(TYPE_ONE,"save_plate_entity_customize","/member_privilege/{version}/save_plate_entity_customize");


        // This camel-case key uses a constant path.
        register(TYPE_ONE,"querySmsNumAndKindCardAndQueryCard",ApiEndpointConstants.QUERY_SMS_NUM_AND_KIND_CARD_AND_QUERY_CARD_PATH);

        // The shop-permission list and grant keys use /brand/{version}/.
        register(TYPE_ONE,"get_shop_permission_list","/brand/{version}/shop_permission_list");

        register(TYPE_ONE,"grant_shop_permission","/brand/{version}/grant_shop_permission");

        // get_promotion_list maps to get_sales_promotion_list.
        register(TYPE_ONE,"get_promotion_list","/promotion/{version}/get_sales_promotion_list");


        // plate_list_with_biz_count and shop_has_permission write v1 under /brand/.
        register(TYPE_ONE,"plate_list_with_biz_count","/brand/v1/plate_biz_type_count_list");

        register(TYPE_ONE,"shop_has_permission","/brand/v1/shop_has_permission");


        // The seat-mapping keys use /seat/{version}/ with matching segments.
        register(TYPE_ONE,"query_mapped_seat","/seat/{version}/query_mapped_seat");
        register(TYPE_ONE,"send_seat_info","/seat/{version}/send_seat_info");

        register(TYPE_ONE,"query_unmapped_seat","/seat/{version}/query_unmapped_seat");
        register(TYPE_ONE,"save_seat_mapping","/seat/{version}/save_seat_mapping");
        register(TYPE_ONE,"remove_seat_mapping","/seat/{version}/remove_seat_mapping");

        // query_text and update_text use /advertisement/{version}/. Their chain twins,
        // chain_query_text and chain_update_text, use /advertisement/chain/v1/.
        register(TYPE_ONE, "query_text", "/advertisement/{version}/query_text");
        register(TYPE_ONE, "update_text", "/advertisement/{version}/update_text");

         //排队文字
        register(TYPE_ONE,"query_queue_remark","/shop/{version}/query_queue_remark");
        // The queue-remark update key pairs with the query key just above on /shop/{version}/.
        register(TYPE_ONE,"update_queue_remark","/shop/{version}/update_queue_remark");

        //微信收款
        register(TYPE_ONE,"wxpay_trader_info","/wx_official_account/{version}/wxpay_trader_info");

        // The template-function list, detail and save keys share /shop_template/{version}/ with
        // the shop-template group near the top.
        register(TYPE_ONE,"query_template_function_list","/shop_template/{version}/query_template_function_list");
        register(TYPE_ONE,"query_template_function_detail","/shop_template/{version}/query_template_function_detail");
        register(TYPE_ONE,"save_template_function","/shop_template/{version}/save_template_function");

        // get_member_top_sit is the only /memberstat/ entry near the login keys.
        register(TYPE_ONE,"get_member_top_sit","/memberstat/{version}/get_member_top_sit");
        // login_mobile_register, list_country and modify_password each also receive a method
        // string in initExtendedServiceNames.
        register(TYPE_ONE,"login_mobile_register", "/compositeauth/{version}/register");
        register(TYPE_ONE,"list_country", "/compositeauth/{version}/list_country");
        register(TYPE_ONE,"modify_password", "/compositeauth/{version}/modify_password");

        // 查询手机号是否已注册会员
        register(TYPE_ONE,"check_mobile_exist", "/member/{version}/member_exists");

        // - Module Charge Start
        register(TYPE_ONE, "tryout_explain", "/module_charge/{version}/tryout_explain");
        // tryout and tryout_explain, and the senior-service keys much later, use unprefixed keys
        // on /module_charge/. The earlier group adds module_charge_ to every key.
        register(TYPE_ONE, "tryout", "/module_charge/{version}/tryout");
        // - module_charge 支付方式
        register(TYPE_ONE,"get_kind_pay_list","/kind_pay/{version}/list_kind_pay");
        // - module_charge End

        // - 分部下发 - Sync Single Module to Shops Start
        register(TYPE_ONE, "get_shop_list_single_key", "/chain/{version}/list_shop_with_module_id");
        // In this sync group, some keys end in _key and some do not, and each is matched as
        // written.
        register(TYPE_ONE, "get_shop_list_batch_key", "/chain/{version}/list_shop");
        register(TYPE_ONE, "get_branch_plate_type_list", "/chain/{version}/get_shop_filter");
        register(TYPE_ONE, "save_chain_config_switch", "/chain/{version}/save_chain_config_switch");
        register(TYPE_ONE, "get_kind_pay_list_from_brand", "/kind_pay/{version}/list_kind_pay_from_chain");
        register(TYPE_ONE, "copy_kind_pay", "/kind_pay/{version}/copy_kind_pay_to_shop");
        // sync__single_pay_to_shop and sync_batch_pay_to_shop map to sync_to_shop and
        // batch_sync_to_shop.
        register(TYPE_ONE, "sync__single_pay_to_shop", "/chain/{version}/sync_to_shop");
        register(TYPE_ONE, "sync_batch_pay_to_shop", "/chain/{version}/batch_sync_to_shop");
        register(TYPE_ONE, "get_shop_right_list", "/chain/{version}/list_chain_config_switch");
        // - 分部下发 - Sync Single Module to Shops End

        // - 服务提醒 Start
        register(TYPE_ONE, "query_notifications", "/wx_official_account/{version}/query_notifications");
        // - 服务提醒 End


        register(TYPE_ONE,"get_country_info","/init/login/{version}/get_init_data");
        // The table-sticker send and query keys use the official-account prefix.
        register(TYPE_ONE,"send_table_stickers_to_email","/wx_official_account/{version}/send_table_stickers_to_email");

        register(TYPE_ONE,"query_all_table_stickers_template","/wx_official_account/{version}/query_all_table_stickers_template");

        // send_ver_code also receives a method string in initExtendedServiceNames. It is distinct
        // from sendVerCode and sendVerCode2.
        register(TYPE_ONE,"send_ver_code", "/compositeauth/{version}/send_ver_code");
        
        //分店锁定
        register(TYPE_ONE,"record_list","/licence_code/{version}/record_list");
        // The licence_code group uses /licence_code/{version}/ with matching segments.
        register(TYPE_ONE,"alipay_pay","/licence_code/{version}/alipay_pay");
        register(TYPE_ONE,"query_alipay_situation","/licence_code/{version}/query_alipay_situation");
        register(TYPE_ONE,"confirm_order","/licence_code/{version}/confirm_order");
        register(TYPE_ONE,"query_licence_code","/licence_code/{version}/query_licence_code");
        // check_mobile and query_licence_code_by_member_id use /activation/. The second also gets
        // a method string later.
        register(TYPE_ONE,"check_mobile","/activation/{version}/check_mobile");
        register(TYPE_ONE,"query_licence_code_by_member_id","/activation/{version}/query_licence_code_by_member_id");

        // query_login_switch goes to /compositeauth/{version}/, the same prefix as the login keys
        // above.
        register(TYPE_ONE,"query_login_switch","/compositeauth/{version}/query_login_switch");

        // The express bind, get and unbind keys map to bind_sf, get_bind_sf and unbind_sf.
        register(TYPE_ONE,"bind_shunfeng_code","/express/{version}/bind_sf");
        register(TYPE_ONE,"get_shunfeng_info","/express/{version}/get_bind_sf");
        register(TYPE_ONE,"unbind_shunfeng_code","/express/{version}/unbind_sf");

        // - Chain
        register(TYPE_ONE, "chain_menu_publish_type_list", "/chain/{version}/chain_menu_publish_type_list");
        // CONFIG_LIST is an upper-case key string that maps to /chain/{version}/config_list.
        register(TYPE_ONE, "CONFIG_LIST", "/chain/{version}/config_list");
        register(TYPE_ONE, "get_item_list", "/chain/{version}/item_list");
        //连锁查询门店下选择的 模块
        register(TYPE_ONE, "get_module_list_by_shop_id", "/chain/{version}/shop_config_list");
        // 根据不同的shopViews 下发或删除对应门店
        register(TYPE_ONE, "sync_or_remove_from_shop", "/chain/{version}/sync_shops");
        // 查看某个配置项（module）被下发到了哪些店，或者哪些还没有被下发的店
        register(TYPE_ONE, "get_config_from_chain", "/chain/{version}/list_config_from_chain");
        // This path is the same one given to get_module_list_by_shop_id just above, so two keys
        // reach it.
        register(TYPE_ONE, "shop_view_get_config_list", "/chain/{version}/shop_config_list");
        register(TYPE_ONE, "sync_multy_module_to_single_shop", "/chain/{version}/shop_view_sync_to_shop");
        register(TYPE_ONE, "shop_view_get_item_list", "/chain/{version}/shop_item_list");
        register(TYPE_ONE, "get_shop_view_list_batch_key", "/chain/{version}/shop_view_list");
        // copy_from_chain uses /chain/{version}/ with a matching segment.
        register(TYPE_ONE, "copy_from_chain", "/chain/{version}/copy_from_chain");

        // query_send_mobiles_detail uses /sms/{version}/.
        register(TYPE_ONE, "query_send_mobiles_detail", "/sms/{version}/query_send_mobiles_detail");

        // - Boss 启动图控制 Start
        register(TYPE_ONE, "get_launch_image", "/mg/launch/{version}/get_launch_image");
        // - Boss 启动图控制 End
        // - Boss 消息系统 Start
        register(TYPE_ONE, "list_message", "/mg/message/{version}/list_message");
        // read_message pairs with list_message on /mg/message/{version}/.
        register(TYPE_ONE, "read_message", "/mg/message/{version}/read_message");
        // - Boss 消息系统 End
        // - Boss 版本控制 Start
        register(TYPE_ONE, "list_version", "/mg/version/{version}/list_version");

        // - Boss 端弹窗 Start
        register(TYPE_ONE, "trigger_popup", "/mg/popup/{version}/trigger_popup");
        // cancel_attention pairs with trigger_popup on /mg/popup/{version}/.
        register(TYPE_ONE, "cancel_attention", "/mg/popup/{version}/cancel_attention");

        // - 查询总部-分部-单店架构入口开关
        register(TYPE_ONE, "get_shop_right_info", "/chain/{version}/list_chain_permission_switch_4_shop");

        // The get_shop_right_info entry just above reuses the path of
        // list_chain_permission_switch_4_shop. get_plate_list maps to query_all_plate_list under
        // /shop/organization/.
        register(TYPE_ONE, "get_plate_list", "/shop/organization/{version}/query_all_plate_list");

        // query_current_user_plate_list is separate from
        // chain_shop_power_query_current_user_plate_list_key, which uses a constant.
        register(TYPE_ONE, "query_current_user_plate_list", "/shop/organization/{version}/query_current_user_plate_list");

        // get_publish_time_list maps to list_publish_time.
        register(TYPE_ONE, "get_publish_time_list", "/chain/{version}/list_publish_time");
        // 获取发布任务详情
        register(TYPE_ONE, "get_publish_detail", "/chain/{version}/get_chain_publish_task");
        // This key matches its segment on /chain/{version}/.
        register(TYPE_ONE, "list_shop_not_fit_cash_version_multi_menu", "/chain/{version}/list_shop_not_fit_cash_version_multi_menu");
        // 取消一条定时发布任务
        register(TYPE_ONE, "task_cancel", "/chain/{version}/cancel_chain_publish_task");
        // publish_task maps to save_chain_publish_task. task_cancel, just above, maps to
        // cancel_chain_publish_task.
        register(TYPE_ONE, "publish_task", "/chain/{version}/save_chain_publish_task");
        // task_check is separate from task_check_shop_list and task_check_shop_menu_list,
        // registered earlier.
        register(TYPE_ONE, "task_check", "/chain/{version}/task_check");
        register(TYPE_ONE, "get_sync_task_list", "/chain/{version}/list_chain_publish_task");

        /** 获取配菜平面列表*/
        register(TYPE_ONE, "query_all_plate_list", "/pantry/{version}/query_all_plate_list");

        /** 单店 删除配菜平面某模块*/
        register(TYPE_ONE, "save_chain_permission_switch", "/chain/{version}/save_chain_permission_switch");

        /** 分部 删除该分部下门店某模块*/
        register(TYPE_ONE, "save_chain_permission_switch_shop", "/chain/{version}/save_chain_permission_switch_4_shop");

        /** 获取获取某单位、分类或菜品配置的配菜区域列表*/
        register(TYPE_ONE, "pantry_menu_item_list", "/pantry_menu/{version}/item_list");

        /** 分部批量配置不打印及配菜区域*/
        register(TYPE_ONE, "save_no_print_4_chain", "/pantry_menu/{version}/save_no_print_4_chain");

        /** 分部取消不打印及配菜区域*/
        register(TYPE_ONE, "delete_no_print_4_chain", "/pantry_menu/{version}/delete_no_print_4_chain");
        // - Chain end

        //EmployeeRole
        register(TYPE_ONE, ApiEndpointConstants.EMPLOYEE_ROLE_KEY, ApiEndpointConstants.EMPLOYEE_ROLE_PATH);

        //boss_invoice
        register(TYPE_ONE, "query_corporate_tax_information", "/invoice/v1/query_corporate_tax_information");
        // The invoice entries mix versions. Most of the first ten write v1, and later ones use
        // {version}.
        register(TYPE_ONE, "apply_invoice", "/invoice/v1/apply_invoice");
        register(TYPE_ONE, "query_suitable_shop", "/invoice/v1/query_suitable_shop");
        register(TYPE_ONE, "add_suitable_shop", "/invoice/v1/add_suitable_shop");
        register(TYPE_ONE, "query_shop_by_code", "/invoice/v1/query_shop_by_code");
        register(TYPE_ONE, "query_shop_info", "/invoice/v1/query_shop_info");
        register(TYPE_ONE, "pack_info_list", "/invoice/v1/pack_info_list");
        register(TYPE_ONE, "query_purchase_history", "/invoice/v1/query_purchase_history");
        register(TYPE_ONE, "query_use_details", "/invoice/v1/query_use_details");
        register(TYPE_ONE, "query_use_details_by_shop", "/invoice/v1/query_use_details_by_shop");

        register(TYPE_ONE, "has_selected_shops", "/invoice/v1/has_selected_shops");

        // The invoice device and order keys use {version}.
        register(TYPE_ONE, "check_start_device", "/invoice/{version}/check_start_device");
        register(TYPE_ONE, "get_invoice_status", "/invoice/{version}/get_invoice_status");
        register(TYPE_ONE, "save_invoice_order", "/invoice/{version}/save_invoice_order");
        register(TYPE_ONE, "can_invoice_order", "/invoice/{version}/can_invoice_order");
        register(TYPE_ONE, "opened_invoice_order", "/invoice/{version}/opened_invoice_order");
        register(TYPE_ONE, "query_invoice_order_detail", "/invoice/{version}/query_invoice_order_detail");
        register(TYPE_ONE, "delete_red_reason", "/invoice/{version}/delete_red_reason");
        register(TYPE_ONE, "add_red_reason", "/invoice/{version}/add_red_reason");
        register(TYPE_ONE, "edit_switch", "/invoice/{version}/edit_switch");
        // confirm_payment and query_pay_status write v1. The key query_pay_status differs from
        // mall_query_pay_status, registered later.
        register(TYPE_ONE, "confirm_payment", "/invoice/v1/confirm_payment");
        register(TYPE_ONE, "query_pay_status", "/invoice/v1/query_pay_status");
        

        
        //boss_delBill
        register(TYPE_ONE, "query_bill_del_task", "/del_bill/{version}/query_bill_del_task");
        // The del_bill keys use /del_bill/{version}/.
        register(TYPE_ONE, "del_bill_report_data", "/del_bill/{version}/del_bill_report_data");
        register(TYPE_ONE, "save_bill_del_task", "/del_bill/{version}/save_bill_del_task");
        register(TYPE_ONE, "stop_bill_del_task", "/del_bill/{version}/stop_bill_del_task");
        //权限重构
        register(TYPE_ONE, "get_employee_list", "/user/{version}/list_all_user");
        // load_user_action_list maps to list_role_action_group, and action_grant maps to
        // grant_role_action.
        register(TYPE_ONE, "load_user_action_list", "/action/{version}/list_role_action_group");
        register(TYPE_ONE, "action_grant", "/action/{version}/grant_role_action");
        // This key and getCustomerRegisterById use constants.
        register(TYPE_ONE, "shop_employee_query_chain_role_action", ApiEndpointConstants.SHOP_EMPLOYEE_QUERY_CHAIN_ROLE_ACTION_PATH);
        register(TYPE_ONE, "getCustomerRegisterById", ApiEndpointConstants.GET_CUSTOMER_REGISTER_BY_ID_PATH);

        // list_top_action_group and list_grant_action_group use /action/{version}/.
        register(TYPE_ONE, "list_top_action_group", "/action/{version}/list_top_action_group");

        register(TYPE_ONE, "list_grant_action_group", "/action/{version}/list_grant_action_group");
        // check_has_role_manage_action maps to /action/{version}/has_power.
        register(TYPE_ONE, "check_has_role_manage_action", "/action/{version}/has_power");

        //加油包铺货
        //1.查询品牌定制商品包
        register(TYPE_ONE, "order_list_by_id", "/boss_order/video/{version}/order_list_by_id");
        //2.根据品牌id查询场景服务列表
        register(TYPE_ONE, "list_shop_field", "/video/{version}/list_shop_field");
        //3.根据场景服务id查询产品服务
        register(TYPE_ONE, "get_shop_field_detail", "/video/{version}/get_shop_field_detail");
        //4.根据条形码查询商品分类
        register(TYPE_ONE, "trade_category_list", "/boss_order/video/{version}/trade_category_list");
        //5.查询场景服务订单
        register(TYPE_ONE, "shadow_deer_order_list", "/boss_order/video/{version}/shadow_deer_order_list");
        //6.铺货场景服务列表
        register(TYPE_ONE, "field_package_list", "/video/{version}/field_package_list");
        //7.连锁加油包购买
        register(TYPE_ONE, "chain_field_purchase", "/boss_order/video/{version}/chain_field_purchase");
        //8根据订单id查询订单状态
        register(TYPE_ONE, "query_order_status", "/boss_order/video/{version}/query_order_status");
        //9.根据产品服务id查询已购买菜品
        register(TYPE_ONE, "get_shop_menu_field_detail", "/video/{version}/get_shop_menu_field_detail");
        //10.新增视频菜品，视频菜品上架，草稿箱中分配菜品（使用同一个接口）
        register(TYPE_ONE, "add_video_menu", "/video/{version}/add_video_menu");
        //11草稿箱中删除分配的菜品，上架中删除上架的菜品，两个tab都需要调用此接口，传入不同的state的值
        register(TYPE_ONE, "modify_video_menu", "/video/{version}/modify_video_menu");
        //12.充值场景服务
        register(TYPE_ONE, "shop_field_recharge", "/boss_order/video/{version}/shop_field_recharge");
        //13.铺货场景服务支付购买。
        register(TYPE_ONE, "shop_field_purchase", "/boss_order/video/{version}/shop_field_purchase");
        //14.连锁加油包充值
        register(TYPE_ONE, "chain_field_recharge", "/boss_order/video/{version}/chain_field_recharge");
        //15按分类查询视频库/搜索视频库
        register(TYPE_ONE, "list_video_library", "/video/{version}/list_video_library");
        //16菜品多个视频关联规则添加
        register(TYPE_ONE, "add_menu_relation", "/video/{version}/add_menu_relation");
        //17菜品上传个人退货视频
        register(TYPE_ONE, "add_shop_video", "/video/{version}/add_shop_video");
        //18.菜品删除个人退货视频，不删文件
        register(TYPE_ONE, "/remove_shop_video", "/video/{version}/remove_shop_video");
        //19.视频详情接口，查询菜品私有视频与视频库视频
        register(TYPE_ONE, "get_menu_video_detail", "/video/{version}/get_menu_video_detail");
        //20.当同步标识为4时，判断是否需要购买菜品放入草稿箱
        register(TYPE_ONE, "is_have_order_by_field", "/boss_order/video/{version}/is_have_order_by_field");
        //21.影子小鹿开通,及账号创建
        register(TYPE_ONE, "shadow_deer_prepare", "/boss_order/video/{version}/shadow_deer_prepare");
        //22.查询场景服务开通进度
        register(TYPE_ONE, "query_shadow_deer_order_detail", "/boss_order/video/{version}/query_shadow_deer_order_detail");
        //23草稿箱中删除菜品
        register(TYPE_ONE, "remove_menu_video", "/video/{version}/remove_menu_video");

        // sendVerCode2 is distinct from sendVerCode.
        register(TYPE_ONE, "sendVerCode2", ApiEndpointConstants.SEND_VER_CODE2_PATH);

        // change_bind_mobile is separate from change_bind_mobile_userinfo.
        register(TYPE_ONE, "change_bind_mobile", "/compositeauth/{version}/change_bind_mobile");



        // 达达配送
        register(TYPE_ONE, "dada_distribution", "/express/{version}/get_expresses");
        // In this express group the first key maps to get_expresses.
        register(TYPE_ONE, "dada_distribution_get_bind_info", "/express/{version}/get_bind_info");
        register(TYPE_ONE, "dada_distribution_get_shop_name", "/express/{version}/get_shop_name");
        register(TYPE_ONE, "dada_distribution_bind", "/express/{version}/bind");
        register(TYPE_ONE, "dada_distribution_unbind", "/express/{version}/unbind");

        // 魔法蛋
        register(TYPE_ONE, "get_shop_index", "/oasis_plan/{version}/shop_index");
        // get_chain_account_list maps to /oasis_plan/{version}/brand_index.
        register(TYPE_ONE, "get_chain_account_list", "/oasis_plan/{version}/brand_index");

        // 线上支付
        register(TYPE_ONE, "get_payment_fee_rate", "/pay/online/{version}/get_payment_fee_rate");
        // The online-pay keys use /pay/online/{version}/.
        register(TYPE_ONE, "get_apply_pay_info", "/pay/online/{version}/get_apply_pay_info");
        register(TYPE_ONE, "modify_online_pay_info", "/pay/online/{version}/modify_online_pay_info");
        register(TYPE_ONE, "verify_money", "/pay/online/{version}/verify_money");
        // cancel_apply maps to /pay/online/{version}/cancel.
        register(TYPE_ONE, "cancel_apply", "/pay/online/{version}/cancel");

        // This key's path ends get_origin_account_info.
        register(TYPE_ONE, "get_orign_account_info", "/pay/online/{version}/get_origin_account_info");

        /**
         * 切换门店管理(切换门店显示主业副营)
         */
        register(TYPE_ONE, "get_shop_operation_mode", "/shop/base/{version}/get_operation_mode");

        //upload bank content
        register(TYPE_ONE, "upload_document", "/pay/online/{version}/upload_document");
        // The msg4new and msg4old keys match their segments.
        register(TYPE_ONE, "send_online_pay_info_msg4new", "/pay/online/{version}/send_online_pay_info_msg4new");
        register(TYPE_ONE, "send_online_pay_info_msg4old", "/pay/online/{version}/send_online_pay_info_msg4old");
        register(TYPE_ONE, "get_old_account_mobile", "/pay/online/{version}/get_old_account_mobile");

        /**
         * 资金监管
         */
        register(TYPE_ONE, "special_switch_list", "/special_switch/{version}/list");

        /**
         * 储值点数资金监管协议
         */
        register(TYPE_ONE, "stored_points_save_upload_agreement", "/card_check/v1/save_upload_agreement");
        // The stored_points_ keys map to /card_check/v1/ paths.
        register(TYPE_ONE, "stored_points_switch_check", "/card_check/v1/switch_check");
        register(TYPE_ONE, "stored_points_cancel_agreement", "/card_check/v1/cancel_agreement");
        register(TYPE_ONE, "stored_points_cancel_special_rate", "/card_check/v1/cancel_special_rate");
        register(TYPE_ONE, "stored_points_query_agreement", "/card_check/v1/query_agreement");

        /**
         * 编辑重提
         */
        register(TYPE_ONE, "modify_notice", "/pay/online/{version}/modify_audit_notice");

        /**
         * 微信公众号提现失败消息
         */
        register(TYPE_ONE, "wx_failure_msg", "/wx_official_account/v1/check_is_failed");

        /**
         * 微信公众号报表
         */
        register(TYPE_ONE, "wx_analyze_report", "/wx_official_account/v1/query_account_analyze_report");

        /**
         * 获取协议地址
         */
        register(TYPE_ONE, "get_protocol_info", "/pay/online/{version}/protocol");

        /**
         * 查询换码图片
         */
        register(TYPE_ONE, "shop_upgrade", "/shop/upgrade/{version}/licence_code");

        //小程序账号
        register(TYPE_ONE, "query_related_wx_official_account", "/mini_program/v1/query_related_wx_official_account");
        // save_related_wx_official_account and get_base_info write v1 under /mini_program/.
        register(TYPE_ONE, "save_related_wx_official_account", "/mini_program/v1/save_related_wx_official_account");
        register(TYPE_ONE, "get_base_info", "/mini_program/v1/get_base_info");

        /**交通卡**/
        //开卡流程
        register(TYPE_ONE, "open_ticket_flow", "/ent_card/{version}/open_ticket_flow");
        // is_shop_info_ok writes v1, while its neighbours use {version}.
        register(TYPE_ONE, "is_shop_info_ok", "/ent_card/v1/is_shop_info_ok");
        register(TYPE_ONE, "service_fee_flow", "/ent_card/{version}/service_fee_flow");
        register(TYPE_ONE, "brand_card_apply", "/ent_card/{version}/brand_card_apply");
        //协议相关
        register(TYPE_ONE, "get_agreement", "/agreement/{version}/get_agreement");
        // save_agreement pairs with get_agreement.
        register(TYPE_ONE, "save_agreement", "/agreement/{version}/save_agreement");
        //后台接口
        register(TYPE_ONE, "query_bank_account", "/ent_card/{version}/query_bank_account");
        // query_card_confirm maps to card_confirm, and query_card_open maps to open.
        register(TYPE_ONE, "query_card_confirm", "/ent_card/{version}/card_confirm");
        register(TYPE_ONE, "query_card_open", "/ent_card/{version}/open");
        //折扣修改相关
        register(TYPE_ONE, "discount_info", "/ent_card/{version}/discount_info");
        //开卡相关sop
        register(TYPE_ONE, "open_ticket_info", "/ent_card/{version}/open_ticket_info");
        // query_brand_applys uses /ent_card/{version}/.
        register(TYPE_ONE, "query_brand_applys", "/ent_card/{version}/query_brand_applys");
        //查询所有折扣申请列表
        register(TYPE_ONE, "discount_shop_list", "/ent_card/{version}/discount_shop_list");
        // discount_modify pairs with discount_shop_list.
        register(TYPE_ONE, "discount_modify", "/ent_card/{version}/discount_modify");

        // 交接权限
        register(TYPE_ONE, "transfer_right", "/permission/{version}/transfer_authority");

        /**
         * 预定设置
         */
        register(TYPE_ONE, "list_time", "/reserve_set/{version}/list_time");
        // The reserve-set keys use /reserve_set/{version}/. The seat-type keys below use
        // /line_seat/{version}/.
        register(TYPE_ONE, "save_time", "/reserve_set/{version}/save_time");
        register(TYPE_ONE, "update_reserve_set", "/reserve_set/{version}/update_reserve_set");
        register(TYPE_ONE, "gain_reserve_set", "/reserve_set/{version}/gain_reserve_set");
        // query_seat_types and seat_type_business map to /line_seat/.
        register(TYPE_ONE, "query_seat_types", "/line_seat/{version}/query_seat_types");
        register(TYPE_ONE, "seat_type_business", "/line_seat/{version}/seat_type_business");
        register(TYPE_ONE, "update_time", "/reserve_set/{version}/update_time");
        register(TYPE_ONE, "remove_time", "/reserve_set/{version}/remove_time");

        // save_seat and list_seat are unprefixed. The update and remove reserve-seat keys carry a
        // reserve_ prefix, while the bare update_seat and remove_seat keys point to
        // /seat/{version}/.
        register(TYPE_ONE, "save_seat", "/reserve_seat/{version}/save_seat");
        register(TYPE_ONE, "list_seat", "/reserve_seat/{version}/list_seat");
        // update_reserve_seat maps to update_seat under /reserve_seat/.
        register(TYPE_ONE, "update_reserve_seat", "/reserve_seat/{version}/update_seat");
        register(TYPE_ONE, "remove_reserve_seat", "/reserve_seat/{version}/remove_seat");
        register(TYPE_ONE, "save_band", "/reserve_band/{version}/save_band");
        register(TYPE_ONE, "update_band", "/reserve_band/{version}/update_band");
        register(TYPE_ONE, "remove_band", "/reserve_band/{version}/remove_band");
        register(TYPE_ONE, "list_band", "/reserve_band/{version}/list_band");

        //备餐申请
        register(TYPE_ONE, "get_menu_pantry", "/menu_pantry/{version}/list");
        // save_menu_pantry_way and verify_menu_pantry_way map to save and verify.
        register(TYPE_ONE, "save_menu_pantry_way", "/menu_pantry/{version}/save");
        register(TYPE_ONE, "verify_menu_pantry_way", "/menu_pantry/{version}/verify");

        //体系导航
        register(TYPE_ONE, "save_function_operation_num", "/user_function/{version}/save_function_operation_num");

        //电子钱包
        register(TYPE_ONE, "get_wallet_detail", "/wallet/{version}/info");
        // usable_info matches its segment under /wallet/{version}/.
        register(TYPE_ONE, "usable_info", "/wallet/{version}/usable_info");
        register(TYPE_ONE, "get_changed_account", "/wallet/{version}/history");
        register(TYPE_ONE, "withdraw_history", "/wallet/{version}/withdraw_history");

        // shop_trade_list matches its segment under /wallet/{version}/.
        register(TYPE_ONE, "shop_trade_list", "/wallet/{version}/shop_trade_list");
        // get_shop_account_info maps to withdraw_init_info.
        register(TYPE_ONE, "get_shop_account_info", "/wallet/{version}/withdraw_init_info");
        register(TYPE_ONE, "brand_get_locked_money", "/wallet/{version}/brand_locked_list");
        register(TYPE_ONE, "shop_get_locked_money", "/wallet/{version}/shop_locked_list");
        register(TYPE_ONE, "shop_locked_info", "/wallet/{version}/shop_locked_info");
        register(TYPE_ONE, "wallet_take_money", "/wallet/{version}/draw_cash");
        register(TYPE_ONE, "send_wallet_code", "/wallet/{version}/send_sms_code");

        //获取手机号加密国家
        register(TYPE_ONE, "get_shop_country_info", "/config/{version}/get_country");

        //交接权限
        register(TYPE_ONE, "deliver_right_send_ver_code", "/permission/{version}/send_ver_code");

        //微信会员
        register(TYPE_ONE, "member_into_H5", "/member/{version}/member_into_H5");

        //金融贷款
        register(TYPE_ONE,"get_loan_banner_info","/loan/{version}/get_loan_banner_info");
        // 店铺多语言
        register(TYPE_ONE,"shop_language_setting","/shop_language_setting/v1/is_open");
        // 修改登录密码
        register(TYPE_ONE,"change_password_key","/member/{version}/change_pwd");

        //加载收银最新版本
        register(TYPE_ONE, "cashier_version_list", "/boss/{version}/cashier_versions");
        //版本更新点击确认调用
        register(TYPE_ONE, "get_cash_version", "/app/{version}/query_cash_app_upgrade_version");

        //自定义业务配置（抓手功能）
        register(TYPE_ONE,"list_child_page_info","/homepage/{version}/list_child_page_info");

        // 第三方外卖
        register(TYPE_ONE, "get_takeout_homepage", "/takeout/third_party/{version}/homepage");
        // The third-party takeout keys use /takeout/third_party/{version}/. Many key words differ
        // from path words.
        register(TYPE_ONE, "get_takeout_platform_list", "/takeout/third_party/{version}/get_platforms");
        register(TYPE_ONE, "get_platform_connected_list", "/takeout/third_party/{version}/get_manage_info");
        register(TYPE_ONE, "get_menu_home_list", "/takeout/third_party/{version}/get_menu_info");
        register(TYPE_ONE, "delete_menu_detail", "/takeout/third_party/{version}/del_menu");
        register(TYPE_ONE, "get_takeout_bill_list", "/takeout/third_party/{version}/get_bills");
        register(TYPE_ONE, "get_third_party_shops", "/takeout/third_party/{version}/get_third_party_shop");
        register(TYPE_ONE, "get_menu_setting_info", "/takeout/third_party/{version}/get_menu_setting");
        register(TYPE_ONE, "create_takeout_menu", "/takeout/third_party/{version}/add_menu");
        register(TYPE_ONE, "save_config_menu", "/takeout/third_party/{version}/save_menu_setting");
        register(TYPE_ONE, "get_relation_goods", "/takeout/third_party/{version}/get_item_relations");
        // Five keys in the middle of this group go to a different prefix with matching segments.
        register(TYPE_ONE, "koubei_get_menus", "/koubei/{version}/get_koubei_menus");
        register(TYPE_ONE, "koubei_get_shop_menus", "/koubei/{version}/get_shop_menus");
        register(TYPE_ONE, "koubei_get_category", "/koubei/{version}/get_category");
        register(TYPE_ONE, "koubei_push_menu", "/koubei/{version}/push_menu");
        register(TYPE_ONE, "get_koubei_menu_startTime", "/koubei/{version}/get_koubei_menu_startTime");
        register(TYPE_ONE, "get_choose_menu_list", "/takeout/third_party/{version}/get_menus");
        register(TYPE_ONE, "choose_takeout_menu", "/takeout/third_party/{version}/sel_menu_bind_shop");
        register(TYPE_ONE, "get_third_service_list", "/takeout/third_party/{version}/get_third_party_services");
        register(TYPE_ONE, "get_takeout_menu_goods_list", "/takeout/third_party/{version}/get_menu_items");
        register(TYPE_ONE, "get_takeout_choose_goods_list", "/takeout/third_party/{version}/get_selectable_items");
        register(TYPE_ONE, "takeout_add_menu_items", "/takeout/third_party/{version}/add_menu_items");
        register(TYPE_ONE, "takeout_get_goods_detail", "/takeout/third_party/{version}/get_menu_item");
        // update_takeout_goods maps to upd_menu_item, using the short upd_ form in the path.
        register(TYPE_ONE, "update_takeout_goods", "/takeout/third_party/{version}/upd_menu_item");
        register(TYPE_ONE, "delete_takeout_goods", "/takeout/third_party/{version}/del_menu_item");
        register(TYPE_ONE, "update_takeout_deliver_type", "/takeout/third_party/{version}/upd_delivery_type");
        register(TYPE_ONE, "takeout_get_bill_prepare", "/takeout/third_party/{version}/prepare_pay");

        // 高级服务商城
        register(TYPE_ONE, "query_senior_service_mall", "/module_charge/{version}/query_senior_service_mall");
        // The senior-service keys use /module_charge/{version}/.
        register(TYPE_ONE, "query_senior_service", "/module_charge/{version}/query_senior_service");
        register(TYPE_ONE, "query_time_detail", "/module_charge/{version}/query_time_detail");
        register(TYPE_ONE, "query_order_detail", "/module_charge/{version}/query_order_detail");
        register(TYPE_ONE, "query_module_function_detail", "/module_charge/{version}/query_module_function_detail");
        register(TYPE_ONE, "query_scheme_detail", "/module_charge/{version}/query_scheme_detail");
        register(TYPE_ONE, "pay_confirmation", "/module_charge/{version}/pay_confirmation");
        register(TYPE_ONE, "calculate_price", "/module_charge/{version}/calculate_price");
        register(TYPE_ONE, "confirm_pay", "/module_charge/{version}/confirm_pay");
        // mall_query_pay_status maps to query_pay_status under /module_charge/. It is a different
        // key from the invoice query_pay_status.
        register(TYPE_ONE, "mall_query_pay_status", "/module_charge/{version}/query_pay_status");
        register(TYPE_ONE, "open_try", "/module_charge/{version}/open_try");
        register(TYPE_ONE, "query_detail_url", "/module_charge/{version}/query_detail_url");
        register(TYPE_ONE, "query_detail_url_by_biz_id", "/module_charge/{version}/query_detail_url_by_biz_id");
        register(TYPE_ONE, "all_query_order_detail", "/module_charge/{version}/all_query_order_detail");
        // charge_query_shop_info maps to /module_charge/{version}/query_shop_info.
        register(TYPE_ONE, "charge_query_shop_info", "/module_charge/{version}/query_shop_info");
        register(TYPE_ONE, "query_try_info", "/module_charge/{version}/query_try_info");

        // 口碑店铺关联
        register(TYPE_ONE, "get_koubei_shop_list", "/shop/{version}/list_linked_shop");
        // get_koubei_manage_shop_list maps to list_koubei_shop.
        register(TYPE_ONE, "get_koubei_manage_shop_list", "/shop/{version}/list_koubei_shop");
        register(TYPE_ONE, "get_fire_shop_list", "/shop/{version}/list_own_shop");
        register(TYPE_ONE, "link_koubei_fire_shop", "/shop/{version}/link_koubei_shop");
        // change_bind_mobile_userinfo maps to /member/{version}/change_bind.
        register(TYPE_ONE, "change_bind_mobile_userinfo", "/member/{version}/change_bind");
        register(TYPE_ONE, "get_boss_grant_url", "/boss/{version}/get_koubei_auth_url");
        // This key's path ends cancel_thirdpart_link.
        register(TYPE_ONE, "cancel_thirdparty_link", "/member/{version}/cancel_thirdpart_link");

        // 口碑商品
        register(TYPE_ONE, "koubei_query_item_list", "/koubei_item/{version}/query_item_list");
        // The item keys use /koubei_item/{version}/.
        register(TYPE_ONE, "koubei_query_item_package", "/koubei_item/{version}/query_item_package");
        register(TYPE_ONE, "koubei_query_item_info", "/koubei_item/{version}/query_item_info");
        register(TYPE_ONE, "koubei_query_item_category", "/koubei_item/{version}/query_menu_category");
        register(TYPE_ONE, "koubei_change_item_status", "/koubei_item/{version}/change_item_status");
        register(TYPE_ONE, "koubei_save_menu_relation", "/koubei_item/{version}/save_menu_relation");
        register(TYPE_ONE, "update_koubei_menu_info", "/koubei_item/{version}/update_koubei_menu_info");
        // entity_koubei_upload and koubei_upload_key, registered four entries later, share one
        // path.
        register(TYPE_ONE, "entity_koubei_upload", "/boss/{version}/entity_koubei_upload");
        register(TYPE_ONE, "query_koubei_shop_info", "/shop/{version}/get_koubei_shop");
        register(TYPE_ONE, "open_koubei_shop", "/shop/{version}/create_koubei_shop");
        register(TYPE_ONE, "query_business_category_list", "/shop/{version}/list_shop_category");
        // This path repeats the one given to entity_koubei_upload above.
        register(TYPE_ONE, "koubei_upload_key", "/boss/{version}/entity_koubei_upload");
        register(TYPE_ONE, "get_link_fire_shop", "/shop/{version}/get_shop_summary");
        register(TYPE_ONE, "get_has_authorized", "/boss/{version}/is_authorized_pass");

        // 第三方外卖商品关联
        register(TYPE_ONE, "create_third_party_goods", "/takeout/third_party/{version}/create_remote_item");
        // create_menu_takeout_platform maps to add_menu_bind_shop.
        register(TYPE_ONE, "create_menu_takeout_platform", "/takeout/third_party/{version}/add_menu_bind_shop");
        register(TYPE_ONE, "takeout_bind_goods_relation", "/takeout/third_party/{version}/add_item_relation");
        register(TYPE_ONE, "takeout_change_bind_goods", "/takeout/third_party/{version}/upd_item_relation");
        // This key maps to del_item_relation.
        register(TYPE_ONE, "takeout_delete_gpoods", "/takeout/third_party/{version}/del_item_relation");
        register(TYPE_ONE, "get_selectable_third_party_items", "/takeout/third_party/{version}/get_selectable_third_party_items");
        register(TYPE_ONE, "takeout_change_menu", "/takeout/third_party/{version}/change_menu");
        register(TYPE_ONE, "get_selectable_local_items", "/takeout/third_party/{version}/get_selectable_local_items");
        register(TYPE_ONE, "sync_all_menu_to_takeout", "/takeout/third_party/{version}/sync_all_items_to_remote");
        // get_buy_url maps to /seat/{version}/.
        register(TYPE_ONE, "get_buy_url", "/seat/{version}/get_buy_url");
        // get_recommend_info maps to query_recommend. This is the last entry in initServiceNames.
        register(TYPE_ONE, "get_recommend_info", "/module_charge/{version}/query_recommend");
    }

    /**
     * Registers four entries. The three from PromotionEndpoints use TYPE_EIGHT, and the fourth, an
     * inline /menu/{version}/ path, uses TYPE_ONE.
     */
    @Override
    protected void initPromotionServiceNames() {
        // All three promotion constants come from PromotionEndpoints.
        register(TYPE_EIGHT, "list_koubei_coupon_promotions", PromotionEndpoints.LIST_KOUBEI_COUPON_PROMOTIONS_PATH);
        register(TYPE_EIGHT, "delete_koubei_coupon_promotion", PromotionEndpoints.DELETE_KOUBEI_COUPON_PROMOTION_PATH);
        register(TYPE_EIGHT, "save_koubei_coupon_promotion", PromotionEndpoints.SAVE_KOUBEI_COUPON_PROMOTION_PATH);
        // HOT_GOODS_GET_MENU_PERMISSION_KEY is a literal key string written in upper case.
        register(TYPE_ONE, "HOT_GOODS_GET_MENU_PERMISSION_KEY", "/menu/{version}/get_menu_permission");
    }

    /**
     * Registers nothing; the body is empty.
     */
    @Override
    protected void initOptionalServiceNames() {}

    /**
     * Registers further entries, mostly TYPE_EIGHT, and holds all twelve registerServiceMethod
     * calls in this class. Each of those calls targets a key that initServiceNames has already
     * given a path.
     */
    @Override
    protected void initExtendedServiceNames() {
        //积分兑换礼品
        register(TYPE_EIGHT, "get_integral_gift_list", "/gift/{version}/list");
        // The gift keys use /gift/{version}/.
        register(TYPE_EIGHT, "integral_gift_save", "/gift/{version}/save");
        register(TYPE_EIGHT, "integral_gift_remove", "/gift/{version}/remove");
        // integral_gift_promotion maps to /promotion/{version}/list_coupon_promotion.
        register(TYPE_EIGHT, "integral_gift_promotion", "/promotion/{version}/list_coupon_promotion");
        register(TYPE_EIGHT, "integral_gift_get_detail", "/gift/{version}/get_gift");

        // The ten /one_pay_activity/ keys, from here to save_activity_qrcode, are TYPE_EIGHT.
        register(TYPE_EIGHT, "get_activity_list", "/one_pay_activity/{version}/get_activity_list");
        register(TYPE_EIGHT, "get_activity_detail", "/one_pay_activity/{version}/get_activity_detail");
        register(TYPE_EIGHT, "statistics", "/one_pay_activity/{version}/statistics");
        register(TYPE_EIGHT, "apply_new_activity", "/one_pay_activity/{version}/save_activity");
        register(TYPE_EIGHT, "close_activity", "/one_pay_activity/{version}/close_activity");
        register(TYPE_EIGHT, "get_activity_shop_state", "/one_pay_activity/{version}/get_activity_shop_state");
        register(TYPE_EIGHT, "get_activity_entitys", "/one_pay_activity/{version}/get_activity_entitys");
        register(TYPE_EIGHT, "query_common_menu_list", "/one_pay_activity/{version}/query_common_menu_list");
        register(TYPE_EIGHT, "get_activity_poster", "/one_pay_activity/{version}/get_activity_poster");
        register(TYPE_EIGHT, "save_activity_qrcode", "/one_pay_activity/{version}/save_activity_qrcode");

        // The /plat/ keys mix versions. Some write v1, and others use {version}.
        register(TYPE_EIGHT, "member_activities", "/plat/v1/activities");
        register(TYPE_EIGHT, "marketing_entrance_hide", "/plat/v1/entrance_hide");
        register(TYPE_EIGHT, "exclude_shops_key", "/plat/v1/filter_brand_shop");
        register(TYPE_EIGHT, "exclude_cards_key", "/plat/v1/exclude_member_card");
        register(TYPE_EIGHT, "filter_member_card", "/plat/{version}/filter_member_card");
        register(TYPE_EIGHT, "filter_coupon_promotion", "/plat/{version}/filter_coupon_promotion");
        register(TYPE_EIGHT, "query_activity", "/plat/{version}/query_activity");
        register(TYPE_EIGHT, "activity_aggregation", "/plat/v1/activity_aggregation");
        // Both the key and the path come from ActivityEndpoints.
        register(TYPE_EIGHT, ActivityEndpoints.ACTIVITY_KEY, ActivityEndpoints.ACTIVITY_PATH);
        register(TYPE_EIGHT, "subactivities", "/plat/{version}/subactivities");
        register(TYPE_EIGHT, "attached_wechat", "/wechat/v1/attached_wechat");
        register(TYPE_EIGHT, "get_free_message", "/wechat/v1/get_free_message");
        // The label keys map to /market/v1/label/.
        register(TYPE_EIGHT, "dfire_label_list", "/market/v1/label/list");
        register(TYPE_EIGHT, "dfire_label_member", "/market/v1/label/query");
        register(TYPE_EIGHT, "dfire_label_save", "/market/v1/label/save");
        register(TYPE_EIGHT, "query_wx_game_report", "/plat/{version}/mini_game_report");
        // wx_games_filter_coupon_promotion maps to /promotion/{version}/filter_common_coupons.
        register(TYPE_EIGHT, "wx_games_filter_coupon_promotion", "/promotion/{version}/filter_common_coupons");
        // filter_good_rule_key takes a constant path.
        register(TYPE_EIGHT, "filter_good_rule_key", ApiEndpointConstants.FILTER_GOOD_RULE_PATH);
        // check_words writes v1 under /sentence/.
        register(TYPE_EIGHT, "check_words", "/sentence/v1/sensitive/words");

        //会员等级
        register(TYPE_EIGHT, "get_entity_grade_detail", "/grade/{version}/get_entity_grade_detail");

        // The skin and decoration keys are TYPE_EIGHT.
        register(TYPE_EIGHT, "get_plan_list", "/skin/{version}/get_plan_list");
        register(TYPE_EIGHT, "get_plan_detail", "/decoration/{version}/get_plan_detail");
        register(TYPE_EIGHT, "apply_set_skin_conf", "/decoration/{version}/apply_set_skin_conf");
        register(TYPE_EIGHT, "get_chain_menu_individualization_list", "/skin_menu/{version}/get_chain_menu_individualization_list");
        register(TYPE_EIGHT, "get_menu_individualization_details", "/skin_menu/{version}/get_menu_individualization_details");
        register(TYPE_EIGHT, "design_spec", "/decoration/{version}/design_spec");
        register(TYPE_EIGHT, "apply_menu_individualization", "/skin_menu/{version}/apply_menu_individualization");
        register(TYPE_EIGHT, "get_plan_overview", "/decoration/{version}/get_plan_overview");
        register(TYPE_EIGHT, "get_chain_wechat_list", "/wechat/{version}/get_chain_wechat_list");
        register(TYPE_EIGHT, "get_wechat_detail", "/wechat/{version}/get_wechat_detail");
        register(TYPE_EIGHT, "add_picture", "/skin/{version}/add_picture");
        register(TYPE_EIGHT, "delete_plan", "/skin/{version}/delete_plan");
        // This key matches its segment under /grade/{version}/.
        register(TYPE_EIGHT, "pay_uprade_entity_grade", "/grade/{version}/pay_uprade_entity_grade");
        register(TYPE_EIGHT, "del_skin_conf", "/skin/{version}/del_skin_conf");
        register(TYPE_EIGHT, "get_shop_filters", "/mall/v1/get_shop_filters");
        // The goods header and footer keys map to /item/{version}/.
        register(TYPE_EIGHT, "get_goods_header_footer_image_key", "/item/{version}/query_items");
        register(TYPE_EIGHT, "client_setting_save_goods_header_footer_img_key", "/item/{version}/apply_setting");

        // 服务接口方法名
        registerServiceMethod("login_mobile_register", "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.register");
        // Each method string is a dotted package, interface and method name. These four belong to
        // the same interface.
        registerServiceMethod("list_country", "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.listCountry");
        registerServiceMethod("modify_password", "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.modifyPassword");
        registerServiceMethod("send_ver_code", "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.sendVerCode");
        // composite_login, loginShop and queryAliAuthInfo take their method strings from
        // constants.
        registerServiceMethod("composite_login", ApiEndpointConstants.COMPOSITE_LOGIN_METHOD);
        registerServiceMethod("loginShop", ApiEndpointConstants.LOGIN_SHOP_METHOD);
        registerServiceMethod("queryAliAuthInfo", ApiEndpointConstants.QUERY_ALI_AUTH_INFO_METHOD);

        // The full_discount and receivable_discount entries use TYPE_ONE, although most entries in
        // this method are TYPE_EIGHT.
        register(TYPE_ONE, "get_full_discount_list", "/full_discount/{version}/get_full_discount_list");
        register(TYPE_ONE, "save_full_discount", "/full_discount/{version}/save_full_discount");
        register(TYPE_ONE, "remove_full_discount", "/full_discount/{version}/remove_full_discount");
        register(TYPE_ONE, "get_receivable_discount_list", "/receivable_discount/{version}/get_receivable_discount_list");
        register(TYPE_ONE, "save_receivable_discount", "/receivable_discount/{version}/save_receivable_discount");
        register(TYPE_ONE, "remove_receivable_discount", "/receivable_discount/{version}/remove_receivable_discount");

        // The scan guide keys use /scan/{version}/guide/.
        register(TYPE_EIGHT, "query_step", "/scan/{version}/guide/query_step");
        register(TYPE_EIGHT, "save_step", "/scan/{version}/guide/save_step");
        register(TYPE_EIGHT, "go_shop_home", "/scan/{version}/guide/go_shop_home");

        //广告
        register(TYPE_EIGHT, "get_adverti_list", "/advertisement/{version}/list");
        // The advertisement keys here are TYPE_EIGHT.
        register(TYPE_EIGHT, "system_ad_img", "/advertisement/{version}/system_ad_img");
        register(TYPE_EIGHT, "save_or_modify", "/advertisement/{version}/save_or_modify");
        // The key is the bare word delete.
        register(TYPE_EIGHT, "delete", "/advertisement/{version}/delete");
        register(TYPE_EIGHT, "self_recharge_card", "/advertisement/{version}/self_recharge_card");

        // The menu decoration keys use /skin_menu/{version}/.
        register(TYPE_EIGHT, "get_menu_decoration", "/skin_menu/{version}/get_menu_style_detail");
        register(TYPE_EIGHT, "save_menu_decoration", "/skin_menu/{version}/save_menu_decoration");
        register(TYPE_EIGHT, "save_menu_decoration_by_chain", "/skin_menu/{version}/save_menu_decoration_by_chain");

        // This call's method-name argument continues on the next line.
        registerServiceMethod("query_licence_code_by_member_id",
                "com.dfire.soa.boss.center.shop.service.IActiveShopService.queryLicenceCodeByMemberId");
        // get_current_time, operation_mode and active_code receive method strings here.
        registerServiceMethod("get_current_time", "com.dfire.soa.boss.center.base.service.ISystemService.getCurrentTime");
        registerServiceMethod("operation_mode", "com.dfire.soa.boss.center.shop.service.IActiveShopService.getOperationModeV2");
        // active_code maps to activeShop.
        registerServiceMethod("active_code", "com.dfire.soa.boss.center.shop.service.IActiveShopService.activeShop");

        //营销中心
        register(TYPE_EIGHT, "query_top_banner", "/market_center/{version}/query_top_banner");
        // The market_center keys are TYPE_EIGHT.
        register(TYPE_EIGHT, "query_market_function_list", "/market_center/{version}/query_market_function_list");
        register(TYPE_EIGHT, "query_my_tool_list", "/market_center/{version}/query_my_tool_list");
        register(TYPE_EIGHT, "introduction_function_detail", "/market_center/{version}/introduction_function_detail");
        register(TYPE_EIGHT, "query_business_case", "/market_center/{version}/query_business_case");
        register(TYPE_EIGHT, "get_business_case", "/market_center/{version}/get_business_case");
        // This key contains a slash after member, and its path writes v1.
        register(TYPE_EIGHT, "member/koubei_plan_detail", "/koubei_promo/v1/get_promo_detail");
        register(TYPE_EIGHT, "get_kinds", "/koubei_promo/{version}/get_kinds");

        //外卖设置
        register(TYPE_ONE, "get_takeout_setting", "/takeout/{version}/get_takeout_setting");
        // get_takeout_setting, just above, differs from get_takeout_settings by one final letter.
        // They are distinct keys with distinct paths.
        register(TYPE_ONE, "get_shop_setting", "/takeout/{version}/get_shop_setting");
        register(TYPE_ONE, "save_shop_setting", "/takeout/{version}/save_shop_setting");
        register(TYPE_ONE, "get_delivery_settings", "/takeout/{version}/get_delivery_settings");
        register(TYPE_ONE, "get_distribution_price_list", "/takeout/{version}/get_distribution_price_list");
        register(TYPE_ONE, "save_delivery_price", "/takeout/{version}/save_delivery_price");
        register(TYPE_ONE, "remove_delivery_price", "/takeout/{version}/remove_delivery_price");
        register(TYPE_ONE, "open_takeout", "/takeout/{version}/open_takeout");
        register(TYPE_ONE, "business_setting", "/takeout/{version}/business_setting");
        register(TYPE_ONE, "save_delivery_settings", "/takeout/{version}/save_delivery_settings");
        // home_business_center maps to /homepage/{version}/.
        register(TYPE_ONE, "home_business_center", "/homepage/{version}/home_business_center");

        //客户管理
        register(TYPE_EIGHT, "customer_manager_index", "/client_manage/{version}/index");
        // The client_manage keys use /client_manage/{version}/.
        register(TYPE_EIGHT, "customer_manager_get_shop_detail", "/client_manage/{version}/get_shop_detail");
        register(TYPE_EIGHT, "get_shop_manage_data", "/client_manage/{version}/get_shop_manage_data");
        register(TYPE_EIGHT, "compare_entity", "/client_manage/{version}/compare_entity");
        register(TYPE_EIGHT, "customer_analyze", "/client_manage/{version}/customer_analyze");

        //爆款活动
        register(TYPE_EIGHT, "HOT_GOODS_ACTIVITY_LIST_KEY", "/hot_activity/{version}/get_hot_activity_list");
        // These hot-activity keys are upper-case strings.
        register(TYPE_EIGHT, "HOT_GOODS_ACTIVITY_PLATE_KEY", "/hot_activity/{version}/get_hot_activity_plate");
        register(TYPE_EIGHT, "HOT_GOODS_ACTIVITY_COUNT_KEY", "/hot_activity/{version}/count");
        register(TYPE_EIGHT, "HOT_GOODS_ACTIVITY_SHARE_KEY", "/hot_activity/{version}/share");
        register(TYPE_EIGHT, "HOT_GOODS_ACTIVITY_STATE_KEY", "/hot_activity/{version}/get_hot_activity_state");

        // The retail_pass keys use TYPE_ONE.
        register(TYPE_ONE, "ali_retail_query_shop_info", "/retail_pass/{version}/query_shop_info");
        register(TYPE_ONE, "confirm_shop_info", "/retail_pass/{version}/confirm_shop_info");
        register(TYPE_ONE, "query_is_auth", "/retail_pass/{version}/query_is_auth");
        // get_charge_plan_id maps to /grade/{version}/.
        register(TYPE_EIGHT, "get_charge_plan_id", "/grade/{version}/get_charge_plan_id");
        // update_desk_top receives a method string.
        registerServiceMethod("update_desk_top", "com.dfire.boss.center.business.function.service.updateDeskTop");
    }

    /**
     * Registers nothing; the body is empty.
     */
    @Override
    protected void initCustomServiceNames() {}
}
