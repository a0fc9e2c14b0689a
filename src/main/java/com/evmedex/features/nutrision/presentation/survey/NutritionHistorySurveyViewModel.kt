/*
 * Runs a paged nutrition-history survey and exposes its progress as a StateFlow of UI state. On
 * creation it loads the questions in a coroutine, and onAction then changes that state for each
 * user action. Answers are kept in a map keyed by question id. The current page index decides
 * whether Next moves forward or finishes the survey. Finishing scores the answers, saves a history
 * entry for today and emits a one-time GoToResult event through a channel.
 */
package com.evmedex.features.nutrision.presentation.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.usecase.CalculateNutritionHistorySurveyScoreUseCase
import com.evmedex.features.nutrision.domain.usecase.GetNutritionHistorySurveyUseCase
import com.evmedex.features.nutrision.domain.usecase.SaveNutritionHistoryUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NutritionHistorySurveyViewModel @Inject constructor(
    private val getNutritionHistorySurveyUseCase: GetNutritionHistorySurveyUseCase,
    private val calculateNutritionHistorySurveyUseCase: CalculateNutritionHistorySurveyScoreUseCase,
    private val saveNutritionHistoryUseCase: SaveNutritionHistoryUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(NutritionHistorySurveyState())
    val uiState: StateFlow<NutritionHistorySurveyState> = _uiState
    /**
     * A Channel read through receiveAsFlow hands each event to only one collector, so navigation
     * events are not replayed when collection restarts.
     */
    private val eventChannel = Channel<NutritionHistorySurveyEvent>()
    val events = eventChannel.receiveAsFlow()

    // The current page is read from the UI state; writes are mirrored into it.
    private var currentPageIndex: Int = 0
        get() = _uiState.value.currentPage
        set(value) {
            field = value
            _uiState.update { it.copy(currentPage = value) }
        }

    fun onAction(action: NutritionHistorySurveyAction) {
        when (action) {
            is NutritionHistorySurveyAction.OnBackNavigationClick -> {
                sendEvent(NutritionHistorySurveyEvent.CloseSurvey)
            }

            // Goes through the setter, so the page change is written into the UI state. The
            // earlier page was already answered to move past it.
            NutritionHistorySurveyAction.OnBackClick -> {
                currentPageIndex--
                _uiState.update { it.copy(canContinue = true) }
            }

            is NutritionHistorySurveyAction.OnNextClick -> {
                // On the first page, a stored answer with order 1 sends CloseSurvey; the answer
                // checked is the first value in the map's iteration order, and the paging below
                // is skipped.
                if (currentPageIndex == 0 && _uiState.value.surveyAnswer.values.toMutableList()[0].order == 1) {
                    sendEvent(NutritionHistorySurveyEvent.CloseSurvey)
                    return
                }

                // With five questions, the pages are 0 to 4: Next on page 3 moves to page 4, and
                // Next on page 4 goes to scoring. Before the questions load, the size is 0, so
                // this check fails and the else branch runs.
                if (currentPageIndex < _uiState.value.questionWithAnswers.size - 1) {
                    currentPageIndex++
                    val nextQuestionId = _uiState.value.questionWithAnswers.getOrNull(currentPageIndex)?.id
                    // canContinue follows whether the newly shown question already has a stored
                    // answer, as happens after going back and then forward again.
                    val hasAnswer = nextQuestionId != null && _uiState.value.surveyAnswer.containsKey(nextQuestionId)
                    _uiState.update {
                        it.copy(
                            canContinue = hasAnswer
                        )
                    }
                } else {
                    // The score is computed synchronously from the answer map. The save and the
                    // GoToResult event are started in separate coroutines, so sending the event
                    // does not wait for the save to finish.
                    val score = calculateNutritionHistorySurveyUseCase(_uiState.value.surveyAnswer)
                    viewModelScope.launch {
                        saveNutritionHistoryUseCase(
                            NutritionHistory(
                                date = LocalDate.now(),
                                mealType = NutritionHistory.MealType.NONE,
                                score = score
                            )
                        )
                    }
                    sendEvent(
                        NutritionHistorySurveyEvent.GoToResult(score)
                    )
                }
            }

            is NutritionHistorySurveyAction.OnAnswerSelected -> {
                _uiState.update {
                    it.copy(
                        surveyAnswer = it.surveyAnswer.toMutableMap().apply {
                            put(action.questionId, action.answer)
                        },
                        canContinue = true
                    )
                }
            }
        }

    }

    init {
        // Until this finishes, questionWithAnswers keeps the default value from
        // NutritionHistorySurveyState.
        viewModelScope.launch {
            val surveyQuestions = getNutritionHistorySurveyUseCase()
            _uiState.update {
                it.copy(questionWithAnswers = surveyQuestions)
            }
        }
    }

    private fun sendEvent(event: NutritionHistorySurveyEvent) {
        // Launching keeps onAction from suspending, and send may suspend until a collector takes
        // the event.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}
