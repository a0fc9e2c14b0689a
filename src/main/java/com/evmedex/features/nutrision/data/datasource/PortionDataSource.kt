/*
 * Supplies the portion list synchronously; the call neither suspends nor returns a Flow.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.features.nutrision.domain.models.Portion

interface PortionDataSource {
    fun getPortions(): List<Portion>
}
