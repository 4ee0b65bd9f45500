package com.zentavio

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash
import org.wonday.orientation.OrientationActivityLifecycle

class MainActivity : ReactActivity() {

    /**
     * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
     * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return DefaultReactActivityDelegate(
            this,
            mainComponentName,
            fabricEnabled
        )
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String {
        return "Higher"
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older devices skip
    // the orientation lifecycle hook.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance())
    }
    // Runs before super.onCreate so the splash theme is applied before the first frame is drawn.
    RNBootSplash.init(this, R.style.BootTheme) // <- display the generated bootsplash.xml drawable over our MainActivity
    // Passing null instead of savedInstanceState means saved view state is never restored, and the
    // React root is always built fresh after recreation.
    super.onCreate(null)
    ChottuLinkModule.setPendingLink(intent?.data?.toString())
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Receivers registered for the "onConfigurationChanged" action get the new Configuration under
    // the "newConfig" extra.
    val intent = Intent("onConfigurationChanged")
    intent.putExtra("newConfig", newConfig)
    this.sendBroadcast(intent)
  }

}
