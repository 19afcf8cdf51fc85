/*
 * Shows another user's profile: refreshData asks the presenter's otherMsg for the user named by
 * the "cusUserId" argument, and renderPage copies the registration time, area, birthday, sex and
 * signature into text views. dealData must install the presenter before dealView calls
 * refreshData. Each successful load is also posted on EventBus as the PcenterUserBean itself.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.widget.TextView

import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.PcenterUserBean

import org.greenrobot.eventbus.EventBus

class PersonCenterPSFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>() {
    private var mCusUserId = ""
    private var tv_registertime: TextView? = null
    private var tv_sex: TextView? = null
    private var tv_birthday: TextView? = null
    private var tv_sign: TextView? = null
    private var tv_address: TextView? = null

    override fun dealData() {
        setBasePresent(PersonalPresent(null))
        // Without arguments the id stays empty and is still sent as it is.
        arguments?.run {
            mCusUserId = getString("cusUserId", "")
        }
    }

    override fun dealView() {
        tv_registertime = mContentView!!.findViewById(R.id.tv_registertime)
        tv_sex = mContentView!!.findViewById(com.micknow.edu.R.id.tv_sex)
        tv_birthday = mContentView!!.findViewById(R.id.tv_birthday)
        tv_address = mContentView!!.findViewById(com.micknow.edu.R.id.tv_address)
        tv_sign = mContentView!!.findViewById(com.micknow.edu.R.id.tv_sign)

        refreshData()


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personcenter_ps
    }

    private fun renderPage(obj: PcenterUserBean) {
        tv_registertime!!.text = obj.registerTime
        tv_address!!.text = obj.userArea


        tv_birthday!!.text = obj.userBirthday
        // userSex 1 shows the male label, 2 the female label, and any other value the unknown
        // label.
        tv_sex!!.text = if (obj.userSex == 1) "男"
        else if (obj.userSex == 2) {
            "女"
        } else {
            "未知"
        }
        tv_sign!!.text = obj.selfSignature
        // The whole bean is posted after the views are filled, for any subscriber to
        // PcenterUserBean events.
        EventBus.getDefault().post(obj)
    }

    fun refreshData() {
        basePresent!!.otherMsg(
            mCusUserId,
            object : IBaseViewT<PcenterUserBean> {
                override fun onsucess(obj: PcenterUserBean) {
                    renderPage(obj)
                }

                // On failure the fields keep their previous text and only a toast is shown.
                override fun onfailed(msg: String) {
                    ToastHelper.toastMultiShortCenter(msg)
                }


            })
    }
}
