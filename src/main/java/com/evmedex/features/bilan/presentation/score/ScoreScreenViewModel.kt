/*
 * Turns the initial-phase survey results into a sorted score-screen state for the UI. On creation
 * the view model reads the user once, then observes the repository's category tree for the
 * "INITIAL" phase. Each emission is filtered by age and each category gets an inverted percentage
 * for its kind plus a matching interpretation message. The list is then sorted, summarized and
 * pushed as a new state to the exposed StateFlow, while a failure inside the flow replaces the
 * state with one carrying the error message. The percentage helpers share one pattern, (max − raw)
 * / max × 100, truncated toward zero by toInt.
 */
package com.evmedex.features.bilan.presentation.score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.features.bilan.presentation.BilanPhase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ScoreScreenViewModel @Inject constructor(
    private val repo: BilanRepository
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view declared below.
     */
    private val _ui = MutableStateFlow(PrimarySurveyScoreState())
    val ui: StateFlow<PrimarySurveyScoreState> = _ui.asStateFlow()
    
    init {
        // ✅ Observer le Flow initial
        viewModelScope.launch {
            // The user is fetched once before observation starts, so the same age applies to every
            // later emission; this call sits outside the flow, so the catch operator below does
            // not cover it.
            val user = repo.getUser()
            repo.categoriesTree("INITIAL")
                .map { cats ->
                    val filtered = filterCategoriesForAge(cats, BilanPhase.INITIAL, user)
                    // A category with no finished progress gets raw score 0, which every formula
                    // turns into 100 percent.
                    val items = filtered.map { c ->
                        // ✅ Score brut de la dernière progression terminée
                        val rawScore = c.lastFinishedProgress?.score ?: 0

                        // ✅ Utiliser le pourcentage calculé avec la bonne formule pour l'UI et le tri
                        val calculatedPercent = percentForCategory(c.bilanCategory, rawScore, user.age)

                        // The interpretation is looked up with the raw score, not the percent, so
                        // interpretation ranges are on the raw scale.
                        PrimaryResultItem(
                            categoryId = c.id,
                            category = c,
                            title = c.title.orEmpty(),
                            colorHex = c.colorHex,
                            percent = calculatedPercent, // ✅ Pourcentage calculé (inversé)
                            interpretation = interpretationFor(c.lastFinishedProgress?.score ?: 0, c)
                        )
                    }
                    // Trier par pourcentage calculé croissant (10% avant 78%)
                    val sorted = items.sortedBy { it.percent }
                    // The mean is truncated: percents 10 and 75 average 42.5 and are stored as 42;
                    // an empty list yields 0 instead of averaging nothing.
                    val overall = if (sorted.isNotEmpty()) sorted.map { it.percent }.average().toInt() else 0
                    // Because the list is already ascending, both branches land on its first
                    // entry; the result is null only when there are no items.
                    val recommended = sorted.firstOrNull { it.percent < 10 }?.categoryId ?: sorted.minByOrNull { it.percent }?.categoryId
                    PrimarySurveyScoreState(false, items = sorted, overallPercent = overall, recommendedCategoryId = recommended)
                }
                .catch { e -> emit(PrimarySurveyScoreState(false, error = e.message ?: "Error")) }
                .collect { _ui.value = it }
        }
    }

    private fun filterCategoriesForAge(list: List<BilanCategory>, ph: BilanPhase, user: User): List<BilanCategory> {
        // Categories of any other phase pass through unchanged.
        if (ph != BilanPhase.INITIAL) return list
        val age = user.age
        return list.filter { c ->
            when (c.bilanCategory) {
                // The two nutrition conditions are complementary, so exactly one nutrition variant
                // survives; age 18 goes to the adult one.
                BilanCategoryKind.NUTRITION_MINEUR -> age < 18
                BilanCategoryKind.NUTRITION_ADULTE -> age >= 18
                else -> true
            }
        }
    }

    private fun percentForCategory(kind: BilanCategoryKind, rawScore: Int, userAge: Int?): Int {
        return when (kind) {
            BilanCategoryKind.NUTRITION_MINEUR, BilanCategoryKind.NUTRITION_ADULTE -> calculateNutritionPercentage(rawScore, userAge)
            BilanCategoryKind.ACTIVITE_PHYSIQUE -> calculatePhysicalActivityPercentage(rawScore)
            BilanCategoryKind.SOMMEIL -> calculateSleepPercentage(rawScore)
            BilanCategoryKind.STRESS -> calculateStressPercentage(rawScore)
            else -> calculateNutritionPercentage(rawScore, userAge) // Par défaut pour les autres catégories
        }
    }

    /**
     * Calcule le pourcentage pour la nutrition selon l'âge
     * 
     * Nutrition adulte (≥18 ans):
     * - Formule: ((10 - scoreNutrition) / 10) * 100%
     * 
     * Nutrition mineur (<18 ans):
     * - Formule: ((11 - scoreNutrition) / 11) * 100%
     */
    private fun calculateNutritionPercentage(scoreNutrition: Int, userAge: Int?): Int {
        // A null age takes the adult branch. Example: raw 3 gives 8/11 → 72 for a minor and 7/10 →
        // 70 for an adult; a raw score above the max gives a negative percent.
        return if (userAge != null && userAge < 18) {
            // Nutrition mineur: ((11 - scoreNutrition) / 11) * 100%
            val scoreMax = 11
            val scoreInverse = scoreMax - scoreNutrition
            ((scoreInverse.toDouble() / scoreMax) * 100).toInt()
        } else {
            // Nutrition adulte: ((10 - scoreNutrition) / 10) * 100%
            val scoreMax = 10
            val scoreInverse = scoreMax - scoreNutrition
            ((scoreInverse.toDouble() / scoreMax) * 100).toInt()
        }
    }

    /**
     * Calcule le pourcentage pour l'activité physique
     * Formule: ((8 - scoreAP) / 8) * 100%
     */
    private fun calculatePhysicalActivityPercentage(scoreAP: Int): Int {
        val scoreMax = 8
        val scoreInverse = scoreMax - scoreAP
        // Example: raw 2 gives 6/8 × 100 = 75.
        return ((scoreInverse.toDouble() / scoreMax) * 100).toInt()
    }

    /**
     * Calcule le pourcentage pour le sommeil
     * Formule: ((16 - scoreSOM) / 16) * 100%
     */
    private fun calculateSleepPercentage(scoreSOM: Int): Int {
        val scoreMax = 16
        val scoreInverse = scoreMax - scoreSOM
        // Example: raw 4 gives 12/16 × 100 = 75; raw 16 gives 0.
        return ((scoreInverse.toDouble() / scoreMax) * 100).toInt()
    }

    /**
     * Calcule le pourcentage pour le stress
     * Formule: ((16 - scoreSTR) / 16) * 100%
     */
    private fun calculateStressPercentage(scoreSTR: Int): Int {
        val scoreMax = 16
        val scoreInverse = scoreMax - scoreSTR
        // Same scale as sleep: raw 0 gives 100, raw 8 gives 50.
        return ((scoreInverse.toDouble() / scoreMax) * 100).toInt()
    }
    /**
     * Range bounds are inclusive at both ends, and the first matching interpretation in list order
     * wins when ranges overlap; no match yields null.
     */
    private fun interpretationFor(score: Int, cat: BilanCategory): String? {
        // ✅ Chercher dans category.interpretations
        val interp = cat.interpretations.firstOrNull { score in it.minValue..it.maxValue }?.message
        return interp
    }



}
