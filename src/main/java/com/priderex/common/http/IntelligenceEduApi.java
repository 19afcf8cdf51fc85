package com.priderex.common.http;

import com.priderex.common.bean.UiConfig;
import com.priderex.common.bean.VideoCatalogBean;
import com.zalbenex.beans.CloudCourseListBean;
import com.zalbenex.beans.CommentsListBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.MyVideoListBean;
import com.zalbenex.beans.MyfocusListBean;
import com.zalbenex.beans.ProfessionBean;
import com.zalbenex.beans.RecAnchorsListBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.SuggestionsListBean;
import com.zalbenex.beans.UserBean;
import com.zalbenex.beans.WorksListBean;
import com.zalbenex.beans.kotlin.FBean;
import com.zalbenex.beans.kotlin.PcenterUserBean;

import java.util.List;
import java.util.TreeMap;

import io.reactivex.Observable;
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
 * Retrofit service for the account, social and home calls of PersonalModel, and the catalog and opus calls
 * the live and video screens make directly. Same conventions as IntelligenceEduApiV3: cold Observables,
 * TreeMap bodies and queries.
 */
public interface IntelligenceEduApi {

    //**************************************   v1   **************************************
    @POST("v1/user/login/login")
    Observable<ResponseBean<UserBean>> login(@Body TreeMap<String, String> params);

    @POST("v1/user/register/register")
    Observable<ResponseBean<String>> register(@Body TreeMap<String, String> params, @Query("token") String token);

    @POST("v1/user/verificationCode/getCode")
    Observable<ResponseBean<String>> getVerifyCode(@Body TreeMap<String, String> params);

    @POST("v1/user/verificationCode/getResetCode")
    Observable<ResponseBean<String>> getVerifyCodeReset(@Body TreeMap<String, String> params);

    @POST("v1/user/password/foundPwd")
    Observable<ResponseBean<String>> foundPwd(@Body TreeMap<String, String> params);

    @Multipart
    @POST("v1/upload/uploadFile")
    Observable<ResponseBean<String>> upLoadFile(@Part MultipartBody.Part part);

    @Multipart
    @POST("v1/upload/uploadFileV1")
    Observable<ResponseBean<Integer>> uploadFileV1(@Part MultipartBody.Part part);

    @POST("v1/user/userInfo/modify")
    Observable<ResponseBean<UserBean>> modifyPersonal(@Body TreeMap<String, String> params, @Query("token") String token);

    @POST("v1/user/userInfo/modifyYun")
    Observable<ResponseBean<UserBean>> modifyYunPInfo(@Body TreeMap<String, Object> params, @Query("token") String token);

    @POST("v1/user/userInfo/updSecurityMsg")
    Observable<ResponseBean<String>> updSecurityMsg(@Body TreeMap<String, Object> params, @Query("token") String token);

    @GET("v1/user/userInfo/getUserInfo")
    Observable<ResponseBean<UserBean>> getUserInfo(@QueryMap TreeMap<String, String> params);

    @GET("v1/user/userInfo/other")
    Observable<ResponseBean<UserBean>> getUserInfomation(@QueryMap TreeMap<String, String> params);

    @GET("v1/opinion/count")
    Observable<ResponseBean<String>> getOpinionCount(@QueryMap TreeMap<String, Object> params);

    @POST("v1/user/password/modifyPwd")
    Observable<ResponseBean<UserBean>> getModifyPwd(@Body TreeMap<String, String> params, @Query("token") String token);

    @GET("v1/collection/works")
    Observable<ResponseBean<WorksListBean>> myCollectionWorks(@QueryMap TreeMap<String, Object> params);

    @GET("v1/collection/cloudCourse")
    Observable<ResponseBean<CloudCourseListBean>> myCollectionCloudCourse(@QueryMap TreeMap<String, Object> params);

    @GET("v1/course/userCourse")
    Observable<ResponseBean<CloudCourseListBean>> getUserCourse(@QueryMap TreeMap<String, Object> params);

    @GET("v1/user/attention/myFocus")
    Observable<ResponseBean<MyfocusListBean>> myFocus(@QueryMap TreeMap<String, Object> params);

    @GET("v1/user/attention/myFans")
    Observable<ResponseBean<MyfocusListBean>> myFans(@QueryMap TreeMap<String, Object> params);

    @POST("v1/user/attention/focus")
    Observable<ResponseBean<FBean>> focus(@Body TreeMap<String, String> params);

    @GET("v1/works/userWorks")
    Observable<ResponseBean<WorksListBean>> getUserProduct(@QueryMap TreeMap<String, Object> params);

    @GET("v1/interaction/list")
    Observable<ResponseBean<CommentsListBean>> getUserInteraction(@QueryMap TreeMap<String, Object> params);

    @GET("v1/interaction/reply")
    Observable<ResponseBean<CommentsListBean>> getReply(@QueryMap TreeMap<String, Object> params);

    @POST("v1/interaction/add")
    Observable<ResponseBean<String>> addInteraction(@Body TreeMap<String, Object> params);

    @GET("v1/profession/list")
    Observable<ResponseBean<ProfessionBean>> professionList(@QueryMap TreeMap<String, String> params);

    @GET("v1/profession/detail")
    Observable<ResponseBean<ProfessionBean.RecordsBean>> getAuthenticationDetail(@QueryMap TreeMap<String, String> params);

    @POST("v1/profession/authentication")
    Observable<ResponseBean<String>> professionAuthentication(@Body TreeMap<String, Object> params);

    @POST("v1/profession/update")
    Observable<ResponseBean<ProfessionBean.RecordsBean>> updateAuthentication(@Body TreeMap<String, Object> params);

    @GET("v1/complain/page")
    Observable<ResponseBean<SuggestionsListBean>> getPageComplain(@QueryMap TreeMap<String, Object> params);

    @POST("v1/complain/add")
    Observable<ResponseBean<String>> addComplain(@Body TreeMap<String, Object> params);

    @GET("v1/home/homePage")
    Observable<ResponseBean<HomeBean>> getHomePage(@QueryMap TreeMap<String, String> params);

    @POST("/v1/opus/func/adCallback")
    Observable<ResponseBean<Object>> uploadGroMore(@Body TreeMap<String, Object> params);

    /**
     * 作品目录、拓展
     */
    @POST("/v1/opus/opusCatalog/queryOpusCatalogByOpusId")
    Observable<ResponseBean<VideoCatalogBean>> queryCatalogByOpusId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusCatalog/queryOpusCatalogByUserId")
    Observable<ResponseBean<VideoCatalogBean>> queryOpusCatalogByUserId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusCatalog/delOpusCatalog/{catalogId}")
    Observable<ResponseBean<Object>> deleteCatalog(@Path("catalogId") Integer catalogId);

    @POST("/v1/opus/opusExpand/queryOpusExpandByOpusId")
    Observable<ResponseBean<com.priderex.common.bean.SearchExpandResultBean>> queryExpandByOpusId(@Body TreeMap<String, Object> params);

    @POST("/v1/opus/opusInfo/delOpus/{opusId}")
    Observable<ResponseBean<Object>> deleteOpusById(@Path("opusId") Integer opusId);

    //**************************************   v2   **************************************
    @POST("v2/user/login/login")
    Observable<ResponseBean<UserBean>> loginV2(@Body TreeMap<String, String> params);

    @POST("v2/user/register/register")
    Observable<ResponseBean<Object>> registerV2(@Body TreeMap<String, String> params, @Query("token") String token);

    @POST("v2/user/password/foundPwd")
    Observable<ResponseBean<Object>> foundPwdV2(@Body TreeMap<String, String> params);

    @POST("v2/user/verificationCode/getCode")
    Observable<ResponseBean<Object>> getVerifyCodeV2(@Body TreeMap<String, String> params);

    @POST("v2/user/verificationCode/getResetCode")
    Observable<ResponseBean<String>> getVerifyCodeResetV2(@Body TreeMap<String, String> params);

    @POST("v2/user/password/modifyPwd")
    Observable<ResponseBean<String>> getModifyPwdV2(@Body TreeMap<String, String> params);

    @GET("v2/user/userInfo/getUserInfo")
    Observable<ResponseBean<UserBean>> getUserInfoV2(@QueryMap TreeMap<String, String> params);

    @POST("v2/user/userInfo/updSecurityMsg")
    Observable<ResponseBean<String>> updSecurityMsgV2(@Body TreeMap<String, Object> params);

    @GET("v2/user/attention/myFocus")
    Observable<ResponseBean<MyfocusListBean>> myFocusV2(@QueryMap TreeMap<String, Object> params);

    @GET("v2/user/attention/myFans")
    Observable<ResponseBean<MyfocusListBean>> myFansV2(@QueryMap TreeMap<String, Object> params);

    @GET("v2/user/attention/focus/{attentionUserId}")
    Observable<ResponseBean<FBean>> focusV2(@Path("attentionUserId") String attentionUserId);

    @GET("v2/user/anchor/recList")
    Observable<ResponseBean<RecAnchorsListBean>> getRecAnchorsList(@QueryMap TreeMap<String, Object> params);

    @GET("v2/course/other/{userId}/{type}")
    Observable<ResponseBean<MyVideoListBean>> otherCourseOrShare(@Path("userId") String userId, @Path("type") String type,
                                                                 @QueryMap TreeMap<String, Object> params);

    @GET("v2/user/pcenter/{userId}")
    Observable<ResponseBean<PcenterUserBean>> otherMsg(@Path("userId") String userId);

    @Multipart
    @POST("v2/upload/uploadFile")
    Observable<ResponseBean<Integer>> upLoadFileV2(@Part MultipartBody.Part part);

    @GET("v2/book/app/mascot/user/score")
    Observable<ResponseBean<Object>> getScoreHomePage();

    @GET("v2/pay/app/user/medal")
    Observable<ResponseBean<Object>> getMedalInfo(@QueryMap TreeMap<String, String> params);

    //**************************************   v3   **************************************
    @Multipart
    @POST("/v3/op/app/uploadFile")
    Observable<ResponseBean<String>> uploadSuggestionFileV3(@Part MultipartBody.Part part);

    @GET("/v3/op/app/queryAppPage")
    Observable<ResponseBean<Object>> queryAppPage(@QueryMap TreeMap<String, String> params);

    @GET("/v3/op/app/uiConfig")
    Observable<ResponseBean<UiConfig>> queryUiConfig();

    @GET("/v3/op/app/homePageItemDetail")
    Observable<ResponseBean<List<HomeBean.HomePageItemDetail>>> getHomePageItemDetail(@Query("itemId") int itemId);

    //**************************************   v5   **************************************
    @POST("/v5/user/verificationCode/getCode")
    Observable<ResponseBean<Object>> getVerifyCodeV5(@Body TreeMap<String, Object> params);

    @POST("/v5/user/register/register")
    Observable<ResponseBean<Object>> registerV5(@Body TreeMap<String, String> params);

    @POST("/v5/user/login/login")
    Observable<ResponseBean<UserBean>> loginV5(@Body TreeMap<String, Object> params);

    @POST("/v5/user/login/checkYun")
    Observable<ResponseBean<UserBean>> checkYun(@Body TreeMap<String, String> params);

    @POST("/v5/user/login/loginByYun")
    Observable<ResponseBean<UserBean>> loginV5ByYun(@Body TreeMap<String, String> params);

    @POST("/v5/user/login/checkWx")
    Observable<ResponseBean<UserBean>> checkWX(@Body TreeMap<String, Object> params);

    @POST("/v5/user/login/loginByWx")
    Observable<ResponseBean<UserBean>> loginV5ByWX(@Body TreeMap<String, String> params);

    @GET("/v5/user/login/addTokenDuration")
    Observable<ResponseBean<Object>> addTokenDuration(@Query("duration") String duration);

    @POST("/v5/user/password/foundPwd")
    Observable<ResponseBean<Object>> foundPwdV5(@Body TreeMap<String, String> params);

    @POST("/v5/user/password/modifyPwd")
    Observable<ResponseBean<Object>> getModifyPwdV5(@Body TreeMap<String, String> params);

    @GET("/v5/user/userInfo/getUserInfo")
    Observable<ResponseBean<UserBean>> getUserInfoV5(@QueryMap TreeMap<String, String> params);

    @POST("/v5/user/userInfo/updUserInfo")
    Observable<ResponseBean<Object>> updSecurityMsgV5(@Body TreeMap<String, Object> params);

    @GET("/v5/user/attention/myFocus")
    Observable<ResponseBean<MyfocusListBean>> myFocusV5(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/v5/user/attention/myFans")
    Observable<ResponseBean<MyfocusListBean>> myFansV5(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("/v5/user/attention/focus")
    Observable<ResponseBean<Integer>> focusV5(@Query("attentionUserId") String attentionUserId);

    @GET("/v5/user/attention/unfocus")
    Observable<ResponseBean<Integer>> unfocusV5(@Query("attentionUserId") String attentionUserId);

    /**
     * 查询是否关注了该用户
     */
    @GET("/v5/user/attention/followState")
    Observable<ResponseBean<Integer>> queryFollowState(@Query("targetUserId") int targetUserId);

    @Multipart
    @POST("/v5/user/upload/uploadFile")
    Observable<ResponseBean<Integer>> upLoadFileV5(@Part MultipartBody.Part part);
}
