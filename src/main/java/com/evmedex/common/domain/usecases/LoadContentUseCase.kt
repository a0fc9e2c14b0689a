/*
 * Loads content through ContentRepository and, only when that load succeeds, records the loaded
 * flag as true via SetContentLoadUseCase before returning the outcome as Result<Unit,
 * DataError.Remote>.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.ContentRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import javax.inject.Inject

class LoadContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val setContentLoadUseCase: SetContentLoadUseCase
) {
    suspend operator fun invoke(): Result<Unit, DataError.Remote> {
        // The also block runs the flag update as a side effect and passes the original result on,
        // unchanged, to the conversion.
        return contentRepository.load().also {
            when (it) {
                is Result.Success -> {
                    setContentLoadUseCase(true)
                }

                else -> {
                    // do nothing
                }
            }
        }.asEmptyDataResult()
    }
}
