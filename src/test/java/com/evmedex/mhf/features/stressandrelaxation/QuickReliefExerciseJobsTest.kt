/*
 * Builds the exercise and music repositories over one in-memory Room database per test object and
 * seeds rows through the DAOs with runBlocking. Each test then constructs a view model with the
 * SavedStateHandle keys it reads and polls its uiState until the loaded data shows. Flows are
 * collected on a MainScope, so they advance only when the main looper is idled. Countdown timers
 * are driven by idling the looper for set spans of its clock. tearDown cancels the scope and
 * closes the database. The animation test alone starts a local server to load an animation through
 * the server URL setting.
 */
package com.evmedex.mhf.features.stressandrelaxation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.airbnb.lottie.LottieCompositionFactory
import com.evmedex.common.domain.usecases.GetCurrentLanguageUseCase
import com.evmedex.common.domain.usecases.audioplayer.InitializeAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.PauseAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.PlayAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.ReleaseAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.RestartAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.StopAudioUseCase
import com.evmedex.mhf.core.common.data.datasources.impl.ExoAudioPlayerDataSource
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.local.MHFDatabase
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.data.repository.AudioPlayerRepositoryImpl
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.repository.LanguageRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefExerciseDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefExerciseHistoryDataSourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefMusicDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.datasources.impl.QuickReliefRateDatasourceImpl
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetExerciseMusicsUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetMusicByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationHistoryUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.InsertQuickReliefExerciseHistoryUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseEvent
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseIntroAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseIntroViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefMusicExerciseIntroAction
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefSleepExerciseIntroViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefVideoExerciseViewModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.MusicDuration
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend.StressTrendViewModel
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefExerciseHistoryRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefExerciseRepositoryImpl
import com.evmedex.mhf.features.stressandrelaxation.repository.QuickReliefMusicRepositoryImpl
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer

/**
 * The relief-exercise jobs through the app's own datasources, repositories, use cases and view
 * models, on an in-memory copy of the app's Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickReliefExerciseJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A new in-memory database for every test, since JUnit builds a new test object for each test
     * method.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MHFDatabase::class.java).build()
    private val language = LanguageDatasourceImpl(context)
    /**
     * A single history datasource is shared by the exercise repository and every history
     * repository below. That way a mood the intro screen saves is read back by the trend screen.
     */
    private val historyDatasource = QuickReliefExerciseHistoryDataSourceImpl(db.quickReliefExerciseHistoryDao())
    private val exercises = QuickReliefExerciseRepositoryImpl(
        QuickReliefExerciseDatasourceImpl(db.quickReliefExerciseDao()),
        QuickReliefRateDatasourceImpl(db.quickReliefRateDao()),
        historyDatasource,
        language
    )
    private val musics = QuickReliefMusicRepositoryImpl(language, QuickReliefMusicDatasourceImpl(db.quickReliefMusicDao()))
    /**
     * Collectors launched here run on the main looper. tearDown cancels them before the database
     * is closed.
     */
    private val scope = MainScope()

    @After
    fun tearDown() {
        scope.cancel()
        db.close()
    }

    /**
     * Builds an exercise row whose text fields come from its id. The duration is text: the audio
     * test shows that "3" gives a three-second countdown, music exercises pass null, and the
     * failure test passes "".
     */
    private fun exercise(id: Int, type: String, duration: String?, videoUrl: String? = null) = QuickReliefExerciseEntity(
        id = id.toString(), titleKey = "title_$id", image = "image_$id.jpg", descriptionKey = "description_$id",
        duration = duration, type = type, iconUrl = "icon_$id.png", animationUrl = "animation_$id.json",
        videoUrl = videoUrl, sectionType = "STRESS", createdAt = null, updatedAt = null
    )

    /**
     * Builds a music track linked to its exercise through quickReliefExerciseId, with an empty
     * media and animation URL.
     */
    private fun music(id: Int, exerciseId: Int) = QuickReliefMusicEntity(
        id = id, titleKey = "music_$id", audioUrl = "music_$id.mp3", iconUrl = "music_$id.png", mediaUrl = "",
        quickReliefExerciseId = exerciseId, createdAt = null, updatedAt = null, animationUrl = ""
    )

    /** Runs the main looper (view-model coroutines) until the condition holds; Room works on its own threads. */
    private fun waitUntil(condition: () -> Boolean) {
        // At most 500 rounds of about 10 ms each, so roughly five seconds of real time pass before
        // the wait fails.
        repeat(500) {
            // idle() runs only the work that is due now and does not move the looper clock, unlike
            // idleFor.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun moodPickedOnTheIntroIsSavedForTodayAndListedOnTheStressTrend() {
        runBlocking { db.quickReliefExerciseDao().insertExercises(listOf(exercise(7, "NO_MUSIC", "120"))) }
        val intro = QuickReliefExerciseIntroViewModel(
            SavedStateHandle(mapOf("exerciseId" to 7)),
            InsertQuickReliefExerciseHistoryUseCase(QuickReliefExerciseHistoryRepositoryImpl(historyDatasource)),
            GetQuickRelaxationExerciseByIdUseCase(exercises)
        )
        // Keeps a collector on uiState for the whole test. The waits below read uiState.value.
        scope.launch { intro.uiState.collect {} }
        waitUntil { intro.uiState.value.quickRelaxationExercise?.title == "title_7" }

        intro.onAction(QuickReliefExerciseIntroAction.OnMoodSelected(3))
        // The mood is stored with the exercise's history, and the intro state shows it once it has
        // been read back.
        waitUntil { intro.uiState.value.quickRelaxationExercise?.quickReliefExerciseHistory?.mood == 3 }

        // A second pick the same day replaces that day's entry.
        intro.onAction(QuickReliefExerciseIntroAction.OnMoodSelected(5))
        waitUntil { intro.uiState.value.quickRelaxationExercise?.quickReliefExerciseHistory?.mood == 5 }

        // A new trend view model reads the history through the same datasource. single() confirms
        // that the second pick replaced the first rather than adding a row.
        val trend = StressTrendViewModel(GetQuickRelaxationHistoryUseCase(QuickReliefExerciseHistoryRepositoryImpl(historyDatasource)))
        waitUntil { trend.uiState.value.completedExercises.isNotEmpty() }
        val entry = trend.uiState.value.completedExercises.single()
        assertEquals(7, entry.reliefExerciseId)
        assertEquals(5, entry.mood)
        // The stored date is today's date in ISO form, for example 2000-01-31.
        assertEquals(LocalDate.now().toString(), entry.date)
    }

    @Test
    fun musicIntroSelectsOneTrackAndOneDuration() {
        runBlocking {
            db.quickReliefExerciseDao().insertExercises(listOf(exercise(8, "MUSIC", null)))
            db.quickReliefMusicDao().insertMusic(listOf(music(1, 8), music(2, 8)))
        }
        val intro = QuickReliefSleepExerciseIntroViewModel(
            SavedStateHandle(mapOf("exerciseId" to 8)),
            GetExerciseMusicsUseCase(musics),
            GetQuickRelaxationExerciseByIdUseCase(exercises)
        )
        // Both tracks of exercise 8 have to be loaded before one of them can be picked.
        waitUntil { intro.uiState.value.quickReliefMusic.size == 2 }

        intro.onAction(QuickReliefMusicExerciseIntroAction.OnMusicSelected(2))
        // 40 * 60 is forty minutes in seconds. It is the second of the four duration choices, as
        // the isSelected list below shows.
        intro.onAction(QuickReliefMusicExerciseIntroAction.OnMusicDurationSelected(MusicDuration(40 * 60, false)))

        val state = intro.uiState.value
        assertEquals(2, state.selectedQuickReliefMusic?.id)
        // Only the picked track is marked as selected. The other one stays unselected.
        assertEquals(listOf(false, true), state.quickReliefMusic.map { it.isSelected })
        assertEquals(40 * 60, state.selectedMusicDuration?.duration)
        assertEquals(listOf(false, true, false, false), state.musicDuration.map { it.isSelected })
    }

    /**
     * The navigation model travels through SavedStateHandle as its toString() text, which the view
     * model reads back. All six audio use cases share one player repository that is created for
     * each view model.
     */
    private fun audioExerciseViewModel(exerciseId: Int): QuickReliefExerciseViewModel {
        val player = AudioPlayerRepositoryImpl(ExoAudioPlayerDataSource(context))
        return QuickReliefExerciseViewModel(
            SavedStateHandle(mapOf("exerciseNavigationModel" to ExerciseNavigationModel(exerciseId = exerciseId).toString())),
            GetQuickRelaxationExerciseByIdUseCase(exercises),
            GetMusicByIdUseCase(musics),
            GetCurrentLanguageUseCase(LanguageRepositoryImpl(language)),
            InitializeAudioUseCase(player), RestartAudioUseCase(player), PlayAudioUseCase(player),
            ReleaseAudioUseCase(player), StopAudioUseCase(player), PauseAudioUseCase(player)
        )
    }

    @Test
    fun audioExerciseCountsDownWhilePlayingAndFinishesAtZero() {
        runBlocking { db.quickReliefExerciseDao().insertExercises(listOf(exercise(9, "NO_MUSIC", "3"))) }
        val viewModel = audioExerciseViewModel(9)
        // Once the row has loaded, its duration "3" shows up as timeLeft 3, and preparing is over.
        waitUntil { viewModel.uiState.value.timeLeft == 3L }
        assertFalse(viewModel.uiState.value.isPreparingExercise)
        val events = mutableListOf<QuickReliefExerciseEvent>()
        scope.launch { viewModel.events.collect { events += it } }

        viewModel.onAction(QuickReliefExerciseAction.OnPlayPause)
        assertTrue(viewModel.uiState.value.isPlaying)
        // Two seconds of the looper's clock give two ticks, taking the countdown from 3 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1L, viewModel.uiState.value.timeLeft)

        // Paused with one second left, the clock holds: the tick under way takes no second.
        viewModel.onAction(QuickReliefExerciseAction.OnPlayPause)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1L, viewModel.uiState.value.timeLeft)
        // No finish event is sent while the countdown is paused.
        assertTrue(events.isEmpty())

        viewModel.onAction(QuickReliefExerciseAction.OnPlayPause)
        // After resuming, one more second takes the countdown to 0. Playing stops there, and the
        // rest of the idled time changes nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0L, viewModel.uiState.value.timeLeft)
        assertFalse(viewModel.uiState.value.isPlaying)
        // Exactly one finish event is sent.
        assertEquals(listOf(QuickReliefExerciseEvent.OnQuickReliefExerciseFinished), events)
    }

    @Test
    fun audioExerciseThatFailsToLoadEndsPreparing() {
        // A duration that is no number makes the exercise lookup throw.
        runBlocking { db.quickReliefExerciseDao().insertExercises(listOf(exercise(11, "NO_MUSIC", ""))) }
        val viewModel = audioExerciseViewModel(11)
        // Preparing ends even though loading failed, and no exercise is set.
        waitUntil { !viewModel.uiState.value.isPreparingExercise }
        assertEquals(null, viewModel.uiState.value.exercise)
    }

    @Test
    fun videoExerciseLoadsItsExerciseAndStopEndsIt() {
        // A MUSIC exercise with no duration that carries a video URL.
        runBlocking { db.quickReliefExerciseDao().insertExercises(listOf(exercise(10, "MUSIC", null, "https://video.example/10.mp4"))) }
        val viewModel = QuickReliefVideoExerciseViewModel(
            SavedStateHandle(mapOf("exerciseNavigationModel" to ExerciseNavigationModel(exerciseId = 10, isVideo = true).toString())),
            GetQuickRelaxationExerciseByIdUseCase(exercises)
        )
        waitUntil { viewModel.uiState.value.exercise != null }
        assertEquals("https://video.example/10.mp4", viewModel.uiState.value.exercise?.videoUrl)
        assertFalse(viewModel.uiState.value.isPreparingExercise)

        viewModel.onAction(QuickReliefExerciseAction.OnPlayPause)
        assertTrue(viewModel.uiState.value.isPlaying)
        // Stop ends playing and sends the finish event. The collector only starts after OnStop and
        // still receives that event, so the event waits for a subscriber.
        viewModel.onAction(QuickReliefExerciseAction.OnStop)
        assertFalse(viewModel.uiState.value.isPlaying)
        val events = mutableListOf<QuickReliefExerciseEvent>()
        scope.launch { viewModel.events.collect { events += it } }
        waitUntil { events.isNotEmpty() }
        assertEquals(QuickReliefExerciseEvent.OnQuickReliefExerciseFinished, events.single())
    }

    @Test
    fun theExerciseAnimationLoadsFromTheServerSetting() {
        // This test alone starts a server, and the finally block stops it.
        val server = LocalServer.start()
        System.setProperty("mhf.server.url", server.url)
        try {
            // the URL the exercise screen builds: without it the controls of a no-music exercise never show
            val url = constructRoute("https://cdn.example/mhf/stress_exercises/animations/en/breathing.json")
            assertEquals("${server.url}/cdn.example/mhf/stress_exercises/animations/en/breathing.json", url)
            // fromUrlSync fetches and parses the animation on the calling thread. A non-null
            // composition means it loaded from the local server.
            assertNotNull(LottieCompositionFactory.fromUrlSync(context, url).value)
        } finally {
            // Cleanup runs in finally, so a failed assertion does not leave the property or the
            // server behind for later tests.
            System.clearProperty("mhf.server.url")
            server.stop()
        }
    }
}
