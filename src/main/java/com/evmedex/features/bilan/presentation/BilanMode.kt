/*
 * Chooses which bilan to run: Primary carries no data, while Secondary, FollowUp and Satisfaction
 * each carry a category type string.
 */
package com.evmedex.features.bilan.presentation

sealed class BilanMode {
    data object Primary : BilanMode()

    data class Secondary(
        val categoryType: String
    ) : BilanMode()

    data class FollowUp(
        val categoryType: String
    ) : BilanMode()

    data class Satisfaction(
        val categoryType: String
    ) : BilanMode()
}
