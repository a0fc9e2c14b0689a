package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BilanViewModel : ViewModel() {

    private val qIndex = MutableStateFlow(0)
    private val showPopup = MutableStateFlow(false)
    private val answerPopupFlow = MutableStateFlow("")
    private val activityDetailsQuestionId = MutableStateFlow<Long?>(null)
    private val activityProfiles = MutableStateFlow<List<BilanPhysicalProfileType>>(emptyList())
    private val uiState: StateFlow<BilanState>

    /**
     * Closes the activity details or the profile list if one is shown,
     * otherwise moves back to the previous visible question.
     */
    private fun back() {
        val st = uiState.value

        // Overlays close before any index change: the details view first, then the profile list,
        // so each back press peels off one layer.
        if (st.isShowingActivityDetailsFor(st.currentQuestion)) {
            activityDetailsQuestionId.value = null
            return
        }

        if (st.isShowingActivityProfiles) {
            activityProfiles.value = emptyList()
            return
        }

        val idx = qIndex.value
        if (idx <= 0) return

        // find previous visible
        var prevVisible: Int? = null
        // Scans backwards past hidden questions; if none before the current one is visible, the
        // index stays put.
        for (i in (idx - 1) downTo 0) {
            if (isVisible(st.questions[i])) {
                prevVisible = i
                break
            }
        }
        if (prevVisible != null) qIndex.value = prevVisible
    }

    /**
     * Checks the current answer and determines the next screen.
     *
     * Priority order:
     * 1. Physical activity question with an answer: activity details.
     * 2. Activity-profile list if profile answers are selected.
     * 3. Error popup when nothing is answered.
     * 4. Jump-to-question rules from the selected answer.
     * 5. Sequential navigation otherwise.
     * 6. End-of-category popup when no more questions remain.
     */
    private fun continueFlow() {
        val st = uiState.value
        if (st.isEmpty) return

        val q = st.currentQuestion

        // The details check is skipped once details are already shown, so the next continue from
        // details falls through to the profile and jump rules.
        if (q?.type == BilanQuestionType.PHYSICAL_ACTIVITY && !st.isShowingActivityDetailsFor(q)) {
            val hasAnswer = q.answers.any { it.response != null }
            if (hasAnswer) {
                enterActivityDetails()
                return
            }
        }

        // 2) Physical profiles
        val profilesAnswer = q?.answers?.filter {
            it.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE && it.response != null
        }
        // The profile list opens only on the first continue; the next continue finds it filled,
        // clears it and goes on.
        if (!profilesAnswer.isNullOrEmpty() && activityProfiles.value.isEmpty()) {
            val profiles = profilesAnswer
                .filter { it.response != null }
                .map { it.physicalProfileType }

            enterPhysicalProfiles(profiles)
            return
        }

        if (!profilesAnswer.isNullOrEmpty() && activityProfiles.value.isNotEmpty()) {
            activityProfiles.value = emptyList()
        }

        val hasAnswer = q?.answers?.any { it.response != null } == true
        if (!hasAnswer) {
            answerPopupFlow.value = "error"
            return
        }

        // Answer order decides: the first answered choice carrying a jump target wins.
        val jumpId = q?.answers?.firstOrNull {
            it.jumpToQuestionId != null && it.response != null
        }?.jumpToQuestionId
        if (jumpId != null) {
            // A target that is missing or hidden gives -1, and navigation falls back to the next
            // visible question.
            val j = uiState.value.questions.indexOfFirst { it.id == jumpId && isVisible(it) }
            if (j >= 0) {
                // Both overlays are cleared so the destination question opens on its own screen.
                activityDetailsQuestionId.value = null
                activityProfiles.value = emptyList()
                qIndex.value = j
                return
            }
        }

        // Example: at index 2 of 5 questions, indices 3 and 4 are tried in order.
        val next = ((st.currentQuestionIndex + 1) until st.questions.size)
            .firstOrNull { isVisible(st.questions[it]) }

        if (next != null) {
            qIndex.value = next
            activityDetailsQuestionId.value = null
            activityProfiles.value = emptyList()
        } else {
            // The index is left unchanged, so confirming the popup moves on from the last
            // question.
            showPopup.value = true
        }
    }

    /**
     * Transitions to the activity-details screen for the current question.
     */
    private fun enterActivityDetails() {
        val q = uiState.value.currentQuestion ?: return
        activityDetailsQuestionId.value = q.id
    }

    /**
     * Transitions to the physical-activity profile list screen with the collected selections.
     */
    private fun enterPhysicalProfiles(enterPhysicalProfiles: List<BilanPhysicalProfileType>) {
        uiState.value.currentQuestion ?: return
        activityProfiles.value = enterPhysicalProfiles
    }

    /**
     * Confirms the "category finished" popup and advances the flow:
     * - Hides the popup.
     * - Delegates to [advanceCategoryOrPhase] to move to the next category or phase.
     */
    private fun confirmCategoryFinished() {
        showPopup.value = false
        advanceCategoryOrPhase()
    }

    /**
     * Categories without progress are skipped; null when none match the kind.
     */
    private fun getScoreByType(bilanCategoryKind: BilanCategoryKind): Int? {
        return uiState.value
            .categories
            .filter { it.progress != null }
            .firstOrNull { it.bilanCategory == bilanCategoryKind }
            ?.progress?.score
    }
}
