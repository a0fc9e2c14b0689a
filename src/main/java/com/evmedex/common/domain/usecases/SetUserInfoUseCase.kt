/*
 * Saves the given AuthInfo through SharedPreferencesRepository.setAuthInfo and returns whatever
 * that call returns, adding no checks or conversion of its own.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class SetUserInfoUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(authInfo: AuthInfo) =
        sharedPreferencesRepository.setAuthInfo(authInfo)
}
