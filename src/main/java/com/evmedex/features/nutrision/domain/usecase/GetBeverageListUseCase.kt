/*
 * Exposes the beverage list by delegating straight to the repository, with no filtering or
 * ordering of its own.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.repository.BeverageRepository
import javax.inject.Inject

class GetBeverageListUseCase @Inject constructor(
    private val beverageRepository: BeverageRepository
) {

    suspend operator fun invoke() : List<Beverage> = beverageRepository.getBeverages()
}
