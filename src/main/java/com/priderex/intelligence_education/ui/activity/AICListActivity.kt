/*
 * Shows a paged list of credit records, with a header of totals, filters by income or spending
 * type, and a date range picked in a separate screen. Every request goes through the presenter's
 * getMyAic with the current startTime, endTime, mCurrentIoType, a page number and a page size of
 * 10. refreshData rebuilds listBase from page 1, and loadMoreData appends later pages. Without a
 * chosen date, records are grouped under month header entries built by dealDataByMonth.
 * onActivityResult turns the picker's result into query strings, sets chooseTime and flowMonth,
 * and then reloads; both load paths read these fields to decide how rows and headers are built.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.present.FortunePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.AicListNewAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.AicQueryMyAicAndroidEntity
import com.zalbenex.beans.kotlin.MyAicListBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.solvoto.user.utils.SpaceItemVirticalDecoration

import java.text.SimpleDateFormat
import java.util.Calendar

class AICListActivity : ListBaseActivity<MultiItemEntity,AicListNewAdapter, FortuneContract.IFortunePresent>() {
    //悬停栏相关
    private lateinit var mSuspensionBar: TextView
    private lateinit var mLlDate: LinearLayout
    private lateinit var mSuspensionBarMain: ConstraintLayout
    /**
     * Index into listBase that updateSuspensionBar reads; it must point at a header entity, or the
     * cast there fails.
     */
    private var mCurrentPosition = 0

    /**
     * Once set by onActivityResult, it stays true for the life of the activity, and loadMoreData
     * then appends records flat under one range header.
     */
    private var chooseTime=false //是否选择了时间
    private var flowMonth=false //是否是按月份查看
    private var startTime="";
    private var startTimeShow="";
    private var endTime="";
    private var endTimeShow="";

    /**
     * Type filter passed to getMyAic: -1 for the all button, 0 for tv_in, 1 for tv_out.
     */
    private var mCurrentIoType=-1
    /**
     * Year_month key (for example "_03" suffixed to the year) of the last header added by
     * dealDataByMonth; it carries across pages so a month that continues on the next page gets no
     * second header, and refreshData clears it.
     */
    private var temCurrentMoth=""
    private var temCurrentMothShow="本月"

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "我的学分"
    }


    override fun initData() {
        super.initData()
        // The presenter must exist before initView runs, because initView ends with refreshData,
        // which dereferences basePresent.
        basePresent = FortunePresent(this)
    }


    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_aiclist_new;
    }

    override fun initView() {
        super.initView()
        mSuspensionBar = findViewById(R.id.tv_month)
        mLlDate = findViewById(R.id.ll_date)
        mSuspensionBarMain = findViewById(R.id.ctl_top)
        mLlDate.setOnClickListener {
            // Request code 100 opens the date picker; the reply is handled in onActivityResult.
            startActivityForResult(
                    Intent(this, TimePickerActivity::class.java),
                    100)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        baseRcy!!.setLayoutManager(linearLayoutManager)
        baseRcy!!.addItemDecoration(SpaceItemVirticalDecoration(UIUtils.dip2px(this,14.0)))


        // The adapter wraps listBase itself, so later changes to the list only need
        // notifyDataSetChanged to show.
        baseAdapter=AicListNewAdapter(listBase);
        baseRcy!!.adapter=baseAdapter;


        findViewById<TextView>(R.id.tv_all).setOnClickListener {
            ioTypeDeal(-1)
        }
        findViewById<TextView>(R.id.tv_in).setOnClickListener {
            ioTypeDeal(0)
        }
        findViewById<TextView>(R.id.tv_out).setOnClickListener {
            ioTypeDeal(1)
        }

        // First load, with the loading dialog, runs after all views and the adapter are bound.
        refreshData(false)
    }

    /**
     * Highlights the chosen filter button with the filled shape and white text, resets the other
     * two, and reloads from page 1 with the new type.
     */
    private fun ioTypeDeal(type:Int){
        mCurrentIoType=type
        findViewById<TextView>(R.id.tv_all).setBackgroundResource(if (type==-1) R.drawable.intelliedu_provinceitem_shape else R.drawable.intelliedu_provinceitem_shape_enable)
        findViewById<TextView>(R.id.tv_in).setBackgroundResource(if (type==0) R.drawable.intelliedu_provinceitem_shape else R.drawable.intelliedu_provinceitem_shape_enable)
        findViewById<TextView>(R.id.tv_out).setBackgroundResource(if (type==1) R.drawable.intelliedu_provinceitem_shape else R.drawable.intelliedu_provinceitem_shape_enable)
        findViewById<TextView>(R.id.tv_all).setTextColor(if(type==-1) resources.getColor(R.color.common_color_white) else resources.getColor(R.color.common_color_C69969))
        findViewById<TextView>(R.id.tv_in).setTextColor(if(type==0) resources.getColor(R.color.common_color_white) else resources.getColor(R.color.common_color_C69969))
        findViewById<TextView>(R.id.tv_out).setTextColor(if(type==1) resources.getColor(R.color.common_color_white) else resources.getColor(R.color.common_color_C69969))
        refreshData(false)
    }

    /**
     * Fills the top summary from the totals in the response rather than from the rows in listBase.
     */
    private fun renderHeader(attachment: MyAicListOutBean){
        findViewById<TextView>(R.id.tv_aiccount).text=attachment.totalAic.toString()
        findViewById<TextView>(R.id.tv_income).text="收入"+attachment.totalInCount.toString()
        findViewById<TextView>(R.id.tv_output).text="支出"+attachment.totalOutCount.toString()
    }


    /**
     * Always fetches page 1 and replaces listBase. isPull is true when the refresh layout starts
     * the reload, so no extra loading dialog is shown then.
     */
    override fun refreshData(isPull: Boolean) {
        // Clears the month key so that dealDataByMonth starts a new header for the first record's
        // month.
        temCurrentMoth=""
        temCurrentMothShow  =""
        if(!isPull){
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        basePresent!!.getMyAic(startTime,endTime,mCurrentIoType,1,10,object :IBaseView{
            override fun onsucess(obj: Any) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                mRefreshLayout!!.finishRefresh()
                try {
                    // Page 1 is consumed; if a full page of 10 comes back, the index moves to 2
                    // for loadMoreData.
                    mCurrentPageIndex=1
                    renderHeader(obj as MyAicListOutBean)

                    // Removing the list from itself empties it while keeping the same list object
                    // that the adapter holds.
                    listBase.removeAll(listBase)
                    if((obj as MyAicListOutBean).list.records==null || (obj as MyAicListOutBean).list.records.isEmpty()){

                        // With a date filter and no rows, the pinned bar shows the searched range
                        // with zero totals instead of a list header.
                        if(chooseTime)
                        {
                            mSuspensionBarMain.visibility=View.VISIBLE
                            ClearSuspensionBar()
                            if(flowMonth){
                                mSuspensionBar.text=startTimeShow
                            }
                            else
                                mSuspensionBar.text=startTimeShow+"-"+endTimeShow

                        }
                    }else {
                        mSuspensionBarMain.visibility=View.GONE
                        dealDataByMonth((obj as MyAicListOutBean).list)
                    }
                    // A page of 10 or more means there may be more data; fewer than 10 means this
                    // is the last page.
                    canLoadMore= (obj as MyAicListOutBean).list.records.size >= 10
                    if (canLoadMore)
                        mCurrentPageIndex++

                    baseAdapter!!.notifyDataSetChanged()

                    if(listBase.size<=0)
                    {
                        // The empty view appears only when nothing at all was added, which is
                        // possible after an empty response.
                        baseAdapter!!.setEmptyView(emptyView4)
                    }
                }catch (e:Exception){
                    ToastHelper.toastMultiShortCenter("获取数据异常")
                    baseAdapter!!.notifyDataSetChanged()
                    if(listBase.size<=0)
                    {
                        baseAdapter!!.setEmptyView(emptyView4)
                    }
                }

            }

            // On failure the list is left as it was; only the refresh spinner and the dialog are
            // closed.
            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShort(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

            override fun clearRequest() {
            }

        })
    }

    //按月计算数据样式
    private fun dealDataByMonth(attachment: MyAicListBean){
        Log.d("dealDataByMonth","dealDataByMonth:"+endTime)
        if(attachment.records==null)
            return
        // The current year and month are computed once per call to label the current month "本月".
        var calendar = Calendar.getInstance()
        val nowYear=calendar.get(Calendar.YEAR)
        val nowMonth = calendar.get(Calendar.MONTH)+1
        val temStrFirstNow=nowYear.toString()+"_"+if(nowMonth<10) "0"+nowMonth else nowMonth.toString()
        var aicQueryMyAicAndroidEntity:AicQueryMyAicAndroidEntity?=null
        for (item in attachment.records)
        {
            calendar = Calendar.getInstance()
            // Only the year and month of aicTime are used, to build the grouping key.
            val date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(item.getAicTime())
            calendar.time = date
            val year=calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)+1
            val temStrFirst=year.toString()+"_"+if(month<10) "0"+month else month.toString()
            //月份不同时新增月份标题加内容
            if(temStrFirst!=temCurrentMoth){
                temCurrentMoth=temStrFirst
                // Label rule: the current month shows "本月", another month of this year shows "3月",
                // and a month of another year shows the year followed by "3月".
                temCurrentMothShow=if(temStrFirstNow==temStrFirst) "本月" else{
                    if(nowYear==year)
                        "${month.toString()+"月"}"
                    else "${year.toString()+"年"+month.toString()+"月"}"
                }

                // The new header starts with zero totals, which the records below it add to.
                aicQueryMyAicAndroidEntity=AicQueryMyAicAndroidEntity("",0,0,year,month,temCurrentMothShow)
                listBase.add(aicQueryMyAicAndroidEntity)
            }

            // Positive aicCount adds to totalInAic, while zero or negative adds to totalOutAic, so
            // the out total is a sum of non-positive amounts. Before the first header of a call
            // this local is null, so records continuing an earlier page's month add to no header.
            aicQueryMyAicAndroidEntity?.apply {
                if(item.aicCount>0)
                    totalInAic += item.aicCount
                else
                    totalOutAic+=item.aicCount
            }
            listBase.add(item)
        }
    }

    /**
     * Returns the last entry in the attachment list whose months matches temStrFirst, or the
     * passed fallback when none match.
     */
    private fun getAicQueryMyAicAndroidEntity(attachment: MyAicListBean,temStrFirst:String,aicQueryMyAicAndroidEntity: AicQueryMyAicAndroidEntity?):AicQueryMyAicAndroidEntity?{
        var result=aicQueryMyAicAndroidEntity
        attachment.attachment.aicQueryMyAicAndroidEntities.forEach {
            if(temStrFirst==it.months)
                result=it
        }
        return result
    }

    companion object{
        const val TAG="AICListActivity"
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Walks back from firstVisPos toward 0 and returns the first index whose item type is 1, or 0
     * when none is found. firstVisPos must be a valid index into listBase.
     */
    private fun getRecentPosition(firstVisPos:Int):Int{
        for (index in 0..firstVisPos){
            if ((listBase[firstVisPos-index] as MultiItemEntity).itemType==1){
                return  firstVisPos-index
            }
        }
        return 0
    }

    /**
     * Requests the page held in mCurrentPageIndex with the same filters as the last refresh and
     * appends to listBase.
     */
    override fun loadMoreData() {
        basePresent!!.getMyAic(startTime,endTime,mCurrentIoType,mCurrentPageIndex,10,object :IBaseView{
            override fun onsucess(obj: Any) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                try {
                    if(((obj as MyAicListOutBean).list.records!=null) && (obj as MyAicListOutBean).list.records.isNotEmpty()){
                        // With a date filter the rows are not split by month; one range header is
                        // added only when the list is still empty, and its in and out counts come
                        // from the first record of this page.
                        if (chooseTime){
                            if(listBase.size==0){
                                if(!(obj as MyAicListOutBean).list.records.isEmpty()) {
                                    listBase.add(
                                            AicQueryMyAicAndroidEntity(
                                                    if (flowMonth) startTimeShow else "$startTimeShow-$endTimeShow",
                                                    (obj as MyAicListOutBean).list.records[0].aicInCount,
                                                    (obj as MyAicListOutBean).list.records[0].aicOutCount,
                                                    0,
                                                    0,
                                                    if (flowMonth) startTimeShow else "$startTimeShow-$endTimeShow"
                                            )
                                    )
                                }else {
                                    listBase.add(AicQueryMyAicAndroidEntity(if (flowMonth) startTimeShow else "$startTimeShow-$endTimeShow",0,0,0,0,if (flowMonth) startTimeShow else "$startTimeShow-$endTimeShow"))
                                }
                            }
                            listBase.addAll((obj as MyAicListOutBean).list.records)
                        }
                        else
                            dealDataByMonth((obj as MyAicListOutBean).list)
                    }

                    // Same end-of-data rule as refreshData: fewer than 10 records stop further
                    // paging.
                    canLoadMore= (obj as MyAicListOutBean).list.records.size >= 10
                    if (canLoadMore)
                        mCurrentPageIndex++
                    baseAdapter!!.notifyDataSetChanged()
                    mRefreshLayout!!.finishLoadMore()
                    if(listBase.size<=0)
                    {
                        baseAdapter!!.setEmptyView(emptyView4)
                    }
                }catch (e:Exception){
                    ToastHelper.toastMultiShortCenter("获取数据异常")
                    mRefreshLayout!!.finishLoadMore()
                    if(listBase.size<=0)
                    {
                        baseAdapter!!.setEmptyView(emptyView4)
                    }
                }

            }

            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShort(msg)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            }

            override fun clearRequest() {
            }

        })
    }



    override fun getPageId(): String {
        return "4.7"
    }

    /**
     * Opens the exchange web page, passing the title, the page URL and the current user's id and
     * token as extras.
     */
    fun onMyClick(view: View) {
        when(view.id){
            R.id.tv_exchange->{
                var intentH5 = Intent(this,X5WebViewActivity::class.java)
                intentH5.putExtra("title", "申请兑换")
                intentH5.putExtra("weburl", IntelligenceEduUrlConstant.BASE_EXCHANGE_STOCK_URL_H5)
                intentH5.putExtra("activity", true)
                intentH5.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intentH5.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intentH5)
            }
        }
    }

    /**
     * Copies the label and month totals of the header at mCurrentPosition into the pinned bar.
     */
    fun updateSuspensionBar(){
        val item = listBase[mCurrentPosition] as AicQueryMyAicAndroidEntity
        mSuspensionBar.text = item.showStr
        findViewById<TextView>(R.id.tv_income_month).text = "收入" + item.totalInAic
        findViewById<TextView>(R.id.tv_output_month).text = "支出" + item.totalOutAic
    }

    /**
     * Resets the pinned bar totals to zero for an empty date search.
     */
    fun ClearSuspensionBar(){
        findViewById<TextView>(R.id.tv_income_month).text = "收入0"
        findViewById<TextView>(R.id.tv_output_month).text = "支出0"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's result code 100 is acted on; any other result leaves the filters
        // unchanged.
        if(resultCode==100){
            chooseTime=true
            // followMonth chooses the mode: true means a whole month, false means a start and end
            // day.
            flowMonth=data?.getBooleanExtra("followMonth", true) as Boolean  //是否是按照月份查看
            val startTimeTem=data?.getBooleanExtra("startTime", true)
            var startTimeReal = data?.getStringExtra("startTimeReal");
            var endTimeReal = data?.getStringExtra("endTimeReal");
            Log.d("dateTimePicker","是否是按月选择："+flowMonth+"  开始时间:"+startTimeReal+"  结束时间:"+endTimeReal)
            // Month mode: the query covers from the first day of the chosen month at 00:00:00 up
            // to the first day of the following month.
            if(flowMonth){
                var startTimeList=startTimeReal!!.split("-")
                var startTimeYear=startTimeList[0]
                var startTimemouth=startTimeList[1]
                var startTimemouthTemp=startTimeList[1]
                var calendarTemp = Calendar.getInstance()
                calendarTemp.set(java.util.Calendar.YEAR,startTimeYear.toInt())
                calendarTemp.set(java.util.Calendar.MONTH,(startTimemouth.toInt()+1))
                calendarTemp.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
                Log.d("actualMaximun",calendarTemp.get(java.util.Calendar.YEAR).toString()+" "+calendarTemp.get(java.util.Calendar.MONTH))
                startTime=startTimeYear+"-"+if(startTimemouth.toInt()<10) "0"+startTimemouth else startTimemouth
                // The start becomes the first day of the month at midnight, for example month 3
                // becomes "-03-01 00:00:00" after the year.
                startTime+="-01"+" 00:00:00"
                startTimeShow=startTimeYear+"-"+if(startTimemouth.toInt()<10) "0"+startTimemouth else startTimemouth
                Log.d("actualMaximun","startTime:"+startTime+"  startTimeShow:"+startTimeShow)
                // When the picked month is the current one, the label becomes "本月" to match the
                // month headers.
                if(Calendar.getInstance().get(java.util.Calendar.YEAR).toString() == startTimeYear && (Calendar.getInstance().get(java.util.Calendar.MONTH)+1).toString()== startTimemouth)
                    startTimeShow="本月"
                Log.d(" Calendar.MONTH"," Calendar.MONTH:"+Calendar.MONTH)
                // 结束时间为所选月份的下一个月1日
                if(startTimemouthTemp.toInt()==12){
                    endTime=(startTimeYear.toInt()+1).toString()+"-01-01"
                }
                else{
                    endTime=startTimeYear.toInt().toString()+"-"
                    if(startTimemouthTemp.toInt()<9){
                        endTime+= "0"+(startTimemouthTemp.toInt()+1)
                    }else{
                        endTime += (startTimemouthTemp.toInt()+1).toString();
                    }
                    endTime+="-01"
                }
                endTime+=" 00:00:00"
                Log.d("endTime","endTime:"+endTime)
            }
            else {
                val startTimeTime = startTimeReal!!.split("-")
                val startTime_y = startTimeTime.get(0)
                val startTime_m = startTimeTime.get(1)
                val startTime_d = startTimeTime.get(2)
                startTime = startTime_y + "-" + (if (startTime_m.toInt() < 10) "0" + startTime_m else startTime_m) + "-" + (if (startTime_d.toInt() < 10) "0" + startTime_d else startTime_d)
                startTime += " 00:00:00"
                startTimeShow =
                        startTime_y + "-" + (if (startTime_m.toInt() < 10) "0" + startTime_m else startTime_m) + "-" + (if (startTime_d.toInt() < 10) "0" + startTime_d else startTime_d)

                val endTimeTime = endTimeReal!!.split("-")
                val endTime_y = endTimeTime.get(0)
                val endTime_m = endTimeTime.get(1)
                val endTime_d = endTimeTime.get(2)
                endTime = endTime_y + "-" + (if (endTime_m.toInt() < 10) "0" + endTime_m else endTime_m) + "-" + (if (endTime_d.toInt() < 10) "0" + endTime_d else endTime_d)
                endTime += " 23:59:59"
                endTimeShow =
                        endTime_y + "-" + (if (endTime_m.toInt() < 10) "0" + endTime_m else endTime_m) + "-" + (if (endTime_d.toInt() < 10) "0" + endTime_d else endTime_d)
            }
            // The new range applies from page 1, with the loading dialog shown.
            refreshData(false)
        }
    }



}
