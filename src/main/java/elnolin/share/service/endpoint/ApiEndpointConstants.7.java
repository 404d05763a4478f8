package elnolin.share.service.endpoint;

/**
 * Holds two kinds of strings. Key fields are plain identifiers. Url fields are request paths, and
 * most carry a literal {version} segment. A Key and the Url beside it are separate literals, so
 * editing one never changes the other.
 */
public class ApiEndpointConstants {

    //套餐菜品
    public static final String removeSuitMenuDetailKey = "suitmenu_remove_suit_menu_detail_key";
    /**
     * The suit menu keys all start with "suitmenu_" and end with "_key". No two Key values in this
     * class are equal, and a duplicate would make two fields indistinguishable by value.
     */
    public static final String saveSuitMenuChangeKey = "suitmenu_save_suit_menu_change_key";
    public static final String sortSuitMenuDetailKey = "suitmenu_sort_suit_menu_detail_key";
    public static final String sortSuitMenuChangeKey = "suitmenu_sort_suit_menu_change_key";
    /**
     * The get and get-default keys differ only by "default_". Both read suit menu props, so pick
     * the right one by name.
     */
    public static final String getSuitMenuPropKey = "suitmenu_get_suit_menu_prop_key";
    public static final String getDefaultSuitMenuPropKey = "suitmenu_get_default_suit_menu_prop_key";
    public static final String updateSuitMenuPropKey = "suitmenu_update_suit_menu_prop_key";

    //套餐选择
    public static final String listSuitSpecDetailKey = "menu_specdetail_list_suit_spec_detail_key";

    //员工端发送会员卡短信
    public static final String getKindCardKey = "member_get_kind_card_key";
    /**
     * Both member keys end in "_key", like the suit menu keys, and are not mirrored by a Url
     * field.
     */
    public static final String sendCardNotifySmsKey = "member_send_card_notify_sms_key";

    //保存设置的,金钱
    public static final String saveMoneyRuleKey = "save_money_rule";
    /**
     * These two money rule keys carry neither a module prefix nor a "_key" suffix, unlike the suit
     * menu and member keys above.
     */
    public static final String updateMoneyRuleKey = "update_money_rule";

    //根据餐厅id和优惠id查询单条优惠数据
    public static final String queryDiscountTemplateKey = "query_discount_template";
    /**
     * Here the key equals the path's last segment, "query_discount_template". Most pairs in this
     * class do not line up like this.
     */
    public static final String queryDiscountTemplateUrl = "/promotion/{version}/query_discount_template";

    // 登录Key
    public static final String compositeLoginKey = "composite_login";
    /**
     * The value is the compositeLoginKey value plus "_old": "composite_login" becomes
     * "composite_login_old".
     */
    public static final String compositeLoginOldKey = "composite_login_old";

    /**
     * The value is camelCase, unlike the snake_case keys around it, and is matched as written.
     */
    public static final String loginShopKey = "loginShop";

    // 首页聚合接口Key
    public static final String compositeHomepageKey = "composite_homepage";

    // 员工端首页聚合接口Key
    public static final String homepageListPageInfoKey = "homepage_list_page_info";

    // 餐厅实体信息加载与变更轮询
    public static final String compositeEntityChangeKey = "composite_entity_change";

    // 员工端帮助与反馈上报接口
    public static final String feedBackQuestKey = "feed_back_quest";

    // 员工端战报内容接口
    public static final String grantReportTicketKey = "grant_report_ticket";

    // 分享二维码接口Key
    public static final String shareQrcodeKey = "share_qrcode";

    // 清空平台下发的推荐菜(KindMenu)
    public static final String removeForceMenuUrl = "/menu/{version}/remove_force_menu";

    // POS开菜 登录校验账号接口
    public static final String qrVerifyKey = "qr_verify_key";
    /**
     * This path is fixed at v1 and has no {version} segment. Whatever replaces {version} in other
     * paths leaves this one unchanged.
     */
    public static final String scanCodeUrl = "/scan/v1/scan_code";

    // 员工端登录扫描二维码
    public static final String qrSigninKey = "qr__signin_key";
    /**
     * This path is also fixed at v1 with no {version} segment. It shares the /scan/v1 prefix with
     * scanCodeUrl.
     */
    public static final String loginScanUrl = "/scan/v1/login";

    // 餐具盒信息查询
    public static final String getPackingBoxListKey = "get_packing_box_list";
    public static final String getPackingBoxesUrl = "/menu/{version}/get_packing_boxes";

    // 外卖-POS开通外卖操作信息
    public static final String getTakeoutSettingsKey = "get_takeout_settings";
    public static final String getTakeoutSettingsUrl = "/takeout/{version}/get_settings";

    public static final String saveTakeoutSettingsKey = "save_takeout_settings";
    public static final String saveTakeoutSettingsUrl = "/takeout/{version}/save_settings";

    // 外卖-POS配送时间设置操作信息
    public static final String getTakeoutTimesKey = "get_takeout_times";
    public static final String getTakeoutTimesUrl = "/takeout/{version}/get_times";

    /**
     * The key is plural ("save_takeout_times") but the path is singular ("save_time"). Neither
     * string is derived from the other.
     */
    public static final String saveTakeoutTimesKey = "save_takeout_times";
    public static final String saveTakeoutTimeUrl = "/takeout/{version}/save_time";

    /**
     * The key says delete, but the path segment is remove_time. The same split applies to the
     * delivery man pair below.
     */
    public static final String deleteTakeoutTimesKey = "delete_takeout_times";
    public static final String removeTakeoutTimeUrl = "/takeout/{version}/remove_time";

    // 外卖-POS配送人员设置操作信息
    public static final String getTakeoutDeliveryManKey = "get_takeout_delivery_man";
    /**
     * The segment is get_delivery_mans as written, while its key is singular.
     */
    public static final String getTakeoutDeliveryMansUrl = "/takeout/{version}/get_delivery_mans";

    public static final String saveTakeoutDeliveryManKey = "save_takeout_delivery_man";
    public static final String saveTakeoutDeliveryManUrl = "/takeout/{version}/save_delivery_man";

    public static final String deleteTakeoutDeliveryManKey = "delete_takeout_delivery_man";
    public static final String removeTakeoutDeliveryManUrl = "/takeout/{version}/remove_delivery_man";

    //会员管理 批量删除礼品卡类型
    public static final String batchRemoveKindCardKey = "batch_remove_kind_card";

    //会员管理删除金钱规则
    public static final String batchRemoveMoneyRuleKey = "batch_remove_money_rule";

    //获取经营数据
    public static String getShopBusinessDataUrl = "/commandcenter/{version}/get_shop_business_data";

    //appUpgrade
    public static String queryAppUpgradeVersionUrl = "/app/{version}/query_app_upgrade_version";

    /**
     * Fields from getShopBusinessDataUrl onward are static but not final, so they are not
     * compile-time constants. Every reader sees the current value at run time, one assignment
     * changes it for all callers, and these fields cannot serve as switch case labels or
     * annotation values.
     */
    public static String brandShopChangeUrl = "/auth/{version}/brand_shop_change";
    /**
     * brand_shop_change, brand_switch_shop and switch_shop are three different segments under
     * /auth.
     */
    public static String brandSwitchShopUrl = "/auth/{version}/brand_switch_shop";
    public static String switchShopUrl = "/auth/{version}/switch_shop";

    public static String startWorkUrl = "/auth/{version}/start_work";


    /**
     * Both black list paths are fixed at v1 and have no {version} segment. They also sit one level
     * deeper than the other shop paths, under /shop/black_list.
     */
    public static String queryBlackListUrl = "/shop/black_list/v1/query_black_list";
    public static String updateBlackListStatusUrl = "/shop/black_list/v1/update_black_list_status";
    public static String getUserMailUrl="/user_mail/{version}/get_user_mail";
    public static String queryShopListUrl = "/shop/{version}/query_shop_list";
    public static String queryPlateListUrl = "/shop/{version}/query_plate_list";

    //仓库start
    public static String getWarehouseListUrl = "/warehouse/{version}/get_warehouse_list";
    public static String getKindmenuListUrl = "/warehouse/{version}/get_kindmenu_list";
    public static String getMenuListUrl = "/warehouse/{version}/get_menu_list";
    public static String getWarehouseDetailUrl = "/warehouse/{version}/get_warehouse_detail";
    public static String addWarehouseUrl = "/warehouse/{version}/add_warehouse";
    public static String updateWarehouseUrl = "/warehouse/{version}/update_warehouse";
    public static String deleteWarehouseUrl = "/warehouse/{version}/delete_warehouse";
    //仓库end

    //进货单start
    public static String getPurchaseInfoListUrl = "/purchase/{version}/get_purchase_info_list";
    /**
     * export_purchase and export_purchase_info are two different segments under /purchase.
     */
    public static String exportPurchaseUrl = "/purchase/{version}/export_purchase";
    public static String exportPurchaseInfoUrl = "/purchase/{version}/export_purchase_info";
    public static String getPurchaseWarehouseListUrl = "/purchase/{version}/get_purchase_warehouse_list";
    /**
     * savePurchaseInfoAltUrl repeats this exact path.
     */
    public static String savePurchaseInfoUrl = "/purchase/{version}/save_purchase_info";
    public static String getPurchaseDetailsListUrl = "/purchase/{version}/get_purchase_details_list";
    public static String refreshPurchaseDetailsListUrl = "/purchase/{version}/refresh_purchase_details_list";
    public static String getPurchaseDetailUrl = "/purchase/{version}/get_purchase_detail";
    public static String purchaseSupplyListUrl = "/purchase/{version}/purchase_supply_list";
    public static String purchaseSupplyGoodsUrl = "/purchase/{version}/purchase_supply_goods";
    public static String savePurchaseSupplyUrl = "/purchase/{version}/save_purchase_supply";
    public static String savePurchaseGoodsListUrl = "/purchase/{version}/save_purchase_goods_list";
    public static String savePurchaseGoodsUrl = "/purchase/{version}/save_purchase_goods";
    /**
     * This holds the same path as savePurchaseInfoUrl. The two fields are independent, so changing
     * one leaves the other pointing at the old path.
     */
    public static String savePurchaseInfoAltUrl = "/purchase/{version}/save_purchase_info";
    public static String deletePurchaseInfoUrl = "/purchase/{version}/delete_purchase_info";
    public static String purchaseInfoRecordsUrl = "/purchase/{version}/purchase_info_records";
    /**
     * This path is under /storage, not /purchase, even though it sits among the purchase paths.
     */
    public static String importFromPurchaseUrl = "/storage/{version}/import_from_purchase";
    public static String purchaseReconfirmCheckUrl = "/purchase/{version}/purchase_reconfirm_check";
    public static String getPurchaseInfoRecordListUrl = "/purchase/{version}/get_purchase_info_record_list";
    //进货单end

    //报价单start
    public static String getSupplyPriceListUrl = "/supply_price/{version}/get_supply_price_list";
    /**
     * The supply price, purchase price and cost price paths all end in check_can_export. Only the
     * first segment tells them apart.
     */
    public static String checkCanExportSupplyPriceUrl = "/supply_price/{version}/check_can_export";
    public static String exportSupplyPriceListUrl = "/supply_price/{version}/export_supply_price_list";
    public static String getSupplyPriceDetailUrl = "/supply_price/{version}/get_supply_price_detail";
    public static String saveSupplyPriceUrl = "/supply_price/{version}/save_supply_price";
    public static String deleteSupplyPriceUrl = "/supply_price/{version}/delete_supply_price";
    public static String saveSupplyPriceGoodsUrl = "/supply_price/{version}/save_supply_price_goods";
    public static String getOldSupplyPriceListUrl = "/supply_price/{version}/get_old_supply_price_list";
    //报价单end

    //采购价格start
    public static String getPurchasePriceListUrl = "/purchase_price/{version}/get_purchase_price_list";
    public static String checkCanExportPurchasePriceUrl = "/purchase_price/{version}/check_can_export";
    public static String exportPurchasePriceListUrl = "/purchase_price/{version}/export_purchase_price_list";
    public static String getPurchasePriceDetailUrl = "/purchase_price/{version}/get_purchase_price_detail";
    public static String savePurchasePriceUrl = "/purchase_price/{version}/save_purchase_price";
    public static String savePurchasePriceGoodsUrl = "/purchase_price/{version}/save_purchase_price_goods";
    public static String deletePurchasePriceUrl = "/purchase_price/{version}/delete_purchase_price";
    public static String getOldPurchasePriceListUrl = "/purchase_price/{version}/get_old_purchase_price_list";
    //采购价格end

    //商品start
    public static String getSelectGoodsListUrl = "/goods/{version}/get_select_goods_list";
    /**
     * The leaderboard paths are fixed at v1 and nest under /menu/leaderboard. The other menu path,
     * getMenuCountUrl, uses /menu/v1 directly.
     */
    public static String leaderboardCountUrl = "/menu/leaderboard/v1/count";
    /**
     * This path is fixed at v1 with no {version} segment, unlike the /menu/{version} paths above.
     */
    public static String getMenuCountUrl = "/menu/v1/get_menu_count";
    public static String leaderboardGetStatusUrl = "/menu/leaderboard/v1/get_status";
    public static String leaderboardStatisticOrConfigUrl = "/menu/leaderboard/v1/statistic_or_config";
    public static String leaderboardUpdateStatusUrl = "/menu/leaderboard/v1/update_status";
    //商品end

    //财务管理-经营流水统计start
    public static String totalByMonthUrl = "/bill/{version}/total_by_month";
    public static String getPaymentRecordByDayUrl = "/bill/{version}/get_payment_record_by_day";
    //财务管理-经营流水统计end

    //流水相关start
    public static String getBanksUrl = "/pay/bank/{version}/get_banks";
    public static String getProvinceUrl = "/pay/bank/{version}/get_province";
    public static String getCitiesUrl = "/pay/bank/{version}/get_cities";
    public static String getSubBanksUrl = "/pay/bank/{version}/get_sub_banks";
    //流水相关end

    //短信start
    public static String countSendHistoryUrl = "/sms/{version}/count_send_history";
    public static String getSendHistoryPageUrl = "/sms/{version}/get_send_history_page";
    public static String smsPreRechargeUrl = "/sms/{version}/sms_pre_recharge";
    public static String smsRechargeConfirmUrl = "/sms/{version}/sms_recharge_confirm";
    //短信end

    //库存盘点start
    public static String deleteStockAdjustUrl = "/stock_adjust/{version}/delete_stock_adjust";
    public static String saveStockAdjustUrl = "/stock_adjust/{version}/save_stock_adjust";
    public static String saveStockAdjustDetailListUrl = "/stock_adjust/{version}/save_stock_adjust_detail_list";
    public static String getStockAdjustInfoUrl = "/stock_adjust/{version}/get_stock_adjust_info";
    public static String getStockAdjustListUrl = "/stock_adjust/{version}/get_stock_adjust_list";
    public static String exportStockAdjustUrl = "/stock_adjust/{version}/export_stock_adjust";
    //库存盘点end

    //库存信息start
    public static String getStockInfoListUrl = "/stock/{version}/get_stock_info_list";  // 实时库存
    public static String getStockDetailUrl = "/stock/{version}/get_stock_detail";  // 实时库存商品信息
    public static String exportStockInfoUrl = "/stock/{version}/export_stock_info";
    public static String getChangeLogListUrl = "/stock/{version}/get_change_log_list";  // 库存变动记录
    //库存信息end

    //日盘点start
    public static String getSystemDateUrl = "/system_config/{version}/get_system_date"; // 餐厅系统的开业时间
    /**
     * The date check is under /stock_change, while getSystemDateUrl above is under /system_config.
     */
    public static String checkStockChangeDateUrl = "/stock_change/{version}/check_date";  // 校验日盘点的选择日期是否合法
    public static String getTimeStockChangeLogUrl = "/stock_change/{version}/get_time_stock_change_log";  // 二级日盘点变动记录
    public static String exportStockChangeLogUrl = "/stock_change/{version}/export_stock_change_log";  // 日盘点导出
    public static String getStockChangeLogDetailUrl = "/stock_change/{version}/get_stock_change_log_detail";  //日盘点变动记录
    //日盘点end

    //仓库调拨单相关start
    public static String getStorageListUrl = "/storage/{version}/get_storage_list";
    /**
     * This path is under /allocation, while its neighbours are under /storage.
     */
    public static String saveAllocationUrl = "/allocation/{version}/save_allocation";
    public static String getStorageDetailListUrl = "/storage/{version}/get_storage_detail_list";
    public static String getStorageDetailListEditUrl = "/storage/{version}/get_storage_detail_list_edit";
    public static String exportStorageUrl = "/storage/{version}/export_storage";
    //仓库调拨单相关end

    //商品信息poi子列表
    public static String getGoodsListUrl = "/goods/{version}/get_goods_list";  // 商品列表
    //商品信息start
    public static String getGoodsDetailUrl = "/goods/{version}/get_goods_detail";  // 商品详数
    public static String saveGoodsUrl = "/goods/{version}/save_goods";  // 保存商品详数
    public static String deleteGoodsUrl = "/goods/{version}/delete_goods";  // 删除商品
    /**
     * save_goods_sync_shop saves one item, and save_goods_sync_shop_batch two lines below saves
     * many.
     */
    public static String saveGoodsSyncShopUrl = "/goods/{version}/save_goods_sync_shop";  // 保存同步商品到分店
    public static String getCategoryListUrl = "/category/{version}/get_category_list";  // 商品分类列表
    public static String saveGoodsSyncShopBatchUrl = "/goods/{version}/save_goods_sync_shop_batch";  // 批量保存同步商品到分店
    public static String getCategoryDetailUrl = "/category/{version}/get_category_detail";  //商品分类详数
    public static String saveCheckCategoryUrl = "/category/{version}/save_check_category";  //检查商品分类
    public static String saveCategoryUrl = "/category/{version}/save_category";  //保存分类
    public static String deleteCategoryUrl = "/category/{version}/delete_category";  // 删除商品分类
    //商品信息end

    //商品单位start
    public static String getUnitListUrl = "/unit/{version}/get_unit_list";  // 单位列表
    public static String getUnitDetailUrl = "/unit/{version}/get_unit_detail";  // 单位详数
    public static String saveUnitUrl = "/unit/{version}/save_unit";  // 保存单位
    public static String deleteUnitUrl = "/unit/{version}/delete_unit";  // 删除单位
    //商品单位 end

    //商品poi选择列表
    public static String updateCategoryOfBatchUrl=            "/goods/{version}/update_category_of_batch";//商品批量更新分类
    /**
     * This holds the same path as getSelectGoodsListUrl. The two fields are independent, so
     * changing one leaves the other pointing at the old path.
     */
    public static String getSelectGoodsListPopupUrl=          "/goods/{version}/get_select_goods_list";
    public static String getSolrGoodsPopupListUrl=            "/goods/{version}/get_solr_goods_popup_list";//搜索商品列表
    public static String exportGoodsUrl=                      "/goods/{version}/export_goods";//商品信息导出
    public static String getSolrGoodsListUrl=                 "/goods/{version}/get_solr_goods_list";//搜索商品列表
    public static String getGoodsUnitListUrl=                 "/goods/{version}/get_goods_unit_list";//搜索商品单位列表
    /**
     * This is the detail path for the solr goods search, separate from get_goods_detail.
     */
    public static String getSolrGoodsDetailUrl=               "/goods/{version}/get_solr_goods_detail";//搜搜商品详细

    //商品poi选择列表end

    // 套餐子列表 start
    public static String getGoodsCategoryListUrl = "/category/{version}/get_goods_category_list";  // 商品分类列表
    //套餐子列表 end

    // 套餐start
    public static String getMenuGoodsListUrl = "/menugoods/{version}/get_menu_goods_list";  // 套餐列表
    public static String getMenuGoodsDetailUrl = "/menugoods/{version}/get_menu_goods_detail";  // 套餐详数
    public static String updateMenuPropUrl = "/menugoods/{version}/update_menu_prop";  // 状态操作(禁用\启用\下发)
    public static String addOrUpdateMenuGoodsUrl = "/menugoods/{version}/add_or_update_menu_goods";  // 保存套餐信息
    public static String deleteMenuGoodsUrl = "/menugoods/{version}/delete_menu_goods";  // 删除套餐
    //套餐end

    // 退货单 start
    public static String getRefundListUrl = "/refund/{version}/get_refund_list";  // 退货单信息列表
    public static String getRefundDetailUrl = "/refund/{version}/get_refund_detail";  // 退货单信息详数
    /**
     * The path segment is get_goods_detail under /refund. The field adds "Refund" to tell it apart
     * from the /goods paths.
     */
    public static String getRefundGoodsDetailUrl = "/refund/{version}/get_goods_detail";  // 退货单添加商品
    public static String saveRefundUrl = "/refund/{version}/save_refund";  // 保存退货单
    public static String saveRefundDetailUrl = "/refund/{version}/save_refund_detail";  // 保存退货单明细
    public static String importRefundInfoUrl = "/refund/{version}/import_refund_info";  // 进货单导入退货
    public static String getRefundRecordListUrl = "/refund/{version}/get_refund_record_list";  // 退货单操作记录
    public static String exportRefundUrl = "/refund/{version}/export_refund";  // excel导出
    public static String getRefundInfoByNoUrl = "/refund/{version}/get_refund_info_by_no";  // 按单号获取退货单信息

    //退货单end

    // 仓库入库单 start
    public static String getStorageRecordListUrl = "/storage/{version}/get_storage_record_list";  // 仓库入库单记录列表
    public static String saveStorageUrl = "/storage/{version}/save_storage";  // 保存仓库入库单
    public static String refuseStorageUrl = "/storage/{version}/refuse_storage";  // 仓库入库单拒收
    public static String reconfirmStorageUrl = "/storage/{version}/reconfirm_storage";  // 仓库入库单到仓确认
    public static String deleteStorageUrl = "/storage/{version}/delete_storage";  // 删除仓库入库单
    /**
     * save_details (batch) and save_detail (single) differ by one letter, so check which one is
     * meant.
     */
    public static String saveStorageDetailsUrl = "/storage/{version}/save_details";  //批量保存到仓和订购信息
    public static String getStorageDetailUrl = "/storage/{version}/get_storage_detail";  //单张查询入库相关信息
    public static String saveStorageDetailUrl = "/storage/{version}/save_detail";  //保存到仓和订购详情
    public static String deleteStorageDetailUrl = "/storage/{version}/delete_detail";  //删除到仓和订购详情
    /**
     * Together with importFromPurchaseUrl, this is a second import path under /storage.
     */
    public static String importFromStorageUrl = "/storage/{version}/import_from_storage";
    /**
     * This holds the same path as getRefundInfoByNoUrl. The two fields are independent, so
     * changing one leaves the other pointing at the old path.
     */
    public static String getRefundInfoByNoAltUrl = "/refund/{version}/get_refund_info_by_no";  // 自动生成退货单no



    //仓库入库单 end

    // 库存盘点单 start
    public static String getStockCheckListUrl = "/stock_check/{version}/get_stock_check_list";//获取盘点单
    public static String getStockCheckDetailListUrl = "/stock_check/{version}/get_stock_check_detail_list";//获取盘点单列表
    public static String getStockCheckInfoUrl = "/stock_check/{version}/get_stock_check_info"; //获取盘点单基本信息
    public static String deleteStockCheckUrl = "/stock_check/{version}/delete_stock_check"; //删除盘点单
    public static String saveStockCheckUrl = "/stock_check/{version}/save_stock_check";
    public static String saveStockCheckDetailListUrl = "/stock_check/{version}/save_stock_check_detail_list";//批量保存到商品明细
    /**
     * This path and getStockAdjustRecordListUrl are under /stock_adjust, even though they sit
     * among the stock check paths.
     */
    public static String getStockAdjustDetailInfoUrl = "/stock_adjust/{version}/get_stock_adjust_detail_info";//查询库存调整单指定的商品信息
    public static String getStockCheckDetailInfoUrl = "/stock_check/{version}/get_stock_check_detail_info";//查询盘点单指定的商品信息
    public static String getStockAdjustRecordListUrl = "/stock_adjust/{version}/get_stock_adjust_record_list";//查询库存调整单操作列表
    public static String isWarehouseDoCheckUrl = "/stock_check/{version}/is_warehouse_do_check";//判断是否可点点
    public static String exportStockCheckUrl = "/stock_check/{version}/export_stock_check";//盘点单导出
    public static String importFromHistoryUrl = "/stock_check/{version}/import_from_history";//导入历史商品
    public static String getStockCheckRecordListUrl = "/stock_check/{version}/get_stock_check_record_list";//查询操作列表
    // 库存盘点 end

    // 仓库调拨单相关 start
    public static String getTransferListUrl = "/transfer/{version}/get_transfer_list";//获取调拨单列表
    public static String getTransferDetailListUrl = "/transfer/{version}/get_transfer_detail_list";//获取调拨单详情列表
    /**
     * Each transfer key is "transfer_" followed by its path's last segment. For example,
     * saveTransferKey is "transfer_save_transfer" for "/transfer/{version}/save_transfer".
     * getTransferDetailUrl has no key.
     */
    public static String saveTransferKey="transfer_save_transfer";//保存调拨单
    public static String saveTransferUrl = "/transfer/{version}/save_transfer";//保存调拨单
    public static String deleteTransferKey="transfer_delete_transfer";//删除调拨单
    public static String deleteTransferUrl = "/transfer/{version}/delete_transfer";//删除调拨单
    public static String getTransferRecordListKey="transfer_get_transfer_record_list";//获取调拨单操作记录
    public static String getTransferRecordListUrl = "/transfer/{version}/get_transfer_record_list";//获取调拨单操作记录
    public static String exportTransferKey="transfer_export_transfer";//导出调拨单
    public static String exportTransferUrl = "/transfer/{version}/export_transfer";//导出调拨单
    public static String refuseTransferKey="transfer_refuse_transfer";//拒收调拨单
    public static String refuseTransferUrl = "/transfer/{version}/refuse_transfer";//拒收调拨单
    public static String reconfirmTransferKey="transfer_reconfirm_transfer";//确认调拨单
    public static String reconfirmTransferUrl = "/transfer/{version}/reconfirm_transfer";//确认调拨单
    public static String importFromTransferKey="transfer_import_from_transfer";//获取入库单导入的被调拨单
    public static String importFromTransferUrl = "/transfer/{version}/import_from_transfer";//获取获取入库单导入的被调拨单
    public static String getTransferDetailUrl = "/transfer/{version}/get_transfer_detail";//获取调拨单详情
    /**
     * save_detail and save_details under /transfer differ by one letter. The plural one saves the
     * arrival and order details together.
     */
    public static String saveDetailKey="transfer_save_detail";//保存调拨单详情
    public static String saveDetailUrl = "/transfer/{version}/save_detail";//保存调拨单详情
    public static String deleteDetailKey="transfer_delete_detail";//删除调拨单详情
    public static String deleteDetailUrl = "/transfer/{version}/delete_detail";//删除调拨单详情
    public static String saveDetailsKey="transfer_save_details";//保存到仓，订购调拨单详情
    public static String saveDetailsUrl = "/transfer/{version}/save_details";//保存到仓，订购调拨单详情

    //仓库调拨单相关 end


    //仓库调拨相关 start
    public static String getAllocationGoodsDetailUrl = "/allocation/{version}/get_allocation_goods_detail";
    public static String deleteAllocationGoodsDetailUrl = "/allocation/{version}/delete_allocation_goods_detail";
    public static String saveAllocationGoodsDetailsUrl = "/allocation/{version}/save_allocation_goods_details";
    //仓库调拨相关 end


    // 原因字典表 start
    public static String getReasonListUrl = "/dic/{version}/get_reason_list";  // 原因列表
    /**
     * The path segments are add_reson and del_reson exactly as written. They do not follow the
     * spelling of the field names.
     */
    public static String addReasonUrl = "/dic/{version}/add_reson";  // 添加原因
    public static String deleteReasonUrl = "/dic/{version}/del_reson";  // 删除原因
    // 原因字典表 end

    // 采购成本 start
    public static String getCostPriceListUrl = "/cost_price/{version}/get_cost_price_list";  // 采购成本列表
    public static String exportCostPriceUrl = "/cost_price/{version}/export_cost_price";    // 导出采购成本明细
    public static String saveCostPriceGoodsUrl = "/cost_price/{version}/save_cost_price_goods"; // 保存采购成本商品明细
    public static String checkCanExportCostPriceUrl = "/cost_price/{version}/check_can_export"; // 校验是否可以导出
    public static String getCostPriceDetailUrl = "/cost_price/{version}/get_cost_price_detail"; // 采购成本详情
    public static String deleteCostPriceUrl = "/cost_price/{version}/delete_cost_price"; // 删除采购成本
    public static String getOldCostPriceListUrl = "/cost_price/{version}/get_old_cost_price_list"; //获取老的采购成本列表
    public static String saveCostPriceUrl = "/cost_price/{version}/save_cost_price"; // 新建/保存采购成本
    // 采购成本 end
    public static String sharePurchaseInfoUrl = "/purchase/{version}/share_purchase_info";

    // 加工单 start
    public static String getProcessListUrl = "/process/{version}/get_process_list";
    public static String getProcessUrl = "/process/{version}/get_process";
    public static String getProcessDetailUrl = "/process/{version}/get_process_detail";
    public static String addProcessUrl = "/process/{version}/add_process";
    public static String deleteProcessUrl = "/process/{version}/delete_process";
    public static String updateProcessUrl = "/process/{version}/update_process";
    /**
     * import_process and import_batch_process are separate segments, one for a single import and
     * one for a batch.
     */
    public static String importProcessUrl = "/process/{version}/import_process";
    public static String importBatchProcessUrl = "/process/{version}/import_batch_process";
    public static String updateOutProcessUrl = "/process/{version}/update_out_process";
    public static String updateInProcessUrl = "/process/{version}/update_in_process";
    public static String updateReconfirmProcessUrl = "/process/{version}/update_reconfirm_process";
    public static String getProcessRecordListUrl = "/process/{version}/get_process_record_list";
    public static String exportProcessUrl = "/process/{version}/export_process";
    public static String addProcessGoodsUrl = "/process/{version}/add_process_goods";
    public static String saveProcessGoodsUrl = "/process/{version}/save_process_goods";
    // 加工单 end


    // group_transfer start
    public static String getGroupTransferListUrl = "/group_transfer/{version}/get_group_transfer_list"; // 集团调拨
    public static String addGroupTransferUrl = "/group_transfer/{version}/add_group_transfer";
    public static String exportGroupTransferUrl = "/group_transfer/{version}/export_group_transfer";
    public static String getGroupTransferDetailUrl = "/group_transfer/{version}/get_group_transfer_detail";
    public static String deleteGroupTransferUrl = "/group_transfer/{version}/delete_group_transfer";
    public static String saveGroupTransferUrl = "/group_transfer/{version}/save_group_transfer";
    /**
     * The last segment get_group_record_list also appears under /group_purchase. Only the prefix
     * separates the two.
     */
    public static String getGroupTransferRecordListUrl = "/group_transfer/{version}/get_group_record_list";
    public static String getRefTransferListUrl = "/group_transfer/{version}/get_ref_transfer_list";
    public static String getGroupGoodsListUrl = "/group_transfer/{version}/get_group_goods_list";
    public static String getGroupGoodsDetailUrl = "/group_transfer/{version}/get_group_goods_detail";
    public static String updateConfirmGroupUrl = "/group_transfer/{version}/update_confirm_group";
    /**
     * save_group_details and save_group_detail differ by one letter.
     */
    public static String saveGroupDetailsUrl = "/group_transfer/{version}/save_group_details";
    public static String saveGroupDetailUrl = "/group_transfer/{version}/save_group_detail";
    // group_transfer end

    //group_purchase start
    public static String getGroupPurchaseListUrl = "/group_purchase/{version}/get_group_purchase_list"; // 集团采购
    public static String exportGroupPurchaseUrl = "/group_purchase/{version}/export_group_purchase";  //导出
    public static String getPurchaseListUrl = "/group_purchase/{version}/get_purchase_list";  //新加获取门店进货单接口
    public static String getRefPurchaseListUrl = "/group_purchase/{version}/get_ref_purchase_list";  //新加获取集团通过ID集合获取门店进货单列表
    public static String checkGoodsIsDelUrl = "/group_purchase/{version}/check_goods_is_del";  //校验商品是否被删除
    /**
     * This path is under /group_transfer even though it sits among the group purchase paths.
     */
    public static String checkTransferListLegalUrl = "/group_transfer/{version}/check_transfer_list_legal";  //校验集团调拨单
    public static String getGroupPurchaseDetailUrl = "/group_purchase/{version}/get_group_purchase_detail";  //集团详情
    public static String getGroupPurchaseGoodsListUrl = "/group_purchase/{version}/get_group_goods_list";  //商品列表
    /**
     * This uses the same save_group_details segment as saveGroupDetailsUrl, but under
     * /group_purchase.
     */
    public static String saveGroupPurchaseDetailsUrl = "/group_purchase/{version}/save_group_details";  //批量保存到仓和订购信息
    public static String deleteGroupPurchaseUrl = "/group_purchase/{version}/delete_group_purchase";  //删除集团采购
    public static String saveGroupPurchaseUrl = "/group_purchase/{version}/save_group_purchase";  //保存集团采购
    public static String getGroupPurchaseGoodsDetailUrl = "/group_purchase/{version}/get_group_goods_detail"; //获取添加商品
    public static String getGroupPurchaseRecordListUrl = "/group_purchase/{version}/get_group_record_list"; //操作记录
    public static String addGroupPurchaseUrl = "/group_purchase/{version}/add_group_purchase"; //添加集团采购
    /**
     * The segment update_confirm_group exists under both /group_transfer and /group_purchase.
     */
    public static String updateConfirmGroupPurchaseUrl = "/group_purchase/{version}/update_confirm_group";
    //group_purchase end

    // 成本财务对接-财务设置 start
    public static String  getFinConfUrl = "/fin/conf/{version}/get_conf";  // 获取财务对接配置
    /**
     * This path is under /shop, not /fin/conf, even though it belongs to the finance settings
     * group.
     */
    public static String  getFinShopListUrl = "/shop/{version}/fin_shop_list";  // 获取关联门店
    public static String  saveUnifiedShopUrl = "/fin/conf/{version}/save_unified_shop";  // 保存集中账簿门店
    public static String  getStatusAndTaxModeUrl = "/fin/conf/{version}/get_status_and_tax_mode";  // 分账报税
    public static String  saveConfUrl = "/fin/conf/{version}/save_conf";  // 保存财务对接-财务设置
    public static String  updateConfUrl = "/fin/conf/{version}/update_conf";  // 修改
    public static String  changeStatusUrl = "/fin/conf/{version}/change_status";  // 修改状态
    public static String  saveShopConfUrl = "/fin/conf/{version}/save_shop_conf";  // 保存门店记账开关
    // 成本财务对接-财务设置 end

    // 成本财务对接-凭证管理 start
    public static String  getVoucherListUrl = "/fin/voucher/{version}/get_voucher_list";  // 获取凭证列表
    public static String  getVoucherInfoUrl = "/fin/voucher/{version}/get_voucher_info";  // 获取详情
    public static String  uploadVoucherSingleUrl = "/fin/voucher/{version}/upload_voucher_single";  // 凭证单个上报
    public static String  uploadVoucherBatchUrl = "/fin/voucher/{version}/upload_voucher_batch";  // 凭证批量上报
    public static String  revokeVoucherUrl = "/fin/voucher/{version}/revoke_voucher";  // 凭证撤回
    public static String  redVoucherUrl = "/fin/voucher/{version}/red_voucher";  // 红冲处理
    public static String  addVoucherUrl = "/fin/voucher/{version}/add_voucher";  // 新增凭证
    /**
     * The segment get_record is shared with the audit group below. Only /fin/voucher versus
     * /fin/audit separates them.
     */
    public static String  getVoucherRecordUrl = "/fin/voucher/{version}/get_record";  // 获取操作记录
    /**
     * This path is under /fin/conf although it sits in the voucher group. It differs from
     * get_status_and_tax_mode above.
     */
    public static String  getTaxModeUrl = "/fin/conf/{version}/get_tax_mode";  // 获取分账报税信息
    // 成本财务对接-凭证管理 end

    // 成本财务对接-科目设置 start
    public static String  getSubjectTypeListUrl = "/fin/subject/{version}/get_subject_type_list";  // 获取科目类型列表
    public static String  getSubjectConfInfoUrl = "/fin/subject/{version}/get_subject_conf_info";  // 获取科目设置详情
    public static String  saveSubjectConfUrl = "/fin/subject/{version}/save_subject_conf";  // 科目设置保存
    // 成本财务对接-科目设置 end

    // 进销存数据审核 start
    public static String  getAuditListUrl = "/fin/audit/{version}/get_audit_list";  // 获取审核单列表
    public static String  getBillTypeUrl = "/fin/audit/{version}/get_bill_type";  // 获取进销存单据分类
    public static String  getAuditInfoUrl = "/fin/audit/{version}/get_audit_info";  // 获取进销存审核详情
    public static String  getAuditDetailListUrl = "/fin/audit/{version}/get_audit_detail_list";  // 获取单据明细列表
    public static String  saveAuditDetailListUrl = "/fin/audit/{version}/save_audit_detail_list";  // 保存审核单据明细详情
    public static String  passAuditUrl = "/fin/audit/{version}/pass_audit";  // 进销存数据审核
    public static String  reverseAuditUrl = "/fin/audit/{version}/reverse_audit";  // 取消凭证审核
    /**
     * This is the audit counterpart of getVoucherRecordUrl, with the same last segment under
     * /fin/audit.
     */
    public static String  getAuditRecordUrl = "/fin/audit/{version}/get_record";  // 获取进销存审核操作记录
    // 进销存数据审核 end

    // 纸质入库属于供应商商品无法精准匹配的 start
    public static String  checkPaperSupplierGoodsUrl = "/supplier/{version}/check_paper_supplier_goods";  // 纸质入库属于供应商商品无法精准匹配的
    // 纸质入库属于供应商商品无法精准匹配的 end

    // 进货单属于单位无法精准匹配的 start
    public static String  checkHasErrorUnitUrl = "/purchase/{version}/check_has_error_unit";  // 进货单属于单位无法精准匹配的
    // 进货单属于单位无法精准匹配的 end

    // 进货单确认单属于商品判断 start
    public static String  getPurchaseConfirmGoodsListUrl = "/purchase/{version}/get_confirm_goods_list";  // 进货单确认单属于商品判断
    // 进货单确认单属于商品判断 end
    // 入库单确认单属于商品判断 start
    public static String  getStorageConfirmGoodsListUrl = "/storage/{version}/get_confirm_goods_list";  // 入库单确认单属于商品判断
    // 入库单确认单属于商品判断 end
    // 仓库调拨单确认单属于商品判断 start
    public static String  getTransferConfirmGoodsListUrl = "/transfer/{version}/get_confirm_goods_list";  // 仓库调拨单确认单属于商品判断
    // 仓库调拨单确认单属于商品判断 end

    // 调拨单无法精准确认的商品 start
    public static String  checkTransferGoodsUrl = "/transfer/{version}/check_transfer_goods";  // 调拨单无法精准确认的商品
    // 调拨单无法精准确认的商品 end

    // 打印管理start
    public static String  bindPrintBoxUrl = "/print/{version}/printbox/bind";  // 绑定打印盒
    /**
     * Here {version} comes right after /print, and printbox follows it:
     * "/print/{version}/printbox/bind".
     */
    public static String  unbindPrintBoxUrl = "/print/{version}/printbox/unbind";  // 解绑打印盒
    public static String  findBindPrintBoxUrl = "/print/{version}/printbox/find_bind";  // 查看绑定的打印盒
    public static String  findAllPrintBoxUrl = "/print/{version}/printbox/find_all";  // 获取所有打印盒
    public static String  savePrintBoxUrl = "/print/{version}/printbox/save";  // 切换打印盒
    // 打印管理/打印盒管理 end

    // 打印管理/打印机管理 start
    public static String  getPrinterListUrl = "/print/{version}/printer/get_printer_list";  // 打印机列表
    /**
     * The segment get_printer_list_4_choice is matched as written.
     */
    public static String  getPrinterListForChoiceUrl = "/print/{version}/printer/get_printer_list_4_choice";  // 打印机列表(选择关联打印场景)
    public static String  getPrinterDetailUrl = "/print/{version}/printer/get_printer_detail";  // 打印机详情
    public static String  enablePrinterUrl = "/print/{version}/printer/enable_printer";  // 启用打印机
    public static String  enablePrinterUpdateAliasUrl = "/print/{version}/printer/enable_printer_update_alias";  // 启用打印机并设置别名
    public static String  disablePrinterUrl = "/print/{version}/printer/disable_printer";  // 禁用打印机
    public static String  printerTestUrl = "/print/{version}/printer/printer_test";  // 打印机测试
    public static String  modifyPrinterAliasUrl = "/print/{version}/printer/modify_alias";  // 二次编辑别名
    // 打印管理/打印机管理 end

    // 打印管理/自动打印相关 start
    public static String  printPurchaseUrl = "/print/{version}/print_purchase";  // 打印-进货
    public static String  printShopPurchaseUrl = "/print/{version}/print_shop_purchase";  // 打印-集团采购
    public static String  printStorageUrl = "/print/{version}/print_storage";  // 打印-入库
    public static String  printTransferUrl = "/print/{version}/print_transfer";  // 打印-调拨
    public static String  printRefundUrl = "/print/{version}/print_refund";  // 打印-退货
    public static String  printProcessUrl = "/print/{version}/print_process";  // 打印-加工
    public static String  printAllocationUrl = "/print/{version}/print_allocation";  // 打印-仓库调拨
    public static String  printGroupTransferUrl = "/print/{version}/print_group_transfer";  // 打印-门店调拨
    public static String  printGroupPurchaseUrl = "/print/{version}/print_group_purchase";  // 打印-门店集团采购
    // 打印管理/自动打印相关 end

    public static String  batchSendSmsUrl = "/sms/{version}/batch_send_sms";//门店自动发送短信
    public static String  querySmsTemplateUrl="/sms/{version}/query_sms_template";//获取所有的短信模板
    public static String  accurateTemplateListUrl="/sms/{version}/accurate_template_list";//获取所有符合条件的短信模板


    //卡接口
    public static String  queryCustomerInfoUrl="/member"+"/{version}/query_customer_info";//发送消息的人
    /**
     * The two literals are joined at compile time into one string, for example
     * "/member_card/{version}/get_gift". The {version} text is kept literally. The first segment
     * is member_card here but member on the next line, so the module decides which one to use.
     */
    public static String getGiftUrl="/member_card"+"/{version}/get_gift";//赠送优惠券
    public static String chargeCardUrl="/member"+"/{version}/charge_card";//充值
    public static String getSmsNumUrl="/member"+"/{version}/get_sms_num";//发送消息次数
    public static String deleteCardUrl="/member_card"+"/{version}/del_card";//删除会员信息
    public static String resetCardPasswordUrl="/member_card"+"/{version}/reset_card_password";//重置密码信息


    //任务接口 get_task
    public static String  getTaskUrl= "/billoptimization/{version}/get_task";
    /**
     * The task paths are under /billoptimization.
     */
    public static String  saveTaskUrl= "/billoptimization/{version}/save_task";
    public static String  clearTaskUrl= "/billoptimization/{version}/clear_task";

    //get_config
    public static String getBossConfigUrl="/boss/{version}/get_config";

    //cashier_version
    public static String cashierVersionUrl= "/boss/{version}/cashier_version";


    //charge_notify_sms
    public static String chargeNotifySmsUrl= "/member/{version}/charge_notify_sms";

    //member_integral send
    public static String sendMemberIntegralUrl= "/member_integral/{version}/send";

    //get_member_order_record_by_member
    public static String getMemberOrderRecordByMemberUrl= "/memberstat/{version}/get_member_order_record_by_member";
}
