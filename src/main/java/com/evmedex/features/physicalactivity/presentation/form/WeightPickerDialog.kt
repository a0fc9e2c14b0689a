/*
 * Shows a modal dialog where the user picks a weight and confirms it. The picked value lives in
 * local state that starts at initialWeight and changes as the picker reports new values. Pressing
 * the confirm button passes the current value to onDismiss. Closing the dialog by platform
 * dismissal calls onDismissRequest with no value, so the choice is discarded.
 */
package com.evmedex.features.physicalactivity.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFWeightPicker
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun WeightPickerDialog(
    initialWeight: Int,
    onDismiss: (Int) -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // Turning off the platform default width lets the content fill the whole window, so the Box
    // below can pin the card to the bottom edge.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Because remember has no key, initialWeight is read only when the dialog content first
        // composes; later changes to the parameter do not reset a value the user has already
        // picked.
        var weight by remember { mutableIntStateOf(initialWeight) }
        // The full-size Box with bottom-center alignment and 32dp bottom padding places the white
        // card near the bottom of the screen, like a sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier
                    .background(color = Color.White, shape = RoundedCornerShape(20.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.your_weight),
                    style = MHFTheme.typography.heading.h4.copy(
                        color = MHFTheme.color.black,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier.padding(16.dp)
                )
                HorizontalDivider(
                    modifier = Modifier.height(1.dp),
                    color = MHFTheme.color.grey.greySoft
                )
                // The picker is controlled: it shows weight and writes each change back into the
                // local state.
                MHFWeightPicker(weight, onValueChange = { weight = it })
                MHFButton(
                    text = stringResource(R.string.confirm),
                    onClick = remember(onDismiss) { { onDismiss(weight) } },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(
                        bottomStart = 20.dp,
                        bottomEnd = 20.dp
                    ),
                    containerColor = MHFTheme.color.black,
                    contentColor = Color.White
                )
            }
        }
    }


}


@Preview
@Composable
fun WeightPickerDialogPreview() {
    // Builds a sample state holding weight 70, so the preview opens with 70 selected.
    val state = PhysicalActivityExerciseHistoryState(
        physicalActivityHistory = PhysicalActivityHistory(weight = 70)
    )
    WeightPickerDialog(state.physicalActivityHistory.weight, onDismiss = {})
}
