/*
 * Marks the capsule with the given id as seen today through CapsuleRepository and returns whatever
 * that call returns.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.CapsuleRepository
import javax.inject.Inject

class MarkCapsuleAsSeenUseCase @Inject constructor(private val capsuleRepository: CapsuleRepository) {
    suspend operator fun invoke(capsuleId: Int) =
        capsuleRepository.markCapsuleAsSeenToday(capsuleId)
}
