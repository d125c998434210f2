/*
 * Collects app-wide constants in one class: two WeChat app strings at the top level, plus nested
 * interfaces whose fields are implicitly public static final, grouping activity request and result
 * codes, HTTP response codes and EventBus event names.
 */
package com.car.chargingpile.constant;

public class PileConstant {

    public final static String WX_APPID = "YOUR_WX_APPID";
    public final static String WX_Secret = "YOUR_WX_SECRET";


    public interface CONSTANT {
        int REQUEST_CODE = 201;//Activity跳转请求码
        int RESULT_CODE = 200;//Activity跳转结果码
        int WXPAY_RESULT_EVENT_CODE = 520;//微信支付之后的验证
    }

    public interface HTTPRESPONSE {
        /**
         * Response codes are Strings, so compare them with equals; == only matches when both sides
         * are the same instance.
         */
        String CODE_SUCC = "200";//网路请求状态码
        String CODE_ERROR = "-999";//网路请求状态码
        String CODE_OVERDUE = "203";//网路请求状态码
    }

    public interface EventContant {
        String ENENT_STATION_SEACH = "enent_station_seach";//EventBus搜搜点击事件
        String ENENT_CITYSELECT = "enent_cityselect";//Eventbus城市选择页面跳转
        String ENENT_CITYCALLBACK = "enent_citycallback";//Eventbus选择城市成功回调
        String ENENT_UPDATE_BALANCE = "enent_update_balance";//更新余额
        String ENENT_GOTOSTATION = "enent_gotostation";//跳转到站点详情
        String ENENT_MAPLOCATION = "enent_maplocation";//回到地图首页，定位用户位置
        String WX_PAY_COMMAND_OPEN_BUSINESS_VIEW = "wx_pay_command_open_business_view";
    }
}
