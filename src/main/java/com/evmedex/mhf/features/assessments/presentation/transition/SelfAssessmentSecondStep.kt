/*
 * Lays out the second page of the self-assessment transition flow as a full-screen column, with
 * the content at the top and a Continue button at the bottom. A row of three StepCircle markers
 * shows progress. Below it come a step label, a title and a description, all black and centered.
 * The screen keeps no state, and its only interaction is the button, which calls onContinue.
 */
package com.evmedex.mhf.features.assessments.presentation.transition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.transition.components.StepCircle

/**
 * Internal, so only code in this module can show this page; the caller decides what Continue leads
 * to.
 */
@Composable
internal fun SelfAssessmentSecondStep(onContinue: () -> Unit) {
    // Texts below set Color.Black themselves, so this white content color reaches only children
    // that don't set a color.
    Scaffold(
        topBar = { },
        contentColor = MHFTheme.color.white,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // This inner column holds everything except the button. SpaceBetween in the outer
                // column therefore puts it at the top and the button at the bottom, with the free
                // height between them.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The top bar is empty, so this 31dp spacer alone sets the gap above the step
                    // circles.
                    Spacer(Modifier.height(31.dp))
                    // fillMaxWidth with Center centers the circles even though the parent Column
                    // aligns children to the start.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This is the second step, so the first two circles are selected.
                        StepCircle(
                            text = stringResource(R.string.step_1),
                            isSelected = true,
                        )
                        // The 16dp spacers keep the circles apart. The row's Center arrangement
                        // centers the circles and spacers together as one group.
                        Spacer(Modifier.width(16.dp))
                        StepCircle(
                            text = stringResource(R.string.step_2),
                            isSelected = true,
                        )
                        Spacer(Modifier.width(16.dp))
                        StepCircle(
                            text = stringResource(R.string.step_3),
                            isSelected = false,
                        )
                    }
                    // The vertical gaps below (46, 42, 42 and 42dp) are fixed. Only the gap that
                    // SpaceBetween leaves above the button grows or shrinks with screen height.
                    Spacer(Modifier.height(46.dp))
                    // fillMaxWidth lets TextAlign.Center center this label across the whole
                    // screen, not just within its own width.
                    Text(
                        text = stringResource(R.string.second_step),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(Modifier.height(42.dp))
                    // Without fillMaxWidth, this title is only as wide as its text. A long title
                    // wraps within the screen width less 140dp and looks centered. A short one
                    // sits 70dp from the start edge, because the column aligns its children to the
                    // start.
                    Text(
                        text = stringResource(R.string.second_step_personalized_program_title),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 70.dp),
                    )

                    Spacer(Modifier.height(42.dp))
                    // This works like the title but with 35dp of padding. Each line of the
                    // description can therefore use the screen width less 70dp, which is 70dp more
                    // than the title gets.
                    Text(
                        text = stringResource(R.string.second_step_personalized_program_description),
                        fontSize = 17.sp,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 35.dp),
                    )
                    // This keeps at least 42dp above the button when the content is tall enough
                    // that SpaceBetween leaves no gap.
                    Spacer(Modifier.height(42.dp))
                }
                // The button is clamped to 50dp tall, with a 16dp margin on each side.
                Button(
                    onClick = onContinue,
                    shape = RoundedCornerShape(18.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF0066FF),
                        ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(50.dp),
                    content = { Text(text = stringResource(R.string.continue_button), color = Color.White) },
                )
            }
        },
    )
}
