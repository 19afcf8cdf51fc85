package com.zalbenex.beans.kotlin

/**
 * Search results of every kind: books, courses, shares and users.
 */
class HomeSearchAllListBean(
    var homePageBookMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList(),
    var homePageCourseMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList(),
    var homePageShareMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList(),
    var homePageUserMessageEntityList: ArrayList<HomeSearchBean>? = ArrayList()
)
