/*
 * Tests the three offerwall modules against their stub SDKs: the AdPopcorn user id, campaign
 * routing and listener events; Greenp init callbacks and showing; and Tapjoy connect, placement
 * request and showing. The stubs keep their state in process-wide objects, which the tests read
 * directly and reset where a stale value could pass an assertion.
 */
package com.zentavio

import com.adforus.sdk.greenp.v3.GreenpReward
import com.facebook.react.bridge.Callback
import com.igaworks.adpopcorn.Adpopcorn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfferwallsTest {
    private val context = launch().reactContext

    @Test
    fun `AdPopcorn gets the user and opens the campaign's offerwall`() {
        val adPopcorn = context.module<AdPopcornModule>("AdPopcornModule")
        adPopcorn.setUserId("user-1")
        assertEquals("user-1", Adpopcorn.userId)

        // Each campaign must reach its own opened value: the stub records the bridge key on
        // openBridge, or offerwall on openOfferwall.
        for ((campaign, opened) in listOf("join-mission" to "jOnDiZFSxVzC", "submission" to "QKlGcypakV89", "daily" to "offerwall")) {
            adPopcorn.showOfferwall(campaign)
            assertEquals(opened, Adpopcorn.opened)
        }
        // The module must already have registered a listener; calling it directly must forward
        // each callback as an event with no data.
        Adpopcorn.eventListener!!.OnCompletedCampaign()
        Adpopcorn.eventListener!!.OnClosedOfferWallPage()
        assertEquals(listOf("onCompletedCampaign" to emptyMap<String, Any?>(), "onClosedOfferWallPage" to emptyMap()), context.events)

        // Adpopcorn is a shared object that still holds the last opened value, so it is cleared
        // first.
        Adpopcorn.opened = null
        contextWithoutActivity().module<AdPopcornModule>("AdPopcornModule").showOfferwall("daily")
        assertNull(Adpopcorn.opened)
    }

    @Test
    fun `Greenp calls back once and then shows the app's offerwall`() {
        val greenp = context.module<GreenpModule>("GreenpModule")
        val results = mutableListOf<List<Any?>>()
        val callback = Callback { results += it.toList() }
        // Cleared because the shared object may hold an offerwall opened by an earlier test.
        GreenpReward.openedOfferwall = null

        // A blank app code fails init, and show must then open nothing.
        greenp.initialized(" ", "user-1", callback)
        greenp.show()
        assertEquals(false, results.single()[0])
        assertNull(GreenpReward.openedOfferwall)

        greenp.initialized("app-code", "user-1", callback)
        // Each init calls back once with true, and the single show afterwards opens this app
        // code's offerwall.
        greenp.initialized("app-code", "user-1", callback)
        greenp.show()
        assertEquals(listOf(true, true), results.drop(1).map { it[0] })
        assertEquals("app-code", GreenpReward.openedOfferwall)
    }

    @Test
    fun `Tapjoy shows the named placement's content after a connect`() {
        val tapjoy = context.module<TapjoyModule>("TapjoyModule")
        // A blank SDK key fails the connect, so no placement is made and showing must not crash.
        tapjoy.callConnectToTapjoy("user-1", "", "Offerwall")
        assertNull(tapjoy.offerwallPlacement)
        tapjoy.callNativeOfferwall()

        // Connected, but a blank placement name leaves no content, and loading must still end.
        tapjoy.callConnectToTapjoy("user-1", "sdk-key", "")
        tapjoy.callNativeOfferwall()
        assertFalse(tapjoy.isLoading)

        tapjoy.callConnectToTapjoy("user-1", "sdk-key", "Offerwall")
        tapjoy.callNativeOfferwall()

        val placement = tapjoy.offerwallPlacement!!
        assertEquals("Offerwall", placement.name)
        assertTrue(placement.isContentShown)
        // Loading must end once the content is shown.
        assertFalse(tapjoy.isLoading)
    }
}
