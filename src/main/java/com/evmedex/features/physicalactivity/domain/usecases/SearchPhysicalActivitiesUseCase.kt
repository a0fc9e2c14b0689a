/*
 * Passes the query string straight to the repository and returns its flow of matching activities.
 * This use case adds no trimming or empty-query handling, so those rules rest with the caller or
 * the repository.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchPhysicalActivitiesUseCase @Inject constructor(
        private val repository: PhysicalActivityRepository
    ) {
        operator fun invoke(query: String): Flow<List<PhysicalActivity>> {
            return repository.searchPhysicalActivities(query)
        }
    }
