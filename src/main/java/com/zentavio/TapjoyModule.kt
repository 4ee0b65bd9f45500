/*
 * Connects to Tapjoy for a user and opens the offerwall when JavaScript asks for it.
 * callConnectToTapjoy must run first. When the connection succeeds, it creates offerwallPlacement
 * for the saved placement name, with a listener that shows content as soon as a request succeeds.
 * callNativeOfferwall then requests content from that placement, and isLoading blocks overlapping
 * requests until the listener reports success or failure. Nothing is sent back to JavaScript;
 * outcomes appear only in the log.
 */
package com.zentavio

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import java.util.Hashtable

class TapjoyModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    val TAG: String = "TapjoyModule"
    private var placementString: String = ""
    /**
     * Lets callNativeOfferwall start only one content request at a time; cleared when the request
     * fails or succeeds.
     */
    var isLoading: Boolean = false
    var offerwallPlacement: TJPlacement? = null

    override fun getName(): String {
        return "TapjoyModule"
    }

    @ReactMethod
    fun callConnectToTapjoy(userId: String, sdkKey: String, placementName: String) {
        Log.d(TAG, "callConnectToTapjoy")
        val connectFlags = Hashtable<String?, Any?>()
        connectFlags["TJC_OPTION_ENABLE_LOGGING"] = "true"
        connectFlags["TJC_OPTION_USER_ID"] = userId

        // Saved in a field because the asynchronous success callback reads it when it builds the
        // placement; a later call overwrites it.
        placementString = placementName
        // Captured once and passed both to connect and, after success, to Tapjoy.setActivity; it
        // can be null when no activity is in the foreground.
        val currentActivity = reactApplicationContext.currentActivity

        Tapjoy.connect(currentActivity, sdkKey, connectFlags, object : TJConnectListener() {
            override fun onConnectSuccess() {
                Log.d(TAG, "onConnectSuccess")
                Tapjoy.setActivity(currentActivity)
                // Each successful connect replaces the placement. Its listener is triggered by the
                // requestContent call in callNativeOfferwall.
                offerwallPlacement = Tapjoy.getPlacement(
                    placementString,
                    object : TJPlacementListener {
                        override fun onRequestSuccess(tjPlacement: TJPlacement) {
                            Log.d(TAG, "onRequestSuccess")
                            // The flag is cleared whether or not content is available, so a later
                            // callNativeOfferwall can request again.
                            isLoading = false
                            if (tjPlacement.isContentAvailable()) {
                                // Content is shown only while this is still the current placement,
                                // so a response for a placement replaced by a later connect is
                                // dropped.
                                if(tjPlacement == offerwallPlacement) {
                                    tjPlacement.showContent()
                                }
                            }
                        }

                        override fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError) {
                            Log.d(TAG, "onRequestFailure: ${tjError.message}")
                            // Clearing the flag on failure lets the next callNativeOfferwall
                            // retry.
                            isLoading = false
                        }

                        // The content lifecycle and click callbacks only log and change no state.
                        override fun onContentReady(tjPlacement: TJPlacement) {
                            Log.d(TAG, "onContentReady: ${tjPlacement.name}")
                        }

                        override fun onContentShow(tjPlacement: TJPlacement) {
                            Log.d(TAG, "onContentShow: ${tjPlacement.name}")
                        }

                        override fun onContentDismiss(tjPlacement: TJPlacement) {
                            Log.d(TAG, "onContentDismiss: ${tjPlacement.name}")
                        }

                        override fun onClick(tjPlacement: TJPlacement) {
                            Log.d(TAG, "onClick: ${tjPlacement.name}")
                        }

                        override fun onRewardRequest(
                            tjPlacement: TJPlacement,
                            tjActionRequest: TJActionRequest,
                            itemId: String,
                            quantity: Int
                        ) {
                            // do nothing, implement if needed
                        }

                        override fun onPurchaseRequest(
                            tjPlacement: TJPlacement,
                            tjActionRequest: TJActionRequest,
                            productId: String
                        ) {
                            // do nothing, implement if needed
                        }
                    })
            }

            // On failure offerwallPlacement keeps its previous value, which is null if no connect
            // has succeeded yet.
            override fun onConnectFailure(code: Int, message: String) {
                Log.d(TAG, "onConnectFailure: $message")
            }
        })
    }


    @ReactMethod
    fun callNativeOfferwall() {
        Log.d(TAG, "callNativeOfferwall")
        // Calls made while a request is pending, or before a placement exists, are ignored.
        if (!isLoading) {
            // With offerwallPlacement null, isLoading stays false and the safe call skips
            // requestContent; with a placement, the flag is set before the request starts.
            isLoading = offerwallPlacement != null
            offerwallPlacement?.requestContent()
        }
    }
}
