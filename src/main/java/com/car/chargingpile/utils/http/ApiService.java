/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods each return an RxJava 2
 * Observable of a BaseResp envelope. Every method takes its endpoint through @Url, so the caller
 * supplies the path at each call, and Retrofit resolves a relative path against the base URL of
 * the Retrofit instance that builds this interface. Arguments become query strings through @Query
 * and @QueryMap, request bodies through @Body (converted by the Retrofit converter), or one
 * multipart part. No request is sent until the returned Observable is subscribed.
 */
package com.car.chargingpile.utils.http;

import com.car.chargingpile.bean.ApplyInvoiceBean;
import com.car.chargingpile.bean.CarKuanBean;
import com.car.chargingpile.bean.CarSonBean;
import com.car.chargingpile.bean.CarTypeBean;
import com.car.chargingpile.bean.InvoiceHistoryBean;
import com.car.chargingpile.bean.InvoiceUserMsgBean;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.bean.MsgBean;
import com.car.chargingpile.bean.NewsDetailResp;
import com.car.chargingpile.bean.req.AddCommentReqBean;
import com.car.chargingpile.bean.req.BindPhoneReqBean;
import com.car.chargingpile.bean.req.BindWithdrawalInfoReqBean;
import com.car.chargingpile.bean.req.BingDeviceBean;
import com.car.chargingpile.bean.req.BingDeviceInventBean;
import com.car.chargingpile.bean.req.CancelAppointmentReq;
import com.car.chargingpile.bean.req.CollectionStationReq;
import com.car.chargingpile.bean.req.CouponCardCreateReq;
import com.car.chargingpile.bean.req.DeviceLockReq;
import com.car.chargingpile.bean.req.DeviceStopReq;
import com.car.chargingpile.bean.req.GetOrderNoReqBean;
import com.car.chargingpile.bean.req.LaunchChargingReqBean;
import com.car.chargingpile.bean.req.LoginOtherReq;
import com.car.chargingpile.bean.req.LoginReq;
import com.car.chargingpile.bean.req.OrderBookReq;
import com.car.chargingpile.bean.req.PayReqBean;
import com.car.chargingpile.bean.req.StationOrderResp;
import com.car.chargingpile.bean.req.WeiXinFenPayReq;
import com.car.chargingpile.bean.req.WithdrawalReq;
import com.car.chargingpile.bean.req.WithdrawalReqBean;
import com.car.chargingpile.bean.resp.AgreementResp;
import com.car.chargingpile.bean.resp.AliPayRespBean;
import com.car.chargingpile.bean.resp.AliResp;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.bean.resp.AppUpdateRespBean;
import com.car.chargingpile.bean.resp.AppointmentResp;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.AvailableCouponResp;
import com.car.chargingpile.bean.resp.BalanceListInfoBean;
import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.bean.resp.BindPhoneRespBean;
import com.car.chargingpile.bean.resp.CarBrandResp;
import com.car.chargingpile.bean.resp.ChargingRespBean;
import com.car.chargingpile.bean.resp.CommentListRespBean;
import com.car.chargingpile.bean.resp.CouponCardCreate;
import com.car.chargingpile.bean.resp.CouponCardsListResp;
import com.car.chargingpile.bean.resp.CouponListResp;
import com.car.chargingpile.bean.resp.DeviceLockOnResp;
import com.car.chargingpile.bean.resp.DeviceLockResp;
import com.car.chargingpile.bean.resp.DevicesResp;
import com.car.chargingpile.bean.resp.GetWithdrawalInfoResp;
import com.car.chargingpile.bean.resp.HelpListBean;
import com.car.chargingpile.bean.resp.HelpTypeBean;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.HomeAdResp;
import com.car.chargingpile.bean.resp.LaunchChargingRespBean;
import com.car.chargingpile.bean.resp.LoginResp;
import com.car.chargingpile.bean.resp.OrderDetailRespBean;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.bean.resp.OrderNoRespBean;
import com.car.chargingpile.bean.resp.PayDetailRespBean;
import com.car.chargingpile.bean.resp.RechargeRespBean;
import com.car.chargingpile.bean.resp.ServiceNumberRespBean;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.bean.resp.StationPhotoRespBean;
import com.car.chargingpile.bean.resp.UploadImageRespBean;
import com.car.chargingpile.bean.resp.UserBalanceResp;
import com.car.chargingpile.bean.resp.UserBindListRespBean;
import com.car.chargingpile.bean.resp.UserCouponCardsListResp;
import com.car.chargingpile.bean.resp.UserWithdrawalInfoRespBean;
import com.car.chargingpile.bean.resp.WeChatPayRespBean;
import com.car.chargingpile.bean.resp.WeixinFenPayResp;
import com.car.chargingpile.bean.resp.WeixinFenQueryOrderResp;
import com.car.chargingpile.bean.resp.WithdrawalListInfoBean;
import com.car.chargingpile.bean.resp.getCaptchaResp;
import com.car.chargingpile.utils.room.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Generic GET in which every map entry becomes a query parameter. Retrofit rejects a null key
     * or value in the map with an IllegalArgumentException, so callers must drop nulls before the
     * call. The raw BaseResp leaves the type of the data field open, so the caller must convert
     * it.
     */
    @GET
    Observable<BaseResp> getBean(@Url String url,
                                 @QueryMap Map<String, String> maps);

    /**
     * Generic POST that sends the RequestBody as is, with its own media type and without the
     * converter. The caller builds the whole body, for example a form or a text payload wrapped in
     * a RequestBody.
     */
    @POST
    Observable<BaseResp> postBean(@Url String url,
                                  @Body RequestBody requestBody);
    @GET
    Observable<BaseResp> getCity(@Url String url);

    @GET
    Observable<BaseResp<CarBrandResp>> getCarBrand(@Url String url);

    /**
     * The id goes out as the query parameter id. Retrofit leaves a null id off the URL rather than
     * sending it empty, and the same holds for the id of getCarBrandSon below.
     */
    @GET
    Observable<BaseResp<CarKuanBean>> getCarBrandKuan(@Url String url, @Query("id") String id);

    @GET
    Observable<BaseResp<List<CarSonBean>>> getCarBrandSon(@Url String url, @Query("id") String id);

    @GET
    Observable<BaseResp<List<CarTypeBean>>> getCarType(@Url String url);

    /**
     * The converter serializes the request bean into the POST body, and the typed payload of the
     * reply carries the launch result.
     */
    @POST
    Observable<BaseResp<LaunchChargingRespBean>> launchCharging(@Url String url, @Body LaunchChargingReqBean reqBean);

    /**
     * orderNo is sent as a query parameter, so repeated calls with the same order number produce
     * identical URLs.
     */
    @GET
    Observable<BaseResp<ChargingRespBean>> getChargingInfo(@Url String url, @Query("orderNo") String orderNo);

    @GET
    Observable<BaseResp<getCaptchaResp>> getCaptcha(@Url String url);

    @POST
    Observable<BaseResp<LoginResp>> doLogin(@Url String url, @Body LoginReq loginReq);

    @GET
    Observable<BaseResp<User>> getUserInfo(@Url String url);

    @Multipart
    @POST
    Observable<BaseResp<UploadImageRespBean>> uploadImages(@Url String url, @Part MultipartBody.Part file);

    @POST
    Observable<BaseResp<List<InvoiceHistoryBean>>> getInvoiceList(@Url String url,
                                                                  @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<MsgBean>>> getMsgList(@Url String url,
                                                   @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<HelpListBean>>> getHelpContextList(@Url String url,
                                                                @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<HelpTypeBean>>> getHelpTypeList(@Url String url);

    /**
     * The three ints are converted with String.valueOf. For example, status 1, page 2 and size 10
     * become order_status=1&pageIndex=2&pageSize=10 appended to the given url.
     */
    @GET
    Observable<BaseResp<List<OrderDetailRespBean>>> getOrderList(@Url String url, @Query("order_status") int orderStatus,
                                                                 @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET
    Observable<BaseResp<List<StationHomeReap>>> getHomeStationList(@Url String url, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<StationHomeReap>>> getStationList(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * Both detail calls return a raw BaseResp, so the station or device payload reaches the caller
     * untyped and must be converted there.
     */
    @GET
    Observable<BaseResp> getDevicesInfo(@Url String url, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp> getStationInfo(@Url String url, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<DevicesResp>>> getDevicesList(@Url String url,
                                                           @QueryMap Map<String, String> maps);


    @GET
    Observable<BaseResp<UserBalanceResp>> getUserBalance(@Url String url);


    @POST
    Observable<BaseResp<BindPhoneRespBean>> bindPhone(@Url String url,
                                                      @Body BindPhoneReqBean reqBean);

    @GET
    Observable<BaseResp<List<UserBindListRespBean>>> getUserBindDeiveList(@Url String url);


    /**
     * type is a primitive int, so it is always sent; 0 goes out as type=0.
     */
    @GET
    Observable<BaseResp<List<AppCateResp>>> getappCate(@Url String url, @Query("type") int type);


    /**
     * The payload is typed as a String, so any count the server returns must be parsed by the
     * caller.
     */
    @GET
    Observable<BaseResp<String>> getActivityCouponCount(@Url String url, @QueryMap Map<String, String> maps);


    @GET
    Observable<BaseResp<HomeActivityResp>> getActivity(@Url String url, @QueryMap Map<String, String> maps);


    @GET
    Observable<BaseResp<List<HomeAdResp>>> getadList(@Url String url, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<RechargeRespBean>>> getRechargeData(@Url String url);

    @GET
    Observable<BaseResp<AliResp>> getAli(@Url String url);

    @GET
    Observable<BaseResp<AliResp>> getAliOpenId(@Url String url);

    /**
     * Both payment calls take the same PayReqBean but bind different payload types. The reply for
     * each gateway is therefore parsed into its own bean.
     */
    @POST
    Observable<BaseResp<AliPayRespBean>> getAliPayParam(@Url String url, @Body PayReqBean payReqBean);

    @POST
    Observable<BaseResp<WeChatPayRespBean>> getWeChatPayParam(@Url String url, @Body PayReqBean payReqBean);

    @GET
    Observable<BaseResp<List<ArticleCateListResp>>> getArticleCateList(@Url String url);

    @GET
    Observable<BaseResp<List<ArticleResp>>> getArticleList(@Url String url, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<AgreementResp>> getAgreementDetail(@Url String url,@Query("get_key") String get_key );

    @GET
    Observable<BaseResp<NewsDetailResp>> getNewsDetail(@Url String url,@Query("article_id") int article_id );


    @GET
    Observable<BaseResp<ServiceNumberRespBean>> getServiceNumber(@Url String url);

    /**
     * No payload type is bound here, so callers learn whether the call succeeded only from the
     * envelope's code.
     */
    @GET
    Observable<BaseResp> receiveCoupon(@Url String url, @Query("coupon_id") int coupon_id);

    @GET
    Observable<BaseResp<List<AvailableCouponResp>>> getAvailableCoupon(@Url String url);

    @GET
    Observable<BaseResp<List<CouponListResp>>> getCouponList(@Url String url, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<List<CouponCardsListResp>>> getCouponCardsList(@Url String url);


    @POST
    Observable<BaseResp<CouponCardCreate>> getCouponCardCreate(@Url String url, @Body CouponCardCreateReq createReq);


    @GET
    Observable<BaseResp<UserCouponCardsListResp>> getMyCouponList(@Url String url);

    @GET
    Observable<BaseResp<UserWithdrawalInfoRespBean>> getUserWithdrawal(@Url String url);

    @GET
    Observable<BaseResp<List<BalanceListInfoBean>>> getBalanceListInfo(@Url String url, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET
    Observable<BaseResp<GetWithdrawalInfoResp>> getWithdrawalInfo(@Url String url);

    @POST
    Observable<BaseResp> getWithdrawal(@Url String url, @Body WithdrawalReq req);

    @GET
    Observable<BaseResp<List<WithdrawalListInfoBean>>> getWithdrawalListInfo(@Url String url, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    @GET
    Observable<BaseResp<List<String>>> getUserAvatar(@Url String url);

    @GET
    Observable<BaseResp<List<MineAdapterCarBean>>> getUserCarList(@Url String url);

    @POST
    Observable<BaseResp<Object>> withdrawal(@Url String url, @Body WithdrawalReqBean req);

    @POST
    Observable<BaseResp<Object>> bindWithdrawalInfo(@Url String url, @Body BindWithdrawalInfoReqBean req);

    /**
     * The coordinates are doubles formatted by String.valueOf, so 116.4 is sent as
     * longitude=116.4. Magnitudes below 0.001 switch to exponent form, for example 1.0E-4.
     */
    @GET
    Observable<BaseResp<StationOrderResp>> getStationOrder(@Url String url, @Query("longitude") double longitude, @Query("latitude") double latitude);

    @GET
    Observable<BaseResp<AppUpdateRespBean>> appUpdate(@Url String url,@Query("clientId") int clientId);

    @GET
    Observable<BaseResp<List<StationPhotoRespBean>>> getStationPhotoInfo(@Url String url, @Query("stationId") int stationId, @Query("imgType") int imgType);

    /**
     * Sends a converted body and query parameters from the map in a single POST. The map follows
     * the same no-null rule as the other query maps.
     */
    @POST
    Observable<BaseResp<WeixinFenPayResp>> weixnfenPay(@Url String url, @Body WeiXinFenPayReq reqBean, @QueryMap Map<String, String> maps);

    @GET
    Observable<BaseResp<WeixinFenQueryOrderResp>> weixnfenQueryOrder(@Url String url, @QueryMap Map<String, String> maps);

    //下单预约充电
    @POST
    Observable<BaseResp<String>> orderBook(@Url String url, @Body OrderBookReq orderBookReq);

    //获取预约订单列表
    @GET
    Observable<BaseResp<List<AppointmentResp>>> getAppointmentList(@Url String url, @Query("order_status") int orderStatus, @Query("pageIndex") String pageIndex, @Query("pageSize") int pageSize);

    //获取预约订单取消
    @POST
    Observable<BaseResp<String>> cancelAppointment(@Url String url, @Body CancelAppointmentReq cancelAppointmentReq);


    //锁车接口
    @POST
    Observable<BaseResp> deviceLockOff(@Url String url, @Body DeviceLockReq deviceReq);

    // 锁车状态开启接口
    @POST
    Observable<BaseResp<DeviceLockOnResp>> deviceLockOn(@Url String url, @Body DeviceLockReq deviceReq);

    // 锁车状态查询接口
    @POST
    Observable<BaseResp<DeviceLockResp>> deviceLockSearch(@Url String url, @Body DeviceLockReq deviceReq);


    // 结束充电
    @POST
    Observable<BaseResp> deviceStop(@Url String url, @Body DeviceStopReq req);

    // 他方登录接口
    @POST
    Observable<BaseResp<LoginResp>> doOhterLogin(@Url String url, @Body LoginOtherReq loginOtherReq);

    //获取业务流水号
    @POST
    Observable<BaseResp<OrderNoRespBean>> getOrderNo(@Url String terminalNo, @Body GetOrderNoReqBean getOrderNoReq);

    //获取发票客户信息
    @GET
    Observable<BaseResp<InvoiceUserMsgBean>> getInvoiceUserInfo(@Url String url);

    /**
     * A POST with neither a body nor a query still gets an empty body from Retrofit, so the
     * request carries only the URL and headers.
     */
    @POST
    Observable<BaseResp<List<ApplyInvoiceBean>>> getApplyInvoiceList(@Url String url);

    @GET
    Observable<BaseResp<PayDetailRespBean>> getPayDetail(@Url String url,@Query("orderNo") String orderNo);

    @POST
    Observable<BaseResp> addComment(@Url String url, @Body AddCommentReqBean addCommentReqBean);

    /**
     * The Java parameter named status is bound to the query key id, so the first value passed is
     * sent as id. deviceNo is a String and is omitted when null, while the ints are always sent.
     */
    @GET
    Observable<BaseResp<CommentListRespBean>> getCommentList(@Url String url, @Query("id") int status
            , @Query("comment_type") int comment_type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("deviceNo") String deviceNo);

    /**
     * This call uses two query keys, orderNo and ud. Either one left null is skipped from the URL,
     * so callers can omit ud.
     */
    @GET
    Observable<BaseResp<OrderDetailRespNewBean>> getOrderDetail(@Url String url,@Query("orderNo") String orderNo,@Query("ud") String ud);

    /**
     * Returns the same StationHomeReap list type as the home and filtered station lists, so one
     * model parses all three replies.
     */
    @GET
    Observable<BaseResp<List<StationHomeReap>>>  collectionList(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * These three POSTs send a converted bean and return a raw BaseResp, so only the envelope code
     * and message are read from the reply.
     */
    @POST
    Observable<BaseResp>  collectionStation(@Url String url,@Body CollectionStationReq req);
    
    @POST
    Observable<BaseResp>  bingDevice(@Url String url,@Body BingDeviceBean req);

    @POST
    Observable<BaseResp>  bingDeviceInvent(@Url String url,@Body BingDeviceInventBean req);

}
