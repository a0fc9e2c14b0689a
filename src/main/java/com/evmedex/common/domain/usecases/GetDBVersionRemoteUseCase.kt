/*
 * Fetches the remote database version and flattens the Result to an Int: the DBVersion code on
 * Success, and -1 on both Error and SuccessEmpty.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.DBVersionRepository
import com.evmedex.common.domain.utils.Result
import javax.inject.Inject

class GetDBVersionRemoteUseCase @Inject constructor(
    private val dbVersionRepository: DBVersionRepository
) {
    suspend operator fun invoke(): Int {
        return when (val result = dbVersionRepository.getDBVersionRemote()) {
            is Result.Success -> result.data.code
            is Result.Error -> -1
            is Result.SuccessEmpty -> -1
        }
    }
}
