/*
 * Declares the backend endpoints of the app as Retrofit methods, covering login and SMS codes,
 * doctors, articles, orders, notifications, baby archives, addresses, comments and favourites.
 * Each method returns an RxJava 3 Observable of BaseResponse wrapping the expected data type.
 * Presenters obtain the interface through RetrofitClient.getInstance().getApi(), switch threads
 * with RxScheduler.Obs_io_main(), bind the stream to the view with bindAutoDispose and consume it
 * in a MyObserver. Arguments travel as query strings, as one path segment, or as a RequestBody the
 * caller has already built, such as the empty JSON object DoctorPresenter sends for tags.
 */
package com.midevia.guard.net;

import com.midevia.guard.base.BaseResponse;
import com.midevia.guard.bean.BabyInfoBean;
import com.midevia.guard.bean.BannerBean;
import com.midevia.guard.bean.DoctorBean;
import com.midevia.guard.bean.DoctorDetailBean;
import com.midevia.guard.bean.HomeArticleBean;
import com.midevia.guard.bean.HomeRecommendBean;
import com.midevia.guard.bean.HomeSearchArticleBean;
import com.midevia.guard.bean.HomeSearchDoctorBean;
import com.midevia.guard.bean.HomeServiceDoctorBean;
import com.midevia.guard.bean.InfoDesBean;
import com.midevia.guard.bean.MyFollowBean;
import com.midevia.guard.bean.NotifyItemBean;
import com.midevia.guard.bean.NotifyListBean;
import com.midevia.guard.bean.OrderBean;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.bean.PlanBean;
import com.midevia.guard.bean.QuestionTagBean;
import com.midevia.guard.bean.SearchAllBean;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.bean.ServiceDetailBean;
import com.midevia.guard.bean.ServiceLocateBean;
import com.midevia.guard.bean.SystemConfigBean;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.entity.LoginEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime. Calling a method only creates a cold
 * Observable, and the HTTP request is sent on each subscription, so subscribing twice sends it
 * twice. Paths that start with a slash resolve against the host root of the base URL. The
 * getTagList path has no leading slash, so it resolves relative to the base URL's own path. The
 * type argument of BaseResponse tells the converter how to read the data field, and Object is used
 * where callers ignore that data. The two getUserHomeWordList overloads call the same endpoint and
 * differ only by the pageFlag query.
 */
public interface APIService {

    /**
     * 获取登录验证码
     */
    @GET("/config/sms/getVerifyCode")
    Observable<BaseResponse<String>> getPhoneCode(@Query("phone")String phone,@Query("isLogin")int isLogin);

    /**
     * POST方式 将JSON字符串设置到请求体RequestBody中
     * 登录
     */
    @POST("/user/login")
    Observable<BaseResponse<LoginEntity>> login(@Body RequestBody requestBody);

    /**
     * 绑定手机号
     */
    @POST("/user/bindPhone")
    Observable<BaseResponse<Object>> bindPhone(@Query("phone")String phone,@Query("smsCode")String smsCode);

    /**
     * 获取Banner
     */
    @POST("/config/banner/list")
    Observable<BaseResponse<List<BannerBean>>> getBannerList(@Body RequestBody requestBody);

    /**
     * 首页【专家日历表】
     */
    @GET("/profession/tWork/getServiceDoctorList")
    Observable<BaseResponse<List<HomeServiceDoctorBean>>> getServiceDoctorList();

    /**
     * Returns one professor's details for the given id. The coordinates are strings, so the caller
     * controls their formatting, and a null latitude or longitude drops that parameter from the
     * query. Most other POST methods take a RequestBody the caller has already encoded.
     * saveUserAddress instead passes the bean, which the Retrofit converter serializes. bindPhone,
     * cancelBookingOrder, orderPay and the two delete calls send their values as query parameters
     * on a POST. The delete calls take one ids string, and BabyInfoPresenter passes a single id
     * into it.
     */
    @GET("/user/professorDetails")
    Observable<BaseResponse<DoctorDetailBean>> getDoctorDetail(@Query("latitude")String latitude, @Query("longitude")String longitude, @Query("professorId")String professorId);

    /**
     * 搜索医生列表
     */
    @POST("/search/professor/page")
    Observable<BaseResponse<List<HomeSearchDoctorBean>>> searchProfessor(@Body RequestBody requestBody);

    /**
     * 获取推荐专家
     */
    @GET("/user/recommendDoctorList")
    Observable<BaseResponse<List<HomeRecommendBean>>> getRecommendDoctor(@Query("latitude")String latitude, @Query("longitude")String longitude);

    /**
     * 获取首页文章列表
     */
    @POST("/client/article/list")
    Observable<BaseResponse<List<HomeArticleBean>>> getHomeArticleList(@Body RequestBody requestBody);

    /**
     * 搜索文章列表
     */
    @POST("/search/article/page")
    Observable<BaseResponse<List<HomeSearchArticleBean>>> searchArticle(@Body RequestBody requestBody);

    /**
     * 获取专家列表
     */
    @POST("/user/professorList")
    Observable<BaseResponse<List<DoctorBean>>> getProfessorList(@Body RequestBody requestBody);

    /**
     * 获取标签列表
     */
    @POST("profession/tQuestionTag/list")
    Observable<BaseResponse<List<QuestionTagBean>>> getTagList(@Body RequestBody requestBody);

    /**
     * 获取基础数据字典
     */
    @POST("/config/sysDictData/list")
    Observable<BaseResponse<List<SystemConfigBean>>> getSysData(@Body RequestBody requestBody);

    /**
     * 保存填写信息
     */
    @POST("/client/questionInfo/save")
    Observable<BaseResponse<InfoDesBean>> saveQuestionInfo(@Body RequestBody requestBody);

    /**
     * 检查验证码
     */
    @POST("/config/sms/verify")
    Observable<BaseResponse<Object>> verifySms(@Body RequestBody requestBody);

    /**
     * 更换手机号码
     */
    @POST("/user/changePhone")
    Observable<BaseResponse<Object>> changePhone(@Body RequestBody requestBody);

    /**
     * 预下单
     */
    @POST("/order/bookingOrder")
    Observable<BaseResponse<OrderBean>> bookingOrder(@Body RequestBody requestBody);

    /**
     * 取消预下单
     */
    @POST("/order/cancelBookingOrder")
    Observable<BaseResponse<Object>> cancelBookingOrder(@Query("orderNo")String orderNo);

    /**
     * 订单支付
     * @param payType 支付方式
     */
    @POST("/order/pay")
    Observable<BaseResponse<Object>> orderPay(@Query("orderNo")String orderNo, @Query("payType")int payType);

    /**
     * 获取用户信息
     */
    @GET("/user/details")
    Observable<BaseResponse<UserInfoBean>> getUserDetail();

    /**
     * 登出
     */
    @POST("/user/logout")
    Observable<BaseResponse<Object>> logout();

    /**
     * 更新用户信息
     */
    @POST("/user/updateUserInfo")
    Observable<BaseResponse<Object>> updateUser(@Body RequestBody requestBody);


    /**
     * 获取我的订单列表
     */
    @POST("/order/page")
    Observable<BaseResponse<List<OrderDetailBean>>> getOrderList(@Body RequestBody requestBody);

    /**
     * 获取医护管家首页数据
     */
    @GET("/profession/tWork/getUserHomeWordList")
    Observable<BaseResponse<List<ServiceBean>>> getUserHomeWordList();

    /**
     * 获取医护管家首页数据
     */
    @GET("/profession/tWork/getUserHomeWordList")
    Observable<BaseResponse<List<ServiceBean>>> getUserHomeWordList(@Query("pageFlag")int pageFlag);


    /**
     * 获取专业服务详情
     */
    @GET("/profession/tWork/getProfessionWorkDetail")
    Observable<BaseResponse<ServiceDetailBean>> getWorkOrderDetail(@Query("id")String id);

    /**
     * 获取订单详情
     */
    @GET("/order/details")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderNo")String orderNo);

    /**
     * 查询订单的支付状态
     */
    @GET("/order/queryOrderPayStatus/{orderNo}")
    Observable<BaseResponse<Object>> queryOrderPayStatus(@Path("orderNo")String orderNo);

    /**
     * 更新状态
     */
    @GET("/profession/tWork/updateStatus")
    Observable<BaseResponse<ServiceBean>> updateStatus(@Query("id")String id, @Query("status")int status);

    /**
     * 获取消息通知信息
     */
    @GET("/client/notify/info")
    Observable<BaseResponse<NotifyListBean>> getNotifyInfo();

    /**
     * 获取通知消息列表
     */
    @POST("/client/notify/page")
    Observable<BaseResponse<List<NotifyItemBean>>> getNotifyPage(@Body RequestBody requestBody);

    /**
     * 清除通知
     */
    @POST("/client/notify/clear")
    Observable<BaseResponse<Object>> clearNotify();

    /**
     * 删除某条消息
     */
    @GET("/client/notify/clearSingleMsg")
    Observable<BaseResponse<Object>> clearSingleMsg(@Query("id")String id);

    /**
     * 保存宝宝信息
     */
    @POST("/client/babyArchives/save")
    Observable<BaseResponse<Object>> saveBabyInfo(@Body RequestBody requestBody);

    /**
     * 宝宝信息列表
     */
    @POST("/client/babyArchives/list")
    Observable<BaseResponse<List<BabyInfoBean>>> getBabyInfoList(@Body RequestBody requestBody);

    /**
     * 删除宝宝信息
     */
    @POST("/client/babyArchives/del")
    Observable<BaseResponse<Object>> delBabyInfo(@Query("ids")String ids);

    /**
     * 获取用户地址列表
     */
    @POST("/client/userAddress/list")
    Observable<BaseResponse<List<ServiceLocateBean>>> getServiceAddressList(@Body RequestBody requestBody);

    /**
     * 删除用户地址
     */
    @POST("/client/userAddress/del")
    Observable<BaseResponse<Object>> delUserAddress(@Query("ids")String ids);

    /**
     * 保存用户地址
     */
    @POST("/client/userAddress/save")
    Observable<BaseResponse<Object>> saveUserAddress(@Body ServiceLocateBean bean);

    /**
     * 我的评论
     */
    @GET("/order/comment/myComment")
    Observable<BaseResponse<Object>> getMyComment(@Query("orderNo")String orderNo);

    /**
     * 评论医生
     */
    @POST("/order/comment/save")
    Observable<BaseResponse<Object>> saveComment(@Body RequestBody requestBody);

    /**
     * 获取待支付数量
     */
    @GET("/order/waitingPayOrderNum")
    Observable<BaseResponse<Integer>> getWaitPayNum();

    /**
     * 获取计划
     */
    @GET("/client/tUserProgrammeTest/getVideoList")
    Observable<BaseResponse<List<PlanBean>>> getPlan();

    /**
     * 收藏/取消收藏操作
     */
    @POST("/client/collect/operate")
    Observable<BaseResponse<Object>> operate(@Body RequestBody requestBody);

    /**
     *我的收藏
     */
    @GET("/client/collect/myCollects")
    Observable<BaseResponse<List<MyFollowBean>>> getMyCollects(@Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize);

    /**
     * 搜索列表
     */
    @POST("/search/getCompositeData")
    Observable<BaseResponse<SearchAllBean>> searchAll(@Body RequestBody requestBody);

}
