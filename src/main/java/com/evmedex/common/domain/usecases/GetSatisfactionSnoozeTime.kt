/*
 * Returns the satisfaction snooze value that the shared preferences repository stores, as a Long,
 * with no extra logic.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class GetSatisfactionSnoozeTime @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {

    suspend operator fun invoke(): Long {
        return sharedPreferencesRepository.getSatisfactionSnooze()
    }
}
