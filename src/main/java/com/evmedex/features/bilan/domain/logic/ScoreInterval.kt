/*
 * Pairs an inclusive minute range with the tier score awarded inside it.
 */
package com.evmedex.features.bilan.domain.logic

import kotlin.ranges.IntRange

data class ScoreInterval(val range: IntRange, val score: Float)
