package com.priderex.common.contact

/**
 * Typed result of one request: onsucess with the data, or onfailed with a message; onFinish when
 * the request completed normally (after onsucess).
 */
interface IBaseViewT<T> {
    fun onsucess(obj: T)
    fun onfailed(msg: String)
    fun onFinish() {}
}
