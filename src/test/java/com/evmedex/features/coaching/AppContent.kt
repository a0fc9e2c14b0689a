/*
 * Wires the app's data layer the way the app does, for Robolectric tests. Building it starts the
 * local server, publishes its URL as a system property and installs AndroidKeyStoreStandIn before
 * the encrypted preferences are created. ContentRepositoryImpl then loads the content into an
 * in-memory Room database, all during construction. Each test makes its own instance and must call
 * close afterwards. waitFor drives the main looper so that view-model coroutines can make
 * progress.
 */
package com.evmedex.features.coaching

import android.content.SharedPreferences
import android.os.Looper
import androidx.room.Room
import com.evmedex.common.domain.usecases.GetCurrentLanguageUseCase
import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase
import com.evmedex.common.domain.usecases.SetDBVersionUseCase
import com.evmedex.mhf.core.common.data.datasources.impl.ContentLocalDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.ContentRemoteDataSourcesImpl
import com.evmedex.mhf.core.common.data.datasources.impl.DBVersionDataSourceImpl
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.repository.ContentRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.DBVersionRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.LanguageRepositoryImpl
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import hostkeystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/**
 * The app's data as at its first start: the local server's content file, loaded by
 * ContentRepositoryImpl into a fresh MHFDatabase, and the app's encrypted preferences.
 */
class AppContent {
    /**
     * Property initializers and init run in declaration order, so the server has started before
     * init reads its url.
     */
    val server: LocalServer = LocalServer.start()
    val context = RuntimeEnvironment.getApplication()
    /**
     * The database is in memory, so each AppContent starts empty and its data is gone after close.
     */
    val db: MHFDatabase = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
    val preferences: SharedPreferences
    val language = LanguageDatasourceImpl(context)
    val currentLanguage = GetCurrentLanguageUseCase(LanguageRepositoryImpl(language))

    init {
        // Set before any network object below is created; close clears it again.
        System.setProperty("mhf.server.url", server.url)
        // Installed before provideEncryptedSharedPreferences is called on the next line.
        AndroidKeyStoreStandIn.install()
        preferences = DataSourceModuleProvider.provideEncryptedSharedPreferences(context)
        val preferencesRepository = SharedPreferencesRepositoryImpl(Dispatchers.IO, preferences)
        val httpClient = NetworkModule.provideHttpClient(preferencesRepository)
        val versions = DBVersionRepositoryImpl(DBVersionDataSourceImpl(httpClient, preferencesRepository))
        val remoteVersion = GetDBVersionRemoteUseCase(versions)
        val content = ContentRepositoryImpl(
            ContentRemoteDataSourcesImpl(httpClient, remoteVersion),
            ContentLocalDataSourceImpl(Dispatchers.IO, context),
            db.translationDao(), db.questionDao(), db.physicalActivityDemoExerciseDao(), db.quickReliefRateDao(),
            db.quickReliefMusicDao(), db.quickReliefExerciseDao(), db.sleepActivityDao(), db.physicalActivityDao(),
            db.ingredientDao(), db.mealDao(), db.beverageDao(), db.nutritionProfileDao(), db.badgeDao(),
            db.elearningDao(), db.levelDao(), db.capsuleDao(), db.bilanDao(), db.userDao(), db.coachingDao(),
            remoteVersion, SetDBVersionUseCase(versions)
        )
        // Blocks until the content is loaded, so a test sees a filled database as soon as the
        // constructor returns.
        runBlocking { content.load() }
    }

    /**
     * Closes the database, stops the server, then clears the URL property set in init.
     */
    fun close() {
        db.close()
        server.stop()
        System.clearProperty("mhf.server.url")
    }

    /** Runs the main looper (viewModelScope) until [done] holds, at most 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is 10 000 ms from now. Each round idles the main looper and checks done,
        // then sleeps 20 ms so work on other threads, such as Dispatchers.IO, can move on.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // One last check after the deadline; on failure the message names what was being awaited.
        assertTrue("timed out waiting for $what", done())
    }
}
