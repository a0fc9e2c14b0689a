package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.features.bilan.domain.repository.BilanRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// State flows held by the bilan screen and the event handler that routes each BilanEvent to
// the matching action.
class BilanViewModel(
        val repo: BilanRepository,
) : ViewModel() {
    private val phase = MutableStateFlow(BilanPhase.INITIAL)
    private val mode = MutableStateFlow<BilanMode>(BilanMode.Primary)

    private val completionFlow = MutableStateFlow<BilanCompletion?>(null)

    private val answerPopupFlow = MutableStateFlow<String?>(null)

    private val activityDetailsQuestionId = MutableStateFlow<Long?>(null)
    private val activityProfiles = MutableStateFlow<List<BilanPhysicalProfileType>>(emptyList())
    private val videoPopupFlow = MutableStateFlow<VideoPopup?>(null)
    private val videoConsentFlow = MutableStateFlow<VideoPopup?>(null)

    val activityScoreData = MutableStateFlow<ActivityScoreData?>(null)
    val activityScoreDataFollowUp = MutableStateFlow<ActivityScoreData?>(null)
    val user = MutableStateFlow<User?>(null)

    private val secondaryIntroSeen = MutableStateFlow(false)

    val uiState: StateFlow<BilanState>

    fun onEvent(event: BilanEvent) {
        when (event) {
            BilanEvent.Continue -> continueFlow()
            BilanEvent.Back -> back()
            BilanEvent.ConfirmCategoryFinished -> confirmCategoryFinished()
            is BilanEvent.SelectAnswer -> selectAnswer(event.questionId, event.answerId)
            is BilanEvent.UpdateSlider -> {
                updateSlider(event.questionId, event.answerId, event.value)
            }
            is BilanEvent.SelectWeightOrHeight -> {
                updateWeightAndHeight(event.questionId, event.answerId, event.value, event.isWeight)
            }
            is BilanEvent.UpdateTimer -> {
                updateTimer(event.questionId, event.answerId, event.value)
            }
            is BilanEvent.OpenVideoPopUp -> {
                videoPopupFlow.value =
                        VideoPopup(
                                title = "",
                                url = event.url,
                                type = VideoPopUpType.DEFAULT,
                        )
            }
            // Clear both flows so a pending consent cannot reappear after the user dismisses the
            // popup.
            BilanEvent.DismissVideoPopup -> {
                videoPopupFlow.value = null
                videoConsentFlow.value = null
            }
            is BilanEvent.ConfirmVideoConsent -> {
                if (event.accept) {
                    // Move the pending consent into the visible popup before clearing it; clearing
                    // first would lose the popup to play.
                    videoConsentFlow.value?.let { consent ->
                        videoPopupFlow.value = consent
                    }
                    videoConsentFlow.value = null
                    viewModelScope.launch {
                        // With no user loaded, the video still opens but the notification filter
                        // is left unchanged.
                        val currentUser = user.value ?: return@launch
                        val currentNotifications = currentUser.notificationFilter.toSet()
                        // Add "MOTIVATION" once, since the set drops duplicates, and drop blank
                        // entries that may already be stored.
                        val updatedNotifications =
                                (currentNotifications + setOf("MOTIVATION")).filter {
                                    it.isNotBlank()
                                }
                        if (updatedNotifications != currentNotifications) {
                            // The stored filter is sorted so the same set of entries always gives
                            // the same list order.
                            user.value =
                                    currentUser.copy(
                                            notificationFilter = updatedNotifications.sorted(),
                                    )
                        }
                    }
                }
            }
            BilanEvent.DismissAnswerPopup -> answerPopupFlow.value = null
            BilanEvent.ConsumeCompletion -> completionFlow.value = null

            is BilanEvent.JumpToCategory -> jumpToCategory(event.index)
            is BilanEvent.JumpToQuestion -> jumpToQuestion(event.index)

            BilanEvent.EnterActivityDetails -> enterActivityDetails()
            is BilanEvent.UpdateActivityDetails -> saveActivityDetails(event.response)
            // A null question id means the activity details screen is closed.
            BilanEvent.ExitActivityDetails -> activityDetailsQuestionId.value = null
            // An empty list means the activity profiles view is closed.
            BilanEvent.ExitActivityProfiles -> activityProfiles.value = emptyList()
            BilanEvent.Retry -> retry()

            BilanEvent.StartInitial -> setPhase(BilanPhase.INITIAL)
            is BilanEvent.Start -> {
                viewModelScope.launch {
                    // Set the mode before the phase, since the phase is chosen from that mode and
                    // both should describe the same run.
                    mode.value = event.mode
                    phase.value =
                            when (event.mode) {
                                is BilanMode.Primary -> BilanPhase.INITIAL
                                is BilanMode.Secondary -> BilanPhase.SECONDARY
                                is BilanMode.FollowUp -> BilanPhase.FOLLOW_UP
                                is BilanMode.Satisfaction -> BilanPhase.SATISFACTION
                            }
                    // Reset indices and the intro flag before starting a fresh run, so a new run
                    // never resumes an old position or skips the secondary intro.
                    resetIndices()
                    secondaryIntroSeen.value = false
                    ensureFreshRunOnEntry()
                }
            }
            BilanEvent.SecondaryIntroContinue -> {
                secondaryIntroSeen.value = true
                // Mark the current category as started once the secondary intro is acknowledged.
                uiState.value.currentCategory?.progress?.let { progress ->
                    if (progress.status != BilanStatus.STARTED &&
                                    progress.status != BilanStatus.FINISHED
                    ) {
                        // FINISHED progress is never reset to STARTED, and STARTED progress is not
                        // written again.
                        viewModelScope.launch {
                            repo.setProgress(progress.copy(status = BilanStatus.STARTED))
                        }
                    }
                }
            }
            BilanEvent.StartSecondary -> setPhase(BilanPhase.SECONDARY)
            BilanEvent.StartFollowUp -> setPhase(BilanPhase.FOLLOW_UP)
        }
    }
}
