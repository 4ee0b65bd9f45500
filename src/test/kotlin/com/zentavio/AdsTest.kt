/*
 * Robolectric tests of the advertising-id lookup and the rewarded-ad flow, checked through the
 * events recorded for JavaScript. The stubbed ad SDK answers on the main looper, so each step
 * idles the looper before asserting.
 */
package com.zentavio

import android.os.Looper
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Robolectric gives each test a new application, so the React context and its recorded events
     * start empty.
     */
    private val context = launch().reactContext
    private val ads = context.module<AdMobManager>("AdMobManager")

    @Test
    fun `getAAID resolves the device's advertising id`() {
        val aaid = context.module<AaidModule>("AaidModule")
        // Both lookups are started before either finishes; the stub stores the id in
        // SharedPreferences, so both must get the same value.
        val first = TestPromise().also(aaid::getAAID)
        val second = TestPromise().also(aaid::getAAID)

        // The id client refuses the main thread, so the lookups run elsewhere and this polls
        // instead of idling once.
        idleUntil { first.settled && second.settled }

        assertTrue((first.value as String).isNotBlank())
        assertEquals(first.value, second.value)
    }

    @Test
    fun `a loaded ad names its source before onAdLoaded`() {
        ads.loadRewardedAd("user-1", "ca-app-pub-1/2", "custom")
        // The stub load posts its answer to the main looper, so nothing is emitted until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("onAdSource" to mapOf("source" to RewardedAd::class.java.name), "onAdLoaded" to emptyMap()),
            context.events,
        )
    }

    @Test
    fun `load failures reach JavaScript as onAdFailedToLoad`() {
        // Without a current activity the failure is emitted at once, with no looper idle needed.
        val noActivity = contextWithoutActivity()
        noActivity.module<AdMobManager>("AdMobManager").loadRewardedAd("user-1", "ca-app-pub-1/2", "custom")
        assertEquals(listOf("onAdFailedToLoad" to mapOf("error" to "Activity is null. Try again later.")), noActivity.events)

        // A blank unit id is passed on, and the stubbed load itself reports the error.
        ads.loadRewardedAd("user-1", " ", "custom")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onAdFailedToLoad" to mapOf("error" to "Invalid ad unit ID.")), context.events)
    }

    @Test
    fun `showing the loaded ad rewards, then dismisses`() {
        // Nothing is loaded yet, so showing must be a silent no-op.
        ads.showRewardedAd()
        assertFalse(context.events.any())

        ads.loadRewardedAd("user-1", "ca-app-pub-1/2", "custom")
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the load's two events so that only the show's events are compared.
        context.emittedEvents.clear()
        ads.showRewardedAd()

        assertEquals(
            listOf("onRewarded" to mapOf("type" to "reward", "amount" to 1), "onAdDismissed" to emptyMap()),
            context.events,
        )
    }
}
