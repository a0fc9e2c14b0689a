/*
 * Use case that delegates data export to the user repository and passes its success or
 * remote-error Result through unchanged.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

class ExportDataUseCase @Inject constructor(
    private val userRepository: UserRepository
){
    suspend operator fun invoke(): Result<Unit, DataError.Remote> {
        return userRepository.exportData()
    }
}
