/*
 * Tests that createDynamicLink resolves the stub's built link and turns its failures into the
 * rejection codes CREATE_FAILED and NO_ACTIVITY.
 */
package com.zentavio

import android.os.Looper
import com.facebook.react.bridge.Arguments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChottuLinkTest {
    private val social = Arguments.createMap().apply { putString("title", "Join Higher") }

    /**
     * The stub task posts its result to the main looper, so the promise is settled only after this
     * idle.
     */
    private fun create(module: ChottuLinkModule, domain: String) = TestPromise().also {
        module.createDynamicLink("https://higher.example/app", domain, "invite", "join", social, it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `createDynamicLink resolves the link built from its input`() {
        val module = launch().reactContext.module<ChottuLinkModule>("ChottuLinkModule")

        assertEquals("https://go.higher.example/join", create(module, "go.higher.example").value)
        // A blank domain makes the stub's build fail.
        assertEquals("CREATE_FAILED", create(module, "").code)
        assertEquals("NO_ACTIVITY", create(contextWithoutActivity().module("ChottuLinkModule"), "go.higher.example").code)
    }
}
