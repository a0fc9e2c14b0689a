/*
 * Calls UserRepository.deleteUser and discards its Result, so callers receive no success or error
 * signal from this use case.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.UserRepository
import javax.inject.Inject

 class DeleteUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(){
        userRepository.deleteUser()
    }
}
