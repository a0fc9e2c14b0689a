/*
 * Verifies an MFA code through AuthRepository. Only a Success result marks the user as logging in
 * and records that MFA was checked; Error and SuccessEmpty change no state. The caller gets the
 * outcome as Result<Unit, DataError>.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.usecases.SetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.SetMFACheckedUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class CheckMFAUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val setIsUserLoggingUseCase: SetIsUserLoggingUseCase,
    private val setMFACheckedUseCase: SetMFACheckedUseCase
) {
    suspend operator fun invoke(code: String): Result<Unit, DataError> {
        val result = authRepository.checkMFA(code)
        when (result) {
            is com.evmedex.common.domain.utils.Result.Error -> Unit
            is com.evmedex.common.domain.utils.Result.Success -> {
                // These two calls run in this order, and only after the repository confirms the
                // code, so a rejected code leaves both flags untouched.
                setIsUserLoggingUseCase(true)
                setMFACheckedUseCase()
            }
            is com.evmedex.common.domain.utils.Result.SuccessEmpty -> Unit
        }
        // Converts the result to the Unit-data form that the signature requires.
        return result.asEmptyDataResult()
    }
}
