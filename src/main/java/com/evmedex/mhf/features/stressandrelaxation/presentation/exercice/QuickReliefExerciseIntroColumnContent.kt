/*
 * Draws the body of a quick-relief exercise intro from QuickReliefExerciseIntroState: a tinted
 * badge with the exercise length in minutes, a heading, then the exercise description. The accent
 * colour comes from the exercise's section type: stress colours for STRESS, sleep colours for
 * anything else, including a null exercise. Every read goes through the nullable exercise, so the
 * card still renders before data arrives, showing "0 min" and an empty description.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.secondsToMinutes
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefSectionType

/**
 * Content of the intro's description card: the duration badge, then the description.
 */
@Composable
internal fun ColumnScope.QuickReliefExerciseIntroColumnContent(
    state: QuickReliefExerciseIntroState
) {
    Column(
        modifier = Modifier.padding(10.dp)
    ) {
        // The badge background is the text's accent colour at 15% alpha, so the two checks on
        // quickReliefSectionType must stay in step; a null exercise makes the comparison false and
        // picks the sleep colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .align(Alignment.CenterHorizontally)
                .background(
                    if (state.quickRelaxationExercise?.quickReliefSectionType == QuickReliefSectionType.STRESS)
                        MHFTheme.color.stress.copy(alpha = 0.15F)
                    else
                        MHFTheme.color.sleep.copy(alpha = 0.15F),
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // The duration is passed to secondsToMinutes only when it is present; a null exercise
            // or null durationInSeconds short-circuits the safe calls and the elvis gives 0, so
            // the label reads "0 min".
            Text(
                "${state.quickRelaxationExercise?.durationInSeconds?.let { secondsToMinutes(it) } ?: 0} min",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = if (state.quickRelaxationExercise?.quickReliefSectionType == QuickReliefSectionType.STRESS)
                        MHFTheme.color.stress
                    else
                        MHFTheme.color.sleep,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // fillMaxSize lets the description column take the rest of the outer column's space below
        // the badge and spacer.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 0.dp),
        ) {
            Text(
                stringResource(R.string.description),
                style = MHFTheme.typography.heading.h5.copy(
                    color = Color(0xFF7E9DB2),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(9.dp))
            // orEmpty turns a missing exercise or description into an empty string, so Text never
            // receives null.
            Text(
                state.quickRelaxationExercise?.description.orEmpty(),
                modifier = Modifier.padding(bottom = 12.dp),
                style = MHFTheme.typography.body.large.regular.copy(
                    color = MHFTheme.color.black,
                    textAlign = TextAlign.Start
                ),
            )
        }
        // Adds trailing space inside the 10 dp padded column, before whatever the caller places
        // next in its ColumnScope.
        Spacer(modifier = Modifier.height(37.dp))
    }
}
