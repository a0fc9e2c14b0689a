/*
 * Lays out, for each activity the user picked, a bold name followed by a minutes slider and an
 * intensity slider. Each slider reports its number together with the activity's id, so the caller
 * can store values per activity. This composable keeps no values of its own.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer

/**
 * Minutes (0 to 300) and intensity (0 to 10) for each selected activity, starting from the
 * defaults the survey submits when nothing is set (20 minutes, intensity 4).
 */
@Composable
fun DynamicActivityDetailsSelector(
    selectedActivities: List<SurveyAnswer>,
    onMinutesChange: (activityId: String, minutes: Float) -> Unit,
    onIntensityChange: (activityId: String, intensity: Float) -> Unit
) {
    // 24dp separates every child in the column, including the name, labels and sliders inside one
    // activity's block.
    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // The list order sets the display order. An empty list renders an empty column.
        selectedActivities.forEach { activity ->
            Text(text = activity.text, fontWeight = FontWeight.Bold)
            Text(text = stringResource(R.string.activity_minutes, ""))
            // Minutes run from 0 to 300 and start at 20. Every selection is passed on as a Float
            // together with this activity's id.
            MHFNumberSlider(
                maxValue = 300,
                minValue = 0,
                value = 20f,
                onNumberSelected = { onMinutesChange(activity.id, it) }
            )
            Text(text = stringResource(R.string.activity_intensity))
            // Intensity runs from 0 to 10 and starts at 4, reported the same way as minutes.
            MHFNumberSlider(
                maxValue = 10,
                minValue = 0,
                value = 4f,
                onNumberSelected = { onIntensityChange(activity.id, it) }
            )
        }
    }
}
