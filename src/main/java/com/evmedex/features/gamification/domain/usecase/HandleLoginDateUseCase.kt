/*
 * Stores today's date, taken from the system clock and default time zone, as a login date through
 * the engagement repository.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.repository.UserEngagementRepository
import java.time.LocalDate
import javax.inject.Inject

class HandleLoginDateUseCase @Inject constructor(
    private val userEngagementRepository: UserEngagementRepository
) {
    suspend operator fun invoke() {
        val today = LocalDate.now()
        userEngagementRepository.addOrUpdateLoginDate(today)
    }


}
