package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.logic.ScoreCalculatorPA
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.features.bilan.domain.repository.BilanRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class BilanViewModel(private val repo: BilanRepository) : ViewModel() {
    private val _mode = MutableStateFlow<BilanMode>(BilanMode.Primary)
    private val _completion = MutableStateFlow<BilanCompletion>(BilanCompletion.None)
    private val _catIndex = MutableStateFlow(0)
    private val _qIndex = MutableStateFlow(0)
    private val _showCategoryCompletedPopup = MutableStateFlow<Boolean>(false)
    /**
     * Empty and zero placeholders until a physical-activity category computes real values.
     */
    private val _activityScoreData = MutableStateFlow(ActivityScoreData(
        recommendation = "",
        details = "",
        scorePA = 0.0,
        targetScore = 0f,
        targetScoreTitle = "",
        activeDaysCount = "",
        currentScoreTitle = "",
        currentScore = 0,
    ))

    private val _activityScoreDataFollowUp = MutableStateFlow(ActivityScoreData(
        recommendation = "",
        details = "",
        scorePA = 0.0,
        targetScore = 0f,
        targetScoreTitle = "",
        activeDaysCount = "",
        currentScoreTitle = "",
        currentScore = 0,
    ))

    private val _user = MutableStateFlow<User?>(null)
    private val _secondaryIntroSeen = MutableStateFlow<Boolean>(false)
    private val categoriesTree: StateFlow<List<BilanCategory>>

    /**
     * With afterReset set, the finished-status shortcut and the completed-category popup are
     * skipped, so a reset bilan always reopens at its first question.
     */
    private suspend fun resumeFromRoom(afterReset: Boolean = false) {
        // Waits until the category tree has been loaded
        val cats = if (afterReset) categoriesTree.first { it.isNotEmpty() } else categoriesTree.first { it.isNotEmpty() }
        val m = _mode.value
        when (m) {
            is BilanMode.Primary -> {
                // Completion is reported only when every category is FINISHED; otherwise the
                // primary flow always restarts at category 0, question 0.
                if (!afterReset && cats.all { it.progress?.status == BilanStatus.FINISHED }) {
                    _completion.value = BilanCompletion.PrimaryDone
                    return
                }
                val currentCat = cats[0]
                _catIndex.value = 0
                _qIndex.value = 0
                // Only visible questions count, so a category whose remaining questions are hidden
                // counts as complete.
                val isCurrentCatComplete =
                    currentCat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }
                // The popup fires when all answers are in but the category has not yet been marked
                // FINISHED.
                if (!afterReset && isCurrentCatComplete && currentCat.progress?.status != BilanStatus.FINISHED) {
                    _showCategoryCompletedPopup.value = true
                }
            }

            is BilanMode.Secondary -> {
                val cat = cats.first()

                if (!afterReset && cat.progress?.status == BilanStatus.FINISHED) {
                    _completion.value = BilanCompletion.SecondaryDone(m.categoryType, cat.id)
                    return
                }

                val resume = 0

                _catIndex.value = 0
                _qIndex.value = resume
                _catIndex.value = 0
                _qIndex.value = resume
                if (cat.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE) {
                    // Stored details are looked up by the progress id, or an empty id when there
                    // is no progress; the score is only computed once both details and user are
                    // present.
                    val detailQuestion = repo.getPhysicalActivityDetails(
                        BilanQuestionType.PHYSICAL_ACTIVITY, cat.progress?.id ?: ""
                    )
                    if (detailQuestion != null && _user.value != null) _activityScoreData.value =
                        ScoreCalculatorPA.recommendationGapText(
                            detailQuestion, _user.value!!
                        )
                }
                if (resume > 0) {
                    _secondaryIntroSeen.value = true
                }

                val isCurrentCatComplete =
                    cat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }

                if (!afterReset && isCurrentCatComplete && cat.progress?.status != BilanStatus.FINISHED) {
                    _showCategoryCompletedPopup.value = true
                }
            }

            is BilanMode.FollowUp -> {

                val cat = cats.first()

                if (!afterReset && cat.progress?.status == BilanStatus.FINISHED) {
                    _completion.value = BilanCompletion.FollowUpDone(m.categoryType, cat.id, false)
                    return
                }

                val resume = 0
                if (cat.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP) {
                    // Requires a PHYSICAL_ACTIVITY question in this category, otherwise first
                    // throws NoSuchElementException; the user must also be loaded.
                    val activityQuestion =
                        cat.questions.first { it.type == BilanQuestionType.PHYSICAL_ACTIVITY }

                    // The score from the current answers goes to the follow-up flow, while the
                    // stored details below fill _activityScoreData.
                    _activityScoreDataFollowUp.value =
                        ScoreCalculatorPA.recommendationGapText(
                            activityQuestion, _user.value!!
                        )
                    println("Current history ${cat.progress?.id}")

                    val detailQuestion = repo.getPhysicalActivityDetails(
                        BilanQuestionType.PHYSICAL_ACTIVITY, cat.progress?.id ?: ""
                    )
                    if (detailQuestion != null && _user.value != null) _activityScoreData.value =
                        ScoreCalculatorPA.recommendationGapText(
                            detailQuestion, _user.value!!
                        )
                }

                _catIndex.value = 0
                _qIndex.value = resume
                _catIndex.value = 0
                _qIndex.value = resume


                val isCurrentCatComplete =
                    cat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }

                if (!afterReset && isCurrentCatComplete && cat.progress?.status != BilanStatus.FINISHED) {
                    _showCategoryCompletedPopup.value = true
                }
            }

            is BilanMode.Satisfaction -> {
                val cat = cats.first()

                if (!afterReset && cat.progress?.status == BilanStatus.FINISHED) {
                    _completion.value = BilanCompletion.SatisfactionDone(m.categoryType, cat.id)
                    return
                }
                _catIndex.value = 0
                _qIndex.value = 0
                _catIndex.value = 0
                _qIndex.value = 0

                val isCurrentCatComplete =
                    cat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }

                if (!afterReset && isCurrentCatComplete && cat.progress?.status != BilanStatus.FINISHED) {
                    _showCategoryCompletedPopup.value = true
                }
            }
        }
    }

    /**
     * Age filtering only applies to the INITIAL phase; every other phase gets the list back
     * unchanged.
     */
    private fun filterCategoriesForAge(list: List<BilanCategory>, ph: BilanPhase): List<BilanCategory> {
        if (ph != BilanPhase.INITIAL) return list
        val age = _user.value?.age

        return list.filter { cat ->
            when (cat.bilanCategory) {
                // Unknown age drops the minor nutrition category and keeps the adult one, so age
                // 17 keeps only NUTRITION_MINEUR, while 18 or a null age keeps only
                // NUTRITION_ADULTE.
                BilanCategoryKind.NUTRITION_MINEUR -> age != null && age < 18
                BilanCategoryKind.NUTRITION_ADULTE -> age == null || age >= 18
                else -> true
            }
        }
    }
}
