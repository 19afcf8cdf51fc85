package com.zalbenex.beans.kotlin

/**
 * Search results of every kind: books, courses, shares and users.
 */
class HomeSearchAllListBean(
    val homePageBookMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList(),
    val homePageCourseMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList(),
    val homePageShareMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList(),
    val homePageUserMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList()
)
