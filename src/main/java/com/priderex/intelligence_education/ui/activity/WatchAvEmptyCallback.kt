/*
 * Request callback that ignores both the success result and the failure message.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.contact.IBaseViewT

class WatchAvEmptyCallback : IBaseViewT<Any> {

    override fun onsucess(obj: Any) {

    }

    override fun onfailed(msg: String) {

    }


}
