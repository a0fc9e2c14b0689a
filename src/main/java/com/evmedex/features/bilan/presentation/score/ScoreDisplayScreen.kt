/*
 * Shows the score view model's UI state as a scrolling list: a heading, then one card per item. A
 * fixed continue button in the bottom bar calls onNavigateToRecommendation. The screen only reads
 * state; computing the scores and their order is left to the view model.
 */
package com.evmedex.features.bilan.presentation.score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.presentation.components.ScoreItemCard
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Scores of the last finished primary bilan, one card per category from the lowest percent up,
 * then on to the recommendation.
 */
@Composable
fun ScoreDisplayScreenRoot(
    onNavigateToRecommendation: () -> Unit,
    viewModel: ScoreScreenViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below STARTED.
    val state by viewModel.ui.collectAsStateWithLifecycle()
    // The continue button sits in the bottom bar, so it stays visible and usable even while the
    // list is empty or shows an error.
    Scaffold(
        bottomBar = {
            MHFButton(
                text = stringResource(R.string.continue_button),
                onClick = onNavigateToRecommendation,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        },
        containerColor = MHFTheme.color.white,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                // An error message, when present, replaces the percent heading; otherwise an
                // overallPercent of 72 reads "72%".
                Text(text = state.error ?: "${state.overallPercent}%", style = MHFTheme.typography.heading.h3)
            }
            // A missing interpretation is shown as empty text rather than hiding the card.
            items(state.items) { item ->
                ScoreItemCard(
                    bilanCategory = item.category,
                    percentage = item.percent,
                    interpretation = item.interpretation.orEmpty(),
                )
            }
        }
    }
}
