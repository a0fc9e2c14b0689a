/*
 * Reads survey history from BilanDao and turns stored rows into SecondarySurveyHistory models or
 * yes/no answers for SurveyHistoryRepository. The suspend methods run one DAO query each, filtered
 * by category string, kind and sometimes a start time, and a null row means no matching survey.
 * The two flow methods open one DAO flow per category, map each row to a history and combine them
 * into one list sorted newest first. No state is shared beyond the injected DAO.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.common.domain.repository.SurveyHistoryRepository
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.mhf.core.common.data.local.dao.BilanDao
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import com.evmedex.mhf.core.common.data.mapper.toSecondarySurveyHistory

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SurveyHistoryRepositoryImpl @Inject constructor(
    private val bilanDao: BilanDao
) : SurveyHistoryRepository {

    override suspend fun getLastSecondarySurveyByCategory(cat: BilanCategoryKind): SecondarySurveyHistory? {
        // The enum's name is passed as the category string, so stored categories must match the
        // enum constant names exactly. A missing row gives null.
        val history = bilanDao.getLastSecondaryHistoryByCategory(bilanCategory = cat.name)
        return history?.toSecondarySurveyHistory()
    }

    override fun getLastSecondarySurvey3MonthsFlow(): Flow<List<SecondarySurveyHistory>> {
        // 90 × 86,400,000 = 7,776,000,000 ms. The cutoff is fixed once, when this flow is built.
        val ninetyDaysAgoMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(90)

        // On commence chaque flow par null pour ne jamais bloquer le combine
        fun Flow<ProgressWithCategoryLocalizedRow?>.mapToHistory() =
            this.map { it?.toSecondarySurveyHistory() }
                .onStart { emit(null) }

        // Each category has its own DAO flow. A category with no row in the window stays null and
        // is dropped by listOfNotNull below.
        val nutrition = bilanDao.getLastSecondaryHistoryByCategoryFlow(since = ninetyDaysAgoMillis, bilanCategory = "NUTRITION_SECONDAIRE").mapToHistory()
        val stress = bilanDao.getLastSecondaryHistoryByCategoryFlow(since = ninetyDaysAgoMillis, bilanCategory = "STRESS_SECONDAIRE").mapToHistory()
        val sleep = bilanDao.getLastSecondaryHistoryByCategoryFlow(since = ninetyDaysAgoMillis, bilanCategory = "SOMMEIL_SECONDAIRE").mapToHistory()
        val physical = bilanDao.getLastSecondaryHistoryByCategoryFlow(since = ninetyDaysAgoMillis, bilanCategory = "ACTIVITE_PHYSIQUE_SECONDAIRE").mapToHistory()

        // Example: if only stress (updatedAt 200) and sleep (updatedAt 500) have rows, the list is
        // [sleep, stress]. The first emission, made from the four starting nulls, is an empty
        // list.
        return combine(
            nutrition,
            stress,
            sleep,
            physical
        ) { n, s, sl, p ->
            listOfNotNull(n, s, sl, p).sortedByDescending { it.updatedAt }
        }
    }

    override fun getLastFollowUpySurvey30DaysFlow(): Flow<List<SecondarySurveyHistory>> {
        // 30 × 86,400,000 = 2,592,000,000 ms, fixed when the flow is built.
        val thirtyDaysAgoMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)

        // On commence chaque flow par null pour ne jamais bloquer le combine
        fun Flow<ProgressWithCategoryLocalizedRow?>.mapToHistory() =
            this.map { it?.toSecondarySurveyHistory() }
                .onStart { emit(null) }

        // Used both as the secondaryKind filter and as the category suffix, giving names such as
        // NUTRITION_FOLLOW_UP.
        val typeName = "FOLLOW_UP"

        val nutrition = bilanDao.getLastSecondaryHistoryByCategoryFlow(secondaryKind = typeName, since = thirtyDaysAgoMillis, bilanCategory = "NUTRITION_$typeName").mapToHistory()
        val stress = bilanDao.getLastSecondaryHistoryByCategoryFlow(secondaryKind = typeName, since = thirtyDaysAgoMillis, bilanCategory = "STRESS_$typeName").mapToHistory()
        val sleep = bilanDao.getLastSecondaryHistoryByCategoryFlow(secondaryKind = typeName, since = thirtyDaysAgoMillis, bilanCategory = "SOMMEIL_$typeName").mapToHistory()
        val physical = bilanDao.getLastSecondaryHistoryByCategoryFlow(secondaryKind = typeName, since = thirtyDaysAgoMillis, bilanCategory = "ACTIVITE_PHYSIQUE_$typeName").mapToHistory()

        return combine(
            nutrition,
            stress,
            sleep,
            physical
        ) { n, s, sl, p ->
            listOfNotNull(n, s, sl, p).sortedByDescending { it.updatedAt }
        }
    }

    override suspend fun isUserHasCompletedPrimarySurvey(): Boolean {
        // Only the ACTIVITE_PHYSIQUE category with kind INITIAL is checked, with no date limit.
        val history = bilanDao.getLastSecondaryHistoryByCategory(bilanCategory = "ACTIVITE_PHYSIQUE", bilanKind = "INITIAL")
        return history != null
    }

    override suspend fun isUserHasCompletedInitialSurveyLast3Months(): Boolean {
        // 7,776,000,000 ms is 90 days, the same window as the secondary flow.
        val history = bilanDao.getLastSecondaryHistoryByCategory(bilanCategory = "ACTIVITE_PHYSIQUE", since = System.currentTimeMillis() - 7776000000L, bilanKind = "INITIAL")
        return history != null
    }

    override suspend fun isUserCompletedSatifactionLast30Days(): Boolean {
        // 2,592,000,000 ms is 30 days (30 × 86,400,000).
        val history = bilanDao.getLastSecondaryHistoryByCategory(bilanCategory = "SATISFACTION", since = System.currentTimeMillis() - 2592000000L, bilanKind = "SATISFACTION")
        return history != null
    }

    override fun isUserHasCompletedInitialSurveyLast3MonthsFlow(): Flow<Boolean> =
        bilanDao.getLastSecondaryHistoryByCategoryAsFlow(
            bilanKind = "INITIAL",
            bilanCategory = "ACTIVITE_PHYSIQUE",
            since = System.currentTimeMillis() - 7776000000L // 90 jours en ms
        )
            .map { history -> history != null }
            .distinctUntilChanged()

    override suspend fun isUserHasCompletedSecondarySurvey(): Boolean {
        // This call passes no category, kind or date filter, so any row the DAO returns counts as
        // completion.
        val history = bilanDao.getLastSecondaryHistory()
        return history != null
    }
}
