/*
 * Stand-in for React Native's ReactNativeHost (see ReactActivity): it holds the one
 * ReactApplicationContext, made at first use with the modules that its packages create.
 */
package com.facebook.react

import android.app.Application
import com.facebook.react.bridge.ReactApplicationContext

abstract class ReactNativeHost(private val application: Application) {
    protected abstract fun getPackages(): List<ReactPackage>

    val reactContext: ReactApplicationContext by lazy {
        ReactApplicationContext(application).apply {
            getPackages().flatMap { it.createNativeModules(this) }.forEach(::addNativeModule)
        }
    }
}
