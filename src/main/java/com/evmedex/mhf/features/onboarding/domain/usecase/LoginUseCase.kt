/*
 * Logs in with an email and password through AuthRepository. On Success, it hands the returned
 * AuthInfo to SetUserInfoUseCase before returning; Error and SuccessEmpty store nothing. Callers
 * receive only Result<Unit, DataError.Remote>, so AuthInfo reaches the rest of the app only
 * through SetUserInfoUseCase.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.usecases.SetFirstTimeLoginUseCase
import com.evmedex.common.domain.usecases.SetUserInfoUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val setUserInfoUseCase: SetUserInfoUseCase,
    private val setFirstTimeLoginUseCase: SetFirstTimeLoginUseCase,
) {
    suspend operator fun invoke(email: String, password: String): Result<Unit, DataError.Remote> {
        val result = authRepository.login(email, password)
        when (result) {
            is com.evmedex.common.domain.utils.Result.Error -> Unit
            is com.evmedex.common.domain.utils.Result.Success -> {
                // The user info is stored before the result is returned, so it has already been
                // passed on by the time the caller sees the success.
                setUserInfoUseCase(result.data)
                // No llamar a setFirstTimeLoginUseCase aquí
            }
            is com.evmedex.common.domain.utils.Result.SuccessEmpty -> Unit
        }
        return result.asEmptyDataResult()
    }
}
