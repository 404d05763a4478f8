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
}
