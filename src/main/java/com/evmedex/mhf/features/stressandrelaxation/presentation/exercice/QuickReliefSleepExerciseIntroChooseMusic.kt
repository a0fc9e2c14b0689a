/*
 * Renders the music-choice step of the quick relief sleep exercise intro: a centered heading above
 * a vertical list of music items built from state.quickReliefMusic. Tapping an item sends
 * OnMusicSelected with that item's id through onAction, and this composable keeps no state of its
 * own. As an extension on ColumnScope, it can only be called from inside a Column.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.presentation.component.MusicItem
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.UIQuickMusic

@Composable
internal fun ColumnScope.QuickReliefSleepExerciseIntroChooseMusic(
    state: QuickReliefSleepExerciseIntroState,
    onAction: (action: QuickReliefMusicExerciseIntroAction) -> Unit
) {
    // The outer column pads 16dp on every side, fills the width and centers the heading
    // horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Text(
            style = MHFTheme.typography.heading.h3.copy(
                textAlign = TextAlign.Center
            ),
            color = Color.Black,
            text = stringResource(R.string.choose_music),
            modifier = Modifier.padding(horizontal = 18.dp)
        )
        Spacer(modifier = Modifier.height(18.dp))
        // The inner column aligns items to the start instead of centering them, and an empty
        // quickReliefMusic list leaves only the heading.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // One MusicItem is emitted per entry, in list order, and each onClick lambda captures
            // its own music, so the id sent belongs to the item that was tapped.
            state.quickReliefMusic.forEach { music: UIQuickMusic ->
                MusicItem(
                    uiQuickMusic = music,
                    onClick = {
                        onAction(
                            QuickReliefMusicExerciseIntroAction.OnMusicSelected(
                                music.quickReliefMusic.id
                            )
                        )
                    }
                )
                // This spacer follows every item, including the last, so the list ends with 8dp of
                // space.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
