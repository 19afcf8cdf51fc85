/*
 * Lists creator reward records (type 0, CreatorCenterListBean.CreatorCenterInnerBean) and a bottom
 * row (type 1) with a "more" link. Each record shows its date and amount. Its state decides
 * whether a status image or a fetch button is shown: 0 means expired, 10 offers the fetch button
 * unless the amount is zero, and 20 means already received. Taps go to a FetchAicListener set
 * through setOnFetchAicListener: onFetch gets the record id, and onMoreClick comes from the bottom
 * row.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.views.DashView
import com.zalbenex.beans.CreatorCenterListBean

class CreatorCenterAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * This stays null until setOnFetchAicListener is set, so until then neither callback runs.
     */
    private var mFetchAicListener: FetchAicListener? = null
    interface FetchAicListener {
        fun onMoreClick()
        fun onFetch(recorderId:Int)
    }


    init {
        addItemType(0, R.layout.item_creator_center)
        addItemType(1, R.layout.item_creator_center_bottom)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (item!!.itemType == 0) {
            val bean = item as CreatorCenterListBean.CreatorCenterInnerBean
            val tv_date = helper!!.itemView.findViewById<TextView>(R.id.tv_data)
            val dv_line = helper.itemView.findViewById<DashView>(R.id.dv_line)
            val tv_status_introduce = helper.itemView.findViewById<TextView>(R.id.tv_status_introduce)
            val tv_aic_count = helper.itemView.findViewById<TextView>(R.id.tv_aic_count)
            val tv_fetch = helper.itemView.findViewById<TextView>(R.id.tv_fetch)
            val img_status = helper.itemView.findViewById<ImageView>(R.id.img_fetch_status)

            tv_date.text = bean.date
            tv_aic_count.text = bean.money.toString()
            // States other than 0, 10 and 20 change neither the visibilities nor the status text,
            // so a recycled row keeps what the last bound record left.
            when (bean.state) {
                0 -> {//已过期
                    img_status.visibility = View.VISIBLE
                    tv_fetch.visibility = View.GONE
                    img_status.setImageResource(R.mipmap.icon_creator_fetch_invilid)
                    tv_status_introduce.setText("已于" + bean.receiveTime + "日过期")
                }
                10 -> {//领取
                    img_status.visibility = View.GONE
                    tv_fetch.visibility = View.VISIBLE
                    // The click handler reads the id back from the tag and casts it to Int, so the
                    // tag must hold an Int.
                    tv_fetch.tag = bean.id
                    tv_fetch.setOnClickListener { clickedView ->
                        run {
                            val recorderId = clickedView.tag as Int
                            mFetchAicListener?.onFetch(recorderId)
                        }
                    }
                    // A count of 3 shows "3天后过期".
                    tv_status_introduce.setText(bean.count.toString() + "天后过期")
                    // A zero amount overrides the state that was just set. The fetch button is
                    // hidden again and a no-reward image and text replace it, so a zero record
                    // offers nothing to fetch.
                    if (bean.money == 0) {
                        img_status.visibility = View.VISIBLE
                        tv_fetch.visibility = View.GONE
                        img_status.setImageResource(R.mipmap.icon_creator_fetch_status)
                        tv_status_introduce.setText("未获得奖励")
                    }
                }
                20 -> {//已领取
                    img_status.visibility = View.VISIBLE
                    img_status.setImageResource(R.mipmap.icon_creator_fetch_had)
                    tv_fetch.visibility = View.GONE
                    tv_status_introduce.setText("已于" + bean.receiveTime + "日领取")
                }
            }
        } else if (item.itemType == 1) {
            val tv_more = helper!!.itemView.findViewById<TextView>(R.id.tv_more)
            // The tap reaches onMoreClick through OnDelayClickListener's onMultiClick, not through
            // a plain click lambda.
            tv_more.setOnClickListener(object : OnDelayClickListener() {
                override fun onMultiClick(v: View?) {
                    mFetchAicListener?.onMoreClick()
                }
            })
        }
    }

    /**
     * A new listener replaces the previous one, and that single listener receives both callbacks.
     */
    fun setOnFetchAicListener(fetchAicListener: FetchAicListener) {
        mFetchAicListener = fetchAicListener
    }
}
