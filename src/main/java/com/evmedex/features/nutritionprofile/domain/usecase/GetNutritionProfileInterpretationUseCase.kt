/*
 * A use case with no dependencies that hands rule evaluation to the RuleEngine object and adds
 * only a console print of the rules.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.logic.RuleEngine
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileInterpretation
import javax.inject.Inject

/**
 * Wraps RuleEngine.interpretAll, passing the interpretations as its rules; null when no rule matches.
 */
class GetNutritionProfileInterpretationUseCase @Inject constructor() {
    operator fun invoke(
        componentId: String,
        interpretations: List<NutritionProfileInterpretation>,
        answers: Map<String, Any>
    ): String? {
        // Prints the whole interpretation list to standard output on every call.
        println("Interpretations: $interpretations")
        // componentId and answers are passed through unchanged.
        return RuleEngine.interpretAll(
            componentId = componentId,
            answers = answers,
            rules = interpretations
        )
    }
}
