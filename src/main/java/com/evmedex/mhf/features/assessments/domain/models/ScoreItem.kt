/*
 * Pairs a named score with a colour held as a plain string.
 */
package com.evmedex.mhf.features.assessments.domain.models

data class ScoreItem(
    val name: String,
    val score: Int,
    val color: String,
)
