/*
 * A view callback whose success and failure handlers both take no action.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.contact.IBaseViewT

class AddTokenDurationCallback : IBaseViewT<Any> {
    override fun onsucess(obj: Any) {

    }

    override fun onfailed(msg: String) {

    }
}
