/*
 * Reads the current user, changes only its recommended module in a copy, and sends the whole copy
 * to the details update, whose result is returned.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

/**
 * The counterpart of UpdateUserChosenModuleUseCase for the module the assessment recommends.
 */
class UpdateUserRecommendedModuleUseCase @Inject constructor(
    val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(recommendedModule: String): Result<Unit, DataError.Remote> {
        // Every other field goes back as read here.
        val user = getUserUseCase()
        return updateUserDetailsUseCase(user.copy(recommendedModule = recommendedModule))
    }
}
