/*
 * Bridges an offerwall SDK to JavaScript. initialized starts the SDK with an app code and a user
 * id, and the SDK's result listener hands its outcome to sendResult. On success, sendResult
 * prepares the offerwall builder and then answers the stored JavaScript callback once. show opens
 * the offerwall only after that has happened.
 */
package com.zentavio

import android.content.Context
import com.adforus.sdk.greenp.v3.GreenpReward
import com.adforus.sdk.greenp.v3.OfferwallBuilder
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class GreenpModule(private val reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {

    /**
     * The !! requires a non-null reactContext at construction, even though the parameter type
     * allows null.
     */
    private val context: Context? = reactContext!!.applicationContext
    private var builder: OfferwallBuilder? = null
    private var callback: Callback? = null

    override fun getName(): String {
        return "GreenpModule"
    }

    @ReactMethod
    fun initialized(appCode: String, userId: String, callback: Callback) {
        // A callback still pending from an earlier call is kept, so the new one is stored only
        // when none is waiting.
        this.callback = this.callback ?: callback

        context?.let {
            val activity = reactContext?.currentActivity
            val listener = object : GreenpReward.OnGreenpRewardListener {
                override fun onResult(result: Boolean, msg: String) {
                    sendResult(result, msg, appCode)
                }
            }

            // Prefers the foreground activity for init and falls back to the application context
            // when there is none.
            if (activity == null) {
                GreenpReward.init(it, appCode, userId, listener)
            } else {
                GreenpReward.init(activity, appCode, userId, listener)
            }
        }
    }

    private fun sendResult(result: Boolean, msg: String, appCode: String) {
        // Only the first result after a callback is stored is acted on; once the callback is
        // cleared, later results neither rebuild the builder nor reach JavaScript.
        if (callback != null) {
            if (result) {
                builder = GreenpReward.getOfferwallBuilder()
                builder?.setAppUniqKey(appCode)
            }
            callback?.invoke(result, msg)
            callback = null
        }
    }

    @ReactMethod
    fun show() {
        val activity = reactContext?.currentActivity
        // Does nothing until a successful init has set builder, or when no activity is available.
        if (builder != null && activity != null) {
            builder!!.showOfferwall(activity)
        }
    }
}
