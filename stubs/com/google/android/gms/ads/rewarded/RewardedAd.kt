/*
 * Stand-in for Google Mobile Ads' rewarded ads (see com.google.android.gms.ads.MobileAds). A load
 * answers on the main looper: a blank ad unit id fails, any other loads an ad whose ResponseInfo
 * names this stand-in as its adapter. Showing gives the reward, then dismisses the ad.
 */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo

class RewardedAd private constructor() {
    val responseInfo: ResponseInfo? = ResponseInfo(RewardedAd::class.java.name)
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var verificationOptions: ServerSideVerificationOptions? = null

    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions) {
        verificationOptions = options
    }

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        listener.onUserEarnedReward(RewardItem("reward", 1))
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                if (adUnitId.isBlank()) {
                    callback.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit ID."))
                } else {
                    callback.onAdLoaded(RewardedAd())
                }
            }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class RewardItem(val type: String, val amount: Int)

class ServerSideVerificationOptions(val userId: String, val customData: String) {
    class Builder {
        private var userId = ""
        private var customData = ""
        fun setUserId(userId: String) = apply { this.userId = userId }
        fun setCustomData(customData: String) = apply { this.customData = customData }
        fun build() = ServerSideVerificationOptions(userId, customData)
    }
}
