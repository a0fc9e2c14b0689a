/*
 * Shows a title and two sliders for each chosen activity answer: one for minutes (bounds 0 to 300,
 * step 15) and one for intensity (bounds 0 to 10, step 1). DynamicActivityDetailsSelector stacks
 * one ActivityDetailCard per answer, in list order, 24 dp apart. Each card sends slider changes
 * upward as a copy of the answer's response with one field replaced, through the matching
 * callback. Nothing here holds state, since slider values are read from activity.response, so the
 * caller must pass the updated answers back in for a change to show.
 */
package com.evmedex.features.bilan.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.core.desingsystem.R

@Composable
fun DynamicActivityDetailsSelector(
    selectedActivities: List<BilanAnswer>,
    onMinutesChanged: (BilanResponse) -> Unit,
    onIntensityChanged: (BilanResponse) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws an empty column; every card gets the same two caller callbacks.
        selectedActivities.forEach { activity ->
            ActivityDetailCard(
                activity = activity,
                onMinutesChanged = { response -> onMinutesChanged(response) },
                onIntensityChanged = { response -> onIntensityChanged(response) }
            )
        }
    }
}

@Composable
fun ActivityDetailCard(
    activity: BilanAnswer,
    onMinutesChanged: (BilanResponse) -> Unit,
    onIntensityChanged: (BilanResponse) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The messageKey is shown as it stands, without going through string resources.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = activity.messageKey,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))


            Text(
                text = stringResource(R.string.activity_minutes, ""),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(8.dp))

            // When response or minutes is null the slider shows 0. The selected float is cut to
            // Int, so 45f becomes 45, and the copy keeps the current intensity.
            MHFNumberSlider(
                maxValue = 300,
                minValue = 0,
                value = activity.response?.minutes?.toFloat() ?: 0f,
                onNumberSelected = {
                    onMinutesChanged(
                        activity.response!!.copy(
                            minutes = it.toInt()
                        )
                    )
                },
                step = 15f
            )
            Spacer(Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.activity_intensity),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(8.dp))


            // Mirrors the minutes slider: a null value shows 0, a selected 7f is sent as intensity
            // 7, and the copy keeps the current minutes.
            MHFNumberSlider(
                maxValue = 10,
                minValue = 0,
                value = activity.response?.intensity?.toFloat() ?: 0f,
                onNumberSelected = {
                    onIntensityChanged(
                        activity.response!!.copy(
                            intensity = it.toInt()
                        )
                    )
                },
                step = 1f
            )


        }
    }
}
