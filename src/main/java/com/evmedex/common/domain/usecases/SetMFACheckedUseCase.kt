/*
 * Records through SharedPreferencesRepository that the MFA check has been done; unlike the logging
 * flag, no value is passed in.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class SetMFACheckedUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke() = sharedPreferencesRepository.setMFAChecked()
}
