/*
 * Computes the next set of selected choice ids after the user taps one option, starting from the
 * answer ids already in the question's history. The caller gets the new set and a flag that says
 * whether it changed.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.SelectionType
import javax.inject.Inject

class ComputeChoiceSelectionSetUseCase @Inject constructor() {

    data class Output(
        val newSelection: Set<String>,
        val changed: Boolean
    )

    operator fun invoke(
        question: DayComponent.Choice,
        toggledId: String
    ): Output {

        /**
         * A null history, or history entries with null answer ids, give an empty current set.
         */
        val currentHistoryIds = question.history
            ?.mapNotNull { it.questionChoiceAnswerId }
            ?.toSet()
            ?: emptySet()

        return when (question.type) {

            SelectionType.SINGLE -> {

                // Déjà seul sélectionné : la sélection reste inchangée
                if (currentHistoryIds.size == 1 && currentHistoryIds.contains(toggledId)) {

                    Output(
                        newSelection = currentHistoryIds,
                        changed = false
                    )

                } else {

                    // Any other state collapses to just the tapped id, e.g. {a,b} tapping a gives
                    // {a}, and {} tapping a gives {a}.
                    Output(
                        newSelection = setOf(toggledId),
                        changed = true
                    )
                }
            }

            SelectionType.MULTIPLE -> {

                val mutable = currentHistoryIds.toMutableSet()

                // add returns false when the id is already present, so the tap toggles it off:
                // {a,b} tapping b gives {a}, and tapping c gives {a,b,c}.
                if (!mutable.add(toggledId)) {
                    mutable.remove(toggledId)
                }

                // changed is always true for multiple choice, even when the removal leaves an
                // empty set.
                Output(
                    newSelection = mutable,
                    changed = true
                )
            }
        }
    }
}
