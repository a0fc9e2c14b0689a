/*
 * Fetches the user from the remote repository and passes the result straight back. Only a Success
 * result first sets the logging-in flag to true. Error and SuccessEmpty results are returned
 * unchanged and never touch the flag, so the flag reflects only a successful remote fetch.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

class GetUserDetailsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val setIsUserLoggingUseCase: SetIsUserLoggingUseCase
) {
    suspend operator fun invoke(): Result<Unit, DataError.Remote> {
        return when (val result = userRepository.getRemoteUser()) {
            is Result.Error -> {
                result
            }

            is Result.Success -> {
                setIsUserLoggingUseCase(true)
                result
            }

            is Result.SuccessEmpty -> result
        }

    }
}
