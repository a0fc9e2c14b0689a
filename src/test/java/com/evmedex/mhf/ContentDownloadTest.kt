/*
 * Before each test, setUp starts a local server, puts its URL in a system property, runs the key
 * store install and opens an in-memory Room database. tearDown undoes all of these, so each test
 * gets its own server and database. The test builds the preferences, HTTP client, repositories and
 * splash view model by hand. It collects the splash events on the main dispatcher and pumps the
 * main looper until an event arrives. Then it counts the stored rows and reads the stored
 * preferences.
 */
package com.evmedex.mhf

import android.os.Looper
import androidx.room.Room
import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase
import com.evmedex.common.domain.usecases.GetIsContentLoadUseCase
import com.evmedex.common.domain.usecases.LoadContentUseCase
import com.evmedex.common.domain.usecases.SetContentLoadUseCase
import com.evmedex.common.domain.usecases.SetDBVersionUseCase
import com.evmedex.mhf.core.common.data.datasources.impl.ContentLocalDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.ContentRemoteDataSourcesImpl
import com.evmedex.mhf.core.common.data.datasources.impl.DBVersionDataSourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.repository.ContentRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.DBVersionRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashEvent
import com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashViewModel
import hostkeystore.AndroidKeyStoreStandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer

/**
 * First start: the splash downloads the content file from the local server and the app stores it,
 * with the nutrition history survey of its assets. The objects are joined as the app's Hilt modules
 * join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDownloadTest {

    private lateinit var server: LocalServer
    private lateinit var database: MHFDatabase
    /**
     * Under Robolectric the Main dispatcher runs on the main looper, so the collector only
     * advances while the test idles that looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        server = LocalServer.start()
        // The property is set before the test builds any HTTP client, and it is cleared in
        // tearDown.
        System.setProperty("mhf.server.url", server.url)
        AndroidKeyStoreStandIn.install()
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MHFDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        // Cancelling first stops the event collector before the database and the server go away.
        scope.cancel()
        database.close()
        System.clearProperty("mhf.server.url")
        server.stop()
    }

    @Test
    fun splashStoresTheDownloadedContentThenMovesOn() {
        val context = RuntimeEnvironment.getApplication()
        // These preferences come from the same provider the app uses, and they are opened after
        // the key store install in setUp.
        val prefs = SharedPreferencesRepositoryImpl(Dispatchers.IO, DataSourceModuleProvider.provideEncryptedSharedPreferences(context))
        val httpClient = NetworkModule.provideHttpClient(prefs)
        val versions = DBVersionRepositoryImpl(DBVersionDataSourceImpl(httpClient, prefs))
        val db = database
        // One HTTP client and one versions repository are shared by the remote content source and
        // the version use cases.
        val content = ContentRepositoryImpl(
            ContentRemoteDataSourcesImpl(httpClient, GetDBVersionRemoteUseCase(versions)), ContentLocalDataSourceImpl(Dispatchers.IO, context),
            db.translationDao(), db.questionDao(), db.physicalActivityDemoExerciseDao(), db.quickReliefRateDao(), db.quickReliefMusicDao(),
            db.quickReliefExerciseDao(), db.sleepActivityDao(), db.physicalActivityDao(), db.ingredientDao(), db.mealDao(), db.beverageDao(),
            db.nutritionProfileDao(), db.badgeDao(), db.elearningDao(), db.levelDao(), db.capsuleDao(), db.bilanDao(), db.userDao(),
            db.coachingDao(), GetDBVersionRemoteUseCase(versions), SetDBVersionUseCase(versions),
        )
        val splash = SplashViewModel(GetIsContentLoadUseCase(prefs), LoadContentUseCase(content, SetContentLoadUseCase(prefs)))
        val events = mutableListOf<SplashEvent>()
        // Collection starts before the looper is pumped, so the launched collector is already
        // running when the splash sends its first event.
        scope.launch { splash.events.collect { events += it } }

        val end = System.currentTimeMillis() + 30_000
        // Each pass idles the main looper for 20 ms and then sleeps 20 ms of real time, so work on
        // the IO threads can finish and post back. After 30 s the check fails with its message.
        while (events.isEmpty()) {
            check(System.currentTimeMillis() < end) { "the splash sent nothing" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        // Exactly one event is allowed: any other event, or a second one, fails here.
        assertEquals(listOf<SplashEvent>(SplashEvent.DataLoaded), events)
        // the bilan categories and coaching sessions of the content file, the survey of the assets
        runBlocking(Dispatchers.IO) {
            val counts = listOf(
                "SELECT COUNT(*) FROM bilan_categories",
                "SELECT COUNT(*) FROM sessions",
                "SELECT COUNT(*) FROM questions WHERE type = 'NUTRITION_HISTORY'",
            ).map { sql -> db.query(sql, null).use { it.moveToFirst(); it.getInt(0) } }
            assertEquals(listOf(10, 4, 3), counts)
            assertTrue(prefs.getContentLoaded())
            assertEquals(LocalServer.CONTENT_CODE, prefs.getContentVersion())
        }
    }
}
