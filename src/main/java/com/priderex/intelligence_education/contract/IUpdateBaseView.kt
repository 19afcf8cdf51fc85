/*
 * Generic view callback: success receives a typed T, and clearRequest takes a message.
 */
package com.priderex.intelligence_education.contract

interface IUpdateBaseView<T> {
    fun clearRequest(msg:String)
    fun onsucess(obj: T)
    fun onfailed(msg: String)
}
