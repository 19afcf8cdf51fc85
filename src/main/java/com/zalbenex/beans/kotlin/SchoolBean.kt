package com.zalbenex.beans.kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A school (college) as the school pages show it, cached in tb_schoolbean under its collegeId.
 * Passed between screens as a Serializable extra.
 */
data class SchoolBean(
    var belongTo: String?,
    var collegeSpec: String?,
    var collegeType: String?,
    var department: String?,
    var invited: Int,
    var logo: String?,
    var major: String?,
    var name: String?,
    var region: String?,
    var status: Boolean,
    var summary: String?,
    var introduce: String?,
    var collegeId: String
) : MultiItemEntity, Serializable {
    /** The school lists show schools with view type 5. */
    override fun getItemType(): Int = 5
}
