/*
 * Returns the stored logging flag from SharedPreferencesRepository unchanged;
 * setIsUserLogging(Boolean) is the matching writer in that interface.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class GetIsUserLoggingUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(): Boolean {
        return sharedPreferencesRepository.getIsUserLogging()
    }
}
