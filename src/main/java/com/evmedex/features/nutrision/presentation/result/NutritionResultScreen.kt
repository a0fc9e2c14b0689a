/*
 * Shows a nutrition result screen. The root composable gets a view model from Hilt, collects its
 * uiState, and passes each snapshot to a stateless screen that only draws what it is given. That
 * screen puts a white card over a full-screen themed background. The card holds an image, the
 * score with a percent sign, and an optional message. A white button pinned to the bottom calls
 * the caller's onDoneClick, and the preview renders the stateless screen with a default
 * NutritionResultState.
 */
package com.evmedex.features.nutrision.presentation.result

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun NutritionResultScreenRoot(
    viewModel: NutritionResultViewModel = hiltViewModel(),
    onDoneClick: () -> Unit
) {
    // Delegating with by means each new value from uiState recomposes this root, which hands the
    // fresh state down.
    val uiState by viewModel.uiState.collectAsState()
    // Keeping state collection here leaves NutritionResultScreen free of the view model, so the
    // preview can call it with a plain state.
    NutritionResultScreen(uiState, onDoneClick)
}

@Composable
fun NutritionResultScreen(
    state: NutritionResultState,
    onDoneClick: () -> Unit
) {
    // Center alignment places the card in the middle of the screen, while the button box below
    // overrides it with its own BottomCenter alignment.
    Box(
        modifier = Modifier
            .background(
                color = MHFTheme.color.nutrition.main,
            )
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.nutrition),
                    contentDescription = "Nutrition Image"
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The score is interpolated as it is with " %" appended, so a score of 85 shows as
                // "85 %".
                Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "${state.score} %",
                    style = MHFTheme.typography.heading.h3.copy(
                        color = MHFTheme.color.black,
                    )
                )
                // message is a nullable string resource id; when it is null, no text is emitted
                // and the card ends at the score.
                state.message?.let { message ->
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(message),
                        style = MHFTheme.typography.body.large.medium.copy(
                            color = Color.Black,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

        }
        // BottomCenter pins this box to the bottom of the outer Box, and the 40dp bottom padding
        // lifts it off the screen edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Because padding follows fillMaxWidth, the drawn button is inset 24dp on each side,
            // and the 56dp height is measured inside that padding.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(56.dp),
                onClick = onDoneClick,
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                )
            ) {
                // The label uses the nutrition main color, the same color as the background, so it
                // stands out on the white button.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(vertical = 8.dp),
                    text = "مراجعة السعرات الحرارية",
                    style = MHFTheme.typography.body.medium.bold,
                    color = MHFTheme.color.nutrition.main,
                )
            }
        }
    }
}

@Preview
@Composable
fun NutritionResultScreenPreview() {
    // Whatever defaults NutritionResultState declares supply the score and message shown here.
    NutritionResultScreen(
        state = NutritionResultState(),
        onDoneClick = { }
    )
}
