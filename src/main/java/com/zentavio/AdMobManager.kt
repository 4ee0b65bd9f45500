/*
 * Exposes rewarded ads to React Native JavaScript and reports each outcome back as a device event.
 * The ads SDK is initialized when the module is constructed. loadRewardedAd fetches an ad on the
 * UI thread, attaches verification data and a dismiss callback, and stores the ad in rewardedAd.
 * showRewardedAd depends on that stored ad, so a load must succeed first. Every result, from a
 * load failure to an earned reward, leaves through sendEvent.
 */
package com.zentavio

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

class AdMobManager(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

     /**
      * Holds the most recently loaded ad; it stays null until the first onAdLoaded, and each later
      * successful load replaces it.
      */
     private var rewardedAd: RewardedAd? = null

    init {
        // The completion callback is empty, so nothing here waits for initialization to finish
        // before loadRewardedAd can be called.
        MobileAds.initialize(context) {}
    }

    @ReactMethod
     fun loadRewardedAd(userId: String, adUnitID: String, customData: String) {
        val activity = this.currentActivity

        // With no foreground activity, nothing is requested and JavaScript receives
        // onAdFailedToLoad with this text under the error key.
        if (activity == null) {
            sendEvent("onAdFailedToLoad", "Activity is null. Try again later.")
            return
        }

        val adRequest = AdRequest.Builder().build()

         activity.runOnUiThread {
            RewardedAd.load(context, adUnitID, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("AdMobManager", "Error cause: $adError")
                    sendEvent("onAdFailedToLoad", adError.message)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    // The verification options carry the userId and customData from this call, so
                    // they belong only to the ad this load produced.
                    rewardedAd = ad
                    val options = ServerSideVerificationOptions.Builder()
                        .setUserId(userId)
                        .setCustomData(customData)
                        .build()

                    rewardedAd?.setServerSideVerificationOptions(options)
                    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            sendEvent("onAdDismissed", null)
                        }
                    }

                    // Falls back to unknown when the response has no mediation adapter name;
                    // onAdSource is always emitted just before onAdLoaded.
                    val mediationAdapterName = ad.responseInfo?.mediationAdapterClassName ?: "unknown"
                    val map = Arguments.createMap()
                    map.putString("source", mediationAdapterName)
                    sendEvent("onAdSource", map)

                    sendEvent("onAdLoaded", null)
                }
            })
        }
    }

    @ReactMethod
     fun showRewardedAd() {
        val activity = this.currentActivity
        // Returns silently, with no event, when there is no activity or no ad has loaded yet.
        if (activity == null) return

        val ad = rewardedAd ?: return

        activity.runOnUiThread {
            // This reward lambda emits onRewarded with the reward's type and amount; dismissal is
            // reported separately by the callback set at load time.
            ad.show(activity) { reward ->
                val rewardData = Arguments.createMap()
                rewardData.putString("type", reward.type)
                rewardData.putInt("amount", reward.amount)
                sendEvent("onRewarded", rewardData)
            }
        }
    }


     fun sendEvent(event: String, data: Any?) {
        val params = Arguments.createMap()
        // A String becomes the error field and a WritableMap is merged in unchanged; null or any
        // other type sends an empty map.
        when (data) {
            is String -> {
                // error message
                params.putString("error", data)
            }
            is WritableMap -> {
                // structured reward or other info
                params.merge(data)
            }
        }

        context
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(event, params)
    }

    override fun getName(): String = "AdMobManager"
}
