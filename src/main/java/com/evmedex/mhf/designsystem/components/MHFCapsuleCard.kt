/*
 * Shows one capsule as a full-width modal card whose colour is chosen from the capsule's type
 * string, with a header showing the capsule's order, an optional title, the description and a
 * single confirmation button. Back presses and taps outside are ignored, so the card stays on
 * screen until the caller stops composing it, typically in response to onButtonClick. The header
 * uses the full type colour and the body a faint tint of the same colour.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.common.domain.models.Capsule
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The modifier is applied to the Card inside the dialog, not to the Dialog itself, so callers can
 * size or pad the card but not the dialog window.
 */
@Composable
fun MHFCapsuleCard(
    capsule: Capsule,
    onButtonClick : () -> Unit,
    modifier: Modifier = Modifier
) {
    // Couleurs pour chaque type
    val backgroundColor = when (capsule.type) {
        "STRESS" -> MHFTheme.color.stress
        "NUTRITION" -> MHFTheme.color.nutrition.main
        "SOMMEIL" -> MHFTheme.color.sleep
        "AP" -> MHFTheme.color.physicalActivity
        else -> Color.Transparent
    }

    // usePlatformDefaultWidth = false lets the card's fillMaxWidth span the screen instead of the
    // platform's narrower default dialog width; the empty onDismissRequest together with both
    // dismiss flags set to false means the dialog never closes itself.
    Dialog(
        onDismissRequest = { /* Empêche la fermeture */ },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The 24.dp corner radius matches the rounded top of the header and the rounded bottom of
        // the body, so the coloured sections line up with the card's outline.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // The body below is tinted with backgroundColor at 15% alpha over this white. For a
            // type outside the four matched strings, backgroundColor is Transparent, so the header
            // and the body both show plain white.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // Header avec le jour
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            backgroundColor,
                            shape = RoundedCornerShape(
                                topStart = 24.dp,
                                topEnd = 24.dp
                            )
                        )
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // R.string.jour is formatted with capsule.order as its argument; for example,
                    // order 1 fills the format placeholder with 1.
                    Text(
                        text = stringResource(R.string.jour, capsule.order),
                        style = MaterialTheme.typography.headlineSmall.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // Contenu principal
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = backgroundColor.copy(alpha = 0.15f),
                            shape = RoundedCornerShape(
                                bottomStart = 24.dp,
                                bottomEnd = 24.dp
                            )
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    // Titre de la capsule s'il existe
                    if (capsule.title.isNotEmpty()) {
                        // This block is composed only when the title is non-empty, so an empty
                        // title adds no extra 20.dp gap from the parent's spacedBy.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            Text(
                                text = capsule.title,
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = MHFTheme.color.black,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }

                    // Description
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The description is always shown, even when it is empty, and it is
                        // centred, while the title keeps the default alignment.
                        Text(
                            text = capsule.description,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = MHFTheme.color.black,
                        ),
                            textAlign = TextAlign.Center
                        )
                    }

                    // The button is the only interactive element, so onButtonClick is the caller's
                    // only signal that the user has acknowledged the capsule.
                    MHFButton(
                        stringResource(R.string.understood),
                        onClick = onButtonClick,
                        containerColor = MHFTheme.color.black,
                        contentColor = Color.White
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun MHFCapsuleCardPreview() {
    // The empty title exercises the no-title branch, and the "NUTRITION" type selects
    // MHFTheme.color.nutrition.main for the header and the tint.
    val capsule = Capsule(
        id = 1,
        title = "",
        description = "Start your day with 5 minutes of mindful breathing. Focus on your breath and let go of any distracting thoughts.",
        type = "NUTRITION",
        order = 1,
        isValidated = false
    )

    // The no-op click handler means the preview dialog can never be closed.
    MHFCapsuleCard(capsule = capsule, onButtonClick = {})
}
