/*
 * Models every gamification action as a closed hierarchy grouped by domain, so a `when` over any
 * group can be exhaustive. Each group is sealed, which lets each GamificationEvent wrapper accept
 * only actions of its own domain. Most actions are stateless singletons; only Secondary,
 * CapsuleAction.ReadCapsule and AllAccess carry a value.
 */
package com.evmedex.features.gamification.domain.model

sealed interface GamificationAction {

    /** Sommeil */
    sealed class SleepAction : GamificationAction {
        data object AddSleep : SleepAction()
        data object ReadMotivationCapsule : SleepAction()
    }

    /** Activité physique */
    sealed class PhysicalActivityAction : GamificationAction {
        data object AddPhysicalActivity : PhysicalActivityAction()
    }

    /** Alimentation */
    sealed class NutritionAction : GamificationAction {
        data object AddNutrition : NutritionAction()
        /**
         * Distinct from StressAction.ReadCapsule and CapsuleAction.ReadCapsule despite the shared
         * name, so references need the enclosing class.
         */
        data object ReadCapsule : NutritionAction()
    }

    /** Stress */
    sealed class StressAction : GamificationAction {
        data object AddStress : StressAction()
        data object CompleteExercise : StressAction()
        data object ReadCapsule : StressAction()
    }

    /** Évaluations / assessments */
    sealed class AssessmentAction : GamificationAction {
        data object PrimarySurvey : AssessmentAction()
        /**
         * As a data class, two Secondary actions are equal exactly when their section strings
         * match.
         */
        data class Secondary(val section: String) : AssessmentAction()
    }

    /** Capsules de contenu */
    sealed class CapsuleAction : GamificationAction {
        /**
         * Lecture d'une capsule.
         * @param type type de la capsule, peut être null
         */
        data class ReadCapsule(val type: String?) : CapsuleAction()
    }

    /** Engagement global */
    sealed class EngagementAction : GamificationAction {
        data object Connexion : EngagementAction()
        data class AllAccess(val section: String) : EngagementAction()
    }

}
