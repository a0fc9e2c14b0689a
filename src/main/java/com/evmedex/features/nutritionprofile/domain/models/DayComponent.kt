/*
 * Models the kinds of item a nutrition profile day holds as a sealed set of variants, so a when
 * over DayComponent can cover all three without an else branch. Each variant shares an id and an
 * order; Choice keeps a list of answer history, while Slider keeps at most one entry.
 */
package com.evmedex.features.nutritionprofile.domain.models

sealed class DayComponent {
    abstract val id: String
    abstract val order: Int

    /**
     * history defaults to null, so callers may omit it, but selectedInterpretation has no default
     * and must be passed even when null.
     */
    data class Choice(
        override val id: String,
        val text: String,
        val stringLiteral: String,
        val options: List<NutritionAnswer>,
        val interpretations: List<NutritionProfileInterpretation>,
        override val order: Int,
        val history: List<NutritionProfileAnswerHistory>? = null,
        val selectedInterpretation: String?,
        val type: SelectionType
    ) : DayComponent()


    data class FicheConseil(
        override val id: String,
        val type: NutritionFicheType,
        val title: String,
        val description: String,
        val legumes1: String?,
        val legumes2: String?,
        val legumes3: String?,
        val legumes4: String?,
        val fruits1: String?,
        val fruits2: String?,
        val fruits3: String?,
        val fruits4: String?,
        override val order: Int
    ) : DayComponent()

    data class Slider(
        override val id: String,
        val text: String,
        val stringLiteral: String,
        val rangeFrom: Int,
        val rangeTo: Int,
        override val order: Int,
        val interpretations: List<NutritionProfileInterpretation>,
        val history: NutritionProfileAnswerHistory?,
        val selectedInterpretation: String?
    ) : DayComponent()
}
