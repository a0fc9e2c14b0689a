/*
 * Returns the content-loaded flag from SharedPreferencesRepository.getContentLoaded unchanged;
 * setContentLoaded is the matching writer.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class GetIsContentLoadUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(): Boolean{
        return sharedPreferencesRepository.getContentLoaded()
    }
}
