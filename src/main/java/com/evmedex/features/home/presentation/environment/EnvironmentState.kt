/*
 * Holds the environment screen's state: four default recommendation categories (physical activity,
 * nutrition, stress and sleep), the secondary and follow-up survey histories, and eligibility
 * flags. nextAction combines these with latestSecondaryMs and followUpDueAtMs to pick the single
 * survey a main category needs next. It checks three things in a fixed order: an initial survey
 * within three months, then a secondary survey, then whether the follow-up due time has passed.
 */
package com.evmedex.features.home.presentation.environment

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toFollowUpKindName
import com.evmedex.features.bilan.domain.models.toSecondaryKindName
import com.evmedex.features.home.presentation.uimodel.RecommendationCategory

/** Modèle d’état unique pour l’écran “environment”. */
data class EnvironmentState(
    val categories: List<RecommendationCategory> = listOf(
        RecommendationCategory(
            iconRes = R.drawable.ic_physical,
            iconTint = 0xFFC70E5C,
            label = R.string.physical_activity_feature_name,
            axe = "AP"
        ),
        RecommendationCategory(
            iconRes = R.drawable.ic_meal,
            iconTint = 0xFFF39F07,
            label = R.string.nutrition_feature_name,
            axe = "NU"
        ),
        RecommendationCategory(
            iconRes = R.drawable.ic_sleep_rituals,
            iconTint = 0xFF108A37,
            label = R.string.stress_feature_name,
            axe = "ST"
        ),
        RecommendationCategory(
            iconRes = R.drawable.ic_sleep_exercise,
            iconTint = 0xFF3EBDB2,
            label = R.string.sleep_feature_name,
            axe = "SO"
        ),
    ),
    val secondarySurveyHistories: List<SecondarySurveyHistory> = emptyList(),
    val followUpSurveyHistories: List<SecondarySurveyHistory> = emptyList(),
    val chosenModule: String = "",
    val isPregnant: Boolean = false,
    val hasNutritionFollowUp: Boolean = false,
    val hasCompletedInitialWithin3Months: Boolean = false,
) {
    /**
     * Takes the secondary history with the latest updatedAt, not createdAt, and compares its
     * category to cat; an empty history gives false.
     */
    fun isSelectedLast(cat: BilanCategoryKind): Boolean =
        secondarySurveyHistories.maxByOrNull { it -> it.updatedAt }?.bilanCategory?.bilanCategory == cat

    /**
     * The first failing check wins, so a missing initial survey hides any secondary or follow-up
     * need.
     */
    fun nextAction(main: BilanCategoryKind): Next {
        if (!hasCompletedInitialWithin3Months) {
            return Next(RequiredAction.INITIAL, RequiredAction.INITIAL.name)
        }

        // No secondary survey of this category's secondary kind means one must be taken first,
        // named by toSecondaryKindName.
        val latestSecMs = latestSecondaryMs(this, main) ?: return Next(
            RequiredAction.SECONDARY,
            main.toSecondaryKindName()
        )

        val dueMs = followUpDueAtMs(this, main)
        val isNutrition =
            (main == BilanCategoryKind.NUTRITION_MINEUR || main == BilanCategoryKind.NUTRITION_ADULTE)

        // Reached only with a secondary survey, so dueMs is non-null here; before the due instant
        // the result is NONE.
        if (dueMs != null && System.currentTimeMillis() >= dueMs) {
            // Nutrition categories past due still give NONE unless hasNutritionFollowUp is set.
            if (isNutrition && !hasNutritionFollowUp) {
                return Next(RequiredAction.NONE)
            }
            return Next(RequiredAction.FOLLOW_UP, main.toFollowUpKindName(), dueMs)
        }
        return Next(RequiredAction.NONE)
    }
}
