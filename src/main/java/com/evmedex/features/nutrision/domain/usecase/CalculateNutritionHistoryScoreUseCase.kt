package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.models.Portion
import javax.inject.Inject

/**
 * Needs a portion for each group: first{} throws NoSuchElementException if one is missing, and any
 * duplicate after the first is ignored.
 */
class CalculateNutritionHistoryScoreUseCase @Inject constructor() {
    operator fun invoke(
        plateSize: NutritionHistory.PlateSize,
        portion: List<Portion>
    ) : Int {
        val fruitsVegValue = portion.first { it.group == Portion.PortionGroup.FRUIT }.value
        val grainsValue = portion.first { it.group == Portion.PortionGroup.CEREAL }.value
        val proteinValue = portion.first { it.group == Portion.PortionGroup.PROTEIN }.value
        val unhealthyValue = portion.first { it.group == Portion.PortionGroup.OTHER }.value

        // Category A: Frutas y verduras (hasta 45 puntos)
        val pointsA = fruitsVegValue.coerceAtMost(45f)

        // Category B: Granos (hasta 22.5 puntos)
        val pointsB = grainsValue.coerceAtMost(22.5f)

        // Category C: Proteinas, legumbres y frutos secos (hasta 22.5 puntos)
        val pointsC = proteinValue.coerceAtMost(22.5f)

        // Category D: Alimentos poco saludables (hasta -18 puntos)
        val pointsD = (-unhealthyValue).coerceAtLeast(-18f)

        // Bonus by plate size
        val plateSizeBonus = when (plateSize) {
            // Only STANDARD earns the bonus, so the top score with no unhealthy food is 45 + 22.5
            // + 22.5 + 10 = 100.
            NutritionHistory.PlateSize.STANDARD -> 10.0
            else -> 0.0
        }

        // Float plus Double gives Double, and toInt truncates: 40 + 22.5 + 20 - 5 + 10 = 87.5
        // gives 87.
        val totalScore = pointsA + pointsB + pointsC + pointsD + plateSizeBonus

        return totalScore.toInt()
    }
}
