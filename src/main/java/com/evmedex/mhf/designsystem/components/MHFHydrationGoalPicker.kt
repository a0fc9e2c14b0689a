/*
 * Shows a modal dialog where the user picks a water goal on a wheel of values from the water_goal
 * string array and confirms it. Scrolling the wheel updates a remembered int state, and only the
 * confirm button passes that value out through onDismiss; a back press or outside tap calls
 * onDismissRequest with no value. Each entry is parsed as an integer and shown divided by 100 with
 * an L suffix. The caller decides whether the dialog is shown through show.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.ozcanalasalvar.wheelview.WheelView

@Composable
fun MHFHydrationGoalPicker(
    show: Boolean = false,
    hydrationGoal: Int = 2_00,
    onDismiss: (hydrationGoal: Int) -> Unit,
    onDismissRequest: () -> Unit = {},
) {
    // The state is created before the show check, so it takes hydrationGoal only on first
    // composition and keeps the last selection while the dialog is hidden and shown again. A later
    // change to hydrationGoal does not reset it.
    val selectedHydrationGoal = remember { mutableIntStateOf(hydrationGoal) }
    val context = LocalContext.current
    // Every entry must parse as an Int and as a Float, because the wheel callbacks below call
    // toInt and toFloat on it.
    val hydrationQuantities = context.resources.getStringArray(R.array.water_goal)

    // When show is false nothing is drawn, but the remembered selection above stays alive.
    if (show) {
        // Turning off the platform default width lets the Box below fill the whole window.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Bottom alignment plus 32dp of bottom padding places the card near the bottom of the
            // screen, inset 16dp on each side.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Column(
                    modifier = Modifier.background(Color.White, shape = RoundedCornerShape(20.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(R.string.hydration_goal),
                        style = MHFTheme.typography.heading.h4.copy(
                            color = MHFTheme.color.black,
                            textAlign = TextAlign.Center
                        )
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(),
                        color = MHFTheme.color.grey.greySoft,
                    )
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The start index comes from matching hydrationGoal's decimal text exactly
                        // against the array entries. If the user confirms without scrolling, the
                        // value sent is still the initial hydrationGoal.
                        WheelView(
                            Modifier.width(75.dp),
                            DpSize(25.dp, 25.dp),
                            hydrationQuantities.indexOf(hydrationGoal.toString()),
                            hydrationQuantities.size,
                            2,
                            true,
                            { index ->
                                selectedHydrationGoal.intValue = hydrationQuantities[index].toInt()
                            },
                        ) { index ->
                            val labelValue = hydrationQuantities[index].toFloat() / 100
                            // For an entry "250", labelValue is 2.5 and the label reads "2.5L".
                            // For "200" it reads "2.0L", because the value is a Float.
                            Text(
                                text = "$labelValue" + "L",
                                color = Color.Black,
                                fontSize = 17.sp,
                                textAlign = TextAlign.Start
                            )
                        }
                    }

                    // Square top corners and 20dp bottom corners let the button close off the
                    // column's 20dp rounded background. The dialog does not close itself here; the
                    // caller must set show to false.
                    MHFButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.confirm),
                        onClick = {
                            onDismiss(selectedHydrationGoal.intValue)
                        },
                        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 20.dp, bottomStart = 20.dp),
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
fun MHFHydrationGoalPickerPreview() {
    // With the entry "200", the wheel opens on the "2.0L" row. No onDismissRequest is passed, so
    // it falls back to the empty default.
    MHFHydrationGoalPicker(
        show = true,
        hydrationGoal = 2_00,
        onDismiss = { },
    )
}
