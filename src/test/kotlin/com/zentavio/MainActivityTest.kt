/*
 * Robolectric tests of the app's activities: start-up of the React Native activity (boot splash,
 * orientation hook, main component and native modules), the Flutter screen, the broadcast sent on
 * a configuration change, and the deep link that opened the app, which is handed out once.
 */
package com.zentavio

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.wonday.orientation.OrientationActivityLifecycle

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun `start shows the boot splash and loads Higher with the six modules`() {
        val activity = launch()

        // The stub shows the splash as a Dialog in the given theme, so the theme's window
        // background identifies it.
        val splash = ShadowDialog.getLatestDialog()
        assertTrue(splash.isShowing)
        val background = splash.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        assertEquals(R.drawable.bootsplash, background.getResourceId(0, 0))
        // The hook holds an activity only between its resume and pause, so this shows the hook is
        // registered and the activity is in the foreground.
        assertSame(activity, OrientationActivityLifecycle.getInstance().activity)

        assertEquals("Higher", activity.reactActivityDelegate.mainComponentName)
        val context = activity.reactContext
        // The context learns its activity only through onHostResume, which the delegate calls on
        // resume.
        assertSame(activity, context.currentActivity)
        for (name in listOf("AaidModule", "AdMobManager", "AdPopcornModule", "ChottuLinkModule", "GreenpModule", "TapjoyModule")) {
            // The context keys modules by getName, so each module's name must match the one
            // JavaScript looks up.
            assertEquals(name, context.getNativeModule(name)?.getName())
        }
    }

    @Test
    fun `the Flutter screen opens`() {
        val screen = Robolectric.buildActivity(com.torsavio.mysu.a.MainActivity::class.java).setup().get()
        assertTrue(screen.window.decorView.isAttachedToWindow)
    }

    @Test
    fun `a rotation is broadcast with the new configuration`() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val landscape = Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        }

        controller.configurationChange(landscape)

        // The same instance afterwards means the activity was not recreated and handled the change
        // itself.
        assertSame(activity, controller.get())
        // single() fails unless exactly one such broadcast was sent.
        val broadcast = shadowOf(activity.application).broadcastIntents.single { it.action == "onConfigurationChanged" }
        assertEquals(landscape, broadcast.getParcelableExtra("newConfig", Configuration::class.java))
    }

    @Test
    fun `the link the app was opened with is the initial link once`() {
        val link = "https://higher.example/invite"
        val module = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).reactContext.module<ChottuLinkModule>("ChottuLinkModule")

        val first = TestPromise().also(module::getInitialLink)
        // A second read must resolve null rather than repeat the link.
        val second = TestPromise().also(module::getInitialLink)

        assertEquals(link, first.value)
        assertTrue(second.settled)
        assertNull(second.value)
    }
}
