package elnolin.share.service.endpoint;

// Public string constants naming API endpoints, their service names and request paths.
public class ApiEndpointConstants {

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
}
