/*
 * Drives a coaching session's slide deck. load fetches the session, flattens its ordered groups
 * into one slide list and restores an unfinished position. It then keeps a combined flow of
 * progress, button-click history, survey answers and the current index running, which refreshes
 * SessionUi and its Next flag. next, prev and jumpToSlide move the shared index, and next and prev
 * save the position while the session is not completed. Ending paths call onSessionEnd and then
 * onAnsweredOrWatched. load must run first: next, prev, answerSurvey and onAnsweredOrWatched do
 * nothing while the session is null.
 */
package com.evmedex.features.coaching.presentation.slides

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.coaching.domain.models.ButtonAction
import com.evmedex.features.coaching.domain.models.Component
import com.evmedex.features.coaching.domain.models.Slide
import com.evmedex.features.coaching.domain.models.SurveyOption
import com.evmedex.features.coaching.domain.usecase.GetButtonActionHistory
import com.evmedex.features.coaching.domain.usecase.GetSessionDetail
import com.evmedex.features.coaching.domain.usecase.GetSurveyAnswerHistory
import com.evmedex.features.coaching.domain.usecase.ObserveSessionProgress
import com.evmedex.features.coaching.domain.usecase.SaveButtonActionHistory
import com.evmedex.features.coaching.domain.usecase.SaveSessionPosition
import com.evmedex.features.coaching.domain.usecase.SaveSurveyAnswerHistory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SessionViewModel @Inject constructor(
    private val getSessionContent: GetSessionDetail,
    private val observeProgress: ObserveSessionProgress,
    private val savePosition: SaveSessionPosition,
    private val saveButtonActionHistory: SaveButtonActionHistory,
    private val getButtonActionHistory: GetButtonActionHistory,
    private val saveSurveyAnswerHistory: SaveSurveyAnswerHistory,
    private val getSurveyAnswerHistory: GetSurveyAnswerHistory
) : ViewModel() {
    /**
     * Null until load has fetched the session; it is set once there and afterwards changed only by
     * copy.
     */
    private val _session = MutableStateFlow<SessionUi?>(null)
    val session: StateFlow<SessionUi?> = _session
    /**
     * Every navigation method writes this index, and the combine in load reads it, so each change
     * recomputes isNextEnabled.
     */
    private val _index = MutableStateFlow(0)
    val index: StateFlow<Int> = _index

    /**
     * Set in load before _session, so any method that gets past the null session check sees the
     * real count.
     */
    private var totalSlides = 0

    fun load(sessionId: Int) {
        viewModelScope.launch {
            val s = getSessionContent(sessionId) ?: return@launch

            // Groups without an order sort last, and sortedBy is stable, so equal orders keep the
            // source order; for example, orders 2, null, 1 give groups 1, 2, null.
            val slides = s.groups.sortedBy { it.order ?: Int.MAX_VALUE }.flatMap { it.slides }
            totalSlides = slides.size
            // An unfinished session reopens at its saved slide; values outside the slide range
            // are ignored.
            val saved = observeProgress(sessionId).first()
            // If there is no record or the session is completed, the index is left unchanged,
            // which is initially 0.
            if (saved?.isCompleted == false) {
                saved.lastSlideIndex?.let { if (slides.indices.contains(it)) _index.value = it }
            }
            // Published after the index is restored, so the first state already pairs with the
            // restored slide.
            _session.value = SessionUi(
                id = s.id,
                indicationId = s.indicationId,
                title = s.title,
                slides = slides.map { it.toUi() })
            // The combine emits only after all four sources have emitted once, and again on any
            // later change. collect never returns, so this coroutine lives until viewModelScope is
            // cancelled.
            combine(
                observeProgress(sessionId),
                getButtonActionHistory(sessionId),
                getSurveyAnswerHistory(sessionId),
                _index
            ) { progress, buttonActions, surveyAnswers, index ->
                val currentSlide = slides.getOrNull(index)
                // Next is enabled once a button on the slide was clicked and every survey question is answered
                val canGoNext = currentSlide?.let {
                    val hasButtons = currentSlide.components.any { it is Component.Buttons }
                    val hasSurvey = currentSlide.components.any { it is Component.Survey }
                    // Any recorded action with this slide's id counts as a click; slides without
                    // Buttons need none.
                    val buttonClicked = if (hasButtons) buttonActions.any { it.slideId == currentSlide.id } else true
                    // Only the first Survey component in the domain list is checked, and answers
                    // match by question id alone. Null questions give false; an empty list gives
                    // true.
                    val surveyAnswered = if (hasSurvey) currentSlide.components.filterIsInstance<Component.Survey>()
                        .firstOrNull()?.questions?.all { q -> surveyAnswers.any { it.questionId == q.id } } == true else true
                    buttonClicked && surveyAnswered
                } ?: false
                _session.update {
                    it?.copy(
                        sessionProgress = progress,
                        surveyAnswers = surveyAnswers,
                        buttonClickHistory = buttonActions,
                        isNextEnabled = canGoNext
                    )
                }
            }.collect { }
        }
    }

    fun next(onSessionEnd: () -> Unit) {
        // Session and index are read before launching, so the saved slide id belongs to the slide
        // being left. Example: with 5 slides at index 3, the index moves to 4 and savePosition
        // gets (id, id at index 3, 4, 5, true); at index 4 the session ends instead.
        val ses = _session.value ?: return
        val i = _index.value
        val currentSlideId = ses.slides.getOrNull(i)?.id
        viewModelScope.launch {
            if (i == ses.slides.size - 1) {
                onSessionEnd()
                onAnsweredOrWatched()
            } else {
                _index.value = i + 1
                // Until the session is completed, the new position is saved for the next opening
                if (_session.value?.sessionProgress?.isCompleted != true) savePosition(
                    ses.id,
                    currentSlideId,
                    i + 1,
                    totalSlides,
                    true
                )
            }
        }
    }

    fun prev() {
        val ses = _session.value ?: return
        val i = _index.value
        // At index 0 the index stays put, but the save below still runs with 0.
        if (i - 1 >= 0) _index.value = i - 1
        val currentSlideId = ses.slides.getOrNull(i)?.id
        viewModelScope.launch {
            // _index.value is read when the coroutine runs, after the decrement, while the slide
            // id is that of the slide being left.
            if (_session.value?.sessionProgress?.isCompleted != true) savePosition(
                ses.id,
                currentSlideId,
                _index.value,
                totalSlides,
                true
            )
        }
    }

    fun jumpToSlide(slideId: Int) {
        val ses = _session.value
        // An unknown id and a missing session both give -1, which goes to onAnsweredOrWatched. A
        // found slide only moves the index and saves no position.
        val i = ses?.slides?.indexOfFirst { it.id == slideId } ?: -1
        if (i == -1) onAnsweredOrWatched()
        else if (i < 0) return
        else _index.value = i
    }

    fun handleButtonAction(
        action: ButtonAction,
        onSessionEnd: () -> Unit,
        onPlayVideo: (url: String, autoplay: Boolean) -> Unit
    ) {
        // Recorded before any jump, so the click belongs to the slide it was made on; the Next
        // check in load looks clicks up by that slide id.
        saveButtonClickHistory(action)
        when (action) {
            is ButtonAction.Redirect -> {
                // Targets of 0 or less skip the jump. A target id absent from the session reaches
                // onAnsweredOrWatched through jumpToSlide.
                if (action.targetSlideId > 0) jumpToSlide(action.targetSlideId)
                // isEnd ends the session even right after a jump.
                if (action.isEnd) {
                    onSessionEnd()
                    onAnsweredOrWatched()
                }
            }

            is ButtonAction.Video -> action.videoUrl
                ?.takeIf { it.isNotBlank() }
                ?.let { onPlayVideo(it, action.autoplay) }

            is ButtonAction.SessionEnd -> {
                onSessionEnd()
                onAnsweredOrWatched()
            }
        }
    }

    /**
     * Saves a position equal to the slide count, one past the last index. With 5 slides it stores
     * (id, current slide id, 5, 5, true), and the range check in load never restores that index.
     */
    fun onAnsweredOrWatched(){
        val ses = _session.value ?: return
        val i = _index.value
        val currentSlideId = ses.slides.getOrNull(i)?.id
        viewModelScope.launch {
            savePosition(ses.id, currentSlideId, totalSlides, totalSlides, true)
        }
    }

    /**
     * The answer is stored against the slide at the current index. Once the answer history flow
     * emits it, the combine in load re-evaluates isNextEnabled.
     */
    fun answerSurvey(questionId: Int, option: SurveyOption) {
        val currentSession = _session.value
        val currentSlideId = currentSession?.slides?.getOrNull(_index.value)?.id
        if (currentSession != null && currentSlideId != null) {
            viewModelScope.launch {
                saveSurveyAnswerHistory.invoke(
                    sessionId = currentSession.id,
                    slideId = currentSlideId,
                    questionId = questionId,
                    option = option
                )
            }
        }
    }

    /**
     * Stores the action id with the session id and current slide id, and is skipped while either
     * is missing.
     */
    private fun saveButtonClickHistory(action: ButtonAction) {
        val ses = _session.value
        val currentSlideId = ses?.slides?.getOrNull(_index.value)?.id
        if (ses != null && currentSlideId != null) {
            viewModelScope.launch {
                saveButtonActionHistory.invoke(ses.id, currentSlideId, action.id)
            }
        }
    }
}

/**
 * Components are sorted by order for display, while the Next check in load reads the unsorted
 * domain list.
 */
private fun Slide.toUi() = SlideUi(id, title, components.sortedBy { it.order })
