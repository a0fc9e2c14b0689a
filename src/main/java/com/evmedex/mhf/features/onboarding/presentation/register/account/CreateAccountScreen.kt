/*
 * Draws the account step of registration: an email field, a password field with a complexity bar,
 * and a password confirmation field. The composable holds no state of its own. Each field shows
 * text from state.registerData and sends every edit to onAction as RegisterAction.OnFormChange,
 * tagged with the matching AccountFormField. Typed text only appears once the caller passes back a
 * RegisterState that contains it. The screen does no validation itself and shows error messages
 * only from the isEmail*, isPasswordValid and isConfirmPasswordValid flags in the state.
 */
package com.evmedex.mhf.features.onboarding.presentation.register.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.components.MHFOutlinedTextField
import com.evmedex.mhf.designsystem.components.MHFTextFieldType
import com.evmedex.mhf.designsystem.components.PasswordComplexityBar
import com.evmedex.mhf.designsystem.components.PasswordCriteria
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.AccountFormField
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState

@Composable
fun CreateAccountScreen(state: RegisterState,onAction :(RegisterAction)-> Unit ) {
    // The criteria list is rebuilt on every recomposition, because stringResource can only be
    // called from composable scope. Each entry pairs a label, a pattern and a description, and
    // PasswordComplexityBar below gets the whole list. In the last pattern, the backslash before $
    // stops Kotlin from reading it as a string template, so the regex receives a literal dollar
    // sign.
    val criteria = listOf(
        PasswordCriteria(stringResource(R.string.password_criteria_length),
            Regex(".{8,}"),stringResource(R.string.password_criteria_length_desc)),
        PasswordCriteria(stringResource(R.string.password_criteria_uppercase),
            Regex(".*[A-Z].*"),stringResource(R.string.password_criteria_uppercase_desc)),
        PasswordCriteria(stringResource(R.string.password_criteria_lowercase),
            Regex(".*[a-z].*"),stringResource(R.string.password_criteria_lowercase_desc)),
        PasswordCriteria(stringResource(R.string.password_criteria_number ),
            Regex(".*\\d.*"),stringResource(R.string.password_criteria_number_desc)),
        PasswordCriteria(  stringResource(R.string.password_criteria_special),
            Regex("(?=.*[@\$!%*#?&])"),stringResource(R.string.password_criteria_special_desc))
    )
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        Spacer(modifier = Modifier.height(24.dp))
        Text(stringResource(R.string.account_created_message),
            modifier = Modifier,
            style = MHFTheme.typography.body.large.bold.copy(MHFTheme.color.black))
        Spacer(modifier = Modifier.height(32.dp))
        // The email text field that follows uses ImeAction.Next, so the keyboard's action key
        // moves on to the password field instead of closing.
        MHFH4Text(stringResource(R.string.email),
            modifier = Modifier,
            color = MHFTheme.color.black)
        Spacer(modifier = Modifier.height(8.dp))
        MHFOutlinedTextField(
            value = state.registerData.email,
            onValueChange = {newText->
                onAction(RegisterAction.OnFormChange(AccountFormField.EMAIL,newText))
            },
            modifier = Modifier.fillMaxWidth(),
            textColor = MHFTheme.color.black,
            type = MHFTextFieldType.Email,
            imeAction = ImeAction.Next,
            shape = RoundedCornerShape(8.dp),
            borderWidth = 1.dp
        )
        // isEmailValid and isEmailTaken are compared with == rather than tested directly, so a null
        // value (no check result yet) shows no error; only an explicit false or true does.
        if (state.isEmailValid == false || state.isEmailTaken == true) {
            // Taken is checked before valid, so when both flags fail only one message is shown.
            // For example, isEmailValid = false with isEmailTaken = true shows
            // email_already_registered, not enter_valid_email.
            val errorText = when {
                state.isEmailTaken == true -> {
                    stringResource(R.string.email_already_registered)
                }
                state.isEmailValid == false -> {
                    stringResource(R.string.enter_valid_email)
                }
                else -> ""
            }
            // The error style is copied from body.medium.regular, with only the color changed to
            // the theme's error status color.
            Text(
                text = errorText,
                style = MHFTheme.typography.body.medium.regular.copy(MHFTheme.color.status.error)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
      Text(stringResource(R.string.create_password_instruction),
          modifier = Modifier,
          style = MHFTheme.typography.body.large.bold.copy(color = MHFTheme.color.black, textAlign = TextAlign.Start)
      )
        Spacer(modifier = Modifier.height(14.dp))
        MHFH4Text(stringResource(R.string.create_password),
            modifier = Modifier,
            color = MHFTheme.color.black)
        Spacer(modifier = Modifier.height(8.dp))
        // This field sends AccountFormField.PASSWORD. Since the value is read back from
        // registerData.password, the complexity bar below always measures the same text the field
        // shows.
        MHFOutlinedTextField(
            value = state.registerData.password,
            onValueChange = {
                onAction(RegisterAction.OnFormChange(AccountFormField.PASSWORD,it))
                           },
            modifier = Modifier.fillMaxWidth(),
            textColor = Color.Black,
            type = MHFTextFieldType.Password,
            imeAction = ImeAction.Next,
            placeholder = stringResource(R.string.at_least_8_characters),
            shape = RoundedCornerShape(8.dp),
            borderWidth = 1.dp
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The bar gets the raw password on every recomposition, so its display follows each
        // keystroke without any extra state here.
        PasswordComplexityBar(state.registerData.password,criteria = criteria,modifier = Modifier.fillMaxWidth())
        // As with the email flags, only an explicit false shows the criteria message. A null flag,
        // meaning no result yet, leaves it hidden.
        if (state.isPasswordValid == false) {
            Text(stringResource(R.string.passwords_must_match_criteria),
                style = MHFTheme.typography.body.medium.regular.copy(MHFTheme.color.status.error),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        MHFH4Text(stringResource(R.string.confirm_password),
            modifier = Modifier,
            color = MHFTheme.color.black)
        Spacer(modifier = Modifier.height(8.dp))
        // The confirmation field is the last input, so it uses ImeAction.Done rather than Next.
        MHFOutlinedTextField(value = state.registerData.confirmPassword,
            onValueChange ={
                onAction(RegisterAction.OnFormChange(AccountFormField.CONFIRM_PASSWORD,it))
            },
            modifier = Modifier.fillMaxWidth(),
            textColor = Color.Black,
            type = MHFTextFieldType.Password,
            imeAction = ImeAction.Done,
            placeholder = stringResource(R.string.retype_password),
            shape = RoundedCornerShape(8.dp),
            borderWidth = 1.dp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The mismatch message appears only when isConfirmPasswordValid is explicitly false. It is
        // placed after the spacer, so the 16.dp gap stays fixed whether or not the message is
        // shown.
        if (state.isConfirmPasswordValid == false){
            Text(
                text = stringResource(R.string.passwords_must_match)
            )
        }
    }

}

@Preview
@Composable
fun CreateAccountScreenPreview() {
    MHFTheme {
        // The preview uses a default RegisterState and a no-op onAction, so typing in the preview
        // never changes the fields. It only shows whatever errors the default flags produce.
        CreateAccountScreen(state = RegisterState(), onAction = {})
    }
}
