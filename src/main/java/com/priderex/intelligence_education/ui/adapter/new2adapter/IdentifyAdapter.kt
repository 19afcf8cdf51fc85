/*
 * Fills in the rows of an identification list that has several row types. Each of the four item
 * types gets a layout, but convert only fills in type 0 rows, which must be IdentifyHomeBean. For
 * such a row, convert first resets the shared name and validity styling. It then picks one pattern
 * of button visibility and label text from applyStatus, identityStatus and the whole-day distance
 * that compareToday returns. Two later passes then override that result: the platform-closed pass
 * when onOff is 0, and the long-term pass when term is the long-term marker. Views are recycled,
 * so each branch sets every button and label it relies on.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.IdentifyHomeBean
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The numbers given to addItemType must match the itemType that each MultiItemEntity in data
 * reports. The base adapter gets the list as it is.
 */
class IdentifyAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Types 1, 2 and 3 are only inflated. convert has no branch for them, so those rows show their
     * layout XML unchanged.
     */
    init {
        addItemType(1, R.layout.item_identification_top)
        addItemType(2, R.layout.item_identification_bottom)
        addItemType(0, R.layout.item_identification_main)
        addItemType(3, R.layout.item_identification_empty)
    }

    /**
     * Both arguments are forced non-null with !!, so a null holder or item throws. A type 0 item
     * that is not an IdentifyHomeBean fails the cast below.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (item!!.itemType) {
            0 -> {
                val item1 = item as IdentifyHomeBean
                val tvName: TextView = helper!!.itemView.findViewById(R.id.tv_identify_name)
                val tvVilideStatus: TextView =
                    helper.itemView.findViewById(R.id.tv_identify_vilidestatus)
                val tvApplyStatus: TextView =
                    helper.itemView.findViewById(R.id.tv_identify_applystatus)
                val tvHistory: TextView =
                    helper.itemView.findViewById(R.id.tv_identify_history)
                val imgIcon: ImageView =
                    helper.itemView.findViewById(R.id.img_identify_icon)
                val imgContinue: ImageView =
                    helper.itemView.findViewById(R.id.img_identify_continue)
                val img_identify_robonce: ImageView =
                    helper.itemView.findViewById(R.id.img_identify_robonce)
                val img_identify_rob: ImageView =
                    helper.itemView.findViewById(R.id.img_identify_rob)
                val img_checking_status: ImageView =
                    helper.itemView.findViewById(R.id.img_checking_status)
                val tv_identify_wait_next_time: TextView =
                    helper.itemView.findViewById(R.id.tv_identify_wait_next_time)

                //显示认证名称
                tvName.text = item1.name
                // A recycled row may have been greyed as closed below; a row starts in its own colour.
                tvName.setTextColor(mContext.resources.getColor(R.color.common_color_333333))

                //icon
                Glide.with(mContext).load(item1.iconUrl)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(imgIcon)

                //申请状态
                val applystatusFormatStr =
                    mContext.resources.getString(R.string.str_identifiy_apply_status)
                // The resource format string receives count first and applyCount second, so its
                // placeholders must follow that order.
                val applystatusForamt = String.format(
                    applystatusFormatStr,
                    item1.count,item1.applyCount
                )
                tvApplyStatus.text = applystatusForamt


                //checking 状态
                img_checking_status.setImageResource(
                    R.mipmap.icon_identify_platform_checking
                )


                val expireTime = item1.expireTime

                // A new formatter is built on each bind, using the default locale and time zone.
                // format() accepts the Long as epoch milliseconds.
                val sdf = SimpleDateFormat("yyyy/MM/dd")
                val expireTimeStr = sdf.format(expireTime)


                // A positive result means expiry falls that many whole days after today's local
                // midnight. Zero covers the span from about one day before midnight up to one day
                // after it.
                val expireTimeCompareToday = compareToday(expireTime)
                Log.d(
                    BaseMultiItemQuickAdapter.TAG,
                    "convert:expireTimeStr: " + expireTimeStr + " expireTimeCompareToday:" + expireTimeCompareToday

                )

                //原认证状态，有认证 | 已拥有认证 的失效时间的计算。
                val revertTime = item1.revertTime
                val revertTimeStr = sdf.format(revertTime)
                // This is used only by the identityStatus 0 branch, which counts days from
                // revertTime rather than expireTime.
                val revertTimeCompareToday = compareToday(revertTime)
                Log.d(
                    BaseMultiItemQuickAdapter.TAG,
                    "convert:revertTimeStr: " + revertTimeStr + " revertTimeCompareToday:" + revertTimeCompareToday

                )


                //有效期文字背景设置
                tvVilideStatus.setBackgroundResource(R.drawable.shape_identify_vilidestatus_bgshape)
                // Both later passes change this view: the closed pass hides it and the long-term
                // pass restyles it. Resetting colour, background and visibility here stops a
                // recycled row from keeping those changes.
                tvVilideStatus.setTextColor(mContext.resources.getColor(R.color.common_color_666))
                tvVilideStatus.visibility = View.VISIBLE

                // applyStatus 1 is tested before any identityStatus, so such a row always shows
                // only the rob button, whatever its identityStatus.
                if (item1.applyStatus == 1) {
                    img_identify_rob.visibility = View.VISIBLE
                    imgContinue.visibility = View.GONE
                    img_identify_robonce.visibility = View.GONE

                    tvVilideStatus.text = "有效期" + item1.term + "天"
                    tvHistory.visibility = View.INVISIBLE

                    img_checking_status.visibility = View.GONE
                    tv_identify_wait_next_time.visibility = View.GONE
                } else if (item1.identityStatus == 1) {//审核中的状态

                    // Under review: all three action buttons are hidden. The checking icon, whose
                    // image was set earlier in this bind, is shown.
                    img_identify_rob.visibility = View.GONE
                    imgContinue.visibility = View.GONE
                    img_identify_robonce.visibility = View.GONE

                    tvVilideStatus.text = "有效期" + item1.term + "天"
                    tvHistory.visibility = View.VISIBLE
                    tvHistory.text = "预计三个工作日内完成审核"
                    img_checking_status.visibility = View.VISIBLE
                    tv_identify_wait_next_time.visibility = View.GONE

                } else if (item1.identityStatus == 2) {
                    // This only compares term with the long-term marker. The long-term pass at the
                    // end reapplies the same text together with its own styling.
                    if (longTimeIdentify(item1))//判断是否是长期有效，是的话则显示长期有效
                    {
                        img_identify_rob.visibility = View.GONE
                        imgContinue.visibility = View.GONE
                        img_identify_robonce.visibility = View.GONE

                        tvVilideStatus.text = "长期有效"
                        tvHistory.visibility = View.GONE
                        // The text is written but the view is GONE, so nothing is displayed.
                        tvHistory.text = expireTimeCompareToday.toString() + "天前您获得了标识"

                        img_checking_status.visibility = View.GONE
                        tv_identify_wait_next_time.visibility = View.GONE
                    } else {//根据失效时间距今天的天数决定显示内容

                        //动态隐藏按钮
                        if (expireTimeCompareToday > 3) {//大于三天
                            // Example: expiry five days after today's midnight gives 5. The row
                            // shows the formatted expiry date and the renewal-not-yet hint, with
                            // no buttons.
                            img_identify_rob.visibility = View.GONE
                            imgContinue.visibility = View.GONE
                            img_identify_robonce.visibility = View.GONE

                            tvVilideStatus.text = expireTimeStr + "失效"

                            tvHistory.visibility = View.VISIBLE
                            tvHistory.text = "离失效还有3天才可以续约"
                            img_checking_status.visibility = View.GONE
                            tv_identify_wait_next_time.visibility = View.GONE

                            // The closed-platform pass below skips identityStatus 2, so inside
                            // this branch this is the only place that reacts to onOff.
                            if (item1.onOff == 0) //如果关闭了的话。那么就隐藏这个东西。
                            {
                                tvHistory.visibility = View.GONE
                            }


                        } else if (1 <= expireTimeCompareToday && 3 >= expireTimeCompareToday) {//1到3天内失效时显示续约
                            // Example: expiry two days away gives 2. Only the continue button
                            // shows, and the label counts the days left.
                            img_identify_rob.visibility = View.GONE
                            imgContinue.visibility = View.VISIBLE
                            img_identify_robonce.visibility = View.GONE

                            tvVilideStatus.text = "还有" + expireTimeCompareToday + "天失效"


                            // INVISIBLE, unlike GONE, keeps the line's space in the layout.
                            tvHistory.visibility = View.INVISIBLE
                            tvHistory.text = "离失效还有3天才可以续约"
                            img_checking_status.visibility = View.GONE
                            tv_identify_wait_next_time.visibility = View.GONE


                        } else {
                            // This covers 0 and negative counts, meaning expired or expiring
                            // within the day. Negating the count turns, for example, -4 into 4
                            // days ago, and the once button is offered.
                            img_identify_rob.visibility = View.GONE
                            imgContinue.visibility = View.GONE
                            img_identify_robonce.visibility = View.VISIBLE

                            tvVilideStatus.text = "有效期" + item1.term + "天"
                            tvHistory.visibility = View.VISIBLE
                            tvHistory.text = (-expireTimeCompareToday).toString() + "天前您获得了标识"
                            img_checking_status.visibility = View.GONE
                            tv_identify_wait_next_time.visibility = View.GONE

                        }
                    }


                } else if (item1.identityStatus == 0) {

                    img_identify_rob.visibility = View.GONE
                    imgContinue.visibility = View.GONE
                    img_identify_robonce.visibility = View.VISIBLE

                    tvVilideStatus.text = "有效期" + item1.term + "天"

                    tvHistory.visibility = View.VISIBLE
                    // Example: a revertTime six days before today's midnight gives -6, which
                    // prints as 6.
                    tvHistory.text = (-revertTimeCompareToday).toString() + "天前您获得了标识"

                    img_checking_status.visibility = View.GONE
                    tv_identify_wait_next_time.visibility = View.GONE



                }

                //identityStatus 3会存在两种情况
                else if (item1.identityStatus == 3) {
                    // This shadows the outer expireTime with the same value. A value of 0 is
                    // treated as no expiry recorded.
                    val expireTime = item1.expireTime
                    if (expireTime == 0L) {
                        img_identify_rob.visibility = View.GONE
                        imgContinue.visibility = View.GONE
                        img_identify_robonce.visibility = View.VISIBLE

                        tvVilideStatus.text = "有效期" + item1.term + "天"
                        tvHistory.visibility = View.INVISIBLE
                        img_checking_status.visibility = View.GONE
                        tv_identify_wait_next_time.visibility = View.GONE
                    } else {
                        img_identify_rob.visibility = View.GONE
                        imgContinue.visibility = View.GONE
                        img_identify_robonce.visibility = View.VISIBLE

                        tvVilideStatus.text = "有效期" + item1.term + "天"
                        tvHistory.visibility = View.VISIBLE
                        // This branch prints the day count without the negation that the other
                        // branches apply.
                        tvHistory.text = expireTimeCompareToday.toString() + "天前您获得了标识"
                        img_checking_status.visibility = View.GONE
                        tv_identify_wait_next_time.visibility = View.GONE

                        //1到3天内失效时显示续约
                        val compareValue = compareToday(item1.expireTime)
                        // compareValue comes from the same input as expireTimeCompareToday, so it
                        // equals that count. Inside the 1 to 3 day window it replaces the layout
                        // just set with the renewal layout.
                        if (1 <= compareValue && 3 >= compareValue) {
                            img_identify_rob.visibility = View.GONE
                            imgContinue.visibility = View.VISIBLE
                            img_identify_robonce.visibility = View.GONE

                            tvVilideStatus.text = "还有" + expireTimeCompareToday + "天失效"


                            tvHistory.visibility = View.INVISIBLE
                            tvHistory.text = "离失效还有3天才可以续约"
                            img_checking_status.visibility = View.GONE
                            tv_identify_wait_next_time.visibility = View.GONE

                        }
                    }
                }


                //还要考虑平台关闭的情况。
                if (item1.onOff == 0) {
                    //不为审核中，也不为状态2的情况下
                    if (item1.identityStatus != 1) {
                        // Rows with identityStatus 1 or 2 are left alone here. This pass never
                        // touches imgContinue, so a status 3 row in its 1 to 3 day window keeps
                        // the continue button.
                        if (item1.identityStatus != 2) {
                            // This replaces the checking image set earlier in this bind with the
                            // closed image.
                            img_checking_status.visibility = View.VISIBLE
                            img_checking_status.setImageResource(R.mipmap.icon_identify_close)

                            tv_identify_wait_next_time.visibility = View.VISIBLE

                            tvVilideStatus.visibility = View.GONE
                            tvHistory.visibility = View.GONE

                            img_identify_rob.visibility = View.GONE
                            img_identify_robonce.visibility = View.GONE

                            // The grey colour lasts only until the next bind, when the colour
                            // reset at the start of the branch restores the normal colour.
                            tvName.setTextColor(mContext.resources.getColor(R.color.common_color_999999))
                        }
                    }
                }

                //长期认证的情况
                if (longTimeIdentify(item1)) {
                    // 设置显示属性设置
                    tvVilideStatus.text = "长期有效"
                    // This pass runs after the closed pass and sets text and colours but not
                    // visibility. A label hidden by the closed pass therefore stays hidden.
                    tvVilideStatus.setBackgroundResource(R.drawable.shape_identify_vilidestatus_bgshape_longterm)
                    tvVilideStatus.setTextColor(mContext.resources.getColor(R.color.color_identify_vilidestatus_long))
                }

            }
        }
    }

    //判断是否是长期有效
    private fun longTimeIdentify(item: IdentifyHomeBean): Boolean {

        // This is an exact string comparison, so a null term or any other wording returns false.
        if (item.term == "长期") {
            return true
        }
        return false
    }

    //计算给定时间与今天相差的天数
    private fun compareToday(expireTime: Long): Int {
        var compareToday = 0

        //今天时间
        // 创建Calendar对象
        val calendar = Calendar.getInstance()
        // 设置当前日期的时、分、秒和毫秒为0
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // This is today's local midnight in epoch milliseconds, in the device's default time zone.
        val timeInMillis = calendar.timeInMillis
        Log.d(BaseMultiItemQuickAdapter.TAG, "compareToday: timeInMillis:" + timeInMillis)
        // Integer division truncates toward zero. 2.5 days after midnight gives 2, 12 hours before
        // gives 0 (the same as later today), and 36 hours before gives -1.
        val calculate =
            ((expireTime - timeInMillis) / 1000 / 60 / 60 / 24).toInt()
        compareToday = calculate
        return compareToday
    }
}
