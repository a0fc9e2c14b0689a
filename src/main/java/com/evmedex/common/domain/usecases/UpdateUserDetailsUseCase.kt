/*
 * Sends the given User to UserRepository.update and returns its Result, a Unit success or a
 * DataError.Remote; both update use cases here call it.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

class UpdateUserDetailsUseCase @Inject constructor (private val userRepository: UserRepository) {
    suspend operator fun invoke(user: User): Result<Unit, DataError.Remote> =
        userRepository.update(user)
}
