/*
 * Scores intake as a percentage of the goal, truncated and capped at 100. For example, 1500 of
 * 2000 gives 75, and 2500 of 2000 gives 125, which is capped to 100.
 */
package com.evmedex.features.nutrision.domain.usecase

import javax.inject.Inject

class CalculateHydrationScoreUseCase @Inject constructor() {

    operator fun invoke(
        goal: Int,
        beverageQuantity: Int
    ) : Int {
        return ((beverageQuantity.toDouble() / goal) * 100).toInt() .coerceAtMost(100)
    }
}
