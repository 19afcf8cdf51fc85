/*
 * Coroutine form of the book-recommendation presenter: suspend functions return the ResponseBean
 * directly instead of reporting through a view or callback.
 */
package com.priderex.intelligence_education.contract

import com.zalbenex.beans.MyRecBokTestBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.CheckAutorityBean

interface IBooksRecPresent {
    //判断荐书权限
    suspend fun checkAuthority(): ResponseBean<CheckAutorityBean>
    //判断该书是否可推荐
    suspend fun bookTest(isbn: String, name: String): ResponseBean<MyRecBokTestBean>
}
