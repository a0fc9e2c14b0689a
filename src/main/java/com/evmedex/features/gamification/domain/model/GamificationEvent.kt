package com.evmedex.features.gamification.domain.model

/**
 * Événements typés de gamification.
 *
 * Chaque event contient une [GamificationAction] qui dit exactement
 * ce qui s'est passé.
 */
sealed class GamificationEvent {

    /** Sommeil */
    data class SleepEvent(
        val action: GamificationAction.SleepAction
    ) : GamificationEvent()

    /** Activité physique */
    data class PhysicalActivityEvent(
        val action: GamificationAction.PhysicalActivityAction
    ) : GamificationEvent()

    /** Alimentation */
    data class NutritionEvent(
        val action: GamificationAction.NutritionAction
    ) : GamificationEvent()

    /** Stress */
    data class StressEvent(
        val action: GamificationAction.StressAction
    ) : GamificationEvent()

    /** Évaluations */
    data class AssessmentEvent(
        val action: GamificationAction.AssessmentAction
    ) : GamificationEvent()

    /** Capsules */
    data class CapsuleEvent(
        val action: GamificationAction.CapsuleAction
    ) : GamificationEvent()

    /** Engagement global */
    data class EngagementEvent(
        val action: GamificationAction.EngagementAction
    ) : GamificationEvent()

    /** Feedback */
    sealed class Feedback : GamificationEvent()

    /** Événements de contenus */
    sealed class ContentEvent : GamificationEvent()
}
