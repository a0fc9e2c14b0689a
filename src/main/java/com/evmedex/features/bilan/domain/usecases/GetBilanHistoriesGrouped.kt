/*
 * Lets callers invoke the repository's history stream like a function, returning that Flow as is.
 */
package com.evmedex.features.bilan.domain.usecases

import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.features.bilan.domain.repository.BilanRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBilanHistoriesGrouped @Inject constructor(private val bilanRepository: BilanRepository) {

    operator fun invoke(): Flow<List<BilanHistory>> {
      return bilanRepository.getBilanHistories()
    }


}
