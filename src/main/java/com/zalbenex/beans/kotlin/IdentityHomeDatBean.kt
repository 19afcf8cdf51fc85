package com.zalbenex.beans.kotlin

/**
 * Where the user's teacher and volunteer applications stand, and how many places are left.
 */
class IdentityHomeDatBean(
    var teacherApplyStatus: Int = 0,
    var particulerApplyStatus: Int = 0,
    var numOfPassTeacherIdentity: Int = 0,
    var numOfPassParticulerIdentity: Int = 0,
    var maxOfPassParticulerIdentity: Int = 0,
    var campaignStartTime: String = "",
    var newestTeacherLogId: String = "",
    var newestParticulerLogId: String = "",
    var aicMoney: Int = 0
)
