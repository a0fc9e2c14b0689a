/*
 * Declares a suspending source for the list of available beverages.
 */
package com.evmedex.features.nutrision.domain.repository

import com.evmedex.features.nutrision.domain.models.Beverage

interface BeverageRepository {
    suspend fun getBeverages(): List<Beverage>
}
