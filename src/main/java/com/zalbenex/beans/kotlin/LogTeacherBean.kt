package com.zalbenex.beans.kotlin

/**
 * A teacher application as it was sent.
 */
class LogTeacherBean(
    var schoolName: String = "",
    var major: String = "",
    var category: String = "",
    var area: String = "",
    var areaCode: String = "",
    var introduce: String = "",
    var teacherCardNo: String = "",
    var teacherCardImageId: String = "",
    var teacherCardImageUrl: String = "",
    var jobCardImageId: String = "",
    var jobCardImageUrl: String = ""
)
