/*
 * Stand-in for React Native's ReactApplicationContext (see com.facebook.react.ReactActivity). It
 * holds the native modules by name and the current activity, and records and logs each event
 * emitted to JavaScript, in order, as JavaScript would receive it.
 */
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.facebook.react.modules.core.DeviceEventManagerModule

class ReactApplicationContext(context: Context) : ContextWrapper(context) {
    private val nativeModules = LinkedHashMap<String, NativeModule>()
    val emittedEvents = mutableListOf<Pair<String, Any?>>()
    var currentActivity: Activity? = null
        private set

    fun onHostResume(activity: Activity?) {
        currentActivity = activity
    }

    fun addNativeModule(module: NativeModule) {
        nativeModules[module.getName()] = module
    }

    fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]

    @Suppress("UNCHECKED_CAST")
    fun <T> getJSModule(jsInterface: Class<T>): T =
        DeviceEventManagerModule.RCTDeviceEventEmitter { eventName, data ->
            Log.i("ReactNativeJS", "$eventName $data")
            emittedEvents += eventName to data
        } as T
}
