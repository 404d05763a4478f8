package elnolin.share.service.endpoint;

/**
 *
 * 加载初始化参数的接口列表
 */
public class ApiEndpointConstants {


    /**
     * Most entries come in pairs: a snake_case key and a path shaped "/module/{version}/action".
     * The text "{version}" is literal in these strings, and nothing in this class fills it in. A
     * key and its path are linked only by sitting next to each other, so moving or renaming one
     * side leaves the other unchanged. This path has no key declared beside it.
     */
    public static final String findPrintTemplatePath = "/shop_template/{version}/find_print_template";

    /**
     * Here the key equals the path's last segment ("save_print_para"). Many later pairs break that
     * pattern, so neither string can be derived from the other.
     */
    public static final String savePrintPara = "save_print_para";
    public static final String savePrintParaPath = "/config_set/{version}/save_print_para";

    public static final String updateShopLogo = "update_shop_logo";
    public static final String updateShopLogoPath = "/shop_info/{version}/update_shop_logo";

    /* ----------数据字典----------- */
    public static final String listDicItem = "list_dic_item";
    public static final String listDicItemPath = "/dic_item/{version}/list_dic_item";

    public static final String saveDicItem = "save_dic_item";
    public static final String saveDicItemPath = "/dic_item/{version}/save_dic_item";

    public static final String sortDicItem = "sort_dic_item";
    public static final String sortDicItemPath = "/dic_item/{version}/sort_dic_item";

    /* ------ 收银设置 --------*/
    public static final String listTailDeal = "list_tail_deal";
    public static final String listTailDealPath = "/tail_deal/{version}/list_tail_deal";

    public static final String configSetSaveKey = "config_set_save_key";
    /**
     * This path ends in the bare "save", not in any part of its key. It shares the
     * "/config_set/{version}/" prefix with savePrintParaPath, and only the last segment tells them
     * apart.
     */
    public static final String configSetSavePath = "/config_set/{version}/save";

    /**
     * The key ends in "_key" and its path field is named listZeroDealPath2. The pair is matched
     * only by position.
     */
    public static final String zeroDealListZeroDealKey = "zero_deal_list_zero_deal_key";
    public static final String listZeroDealPath2 = "/zero_deal/{version}/list_zero_deal";

    public static final String saveTailDeal = "save_tail_deal";
    public static final String saveTailDealPath = "/tail_deal/{version}/save_tail_deal";

    /**
     * Declared without a paired path constant in this class. The same holds for the key on the
     * next line.
     */
    public static final String removeTailDeal = "remove_tail_deal";

    public static final String supplyWarehouseDeleteWarehouse = "supply_warehouse_delete_warehouse";
    public static final String queryMsgPushSetting = "query_msg_push_setting";
    public static final String queryMsgPushSettingPath = "/wx_official_account/{version}/query_msg_push_setting";
    public static final String compositeInfo = "composite_info";
    public static final String compositeInfoPath = "/wx_official_account/{version}/composite_info";
    public static final String wxpayStatus = "wxpay_status";
    public static final String wxpayStatusPath = "/wx_official_account/{version}/wxpay_status";
    public static final String saveWxpayTraderInfo = "save_wxpay_trader_info";
    public static final String saveWxpayTraderInfoPath = "/wx_official_account/{version}/save_wxpay_trader_info";


    public static final String markUrgent = "mark_urgent";
    /**
     * This field has no public modifier, and neither do queryRefundDetailPath,
     * saveRefundDetailPath, queryAutoFocusDetailPath and queryAuthorizedOfficialAccountRoutePath.
     * They are visible only inside elnolin.share.service.endpoint, while their keys are public.
     */
    static final String markUrgentPath = "/wx_official_account/{version}/mark_urgent";

    /**
     * The path is declared before its key here, the reverse of the order used above.
     */
    static final String queryRefundDetailPath = "/wx_official_account/{version}/query_refund_detail";

    public static final String queryRefundDetail = "query_refund_detail";
    /**
     * The key for this path is wxSaveRefundDetail two lines down. Its value adds a "wx_" prefix
     * that the path's last segment "save_refund_detail" does not have.
     */
    static final String saveRefundDetailPath = "/wx_official_account/{version}/save_refund_detail";

    public static final String wxSaveRefundDetail = "wx_save_refund_detail";
    /**
     * This key is plural ("accounts") and has no path beside it. The singular key
     * queryAuthorizedOfficialAccount is declared further down.
     */
    public static final String queryAuthorizedOfficialAccounts = "query_authorized_official_accounts";
    // 图片上传
    public static final String imageUpload = "image_upload";
    public static final String imageUploadPath2 = "/boss/{version}/image_upload";

    /**
     * Holds exactly the same string as queryAuthorizedOfficialAccountRoutePath. Editing only one
     * of them leaves the other on the old route.
     */
    public static final String queryAuthorizedOfficialAccountPath = "/wx_official_account/{version}/query_authorized_official_account";
    public static final String saveOfficialAccountsQrcode = "save_official_accounts_qrcode";
    public static final String saveOfficialAccountsQrcodePath = "/wx_official_account/{version}/save_official_accounts_qrcode";
    public static final String deleteOfficialAccountsQrcode = "delete_official_accounts_qrcode";
    public static final String deleteOfficialAccountsQrcodePath = "/wx_official_account/{version}/delete_official_accounts_qrcode";
    /**
     * A single segment with no module and no {version}, unlike the versioned path on the next line
     * that ends in the same name.
     */
    public static final String queryOfficialAccountsQrcodeRootPath = "/query_official_accounts_qrcode";
    public static final String queryOfficialAccountsQrcodePath = "/wx_official_account/{version}/query_official_accounts_qrcode";
    public static final String reloadOfficialAccountsQrcode = "reload_official_accounts_qrcode";
    public static final String reloadOfficialAccountsQrcodePath = "/wx_official_account/{version}/reload_official_accounts_qrcode";

    /* 开启默认收款方式 */
    public static final String listDefault4SymsPath = "/config_set/{version}/list_default_4_syms";
    public static final String listImg = "list_img";
    public static final String listImgPath = "/kind_card/{version}/list_img";
    /* 修改尝鲜体验特菜标识 */
    public static final String updateSpecialTag = "update_special_tag";
    public static final String updateSpecialTagPath = "/special_tag/{version}/update_special_tag";

    /* 保存尝鲜体验特菜标识 */
    public static final String saveSpecialTag = "save_special_tag";
    public static final String saveSpecialTagPath = "/special_tag/{version}/save_special_tag";

    /* 删除尝鲜体验特菜标识 */
    public static final String delSpecialTag = "del_special_tag";
    public static final String delSpecialTagPath = "/special_tag/{version}/del_special_tag";

    public static final String getMemberTopSit = "get_member_top_sit";
    public static final String getMemberTopSitPath = "/memberstat/{version}/get_member_top_sit";

    /* ----------点餐设置----------- */
    public static final String getGoodsHeaderFooterImageKey = "get_goods_header_footer_image_key";

    /* ---------- 查询归类机器码---------- */
    public static final String queryItemsPath = "/item/{version}/query_items";

    /* ---------- 点餐下菜品列表头尾图---------- */
    public static final String clientSettingSaveGoodsHeaderFooterImgKey = "client_setting_save_goods_header_footer_img_key";

    /* ---------- 点餐同步归类机器码---------- */
    public static final String applySettingPath = "/item/{version}/apply_setting";

    /* ----------商户注册----------- */
    public static final String loginMobileRegister = "login_mobile_register";
    /**
     * A dotted service name whose last segment "register" matches the last segment of
     * registerPath. The two service constants below repeat the same prefix, so a change to that
     * prefix has to be made in all three.
     */
    public static final String unifiedLoginRegisterService = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.register";
    public static final String registerPath = "/compositeauth/{version}/register";

    public static final String listCountry = "list_country";
    public static final String unifiedLoginListCountryService = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.listCountry";
    public static final String listCountryPath = "/compositeauth/{version}/list_country";

    public static final String modifyPassword = "modify_password";
    public static final String unifiedLoginModifyPasswordService = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.modifyPassword";
    public static final String modifyPasswordPath = "/compositeauth/{version}/modify_password";

    public static final String checkMobileExist = "check_mobile_exist";
    /**
     * The key says "check_mobile_exist", but the path lives under "/member/" and ends in
     * "member_exists".
     */
    public static final String checkMobileExistPath = "/member/{version}/member_exists";

        /* ----------微信公众号 ----------- */


    public static final String saveWxAccountMenuPath = "/wx_official_account/{version}/save_wx_account_menu";
    public static final String saveWxAccountMenu = "save_wx_account_menu";
    public static final String initWxAccountMenuPath = "/wx_official_account/{version}/init_wx_account_menu";
    public static final String initWxAccountMenu = "init_wx_account_menu";

    public static final String wxAccountBindShopsPath = "/wx_official_account/{version}/wx_account_bind_shops";
    public static final String wxAccountBindShops = "wx_account_bind_shops";

    public static final String getMenuOptionsPath = "/wx_official_account/{version}/get_menu_options";
    public static final String getMenuOptions = "get_menu_options";

    public static final String queryWxAccountInfo = "query_wx_account_info";
    public static final String queryWxAccountInfoPath = "/wx_official_account/{version}/query_wx_account_info";
    public static final String wxpayTraders = "wxpay_traders";
    public static final String wxpayTradersPath = "/wx_official_account/{version}/wxpay_traders";

    public static final String toAuthorizedQrCodeUrl = "to_authorized_qr_code_url";
    public static final String toAuthorizedQrCodeUrlPath = "/wx_official_account/{version}/to_authorized_qr_code_url";

    public static final String updateWxAuthorizedShops = "update_wx_authorized_shops";
    public static final String updateWxAuthorizedShopsPath = "/wx_official_account/{version}/update_wx_authorized_shops";

    public static final String wxpayTraderSaveShopsPath = "/wx_official_account/{version}/wxpay_trader_save_shops";
    public static final String wxpayTraderSaveShops = "wxpay_trader_save_shops";

    public static final String queryWxpayTraderShopsPath = "/wx_official_account/{version}/query_wxpay_trader_shops";
    public static final String queryWxpayTraderShops = "query_wxpay_trader_shops";

    public static final String autoApplyList = "auto_apply_list";
    public static final String autoApplyListPath = "/wx_official_account/{version}/auto_apply_list";

    public static final String autoApplySave = "auto_apply_save";
    public static final String autoApplySavePath = "/wx_official_account/{version}/auto_apply_save";

    public static final String getList = "get_list";
    public static final String getListPath = "/wx_official_account/{version}/get_list";

    public static final String configQuery = "config_query";
    /**
     * "wx_subscribe_Config" keeps its capital C, and the save path below does too. Path text is
     * compared with case, so copy it exactly.
     */
    public static final String configQueryPath = "/wx_subscribe_Config/{version}/config_query";

    public static final String configSave = "config_save";
    public static final String configSavePath = "/wx_subscribe_Config/{version}/config_save";

    public static final String queryWxAuthorizedShops = "query_wx_authorized_shops";
    public static final String queryWxAuthorizedShopsPath = "/wx_official_account/{version}/query_wx_authorized_shops";

    public static final String updateMsgPushSetting = "update_msg_push_setting";
    public static final String updateMsgPushSettingPath = "/wx_official_account/{version}/update_msg_push_setting";
    static final String queryAutoFocusDetailPath = "/wx_official_account/{version}/query_auto_focus_detail";
    public static final String queryAutoFocusDetail = "query_auto_focus_detail";
    public static final String queryAuthorizedOfficialAccount = "query_authorized_official_account";
    /**
     * The same value as queryAuthorizedOfficialAccountPath, but package-private. Both must change
     * together.
     */
    static final String queryAuthorizedOfficialAccountRoutePath = "/wx_official_account/{version}/query_authorized_official_account";
    public static final String saveAutoFocusDetailPath = "/wx_official_account/{version}/save_auto_focus_detail";

    public static final String saveAutoFocusDetail = "save_auto_focus_detail";

    public static final String getWxAccountMenuInfoPath = "/wx_official_account/{version}/get_wx_account_menu_info";

    public static final String getWxAccountMenuInfo = "get_wx_account_menu_info";

    /**
     * The version is fixed at v1, while the neighbouring sendLinksPath uses {version}. Filling in
     * "v2" gives "/wx_official_account/v2/send_links", but this path stays
     * ".../v1/send_links_to_email".
     */
    public static final String sendLinksToEmailPath = "/wx_official_account/v1/send_links_to_email";

    public static final String sendLinksToEmail = "send_links_to_email";
    public static final String sendLinksPath = "/wx_official_account/{version}/send_links";
    public static final String sendLinks = "send_links";

    public static final String getWxAccountMenuUrlPath = "/wx_official_account/{version}/get_wx_account_menu_url";
    public static final String getWxAccountMenuUrl="get_wx_account_menu_url";

    public static final String queryUrlDetailPath="/wx_official_account/{version}/query_url_detail";
    public static final String queryUrlDetail="query_url_detail";

    public static final String queryMenuUrlDetailPath="/wx_official_account/{version}/query_menu_url_detail";
    public static final String queryMenuUrlDetail="query_menu_url_detail";

    public static final String supplyPurchaseGetWarehouseList="supply_purchase_get_warehouse_list";

    public static final String brandSupplierLock = "brand_supplier_lock";
    public static final String brandSupplierLockPath = "/supplier/{version}/brand_supplier_lock";

    // ali coupon services
    public static final String couponListSchemesRootPath = "/coupon_list_schemes";
    /**
     * Sits under the unversioned couponListSchemesRootPath, with no key of its own beside it.
     */
    public static final String listSchemesPath = "/coupon/{version}/list_schemes";
    /**
     * From here the keys carry a "coupon_" prefix that the paths drop, e.g. "coupon_open" pairs
     * with "/coupon/{version}/open".
     */
    public static final String couponGetSchemeByFunction = "coupon_get_scheme_by_function";
    public static final String getSchemeByFunctionPath = "/coupon/{version}/get_scheme_by_function";
    public static final String couponOpen = "coupon_open";
    public static final String couponOpenPath = "/coupon/{version}/open";
    public static final String couponUnsubscribe = "coupon_unsubscribe";
    public static final String couponUnsubscribePath = "/coupon/{version}/unsubscribe";
    public static final String couponOpenStopSchemes = "coupon_open_stop_schemes";
    public static final String openStopSchemesPath = "/coupon/{version}/open_stop_schemes";
    public static final String couponCancelUnsubscribe = "coupon_cancel_unsubscribe";
    public static final String cancelUnsubscribePath = "/coupon/{version}/cancel_unsubscribe";
    public static final String couponAlipayPackage = "coupon_alipay_package";
    public static final String alipayPackagePath = "/coupon/{version}/alipay_package";
    public static final String couponAlipayRecharge = "coupon_alipay_recharge";
    public static final String alipayRechargePath = "/coupon/{version}/alipay_recharge";
    public static final String couponQueryRechargeSituation = "coupon_query_recharge_situation";
    public static final String queryRechargeSituationPath = "/coupon/{version}/query_recharge_situation";
    public static final String couponQueryRechargeCard = "coupon_query_recharge_card";
    public static final String queryRechargeCardPath = "/coupon/{version}/query_recharge_card";
    public static final String couponCardRecharge = "coupon_card_recharge";
    public static final String cardRechargePath = "/coupon/{version}/card_recharge";
    public static final String couponTradeRecord = "coupon_trade_record";
    public static final String tradeRecordPath = "/coupon/{version}/trade_record";

    public static final String saveList="save_list";
    public static final String saveListPath="/wx_official_account/{version}/save_list";


    public static final String checkSetting="check_setting";
    public static final String checkSettingPath="/wx_official_account/{version}/check_setting";

    public static final String autoApplyDetail = "auto_apply_detail";
    public static final String autoApplyDetailPath = "/wx_official_account/{version}/auto_apply_detail";

    public static final String autoApplyDelete="auto_apply_delete";
    public static final String autoApplyDeletePath="/wx_official_account/{version}/auto_apply_delete";

    public static final String autoReplyFail="auto_reply_fail";
    public static final String autoReplyFailPath="/wx_official_account/{version}/auto_reply_fail";

    /**
     * The key and the path both keep the camelCase "sendToMailBox" inside otherwise snake_case
     * text, and so does the send-all pair below. Copy them as written.
     */
    public static final String autoApplySendToMailBox="auto_apply_sendToMailBox";
    public static final String autoApplySendToMailBoxPath="/wx_official_account/{version}/auto_apply_sendToMailBox";

    public static final String autoApplySendAllToMailBox="auto_apply_sendAllToMailBox";
    public static final String autoApplySendAllToMailBoxPath="/wx_official_account/{version}/auto_apply_sendAllToMailBox";

    public static final String autoReplySave="auto_reply_save";
    public static final String autoReplySavePath="/wx_official_account/{version}/auto_reply_save";

    public static final String autoReplyList="auto_reply_list";
    public static final String autoReplyListPath="/wx_official_account/{version}/auto_reply_list";

    /*------------报表功能接口-------------*/
    public static final String saveSubscribeEmail="save_subscribe_email";
    public static final String saveSubscribeEmailPath="/operation_book/{version}/save_subscribe_email";
    public static final String getSubscribeEmail="get_subscribe_email";
    public static final String getSubscribeEmailPath="/operation_book/{version}/get_subscribe_email";

    // tryout module
    public static final String tryoutExplain="tryout_explain";
    public static final String tryoutExplainPath="/module_charge/{version}/tryout_explain";
    public static final String tryout="tryout";
    public static final String tryoutPath="/module_charge/{version}/tryout";

    //商户端发短信中心
    public static final String getBrandSmsReceiver="get_brand_sms_receiver";
    public static final String getBrandSmsReceiverPath="/memberstat/{version}/get_brand_sms_receiver";
    public static final String batchBrandSendSms="batch_brand_send_sms";
    public static final String batchBrandSendSmsPath="/sms/{version}/batch_brand_send_sms";

    public static final String rechargeCard = "recharge_card";
    public static final String rechargeCardPath = "/member_card/{version}/recharge_card";


    public static final String queryCardDegreeRegular = "query_card_degree_regular";
    /**
     * From here through excludeMemberCardPath, every path hardcodes "v1" instead of {version}.
     * Anything that fills in {version} leaves these untouched.
     */
    public static final String queryCardDegreeRegularPath = "/degree/v1/query_card_degree_regular";

    public static final String queryActivityDegreeRegular = "query_activity_degree_regular";
    public static final String queryActivityDegreeRegularPath = "/degree/v1/query_activity_degree_regular";

    public static final String queryRegularList = "query_regular_list";
    /**
     * The key ends in "regular_list", and the path uses a different module, "/degree_exchange/",
     * from the two degree paths above.
     */
    public static final String queryRegularListPath = "/degree_exchange/v1/query_regular_list";

    public static final String queryParkingRuleList = "query_parking_rule_list";
    public static final String parkingRuleListPath = "/mall_integral_deduction/v1/parking_rule_list";

    public static final String resetPointsRule = "reset_points_rule";
    /**
     * The key "reset_points_rule" pairs with a path under "/degree_clear/" ending in
     * "query_regular". The next key, "points_exchange_money_rule", pairs with
     * ".../query_regular_detail" under "/degree_exchange/". The key text does not predict either
     * path.
     */
    public static final String queryRegularPath = "/degree_clear/v1/query_regular";

    public static final String pointsExchangeMoneyRule = "points_exchange_money_rule";
    public static final String queryRegularDetailPath = "/degree_exchange/v1/query_regular_detail";
    /*----------营销工具接口-------------*/
    public static final String marketingEntranceHide="marketing_entrance_hide";
    public static final String entranceHidePath="/plat/v1/entrance_hide";

    /*----------获取已购营销活动信息-------------*/
    public static final String memberActivities = "member_activities";
    public static final String activitiesPath = "/plat/v1/activities";


    /* ----------过滤商户底下门店-------------*/
    public static final String excludeShopsKey = "exclude_shops_key";
    /**
     * The key's value ends in "_key" and talks of excluding shops, while the path ends in
     * "filter_brand_shop". The member-card pair below follows the same shape.
     */
    public static final String filterBrandShopPath = "/plat/v1/filter_brand_shop";


    /* ----------过滤商户底下会员卡-------------*/
    public static final String excludeCardsKey = "exclude_cards_key";
    public static final String excludeMemberCardPath = "/plat/v1/exclude_member_card";
    
    public static final String couponQueryOpenConfirmMessage = "coupon_query_open_confirm_message";
    public static final String queryOpenConfirmMessagePath = "/coupon/{version}/query_open_confirm_message";

    // ali coupon tryout
    public static final String couponTryoutExplain = "coupon_tryout_explain";
    public static final String couponTryoutExplainPath = "/coupon/{version}/tryout_explain";
    public static final String couponTryout = "coupon_tryout";
    public static final String couponTryoutPath = "/coupon/{version}/tryout";
    public static final String couponGetSchemeByActionCode = "coupon_get_scheme_by_action_code";
    public static final String getSchemeByActionCodePath = "/coupon/{version}/get_scheme_by_action_code";
    /*----------积分营销 - 礼品管理-------------*/
    public static final String getIntegralGiftList = "get_integral_gift_list";
    /**
     * A generic "list" under "/gift/{version}/". convertListPath below shares that prefix but adds
     * a "convert" segment, giving four segments.
     */
    public static final String integralGiftListPath = "/gift/{version}/list";

    public static final String integralGiftSave = "integral_gift_save";
    public static final String integralGiftSavePath = "/gift/{version}/save";

    public static final String integralGiftRemove = "integral_gift_remove";
    public static final String integralGiftRemovePath = "/gift/{version}/remove";

    public static final String integralGiftPromotion = "integral_gift_promotion";
    /**
     * The key names a gift promotion, but the path sits under "/promotion/", not "/gift/".
     */
    public static final String listCouponPromotionPath = "/promotion/{version}/list_coupon_promotion";

    public static final String integralGiftGetDetail = "integral_gift_get_detail";
    public static final String integralGiftGetDetailPath = "/gift/{version}/get_gift";

    public static final String changeCard = "change_card";
    public static final String changeCardPath = "/member_card/{version}/change_card";

    public static final String queryMoneyRules = "query_money_rules";
    public static final String queryMoneyRulesPath = "/member_card/{version}/query_money_rules";

    public static final String queryBranchShopList = "query_branch_shop_list";
    public static final String queryBranchShopListPath = "/member/{version}/query_branch_shop_list";

    public static final String batchUpdateBrandMember = "batch_update_brand_member";
    public static final String batchUpdateBrandMemberPath = "/member/{version}/batch_update_brand_member";

    //进销存商品列表
    public static final String supplyPurchaseExportPurchase = "supply_purchase_export_purchase";
    
    /*----------营销工具协议接口-------------*/
    public static final String saveAgreement = "save_agreement";
    public static final String saveAgreementPath = "/agreement/{version}/save_agreement";

    public static final String isShopInfoOk = "is_shop_info_ok";
    /**
     * Only this ent_card path fixes "v1". The rest of the block uses {version}.
     */
    public static final String isShopInfoOkPath = "/ent_card/v1/is_shop_info_ok";

    public static final String queryBankAccount = "query_bank_account";
    public static final String queryBankAccountPath = "/ent_card/{version}/query_bank_account";

    public static final String queryCardConfirm = "query_card_confirm";
    public static final String cardConfirmPath = "/ent_card/{version}/card_confirm";

    public static final String queryCardOpen = "query_card_open";
    /**
     * Ends in the bare "open", the same last segment as couponOpenPath. Only the module segment
     * tells them apart.
     */
    public static final String entCardOpenPath = "/ent_card/{version}/open";

    public static final String discountInfo = "discount_info";
    public static final String discountInfoPath = "/ent_card/{version}/discount_info";

    public static final String openTicketInfo = "open_ticket_info";
    public static final String openTicketInfoPath = "/ent_card/{version}/open_ticket_info";

    public static final String openTicketFlow = "open_ticket_flow";
    public static final String openTicketFlowPath = "/ent_card/{version}/open_ticket_flow";

    public static final String serviceFeeFlow = "service_fee_flow";
    public static final String serviceFeeFlowPath = "/ent_card/{version}/service_fee_flow";

    public static final String brandCardApply = "brand_card_apply";
    public static final String brandCardApplyPath = "/ent_card/{version}/brand_card_apply";

    public static final String discountModify = "discount_modify";
    public static final String discountModifyPath = "/ent_card/{version}/discount_modify";

    public static final String queryBrandApplys = "query_brand_applys";
    public static final String queryBrandApplysPath = "/ent_card/{version}/query_brand_applys";

    public static final String discountShopList = "discount_shop_list";
    public static final String discountShopListPath = "/ent_card/{version}/discount_shop_list";

    /* ----------尝鲜会员体验卡商品-------------*/
    public static final String filterMemberCard = "filter_member_card";
    public static final String filterMemberCardPath = "/plat/{version}/filter_member_card";

    /* ----------查询优惠券-------------*/
    public static final String filterCouponPromotion = "filter_coupon_promotion";
    public static final String filterCouponPromotionPath = "/plat/{version}/filter_coupon_promotion";

    public static final String wxGamesFilterCouponPromotion = "wx_games_filter_coupon_promotion";
    /**
     * The key has a "wx_games_" prefix, but the path is under "/promotion/" and ends in
     * "filter_common_coupons", not in the key text.
     */
    public static final String filterCommonCouponsPath = "/promotion/{version}/filter_common_coupons";

    /* ----------查询活动和子活动-------------*/
    public static final String queryActivity = "query_activity";
    public static final String queryActivityPath = "/plat/{version}/query_activity";

    public static final String activityAggregation = "activity_aggregation";
    /**
     * Fixed at "v1", unlike the "/plat/{version}/" paths on either side of it.
     */
    public static final String activityAggregationPath = "/plat/v1/activity_aggregation";

    public static final String subactivities = "subactivities";
    public static final String subactivitiesPath = "/plat/{version}/subactivities";

    /* ----------小程序电子卡券-------------*/
    public static final String attachedWechat = "attached_wechat";
    public static final String attachedWechatPath = "/wechat/v1/attached_wechat";

    public static final String getFreeMessage = "get_free_message";
    public static final String getFreeMessagePath = "/wechat/v1/get_free_message";
    /* ----------游戏会员礼包领取统计接口------------- */
    public static final String queryWxGameReport="query_wx_game_report";
    /**
     * The key "query_wx_game_report" pairs with a path ending in "mini_game_report".
     */
    public static final String miniGameReportPath="/plat/{version}/mini_game_report";

       /* ----------标签相关 ----------- */
    public static final String labelList = "dfire_label_list";
    /**
     * Four segments with "v1" fixed in second place, e.g. "/market/v1/label/list". The keys in
     * this block start with a prefix the paths lack, and labelMember pairs with ".../label/query",
     * not "member".
     */
    public static final String labelListPath = "/market/v1/label/list";

    public static final String labelMember = "dfire_label_member";
    public static final String labelMemberPath = "/market/v1/label/query";

    public static final String labelSave = "dfire_label_save";
    public static final String labelSavePath = "/market/v1/label/save";

    /* ----------营销工具协议读接口-------------*/
    public static final String getAgreement = "get_agreement";
    public static final String getAgreementPath = "/agreement/{version}/get_agreement";

    /*---------- 连锁配置 ----------*/
    public static final String saveChainConfigSwitch = "save_chain_config_switch";
    public static final String saveChainConfigSwitchPath = "/chain/{version}/save_chain_config_switch";

    public static final String getKindPayListFromBrand = "get_kind_pay_list_from_brand";
    /**
     * The key says "from_brand", while the path says "from_chain" under "/kind_pay/".
     */
    public static final String listKindPayFromChainPath = "/kind_pay/{version}/list_kind_pay_from_chain";

    public static final String copyKindPay = "copy_kind_pay";
    public static final String copyKindPayToShopPath = "/kind_pay/{version}/copy_kind_pay_to_shop";

    /**
     * The only key written in upper case. A lookup matching it must use "CONFIG_LIST" exactly.
     */
    public static final String configListKey = "CONFIG_LIST";
    public static final String configListPath = "/chain/{version}/config_list";

    public static final String chainMenuPublishTypeList = "chain_menu_publish_type_list";
    public static final String chainMenuPublishTypeListPath = "/chain/{version}/chain_menu_publish_type_list";

    public static final String getItemList = "get_item_list";
    public static final String itemListPath2 = "/chain/{version}/item_list";

    // 扫码点餐
    public static final String checkHeadCharge = "check_head_charge";
    public static final String checkHeadChargePath = "/refund/{version}/check_head_charge";

    public static final String getTakeOutUrls = "get_take_out_urls";
    public static final String getTakeOutUrlsPath = "/takeout/v1/get_take_out_urls";

    // 解除自助点餐机码和外卖扫码的绑定
    public static final String unbindTakeOutQrcode = "unbind_take_out_qrcode";
    public static final String unbindTakeOutQrcodePath = "/takeout/v1/unbind_take_out_qrcode";

    // 删除换肤
    /** @deprecated 接口已经废弃 */
    @Deprecated
    public static final String delSkinConf = "del_skin_conf";
    public static final String delSkinConfPath = "/skin/{version}/del_skin_conf";

    // 获取换肤信息
    /** @deprecated 接口已经废弃 */
    @Deprecated
    public static final String getSkinDetail = "get_skin_detail";
    public static final String getSkinDetailPath = "/skin/{version}/get_skin_detail";

    // 应用换肤接口
    /** @deprecated 接口已经废弃 */
    @Deprecated
    public static final String applySkinConf = "apply_skin_conf";
    public static final String applySkinConfPath = "/skin/{version}/apply_skin_conf";

    // 查询公众号通知对象的标签和分组
    public static final String getNotificationObjectOptions = "get_notification_object_options";
    public static final String getNotificationObjectOptionsPath = "/wx_official_account/{version}/get_notification_object_options";

    // 自助充值
    public static final String saveSelfRechargeList = "save_self_recharge_list";
    public static final String saveSelfRechargeListPath = "/member/{version}/save_self_recharge_list";

    // 查询自助充值页面充值规则
    public static final String queryMoneyRuleById = "query_money_rule_by_id";
    public static final String queryMoneyRuleByIdPath = "/member/{version}/query_money_rule_by_id";

    public static final String convertList = "convert_list";
    public static final String convertListPath = "/gift/{version}/convert/list";

    public static final String convertSave = "convert_save";
    public static final String convertSavePath = "/gift/{version}/convert/save";

    public static final String queryCustomerInfoByKeyword = "query_customer_info_by_keyword";
    public static final String queryCustomerInfoByKeywordPath = "/member/{version}/query_customer_info_by_keyword";

    //根据businessId获取门店信息
    public static final String getShopListSingleKey = "get_shop_list_single_key";
    /**
     * This pair and getShopListBatchKey share the same comment above, but they point at different
     * paths: "list_shop_with_module_id" here and "list_shop" below.
     */
    public static final String listShopWithModuleIdPath = "/chain/{version}/list_shop_with_module_id";

    //根据businessId获取门店信息
    public static final String getShopListBatchKey = "get_shop_list_batch_key";
    public static final String listShopPath = "/chain/{version}/list_shop";

    //获取商户权限列表
    public static final String getShopRightList = "get_shop_right_list";
    /**
     * The key text names a shop right list, but the path ends in "list_chain_config_switch".
     */
    public static final String listChainConfigSwitchPath = "/chain/{version}/list_chain_config_switch";

    //获取门店类型
    public static final String getBranchPlateTypeList = "get_branch_plate_type_list";
    /**
     * This key and getShopFilters sit under the same comment. This path is
     * "/chain/{version}/get_shop_filter" (singular). The next one is "/mall/v1/get_shop_filters"
     * (plural, with the version fixed).
     */
    public static final String getShopFilterPath = "/chain/{version}/get_shop_filter";

    //获取门店类型
    public static final String getShopFilters = "get_shop_filters";
    public static final String getShopFiltersPath = "/mall/v1/get_shop_filters";

    public static final String syncSinglePayToShop = "sync__single_pay_to_shop";
    public static final String syncToShopPath = "/chain/{version}/sync_to_shop";

    public static final String syncBatchPayToShop = "sync_batch_pay_to_shop";
    public static final String batchSyncToShopPath = "/chain/{version}/batch_sync_to_shop";

    public static final String getKindPayList = "get_kind_pay_list";
    public static final String listKindPayPath = "/kind_pay/{version}/list_kind_pay";

    //总部进销存供应商信息
    public static final String supplyPurchaseExportPurchaseWarehouse = "supply_purchase_export_purchase_warehouse";
    
    public static final String saveSyncCouponSwitch = "save_sync_coupon_switch";
    public static final String saveSyncCouponSwitchPath = "/wx_official_account/{version}/save_sync_coupon_switch";

    public static final String deleteSyncCouponSwitch = "delete_sync_coupon_switch";
    public static final String deleteSyncCouponSwitchPath = "/wx_official_account/{version}/delete_sync_coupon_switch";

    public static final String sendMailSyncCouponSwitch = "send_mail_sync_coupon_switch";
    public static final String sendMailSyncCouponSwitchPath = "/wx_official_account/{version}/send_mail_sync_coupon_switch";
    
    public static final String getCountryInfo = "get_country_info";
    /**
     * Here {version} is the third segment, "/init/login/{version}/get_init_data", where every
     * other path in this class has it second. The key "get_country_info" also does not appear in
     * the path.
     */
    public static final String getInitDataPath = "/init/login/{version}/get_init_data";

    // 获取当前登陆门店的所有权限
    public static final String getModuleListByShopId = "get_module_list_by_shop_id";

    // 连锁配置
    public static final String shopConfigListPath = "/chain/{version}/shop_config_list";

    // 同步门店
    public static final String syncOrRemoveFromShop = "sync_or_remove_from_shop";
    /**
     * The key says "sync_or_remove_from_shop", while the path ends in "sync_shops".
     */
    public static final String syncShopsPath = "/chain/{version}/sync_shops";

    // 同步配置信息/取消配置信息到门店
    public static final String getConfigFromChain = "get_config_from_chain";
    /**
     * The key starts with "get_", while the path starts with "list_".
     */
    public static final String listConfigFromChainPath = "/chain/{version}/list_config_from_chain";

    // 总部权限门店列表
    public static final String chainPermissionShopList = "chain_permission_shop_list";
    public static final String chainPermissionShopListPath = "/chain/{version}/chain_permission_shop_list";

    // 获取总部或者连锁门店权限
    public static final String listChainPermissionSwitch4Shop = "list_chain_permission_switch_4_shop";
    public static final String listChainPermissionSwitch4ShopPath = "/chain/{version}/list_chain_permission_switch_4_shop";

    // 同步/取消总部权限到门店或者门店权限同步到连锁门店
    public static final String saveChainConfigSwitch4Shop = "save_chain_config_switch_4_shop";
    public static final String saveChainConfigSwitch4ShopPath = "/chain/{version}/save_chain_config_switch_4_shop";

    public static final String saveNotificationPath = "/wx_official_account/{version}/save_notification";
    public static final String saveNotification = "save_notification";

    public static final String queryFansAnalyzeInfo = "query_fans_analyze_info";
    public static final String queryFansAnalyzeInfoPath = "/wx_official_account/{version}/query_fans_analyze_info";

    public static final String sendFansReportMail = "send_fans_report_mail";
    public static final String sendFansReportMailPath = "/wx_official_account/{version}/send_fans_report_mail";

    public static final String queryNotifications = "query_notifications";
    public static final String queryNotificationsPath = "/wx_official_account/{version}/query_notifications";
    
    public static final String saveSyncCardSwitch = "save_sync_card_switch";
    public static final String saveSyncCardSwitchPath = "/wx_official_account/{version}/save_sync_card_switch";

    public static final String deleteSyncCardSwitch = "delete_sync_card_switch";
    public static final String deleteSyncCardSwitchPath = "/wx_official_account/{version}/delete_sync_card_switch";
}
