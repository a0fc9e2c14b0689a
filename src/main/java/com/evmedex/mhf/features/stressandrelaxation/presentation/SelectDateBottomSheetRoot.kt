/*
 * Shows a modal bottom sheet that asks how stressed the user was on a given date, using a mood
 * picker and a done button. StressLevelBottomSheetRoot owns the sheet state and the chosen level.
 * BottomSheetContent holds no state of its own: it draws the date, the prompt, the picker and the
 * button, and reports every choice through onLevelSelected. Each report stores the level in the
 * root's remembered state and then hides the sheet from a coroutine.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.components.moodpicker.MHFMoodPicker
import com.evmedex.mhf.designsystem.theme.MHFTheme

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StressLevelBottomSheetRoot(
    date: String,
    selectedLevel: Int? = null,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height, and hide() goes
    // directly to hidden with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function, so it must run in a scope tied to this composition, which is
    // cancelled when the composable leaves.
    val coroutineScope = rememberCoroutineScope()
    // remember reads selectedLevel only on first composition, so a later change to that parameter
    // does not reset the user's choice.
    val selectedStressLevel = remember { mutableStateOf<Int?>(selectedLevel) }

    // The sheet container is transparent, so the Column's white background forms the visible card,
    // inset by the 16dp padding.
    ModalBottomSheet(
        onDismissRequest = { },
        modifier = Modifier.padding(16.dp),
        sheetState = sheetState,
        containerColor = Color.Transparent,
    ) {
        // This one lambda both stores the level and hides the sheet, so tapping a level in the
        // picker dismisses the sheet at once, as Done does.
        BottomSheetContent(
            date = date,
            selectedLevel = selectedStressLevel.value,
            onLevelSelected = { level ->
                selectedStressLevel.value = level
                coroutineScope.launch { sheetState.hide() }
            },
        )
    }
}

@Composable
private fun BottomSheetContent(
    date: String,
    selectedLevel: Int?,
    onLevelSelected: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = {}),
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary,
        )

        Text(
            text = date,
            color = MHFTheme.color.blue.accent,
            style = MHFTheme.typography.body.large.bold,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.how_stressed_are_you),
            textAlign = TextAlign.Center,
            style = MHFTheme.typography.heading.h3,
        )

        Spacer(Modifier.height(32.dp))

        // The picker shows the level held by the root and sends taps back through the same
        // store-and-hide callback.
        MHFMoodPicker(
            selectedLevel = selectedLevel,
            onLevelSelected = onLevelSelected,
        )

        Spacer(Modifier.height(32.dp))

        MHFButton(
            text = stringResource(R.string.done_upper),
            onClick = {
                val finalLevel = selectedLevel ?: 0
                onLevelSelected(finalLevel)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(52.dp),
            containerColor = MHFTheme.color.black,
            contentColor = Color.White,
        )
    }
}

@Preview
@Composable
fun PreviewStressLevelBottomSheet() {
    // The preview draws only the content with level 3 preselected and a no-op callback, so it
    // shows no sheet and taps change nothing.
    BottomSheetContent(
        date = "6 Saturday, March 2019",
        selectedLevel = 3,
        onLevelSelected = {},
    )
}
