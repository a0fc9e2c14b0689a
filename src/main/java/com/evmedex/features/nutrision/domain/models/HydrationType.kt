/*
 * Drink container sizes, each carrying a display label string.
 */
package com.evmedex.features.nutrision.domain.models

enum class HydrationType(val value: String) {
    GLASS(value = "Glass"),
    SMALL_BOTTLE(value = "Small bottle"),
    BOTTLE(value = "Bottle"),
    BIG_BOTTLE(value = "Big bottle"),
}
