/*
 * Shows each production record as a card with a cover, title, category, watch and like counts, and
 * a nested four-column grid of action buttons. On every bind, convert calls setButtonData to
 * create fresh button beans, builds a new list from some of them and hands that list to a new
 * LiveManageButtonAdapter. A tap on a grid button goes to the listener given to
 * setOnItemClickListener, together with the record of that card. The public bean, list and adapter
 * fields are overwritten on each bind, so they only hold the values of the card bound most
 * recently.
 */
package cn.dalrizo.live.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.LiveManageButtonBean
import com.priderex.common.bean.SearchProductionResultBean

class RecordedLiveManageNewAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * While this is null, taps on grid buttons are dropped.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Replaced with a new list in every convert call.
     */
    var mLiveRecordBeans: MutableList<LiveManageButtonBean>? = null
    var liveManageButtonBean1: LiveManageButtonBean? = null
    var liveManageButtonBean2: LiveManageButtonBean? = null
    var liveManageButtonBean10: LiveManageButtonBean? = null
    var liveManageButtonBean3: LiveManageButtonBean? = null
    var liveManageButtonBean4: LiveManageButtonBean? = null
    var liveManageButtonBean5: LiveManageButtonBean? = null
    var liveManageButtonBean6: LiveManageButtonBean? = null
    var liveManageButtonBean7: LiveManageButtonBean? = null
    var liveManageButtonBean8: LiveManageButtonBean? = null
    var liveManageButtonBean9: LiveManageButtonBean? = null
    var liveManageButtonBean99: LiveManageButtonBean? = null
    var liveManageButtonAdapter: LiveManageButtonAdapter? = null

    interface OnItemClickListener {
        /**
         * position is the button's index in the card's grid and id is its bean id (1, 7, 8, 9, 10
         * or -1).
         */
        fun onClick(position: Int, id: Int, info: SearchProductionResultBean.ProductionRecords)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    init {
        addItemType(0, R.layout.live_manage_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Throws if the item is null or is not a ProductionRecords.
        val studentInfo = item as SearchProductionResultBean.ProductionRecords
        val imgLiveCover: RoundAngleImageView = helper!!.itemView.findViewById(R.id.img_live_cover)
        val imgLiveState: ImageView = helper.itemView.findViewById(R.id.img_live_state)
        val txtLiveTitle: TextView = helper.itemView.findViewById(R.id.txt_live_title)
        val txtLiveStyle: TextView = helper.itemView.findViewById(R.id.txt_live_style)
        val txtLiveClass: TextView = helper.itemView.findViewById(R.id.txt_live_class)
        val txtLiveTime: TextView = helper.itemView.findViewById(R.id.txt_live_time)
        val llLiveData: LinearLayout = helper.itemView.findViewById(R.id.ll_live_data)
        val txt_watch_num: TextView = helper.itemView.findViewById(R.id.txt_watch_num)
        val txt_like_num: TextView = helper.itemView.findViewById(R.id.txt_like_num)
        val recyclerView: RecyclerView = helper.itemView.findViewById(R.id.recyclerView)

        txtLiveTitle.text = studentInfo.opusName
        // Joined as parent-child, for example "A" and "B" give "A-B"; a null part would show as
        // the text null.
        txtLiveClass.text = studentInfo.sortParentName + "-" + studentInfo.sortName

        // The cover uses imgUrl and falls back to videoUrl when imgUrl is null or empty; Glide
        // shows the fallback image for a null model and the error image for a failed load.
        Glide.with(mContext)
            .load(if (studentInfo.imgUrl.isNullOrEmpty()) {
                studentInfo.videoUrl
            } else {
                studentInfo.imgUrl
            })
            .fallback(R.mipmap.icon_video_default)
            .error(R.mipmap.icon_video_default)
            .into(imgLiveCover)

        val layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.layoutManager = layoutManager
        mLiveRecordBeans = ArrayList()
        // Must run before the adds below, because they use !! on bean fields that are null until
        // this call sets them.
        setButtonData("")
        txt_watch_num.text = "${studentInfo.watchOpusCount}"
        txt_like_num.text = "${studentInfo.likeOpusCount}"
        // Eight entries in four columns make two rows: ids 1, 7, 8 and 9 on top, then three -1
        // entries and id 10 below, which puts id 10 in the bottom-right cell.
        mLiveRecordBeans!!.add(liveManageButtonBean1!!)
        mLiveRecordBeans!!.add(liveManageButtonBean7!!)
        mLiveRecordBeans!!.add(liveManageButtonBean8!!)
        mLiveRecordBeans!!.add(liveManageButtonBean9!!)
        // entries with id -1 fill the grid slots before the delete button
        mLiveRecordBeans!!.add(liveManageButtonBean99!!)
        // The same bean instance is added three times, so these three cells share one object.
        mLiveRecordBeans!!.add(liveManageButtonBean99!!)
        mLiveRecordBeans!!.add(liveManageButtonBean99!!)
        mLiveRecordBeans!!.add(liveManageButtonBean10!!)
        // Every card gets the same state icon, whatever the record holds.
        imgLiveState.setImageDrawable(
            mContext.resources
                .getDrawable(R.mipmap.icon_live_to_production)
        )
        // Each card gets its own adapter over its own list, so later binds do not change the
        // buttons of this card.
        liveManageButtonAdapter = LiveManageButtonAdapter(mContext, mLiveRecordBeans)
        liveManageButtonAdapter!!.setOnItemClickListener(
            object : LiveManageButtonAdapter.OnItemClickListener {
                // The handler captures this card's item, so it reports the right record even after
                // the fields have been overwritten by later binds.
                override fun onClick(position: Int, id: Int) {
                    // The listener is read when the tap happens, so a listener set after binding
                    // still gets the call.
                    if (listener != null) {
                        listener!!.onClick(position, id, item)
                    }
                }
            })
        recyclerView.adapter = liveManageButtonAdapter
    }

    /**
     * Each call creates new bean objects, so lists built by earlier binds keep their own beans.
     */
    private fun setButtonData(appointmentTime: String) {
        liveManageButtonBean1 = LiveManageButtonBean()
        liveManageButtonBean1!!.id = 1
        liveManageButtonBean1!!.string = "分享"
        liveManageButtonBean2 = LiveManageButtonBean()
        liveManageButtonBean2!!.id = 2
        liveManageButtonBean2!!.string = "编辑"
        liveManageButtonBean3 = LiveManageButtonBean()
        liveManageButtonBean3!!.id = 3
        liveManageButtonBean3!!.string = "开始直播"
        liveManageButtonBean3!!.appointmentTime = appointmentTime
        liveManageButtonBean4 = LiveManageButtonBean()
        liveManageButtonBean4!!.id = 4
        liveManageButtonBean4!!.string = "已失约"
        liveManageButtonBean5 = LiveManageButtonBean()
        liveManageButtonBean5!!.id = 5
        liveManageButtonBean5!!.string = "下载"
        liveManageButtonBean6 = LiveManageButtonBean()
        liveManageButtonBean6!!.id = 6
        liveManageButtonBean6!!.string = "转为录播"
        liveManageButtonBean7 = LiveManageButtonBean()
        liveManageButtonBean7!!.id = 7
        liveManageButtonBean7!!.string = "留言管理"
        liveManageButtonBean8 = LiveManageButtonBean()
        liveManageButtonBean8!!.id = 8
        liveManageButtonBean8!!.string = "目录管理"
        liveManageButtonBean9 = LiveManageButtonBean()
        liveManageButtonBean9!!.id = 9
        liveManageButtonBean9!!.string = "拓展管理"
        liveManageButtonBean10 = LiveManageButtonBean()
        liveManageButtonBean10!!.id = 10
        liveManageButtonBean10!!.string = "删除"
        liveManageButtonBean99 = LiveManageButtonBean()
        // This filler has the same label as id 10, and only its id tells the two apart.
        liveManageButtonBean99!!.id = -1
        liveManageButtonBean99!!.string = "删除"
    }
}
