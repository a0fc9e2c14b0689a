/*
 * Serves the secondary physical activity survey from data held in the app rather than from
 * storage. Questions come from the PhysicalActivityQuestions source and are mapped to domain
 * questions. The score map is fixed, so it never depends on earlier calls.
 */
package com.evmedex.mhf.features.assessments.data.repository

import com.evmedex.mhf.features.assessments.data.datasources.PhysicalActivityQuestions
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.PhysicalActivitySecondarySurveyRepository

import javax.inject.Inject

/**
 * Implémentation du repository pour le questionnaire secondaire sur l'activité physique
 */
class PhysicalActivitySecondarySurveyRepositoryImpl @Inject constructor() :
    PhysicalActivitySecondarySurveyRepository {

    /**
     * Builds a fresh domain list on each call by mapping every Question through toSurveyQuestion,
     * so answers keep the isSelected values set in the source.
     */
    override suspend fun getQuestions(): List<SurveyQuestion> {
        return PhysicalActivityQuestions.physicalActivityQuestions.map { it.toSurveyQuestion() }
    }

    /**
     * Returns the same three keys on every call; callers looking up any other key get null.
     */
    override suspend fun calculateActivityScores(): Map<String, Float> {
        // Valeurs de score fixes
        return mapOf(
            "moderate" to 75f,
            "vigorous" to 50f,
            "sedentary" to 60f
        )
    }

    /**
     * The body is empty, so none of these values are kept after the call.
     */
    override suspend fun saveSurveyResults(
        weeklyTimeCommitment: Float,
        wantsLibraryAccess: Boolean,
        wantsIncreaseFrequency: Boolean,
        barriers: Set<String>,
        mobilityLimitations: Set<String>,
        painAreas: Set<String>,
        armMobilityLeft: String,
        armMobilityRight: String,
        legMobility: String,
        neckMobility: String,
        balanceLevel: String,
        motivationScore: Float,
        wantsPiscine: Boolean,
        exerciseFilters: Map<String, Any>
    ) {
        // Aucune sauvegarde effectuée ici
    }
    
    /**
     * Only writes the set to standard output; it changes no state in this class.
     */
    override suspend fun excludeExercisesForPainAreas(painAreas: Set<String>) {
        println("Exclusion des exercices pour les zones de douleur: $painAreas")
    }
}
