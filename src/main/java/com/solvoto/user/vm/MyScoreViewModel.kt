/*
 * Passes screen requests on to MyInfoPresent. Each public method starts a coroutine in the
 * inherited coroutineScope, makes one call on the shared myInfoPresent, and puts the response in
 * that method's own MutableLiveData for observers. Any exception, including one raised by a null
 * response, becomes a ResponseBean with code -1 and a connection-error message, so observers get a
 * value whether the call succeeds or fails. No state is kept between calls, and the methods can be
 * called in any order.
 */
package com.solvoto.user.vm

import androidx.lifecycle.MutableLiveData
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.solvoto.user.bean.SignInBean
import com.solvoto.user.bean.SignInScoreBean
import com.solvoto.user.present.MyInfoPresent
import kotlinx.coroutines.launch

class MyScoreViewModel : BaseViewModel() {

    /**
     * One presenter serves every method here, and nothing in this class resets or replaces it.
     */
    val myInfoPresent = MyInfoPresent()

    /**
     * Each holder gets only the outcome of its matching method. Successes and -1 failures arrive
     * on the same stream, so observers must check the code before using the data.
     */
    var R: MutableLiveData<ResponseBean<MyScoreStatus>> = MutableLiveData()
    var R_Score: MutableLiveData<ResponseBean<MyAicListOutBean>> = MutableLiveData()
    var R_SignInYN: MutableLiveData<ResponseBean<SignInBean>> = MutableLiveData()
    var R_SignIn: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    /**
     * The length of the list comes from the presenter's response; this class neither fixes nor
     * checks how many entries it holds.
     */
    var R_SevenDay: MutableLiveData<ResponseBean<ArrayList<SignInScoreBean>>> = MutableLiveData()
    var R_Cancel_Binding: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_code: MutableLiveData<ResponseBean<String>> = MutableLiveData()
    var R_update_phone: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_cancelAccount: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_RealNameAuth: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_BindingWeChar: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    var R_BindingYZB: MutableLiveData<ResponseBean<Any>> = MutableLiveData()

    fun getScoreStatus() {
        coroutineScope.launch {
            try {
                // The !! turns a null response into a NullPointerException, which the catch below
                // maps to the same -1 result as a network failure.
                R.value = myInfoPresent.getScoreStatus()!!
            }catch (e: Exception){
                // Setting value directly instead of calling postValue must happen on the main
                // thread, so this relies on coroutineScope resuming there.
                R.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    fun searchMyAic() {
        coroutineScope.launch {
            try {
                // The arguments 1 and 10 are fixed, so this method cannot ask for any other
                // values.
                R_Score.value = myInfoPresent.getMyAIC(1,10)!!
            }catch (e: Exception){
                R_Score.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    //获取 今日是否已签到
    fun searchSignInRecord()
    {
        coroutineScope.launch {
            try {
                R_SignInYN.value = myInfoPresent.searchSignInRecord()!!
            }catch (e: Exception){
                R_SignInYN.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    //获取7天签到情况
    fun getSevenScore(){
        coroutineScope.launch {
            try {
                R_SevenDay.value = myInfoPresent.getSevenScore()!!
            }catch (e: Exception){
                R_SevenDay.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    // 执行 签到
    fun UserSignIn()
    {
        coroutineScope.launch {
            try {
                // Repeated calls start separate coroutines. The holder ends up with whichever
                // response arrives last, which may not be the one requested last.
                R_SignIn.value = myInfoPresent.UserSignIn()!!
            }catch (e: Exception){
                R_SignIn.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }

    fun CancelBindIng(type: Int)
    {
        coroutineScope.launch {
            try {
                // The type value is passed on unchanged, and this class does not check it.
                R_Cancel_Binding.value = myInfoPresent.CancelBinding(type)!!
            }catch (e: Exception){
                R_Cancel_Binding.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }

    fun BindingWeChar(code: String){
        coroutineScope.launch {
            try {
                R_BindingWeChar.value = myInfoPresent.BindingWeChar(code)!!
            }catch (e: Exception){
                R_BindingWeChar.value = ResponseBean(-1,"网络连接错误")
            }
        }
    }

    fun BindingYZB(){
        coroutineScope.launch {
            try {
                R_BindingYZB.value = myInfoPresent.BindingYZB()!!
            }catch (e: Exception){
                R_BindingYZB.value = ResponseBean(-1,"网络连接错误")
            }
        }
    }

    fun checkUserByPhone(type:Int, phone:String) {
        coroutineScope.launch {
            try {
                R_code.value = myInfoPresent.checkUserByPhone(type,phone)!!
            }catch (e: Exception){
                R_code.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    fun updatePhone(code: String, oldPhone: String, newPhone:String) {
        coroutineScope.launch {
            try {
                // Arguments go to updPhone in the order code, old phone, new phone, so callers
                // must not swap the two numbers.
                R_update_phone.value = myInfoPresent.updPhone(code,oldPhone,newPhone)!!
            }catch (e: Exception){
                R_update_phone.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    /**
     *  注销 账号
     */
    fun cancelAccount() {
        coroutineScope.launch {
            try {
                R_cancelAccount.value = myInfoPresent.cancelAccount()!!
            }catch (e: Exception){
                R_cancelAccount.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    /**
     *  注销 账号
     */
    fun cancelAccount2(code:String, phone:String) {
        coroutineScope.launch {
            try {
                // This shares R_cancelAccount with cancelAccount, so an observer cannot tell which
                // of the two methods produced a given value.
                R_cancelAccount.value = myInfoPresent.cancelAccount2(code,phone)!!
            }catch (e: Exception){
                R_cancelAccount.value = ResponseBean(-1,"网络连接错误")
            }
        }

    }
    /**
     *  实名认证
     */
    fun RealNameAuth(idCard:String,phone:String, name: String)
    {
        coroutineScope.launch {
            try {
                // Like every method here, a failure only shows up as a -1 value on R_RealNameAuth.
                // Nothing is thrown to the caller.
                R_RealNameAuth.value = myInfoPresent.RealNameAuth(idCard,phone,name)!!
            }catch (e: Exception){
                R_RealNameAuth.value = ResponseBean(-1,"网络连接错误")
            }
        }
    }

}
