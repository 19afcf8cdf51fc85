package com.zalbenex.beans.kotlin

/**
 * The AIC statement: a page of entries.
 */
class MyAicListOutBean(
    var list: MyAicListBean = MyAicListBean()
)
