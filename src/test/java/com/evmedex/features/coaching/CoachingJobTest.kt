/*
 * Runs the coaching feature end to end on the content supplied by the local server, with real use
 * cases and view models. Each test gets a fresh AppContent and a CoachingRepositoryImpl over its
 * database. Helpers load a programme or a session and wait on the main looper until its state is
 * filled. Tests act through a view model and then check what was stored by loading the same id
 * again. The last test renders SessionPlayerRoot in an activity and taps a button found through
 * Compose semantics bounds.
 */
package com.evmedex.features.coaching

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.evmedex.features.coaching.data.repository.CoachingRepositoryImpl
import com.evmedex.features.coaching.domain.models.ButtonAction
import com.evmedex.features.coaching.domain.models.Component
import com.evmedex.features.coaching.domain.usecase.GetButtonActionHistory
import com.evmedex.features.coaching.domain.usecase.GetIndicationWithSessionsUseCase
import com.evmedex.features.coaching.domain.usecase.GetSessionDetail
import com.evmedex.features.coaching.domain.usecase.GetSurveyAnswerHistory
import com.evmedex.features.coaching.domain.usecase.ObserveSessionProgress
import com.evmedex.features.coaching.domain.usecase.SaveButtonActionHistory
import com.evmedex.features.coaching.domain.usecase.SaveSessionPosition
import com.evmedex.features.coaching.domain.usecase.SaveSurveyAnswerHistory
import com.evmedex.features.coaching.presentation.indicationdetails.IndicationDetailsViewModel
import com.evmedex.features.coaching.presentation.slides.SessionPlayerRoot
import com.evmedex.features.coaching.presentation.slides.SessionViewModel
import com.evmedex.mhf.designsystem.theme.MHFTheme
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The coaching programme and its sessions through the app's view models, use cases,
 * CoachingRepositoryImpl and CoachingDao, on the content of the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoachingJobTest {

    /**
     * Rebuilt in setUp and closed in tearDown, so no database state carries over from one test to
     * the next.
     */
    private lateinit var app: AppContent
    private lateinit var repository: CoachingRepositoryImpl

    @Before
    fun setUp() {
        app = AppContent()
        // Uses the coachingDao of the same database, so whatever the view models save is what a
        // later load reads.
        repository = CoachingRepositoryImpl(app.db.coachingDao(), app.currentLanguage)
    }

    @After
    fun tearDown() = app.close()

    /**
     * Returns only once ui holds a value. Each call makes a new view model that reads the current
     * database state.
     */
    private fun programme(indicationId: Int) =
        IndicationDetailsViewModel(GetIndicationWithSessionsUseCase(repository)).apply {
            load(indicationId)
            app.waitFor("the programme") { ui.value != null }
        }

    /**
     * Wires seven use cases over the same repository, loads the session and waits until it has
     * slides. After that, helpers can index session.value without null checks.
     */
    private fun session(id: Int) = SessionViewModel(
        GetSessionDetail(repository), ObserveSessionProgress(repository), SaveSessionPosition(repository),
        SaveButtonActionHistory(repository), GetButtonActionHistory(repository),
        SaveSurveyAnswerHistory(repository), GetSurveyAnswerHistory(repository)
    ).apply {
        load(id)
        app.waitFor("the session") { session.value?.slides?.isNotEmpty() == true }
    }

    /**
     * single() throws if the slide has no Buttons component or has more than one.
     */
    private fun SessionViewModel.buttons(slide: Int) =
        session.value!!.slides[slide].components.filterIsInstance<Component.Buttons>().single().actions

    @Test
    fun programme_listsItsSessions_theNextOneOpensOnceTheFirstIsDone() {
        // Before any session is done, programme 3 offers session 1 and keeps session 2 locked.
        val before = programme(3).ui.value!!
        assertEquals("Bouger au quotidien", before.title)
        assertEquals("Claire", before.nurseName)
        assertEquals(listOf(1), before.available.map { it.id })
        assertEquals(listOf(2), before.locked.map { it.id })

        val first = session(1)
        var ended = false
        // Slide 1's only button is expected to end the session. The wait needs both the callback
        // and the stored progress to read completed.
        first.handleButtonAction(first.buttons(1).single(), onSessionEnd = { ended = true }, onPlayVideo = { _, _ -> })
        app.waitFor("the end of the session") { ended && first.session.value?.sessionProgress?.isCompleted == true }

        // A fresh view model reads the programme again: session 2 is now open and session 1 shows
        // 100 % progress.
        val after = programme(3).ui.value!!
        assertEquals(listOf(1, 2), after.available.map { it.id })
        assertEquals(100, after.available.first().progress)
    }

    @Test
    fun session_slidesInOrder_redirectButtonMovesOn_andEnablesNext() {
        val player = session(1)
        val slides = player.session.value!!.slides
        assertEquals(listOf(11, 12), slides.map { it.id })
        // Components come sorted by their kind's order: video, message, buttons
        assertEquals(
            listOf(Component.Video::class, Component.Message::class, Component.Buttons::class),
            slides[0].components.map { it::class }
        )
        assertTrue((slides[0].components[0] as Component.Video).url.endsWith("/videos/Claire/intro_1.mp4"))
        // Next stays disabled on slide 0 until its button has been used.
        assertFalse(player.session.value!!.isNextEnabled)

        val redirect = player.buttons(0).single() as ButtonAction.Redirect
        assertEquals("Continuer", redirect.label)
        player.handleButtonAction(redirect, onSessionEnd = {}, onPlayVideo = { _, _ -> })
        // The redirect is expected to move the index from 0 to 1.
        app.waitFor("the redirect") { player.index.value == 1 }
        // Going back shows whether the click was recorded for slide 11, which should now enable
        // next.
        player.prev()
        app.waitFor("the first slide with its button used") {
            player.index.value == 0 && player.session.value!!.isNextEnabled
        }
        // Only slide 11's button was clicked, so the history holds exactly one entry.
        assertEquals(listOf(11), player.session.value!!.buttonClickHistory.map { it.slideId })
    }

    @Test
    fun session_surveyAnswer_isStored_andComesBackWhenReopened() {
        val player = session(2)
        player.next {}
        app.waitFor("the survey slide") { player.index.value == 1 }
        val survey = player.session.value!!.slides[1].components.filterIsInstance<Component.Survey>().single()
        val question = survey.questions.single()
        assertEquals(listOf("Mieux", "Pareil", "Moins bien"), question.options.map { it.label })
        // Next stays disabled on the survey slide until an answer is given.
        assertFalse(player.session.value!!.isNextEnabled)

        // Picks the second option, "Pareil"; the reopened session expects 22 as its stored option
        // id.
        player.answerSurvey(question.id, question.options[1])
        app.waitFor("the answer") { player.session.value!!.surveyAnswers.isNotEmpty() }

        // A new view model over the same database must show the stored answer.
        val reopened = session(2)
        app.waitFor("the stored answer") { reopened.session.value!!.surveyAnswers.isNotEmpty() }
        assertEquals(listOf(question.id to 22), reopened.session.value!!.surveyAnswers.map { it.questionId to it.optionId })
    }

    @Test
    fun session_unfinished_reopensAtTheSavedSlide_finished_reopensAtTheStart() {
        val player = session(3)
        assertEquals(3, player.session.value!!.slides.size)
        player.next {}
        app.waitFor("the saved position") { player.session.value?.sessionProgress?.lastSlideIndex == 1 }
        // Moving to index 1 of 3 slides stores 2 / 3 ≈ 66.7 %, which reads as 67.
        assertEquals(67, player.session.value!!.sessionProgress!!.progressPercent)

        // Reopened while still unfinished, the session resumes at the saved slide 1.
        val resumed = session(3)
        app.waitFor("the resumed slide") { resumed.index.value == 1 }

        // Next from slide 1 reaches the last slide, index 2, and marks the session completed.
        resumed.next {}
        app.waitFor("the completion") { resumed.session.value?.sessionProgress?.isCompleted == true }
        assertEquals(2, resumed.index.value)
        // Once the session is completed, a new view model starts it again at slide 0.
        assertEquals(0, session(3).index.value)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun player_showsPreviousAndNext_aTapOnNextMovesOnAndSavesThePosition() {
        val player = session(3)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen renders the view model created above, so the test can read its index and
        // progress after the tap.
        activity.setContent { MHFTheme { SessionPlayerRoot(id = 3, quitSession = {}, finishSession = {}, viewModel = player) } }
        // Walks the view tree depth first and returns the first Compose root, whose semantics give
        // the buttons' bounds.
        fun composeRoot(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
            else -> null
        }
        // Finds the one merged semantics node whose text equals the label and returns its bounds
        // in the window. single throws if no node or several nodes match.
        fun button(text: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow
        // 30 frames of 16 ms let composition and layout settle before any bounds are read.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // Both buttons share the row, each with a width of its own
        assertTrue(button("Previous").width > 100f && button("Next").width > 100f)

        // Both events share one down time so they form a single gesture. The centre of Next is
        // looked up again for each event.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, action, button("Next").center.x, button("Next").center.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The tap must both move the index forward and save lastSlideIndex 1.
        app.waitFor("the next slide, saved") { player.index.value == 1 && player.session.value?.sessionProgress?.lastSlideIndex == 1 }
    }
}
