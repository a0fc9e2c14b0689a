/*
 * Answers assessment-progress questions for gamification by reading survey history rows through
 * SurveyHistoryDao and matching their moduleChosen text. Each method queries the DAO on its own
 * and no state is kept between calls.
 */
package com.evmedex.features.gamification.data.datasource.impl

import com.evmedex.features.gamification.data.datasource.AssessmentGamificationDataSource
import com.evmedex.mhf.core.common.data.local.dao.SurveyHistoryDao
import javax.inject.Inject

internal class AssessmentGamificationDataSourceImpl @Inject constructor(
    private val surveyHistoryDao: SurveyHistoryDao
) : AssessmentGamificationDataSource {
    override suspend fun hasCompletedInitialAssessment(): Boolean {
        return surveyHistoryDao.getAll().any {
            // This is a substring match that ignores case, so any module name containing INITIAL
            // counts, and rows with a null moduleChosen never match.
            it.moduleChosen?.contains("INITIAL", ignoreCase = true) == true
        }
    }

    override suspend fun hasCompletedAllCycleAssessments(): Boolean {
        val surveys = surveyHistoryDao.getAll()
        val completedTypes = surveys.mapNotNull {
            it.moduleChosen?.uppercase()
        }.toSet()
        // All three must appear as exact names after uppercasing, unlike the substring check
        // above: "Suivi" counts but "SUIVI_2" does not.
        val requiredTypes = setOf("INITIAL", "SECONDAIRE", "SUIVI")
        return requiredTypes.all { it in completedTypes }
    }

    override suspend fun getLastCompletedAssessmentType(): String {
        val lastSurvey = surveyHistoryDao.getLastSurveyHistory()
        // Returns an empty string when there is no history or its moduleChosen is null.
        return lastSurvey?.surveyHistory?.moduleChosen?.uppercase() ?: ""
    }
}
