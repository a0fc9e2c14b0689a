/*
 * Reads the current User, copies it with only chosenModule replaced, and saves that copy through
 * UpdateUserDetailsUseCase, returning its Result unchanged.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

class UpdateUserChosenModuleUseCase @Inject constructor(
    val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(chosenModule: String): Result<Unit, DataError.Remote> {

        val user = getUserUseCase()

        // Every other field is kept as fetched.
        val updatedUser = user.copy(chosenModule = chosenModule)

        return updateUserDetailsUseCase(updatedUser)
    }
}
