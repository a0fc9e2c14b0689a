/*
 * Returns the per-index row content for a lazy list of assessment histories, giving each
 * AssessmentCard its expanded flag from a shared snapshot map and a toggle callback remembered per
 * history.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.evmedex.common.domain.models.bilan.BilanHistory

// Item content for the assessment history list; expansion state is keyed by the history date.
internal fun AssessmentTrackerItemContent(
    items: List<BilanHistory>,
    expanded: SnapshotStateMap<String, Boolean>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val surveyHistory = items[index]
    val isExpanded = expanded[surveyHistory.dateMillis.toString()] == true

    val onToggle = remember(surveyHistory) {
        {
            val key = surveyHistory.dateMillis.toString()
            // A missing key reads as collapsed, so the first tap stores true; histories sharing a
            // dateMillis share one flag.
            expanded[key] = !(expanded[key] ?: false)
        }
    }

    AssessmentCard(
        surveyHistory,
        isExpanded,
        onToggle
    )
}
