package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.logic.RuleEngine
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileInterpretation
import javax.inject.Inject

/**
 * Wraps RuleEngine.interpretAll, passing componentId as its stringLiteral.
 */
class GetNutritionProfileInterpretationUseCase @Inject constructor() {
    operator fun invoke(
        componentId: String,
        interpretations: List<NutritionProfileInterpretation>,
        answers: Map<String, Any>
    ): String {
        println("Interpretations: $interpretations")
        return RuleEngine.interpretAll(
            stringLiteral = componentId,
            answers = answers,
            interpretations = interpretations
        )
    }
}
