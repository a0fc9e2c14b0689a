/*
 * Renders a one-time-code entry as a row of fixed boxes, backed by one invisible TextField that
 * receives the keyboard input. Typed or pasted text is filtered, cut to length, stored in local
 * state and passed to onOtpTextChange, and each box reads its character and its active or filled
 * status from that shared string. Tapping the row or any box focuses the hidden field and shows
 * the keyboard. Whenever the caller's otp or otpState changes, it is copied into local state, and
 * onOtpComplete fires whenever the local value reaches full length.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun MHFOtpTextView(
    modifier: Modifier = Modifier,
    length: Int = 4,
    isNumberInput: Boolean = false,
    hideOTP: Boolean = false,
    otp: String = "",
    otpState: OtpViewState = OtpViewState.NORMAL,
    onOtpComplete: (String) -> Unit = {},
    onOtpTextChange: (String) -> Unit = {},
) {

    // Truncation keeps the starting value from holding more characters than there are boxes.
    var otpValue by remember { mutableStateOf(otp.take(length)) }
    // Starts as NORMAL whatever otpState is passed; the otpState effect copies the caller's value
    // after the first composition.
    var viewState by remember { mutableStateOf(OtpViewState.NORMAL) }

    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current

    // A local copy lets typing reset the state to NORMAL while the caller still holds ERROR; a new
    // caller state applies only when otpState itself changes.
    LaunchedEffect(otpState) {
        viewState = otpState
    }

    // A new otp from the caller replaces whatever was typed; it is truncated but not filtered,
    // unlike keyboard input.
    LaunchedEffect(otp) {
        otpValue = otp.take(length)
    }

    // Keyed on the value, so this runs once for each distinct full-length string, and also at
    // first composition if otp already has length characters.
    LaunchedEffect(otpValue) {
        if (otpValue.length == length) {
            onOtpComplete(otpValue)
        }
    }

    Box(
        modifier = modifier
            .wrapContentHeight()
            .pointerInput(Unit) {
                // Taps anywhere in the component area, not only on a box, focus the hidden field
                // and show the keyboard.
                detectTapGestures {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // OTP Boxes Row
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The active box sits at index otpValue.length. With length 4 and "12", boxes 0 and 1
            // are filled, box 2 is active and box 3 is empty; once all four are entered, no box is
            // active.
            repeat(length) { index ->
                val char = otpValue.getOrNull(index)?.toString() ?: ""
                val isActive = otpValue.length == index
                val isFilled = char.isNotEmpty() && otpValue.length != index

                MHFOtpItem(
                    value = char,
                    isActive = isActive,
                    isFilled = isFilled,
                    state = viewState,
                    hideOTP = hideOTP,
                    onClick = {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                )
            }
        }

        // Hidden TextField to capture keyboard input
        TextField(
            value = otpValue,
            onValueChange = { newValue ->
                val filtered = newValue.filter {
                    // Filtering runs before truncation, so with length 4 and number input, pasting
                    // "12a34" keeps "1234".
                    if (isNumberInput) it.isDigit() else it.isLetterOrDigit()
                }.take(length)
                otpValue = filtered
                viewState = OtpViewState.NORMAL
                onOtpTextChange(otpValue)
            },
            modifier = Modifier
                .size(1.dp)
                .focusRequester(focusRequester)
                .alpha(0f),
            textStyle = TextStyle(color = Color.Transparent, fontSize = 1.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isNumberInput) KeyboardType.Number else KeyboardType.Ascii
            ),
            singleLine = true
        )
    }
}

/**
 * Draws one box: a thin grey outer outline, an inner box whose fill and border show its status,
 * and the character or a bullet.
 */
@Composable
private fun MHFOtpItem(
    value: String,
    isActive: Boolean,
    isFilled: Boolean,
    state: OtpViewState,
    hideOTP: Boolean,
    onClick: () -> Unit,
) {
    // Only filled, inactive boxes get the grey fill; the active box and empty boxes stay white.
    val backgroundColor = when {
        isActive -> Color.White
        isFilled -> MHFTheme.color.grey.greySoft
        else -> Color.White
    }

    // ERROR and SUCCESS color every box's border the same way; only in NORMAL does the active box
    // alone get the accent color.
    val borderColor = when (state) {
        OtpViewState.ERROR -> MHFTheme.color.status.error
        OtpViewState.SUCCESS -> MHFTheme.color.status.success
        OtpViewState.NORMAL -> when {
            isActive -> MHFTheme.color.blue.accent
            else -> MHFTheme.color.grey.greySoft
        }
    }

    val textColor = Color.Black

    // The height(56.dp) constraint comes first, so the later size(39.dp) can only set the width,
    // which gives a box 39 dp wide and 56 dp tall.
    Box(
        modifier = Modifier
            .height(56.dp)
            .size(39.dp)
            .border(
                0.5.dp,
                MHFTheme.color.grey.greySoft,
                RoundedCornerShape(8.dp)
            ).clickable { onClick.invoke() },
    ) {
        Box(
            modifier = Modifier.height(56.dp)
                .size(39.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(2.dp, borderColor, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The bullet replaces only characters that are present, so empty boxes stay blank even
            // when hideOTP is set.
            Text(
                text = if (hideOTP && value.isNotEmpty()) "\u2022" else value,
                style = TextStyle(
                    color = textColor,
                    fontSize = 22.sp,
                    fontFamily = FontFamily.Monospace,
                )
            )
        }
    }
}

@Composable
@Preview
fun OtpTextViewPreview() {
    // Starts with one digit entered, so the second box shows as active in the preview.
    var otp by remember { mutableStateOf("1") }

    // onOtpComplete writes the finished code back into otp, and the otp effect copies it into the
    // component's local state.
    MHFOtpTextView(
        length = 4,
        isNumberInput = true,
        otp = otp,
        onOtpComplete = {
            otp = it
        },
        onOtpTextChange = {
        },
    )
}
