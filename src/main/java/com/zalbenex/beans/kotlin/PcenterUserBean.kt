package com.zalbenex.beans.kotlin

/**
 * The user's own profile.
 */
class PcenterUserBean(
    var userId: Int = 0,
    var nickName: String = "",
    var headPortrait: String = "",
    var selfSignature: String? = null,
    var userSex: Int = 0,
    var userBirthday: String = "",
    var userArea: String = "",
    var registerTime: String = "",
    var attention: Int = 0,
    var myAttention: Int = 0,
    var myFans: Int = 0,
    var myCollect: Int = 0
)
