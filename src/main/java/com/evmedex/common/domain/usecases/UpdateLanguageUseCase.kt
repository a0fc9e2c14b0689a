/*
 * Sets the language code in LanguageRepository, then fetches the current user and sends it
 * unchanged to UpdateUserDetailsUseCase.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.repository.LanguageRepository
import javax.inject.Inject

class UpdateLanguageUseCase @Inject constructor(
    private val repository: LanguageRepository,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase
) {

    suspend operator fun invoke(languageCode: String) {
        repository.updateLanguage(languageCode = languageCode)
        val user = getUserUseCase()
        // Its Result is discarded, and invoke returns Unit.
        updateUserDetailsUseCase(user)
    }
}
