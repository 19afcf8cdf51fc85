package com.solvoto.user.bean

/**
 * The reward of one day in the seven-day sign-in cycle.
 */
class SignInScoreBean {
    var day: Int = 0
    var aic: Int = 0
}
