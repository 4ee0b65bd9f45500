/*
 * Reads the device's advertising ID through Google Play services and passes it to JavaScript
 * through a promise. The lookup runs in an IO coroutine because getAdvertisingIdInfo blocks and
 * must not run on the main thread, and the promise is then settled on the main dispatcher.
 */
package com.zentavio

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AaidModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "AaidModule"

    @ReactMethod
    fun getAAID(promise: Promise) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(reactApplicationContext)
                val aaid = adInfo.id

                withContext(Dispatchers.Main) {
                    promise.resolve(aaid)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    promise.reject("AAID_ERROR", e.message)
                }
            }
        }
    }
}
