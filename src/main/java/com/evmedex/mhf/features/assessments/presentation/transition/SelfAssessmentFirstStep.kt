/*
 * Renders the first screen of a three-step self-assessment introduction: a full-width image as the
 * top bar, a row of step indicators with only the first marked, then a heading, title and
 * description, and a button at the end. The screen keeps no state of its own. Its only output is
 * the onContinue callback, fired when the button is tapped, so the caller decides what comes next.
 * Every text except the button label is read from string resources.
 */
package com.evmedex.mhf.features.assessments.presentation.transition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.transition.components.StepCircle

@Composable
fun SelfAssessmentFirstStep(
    onContinue: () -> Unit,
) {
    // Scaffold measures the top-bar image and passes the resulting insets as padding to the
    // content lambda, which must apply them or the first content would sit under the image.
    Scaffold(
        topBar = {
            Image(
                painter = painterResource(id = R.drawable.img_top),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )
        },
        contentColor = MHFTheme.color.white,
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // Groups everything above the button into one child, so the outer column arranges
                // only two children: this informational block and the button.
                Column {
                    // These fixed vertical spacers (31, 46 and then 42 dp between blocks) set the
                    // whole vertical rhythm. The screen uses no spacedBy arrangement, so a gap
                    // changes only by editing its spacer.
                    Spacer(modifier = Modifier.height(31.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The boolean marks the active step. Only the first of the three is true,
                        // which is what makes this screen read as step 1 of 3.
                        StepCircle(stringResource(R.string.step_1), true)
                        // Equal 16 dp gaps keep the three circles evenly spaced around the centre
                        // set by the Row's centered arrangement.
                        Spacer(modifier = Modifier.width(16.dp))
                        StepCircle(stringResource(R.string.step_2), false)
                        Spacer(modifier = Modifier.width(16.dp))
                        StepCircle(stringResource(R.string.step_3), false)
                    }
                    Spacer(modifier = Modifier.height(46.dp))
                    Text(
                        text = stringResource(R.string.first_step),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(42.dp))
                    // The 70 dp side padding narrows the title's width, so longer text wraps into
                    // a centered block. The description below uses 35 dp and so wraps less.
                    Text(
                        text = stringResource(R.string.first_step_problematic_axis_title),
                        modifier = Modifier
                            .padding(horizontal = 70.dp),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(42.dp))
                    Text(
                        text = stringResource(R.string.first_step_problematic_axis_description),
                        modifier = Modifier
                            .padding(horizontal = 35.dp),
                        fontSize = 17.sp,
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )
                    // This trailing spacer keeps at least 42 dp between the description and the
                    // button when the content is tall enough to scroll.
                    Spacer(modifier = Modifier.height(42.dp))
                }
                // The button fills the width minus 16 dp on each side at a fixed 50 dp height.
                // onClick only forwards to onContinue, so any navigation or validation belongs to
                // the caller.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(50.dp),
                    onClick = { onContinue() },
                    shape = RoundedCornerShape(18.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF0066FF),
                    ),
                ) {
                    // The label is written directly in code, unlike the texts above that come from
                    // string resources.
                    Text(
                        text = "Empezar el cuestionario",
                        color = Color.White,
                    )
                }

            }
        }
    )
}
