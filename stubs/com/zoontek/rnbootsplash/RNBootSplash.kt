/*
 * Stand-in for react-native-bootsplash: its Android resources need the Android Gradle build, which
 * Debian's aapt can't compile. It shows the splash as a dialog in the given theme over the activity.
 */
package com.zoontek.rnbootsplash

import android.app.Activity
import android.app.Dialog

object RNBootSplash {
    fun init(activity: Activity, themeResId: Int) {
        Dialog(activity, themeResId).apply { setCancelable(false) }.show()
    }
}
