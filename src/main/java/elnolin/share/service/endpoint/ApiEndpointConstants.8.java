package elnolin.share.service.endpoint;

/**
 * Holds request targets as static strings. Most are path templates with a literal {version}
 * segment that must be replaced before the path is usable. Some are fixed to v1, seven are bare
 * names, and three are dotted service-method names. The fields are not final, so they are not
 * compile-time constants. Readers get the current value at run time, any assignment changes it for
 * every caller in the process, and none of them can serve as a case label or annotation value.
 */
public class ApiEndpointConstants {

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
