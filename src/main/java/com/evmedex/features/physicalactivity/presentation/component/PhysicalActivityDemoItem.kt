/*
 * Renders one demo exercise as a fixed-size tappable card. The card shows a network thumbnail
 * named by the item's nomAnimation, with a title and heart icon beneath it. Taps on the card go to
 * onClick, and taps on the heart go to onFavoriteClick. The card keeps no state, so the heart's
 * look comes only from item.isFavorite and changes only when the caller passes an updated item. A
 * preview renders a favourite sample inside MHFTheme.
 */
package com.evmedex.features.physicalactivity.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.mhf.designsystem.components.MHFNetworkImage
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun PhysicalActivityDemoItem(
    item: PhysicalActivityDemoExercise,
    onClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    // At 200dp tall, the card leaves 50dp under the 150dp image, and the row's 6dp top and bottom
    // padding take 12dp of that.
    Card(
        modifier = Modifier
            .height(200.dp)
            .width(160.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {

        Column(Modifier.fillMaxSize()) {
            // Image thumbnail at the top
            MHFNetworkImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                imageUrl = "https://cdn.example/activite_physique_images/${item.nomAnimation}",
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.phy_act_placeholder),
            )

            // Title and favourite toggle under the image
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title whatever width the spacer and 18dp icon leave. Inside
                // the 160dp card, minus 20dp of horizontal padding, that comes to about 118dp.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = MHFTheme.color.black,
                    overflow = TextOverflow.Ellipsis,
                    style = MHFTheme.typography.body.small.bold,
                )
                Spacer(Modifier.width(4.dp))
                // The Pair is destructured so that one isFavorite check picks both the filled or
                // outlined heart and its matching tint.
                val (icon, tint) = if (item.isFavorite) {
                    Icons.Filled.Favorite to MHFTheme.color.status.error
                } else {
                    Icons.Filled.FavoriteBorder to MHFTheme.color.grey.grey
                }

                // The heart's own clickable takes taps on the icon, so those taps call
                // onFavoriteClick instead of the card's onClick.
                Icon(
                    imageVector = icon,
                    contentDescription = "Likes",
                    modifier = Modifier
                        .clickable {
                            onFavoriteClick()
                        }
                        .size(18.dp),
                    tint = tint
                )
            }
        }
    }
}

@Composable
@Preview()
fun PreviewPhysicalActivityListItem() {
    // The sample is wrapped in MHFTheme, the theme whose colors and typography the item reads.
    MHFTheme {
        // isFavorite is true here, so the preview shows the filled heart in the error tint.
        PhysicalActivityDemoItem(
            item = PhysicalActivityDemoExercise(
                id = 1,
                nomAnimation = "Skalara",
                title = "Skalara",
                performance = "",
                nomVideo = "sample.mp4",
                isFavorite = true,
                isCou = false,
                isJambe = false,
                isBras = false,
                isBuste = false,
                isDeplacement = false,
            ),
            onClick = {},
            onFavoriteClick = {},
        )
    }
}
