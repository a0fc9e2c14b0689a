/*
 * Shows a logo and a yes/no question about clinical study participation, and reports the user's
 * answer upward. Each button sends a CLINICAL_STUDY form change with the text "true" or "false".
 * The highlight comes only from state.registerData.isClinicalTrial. The screen keeps no state of
 * its own, so the caller owns the answer and must pass back updated state. A preview renders the
 * screen with a default RegisterState.
 */
package com.evmedex.mhf.features.onboarding.presentation.register.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.AccountFormField
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState

/**
 * A tap by itself recolours nothing: the button colours change only once whatever handles
 * OnFormChange has updated registerData.isClinicalTrial and recomposed this screen with the new
 * state.
 */
@Composable
fun ClinicalStudyScreen(
    state: RegisterState,
    onAction: (RegisterAction) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The 48dp top padding pushes the logo down from the top edge, and every child is centred
        // horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(top = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.myhealthfriend_logo),
                contentDescription = "Logo",
                modifier = Modifier.size(100.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.clinical_study_question),
                color = MHFTheme.color.black,
                textAlign = TextAlign.Center,
                style = MHFTheme.typography.body.xlarge.regular,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Each button's outer 56dp padding and weight(1f) split the row evenly with an 8dp gap
            // between them. For example, a 360dp-wide screen leaves 328dp inside the row, or 164dp
            // per weighted slot, and after 60dp of padding each button is 104dp wide.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The selected answer is highlighted; an unanswered question (null) highlights neither button.
                MHFButton(
                    text = stringResource(R.string.yes),
                    onClick = {
                        onAction(
                            RegisterAction.OnFormChange(
                                field = AccountFormField.CLINICAL_STUDY,
                                value = "true",
                            ),
                        )
                    },
                    modifier = Modifier.padding(start = 56.dp, end = 4.dp).weight(1f),
                    containerColor = if (state.registerData.isClinicalTrial == true) MHFTheme.color.blue.light else MHFTheme.color.grey.greySoft,
                    contentColor = if (state.registerData.isClinicalTrial == true) MHFTheme.color.blue.accent else MHFTheme.color.black,
                )
                // The action carries the answer as text, while the highlight reads a Boolean?. The
                // two meet only in the OnFormChange handler, and comparing with == false keeps a
                // null answer from highlighting this button.
                MHFButton(
                    text = stringResource(R.string.no),
                    onClick = {
                        onAction(
                            RegisterAction.OnFormChange(
                                field = AccountFormField.CLINICAL_STUDY,
                                value = "false",
                            ),
                        )
                    },
                    modifier = Modifier.padding(start = 4.dp, end = 56.dp).weight(1f),
                    containerColor = if (state.registerData.isClinicalTrial == false) MHFTheme.color.blue.light else MHFTheme.color.grey.greySoft,
                    contentColor = if (state.registerData.isClinicalTrial == false) MHFTheme.color.blue.accent else MHFTheme.color.black,
                )
            }
        }
    }
}

/**
 * The preview renders in both light and dark themes. Its onAction does nothing, so taps there
 * never change the highlight.
 */
@PreviewLightDark
@Composable
fun ClinicalStudyScreenPreview() {
    val state = RegisterState()
    ClinicalStudyScreen(
        state = state,
        onAction = {},
    )
}
