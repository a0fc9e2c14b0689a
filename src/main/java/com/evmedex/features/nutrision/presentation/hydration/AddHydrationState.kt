/*
 * Holds hydration histories, available beverages, a total (default 0) and a goal (default 200) for
 * the add-hydration screen.
 */
package com.evmedex.features.nutrision.presentation.hydration

import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.models.HydrationHistory

data class AddHydrationState(
    val hydrationHistories: MutableList<HydrationHistory> = mutableListOf(),
    val beverages: List<Beverage> = emptyList(),
    val total: Int = 0,
    val goal: Int = 200,
)
