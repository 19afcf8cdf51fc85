package com.priderex.intelligence_education.contract

/**
 * Results of the work (course video) screen: comments sent, and collecting the work.
 */
class WorksContract {
    interface IWorksView {
        fun onsucess(`object`: Any)
        fun onfailed(msg: String)
    }

    interface ICollectCallBack {
        fun onCollectSuccess(msg: String)
        fun onCollectFailed(msg: String)
    }
}
