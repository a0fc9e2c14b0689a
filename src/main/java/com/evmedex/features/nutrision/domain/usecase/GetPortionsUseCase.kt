/*
 * Returns the portion list from the repository without suspending. The nutrition score calculation
 * looks up each portion group with first, so it throws if any group is missing.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.Portion
import com.evmedex.features.nutrision.domain.repository.PortionRepository
import javax.inject.Inject

class GetPortionsUseCase @Inject constructor(
    private val portionRepository: PortionRepository
) {

    operator fun invoke() : List<Portion> {
        return portionRepository.getPortions()
    }

}
