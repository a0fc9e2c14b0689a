/*
 * Asks the repository to resend the verification code and converts its result to one carrying
 * Unit, so callers see only whether it succeeded or which DataError occurred.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class ResendCodeVerificationUserUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Result<Unit, DataError> {
        return authRepository.resendCodeVerification()
            .asEmptyDataResult()
    }
}
