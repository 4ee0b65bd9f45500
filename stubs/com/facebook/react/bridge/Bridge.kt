/* Stand-ins for React Native's module bridge (see com.facebook.react.ReactActivity). */
package com.facebook.react.bridge

import android.app.Activity

annotation class ReactMethod

interface NativeModule {
    fun getName(): String
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext?) : NativeModule {
    protected val reactApplicationContext: ReactApplicationContext = reactContext!!
    protected val currentActivity: Activity?
        get() = reactApplicationContext.currentActivity
}

/**
 * The stub declares three methods; React Native's Promise also has reject overloads taking only a
 * Throwable or a user-info map.
 */
interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?)
    fun reject(code: String, message: String?, throwable: Throwable?)
}

fun interface Callback {
    fun invoke(vararg args: Any?)
}

interface ReadableMap {
    fun getString(name: String): String?
    fun toHashMap(): HashMap<String, Any?>
}

interface WritableMap : ReadableMap {
    fun putString(key: String, value: String?)
    fun putInt(key: String, value: Int)
    fun merge(source: ReadableMap)
}

object Arguments {
    fun createMap(): WritableMap = object : WritableMap {
        private val values = HashMap<String, Any?>()
        override fun getString(name: String) = values[name] as String?
        override fun toHashMap() = HashMap(values)
        override fun putString(key: String, value: String?) { values[key] = value }
        override fun putInt(key: String, value: Int) { values[key] = value }
        override fun merge(source: ReadableMap) = values.putAll(source.toHashMap())
        override fun toString() = values.toString()
    }
}
