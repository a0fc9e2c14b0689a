package com.evmedex.mhf

import com.evmedex.core.desingsystem.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.LocalBackend
import start.Screen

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
}
