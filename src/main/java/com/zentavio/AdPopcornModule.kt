/*
 * Connects the AdPOPcorn offerwall to React Native. JavaScript sets a user ID and then opens
 * either the offerwall or a campaign bridge page. Before opening a page, showOfferwall registers a
 * listener that forwards its close and completion callbacks to JavaScript as device events through
 * sendEvent. addListener and removeListeners exist so the JavaScript event emitter can call them,
 * and they keep no state.
 */
package com.zentavio

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.igaworks.adpopcorn.Adpopcorn
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener
import com.igaworks.adpopcorn.renewal.ApRewardStyle

class AdPopcornModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "AdPopcornModule"

    @ReactMethod
    fun setUserId(id: String) {
        Adpopcorn.setUserId(reactContext, id)
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // No-op; events are emitted via sendEvent
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // No-op; events are emitted via sendEvent
    }

    @ReactMethod
    fun showOfferwall(campaign: String) {
        // When there is no foreground activity the call returns silently, because registering the
        // listener needs an activity.
        val activity = currentActivity ?: return
        // Listener registration and page opening both run on the UI thread. Errors are only
        // logged, so JavaScript gets no failure signal.
        activity.runOnUiThread {
            try {
                ApRewardStyle.offerwallTitle = "리워드 충전소"
                Adpopcorn.setEventListener(activity, object : IAdPOPcornEventListener {
                    override fun OnAgreePrivacy() {
                        TODO("Not yet implemented")
                    }

                    override fun OnDisagreePrivacy() {
                        TODO("Not yet implemented")
                    }

                    override fun OnClosedOfferWallPage() {
                        sendEvent("onClosedOfferWallPage", Arguments.createMap())
                    }

                    override fun OnCompletedCampaign() {
                        sendEvent("onCompletedCampaign", Arguments.createMap())
                    }
                })

                // "join-mission" and "submission" each open a fixed bridge page. Any other
                // campaign value, including an empty string, falls back to the general offerwall.
                when (campaign) {
                    "join-mission" -> Adpopcorn.openBridge(reactContext, "jOnDiZFSxVzC")
                    "submission" -> Adpopcorn.openBridge(reactContext, "QKlGcypakV89")
                    else -> Adpopcorn.openOfferwall(reactContext)
                }

            } catch (e: Exception) {
                Log.e("Adpopcorn", "SHOW_ERROR: ${e.message}")
            }
        }
    }

    /**
     * params defaults to null, but both callers pass an empty map.
     */
    fun sendEvent(eventName: String, params: WritableMap? = null) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
