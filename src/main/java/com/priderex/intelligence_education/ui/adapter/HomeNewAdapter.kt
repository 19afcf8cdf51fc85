/*
 * Binds the rows of a home screen list, where each row kind has its own layout and its own fill
 * routine. The init block maps each item type constant to a layout. convert switches on the item's
 * itemType to pick a fill routine, and onAttachedToRecyclerView tells a grid layout manager which
 * kinds span the full row. Most kinds cast the item to HomePageItemBean and build a nested banner,
 * grid or horizontal list from it, while the two video-card kinds cast it to SingleVideoBean.
 * Clicks either go to listener objects the host sets through the setters, or open another activity
 * directly.
 */
package com.priderex.intelligence_education.ui.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.OnDelayItemClickListener
import com.priderex.common.Utils.UIUtils
import com.priderex.common.adapter.ImageAdapter
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.HomePageItemBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.activity.AnchorListSortActivity
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity
import com.priderex.intelligence_education.ui.activity.SeriesAllListActivity
import com.priderex.intelligence_education.ui.views.BetterGesturesRecyclerView
import com.priderex.intelligence_education.ui.views.ScrollTextView
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.zalbenex.beans.HomeBean
import com.zalbenex.beans.SingleVideoBean
import com.zalbenex.beans.kotlin.BannerBean
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * The item types used in the data list must be among those registered in init; convert only fills
 * rows whose type matches one of its branches.
 */
class HomeNewAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Callback holders for row clicks. Each can be assigned directly or through its setter below,
     * and every invocation site checks for null first, so an unset listener makes the click do
     * nothing.
     */
    var mBannerListClickListner: OnBannerListClickListner? = null
    var recClickListener: OnRecClickListner? = null
    var mChangeBatchClickListner: OnChangeBatchClickListner? = null
    var mFunctionClickListner: OnFunctionClickListner? = null
    var mCommonClickListener: OnCommonClickListener? = null
    var mGameProductionListener: OnGameProductionListener? = null
    var mRecVideoClickListener: OnRecVideoClickListener? = null
    var mUpdateRecVideoClickListener: OnUpdateRecVideoClickListener? = null


    /**
     * stopScrollView only acts on this field when it is non-null.
     */
    private var mScrollTextView:ScrollTextView? = null
    /**
     * Callback contracts the host implements. The Int arguments are positions inside the nested
     * banner, grid or image set, not positions in this adapter.
     */
    interface OnBannerListClickListner{
        fun onBannerItemClick(position: Int)
    }

    interface OnRecClickListner{
        fun onRecClick(position: Int)
    }
    interface OnChangeBatchClickListner{
        fun OnChangeBatchClick()
    }

    interface OnFunctionClickListner{
        fun onFunctionClick()
    }

    /**
     * Receives both the index and the HomePageItemDetail at that index, taken from the clicked
     * row's itemDetailBean.
     */
    interface OnCommonClickListener{
        fun onCommonClickListener(position: Int, homePageItemDetail: HomeBean.HomePageItemDetail)
    }
    interface OnGameProductionListener{
        fun onGameProductionListener()
    }

    /**
     * Receives the clicked position and the SingleVideoBean at that position in the row's
     * singleVideoBean list.
     */
    interface OnRecVideoClickListener{
        fun onRecVideoClickListener(position: Int, singleVideoBean: SingleVideoBean)
    }

    interface OnUpdateRecVideoClickListener{
        fun onUpdateRecVideoClickListener()
    }
    /**
     * Span sizes only change when the attached layout manager is a GridLayoutManager; with any
     * other manager this does nothing beyond the base call.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // Full-width kinds return 2 and all other kinds return 1. With a span count of 2, a
            // type 5 card and a following type 6 card share one row, while a type 0 banner takes a
            // row by itself.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        ITEM_TYPE_TITLE, ITEM_TYPE_FUNCTION_JOIN_INFO,
                        ITEM_TYPE_COURTESIES, ITEM_TYPE_BANNER, ITEM_TYPE_REC_ANCHOR,ITEM_TYPE_REC, ITEM_TYPE_REC_3 -> 2
                        else -> 1
                    }
                }
            }
        }
    }





    /**
     * Runs for each bind, including rebinds of recycled holders. Each branch therefore re-sets
     * views and click listeners rather than relying on earlier state.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val itemViewType = item.itemType
        when (itemViewType) {
            ITEM_TYPE_BANNER -> bannerDeal(item, helper)
            ITEM_TYPE_FUNCTION_JOIN_INFO ->{
                // The function grid's RecyclerView is looked up here and passed in, so
                // founctionsDeal works on the view rather than the holder.
                val mRcyFouction = helper.itemView.findViewById<RecyclerView>(R.id.rcy_fouction)
                founctionsDeal(item, mRcyFouction)
            }
            ITEM_TYPE_COURTESIES -> dealSeries(item, helper)
            ITEM_TYPE_REC_ANCHOR -> dealAnchors(item, helper)
            ITEM_TYPE_REC -> recDeal(item, helper)
            ITEM_TYPE_REC_3 -> recDeal3(item, helper)
            ITEM_TYPE_TITLE ->{
                 // Both title-row listeners are replaced on each bind. The second uses
                 // OnDelayClickListener, so its work runs in onMultiClick rather than onClick.
                 var mGameProduction = helper.itemView.findViewById<TextView>(R.id.tv_game_production)
                mGameProduction.setOnClickListener(View.OnClickListener {
                    if (null != mGameProductionListener) {
                        mGameProductionListener!!.onGameProductionListener()
                    }
                })
                var mChangeAnotherBatch = helper.itemView.findViewById<TextView>(R.id.tv_change_another_batch_video)
                mChangeAnotherBatch.setOnClickListener(object : OnDelayClickListener(){
                    override fun onMultiClick(v: View?) {
                        if(null != mChangeBatchClickListner){
                            mChangeBatchClickListner!!.OnChangeBatchClick()

                        }
                    }

                })
            }
            // Left and right cards are filled the same way; only their registered layouts differ.
            ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT,
            ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT -> dealCarechooseVideo(helper, item)
        }

    }

    /**
     * Fills a full-width image banner from the row's item details, one slide per detail, in list
     * order.
     */
    private fun recDeal(item: MultiItemEntity, helper: BaseViewHolder) {
        val mHomePageItemBean = item as HomePageItemBean
        val itemView = helper.itemView
        val lp: ViewGroup.LayoutParams = itemView.layoutParams
        // An empty detail list collapses the row to zero height; otherwise it is 160dp converted
        // to pixels. The params are assigned back so the new height takes effect.
        if (mHomePageItemBean.itemDetailBean.size <= 0) {
            lp.height = 0
        } else {
            lp.height = UIUtils.dip2px(mContext, 160.0)
        }
        helper.itemView.layoutParams = lp
        // Only coverUrl is copied into each BannerBean. For 3 details there are 3 slides, and
        // slide i maps back to itemDetailBean[i] when clicked.
        val dataBeanList: MutableList<BannerBean> = ArrayList<BannerBean>()
        for (i in mHomePageItemBean.itemDetailBean.indices) {
            val bannerBean = BannerBean()
            bannerBean.url = mHomePageItemBean.itemDetailBean[i].coverUrl
            dataBeanList.add(bannerBean)
        }
        val banner = helper.itemView.findViewById<Banner<BannerBean, ImageAdapter>>(R.id.banner_home)
        val mHolderImg = helper.itemView.findViewById<ImageView>(R.id.img_holder)
        if (dataBeanList.isEmpty()) {
            mHolderImg.visibility = View.GONE
        } else {
            mHolderImg.visibility = View.GONE
        }
        // The adapter gets a default icon and a corner value of 0 before it is attached to the
        // banner.
        val imageAdapter = ImageAdapter(dataBeanList)
        imageAdapter.setDefaultIconID(R.mipmap.icon_video_default)
        imageAdapter.setRoundAngle(0)
        banner.setAdapter(imageAdapter)
                .setIndicator(CircleIndicator(mContext))
                .setIndicatorNormalColor(mContext.resources.getColor(R.color.common_color_white))
                .setIndicatorSelectedColor(mContext.resources.getColor(R.color.intelliedu_color_green))
        // The banner reports the slide position. That position indexes itemDetailBean directly, so
        // the slide order and the detail order must stay the same.
        banner.setOnBannerListener(object : OnBannerListener<BannerBean> {
            override fun OnBannerClick(data: BannerBean, position: Int) {
                if (null != mCommonClickListener) {
                    mCommonClickListener!!.onCommonClickListener(position, mHomePageItemBean.itemDetailBean.get(position))
                }
            }
        })
    }

    /**
     * Expects at least three entries in itemDetailBean. Indices 0, 1 and 2 are read directly, so
     * fewer entries throw IndexOutOfBoundsException during binding.
     */
    private fun recDeal3(item: MultiItemEntity, helper: BaseViewHolder) {
        val mHomePageItemBean = item as HomePageItemBean
        val mImg1 = helper.itemView.findViewById<RoundAngleImageView>(R.id.img_1)
        val mImg2 = helper.itemView.findViewById<RoundAngleImageView>(R.id.img_2)
        val mImg3 = helper.itemView.findViewById<RoundAngleImageView>(R.id.img_3)
        // Each request shows icon_video_default while loading, on error and when the URL is null.
        Glide.with(mContext)
                .load(mHomePageItemBean.itemDetailBean[0].coverUrl)
                .error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default)
                .fitCenter()
                .into(mImg1)
        Glide.with(mContext)
                .load(mHomePageItemBean.itemDetailBean[1].coverUrl)
                .error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default)
                .fitCenter()
                .into(mImg2)
        // Only the third image gets a RoundedCorners(20) transform applied through Glide.
        Glide.with(mContext)
                .load(mHomePageItemBean.itemDetailBean[2].coverUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default)
                .fitCenter()
                .into(mImg3)


        // Each image reports its fixed index and the matching detail to mCommonClickListener.
        mImg1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != mCommonClickListener) {
                    mCommonClickListener!!.onCommonClickListener(0, mHomePageItemBean.itemDetailBean.get(0))
                }
            }
        })
        mImg2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != mCommonClickListener) {
                    mCommonClickListener!!.onCommonClickListener(1, mHomePageItemBean.itemDetailBean.get(1))
                }
            }
        })
        mImg3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != mCommonClickListener) {
                    mCommonClickListener!!.onCommonClickListener(2, mHomePageItemBean.itemDetailBean.get(2))
                }
            }
        })
    }

    /**
     * Shows course series in a horizontal, page-snapping list. The "more" link opens
     * SeriesAllListActivity on its own and does not go through a listener.
     */
    private fun dealSeries(item: MultiItemEntity, helper: BaseViewHolder) {
        val mHomePageItemBean = item as HomePageItemBean
        val mRcySeries = helper.itemView.findViewById<BetterGesturesRecyclerView>(R.id.rcy_course_series)
        val mtvMore = helper.itemView.findViewById<TextView>(R.id.tv_more)
        mtvMore.setOnClickListener { view: View? -> mContext.startActivity(Intent(mContext, SeriesAllListActivity::class.java)) }
        // On rebind the existing adapter is reused. Its data is swapped and it is refreshed, and
        // the early return skips the layout manager and snap helper setup, which only needs to
        // happen once per RecyclerView.
        if (mRcySeries.adapter != null) {
            (mRcySeries.adapter as SeriesMainAdapter).setNewData(mHomePageItemBean.seriesBeanNewWrappers.courseSeriesList)
            mRcySeries.adapter!!.notifyDataSetChanged()
            return
        }
        // First bind only: horizontal scrolling, so the PagerSnapHelper settles on one series item
        // at a time.
        val linearLayoutManager1 = LinearLayoutManager(mContext)
        linearLayoutManager1.orientation = RecyclerView.HORIZONTAL
        mRcySeries.layoutManager = linearLayoutManager1
        val mSnapHelper = PagerSnapHelper()
        // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already set,
        // so it is cleared first.
        mRcySeries.onFlingListener = null
        mSnapHelper.attachToRecyclerView(mRcySeries)
        // The !! throws NullPointerException if courseSeriesList is null on this first bind, while
        // the rebind path passes the list unchecked.
        mRcySeries.adapter = SeriesMainAdapter(mHomePageItemBean.seriesBeanNewWrappers.courseSeriesList!!)
    }

    /**
     * Shows a five-column grid of anchors. Clicking an item opens that person's center page, and
     * the "more" link opens the sorted anchor list.
     */
    private fun dealAnchors(item: MultiItemEntity, helper: BaseViewHolder) {
        val mHomePageItemBean = item as HomePageItemBean
        val mRcyAnchor = helper.itemView.findViewById<RecyclerView>(R.id.rcy_anchor)
        val mConHead = helper.itemView.findViewById<ConstraintLayout>(R.id.con_head)
        // The header is hidden for an empty anchor list, but the grid is still given a layout
        // manager and an empty adapter.
        if (mHomePageItemBean.homeAnchorBeanWrapper.siftAnchorList.size <= 0) {
            mConHead.visibility = View.GONE
        } else {
            mConHead.visibility = View.VISIBLE
        }
        // A new layout manager and a new adapter are created on every bind, replacing the previous
        // ones.
        mRcyAnchor.layoutManager = GridLayoutManager(mContext, 5)
        //设置Recyclerview显示的个数为5个
        val adapter = AnchorV2Adapter(mHomePageItemBean.homeAnchorBeanWrapper.siftAnchorList)
        mRcyAnchor.adapter = adapter
        // The position from the inner adapter indexes siftAnchorList, which is the same list the
        // adapter was built from.
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(mContext, PersonCenterActivity::class.java)
                // The user id is passed as a String extra under "cusUserId".
                intent.putExtra("cusUserId", mHomePageItemBean.homeAnchorBeanWrapper.siftAnchorList.get(position).userId.toString())
                mContext.startActivity(intent)
            }
        }
        val mTvmore = helper.itemView.findViewById<TextView>(R.id.tv_more_anchor)
        mTvmore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mContext.startActivity(Intent(mContext, AnchorListSortActivity::class.java))
            }
        })
    }

    /**
     * Builds a two-column grid of recommended videos from singleVideoBean, together with a refresh
     * action. Each piece reports to its own listener.
     */
    private fun dealRecVideo(item: MultiItemEntity, helper: BaseViewHolder) {
        val mHomePageItemBean = item as HomePageItemBean
        val mRcyVideo = helper.itemView.findViewById<RecyclerView>(R.id.rcy_video)
        val update_rec_video = helper.itemView.findViewById<TextView>(R.id.update_rec_video)
        mRcyVideo.layoutManager = GridLayoutManager(mContext
                ,2)
        val recVideoAdapter = RecVideoAdapter(mHomePageItemBean.singleVideoBean)
        mRcyVideo.adapter = recVideoAdapter
        // The refresh text only notifies mUpdateRecVideoClickListener; reloading the data is left
        // to the host.
        update_rec_video.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (null != mUpdateRecVideoClickListener) {
                    mUpdateRecVideoClickListener!!.onUpdateRecVideoClickListener()
                }
            }
        })
        // Item clicks pass the inner position and the SingleVideoBean at that index in the row's
        // list.
        recVideoAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (null != mRecVideoClickListener) {
                    mRecVideoClickListener!!.onRecVideoClickListener(position, mHomePageItemBean.singleVideoBean.get(position))
                }
            }
        }
    }

    /**
     * Here the item itself is a SingleVideoBean, not a HomePageItemBean, so the data for these two
     * types must be video beans.
     */
    private fun dealCarechooseVideo(helper: BaseViewHolder, item: MultiItemEntity) {
        val mBean = item as SingleVideoBean
        val mPic = helper.itemView.findViewById<ImageView>(com.solvoto.user.R.id.img_seal)
        val tv_play_count = helper.itemView.findViewById<TextView>(R.id.tv_play_count)
        val tv_title = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_title)
        val img_headicon = helper.itemView.findViewById<ImageView>(com.micknow.edu.R.id.img_headicon)
        val tv_nickname = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.tv_nickname)
        val tv_like_num = helper.itemView.findViewById<TextView>(R.id.tv_like_num)
        tv_nickname.setText(mBean.nickName)
        // The like count is formatted by TextUtilsHelper.getNumStr, then the label text is
        // appended.
        tv_like_num.setText(TextUtilsHelper.getNumStr(mBean.likeNumber) + "点赞")
        img_headicon.setImageResource(R.mipmap.icon_default_headicon_v2)
        // When coverUrl is null or empty, Glide is given opusPlayUrl instead, so a card without a
        // cover still gets an image source.
        val url = if (TextUtils.isEmpty(mBean.coverUrl)) {
            mBean.opusPlayUrl
        } else {
            mBean.coverUrl
        }
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .placeholder(R.mipmap.icon_video_default)
                .into(mPic)
        tv_title.setText(mBean.title)
        tv_nickname.text = mBean.nickName
        Log.d(TAG, "dealCarechooseVideo: "+TextUtilsHelper.getTimeStrDot(mBean.duration));
        // The play count view shows the duration string from getTimeStrDot, the same value logged
        // just above.
        tv_play_count.setText(TextUtilsHelper.getTimeStrDot(mBean.duration))
    }

    /**
     * Fills the top banner much like recDeal, but at 127dp and with a gallery effect.
     */
    private fun bannerDeal(item: MultiItemEntity, helper: BaseViewHolder) {
        val mHomePageItemBean = item as HomePageItemBean
        val itemView = helper.itemView
        val lp: ViewGroup.LayoutParams = itemView.layoutParams
        // Height becomes 0 when there are no details and 127dp otherwise. The params object is
        // changed in place and not assigned back, unlike in recDeal.
        if (mHomePageItemBean.itemDetailBean.size <= 0) {
            lp.height = 0
        } else {
            lp.height = UIUtils.dip2px(mContext, 127.0)
        }
        val dataBeanList: MutableList<BannerBean> = ArrayList<BannerBean>()
        for (i in mHomePageItemBean.itemDetailBean.indices) {
            val bannerBean = BannerBean()
            bannerBean.url = mHomePageItemBean.itemDetailBean[i].coverUrl
            dataBeanList.add(bannerBean)
        }
        val banner = helper.itemView.findViewById<Banner<BannerBean, ImageAdapter>>(R.id.banner_home)
        val mHolderImg = helper.itemView.findViewById<ImageView>(R.id.img_holder)
        if (dataBeanList.isEmpty()) {
            mHolderImg.visibility = View.GONE
        } else {
            mHolderImg.visibility = View.GONE
        }
        // The gallery effect gets 7, 9 and 0.78f as arguments; the indicator colors match recDeal.
        banner.setAdapter(ImageAdapter(dataBeanList))
                .setIndicator(CircleIndicator(mContext))
                .setIndicatorNormalColor(mContext.resources.getColor(R.color.common_color_white))
                .setIndicatorSelectedColor(mContext.resources.getColor(R.color.intelliedu_color_green))
                .setBannerGalleryEffect(7, 9, 0.78f)
        // The slide position maps back to itemDetailBean in the same order the slides were built.
        banner.setOnBannerListener(object : OnBannerListener<BannerBean> {
            override fun OnBannerClick(data: BannerBean, position: Int) {
                if (null != mCommonClickListener) {
                    mCommonClickListener!!.onCommonClickListener(position, mHomePageItemBean.itemDetailBean.get(position))
                }
            }
        })
    }

    //金刚区处理
    private fun founctionsDeal(item: MultiItemEntity, mRcyFouction: RecyclerView) {
        // Lays out the function entries in a four-column grid. Each entry shows one
        // HomePageItemDetail.
        val mHomePageItemBean = item as HomePageItemBean
        mRcyFouction.layoutManager = GridLayoutManager(mContext, 4)
        //设置Recyclerview显示的个数为4个
        val dataBeanList = ArrayList<HomeBean.HomePageItemDetail>()
        // The details are copied into a new list for the adapter. The click handler still reads
        // from the bean's own list, so the two must hold the same entries.
        dataBeanList.addAll(mHomePageItemBean.getItemDetailBean())
        val homeFunctionAdapter = FunctionAdapter(dataBeanList)
        // OnDelayItemClickListener delivers clicks through onMultiItemClick. The position and its
        // detail go to mCommonClickListener.
        homeFunctionAdapter.setOnItemClickListener(object : OnDelayItemClickListener() {
            override fun onMultiItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (null != mCommonClickListener) {
                    mCommonClickListener!!.onCommonClickListener(position, mHomePageItemBean.getItemDetailBean().get(position))
                }
            }
        })
        mRcyFouction.adapter = homeFunctionAdapter
    }

    /**
     * Has an effect only if mScrollTextView holds a view; otherwise the call does nothing.
     */
    fun stopScrollView() {
        if(mScrollTextView!=null){
            mScrollTextView!!.stopScroll()
        }
    }

    /**
     * Each setter replaces any earlier listener of its kind and does not combine them.
     */
    fun setOnBannerListClickListner(bannerListClickListner: OnBannerListClickListner) {
        mBannerListClickListner = bannerListClickListner
    }

    fun setOnRecClickListner(recClickListner: OnRecClickListner) {
        recClickListener = recClickListner
    }

    fun setOnChangeBatchClickListner(changeBatchClickListner: OnChangeBatchClickListner) {
        mChangeBatchClickListner = changeBatchClickListner
    }

    fun setOnFunctionClickListner(functionClickListner: OnFunctionClickListner) {
        mFunctionClickListner = functionClickListner
    }

    /**
     * mCommonClickListener is the one shared by banners, the three-image row and the function
     * grid.
     */
    fun setOnCommonClickListener(commonClickListener: OnCommonClickListener) {
        mCommonClickListener = commonClickListener
    }

    fun setOnGameProductionListener(onGameProductionListener: OnGameProductionListener) {
        mGameProductionListener = onGameProductionListener
    }

    fun setOnRecVideoClickListener(recClickListner: OnRecVideoClickListener) {
        mRecVideoClickListener = recClickListner
    }

    fun setOnUpdateRecVideoClickListener(updateRecVideoClickListener: OnUpdateRecVideoClickListener) {
        mUpdateRecVideoClickListener = updateRecVideoClickListener
    }

    /**
     * Values must match the itemType returned by the data items. Type 4 (the title row) is
     * declared last but sits between 3 and 5.
     */
    companion object {
        const val ITEM_TYPE_BANNER = 0 //轮播图

        const val ITEM_TYPE_FUNCTION_JOIN_INFO = 1 //金刚地
        const val ITEM_TYPE_COURTESIES = 2 //系列课程展示
        const val ITEM_TYPE_REC_ANCHOR = 3 //徒弟助理
        const val ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT = 5 //管家精选
        const val ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT = 6 //管家精选
        const val ITEM_TYPE_REC = 7 //管家精选v2
        const val ITEM_TYPE_REC_3 = 8 //三个方形小推荐图
        const val ITEM_TYPE_TITLE = 4 //标题（推荐课程）
    }

    /**
     * Registers one layout per item type. An itemType with no registration here has no layout to
     * inflate.
     */
    init {
        addItemType(ITEM_TYPE_BANNER, R.layout.item_homefragment_banner)
        addItemType(ITEM_TYPE_FUNCTION_JOIN_INFO, R.layout.item_homefragment_founction_test)
        addItemType(ITEM_TYPE_COURTESIES, R.layout.item_homefragment_courseseries)
        addItemType(ITEM_TYPE_REC_ANCHOR, R.layout.item_homefragment_rec_anchor)
        addItemType(ITEM_TYPE_REC, R.layout.item_homefragment_rec)
        addItemType(ITEM_TYPE_REC_3, R.layout.home_function_3_layout)
        addItemType(ITEM_TYPE_TITLE, R.layout.item_homefragment_title_new)
        addItemType(ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT, R.layout.item_home_video_v2)
        addItemType(ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT, R.layout.item_home_video_v2_right)
    }
}
