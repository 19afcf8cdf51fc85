package com.priderex.common.http;

import com.priderex.common.bean.AbarbeitungReasonBean;
import com.priderex.common.bean.AdConfigBean;
import com.priderex.common.bean.AnchorUserInfoBean;
import com.priderex.common.bean.CommentRecordNewBean;
import com.priderex.common.bean.ProductionDetailBean;
import com.priderex.common.bean.RecommendVideoBean;
import com.priderex.common.bean.SearchProductionResultBean;
import com.zalbenex.beans.AICDetail;
import com.zalbenex.beans.AnchorV2ListBean;
import com.zalbenex.beans.Anchors2SeriesBean;
import com.zalbenex.beans.CareChooseVideoListBean;
import com.zalbenex.beans.ClassifyBean;
import com.zalbenex.beans.CreatorCenterListBean;
import com.zalbenex.beans.IdentifyHistoryListBean;
import com.zalbenex.beans.IdentifyHomeBean;
import com.zalbenex.beans.LiveDataListBean;
import com.zalbenex.beans.LiveHeartBeatBean;
import com.zalbenex.beans.MyRecBokTestBean;
import com.zalbenex.beans.MyVideoListBean;
import com.zalbenex.beans.PullStreamParamBean;
import com.zalbenex.beans.PushStreamParamBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.SeriesFirstItemBean;
import com.zalbenex.beans.SeriesVideosListBean;
import com.zalbenex.beans.TemBoxFetchBean;
import com.zalbenex.beans.TempCampaignIdBean;
import com.zalbenex.beans.VideoDetailSeriesListBean;
import com.zalbenex.beans.VideoRollbackBean;
import com.zalbenex.beans.book.BokListBeanV2;
import com.zalbenex.beans.book.RecordBokBeanV2;
import com.zalbenex.beans.kotlin.BCMyBCDraftBean;
import com.zalbenex.beans.kotlin.BCRankBean;
import com.zalbenex.beans.kotlin.BCTaskListBean;
import com.zalbenex.beans.kotlin.BCWaitToComBean;
import com.zalbenex.beans.kotlin.BillBoardBean;
import com.zalbenex.beans.kotlin.BokCategoryBean;
import com.zalbenex.beans.kotlin.CommentListNewBean;
import com.zalbenex.beans.kotlin.ComplainListBean;
import com.zalbenex.beans.kotlin.CreateLiveTempBean;
import com.zalbenex.beans.kotlin.DownloadBean;
import com.zalbenex.beans.kotlin.FBean;
import com.zalbenex.beans.kotlin.HomeSearchAllListBean;
import com.zalbenex.beans.kotlin.HomeSearchTypeListBean;
import com.zalbenex.beans.kotlin.IdentityHomeDatBean;
import com.zalbenex.beans.kotlin.IdentityRecordsListBean;
import com.zalbenex.beans.kotlin.IdentityRecordsListNewBean;
import com.zalbenex.beans.kotlin.LogParticulerBean;
import com.zalbenex.beans.kotlin.LogTeacherBean;
import com.zalbenex.beans.kotlin.MyAicListOutBean;
import com.zalbenex.beans.kotlin.MyCheckListBean;
import com.zalbenex.beans.kotlin.MyRecBokListBean;
import com.zalbenex.beans.kotlin.MyStockListOutBean;
import com.zalbenex.beans.kotlin.NoticeListBean;
import com.zalbenex.beans.kotlin.ReceiveCenterListOutBean;
import com.zalbenex.beans.kotlin.RecordAnchor;
import com.zalbenex.beans.kotlin.SchoolBean;
import com.zalbenex.beans.kotlin.SchoolListBean;
import com.zalbenex.beans.kotlin.SchoolRegionListBean;
import com.zalbenex.beans.kotlin.ShareStockInfoBean;
import com.zalbenex.beans.kotlin.StockBean;
import com.zalbenex.beans.kotlin.StockListBean;
import com.zalbenex.beans.kotlin.TaskListBean;
import com.zalbenex.beans.kotlin.TaskRecord;
import com.zalbenex.beans.kotlin.WShareCreateBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service for the v2 live, course, video, book, school, identity and wallet calls (LiveModel,
 * BooksRecModel, UtilModel, IdentityModel, FortuneModel, ComplainModel) and the legacy live rooms of
 * cn.dalrizo.live. Same conventions as IntelligenceEduApiV3.
 */
public interface IntelligenceEduApiV2 {

    //**************************************   直播(旧)   **************************************
    @POST("v2/live/room/heartbeat")
    Observable<ResponseBean<LiveHeartBeatBean>> heartBeat(@Query("roomId") String roomId, @Query("role") String role);

    @GET("v2/live/room/praise/{roomId}")
    Observable<ResponseBean<Object>> praiseLive(@Path("roomId") String roomId);

    @GET("v2/live/room/audienceEnter/{roomId}")
    Observable<ResponseBean<PullStreamParamBean>> audienceEnterRoom(@Path("roomId") String roomId);

    @POST("v2/live/room/audienceExit")
    Observable<ResponseBean<Object>> exitLiveForAudience(@Body Map<String, String> params);

    @GET("v2/live/room/exit/{roomId}")
    Observable<ResponseBean<Object>> exitLive(@Path("roomId") String roomId);

    @GET("v2/live/room/liveParams")
    Observable<ResponseBean<PushStreamParamBean>> getLiveParams(@QueryMap TreeMap<String, String> params);

    @POST("v2/live/room/enter")
    Observable<ResponseBean<String>> enterLiveRoom(@Body TreeMap<String, String> params);

    @GET("v2/live/box/judgeStatus")
    Observable<ResponseBean<Object>> judgeBoxStatus();

    @POST("v2/live/box/fetchAward")
    Observable<ResponseBean<TemBoxFetchBean>> fetchBoxAward(@Body TreeMap<String, String> params);

    @POST("v2/course/user/manage/course/create")
    Observable<ResponseBean<Integer>> createLiveV2(@Body TreeMap<String, String> params);

    @POST("v2/course/user/manage/course/createClassRoom")
    Observable<ResponseBean<CreateLiveTempBean>> createClassRoom(@Body TreeMap<String, Object> params);

    @POST("v2/course/user/manage/share/create")
    Observable<ResponseBean<CreateLiveTempBean>> createShareRoom(@Body TreeMap<String, String> params);

    @POST("v2/course/user/manage/share/createNew")
    Observable<ResponseBean<WShareCreateBean>> createShareRoomNew(@Body TreeMap<String, String> params);

    @GET("v2/course/user/manage/share/verifyCreateRight")
    Observable<ResponseBean<String>> verifyCreateRightWShare(@QueryMap TreeMap<String, String> params);

    @GET("v2/course/user/manage/verifyCreateRight")
    Observable<ResponseBean<String>> verifyCreateRight(@QueryMap TreeMap<String, String> params);

    @GET("v2/course/user/manage/verifyCreateRight/{type}")
    Observable<ResponseBean<Object>> verifyCreateRightV2(@Path("type") String type);

    @POST("v2/course/user/manage/course/delete/{courseId}")
    Observable<ResponseBean<String>> deleteVideo(@Path("courseId") String courseId);

    @POST("v2/course/user/manage/course/status/{courseId}/{status}")
    Observable<ResponseBean<Object>> changeVideoStatus(@Path("courseId") String courseId, @Path("status") String status);

    @GET("v2/course/user/manage/course/details/{id}")
    Observable<ResponseBean<VideoRollbackBean>> getLiveDetails(@Path("id") String id);

    @GET("v2/course/user/manage/course/mine/{type}")
    Observable<ResponseBean<MyVideoListBean>> getMyOpenCourseListV2(@Path("type") String type, @QueryMap TreeMap<String, String> params);

    @GET("v2/course/user/manage/course/live/{type}")
    Observable<ResponseBean<LiveDataListBean>> getLiveList(@Path("type") String type, @QueryMap TreeMap<String, String> params);

    /**
     * The screen names the path ("v2/course/user/manage/course/share/video/" + type).
     */
    @GET
    Observable<ResponseBean<LiveDataListBean>> getCommonLiveList(@Url String url, @QueryMap TreeMap<String, String> params);

    @GET("v2/course/user/manage/anchor/list")
    Observable<ResponseBean<AnchorV2ListBean>> getAnchorList(@QueryMap TreeMap<String, String> params);

    //**************************************   首页、视频   **************************************
    @GET("v2/home/anchors2Series")
    Observable<ResponseBean<Anchors2SeriesBean>> getAnchors2Series(@QueryMap TreeMap<String, String> params);

    @GET("v2/home/series")
    Observable<ResponseBean<List<SeriesFirstItemBean>>> getSeriesNew(@QueryMap TreeMap<String, String> params);

    @GET("v2/video/careChoose")
    Observable<ResponseBean<CareChooseVideoListBean>> getCareChooseVideos(@QueryMap TreeMap<String, Object> params);

    @GET("/v1/opus/opusInfo/careChoose")
    Observable<ResponseBean<CareChooseVideoListBean>> getCareChooseVideosV1(@Query("type") String type);

    @GET("v2/video/series/{seriesId}")
    Observable<ResponseBean<SeriesVideosListBean>> getSeriesVideos(@Path("seriesId") String seriesId, @QueryMap TreeMap<String, Object> params);

    @GET("v2/video/details/{id}")
    Observable<ResponseBean<VideoRollbackBean>> getVideoDetails(@Path("id") String id);

    @GET("v2/video/details/{id}/{type}")
    Observable<ResponseBean<VideoRollbackBean>> getVideoDetailsV125(@Path("id") String id, @Path("type") String type);

    @GET("v2/video/relation/{seriesId}")
    Observable<ResponseBean<VideoDetailSeriesListBean>> getRelationVideos(@Path("seriesId") String seriesId);

    @GET("v2/video/collect/{videoId}")
    Observable<ResponseBean<String>> collectVideo(@Path("videoId") String videoId);

    @GET("v2/video/praise/{courseId}")
    Observable<ResponseBean<String>> praiseVideo(@Path("courseId") String courseId);

    @GET("v2/video/praise/{courseId}/{type}")
    Observable<ResponseBean<String>> praiseVideo(@Path("courseId") String courseId, @Path("type") String type);

    @GET("v2/video/comments/{courseId}")
    Observable<ResponseBean<CommentListNewBean>> getCommentsVideo(@Path("courseId") String courseId, @QueryMap Map<String, String> params);

    @POST("v2/video/comment/add")
    Observable<ResponseBean<String>> addCommentVideo(@Body TreeMap<String, Object> params);

    @POST("v2/video/watchTime/{courseId}")
    Observable<ResponseBean<String>> upLoadWatchTime(@Path("courseId") String courseId, @Body TreeMap<String, Object> params);

    @POST("v2/comment/add")
    Observable<ResponseBean<String>> addComment(@Body Map<String, String> params);

    @POST("v2/user/attention/focus")
    Observable<ResponseBean<FBean>> focus(@Body TreeMap<String, String> params);

    //**************************************   作品(opus)   **************************************
    @POST("/v1/opus/comment/queryCommentByOpusId")
    Observable<ResponseBean<CommentRecordNewBean>> getCommentsVideoV1(@Body Map<String, String> params);

    @POST("/v1/opus/comment/addComment")
    Observable<ResponseBean<Object>> addCommentVideoV1(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/comment/delComment/{commentId}")
    Observable<ResponseBean<Object>> deleteCommentById(@Path("commentId") String commentId);

    @POST("/v1/opus/opusCatalog/addOpusCatalog")
    Observable<ResponseBean<Object>> addCatalog(@Body Map<String, Object> params);

    @POST("/v1/opus/opusCatalog/updOpusCatalog")
    Observable<ResponseBean<Object>> updCatalog(@Body Map<String, Object> params);

    @POST("/v1/opus/opusExpand/unbindOpusExpand")
    Observable<ResponseBean<Object>> unbindExpandById(@Body TreeMap<String, Object> params);

    @GET("/v1/opus/opusInfo/queryOpusByOpusId/{opusId}")
    Observable<ResponseBean<ProductionDetailBean>> queryOpusByOpusId(@Path("opusId") String opusId);

    @POST("/v1/opus/opusInfo/queryRecommendOpus")
    Observable<ResponseBean<RecommendVideoBean>> queryRecommendVideo(@Body Map<String, Object> params);

    @GET("/v1/opus/opusInfo/queryExamineOpinion/{opusId}")
    Observable<ResponseBean<AbarbeitungReasonBean>> queryExamineOpinion(@Path("opusId") Integer opusId);

    @GET("/v1/opus/user/queryOtherUser/{userId}")
    Observable<ResponseBean<AnchorUserInfoBean>> queryOtherUser(@Path("userId") String userId);

    @GET("/v1/opus/series/querySeriesList/{opusId}")
    Observable<ResponseBean<RecommendVideoBean>> querySeriesList(@Path("opusId") String opusId);

    @GET("/v1/opus/series/queryOpusListBySeriesId/{seriesId}")
    Observable<ResponseBean<RecommendVideoBean>> queryOpusListBySeriesId(@Path("seriesId") String seriesId);

    @POST("/v1/opus/opusManages/queryOpusByState")
    Observable<ResponseBean<SearchProductionResultBean>> queryProductionByOpusId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusManages/queryCommentOpus")
    Observable<ResponseBean<SearchProductionResultBean>> queryAllCommentByOpusId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusManages/queryCatalogOpus")
    Observable<ResponseBean<SearchProductionResultBean>> queryAllCatalogByOpusId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusManages/queryExpandOpus")
    Observable<ResponseBean<SearchProductionResultBean>> queryAllExpandByOpusId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/userRelation/like")
    Observable<ResponseBean<Object>> userLike(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/userRelation/collect")
    Observable<ResponseBean<Object>> userCollect(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/point/videoPoint")
    Observable<ResponseBean<Object>> sendVideoPoint(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/point/watchAv")
    Observable<ResponseBean<Object>> sendVideoWatchAv(@Body TreeMap<String, Object> params);

    @GET("/v3/op/app/adConfig")
    Observable<ResponseBean<AdConfigBean>> getAdConfig();

    //**************************************   书目   **************************************
    @GET("v2/book/app/book/categories")
    Observable<ResponseBean<List<BokCategoryBean>>> getBokCategories(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/book/search")
    Observable<ResponseBean<BokListBeanV2>> searchBook(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/book/details")
    Observable<ResponseBean<RecordBokBeanV2>> getBokDetails(@Query("bookId") String bookId);

    @GET("v2/book/app/book/mySubscribed")
    Observable<ResponseBean<BokListBeanV2>> getMySubscribed(@QueryMap TreeMap<String, String> params);

    @POST("v2/book/app/book/subscribe")
    Observable<ResponseBean<String>> subBok(@Body TreeMap<String, String> params);

    @GET("v2/book/app/comment/list")
    Observable<ResponseBean<CommentListNewBean>> getComments(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/anchor/list/{bookId}")
    Observable<ResponseBean<List<RecordAnchor>>> getAnchorList2(@Path("bookId") String bookId);

    @POST("v2/book/app/recommend/bookTest")
    Observable<ResponseBean<MyRecBokTestBean>> bookTest(@Body TreeMap<String, String> params);

    @GET("v2/book/app/bc/rank")
    Observable<ResponseBean<BCRankBean>> bcRankList(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/bc/recoRank")
    Observable<ResponseBean<BillBoardBean>> recoRankList(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/bc/task/pool")
    Observable<ResponseBean<BCTaskListBean>> getTaskPoolList(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/bc/task/detail")
    Observable<ResponseBean<TaskRecord>> getBCTaskDetails(@QueryMap TreeMap<String, String> params);

    @POST("v2/book/app/bc/task/accept")
    Observable<ResponseBean<TaskRecord>> acceptTask(@Body TreeMap<String, String> params);

    @POST("v2/book/app/bc/task/cancel")
    Observable<ResponseBean<String>> cancleTask(@Body TreeMap<String, String> params);

    @POST("v2/book/app/bc/task/commit")
    Observable<ResponseBean<String>> commitTask(@Body TreeMap<String, String> params);

    @GET("v2/book/app/bc/task/waitToCom")
    Observable<ResponseBean<List<BCWaitToComBean>>> getWaitToComTaskList(@QueryMap TreeMap<String, String> params);

    @POST("v2/book/app/bc/recommend/to")
    Observable<ResponseBean<String>> toRecommend(@Body TreeMap<String, String> params);

    @POST("v2/book/app/bc/recommend/delUnPass")
    Observable<ResponseBean<String>> delUnPassRecommend(@Body TreeMap<String, String> params);

    @GET("v2/book/app/bc/recommend/mine")
    Observable<ResponseBean<MyRecBokListBean>> getMyRecommend(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/bc/recommend/detail")
    Observable<ResponseBean<MyRecBokListBean.RecordsBean>> getMyRecBookDetail(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/bc/checkBookSelf/{bookId}")
    Observable<ResponseBean<String>> checkBookSelf(@Path("bookId") String bookId);

    @GET("v2/book/app/bc/draft")
    Observable<ResponseBean<BCMyBCDraftBean>> getMyBCDraft(@QueryMap TreeMap<String, String> params);

    @GET("v2/book/app/bc/check/mine")
    Observable<ResponseBean<MyCheckListBean>> getMyCheckList(@QueryMap TreeMap<String, String> params);

    //**************************************   学校   **************************************
    @GET("v2/school/app/region/list")
    Observable<ResponseBean<SchoolRegionListBean>> getSchoolRegion(@QueryMap TreeMap<String, String> params);

    @GET("v2/school/app/college/search/{nameOrRegion}")
    Observable<ResponseBean<SchoolListBean>> searchCollege(@Path("nameOrRegion") String nameOrRegion, @QueryMap TreeMap<String, String> params);

    @GET("v2/school/app/province/lenovo")
    Observable<ResponseBean<List<String>>> getProvinceLenovo(@QueryMap TreeMap<String, String> params);

    @GET("v2/school/app/province/hot")
    Observable<ResponseBean<SchoolListBean>> getHotSpotProvince(@QueryMap TreeMap<String, String> params);

    @GET("v2/school/app/college/details")
    Observable<ResponseBean<SchoolBean>> getSchoolDetails(@QueryMap TreeMap<String, String> params);

    @POST("v2/school/app/college/invite")
    Observable<ResponseBean<String>> inviteSchool(@Body TreeMap<String, String> params);

    //**************************************   工具   **************************************
    @GET("v2/app/version")
    Observable<ResponseBean<DownloadBean>> getVersionInfo(@QueryMap TreeMap<String, String> params);

    @GET("v2/classify/first")
    Observable<ResponseBean<List<ClassifyBean>>> getFirstClassify(@QueryMap TreeMap<String, String> params);

    @GET("v2/classify/list")
    Observable<ResponseBean<List<ClassifyBean>>> getClassify(@QueryMap TreeMap<String, String> params);

    @GET("v2/search/all")
    Observable<ResponseBean<HomeSearchAllListBean>> homeSearchAll(@QueryMap TreeMap<String, String> params);

    @GET("v2/search/type")
    Observable<ResponseBean<HomeSearchTypeListBean>> homeSearchByType(@QueryMap TreeMap<String, String> params);

    //**************************************   认证   **************************************
    @GET("v2/identity/home")
    Observable<ResponseBean<IdentityHomeDatBean>> getIdentityHomeData(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/identifyHome")
    Observable<ResponseBean<List<IdentifyHomeBean>>> getIdentifyHomeData(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/records")
    Observable<ResponseBean<IdentityRecordsListBean>> getIdentityRecords(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/recordsNew")
    Observable<ResponseBean<IdentityRecordsListNewBean>> getIdentityRecordsNew(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/recordsV2")
    Observable<ResponseBean<IdentifyHistoryListBean>> getIdentityRecordsV2(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/schoolType")
    Observable<ResponseBean<List<String>>> getIdentitySchoolType(@QueryMap TreeMap<String, String> params);

    @POST("v2/identity/commitParticular")
    Observable<ResponseBean<String>> identityCommitParticaler(@Body TreeMap<String, Object> params);

    @POST("v2/identity/commitTeacher")
    Observable<ResponseBean<String>> identityCommitTeacher(@Body TreeMap<String, String> params);

    @GET("v2/identity/particularDetail")
    Observable<ResponseBean<LogParticulerBean>> logParticulerDetail(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/teacherDetail")
    Observable<ResponseBean<LogTeacherBean>> logTeacherDetail(@QueryMap TreeMap<String, String> params);

    @GET("v2/identity/preInit")
    Observable<ResponseBean<TempCampaignIdBean>> identityPreInit(@QueryMap TreeMap<String, String> params);

    //**************************************   财富   **************************************
    @GET("v2/wallet/aic/detail")
    Observable<ResponseBean<AICDetail>> getAIC(@QueryMap TreeMap<String, String> params);

    @POST("v2/wallet/aic/fetch")
    Observable<ResponseBean<String>> fetchAIC(@Body TreeMap<String, String> params);

    @POST("v2/wallet/aic/fetchNew")
    Observable<ResponseBean<String>> fetchAicNew(@Body TreeMap<String, String> params);

    @GET("v2/wallet/aic/receiveBearing/{aicId}")
    Observable<ResponseBean<String>> receiveBearingAic(@Path("aicId") String aicId);

    @GET("v2/wallet/aic/receiveCenter")
    Observable<ResponseBean<ReceiveCenterListOutBean>> getReceiveCenter(@QueryMap TreeMap<String, String> params);

    @POST("v2/wallet/award/manage/myAic")
    Observable<ResponseBean<MyAicListOutBean>> getMyAic(@Body TreeMap<String, String> params);

    @GET("v2/wallet/creator/center")
    Observable<ResponseBean<CreatorCenterListBean>> getCreatorCenterData(@QueryMap TreeMap<String, String> params);

    @POST("v2/wallet/creator/fetchAic")
    Observable<ResponseBean<Object>> fetchCreatorCenterAic(@Body TreeMap<String, String> params);

    @GET("v2/wallet/stock/list")
    Observable<ResponseBean<StockListBean>> getStock(@QueryMap TreeMap<String, String> params);

    @GET("v2/wallet/stock/mine")
    Observable<ResponseBean<MyStockListOutBean>> getMyStock(@QueryMap TreeMap<String, String> params);

    @GET("v2/wallet/stock/info")
    Observable<ResponseBean<StockBean>> queryStockBean(@QueryMap TreeMap<String, String> params);

    @GET("v2/wallet/stock/shareInfo")
    Observable<ResponseBean<ShareStockInfoBean>> getStockShareInof();

    @POST("v2/wallet/stock/exchange")
    Observable<ResponseBean<String>> exchangeStock(@Body TreeMap<String, String> params);

    @POST("v2/wallet/stock/aicExchange")
    Observable<ResponseBean<Object>> aicStockExchange(@Body TreeMap<String, Object> params);

    @GET("v2/wallet/task/list")
    Observable<ResponseBean<TaskListBean>> getTask(@QueryMap TreeMap<String, String> params);

    //**************************************   投诉、通知   **************************************
    @POST("v2/complain/page")
    Observable<ResponseBean<ComplainListBean>> pageComplain(@Body TreeMap<String, Object> params);

    @POST("v2/complain/add")
    Observable<ResponseBean<Object>> addComplain(@Body TreeMap<String, Object> params);

    @GET("v2/notice/list")
    Observable<ResponseBean<NoticeListBean>> getNoticeList(@QueryMap TreeMap<String, String> params);
}
