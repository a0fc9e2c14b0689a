/*
 * Records the first-time login through SharedPreferencesRepository; the call takes no argument and
 * returns whatever the repository returns.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class SetFirstTimeLoginUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke() = sharedPreferencesRepository.setFirstTimeLogin()
}
