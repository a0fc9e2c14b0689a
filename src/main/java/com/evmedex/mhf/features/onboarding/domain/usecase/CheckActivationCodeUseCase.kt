/*
 * Passes the activation code straight to AuthRepository.checkActivationCode and returns that
 * result as is, with its error type widened from DataError.Remote to DataError.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class CheckActivationCodeUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(code: String): Result<Unit, DataError> {
        return authRepository.checkActivationCode(code)
    }
}
