/*
 * Shows the body of an intro card for a quick relief sleep exercise: a bold heading from a string
 * resource, then the exercise description read from the state held by the class. The composable is
 * an operator extension on ColumnScope, so callers need this instance and a Column's content scope
 * together.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

internal class QuickReliefSleepExerciseIntroCardContent(
    private val state: QuickReliefSleepExerciseIntroState,
) {
    @Composable
    operator fun ColumnScope.invoke(
    ) {
        // The 10 dp outer padding adds to the spacers: 10 + 24 gives 34 dp above the heading, and
        // 12 + 37 + 10 gives 59 dp below the description.
        Column(modifier = Modifier.padding(10.dp)) {
            Spacer(modifier = Modifier.height(24.dp))
            // This horizontal inset adds to the outer 10 dp, so both texts sit 26 dp in from each
            // side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 16.dp
                    )
            ) {
                Text(
                    text = stringResource(R.string.description),
                    style = MHFTheme.typography.heading.h5.copy(
                        color = Color(0xFF7E9DB2),
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(9.dp))
                // When there is no exercise or no description, orEmpty turns it into an empty
                // string, so the Text still appears and keeps its 12 dp bottom padding.
                Text(
                    text = state.quickRelaxationExercise?.description.orEmpty(),
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = MHFTheme.typography.body.large.regular.copy(
                        MHFTheme.color.black,
                        textAlign = TextAlign.Start
                    )
                )
            }
            Spacer(modifier = Modifier.height(37.dp))
        }
    }
}
