/*
 * Renders the age step of account activation from RegisterState and reports edits as
 * RegisterAction values, keeping no state of its own. The field shows state.registerData.age as it
 * stands and sends each new text in an OnFormChange action. Checking the value is left to whoever
 * handles that action and sets isAgeValid.
 */
package com.evmedex.mhf.features.onboarding.presentation.register.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFOutlinedTextField
import com.evmedex.mhf.designsystem.components.MHFTextFieldType
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.onboarding.presentation.register.AccountFormField
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterAction
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterState

/**
 * First activation page: the age, typed as digits and sent as OnFormChange for AGE. The error
 * shows only when the view model has set isAgeValid to false.
 */
@Composable
fun AgeScreen(
    state: RegisterState,
    onAction: (RegisterAction) -> Unit,
) {
    // Content starts 48dp from the top and every child is centered horizontally. The column does
    // not scroll, so everything must fit on screen.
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
        // TextAlign.Center keeps the question centered if it wraps onto several lines.
        Text(
            text = stringResource(R.string.age_question),
            color = MHFTheme.color.black,
            textAlign = TextAlign.Center,
            style = MHFTheme.typography.body.xlarge.regular,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 100dp field and the year label, 8dp to its right, are centered together as one
            // row. Each keystroke sends the whole new text tagged AccountFormField.AGE. The shown
            // value changes only when the state comes back with registerData.age updated.
            MHFOutlinedTextField(
                value = state.registerData.age,
                onValueChange = { onAction(RegisterAction.OnFormChange(AccountFormField.AGE, it)) },
                modifier = Modifier.width(100.dp),
                isError = state.isAgeValid == false,
                shape = RoundedCornerShape(8.dp),
                borderWidth = 1.dp,
                type = MHFTextFieldType.Number,
                imeAction = ImeAction.Done,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.year),
                color = MHFTheme.color.black,
                style = MHFTheme.typography.body.large.regular,
            )
        }
        // The field's isError uses the same isAgeValid == false test, so the error border and this
        // message always appear and disappear together. The 8dp spacer sits inside the if, so no
        // gap is left when there is no error.
        if (state.isAgeValid == false) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.age_error),
                style = MHFTheme.typography.body.medium.regular.copy(MHFTheme.color.status.error),
            )
        }
    }
}
