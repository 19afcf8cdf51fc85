package com.solvoto.setting

/**
 * ARouter paths the help screens open.
 */
object RoutePath {
    /** 意见反馈：write a suggestion (the help answer's "still unsolved?" link). */
    const val ACTIVITY_SETTING_SUGGESTION = "/suggestion/suggestioncreateactivity"
}
