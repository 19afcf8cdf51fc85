package com.solvoto.user.bean

/**
 * Today's sign-in record: how many days in a row the user has signed in (1 to 7 in the weekly
 * cycle) and whether today is already signed (signYN true).
 */
class SignInBean {
    var signDays: Int? = null
    var signYN: Boolean? = null
}
