/*
 * Returns the current User by delegating straight to UserRepository.getUser when invoked as a
 * suspending function.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.UserRepository
import javax.inject.Inject

class GetUserUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend operator fun invoke(): User = userRepository.getUser()
}
