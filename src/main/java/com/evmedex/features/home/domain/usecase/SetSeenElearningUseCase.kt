/*
 * Marks the current user as having seen the e-learning, and updates the user details only when
 * that flag is not already set.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

class SetSeenElearningUseCase @Inject constructor(
    val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(): Result<Unit, DataError.Remote> {
        val user = getUserUseCase()
        // An already flagged user gets SuccessEmpty with no update call, so repeated calls cause
        // at most one write.
        if(user.hasSeenElearning) {
            return Result.SuccessEmpty
        }
        val userToUpdate = user.copy(hasSeenElearning = true)
        return  updateUserDetailsUseCase(userToUpdate)
    }
}
