/*
 * Stores the given isUserLogging flag through SharedPreferencesRepository, so callers can set it
 * to true or false with one call.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class SetIsUserLoggingUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(isUserLogging: Boolean) =
        sharedPreferencesRepository.setIsUserLogging(isUserLogging)
}
