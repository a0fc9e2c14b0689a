/*
 * Groups, for one age range, the moderate and vigorous targets with the score intervals for each.
 */
package com.evmedex.features.bilan.domain.logic

data class ScoringGroup(
    val ageRange: IntRange,
    val moderateTarget: Int,
    val vigorousTarget: Int,
    val moderateIntervals: List<ScoreInterval>,
    val vigorousIntervals: List<ScoreInterval>
)
