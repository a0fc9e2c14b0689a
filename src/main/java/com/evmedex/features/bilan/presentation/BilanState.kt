/*
 * Holds the immutable state of a questionnaire split into categories of questions, along with
 * popup, profile and score data. The getters chain from categories through the two indices to the
 * current category, question and answers, and each falls back to null or an empty list when an
 * index is out of range.
 */
package com.evmedex.features.bilan.presentation

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType

data class BilanState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val phase: BilanPhase? = BilanPhase.INITIAL,
    val categories: List<BilanCategory> = emptyList(),
    val currentCategoryIndex: Int = 0,
    val currentQuestionIndex: Int = 0,
    val showCategoryFinishedPopup:Boolean = false,
    val activityDetailsQuestionId: Long? = null,
    val physicalProfiles: List<BilanPhysicalProfileType> = emptyList(),
    val answerPopup:String? = null,
    val showPopupMotivationLow:String? = null,
    val videoPopup: VideoPopup? = null,
    val videoConsent: VideoPopup? = null,
    val completion: BilanCompletion? = null,
    val user: User? = null,
    val activityScoreData: ActivityScoreData? = null,
    val activityScoreDataFollowUp: ActivityScoreData? = null,
    val showSecondaryIntro: Boolean = false
) {
    val currentCategory: BilanCategory?
        get() = categories.getOrNull(currentCategoryIndex)

    val questions: List<BilanQuestion>
        get() = currentCategory?.questions ?: emptyList()

    val currentQuestion: BilanQuestion?
        get() = questions.getOrNull(currentQuestionIndex)

    val answers: List<BilanAnswer>
        get() = currentQuestion?.answers ?: emptyList()

    /**
     * Also true when there are no questions, because the size minus one is then -1.
     */
    val isLastQuestionInCategory: Boolean
        get() = currentQuestionIndex >= questions.size - 1



    val isEmpty: Boolean
        get() = categories.isEmpty()

    /**
     * The numerator is capped at the question count: index 4 with 3 questions gives "3/3", and an
     * empty list gives "0/0".
     */
    val progressText: String
        get() = "${(currentQuestionIndex + 1).coerceAtMost(questions.size)}/${questions.size}"

    /**
     * Returns false if either id is null.
     */
    fun isShowingActivityDetailsFor(q: BilanQuestion?): Boolean =
        q != null && activityDetailsQuestionId != null && activityDetailsQuestionId == q.id

    val isShowingActivityProfiles: Boolean
        get() = physicalProfiles.isNotEmpty()
}
