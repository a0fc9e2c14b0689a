/*
 * Pairs a food group with the amount used when scoring a plate.
 */
package com.evmedex.features.nutrision.domain.models

data class Portion(
    val group: PortionGroup,
    val value: Float
) {


    enum class PortionGroup {
        FRUIT,
        CEREAL,
        PROTEIN,
        OTHER
    }
}
