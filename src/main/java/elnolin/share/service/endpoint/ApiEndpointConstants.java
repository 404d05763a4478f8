package elnolin.share.service.endpoint;

// API request keys and endpoint path constants.
public class ApiEndpointConstants {
    
    /**
     * Every field here is a static final String set from a literal, which makes it a compile-time
     * constant. Classes that use one hold its value themselves, so after a value changes every
     * class that uses it must be rebuilt, not only this one. Keys are compared as exact strings,
     * and their case is kept as written: SAVE_SHELF_GOODS sits beside
     * supply_warehouse_get_menu_list.
     */
    public static final String supplyWarehouseGetMenuListKey          = "supply_warehouse_get_menu_list";
    /**
     * Paths carry a {version} segment to be filled in. Filled with v1, this one reads
     * /warehouse/v1/get_shelf_detail, the same shape as the later paths that fix v1 in the
     * literal. Its key, getShelfDetailKey, is declared far below, so a key cannot be matched to
     * its path by position in this class.
     */
    public static final String getShelfDetailPath                     = "/warehouse/{version}/get_shelf_detail";
    public static final String saveShelfGoodsKey                      = "SAVE_SHELF_GOODS";        // 保存商品与货架的关系
    public static final String saveShelfGoodsPath                     = "/warehouse/{version}/save_shelf_goods";
    public static final String deleteShelfKey                         = "DELETE_SHELF";            // 删除货架
    public static final String deleteShelfPath                        = "/warehouse/{version}/delete_shelf";
    public static final String updateGoodsSortKey                     = "UPDATE_GOODS_SORT";        // 修改商品排序
    public static final String updateGoodsSortPath                    = "/warehouse/{version}/update_goods_sort";
    public static final String updateAisleSortKey                     = "UPDATE_AISLE_SORT";        // 修改过道排序
    public static final String updateAisleSortPath                    = "/warehouse/{version}/update_aisle_sort";
    public static final String updateShelfSortKey                     = "UPDATE_SHELF_SORT";        // 修改货架排序
    public static final String updateShelfSortPath                    = "/warehouse/{version}/update_shelf_sort";
    public static final String getFunctionListKey                     = "get_function_list";
    public static final String updateDeskTopKey                       = "update_desk_top";
    public static final String updateDeskTopPath                      = "/shop/employee/{version}/update_desk_top";
    /**
     * This field is protected, unlike its neighbours, so only this package and subclasses can read
     * it. The class is public and not final, so a subclass in another package can still reach it.
     */
    protected static final String updateDeskTopServiceName            = "com.dfire.boss.center.business.function.service.updateDeskTop";
    public static final String operationModeKey                       = "operation_mode";
    public static final String operationModeServiceName               = "com.dfire.soa.boss.center.shop.service.IActiveShopService.getOperationModeV2";
    public static final String operationModePath                      = "/activation/{version}/operation_mode";
    /**
     * This suffix equals the last segment of getPublishPlatesPath on the next line, so changing
     * one without the other makes them stop matching. It has no module prefix and no {version}
     * segment.
     */
    public static final String publishPlatesPathSuffix                = "/get_publish_plates";
    public static final String getPublishPlatesPath                   = "/menu_publish/{version}/get_publish_plates";
    public static final String getPublishInfoKey                      = "get_publish_info";
    public static final String getPublishInfoPath                     = "/menu_publish/{version}/get_publish_info";
    public static final String cancelPublishKey                       = "cancel_publish";
    public static final String cancelPublishPath                      = "/menu_publish/{version}/cancel_publish";
    /**
     * testPublishPath is declared further down, after the pantry constants.
     */
    public static final String testPublishKey                         = "test_publish";
    /**
     * This path has neither a module prefix nor a {version} segment, unlike the other paths here.
     */
    public static final String pixelGifPath                           = "/0.gif";
    public static final String getShopLogoKey                         = "get_shop_logo";
    public static final String getShopLogoPath                        = "/shop/{version}/get_shop_logo";
    public static final String saveShopLogoKey                        = "save_shop_logo";
    public static final String saveShopLogoPath                       = "/shop/{version}/save_shop_logo";
    public static final String getKindMenuPrintSettingsKey            = "get_kind_menu_print_settings";
    public static final String getKindMenuPrintSettingsPath           = "/cash/{version}/get_kind_menu_print_settings";
    public static final String addKindMenuPrintSettingsKey            = "add_kind_menu_print_settings";
    public static final String addKindMenuPrintSettingsPath           = "/cash/{version}/add_kind_menu_print_settings";
    public static final String getWarehouseGoodsKey                   = "GET_WAREHOUSE_GOODS";      // 获取仓库商品
    public static final String getWarehouseGoodsPath                  = "/warehouse/{version}/get_warehouse_goods";
    public static final String saveWarehouseGoodsKey                  = "SAVE_WAREHOUSE_GOODS";     // 保存仓库中商品
    public static final String saveWarehouseGoodsPath                 = "/warehouse/{version}/save_warehouse_goods";
    public static final String deleteWarehouseGoodsKey                = "DELETE_WAREHOUSE_GOODS";   // 删除仓库中商品
    public static final String deleteWarehouseGoodsPath               = "/warehouse/{version}/delete_warehouse_goods";
    public static final String getAisleShelfKey                       = "GET_AISLE_SHELF";
    public static final String getAisleShelfPath                      = "/warehouse/{version}/get_aisle_shelf";
    public static final String getAisleKey                            = "GET_AISLE";
    public static final String getAislePath                           = "/warehouse/{version}/get_aisle";
    public static final String saveAisleKey                           = "SAVE_AISLE";            // 保存过道
    public static final String saveAislePath                          = "/warehouse/{version}/save_aisle";
    public static final String deleteAisleKey                         = "DELETE_AISLE";          // 删除过道
    public static final String deleteAislePath                        = "/warehouse/{version}/delete_aisle";
    public static final String getShelfKey                            = "GET_SHELF";             // 获取货架信息
    public static final String getShelfPath                           = "/warehouse/{version}/get_shelf";
    public static final String getShelfDetailKey                      = "GET_SHELF_DETAIL";      // 获取货架详情
    /**
     * moduleChargeOpenKey is declared further down, after the other module_charge pairs.
     */
    public static final String moduleChargeOpenPath                   = "/module_charge/{version}/open";
    /**
     * The trailing _key is part of the value itself, as with the other module_charge, pantry and
     * client_setting keys. Dropping it gives a different key.
     */
    public static final String moduleChargeUnsubscribeKey             = "module_charge_unsubscribe_key";
    public static final String moduleChargeUnsubscribePath            = "/module_charge/{version}/unsubscribe";
    public static final String moduleChargeCancelUnsubscribeKey       = "module_charge_cancel_unsubscribe_key";
    public static final String moduleChargeCancelUnsubscribePath      = "/module_charge/{version}/cancel_unsubscribe";
    public static final String moduleChargeTradeRecordKey             = "module_charge_trade_record_key";
    public static final String moduleChargeTradeRecordPath            = "/module_charge/{version}/trade_record";
    public static final String pantryListKey                          = "pantry_list_key";
    public static final String pantryListPath                         = "/pantry/{version}/list";
    public static final String pantrySaveKey                          = "pantry_save_key";
    public static final String pantrySavePath                         = "/pantry/{version}/save";
    public static final String pantryUpdateKey                        = "pantry_update_key";
    public static final String pantryUpdatePath                       = "/pantry/{version}/update";
    public static final String pantryRemoveKey                        = "pantry_remove_key";
    public static final String pantryRemovePath                       = "/pantry/{version}/remove";
    public static final String pantryListDetailKey                    = "pantry_list_detail_key";
    public static final String pantryListDetailPath                   = "/pantry/{version}/list_detail";
    public static final String pantryFunctionCodeKey                  = "pantry_function_code_key";
    public static final String pantryQueryPaperModulePath             = "/pantry/{version}/query_paper_module";
    public static final String pantryListEndKindKey                   = "pantry_list_end_kind_key";
    public static final String pantryListEndKindPath                  = "/pantry/{version}/list_end_kind";
    public static final String pantrySaveKindKey                      = "pantry_save_kind_key";
    public static final String pantrySaveKindPath                     = "/pantry/{version}/save_kind";
    public static final String pantrySaveMenuKey                      = "pantry_save_menu_key";
    public static final String pantrySaveMenuPath                     = "/pantry/{version}/save_menu";
    /**
     * pantryRemoveMenuOrKindPath is declared much later, next to the pantry area constants.
     */
    public static final String pantryRemoveMenuOrKindKey              = "pantry_remove_menu_or_kind_key";
    public static final String testPublishPath                        = "/menu_publish/{version}/test_publish";
    public static final String listPublishHistoryKey                  = "lish_publish_history";
    public static final String listPublishHistoryPath                 = "/menu_publish/{version}/list_publish_history";
    public static final String publishToShopKey                       = "publish_to_shop";
    public static final String publishToShopPath                      = "/menu_publish/{version}/publish_to_shop";
    public static final String retryPublishToShopKey                  = "retry_publish_to_shop";
    public static final String retryPublishToShopPath                 = "/menu_publish/{version}/retry_publish_to_shop";
    public static final String moduleChargeListSchemesKey             = "module_charge_list_schemes_key";
    public static final String moduleChargeListSchemesPath            = "/module_charge/{version}/list_schemes";
    public static final String moduleChargeGetSchemeByFunctionKey     = "module_charge_get_scheme_by_function_key";
    public static final String moduleChargeGetSchemeByFunctionPath    = "/module_charge/{version}/get_scheme_by_function";
    public static final String moduleChargeQueryOpenConfirmMessageKey = "module_charge_query_open_confirm_message_key";
    public static final String moduleChargeQueryOpenConfirmMessagePath= "/module_charge/{version}/query_open_confirm_message";
    public static final String moduleChargeAlipayPackageKey           = "module_charge_alipay_package_key";
    public static final String moduleChargeAlipayPackagePath          = "/module_charge/{version}/alipay_package";
    public static final String moduleChargeAlipayRechargeKey          = "module_charge_alipay_recharge_key";
    public static final String moduleChargeAlipayRechargePath         = "/module_charge/{version}/alipay_recharge";
    public static final String moduleChargeQueryRechargeSituationKey  = "module_charge_query_recharge_situation_key";
    public static final String moduleChargeQueryRechargeSituationPath = "/module_charge/{version}/query_recharge_situation";
    public static final String moduleChargeQueryRechargeCardKey       = "module_charge_query_recharge_card_key";
    public static final String moduleChargeQueryRechargeCardPath      = "/module_charge/{version}/query_recharge_card";
    public static final String moduleChargeCardRechargeKey            = "module_charge_card_recharge_key";
    public static final String moduleChargeCardRechargePath           = "/module_charge/{version}/card_recharge";
    public static final String moduleChargeOpenStopSchemesKey         = "module_charge_open_stop_schemes_key";
    public static final String moduleChargeOpenStopSchemesPath        = "/module_charge/{version}/open_stop_schemes";
    public static final String moduleChargeOpenKey                    = "module_charge_open_key";
    public static final String supplyWarehouseGetWarehouseDetailKey   = "supply_warehouse_get_warehouse_detail";
    /**
     * clientSettingDownloadShopQrCodeKey is declared later, after the other client_setting pairs.
     */
    public static final String clientSettingDownloadShopQrCodePath    = "/client_setting/{version}/download_shop_qr_code";
    public static final String clientSettingGetShopImageNotificationKey      = "client_setting_get_shop_image_notification_key";
    public static final String clientSettingGetShopImageNotificationPath     = "/client_setting/{version}/get_shop_image_notification";
    public static final String clientSettingGetProvincesByCountryIdKey       = "client_setting_get_provinces_by_country_id_key";
    public static final String clientSettingGetProvincesByCountryIdPath      = "/client_setting/{version}/get_provinces_by_country_id";
    public static final String clientSettingGetCitiesByProvinceIdKey         = "client_setting_get_cities_by_province_id_key";
    public static final String clientSettingGetCitiesByProvinceIdPath        = "/client_setting/{version}/get_cities_by_province_id";
    public static final String clientSettingGetTownsByCityIdKey              = "client_setting_get_towns_by_city_id_key";
    public static final String clientSettingGetTownsByCityIdPath             = "/client_setting/{version}/get_towns_by_city_id";
    public static final String getStreetsByCityIdAndTownIdKey                 = "get_streets_by_city_id_and_town_id";
    public static final String getStreetsByCityIdAndTownIdPath                = "/client_setting/{version}/get_streets_by_city_id_and_town_id";
    public static final String clientSettingGetCurrentAreasKey               = "client_setting_get_current_areas_key";
    public static final String clientSettingGetCurrentAreasPath              = "/client_setting/{version}/get_current_areas";
    public static final String dicItemRemoveDicItemKey                       = "dic_item_remove_dic_item_key";
    public static final String dicItemRemoveDicItemPath                      = "/dic_item/{version}/remove_dic_item";
    public static final String ruleListKey                                   = "rule_list";
    public static final String ruleListPath                                  = "/menu_hit/{version}/rule_list";
    public static final String itemListKey                                   = "item_list";
    public static final String itemListPath                                  = "/menu_hit/{version}/item_list";
    public static final String saveRuleKey                                   = "save_rule";
    public static final String saveRulePath                                  = "/menu_hit/{version}/save_rule";
    public static final String deleteRuleKey                                 = "del_rule";
    public static final String deleteRulePath                                = "/menu_hit/{version}/del_rule";
    public static final String getOnlinePayInfoKey                           = "get_online_pay_info";
    /**
     * {version} is not always the second segment. Here it follows /pay/online, and elsewhere it
     * follows /pay/area, /shop/employee or /shop/organization.
     */
    public static final String getOnlinePayInfoPath                          = "/pay/online/{version}/get_online_pay_info";
    /**
     * getProvincePath is declared later, among the shop_bind constants, under the /pay/area
     * prefix.
     */
    public static final String getProvinceKey                                = "get_province";
    public static final String pantryRemoveMenuOrKindPath                     = "/pantry/{version}/remove_menu_or_kind";
    public static final String pantrySaveAreaKey                              = "pantry_save_area_key";
    public static final String pantrySaveAreaPath                             = "/pantry/{version}/save_area";
    public static final String pantryRemoveAreaKey                            = "pantry_remove_area_key";
    public static final String pantryRemoveAreaPath                           = "/pantry/{version}/remove_area";
    /**
     * The backup-printer keys start with pantry_, but their paths are under /backup_printer rather
     * than /pantry.
     */
    public static final String pantryBackupPrinterListKey                     = "pantry_backup_printer_list_key";
    public static final String backupPrinterListPath                          = "/backup_printer/{version}/list";
    public static final String pantryBackupPrinterSaveKey                     = "pantry_backup_printer_save_key";
    public static final String backupPrinterSavePath              = "/backup_printer/{version}/save";
    public static final String pantryBackupPrinterUpdateKey       = "pantry_backup_printer_update_key";
    public static final String backupPrinterUpdatePath            = "/backup_printer/{version}/update";
    public static final String pantryBackupPrinterRemoveKey       = "pantry_backup_printer_remove_key";
    public static final String backupPrinterRemovePath            = "/backup_printer/{version}/remove";
    public static final String pantryMenuListNoPrintKey           = "pantry_menu_list_no_print_key";
    public static final String pantryMenuListNoPrintPath          = "/pantry_menu/{version}/list_no_print";
    public static final String pantryMenuUpdateNoPrintKey           = "pantry_menu_update_no_print_key";
    public static final String pantryMenuUpdateNoPrintPath          = "/pantry_menu/{version}/update_no_print";
    public static final String clientSettingGetShopInfoKey          = "client_setting_get_shop_info_key";
    public static final String clientSettingGetShopInfoPath         = "/client_setting/{version}/get_shop_info";
    public static final String clientSettingSaveShopImgKey          = "client_setting_save_shop_img_key";
    public static final String clientSettingSaveShopImgPath         = "/client_setting/{version}/save_shop_img";
    public static final String clientSettingSaveShopQrCodeKey       = "client_setting_save_shop_qr_code_key";
    public static final String clientSettingSaveShopQrCodePath      = "/client_setting/{version}/save_shop_qr_code";
    public static final String clientSettingRemoveShopImgsKey       = "client_setting_remove_shop_imgs_key";
    public static final String clientSettingRemoveShopImgsPath      = "/client_setting/{version}/remove_shop_imgs";
    public static final String clientSettingDownloadShopQrCodeKey   = "client_setting_download_shop_qr_code_key";
    /**
     * The version is fixed at v1 and there is no {version} placeholder, the same as
     * batchQueryMenuNamePath.
     */
    public static final String batchQueryKindMenuNamePath    = "/menu/v1/batch_query_kind_menu_name";
    public static final String queryManageShopListKey                   = "query_manage_shop_list";
    public static final String queryManageShopListPath                  = "/shop/organization/{version}/query_manage_shop_list";
    public static final String queryMemberChargeLimitKey                = "query_member_charge_limit";
    public static final String getMemberChargeConfigPath               = "/shop/{version}/get_member_charge_config";
    public static final String saveMemberChargeLimitKey                 = "save_member_charge_limit";
    public static final String saveMemberChargeConfigPath              = "/shop/{version}/save_member_charge_config";
    public static final String setAutoSendAndCouponBatchKey             = "set_auto_send_and_coupon_batch";
    /**
     * A bare one-word value with no prefix. Any other key spelled info would be the same key.
     */
    public static final String infoKey                                 = "info";
    public static final String audioUploadKey                          = "audio_upload";
    public static final String uploadVoiceFileKey                      = "upload_voice_file";
    public static final String chainUploadVoiceFileKey                 = "chain_upload_voice_file";
    public static final String resetVoiceFileKey                       = "reset_voice_file";
    public static final String chainResetVoiceFileKey                  = "chain_reset_voice_file";
    public static final String cancelShopBindKey                        = "cancel_shop_bind";
    /**
     * The shop_bind paths fix v1 in the literal instead of carrying {version}.
     */
    public static final String cancelShopBindPath                       = "/shop_bind/v1/cancel_shop_bind";
    public static final String isCancelShopBindKey                      = "is_cancel_shop_bind";
    public static final String isCancelShopBindPath                     = "/shop_bind/v1/is_cancel_shop_bind";
    /**
     * cancelQueueBindPath is declared later, after the custom-privilege constants.
     */
    public static final String cancelQueueBindKey                       = "cancel_queue_bind";
    public static final String getProvincePath                          = "/pay/area/{version}/get_province";
    public static final String getCitiesKey                             = "get_cities";
    public static final String getCitiesPath                            = "/pay/area/{version}/get_cities";
    public static final String queryUnitKey                         = "query_unit";
    public static final String queryUnitPath                        = "/menu/{version}/query_unit";
    public static final String editUnitKey                          = "edit_unit";
    public static final String updateUnitPath                       = "/menu/{version}/update_unit";
    public static final String addUnitKey                           = "add_unit";
    public static final String saveUnitPath                         = "/menu/{version}/save_unit";
    public static final String removeUnitKey                        = "remove_unit";
    public static final String removeUnitPath                       = "/menu/{version}/remove_unit";
    public static final String listCouponBackgroundKey              = "list_coupon_background";
    /**
     * The version is fixed at v1, while listPrivilegeCouponPromotionPath and
     * getSalesPromotionListPath under /promotion use {version}.
     */
    public static final String listCouponDefaultBgImgPath           = "/promotion/v1/list_coupon_default_bg_img";
    public static final String listCouponMenuKey                    = "list_coupon_menu";
    public static final String listOptionalMenuPath                 = "/promotion/v1/list_optional_menu";
    public static final String uploadImageFileKey                   = "upload_image_file";
    public static final String imageUploadPath                      = "/boss/v1/image_upload";
    public static final String menuMakeSpecKey                       = "menu_make_spec";
    public static final String listMenuMakeSpecPath                  = "/promotion/v1/list_menu_make_spec";
    public static final String judgeKoubeiCouponKey                 = "JUDGE_KOUBEI_COUPON";
    public static final String judgeKoubeiCouponPath                = "/promotion/v1/judge_koubei_coupon";
    public static final String koubeiAuthUrlKey                      = "koubei_auth_url";
    public static final String koubeiCouponQrcodeUrlPath             = "/promotion/v1/get_koubei_coupon_qrcode_url";
    public static final String queryMenusByIdKey                         = "query_menus_by_id";
    public static final String batchQueryMenuNamePath           = "/menu/v1/batch_query_menu_name";
    public static final String queryMenuKindsByIdKey             = "query_menu_kinds_by_id";
    public static final String supplyWarehouseAddWarehouseKey    = "supply_warehouse_add_warehouse";
    /**
     * removePrivilegeByCustomerRightIdKey is declared later, after getCardPrivilegeListPath.
     */
    public static final String removePrivilegeByCustomerRightIdPath    = "/member_privilege/{version}/remove_privilege_by_customer_right_id";
    public static final String getBirthdayPrivilegeKey                   = "get_birthday_privilege";
    public static final String getBirthdayPrivilegePath                  = "/member_privilege/{version}/get_birthday_privilege";
    public static final String addBirthdayPrivilegeKey                   = "add_birthday_privilege";
    public static final String addBirthdayPrivilegePath                  = "/member_privilege/{version}/add_birthday_privilege";
    public static final String updateBirthdayPrivilegeKey                = "update_birthday_privilege";
    public static final String updateBirthdayPrivilegePath               = "/member_privilege/{version}/update_birthday_privilege";
    public static final String getMemoryPrivilegeKey                     = "get_memory_privilege";
    public static final String getMemoryPrivilegePath                    = "/member_privilege/{version}/get_memory_privilege";
    public static final String addMemoryPrivilegeKey                     = "add_memory_privilegee";
    public static final String addMemoryPrivilegePath                    = "/member_privilege/{version}/add_memory_privilege";
    public static final String updateMemoryPrivilegeKey                  = "update_memory_privilege";
    public static final String updateMemoryPrivilegePath                 = "/member_privilege/{version}/update_memory_privilege";
    public static final String getCouponPrivilegeKey                     = "get_coupon_privilege";
    public static final String getCouponPrivilegePath                    = "/member_privilege/{version}/get_coupon_privilege";
    public static final String addCouponPrivilegePath                    = "/member_privilege/{version}/add_coupon_privilege";
    public static final String addCouponPrivilegeKey                     = "add_coupon_privilege";
    public static final String updateCouponPrivilegePath                 = "/member_privilege/{version}/update_coupon_privilege";
    public static final String updateCouponPrivilegeKey                  = "update_coupon_privilege";
    public static final String getCustomPrivilegeListKey               = "get_custom_privilege_list";
    public static final String getCustomPrivilegeListPath              = "/member_privilege/{version}/get_custom_privilege_list";
    public static final String saveCustomPrivilegeKey               = "save_custom_privilege";
    public static final String saveCustomPrivilegePath              = "/member_privilege/{version}/save_custom_privilege";
    public static final String updateCustomPrivilegeKey               = "update_custom_privilege";
    public static final String updateCustomPrivilegePath              = "/member_privilege/{version}/update_custom_privilege";
    /**
     * addCustomPrivilegePath is declared later, after the time-arrange and menu keys.
     */
    public static final String addCustomPrivilegeKey                  = "add_custom_privilege";
    public static final String cancelQueueBindPath                      = "/shop_bind/v1/cancel_queue_bind";
    public static final String getFeePlansKey                            = "get_fee_plans";
    /**
     * The fee_plan paths all fix v1 in the literal. Each one also starts with two segments,
     * /setting/fee_plan, before the version.
     */
    public static final String getFeePlansPath                     = "/setting/fee_plan/v1/get_fee_plans";
    public static final String getFeeAreasKey                            = "get_fee_areas";
    public static final String getFeeAreasPath                             = "/setting/fee_plan/v1/get_areas";
    public static final String removeAdditionFeeKey                            = "remove_addition_fee";
    public static final String removeAdditionFeePath                             = "/setting/fee_plan/v1/remove";
    public static final String saveAdditionFeeKey                            = "save_addition_fee";
    public static final String saveAdditionFeePath                             = "/setting/fee_plan/v1/save";
    public static final String updateAdditionFeeKey                            = "update_addition_fee";
    public static final String updateAdditionFeePath                             = "/setting/fee_plan/v1/update";
    public static final String getBrandByIdKey                            = "get_brand_by_id";
    /**
     * The version is fixed at v1 in this literal, and there is no {version} placeholder to fill.
     * queryManageShopListPath sits under the same /shop/organization prefix but does use
     * {version}.
     */
    public static final String getBrandPath                             = "/shop/organization/v1/get_brand";
    public static final String updateBrandKey                            = "update_brand";
    public static final String updateBrandPath                             = "/shop/organization/v1/update_brand";
    public static final String savePlateKey                            = "save_plate";
    public static final String savePlatePath                             = "/shop/organization/v1/save_plate";
    public static final String updatePlateKey                            = "update_plate";
    public static final String updatePlatePath                             = "/shop/organization/v1/update_plate";
    public static final String removePlateKey                            = "remove_plate";
    public static final String removePlatePath                             = "/shop/organization/v1/remove_plate";
    public static final String getMemberLevelDistributionKey                  = "get_member_level_distribution";
    public static final String memberLevelDistributionPath             = "/member_privilege/{version}/member_level_distribution";
    public static final String getCardPrivilegeListKey               = "get_card_privilege_list";
    public static final String getCardPrivilegeListPath              = "/member_privilege/{version}/get_card_privilege_List";
    public static final String removePrivilegeByCustomerRightIdKey     = "remove_privilege_by_customer_right_id";
    public static final String listTimeArrangeKey                        = "list_time_arrange";
    public static final String removeTimeArrangeKey                      = "remove_time_arrange";
    public static final String saveTimeArrangeKey                        = "save_time_arrange";
    /**
     * list and save are bare values with no module prefix. Any other key with the same text would
     * be the same key as one of these.
     */
    public static final String listKey                                 = "list";
    public static final String saveKey                                 = "save";
    public static final String getViewKey                        = "get_view";
    public static final String getAllMenusKey                        = "get_all_menus";
    public static final String saveMenusKey                        = "save_menus";
    public static final String deleteMenuKey                        = "delete_menu";
    public static final String modifySwitchKey                        = "modify_switch";
    public static final String listMonthDaysKey          = "list_month_days";
    public static final String addCustomPrivilegePath                     = "/member_privilege/{version}/add_custom_privilege";
    /**
     * This is a different endpoint from updateCustomPrivilegePath above. Here the words come in
     * the order custom_privilege_update, and there in the order update_custom_privilege.
     */
    public static final String customPrivilegeUpdatePath          = "/member_privilege/{version}/custom_privilege_update";
    public static final String customPrivilegeUpdateKey           = "custom_privilege_update";
    public static final String customPrivilegeDeleteKey               = "custom_privilege_delete";
    public static final String customPrivilegeDeletePath              = "/member_privilege/{version}/custom_privilege_delete";
    public static final String removeMemberInterestRightKey = "remove_member_interest_right";
    public static final String removeMemberInterestRightPath = "/member_privilege/{version}/remove_member_interest_right";
    public static final String listPrivilegeCouponPromotionKey = "list_privilege_coupon_promotion";
    public static final String listPrivilegeCouponPromotionPath = "/promotion/{version}/list_privilege_coupon_promotion";
    public static final String getBranchListKey             = "get_branch_list";
    public static final String queryPlateMemberLevelSettingsPath  = "/member_privilege/{version}/query_plate_member_level_settings";
    public static final String getBranchMemberPrivilegeInfoKey = "get_branch_member_privilege_info";
    public static final String plateMemberPrivilegeDetailPath = "/member_privilege/{version}/plate_member_privilege_detail";
    public static final String getMemberPrivilegeInfoKey = "get_member_privilege_info";
    public static final String memberPrivilegeDetailPath = "/member_privilege/{version}/member_privilege_detail";
    public static final String saveMemberLevelSettingKey = "save_member_level_setting";
    public static final String saveMemberLevelSettingsPath = "/member_privilege/{version}/save_member_level_settings";
    public static final String addPrivilegeCardKey = "add_privilege_card";
    public static final String addCardPrivilegePath = "/member_privilege/{version}/add_card_privilege";
    public static final String updatePrivilegeCardKey = "update_privilege_card";
    public static final String updateCardPrivilegePath = "/member_privilege/{version}/update_card_privilege";
    public static final String deleteCardPrivilegeKey = "delete_card_privilege";
    public static final String removeKindCardPrivilegePath = "/member_privilege/{version}/remove_kind_card_privilege";
    public static final String copyPrivilegeKey = "copy_privilege";
    public static final String copyPrivilegePath = "/member_privilege/{version}/copy_privilege";
    public static final String degreeNotifySmsKey = "degree_notify_sms";
    public static final String supplyWarehouseUpdateWarehouseKey = "supply_warehouse_update_warehouse";
    /**
     * The version is fixed at v1 here, while shopPermissionListPath and grantShopPermissionPath
     * under /brand use {version}. shopHasPermissionKey is declared further down.
     */
    public static final String shopHasPermissionPath = "/brand/v1/shop_has_permission";
    public static final String queryMappedSeatKey = "query_mapped_seat";
    public static final String queryMappedSeatPath = "/seat/{version}/query_mapped_seat";
    public static final String queryUnmappedSeatKey = "query_unmapped_seat";
    public static final String queryUnmappedSeatPath = "/seat/{version}/query_unmapped_seat";
    public static final String saveSeatMappingKey = "save_seat_mapping";
    public static final String saveSeatMappingPath = "/seat/{version}/save_seat_mapping";
    public static final String removeSeatMappingKey = "remove_seat_mapping";
    public static final String removeSeatMappingPath = "/seat/{version}/remove_seat_mapping";
    public static final String queryTextKey = "query_text";
    public static final String queryTextPath = "/advertisement/{version}/query_text";
    public static final String updateTextKey = "update_text";
    public static final String updateTextPath = "/advertisement/{version}/update_text";
    public static final String queryQueueRemarkKey = "query_queue_remark";
    public static final String queryQueueRemarkPath = "/shop/{version}/query_queue_remark";
    public static final String updateQueueRemarkKey = "update_queue_remark";
    public static final String updateQueueRemarkPath = "/shop/{version}/update_queue_remark";
    public static final String wxpayTraderInfoKey = "wxpay_trader_info";
    public static final String wxpayTraderInfoPath = "/wx_official_account/{version}/wxpay_trader_info";
    public static final String queryTemplateFunctionListKey  = "query_template_function_list";
    public static final String queryTemplateFunctionListPath = "/shop_template/{version}/query_template_function_list";
    public static final String queryTemplateFunctionDetailKey  = "query_template_function_detail";
    public static final String queryTemplateFunctionDetailPath = "/shop_template/{version}/query_template_function_detail";
    public static final String saveTemplateFunctionKey  = "save_template_function";
    public static final String saveTemplateFunctionPath = "/shop_template/{version}/save_template_function";
    /**
     * sortKindPayDetailOptionPath is declared later, after listDefault4SymsKey.
     */
    public static final String sortKindPayDetailOptionKey        = "sort_kind_pay_detail_option";
    public static final String getKindpayImagesKey                = "get_kindpay_images";
    public static final String listPayStatisticsKey               = "list_pay_statistics";
    public static final String listPayHistoryKey                  = "list_pay_history";
    public static final String updateKindPrivilegeCardKey = "update_kind_privilege_card";
    public static final String kindCardPrivilegeUpdatePath = "/member_privilege/{version}/kind_card_privilege_update";
    public static final String addKindPrivilegeCardKey = "add_kind_privilege_card";
    public static final String kindCardPrivilegeSavePath = "/member_privilege/{version}/kind_card_privilege_save";
    public static final String savePlateEntityCustomizeKey = "save_plate_entity_customize";
    public static final String savePlateEntityCustomizePath = "/member_privilege/{version}/save_plate_entity_customize";
    /**
     * This key is camel case with no underscores, as is getAccountSmsNumKey on the next line.
     * Unlike most keys here, it follows neither the lower-case nor the upper-case underscore
     * style.
     */
    public static final String querySmsNumAndKindCardAndQueryCardKey = "querySmsNumAndKindCardAndQueryCard";
    public static final String getAccountSmsNumKey   = "getAccountSmsNum";
    public static final String getShopPermissionListKey   = "get_shop_permission_list";
    public static final String shopPermissionListPath   = "/brand/{version}/shop_permission_list";
    public static final String grantShopPermissionKey   = "grant_shop_permission";
    public static final String grantShopPermissionPath   = "/brand/{version}/grant_shop_permission";
    public static final String getPromotionListKey   = "get_promotion_list";
    public static final String getSalesPromotionListPath   = "/promotion/{version}/get_sales_promotion_list";
    public static final String plateListWithBizCountKey = "plate_list_with_biz_count";
    public static final String plateBizTypeCountListPath = "/brand/v1/plate_biz_type_count_list";
    public static final String shopHasPermissionKey = "shop_has_permission";
    public static final String removeTailDealPath   = "/tail_deal/{version}/remove_tail_deal";
    public static final String sortDiscountPlanKey          = "sort_discount_plan";
    public static final String sortDiscountPlanPath         = "/discount_plan/{version}/sort_discount_plan";
    public static final String editDiscountPlanKey          = "edit_discount_plan";
    public static final String editDiscountPlanPath         = "/discount_plan/{version}/edit_discount_plan";
    public static final String saveDiscountPlanKey          = "save_discount_plan";
    public static final String saveDiscountPlanPath         = "/discount_plan/{version}/save_discount_plan";
    public static final String updateDiscountPlanKey        = "update_discount_plan";
    public static final String updateDiscountPlanPath       = "/discount_plan/{version}/update_discount_plan";
    public static final String removeDiscountPlanKey        = "remove_discount_plan";
    public static final String removeDiscountPlanPath       = "/discount_plan/{version}/remove_discount_plan";
    public static final String listSpecialReasonKey       = "list_special_reason";
    public static final String listSpecialReasonPath       = "/special_reason/{version}/list_special_reason";
    public static final String printListKey       = "print_list";
    /**
     * Several paths end in /list: this one, configParamListPath, pantryListPath and
     * backupPrinterListPath. Only the leading segment tells them apart.
     */
    public static final String printListPath   = "/print_paras/{version}/list";
    public static final String listZeroDealKey       = "list_zero_deal";
    public static final String listZeroDealPath   = "/zero_deal/{version}/list_zero_deal";
    public static final String configParamListKey       = "config_param_list";
    public static final String configParamListPath   = "/config_set/{version}/list";
    public static final String getTicketPrintSettingKey       = "get_ticket_print_setting";
    public static final String getTicketPrintSettingPath   = "/config_set/{version}/get_ticket_print_setting";
    public static final String saveTicketPrintSettingKey       = "save_ticket_print_setting";
    public static final String saveTicketPrintSettingPath   = "/config_set/{version}/save_ticket_print_setting";
    public static final String deleteIpKey       = "delete_ip";
    public static final String deleteIpPath   = "/config_set/{version}/delete_ip";
    public static final String listDefault4SymsKey       = "list_default_4_syms";
    public static final String sortKindPayDetailOptionPath        = "/kind_pay_detail_option/{version}/sort_kind_pay_detail_option";
    public static final String listAllShopTemplateKey        = "list_all_shop_template";
    public static final String listAllShopTemplatePath       = "/shop_template/{version}/list_all_shop_template";
    public static final String updateShopTemplateKey         = "update_shop_template";
    public static final String updateShopTemplatePath        = "/shop_template/{version}/update_shop_template";
    public static final String findPrintTemplateKey = "find_print_template";

    /*
     *
     * 加载初始化参数的接口列表
     */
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

    // API endpoint path and service-name constants.
    /**
     * 发送微信会员邮件
     */
    public static final String sendMailSyncCardSwitch = "send_mail_sync_card_switch";
    /**
     * Every value in this class is a compile-time constant: a literal, or literals and other
     * constants joined with +. The Java compiler copies such values into every class that reads
     * them. A changed path therefore reaches callers only after those callers are recompiled as
     * well. The "{version}" segment stays literal here. For example, this path reads
     * "/wx_official_account/{version}/send_mail_sync_card_switch" until something replaces the
     * braces with a concrete version.
     */
    public static final String sendMailSyncCardSwitchPath = "/wx_official_account/{version}/" + sendMailSyncCardSwitch;

    /**
     * sync-card  查询使用该会员卡的种类
     */
    public static final String listSyncKindCard = "list_sync_kind_card";
    public static final String listSyncKindCardPath = "/wx_official_account/{version}/" + listSyncKindCard;

    /**
     * sync-card
     */
    public static final String queryCards = "query_cards";
    public static final String queryCardsPath = "/wx_official_account/{version}/" + queryCards;

    /**
     * sync-card
     */
    public static final String synchronizeCard = "synchronize_card";
    public static final String synchronizeCardPath = "/wx_official_account/{version}/" + synchronizeCard;

    /**
     * sync-card  查询使用该优惠券的种类
     */
    public static final String listSyncCoupon = "list_sync_coupon";
    public static final String listSyncCouponPath = "/wx_official_account/{version}/" + listSyncCoupon;

    /**
     * 查询优惠券
     */
    public static final String queryCoupons = "query_coupons";
    public static final String queryCouponsPath = "/wx_official_account/{version}/" + queryCoupons;

    /**
     * sync-card
     */
    public static final String synchronizeCoupon = "synchronize_coupon";
    public static final String synchronizeCouponPath = "/wx_official_account/{version}/" + synchronizeCoupon;

    /**
     * 活动详情
     */
    public static final String getActivityDetail = "get_activity_detail";
    public static final String getActivityDetailPath = "/one_pay_activity/{version}/" + getActivityDetail;

    /**
     * 活动统计
     */
    public static final String activityStatistics = "statistics";
    /**
     * The name constant is the bare "statistics", giving "/one_pay_activity/{version}/statistics".
     * The value alone does not show which module it belongs to.
     */
    public static final String activityStatisticsPath = "/one_pay_activity/{version}/" + activityStatistics;

    /**
     * 申请新的的活动
     */
    public static final String applyNewActivity = "apply_new_activity";
    /**
     * The tail here is "save_activity", not the value of applyNewActivity, so the name and the
     * path change independently. The same holds for every path below that ends in a literal
     * instead of "+ name".
     */
    public static final String applyNewActivityPath = "/one_pay_activity/{version}/save_activity";

    /**
     * 活动取消
     */
    public static final String closeActivity = "close_activity";
    public static final String closeActivityPath = "/one_pay_activity/{version}/" + closeActivity;

    /**
     * 获取活动店铺状态
     */
    public static final String getActivityShopState = "get_activity_shop_state";
    public static final String getActivityShopStatePath = "/one_pay_activity/{version}/" + getActivityShopState;

    /**
     * 获取活动实体列表
     */
    public static final String getActivityEntitys = "get_activity_entitys";
    public static final String getActivityEntitysPath = "/one_pay_activity/{version}/" + getActivityEntitys;

    /**
     * 查询常用菜活动
     */
    public static final String queryCommonMenuList = "query_common_menu_list";
    public static final String queryCommonMenuListPath = "/one_pay_activity/{version}/" + queryCommonMenuList;

    /**
     * 获取海报模板
     */
    public static final String getActivityPoster = "get_activity_poster";
    public static final String getActivityPosterPath = "/one_pay_activity/{version}/" + getActivityPoster;

    /**
     * 保存活动二维码
     */
    public static final String saveActivityQrcode = "save_activity_qrcode";
    public static final String saveActivityQrcodePath = "/one_pay_activity/{version}/" + saveActivityQrcode;

    /**
     * 绑定商户外卖二维码
     */
    public static final String bindTakeOutQrcode = "bind_take_out_qrcode";
    public static final String bindTakeOutQrcodePath = "/takeout/{version}/" + bindTakeOutQrcode;

    /**
     * 营业额比较
     */
    public static final String turnoverCompare = "turnover_compare";
    /**
     * Two fixed segments (/shop/statistics) precede "{version}" here. The placeholder is therefore
     * not always the second segment, and code that finds it by position would miss it.
     */
    public static final String turnoverComparePath = "/shop/statistics/{version}/" + turnoverCompare;

    /**
     * 获取功能收藏
     */
    public static final String functionCollection = "function_collection";
    public static final String functionCollectionPath = "/homepage/{version}/" + functionCollection;

    /**
     * 首页模糊查询 模块列表
     */
    public static final String searchFunction = "search_function";
    public static final String searchFunctionPath = "/homepage/{version}/" + searchFunction;

    /**
     * 多店模块配置 获取当前店铺的模块列表
     */
    public static final String shopViewGetConfigList = "shop_view_get_config_list";
    /**
     * Most chain paths below end in literals that differ from their name constants, for example
     * "shop_config_list" against "shop_view_get_config_list". Searching for the name value
     * therefore does not find the path.
     */
    public static final String shopViewGetConfigListPath = "/chain/{version}/shop_config_list";

    /**
     * 多店模块配置 同步配置到单店
     */
    public static final String syncMultyModuleToSingleShop = "sync_multy_module_to_single_shop";
    public static final String syncMultyModuleToSingleShopPath = "/chain/{version}/shop_view_sync_to_shop";

    /**
     * 多店模块配置 获取当前单个店铺的模块详细列表
     */
    public static final String shopViewGetItemList = "shop_view_get_item_list";
    public static final String shopViewGetItemListPath = "/chain/{version}/shop_item_list";

    /**
     * 多店模块配置 获取店铺列表
     */
    public static final String getShopViewListBatchKey = "get_shop_view_list_batch_key";
    public static final String getShopViewListBatchKeyPath = "/chain/{version}/shop_view_list";

    /**
     * 多店模块配置 复制多店配置
     */
    public static final String copyFromChain = "copy_from_chain";
    /**
     * The literal tail here equals copyFromChain, but it is written out rather than appended.
     * Renaming the name constant would not carry over to the path.
     */
    public static final String copyFromChainPath = "/chain/{version}/copy_from_chain";

    /**
     * 邀请门店入驻
     */
    public static final String inviteShop = "invite_shop";
    public static final String inviteShopPath = "/shop/organization/{version}/" + inviteShop;

    /**
     * 发送邀请入驻验证码
     */
    public static final String sendInviteShopVerCode = "send_invite_shop_ver_code";
    public static final String sendInviteShopVerCodePath = "/shop/organization/{version}/" + sendInviteShopVerCode;

    /**
     * 创建品牌
     */
    public static final String createBrand = "create_brand";
    public static final String createBrandPath = "/shop/{version}/" + createBrand;

    /**
     * 升级新版会员宝
     */
    public static final String upgradeKindCardList = "upgrade_kind_card_list";
    public static final String upgradeKindCardListPath = "/member/{version}/" + upgradeKindCardList;

    /**
     * 升级新版会员宝
     */
    public static final String upgradeKindCard = "upgrade_kind_card";
    public static final String upgradeKindCardPath = "/member/{version}/" + upgradeKindCard;

    /**
     * 发送升级验证码
     */
    public static final String sendUpgradeVerCode = "send_upgrade_ver_code";
    public static final String sendUpgradeVerCodePath = "/member/{version}/" + sendUpgradeVerCode;

    // 查询店铺的信息 自动更新会员宝
    public static final String queryShopInfoUpdateCard = "query_shop_info_update_card";
    /**
     * This path ends in "query_shop_info", the same tail as queryShopInfoInvoicePath under
     * /invoice/v1, so only the prefix tells the two apart. Its name constant does not match the
     * tail.
     */
    public static final String queryShopInfoUpdateCardPath = "/shop/{version}/query_shop_info";

    /**
     * 加载当前实体店下可报名的活动
     */
    public static final String getActivityList = "get_activity_list";
    public static final String getActivityListPath = "/one_pay_activity/{version}/" + getActivityList;

    /**
     * 供应链-查询采购仓
     */
    public static final String supplyPurchaseGetPurchaseWarehouseList = "supply_purchase_get_purchase_warehouse_list";

    /**
     * 集团发布任务-取消发布
     */
    public static final String taskCancel = "task_cancel";
    public static final String taskCancelPath = "/chain/{version}/cancel_chain_publish_task";

    /**
     * 集团发布任务-保存任务
     */
    public static final String publishTask = "publish_task";
    public static final String publishTaskPath = "/chain/{version}/save_chain_publish_task";

    /**
     * 集团发布任务-检查是否可以发布
     */
    public static final String taskCheck = "task_check";
    public static final String taskCheckPath = "/chain/{version}/task_check";

    /**
     * 集团发布任务-任务列表
     */
    public static final String getSyncTaskList = "get_sync_task_list";
    public static final String getSyncTaskListPath = "/chain/{version}/list_chain_publish_task";

    /**
     * 查询商户下所有的盘
     */
    public static final String queryAllPlateList = "query_all_plate_list";
    /**
     * This path has the same tail as getPlateListPath, which sits under
     * /shop/organization/{version}. The two differ only in prefix.
     */
    public static final String queryAllPlateListPath = "/pantry/{version}/query_all_plate_list";

    /**
     * 设置多店是否添加权限
     */
    public static final String saveChainPermissionSwitch = "save_chain_permission_switch";
    public static final String saveChainPermissionSwitchPath = "/chain/{version}/save_chain_permission_switch";

    /**
     * 设置是否需要多店添加权限
     */
    public static final String saveChainPermissionSwitchShop = "save_chain_permission_switch_shop";
    /**
     * The tail spells "switch_4_shop" where the name value has "switch_shop". Keep both spellings
     * exactly as they stand when matching against either value.
     */
    public static final String saveChainPermissionSwitchShopPath = "/chain/{version}/save_chain_permission_switch_4_shop";

    /**
     * 传菜菜品列表
     */
    public static final String pantryMenuItemList = "pantry_menu_item_list";
    public static final String pantryMenuItemListPath = "/pantry_menu/{version}/item_list";

    /**
     * 发送验证码
     */
    public static final String sendVerCode = "send_ver_code";
    /**
     * This value is a dotted interface-and-method name, not a URL path. It has no leading slash
     * and no "{version}" segment, and it is stored apart from sendVerCodePath for the same call.
     */
    public static final String sendVerCodeServiceName = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.sendVerCode";
    public static final String sendVerCodePath = "/compositeauth/{version}/" + sendVerCode;

    /**
     * 激活记录
     */
    public static final String recordList = "record_list";
    public static final String recordListPath = "/licence_code/{version}/" + recordList;

    // 支付宝充值
    public static final String alipayPay = "alipay_pay";
    public static final String alipayPayPath = "/licence_code/{version}/" + alipayPay;

    // 查询支付宝支付情况
    public static final String queryAlipaySituation = "query_alipay_situation";
    public static final String queryAlipaySituationPath = "/licence_code/{version}/" + queryAlipaySituation;

    /**
     * 确定订单接口
     */
    public static final String confirmOrder = "confirm_order";

    // 获取综合业务信息
    public static final String getCompositeBizInfo = "get_composite_biz_info";
    public static final String getCompositeBizInfoPath = "/homepage/{version}/" + getCompositeBizInfo;

    /**
     * 获取功能权限
     */
    public static final String getPermissionInfo = "get_permission_info";
    public static final String getPermissionInfoPath = "/homepage/{version}/" + getPermissionInfo;

    /**
     * 查询短信详情
     */
    public static final String querySendMobilesDetail = "query_send_mobiles_detail";
    public static final String querySendMobilesDetailPath = "/sms/{version}/" + querySendMobilesDetail;

    // 获取店铺订单详情
    public static final String getOrderDetail = "get_order_detail";
    public static final String getOrderDetailPath = "/shop/statistics/{version}/" + getOrderDetail;

    /**
     * 绑定顺丰
     */
    public static final String bindShunfengCode = "bind_shunfeng_code";
    public static final String bindShunfengCodePath = "/express/{version}/bind_sf";

    // 获取商户顺丰绑定信息
    public static final String getShunfengInfo = "get_shunfeng_info";
    public static final String getShunfengInfoPath = "/express/{version}/get_bind_sf";

    // 清除商户顺丰绑定信息
    public static final String unbindShunfengCode = "unbind_shunfeng_code";
    public static final String unbindShunfengCodePath = "/express/{version}/unbind_sf";

    /**
     * 获取店铺权限信息
     */
    public static final String getShopRightInfo = "get_shop_right_info";
    public static final String getShopRightInfoPath = "/chain/{version}/list_chain_permission_switch_4_shop";

    /**
     * 获取商户下所有的盘列表
     */
    public static final String getPlateList = "get_plate_list";
    public static final String getPlateListPath = "/shop/organization/{version}/query_all_plate_list";

    /**
     * 查询当前用户操作的盘列表
     */
    public static final String queryCurrentUserPlateList = "query_current_user_plate_list";
    public static final String queryCurrentUserPlateListPath = "/shop/organization/{version}/query_current_user_plate_list";


    /**
     * 获取预下发时间列表
     */
    public static final String getPublishTimeList = "get_publish_time_list";
    public static final String getPublishTimeListPath = "/chain/{version}/list_publish_time";

    /**
     * 获取下发任务详情
     */
    public static final String getPublishDetail = "get_publish_detail";
    public static final String getPublishDetailPath = "/chain/{version}/get_chain_publish_task";

    /**
     * 获取版本不匹配多菜单的具体名单
     */
    public static final String listShopNotFitCashVersionMultiMenu = "list_shop_not_fit_cash_version_multi_menu";
    public static final String listShopNotFitCashVersionMultiMenuPath = "/chain/{version}/list_shop_not_fit_cash_version_multi_menu";

    // login 获取广告图
    public static final String getLaunchImage = "get_launch_image";
    /**
     * The /mg paths put "{version}" third, after a module segment such as launch, message, version
     * or popup.
     */
    public static final String getLaunchImagePath = "/mg/launch/{version}/" + getLaunchImage;

    /**
     * 获取用户系统消息
     */
    public static final String listMessage = "list_message";
    public static final String listMessagePath = "/mg/message/{version}/list_message";

    /**
     * 已读消息
     */
    public static final String readMessage = "read_message";
    public static final String readMessagePath = "/mg/message/{version}/read_message";

    /**
     * 查找对应版本的信息
     */
    public static final String listVersion = "list_version";
    public static final String listVersionPath = "/mg/version/{version}/list_version";

    /**
     * 触发弹出events
     */
    public static final String triggerPopup = "trigger_popup";
    public static final String triggerPopupPath = "/mg/popup/{version}/trigger_popup";

    /**
     * 取消关注events
     */
    public static final String cancelAttention = "cancel_attention";
    public static final String cancelAttentionPath = "/mg/popup/{version}/cancel_attention";

    /**
     * 添加图片
     */
    public static final String addPicture = "add_picture";
    public static final String addPicturePath = "/skin/{version}/add_picture";

    // 获取实体等级信息
    public static final String getEntityGradeDetail = "get_entity_grade_detail";
    public static final String getEntityGradeDetailPath = "/grade/{version}/get_entity_grade_detail";


    /**
     * 获取皮肤方案列表
     */
    public static final String getPlanList = "get_plan_list";
    public static final String getPlanListPath = "/skin/{version}/get_plan_list";


    /**
     * 获取方案详情
     */
    public static final String getPlanDetail = "get_plan_detail";
    public static final String getPlanDetailPath = "/decoration/{version}/get_plan_detail";

    /**
     * 删除皮肤方案
     */
    public static final String deletePlan = "delete_plan";
    public static final String deletePlanPath = "/skin/{version}/delete_plan";


    /**
     * 方案使用
     */
    public static final String applySetSkinConf = "apply_set_skin_conf";
    public static final String applySetSkinConfPath = "/decoration/{version}/apply_set_skin_conf";

    /**
     * 获取集团菜品个性化列表
     */
    public static final String getChainMenuIndividualizationList = "get_chain_menu_individualization_list";
    public static final String getChainMenuIndividualizationListPath = "/skin_menu/{version}/get_chain_menu_individualization_list";

    /**
     * 确定订单接口
     */
    public static final String confirmOrderPath = "/licence_code/{version}/" + confirmOrder;

    //查询激活码信息查询
    public static final String queryLicenceCode = "query_licence_code";
    public static final String queryLicenceCodePath = "/licence_code/{version}/" + queryLicenceCode;

    //检测手机号是否可用
    public static final String checkMobile = "check_mobile";
    public static final String checkMobilePath = "/activation/{version}/" + checkMobile;

    /**
     * 查询激活码相关信息
     */
    public static final String queryLicenceCodeByMemberId = "query_licence_code_by_member_id";
    /**
     * Same shape as sendVerCodeServiceName: a dotted class-and-method name rather than a path,
     * kept beside the path of the same call.
     */
    public static final String queryLicenceCodeByMemberIdServiceName = "com.dfire.soa.boss.center.shop.service.IActiveShopService.queryLicenceCodeByMemberId";
    public static final String queryLicenceCodeByMemberIdPath = "/activation/{version}/" + queryLicenceCodeByMemberId;

    /**
     * 获取是否开启 验证码登陆
     */
    public static final String queryLoginSwitch = "query_login_switch";
    public static final String queryLoginSwitchPath = "/compositeauth/{version}/" + queryLoginSwitch;

    /**
     * 增加不可打印菜 for 多店
     */
    public static final String saveNoPrint4Chain = "save_no_print_4_chain";
    public static final String saveNoPrint4ChainPath = "/pantry_menu/{version}/save_no_print_4_chain";

    /**
     * 移除多店不可打印
     */
    public static final String deleteNoPrint4Chain = "delete_no_print_4_chain";
    public static final String deleteNoPrint4ChainPath = "/pantry_menu/{version}/delete_no_print_4_chain";

    /**
     * 申请微信退款
     */
    public static final String applyWxRefund = "apply_wx_refund";
    public static final String applyWxRefundPath = "/wx_official_account/{version}/" + applyWxRefund;

    /**
     * 接受退款邀请
     */
    public static final String refundAcceptInvitation = "refund_accept_invitation";
    public static final String refundAcceptInvitationPath = "/wx_official_account/{version}/" + refundAcceptInvitation;


    /**
     * 获取多关键字文案
     */
    public static final String queryKeywordsRuleList = "query_keywords_rule_list";
    public static final String queryKeywordsRuleListPath = "/wx_official_account/{version}/" + queryKeywordsRuleList;

    /**
     * 保存/修改多关键字文案
     */
    public static final String saveKeywordsRule = "save_keywords_rule";
    public static final String saveKeywordsRulePath = "/wx_official_account/{version}/" + saveKeywordsRule;

    /**
     * 删除多关键字文案
     */
    public static final String deleteKeywordsRule = "delete_keywords_rule";
    public static final String deleteKeywordsRulePath = "/wx_official_account/{version}/" + deleteKeywordsRule;

    /**
     * 根据卡ID查询顾客
     */
    public static final String queryCustomerByCardId = "query_customer_by_card_id";
    public static final String queryCustomerByCardIdPath = "/member/{version}/" + queryCustomerByCardId;

    /**
     * 供应链-新增采购单
     */
    public static final String supplyPurchaseAddPurchaseBill = "supply_purchase_add_purchase_bill";

    /**
     * 视频额度套餐列表
     */
    public static final String fieldPackageList = "field_package_list";
    public static final String fieldPackageListPath = "/video/{version}/" + fieldPackageList;

    /**
     * 集团购买视频额度
     */
    public static final String chainFieldPurchase = "chain_field_purchase";
    /**
     * These purchase and order paths sit under /boss_order/video/{version}, while the other video
     * paths use /video/{version}. The two differ only in the leading /boss_order segment.
     */
    public static final String chainFieldPurchasePath = "/boss_order/video/{version}/" + chainFieldPurchase;

    /**
     * 查询订单状态
     */
    public static final String queryOrderStatus = "query_order_status";
    public static final String queryOrderStatusPath = "/boss_order/video/{version}/" + queryOrderStatus;

    /**
     * 获取门店菜品额度详情
     */
    public static final String getShopMenuFieldDetail = "get_shop_menu_field_detail";
    public static final String getShopMenuFieldDetailPath = "/video/{version}/" + getShopMenuFieldDetail;

    /**
     * 新增视频菜品
     */
    public static final String addVideoMenu = "add_video_menu";
    public static final String addVideoMenuPath = "/video/{version}/" + addVideoMenu;

    /**
     * 修改视频菜品
     */
    public static final String modifyVideoMenu = "modify_video_menu";
    public static final String modifyVideoMenuPath = "/video/{version}/" + modifyVideoMenu;

    /**
     * 门店额度充值
     */
    public static final String shopFieldRecharge = "shop_field_recharge";
    public static final String shopFieldRechargePath = "/boss_order/video/{version}/" + shopFieldRecharge;

    /**
     * 单店购买额度
     */
    public static final String shopFieldPurchase = "shop_field_purchase";
    public static final String shopFieldPurchasePath = "/boss_order/video/{version}/" + shopFieldPurchase;

    /**
     * 集团额度充值
     */
    public static final String chainFieldRecharge = "chain_field_recharge";
    public static final String chainFieldRechargePath = "/boss_order/video/{version}/" + chainFieldRecharge;

    /**
     * 获取视频库列表
     */
    public static final String listVideoLibrary = "list_video_library";
    public static final String listVideoLibraryPath = "/video/{version}/" + listVideoLibrary;

    /**
     * 关联视频与菜品
     */
    public static final String addMenuRelation = "add_menu_relation";
    public static final String addMenuRelationPath = "/video/{version}/" + addMenuRelation;

    /**
     * 添加门店轮播视频
     */
    public static final String addShopVideo = "add_shop_video";
    public static final String addShopVideoPath = "/video/{version}/" + addShopVideo;

    /**
     * 移除轮播视频
     */
    public static final String removeShopVideoRelativePath = "/" + "remove_shop_video";
    /**
     * removeShopVideoRelativePath holds only the slash-prefixed tail "/remove_shop_video", with no
     * module prefix and no "{version}" segment. removeShopVideoPath repeats that tail as its own
     * literal, so editing one of the two leaves the other unchanged.
     */
    public static final String removeShopVideoPath = "/video/{version}/remove_shop_video";

    /**
     * 获取菜品个性化设置详情
     */
    public static final String getMenuIndividualizationDetails = "get_menu_individualization_details";
    public static final String getMenuIndividualizationDetailsPath = "/skin_menu/{version}/" + getMenuIndividualizationDetails;

    /**
     * 设计规范
     */
    public static final String designSpec = "design_spec";
    /**
     * Unlike its neighbours, this path is protected, so only classes in this package or subclasses
     * can read it. The designSpec name constant above it stays public.
     */
    protected static final String designSpecPath = "/decoration/{version}/" + designSpec;

    /**
     * 应用菜品个性化设置
     */
    public static final String applyMenuIndividualization = "apply_menu_individualization";
    public static final String applyMenuIndividualizationPath = "/skin_menu/{version}/" + applyMenuIndividualization;

    /**
     * 获取方案概览
     */
    public static final String getPlanOverview = "get_plan_overview";
    public static final String getPlanOverviewPath = "/decoration/{version}/" + getPlanOverview;

    /**
     * 集团获取微信列表
     */
    public static final String getChainWechatList = "get_chain_wechat_list";
    public static final String getChainWechatListPath = "/wechat/{version}/" + getChainWechatList;

    /**
     * 微信详情
     */
    public static final String getWechatDetail = "get_wechat_detail";
    public static final String getWechatDetailPath = "/wechat/{version}/" + getWechatDetail;

    /**
     * 实体升级-付款
     */
    public static final String payUpradeEntityGrade = "pay_uprade_entity_grade";
    /**
     * The path is built from payUpradeEntityGrade, so its tail is exactly
     * "pay_uprade_entity_grade". Editing the spelling of the name value edits the path too.
     */
    public static final String payUpradeEntityGradePath = "/grade/{version}/" + payUpradeEntityGrade;

    /**
     * delete-skin-conf
     */
    public static final String delSkinConf2 = "del_skin_conf";
    /**
     * The constant names carry a trailing 2, but the values do not. The path is
     * "/skin/{version}/del_skin_conf".
     */
    public static final String delSkinConfPath2 = "/skin/{version}/" + delSkinConf2;

    /**
     * order-list-by-id
     */
    public static final String orderListById = "order_list_by_id";
    public static final String orderListByIdPath = "/boss_order/video/{version}/" + orderListById;

    /**
     * shop_field_list
     */
    public static final String listShopField = "list_shop_field";
    public static final String listShopFieldPath = "/video/{version}/" + listShopField;

    /**
     * shop_field_detail
     */
    public static final String getShopFieldDetail = "get_shop_field_detail";
    public static final String getShopFieldDetailPath = "/video/{version}/" + getShopFieldDetail;

    /**
     * trade_category_list
     */
    public static final String tradeCategoryList = "trade_category_list";
    public static final String tradeCategoryListPath = "/boss_order/video/{version}/" + tradeCategoryList;

    /**
     * shadow_deer_order_list
     */
    public static final String shadowDeerOrderList = "shadow_deer_order_list";
    public static final String shadowDeerOrderListPath = "/boss_order/video/{version}/" + shadowDeerOrderList;

    /**
     * dada_distribution_get_bind_info
     */
    public static final String dadaDistributionGetBindInfo = "dada_distribution_get_bind_info";
    /**
     * The dada_distribution paths live under /express/{version} beside the bind_sf paths, with
     * short tails such as "bind" and "unbind". "/express/{version}/bind" and
     * "/express/{version}/bind_sf" are distinct paths despite the shared prefix.
     */
    public static final String dadaDistributionGetBindInfoPath = "/express/{version}/get_bind_info";

    /**
     * dada_distribution_get_shop_name
     */
    public static final String dadaDistributionGetShopName = "dada_distribution_get_shop_name";
    public static final String dadaDistributionGetShopNamePath = "/express/{version}/get_shop_name";

    /**
     * dada_distribution_bind
     */
    public static final String dadaDistributionBind = "dada_distribution_bind";
    public static final String dadaDistributionBindPath = "/express/{version}/bind";

    /**
     * dada_distribution_unbind
     */
    public static final String dadaDistributionUnbind = "dada_distribution_unbind";
    public static final String dadaDistributionUnbindPath = "/express/{version}/unbind";

    /**
     * getShopIndex
     */
    public static final String getShopIndex = "get_shop_index";
    public static final String getShopIndexPath = "/oasis_plan/{version}/shop_index";

    /**
     * 获取企业列表
     */
    public static final String getChainAccountList = "get_chain_account_list";
    public static final String getChainAccountListPath = "/oasis_plan/{version}/brand_index";
    /**
     * 获取账户支付费率
     */
    public static final String getPaymentFeeRate = "get_payment_fee_rate";
    /**
     * The /pay/online paths mix tails appended from the name with literal tails (cancel,
     * get_origin_account_info, the msg4 paths). The name value cannot be assumed to be the tail
     * for this group.
     */
    public static final String getPaymentFeeRatePath = "/pay/online/{version}/" + getPaymentFeeRate;
    /**
     * 获取apply支付信息
     */
    public static final String getApplyPayInfo = "get_apply_pay_info";
    public static final String getApplyPayInfoPath = "/pay/online/{version}/" + getApplyPayInfo;
    /**
     * 修改绑定帐号
     **/
    public static final String modifyOnlinePayInfo = "modify_online_pay_info";
    public static final String modifyOnlinePayInfoPath = "/pay/online/{version}/" + modifyOnlinePayInfo;
    /**
     * 验证打款金额
     **/
    public static final String verifyMoney = "verify_money";
    public static final String verifyMoneyPath = "/pay/online/{version}/" + verifyMoney;
    /**
     * 取消申请
     **/
    public static final String cancelApply = "cancel_apply";
    /**
     * The tail is "cancel", not "cancel_apply".
     */
    public static final String cancelApplyPath = "/pay/online/{version}/cancel";
    /**
     * 获取原帐号绑定解绑的历史信息
     **/
    public static final String getOrignAccountInfo = "get_orign_account_info";
    /**
     * The tail is "get_origin_account_info", which is spelled differently from the
     * getOrignAccountInfo value, so the path does not follow the name.
     */
    public static final String getOrignAccountInfoPath = "/pay/online/{version}/get_origin_account_info";
    /**
     * 给新绑定手机发送验证码
     **/
    public static final String sendOnlinePayInfoMsg4new = "send_online_pay_info_msg4new";
    public static final String sendOnlinePayInfoMsg4newPath = "/pay/online/{version}/send_online_pay_info_msg4new";

    /**
     * No description accompanies this pair. The path resolves to
     * "/video/{version}/get_menu_video_detail".
     */
    public static final String getMenuVideoDetail = "get_menu_video_detail";

    public static final String getMenuVideoDetailPath = "/video/{version}/" + getMenuVideoDetail;

    /**
     * 是否有该额度的订单
     */
    public static final String isHaveOrderByField = "is_have_order_by_field";

    public static final String isHaveOrderByFieldPath = "/boss_order/video/{version}/" + isHaveOrderByField;

    /**
     * 影鹿订单准备
     */
    public static final String shadowDeerPrepare = "shadow_deer_prepare";

    public static final String shadowDeerPreparePath = "/boss_order/video/{version}/" + shadowDeerPrepare;

    /**
     * 查询影鹿订单详情
     */
    public static final String queryShadowDeerOrderDetail = "query_shadow_deer_order_detail";

    public static final String queryShadowDeerOrderDetailPath = "/boss_order/video/{version}/" + queryShadowDeerOrderDetail;

    /**
     * 删除某一道菜视频
     */
    public static final String removeMenuVideo = "remove_menu_video";
    public static final String removeMenuVideoPath = "/video/{version}/" + removeMenuVideo;

    /**
     * 获取员工列表
     */
    public static final String getEmployeeList = "get_employee_list";
    /**
     * The tail "list_all_user" differs from the getEmployeeList value, which does not appear in
     * the path.
     */
    public static final String getEmployeeListPath = "/user/{version}/list_all_user";

    /**
     * 拥有某个角色的员工的 功能权限 列表
     */
    public static final String loadUserActionList = "load_user_action_list";

    /**
     * The /action paths below end in literals; only listTopActionGroupPath and
     * listGrantActionGroupPath have tails that equal their name values.
     */
    public static final String loadUserActionListPath = "/action/{version}/list_role_action_group";

    /**
     * 为某个角色进行授权
     */
    public static final String actionGrant = "action_grant";

    public static final String actionGrantPath = "/action/{version}/grant_role_action";

    /**
     * 顶级模块列表
     */
    public static final String listTopActionGroup = "list_top_action_group";

    public static final String listTopActionGroupPath = "/action/{version}/list_top_action_group";

    /**
     * 登录用户的可授权的功能模块列表
     */
    public static final String listGrantActionGroup = "list_grant_action_group";

    public static final String listGrantActionGroupPath = "/action/{version}/list_grant_action_group";

    /**
     * 检查是否有角色管理权限
     */
    public static final String checkHasRoleManageAction = "check_has_role_manage_action";

    /**
     * The tail is "has_power", not the name value.
     */
    public static final String checkHasRoleManageActionPath = "/action/{version}/has_power";

    /**
     * 修改绑定手机
     */
    public static final String changeBindMobile = "change_bind_mobile";

    public static final String changeBindMobilePath = "/compositeauth/{version}/" + changeBindMobile;

    /**
     * dada_distribution
     */
    public static final String dadaDistribution = "dada_distribution";
    /**
     * This path ends in "get_expresses", unrelated to the value of dadaDistribution. That name
     * constant does not form part of any path here.
     */
    public static final String dadaDistributionExpressesPath = "/express/{version}/get_expresses";

    /**
     * 供应链-获取采购单详情
     */
    public static final String supplyPurchaseGetPurchaseDetailsList = "supply_purchase_get_purchase_details_list";

    /**
     * 申请开票
     */
    public static final String applyInvoice = "apply_invoice";
    /**
     * The invoice paths here carry a fixed "v1" in place of "{version}". No version substitution
     * applies to them, so a different version value leaves them unchanged. Their tails are
     * literals too, so renaming applyInvoice does not move the path.
     */
    public static final String applyInvoicePath = "/invoice/v1/apply_invoice";

    /**
     * 适用门店查询
     */
    public static final String querySuitableShop = "query_suitable_shop";
    public static final String querySuitableShopPath = "/invoice/v1/query_suitable_shop";

    /**
     * 适用门店添加
     */
    public static final String addSuitableShop = "add_suitable_shop";
    public static final String addSuitableShopPath = "/invoice/v1/add_suitable_shop";

    /**
     * 通过编码查询门店
     */
    public static final String queryShopByCode = "query_shop_by_code";
    public static final String queryShopByCodePath = "/invoice/v1/query_shop_by_code";

    /**
     * 查询门店信息
     */
    public static final String queryShopInfo = "query_shop_info";
    /**
     * The queryShopInfo value "query_shop_info" is also the tail of queryShopInfoUpdateCardPath
     * under /shop/{version}. "Invoice" in this path's name keeps the two constants apart.
     */
    public static final String queryShopInfoInvoicePath = "/invoice/v1/query_shop_info";

    /**
     * 套餐信息列表
     */
    public static final String packInfoList = "pack_info_list";
    public static final String packInfoListPath = "/invoice/v1/pack_info_list";

    /**
     * 查询商户的购买历史
     */
    public static final String queryPurchaseHistory = "query_purchase_history";
    public static final String queryPurchaseHistoryPath = "/invoice/v1/query_purchase_history";

    /**
     * 使用详情查询
     */
    public static final String queryUseDetails = "query_use_details";
    public static final String queryUseDetailsPath = "/invoice/v1/query_use_details";

    /**
     * 按门店查询使用详情
     */
    public static final String queryUseDetailsByShop = "query_use_details_by_shop";
    public static final String queryUseDetailsByShopPath = "/invoice/v1/query_use_details_by_shop";

    /**
     * 检查商户当前是否有已选择门店
     */
    public static final String hasSelectedShops = "has_selected_shops";
    public static final String hasSelectedShopsPath = "/invoice/v1/has_selected_shops";

    /**
     * 检查是否设备已启动
     */
    public static final String checkStartDevice = "check_start_device";
    /**
     * From here the invoice paths use "{version}" again and take their tail from the name
     * constant, for example "/invoice/{version}/check_start_device". A /invoice/v1/... path and a
     * /invoice/{version}/... path coincide only when the version resolves to v1.
     */
    public static final String checkStartDevicePath = "/invoice/{version}/" + checkStartDevice;

    /**
     * 获取发票状态
     */
    public static final String getInvoiceStatus = "get_invoice_status";
    public static final String getInvoiceStatusPath = "/invoice/{version}/" + getInvoiceStatus;

    /**
     * 检查订单是否可开发票
     */
    public static final String canInvoiceOrder = "can_invoice_order";
    public static final String canInvoiceOrderPath = "/invoice/{version}/" + canInvoiceOrder;

    /**
     * 给原绑定手机发送解绑验证码
     **/
    public static final String sendOnlinePayInfoMsg4old = "send_online_pay_info_msg4old";
    public static final String sendOnlinePayInfoMsg4oldPath = "/pay/online/{version}/send_online_pay_info_msg4old";

    /**
     * 获取原绑定手机号-前3后4
     **/
    public static final String getOldAccountMobile = "get_old_account_mobile";
    public static final String getOldAccountMobilePath = "/pay/online/{version}/get_old_account_mobile";
    /**
     * 获取店铺经营模式
     */
    public static final String getShopOperationMode = "get_shop_operation_mode";
    /**
     * The /shop/base prefix also puts two fixed segments before "{version}".
     */
    public static final String getShopOperationModePath = "/shop/base/{version}/get_operation_mode";
    /**
     * 上传文档
     **/
    public static final String uploadDocument = "upload_document";
    public static final String uploadDocumentPath = "/pay/online/{version}/" + uploadDocument;

    /**
     * 查询引导步骤
     */
    public static final String queryStep = "query_step";
    /**
     * A fixed "guide" segment follows "{version}" before the tail, giving
     * "/scan/{version}/guide/query_step".
     */
    public static final String queryStepPath = "/scan/{version}/guide/" + queryStep;

    /**
     * 保存当前开启步骤
     */
    public static final String saveStep = "save_step";
    public static final String saveStepPath = "/scan/{version}/guide/" + saveStep;

    /**
     * 跳转店铺首页
     */
    public static final String goShopHome = "go_shop_home";
    public static final String goShopHomePath = "/scan/{version}/guide/" + goShopHome;

    /**
     * 会员折扣、储值余额保密-保存授权协议
     */
    public static final String storedPointsSaveUploadAgreement = "stored_points_save_upload_agreement";
    /**
     * The card_check paths also fix "v1" and spell their tail as a literal. The tail differs from
     * the name constant ("save_upload_agreement" against "stored_points_save_upload_agreement"),
     * so the name cannot be used to rebuild the path.
     */
    public static final String storedPointsSaveUploadAgreementPath = "/card_check/v1/save_upload_agreement";

    /**
     * 会员折扣、积分、储值余额保密-开关查询
     */
    public static final String storedPointsSwitchCheck = "stored_points_switch_check";
    public static final String storedPointsSwitchCheckPath = "/card_check/v1/switch_check";

    /**
     * 会员折扣、积分、储值保密-取消协议
     */
    public static final String storedPointsCancelAgreement = "stored_points_cancel_agreement";
    public static final String storedPointsCancelAgreementPath = "/card_check/v1/cancel_agreement";

    /**
     * 会员折扣、积分、储值保密-取消特殊费率
     */
    public static final String storedPointsCancelSpecialRate = "stored_points_cancel_special_rate";
    public static final String storedPointsCancelSpecialRatePath = "/card_check/v1/cancel_special_rate";

    /**
     * 会员折扣、积分、储值保密-查询协议信息
     */
    public static final String storedPointsQueryAgreement = "stored_points_query_agreement";
    public static final String storedPointsQueryAgreementPath = "/card_check/v1/query_agreement";

    /**
     * Fixed "v1" like the other /invoice/v1 paths, with a literal tail that equals the name value.
     */
    public static final String queryCorporateTaxInformation = "query_corporate_tax_information";
    public static final String queryCorporateTaxInformationPath = "/invoice/v1/query_corporate_tax_information";

    /**
     * 集团获取菜单
     */
    public static final String getChainMenus = "get_chain_menus";
    public static final String getChainMenusPath = "/chain_menu/{version}/get_menus";

    /**
     * 获取单条菜单
     */
    public static final String getMenu = "get_menu";
    /**
     * The multiple_menu and chain_menu groups share tails (get_menu, get_selectable_menus,
     * add_item_menus), so only the prefix separates the two groups. The name constants, such as
     * getMenu against chainGetMenu, differ from one another and do not all equal the shared tails.
     */
    public static final String getMenuPath = "/multiple_menu/{version}/get_menu";

    /**
     * 集团获取单条菜单
     */
    public static final String chainGetMenu = "chain_get_menu";
    public static final String chainGetMenuPath = "/chain_menu/{version}/get_menu";

    /**
     * 集团新增菜单
     */
    public static final String chainAddMenu = "chain_add_menu";
    public static final String chainAddMenuPath = "/chain_menu/{version}/add_menu";

    /**
     * 集团修改菜单
     */
    public static final String chainUpdateMenu = "chain_update_menu";
    public static final String chainUpdateMenuPath = "/chain_menu/{version}/update_menu";

    /**
     * 集团删除菜单
     */
    public static final String chainDelMenu = "chain_del_menu";
    public static final String chainDelMenuPath = "/chain_menu/{version}/del_menu";

    /**
     * 获取可选的菜单信息
     */
    public static final String getSelectableMenus = "get_selectable_menus";
    public static final String getSelectableMenusPath = "/multiple_menu/{version}/get_selectable_menus";

    /**
     * 集团获取可选的菜单信息
     */
    public static final String chainGetSelectableMenus = "chain_get_selectable_menus";
    public static final String chainGetSelectableMenusPath = "/chain_menu/{version}/get_selectable_menus";

    /**
     * 获取外卖类型
     */
    public static final String getTakeoutTypes = "get_takeout_types";
    public static final String getTakeoutTypesPath = "/multiple_menu/{version}/get_takeout_types";

    /**
     * 添加关联菜单项
     */
    public static final String addItemMenus = "add_item_menus";
    public static final String addItemMenusPath = "/multiple_menu/{version}/add_item_menus";


    /**
     * 集团添加关联菜单项
     */
    public static final String addChainItemMenus = "add_chain_item_menus";
    public static final String addChainItemMenusPath = "/chain_menu/{version}/add_item_menus";
    /**
     * 新增菜单
     */
    public static final String addMenu = "add_menu";
    public static final String addMenuPath = "/multiple_menu/{version}/add_menu";

    /**
     * 修改菜单
     */
    public static final String updateMenu = "update_menu";
    public static final String updateMenuPath = "/multiple_menu/{version}/update_menu";

    /**
     * 修改开关
     */
    public static final String editSwitch = "edit_switch";
    /**
     * These switch and red-reason paths use "{version}", while confirmPaymentPath and
     * queryPayStatusPath below fix "v1". Both forms exist within /invoice.
     */
    public static final String editSwitchPath = "/invoice/{version}/edit_switch";

    /**
     * 红冲原因  删除原因
     */
    public static final String deleteRedReason = "delete_red_reason";
    public static final String deleteRedReasonPath = "/invoice/{version}/delete_red_reason";

    /**
     * 红冲原因  新增原因
     */
    public static final String addRedReason = "add_red_reason";
    public static final String addRedReasonPath = "/invoice/{version}/add_red_reason";

    /**
     * 确认支付
     */
    public static final String confirmPayment = "confirm_payment";
    /**
     * Fixed "v1" again, with a literal tail equal to the name value.
     */
    public static final String confirmPaymentPath = "/invoice/v1/confirm_payment";

    /**
     * 查询支付状态
     */
    public static final String queryPayStatus = "query_pay_status";
    public static final String queryPayStatusPath = "/invoice/v1/query_pay_status";
    /**
     * 查询已开通的特殊功能
     */
    public static final String specialSwitchList = "special_switch_list";
    /**
     * The tail is the bare "list", so this path differs from other list paths only by its
     * /special_switch prefix.
     */
    public static final String specialSwitchListPath = "/special_switch/{version}/list";

    /**
     * 获取满减列表
     */
    public static final String getFullDiscountList = "get_full_discount_list";
    public static final String getFullDiscountListPath = "/full_discount/{version}/get_full_discount_list";

    /**
     * 保存满减
     */
    public static final String saveFullDiscount = "save_full_discount";
    public static final String saveFullDiscountPath = "/full_discount/{version}/save_full_discount";

    /**
     * 删除满减
     */
    public static final String removeFullDiscount = "remove_full_discount";
    public static final String removeFullDiscountPath = "/full_discount/{version}/remove_full_discount";

    /**
     * 获取应收折扣列表
     */
    public static final String getReceivableDiscountList = "get_receivable_discount_list";
    public static final String getReceivableDiscountListPath = "/receivable_discount/{version}/get_receivable_discount_list";

    /**
     * 保存应收折扣设置
     */
    public static final String saveReceivableDiscount = "save_receivable_discount";

    /*
     * <p>
     * api端点常量
     * </p>
     *
     */
    /**
     * /receivable_discount/{version}/save_receivable_discount
     */
    public static final String saveReceivableDiscountPath = "/receivable_discount/{version}/save_receivable_discount";
    /**
     * 移除储值享受优惠信息
     */
    public static final String removeReceivableDiscount = "remove_receivable_discount";
    /**
     * /receivable_discount/{version}/remove_receivable_discount
     */
    public static final String removeReceivableDiscountPath = "/receivable_discount/{version}/remove_receivable_discount";
    /**
     * 获取菜单
     */
    public static final String getMenus = "get_menus";
    /**
     * /multiple_menu/{version}/get_menus
     */
    public static final String multipleMenuGetMenusPath = "/multiple_menu/{version}/get_menus";
    /**
     * 刷新采购单
     */
    public static final String refreshPurchaseDetailsList = "refresh_purchase_details_list";
    /**
     * 删除菜品
     */
    public static final String delChainMenuItems = "del_chain_menu_items";
    /**
     * /chain_menu/{version}/del_menu_items
     */
    public static final String chainMenuDelMenuItemsPath = "/chain_menu/{version}/del_menu_items";
    /**
     * 修改菜单状态
     */
    public static final String updateMenuStatus = "update_menu_status";
    /**
     * /multiple_menu/{version}/update_menu_status
     */
    public static final String multipleMenuUpdateMenuStatusPath = "/multiple_menu/{version}/update_menu_status";
    /**
     * 菜单删除
     */
    public static final String delMenu = "del_menu";
    /**
     * /multiple_menu/{version}/del_menu
     */
    public static final String multipleMenuDelMenuPath = "/multiple_menu/{version}/del_menu";
    /**
     * 获取活动信息列表
     */
    public static final String getAdvertiList = "get_adverti_list";
    /**
     * /advertisement/{version}/list
     */
    public static final String advertisementListPath = "/advertisement/{version}/list";
    /**
     * 获取系统广告图片
     */
    public static final String systemAdImg = "system_ad_img";
    /**
     * /advertisement/{version}/system_ad_img
     */
    public static final String advertisementSystemAdImgPath = "/advertisement/{version}/system_ad_img";
    /**
     * saveOrModify 保存活动信息
     */
    public static final String saveOrModify = "save_or_modify";
    /**
     * /advertisement/{version}/save_or_modify
     */
    public static final String advertisementSaveOrModifyPath = "/advertisement/{version}/save_or_modify";
    /**
     * 删除广告
     */
    public static final String deleteKey = "delete";
    /**
     * /advertisement/{version}/delete
     */
    public static final String advertisementDeletePath = "/advertisement/{version}/delete";
    /**
     * 我要充值
     */
    public static final String selfRechargeCard = "self_recharge_card";
    /**
     * /advertisement/{version}/self_recharge_card
     */
    public static final String advertisementSelfRechargeCardPath = "/advertisement/{version}/self_recharge_card";
    /**
     * 获取菜单装修
     */
    public static final String getMenuDecoration = "get_menu_decoration";
    /**
     * /skin_menu/{version}/get_menu_style_detail
     */
    public static final String skinMenuGetMenuStyleDetailPath = "/skin_menu/{version}/get_menu_style_detail";
    /**
     * 分配皮肤给门店
     */
    public static final String saveMenuDecorationByChain = "save_menu_decoration_by_chain";
    /**
     * /skin_menu/{version}/save_menu_decoration_by_chain
     */
    public static final String skinMenuSaveMenuDecorationByChainPath = "/skin_menu/{version}/save_menu_decoration_by_chain";
    /**
     * 门店换肤
     */
    public static final String saveMenuDecoration = "save_menu_decoration";
    /**
     * /skin_menu/{version}/save_menu_decoration
     */
    public static final String skinMenuSaveMenuDecorationPath = "/skin_menu/{version}/save_menu_decoration";
    /**
     * 获取营业时间
     */
    public static final String listTime = "list_time";
    /**
     * /reserve_set/{version}/list_time
     */
    public static final String reserveSetListTimePath = "/reserve_set/{version}/list_time";
    /**
     * 保存营业时间
     */
    public static final String saveTime = "save_time";
    /**
     * /reserve_set/{version}/save_time
     */
    public static final String reserveSetSaveTimePath = "/reserve_set/{version}/save_time";
    /**
     * 获取菜单菜品
     */
    public static final String getMenuItems = "get_menu_items";
    /**
     * /multiple_menu/{version}/get_menu_items
     */
    public static final String multipleMenuGetMenuItemsPath = "/multiple_menu/{version}/get_menu_items";
    /**
     * 获取菜品
     */
    public static final String getChainMenuItems = "get_chain_menu_items";
    /**
     * /chain_menu/{version}/get_menu_items
     */
    public static final String chainMenuGetMenuItemsPath = "/chain_menu/{version}/get_menu_items";
    /**
     * /get_selectable_items
     */
    public static final String getSelectableItemsPath = "/get_selectable_items";
    /**
     * /multiple_menu/{version}/get_selectable_items
     */
    public static final String multipleMenuGetSelectableItemsPath = "/multiple_menu/{version}/get_selectable_items";
    /**
     * /chain_get_selectable_items
     */
    public static final String chainGetSelectableItemsPath = "/chain_get_selectable_items";
    /**
     * /chain_menu/{version}/get_selectable_items
     */
    public static final String chainMenuGetSelectableItemsPath = "/chain_menu/{version}/get_selectable_items";
    /**
     * 多个菜品绑定菜单
     */
    public static final String addMenuItems = "add_menu_items";
    /**
     * /multiple_menu/{version}/add_menu_items
     */
    public static final String multipleMenuAddMenuItemsPath = "/multiple_menu/{version}/add_menu_items";
    /**
     * 多个菜品绑定菜单
     */
    public static final String addChainMenuItems = "add_chain_menu_items";
    /**
     * /chain_menu/{version}/add_menu_items
     */
    public static final String chainMenuAddMenuItemsPath = "/chain_menu/{version}/add_menu_items";
    /**
     * 获得商品信息
     */
    public static final String getMenuItem = "get_menu_item";
    /**
     * /multiple_menu/{version}/get_menu_item
     */
    public static final String multipleMenuGetMenuItemPath = "/multiple_menu/{version}/get_menu_item";
    /**
     * 获得商品信息
     */
    public static final String getChainMenuItem = "get_chain_menu_item";
    /**
     * /chain_menu/{version}/get_menu_item
     */
    public static final String chainMenuGetMenuItemPath = "/chain_menu/{version}/get_menu_item";
    /**
     * 修改菜品
     */
    public static final String updateMenuItem = "update_menu_item";
    /**
     * /multiple_menu/{version}/update_menu_item
     */
    public static final String multipleMenuUpdateMenuItemPath = "/multiple_menu/{version}/update_menu_item";
    /**
     * 修改菜品
     */
    public static final String updateChianMenuItem = "update_chian_menu_item";
    /**
     * /chain_menu/{version}/update_menu_item
     */
    public static final String chainMenuUpdateMenuItemPath = "/chain_menu/{version}/update_menu_item";
    /**
     * 删除菜品
     */
    public static final String delMenuItem = "del_menu_item";
    /**
     * /multiple_menu/{version}/del_menu_item
     */
    public static final String multipleMenuDelMenuItemPath = "/multiple_menu/{version}/del_menu_item";
    /**
     * 删除菜品
     */
    public static final String delChainMenuItem = "del_chain_menu_item";
    /**
     * /chain_menu/{version}/del_menu_item
     */
    public static final String chainMenuDelMenuItemPath = "/chain_menu/{version}/del_menu_item";
    /**
     * 删除菜品
     */
    public static final String delMenuItems = "del_menu_items";
    /**
     * /multiple_menu/{version}/del_menu_items
     */
    public static final String multipleMenuDelMenuItemsPath = "/multiple_menu/{version}/del_menu_items";
    /**
     * 获取排号数据
     */
    public static final String listBand = "list_band";
    /**
     * /reserve_band/{version}/list_band
     */
    public static final String reserveBandListBandPath = "/reserve_band/{version}/list_band";
    /**
     * The key modify_notice pairs with a path ending in modify_audit_notice. Because the names
     * differ, searching for one does not find the other.
     */
    public static final String modifyNotice = "modify_notice";
    /**
     * /pay/online/{version}/modify_audit_notice
     */
    public static final String payOnlineModifyAuditNoticePath = "/pay/online/{version}/modify_audit_notice";
    /**
     * The version is fixed to v1 rather than {version}. The key wx_analyze_report does not match
     * the path segment query_account_analyze_report.
     */
    public static final String wxAnalyzeReport = "wx_analyze_report";
    /**
     * /wx_official_account/v1/query_account_analyze_report
     */
    public static final String wxOfficialAccountQueryAccountAnalyzeReportPath = "/wx_official_account/v1/query_account_analyze_report";
    /**
     * The version segment is fixed to v1, so anything that fills in the {version} placeholder used
     * by most paths leaves this one unchanged. The key wx_failure_msg shares no word with
     * check_is_failed, so the pairing is known only from where the two constants sit.
     */
    public static final String wxFailureMsg = "wx_failure_msg";
    /**
     * /wx_official_account/v1/check_is_failed
     */
    public static final String wxOfficialAccountCheckIsFailedPath = "/wx_official_account/v1/check_is_failed";
    /**
     * 获取协议内容
     */
    public static final String getProtocolInfo = "get_protocol_info";
    /**
     * /pay/online/{version}/protocol
     */
    public static final String payOnlineProtocolPath = "/pay/online/{version}/protocol";
    /**
     * 查看删除账单任务
     */
    public static final String queryBillDelTask = "query_bill_del_task";
    /**
     * /del_bill/{version}/query_bill_del_task
     */
    public static final String delBillQueryBillDelTaskPath = "/del_bill/{version}/query_bill_del_task";
    /**
     * 清除数据
     */
    public static final String delBillReportData = "del_bill_report_data";
    /**
     * /del_bill/{version}/del_bill_report_data
     */
    public static final String delBillDelBillReportDataPath = "/del_bill/{version}/del_bill_report_data";
    /**
     * 保存账单删除任务
     */
    public static final String saveBillDelTask = "save_bill_del_task";
    /**
     * /del_bill/{version}/save_bill_del_task
     */
    public static final String delBillSaveBillDelTaskPath = "/del_bill/{version}/save_bill_del_task";
    /**
     * 停止删除任务
     */
    public static final String stopBillDelTask = "stop_bill_del_task";
    /**
     * /del_bill/{version}/stop_bill_del_task
     */
    public static final String delBillStopBillDelTaskPath = "/del_bill/{version}/stop_bill_del_task";
    /**
     * 语言设置是否开启
     */
    public static final String shopLanguageSetting = "shop_language_setting";
    /**
     * /shop_language_setting/v1/is_open
     */
    public static final String shopLanguageSettingIsOpenPath = "/shop_language_setting/v1/is_open";
    /**
     * 门店升级获取licenceCode
     */
    public static final String shopUpgrade = "shop_upgrade";
    /**
     * /shop/upgrade/{version}/licence_code
     */
    public static final String shopUpgradeLicenceCodePath = "/shop/upgrade/{version}/licence_code";
    /**
     * 转交使用权
     */
    public static final String transferRight = "transfer_right";
    /**
     * /permission/{version}/transfer_authority
     */
    public static final String permissionTransferAuthorityPath = "/permission/{version}/transfer_authority";
    /**
     * 获取备料接口
     */
    public static final String getMenuPantry = "get_menu_pantry";
    /**
     * /menu_pantry/{version}/list
     */
    public static final String menuPantryListPath = "/menu_pantry/{version}/list";
    /**
     * 修改预约就餐设置信息
     */
    public static final String updateReserveSet = "update_reserve_set";
    /**
     * /reserve_set/{version}/update_reserve_set
     */
    public static final String reserveSetUpdateReserveSetPath = "/reserve_set/{version}/update_reserve_set";
    /**
     * 获取预约就餐设置信息
     */
    public static final String gainReserveSet = "gain_reserve_set";
    /**
     * /reserve_set/{version}/gain_reserve_set
     */
    public static final String reserveSetGainReserveSetPath = "/reserve_set/{version}/gain_reserve_set";
    /**
     * 获得餐桌类型
     */
    public static final String querySeatTypes = "query_seat_types";
    /**
     * /line_seat/{version}/query_seat_types
     */
    public static final String lineSeatQuerySeatTypesPath = "/line_seat/{version}/query_seat_types";
    /**
     * 餐桌类型营业设置
     */
    public static final String seatTypeBusiness = "seat_type_business";
    /**
     * /line_seat/{version}/seat_type_business
     */
    public static final String lineSeatSeatTypeBusinessPath = "/line_seat/{version}/seat_type_business";
    /**
     * 更新营业时间
     */
    public static final String updateTime = "update_time";
    /**
     * /reserve_set/{version}/update_time
     */
    public static final String reserveSetUpdateTimePath = "/reserve_set/{version}/update_time";
    /**
     * 删除营业时间
     */
    public static final String removeTime = "remove_time";
    /**
     * /reserve_set/{version}/remove_time
     */
    public static final String reserveSetRemoveTimePath = "/reserve_set/{version}/remove_time";
    /**
     * 保存餐桌预约时间段
     */
    public static final String saveSeat = "save_seat";
    /**
     * /reserve_seat/{version}/save_seat
     */
    public static final String reserveSeatSaveSeatPath = "/reserve_seat/{version}/save_seat";
    /**
     * 获取餐桌预约时间段
     */
    public static final String listSeat = "list_seat";
    /**
     * /reserve_seat/{version}/list_seat
     */
    public static final String reserveSeatListSeatPath = "/reserve_seat/{version}/list_seat";
    /**
     * 修改餐桌预约时间
     */
    public static final String updateReserveSeat = "update_reserve_seat";
    /**
     * /reserve_seat/{version}/update_seat
     */
    public static final String reserveSeatUpdateSeatPath = "/reserve_seat/{version}/update_seat";
    /**
     * 删除餐桌预约时间
     */
    public static final String removeReserveSeat = "remove_reserve_seat";
    /**
     * /reserve_seat/{version}/remove_seat
     */
    public static final String reserveSeatRemoveSeatPath = "/reserve_seat/{version}/remove_seat";
    /**
     * 保存排号数据
     */
    public static final String saveBand = "save_band";
    /**
     * /reserve_band/{version}/save_band
     */
    public static final String reserveBandSaveBandPath = "/reserve_band/{version}/save_band";
    /**
     * 修改排号数据
     */
    public static final String updateBand = "update_band";
    /**
     * /reserve_band/{version}/update_band
     */
    public static final String reserveBandUpdateBandPath = "/reserve_band/{version}/update_band";
    /**
     * 删除排号设置
     */
    public static final String removeBand = "remove_band";
    /**
     * /reserve_band/{version}/remove_band
     */
    public static final String reserveBandRemoveBandPath = "/reserve_band/{version}/remove_band";
    /**
     * 获取采购详情
     */
    public static final String getPurchaseDetail = "get_purchase_detail";
    /**
     * 获得门店交易流水
     */
    public static final String shopTradeList = "shop_trade_list";
    /**
     * /wallet/{version}/shop_trade_list
     */
    public static final String walletShopTradeListPath = "/wallet/{version}/shop_trade_list";
    /**
     * 获取账户提现初始化信息
     */
    public static final String getShopAccountInfo = "get_shop_account_info";
    /**
     * /wallet/{version}/withdraw_init_info
     */
    public static final String walletWithdrawInitInfoPath = "/wallet/{version}/withdraw_init_info";
    /**
     * 获得品牌锁定金额
     */
    public static final String brandGetLockedMoney = "brand_get_locked_money";
    /**
     * /wallet/{version}/brand_locked_list
     */
    public static final String walletBrandLockedListPath = "/wallet/{version}/brand_locked_list";
    /**
     * 查询门店锁定金额列表
     */
    public static final String shopGetLockedMoney = "shop_get_locked_money";
    /**
     * /wallet/{version}/shop_locked_list
     */
    public static final String walletShopLockedListPath = "/wallet/{version}/shop_locked_list";
    /**
     * 查询门店锁定金额信息
     */
    public static final String shopLockedInfo = "shop_locked_info";
    /**
     * /wallet/{version}/shop_locked_info
     */
    public static final String walletShopLockedInfoPath = "/wallet/{version}/shop_locked_info";
    /**
     * 账户提现
     */
    public static final String walletTakeMoney = "wallet_take_money";
    /**
     * /wallet/{version}/draw_cash
     */
    public static final String walletDrawCashPath = "/wallet/{version}/draw_cash";
    /**
     * 发送短信验证码
     */
    public static final String sendWalletCode = "send_wallet_code";
    /**
     * /wallet/{version}/send_sms_code
     */
    public static final String walletSendSmsCodePath = "/wallet/{version}/send_sms_code";
    /**
     * 获取外卖配置
     */
    public static final String getTakeoutSetting = "get_takeout_setting";
    /**
     * /takeout/{version}/get_takeout_setting
     */
    public static final String takeoutGetTakeoutSettingPath = "/takeout/{version}/get_takeout_setting";
    /**
     * 获取门店设置
     */
    public static final String getShopSetting = "get_shop_setting";
    /**
     * /takeout/{version}/get_shop_setting
     */
    public static final String takeoutGetShopSettingPath = "/takeout/{version}/get_shop_setting";
    /**
     * 保存门店设置
     */
    public static final String saveShopSetting = "save_shop_setting";
    /**
     * /takeout/{version}/save_shop_setting
     */
    public static final String takeoutSaveShopSettingPath = "/takeout/{version}/save_shop_setting";
    /**
     * 获取配送设置
     */
    public static final String getDeliverySettings = "get_delivery_settings";
    /**
     * /takeout/{version}/get_delivery_settings
     */
    public static final String takeoutGetDeliverySettingsPath = "/takeout/{version}/get_delivery_settings";
    /**
     * 获取配送价格列表
     */
    public static final String getDistributionPriceList = "get_distribution_price_list";
    /**
     * /takeout/{version}/get_distribution_price_list
     */
    public static final String takeoutGetDistributionPriceListPath = "/takeout/{version}/get_distribution_price_list";
    /**
     * 保存配送价格
     */
    public static final String saveDeliveryPrice = "save_delivery_price";
    /**
     * /takeout/{version}/save_delivery_price
     */
    public static final String takeoutSaveDeliveryPricePath = "/takeout/{version}/save_delivery_price";
    /**
     * 保存备料方式设置接口
     */
    public static final String saveMenuPantryWay = "save_menu_pantry_way";
    /**
     * /menu_pantry/{version}/save
     */
    public static final String menuPantrySavePath = "/menu_pantry/{version}/save";
    /**
     * 验证备料方式
     */
    public static final String verifyMenuPantryWay = "verify_menu_pantry_way";
    /**
     * /menu_pantry/{version}/verify
     */
    public static final String menuPantryVerifyPath = "/menu_pantry/{version}/verify";
    /**
     * 查询营销中心顶部的头图
     */
    public static final String queryTopBanner = "query_top_banner";
    /**
     * /market_center/{version}/query_top_banner
     */
    public static final String marketCenterQueryTopBannerPath = "/market_center/{version}/query_top_banner";
    /**
     * 查询营销功能列表
     */
    public static final String queryMarketFunctionList = "query_market_function_list";
    /**
     * /market_center/{version}/query_market_function_list
     */
    public static final String marketCenterQueryMarketFunctionListPath = "/market_center/{version}/query_market_function_list";
    /**
     * 查询我的营销工具列表
     */
    public static final String queryMyToolList = "query_my_tool_list";
    /**
     * /market_center/{version}/query_my_tool_list
     */
    public static final String marketCenterQueryMyToolListPath = "/market_center/{version}/query_my_tool_list";
    /**
     * 获取功能介绍详情
     */
    public static final String introductionFunctionDetail = "introduction_function_detail";
    /**
     * /market_center/{version}/introduction_function_detail
     */
    public static final String marketCenterIntroductionFunctionDetailPath = "/market_center/{version}/introduction_function_detail";
    /**
     * 门店保存模块使用次数
     */
    public static final String saveFunctionOperationNum = "save_function_operation_num";
    /**
     * /user_function/{version}/save_function_operation_num
     */
    public static final String userFunctionSaveFunctionOperationNumPath = "/user_function/{version}/save_function_operation_num";
    /**
     * 查询案例列表
     */
    public static final String queryBusinessCase = "query_business_case";
    /**
     * /market_center/{version}/query_business_case
     */
    public static final String marketCenterQueryBusinessCasePath = "/market_center/{version}/query_business_case";
    /**
     * 查询一个案例
     */
    public static final String getBusinessCase = "get_business_case";
    /**
     * /market_center/{version}/get_business_case
     */
    public static final String marketCenterGetBusinessCasePath = "/market_center/{version}/get_business_case";
    /**
     * 获取钱包信息
     */
    public static final String getWalletDetail = "get_wallet_detail";
    /**
     * /wallet/{version}/info
     */
    public static final String walletInfoPath = "/wallet/{version}/info";
    /**
     * 获取钱包可用数据
     */
    public static final String usableInfo = "usable_info";
    /**
     * /wallet/{version}/usable_info
     */
    public static final String walletUsableInfoPath = "/wallet/{version}/usable_info";
    /**
     * 查询账户变动历史
     */
    public static final String getChangedAccount = "get_changed_account";
    /**
     * /wallet/{version}/history
     */
    public static final String walletHistoryPath = "/wallet/{version}/history";
    /**
     * 查询历史提现信息
     */
    public static final String withdrawHistory = "withdraw_history";
    /**
     * /wallet/{version}/withdraw_history
     */
    public static final String walletWithdrawHistoryPath = "/wallet/{version}/withdraw_history";
    /**
     * get_shops
     */
    public static final String getShops = "get_shops";
    /**
     * /mini_program/{version}/get_shops
     */
    public static final String miniProgramGetShopsPath = "/mini_program/{version}/get_shops";
    /**
     * 获取微信门店同步记录列表
     */
    public static final String getWechatStoreSynchronizeRecordList = "get_wechat_store_synchronize_record_list";
    /**
     * /mini_program/{version}/get_wechat_store_synchronize_record_list
     */
    public static final String miniProgramGetWechatStoreSynchronizeRecordListPath = "/mini_program/{version}/get_wechat_store_synchronize_record_list";
    /**
     * 保存微信门店同步记录
     */
    public static final String saveWechatStoreSynchronizeRecord = "save_wechat_store_synchronize_record";
    /**
     * /mini_program/{version}/save_wechat_store_synchronize_record
     */
    public static final String miniProgramSaveWechatStoreSynchronizeRecordPath = "/mini_program/{version}/save_wechat_store_synchronize_record";
    /**
     * get_mini_program_qr_code_url
     */
    public static final String getMiniProgramQrCodeUrl = "get_mini_program_qr_code_url";
    /**
     * /mini_program/{version}/get_mini_program_qr_code_url
     */
    public static final String miniProgramGetMiniProgramQrCodeUrlPath = "/mini_program/{version}/get_mini_program_qr_code_url";
    /**
     * 获取微信认证地址
     */
    public static final String getWechatAuthUrl = "get_wechat_auth_url";
    /**
     * /mini_program/{version}/get_wechat_auth_url
     */
    public static final String miniProgramGetWechatAuthUrlPath = "/mini_program/{version}/get_wechat_auth_url";
    /**
     * 转交权限发送短信验证码
     */
    public static final String deliverRightSendVerCode = "deliver_right_send_ver_code";
    /**
     * /permission/{version}/send_ver_code
     */
    public static final String permissionSendVerCodePath = "/permission/{version}/send_ver_code";
    /**
     * 会员H5链接
     */
    public static final String memberIntoH5 = "member_into_H5";
    /**
     * /member/{version}/member_into_H5
     */
    public static final String memberMemberIntoH5Path = "/member/{version}/member_into_H5";
    /**
     * 获取贷款banner资源
     */
    public static final String getLoanBannerInfo = "get_loan_banner_info";
    /**
     * /loan/{version}/get_loan_banner_info
     */
    public static final String loanGetLoanBannerInfoPath = "/loan/{version}/get_loan_banner_info";
    /**
     * 获取收银版本列表
     */
    public static final String cashierVersionList = "cashier_version_list";
    /**
     * /boss/{version}/cashier_versions
     */
    public static final String bossCashierVersionsPath = "/boss/{version}/cashier_versions";
    /**
     * 修改密码接口
     */
    public static final String changePasswordKey = "change_password_key";
    /**
     * /member/{version}/change_pwd
     */
    public static final String memberChangePwdPath = "/member/{version}/change_pwd";
    /**
     * 查询收银版本
     */
    public static final String getCashVersion = "get_cash_version";
    /**
     * /app/{version}/query_cash_app_upgrade_version
     */
    public static final String appQueryCashAppUpgradeVersionPath = "/app/{version}/query_cash_app_upgrade_version";
    /**
     * 获取首页业务数据
     */
    public static final String homeBusinessCenter = "home_business_center";
    /**
     * /homepage/{version}/home_business_center
     */
    public static final String homepageHomeBusinessCenterPath = "/homepage/{version}/home_business_center";
    /**
     * 首页通过关键字搜索
     */
    public static final String listFunctionSearch = "list_function_search";
    /**
     * /homepage/{version}/list_function_search
     */
    public static final String homepageListFunctionSearchPath = "/homepage/{version}/list_function_search";
    /**
     * 删除配送价格
     */
    public static final String removeDeliveryPrice = "remove_delivery_price";
    /**
     * /takeout/{version}/remove_delivery_price
     */
    public static final String takeoutRemoveDeliveryPricePath = "/takeout/{version}/remove_delivery_price";
    /**
     * 开通外卖
     */
    public static final String openTakeout = "open_takeout";
    /**
     * /takeout/{version}/open_takeout
     */
    public static final String takeoutOpenTakeoutPath = "/takeout/{version}/open_takeout";
    /**
     * business_setting
     */
    public static final String businessSetting = "business_setting";
    /**
     * /takeout/{version}/business_setting
     */
    public static final String takeoutBusinessSettingPath = "/takeout/{version}/business_setting";
    /**
     * 保存配送设置
     */
    public static final String saveDeliverySettings = "save_delivery_settings";
    /**
     * /takeout/{version}/save_delivery_settings
     */
    public static final String takeoutSaveDeliverySettingsPath = "/takeout/{version}/save_delivery_settings";
    /**
     * get_country
     */
    public static final String getShopCountryInfo = "get_shop_country_info";
    /**
     * /config/{version}/get_country
     */
    public static final String configGetCountryPath = "/config/{version}/get_country";
    /**
     * query_related_wx_official_account
     */
    public static final String queryRelatedWxOfficialAccount = "query_related_wx_official_account";
    /**
     * /mini_program/v1/query_related_wx_official_account
     */
    public static final String miniProgramV1QueryRelatedWxOfficialAccountPath = "/mini_program/v1/query_related_wx_official_account";
    /**
     * save_related_wx_official_account
     */
    public static final String saveRelatedWxOfficialAccount = "save_related_wx_official_account";
    /**
     * /mini_program/v1/save_related_wx_official_account
     */
    public static final String miniProgramV1SaveRelatedWxOfficialAccountPath = "/mini_program/v1/save_related_wx_official_account";
    /**
     * get_base_info
     */
    public static final String getBaseInfo = "get_base_info";
    /**
     * /mini_program/v1/get_base_info
     */
    public static final String miniProgramV1GetBaseInfoPath = "/mini_program/v1/get_base_info";
    /**
     * get_state
     */
    public static final String getState = "get_state";
    /**
     * /mini_program/{version}/get_state
     */
    public static final String miniProgramGetStatePath = "/mini_program/{version}/get_state";
    /**
     * bind_invite_code
     */
    public static final String bindInviteCode = "bind_invite_code";
    /**
     * /mini_program/{version}/bind_invite_code
     */
    public static final String miniProgramBindInviteCodePath = "/mini_program/{version}/bind_invite_code";
    /**
     * get_program_setting
     */
    public static final String getProgramSetting = "get_program_setting";
    /**
     * /mini_program/{version}/get_program_setting
     */
    public static final String miniProgramGetProgramSettingPath = "/mini_program/{version}/get_program_setting";
    /**
     * re_submit
     */
    public static final String reSubmit = "re_submit";
    /**
     * /mini_program/{version}/re_submit
     */
    public static final String miniProgramReSubmitPath = "/mini_program/{version}/re_submit";
    /**
     * save_program_setting
     */
    public static final String saveProgramSetting = "save_program_setting";
    /**
     * /mini_program/{version}/save_program_setting
     */
    public static final String miniProgramSaveProgramSettingPath = "/mini_program/{version}/save_program_setting";
    /**
     * get_shop_business_data
     */
    public static final String getShopBusinessData = "get_shop_business_data";
    /**
     * 导出供货价格单
     */
    public static final String supplyPurchaseExportSupplyPriceList = "supply_purchase_export_supply_price_list";
    /**
     * 获取供货价格单信息
     */
    public static final String supplyPurchaseGetSupplyPriceDetail = "supply_purchase_get_supply_price_detail";
    /**
     * 保存供货价格单
     */
    public static final String supplyPurchaseSaveSupplyPrice = "supply_purchase_save_supply_price";
    /**
     * 删除价格单
     */
    public static final String supplyPurchaseDeleteSupplyPrice = "supply_purchase_delete_supply_price";
    /**
     * 保存价格单商品
     */
    public static final String supplyPurchaseSaveSupplyPriceGoodsList = "supply_purchase_save_supply_price_goods_list";
    /**
     * 获取历史价格单
     */
    public static final String supplyPurchaseGetOldSupplyPriceList = "supply_purchase_get_old_supply_price_list";
    /**
     * 获取采购的价格单列表
     */
    public static final String supplyPurchaseGetPurchasePriceList = "supply_purchase_get_purchase_price_list";
    /**
     * 检测是否可以导出采购价格单
     */
    public static final String supplyPurchaseExportPurchasePriceCheck = "supply_purchase_export_purchase_price_check";
    /**
     * 导出采购价格单
     */
    public static final String supplyPurchaseExportPurchasePriceList = "supply_purchase_export_purchase_price_list";
    /**
     * 获取采购价格单信息
     */
    public static final String supplyPurchaseGetPurchasePriceDetail = "supply_purchase_get_purchase_price_detail";
    /**
     * 保存采购价格单信息
     */
    public static final String supplyPurchaseSavePurchasePrice = "supply_purchase_save_purchase_price";
    /**
     * 获取采购价格单商品列表
     */
    public static final String supplyPurchaseGetPurchasePriceGoodsList = "supply_purchase_get_purchase_price_goods_list";
    /**
     * 删除采购价格单
     */
    public static final String supplyPurchaseDeletePurchasePrice = "supply_purchase_delete_purchase_price";
    /**
     * 获取采购中已有的供货商
     */
    public static final String supplyPurchaseGetPurchaseSupplyList = "supply_purchase_get_purchase_supply_list";
    /**
     * 筛选验证key
     */
    public static final String filterGoodRuleKey = "filter_good_rule_key";
    /**
     * 查询带规格菜品key
     */
    public static final String queryMenuWithSpecKey = "query_menu_with_spec_key";

    /**
     * 商户管理首页
     * /client_manage/{version}/index
     */
    public static final String customerManagerIndex = "customer_manager_index";
    /**
     * This path has no access modifier, so it is package-private and visible only inside
     * elnolin.share.service.endpoint, even though its key is public. Widening or narrowing it
     * changes which classes compile against it. Like every literal here it is a compile-time
     * constant, so callers get a copy of the text at compile time and keep the old value until
     * they are rebuilt.
     */
    static final String clientManageIndexPath = "/client_manage/{version}/index";

    /**
     * 商户详情接口
     * /client_manage/{version}/get_shop_detail
     */
    public static final String customerManagerGetShopDetail = "customer_manager_get_shop_detail";
    /**
     * This path is package-private like the other client_manage paths, while its key is public.
     * The key's customer_manager_ prefix does not appear in the path.
     */
    static final String clientManageGetShopDetailPath = "/client_manage/{version}/get_shop_detail";

    /**
     * 门店经营数据
     * /client_manage/{version}/get_shop_manage_data
     */
    public static final String getShopManageData = "get_shop_manage_data";
    /**
     * This path is package-private. Its key get_shop_manage_data equals the path's last segment.
     */
    static final String clientManageGetShopManageDataPath = "/client_manage/{version}/get_shop_manage_data";

    /**
     * 客户对比分析
     * /client_manage/{version}/compare_entity
     */
    public static final  String compareEntity = "compare_entity";
    /**
     * This path is package-private. Its key compare_entity equals the path's last segment.
     */
    static final String clientManageCompareEntityPath = "/client_manage/{version}/compare_entity";

    /**
     * 客户分析
     * /client_manage/{version}/customer_analyze
     */
    public static final String customerAnalyze = "customer_analyze";
    /**
     * This path is package-private. Its key customer_analyze equals the path's last segment.
     */
    static final String clientManageCustomerAnalyzePath = "/client_manage/{version}/customer_analyze";

    /**
     * 获取外卖首页信息
     */
    public static final String getTakeoutHomepage = "get_takeout_homepage";
    /**
     * This path is protected, so only this package and subclasses can use it, while its key is
     * public. The path segment is homepage but the key reads get_takeout_homepage, so the two
     * names do not mirror each other.
     */
    protected static final String takeoutThirdPartyHomepagePath = "/takeout/third_party/{version}/homepage";
    /**
     * 获取接入平台列表
     */
    public static final String getTakeoutPlatformList = "get_takeout_platform_list";
    /**
     * This path is protected. The key get_takeout_platform_list pairs with a segment named
     * get_platforms.
     */
    protected static final String takeoutThirdPartyGetPlatformsPath = "/takeout/third_party/{version}/get_platforms";
    /**
     * 获取已接入平台列表
     */
    public static final String getPlatformConnectedList = "get_platform_connected_list";
    /**
     * This path is protected. The key get_platform_connected_list pairs with a segment named
     * get_manage_info.
     */
    protected static final String takeoutThirdPartyGetManageInfoPath = "/takeout/third_party/{version}/get_manage_info";
    /**
     * 获取已经接入的平台菜单信息
     */
    public static final String getMenuHomeList = "get_menu_home_list";
    /**
     * This path is protected. The key get_menu_home_list pairs with a segment named get_menu_info.
     */
    protected static final String takeoutThirdPartyGetMenuInfoPath = "/takeout/third_party/{version}/get_menu_info";
    /**
     * 删除平台菜单
     */
    public static final String deleteMenuDetail = "delete_menu_detail";
    /**
     * This path is protected. The key delete_menu_detail pairs with a segment named del_menu.
     */
    protected static final String takeoutThirdPartyDelMenuPath = "/takeout/third_party/{version}/del_menu";
    /**
     * 获取账单列表
     */
    public static final String getTakeoutBillList = "get_takeout_bill_list";
    /**
     * This path is protected. The key get_takeout_bill_list pairs with a segment named get_bills.
     */
    protected static final String takeoutThirdPartyGetBillsPath = "/takeout/third_party/{version}/get_bills";
    /**
     * listChildPageInfo
     */
    public static final String listChildPageInfo = "list_child_page_info";
    /**
     * /homepage/{version}/list_child_page_info
     */
    public static final String homepageListChildPageInfoPath = "/homepage/{version}/list_child_page_info";
    /**
     * grantTicket
     */
    public static final String grantTicket = "grant_ticket";
    /**
     * retailMenuList
     */
    public static final String retailMenuList = "retail_menu_list";
    /**
     * retailItemList
     */
    public static final String retailItemList = "retail_item_list";
    /**
     * retailBatchOp
     */
    public static final String retailBatchOp = "retail_batch_op";
    /**
     * koubei_get_menus
     */
    public static final String koubeiGetMenus = "koubei_get_menus";
    /**
     * /koubei/{version}/get_koubei_menus
     */
    public static final String koubeiGetKoubeiMenusPath = "/koubei/{version}/get_koubei_menus";
    /**
     * koubei_get_shop_menus
     */
    public static final String koubeiGetShopMenus = "koubei_get_shop_menus";
    /**
     * /koubei/{version}/get_shop_menus
     */
    public static final String koubeiGetShopMenusPath = "/koubei/{version}/get_shop_menus";
    /**
     * koubei_get_category
     */
    public static final String koubeiGetCategory = "koubei_get_category";
    /**
     * /koubei/{version}/get_category
     */
    public static final String koubeiGetCategoryPath = "/koubei/{version}/get_category";
    /**
     * koubei_push_menu
     */
    public static final String koubeiPushMenu = "koubei_push_menu";
    /**
     * /koubei/{version}/push_menu
     */
    public static final String koubeiPushMenuPath = "/koubei/{version}/push_menu";
    /**
     * get_koubei_menu_startTime
     */
    public static final String getKoubeiMenuStartTime = "get_koubei_menu_startTime";
    /**
     * /koubei/{version}/get_koubei_menu_startTime
     */
    public static final String koubeiGetKoubeiMenuStartTimePath = "/koubei/{version}/get_koubei_menu_startTime";
    /**
     * invoice保存开票申请接口
     */
    public static final String saveInvoiceOrder = "save_invoice_order";
    /**
     * /invoice/{version}/save_invoice_order
     */
    public static final String invoiceSaveInvoiceOrderPath = "/invoice/{version}/save_invoice_order";
    /**
     * invoice 已开发票接口
     */
    public static final String openedInvoiceOrder = "opened_invoice_order";
    /**
     * /invoice/{version}/opened_invoice_order
     */
    public static final String invoiceOpenedInvoiceOrderPath = "/invoice/{version}/opened_invoice_order";
    /**
     * invoice 查询开票订单详情
     */
    public static final String queryInvoiceOrderDetail = "query_invoice_order_detail";
    /**
     * /invoice/{version}/query_invoice_order_detail
     */
    public static final String invoiceQueryInvoiceOrderDetailPath = "/invoice/{version}/query_invoice_order_detail";

    /* 外卖对接 API */
    /**
     * 取消平台商品
     */
    public static final String deleteTakeoutGoods = "delete_takeout_goods";
    /**
     * This path is protected. The key delete_takeout_goods pairs with a segment named
     * del_menu_item.
     */
    protected static final String takeoutThirdPartyDelMenuItemPath = "/takeout/third_party/{version}/del_menu_item";
    /**
     * 修改平台菜单
     */
    public static final String takeoutChangeMenu = "takeout_change_menu";
    /**
     * This path is protected. The key takeout_change_menu pairs with a segment named change_menu.
     */
    protected static final String takeoutThirdPartyChangeMenuPath = "/takeout/third_party/{version}/change_menu";
    /**
     * 修改外卖配送类型
     */
    public static final String updateTakeoutDeliverType = "update_takeout_deliver_type";
    /**
     * This path is protected. The key spells deliver_type, while the path segment spells
     * upd_delivery_type.
     */
    protected static final String takeoutThirdPartyUpdDeliveryTypePath = "/takeout/third_party/{version}/upd_delivery_type";
    /**
     * 外卖账单预支付
     */
    public static final String takeoutGetBillPrepare = "takeout_get_bill_prepare";
    /**
     * This path is protected. The key takeout_get_bill_prepare pairs with a segment named
     * prepare_pay.
     */
    protected static final String takeoutThirdPartyPreparePayPath = "/takeout/third_party/{version}/prepare_pay";

    /**
     * 爆款活动列表页key
     */
    public static final String hotGoodsActivityListKey = "HOT_GOODS_ACTIVITY_LIST_KEY";
    /**
     * /hot_activity/{version}/get_hot_activity_list
     */
    static final String hotActivityGetHotActivityListPath = "/hot_activity/{version}/get_hot_activity_list";
    /**
     * 爆款营销页key
     */
    public static final String hotGoodsActivityPlateKey = "HOT_GOODS_ACTIVITY_PLATE_KEY";
    /**
     * /hot_activity/{version}/get_hot_activity_plate
     */
    static final String hotActivityGetHotActivityPlatePath = "/hot_activity/{version}/get_hot_activity_plate";
    /**
     * 爆款活动人数key
     */
    public static final String hotGoodsActivityCountKey = "HOT_GOODS_ACTIVITY_COUNT_KEY";
    /**
     * /hot_activity/{version}/count
     */
    static final String hotActivityCountPath = "/hot_activity/{version}/count";
    /**
     * 爆款活动分享key
     */
    public static final String hotGoodsActivityShareKey = "HOT_GOODS_ACTIVITY_SHARE_KEY";
    /**
     * /hot_activity/{version}/share
     */
    static final String hotActivitySharePath = "/hot_activity/{version}/share";
    /**
     * 爆款活动状态查询
     */
    public static final String hotGoodsActivityStateKey = "HOT_GOODS_ACTIVITY_STATE_KEY";
    /**
     * /hot_activity/{version}/get_hot_activity_state
     */
    static final String hotActivityGetHotActivityStatePath = "/hot_activity/{version}/get_hot_activity_state";
    /**
     * 爆款获取菜品权限
     */
    public static final String hotGoodsGetMenuPermissionKey = "HOT_GOODS_GET_MENU_PERMISSION_KEY";
    /**
     * /menu/{version}/get_menu_permission
     */
    static final String menuGetMenuPermissionPath = "/menu/{version}/get_menu_permission";
    /**
     * 查询激活状态
     */
    public static final String activeStatus = "active_status";
    /**
     * This path is public, as is the active_status key above it. Its last segment is
     * entity_status, not active_status, so searching by the key's wording will not find the path.
     */
    public static final String activationEntityStatusPath = "/activation/{version}/entity_status";
    /**
     * Unlike every other key in this class, this value is a dotted class-and-method name rather
     * than a snake_case word. Lookups keyed on it must use the exact text, including case and
     * dots, so it cannot be shortened to match its neighbours.
     */
    public static final String activeShopServiceEntityStatusKey = "com.dfire.boss.center.shop.service.ActiveShopService.entityStatus";

    /**
     * <p>
     * 获取服务套餐详情
     * </p>
     */
    public static final String querySeniorServiceMall = "query_senior_service_mall";
    /**
     * /module_charge/{version}/query_senior_service_mall
     */
    public static final String moduleChargeQuerySeniorServiceMallPath = "/module_charge/{version}/query_senior_service_mall";

    /**
     * <p>
     * 获取当前服务套餐
     * </p>
     */
    public static final String querySeniorService = "query_senior_service";
    /**
     * <p>
     * 获取第三方平台门店
     * </p>
     */
    public static final String getThirdPartyShops = "get_third_party_shops";
    /**
     * This path is protected. The key is plural, get_third_party_shops, while the segment is
     * singular, get_third_party_shop.
     */
    protected static final String takeoutThirdPartyGetThirdPartyShopPath = "/takeout/third_party/{version}/get_third_party_shop";

    /**
     * <p>
     * 平台菜单配置信息
     * </p>
     */
    public static final String getMenuSettingInfo = "get_menu_setting_info";
    /**
     * This path is protected. The key get_menu_setting_info pairs with a segment named
     * get_menu_setting.
     */
    protected static final String takeoutThirdPartyGetMenuSettingPath = "/takeout/third_party/{version}/get_menu_setting";

    /**
     * <p>
     * 添加平台菜单
     * </p>
     */
    public static final String createTakeoutMenu = "create_takeout_menu";
    /**
     * This path is protected. The key create_takeout_menu pairs with a segment named add_menu.
     */
    protected static final String takeoutThirdPartyAddMenuPath = "/takeout/third_party/{version}/add_menu";

    /**
     * <p>
     * 保存平台菜单配置
     * </p>
     */
    public static final String saveConfigMenu = "save_config_menu";
    /**
     * This path is protected. The key save_config_menu pairs with a segment named
     * save_menu_setting.
     */
    protected static final String takeoutThirdPartySaveMenuSettingPath = "/takeout/third_party/{version}/save_menu_setting";

    /**
     * <p>
     * 获取平台关联商品信息
     * </p>
     */
    public static final String getRelationGoods = "get_relation_goods";
    /**
     * This path is protected. The key get_relation_goods pairs with a segment named
     * get_item_relations.
     */
    protected static final String takeoutThirdPartyGetItemRelationsPath = "/takeout/third_party/{version}/get_item_relations";

    /**
     * <p>
     * 获取可用于绑定的平台菜单列表
     * </p>
     */
    public static final String getChooseMenuList = "get_choose_menu_list";
    /**
     * This path is protected. The key get_choose_menu_list pairs with a segment named get_menus,
     * which is also the last segment of multipleMenuGetMenusPath.
     */
    protected static final String takeoutThirdPartyGetMenusPath = "/takeout/third_party/{version}/get_menus";

    /**
     * <p>
     * 平台菜单绑定到门店
     * </p>
     */
    public static final String chooseTakeoutMenu = "choose_takeout_menu";
    /**
     * This path is protected. The key choose_takeout_menu pairs with a segment named
     * sel_menu_bind_shop.
     */
    protected static final String takeoutThirdPartySelMenuBindShopPath = "/takeout/third_party/{version}/sel_menu_bind_shop";

    /**
     * <p>
     * 获取第三方服务列表
     * </p>
     */
    public static final String getThirdServiceList = "get_third_service_list";
    /**
     * This path is protected. The key get_third_service_list pairs with a segment named
     * get_third_party_services.
     */
    protected static final String takeoutThirdPartyGetThirdPartyServicesPath = "/takeout/third_party/{version}/get_third_party_services";

    /**
     * 获取平台菜单商品列表
     */
    public static final String getTakeoutMenuGoodsList = "get_takeout_menu_goods_list";
    /**
     * This path is protected. Its last segment, get_menu_items, is shared with the multiple_menu
     * and chain_menu paths, so only the leading area tells them apart.
     */
    protected static final String takeoutThirdPartyGetMenuItemsPath = "/takeout/third_party/{version}/get_menu_items";

    /**
     * <p>
     * 获取可用于绑定的商品列表
     * </p>
     */
    public static final String takeoutGetChooseGoodsList = "get_takeout_choose_goods_list";
    /**
     * This path is protected. Its field name begins with takeout, but its key value begins with
     * get_takeout_. The segment get_selectable_items also appears under multiple_menu and
     * chain_menu.
     */
    protected static final String takeoutThirdPartyGetSelectableItemsPath = "/takeout/third_party/{version}/get_selectable_items";

    /**
     * <p>
     * 平台菜单关联多个商品
     * </p>
     */
    public static final String takeoutAddMenuItems = "takeout_add_menu_items";
    /**
     * This path is public, while every other /takeout/third_party path in this class is protected.
     * Code outside this package and its subclasses can refer to it directly, and narrowing it
     * would break those references at compile time.
     */
    public static final String takeoutThirdPartyAddMenuItemsPath = "/takeout/third_party/{version}/add_menu_items";

    /**
     * <p>
     * 获取平台关联商品详情
     * </p>
     */
    public static final String takeoutGetGoodsDetail = "takeout_get_goods_detail";
    /**
     * This path is protected. Its last segment, get_menu_item, is shared with the multiple_menu
     * and chain_menu paths.
     */
    protected static final String takeoutThirdPartyGetMenuItemPath = "/takeout/third_party/{version}/get_menu_item";

    /**
     * <p>
     * 修改平台商品
     * </p>
     */
    public static final String updateTakeoutGoods = "update_takeout_goods";
    /**
     * This path is protected. The key update_takeout_goods pairs with a segment named
     * upd_menu_item.
     */
    protected static final String takeoutThirdPartyUpdMenuItemPath = "/takeout/third_party/{version}/upd_menu_item";

    /**
     * supply_purchase_get_purchase_supply_good_list
     */
    public static final String supplyPurchaseGetPurchaseSupplyGoodList = "supply_purchase_get_purchase_supply_good_list";

    /**
     * /module_charge/{version}/all_query_order_detail 查询模块的所有订单
     */
    public static final String moduleChargeAllQueryOrderDetailPath = "/module_charge/{version}/all_query_order_detail";

    /**
     * The key charge_query_shop_info pairs with the path below. The last segment of that path is
     * query_shop_info, which is the same as the retail_pass path at 1306, so the final segment
     * alone does not tell the two endpoints apart.
     */
    public static final String chargeQueryShopInfo =  "charge_query_shop_info";
    /**
     * This path sits under /module_charge. Its last segment repeats the one in
     * retailPassQueryShopInfoPath, so code that matches on the final segment must also compare the
     * leading area.
     */
    public static final String moduleChargeQueryShopInfoPath = "/module_charge/{version}/query_shop_info";


    /**
     * 门店文字过滤
     *      sentence/v1/sensitive/words
     */
    public static final String checkWords = "check_words";
    /**
     * The version is fixed to v1 and the path has three segments after it, unlike the usual
     * /area/{version}/action form. The javadoc above omits the leading slash, but the value starts
     * with one.
     */
    public static final String sentenceSensitiveWordsPath = "/sentence/v1/sensitive/words";
    /**
     * 查询零售通门店信息
     */
    public static final String aliRetailQueryShopInfo = "ali_retail_query_shop_info";
    /**
     * The key ali_retail_query_shop_info is longer than this path's last segment, query_shop_info.
     */
    public static final String retailPassQueryShopInfoPath = "/retail_pass/{version}/query_shop_info";

    /**
     * 门店确认零售通
     */
    public static final String confirmShopInfo = "confirm_shop_info";
    /**
     * The key confirm_shop_info matches this path's last segment. The retail_pass area prefix
     * appears only in the path.
     */
    public static final String retailPassConfirmShopInfoPath = "/retail_pass/{version}/confirm_shop_info";

    /**
     * 查询零售通是否授权
     */
    public static final String queryIsAuth = "query_is_auth";
    /**
     * The key query_is_auth matches the last segment, and the retail_pass prefix again appears
     * only in the path.
     */
    public static final String retailPassQueryIsAuthPath = "/retail_pass/{version}/query_is_auth";

    /**
     * <p>
     * 获取已关联的口碑门店列表
     * </p>
     */
    public static final String getKoubeiShopList = "get_koubei_shop_list";
    /**
     * The key get_koubei_shop_list pairs with a path under /shop that ends in list_linked_shop.
     * None of the four /shop paths here carry a koubei area prefix.
     */
    public static final String shopListLinkedShopPath = "/shop/{version}/list_linked_shop";

    /**
     * <p>
     * 获取口碑门店列表
     * </p>
     */
    public static final String getKoubeiManageShopList = "get_koubei_manage_shop_list";
    /**
     * The key get_koubei_manage_shop_list pairs with a path ending in list_koubei_shop.
     */
    public static final String shopListKoubeiShopPath = "/shop/{version}/list_koubei_shop";

    /**
     * <p>
     * 查询自己的门店列表
     * </p>
     */
    public static final String getFireShopList = "get_fire_shop_list";
    /**
     * The key get_fire_shop_list pairs with a path ending in list_own_shop.
     */
    public static final String shopListOwnShopPath = "/shop/{version}/list_own_shop";

    /**
     * <p>
     * 关联口碑门店
     * </p>
     */
    public static final String linkKoubeiFireShop = "link_koubei_fire_shop";
    /**
     * The key link_koubei_fire_shop pairs with a path ending in link_koubei_shop.
     */
    public static final String shopLinkKoubeiShopPath = "/shop/{version}/link_koubei_shop";

    /**
     * 商品列表查询
     *     koubei_item/{version}/query_item_list
     */
    public static final String koubeiQueryItemList = "koubei_query_item_list";
    /**
     * The javadoc writes this path without its leading slash, but the value has one. The key adds
     * a koubei_ prefix to the segment query_item_list.
     */
    public static final String koubeiItemQueryItemListPath = "/koubei_item/{version}/query_item_list";
    /**
     * 商品套餐列表
     *      koubei_item/{version}/query_item_package
     */
    public static final String koubeiQueryItemPackage = "koubei_query_item_package";
    /**
     * The value has a leading slash that the javadoc omits. The key is the segment
     * query_item_package with a koubei_ prefix.
     */
    public static final String koubeiItemQueryItemPackagePath = "/koubei_item/{version}/query_item_package";
    /**
     * 商品详情查询
     *     koubei_item/{version}/query_item_info
     */
    public static final String koubeiQueryItemInfo = "koubei_query_item_info";
    /**
     * The value has a leading slash that the javadoc omits. The key is the segment query_item_info
     * with a koubei_ prefix.
     */
    public static final String koubeiItemQueryItemInfoPath = "/koubei_item/{version}/query_item_info";

    /**
     * 更换绑定的手机号
     */
    public static final String changeBindMobileUserinfo = "change_bind_mobile_userinfo";

    /**
     * /module_charge/{version}/query_senior_service
     */
    public static final String moduleChargeQuerySeniorServicePath = "/module_charge/{version}/query_senior_service";

    /**
     * From here to the end of the class, each /module_charge key equals the last segment of the
     * path below it, with one exception at 1403.
     */
    public static final String queryTimeDetail = "query_time_detail";
    /**
     * This path ends in query_time_detail, the same text as the key above.
     */
    public static final String moduleChargeQueryTimeDetailPath = "/module_charge/{version}/query_time_detail";

    /**
     * The key equals the last segment of the path below. Note that
     * moduleChargeAllQueryOrderDetailPath is a separate path ending in all_query_order_detail.
     */
    public static final String queryOrderDetail = "query_order_detail";
    /**
     * This path ends in query_order_detail. It must not be confused with the
     * all_query_order_detail path, which has no key of its own.
     */
    public static final String moduleChargeQueryOrderDetailPath = "/module_charge/{version}/query_order_detail";

    /**
     * The key equals the last segment of the path below.
     */
    public static final String queryModuleFunctionDetail = "query_module_function_detail";
    /**
     * This path ends in query_module_function_detail, the same text as its key.
     */
    public static final String moduleChargeQueryModuleFunctionDetailPath = "/module_charge/{version}/query_module_function_detail";

    /**
     * The key equals the last segment of the path below.
     */
    public static final String querySchemeDetail = "query_scheme_detail";
    /**
     * This path ends in query_scheme_detail, the same text as its key.
     */
    public static final String moduleChargeQuerySchemeDetailPath = "/module_charge/{version}/query_scheme_detail";


    /**
     * The key equals the last segment of the path below, even though the field name of that path
     * differs.
     */
    public static final String payConfirmation = "pay_confirmation";
    /**
     * The field name is spelled moduleChargeQPayConfirmationPath, and references must use that
     * exact spelling. The value itself ends in pay_confirmation, the same as the key above.
     */
    public static final String moduleChargeQPayConfirmationPath = "/module_charge/{version}/pay_confirmation";

    /**
     * The key equals the last segment of the path below.
     */
    public static final String calculatePrice = "calculate_price";
    /**
     * This path ends in calculate_price, the same text as its key.
     */
    public static final String moduleChargeCalculatePricePath = "/module_charge/{version}/calculate_price";

    /**
     * The key equals the last segment of the path below.
     */
    public static final String confirmPay = "confirm_pay";
    /**
     * This path ends in confirm_pay, the same text as its key.
     */
    public static final String moduleChargeConfirmPayPath = "/module_charge/{version}/confirm_pay";

    /**
     * This key carries a mall_ prefix that the last path segment query_pay_status does not. Of the
     * module_charge pairs from here down, it is the only one whose key differs from the segment.
     */
    public static final String mallQueryPayStatus = "mall_query_pay_status";
    /**
     * This path's last segment is query_pay_status, without the mall_ prefix that its key has.
     */
    public static final String moduleChargeQueryPayStatusPath = "/module_charge/{version}/query_pay_status";

    /**
     * The key equals the last segment of the path below.
     */
    public static final String queryTryInfo = "query_try_info";
    /**
     * This path ends in query_try_info, the same text as its key.
     */
    public static final String moduleChargeQueryTryInfoPath = "/module_charge/{version}/query_try_info";

    /**
     * The key equals the last segment of the path below.
     */
    public static final String openTry = "open_try";
    /**
     * This path ends in open_try, the same text as its key.
     */
    public static final String moduleChargeOpenTryPath = "/module_charge/{version}/open_try";

    /*
     * This class only declares String constants and has no methods, so nothing here checks a value.
     * Every field is static final with a literal initializer, which makes it a compile-time constant
     * that javac copies into each class that reads it. After changing a value, recompile every class
     * that uses it, or those classes keep the old string. The class is neither final nor given a
     * private constructor, so it can be instantiated or extended.
     */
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

    // Public string constants naming API endpoints, their service names and request paths.
    /*--------------解绑打印机---请求参数-------------------- -*/
    public static final String unbind = "unbind";

    /*--------------查找是否绑定---请求参数-------------------- -*/
    public static final String findBind = "find_bind";

    /**
     * Every field here is a static final String set from a literal, so it is a compile-time
     * constant that Java copies into each class that reads it. A changed value takes effect there
     * only after those classes are recompiled.
     */
    public static final String findAll = "find_all";

    /*--------------保存打印机---请求参数-------------------- -*/
    public static final String printServerSave = "print_server_save";

    /*--------------获取打印机列表---请求参数-------------------- -*/
    public static final String getPrinterList = "get_printer_list";

    /*--------------获取打印机列表4choice---请求参数-------------------- -*/
    public static final String getPrinterListForChoice = "get_printer_list_4_choice";

    /*--------------查询打印机是否在黑名单中---请求参数-------------------- -*/
    public static final String queryBlackList = "query_black_list";

    /*--------------清理打印机对应任务池中的任务---请求参数-------------------- -*/
    public static final String clearTask = "clear_task";

    /*--------------拉取打印配置文件---请求参数-------------------- -*/
    public static final String getConfig = "get_config";

    /**
     * 获取收银机版本信息
     **/
    public static final String cashierVersion = "cashier_version";

    /**
     * 充值消费短信通知
     */
    public static final String chargeNotifySms = "charge_notify_sms";

    public static final String degreeSend = "degree_send";

    /**
     * 查询某会员下面已发卖的卡列表
     */
    public static final String getMemberOrderRecordByMember = "get_member_order_record_by_member";

    /**
     * 查询某会员下卡列表
     */
    public static final String queryCustomerCard = "query_customer_card";

    /**
     * 申请退卡
     */
    public static final String restoreCard = "restore_card";

    /**
     * 充值记录查询
     */
    public static final String getDegreeFlow = "get_degree_flow";

    /**
     * 充次转移转移记录查询
     */
    public static final String queryGiveDegreeFlowListForPage = "query_give_degree_flowlist_for_page";

    /**
     * 成长值修改
     */
    public static final String degreeChange = "degree_change";

    /**
     * 充次长值统计查询
     */
    public static final String getDegreeStatisticsDaily = "get_degree_statistics_daily";

    /**
     * 申请店铺接口
     */
    public static final String applyShopForDegree = "apply_shop_for_degree";

    /**
     * 转赠成功通知
     */
    public static final String printGroupTransfer = "print_group_transfer";

    /**
     * 团购成功提示
     */
    public static final String printGroupPurchase = "print_group_purchase";

    /**
     * 短信批量发送
     */
    public static final String batchSendSms = "batch_send_sms";

    /**
     * 短信模板查询
     */
    public static final String querySmsTemplate = "query_sms_template";

    /**
     * 短信精准营销模版列表
     */
    public static final String accurateTemplateList = "accurate_template_list";

    /**
     * 微会员详情
     */
    public static final String queryCustomerInfo = "query_customer_info";

    /**
     * 赠送泡券
     */
    public static final String getGift = "get_gift";
    /**
     * 充值
     */
    public static final String chargeCard = "charge_card";

    /**
     * 获取短信余量
     */
    public static final String getSmsNum = "get_sms_num";

    /**
     * 数据梳理专用删卡
     */
    public static final String delCard = "del_card";

    /**
     * 重置密码
     */
    public static final String resetCardPassword = "reset_card_password";

    /**
     ------------------------------------------------------- 日志管理相关↓-----------------------------------------------------------
     **/

    public static final String getTask = "get_task";

    public static final String saveTask = "save_task";

    /**
     * The batch get and batch set keys share batch_ and entity_config and differ only in get
     * versus set.
     */
    public static final String batchGetEntityConfig = "batch_get_entity_config";

    public static final String batchSetEntityConfig = "batch_set_entity_config";

    /**
     ------------------------------------------------------- 日志管理相关↑-----------------------------------------------------------
     **/

    /********************************************** 调用新营销接口 start *****************************************************************/

    /**
     * 获取短链
     */
    public static final String getShortUrl = "get_short_url";

    /**
     * 短信批发二维码短信
     */
    public static final String batchSendQrcode = "batch_send_qrcode";

    /**
     * 发呗后台发布红包
     */
    public static final String publishHongbao = "publish_hongbao";

    public static final String updateCustomer = "update_customer";

    public static final String saveCard = "save_card";

    /********************************************** 调用新营销接口 end *****************************************************************/

    /**
     -------------------------------------------------------打印模块接口↓-------------------------------------------------------
     **/

    /**
     * 新增打印
     */
    public static final String uploadPrint = "upload_print";

    /**
     * 修改打印
     */
    public static final String updatePrint = "update_print";

    /**
     * 删除打印
     */
    public static final String deletePrintById = "delete_print_by_id";

    /*------------------------------------------------------打印模块接口↑-------------------------------------------------------*/


    /****************************************** 机构管理中调用的服务 ********************************************************/


    /**
     * 查询实体下的分店列表
     */
    public static final String shopOrganizationQueryBranchList = "shop_organization_query_branch_list";
    /**
     * 分店列表排序
     */
    public static final String shopOrganizationSortBranchList = "shop_organization_sort_branch_list";
    /**
     * 查询实体下的分店列表limit(不返回disabled对象)
     */
    public static final String shopOrganizationQueryBranchListLimit = "shop_organization_query_branch_list_limit";


    /**
     * 查询待申请店铺
     */
    public static final String queryApplyShop = "query_apply_shop";


    /**
     -------------------------------------------------------短信营销接口↓-------------------------------------------------------
     **/

    /**
     * 获取待发送短信人数
     */
    public static final String getSmsReceiver = "get_sms_receiver";

    /*------------------------------------------------------短信营销接口↑-------------------------------------------------------*/
    /****************************************** 会员委托中调用的服务 ********************************************************/
    public static final String getMemberInfoStatisticsByDay = "get_member_info_statistics_by_day";//获得会员信息统计在指定的天
    public static final String getMemberStatisticsByDate = "get_member_statistics_by_date";//获得会员信息统计在指定的月
    public static final String getMemberStatisticsMonth = "get_member_statistics_month";//获得会员信息统计在指定的月下的每天
    public static final String getMemberInfo = "get_member_info";//获得会员信息
    /**
     * This value starts with king_, while kindCardDetail and kindCardSave below start with kind_.
     * Each matches only as written.
     */
    public static final String kingCardList = "king_card_list";
    public static final String kindCardDetail = "kind_card_detail";
    public static final String kindCardSave = "kind_card_save";
    /**
     * This value starts with king_, like kingCardList, while the two keys between them start with
     * kind_.
     */
    public static final String kingCardUpdate = "king_card_update";

    public static final String getMoneyFlow = "get_money_flow";

    public static final String cancelChargeCard = "cancel_charge_card";

    public static final String getMemberSummaryStat = "get_member_summary_stat";

    public static final String updateBlackListStatus = "update_black_list_status";


    /**
     * ********************************************************************员工管理相关↓****************************************************************************
     */

    public static final String shopEmployeeDeleteEmployee = "shop_employee_delete_employee";

    /**
     * Creating and saving a role have separate values, create_role and save_role.
     */
    public static final String shopEmployeeCreateRole = "shop_employee_create_role";

    public static final String shopEmployeeSaveRole = "shop_employee_save_role";

    public static final String shopEmployeeDeleteRole = "shop_employee_delete_role";

    public static final String shopOrganizationQueryManageShopList = "shop_organization_query_manage_shop_list";

    /**
     * This differs from shopOrganizationQueryManageShopList only by the word global in the middle.
     */
    public static final String shopOrganizationQueryGlobalManageShopList = "shop_organization_query_global_manage_shop_list";

    public static final String shopEmployeeSaveEmployeeShop = "shop_employee_save_employee_shop";

    /**
     * This uses the shop_organization_ prefix, while the save counterpart
     * shopEmployeeSaveGlobalManageBranchList uses shop_employee_. The two prefixes differ even
     * though the rest of the words match.
     */
    public static final String shopOrganizationQueryGlobalManageBranchList = "shop_organization_query_global_manage_branch_list";

    public static final String shopEmployeeSaveEmployeeBranch = "shop_employee_save_employee_branch";

    public static final String shopEmployeeSaveEmployeePlate = "shop_employee_save_employee_plate";

    /**
     * The value begins shop_employee_, whereas the query for the same list begins
     * shop_organization_.
     */
    public static final String shopEmployeeSaveGlobalManageBranchList = "shop_employee_save_global_manage_branch_list";

    /*********************************************************************员工管理相关↑***************************************************************************/

    /*--------------------------------------------集团接口-----------------------------------------------------------------*/

    /**
     * 获取品牌列表
     */
    public static final String shopOrganizationQueryPlateList = "shop_organization_query_plate_list";

    /**
     * 批量设置品牌
     */
    public static final String shopOrganizationBatchSetShopPlate = "shop_organization_batch_set_shop_plate";
    /**
     * 查询有管理权限的品牌下可用的实体列表
     */
    public static final String shopOrganizationQueryShopBranchListLimit = "shop_organization_query_shop_branch_list_limit";

    /**
     * 创建组织(用于餐饮行业创建门店场景)
     */

    public static final String shopOrganizationCreateUser = "shop_organization_create_user";
    /**
     * 创建分店基础信息
     */
    public static final String shopOrganizationCreateBranch = "shop_organization_create_branch";

    /**
     * 根据分店ID查询
     */
    public static final String shopOrganizationQueryBranchInfo = "shop_organization_query_branch_info";
    /**
     * 分店信息修改
     */
    public static final String shopOrganizationModifyBranch = "shop_organization_modify_branch";


    /**
     * 校验分店名称
     */
    public static final String shopOrganizationCheckBranch = "shop_organization_check_branch";

    /**
     * 根据分店经营实体id删除分店
     */
    public static final String shopOrganizationDeleteBranch = "shop_organization_delete_branch";

    ///*---------------员工管理----------------------*////
    public static final String shopEmployeeQueryEmployeeList = "shop_employee_query_employee_list";
    public static final String shopEmployeeGetExtraActionList = "shop_employee_get_extra_action_list";
    public static final String shopEmployeeGetEmployeeUser = "shop_employee_get_employee_user";
    public static final String shopEmployeeCreateEmployee = "shop_employee_create_employee";
    public static final String shopEmployeeSaveEmployee = "shop_employee_save_employee";
    public static final String shopEmployeeChangeUserPsd = "shop_employee_change_user_psd";
    ///*---------------员工管理↑---------------------*////

    ///*---------------品牌菜谱----------------------*////
    public static final String plateMenuGetPlateMenusKey = "plate_menu_get_plate_menus_key";
    public static final String plateMenuSavePlateMenusKey = "plate_menu_save_plate_menus_key";
    ///*---------------品牌菜谱 ↑---------------------*////

    ///*---------------菜品管理----------------------*////
    public static final String menuPricePlanQueryMenuPricePlanKey = "menu_price_plan_query_menu_price_plan_key";//获取价格方案
    /**
     * Every value in this block ends in _key, as in
     * menu_price_plan_query_simple_menu_price_plan_key. The suffix is part of what the string
     * holds.
     */
    public static final String menuPricePlanQuerySimpleMenuPricePlanKey = "menu_price_plan_query_simple_menu_price_plan_key";//获取简易价格方案
    public static final String menuPricePlanGetMenuPricePlanKey = "menu_price_plan_get_menu_price_plan_key";//获取单独价格方案
    public static final String menuPricePlanSaveMenuPricePlanKey = "menu_price_plan_save_menu_price_plan_key";//保存价格方案
    public static final String menuPricePlanQueryAllShopKey = "menu_price_plan_query_all_shop_key";//查询集团下分店
    public static final String menuPricePlanSaveMenuPricePlanShopsKey = "menu_price_plan_save_menu_price_plan_shops_key";//保存价格方案中分店信息
    public static final String menuPricePlanDeleteMenuPricePlanKey = "menu_price_plan_delete_menu_price_plan_key";//删除价格方案
    public static final String menuPricePlanDeleteMenuPricePlanShopKey = "menu_price_plan_delete_menu_price_plan_shop_key";//删除价格方案中分店信息

    public static final String chainShopPowerQueryCurrentUserPlateListKey = "chain_shop_power_query_current_user_plate_list_key";//获取品牌列表
    public static final String chainShopPowerQueryChainShopPowerKey = "chain_shop_power_query_chain_shop_power_key";//获取品牌分店列表
    public static final String chainShopPowerSaveChainShopPowerKey = "chain_shop_power_save_chain_shop_power_key";//保存品牌分店授权


    /**
     * 批量设置品牌分店
     */
    public static final String shopOrganizationBatchSetShopBranch = "shop_organization_batch_set_shop_branch";

    /**
     * 组织信息查询接口
     */
    public static final String shopOrganizationQueryShopInfo = "shop_organization_query_shop_info";
    /**
     * 组织信息修改接口
     */
    public static final String shopOrganizationModifyShopInfo = "shop_organization_modify_shop_info";


    ///*---------------角色管理----------------------*////
    public static final String shopEmployeeQueryRoleList = "shop_employee_query_role_list";

    /**
     * ********************************************************************授权*****************************************************************************
     */
    public static final String shopEmployeeQueryChainRoleActionAllType = "shop_employee_query_chain_role_action_all_type";

    public static final String shopEmployeeQueryChainRoleAction = "shop_employee_query_chain_role_action";

    public static final String shopEmployeeSaveChainRoleAction = "shop_employee_save_chain_role_action";

    public static final String shopEmployeeDeleteChainRoleAction = "shop_employee_delete_chain_role_action";
    /**
     * ********************************************************************授权*****************************************************************************
     */
     /*****************************************************************机构管理相关接口*****************************************************************/
    public static final String queryGlobalManageEntityListKey = "query_global_manage_entiry_list_key";//获取集团实体

    public static final String queryBindEntityListKey = "query_bind_entity_list_key";

    public static final String queryDetailManageEntityList = "query_detail_manage_entiry_list";

    public static final String queryEmptyManageEntityList = "query_empty_manage_entity_list";

    public static final String plateMenuGetPlatesKey = "plate_menu_get_plates_key";

    /*****************************************************************账务管理相关接口*****************************************************************/
    public static final String supplyUserMailGetUserMail = "supply_user_mail_get_user_mail";//获取集团邮箱

    /**
     * Values in this block end in _key, as their field names do. For example,
     * base_sign_bill_list_sign_bill_key keeps the suffix inside the string.
     */
    public static final String baseSignBillListSignBillKey = "base_sign_bill_list_sign_bill_key";//获取签单人列表

    public static final String baseSignBillSaveSignBillKey = "base_sign_bill_save_sign_bill_key";//保存签单人

    public static final String baseSignBillUpdateSignBillKey = "base_sign_bill_update_sign_bill_key";//编辑签单人

    public static final String kindPayDetailOptionSaveKindPayDetailOptionKey = "kind_pay_detail_option_save_kind_pay_detail_option_key";//保存付款方式可选项

    public static final String kindPayDetailOptionCreditSaveKey = "kind_pay_detail_option_credit_save_key";//保存付款方式中挂账可选项

    public static final String kindPayDetailOptionUpdateKindPayDetailOptionKey = "kind_pay_detail_option_update_kind_pay_detail_option_key";//修改付款方式可选项（不包括挂账）

    public static final String baseSignBillSaveSignBillRelationKey = "base_sign_bill_save_sign_bill_relation_key";//保存付款方式关联可选项

    public static final String kindPayDetailOptionCreditUpdateKey = "kind_pay_detail_option_credit_update_key";//保存付款方式中挂账可选项编辑

    public static final String kindPayListKindPayKey = "kind_pay_list_kind_pay_key";//获取付款方式列表

    public static final String kindPaySaveKindPayKey = "kind_pay_save_kind_pay_key";//保存付款方式

    public static final String kindPayUpdateKindPayKey = "kind_pay_update_kind_pay_key";//编辑付款方式

    public static final String kindPaySaveVoucherKey = "kind_pay_save_voucher_key";//保存储值卡代金券配置

    public static final String kindPayRemoveVoucherKey = "kind_pay_remove_voucher_key";//删除储值卡代金券配置

    public static final String signBillNoPayListSingleKey = "sign_bill_no_pay_list_single_key";//获得签单数

    public static final String signBillNoPayListKey = "sign_bill_no_pay_list_key";//查询所有签单

    public static final String signBillNoOptNoPaysKey = "sign_bill_no_opt_no_pays_key";//查询无操作的未结账签单

    public static final String signBillSaveBillKey = "sign_bill_save_bill_key";//挂账结账

    public static final String signBillProcessedBillListKey = "sign_bill_proceessed_bill_list_key";//查询已结账签单列表

    public static final String signBillProcessedBillDetailKey = "sign_bill_processed_bill_detail_key";//查询已结账签单详情

    public static final String signBillRemoveKey = "sign_bill_remove_key";//删除签单

    public static final String sysMobileListDicSysItemsKey = "sys_mobile_list_dic_sys_items_key";//获取字典项

    public static final String shopInfoFindBaseShopInfoKey = "shop_info_find_base_shop_info_key";//获取基础设置

    public static final String shopInfoSaveBaseShopInfoKey = "shop_info_save_base_shop_info_key";//保存基础设置

    public static final String discountPlanListDiscountPlanKey = "discount_plan_list_discount_plan_key";//查询折扣方案列表

    public static final String openTimePlanFindOpenTimePlanKey = "open_time_plan_find_open_time_plan_key";//查询营业时段

    public static final String openTimePlanSaveOpenTimePlanKey = "open_time_plan_save_open_time_plan_key";//修改营业时段

    /*****************************************************************发呗活动相关接口*****************************************************************/

    public static final String getShopConfByEntityId = "get_shop_conf_by_entity_id";

    public static final String setAutoSendAndCoupon = "set_auto_send_and_coupon"; //批量设置自动发送&优惠券

    /**
     * The value holds an upper-case L, unlike the all-lower-case values around it. Because String
     * equality in Java is case sensitive, only get_shop_Loan_status written exactly this way is
     * equal to it.
     */
    public static final String getShopLoanStatus = "get_shop_Loan_status";

    public static final String getLoanCompanyList = "get_loan_company_list";

    /**
     * This carries the same upper-case L as getShopLoanStatus, in get_shop_Loan_list.
     */
    public static final String getShopLoanList = "get_shop_Loan_list";

    public static final String saveLoanAgreement = "save_loan_agreement";

    public static final String queryCustomerList = "query_customer_list";

    /*****************************************************************账户激活状态相关接口*****************************************************************/

    public static final String activeCode = "active_code";
    /**
     * The value is not an underscore key. It is a dotted, fully qualified interface name with the
     * method name activeShop after the last dot. It forms a group with activeCode above and
     * activeCodePath below.
     */
    public static final String activeShopServiceName = "com.dfire.soa.boss.center.shop.service.IActiveShopService.activeShop";
    /**
     * The last segment, active_code, repeats the value of activeCode. The literal {version}
     * segment makes this string a template rather than a finished path.
     */
    public static final String activeCodePath = "/activation/{version}/active_code";


    /**
     * 查询商户满减等营销列表
     */
    public static final String listDiscountTemplate = "list_discount_template";

    /**
     * 保存编辑商户满减等营销
     */
    public static final String saveDiscountTemplate = "save_discount_template";

    /**
     * 停用/启用商户满减等营销
     */
    public static final String deleteDiscountTemplate = "delete_discount_template";

    /**
     * 查询商户优惠券列表
     */
    public static final String listCouponPromotion = "list_coupon_promotion";
    /**
     * The kind_pay_ keys here continue the group declared in the 账务管理 block, and they follow the
     * same _key suffix rule.
     */
    public static final String kindPayRemoveBatchKey = "kind_pay_remove_batch_key";//批量删除付款方式

    public static final String kindPaySortKindPayKey = "kind_pay_sort_kind_pay_key";//排序付款方式

    public static final String kindPayDetailOptionListKindPayDetailOptionKey = "kind_pay_detail_option_list_kind_pay_detail_option_key";//获取付款方式可选项（不包括挂账）

    public static final String kindPayDetailOptionRemoveKindPayDetailOptionKey = "kind_pay_detail_option_remove_kind_pay_detail_option_key";//删除付款方式可选项（不包括挂账）

    public static final String kindCardEditKey = "kind_card_edit_key";//编辑发呗卡

    public static final String kabawGiftListKey = "kabaw_gift_list_key";//获取发呗券列表

    public static final String kabawGiftSaveKey = "kabaw_gift_save_key";//保存发呗券

    public static final String kabawGiftUpdateKey = "kabaw_gift_update_key";//修改发呗券

    public static final String kabawMoneyRuleListKey = "kabaw_money_rule_list_key";//获取充赠规则

    public static final String businessRepFindNotificationKey = "business_rep_find_notification_key";//赠送实现提示语

    public static final String kabawGiftRemoveKey = "kabaw_gift_remove_key";//删除发呗券

    /**
     * 查询电卡-- 通过卡号 进行查询
     */
    public static final String queryCustomerRegisterIdByCardId = "query_customer_register_id_by_card_id";
    /**
     * 查询电子会员基本信息
     */
    public static final String queryCustomerBaseInfo = "query_customer_base_info";


    /****************************************** 集团相关↓****************************************************/

    /**
     * 查询集团下的实体
     */
    public static final String supplyShopQueryShopList = "supply_shop_query_shop_list";

    /**
     * 查询根据日期查询集团营业统计
     */
    public static final String queryBusinessStatisticsByPeriodMonth = "query_business_statistics_by_period_month";
    /**
     * 根据月份查询集团的每天统计营业额
     */
    public static final String queryBusinessStatisticsByMonthlyEveryday = "query_business_statistics_by_monthly_everyday";
    /**
     * 查询某集团当前月份的前六月统计信息
     */
    public static final String queryShopStatisticsByMonth = "query_shop_statistics_by_month";
    /**
     * 查询集团下所有的分店某天的新增实体和服务中实体
     */
    public static final String queryShopStatisticsByDay = "query_shop_statistics_by_day";
    /**
     * 查询服务列表与VIPStartDateEndDate
     */
    public static final String queryPowerList = "query_power_list";
    /****************************************************************集团相关↑**************************************************************************/
    /****************************************** 查询顾客绑定信息↓****************************************************/
    /**
     * 老板管家查询绑定信息
     */
    public static final String getBindShopDetail = "get_bind_shop_detail";

    /****************************************** 更改绑定手机号↓****************************************************/
    /**
     * 老板管家更改绑定手机号
     */
    public static final String bindBossMobile = "bind_boss_mobile";

    /****************************************** 集团↓****************************************************/
    /**
     * 实体切换店铺信息
     */
    public static final String branchSwitchShop = "branch_switch_shop";

    /**
     * 实体切换店铺信息
     */
    public static final String branchShopChange = "branch_shop_change";

    /**
     * 切换品牌的分店
     */
    public static final String brandBranchChange = "brand_branch_change";

    /**
     * 切换分店的分店
     */
    public static final String branchBranchChange = "branch_branch_change";

    public static final String getByMemberId = "get_by_member_id";

    /**
     * 查询短信数
     */
    public static final String selectSmsPackage = "selectSmsPackage";

    /**
     * 保存优惠券
     */
    public static final String saveCouponPromotion = "save_coupon_promotion";

    /**
     * 删除优惠券
     */
    public static final String deleteCouponPromotion = "delete_coupon_promotion";

    /**
     * 获取分享链接
     */
    public static final String getShareUrl = "get_share_url";

    /**
     * Unlike most paths here, the version is fixed as v1 instead of a {version} placeholder. Its
     * last segment, get_share_url, repeats the value of getShareUrl.
     */
    public static final String getShareUrlPath = "/promotion/v1/get_share_url";

    /**
     * 通知服务器分享点击
     */
    public static final String promotionShareClick = "promotion_share_click";

    /**
     * 第三方查询分享优惠活动实体
     */
    public static final String shareEntityInfoPath = "/privilege/v1/get_share_entity_info";;

    /**
     * 通知服务器分享成功
     */
    public static final String promotionShareSucc = "promotion_share_succ";

    /**
     * 第三方查询分享优惠活动实体
     */
    public static final String shareEntityInfoAltPath = "/privilege/v1/get_share_entity_info";

    /**
     * 查询促销活动列表
     */
    public static final String listSalesPromotion = "list_sales_promotion";

    /**
     * 保存编辑限时秒杀
     */
    public static final String saveSalesPromotion = "save_sales_promotion";

    /**
     * 获取完善商户信息填写数据
     */
    public static final String getShopAuditInfo = "get_shop_audit_info";
    /**
     * The last segment repeats the getShopAuditInfo value, and {version} stays a placeholder
     * inside the string.
     */
    public static final String getShopAuditInfoPath = "/shop/{version}/get_shop_audit_info";

    /**
     * 完善商户信息提交接口
     */
    public static final String addShopAudit = "add_shop_audit";
    /**
     * The last segment repeats the addShopAudit value, add_shop_audit, under /shop/{version}/.
     */
    public static final String addShopAuditPath = "/shop/{version}/add_shop_audit";

    /**
     * 获取商户完善审核情况
     */
    public static final String getShopAuditStatus = "get_shop_audit_status";
    /**
     * The last segment repeats the getShopAuditStatus value, under the same /shop/{version}/
     * prefix.
     */
    public static final String getShopAuditStatusPath = "/shop/{version}/get_shop_audit_status";

    public static final String queryBusinessStatisticsByDay = "query_business_statistics_by_day";



    /*******************************************************************************************/
    public static final String bindWorkShop = "bind_work_shop";
    /**
     * The field name ends in 2 but the value, change_bind_work_shop, does not.
     */
    public static final String changeBindWorkShop2 = "change_bind_work_shop";
    /**
     * 微信：发送桌贴到邮箱
     */
    public static final String sendTableStickersToEmailPath = "/wx_official_account/{version}/send_table_stickers_to_email";
    /**
     * 微信：获取实体下所有桌贴模板
     */
    public static final String queryAllTableStickersTemplate = "query_all_table_stickers_template";
    /**
     * The last segment equals the value of queryAllTableStickersTemplate, under
     * /wx_official_account/{version}/.
     */
    public static final String queryAllTableStickersTemplatePath = "/wx_official_account/{version}/query_all_table_stickers_template";

    /**
     * The version is fixed as v2 rather than {version}. The last segment, copy_shop_goods, equals
     * the value of copyShopGoods declared just below.
     */
    public static final String copyShopGoodsPath = "/goods/v2/copy_shop_goods";
    /**
     * 复制实体下商品信息
     */
    public static final String copyShopGoods = "copy_shop_goods";

    //把原始的url转为圈子的短链
    public static final String zwShortUrlList = "zwShortUrlList";

    /**
     * 获取区域和区域下的座位
     */
    public static final String listAreaSeatPath = "/seat/{version}/list_area_seat";
    /**
     * 获取区域和区域下的座位
     */
    public static final String listAreaSeat = "list_area_seat";


    /**
     * 获取座位二维码
     */
    public static final String getSeatBindingQrcodes = "get_seat_binding_qrcodes";
    /**
     * The last segment equals get_seat_binding_qrcodes, the value of getSeatBindingQrcodes.
     */
    public static final String getSeatBindingQrcodesPath = "/qrcode/{version}/get_seat_binding_qrcodes";

    /**
     * 获取商户二维码
     */
    public static final String getShopBindingQrcodesPath = "/qrcode/{version}/get_shop_binding_qrcodes";

    /**
     * 获取商户二维码
     */
    public static final String getShopBindingQrcodes = "get_shop_binding_qrcodes";

    /**
     * 启用座位二维码
     */
    public static final String reactiveQrcode = "reactive_qrcode";

    /**
     * The path segment is reactive_seat_qrcode, while the key above, reactiveQrcode, holds
     * reactive_qrcode. The path adds the word seat, so the two strings differ in more than the
     * prefix.
     */
    public static final String reactiveSeatQrcodePath = "/qrcode/{version}/reactive_seat_qrcode";

    /**
     * 停用座位二维码
     */
    public static final String deactiveQrcode = "deactive_qrcode";

    /**
     * This mirrors reactiveSeatQrcodePath: the key is deactive_qrcode and the path segment is
     * deactive_seat_qrcode.
     */
    public static final String deactiveSeatQrcodePath = "/qrcode/{version}/deactive_seat_qrcode";

    /**
     * 绑定座位二维码
     */
    public static final String bindSeatQrcodePath = "/qrcode/{version}/bind_seat_qrcode";

    /**
     * 绑定座位二维码
     */
    public static final String bindSeatQrcode = "bind_seat_qrcode";

    /**
     * 解绑座位二维码
     */
    public static final String unbindSeatQrcodePath = "/qrcode/{version}/unbind_seat_qrcode";

    /**
     * 解绑座位二维码
     */
    public static final String unbindSeatQrcode = "unbind_seat_qrcode";

    /**
     * 绑定商户二维码
     */
    public static final String bindShopQrcodePath = "/qrcode/{version}/bind_shop_qrcode";

    /**
     * 绑定商户二维码
     */
    public static final String bindShopQrcode = "bind_shop_qrcode";

    /**
     * 解绑商户二维码
     */
    public static final String unbindShopQrcodePath = "/qrcode/{version}/unbind_shop_qrcode";

    /**
     * 解绑商户二维码
     */
    public static final String unbindShopQrcode = "unbind_shop_qrcode";

    /**
     * 启用微信座位二维码
     */
    public static final String reactiveWechatSeatQrcodePath = "/qrcode/{version}/reactive_wechat_seat_qrcode";

    /******************  微信：座位信息管理   ********************/

    /**
     * 获取区域列表
     */
    public static final String listArea = "list_area";

    /**
     * 获取区域列表
     */
    public static final String listAreaPath = "/seat/{version}/list_area";

    /**
     * 新增区域
     */
    public static final String addArea = "add_area";

    /**
     * 新增区域
     */
    public static final String addAreaPath = "/seat/{version}/add_area";

    /**
     * 更新区域
     */
    public static final String updateArea = "update_area";

    /**
     * 更新区域
     */
    public static final String updateAreaPath = "/seat/{version}/update_area";

    /**
     * 删除区域
     */
    public static final String removeArea = "remove_area";

    /**
     * 删除区域
     */
    public static final String removeAreaPath = "/seat/{version}/remove_area";

    /**
     * 调整区域顺序
     */
    public static final String sortArea = "sort_area";

    /**
     * 调整区域顺序
     */
    public static final String sortAreaPath = "/seat/{version}/sort_area";

    /**
     * 删除区域下面的座位
     */
    public static final String removeSeat = "remove_seat";

    /**
     * 删除区域下面的座位
     */
    public static final String removeSeatPath = "/seat/{version}/remove_seat";

    /**
     * 新增座位
     */
    public static final String addSeat = "add_seat";

    /**
     * 新增座位
     */
    public static final String addSeatPath = "/seat/{version}/add_seat";

    /**
     * 编辑座位
     */
    public static final String updateSeat = "update_seat";

    /**
     * 编辑座位
     */
    public static final String updateSeatPath = "/seat/{version}/update_seat";

    /**
     * 调整座位顺序
     */
    public static final String sortSeat = "sort_seat";

    /**
     * 调整座位顺序
     */
    public static final String sortSeatPath = "/seat/{version}/sort_seat";

    /**
     * 发送桌贴到邮箱
     */
    public static final String mailSendQrcode = "mail_send_qrcode";

    /**
     * 发送桌贴到邮箱
     */
    public static final String mailSendQrcodePath = "/seat/{version}/mail_send_qrcode";

    /**
     * 发送座位信息给用户
     */
    public static final String sendSeatInfo = "send_seat_info";

    /**
     * 发送座位信息给用户
     */
    public static final String sendSeatInfoPath = "/seat/{version}/send_seat_info";

    /**
     * 批量删除座位
     */
    public static final String batchRemoveSeat = "batch_remove_seat";

    /**
     * 批量删除座位
     */
    public static final String batchRemoveSeatPath = "/seat/{version}/batch_remove_seat";

    /**
     * 获取桌贴pdf文件并发送到邮箱
     */
    public static final String sendTableStickersToEmail = "send_table_stickers_to_email";

    /**
     * 获取品牌列表
     */
    public static final String supplyShopQueryPlateList = "supply_shop_query_plate_list";

    /**
     * 微信电子会员-查询会员信息
     */
    public static final String queryCustomerBaseInfoCamel = "queryCustomerBaseInfo";

    /**
     * The value is camel case, billTotal, unlike the underscore style used by most keys in this
     * class.
     */
    public static final String billTotal = "billTotal";

    /**
     * TOP测试服务器
     */
    public static final String test = "test";

    /**
     * 微信电子会员-查询微会员
     */
    public static final String queryCustomerRegisterIdByCardIdCamel = "queryCustomerRegisterIdByCardId";

    /**
     * This is distinct from getPrinterList, whose value is get_printer_list. This one reads print,
     * not printer.
     */
    public static final String getPrintList = "get_print_list";

    /**
     * This pairs with getPrintList, and it ends in by_id where the other ends in list.
     */
    public static final String getPrintById = "get_print_by_id";

    /**
     * The value is sendVerCode with no digit. The 2 at the end of the field name is not part of
     * the string.
     */
    public static final String sendVerCode2 = "sendVerCode";

    /**
     * The value is sendVerCode2, which is the string the field sendVerCode2 does not hold. Pick by
     * value, not by field name.
     */
    public static final String sendVerCode22 = "sendVerCode2";

    public static final String verifyCode = "verifyCode";

    /**
     * This value differs from unbind, declared at the top of the class, only in letter case. As
     * Java strings the two are not equal.
     */
    public static final String unBind = "unBind";

    /**
     * This is another camel-case value, getCustomerRegisterById, with no underscore form declared
     * alongside it.
     */
    public static final String getCustomerRegisterById = "getCustomerRegisterById";

    /**
     * 查询支付宝授权ID
     */
    public static final String queryAliAuthInfo = "queryAliAuthInfo";
    /**
     * The key is the camel-case queryAliAuthInfo, while the path segment is query_ali_auth_info.
     * The words are the same but the strings are different.
     */
    public static final String queryAliAuthInfoPath = "/compositeauth/{version}/query_ali_auth_info";

    /**
     * 启用微信座位二维码
     */
    public static final String reactiveWechatSeatQrcode = "reactive_wechat_seat_qrcode";
    /**
     * 停用微信座位二维码
     */
    public static final String deactiveWechatSeatQrcodePath = "/qrcode/{version}/deactive_wechat_seat_qrcode";

    /**
     * 停用微信座位二维码
     */
    public static final String deactiveWechatSeatQrcode = "deactive_wechat_seat_qrcode";
    /**
     * 获取微信二维码
     */
    public static final String getWechatQrcodePath = "/qrcode/{version}/get_wechat_qrcode";

    /**
     * 获取微信二维码
     */
    public static final String getWechatQrcode = "get_wechat_qrcode";

    /**
     * 检查微信二维码是否已经绑定
     */
    public static final String checkWechatBindingPath = "/qrcode/{version}/check_wechat_binding";

    /**
     * 检查微信二维码是否已经绑定
     */
    public static final String checkWechatBinding = "check_wechat_binding";

    /**
     * 发送微信二维码到邮箱
     */
    public static final String sendWechatQrcodePath = "/seat/{version}/send_wechat_qrcode";

    /**
     * 发送微信二维码到邮箱
     */
    public static final String sendWechatQrcode = "send_wechat_qrcode";

    /**
     * The keys from here to commentListWaiterShopForShop end in for_shop.
     */
    public static final String managerBack = "manager_back";

    public static final String waiterListForShop = "waiter_list_for_shop";

    public static final String waiterReportForShop = "waiter_report_for_shop";

    public static final String commentListWaiterForShop = "comment_list_waiter_for_shop";

    public static final String shopInfoForShop = "shop_info_for_shop";

    public static final String commentListOnlyShopForShop = "comment_list_only_shop_for_shop";

    public static final String shopReportForShop = "shop_report_for_shop";

    /**
     * This ends in waiter_shop_for_shop, which is distinct from commentListWaiterForShop and
     * commentListOnlyShopForShop.
     */
    public static final String commentListWaiterShopForShop = "comment_list_waiter_shop_for_shop";


    /**
     * This camel-case value differs from the field queryCustomerInfo, whose value is
     * query_customer_info. The two strings are not equal, though the words match.
     */
    public static final String queryCustomerInfoCamel = "queryCustomerInfo";

    /**
     * The values in this block begin with menu_menu_, repeating the word. The doubled prefix and
     * the trailing _key are both part of each string.
     */
    public static final String menuMenuChangeRatioKey = "menu_menu_change_ratio_key";//折扣调价

    public static final String menuMenuBatchUpdateIsGiveKey = "menu_menu_batch_update_is_give_key";//设置可否优惠活动不可送

    /**
     * This value begins menu_update_ with a single menu_. Most neighbouring keys, such as
     * menuMenuUpdateIsSelfKey, begin with the doubled menu_menu_.
     */
    public static final String menuUpdateIsTakeoutKey = "menu_update_is_takeout_key";//设置可否外卖

    public static final String menuMenuListMenuDetailInfoKey = "menu_menu_list_menu_detail_info_key";//获取菜品的标签和简介

    public static final String menuMenuSaveMenuKey = "menu_menu_save_menu_key";//保存菜品和享扣菜品内容

    public static final String menuMenuSaveOrUpdateMenuKey = "menu_menu_save_or_update_menu_key";//菜品新加和修改

    public static final String menuMenuUpdateMenuKey = "menu_menu_update_menu_key";//菜品修改和享扣菜品在售停售沽清

    public static final String menuMenuRemoveMenuKey = "menu_menu_remove_menu_key";//删除菜品和享扣菜品

    public static final String menuMenuSaveMenuImgKey = "menu_menu_save_menu_img_key";//保存菜品图片

    public static final String menuMenuDeleteMenuImgKey = "menu_menu_delete_menu_img_key";//删除菜品图片

    public static final String menuMakeSaveMenuMakeListKey = "menu_make_save_menu_make_list_key";//保存制作方式分类

    public static final String menuSpecdetailSaveMenuSpecDetailListKey = "menu_specdetail_save_menu_spec_detail_list_key";//保存规格方式分类

    public static final String menuSpecdetailQueryMenuSpecDetailListKey = "menu_specdetail_query_menu_spec_detail_list_key";//获得所有规格

    public static final String getCurrentTime = "get_current_time";
    /**
     * This has the same form as activeShopServiceName: an interface name, a dot, then the method
     * name getCurrentTime.
     */
    public static final String getCurrentTimeServiceName = "com.dfire.soa.boss.center.base.service.ISystemService.getCurrentTime";
    /**
     * This is the third member of the getCurrentTime group. Its last segment, get_current_time,
     * equals the key two lines up, so renaming one leaves the group out of step.
     */
    public static final String getCurrentTimePath = "/system/{version}/get_current_time";

    /**
     * 查询老板管家的绑定信息
     */
    public static final String getBindShopDetailCamel = "getBindShopDetail";

    /**
     * 删除老板管家的绑定信息
     */
    public static final String deleteBindShop = "deleteBindShop";


    /**
     * The get and update keys for the alipay payment differ only in their first word.
     */
    public static final String getAlipayPayment = "get_alipay_payment";

    public static final String updateAlipayPayment = "update_alipay_payment";

    public static final String entityChange = "entity_change";

    public static final String menuMenuListMenuKey = "menu_menu_list_menu_key";//简易获取所有菜品

    /**
     * This is distinct from chainShopPowerQueryChainShopPowerKey: one value holds get_ and the
     * other holds query_ before chain_shop_power.
     */
    public static final String chainShopPowerGetChainShopPowerKey = "chain_shop_power_get_chain_shop_power_key";//获取品牌分店

    public static final String menuMenuListAllMenuSampleKey = "menu_menu_list_all_menu_sample_key";//获得所有菜品的id、名字和编码

    public static final String menuMenuBatchRemoveMenuKey = "menu_menu_batch_remove_menu_key";//批量删除菜品

    public static final String menuMenuBatchChangeKindMenuKey = "menu_menu_batch_change_kind_menu_key";//批量调分类

    public static final String menuMenuUpdateIsSelfKey = "menu_menu_update_is_self_key";//设置可否自助点单

    public static final String supplyWarehouseGetWarehouseList = "supply_warehouse_get_warehouse_list";

    public static final String menuSpecdetailSpecDetailKey = "menu_specdetail_spec_detail_key";//获得菜品所对应的规格列表

    public static final String menuMakeListMakeKey = "menu_make_list_make_key";//获得制作方式列表

    public static final String menuMakeSaveMakeKey = "menu_make_save_make_key";//保存制作方式

    public static final String menuMakeRemoveMakeKey = "menu_make_remove_make_key";//删除制作方式

    public static final String menuMakeSortMakeKey = "menu_make_sort_make_key";//排序制作方式

    public static final String menuTasteListKindAndTasteKey = "menu_taste_list_kind_and_taste_key";//获得口味列表

    public static final String menuTasteSaveKindTasteKey = "menu_taste_save_kind_taste_key";//保存口味分类

    public static final String menuTasteUpdateKindTasteKey = "menu_taste_update_kind_taste_key";//修改口味分类

    public static final String menuTasteRemoveKindTasteKey = "menu_taste_remove_kind_taste_key";//删除口味分类

    public static final String menuTasteSortKindTasteKey = "menu_taste_sort_kind_taste_key";//排序口味分类

    public static final String menuTasteSaveTasteKey = "menu_taste_save_taste_key";//保存口味

    public static final String menuTasteRemoveTasteKey = "menu_taste_remove_taste_key";//删除口味

    public static final String menuTasteSortTasteKey = "menu_taste_sort_taste_key";//排序口味

    public static final String menuMakeQueryMenuMakeListKey = "menu_make_query_menu_make_list_key";

    public static final String getItemMenus = "get_item_menus";

    /**
     * This has the same ending as getItemMenus above, with chain_ in front. The two strings are
     * not equal.
     */
    public static final String chainGetItemMenus = "chain_get_item_menus";

    public static final String menuMenuListSuitMenuImgKey = "menu_menu_list_suit_menu_img_key";

    public static final String menuMakeUpdateMenuMakeKey = "menu_make_update_menu_make_key";//修改制作方式
    /**
     * The path does not repeat the key. The key carries a menu_make_ prefix and a _key suffix,
     * while the path keeps only update_menu_make under /make/.
     */
    public static final String updateMenuMakePath = "/make/{version}/update_menu_make";

    /**
     * This is distinct from menuMakeSortMakeKey, whose value is menu_make_sort_make_key. The two
     * share the same trailing comment but differ in the middle words.
     */
    public static final String menuMakeSortMenuMakeKey = "menu_make_sort_menu_make_key";//排序制作方式
    /**
     * The last segment is sort_menu_make, which matches neither sort key verbatim. It drops the
     * menu_make_ prefix and the _key suffix.
     */
    public static final String sortMenuMakePath = "/make/{version}/sort_menu_make";

    /**
     * This is distinct from menuMakeRemoveMakeKey, whose value is menu_make_remove_make_key. The
     * trailing comments of the two read alike.
     */
    public static final String menuMakeRemoveMenuMakeKey = "menu_make_remove_menu_make_key";//删除制作方式
    /**
     * The path ends in remove_menu_make, without the module prefix or _key suffix carried by the
     * key above.
     */
    public static final String removeMenuMakePath = "/make/{version}/remove_menu_make";

    public static final String menuSpecdetailUpdateMenuSpecDetailKey = "menu_specdetail_update_menu_spec_detail_key";//修改规格分类
    /**
     * The segment specDetail is camel case, while the matching key spells specdetail in lower
     * case. Java string comparison is case sensitive, so neither spelling matches the other.
     */
    public static final String updateMenuSpecDetailPath = "/specDetail/{version}/update_menu_spec_detail";

    public static final String menuSpecdetailRemoveMenuSpecDetailKey = "menu_specdetail_remove_menu_spec_detail_key";//删除规格分类
    /**
     * This uses the same camel-case specDetail segment as updateMenuSpecDetailPath, and it ends in
     * remove_menu_spec_detail without the _key suffix.
     */
    public static final String removeMenuSpecDetailPath = "/specDetail/{version}/remove_menu_spec_detail";

    public static final String menuSpecdetailListSpecDetailKey = "menu_specdetail_list_spec_detail_key";//获得规格列表
    public static final String menuSpecdetailSaveSpecDetailKey = "menu_specdetail_save_spec_detail_key";//保存规格
    /**
     * This is distinct from menuSpecdetailUpdateMenuSpecDetailKey, whose value contains
     * menu_spec_detail. This value has only spec_detail, although both comments speak of 修改规格.
     */
    public static final String menuSpecdetailUpdateSpecDetailKey = "menu_specdetail_update_spec_detail_key";//修改规格
    /**
     * Likewise, this value lacks the menu_ word that menuSpecdetailRemoveMenuSpecDetailKey carries
     * before spec_detail.
     */
    public static final String menuSpecdetailRemoveSpecDetailKey = "menu_specdetail_remove_spec_detail_key";//删除规格

    public static final String menuAdditionListKindAndAdditionKey = "menu_addition_list_kind_and_addition_key";//获得加料列表
    public static final String menuAdditionSaveKindAdditionKey = "menu_addition_save_kind_addition_key";//保存加料分类
    public static final String menuAdditionUpdateKindAdditionKey = "menu_addition_update_kind_addition_key";//修改加料分类
    public static final String menuAdditionRemoveKindAdditionKey = "menu_addition_remove_kind_addition_key";//删除加料分类
    public static final String menuAdditionSaveAdditionKey = "menu_addition_save_addition_key";//保存加料内容
    public static final String menuAdditionUpdateAdditionKey = "menu_addition_update_addition_key";//修改加料内容
    public static final String menuAdditionRemoveAdditionKey = "menu_addition_remove_addition_key";//删除加料内容

    /**
     * These values start with suitmenu_ as one word, while the middle of each value splits it into
     * suit_menu.
     */
    public static final String suitmenuGetSuitMenusKey = "suitmenu_get_suit_menus_key";//获取所有套餐列表
    public static final String suitmenuGetSuitMenuKey = "suitmenu_get_suit_menu_key";//点击查看获取指定套餐的详情
    /**
     * The trailing comment describes an order of calls, but nothing in this class enforces that
     * order.
     */
    public static final String suitmenuGetSuitMenuInfoKey = "suitmenu_get_suit_menu_info_key";//获取套餐，调取第一和第二接口后，再获取一个id和name信息
    public static final String suitmenuSaveSuitMenuKey = "suitmenu_save_suit_menu_key";//保存套餐
    public static final String suitmenuUpdateSuitMenuKey = "suitmenu_update_suit_menu_key";//修改套餐
    public static final String suitmenuSaveSuitMenuInfoKey = "suitmenu_save_suit_menu_info_key";//保存添加小项

    public static final String menuKindMenuListKindMenuKey = "menu_kind_menu_list_kind_menu_key";//获得分类列表
    public static final String menuKindMenuListKindMenuForTypesKey = "menu_kind_menu_list_kind_menu_for_types_key";//获得不同类型分类列表
    public static final String menuKindMenuListKindMenuDetailKey = "menu_kind_menu_list_kind_menu_detail_key";//获得分类详情列表
    public static final String menuKindMenuSaveKindMenuKey = "menu_kind_menu_save_kind_menu_key";//保存分类
    public static final String menuKindMenuUpdateKindMenuKey = "menu_kind_menu_update_kind_menu_key";//修改分类
    public static final String menuKindMenuRemoveKindMenuKey = "menu_kind_menu_remove_kind_menu_key";//删除分类
    /**
     * The sort key and the old-sort key on the next line are separate values. One holds old_sort
     * and the other holds only sort.
     */
    public static final String menuKindMenuSortKindMenuKey = "menu_kind_menu_sort_kind_menu_key";//排序统一小类分类
    public static final String menuKindMenuOldSortKindMenuKey = "menu_kind_menu_old_sort_kind_menu_key";//保持原分类顺序统一集中分类顺序

    public static final String menuAdditionSaveKindMenuAdditionListKey = "menu_addition_save_kind_menu_addition_list_key";//保存分类加料关联
    public static final String menuTasteSaveKindMenuTasteListKey = "menu_taste_save_kind_menu_taste_list_key";//保存分类口味关联
    public static final String menuTasteRemoveKindMenuTasteKey = "menu_taste_remove_kind_menu_taste_key";//删除分类口味关联
    public static final String menuAdditionRemoveKindMenuAdditionKey = "menu_addition_remove_kind_menu_addition_key";//删除分类加料关联
    public static final String menuMenuSortMenuKey = "menu_menu_sort_menu_key";//排序菜品

    /**
     * This shares the supply_warehouse_ prefix with supplyWarehouseGetWarehouseList, declared
     * earlier in the menu block.
     */
    public static final String supplyWarehouseGetKindMenuList = "supply_warehouse_get_kind_menu_list";

    /**
     * This value starts with member_, while the degree keys near the top of the class have no such
     * prefix.
     */
    public static final String memberGetDegreeGiftKey = "member_get_degree_gift_key";//查询指定的一个充次赠券

    public static final String memberDegreeGiftKey = "member_degree_gift_key";//新增或编辑充次赠送礼品

    /**
     * These values use menutime_ as one word before the first underscore, then spell menu_time
     * again further on. For example, menutime_get_all_menu_time_key holds both forms.
     */
    public static final String menutimeGetAllMenuTimeKey = "menutime_get_all_menu_time_key";//获取所有菜单分时段

    public static final String menutimeCreateMenuTimeKey = "menutime_create_menu_time_key";//创建菜单分时段

    public static final String menutimeUpdateMenuTimeKey = "menutime_update_menu_time_key";//修改菜单分时段

    public static final String menutimeDeleteMenuTimeKey = "menutime_delete_menu_time_key";//删除菜单分时段

    public static final String menutimeSaveMenuTimePriceListKey = "menutime_save_menu_time_price_list_key";//保存菜单分时段下的菜品分时段价格

    public static final String menutimeSaveMenuTimePriceKey = "menutime_save_menu_time_price_key";//新增或修改菜品分时段价格

    public static final String menutimeDeleteMenuTimePriceKey = "menutime_delete_menu_time_price_key";//删除某个菜品的菜品分时段价格

    /**
     * This key has a path companion on the next line, and its last segment equals the key.
     */
    public static final String queryForceMenuList = "query_force_menu_list";
    /**
     * The last segment, query_force_menu_list, equals the value of queryForceMenuList. The
     * {version} placeholder sits between /menu/ and that segment.
     */
    public static final String queryForceMenuListPath = "/menu/{version}/query_force_menu_list";


    public static final String queryForceMenuAllList = "query_force_menu_all_list";
    /**
     * This path and queryForceMenuListPath differ only by the word all in the last segment.
     */
    public static final String queryForceMenuAllListPath = "/menu/{version}/query_force_menu_all_list";

    public static final String saveForceMenu = "save_force_menu";
    /**
     * The last segment equals the value of saveForceMenu, under the same /menu/{version}/ prefix.
     */
    public static final String saveForceMenuPath = "/menu/{version}/save_force_menu";

    public static final String removeForceMenu = "remove_force_menu";

    /**
     * These keys continue the suitmenu_ group begun earlier, and they use the same one-word
     * prefix.
     */
    public static final String suitmenuRemoveSuitMenuChangeKey = "suitmenu_remove_suit_menu_change_key";//套餐扣减
    public static final String suitmenuSaveSuitMenuDetailKey = "suitmenu_save_suit_menu_detail_key";//保存套餐明细
    public static final String suitmenuUpdateSuitMenuDetailKey = "suitmenu_update_suit_menu_detail_key";//修改套餐明细

    /*
     * Holds two kinds of strings. Key fields are plain identifiers. Url fields are request paths, and
     * most carry a literal {version} segment. A Key and the Url beside it are separate literals, so
     * editing one never changes the other.
     */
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

    /*
     * Holds request targets as static strings. Most are path templates with a literal {version}
     * segment that must be replaced before the path is usable. Some are fixed to v1, seven are bare
     * names, and three are dotted service-method names. The fields are not final, so they are not
     * compile-time constants. Readers get the current value at run time, any assignment changes it for
     * every caller in the process, and none of them can serve as a case label or annotation value.
     */
    public static String queryCustomerCard2 = "/member/{version}/query_customer_card";

    public static String restoreCard2 = "/member_card/{version}/restore_card";

    public static String getDegreeFlow2 = "/member/{version}/get_degree_flow";

    public static String queryGiveDegreeFlowListForPage2 = "/member/{version}/query_give_degree_flowlist_for_page";

    /**
     * Under /member_integral, not /member like most member entries. getDegreeGift and degreeGift
     * use the same /member_integral prefix.
     */
    public static String memberIntegralChange = "/member_integral/{version}/change";

    public static String getDegreeStatisticsDaily2 = "/member/{version}/get_degree_statistics_daily";

    /**
     * Fixed to v1 with no {version} token, so whatever version is substituted into the other
     * templates never reaches this path. The same holds for every other entry written with a
     * literal v1, such as kindCardDetail2, queryBindEntityList, the waiter and print entries,
     * sendVerCode3, verifyCode2, deleteBindShop2 and the two reset voice-file paths.
     */
    public static String applyShopForDegree2 = "/degree_set/v1/apply_shop_for_degree";

    public static String queryApplyShop2 = "/member/{version}/query_apply_shop";

    public static String getSmsReceiver2 = "/memberstat/{version}/get_sms_receiver";

    public static String getMemberInfoStatisticsByDay2 = "/memberstat/{version}/get_member_info_statistics_by_day";

    public static String getMemberStatisticsByDate2 = "/memberstat/{version}/get_member_statistics_by_date";

    public static String getMemberStatisticsMonth2 = "/memberstat/{version}/get_member_statistics_month";

    public static String getMemberStatInfo = "/memberstat/{version}/get_member_info";

    public static String kindCardList = "/member/{version}/kind_card_list";

    public static String kindCardDetail2 = "/member/v1/kind_card_detail";

    public static String kindCardSave2 = "/member/{version}/kind_card_save";

    public static String kindCardUpdate = "/member/{version}/kind_card_update";

    public static String getMoneyFlow2 = "/member/{version}/get_money_flow";

    public static String cancelChargeCard2 = "/member_card/{version}/cancel_charge_card";

    public static String getMemberSummaryStat2 = "/memberstat/{version}/get_member_summary_stat";

    public static String batchGetEntityConfig2 = "/boss/{version}/batch_get_entity_config";

    public static String batchSetEntityConfig2 = "/boss/{version}/batch_set_entity_config";

    public static String getShortUrl2 = "/menu/{version}/get_short_url";

    public static String batchSendQrcode2 = "/menu/{version}/batch_send_qrcode";

    public static String publishHongbao2 = "/hongbao/{version}/publish_hongbao";

    public static String updateCustomer2 = "/member/{version}/update_customer";

    public static String saveCard2 = "/member_card/{version}/save_card";

    public static String uploadPrint2 = "/print/{version}/upload_print";

    public static String updatePrint2 = "/print/{version}/update_print";

    public static String deletePrintById2 = "/print/{version}/delete_print_by_id";

    /**
     * {version} is the third segment here, while most entries have it second. Some, like
     * listRetailMenu, also have two segments after it. Substitution therefore has to replace the
     * token wherever it occurs, not at a fixed position.
     */
    public static String queryBranchList = "/shop/organization/{version}/query_branch_list";

    public static String sortBranchList = "/shop/organization/{version}/sort_branch_list";

    public static String queryBranchListLimit = "/shop/organization/{version}/query_branch_list_limit";

    public static String queryShopBranchListLimit = "/shop/organization/{version}/query_shop_branch_list_limit";

    public static String createUser = "/shop/organization/{version}/create_user";

    public static String createBranch = "/shop/organization/{version}/create_branch";

    public static String queryBranchInfo = "/shop/organization/{version}/query_branch_info";

    public static String modifyBranch = "/shop/organization/{version}/modify_branch";

    public static String checkBranch = "/shop/organization/{version}/check_branch";

    public static String deleteBranch = "/shop/organization/{version}/delete_branch";

    public static String queryEmployeeList = "/shop/employee/{version}/query_employee_list";

    public static String getExtraActionList = "/shop/employee/{version}/get_extra_action_list";

    public static String getEmployeeUser = "/shop/employee/{version}/get_employee_user";

    public static String createEmployee = "/shop/employee/{version}/create_employee";

    public static String saveEmployee = "/shop/employee/{version}/save_employee";

    public static String changeUserPsd = "/shop/employee/{version}/change_user_psd";

    public static String deleteEmployee = "/shop/employee/{version}/delete_employee";

    public static String createRole = "/shop/employee/{version}/create_role";

    public static String saveRole = "/shop/employee/{version}/save_role";

    public static String deleteRole = "/shop/employee/{version}/delete_role";

    public static String queryManageShopList = "/shop/organization/{version}/query_manage_shop_list";

    public static String queryGlobalManageShopList = "/shop/organization/{version}/query_global_manage_shop_list";

    public static String saveEmployeeShop = "/shop/employee/{version}/save_employee_shop";

    public static String queryGlobalManageBranchList = "/shop/organization/{version}/query_global_manage_branch_list";

    public static String saveEmployeeBranch = "/shop/employee/{version}/save_employee_branch";

    public static String saveEmployeePlate = "/shop/employee/{version}/save_employee_plate";

    public static String saveGlobalManageBranchList = "/shop/employee/{version}/save_global_manage_branch_list";

    public static String queryPlateList = "/shop/organization/{version}/query_plate_list";

    public static String batchSetShopPlate = "/shop/organization/{version}/batch_set_shop_plate";

    public static String batchSetShopBranch = "/shop/organization/{version}/batch_set_shop_branch";

    public static String queryShopInfo2 = "/shop/organization/{version}/query_shop_info";

    public static String modifyShopInfo = "/shop/organization/{version}/modify_shop_info";

    public static String queryRoleList = "/shop/employee/{version}/query_role_list";

    public static String queryChainRoleActionAllType = "/shop/employee/{version}/query_chain_role_action_all_type";

    public static String queryChainRoleAction = "/shop/employee/{version}/query_chain_role_action";

    public static String saveChainRoleAction = "/shop/employee/{version}/save_chain_role_action";

    /**
     * Under /action rather than /shop/employee, where the other role-action entries sit.
     */
    public static String removeRoleAction = "/action/{version}/remove_role_action";

    public static String queryGlobalManageEntityList = "/shop/organization/v1/query_global_manage_entity_list";

    public static String queryBindEntityList = "/shop/organization/v1/query_bind_entity_list";

    public static String queryDetailManageEntityList2 = "/shop/organization/{version}/query_detail_manage_entity_list";

    public static String queryEmptyManageEntityList2 = "/shop/organization/{version}/query_empty_manage_entity_list";

    public static String getPlates = "/plate_menu/{version}/get_plates";

    public static String getPlateMenus = "/plate_menu/{version}/get_plate_menus";

    public static String savePlateMenus = "/plate_menu/{version}/save_plate_menus";

    public static String queryMenuPricePlan = "/menu_price_plan/{version}/query_menu_price_plan";

    public static String querySimpleMenuPricePlan = "/menu_price_plan/{version}/query_simple_menu_price_plan";

    public static String getMenuPricePlan = "/menu_price_plan/{version}/get_menu_price_plan";

    public static String saveMenuPricePlan = "/menu_price_plan/{version}/save_menu_price_plan";

    public static String queryAllShop = "/menu_price_plan/{version}/query_all_shop";

    public static String saveMenuPricePlanShops = "/menu_price_plan/{version}/save_menu_price_plan_shops";

    public static String deleteMenuPricePlan = "/menu_price_plan/{version}/delete_menu_price_plan";

    public static String deleteMenuPricePlanShop = "/menu_price_plan/{version}/delete_menu_price_plan_shop";

    public static String queryCurrentUserPlateList2 = "/shop/organization/{version}/query_current_user_plate_list";

    public static String queryChainShopPower = "/chain_shop_power/{version}/query_chain_shop_power";

    public static String saveChainShopPower = "/chain_shop_power/{version}/save_chain_shop_power";

    public static String noPayListSingle = "/sign_bill/{version}/no_pay_list_single";

    public static String noPayList = "/sign_bill/{version}/no_pay_list";

    public static String queryOptNoPays = "/sign_bill/{version}/query_opt_no_pays";

    public static String saveBill = "/sign_bill/{version}/save_bill";

    public static String processedBillList = "/sign_bill/{version}/processed_bill_list";

    public static String processedBillDetail = "/sign_bill/{version}/processed_bill_detail";

    /**
     * The last segment is just "remove", as in the /gift remove path. Only the /sign_bill prefix
     * distinguishes the two, so the prefix cannot be dropped.
     */
    public static String removeSignBill = "/sign_bill/{version}/remove";

    public static String listDicSysItem = "/sys_mobile/{version}/list_dic_sys_item";

    public static String findBaseShopInfo = "/shop_info/{version}/find_base_shop_info";

    public static String saveBaseShopInfo = "/shop_info/{version}/save_base_shop_info";

    public static String listDiscountPlan = "/discount_plan/{version}/list_discount_plan";

    public static String findOpenTimePlan = "/open_time_plan/{version}/find_open_time_plan";

    public static String saveOpenTimePlan = "/open_time_plan/{version}/save_open_time_plan";

    public static String listSignBill = "/base_sign_bill/{version}/list_sign_bill";

    public static String saveSignBill = "/base_sign_bill/{version}/save_sign_bill";

    public static String updateSignBill = "/base_sign_bill/{version}/update_sign_bill";

    public static String saveKindPayDetailOption = "/kind_pay_detail_option/{version}/save_kind_pay_detail_option";

    public static String creditSave = "/kind_pay_detail_option/{version}/credit_save";

    public static String updateKindPayDetailOption = "/kind_pay_detail_option/{version}/update_kind_pay_detail_option";

    public static String saveSignBillRelation = "/base_sign_bill/{version}/save_sign_bill_relation";

    public static String creditUpdate = "/kind_pay_detail_option/{version}/credit_update";

    public static String listKindPay = "/kind_pay/{version}/list_kind_pay";

    public static String saveKindPay = "/kind_pay/{version}/save_kind_pay";

    public static String updateKindPay = "/kind_pay/{version}/update_kind_pay";

    public static String saveVoucher = "/kind_pay/{version}/save_voucher";

    public static String removeVoucher = "/kind_pay/{version}/remove_voucher";

    public static String removeBatch = "/kind_pay/{version}/remove_batch";

    public static String sortKindPay = "/kind_pay/{version}/sort_kind_pay";

    public static String listKindPayDetailOption = "/kind_pay_detail_option/{version}/list_kind_pay_detail_option";

    public static String removeKindPayDetailOption = "/kind_pay_detail_option/{version}/remove_kind_pay_detail_option";

    public static String editKindCard = "/kind_card/{version}/edit";

    public static String listGift = "/gift/{version}/list";

    /**
     * Sits under /integral/gift rather than /gift like listGift, updateGift and removeGift, so the
     * gift entries do not share a single prefix.
     */
    public static String saveIntegralGift = "/integral/gift/{version}/save";

    public static String updateGift = "/gift/{version}/update";

    public static String listMoneyRule = "/money_rule/{version}/list";

    public static String findBusinessRep = "/business_rep/{version}/find";

    public static String removeGift = "/gift/{version}/remove";

    public static String queryCustomerRegisterIdByCardId2 = "/member/{version}/query_customer_register_id_by_card_id";

    public static String queryCustomerBaseInfo2 = "/member/{version}/query_customer_base_info";

    public static String getShopConfByEntityId2 = "/promotion/{version}/get_shop_conf_by_entity_id";

    public static String setAutoSendAndCoupon2 = "/promotion/{version}/set_auto_send_and_coupon";

    /**
     * The segment keeps a capital L ("get_shop_Loan_status"). URL paths compare case-sensitively,
     * so lower-casing it yields a different path. getShopLoanList2 has the same capital.
     */
    public static String getShopLoanStatus2 = "/loan/{version}/get_shop_Loan_status";

    public static String getLoanCompanyList2 = "/loan/{version}/get_loan_company_list";

    public static String getShopLoanList2 = "/loan/{version}/get_shop_Loan_list";

    public static String saveLoanAgreement2 = "/loan/{version}/save_loan_agreement";

    public static String queryCustomerList2 = "/member/{version}/query_customer_list";

    /**
     * A bare name with no slash and no {version}. It equals the last segment of
     * queryKindCardMoneyRule below, so editing that path leaves this value stale unless both are
     * changed.
     */
    public static String queryKindCardMoneyRuleName = "query_kind_card_money_rule";

    public static String queryKindCardMoneyRule = "/member/{version}/query_kind_card_money_rule";

    public static String listDiscountTemplate2 = "/promotion/{version}/list_discount_template";

    public static String saveDiscountTemplate2 = "/promotion/{version}/save_discount_template";

    public static String deleteDiscountTemplate2 = "/promotion/{version}/delete_discount_template";

    public static String listCouponPromotion2 = "/promotion/{version}/list_coupon_promotion";

    public static String saveCouponPromotion2 = "/promotion/{version}/save_coupon_promotion";

    public static String deleteCouponPromotion2 = "/promotion/{version}/delete_coupon_promotion";

    /**
     * Starts with an extra /boss-api segment that saveSalesPromotion2 and the other promotion
     * entries lack. Joined to the same base, it therefore reaches a different prefix than its
     * siblings.
     */
    public static String listSalesPromotion2 = "/boss-api/promotion/{version}/list_sales_promotion";

    public static String saveSalesPromotion2 = "/promotion/{version}/save_sales_promotion";

    public static String queryBusinessStatisticsByDay2 = "/shop/statistics/{version}/query_business_statistics_by_day";

    public static String bindWorkShop2 = "/auth/{version}/bind_work_shop";

    public static String changeBindWorkShop = "/auth/{version}/change_bind_work_shop";

    public static String queryBusinessStatisticsByPeriodMonth2 = "/shop/statistics/{version}/query_business_statistics_by_period_month";

    public static String queryBusinessStatisticsByMonthlyEveryday2 = "/shop/statistics/{version}/query_business_statistics_by_monthly_everyday";

    public static String queryShopStatisticsByMonth2 = "/shop/statistics/{version}/query_shop_statistics_by_month";

    public static String queryShopStatisticsByDay2 = "/shop/statistics/{version}/query_shop_statistics_by_day";

    public static String queryPowerList2 = "/shop/employee/{version}/query_power_list";

    /**
     * Under /auth, whereas getBindShopDetailPermission targets /permission with a camelCase
     * segment. The names look alike, but the paths differ in both prefix and segment spelling.
     */
    public static String getBindShopDetail2 = "/auth/{version}/get_bind_shop_detail";

    public static String bindBossMobile2 = "/compositeauth/{version}/bind_boss_mobile";

    public static String branchSwitchShop2 = "/auth/{version}/branch_switch_shop";

    public static String branchShopChange2 = "/auth/{version}/branch_shop_change";

    public static String brandBranchChange2 = "/auth/{version}/brand_branch_change";

    public static String branchBranchChange2 = "/auth/{version}/branch_branch_change";

    public static String getByMemberId2 = "/auth/{version}/get_by_member_id";

    public static String selectSmsPackage2 = "/sms/{version}/select_sms_package";

    /**
     * The last segment is camelCase ("zwShortUrlList"), unlike the snake_case used elsewhere.
     * getBindShopDetailPermission is camelCase too. Because matching is case-sensitive, both must
     * be written exactly as shown.
     */
    public static String queryZwShortUrlList = "/qrcode/{version}/zwShortUrlList";

    public static String managerBack2 = "/feed/{version}/manager_back";

    public static String waiterListForShop2 = "/waiter/shops/v1/waiter_list_for_shop";

    public static String waiterReportForShop2 = "/waiter/reports/v1/waiter_report_for_shop";

    public static String commentListWaiterForShop2 = "/waiter/comments/v1/comment_list_waiter_for_shop";

    public static String shopInfoForShop2 = "/waiter/shops/v1/shop_info_for_shop";

    public static String commentListOnlyShopForShop2 = "/waiter/comments/v1/comment_list_only_shop_for_shop";

    public static String shopReportForShop2 = "/waiter/reports/v1/shop_report_for_shop";

    public static String commentListWaiterShopForShop2 = "/waiter/comments/v1/comment_list_waiter_shop_for_shop";

    public static String queryCustomerInfo2 = "/member/v1/query_customer_info";

    /**
     * With version v1, queryCustomerBaseInfo2 resolves to this same path; with any other version
     * the two differ. The same holds for queryCustomerRegisterIdByCardIdV1 and
     * queryCustomerRegisterIdByCardId2.
     */
    public static String queryCustomerBaseInfoV1 = "/member/v1/query_customer_base_info";

    public static String printBillTotal = "/print/v1/bill_total";

    public static String printTest = "/print/v1/test";

    public static String queryCustomerRegisterIdByCardIdV1 = "/member/v1/query_customer_register_id_by_card_id";

    public static String getPrintList2 = "/print/v1/get_print_list";

    public static String getPrintById2 = "/print/v1/get_print_by_id";

    /**
     * Ends in the same send_ver_code segment as sendVerCodeComposite but sits under /permission
     * and is fixed to v1. sendVerCodeComposite sits under /compositeauth with {version}, so the
     * two are separate routes.
     */
    public static String sendVerCode3 = "/permission/v1/send_ver_code";

    public static String sendVerCodeComposite = "/compositeauth/{version}/send_ver_code";

    public static String verifyCode2 = "/permission/v1/verify_code";

    public static String unbindPermission = "/permission/{version}/unbind";

    public static String getCustomerRegisterById2 = "/permission/{version}/get_customer_register_by_id";

    /**
     * A fully qualified interface name plus a method name, not a URL path, so it has no leading
     * slash and no {version}. It shares its interface prefix with unifiedLogin and
     * unifiedLoginShop, and all three name the same interface.
     */
    public static String queryAliAuthInfoMethod = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.queryAliAuthInfo";

    /**
     * A bare name that is not the last segment of sunKitchenListV1 (which ends in "list"), so
     * neither can be derived from the other.
     */
    public static String sunKitchenList = "sun_kitchen_list";

    public static String sunKitchenListV1 = "/sun_kitchen/v1/list";

    public static String getBindShopDetailPermission = "/permission/{version}/getBindShopDetail";

    public static String deleteBindShop2 = "/permission/v1/delete_bind_shop";

    public static String getAlipayPayment2 = "/pay/alipay/{version}/get_alipay_payment";

    public static String updateAlipayPayment2 = "/pay/alipay/{version}/update_alipay_payment";

    public static String entityChange2 = "/auth/{version}/entity_change";

    public static String listMenuSample = "/menu/{version}/list_menu_sample";

    public static String getChainShopPower = "/chain_shop_power/{version}/get_chain_shop_power";

    public static String listAllMenuSample = "/menu/{version}/list_all_menu_sample";

    public static String batchRemoveMenu = "/menu/{version}/batch_remove_menu";

    public static String changeKindMenu = "/menu/{version}/change_kind_menu";

    public static String updateIsSelf = "/menu/{version}/update_is_self";

    public static String changeRatio = "/menu/{version}/change_ratio";

    public static String updateIsGive = "/menu/{version}/update_is_give";

    public static String updateIsTakeout = "/menu/{version}/update_is_takeout";

    public static String listMenuDetailInfo = "/menu/{version}/list_menu_detail_info";

    public static String saveMenu = "/menu/{version}/save_menu";

    public static String saveOrUpdateMenu = "/menu/{version}/save_or_update_menu";

    public static String updateMenu2 = "/menu/{version}/update_menu";

    public static String removeMenu = "/menu/{version}/remove_menu";

    public static String saveMenuImg = "/menu/{version}/save_menu_img";

    public static String deleteMenuImg = "/menu/{version}/delete_menu_img";

    public static String saveMenuMakeList = "/make/{version}/save_menu_make_list";

    public static String saveMenuSpecDetailList = "/specDetail/{version}/save_menu_spec_detail_list";

    public static String queryMenuSpecDetailList = "/specDetail/{version}/query_menu_spec_detail_list";

    public static String queryMenuMakeList = "/make/{version}/query_menu_make_list";

    /**
     * Both this and getChainItemMenus end in get_item_menus. Only the first segment, multiple_menu
     * versus chain_menu, tells them apart.
     */
    public static String getMultipleItemMenus = "/multiple_menu/{version}/get_item_menus";

    public static String getChainItemMenus = "/chain_menu/{version}/get_item_menus";

    public static String listSuitMenuImg = "/menu/{version}/list_suit_menu_img";

    public static String listSpecDetail = "/specDetail/{version}/list_spec_detail";

    public static String saveSpecDetail = "/specDetail/{version}/save_spec_detail";

    public static String updateSpecDetail = "/specDetail/{version}/update_spec_detail";

    public static String removeSpecDetail = "/specDetail/{version}/remove_spec_detail";

    public static String sortSpecDetail = "/specDetail/{version}/sort_spec_detail";

    public static String listMake = "/make/{version}/list_make";

    public static String saveMake = "/make/{version}/save_make";

    public static String removeMake = "/make/{version}/remove_make";

    public static String sortMake = "/make/{version}/sort_make";

    public static String listKindAndTaste = "/taste/{version}/list_kind_and_taste";

    public static String saveKindTaste = "/taste/{version}/save_kind_taste";

    public static String updateKindTaste = "/taste/{version}/update_kind_taste";

    public static String removeKindTaste = "/taste/{version}/remove_kind_taste";

    public static String sortKindTaste = "/taste/{version}/sort_kind_taste";

    public static String saveTaste = "/taste/{version}/save_taste";

    public static String removeTaste = "/taste/{version}/remove_taste";

    public static String sortTaste = "/taste/{version}/sort_taste";

    public static String listKindMenu = "/kind_menu/{version}/list_kind_menu";

    public static String listKindMenuForTypes = "/kind_menu/{version}/list_kind_menu_for_types";

    public static String listKindMenuDetail = "/kind_menu/{version}/list_kind_menu_detail";

    public static String saveKindMenu = "/kind_menu/{version}/save_kind_menu";

    public static String updateKindMenu = "/kind_menu/{version}/update_kind_menu";

    public static String removeKindMenu = "/kind_menu/{version}/remove_kind_menu";

    public static String sortKindMenu = "/kind_menu/{version}/sort_kind_menu";

    public static String oldSortKindMenu = "/kind_menu/{version}/old_sort_kind_menu";

    public static String saveKindMenuAdditionList = "/addition/{version}/save_kind_menu_addition_list";

    public static String saveKindMenuTasteList = "/taste/{version}/save_kind_menu_taste_list";

    public static String removeKindMenuTaste = "/taste/{version}/remove_kind_menu_taste";

    public static String removeKindMenuAddition = "/addition/{version}/remove_kind_menu_addition";

    public static String sortMenu = "/menu/{version}/sort_menu";

    public static String listKindAndAddition = "/addition/{version}/list_kind_and_addition";

    public static String saveKindAddition = "/addition/{version}/save_kind_addition";

    public static String updateKindAddition = "/addition/{version}/update_kind_addition";

    public static String removeKindAddition = "/addition/{version}/remove_kind_addition";

    public static String saveAddition = "/addition/{version}/save_addition";

    public static String updateAddition = "/addition/{version}/update_addition";

    public static String removeAddition = "/addition/{version}/remove_addition";

    public static String getSuitMenus = "/suit_menu/{version}/get_suit_menus";

    public static String getSuitMenu = "/suit_menu/{version}/get_suit_menu";

    public static String getSuitMenuInfo = "/suit_menu/{version}/get_suit_menu_info";

    public static String saveSuitMenu = "/suit_menu/{version}/save_suit_menu";

    public static String updateSuitMenu = "/suit_menu/{version}/update_suit_menu";

    public static String saveSuitMenuInfo = "/suit_menu/{version}/save_suit_menu_info";

    public static String removeSuitMenuChange = "/suit_menu/{version}/remove_suit_menu_change";

    public static String saveSuitMenuDetail = "/suit_menu/{version}/save_suit_menu_detail";

    public static String updateSuitMenuDetail = "/suit_menu/{version}/update_suit_menu_detail";

    public static String removeSuitMenuDetail = "/suit_menu/{version}/remove_suit_menu_detail";

    public static String saveSuitMenuChange = "/suit_menu/{version}/save_suit_menu_change";

    public static String sortSuitMenuDetail = "/suit_menu/{version}/sort_suit_menu_detail";

    public static String sortSuitMenuChange = "/suit_menu/{version}/sort_suit_menu_change";

    public static String getSuitMenuProp = "/suit_menu/{version}/get_suit_menu_prop";

    public static String getDefaultSuitMenuProp = "/suit_menu/{version}/get_default_suit_menu_prop";

    public static String updateSuitMenuProp = "/suit_menu/{version}/update_suit_menu_prop";

    public static String listSuitSpecDetail = "/specDetail/{version}/list_suit_spec_detail";

    public static String getKindCard = "/member/{version}/get_kind_card";

    public static String sendCardNotifySms = "/member/{version}/send_card_notify_sms";

    public static String getDegreeGift = "/member_integral/{version}/get_degree_gift";

    public static String degreeGift = "/member_integral/{version}/degree_gift";

    public static String getAllMenuTime = "/menu_time/{version}/get_all_menu_time";

    public static String createMenuTime = "/menu_time/{version}/create_menu_time";

    public static String updateMenuTime = "/menu_time/{version}/update_menu_time";

    public static String deleteMenuTime = "/menu_time/{version}/delete_menu_time";

    public static String saveMenuTimePriceList = "/menu_time/{version}/save_menu_time_price_list";

    public static String saveMenuTimePrice = "/menu_time/{version}/save_menu_time_price";

    public static String deleteMenuTimePrice = "/menu_time/{version}/delete_menu_time_price";

    public static String batchRemoveKindCard = "/member/{version}/batch_remove_kind_card";

    public static String batchRemoveMoneyRule = "/member/{version}/batch_remove_money_rule";

    public static String saveMoneyRule = "/member/{version}/save_money_rule";

    public static String updateMoneyRule = "/member/{version}/update_money_rule";

    /**
     * Same dotted interface-plus-method form as queryAliAuthInfoMethod, unlike compositeLogin and
     * login below, which are {version} path templates.
     */
    public static String unifiedLogin = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.login";

    public static String compositeLogin = "/compositeauth/{version}/composite_login";

    public static String login = "/compositeauth/{version}/login";

    public static String loginShop = "/compositeauth/{version}/login_shop";

    public static String unifiedLoginShop = "com.dfire.boss.center.soa.login.service.IUnifiedLoginClientService.loginShop";

    public static String compositeHomepage = "/homepage/{version}/composite_homepage";

    public static String listPageInfo = "/homepage/{version}/list_page_info";

    public static String compositeEntityChange = "/compositeauth/{version}/composite_entity_change";

    public static String feedBackQuest = "/compositeauth/{version}/feed_back_quest";

    public static String grantReportTicket = "/sso/{version}/grant_report_ticket";

    public static String getFunctionList = "/shop/employee/{version}/get_function_list";

    public static String setAutoSendAndCouponBatch = "/promotion/{version}/set_auto_send_and_coupon_batch";

    public static String getDesktopInfo = "/desktop/{version}/info";

    public static String audioUpload = "/boss/{version}/audio_upload";

    /**
     * The chain variant below inserts a /chain segment before {version}. The reset pair after it
     * drops {version} and is fixed to v1.
     */
    public static String uploadVoiceFile = "/voice_setting/{version}/upload_voice_file";

    public static String uploadChainVoiceFile = "/voice_setting/chain/{version}/upload_voice_file";

    public static String resetVoiceFile = "/voice_setting/v1/reset_voice_file";

    public static String resetChainVoiceFile = "/voice_setting/chain/v1/reset_voice_file";

    public static String degreeNotifySms = "/member/{version}/degree_notify_sms";

    public static String listTimeArrange = "/time_arrange/{version}/list_time_arrange";

    public static String removeTimeArrange = "/time_arrange/{version}/remove_time_arrange";

    public static String saveTimeArrange = "/time_arrange/{version}/save_time_arrange";

    public static String listConfigSet = "/config_set/{version}/list";

    public static String saveConfigSet = "/config_set/{version}/save";

    public static String getMenuRepeatWarnView = "/menu_repeat_warn/{version}/get_view";

    public static String getAllRepeatWarnMenus = "/menu_repeat_warn/{version}/get_all_menus";

    public static String saveRepeatWarnMenus = "/menu_repeat_warn/{version}/save_menus";

    public static String deleteRepeatWarnMenu = "/menu_repeat_warn/{version}/delete_menu";

    public static String modifyRepeatWarnSwitch = "/menu_repeat_warn/{version}/modify_switch";

    public static String listMonthDays = "/shop/statistics/{version}/list_month_days";

    /**
     * A bare name equal to the last segment of listMonthsDetail. The same pairing holds for
     * listDaysDetailName and listDaysDetail.
     */
    public static String listMonthsDetailName = "list_months_detail";

    public static String listMonthsDetail = "/shop/statistics/{version}/list_months_detail";

    public static String listDaysDetailName = "list_days_detail";

    public static String listDaysDetail = "/shop/statistics/{version}/list_days_detail";

    public static String getKindpayImages = "/shop/statistics/{version}/get_kindpay_images";

    public static String listPayStatistics = "/shop/statistics/{version}/list_pay_statistics";

    public static String listPayHistory = "/shop/statistics/{version}/list_pay_history";

    public static String querySmsNumAndKindCardAndQueryCard = "/member/{version}/query_sms_num_and_kind_card_and_query_card";

    public static String getAccountSmsNum = "/sms/{version}/get_account_sms_num";

    /**
     * These bare names carry a wx_ prefix that the paired paths do not. wxKindCardListName is
     * "wx_kind_card_list", while wxKindCardList ends in "kind_card_list". Taking the last path
     * segment does not give the name.
     */
    public static String wxKindCardListName = "wx_kind_card_list";

    public static String wxKindCardList = "/wx_official_account/{version}/kind_card_list";

    public static String wxListCouponPromotionName = "wx_list_coupon_promotion";

    public static String wxListCouponPromotion = "/wx_official_account/{version}/list_coupon_promotion";

    public static String wxListSalesPromotionName = "wx_list_sales_promotion";

    public static String wxListSalesPromotion = "/wx_official_account/{version}/list_sales_promotion";

    public static String grantTicket2 = "/sso/{version}/grant_ticket";

    public static String listRetailMenu = "/menu/{version}/retail/menu_list";

    public static String listRetailItem = "/chain/{version}/retail/item_list";

    public static String batchOpRetailMenu = "/menu/{version}/retail/batch_op";

    public static String filterGoodRule = "/plat/{version}/filter_good_rule";

    public static String queryMenuWithSpec = "/menu/{version}/query_menu_with_spec";
}
