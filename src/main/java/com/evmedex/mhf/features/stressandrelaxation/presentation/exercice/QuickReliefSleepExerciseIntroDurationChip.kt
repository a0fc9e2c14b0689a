/*
 * Draws one duration chip in a lazy grid cell, taking its label and selected flag from
 * state.musicDuration at index and sending the whole entry as OnMusicDurationSelected when tapped.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.features.stressandrelaxation.presentation.component.MHFChip

@Composable
internal fun LazyGridItemScope.QuickReliefSleepExerciseIntroDurationChip(
    index: Int,
    state: QuickReliefSleepExerciseIntroState,
    onAction: (action: QuickReliefMusicExerciseIntroAction) -> Unit
) {
    // The index must be valid for musicDuration, or composing the cell throws.
    val text = state.musicDuration[index].label
    val selected = state.musicDuration[index].isSelected

    MHFChip(
        modifier = Modifier.padding(4.dp),
        label = text,
        onClick = {
            onAction(
                QuickReliefMusicExerciseIntroAction.OnMusicDurationSelected(
                    state.musicDuration[index]
                )
            )
        },
        isSelected = selected
    )
}
