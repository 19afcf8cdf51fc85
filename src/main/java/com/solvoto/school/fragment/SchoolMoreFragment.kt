/*
 * Shows a city picker for a school search: a grid of recently searched regions read from a stored
 * comma-separated string, a grid of popular regions fetched through the view model, and a label
 * filled with the device's province from AMap location. The history list is created in dealData
 * and must exist before dealView wraps it in an adapter, or the !! there throws. Tapping a grid
 * entry or a non-empty location label passes the region text to the host through changeFragment,
 * so the context must be a SchoolsMoreActivity or the cast fails. Location starts only once
 * fine-location permission is held, either during view setup or after the request-code 1929
 * result.
 */
package com.solvoto.school.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.solvoto.school.R
import com.solvoto.school.activity.SchoolsMoreActivity
import com.solvoto.school.adapter.CityAdapter
import com.solvoto.school.factory.BookRecViewModelFactory
import com.solvoto.school.vm.SchoolMoreFragmentViewModel

class SchoolMoreFragment : BaseNewFragment() , AMapLocationListener {

    val viewModel: SchoolMoreFragmentViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(
            SchoolMoreFragmentViewModel::class.java
        )
    }

    var rcyCityHistory: androidx.recyclerview.widget.RecyclerView? = null
    var rcyCityHot: androidx.recyclerview.widget.RecyclerView? = null

    var mHistoryCityAdapter: CityAdapter? = null
    var mHotCityAdapter: CityAdapter? = null
    /**
     * Backs the history adapter. It is refilled in place by getHistoryCity, so the adapter keeps
     * pointing at the same list instance.
     */
    var list: ArrayList<MultiItemEntity>? = null

    var mTvLocation: TextView? = null

    /**
     * Keeps the active client so that a later initLocation or onDestroyView can stop and release
     * it.
     */
    private var mLocationClient: AMapLocationClient? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_schoolmore_condition
    }

    override fun dealView() {
        mHistoryCityAdapter = CityAdapter(list!!)
        mHotCityAdapter = CityAdapter(viewModel.data!!)

        rcyCityHistory = mContentView!!.findViewById(R.id.rcy_city_history)
        rcyCityHot = mContentView!!.findViewById(R.id.rcy_city_hot)
        mTvLocation = mContentView!!.findViewById(R.id.tv_location)

        rcyCityHistory!!.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(context, 4)
        rcyCityHot!!.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(context, 4)

        rcyCityHistory!!.adapter = mHistoryCityAdapter
        rcyCityHot!!.adapter = mHotCityAdapter

        // The position indexes list directly because the adapter was built on that same list.
        mHistoryCityAdapter!!.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    (context as SchoolsMoreActivity).changeFragment((list!![position] as SchoolRegionRecorderBean).region!!)
                }
            }

        mTvLocation!!.setOnClickListener {
            // An empty label means no successful location result has arrived yet, so the tap is
            // ignored.
            if (TextUtils.isEmpty(mTvLocation!!.text)) return@setOnClickListener
            (context as SchoolsMoreActivity).changeFragment(mTvLocation!!.text.toString())
        }


        mHotCityAdapter!!.onItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    (context as SchoolsMoreActivity).changeFragment((viewModel.data!![position] as SchoolRegionRecorderBean).region!!)
                }
            }


        // History is read synchronously from storage, while hot cities arrive later through the
        // observer registered in initListener.
        getHistoryCity()

        getHotCity()

        /**
         * 定位
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and above the permission is checked at runtime. Below that it is
            // granted at install time, so location starts directly.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1929)
            } else {
                initLocation()
            }
        } else {
            initLocation()
        }
    }


    override fun dealData() {
        list = arrayListOf()
    }

    private fun initLocation() {
        //初始化client
        val locationClient = AMapLocationClient(context)
        // Releases any client left by an earlier call, for example when a start from dealView is
        // followed by one from the permission result.
        mLocationClient?.onDestroy()
        mLocationClient = locationClient
        //设置定位参数
        val locationOption: AMapLocationClientOption = AMapLocationClientOption()
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置定位监听
        locationClient.setLocationListener(this)
        // 设置定位参数
        initOption(locationOption)
        locationClient.setLocationOption(locationOption)
        locationClient.startLocation()

    }

    override fun onDestroyView() {
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
        super.onDestroyView()
    }


    /**
     * Requests a single fix with address data so that onLocationChanged can read the province.
     * Cached results may be returned.
     */
    private fun initOption(locationOption: AMapLocationClientOption) {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true)
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true)
        // 设置发送定位请求的时间间隔
        locationOption.setInterval(5000)
        // 设置是否单次定位
        locationOption.setOnceLocation(true)
    }

    override fun initListener() {
        viewModel.R.observe(this, {

            // Any code other than 200 shows the message and leaves the current hot list unchanged.
            if (it.code != 200) {
                toast(it.msg)
                return@observe
            }

            // Clears the view model's list in place rather than replacing it, because
            // mHotCityAdapter holds this same instance.
            viewModel.data!!.removeAll(viewModel.data!!)

            (0 until it.data.records.size).forEach { i ->
                viewModel.data!!.add(SchoolRegionRecorderBean(it.data.records[i], false))
            }

            mHotCityAdapter!!.notifyDataSetChanged()
        })

    }

    private fun getHotCity() {
        viewModel.getSchoolRegion()
    }

    private fun getHistoryCity() {
        val historyList = SpUtil.ins.getContent("SearchSchoolHistory_key")
        list!!.removeAll(list!!)
        // Blank pieces left by splitting are skipped by the check below, so "Beijing,,Shanghai"
        // yields two beans in stored order.
        historyList.split(",")
            .takeIf { !it.isNullOrEmpty() }
            ?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    list!!.add(SchoolRegionRecorderBean(it, false))
                }
            }
    }

    /**
     * Public hook for callers after the stored history changes. It reloads the list and redraws
     * the history grid.
     */
    fun updHistoryCity() {
        getHistoryCity()
        mHistoryCityAdapter?.notifyDataSetChanged()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // The !! throws if the listener is handed a null location.
        Log.d("定位结果", location!!.errorCode.toString())
        // A nonzero errorCode means a failed fix, and the label keeps its previous text.
        if (location.errorCode != 0) {
            return
        }
        mTvLocation!!.text = location.province
    }


    /**
     * Single-type list item: every instance reports view type 0.
     */
    class CityBean(var cityName: String) : MultiItemEntity {
        override fun getItemType(): Int {
            return 0
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only 1929, the code passed in dealView, triggers a location start. A denial or an empty
        // result leaves the label empty.
        if (requestCode == 1929) {
            // Only the first result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意
                initLocation()
            }
        }
    }
}
