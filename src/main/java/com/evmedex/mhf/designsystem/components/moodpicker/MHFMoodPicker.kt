/*
 * Draws a white, rounded-corner card with a row of five faces that lets the user pick a stress
 * level from 1 to 5. MHFMoodPicker builds the fixed list of levels and lays out one
 * MHFMoodPickerItem per level. Each item gets its icon, label and highlight from whether its value
 * equals selectedLevel. A tap only reports the tapped value upward; the selection itself is held
 * by the caller.
 */
package com.evmedex.mhf.designsystem.components.moodpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Passing null as selectedLevel highlights no face, and so does any value outside 1..5. The caller
 * must store the value given to onLevelSelected and pass it back as selectedLevel, or the tap
 * shows no change.
 */
@Composable
fun MHFMoodPicker(
    modifier: Modifier = Modifier,
    selectedLevel: Int? = null,
    onLevelSelected: (Int) -> Unit
) {
    // The list is rebuilt on every recomposition. Its order sets the faces left to right, with
    // values rising from 1 to 5.
    val moodLevels = listOf(
        MoodLevel(
            iconRes = R.drawable.face_rested_off,
            selectedIconRes = R.drawable.face_rested_on,
            labelRes = R.string.not_at_all_stressed,
            value = 1
        ),
        MoodLevel(
            iconRes = R.drawable.face_ok_off,
            selectedIconRes = R.drawable.face_ok_on,
            labelRes = R.string.a_little_stressed,
            value = 2
        ),
        MoodLevel(
            iconRes = R.drawable.face_anxious_off,
            selectedIconRes = R.drawable.face_anxious_on,
            labelRes = R.string.some_what_stressed,
            value = 3
        ),
        MoodLevel(
            iconRes = R.drawable.face_verytired_off,
            selectedIconRes = R.drawable.face_verytired_on,
            labelRes = R.string.very_stressed,
            value = 4
        ),
        MoodLevel(
            iconRes = R.drawable.face_tired_off,
            selectedIconRes = R.drawable.face_tired_on,
            labelRes = R.string.extremely_stressed,
            value = 5
        )
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(20.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With selectedLevel = 3, only the third entry gets its selected icon and bold label.
            // Tapping the first face calls onLevelSelected(1), and the highlight moves only once
            // the caller recomposes with 1.
            moodLevels.forEach { level ->
                MHFMoodPickerItem(
                    icon = if (selectedLevel == level.value) level.selectedIconRes else level.iconRes,
                    label = stringResource(level.labelRes),
                    isSelected = selectedLevel == level.value,
                    onClick = { onLevelSelected(level.value) }
                )
            }
        }

        // Adds 32dp of empty space under the row, inside the white background.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The icon is a drawable resource id already chosen by the caller. The label is used both as the
 * visible text and as the image's content description.
 */
@Composable
private fun MHFMoodPickerItem(
    icon: Int,
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The 40dp box keeps every face the same size, whatever the size of the drawable, because
        // the image is scaled with Fit.
        Box(
            modifier = Modifier
                .size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = label,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The selected label is black and bold in the small body style; the others are grey in the
        // smaller xSmall regular style.
        Text(
            text = label,
            color = if (isSelected) MHFTheme.color.black else MHFTheme.color.grey.grey,
            style = if (isSelected) MHFTheme.typography.body.small.bold else MHFTheme.typography.body.xSmall.regular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the last level selected, with a no-op callback.
 */
@Preview
@Composable
private fun PreviewMHFMoodPicker() {
    MHFMoodPicker(
        selectedLevel = 5,
        onLevelSelected = {}
    )
}
