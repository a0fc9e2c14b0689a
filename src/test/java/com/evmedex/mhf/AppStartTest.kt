package com.evmedex.mhf

import com.evmedex.core.desingsystem.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import start.LocalBackend
import start.Screen
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest {

    /**
     * MHFApplication (the real Hilt graph) then MainActivity: while the auth check runs only the
     * splash shows, then the onboarding graph loads the content and leads a user who is not logged
     * in to its first screen, the login.
     */
    @Test
    fun startsOnTheSplashThenTheOnboardingFirstScreen() {
        val stop = LocalBackend.start()
        try {
            val screen = Screen.launch()
            assertEquals(emptyList<String>(), screen.texts())

            val register = RuntimeEnvironment.getApplication().getString(R.string.register_new_user)
            screen.waitFor { register in it }
        } finally {
            stop()
        }
    }

    /** With the server down the first content load fails: the splash says why instead of saying nothing. */
    @Test
    fun theSplashShowsTheErrorWhenTheContentCannotLoad() {
        val server = LocalServer.start().apply { stop() }
        System.setProperty("mhf.server.url", server.url)
        // the splash's bar animates without end: frames wait for the clock, so the launch can end
        ShadowChoreographer.setPaused(true)
        val screen = Screen.launch()
        try {
            val end = System.currentTimeMillis() + 60_000
            while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) screen.settle(500)
            val app = RuntimeEnvironment.getApplication()
            assertEquals(app.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
            assertFalse(app.getString(R.string.register_new_user) in screen.texts())
        } finally {
            // the splash's endless animation would go on in the next test of this JVM (one UI dispatcher a process)
            screen.close()
            ShadowChoreographer.setPaused(false)
            System.clearProperty("mhf.server.url")
        }
    }
}
