/*
 * Renders a modal nutrition summary dialog with an image, the day's score as a percentage, an
 * optional message and a confirm button, all read from the day history model inside
 * NutritionMainState. The caller controls visibility by passing show. Back presses, outside taps
 * and the button all call onDismissRequest, and the dialog leaves composition only when the caller
 * then passes show as false. A preview renders it with a default state.
 */
package com.evmedex.features.nutrision.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun NutritionJourneyDialog(
    show: Boolean = false,
    state: NutritionMainState,
    onDismissRequest: () -> Unit
) {
    // When show is false nothing is composed, so the dialog disappears on the next recomposition
    // without keeping any state of its own.
    if (show) {
        // Turning off the platform default width lets the card span the screen width less its 16
        // dp side padding.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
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
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 24.dp,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.nutrition),
                        contentDescription = "Nutrition Image",
                    )
                    Spacer(Modifier.height(20.dp))
                    // The score is read from the day history model at composition time and
                    // followed by a percent sign.
                    Text(
                        text = "${state.dayNutritionHistoryUIModel?.score} %",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MHFTheme.typography.heading.h4.copy(color = MHFTheme.color.black)
                    )
                    Spacer(Modifier.height(16.dp))

                    // The message field is used as a string resource id, so it is shown only when
                    // the day history model exists and holds one.
                    if (state.dayNutritionHistoryUIModel?.message != null) {
                        Text(
                            text = stringResource(state.dayNutritionHistoryUIModel.message),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = Color.Black,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    // The button reuses the dismiss callback, so confirming and dismissing take
                    // the same path in the caller.
                    MHFButton(
                        text = stringResource(R.string.understood),
                        onClick = onDismissRequest,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        containerColor = MHFTheme.color.black,
                        contentColor = Color.White
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NutritionJourneyDialogPreview() {
    // Passing show as true makes the dialog render in the preview, using a state built with its
    // defaults.
    NutritionJourneyDialog(
        show = true,
        state = NutritionMainState(),
        onDismissRequest = {},
    )
}
