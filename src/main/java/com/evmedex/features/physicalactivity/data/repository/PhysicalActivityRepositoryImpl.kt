/*
 * Turns physical-activity records from a data source and coaching data from a DAO into domain
 * models, localizing each activity with the language current at mapping time. Activities come as a
 * one-shot list or a flow of search results. The indication flow computes a completion percentage
 * on each emission.
 */
package com.evmedex.features.physicalactivity.data.repository

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDataSource
import com.evmedex.features.physicalactivity.data.mapper.toPhysicalActivity
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityIndication
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class PhysicalActivityRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val dataSource: PhysicalActivityDataSource,
    private val coachingDao: CoachingDao
) : PhysicalActivityRepository {

    override suspend fun getPhysicalActivities(): List<PhysicalActivity> {
        return dataSource
            .getAllPhysicalActivities()
            .map { it.toPhysicalActivity(languageDatasource.currentLanguage.value) }
    }

    /**
     * The language is read per emitted list, so a language change alone does not re-emit.
     */
    override fun searchPhysicalActivities(query: String): Flow<List<PhysicalActivity>> {
        return dataSource
            .searchPhysicalActivities(query)
            .map { list -> list.map { it.toPhysicalActivity(languageDatasource.currentLanguage.value) } }
    }

    override suspend fun getIndication(): Flow<PhysicalActivityIndication> {
        // mapLatest cancels unfinished history lookups when a newer value arrives, and only the
        // first 17 sessions are counted.
        return coachingDao.getIndicationWithSessionsFlow(3).mapLatest { indicationWithSessions ->
            val total = indicationWithSessions?.sessions?.take(17).orEmpty()
            // A session counts only if its history exists with progress exactly 100.
            val completed = total.count { coachingDao.getHistory(it.session.id)?.progressPercent == 100 }
            // Integer division truncates: 5 of 17 gives 500 / 17 = 29; an empty list gives 0
            // instead of dividing by zero.
            val section = if (total.isEmpty()) 0 else (completed * 100) / total.size
            PhysicalActivityIndication(
                indicationWithSessions?.nurse?.name.orEmpty(),
                section
            )
        }
    }
}
