/*
 * Groups separate nutrition scores and a total field, each defaulting to zero.
 */
package com.evmedex.common.domain.models.bilan

data class NutritionScores(
    val scoff: Int = 0,
    val pyms: Int = 0,
    val must: Int = 0,
    val sarcf: Int = 0,
    val total: Int = 0
)
