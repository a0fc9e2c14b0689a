/*
 * Waits briefly, saves a bilan response and, in the follow-up phase on the physical-activity
 * follow-up category, recomputes the activity recommendation-gap text with that response attached
 * to its matching answer.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.domain.logic.ScoreCalculatorPA
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import kotlinx.coroutines.delay

internal suspend fun BilanViewModel.saveActivityDetailsAfterDelay(
    responseForQuestion: BilanResponse
) {
    // Suspends 300 ms; if the coroutine is cancelled during this wait, the save is skipped.
    delay(300)
    repo.saveResponse(responseForQuestion)
    // The score refresh runs only after the save returns and only in FOLLOW_UP.
    if (phase.value == BilanPhase.FOLLOW_UP) {
        val isActivityCategory =
            uiState.value?.currentCategory?.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP
        if (isActivityCategory) {
            val paQuestion =
                uiState.value?.currentCategory?.questions?.first { it.type == BilanQuestionType.PHYSICAL_ACTIVITY }
            // user.value must be non-null here, or the !! throws.
            if (paQuestion != null) {
                // Recompute the follow-up score with the just-saved response attached to its answer.
                activityScoreDataFollowUp.value = ScoreCalculatorPA
                    .recommendationGapText(
                        paQuestion.copy(answers = paQuestion.answers.map { if (it.id == responseForQuestion.answerId) it.copy(response = responseForQuestion) else it }),
                        user.value!!
                    )
            }
        }
    }
}
