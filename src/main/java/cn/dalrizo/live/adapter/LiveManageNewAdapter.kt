/*
 * Binds each live-room entry to a card that shows its title, category, cover, counts, a state icon
 * and a type badge, plus a nested four-column grid of action buttons. On every bind, convert first
 * rebuilds the button beans through setButtonData. It then picks a sequence of those beans from
 * liveReserveStatus and hands that list to a fresh LiveManageButtonAdapter. Taps in the inner grid
 * are passed to the outer listener together with the card's room bean. The button fields are
 * shared by all cards and overwritten on each bind, so they only hold the latest card's values.
 */
package cn.dalrizo.live.adapter

import android.view.View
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
import com.priderex.common.Utils.LogUtils
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.LiveManageButtonBean
import com.priderex.common.bean.LiveRoomInfoV3Bean

class LiveManageNewAdapter (data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Replaced by a new list on every convert call; each inner adapter keeps the list built during
     * its own bind, so later binds do not change earlier cards.
     */
    var mLiveRecordBeans: MutableList<LiveManageButtonBean>?=null
    var liveManageButtonAdapter:LiveManageButtonAdapter?=null
    /**
     * All of these are recreated by setButtonData on each bind, which is why convert must call it
     * before reading them with !!. liveManageButtonBean99 carries id -1 and is used as a filler.
     */
    var liveManageButtonBean1: LiveManageButtonBean?=null
    var liveManageButtonBean2: LiveManageButtonBean?=null
    var liveManageButtonBean3: LiveManageButtonBean?=null
    var liveManageButtonBean4: LiveManageButtonBean?=null
    var liveManageButtonBean5: LiveManageButtonBean?=null
    var liveManageButtonBean6: LiveManageButtonBean?=null
    var liveManageButtonBean7: LiveManageButtonBean?=null
    var liveManageButtonBean8: LiveManageButtonBean?=null
    var liveManageButtonBean9: LiveManageButtonBean?=null
    var liveManageButtonBean10: LiveManageButtonBean?=null
    var liveManageButtonBean99: LiveManageButtonBean?=null

    /**
     * Only view type 0 is registered here, so every entry in data is expected to report item type
     * 0.
     */
    init {
        //绑定 item 的类型
        addItemType(0, R.layout.live_manage_item_layout)
    }

    /**
     * position is the tapped button's index in the inner grid, id is that button bean's id, and
     * info is the room bean of the card that holds the grid.
     */
    interface OnItemClickListener {
        fun onClick(position: Int,id:Int,info:LiveRoomInfoV3Bean)
    }

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    /**
     * The unchecked cast means any entry that is not a LiveRoomInfoV3Bean throws
     * ClassCastException, and a null helper throws at the first !!.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as LiveRoomInfoV3Bean
        var mImgLiveCover = helper!!.itemView.findViewById<RoundAngleImageView>(R.id.img_live_cover)
        var mImgLiveState = helper!!.itemView.findViewById<ImageView>(R.id.img_live_state)
        var mTxtLiveTitle = helper!!.itemView.findViewById<TextView>(R.id.txt_live_title)
        var mTxtLiveStyle = helper!!.itemView.findViewById<TextView>(R.id.txt_live_style)
        var mTxtLiveClass = helper!!.itemView.findViewById<TextView>(R.id.txt_live_class)
        var mTxtLiveTime = helper!!.itemView.findViewById<TextView>(R.id.txt_live_time)
        var mLlLiveData = helper!!.itemView.findViewById<LinearLayout>(R.id.ll_live_data)
        var mTxtWatchNum = helper!!.itemView.findViewById<TextView>(R.id.txt_watch_num)
        var mTxtLikeNum = helper!!.itemView.findViewById<TextView>(R.id.txt_like_num)
        var mRecyclerView = helper!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        mTxtLiveTitle.text = bean.liveTitle
        mTxtLiveClass.text = "${bean.sortNameP}-${bean.sortName}"
        Glide.with(mContext).load(bean.liveImageUrl)
            .fallback(R.mipmap.icon_video_default)
            .error(R.mipmap.icon_video_default)
            .into(mImgLiveCover)

        // A new manager and a new inner adapter are made on every bind. With four columns, status
        // 3 yields one row of four buttons and status 4 yields eight entries, which makes two
        // rows.
        var manager = GridLayoutManager(mContext, 4)
        mRecyclerView.layoutManager = manager
        mLiveRecordBeans = mutableListOf()
        //选择列表
            var appointmentTime = if ( bean.startPlayTime.isNullOrEmpty()) "" else bean.startPlayTime
            setButtonData(appointmentTime,bean.isReserveStart)
        mTxtWatchNum.text = "${bean.audienceNum}"
        mTxtLikeNum.text = "${bean.likeNum}"
        // Status 0 adds ids 1, 2, 10 and 3 in that order and hides the watch and like row.
        if(bean.liveReserveStatus == 0){//预约中
            mLiveRecordBeans!!.add(liveManageButtonBean1!!)
            mLiveRecordBeans!!.add(liveManageButtonBean2!!)
            mLiveRecordBeans!!.add(liveManageButtonBean10!!)

            mLiveRecordBeans!!.add(liveManageButtonBean3!!)
            mLlLiveData.visibility = View.GONE
            mTxtLiveTime.text = "预约时间:${bean.startPlayTime}"
            mImgLiveState.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_waiting_live))
        }else if(bean.liveReserveStatus == 3){//直播已结束
            // Status 3 always yields four entries: two id -1 fillers, then id 6 (or a third filler
            // when liveType is 2), and id 10 last.
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            if( bean.liveType != 2){ //不是连麦
                mLiveRecordBeans!!.add(liveManageButtonBean6!!)
            }else{
                mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            }
            mLiveRecordBeans!!.add(liveManageButtonBean10!!)
            mTxtLiveTime.text = bean.startTime
            mLlLiveData.visibility = View.VISIBLE
            mImgLiveState.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_live_ending))
        }else if(bean.liveReserveStatus == 4){
            // Status 4 adds ids 1, 7, 8 and 9 as the first row, then three fillers, so id 10 ends
            // up as the last cell of the second row.
            mLiveRecordBeans!!.add(liveManageButtonBean1!!)
            mLiveRecordBeans!!.add(liveManageButtonBean7!!)
            mLiveRecordBeans!!.add(liveManageButtonBean8!!)
            mLiveRecordBeans!!.add(liveManageButtonBean9!!)
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean10!!)
            mTxtLiveTime.text = bean.startTime
            mLlLiveData.visibility = View.VISIBLE
            mImgLiveState.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_live_to_production))
        }else if(bean.liveReserveStatus == 1){
            // Status 1 adds three fillers, so id 4 is the fourth and last cell of the row, and the
            // state icon is cleared.
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean99!!)
            mLiveRecordBeans!!.add(liveManageButtonBean4!!)
            mLlLiveData.visibility = View.GONE
            mTxtLiveTime.text = "预约时间:${bean.startPlayTime}"
            mImgLiveState.setImageDrawable(null)

        }else if(bean.liveReserveStatus == 2){//直播中
            // Status 2 adds no buttons, so the inner grid is empty, and mTxtLiveTime is not
            // written in this branch.
            mLlLiveData.visibility = View.GONE
            mImgLiveState.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_live_ing))

        }
        // Logs isObsLive and linkMic, although the badge below is chosen by liveType alone.
        LogUtils.e("obs直播 ${bean.isObsLive}  ${bean.linkMic}")
        // liveType 1 shows an orange badge, 2 shows a blue one, and any other value hides the
        // badge.
        if(bean.liveType == 1){//obs
            mTxtLiveStyle.text = "OBS"
            mTxtLiveStyle.background = mContext.resources.getDrawable(R.drawable.common_orange_bg_50dp)
            mTxtLiveStyle.visibility = View.VISIBLE
        }else if(bean.liveType == 2){//连麦
            mTxtLiveStyle.text = "连麦"
            mTxtLiveStyle.background = mContext.resources.getDrawable(R.drawable.common_blue_bg_50dp)
            mTxtLiveStyle.visibility = View.VISIBLE
        }else{
            mTxtLiveStyle.visibility = View.GONE
        }
        // The listener captures this call's item, so a tap reports this card's bean even after
        // later binds overwrite the shared fields.
        liveManageButtonAdapter= LiveManageButtonAdapter(mContext, mLiveRecordBeans)
        liveManageButtonAdapter?.setOnItemClickListener(object : LiveManageButtonAdapter.OnItemClickListener {
            override fun onClick(position: Int,id: Int) {
                listener?.onClick(position, id,item as LiveRoomInfoV3Bean)
            }
        })
        mRecyclerView.adapter = liveManageButtonAdapter
    }

    /**
     * Builds fresh beans on every call so that one card's appointment data is not reused by
     * another card's start-live button. Only the id 3 bean takes the two arguments.
     */
    private fun setButtonData(appointmentTime:String,isReserveStart:Boolean){
        liveManageButtonBean1 = LiveManageButtonBean()
        liveManageButtonBean1?.id=1
        liveManageButtonBean1?.string="分享"

        liveManageButtonBean2 = LiveManageButtonBean()
        liveManageButtonBean2?.id=2
        liveManageButtonBean2?.string="编辑"

        liveManageButtonBean3 = LiveManageButtonBean()
        liveManageButtonBean3?.id=3
        liveManageButtonBean3?.string="开始直播"//开始直播
        liveManageButtonBean3?.appointmentTime=appointmentTime
        liveManageButtonBean3?.isReserveStar=isReserveStart

        liveManageButtonBean4 = LiveManageButtonBean()
        liveManageButtonBean4?.id=4
        liveManageButtonBean4?.string="已失约"

        liveManageButtonBean5 = LiveManageButtonBean()
        liveManageButtonBean5?.id=5
        liveManageButtonBean5?.string="下载"

        liveManageButtonBean6 = LiveManageButtonBean()
        liveManageButtonBean6?.id=6
        liveManageButtonBean6?.string="转为录播"

        liveManageButtonBean7 = LiveManageButtonBean()
        liveManageButtonBean7?.id=7
        liveManageButtonBean7?.string="留言管理"

        liveManageButtonBean8 = LiveManageButtonBean()
        liveManageButtonBean8?.id=8
        liveManageButtonBean8?.string="目录管理"

        liveManageButtonBean9 = LiveManageButtonBean()
        liveManageButtonBean9?.id=9
        liveManageButtonBean9?.string="拓展管理"

        liveManageButtonBean10 = LiveManageButtonBean()
        liveManageButtonBean10?.id=10
        liveManageButtonBean10?.string="删除"

        // A single instance is added several times to the same list, so the fillers in one grid
        // are all the same object.
        liveManageButtonBean99 = LiveManageButtonBean()
        liveManageButtonBean99?.id=-1
        liveManageButtonBean99?.string="删除"
    }


}
