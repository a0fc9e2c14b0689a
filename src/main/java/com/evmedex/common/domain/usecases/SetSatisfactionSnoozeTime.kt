/*
 * Saves the satisfaction snooze end value, a Long named until, through SharedPreferencesRepository
 * and returns that call's result.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class SetSatisfactionSnoozeTime @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(until: Long) =
        sharedPreferencesRepository.setSatisfactionSnooze(until)
}
