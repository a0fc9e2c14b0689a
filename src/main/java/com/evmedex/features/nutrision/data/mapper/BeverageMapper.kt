/*
 * Turns a stored beverage row into its domain model.
 */
package com.evmedex.features.nutrision.data.mapper

import com.evmedex.features.nutrision.domain.models.Beverage
import com.evmedex.features.nutrision.domain.models.HydrationType
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity

/**
 * The hydration type is the entry whose value equals the beverage name, and first throws if none
 * matches.
 */
internal fun BeverageEntity.toBeverage() = Beverage(
    id = id,
    name = name,
    quantity = quantity,
    hydrationType = HydrationType.entries.first { it.value == name },
)
