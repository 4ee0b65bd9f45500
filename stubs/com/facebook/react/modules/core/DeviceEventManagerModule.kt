/* Stand-in for React Native's device event emitter (see com.facebook.react.ReactActivity). */
package com.facebook.react.modules.core

object DeviceEventManagerModule {
    fun interface RCTDeviceEventEmitter {
        fun emit(eventName: String, data: Any?)
    }
}
