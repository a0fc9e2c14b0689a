/*
 * Suspends and returns the Int from DBVersionRepository.getDBVersion without any change or error
 * handling.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.DBVersionRepository
import javax.inject.Inject

class GetDBVersionLocalUseCase @Inject constructor(
    private val dbVersionRepository: DBVersionRepository
) {
    suspend operator fun invoke(): Int {
        return dbVersionRepository.getDBVersion()
    }
}
