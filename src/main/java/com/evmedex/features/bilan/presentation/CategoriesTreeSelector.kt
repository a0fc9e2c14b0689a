/*
 * Picks a category-tree flow from the repository for a phase and mode pair, then forwards all of
 * its values to a collector. Primary mode loads by phase name. The other modes load by category
 * type and wrap the result in a mode-specific flow. Nutrition follow-ups derive their type from
 * the nutrition profile and MUST score.
 */
package com.evmedex.features.bilan.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CategoriesTreeSelector(private val viewModel: BilanViewModel) {
	suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<BilanPhase, BilanMode>) {
		val (ph, m) = value
		val flow: Flow<Any?> = when (m) {
			is BilanMode.Primary -> viewModel.repo.categoriesTree(ph.name)

			is BilanMode.Secondary -> viewModel.repo.categoryTreeByType(m.categoryType).let(::SecondaryCategoryTreeFlow)

			is BilanMode.FollowUp -> {
				val ft = if (m.categoryType == "NUTRITION_FOLLOW_UP") {
					val (nutritionProfil, must) = viewModel.getNutritionProfilUsecase()
					// Example: SAINE with must 1 gives NUTRITION_FOLLOW_UP_SAIN_MUST_1, and an
					// unrecognised profile name falls back to MUST_0.
					var category = when (nutritionProfil.name) {
						"SAINE" -> {
							if (must == 0) {
								"NUTRITION_FOLLOW_UP_SAIN_MUST_0"
							} else {
								"NUTRITION_FOLLOW_UP_SAIN_MUST_1"
							}
						}
						"HYPO" -> "NUTRITION_FOLLOW_UP_OBESE"
						"SARCO" -> "NUTRITION_FOLLOW_UP_SARC"
						else -> "NUTRITION_FOLLOW_UP_SAIN_MUST_0"
					}
					// SAINE with a zero MUST score ends on the MUST_0 category
					if (nutritionProfil.name == "SAINE" && must == 0) {
						category = "NUTRITION_FOLLOW_UP_SAIN_MUST_0"
					}
					category
				} else {
					m.categoryType
				}
				viewModel.repo.categoryTreeByType(ft).let(::FollowUpCategoryTreeFlow)
			}

			is BilanMode.Satisfaction -> viewModel.repo.categoryTreeByType(m.categoryType).let(::SatisfactionCategoryTreeFlow)
		}
		// Suspends until the chosen flow completes.
		collector.emitAll(flow)
	}
}
