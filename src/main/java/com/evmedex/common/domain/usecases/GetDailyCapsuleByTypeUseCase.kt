/*
 * Passes a capsule type string to CapsuleRepository and returns its Flow of the daily capsule
 * untransformed, so it may emit null.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.Capsule
import com.evmedex.common.domain.repository.CapsuleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDailyCapsuleByTypeUseCase @Inject constructor(
    private val capsuleRepository: CapsuleRepository
) {
    operator fun invoke(type: String): Flow<Capsule?> {
        return capsuleRepository.getDailyCapsuleByType(type)
    }
}
