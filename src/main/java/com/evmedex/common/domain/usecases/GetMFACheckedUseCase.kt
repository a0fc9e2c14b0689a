/*
 * Returns the MFA-checked flag from SharedPreferencesRepository unchanged; the matching
 * setMFAChecked takes no value, so callers cannot choose what it writes.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class GetMFACheckedUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(): Boolean{
        return sharedPreferencesRepository.getMFAChecked()
    }
}
