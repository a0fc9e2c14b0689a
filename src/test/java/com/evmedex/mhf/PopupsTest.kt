package com.evmedex.mhf

import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.presentation.BilanCompletion
import com.evmedex.features.bilan.presentation.BilanEvent
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.CapsuleDataSourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.google.firebase.messaging.RemoteMessage
import hostkeystore.AndroidKeyStoreStandIn
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.LocalBackend
import start.Screen
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PopupsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val out = System.out
    /** What the app's HTTP client and the local server print. */
    private val log = mutableListOf<String>()
    private lateinit var stopServer: () -> Unit

    @Before
    fun setUp() {
        LocalBackend.capture(log, out)
        // accounts registered earlier (registration stops at the licence check), one 20 days ago
        val earlier = LocalDate.now().minusDays(20)
        System.setProperty("mhf.server.accounts", "$EMAIL:$PASSWORD:30,$EARLIER_EMAIL:$PASSWORD:30:$earlier")
        stopServer = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopServer()
        System.clearProperty("mhf.server.accounts")
        System.setOut(out)
    }

    /**
     * A tap on a SEDENTARITE notification while the app runs: the intent with the `popup` extra
     * reaches MainActivity, which shows the day's capsule; "Compris" closes it and marks it seen.
     */
    @Test
    fun notificationTap_showsTheDailyCapsule_thenMarksItSeen() {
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
    }

    /** A popup type with no capsule stored yields no capsule instead of a crash. */
    @Test
    fun dailyCapsule_ofATypeWithNoCapsules_isNull() {
        val db = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
        assertNull(runBlocking { CapsuleDataSourceImpl(db.capsuleDao()).getDailyCapsuleByType("MOTIVATION").first() })
        db.close()
    }

    /** 15 days after the start, not done in the last 30 days, and not snoozed (or snooze over). */
    @Test
    fun satisfactionPopup_timing() {
        val viewModel = mainViewModel(Screen.launch())
        val day = Duration.ofDays(1).toMillis()
        val now = 100 * day
        assertFalse(viewModel.shouldShowSatisfaction(now - 14 * day, false, 0L, now))
        assertTrue(viewModel.shouldShowSatisfaction(now - 15 * day, false, 0L, now))
        assertFalse(viewModel.shouldShowSatisfaction(now - 15 * day, true, 0L, now))
        assertFalse(viewModel.shouldShowSatisfaction(now - 15 * day, false, now + 3 * day, now))
        assertTrue(viewModel.shouldShowSatisfaction(now - 15 * day, false, now, now))
    }

    /** At a start 15 days after the registration the review is offered; "In 3 days" snoozes it. */
    @Test
    fun satisfactionPopup_atALaterStart_snoozesFor3Days() {
        logIn(EARLIER_EMAIL).activity.finish()
        val screen = Screen.launch()
        screen.waitFor { context.getString(R.string.satisfaction_pop_up_title) in it }
        screen.tap(context.getString(R.string.in_3_days))
        screen.waitFor { context.getString(R.string.satisfaction_pop_up_title) !in it }
        screen.settle(500)
        val snoozed = runBlocking { preferences().getSatisfactionSnooze() } - System.currentTimeMillis()
        assertTrue(snoozed in Duration.ofDays(3).minusMinutes(1).toMillis()..Duration.ofDays(3).toMillis())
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

    /** A new messaging token of the logged-in user goes to the server's devices. */
    @Test
    fun newToken_isSentToTheServer() {
        val screen = logIn()
        Robolectric.buildService(FirebaseInstanceIDService::class.java).create().get().onNewToken("token-42")
        screen.waitFor { logged { it.contains("POST /api/devices/create -> 200") } }
        assertTrue(logged { it.contains("api/devices/create") && it.contains("\"token\":\"token-42\"") })
    }

    /**
     * At start a logged-in user is offered new content only when the server's version is above the
     * local one; accepting downloads it.
     */
    @Test
    fun newContentPopup_whenTheServerHasANewerVersion_thenDownloadsIt() {
        logIn().activity.finish()
        // the same version as the server's: nothing is offered
        val again = Screen.launch()
        val main = mainViewModel(again)
        again.waitFor { main.state.isInitialized }
        assertFalse(main.state.showNewContentAvailable)
        again.activity.finish()

        // the content held is older than the server's
        runBlocking { preferences().setContentVersion(LocalServer.CONTENT_CODE - 1) }
        val screen = Screen.launch()
        val offer = context.getString(R.string.new_content_vailable)
        screen.waitFor { offer in it }
        screen.tap(context.getString(R.string.yes))
        // the popup stays, loading, until the download ends
        screen.waitFor { context.getString(R.string.information) !in it }
        assertEquals(LocalServer.CONTENT_CODE, runBlocking { preferences().getContentVersion() })
    }

    /** A badge unlocked by a finished primary assessment shows its popup until "Continue". */
    @Test
    fun newBadgePopup_afterABadgeUnlock_untilContinue() {
        val screen = logIn()
        val bilan = ViewModelProvider(screen.activity as MainActivity)[BilanViewModel::class.java]
        bilan.onEvent(BilanEvent.Start(BilanMode.Primary))
        // every question answered with its first answer, every category confirmed
        screen.waitFor {
            val state = bilan.uiState.value
            val question = state.currentQuestion
            when {
                state.completion == BilanCompletion.PrimaryDone -> return@waitFor true
                state.showCategoryFinishedPopup -> bilan.onEvent(BilanEvent.ConfirmCategoryFinished)
                question == null -> Unit
                question.answers.none { it.response != null } -> bilan.onEvent(BilanEvent.SelectAnswer(question.id, question.answers.first().id))
                else -> bilan.onEvent(BilanEvent.Continue)
            }
            screen.settle(300)
            false
        }
        val unlocked = context.getString(R.string.daily_challenge_unlocked_badge, "")
        screen.waitFor { texts -> texts.any { it.startsWith(unlocked) } }
        screen.tap("Continue")
        screen.waitFor { texts -> texts.none { it.startsWith(unlocked) } }
        assertNull(mainViewModel(screen).state.newlyUnlockedGamificationBadge)
    }

    /** The app started, then the user logs in on its login screen. */
    private fun logIn(email: String = EMAIL): Screen {
        val screen = Screen.launch()
        screen.waitFor { context.getString(R.string.register_new_user) in it }
        screen.type("Email", email)
        screen.type("Password", PASSWORD)
        screen.tap("Login #2")
        // the e-mail code comes next
        screen.waitFor { context.getString(R.string.resend_code) in it }
        return screen
    }

    private fun mainViewModel(screen: Screen) = ViewModelProvider(screen.activity as MainActivity)[MainViewModel::class.java]

    /** The app's own preferences (the encrypted file its Hilt module opens). */
    private fun preferences() =
        SharedPreferencesRepositoryImpl(Dispatchers.IO, DataSourceModuleProvider.provideEncryptedSharedPreferences(context))

    private fun logged(line: (String) -> Boolean) = synchronized(log) { log.any(line) }

    private fun seenCapsules(type: String): Int =
        SQLiteDatabase.openDatabase(context.getDatabasePath(MHFDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM capsules WHERE type = ? AND seenAt IS NOT NULL", arrayOf(type)).use {
                it.moveToFirst()
                it.getInt(0)
            }
        }

    private companion object {
        const val EMAIL = "popups@example.org"
        const val EARLIER_EMAIL = "earlier@example.org"
        const val PASSWORD = "Secret123!"
        val SEDENTARITE_TITLES = setOf("Levez-vous !", "Les escaliers", "Stand up!", "Take the stairs")
    }
}
