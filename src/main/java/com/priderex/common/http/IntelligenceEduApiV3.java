/*
 * Declares the app's server endpoints for a Retrofit client. Each method maps one HTTP path to an
 * RxJava Observable that yields the server's ResponseBean envelope, with its payload decoded into
 * the declared type by whatever converter the Retrofit instance uses. Request data travels in one
 * of three ways: as a TreeMap sent as the request body, as query or path parameters, or as a
 * prebuilt multipart part. Paths that start with a slash resolve from the host root, while those
 * without one resolve against the full base URL, path included. No request is sent until the
 * returned Observable is subscribed.
 */
package com.priderex.common.http;

import com.priderex.common.bean.AlipayBindingBean;
import com.priderex.common.bean.CacheUserBean;
import com.priderex.common.bean.GuessEventInfo;
import com.priderex.common.bean.HistoryLiveResultBean;
import com.priderex.common.bean.LiveDataListV3Bean;
import com.priderex.common.bean.LiveHeartBeatV3Bean;
import com.priderex.common.bean.LiveLabelBean;
import com.priderex.common.bean.LiveRoomClassifyBean;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.priderex.common.bean.MedalBean;
import com.priderex.common.bean.MyLiveDataBean;
import com.priderex.common.bean.ProductionClassBean;
import com.priderex.common.bean.ProductionResultInfoBean;
import com.priderex.common.bean.SearchAllProductMessageResultBean;
import com.priderex.common.bean.SearchBalanceDetailResultBean;
import com.priderex.common.bean.SearchExpandResultBean;
import com.priderex.common.bean.SearchGameProductionResultBean;
import com.priderex.common.bean.SearchProductionResultBean;
import com.priderex.common.bean.SearchRecordsResultBean;
import com.priderex.common.bean.SuggestionBean;
import com.priderex.common.bean.TaskBean;
import com.priderex.common.bean.UnReadProductMessageBean;
import com.priderex.common.bean.UploadVideoResultBean;
import com.priderex.common.bean.UserCertifyBean;
import com.priderex.common.bean.UserGrowthValueBean;
import com.priderex.common.bean.WxPayBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.kotlin.ExchangeNedDatBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation from these annotations, so a method's return type,
 * annotations and parameter types are all that define its request. Several pairs share one path
 * and differ only in what they send or how the reply is typed: closeLive and endLive,
 * liveReservation with and without a body, the two tag-list calls, and the two opusInfo/queryOpus
 * calls.
 */
public interface IntelligenceEduApiV3 {


    //**************************************   v3   **************************************
    /**
     * 创建直播
     *
     * @param liveInfo
     * @return
     */
    @POST("v3/liveRoom/live/createLive")
    Observable<ResponseBean<Object>> liveCreateLiveV3(@Body TreeMap<String, String> liveInfo);

    /**
     * Sends the map as the request body; since a TreeMap iterates its keys in sorted order, the
     * fields are written sorted by key, and the reply is decoded as room info rather than a bare
     * Object.
     */
    @POST("v3/liveRoom/live/exitLive")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> exitLiveRoom(@Body TreeMap<String, String> params);

    /**
     * The caller must build the MultipartBody.Part itself, including its form field name, file
     * name and media type, because this annotation gives no part name; the server's reply is read
     * as a String.
     */
    @Multipart
    @POST("v3/liveRoom/upload/uploadFile")
    Observable<ResponseBean<String>> uploadFileV3(@Part MultipartBody.Part part);

    /**
     * Same multipart shape as uploadFileV3 but posted to the cover-edit path, so one prebuilt part
     * can go to either endpoint; the result is again typed as a String.
     */
    @Multipart
    @POST("v3/liveRoom/live/editLiveCover")
    Observable<ResponseBean<String>> editLiveCoverV3(@Part MultipartBody.Part part);

    /**
     * 客户端请求心跳
     *
     * @param params
     * @return
     */
    @POST("v3/liveRoom/live/heartbeat")
    Observable<ResponseBean<LiveHeartBeatV3Bean>> heartBeat(@Body TreeMap<String, String> params);

    /**
     * 只查询有无正在直播
     */
    @POST("v3/liveRoom/live/selUserLive")
    Observable<ResponseBean<Object>> SelUserLive();

    /**
     * 观众进入房间
     */
    @POST("v3/liveRoom/live/enterLive")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> audienceEnterRoomV3(@Body TreeMap<String, String> params);

    /**
     * 获取直播列表
     *
     * @param body
     * @return
     */
    @POST("v3/liveRoom/live/selLiveRoom")
    Observable<ResponseBean<LiveDataListV3Bean>> selLiveRoom(@Body TreeMap<String, Object> body);

    /**
     * 查看直播中的个人直播
     *
     * @param params
     * @return
     */
    @POST("v3/liveRoom/live/liveRoom")
    Observable<ResponseBean<MyLiveDataBean>> selMyLiveData(@Body TreeMap<String, Object> params);


    /**
     * 查看直播回放列表
     *
     * @param body
     * @return
     */
    @POST("v3/liveRoom/live/selLiveRecords")
    Observable<ResponseBean<HistoryLiveResultBean>> selLiveRecords(@Body TreeMap<String, Object> body);

    /**
     * 关闭直播
     *
     * @param body
     * @return
     */
    @POST("v3/liveRoom/live/closeLive")
    Observable<ResponseBean<Object>> closeLive(@Body TreeMap<String, Object> body);

    /**
     * 主播创建预约直播
     *
     * @param body
     * @return
     */
    @POST("v3/liveRoom/live/liveReservation")
    Observable<ResponseBean<Object>> AppointmentLive(@Body TreeMap<String, Object> body);

    /**
     * 根据预约id开始预约直播
     *
     * @param body
     * @return
     */
    @POST("v3/liveRoom/live/startLiveR")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> startAppointmentLive(@Body TreeMap<String, Object> body);

    /**
     * 查看预约直播列表
     */
    @POST("v3/liveRoom/live/liveReservation")
    Observable<ResponseBean<Object>> searchAppointment();

    /**
     * 直播记录删除
     */
    @POST("v3/liveRoom/live/liveDelLog")
    Observable<ResponseBean<Object>> deleteRecordLive(@Body TreeMap<String, Object> body);

    /**
     * 预约直播删除
     */
    @POST("v3/liveRoom/live/liveReserveDel")
    Observable<ResponseBean<Object>> deleteAppointmentLive(@Body TreeMap<String, Object> body);

    /**
     * 获取主播老板房间人数
     * liveRoomId
     */
    @POST("v3/liveRoom/live/liveRoomInfo")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> getStatusByRecordId(@Body TreeMap<String, Object> params);

    /**
     * 修改直播间信息
     */
    @POST("v3/liveRoom/live/editLiveRoom")
    Observable<ResponseBean<Object>> editLiveRoom(@Body TreeMap<String, Object> body);

    /**
     * 编辑预约信息
     */
    @POST("v3/liveRoom/live/liveReserveEdit")
    Observable<ResponseBean<Object>> CompileAppointmentLive(@Body TreeMap<String, Object> body);

    /**
     * 根据直播id开始直播
     */
    @POST("v3/liveRoom/live/startLive")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> startLive(@Body TreeMap<String, Object> body);

    /**
     * 根据 liveRoomId 结束直播
     */
    @POST("v3/liveRoom/live/closeLive")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> endLive(@Body TreeMap<String, Object> body);

    /**
     * 查询无流的主播连线获取用户流信息
     */
    @POST("v3/liveRoom/live/getGuestPush")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> guestPush(@Body TreeMap<String, Object> body);

    /**
     * 查询自己的直播room信息
     */
    @POST("v3/liveRoom/live/selOneLiveRoom")
    Observable<ResponseBean<LiveRoomInfoV3Bean>> selOneLiveRoom(@Body TreeMap<String, String> params);


    /****************************************直播分类列表*******************************************/

    @GET("/v3/op/sort/getSort")
    Observable<ResponseBean<List<LiveRoomClassifyBean>>> Sort();

    /**
     * 获取标签列表
     */
    @GET("/v1/opus/tagInfo/getTagInfoList")
    Observable<ResponseBean<LiveLabelBean>> Label();

    /**
     * 获取标签列表
     */
    @GET("/v1/opus/tagInfo/getTagInfoList")
    Observable<ResponseBean<LiveLabelBean>> getTagInfoList();

    /**
     * Absolute path from the host root, unlike the relative v3/liveRoom paths above; the payload
     * is decoded as a List of ProductionClassBean rather than a single bean.
     */
    @GET("/v1/opus/sortInfo/sortInfoList")
    Observable<ResponseBean<List<ProductionClassBean>>> getSortInfoList();

    /**
     * 获取我的直播-作品内容
     */
    @POST("/v1/opus/opusInfo/queryOpus")
    Observable<ResponseBean<Object>> getProduction();

    /**
     * The request carries no parameters of its own; anything the server needs beyond the path has
     * to come from whatever the shared client adds to every call.
     */
    @GET("/v1/opus/sortInfo/signature")
    Observable<ResponseBean<UploadVideoResultBean>> getSignature();


    /**
     * Body values are typed Object, so numbers and strings can share one map; the reply payload is
     * typed as Integer rather than a bean.
     */
    @POST("/v1/opus/opusInfo/addOpus")
    Observable<ResponseBean<Integer>> addOpus(@Body TreeMap<String, Object> params);

    /**
     * Same map-body shape as addOpus, but the payload is an untyped Object, so callers that need
     * fields from the reply must inspect it themselves.
     */
    @POST("/v1/opus/opusInfo/updOpus")
    Observable<ResponseBean<Object>> updOpus(@Body TreeMap<String, Object> params);


    /**
     * The Integer fills the {recordId} segment, written in decimal, e.g. 42 gives
     * recordedBroadcast/42; Retrofit fails the request with an IllegalArgumentException if the
     * value is null instead of sending it.
     */
    @GET("/v1/opus/opusInfo/recordedBroadcast/{recordId}")
    Observable<ResponseBean<SearchRecordsResultBean>> searchRecorded(@Path("recordId") Integer params);

    /**
     * Shares the opusInfo/queryOpus path with getProduction but sends a body and types the reply;
     * the map's value type is Integer, so only numeric fields can be put in it.
     */
    @POST("/v1/opus/opusInfo/queryOpus")
    Observable<ResponseBean<ProductionResultInfoBean>> getProductionlist(@Body TreeMap<String, Integer> params);

    /**
     * Integer-only map body like getProductionlist, with an untyped reply.
     */
    @POST("/v1/opus/opusExpand/addOpusExpand")
    Observable<ResponseBean<Object>> addOpusExpand(@Body TreeMap<String, Integer> params);

    /**
     * Same request and reply types as getProductionlist, differing only in the opusManages path
     * segment, so both can be driven by the same calling code.
     */
    @POST("/v1/opus/opusManages/queryOpus")
    Observable<ResponseBean<ProductionResultInfoBean>> getPersonProductionlist(@Body TreeMap<String, Integer> params);

    /**
     * Object-valued map body, with the reply decoded into SearchProductionResultBean.
     */
    @POST("/v1/opus/opusManages/queryRecordedBroadcastUserIdPage")
    Observable<ResponseBean<SearchProductionResultBean>> queryRecordedBroadcastUserIdPage(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusInfo/delOpus/{opusId}")
    Observable<ResponseBean<Object>> deleteOpusById(@Path("opusId") Integer params);


    /**
     * opusName
     */
    @POST("/v1/opus/opusInfo/queryOpusByName")
    Observable<ResponseBean<ProductionResultInfoBean>> queryOpusByName(@Body TreeMap<String, Object> params);


    /**
     * The method adds no key of its own: the map body carries every filter, and the reply is
     * decoded as SearchExpandResultBean.
     */
    @POST("/v1/opus/opusExpand/queryOpusExpandLists")
    Observable<ResponseBean<SearchExpandResultBean>> queryOpusExpandByOpusId(@Body TreeMap<String, Object> params);

    /**
     * Belongs to the same systemMessage path group as queryAllProductMessage and updateReadState;
     * it takes no parameters and its payload is decoded as UnReadProductMessageBean.
     */
    @GET("/v1/opus/systemMessage/queryCount")
    Observable<ResponseBean<UnReadProductMessageBean>> queryProductMessageCount();


    /**
     * 查询所有消息
     *
     * @param params
     * @return
     */
    @POST("/v1/opus/systemMessage/queryListPage")
    Observable<ResponseBean<SearchAllProductMessageResultBean>> queryAllProductMessage(@Body TreeMap<String, Object> params);


    /**
     * 发起打赏
     *
     * @param params
     * @return
     */
    @POST("/v1/opus/func/record")
    Observable<ResponseBean<Object>> funcRecord(@Body TreeMap<String, Object> params);


    /**
     * 查询打赏信息列表---余额明细
     *
     * @param params
     * @return
     */
    @POST("/v1/opus/userWithdrawal/queryWealthList")
    Observable<ResponseBean<SearchBalanceDetailResultBean>> queryWealthList(@Body TreeMap<String, Object> params);

    /**
     * 查询提现信息 --- 余额 和支付宝绑定信息
     *
     * @param params
     * @return
     */
    @GET("/v1/opus/alipay/queryUserAlipayBing/{start}")
    Observable<ResponseBean<AlipayBindingBean>> queryUserAlipayBing(@Path("start") boolean params);


    /**
     * 查询提现信息
     *
     * @return
     */
    @GET("/v1/opus/userWithdrawal/queryWealth")
    Observable<ResponseBean<AlipayBindingBean>> queryWealth();

    /**
     * 解绑绑定提现
     *
     * @return
     */
    @GET("/v1/opus/alipay/userAlipayUnBing")
    Observable<ResponseBean<Object>> unbindingZFB();


    /**
     * 绑定支付宝提现
     *
     * @param authCode
     * @return
     */
    @GET("/v1/opus/alipay/alipayAuth")
    Observable<ResponseBean<Object>> bindingZFB(@Query("authCode") String authCode);

    /**
     * 申请提现
     *
     * @param params
     * @return
     */
    @GET("/v1/opus/userWithdrawal/wealthWithdrawal")
    Observable<ResponseBean<Object>> wealthWithdrawal(@Query("cashOut") String params);

    /**
     * 修改已读状态，参数 id
     *
     * @return
     */
    @GET("/v1/opus/systemMessage/updateReadState")
    Observable<ResponseBean<Object>> updateReadState(@Query("id") Integer id);

    /**
     * 打开app奖励广告
     *
     * @return
     */
    @POST("/v1/opus/func/adExtraReward")
    Observable<ResponseBean<Object>> adExtraReward(@Body TreeMap<String, Object> params);

    /**
     * 获取aliPayOrderStr
     *
     * @return
     */
    @POST("/v1/opus/payment/getAliPayOrderStr")
    Observable<ResponseBean<Object>> getAliPayOrderStr(@Body TreeMap<String, Object> params);

    /**
     * 获取微信支付数据
     *
     * @return
     */
    @POST("/v1/opus/payment/wxpay/appPay")
    Observable<ResponseBean<WxPayBean>> getWxPayOrderStr(@Body TreeMap<String, Object> params);

    /**
     * 退货的具体返回提示文字接口
     *
     * @return
     */
    @GET("/v1/opus/award/manage/exchange/returnMsg")
    Observable<ResponseBean<ExchangeNedDatBean>> returnExchangeMsg();


    //----------------------------世界杯-------------------------------------
    /**
     * 查询用户获取空投币和剩余投币次数
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/queryUserUsableAic")
    Observable<ResponseBean<Integer>> queryUserUsableAic();

    /**
     * 查询当前事件是否开放投注事件 参数 guessEventInfoId
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/usableBettingAd")
    Observable<ResponseBean<Integer>> usableBettingAd(@Query("guessEventInfoId") int guessEventInfoId);


    /**
     * 事件信息接口 参数 guessEventInfoId
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/queryGuessEventInfo")
    Observable<ResponseBean<GuessEventInfo>> queryGuessEventInfo(@Query("guessEventInfoId") int guessEventInfoId);

    /**
     * 空投币投注接口
     *
     * @param params
     * @return
     */
    @POST("/v1/opus/guessEvent/guessBetting")
    Observable<ResponseBean<Object>> guessBetting(@Body TreeMap<String, Object> params);

    /**
     * 用户投注事件的投注记录 guessEventMatchId 参数
     *
     * @param guessEventMatchId
     * @return
     */
    @GET("/v1/opus/guessEvent/queryUserRecord")
    Observable<ResponseBean<GuessEventInfo.GuessMineData>> queryUserRecord(@Query("guessEventMatchId") int guessEventMatchId);

    /**
     * guessEventMatchId 参数 查询竞赛事件投注赔率接口
     *
     * @param guessEventMatchId
     * @return
     */

    @GET("/v1/opus/guessEvent/queryGuessEventProportion")
    Observable<ResponseBean<List<GuessEventInfo.GuessEventMatch>>> queryGuessEventProportion(@Query("guessEventMatchId") int guessEventMatchId);

    /**
     * guessEventOptionId 参数
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/todayGuessRemainingTimes")
    Observable<ResponseBean<Integer>> todayGuessRemainingTimes(@Query("guessEventOptionId") int guessEventOptionId);

    /**
     * guessEventInfoId 参数
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/guessRankingList")
    Observable<ResponseBean<List<GuessEventInfo.GuessRankList>>> guessRankingList(@Query("guessEventInfoId") int guessEventInfoId);

    /**
     * 查询上次看广告时间
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/lastTimeWatchAd")
    Observable<ResponseBean<String>> lastTimeWatchAd();

    /**
     * 生成可播放的avPullUrl 参数 guessEventMatchId
     *
     * @return
     */
    @GET("/v1/opus/guessEvent/generateAvPullUrl")
    Observable<ResponseBean<String>> generateAvPullUrl(@Query("guessEventMatchId") int guessEventMatchId);

    /**
     * 观看广告视频增加竞猜次数
     *
     * @return
     */
    @POST("/v1/opus/guessEvent/watchAd")
    Observable<ResponseBean<Object>> watchAd(@Body TreeMap<String, Object> params);


    //-----------------------世界杯end----------------------

    /**
     * 查询已经参与的活动列表
     */
    @GET("/v3/op/event/opus/checkOpus")
    Observable<ResponseBean<Object>> checkOpus(@Query("uid") Integer params);

    /**
     * 获取单个用户积分信息
     *
     * @return
     */
    @GET("/v3/op/user/wallet/getCertify")
    Observable<ResponseBean<UserCertifyBean>> getUserCertify(@Query("uid") String params);

    /**
     * 获取单个用户的爱学币信息
     *
     * @return
     */
    @GET("/v3/op/user/wallet/creditNum")
    Observable<ResponseBean<Object>> getUserAIC(@Query("uid") String params);

    /**
     * 查询意见反馈类型列表
     */
    @POST("/v3/op/app/getOpTypeList")
    Observable<ResponseBean<List<SuggestionBean.SuggestionItemBean>>> queryOption();

    /******************************************任务中心**********************************************/

    /**
     * 获取所有任务列表
     *
     * @return
     */
    @POST("v3/task/task/getAll")
    Observable<ResponseBean<List<TaskBean>>> getAllTask();

    /**
     * Each QueryMap entry becomes one query parameter, appended in the TreeMap's sorted key order,
     * and Retrofit rejects a null key or value; because this is a GET, nothing is sent in a body.
     */
    @GET("v3/task/task/funUse")
    Observable<ResponseBean<List<TaskBean.UserFinishTaskBean>>> getFinishTask(@QueryMap TreeMap<String, String> params);

    /**
     * 获取成长值信息
     *
     * @return
     */
    @GET("v3/task/wealth/getWealth")
    Observable<ResponseBean<UserGrowthValueBean>> getUserGrowthValue(@QueryMap TreeMap<String, String> params);

    /**
     * 增加空投币
     *
     * @return
     */
    @POST("/v3/op/event/support/add")
    Observable<ResponseBean<Object>> addSupport(@Body TreeMap<String, Object> params);

    /**
     * 获取单个事件的票数信息
     */
    @GET("/v3/op/event/vote/get")
    Observable<ResponseBean<Object>> getVote(@Query("eventId") String eventId,
                                             @Query("uid") String uid);

    /**
     * 获取勋章列表
     */
    @GET("v3/task/madel/getMedalAllList")
    Observable<ResponseBean<List<MedalBean.MedalItemBean>>> getMedalAllList();

    /**
     * 获取我的勋章列表
     */
    @GET("v3/task/madel/selMedalAllByUid")
    Observable<ResponseBean<MedalBean.MyMedalResultBean>> selMedalAllByUid(@QueryMap TreeMap<String, String> params);

    /**
     * 获取比赛作品列表
     */
    @POST("/v3/op/event/opus/listA")
    Observable<ResponseBean<SearchGameProductionResultBean>> getGameProduction(@Body TreeMap<String, Object> params);

    //自动迁移,第一次登录账号使用
    @GET("migrate/action")
    Observable<ResponseBean<CacheUserBean>> migrateAction();

    //判断该账号是否转移
    @GET("migrate/check")
    Observable<ResponseBean<Object>> migrateCheck();





}
