package com.evmedex.mhf.features.assessments.domain.repository

import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

/**
 * Physical activity follow-up survey store. Unlike the sleep and stress repositories, every call
 * here is a suspending call.
 */
interface PhysicalActivitySecondarySurveyRepository {
    suspend fun getQuestions(): List<SurveyQuestion>

    /**
     * Calcule les scores d'activité physique, indexés par clé.
     */
    suspend fun calculateActivityScores(): Map<String, Float>

    /**
     * Sauvegarde toutes les réponses du bilan d'activité physique.
     */
    suspend fun saveSurveyResults(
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
    )

    /**
     * Exclut les exercices correspondant aux zones de douleur données.
     */
    suspend fun excludeExercisesForPainAreas(painAreas: Set<String>)
}
