/*
 * Declares queries over survey history: one-time boolean checks for satisfaction, initial, primary
 * and secondary surveys, Flow variants for observing results, and the latest secondary survey for
 * a BilanCategoryKind.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import kotlinx.coroutines.flow.Flow

interface SurveyHistoryRepository {
    suspend fun isUserCompletedSatifactionLast30Days(): Boolean
    suspend fun isUserHasCompletedInitialSurveyLast3Months():Boolean
    fun isUserHasCompletedInitialSurveyLast3MonthsFlow():Flow<Boolean>
    suspend fun isUserHasCompletedPrimarySurvey():Boolean

    /**
     * Unlike the suspending checks, which answer once per call, these return Flows of history
     * lists for callers to collect.
     */
    fun getLastSecondarySurvey3MonthsFlow(): Flow<List<SecondarySurveyHistory>>
    fun getLastFollowUpySurvey30DaysFlow(): Flow<List<SecondarySurveyHistory>>
    /**
     * The result is nullable, so callers must handle a category that yields no
     * SecondarySurveyHistory.
     */
    suspend fun getLastSecondarySurveyByCategory(cat: BilanCategoryKind): SecondarySurveyHistory?

    /**
     * Checks if the user has completed a secondary survey.
     */
    suspend fun isUserHasCompletedSecondarySurvey(): Boolean
}
