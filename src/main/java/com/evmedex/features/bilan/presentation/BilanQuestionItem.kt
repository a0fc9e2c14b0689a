/*
 * Builds one lazy-list item that draws a QuestionCard for a question and the current screen state,
 * turning each of the card's callbacks into the matching BilanEvent and sending it to the single
 * onEvent handler.
 */
package com.evmedex.features.bilan.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evmedex.common.domain.models.bilan.BilanQuestion

internal class BilanQuestionItem(
    private val state: BilanState,
    private val question: BilanQuestion,
    private val onEvent: (BilanEvent) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Each lambda passes its arguments on in the same order to the event constructor, so
        // QuestionCard's callback parameters and the BilanEvent fields must stay aligned.
        QuestionCard(
            state = state,
            question = question,
            onSelectAnswer = { qId, aId -> onEvent(BilanEvent.SelectAnswer(qId, aId)) },
            onUpdateSlider = { qId, aId, v -> onEvent(BilanEvent.UpdateSlider(qId, aId, v)) },
            onUpdateActivityDetails = { onEvent(BilanEvent.UpdateActivityDetails(it)) },
            onUpdateTimer = { qId, aId, s -> onEvent(BilanEvent.UpdateTimer(qId, aId, s)) },
            onSelectWeightOrHeight = { qId, aId, v, isWeight ->
                onEvent(BilanEvent.SelectWeightOrHeight(qId, aId, v, isWeight))
            }
        )
    }
}
