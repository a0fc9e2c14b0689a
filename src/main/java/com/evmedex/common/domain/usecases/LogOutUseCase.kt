package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

/**
 * Ends the session: the logged-in flag that the start screen reads goes back to false.
 */
class LogOutUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke() {
        sharedPreferencesRepository.setIsUserLogging(false)
    }
}
