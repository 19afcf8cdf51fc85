/*
 * Stores the profile received on success in UserInfoManager as a Gson JSON string, and takes no
 * action on failure.
 */
package com.priderex.intelligence_education.ui.activity

import com.google.gson.Gson
import com.priderex.common.Utils.UserInfoManager
import com.priderex.intelligence_education.contract.PersonalContract

class PersonalViewCallback : PersonalContract.IPersonalView{
    override fun onsucess(obj: Any) {
        UserInfoManager.getIns().putUserInfo( Gson().toJson(obj))
    }

    override fun onfailed(msg: String) {

    }
}
