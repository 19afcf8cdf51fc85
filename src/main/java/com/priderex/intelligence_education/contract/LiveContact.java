package com.priderex.intelligence_education.contract;

import com.priderex.common.baseview.present.BasePresent;
import com.priderex.common.bean.AbarbeitungReasonBean;
import com.priderex.common.bean.AdConfigBean;
import com.priderex.common.bean.AnchorUserInfoBean;
import com.priderex.common.bean.CommentRecordNewBean;
import com.priderex.common.bean.LiveDataListV3Bean;
import com.priderex.common.bean.ProductionDetailBean;
import com.priderex.common.bean.RecommendVideoBean;
import com.priderex.common.bean.SearchExpandResultBean;
import com.priderex.common.bean.SearchProductionResultBean;
import com.priderex.common.bean.UiConfig;
import com.priderex.common.bean.VideoCatalogBean;
import com.priderex.common.contact.IBaseViewT;
import com.zalbenex.beans.AnchorV2ListBean;
import com.zalbenex.beans.Anchors2SeriesBean;
import com.zalbenex.beans.CareChooseVideoListBean;
import com.zalbenex.beans.HomeAnchorBean;
import com.zalbenex.beans.HomeBean;
import com.zalbenex.beans.LiveDataBean;
import com.zalbenex.beans.LiveDataListBean;
import com.zalbenex.beans.MyVideoListBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.SeriesBean;
import com.zalbenex.beans.SeriesFirstItemBean;
import com.zalbenex.beans.SeriesVideosListBean;
import com.zalbenex.beans.SingleVideoBean;
import com.zalbenex.beans.VideoDetailSeriesListBean;
import com.zalbenex.beans.VideoRollbackBean;
import com.zalbenex.beans.book.BokListBeanV2;
import com.zalbenex.beans.book.RecordBokBeanV2;
import com.zalbenex.beans.kotlin.BokCategoryBean;
import com.zalbenex.beans.kotlin.CommentListNewBean;
import com.zalbenex.beans.kotlin.CreateLiveTempBean;
import com.zalbenex.beans.kotlin.FBean;
import com.zalbenex.beans.kotlin.RecordAnchor;
import com.zalbenex.beans.kotlin.SchoolBean;
import com.zalbenex.beans.kotlin.SchoolListBean;
import com.zalbenex.beans.kotlin.SchoolRegionListBean;
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean;
import com.zalbenex.beans.kotlin.WShareCreateBean;
import com.zalbenex.beans.point.WatchVideoBean;
import io.reactivex.Observer;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Live rooms, open courses, share rooms, videos and their catalogs, books and schools. Presenters take
 * plain arguments and answer through the given view; models take the request parameters and an Rx
 * Observer; the cache calls read and write the local database.
 */
public interface LiveContact {
    interface ILivePresent extends BasePresent {
        void upLoadWatchTimeLocalNotUpload();

        void praiseVideo(String courseId, IBaseViewT<String> iBaseViewT);

        void praiseVideo(String courseId, String type, IBaseViewT<String> iBaseViewT);

        void userLike(String videoId, int state, IBaseViewT<Object> iBaseViewT);

        void userCollect(String videoId, int state, IBaseViewT<Object> iBaseViewT);

        void getCareChooseVideos(int pageIndex, int pageSize, IBaseViewT<CareChooseVideoListBean> iBaseViewT);

        void getCareChooseVideosV1(String type, IBaseViewT<CareChooseVideoListBean> iBaseViewT);

        void getSeriesVideos(String seriesId, int pageIndex, int pageSize, IBaseViewT<SeriesVideosListBean> iBaseViewT);

        void upLoadWatchTimeLocal(long timeFlag, String videoId);

        void upLoadWatchTime(String courseId, long timeFlag);

        void getHomeSchoolRegionCache(IBaseViewT<List<SchoolRegionRecorderBean>> baseView);

        void getSchoolListCache(IBaseViewT<List<SchoolBean>> baseView);

        void judgeBoxStatus(IBaseViewT<Object> baseView);

        void createLiveV2(int bookId, int coverId, String intro, String predictStartTime, String title, int type, IBaseViewT<Integer> baseView);

        void getAllBokTypeCache(IBaseViewT<List<BokCategoryBean>> baseView);

        void getLiveListCache(int cacheType, IBaseViewT<List<LiveDataBean>> liveView);

        void getRecordBokCache(int persistentType, IBaseViewT<List<RecordBokBeanV2>> liveView);

        void createShareRoomNew(String liveDescription, String liveTitle, String coverUrl, IBaseView liveView);

        void verifyCreateRightWShare(IBaseViewT<String> liveView);

        void deleteVideo(String courseId, IBaseViewT<String> liveView);

        void insertSeries2(List<SeriesBean> seriesBeanList);

        void insertSeries2New(List<SeriesFirstItemBean> seriesBeanList);

        void insertHomePageItemDetail(int type, List<HomeBean.HomePageItemDetail> mBeanList);

        void getAllCacheSeries(IBaseViewT<List<SeriesBean>> iBaseViewT);

        List<SeriesFirstItemBean> getAllCacheSeriesNew();

        void insertSingleVideos(List<SingleVideoBean> seriesBeanList);

        void insertSingleVideosNew(List<SeriesFirstItemBean> seriesBeanList);

        void getAllCacheSinglesVideo(int seriesId, IBaseViewT<List<SingleVideoBean>> iBaseViewT);

        List<SeriesFirstItemBean> getAllCacheSinglesVideoNew(int seriesId);

        void insertAnchors(List<HomeAnchorBean> homeAnchorList);

        void getAllCacheAnchors(IBaseViewT<List<HomeAnchorBean>> iBaseViewT);

        void getAnchors2Series(IBaseViewT<Anchors2SeriesBean> baseView);

        void getSeriesNew(String pid, String type, IBaseViewT<List<SeriesFirstItemBean>> iBaseViewT);

        void getLiveDetails(String id, IBaseView liveView);

        void getAnchorList2(String bookId, ILiveView liveView);

        void getSchoolDetails(String collegeId, IBaseView liveView);

        void enterLiveRoom(String liveRoomId, IBaseView liveView);

        void getProvinceLenovo(String name, IBaseView liveView);

        void getHotSpotProvince(IBaseView liveView);

        void getSchoolRegion(int pageNum, int pageSize, IBaseView liveView);

        void searchCollege(String nameOrRegion, int pageNum, int pageSize, IBaseView liveView);

        void inviteSchool(String collegeId, String userId, IBaseView liveView);

        void getMySubscribed(int pageNum, int pageSize, IBaseView liveView);

        void focus(String userId, IBaseView liveView);

        void collectVideo(String videoId, IBaseView liveView);

        void getVideoDetails(String id, IBaseView liveView);

        void getVideoDetailsV125(String id, String type, IBaseView liveView);

        void getRelationVideos(String seriesId, IBaseViewT<VideoDetailSeriesListBean> liveView);

        void subBok(String userId, String bookId, IBaseView liveView);

        void getComments(String bookId, int type, int pageNum, int pageSize, IBaseView liveView);

        void getCommentsVideo(String courseId, int pageNum, int pageSize, IBaseView liveView);

        void getCommentsVideoV1(String courseId, int pageNum, int pageSize, int initIndex, int index, IBaseView liveView);

        void addComment(String userId, String type, String targetId, String content, IBaseView liveView);

        void addCatalog(String opusId, String catalogContext, int timeNode, int catalogImageId, IUpdateBaseView<Object> liveView);

        void updCatalog(int catalogId, String catalogContext, int timeNode, int catalogImageId, IUpdateBaseView<Object> liveView);

        void queryOpusByOpusId(String courseId, IBaseViewT<ProductionDetailBean> liveView);

        void queryRecommendVideo(int opusId, int pageIndex, int pageSize, int sotrId, int userId, String tagName, IBaseViewT<RecommendVideoBean> iBaseViewT);

        void queryOtherUser(String userId, IBaseViewT<AnchorUserInfoBean> iBaseViewT);

        void querySeriesList(String opusId, IBaseViewT<RecommendVideoBean> iBaseViewT);

        void queryOpusListBySeriesId(String seriesId, IBaseViewT<RecommendVideoBean> iBaseViewT);

        void queryFollowUser(String userId, IBaseViewT<Integer> iBaseViewT);

        void queryVideoCatalogById(int opusId, int pageIndex, int pageSize, int initIndex, int index, IBaseViewT<VideoCatalogBean> iBaseViewT);

        void queryVideoExpandById(int opusId, int pageIndex, int pageSize, int initIndex, int index, IBaseViewT<SearchExpandResultBean> iBaseViewT);

        void queryVideoExpandById2(int opusId, int pageIndex, int pageSize, int initIndex, int index, IBaseViewT<SearchExpandResultBean> iBaseViewT);

        void queryProductionByUser(int state, int pageIndex, int pageSize, IBaseViewT<SearchProductionResultBean> iBaseViewT);

        void queryAllCommentByUser(int pageIndex, int pageSize, IBaseViewT<SearchProductionResultBean> iBaseViewT);

        void queryAllCatalogByUser(int pageIndex, int pageSize, IBaseViewT<SearchProductionResultBean> iBaseViewT);

        void queryAllExpandByUser(int pageIndex, int pageSize, IBaseViewT<SearchProductionResultBean> iBaseViewT);

        void deleteOpusById(int opusId, IBaseViewT<Object> iBaseViewT);

        void deleteCommentById(String opusId, IBaseViewT<Object> iBaseViewT);

        void unbindExpandById(int opusExpandId, int opusId, IBaseViewT<Object> iBaseViewT);

        void deleteCatalog(int catalogId, IBaseViewT<Object> iBaseViewT);

        void queryExamineOpinion(int opusId, IBaseViewT<AbarbeitungReasonBean> iBaseViewT);

        void getAdConfig(IBaseViewT<AdConfigBean> iBaseViewT);

        void getuIConfig(IBaseViewT<UiConfig> iBaseViewT);

        void addCommentVideo(String courseId, String content, IBaseView liveView);

        void addCommentVideoV1(String courseId, String content, IBaseView liveView);

        void getBokDetails(String bookId, IBaseViewT<RecordBokBeanV2> liveView);

        void createClassRoom(String bookId, String bookName, String classIntroduce, String classTitle, String startTime, String imageId, IBaseView liveView);

        void createShareRoom(String shareIntroduce, String shareTitle, String imageId, IBaseView liveView);

        void verifyCreateRight(int type, IBaseView liveView);

        void verifyCreateRightV2(String type, IBaseView liveView);

        void searchBook(String category, String name, int pageNum, int pageSize, int pageType, IBaseView liveView);

        void getBokCategories(IBaseView liveView);

        void changeVideoStatus(String courseId, int status, ILiveView liveView);

        void getMyOpenCourseListV2(int pageNum, int pageSize, int type, IBaseViewT<MyVideoListBean> liveView);

        void getAnchorList(int pageNum, int pageSize, ILiveView liveView);

        void getLiveList(int pageNum, int pageSize, int type, IBaseViewT<LiveDataListBean> liveView);

        void getCommonLiveList(String url, int pageNum, int pageSize, int type, IBaseViewT<LiveDataListBean> liveView);

        void getSelUserLive(IBaseViewT<Object> iBaseViewT);

        void searchAppointmentLive(IBaseViewT<Object> iBaseViewT);

        void liveCreateLiveV3(TreeMap<String, String> param, IBaseViewT<Object> iBaseViewT);

        void searchLiveListV3(int pageNum, int pageSize, int sortId, int liveState, IBaseViewT<LiveDataListV3Bean> iBaseViewT);

        void queryAppPage(int id, IBaseViewT<Object> iBaseViewT);

        void sendVideoPoint(TreeMap<String, Object> param, IBaseViewT<Object> iBaseViewT);

        void sendVideoWatchAv(TreeMap<String, Object> param, IBaseViewT<Object> iBaseViewT);

        void getWatchVideo(IBaseViewT<WatchVideoBean> iBaseViewT);

        void insertWatchVideo(WatchVideoBean watchVideoBean);

        void deleteWatchVideo(int id);

        void getProductList(IBaseViewT<Object> iBaseViewT);

        void getBokRecSub(int size, IBaseView liveView);

        /**
         * Collects (state 0) or stops collecting (state 2) a work, like userCollect, reporting the server
         * message on success and on failure.
         */
        void collectOpus(String videoId, int state, IBaseViewT<Object> iBaseViewT);

        /**
         * The anchors kept in the local cache, as the home page's anchor section (read on the calling thread).
         */
        Anchors2SeriesBean getAnchors2Series6Local();
    }

    interface ILiveModel extends IBaseModel {
        void praiseVideo(String courseId, Observer<ResponseBean<String>> observer);

        void praiseVideo(String courseId, String type, Observer<ResponseBean<String>> observer);

        void userLike(TreeMap<String, Object> param, Observer<ResponseBean<Object>> observer);

        void userCollect(TreeMap<String, Object> param, Observer<ResponseBean<Object>> observer);

        void getCareChooseVideos(TreeMap<String, Object> param, Observer<ResponseBean<CareChooseVideoListBean>> observer);

        void getCareChooseVideosV1(String type, Observer<ResponseBean<CareChooseVideoListBean>> observer);

        void getSeriesVideos(String seriesId, TreeMap<String, Object> param, Observer<ResponseBean<SeriesVideosListBean>> observer);

        void upLoadWatchTime(String courseId, TreeMap<String, Object> param, Observer<ResponseBean<String>> observer);

        void getHomeSchoolRegionCache(Observer<List<SchoolRegionRecorderBean>> observer);

        void getSchoolListCache(Observer<List<SchoolBean>> observer);

        void judgeBoxStatus(Observer<ResponseBean<Object>> observer);

        void createLiveV2(TreeMap<String, String> param, Observer<ResponseBean<Integer>> observer);

        void getAllBokType(Observer<List<BokCategoryBean>> observer);

        void getLiveListCache(int cacheType, Observer<List<LiveDataBean>> observer);

        void getRecordBokCache(int persistentType, Observer<List<RecordBokBeanV2>> observer);

        void createShareRoomNew(TreeMap<String, String> param, Observer<ResponseBean<WShareCreateBean>> observer);

        void verifyCreateRightWShare(TreeMap<String, String> param, Observer<ResponseBean<String>> observer);

        void deleteVideo(String courseId, Observer<ResponseBean<String>> observer);

        void getAnchors2Series(TreeMap<String, String> param, Observer<ResponseBean<Anchors2SeriesBean>> observer);

        void getSeriesNew(TreeMap<String, String> param, Observer<ResponseBean<List<SeriesFirstItemBean>>> observer);

        void getLiveDetails(String id, Observer<ResponseBean<VideoRollbackBean>> observer);

        void getAnchorList2(String bookId, Observer<ResponseBean<List<RecordAnchor>>> observer);

        void getSchoolDetails(TreeMap<String, String> param, Observer<ResponseBean<SchoolBean>> observer);

        void enterLiveRoom(TreeMap<String, String> param, Observer<ResponseBean<String>> observer);

        void getProvinceLenovo(TreeMap<String, String> param, Observer<ResponseBean<List<String>>> observer);

        void getHotSpotProvince(TreeMap<String, String> param, Observer<ResponseBean<SchoolListBean>> observer);

        void getSchoolRegion(TreeMap<String, String> param, Observer<ResponseBean<SchoolRegionListBean>> observer);

        void insertHomeSchoolRegionCache(List<SchoolRegionRecorderBean> list);

        void searchCollege(String nameOrRegion, TreeMap<String, String> param, Observer<ResponseBean<SchoolListBean>> observer);

        void inviteSchool(TreeMap<String, String> param, Observer<ResponseBean<String>> observer);

        void getMySubscribed(TreeMap<String, String> param, Observer<ResponseBean<BokListBeanV2>> observer);

        void focus(TreeMap<String, String> param, Observer<ResponseBean<FBean>> observer);

        void collectVideo(String videoId, Observer<ResponseBean<String>> observer);

        void getVideoDetails(String id, Observer<ResponseBean<VideoRollbackBean>> observer);

        void getVideoDetailsV125(String id, String type, Observer<ResponseBean<VideoRollbackBean>> observer);

        void getRelationVideos(String seriesId, Observer<ResponseBean<VideoDetailSeriesListBean>> observer);

        void subBok(TreeMap<String, String> param, Observer<ResponseBean<String>> observer);

        void getComments(TreeMap<String, String> param, Observer<ResponseBean<CommentListNewBean>> observer);

        void getCommentsVideo(String courseId, Map<String, String> param, Observer<ResponseBean<CommentListNewBean>> observer);

        void getCommentsVideoV1(Map<String, String> param, Observer<ResponseBean<CommentRecordNewBean>> observer);

        void addComment(Map<String, String> param, Observer<ResponseBean<String>> observer);

        void addCatalog(Map<String, Object> param, Observer<ResponseBean<Object>> observer);

        void updCatalog(Map<String, Object> param, Observer<ResponseBean<Object>> observer);

        void queryOpusByOpusId(String opusId, Observer<ResponseBean<ProductionDetailBean>> observer);

        void queryRecommendVideo(Map<String, Object> param, Observer<ResponseBean<RecommendVideoBean>> observer);

        void queryOtherUser(String userId, Observer<ResponseBean<AnchorUserInfoBean>> observer);

        void querySeriesList(String opusId, Observer<ResponseBean<RecommendVideoBean>> observer);

        void queryOpusListBySeriesId(String seriesId, Observer<ResponseBean<RecommendVideoBean>> observer);

        void queryFollowUser(String userId, Observer<ResponseBean<Integer>> observer);

        void queryCatalogByOpusId(TreeMap<String, Object> param, Observer<ResponseBean<VideoCatalogBean>> observer);

        void queryExpandByOpusId(TreeMap<String, Object> param, Observer<ResponseBean<SearchExpandResultBean>> observer);

        void queryExpandByOpusId2(TreeMap<String, Object> param, Observer<ResponseBean<SearchExpandResultBean>> observer);

        void queryProductionByOpusId(TreeMap<String, Object> param, Observer<ResponseBean<SearchProductionResultBean>> observer);

        void queryAllCommentByOpusId(TreeMap<String, Object> param, Observer<ResponseBean<SearchProductionResultBean>> observer);

        void queryAllCatalogByOpusId(TreeMap<String, Object> param, Observer<ResponseBean<SearchProductionResultBean>> observer);

        void queryAllExpandByOpusId(TreeMap<String, Object> param, Observer<ResponseBean<SearchProductionResultBean>> observer);

        void deleteOpusById(int opusId, Observer<ResponseBean<Object>> observer);

        void deleteCommentById(String commentId, Observer<ResponseBean<Object>> observer);

        void unbindExpandById(TreeMap<String, Object> param, Observer<ResponseBean<Object>> observer);

        void deleteCatalog(int catalogId, Observer<ResponseBean<Object>> observer);

        void queryExamineOpinion(int opusId, Observer<ResponseBean<AbarbeitungReasonBean>> observer);

        void getAdConfig(Observer<ResponseBean<AdConfigBean>> observer);

        void getUiConfig(Observer<UiConfig> observer);

        void addCommentVideo(TreeMap<String, Object> param, Observer<ResponseBean<String>> observer);

        void addCommentVideoV1(TreeMap<String, Object> param, Observer<ResponseBean<Object>> observer);

        void getBokDetails(String bookId, Observer<ResponseBean<RecordBokBeanV2>> observer);

        void createClassRoom(TreeMap<String, Object> param, Observer<ResponseBean<CreateLiveTempBean>> observer);

        void createShareRoom(TreeMap<String, String> param, Observer<ResponseBean<CreateLiveTempBean>> observer);

        void verifyCreateRight(TreeMap<String, String> param, Observer<ResponseBean<String>> observer);

        void verifyCreateRightV2(String type, Observer<ResponseBean<Object>> observer);

        void searchBook(TreeMap<String, String> param, Observer<ResponseBean<BokListBeanV2>> observer);

        void getBokCategories(TreeMap<String, String> param, Observer<ResponseBean<List<BokCategoryBean>>> observer);

        void insertBokType(List<BokCategoryBean> list, Observer<Object> observer);

        void changeVideoStatus(String courseId, String status, Observer<ResponseBean<Object>> observer);

        void getMyOpenCourseListV2(String type, TreeMap<String, String> param, Observer<ResponseBean<MyVideoListBean>> observer);

        void getAnchorList(TreeMap<String, String> param, Observer<ResponseBean<AnchorV2ListBean>> observer);

        void getLiveList(String type, TreeMap<String, String> param, Observer<ResponseBean<LiveDataListBean>> observer);

        void insertLiveDataListCache(List<LiveDataBean> list, int cacheType);

        void getCommonLiveList(String url, String type, TreeMap<String, String> param, Observer<ResponseBean<LiveDataListBean>> observer);

        void getSelUserLive(Observer<ResponseBean<Object>> observer);

        void searchAppointmentLive(Observer<ResponseBean<Object>> observer);

        void liveCreateLiveV3(TreeMap<String, String> param, Observer<ResponseBean<Object>> observer);

        void searchLiveListV3(TreeMap<String, Object> param, Observer<ResponseBean<LiveDataListV3Bean>> observer);

        void queryAppPage(TreeMap<String, String> param, Observer<ResponseBean<Object>> observer);

        void sendVideoPoint(TreeMap<String, Object> param, Observer<ResponseBean<Object>> observer);

        void sendVideoWatchAv(TreeMap<String, Object> param, Observer<ResponseBean<Object>> observer);

        void getWatchVideo(Observer<WatchVideoBean> observer);

        void insertWatchVideo(WatchVideoBean watchVideoBean);

        void deleteWatchVideo(int id);

        void getProduction(Observer<ResponseBean<Object>> observer);
    }

    /**
     * Result view of the anchor and course calls: the data (or the server message) on success.
     */
    interface ILiveView {
        void onsucess(Object obj);

        void onfailed(String msg);
    }
}
