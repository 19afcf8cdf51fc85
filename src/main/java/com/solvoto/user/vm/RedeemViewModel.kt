/*
 * Runs three independent requests through MyInfoPresent, each on the view model's coroutine scope:
 * the redemption rules, the score home page and a redeem submission. Each request publishes into
 * its own LiveData: R, R_SCORE and R_REDEEM. A null result (through !!) or any exception is
 * published instead as a ResponseBean with code -1 and the network error message, so observers
 * always receive a value.
 */
package com.solvoto.user.vm

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalbenex.beans.RedeemRuleAllBean
import com.zalbenex.beans.ResponseBean
import com.solvoto.user.present.MyInfoPresent
import kotlinx.coroutines.launch

class RedeemViewModel : BaseViewModel() {
    //远程仓库操作接口
    val myInfoPresent = MyInfoPresent()
    //返回结果
    var R:MutableLiveData<ResponseBean<RedeemRuleAllBean>> = MutableLiveData()

    var R_SCORE:MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    var R_REDEEM:MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    var data = arrayListOf<MultiItemEntity>()

    fun getRedeemRule() {
        coroutineScope.launch {
            try {
                // This local data shadows the data field, which this method leaves untouched.
                val data = myInfoPresent.getRedeemRule()
                R.value = data!!
            } catch (t: Exception) {
                R.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    fun getScoreHomePage() {

        coroutineScope.launch {
            try {
                val data = myInfoPresent.getScoreHomePage()
                R_SCORE.value = data!!
            } catch (t: Exception) {
                R_SCORE.value = ResponseBean(-1, "网络连接错误")
            }
        }


    }

    /**
     * A plain holder for an aic count and a score, both defaulting to 0.
     */
    open class RedeemResultBean{
        var aic:Int = 0
        var score :Int = 0
    }

    /**
     * Passes aicCount and redeemScore unchanged to the presenter and publishes the outcome to
     * R_REDEEM.
     */
    fun commitRedeem(aicCount:Int,redeemScore:Int) {
        coroutineScope.launch {
            try {
                val data = myInfoPresent.commitRedeem(aicCount, redeemScore)
                R_REDEEM.value = data!!
            } catch (t: Exception) {
                R_REDEEM.value = ResponseBean(-1, "网络连接错误")
            }
        }

    }
}
