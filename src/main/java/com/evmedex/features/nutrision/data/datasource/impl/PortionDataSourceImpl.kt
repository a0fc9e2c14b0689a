/*
 * Returns a fixed, in-memory portion list with no storage or injected dependencies.
 */
package com.evmedex.features.nutrision.data.datasource.impl

import com.evmedex.features.nutrision.data.datasource.PortionDataSource
import com.evmedex.features.nutrision.domain.models.Portion
import javax.inject.Inject

class PortionDataSourceImpl @Inject constructor() : PortionDataSource {
    override fun getPortions(): List<Portion> {
        // Each call builds a new list of four groups whose values add up to 100 (50 + 25 + 25 +
        // 0).
        return listOf(
            Portion(Portion.PortionGroup.FRUIT, 50f),
            Portion(Portion.PortionGroup.PROTEIN, 25f),
            Portion(Portion.PortionGroup.CEREAL, 25f),
            Portion(Portion.PortionGroup.OTHER, 0f)
        )
    }
}
