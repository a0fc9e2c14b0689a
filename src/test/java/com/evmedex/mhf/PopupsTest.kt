package com.evmedex.mhf

import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.core.common.data.local.MHFDatabase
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

    /**
     * A tap on a SEDENTARITE notification while the app runs: the intent with the `popup` extra
     * reaches MainActivity, which shows the day's capsule; "Compris" closes it and marks it seen.
     */
    @Test
    fun notificationTap_showsTheDailyCapsule_thenMarksItSeen() {
        val stop = LocalBackend.start()
        try {
            val screen = Screen.launch()
            // the first start downloads the content, capsules included
            screen.waitFor { context.getString(R.string.register_new_user) in it }

            val tap = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                .putExtra(FirebaseInstanceIDService.ACTION_OPEN_POPUP, "SEDENTARITE")
            Instrumentation().callActivityOnNewIntent(screen.activity, tap)
            screen.waitFor { texts -> texts.any { it in SEDENTARITE_TITLES } }

            screen.tap(context.getString(R.string.compris))
            screen.waitFor { texts -> texts.none { it in SEDENTARITE_TITLES } }
            screen.settle(500)
            assertEquals(1, seenCapsules("SEDENTARITE"))
        } finally {
            stop()
        }
    }

    /** 15 days after the start, not done in the last 30 days, and not snoozed (or snooze over). */
    @Test
    fun satisfactionPopup_timing() {
        val viewModel = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .let { activity -> androidx.lifecycle.ViewModelProvider(activity)[MainViewModel::class.java] }
        val day = Duration.ofDays(1).toMillis()
        val now = 100 * day
        assertFalse(viewModel.shouldShowSatisfaction(now - 14 * day, false, 0L, now))
        assertTrue(viewModel.shouldShowSatisfaction(now - 15 * day, false, 0L, now))
        assertFalse(viewModel.shouldShowSatisfaction(now - 15 * day, true, 0L, now))
        assertFalse(viewModel.shouldShowSatisfaction(now - 15 * day, false, now + 3 * day, now))
        assertTrue(viewModel.shouldShowSatisfaction(now - 15 * day, false, now, now))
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

    private fun seenCapsules(type: String): Int =
        SQLiteDatabase.openDatabase(context.getDatabasePath(MHFDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM capsules WHERE type = ? AND seenAt IS NOT NULL", arrayOf(type)).use {
                it.moveToFirst()
                it.getInt(0)
            }
        }

    private companion object {
        val SEDENTARITE_TITLES = setOf("Levez-vous !", "Les escaliers", "Stand up!", "Take the stairs")
    }
}
