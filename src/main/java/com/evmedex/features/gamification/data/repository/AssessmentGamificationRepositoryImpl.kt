package com.evmedex.features.gamification.data.repository

import com.evmedex.features.gamification.data.datasource.AssessmentGamificationDataSource
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource
import com.evmedex.features.gamification.domain.model.XPActions
import com.evmedex.features.gamification.domain.repository.AssessmentGamificationRepository

import javax.inject.Inject

/**
 * Implémentation du repository pour la synchronisation gamification des évaluations.
 * Orchestre les appels vers les DataSources pour récupérer l'état des évaluations
 * et attribuer les XP correspondants au module.
 */
internal class AssessmentGamificationRepositoryImpl @Inject constructor(
    private val assessmentGamificationDataSource: AssessmentGamificationDataSource,
    private val xpPointProgressDataSource: XPPointProgressDataSource
) : AssessmentGamificationRepository {

    /**
     * Vérifie si l'utilisateur a réalisé son bilan initial en déléguant au DataSource.
     * @return Résultat de la vérification du bilan initial sous forme de Boolean.
     */
    override suspend fun hasCompletedInitialAssessment(): Boolean {
        return assessmentGamificationDataSource.hasCompletedInitialAssessment()
    }

    /**
     * Vérifie si l'utilisateur a réalisé toutes les évaluations du cycle en déléguant au DataSource.
     * @return Résultat de la vérification sous forme de Boolean.
     */
    override suspend fun hasCompletedAllCycleAssessments(): Boolean {
        return assessmentGamificationDataSource.hasCompletedAllCycleAssessments()
    }

    /**
     * Récupère le type de la dernière évaluation complétée auprès du DataSource.
     * @return Le type de la dernière évaluation.
     */
    override suspend fun getLastCompletedAssessmentType(): String? {
        // The nullable result is passed through as is. Callers must handle null before calling
        // awardAssessmentPoints, which takes a non-null type.
        return assessmentGamificationDataSource.getLastCompletedAssessmentType()
    }

    /**
     * Attribue le bonus d'XP correspondant au type d'évaluation.
     * Les types inconnus n'attribuent aucun XP.
     * @param type Le type de l'évaluation (INITIAL, SUIVI ou SECONDAIRE, sans tenir compte de la casse).
     */
    override suspend fun awardAssessmentPoints(type: String) {
        // uppercase() uses the invariant locale, so "suivi" and "Suivi" both match "SUIVI"
        // whatever the device language. With no else branch, any other value, including an empty
        // string, returns without XP and without error. No duplicate check happens here, so each
        // call reaches updateTotalExperience again.
        when (type.uppercase()) {
            "INITIAL" ->
                xpPointProgressDataSource.updateTotalExperience(
                    XPActions.INITIAL_ASSESSMENT,
                    null,
                )
            "SUIVI" ->
                xpPointProgressDataSource.updateTotalExperience(
                    XPActions.FOLLOWUP_ASSESSMENT,
                    null,
                )
            "SECONDAIRE" ->
                xpPointProgressDataSource.updateTotalExperience(
                    XPActions.SECONDARY_ASSESSMENT,
                    null,
                )
        }
    }
}
