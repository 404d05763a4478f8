package elnolin.share.service.endpoint;

// API endpoint path and service-name constants.
public class ApiEndpointConstants {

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

}
