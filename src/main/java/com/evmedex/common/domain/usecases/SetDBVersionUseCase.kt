/*
 * Saves the given database version number through DBVersionRepository, passing the Int on
 * unchanged and returning that call's result.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.DBVersionRepository
import javax.inject.Inject

class SetDBVersionUseCase @Inject constructor(private val dbVersionRepository: DBVersionRepository) {
    suspend operator fun invoke(version: Int) = dbVersionRepository.saveDBVersion(version)
}
