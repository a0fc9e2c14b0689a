package com.evmedex.features

import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.features.gamification.data.datasource.impl.BadgeDatasourceImpl
import com.evmedex.features.gamification.data.datasource.impl.CapsuleGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.NutritionGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.PhysicalActivityGamificationDataSourceImpl
import com.evmedex.features.gamification.data.datasource.impl.XPPointProgressDataSourceImpl
import com.evmedex.features.gamification.data.repository.BadgeRepositoryImpl
import com.evmedex.features.gamification.data.repository.CapsuleGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.NutritionGamificationRepositoryImpl
import com.evmedex.features.gamification.data.repository.PhysicalActivityGamificationRepositoryImpl
import com.evmedex.features.gamification.domain.usecase.HandleAssessmentGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleCapsuleGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleEngagementGamificationUseCase
import com.evmedex.features.gamification.domain.usecase.HandleNutritionGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandlePhysicalActivityGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleSleepGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.HandleStressGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import com.evmedex.mhf.core.common.data.remote.HttpClientFactory
import com.evmedex.mhf.core.common.data.remote.dto.ContentResponse
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/**
 * The app's own database, preferences, language and HTTP client (pointed at the local server,
 * signed in as a new user) for the feature tests, which build their ViewModels from the app's
 * classes on top of these.
 */
class FeatureHarness : AutoCloseable {
    val context: Context = RuntimeEnvironment.getApplication()
    private val server = LocalServer.start().also { System.setProperty("mhf.server.url", it.url) }
    val db: MHFDatabase = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
    val prefs = context.getSharedPreferences("feature-test", Context.MODE_PRIVATE)
    private val prefsRepository = SharedPreferencesRepositoryImpl(Dispatchers.IO, prefs)
    val httpClient = HttpClientFactory(prefsRepository).build()
    val language = LanguageDatasourceImpl(context)

    /** The signed-in user's row, as the app keeps it after the login. */
    fun storeUser() = runBlocking {
        db.userDao().upsertUser(UserEntity(id = 1, email = "user@example.org", age = 40, isPregnant = false, isSedentaire = 0, created_at = "2025-01-01 00:00:00"))
    }

    /** Registers a user on the local server and keeps its tokens as the app's login does. */
    fun signIn() = runBlocking {
        val tokens = httpClient.post(constructRoute("api/mhf/register")) {
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("email_address", "user${System.nanoTime()}@example.org")
                put("password", "password1")
                put("password_confirmation", "password1")
            })
        }.body<JsonObject>()["payload"]!!.jsonObject
        prefsRepository.setAuthInfo(
            AuthInfo(
                accessToken = tokens["access_token"]!!.jsonPrimitive.content,
                refreshToken = tokens["refresh_token"]!!.jsonPrimitive.content,
            )
        )
    }

    /**
     * Stores the parts of the server's content file that these features read, as the content
     * download does (ContentRepositoryImpl.load).
     */
    fun loadContent() = runBlocking {
        val content = httpClient.get(constructRoute("${LocalServer.CONTENT_CODE}/tavie_content.json")).body<ContentResponse>()
        db.translationDao().insertTranslations(content.translations.map { it.toTranslationEntity() })
        db.badgeDao().insertBadges(content.badges.map { it.toBadgeEntity() })
        db.levelDao().insertAll(content.levels.map { it.toLevelEntity() })
        db.capsuleDao().insertCapsules(content.capsules.map { it.toCapsuleEntity() })
        db.physicalActivityDemoExerciseDao().insertExercise(content.exercises.map { it.toDemoPhysicalActivityExerciseEntity() })
        db.physicalActivityDao().insertPhysicalActivity(content.physicalActivities.map { it.toPhysicalActivityEntity() })
        db.nutritionProfileDao().run {
            insertProfiles(content.nutritionProfiles.map { it.toEntity() })
            insertDays(content.nutritionProfileDays.map { it.toEntity() })
            insertFiches(content.ficheConseils.map { it.toEntity() })
            insertChoices(content.nutritionQuestionChoices.map { it.toEntity() })
            insertSliders(content.nutritionQuestionSliders.map { it.toEntity() })
            insertAnswers(content.nutritionAnswers.map { it.toEntity() })
            insertInterpretations(content.nutritionInterpretation.map { it.toEntity() })
        }
    }

    /**
     * What the server holds for the signed-in user. The call runs off the main thread while the main
     * looper keeps running: an app call that shares the client's token loading may resume on it.
     */
    fun accountDetails(): JsonObject {
        val details = CoroutineScope(Dispatchers.IO).async { httpClient.get(constructRoute("api/users/account_details")).body<JsonObject>() }
        until(60_000) { details.isCompleted }
        return runBlocking { details.await() }["payload"]!!.jsonObject
    }

    /** Runs the main looper until [condition] holds (work on other threads included), or fails. */
    fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The app's gamification event logger: the meal, activity and capsule events reach the real
     * points and badges; the other kinds are not part of these features.
     */
    fun gamification(): LogGamificationEventUseCase {
        val badges = BadgeRepositoryImpl(language, BadgeDatasourceImpl(db.badgeDao()))
        val xp = XPPointProgressDataSourceImpl(db.userDao(), db.levelDao())
        return LogGamificationEventUseCase(
            HandleStressGamificationEventUseCase(notYetBuilt(), badges),
            HandleSleepGamificationEventUseCase(badges, notYetBuilt()),
            HandleEngagementGamificationUseCase(badges, notYetBuilt()),
            HandleNutritionGamificationEventUseCase(badges, NutritionGamificationRepositoryImpl(NutritionGamificationDataSourceImpl(db.nutritionHistoryDao()), xp, prefs)),
            HandlePhysicalActivityGamificationEventUseCase(badges, PhysicalActivityGamificationRepositoryImpl(PhysicalActivityGamificationDataSourceImpl(db.physicalActivityHistoryDao()), xp, prefs)),
            HandleAssessmentGamificationEventUseCase(badges, notYetBuilt()),
            HandleCapsuleGamificationEventUseCase(badges, CapsuleGamificationRepositoryImpl(CapsuleGamificationDataSourceImpl(db.capsuleDao()))),
        )
    }

    /**
     * A repository of another part that is not built yet: [answers] gives the result of each
     * named method, every other call fails.
     */
    inline fun <reified T> notYetBuilt(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            check(method.name in byName) { "${method.name} is not part of this test" }
            byName[method.name]
        } as T
    }

    override fun close() {
        db.close()
        server.stop()
        System.clearProperty("mhf.server.url")
    }
}
