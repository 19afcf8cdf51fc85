/*
 * Shows a popup that lists a series' entries and reports which entry the user picks. The
 * constructor inflates the layout, and initView wires the views to the shared listBase through the
 * adapter. The caller then calls setDatas to fill the title and the list before showing the popup.
 * Tapping an unselected row closes the popup, makes that row the only selected one, refreshes the
 * list and passes its index to the callback. Tapping the row that is already selected only closes
 * the popup.
 */
package com.priderex.intelligence_education.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.adapter.new2adapter.VideoDetailsPopSeriesListAdapter
import com.zalbenex.beans.VideoDetailSeriesBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VideoSeriesListPop(private val mContext: Context, width: Int, height: Int, onVideoSelectCallBack: OnVideoSelectCallBack) : PopupWindow(width, height) {
    /**
     * Held as nullable and checked before each call.
     */
    private var onVideoSelectCallBack: OnVideoSelectCallBack? = onVideoSelectCallBack

    private lateinit var tv_series_name: TextView
    private lateinit var img_close: ImageView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rcy_base: RecyclerView

    private lateinit var mVideoDetailsPopSeriesListAdapter: VideoDetailsPopSeriesListAdapter
    /**
     * The adapter receives this same list instance. setDatas therefore changes it in place and
     * notifies the adapter, rather than replacing it.
     */
    private lateinit var listBase: ArrayList<MultiItemEntity>

    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_video_series_list, null)
        setBackgroundDrawable(BitmapDrawable())
        // Must run after contentView is assigned, because initView looks up all of its views
        // there.
        initView()
    }

    private fun initView() {
        img_close = contentView.findViewById(R.id.img_close)
        tv_series_name = contentView.findViewById(R.id.tv_series_name)
        refreshLayout = contentView.findViewById(R.id.refreshLayout)
        rcy_base = contentView.findViewById(R.id.rcy_base)

        rcy_base.setLayoutManager(
            LinearLayoutManager(
                mContext
            )
        )
        listBase = ArrayList()
        mVideoDetailsPopSeriesListAdapter = VideoDetailsPopSeriesListAdapter(listBase)
        rcy_base.setAdapter(mVideoDetailsPopSeriesListAdapter)

        // Both pull gestures are turned off, so the refresh layout only hosts the list.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        mVideoDetailsPopSeriesListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Assumes every entry passed to setDatas is a VideoDetailSeriesBean. Any other
                // type throws here when tapped.
                val item = listBase.get(position) as VideoDetailSeriesBean
                // The popup closes on every tap, including a tap on the row that is already
                // selected.
                dismiss()
                if (item.isSelect == false) {
                    // Example: with three entries and a tap on index 2, the flags become false,
                    // false, true.
                    setSelect(listBase as List<VideoDetailSeriesBean>, position)
                    adapter.notifyDataSetChanged()
                    if (onVideoSelectCallBack != null) {
                        // The index passed on is the position of the tapped row in the list given
                        // to setDatas.
                        onVideoSelectCallBack!!.onVideoSelect(position)
                    }
                }

            }
        })

        img_close.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Replaces any earlier entries and sets the header title. It returns the popup so the call can
     * be chained.
     */
    fun setDatas(datas: List<MultiItemEntity>, seriesName: String): VideoSeriesListPop {
        tv_series_name.text = seriesName
        listBase.clear()
        listBase.addAll(datas)
        mVideoDetailsPopSeriesListAdapter.notifyDataSetChanged()
        return this
    }

    /**
     * Does nothing for an empty list. An index outside the list clears every flag.
     */
    private fun setSelect(list: List<VideoDetailSeriesBean>, currentIndex: Int) {
        if (!list.isEmpty()) {
            val size: Int = list.size
            for (i in 0 until size) {
                if (i == currentIndex) {
                    list.get(currentIndex).isSelect = true
                } else {
                    list.get(i).isSelect = false
                }
            }
        }
    }

    /**
     * Implemented by the caller to react to a newly chosen entry. It is not called when the
     * selected entry is tapped again.
     */
    interface OnVideoSelectCallBack {
        fun onVideoSelect(position: Int)
    }

}
