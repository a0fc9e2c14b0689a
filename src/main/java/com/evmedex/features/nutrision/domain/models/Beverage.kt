/*
 * A drink with a quantity and hydration type; id defaults to 0.
 */
package com.evmedex.features.nutrision.domain.models

data class Beverage(
    var id: Int = 0,
    var name: String? = null,
    val quantity: Int,
    val hydrationType: HydrationType
)
