package com.zalbenex.beans.kotlin

/**
 * A volunteer application as it was sent.
 */
class LogParticulerBean(
    var introduce: String = "",
    var bankType: Int = 0,
    var isTimeBankOwner: Int = 0,
    var isGroupOfficer: Int = 0,
    var idList: ArrayList<String> = ArrayList(),
    var pictureIdList: ArrayList<String> = ArrayList()
)
