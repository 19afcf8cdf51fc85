/*
 * Lets the user pick either a year and month, or a start and end date, on three wheel views of
 * years, months and days, and sends the choice back to the caller. The selection lives in
 * currentYear, currentMonth and currentDay. Each wheel listener updates these, rebuilds the month
 * and day lists that depend on them, and calls setInputConent to write the date into the start or
 * end field. followMonth switches between month mode and day mode, and startTime picks which field
 * the wheels edit. The complete button returns both fields and both flags with result code 100.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import java.util.Calendar

class TimePickerActivity : BaseActivity() {
    private var wheelViewYear: WheelView? = null
    private var tv_changetype: TextView? = null
    private var tv_anchor: TextView? = null
    private var ll_back: LinearLayout? = null
    private var tv_starttime: TextView? = null
    private var tv_endtime: TextView? = null
    private var tv_starttime_bottomline: TextView? = null
    private var tv_endtime_bottomline: TextView? = null
    private var ll_starttime: LinearLayout? = null
    private var ll_entime: LinearLayout? = null
    private var ll_changetype: LinearLayout? = null
    private var tv_complete: TextView? = null
    override fun getLayoutId(): Int = R.layout.activity_timepicker

    override fun getTitleBarColor(): Int = R.color.common_color_white
    private var wheelViewMonth: WheelView? = null
    private var wheelViewDay: WheelView? = null
    /**
     * True in month mode, where the start field holds only year-month; the change-type row flips
     * it.
     */
    private var followMonth = true//是否为月份
    /**
     * True while the wheels write into the start field, false while they write into the end field.
     */
    private var startTime = true
    private val mOptionsItemsDay: ArrayList<String> = ArrayList()
    private var mOptionsItemsMonth: ArrayList<String> = ArrayList()
    /**
     * currentYear, currentMonth and currentDay start as today; month and day count from 1, so
     * their wheel index is the value minus 1.
     */
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0
    /**
     * Base of the year wheel: a year's index is year minus startYear, so 2023 is index 7.
     */
    private var startYear = 2016

    override fun initView() {
        wheelViewYear = findViewById(R.id.wheelview_year)
        tv_changetype = findViewById(R.id.tv_changetype)
        tv_anchor = findViewById(R.id.tv_anchor)
        ll_back = findViewById(R.id.ll_back)
        tv_starttime = findViewById(R.id.tv_starttime)
        tv_endtime = findViewById(R.id.tv_endtime)
        tv_starttime_bottomline = findViewById(R.id.tv_starttime_bottomline)
        tv_endtime_bottomline = findViewById(R.id.tv_endtime_bottomline)
        ll_starttime = findViewById(R.id.ll_starttime)
        ll_entime = findViewById(R.id.ll_entime)
        // Makes the start field active and moves the wheels back to the date it shows.
        ll_starttime!!.setOnClickListener {
            startTime = true
            resetResultStatus()
            // For "2023-5" this gives year index 7 and month index 4.
            val starttimeRealList = tv_starttime!!.text.toString().split("-")
            wheelViewYear!!.currentItem = starttimeRealList[0].toInt() - startYear
            wheelViewMonth!!.currentItem = starttimeRealList[1].toInt() - 1
            // Only day mode has a third part to read; month-mode text has just year and month.
            if (!followMonth) {
                wheelViewDay!!.currentItem = starttimeRealList[2].toInt() - 1
            }
        }
        ll_entime!!.setOnClickListener {
            startTime = false
            // Highlights the end field, the reverse of resetResultStatus.
            tv_starttime!!.setTextColor(resources.getColor(R.color.common_color_333333))
            tv_endtime!!.setTextColor(resources.getColor(R.color.common_color_006DED))
            tv_starttime_bottomline!!.setBackgroundColor(resources.getColor(R.color.common_color_333333))
            tv_endtime_bottomline!!.setBackgroundColor(resources.getColor(R.color.common_color_006DED))
            // While the end field still shows its placeholder there is nothing to parse, so it
            // takes the current selection instead.
            if (tv_endtime!!.text.toString() == "结束时间") {
                tv_endtime!!.text = "$currentYear-$currentMonth-$currentDay"
            } else {
                val endTimeRealList = tv_endtime!!.text.toString().split("-")
                wheelViewYear!!.currentItem = endTimeRealList[0].toInt() - startYear
                wheelViewMonth!!.currentItem = endTimeRealList[1].toInt() - 1
                wheelViewDay!!.currentItem = endTimeRealList[2].toInt() - 1
            }
        }
        ll_changetype = findViewById(R.id.ll_changetype)
        tv_complete = findViewById(R.id.tv_complete)
        ll_back!!.setOnClickListener { finish() }
        tv_complete!!.setOnClickListener {
            val intent = Intent()
            intent.putExtra("followMonth", followMonth)
            intent.putExtra("startTime", startTime)
            intent.putExtra("startTimeReal", tv_starttime!!.text.toString())
            intent.putExtra("endTimeReal", tv_endtime!!.text.toString())
            // Result code 100 plus the four extras is what the caller gets back; the back row
            // finishes without setting a result.
            setResult(100, intent)
            finish()
        }
        // The branches test the old mode, because followMonth is flipped only at the end of this
        // handler.
        ll_changetype!!.setOnClickListener {
            if (followMonth) {//按月选择
                tv_starttime!!.text = "$currentYear-$currentMonth-$currentDay"
                tv_changetype!!.text = "按日选择"
                tv_anchor!!.visibility = View.VISIBLE
                ll_entime!!.visibility = View.VISIBLE
                wheelViewDay!!.visibility = View.VISIBLE
                resetResultStatus()
            } else {//按日选择
                tv_starttime!!.text = "$currentYear-$currentMonth"
                tv_changetype!!.text = "按月选择"
                tv_anchor!!.visibility = View.GONE
                ll_entime!!.visibility = View.GONE
                wheelViewDay!!.visibility = View.GONE
                resetResultStatus()
            }
            // After either switch the wheels edit the start field again.
            startTime = true
            followMonth = !followMonth
        }
        wheelViewMonth = findViewById(R.id.wheelview_month)
        wheelViewDay = findViewById(R.id.wheelview_day)
        // initYear, initMonth and initDay set currentYear, currentMonth and currentDay in that
        // order, and setInputConent needs all three.
        wheelViewYear!!.setCyclic(false)
        initYear()
        wheelViewMonth!!.setCyclic(false)
        initMonth()
        wheelViewDay!!.setCyclic(false)
        initDay()
        setInputConent()
        // The end field starts as today's full date whatever mode is active.
        tv_endtime!!.text = "$currentYear-$currentMonth-$currentDay"
    }

    /**
     * Fills the year wheel from startYear to this year and selects this year, the last item.
     */
    private fun initYear() {
        val yearList: ArrayList<String> = ArrayList()
        val instance = Calendar.getInstance()
        currentYear = instance.get(Calendar.YEAR)
        for (year in startYear..currentYear) {
            yearList.add("${year}年")
            if (year == currentYear) {
                break
            }
        }
        val yearsAdapter = ArrayWheelAdapter(yearList)
        wheelViewYear!!.adapter = yearsAdapter
        wheelViewYear!!.currentItem = currentYear - startYear
        wheelViewYear!!.setOnItemSelectedListener {
            val instance1 = Calendar.getInstance()
            val tempYear = instance1.get(Calendar.YEAR)
            // The wheel gives a 0-based index, so index 0 is startYear.
            currentYear = startYear + it
            // The month list is shared with the adapters and is cleared in place before it is
            // refilled.
            mOptionsItemsMonth.removeAll(mOptionsItemsMonth)
            //年份不在同一年
            if (tempYear - startYear != it) {
                //初始化默认月份
                initNormalMonth()
            } else {//在同一年
                // In this year the months stop at the current month.
                initChangeMonth()
            }
            // The number of days depends on the new year, as for February in a leap year.
            initChangeDay()
            setInputConent()
        }
    }

    /**
     * Fills months 1 up to this month. The selection only moves when the chosen month is later:
     * with month 9 chosen and this month 5, it moves to index 4 and currentMonth becomes 5.
     */
    private fun initChangeMonth() {
        val instance = Calendar.getInstance()
        val month = instance.get(Calendar.MONTH) + 1
        for (index in 1..month) {
            mOptionsItemsMonth.add("${index}月")
            if (index == month)
                break
        }
        val monthAapter = ArrayWheelAdapter(mOptionsItemsMonth)
        wheelViewMonth!!.adapter = monthAapter
        if (month < currentMonth) {
            wheelViewMonth!!.currentItem = month - 1
            currentMonth = month

        }
    }

    /**
     * Offers all twelve months in a past year and keeps the chosen month.
     */
    private fun initNormalMonth() {
        for (index in 1..12) {
            mOptionsItemsMonth.add("${index}月")
        }
        val monthAapter = ArrayWheelAdapter(mOptionsItemsMonth)
        wheelViewMonth!!.adapter = monthAapter
        wheelViewMonth!!.currentItem = currentMonth - 1
    }

    /**
     * The year wheel starts on this year, so the first month list ends at this month, which is
     * selected.
     */
    private fun initMonth() {
        val tempCalendar = Calendar.getInstance()
        currentMonth = tempCalendar.get(Calendar.MONTH) + 1
        for (index in 1..currentMonth) {
            mOptionsItemsMonth.add("${index}月")
            if (index == currentMonth)
                break
        }
        val monthAapter = ArrayWheelAdapter(mOptionsItemsMonth)
        wheelViewMonth!!.adapter = monthAapter
        wheelViewMonth!!.currentItem = currentMonth - 1
        wheelViewMonth!!.setOnItemSelectedListener {
            currentMonth = it + 1
            initChangeDay()
            setInputConent()
        }
    }

    /**
     * Rebuilds the day list for currentYear and currentMonth and keeps currentDay within it.
     */
    private fun initChangeDay() {
        val tempCalendar = Calendar.getInstance()
        //用于回去天数
        tempCalendar[Calendar.DATE] = 1
        tempCalendar[Calendar.YEAR] = currentYear
        tempCalendar[Calendar.MONTH] = currentMonth - 1
        // Rolling the date back from 1 wraps to the month's last day. getActualMaximum then gives
        // the month length, e.g. 29 for February 2020.
        tempCalendar.roll(Calendar.DATE, false)
        Log.d("tempCalendar", tempCalendar.getActualMaximum(Calendar.DATE).toString())
        val finalDay = tempCalendar.getActualMaximum(Calendar.DATE)
        mOptionsItemsDay.removeAll(mOptionsItemsDay)
        for (index in 1..finalDay) {
            mOptionsItemsDay.add("${index}日")
            if (index == finalDay)
                break
        }
        wheelViewDay!!.adapter = ArrayWheelAdapter(mOptionsItemsDay)
        val instance = Calendar.getInstance()
        val tempYear = instance.get(Calendar.YEAR)
        val tempMonth = instance.get(Calendar.MONTH) + 1
        val tempDay = instance.get(Calendar.DAY_OF_MONTH)
        // When today's year and month are chosen, the list is refilled to end at today's day.
        if (tempYear == currentYear && tempMonth == currentMonth) {
            //重新显示
            mOptionsItemsDay.removeAll(mOptionsItemsDay)
            for (index in 1..tempDay) {
                mOptionsItemsDay.add("${index}日")
                if (index == tempDay)
                    break
            }
            // A chosen day after today is pulled back to today.
            if (tempDay >= currentDay) {
                wheelViewDay!!.currentItem = currentDay - 1
            } else {
                wheelViewDay!!.currentItem = tempDay - 1
                currentDay = tempDay
            }
        } else {
            // A day past the month's end is clamped: day 31 with April chosen becomes 30, index
            // 29.
            if (finalDay >= currentDay) {
                wheelViewDay!!.currentItem = currentDay - 1
            } else {
                wheelViewDay!!.currentItem = finalDay - 1
                currentDay = finalDay
            }
        }
    }

    /**
     * Starts the day list at today's day and selects it, matching the initial year and month.
     */
    private fun initDay() {
        val tempCalendar = Calendar.getInstance()
        currentDay = tempCalendar.get(Calendar.DATE)
        for (index in 1..currentDay) {
            mOptionsItemsDay.add("${index}日")
            if (index == currentDay)
                break
        }
        wheelViewDay!!.adapter = ArrayWheelAdapter(mOptionsItemsDay)
        wheelViewDay!!.currentItem = currentDay - 1
        wheelViewDay!!.setOnItemSelectedListener {
            currentDay = it + 1
            setInputConent()
        }
    }

    /**
     * Formats the selection as year-month or year-month-day. The start field takes the short form
     * in month mode, and the end field always takes the full date.
     */
    private fun setInputConent() {
        if (startTime) {
            if (followMonth) {
                tv_starttime!!.text = "$currentYear-$currentMonth"
            } else {
                tv_starttime!!.text = "$currentYear-$currentMonth-$currentDay"
            }
        } else {
            tv_endtime!!.text = "$currentYear-$currentMonth-$currentDay"
        }
    }

    //重置结果
    private fun resetResultStatus() {
        // Highlights the start field and its underline, and dims the end field.
        tv_starttime!!.setTextColor(resources.getColor(R.color.common_color_006DED))
        tv_endtime!!.setTextColor(resources.getColor(R.color.common_color_333333))
        tv_starttime_bottomline!!.setBackgroundColor(resources.getColor(R.color.common_color_006DED))
        tv_endtime_bottomline!!.setBackgroundColor(resources.getColor(R.color.common_color_333333))
    }

    override fun initData() {

    }
}
