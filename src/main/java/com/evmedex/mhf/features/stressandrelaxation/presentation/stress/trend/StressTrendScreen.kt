/*
 * Shows the stress trend as one lazy list: a heading item, then one white card per entry in the
 * view model's completedExercises, in the order the list holds them. Each card shows the entry's
 * date and its mood on MHFMoodPicker. The picker gets an empty onLevelSelected, so a tap is not
 * reported anywhere.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.moodpicker.MHFMoodPicker
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Trend page of the stress screen: the completed relief exercises, newest first, each with the
 * stress level picked before it.
 */
@Composable
fun StressTrendScreen(
    viewModel: StressTrendViewModel = hiltViewModel()
) {
    // Collection pauses while the screen is below the started lifecycle state, and each new state
    // recomposes the list.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The heading is a list item rather than a fixed header, so it scrolls away with the
        // cards. contentPadding and the 12dp spacing apply to it as well.
        item {
            Text(
                text = stringResource(R.string.stress_level),
                style = MHFTheme.typography.heading.h3.copy(color = MHFTheme.color.black)
            )
        }
        // If completedExercises is empty, only the heading is shown. items gets no key, so cards
        // are tracked by their position.
        items(uiState.completedExercises) { history ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = MHFTheme.color.white)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = history.date,
                        style = MHFTheme.typography.body.large.bold.copy(color = MHFTheme.color.stress)
                    )
                    MHFMoodPicker(selectedLevel = history.mood, onLevelSelected = {})
                }
            }
        }
    }
}
