/*
 * Draws one tappable card for a quick-relief music track. The card shows a round network icon, the
 * track title and a rounded checkbox. The caller owns the selection. The incoming isSelected flag
 * picks the card colour, the title colour and the checkbox state. Tapping the card or the checkbox
 * reports through the same onClick callback, and the item never changes its own selection. A
 * private preview builds an unselected sample track.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.components.MHFNetworkImage
import com.evmedex.mhf.designsystem.components.MHFRoundedCheckbox
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefMusic
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.UIQuickMusic

/**
 * Stateless item. To show a change in selection, the caller must pass a new UIQuickMusic with
 * isSelected updated after onClick fires.
 */
@Composable
fun MusicItem(
    uiQuickMusic: UIQuickMusic,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The container colour switches between light blue and light grey on isSelected alone, so the
    // highlight follows the caller's state.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The card and the checkbox both route here, so a tap anywhere on the row means
                // the same thing to the caller.
                onClick.invoke()
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = if (uiQuickMusic.isSelected) MHFTheme.color.blue.light else MHFTheme.color.grey.greyLight)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 10dp padding sits outside the border, so the circular 1dp outline wraps exactly
            // the 50dp icon area.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(50.dp)
                    .border(
                        1.dp,
                        MHFTheme.color.grey.greySoft,
                        shape = CircleShape,
                    )
            ) {
                // The icon address is a fixed base path with iconUrl appended, so iconUrl must be
                // a bare file name such as the preview's "nature_sounds.png".
                MHFNetworkImage(
                    modifier = Modifier.size(50.dp),
                    imageUrl = "https://assets.example/stress_exercises/icons/${uiQuickMusic.quickReliefMusic.iconUrl}",
                    contentScale = ContentScale.Crop,
                    isCircle = true
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // With fill = false the column may take at most the width left after the icon and
            // checkbox. The title's fillMaxWidth then stretches it to that width, which keeps the
            // checkbox pinned to the end.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false) // Allow it to take available width
                    .padding(10.dp)
            ) {
                // The title is held to 20dp tall and cut with an ellipsis, so a long title never
                // grows the card's height.
                Text(
                    text = uiQuickMusic.quickReliefMusic.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    color = if (uiQuickMusic.isSelected) MHFTheme.color.blue.accent else MHFTheme.color.black,
                    overflow = TextOverflow.Ellipsis,
                    style = MHFTheme.typography.heading.h5
                )

            }
            // The new checked value passed to onValueChange is ignored. The checkbox only mirrors
            // isSelected and forwards the tap to onClick.
            MHFRoundedCheckbox(
                isChecked = uiQuickMusic.isSelected,
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(end = 16.dp),
                onValueChange = {
                    onClick.invoke()
                }
            )
        }
    }
}

//region ---> preview <---
@Composable
private fun MusicItemPreview() {
    // The track is built with positional arguments, and isSelected is false, so the preview shows
    // the unselected colours.
    val previewMusic = UIQuickMusic(
        QuickReliefMusic(
            1,
            "Relaxing Nature Sounds",
            "nature_sounds.mp3",
            "nature_sounds.png",
            "",
            1,
            "",
            "",
            ""
        ),
        false
    )
    MHFTheme {
        MusicItem(
            uiQuickMusic = previewMusic,
            onClick = {},
        )
    }
}
//endregion
