/*
 * Wraps the Material3 OutlinedTextField in a fixed-height field whose keyboard type, masking,
 * input filtering and trailing icon are chosen by an MHFTextFieldType. The caller owns the text:
 * every edit goes out through onValueChange, and Number fields filter it first. Two pieces of
 * local state drive the look. A focus flag, updated by onFocusChanged, picks the outer border
 * color. A password-visibility flag, flipped by the trailing icon button, chooses both the masking
 * and the icon. A preview renders the Password variant with its own local text state.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun MHFOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textColor: Color = MHFTheme.color.black,
    containerColor: Color = Color.White,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = 1,
    borderWidth: Dp = 3.dp,
    shape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp),
    singleLine: Boolean = true,
    type: MHFTextFieldType = MHFTextFieldType.Default,
    imeAction: ImeAction = ImeAction.Unspecified,
    maxLength: Int = 3
) {
    // Starts false and changes only through the onFocusChanged modifier below; outlineColor and
    // focusedIndicatorColor read it.
    var isFocused by remember { mutableStateOf(false) }
    // Kept as a MutableState object, not a delegate, so the click lambda can flip .value; remember
    // resets it to hidden whenever the field leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }

    // For Password, Email and Number the caller's keyboardOptions are dropped entirely, keeping
    // only imeAction. Other types copy the caller's options but always overwrite imeAction, so the
    // default Unspecified replaces any imeAction the caller set there.
    val finalKeyboardOptions = when (type) {
        MHFTextFieldType.Password -> KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        )
        MHFTextFieldType.Email -> KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction
        )
        MHFTextFieldType.Number -> KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction
        )
        else -> keyboardOptions.copy(imeAction = imeAction)
    }

    val finalVisualTransformation = when (type) {
        // Password ignores the visualTransformation parameter and masks the text until
        // passwordVisible is set.
        MHFTextFieldType.Password -> if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
        else -> visualTransformation
    }

    // Checks run in order, so an error wins over focus: a focused field with isError true draws
    // the error color, not blue.
    val outlineColor = when {
        isError -> MaterialTheme.colorScheme.error
        isFocused -> MHFTheme.color.blue.main
        else -> MHFTheme.color.grey.greyMedium
    }

    // These colors style OutlinedTextField's own outline, icons and text; the border modifier
    // below draws a separate outline on top.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        focusedIndicatorColor = if (isFocused) MHFTheme.color.blue.main else MaterialTheme.colorScheme.primary,
        unfocusedIndicatorColor = MaterialTheme.colorScheme.outline,
        focusedLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedLabelColor = MaterialTheme.colorScheme.primary,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        errorLeadingIconColor = MaterialTheme.colorScheme.error,
        errorTrailingIconColor = MaterialTheme.colorScheme.error,
        errorIndicatorColor = MaterialTheme.colorScheme.error,
        errorLabelColor = MaterialTheme.colorScheme.error,
        errorSupportingTextColor = MaterialTheme.colorScheme.error
    )

    OutlinedTextField(
        value = value,
        onValueChange = {
            // Number fields keep only digits, capped at maxLength
            if (type == MHFTextFieldType.Number) {
                // Digits are filtered before the cap, so non-digits never use up length. With the
                // default maxLength of 3, pasting "1a2b34" gives "1234" and then "123". Other
                // types pass text through uncapped, and maxLength has no effect on them.
                onValueChange(it.filter { c -> c.isDigit() }.take(maxLength))
            } else {
                onValueChange(it)
            }
        },
        modifier = modifier
            .height(52.dp)
            .border(
                width = borderWidth,
                color = outlineColor,
                shape = shape
            )
            .onFocusChanged { isFocused = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon?.let { { Icon(it, null) } },
        trailingIcon = {
            if (trailingIcon != null || type == MHFTextFieldType.Password) {
                // Password takes precedence: a supplied trailingIcon and onTrailingIconClick are
                // ignored for this type.
                if (type == MHFTextFieldType.Password) {
                    // Flipping the flag recomposes the field, which swaps both
                    // finalVisualTransformation and the eye icon.
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        Icon(
                            imageVector = if (passwordVisible.value) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                            contentDescription = "Toggle Password"
                        )
                    }
                } else if (trailingIcon != null) {
                    // With a null onTrailingIconClick the button still shows but does nothing when
                    // clicked.
                    IconButton(onClick = { onTrailingIconClick?.invoke() }) {
                        Icon(trailingIcon, null)
                    }
                }
            }
        },
        isError = isError,
        visualTransformation = finalVisualTransformation,
        keyboardOptions = finalKeyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = colors
    )
}

@Preview
@Composable
fun MHFOutlinedTextFieldPreview() {
    // Local state lets the interactive preview accept typing.
    var text by remember { mutableStateOf("Sample text") }

    // The Password type shows the visibility toggle and starts with "Sample text" masked.
    MHFOutlinedTextField(
        value = text,
        onValueChange = { text = it },
        placeholder = "Placeholder",
        onTrailingIconClick = { },
        isError = false,
        enabled = true,
        readOnly = false,
        textColor = MaterialTheme.colorScheme.onSurface,
        textStyle = MaterialTheme.typography.bodyLarge,
        type = MHFTextFieldType.Password
    )
}
