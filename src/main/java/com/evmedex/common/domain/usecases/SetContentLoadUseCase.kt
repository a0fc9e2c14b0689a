/*
 * Stores whether content is loaded through SharedPreferencesRepository; LoadContentUseCase calls
 * it with true after a successful load.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class SetContentLoadUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(isLoaded: Boolean) = sharedPreferencesRepository.setContentLoaded(isLoaded)
}
