/*
 * Stand-in for React Native's ReactActivityDelegate (see ReactActivity): it loads the main
 * component from the Application's ReactNativeHost and makes the activity the current one.
 */
package com.facebook.react

import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext

open class ReactActivityDelegate(private val activity: ReactActivity, val mainComponentName: String?) {
    var currentReactContext: ReactApplicationContext? = null
        private set

    open fun onCreate(savedInstanceState: Bundle?) {
        currentReactContext = (activity.application as ReactApplication).reactNativeHost.reactContext
        Log.i("ReactNative", "Running \"$mainComponentName\"")
    }

    open fun onResume() {
        currentReactContext?.onHostResume(activity)
    }
}
