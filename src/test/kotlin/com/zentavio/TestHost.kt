/*
 * Helpers the tests share to launch the React activity under Robolectric, reach native modules
 * through a context with or without an activity, and observe results. Emitted events become plain
 * maps, promises record how they settled, and idleUntil waits for work done off the main thread.
 */
package com.zentavio

import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * setup() runs create, start and resume, so the delegate's context exists and its current activity
 * is this one.
 */
fun launch(intent: Intent? = null): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

val MainActivity.reactContext: ReactApplicationContext
    get() = reactActivityDelegate.currentReactContext!!

/** A context with the app package's modules and no current activity. */
fun contextWithoutActivity() = ReactApplicationContext(RuntimeEnvironment.getApplication()).apply {
    // onHostResume is never called on this context, so currentActivity stays null.
    ZentavioPackage().createNativeModules(this).forEach(::addNativeModule)
}

/**
 * The cast is unchecked, so a wrong type fails only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ReactApplicationContext.module(name: String) = getNativeModule(name) as T

/** The events JavaScript received: each name with its map. */
val ReactApplicationContext.events
    get() = emittedEvents.map { (name, data) -> name to (data as ReadableMap?)?.toHashMap() }

/**
 * Up to 500 rounds of idling plus a 10 ms sleep, roughly five seconds, before the test fails.
 */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/**
 * Only the code of a rejection is kept, not the message; settled tells a resolve with null apart
 * from no answer.
 */
class TestPromise : Promise {
    var settled = false
    var value: Any? = null
    var code: String? = null

    override fun resolve(value: Any?) {
        this.value = value
        settled = true
    }

    override fun reject(code: String, message: String?) {
        this.code = code
        settled = true
    }

    override fun reject(code: String, message: String?, throwable: Throwable?) = reject(code, message)
}
