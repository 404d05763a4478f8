package elnolin.share.service.endpoint;

/**
 * <p>
 * api端点常量
 * </p>
 *
 */
public class ApiEndpointConstants {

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
}
