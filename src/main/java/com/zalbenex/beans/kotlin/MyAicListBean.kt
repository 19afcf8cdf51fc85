package com.zalbenex.beans.kotlin

/**
 * A page of the AIC statement, its totals and the month headers already summed.
 */
class MyAicListBean(
    var current: Int = 0,
    var pages: Int = 0,
    var total: Int = 0,
    var totalAic: Int = 0,
    var totalInCount: Int = 0,
    var totalOutCount: Int = 0,
    var records: ArrayList<RecordMyAic> = ArrayList(),
    var attachment: Attachment = Attachment()
) {
    /** The month headers of the statement. */
    class Attachment(var aicQueryMyAicAndroidEntities: ArrayList<AicQueryMyAicAndroidEntity> = ArrayList())
}
