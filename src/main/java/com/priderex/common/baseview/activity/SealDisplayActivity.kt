/*
 * Shows a list of image paths as a horizontal, one-page-at-a-time gallery with a "current/total"
 * counter, and lets the user delete the image on screen after confirming. initData reads the
 * paths, their parallel position list, the start index, showType and tag from the launching
 * intent, and wraps each path in a DisplayData for the adapter. initView wires the pager, the
 * counter and the delete and back controls. Every exit path (back control, system back, deleting
 * the last image) returns result code 1028 carrying the remaining paths, positions and tag.
 */
package com.priderex.common.baseview.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.ui.CommonTipsDialog
import kotlinx.android.synthetic.main.activity_sealdisplay_1.*

class SealDisplayActivity : BaseActivity() {

    var rcy_container_1: RecyclerView? = null
    var mFragmentPagerAdapter: BaseFragmentPagerAdapter? = null
    // Adapter data; kept index-aligned with searPathArr and searPathArrPos, so a deletion must
    // remove the same index from all three.
    var fragmentList: ArrayList<MultiItemEntity>? = null
    var searPathArr: ArrayList<String>? = null
    var searPathArrPos: ArrayList<Int>? = null

    // Page shown; starts from the "currentPos" extra, follows scrolling and resets to 0 after a
    // deletion.
    private var currentPosition = 0
    private var showType = 0
    var tag = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_sealdisplay_1
    }

    override fun initView() {

        // Only showType 100 hides the delete control.
        if (showType == 100) {
            fl_delseal.visibility = View.GONE
        }

        // Counter is 1-based: currentPosition 2 with 5 paths shows "3/5"; needs initData to have
        // filled searPathArr first.
        tv_choosestatus.text = "${currentPosition + 1}" + "/" + "${searPathArr!!.size}"

        mFragmentPagerAdapter = BaseFragmentPagerAdapter(fragmentList!!)

        val layoutManager = LinearLayoutManager(this)

        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcy_container_1 = findViewById(R.id.rcy_container_1)

        rcy_container_1!!.layoutManager = layoutManager
        val helper = PagerSnapHelper()
        // attachToRecyclerView throws if a fling listener is already set, so any existing one is
        // cleared first.
        rcy_container_1!!.onFlingListener = null
        helper.attachToRecyclerView(rcy_container_1!!)
        rcy_container_1!!.adapter = mFragmentPagerAdapter!!
        rcy_container_1!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Position is re-read on every scroll state change, so deletion always targets the
                // page last scrolled to.
                currentPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                tv_choosestatus.text = "${currentPosition + 1}" + "/" + "${searPathArr!!.size}"
            }
        })

        fl_delseal.setOnClickListener {
            val commonTipsDialog = CommonTipsDialog(this)
            commonTipsDialog.showTips().setTitle("提示")
                .setTipsContent("确定删除这张图片吗？")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onLeftClick() {
                        commonTipsDialog.dismiss()
                    }

                    override fun onRightClick() {
                        commonTipsDialog.dismiss()

                        searPathArr!!.removeAt(currentPosition)

                        searPathArrPos!!.removeAt(currentPosition)

                        fragmentList!!.removeAt(currentPosition)

                        mFragmentPagerAdapter!!.notifyDataSetChanged()
                        // With nothing left the result is returned at once; otherwise the view
                        // returns to the first page, e.g. deleting from 4 images shows "1/3".
                        if (searPathArr!!.size == 0) {
                            val intent = Intent()
                            intent.putStringArrayListExtra("remainPathArr", searPathArr)
                            intent.putIntegerArrayListExtra("remainPathArrPos", searPathArrPos)
                            intent.putExtra("tag", tag)
                            setResult(1028, intent)
                            finish()
                        } else {
                            currentPosition = 0
                            rcy_container_1!!.scrollToPosition(currentPosition)
                            tv_choosestatus.text = "${currentPosition + 1}" + "/" + "${searPathArr!!.size}"
                        }

                    }
                })
        }
        ll_back.setOnClickListener {
            // Writes the remaining lists into the activity's own launching intent and returns it
            // as the result.
            intent.putStringArrayListExtra("remainPathArr", searPathArr)
            intent.putIntegerArrayListExtra("remainPathArrPos", searPathArrPos)
            intent.putExtra("tag", tag)
            setResult(1028, intent)
            finish()
        }

        // Opens on the page requested by the "currentPos" extra.
        rcy_container_1!!.scrollToPosition(currentPosition)

    }

    class DisplayData : MultiItemEntity {
        var path: String? = null
        /**
         * Type 0 matches the only layout the adapter registers.
         */
        override fun getItemType() = 0
    }

    class BaseFragmentPagerAdapter(data: ArrayList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(0, R.layout.layout_display_img)
        }


        /**
         * Loads each item's path into the page's image, using the same drawable while loading, on
         * error and when the path is null.
         */
        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            val imgContent = helper!!.itemView.findViewById<ImageView>(R.id.img_content)
            val displayData = item as DisplayData
            Glide.with(mContext)
                .load(displayData.path)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(imgContent!!)
        }

    }

    override fun onBackPressed() {
        intent.putStringArrayListExtra("remainPathArr", searPathArr)
        intent.putIntegerArrayListExtra("remainPathArrPos", searPathArrPos)
        intent.putExtra("tag", tag)
        setResult(1028, intent)
        super.onBackPressed()
    }

    override fun initData() {
        // Fills the lists that initView dereferences with !!.
        searPathArr = intent.getStringArrayListExtra("imgPathArr")

        searPathArrPos = intent.getIntegerArrayListExtra("remainPathArrPos")

        currentPosition = intent.getIntExtra("currentPos", 0)

        showType = intent.getIntExtra("showType", 0)
        // The try makes any failure reading the extra fall back to an empty tag.
        tag = try {
            // A missing extra gives "".
            intent.getStringExtra("tag") ?: ""
        } catch (e: Exception) {
            ""
        }
        fragmentList = ArrayList()

        (0 until searPathArr!!.size).forEach {
            val displayData = DisplayData()
            displayData.path = searPathArr!![it]
            fragmentList!!.add(displayData)
        }
    }

}
