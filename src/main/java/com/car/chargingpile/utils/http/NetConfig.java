/*
 * Holds the server base addresses and the endpoint paths, shaped for the @Url arguments of
 * ApiService. Most paths are relative and resolve under the api segment of BASE_URL. Those with a
 * leading slash resolve from the host root and spell out /api/ themselves, so both forms reach the
 * same prefix.
 */
package com.car.chargingpile.utils.http;

public interface NetConfig {

    /**
     * The trailing slash matters. Without it, relative resolution would replace the last segment,
     * so pay/pay would land at the host root instead of under api.
     */
    String BASE_URL = "https://charging-api.example/api/";
    /**
     * Points at the host root with no api segment, so a path resolved against it does not get the
     * /api/ prefix.
     */
    String BASE_IMAGE_URL = "https://charging-api.example/";

    /**
     * Ends at the equals sign so that an id can be appended directly; id 12 gives
     * h5/article/article_details?article_id=12.
     */
    String H5_ADDRESS = "h5/article/article_details?article_id="; //用于h5
    /**
     * Carries its whole query string, so no parameters need to be appended.
     */
    String COM_AGREEMENT = "h5/article/com_agreement?get_key=card_desc&appId=1000"; // 车卡说明

    String GETSMSURL = "common/sendMessageVerify";
    String VERIFICATION_CODE = "users/verification_code";//验证码
    String REGISTER = "users/createUser";//注册
    String FORGET_PASSWORD = "users/changePassword";//忘记密码
    String CHANGE_PASSWORD = "users/modifyPassword";//修改密码
    String LOGIN = "users/login";//账号密码登录
    String GET_USER_INFO = "users/getUserInfo";//用户信息
    String UPDATE_IMAGE = "common/uploadImage";//修改头像

    /**
     * UPDATE_IMAGE and UPLOAD_IMAGE hold the same path, so both reach one endpoint.
     */
    String UPLOAD_IMAGE = "common/uploadImage";//上传头像

    String USER_RECHARGE = "users/user_recharge";//充值 ，扣款

    String USET_INVOICE_HISTORY = "invoices/user_invoice";//发票开票记录、

    String MINE_ADD_CAR = "vehicle/add_car";//添加车辆信息

    String USET_INVOICE_LIST = "Invoices/invoices_list";//发票领取记录
    String USET_INVOICE_Add = "Invoices/invoice_add";//领取发票
    String USET_APPLY_INVOICE_LIST = "Invoices/order_list";//待开票订单列表
    String MINE_UPDATE_USER = "users/update_user";//修改用户信息
    String MINE_MSG_LIST = "article/com_message_list";//消息列表
    String MINE_UPDATE_CAR = "vehicle/save_car";//修改车辆信息
    String MINE_FEEDBACK_SUBMIT = "feedback/feedback";//意见反馈
    String MINE_COLLOCTION_LIST = "users/collection_list";//收藏列表
    String DELETE_USER_CAR = "vehicle/del_car";//删除车
    String USER_BIND_DEVICE = "user_devices/bindUserDevice";//绑定设备
    String USER_BIND_INVENT_DEVICE = "user_devices/inviterUserDevice";//邀请码绑定设备
    String USER_BIND_DEVICE_LIST = "user_devices/findUserDeviceList";//绑定设备列表
    String USET_BLUE_HISTORY = "Bluetooth/synchronousData";//蓝牙对接

    String GET_CITY = "region/region_list";//城市列表

    String GET_STATION_ORDER = "index/get_station_order";//获取当前最优充电桩及其余附近的充电桩

    String APP_CATE_LIST = "app_cates/app_cate_list";//获取首页导航信息
    String APP_GETACTIVITYCOUPONCOUNT = "activity/getActivityCouponCount";//获取活动优惠券数量
    String APP_GETACTIVITY = "activity/getActivity";//获取活动信息

    String AD_LIST = "index/ad_list";//获取广告
    String TO_CONFIGURE = "index/to_configure";//客服热线
    String GET_STATION_HOME_LIST = "Station/station_home_list";//充电站列表
    String STATION_LIST = "Station/Station_list";//获取充电站筛选的列表
    String STATION_PHOTO = "station/station_photo";//充电站图片
    String COMMENT_LIST = "station/comment_list";//获取充电评论
    String COMMENT_ADD = "station/comment_add";//发表充电站评论

    String CAR_BRAND = "vehicle/car_brand";//获取车品牌列表
    String CAR_SON_LIST = "vehicle/select_brand_son";//获取车列表
    String CAR_KUAN_LIST = "vehicle/select_car_kuan";//获取车款型号
    String CAR_TYPE = "users/user_car_type";//获取车类型


    /**
     * With its leading slash, this is resolved from the host root and becomes /api/pay_points/pay.
     * That is the same location a relative pay_points/pay would reach under BASE_URL.
     */
    String WEIXINFEN_PAY = "/api/pay_points/pay"; //微信分支付下单
    String WEIXINFEN_QUERY_ORDER =  "/api/pay_points/queryOrder"; //微信分支付状态查询

    /**
     * Same path as MINE_COLLOCTION_LIST.
     */
    String COLLECTION_LIST = "users/collection_list";// 收藏
    String COLLECTION_STATION = "users/collection_station";//收藏充电站

    String STATION_INFO = "station/station_info";//充电站详情
    String DEVICE_INFO = "station/device_info";//充电桩详情
    String DEVCIES_LIST = "station/device_list";//充电枪列表


    String USER_CARD_LIST = "users/card_list";//会员卡列表
    String COM_RECHARGE = "users/com_recharge";//用车券列表
    String QUERY_RECHARGE = "users/query_recharge";//自定义充值金额列表
    String GET_USER_BALANCE = "users/get_user_balance";//余额
    String AGREEMENT_DETAIL = "article/com_agreement";//获取协议类型的信息
    String ARTICLE_CATE_LIST = "article/article_cate_list";//获取文章分类列表
    String ARTICLE_LIST = "article/article_list";//获取文章列表（关于我们）
    String ARTICLE_DETAILS = "article/article_details";//文章详情
    String ORDER_LIST = "order/order_list";//充电记录
    String ORDER_DETAILS = "order/order_details";//订单详情
    String CHARGING_DETAILS = "order/charging_details";//充电详情
    String DEVICE_START = "order/deviceStart";//找充电桩接口
    String USER_WITHDRAWAL = "users/user_withdrawal";//提现
    String GET_USER_WITHDRAWAL = "users/get_user_withdrawal";
    String GET_WITHDRAWAL = "users/withdrawal";//提现
    /**
     * GET_WITHDRAWAL and WITHDRAWAL share one path.
     */
    String WITHDRAWAL = "users/withdrawal";
    String PAY = "pay/pay";//下单支付
    String HELP_LIST = "help/help_list";//帮助列表
    String HELP_TYPE = "help/help_cate_list";//帮助分类列表
    /**
     * The orderbooks paths also start with /api/ and rely on resolution from the host root.
     */
    String CANCEL_ORDER_BOOK = "/api/orderbooks/cancelOrderBook";
    String ORDERBOOK = "/api/orderbooks/orderBook";//预约充电
    String ORDERBOOKS_ORDER_LIST = "/api/orderbooks/order_list";//获取预约充电单列表

    String ALI_OPENID = "users/get_zfb_openid";//获取支付宝openId
    String ALI_INFO = "users/info_str";//获取支付宝支付加密字符
    String THE_BINDING = "users/the_binding";//绑定
    String THE_LOGIN_OTHER = "users/quickLogin";//第三方快速登陆

    String COUPON_LIST = "coupon/coupon_list";//获取优惠券
    String COUPON_CARDS_CARD_LIST = "coupon_cards/card_list";//获取会员卡
    String COUPON_CARDS_CARD_CREATE = "users/card_create";//创建会员卡

    String AVAILABLE_COUPON = "coupon/available_coupon";//获取优惠券
    String RECEIVE_COUPON = "coupon/receive_coupon";//领取优惠券

    String BALANCE_LIST = "users/balance_list";//获取余额明细
    String WITHDRAWAL_LIST = "users/withdrawal_list";//获取提现记录

    /**
     * Starts with /api/ like the other slash-prefixed paths below, so it does not depend on the
     * api segment of the base.
     */
    String GETUSERAVATAR = "/api/index/getUserAvatar";
    String GET_USER_CAR_LIST = "vehicle/car_lists";

    String GET_WITHDRAWALINFO = "users/getWithdrawalInfo";

    String DEVICESTOP = "order/deviceStop";

    String GETCAPTCHA = "/api/common/getCaptcha";

    String DEVICELOCKOFF="/api/Station/deviceLockOff";

    String DEVICELOCKON="/api/Station/deviceLockOn";

    String DEVICELOCKSEARCH="/api/Station/deviceLockSearch";

    String APP_UPDATE="version/get_last_verion";

    String ACCOUNT_CANCEL="users/account_cancel";//注销账户
}
