/*
 * Declares access to physical activities: a suspend one-shot list and a flow of search results per
 * query string. Indication is a flow returned from a suspend function, so getting it already needs
 * a coroutine.
 */
package com.evmedex.features.physicalactivity.domain.repository

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityIndication
import kotlinx.coroutines.flow.Flow

interface PhysicalActivityRepository {
    suspend fun getIndication(): Flow<PhysicalActivityIndication>
    suspend fun getPhysicalActivities(): List<PhysicalActivity>
    fun searchPhysicalActivities(query: String): Flow<List<PhysicalActivity>>
}
