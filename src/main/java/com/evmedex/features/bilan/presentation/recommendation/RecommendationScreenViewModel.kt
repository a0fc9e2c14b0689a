/*
 * Turns each initial-phase category's last finished score into a percentage and picks the lowest
 * one as the recommended module. The category tree is age-filtered, each category becomes a
 * PrimaryResultItem, and the list is sorted by ascending percent. On each emission the recommended
 * module is written to the user details, and also to the last survey history and the user's
 * recommended module when a survey history was loaded. The resulting state, or an error state if
 * the flow fails, is copied into a MutableStateFlow that is exposed only as a StateFlow.
 */
package com.evmedex.features.bilan.presentation.recommendation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.usecases.UpdateUserRecommendedModuleUseCase
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.features.bilan.presentation.BilanPhase
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.UpdateSurveyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecommendationScreenViewModel @Inject constructor(
    private val repo: BilanRepository,
    private val updateSurveyUseCase: UpdateSurveyUseCase,
    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    private val updateUserRecommendedModuleUseCase: UpdateUserRecommendedModuleUseCase,
    private val getLastSurveyHistoryUseCase: GetLastSurveyHistoryUseCase,
) : ViewModel() {
    /**
     * Holds the default RecommendationSurveyScoreState until the collected flow produces its first
     * value.
     */
    private val _uiState =
        MutableStateFlow(RecommendationSurveyScoreState())

    val uiState: StateFlow<RecommendationSurveyScoreState> = _uiState
    /**
     * Reloaded in the first map on each emission and read in the second map; when null, the survey
     * and the user's recommended module are not updated.
     */
    var lastSurveyHistory: SurveyHistory? = null

    init {
        viewModelScope.launch {
            // The user is read once before collecting, so the age filter and the user copy use
            // this same snapshot on every emission.
            val user = repo.getUser()
            repo.categoriesTree(phase = BilanPhase.INITIAL.name)
                .map { list ->
                    list
                        .filterCategoriesForAge(BilanPhase.INITIAL, user)
                        .map { cat ->
                            val raw = cat.lastFinishedProgress?.score ?: 0
                            // The percent is the inverted share of the category's maximum, e.g. a
                            // sleep score of 4 gives (16 - 4) / 16 * 100 = 75.
                            val pct = percentForCategory(cat.bilanCategory, raw, user.age)
                            // The interpretation is looked up with the raw score, not the
                            // percentage.
                            val interp = interpretationFor(
                                score = cat.lastFinishedProgress?.score ?: 0,
                                cat = cat,

                                )
                            PrimaryResultItem(
                                categoryId = cat.id,
                                category = cat,
                                title = cat.title ?: "",
                                colorHex = cat.colorHex,
                                percent = pct.toInt(),
                                interpretation = interp
                            )
                        }
                        .sortedBy { it.percent }
                        .also {
                            // Runs after sorting, once per emission, so the second map sees the
                            // history fetched for the same list.
                            lastSurveyHistory = getLastSurveyHistoryUseCase()
                            println(lastSurveyHistory)
                        }
                }
                .map { globalList ->
                    val recommended =
                        globalList.firstOrNull { it.percent < 10 }?.categoryId
                            ?: globalList.minByOrNull { it.percent }?.categoryId

                    // The list is already sorted ascending, so this and the percent < 10 lookup
                    // resolve to the same first item; on an empty list both are null.
                    val newRecommendedCategory = globalList.minByOrNull { it.percent }
                    // The module name is the enum name of the category kind, or null when there
                    // are no categories.
                    updateUserDetailsUseCase(user.copy(recommendedModule = newRecommendedCategory?.category?.bilanCategory?.name))

                    lastSurveyHistory?.let {
                        println("Updating survey with recommended category: $newRecommendedCategory")
                        // With no categories, "SOMMEIL" is stored as both the chosen and the
                        // recommended module.
                        updateSurveyUseCase(
                            it.copy(
                                moduleChosen = newRecommendedCategory?.category?.bilanCategory?.name
                                    ?: "SOMMEIL",
                                recommendedModule = newRecommendedCategory?.category?.bilanCategory?.name
                                    ?: "SOMMEIL"
                            )
                        )

                        // This call falls back to "UNKNOWN" rather than the survey's "SOMMEIL"
                        // default.
                        updateUserRecommendedModuleUseCase(
                            newRecommendedCategory?.category?.bilanCategory?.name
                                ?: "UNKNOWN"
                        )
                    }
                    // Every category except the recommended one; when nothing is recommended, the
                    // whole list is kept.
                    val remaining = globalList.filter { recommended == null || it.categoryId != recommended }
                    RecommendationSurveyScoreState(
                        isLoading = false,
                        error = null,
                        recommendedSurveyCategory = newRecommendedCategory, otherCategories = remaining
                    )
                }
                .catch { e ->
                    emit(
                        RecommendationSurveyScoreState(
                            isLoading = false,
                            error = e.message ?: "Error"
                        )
                    )
                }
                .stateIn(
                    scope = viewModelScope,
                    started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(3_000),
                    initialValue = RecommendationSurveyScoreState()
                )
                .collect { finalUi ->
                    _uiState.value = finalUi

                }
        }
    }

    fun updateSelectedSurvey() {
    }

    /**
     * Only the INITIAL phase is filtered. For example, at age 17 NUTRITION_MINEUR is kept and
     * NUTRITION_ADULTE is dropped, and at 18 it is the reverse; all other kinds are kept.
     */
    private fun List<BilanCategory>.filterCategoriesForAge(
        ph: BilanPhase,
        user: User
    ): List<BilanCategory> {
        if (ph != BilanPhase.INITIAL) return this

        val age = user.age

        return filter {
            when (it.bilanCategory) {
                BilanCategoryKind.NUTRITION_MINEUR -> age < 18
                BilanCategoryKind.NUTRITION_ADULTE -> age >= 18
                else -> true
            }
        }
    }

    private fun percentForCategory(
        kind: BilanCategoryKind,
        rawScore: Int,
        userAge: Int?
    ): Int {
        // Any kind that is not listed here is scaled with the nutrition formula.
        return when (kind) {

            //  ✔ Nutrition
            BilanCategoryKind.NUTRITION_MINEUR,
            BilanCategoryKind.NUTRITION_ADULTE ->
                calculateNutritionPercentage(rawScore, userAge)

            //  ✔ Activité physique
            BilanCategoryKind.ACTIVITE_PHYSIQUE ->
                calculatePhysicalActivityPercentage(rawScore)

            //  ✔ Sommeil
            BilanCategoryKind.SOMMEIL ->
                calculateSleepPercentage(rawScore)

            //  ✔ Stress
            BilanCategoryKind.STRESS ->
                calculateStressPercentage(rawScore)

            else -> calculateNutritionPercentage(rawScore, userAge) // fallback sécurité
        }
    }

    /**
     * A null age uses the adult scale. Adult score 3 gives (10 - 3) / 10 * 100 = 70; minor score 3
     * gives 8 / 11 * 100 = 72.7, truncated to 72. Scores above the maximum give negative
     * percentages, since nothing clamps them.
     */
    private fun calculateNutritionPercentage(scoreNutrition: Int, userAge: Int?): Int {
        return if (userAge != null && userAge < 18) {
            val scoreInverse = 11 - scoreNutrition
            ((scoreInverse.toDouble() / 11.0 * 100)).toInt()
        } else {
            val scoreInverse = 10 - scoreNutrition
            ((scoreInverse.toDouble() / 10.0 * 100)).toInt()
        }
    }

    private fun calculatePhysicalActivityPercentage(scoreAP: Int): Int {
        // Score 2 gives (8 - 2) / 8 * 100 = 75, and a score of 0 gives 100.
        val scoreInverse = 8 - scoreAP
        return ((scoreInverse.toDouble() / 8.0 * 100)).toInt()
    }

    private fun calculateSleepPercentage(scoreSOM: Int): Int {
        // Higher scores give lower percentages; a score of 16 gives 0.
        val scoreInverse = 16 - scoreSOM
        return ((scoreInverse.toDouble() / 16.0 * 100)).toInt()
    }

    private fun calculateStressPercentage(scoreSTR: Int): Int {
        // Uses the same 16-point scale as sleep, e.g. a score of 12 gives 25.
        val scoreInverse = 16 - scoreSTR
        return ((scoreInverse.toDouble() / 16.0 * 100)).toInt()
    }


    /**
     * Ranges are inclusive at both ends. If ranges overlap, the first match in list order wins; a
     * score outside all ranges gives null.
     */
    private fun interpretationFor(score: Int, cat: BilanCategory): String? =
        cat.interpretations.firstOrNull { score in it.minValue..it.maxValue }?.message
}
