/*
 * Read contract for stored physical activities: a text search streamed as a Flow of lists, and
 * suspend one-shot lookups of every row or one id.
 */
package com.evmedex.features.physicalactivity.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityWithTranslatedMessages
import kotlinx.coroutines.flow.Flow

interface PhysicalActivityDataSource {
    fun searchPhysicalActivities(query: String): Flow<List<PhysicalActivityWithTranslatedMessages>>
    suspend fun getAllPhysicalActivities(): List<PhysicalActivityWithTranslatedMessages>
    suspend fun getPhysicalActivityById(id: Int): PhysicalActivityWithTranslatedMessages?
}
