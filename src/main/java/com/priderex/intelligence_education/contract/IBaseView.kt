/*
 * Untyped view callback: success passes Any, and failure passes a non-null message.
 */
package com.priderex.intelligence_education.contract

interface IBaseView {
    fun clearRequest()
    fun onsucess(obj: Any)
    fun onfailed(msg: String)
}
