/*
 * Reads the first-login flag from SharedPreferencesRepository and returns it unchanged; the
 * matching writer is the parameterless setFirstTimeLogin.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.SharedPreferencesRepository
import javax.inject.Inject

class GetFirstTimeLoginUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    suspend operator fun invoke(): Boolean{
        return sharedPreferencesRepository.getFirstTimeLogin()
    }
}
