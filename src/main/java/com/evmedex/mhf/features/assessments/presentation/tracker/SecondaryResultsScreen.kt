/*
 * Reuses AssessmentTrackerScreen for one category by filtering the tracker state before passing it
 * on.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.bilan.BilanHistory

/**
 * The secondary results of one category: its entries of the assessment history.
 */
@Composable
fun SecondaryResultsScreen(
    categoryId: Long,
    viewModel: AssessmentTrackerViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Only Secondary entries whose category id equals categoryId are kept, and the rest of the
    // state is copied unchanged. If no entry matches, an empty list is passed.
    AssessmentTrackerScreen(
        state.copy(bilanHistories = state.bilanHistories.filter { it is BilanHistory.Secondary && it.category.id == categoryId })
    )
}
