/*
 * Shows a hydration result on a full-screen colored background: a Hilt-provided view model
 * supplies state, and a stateless screen draws a centered white card with an image, the score as a
 * percentage and an optional message, plus a Done button pinned near the bottom. Data flows one
 * way, from the view model's uiState into NutritionResultScreen. The only event, the Done tap,
 * goes straight to the caller's onDoneClick and never passes through the view model. A preview
 * renders the screen from a default state without any view model.
 */
package com.evmedex.features.nutrision.presentation.hydration.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun HydrationResultScreenRoot(
    viewModel: HydrationResultViewModel = hiltViewModel(),
    onDoneClick: () -> Unit
) {
    // collectAsState is called without an initial value, so uiState is a StateFlow; the delegate
    // gives its current value, and every new emission recomposes the screen below.
    val uiState by viewModel.uiState.collectAsState()
    NutritionResultScreen(
        state = uiState,
        onDoneClick = onDoneClick
    )
}

@Composable
fun NutritionResultScreen(
    state: HydrationResultState,
    onDoneClick: () -> Unit)
{
    // The outer Box both centers the card and acts as the BoxScope whose align places the button
    // box, so the two children are positioned independently over the same full-screen area.
    Box(
        modifier = Modifier
            .background(MHFTheme.colors.nutrition.hydration)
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
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.nutrition),
                    contentDescription = "Nutrition Image"
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The score is interpolated as-is with a space before the sign, so a score of 75
                // shows as "75 %".
                Text(
                    text = "${state.score} %",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MHFTheme.typography.heading.h3.copy(color = MHFTheme.colors.black)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The message is a nullable string resource id; when it is null, no text is
                // emitted and the card ends after the spacer.
                state.message?.let { message ->
                    Text(
                        text = stringResource(id = message),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
        // This wrapper uses the outer Box's align to sit at the bottom edge with 40dp of padding,
        // regardless of how tall the centered card is.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp)
        ) {
            // The tap is only forwarded to onDoneClick; whatever happens next, such as navigating
            // away, is decided by the caller.
            Button(
                onClick = onDoneClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(56.dp),
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.done_button),
                        style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif),
                        color = Color.Black,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NutritionResultScreenPreview() {
    // The state is built from HydrationResultState's constructor defaults, so the preview needs no
    // view model or Hilt setup.
    val state = HydrationResultState()
    NutritionResultScreen(
        state = state,
        onDoneClick = {}
    )
}
