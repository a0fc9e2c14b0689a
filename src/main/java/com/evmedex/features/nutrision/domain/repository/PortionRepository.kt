/*
 * Declares a plain, non-suspending source of portion amounts by group.
 */
package com.evmedex.features.nutrision.domain.repository

import com.evmedex.features.nutrision.domain.models.Portion

interface PortionRepository {

    fun getPortions(): List<Portion>

}
