package com.evmedex.mhf

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService
import com.google.firebase.messaging.RemoteMessage
import hostkeystore.AndroidKeyStoreStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.LocalBackend
import start.Screen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PopupsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** 15 days after the start, not done in the last 30 days, and not snoozed (or snooze over). */
    @Test
    fun satisfactionPopup_timing() {
        val stop = LocalBackend.start()
        try {
            val activity = Screen.launch().activity as MainActivity
            val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
            val day = Duration.ofDays(1).toMillis()
            val now = 100 * day
            assertFalse(viewModel.shouldShowSatisfaction(now - 14 * day, false, 0L, now))
            assertTrue(viewModel.shouldShowSatisfaction(now - 15 * day, false, 0L, now))
            assertFalse(viewModel.shouldShowSatisfaction(now - 15 * day, true, 0L, now))
            assertFalse(viewModel.shouldShowSatisfaction(now - 15 * day, false, now + 3 * day, now))
            assertTrue(viewModel.shouldShowSatisfaction(now - 15 * day, false, now, now))
        } finally {
            stop()
        }
    }

    /** A push with a notification payload posts a system notification whose tap opens the popup. */
    @Test
    fun pushMessage_postsANotificationOnTheGeneralChannel() {
        AndroidKeyStoreStandIn.install()
        val service = Robolectric.buildService(FirebaseInstanceIDService::class.java).create().get()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            // the notification payload, as the messaging service receives it
            .addData("gcm.n.e", "1")
            .addData("gcm.n.title", "Motivation")
            .addData("gcm.n.body", "Your capsule of the day")
            .addData("popup", "MOTIVATION")
            .build()
        service.onMessageReceived(message)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("general", posted[0].channelId)
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(FirebaseInstanceIDService.ACTION_SHOW_POPUP, tap.action)
        assertEquals("MOTIVATION", tap.getStringExtra(FirebaseInstanceIDService.ACTION_OPEN_POPUP))
    }
}
