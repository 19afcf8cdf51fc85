package com.priderex.intelligence_education.ui.activity

/**
 * After an ad was watched for bets: reloads the ad bets the user may use on the guessing screen.
 */
class WatchAdSuccessRunnable(private val callback: WatchAdCallback) : Runnable {
    override fun run() {
        callback.activity.usableBettingAd()
    }
}
