/*
 * Composable screen that introduces the initial self-assessment. A scrolling column shows the
 * logo, the welcome text, the four feature names in their theme colors and a closing description.
 * The start button sits below that column, so it stays visible. The only input is the
 * onStartEvaluation callback, which the button calls directly, and the screen holds no state
 * beyond its scroll position.
 */
package com.evmedex.mhf.features.assessments.presentation.transition

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFH3Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun SelfAssessmentStepMain(
    onStartEvaluation: () -> Unit,
) {
    // The Scaffold's padding is applied after the white background, so the white fill also covers
    // the inset area around the content.
    Scaffold(
        topBar = {},
        contentColor = MHFTheme.color.white,
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .background(color = MHFTheme.color.white)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this column all the height left after the button is measured. Long
            // text then scrolls inside it instead of pushing the button off screen.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 32dp vertical padding puts space both above and below the logo.
                Image(
                    painter = painterResource(id = R.drawable.myhealthfriend_logo),
                    contentDescription = "logo",
                    modifier = Modifier.padding(vertical = 32.dp)
                )
                // The explicit Color.Black overrides the white contentColor set on the Scaffold,
                // which Text would otherwise use and which would not show on the white background.
                Text(
                    text = stringResource(id = R.string.welcome_global_well_being),
                    modifier = Modifier.padding(horizontal = 35.dp),
                    color = Color.Black,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = stringResource(id = R.string.initial_assessment_description),
                    modifier = Modifier.padding(horizontal = 35.dp),
                    color = Color.Black,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(42.dp))

                // Each feature name uses its own theme color. With 4dp vertical padding on each,
                // consecutive names end up 8dp apart.
                MHFH3Text(
                    text = stringResource(id = R.string.nutrition_feature_name),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MHFTheme.color.nutrition.main,
                )
                MHFH3Text(
                    text = stringResource(id = R.string.physical_activity_feature_name),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MHFTheme.color.physicalActivity,
                )
                MHFH3Text(
                    text = stringResource(id = R.string.sleep_feature_name),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MHFTheme.color.sleep,
                )
                MHFH3Text(
                    text = stringResource(id = R.string.stress_feature_name),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MHFTheme.color.stress,
                )
                // The 24dp vertical padding separates this text from the last feature name and
                // from the bottom of the scrolling area.
                Text(
                    text = stringResource(id = R.string.initial_assessment_description_1),
                    modifier = Modifier.padding(
                        vertical = 24.dp,
                        horizontal = 35.dp
                    ),
                    color = Color.Black,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // The button lives in the outer column, after the weighted one, so it is not scrolled.
            // Its onClick is the caller's callback passed straight through.
            MHFButton(
                text = stringResource(id = R.string.start_evaluation),
                onClick = onStartEvaluation,
                modifier = Modifier.padding(
                    vertical = 16.dp,
                    horizontal = 32.dp
                ),
                containerColor = MHFTheme.color.blue.accent,
            )

        }
    }
}

/**
 * PreviewLightDark renders this preview in both light and dark UI modes.
 */
@PreviewLightDark
@Composable
fun SelfAssessmentStepMainPreview() {
    // The trailing lambda is an empty onStartEvaluation, so tapping the button does nothing in the
    // preview.
    SelfAssessmentStepMain {}
}
