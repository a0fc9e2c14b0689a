/*
 * Requests a forgot-password OTP for the given email through AuthRepository.getOtpForgotPassword
 * and returns that result, with its error type widened to DataError.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class GetOtpForgotPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(email: String): Result<Unit, DataError> {
        return authRepository.getOtpForgotPassword(email)
    }
}
