package com.elnolin.card.presentation.hybrid.router;

public interface HybridRouterPath {
    //首页
    String FM_FIRST_PAGE = "fm_first_page";
    //福利
    String FM_ACHIEVEMENT_SYSTEM = "fm_achievement_system";
    //等级信息
    String FM_GROWTH_SYSTEM = "fm_growth_system";
    //我的
    String USER_CENTER = "user_center";
    //扫码
    String CARD_QRCODE_SCAN = "card_qrcode_scan";
    //卡包代金卡
    String ALL_CARD = "all_card";
    //卡包优惠券
    String ALL_COUPON = "all_coupon";
    //卡包排队
    String ALL_QUEUE = "all_queue";
    //订单列表
    String ORDER_LIST = "order_list";
    //订单详情
    String ORDER_DETAIL = "order_detail";
    //附近的商户
    String NEARBY_SHOP = "nearby_shop";
    //商户详情(货道、点餐)
    String SHOP = "shop";
    //商户代金卡
    String SHOP_CARD = "shop_card";
    //商户优惠券
    String SHOP_COUPON = "shop_coupon";
    //商铺会员
    String SHOP_MEMBER = "shop_member";
    //商铺订单
    String SHOP_ORDER = "shop_order";
    //商品点餐
    String ORDER_DISH = "order_dish";
    //账单页
    String BILL = "bill";
    //增加地址
    String TAKE_OUT_ADDR = "take_out_addr";
    //支付
    String PAYMENT = "payment";
    //排队
    String QUEUE = "queue";
    //老熟人卡详情
    String CARD_DETAIL = "card_detail";
    //老熟人卡申请
    String APPLY_FIRE_CARD = "apply_fire_card";
    //购物车路由
    String DESK_CART = "desk_cart";
    //点餐页路由
    String DESK_ORDER_DISH = "desk_order_dish";
    //桌号扫码打开账单页
    String DESK_BILL = "desk_bill";
    //桌号扫码跳转菜单页
    String DESK_MENU = "desk_menu";
    //外卖
    //外卖购物
    String TAKEOUT_CART = "takeout_cart";
    //外卖点餐
    String TAKEOUT_ORDER_DISH = "takeout_order_dish";
    //外卖账单
    String TAKEOUT_BILL = "takeout_bill";
    //外卖菜单
    String TAKEOUT_MENU = "takeout_menu";
    //花留卡开卡路由
    String NEW_GIFT_DETAIL = "new_gift_detail";
    //掌通卡开卡路由--分享
    String OPEN_CARD_SHARE_INFO = "open_card_share_info";
    //掌通卡开卡路由--开卡
    String OPEN_CARD_DETAIL = "open_card_detail";
    //虎符卡申请页
    String HUOTONG_CARD_MAIN = "login";
    //虎符卡说明页
    String HUOTONG_CARD_EXPLAIN = "explain";

}
