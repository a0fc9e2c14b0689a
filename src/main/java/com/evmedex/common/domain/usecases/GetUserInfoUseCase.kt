/*
 * Reads the stored AuthInfo from shared preferences and returns it as is. It gives null when the
 * repository gives null.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class GetUserInfoUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {

    suspend operator fun invoke(): AuthInfo? {
        return sharedPreferencesRepository.getAuthInfo()
    }
}
