package com.priderex.intelligence_education.contract

import com.priderex.common.baseview.present.BasePresent
import com.priderex.common.bean.AbarbeitungReasonBean
import com.priderex.common.bean.AdConfigBean
import com.priderex.common.bean.AnchorUserInfoBean
import com.priderex.common.bean.CommentRecordNewBean
import com.priderex.common.bean.LiveDataListV3Bean
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.bean.UiConfig
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.AnchorV2ListBean
import com.zalbenex.beans.Anchors2SeriesBean
import com.zalbenex.beans.CareChooseVideoListBean
import com.zalbenex.beans.HomeAnchorBean
import com.zalbenex.beans.HomeBean
import com.zalbenex.beans.LiveDataBean
import com.zalbenex.beans.LiveDataListBean
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesBean
import com.zalbenex.beans.SeriesFirstItemBean
import com.zalbenex.beans.SeriesVideosListBean
import com.zalbenex.beans.SingleVideoBean
import com.zalbenex.beans.VideoDetailSeriesListBean
import com.zalbenex.beans.VideoRollbackBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.CommentListNewBean
import com.zalbenex.beans.kotlin.CreateLiveTempBean
import com.zalbenex.beans.kotlin.FBean
import com.zalbenex.beans.kotlin.RecordAnchor
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.zalbenex.beans.kotlin.WShareCreateBean
import com.zalbenex.beans.point.WatchVideoBean

import io.reactivex.Observer

import java.util.TreeMap

/**
 * Live rooms, open courses, share rooms, videos and their catalogs, books and schools. Presenters take
 * plain arguments and answer through the given view; models take the request parameters and an Rx
 * Observer; the cache calls read and write the local database.
 */
class LiveContact {
    interface ILivePresent : BasePresent {
        fun upLoadWatchTimeLocalNotUpload()
        fun praiseVideo(courseId: String, iBaseViewT: IBaseViewT<String>)
        fun praiseVideo(courseId: String, type: String, iBaseViewT: IBaseViewT<String>)
        fun userLike(videoId: String, state: Int, iBaseViewT: IBaseViewT<Any>)
        fun userCollect(videoId: String, state: Int, iBaseViewT: IBaseViewT<Any>)
        fun getCareChooseVideos(pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<CareChooseVideoListBean>)
        fun getCareChooseVideosV1(type: String, iBaseViewT: IBaseViewT<CareChooseVideoListBean>)
        fun getSeriesVideos(seriesId: String, pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<SeriesVideosListBean>)
        fun upLoadWatchTimeLocal(timeFlag: Long, videoId: String)
        fun upLoadWatchTime(courseId: String, timeFlag: Long)
        fun getHomeSchoolRegionCache(baseView: IBaseViewT<List<SchoolRegionRecorderBean>>)
        fun getSchoolListCache(baseView: IBaseViewT<List<SchoolBean>>)
        fun judgeBoxStatus(baseView: IBaseViewT<Any>)
        fun createLiveV2(bookId: Int, coverId: Int, intro: String, predictStartTime: String, title: String, type: Int, baseView: IBaseViewT<Int>)
        fun getAllBokTypeCache(baseView: IBaseViewT<List<BokCategoryBean>>)
        fun getLiveListCache(cacheType: Int, liveView: IBaseViewT<List<LiveDataBean>>)
        fun getRecordBokCache(persistentType: Int, liveView: IBaseViewT<List<RecordBokBeanV2>>)
        fun createShareRoomNew(liveDescription: String, liveTitle: String, coverUrl: String, liveView: IBaseView)
        fun verifyCreateRightWShare(liveView: IBaseViewT<String>)
        fun deleteVideo(courseId: String, liveView: IBaseViewT<String>)
        fun insertSeries2(seriesBeanList: List<SeriesBean>)
        fun insertSeries2New(seriesBeanList: List<SeriesFirstItemBean>)
        fun insertHomePageItemDetail(type: Int, mBeanList: List<HomeBean.HomePageItemDetail>)
        fun getAllCacheSeries(iBaseViewT: IBaseViewT<List<SeriesBean>>)
        fun getAllCacheSeriesNew(): List<SeriesFirstItemBean>
        fun insertSingleVideos(seriesBeanList: List<SingleVideoBean>)
        fun insertSingleVideosNew(seriesBeanList: List<SeriesFirstItemBean>)
        fun getAllCacheSinglesVideo(seriesId: Int, iBaseViewT: IBaseViewT<List<SingleVideoBean>>)
        fun getAllCacheSinglesVideoNew(seriesId: Int): List<SeriesFirstItemBean>
        fun insertAnchors(homeAnchorList: List<HomeAnchorBean>)
        fun getAllCacheAnchors(iBaseViewT: IBaseViewT<List<HomeAnchorBean>>)
        fun getAnchors2Series(baseView: IBaseViewT<Anchors2SeriesBean>)
        fun getSeriesNew(pid: String, type: String, iBaseViewT: IBaseViewT<List<SeriesFirstItemBean>>)
        fun getLiveDetails(id: String, liveView: IBaseView)
        fun getAnchorList2(bookId: String, liveView: ILiveView)
        fun getSchoolDetails(collegeId: String, liveView: IBaseView)
        fun enterLiveRoom(liveRoomId: String, liveView: IBaseView)
        fun getProvinceLenovo(name: String, liveView: IBaseView)
        fun getHotSpotProvince(liveView: IBaseView)
        fun getSchoolRegion(pageNum: Int, pageSize: Int, liveView: IBaseView)
        fun searchCollege(nameOrRegion: String, pageNum: Int, pageSize: Int, liveView: IBaseView)
        fun inviteSchool(collegeId: String, userId: String, liveView: IBaseView)
        fun getMySubscribed(pageNum: Int, pageSize: Int, liveView: IBaseView)
        fun focus(userId: String, liveView: IBaseView)
        fun collectVideo(videoId: String, liveView: IBaseView)
        fun getVideoDetails(id: String, liveView: IBaseView)
        fun getVideoDetailsV125(id: String, type: String, liveView: IBaseView)
        fun getRelationVideos(seriesId: String, liveView: IBaseViewT<VideoDetailSeriesListBean>)
        fun subBok(userId: String, bookId: String, liveView: IBaseView)
        fun getComments(bookId: String, type: Int, pageNum: Int, pageSize: Int, liveView: IBaseView)
        fun getCommentsVideo(courseId: String, pageNum: Int, pageSize: Int, liveView: IBaseView)
        fun getCommentsVideoV1(courseId: String, pageNum: Int, pageSize: Int, initIndex: Int, index: Int, liveView: IBaseView)
        fun addComment(userId: String, type: String, targetId: String, content: String, liveView: IBaseView)
        fun addCatalog(opusId: String, catalogContext: String, timeNode: Int, catalogImageId: Int, liveView: IUpdateBaseView<Any>)
        fun updCatalog(catalogId: Int, catalogContext: String, timeNode: Int, catalogImageId: Int, liveView: IUpdateBaseView<Any>)
        fun queryOpusByOpusId(courseId: String, liveView: IBaseViewT<ProductionDetailBean>)
        fun queryRecommendVideo(opusId: Int, pageIndex: Int, pageSize: Int, sotrId: Int, userId: Int, tagName: String, iBaseViewT: IBaseViewT<RecommendVideoBean>)
        fun queryOtherUser(userId: String, iBaseViewT: IBaseViewT<AnchorUserInfoBean>)
        fun querySeriesList(opusId: String, iBaseViewT: IBaseViewT<RecommendVideoBean>)
        fun queryOpusListBySeriesId(seriesId: String, iBaseViewT: IBaseViewT<RecommendVideoBean>)
        fun queryFollowUser(userId: String, iBaseViewT: IBaseViewT<Int>)
        fun queryVideoCatalogById(opusId: Int, pageIndex: Int, pageSize: Int, initIndex: Int, index: Int, iBaseViewT: IBaseViewT<VideoCatalogBean>)
        fun queryVideoExpandById(opusId: Int, pageIndex: Int, pageSize: Int, initIndex: Int, index: Int, iBaseViewT: IBaseViewT<SearchExpandResultBean>)
        fun queryVideoExpandById2(opusId: Int, pageIndex: Int, pageSize: Int, initIndex: Int, index: Int, iBaseViewT: IBaseViewT<SearchExpandResultBean>)
        fun queryProductionByUser(state: Int, pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<SearchProductionResultBean>)
        fun queryAllCommentByUser(pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<SearchProductionResultBean>)
        fun queryAllCatalogByUser(pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<SearchProductionResultBean>)
        fun queryAllExpandByUser(pageIndex: Int, pageSize: Int, iBaseViewT: IBaseViewT<SearchProductionResultBean>)
        fun deleteOpusById(opusId: Int, iBaseViewT: IBaseViewT<Any>)
        fun deleteCommentById(opusId: String, iBaseViewT: IBaseViewT<Any>)
        fun unbindExpandById(opusExpandId: Int, opusId: Int, iBaseViewT: IBaseViewT<Any>)
        fun deleteCatalog(catalogId: Int, iBaseViewT: IBaseViewT<Any>)
        fun queryExamineOpinion(opusId: Int, iBaseViewT: IBaseViewT<AbarbeitungReasonBean>)
        fun getAdConfig(iBaseViewT: IBaseViewT<AdConfigBean>)
        fun getuIConfig(iBaseViewT: IBaseViewT<UiConfig>)
        fun addCommentVideo(courseId: String, content: String, liveView: IBaseView)
        fun addCommentVideoV1(courseId: String, content: String, liveView: IBaseView)
        fun getBokDetails(bookId: String, liveView: IBaseViewT<RecordBokBeanV2>)
        fun createClassRoom(bookId: String, bookName: String, classIntroduce: String, classTitle: String, startTime: String, imageId: String, liveView: IBaseView)
        fun createShareRoom(shareIntroduce: String, shareTitle: String, imageId: String, liveView: IBaseView)
        fun verifyCreateRight(type: Int, liveView: IBaseView)
        fun verifyCreateRightV2(type: String, liveView: IBaseView)
        fun searchBook(category: String, name: String, pageNum: Int, pageSize: Int, pageType: Int, liveView: IBaseView)
        fun getBokCategories(liveView: IBaseView)
        fun changeVideoStatus(courseId: String, status: Int, liveView: ILiveView)
        fun getMyOpenCourseListV2(pageNum: Int, pageSize: Int, type: Int, liveView: IBaseViewT<MyVideoListBean?>)
        fun getAnchorList(pageNum: Int, pageSize: Int, liveView: ILiveView)
        fun getLiveList(pageNum: Int, pageSize: Int, type: Int, liveView: IBaseViewT<LiveDataListBean>)
        fun getCommonLiveList(url: String, pageNum: Int, pageSize: Int, type: Int, liveView: IBaseViewT<LiveDataListBean>)
        fun getSelUserLive(iBaseViewT: IBaseViewT<Any>)
        fun searchAppointmentLive(iBaseViewT: IBaseViewT<Any>)
        fun liveCreateLiveV3(param: TreeMap<String, String>, iBaseViewT: IBaseViewT<Any>)
        fun searchLiveListV3(pageNum: Int, pageSize: Int, sortId: Int, liveState: Int, iBaseViewT: IBaseViewT<LiveDataListV3Bean>)
        fun queryAppPage(id: Int, iBaseViewT: IBaseViewT<Any>)
        fun sendVideoPoint(param: TreeMap<String, Any>, iBaseViewT: IBaseViewT<Any>)
        fun sendVideoWatchAv(param: TreeMap<String, Any>, iBaseViewT: IBaseViewT<Any>)
        fun getWatchVideo(iBaseViewT: IBaseViewT<WatchVideoBean>)
        fun insertWatchVideo(watchVideoBean: WatchVideoBean)
        fun deleteWatchVideo(id: Int)
        fun getProductList(iBaseViewT: IBaseViewT<Any>)
        fun getBokRecSub(size: Int, liveView: IBaseView)

        /**
         * Collects (state 0) or stops collecting (state 2) a work, like userCollect, reporting the server
         * message on success and on failure.
         */
        fun collectOpus(videoId: String, state: Int, iBaseViewT: IBaseViewT<Any>)
    }

    interface ILiveModel : IBaseModel {
        fun praiseVideo(courseId: String, observer: Observer<ResponseBean<String>>)
        fun praiseVideo(courseId: String, type: String, observer: Observer<ResponseBean<String>>)
        fun userLike(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun userCollect(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun getCareChooseVideos(param: TreeMap<String, Any>, observer: Observer<ResponseBean<CareChooseVideoListBean>>)
        fun getCareChooseVideosV1(type: String, observer: Observer<ResponseBean<CareChooseVideoListBean>>)
        fun getSeriesVideos(seriesId: String, param: TreeMap<String, Any>, observer: Observer<ResponseBean<SeriesVideosListBean>>)
        fun upLoadWatchTime(courseId: String, param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun getHomeSchoolRegionCache(observer: Observer<List<SchoolRegionRecorderBean>>)
        fun getSchoolListCache(observer: Observer<List<SchoolBean>>)
        fun judgeBoxStatus(observer: Observer<ResponseBean<Any>>)
        fun createLiveV2(param: TreeMap<String, String>, observer: Observer<ResponseBean<Int>>)
        fun getAllBokType(observer: Observer<List<BokCategoryBean>>)
        fun getLiveListCache(cacheType: Int, observer: Observer<List<LiveDataBean>>)
        fun getRecordBokCache(persistentType: Int, observer: Observer<List<RecordBokBeanV2>>)
        fun createShareRoomNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<WShareCreateBean>>)
        fun verifyCreateRightWShare(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)
        fun deleteVideo(courseId: String, observer: Observer<ResponseBean<String>>)
        fun getAnchors2Series(param: TreeMap<String, String>, observer: Observer<ResponseBean<Anchors2SeriesBean>>)
        fun getSeriesNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<SeriesFirstItemBean>>>)
        fun getLiveDetails(id: String, observer: Observer<ResponseBean<VideoRollbackBean>>)
        fun getAnchorList2(bookId: String, observer: Observer<ResponseBean<List<RecordAnchor>>>)
        fun getSchoolDetails(param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolBean>>)
        fun enterLiveRoom(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)
        fun getProvinceLenovo(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<String>>>)
        fun getHotSpotProvince(param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolListBean>>)
        fun getSchoolRegion(param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolRegionListBean>>)
        fun insertHomeSchoolRegionCache(list: List<SchoolRegionRecorderBean>)
        fun searchCollege(nameOrRegion: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolListBean>>)
        fun inviteSchool(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)
        fun getMySubscribed(param: TreeMap<String, String>, observer: Observer<ResponseBean<BokListBeanV2>>)
        fun focus(param: TreeMap<String, String>, observer: Observer<ResponseBean<FBean>>)
        fun collectVideo(videoId: String, observer: Observer<ResponseBean<String>>)
        fun getVideoDetails(id: String, observer: Observer<ResponseBean<VideoRollbackBean>>)
        fun getVideoDetailsV125(id: String, type: String, observer: Observer<ResponseBean<VideoRollbackBean>>)
        fun getRelationVideos(seriesId: String, observer: Observer<ResponseBean<VideoDetailSeriesListBean>>)
        fun subBok(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)
        fun getComments(param: TreeMap<String, String>, observer: Observer<ResponseBean<CommentListNewBean>>)
        fun getCommentsVideo(courseId: String, param: MutableMap<String, String>, observer: Observer<ResponseBean<CommentListNewBean>>)
        fun getCommentsVideoV1(param: MutableMap<String, String>, observer: Observer<ResponseBean<CommentRecordNewBean>>)
        fun addComment(param: MutableMap<String, String>, observer: Observer<ResponseBean<String>>)
        fun addCatalog(param: MutableMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun updCatalog(param: MutableMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun queryOpusByOpusId(opusId: String, observer: Observer<ResponseBean<ProductionDetailBean>>)
        fun queryRecommendVideo(param: MutableMap<String, Any>, observer: Observer<ResponseBean<RecommendVideoBean>>)
        fun queryOtherUser(userId: String, observer: Observer<ResponseBean<AnchorUserInfoBean>>)
        fun querySeriesList(opusId: String, observer: Observer<ResponseBean<RecommendVideoBean>>)
        fun queryOpusListBySeriesId(seriesId: String, observer: Observer<ResponseBean<RecommendVideoBean>>)
        fun queryFollowUser(userId: String, observer: Observer<ResponseBean<Int>>)
        fun queryCatalogByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<VideoCatalogBean>>)
        fun queryExpandByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchExpandResultBean>>)
        fun queryExpandByOpusId2(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchExpandResultBean>>)
        fun queryProductionByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>)
        fun queryAllCommentByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>)
        fun queryAllCatalogByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>)
        fun queryAllExpandByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>)
        fun deleteOpusById(opusId: Int, observer: Observer<ResponseBean<Any>>)
        fun deleteCommentById(commentId: String, observer: Observer<ResponseBean<Any>>)
        fun unbindExpandById(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun deleteCatalog(catalogId: Int, observer: Observer<ResponseBean<Any>>)
        fun queryExamineOpinion(opusId: Int, observer: Observer<ResponseBean<AbarbeitungReasonBean>>)
        fun getAdConfig(observer: Observer<ResponseBean<AdConfigBean>>)
        fun getUiConfig(observer: Observer<UiConfig>)
        fun addCommentVideo(param: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>)
        fun addCommentVideoV1(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun getBokDetails(bookId: String, observer: Observer<ResponseBean<RecordBokBeanV2>>)
        fun createClassRoom(param: TreeMap<String, Any>, observer: Observer<ResponseBean<CreateLiveTempBean>>)
        fun createShareRoom(param: TreeMap<String, String>, observer: Observer<ResponseBean<CreateLiveTempBean?>>)
        fun verifyCreateRight(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)
        fun verifyCreateRightV2(type: String, observer: Observer<ResponseBean<Any>>)
        fun searchBook(param: TreeMap<String, String>, observer: Observer<ResponseBean<BokListBeanV2?>>)
        fun getBokCategories(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<BokCategoryBean>?>>)
        fun insertBokType(list: List<BokCategoryBean>, observer: Observer<Any>)
        fun changeVideoStatus(courseId: String, status: String, observer: Observer<ResponseBean<Any>>)
        fun getMyOpenCourseListV2(type: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<MyVideoListBean?>>)
        fun getAnchorList(param: TreeMap<String, String>, observer: Observer<ResponseBean<AnchorV2ListBean?>>)
        fun getLiveList(type: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<LiveDataListBean>>)
        fun insertLiveDataListCache(list: List<LiveDataBean>, cacheType: Int)
        fun getCommonLiveList(url: String, type: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<LiveDataListBean>>)
        fun getSelUserLive(observer: Observer<ResponseBean<Any>>)
        fun searchAppointmentLive(observer: Observer<ResponseBean<Any>>)
        fun liveCreateLiveV3(param: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>)
        fun searchLiveListV3(param: TreeMap<String, Any>, observer: Observer<ResponseBean<LiveDataListV3Bean>>)
        fun queryAppPage(param: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>)
        fun sendVideoPoint(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun sendVideoWatchAv(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>)
        fun getWatchVideo(observer: Observer<WatchVideoBean>)
        fun insertWatchVideo(watchVideoBean: WatchVideoBean)
        fun deleteWatchVideo(id: Int)
        fun getProduction(observer: Observer<ResponseBean<Any>>)
    }

    /**
     * Result view of the anchor and course calls: the data (or the server message) on success.
     */
    interface ILiveView {
        fun onsucess(obj: Any)
        fun onfailed(msg: String)
    }
}
