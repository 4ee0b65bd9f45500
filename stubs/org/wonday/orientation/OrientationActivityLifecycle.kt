/*
 * Stand-in for react-native-orientation-locker's lifecycle hook: its module needs the React Native
 * runtime. One shared ActivityLifecycleCallbacks that keeps the activity in the foreground.
 */
package org.wonday.orientation

import android.app.Activity
import android.app.Application
import android.os.Bundle

class OrientationActivityLifecycle private constructor() : Application.ActivityLifecycleCallbacks {
    var activity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { this.activity = activity }
    override fun onActivityPaused(activity: Activity) { this.activity = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = OrientationActivityLifecycle()
        fun getInstance() = instance
    }
}
