package com.priderex.intelligence_education.model

import androidx.lifecycle.LifecycleOwner

import com.priderex.common.Utils.CacheManager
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
import com.priderex.common.http.IntelligenceEduApi
import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.http.RxSchedulersHelper
import com.zalbenex.beans.AnchorV2ListBean
import com.zalbenex.beans.Anchors2SeriesBean
import com.zalbenex.beans.CareChooseVideoListBean
import com.zalbenex.beans.LiveDataBean
import com.zalbenex.beans.LiveDataListBean
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesFirstItemBean
import com.zalbenex.beans.SeriesVideosListBean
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
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Observer

import java.util.TreeMap

/**
 * Same chain as BooksRecModel for every request: the scheduler transformer, the lifecycle owner's scope,
 * then the caller's observer. The cache reads go through the same chain; the cache writes run where they
 * are called. getUiConfig hands over just the response's data.
 */
class LiveModel : LiveContact.ILiveModel {

    /**
     * Set only through setLifecycleOwner; a request made before that throws
     * UninitializedPropertyAccessException when the scope is built.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner
    }

    override fun praiseVideo(courseId: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.praiseVideo(courseId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun praiseVideo(courseId: String, type: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.praiseVideo(courseId, type)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun userLike(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.userLike(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun userCollect(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.userCollect(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getCareChooseVideos(param: TreeMap<String, Any>, observer: Observer<ResponseBean<CareChooseVideoListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getCareChooseVideos(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getCareChooseVideosV1(type: String, observer: Observer<ResponseBean<CareChooseVideoListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getCareChooseVideosV1(type)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSeriesVideos(seriesId: String, param: TreeMap<String, Any>, observer: Observer<ResponseBean<SeriesVideosListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getSeriesVideos(seriesId, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun upLoadWatchTime(courseId: String, param: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.upLoadWatchTime(courseId, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getHomeSchoolRegionCache(observer: Observer<List<SchoolRegionRecorderBean>>) {
        CacheManager.ins.homeSchoolRegionCache
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSchoolListCache(observer: Observer<List<SchoolBean>>) {
        CacheManager.ins.schoolListCache
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun judgeBoxStatus(observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.judgeBoxStatus()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun createLiveV2(param: TreeMap<String, String>, observer: Observer<ResponseBean<Int>>) {
        okHttpHelper.mLuxgenApiServiceV2.createLiveV2(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAllBokType(observer: Observer<List<BokCategoryBean>>) {
        Observable.fromCallable { CacheManager.ins.bokCategoryBeanCache }
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getLiveListCache(cacheType: Int, observer: Observer<List<LiveDataBean>>) {
        CacheManager.ins.getLiveListCache(cacheType)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getRecordBokCache(persistentType: Int, observer: Observer<List<RecordBokBeanV2>>) {
        Observable.fromCallable { CacheManager.ins.getRecordBokCache(persistentType) }
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun createShareRoomNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<WShareCreateBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.createShareRoomNew(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun verifyCreateRightWShare(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.verifyCreateRightWShare(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun deleteVideo(courseId: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.deleteVideo(courseId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAnchors2Series(param: TreeMap<String, String>, observer: Observer<ResponseBean<Anchors2SeriesBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getAnchors2Series(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSeriesNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<SeriesFirstItemBean>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getSeriesNew(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getLiveDetails(id: String, observer: Observer<ResponseBean<VideoRollbackBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getLiveDetails(id)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAnchorList2(bookId: String, observer: Observer<ResponseBean<List<RecordAnchor>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getAnchorList2(bookId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSchoolDetails(param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getSchoolDetails(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun enterLiveRoom(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.enterLiveRoom(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getProvinceLenovo(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<String>>>) {
        okHttpHelper.mLuxgenApiServiceV2.getProvinceLenovo(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getHotSpotProvince(param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getHotSpotProvince(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSchoolRegion(param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolRegionListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getSchoolRegion(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun insertHomeSchoolRegionCache(list: List<SchoolRegionRecorderBean>) {
        CacheManager.ins.insertHomeSchoolRegionCache(list)
    }

    override fun searchCollege(nameOrRegion: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<SchoolListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.searchCollege(nameOrRegion, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun inviteSchool(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.inviteSchool(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getMySubscribed(param: TreeMap<String, String>, observer: Observer<ResponseBean<BokListBeanV2>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMySubscribed(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun focus(param: TreeMap<String, String>, observer: Observer<ResponseBean<FBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.focus(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun collectVideo(videoId: String, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.collectVideo(videoId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVideoDetails(id: String, observer: Observer<ResponseBean<VideoRollbackBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVideoDetails(id)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getVideoDetailsV125(id: String, type: String, observer: Observer<ResponseBean<VideoRollbackBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getVideoDetailsV125(id, type)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getRelationVideos(seriesId: String, observer: Observer<ResponseBean<VideoDetailSeriesListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getRelationVideos(seriesId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun subBok(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.subBok(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getComments(param: TreeMap<String, String>, observer: Observer<ResponseBean<CommentListNewBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getComments(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getCommentsVideo(courseId: String, param: MutableMap<String, String>, observer: Observer<ResponseBean<CommentListNewBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getCommentsVideo(courseId, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getCommentsVideoV1(param: MutableMap<String, String>, observer: Observer<ResponseBean<CommentRecordNewBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getCommentsVideoV1(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addComment(param: MutableMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.addComment(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addCatalog(param: MutableMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.addCatalog(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun updCatalog(param: MutableMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.updCatalog(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryOpusByOpusId(opusId: String, observer: Observer<ResponseBean<ProductionDetailBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryOpusByOpusId(opusId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryRecommendVideo(param: MutableMap<String, Any>, observer: Observer<ResponseBean<RecommendVideoBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryRecommendVideo(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryOtherUser(userId: String, observer: Observer<ResponseBean<AnchorUserInfoBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryOtherUser(userId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun querySeriesList(opusId: String, observer: Observer<ResponseBean<RecommendVideoBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.querySeriesList(opusId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryOpusListBySeriesId(seriesId: String, observer: Observer<ResponseBean<RecommendVideoBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryOpusListBySeriesId(seriesId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryFollowUser(userId: String, observer: Observer<ResponseBean<Int>>) {
        okHttpHelperV1.mLuxgenApiServiceV2.queryFollowState(userId.toInt())
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryCatalogByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<VideoCatalogBean>>) {
        okHttpHelperV1.mLuxgenApiServiceV2.queryCatalogByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryExpandByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchExpandResultBean>>) {
        okHttpHelperV1.mLuxgenApiServiceV2.queryExpandByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryExpandByOpusId2(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchExpandResultBean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.queryOpusExpandByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryProductionByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryProductionByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryAllCommentByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryAllCommentByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryAllCatalogByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryAllCatalogByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryAllExpandByOpusId(param: TreeMap<String, Any>, observer: Observer<ResponseBean<SearchProductionResultBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryAllExpandByOpusId(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun deleteOpusById(opusId: Int, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV1.mLuxgenApiServiceV2.deleteOpusById(opusId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun deleteCommentById(commentId: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.deleteCommentById(commentId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun unbindExpandById(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.unbindExpandById(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun deleteCatalog(catalogId: Int, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV1.mLuxgenApiServiceV2.deleteCatalog(catalogId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryExamineOpinion(opusId: Int, observer: Observer<ResponseBean<AbarbeitungReasonBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.queryExamineOpinion(opusId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAdConfig(observer: Observer<ResponseBean<AdConfigBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getAdConfig()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getUiConfig(observer: Observer<UiConfig>) {
        okHttpHelperV1.mLuxgenApiServiceV2.queryUiConfig()
                .map { it.data }
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addCommentVideo(param: TreeMap<String, Any>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.addCommentVideo(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun addCommentVideoV1(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.addCommentVideoV1(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getBokDetails(bookId: String, observer: Observer<ResponseBean<RecordBokBeanV2>>) {
        okHttpHelper.mLuxgenApiServiceV2.getBokDetails(bookId)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun createClassRoom(param: TreeMap<String, Any>, observer: Observer<ResponseBean<CreateLiveTempBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.createClassRoom(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun createShareRoom(param: TreeMap<String, String>, observer: Observer<ResponseBean<CreateLiveTempBean?>>) {
        okHttpHelper.mLuxgenApiServiceV2.createShareRoom(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun verifyCreateRight(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>) {
        okHttpHelper.mLuxgenApiServiceV2.verifyCreateRight(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun verifyCreateRightV2(type: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.verifyCreateRightV2(type)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun searchBook(param: TreeMap<String, String>, observer: Observer<ResponseBean<BokListBeanV2?>>) {
        okHttpHelper.mLuxgenApiServiceV2.searchBook(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getBokCategories(param: TreeMap<String, String>, observer: Observer<ResponseBean<List<BokCategoryBean>?>>) {
        okHttpHelper.mLuxgenApiServiceV2.getBokCategories(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun insertBokType(list: List<BokCategoryBean>, observer: Observer<Any>) {
        Observable.fromCallable<Any> { CacheManager.ins.insertBokCategoryCache(list); list }
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun changeVideoStatus(courseId: String, status: String, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.changeVideoStatus(courseId, status)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getMyOpenCourseListV2(type: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<MyVideoListBean?>>) {
        okHttpHelper.mLuxgenApiServiceV2.getMyOpenCourseListV2(type, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getAnchorList(param: TreeMap<String, String>, observer: Observer<ResponseBean<AnchorV2ListBean?>>) {
        okHttpHelper.mLuxgenApiServiceV2.getAnchorList(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getLiveList(type: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<LiveDataListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getLiveList(type, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun insertLiveDataListCache(list: List<LiveDataBean>, cacheType: Int) {
        CacheManager.ins.insertLiveDataListCache(list, cacheType)
    }

    override fun getCommonLiveList(url: String, type: String, param: TreeMap<String, String>, observer: Observer<ResponseBean<LiveDataListBean>>) {
        okHttpHelper.mLuxgenApiServiceV2.getCommonLiveList(url + type, param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getSelUserLive(observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.SelUserLive()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun searchAppointmentLive(observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.searchAppointment()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun liveCreateLiveV3(param: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.liveCreateLiveV3(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun searchLiveListV3(param: TreeMap<String, Any>, observer: Observer<ResponseBean<LiveDataListV3Bean>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.selLiveRoom(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun queryAppPage(param: TreeMap<String, String>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV1.mLuxgenApiServiceV2.queryAppPage(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun sendVideoPoint(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.sendVideoPoint(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun sendVideoWatchAv(param: TreeMap<String, Any>, observer: Observer<ResponseBean<Any>>) {
        okHttpHelper.mLuxgenApiServiceV2.sendVideoWatchAv(param)
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun getWatchVideo(observer: Observer<WatchVideoBean>) {
        CacheManager.ins.watchVideo
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    override fun insertWatchVideo(watchVideoBean: WatchVideoBean) {
        CacheManager.ins.insertWatchVideo(watchVideoBean)
    }

    override fun deleteWatchVideo(id: Int) {
        CacheManager.ins.deleteWatchVideo(id)
    }

    override fun getProduction(observer: Observer<ResponseBean<Any>>) {
        okHttpHelperV3.mLuxgenApiServiceV2.getProduction()
                .compose(RxSchedulersHelper.io_main())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycleOwner)))
                .subscribe(observer)
    }

    /**
     * One client per service, shared by all instances and created when the class is first initialized.
     */
    companion object {
        var okHttpHelper = OkhttpFactory.create("release", IntelligenceEduApiV2::class.java)
        var okHttpHelperV1 = OkhttpFactory.create("release", IntelligenceEduApi::class.java)
        var okHttpHelperV3 = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)
    }
}
