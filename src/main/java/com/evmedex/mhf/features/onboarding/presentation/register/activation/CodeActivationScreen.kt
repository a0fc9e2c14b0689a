/*
 * Shows the activation-code step of registration and holds no state of its own. Everything comes
 * from RegisterState, and every edit or submit goes back as a RegisterAction through onAction.
 * Each keystroke sends OnFormChange for ACTIVATION_CODE with the new text. The keyboard Send key
 * and the confirm button both send that action with the current code and an extra true argument.
 * isCodeValid drives the error border and the error message, and isLoading locks the button and
 * shows its spinner.
 */
package com.evmedex.mhf.features.onboarding.presentation.register.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.MHFOutlinedTextField
import com.evmedex.mhf.designsystem.components.MHFTextFieldType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.AccountFormField
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState

/**
 * The field is controlled, so typed text appears only once the caller writes it back into
 * state.registerData.activationCode; if onAction ignores the change, the field keeps its old text.
 */
@Composable
fun CodeActivationScreen(
    state: RegisterState,
    onAction: (RegisterAction) -> Unit
) {
    // Content stacks from the top and is centred horizontally inside a full-size white column with
    // 48dp of top padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(R.drawable.myhealthfriend_logo),
            contentDescription = "Logo",
            modifier = Modifier.size(100.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.register_activation_code_title),
            style = MHFTheme.typography.heading.h1.copy(color = MHFTheme.color.black),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.register_activation_code_info),
            style = MHFTheme.typography.body.xlarge.regular.copy(color = MHFTheme.color.grey.grey),
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The isError expression reduces to isCodeValid == false, so both null and true leave the
        // border normal. KeyboardCapitalization.Characters only asks the soft keyboard for
        // capitals and does not change pasted or typed lowercase text.
        MHFOutlinedTextField(
            value = state.registerData.activationCode,
            onValueChange = { onAction(RegisterAction.OnFormChange(AccountFormField.ACTIVATION_CODE, it)) },
            modifier = Modifier.padding(horizontal = 26.dp).fillMaxWidth(),
            isError = state.isCodeValid != true && state.isCodeValid == false,
            shape = RoundedCornerShape(8.dp),
            borderWidth = 1.dp,
            type = MHFTextFieldType.Default,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
            ),
            imeAction = ImeAction.Send,
            keyboardActions = KeyboardActions(
                onSend = { onAction(RegisterAction.OnFormChange(AccountFormField.ACTIVATION_CODE, state.registerData.activationCode, true)) }
            ),
        )
        Spacer(Modifier.height(16.dp))
        // The message appears only when the result is exactly false. It takes the theme's error
        // colour while keeping the body typography of the info text above.
        if (state.isCodeValid == false) {
            Text(
                text = stringResource(R.string.invalide_code),
                style = MHFTheme.typography.body.xlarge.regular.copy(color = MaterialTheme.colorScheme.error),
            )
        }
        // enabled is false while loading or when the code is empty, e.g. "" gives a grey disabled
        // button. onClick checks isLoading again before sending, so a click arriving as loading
        // starts sends nothing.
        MHFButton(
            text = stringResource(R.string.confirm),
            onClick = { if(!state.isLoading)onAction(RegisterAction.OnFormChange(AccountFormField.ACTIVATION_CODE, state.registerData.activationCode, true)) },
            modifier = Modifier
                .padding(horizontal = 100.dp)
                .fillMaxWidth()
                .height(60.dp),
            enabled = !state.isLoading && state.registerData.activationCode.isNotEmpty(),
            isLoading = state.isLoading,
            containerColor = MHFTheme.color.blue.main,
            contentColor = Color.White,
            disabledContentColor = Color.White,
            disabledContainerColor = MHFTheme.color.grey.greySoft,
        )
        // This gap keeps the button off the bottom edge.
        Spacer(Modifier.height(48.dp))
    }
}

/**
 * The preview uses a default-constructed RegisterState and a no-op handler, so typing in it
 * changes nothing on screen.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun ActivationScreenPreview() {
    CodeActivationScreen(
        state = RegisterState(),
        onAction = {  }
    )
}
