/*
 * Fetches a course list, payment status and medal info through VideoPresent, with each call
 * launched in coroutineScope. Each result goes to its own MutableLiveData, and any exception is
 * posted to that same LiveData as a ResponseBean with code -1. The data list holds the displayed
 * items so that setDatsSelectedStatus can mark one of them as selected.
 */
package com.solvoto.video.vm

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.LogUtils
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.gaocourbeans.GaoCourseListBean
import com.solvoto.video.bean.NewGaosingleCourseBean
import com.solvoto.video.present.VideoPresent

import kotlinx.coroutines.launch

class GoCourseListFragmentVM : BaseViewModel() {
    var TAG = "Maric"
    var VM = "VM-->"

    val videoPresent = VideoPresent()
    /**
     * Both getGaoCourseList and getGaoCourseListRefresh post here, so observers cannot tell which
     * call produced a value.
     */
    var R: MutableLiveData<ResponseBean<GaoCourseListBean>> = MutableLiveData()
    var R_QUERY: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_QUERY_BUYALL_STATUS: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_QUERY_MEDALINFO: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    var data = arrayListOf<MultiItemEntity>()
    var pageIndex = 1;
    /**
     * Int.MAX_VALUE asks for every course in one page, and pageIndex is never advanced in this
     * class.
     */
    var pageSize = Int.MAX_VALUE;

    fun getGaoCourseList() {

        coroutineScope.launch {
            try {
                var result = videoPresent.getGaoCourseList("1", pageIndex, pageSize);
                // A null result makes !! throw, so the catch posts the -1 error response instead
                // of null.
                R.value = result!!;

            } catch (e: Exception) {
                R.value = ResponseBean(-1, "网络连接错误")

            }
        }
    }


    fun getGaoCourseListRefresh() {
        coroutineScope.launch {
            try {
                // This always requests page 1 and ignores the current pageIndex.
                var result = videoPresent.getGaoCourseList("1", 1, pageSize);
                R.value = result!!;

            } catch (e: Exception) {
                R.value = ResponseBean(-1, "网络连接错误")

            }
        }
    }

    /**
     * Each NewGaosingleCourseBean gets selectStatus true only when its position equals the
     * argument; for example, position 2 selects the bean at position 2 and clears all others.
     * Items of other types are left unchanged.
     */
    fun setDatsSelectedStatus(position: Int) {
        data.apply {
            for (s in data.indices) {
                var bean = data[s]
                if (bean is NewGaosingleCourseBean) {
                    bean.gaosingleCourseBean!!.apply {
                        selectStatus = bean.position == position

                    }
                }

            }
        }
    }

    fun queryForPay(toString: String) {
        coroutineScope.launch {
            try {
                var result = videoPresent.queryForPay(toString);
                // Unlike the course list calls, a null result is posted here as it is.
                R_QUERY.value = result;

            } catch (e: Exception) {
                R_QUERY.value = ResponseBean(-1, "网络连接错误")

            }
        }
    }

    fun videoFree(id: Int) {
        coroutineScope.launch {
            try {
                // The result is discarded, and a failure is only printed.
                videoPresent.videoFree(id);

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }


    fun queryIsPayAll() {
        coroutineScope.launch {
            try {
                var result = videoPresent.queryIsPayAll();
                R_QUERY_BUYALL_STATUS.value = result;
                LogUtils.e("app/isPayAll  " + R_QUERY_BUYALL_STATUS.value)
            } catch (e: Exception) {
                R_QUERY_BUYALL_STATUS.value = ResponseBean(-1, "网络连接错误")
                e.printStackTrace()

            }
        }
    }

    fun getMedalInfo(userId: String?) {
        coroutineScope.launch {
            try {
                var result = videoPresent.getMedalInfo(userId);
                R_QUERY_MEDALINFO.value = result;

            } catch (e: Exception) {
                R_QUERY_MEDALINFO.value = ResponseBean(-1, "网络连接错误")
                e.printStackTrace()

            }
        }
    }

}
