/*
 * Returns the repository's currentLanguage StateFlow as is, so callers can read or collect it.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.LanguageRepository
import javax.inject.Inject

class GetCurrentLanguageUseCase @Inject constructor(
    private val repository: LanguageRepository
) {
    operator fun invoke() = repository.currentLanguage
}
