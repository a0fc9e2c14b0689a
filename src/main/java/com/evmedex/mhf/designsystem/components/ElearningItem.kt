package com.evmedex.mhf.designsystem.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.models.ElearningProfile
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * A composable that displays an e-learning item card with a media preview and axis-specific styling.
 *
 * It shows a Row with an icon and a title that opens a YouTube video on click.
 * If [withVideo] is true, it will also display a preview of the video below the title,
 * which includes a play button overlay and a file link button for certain profiles.
 *
 * @param modifier The modifier to be applied to the root container.
 * @param eLearning The [ELearning] object containing the data to display.
 * @param onItemClick Callback invoked when the item is clicked, before opening the [eLearning]'s video link.
 * @param withVideo If true, the video preview is displayed.
 */
@Composable
fun ElearningItem(
    modifier: Modifier = Modifier,
    eLearning: ELearning,
    withVideo: Boolean = true,
    onItemClick: () -> Unit = {},
) {
    // Captured during composition and used later inside the click lambdas to start activities.
    val context = LocalContext.current

    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp)),
        // background handled by colors
        shape = RoundedCornerShape(20.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = MHFTheme.color.white,
            ),
    ) {
        // Header row with the axe icon, the title and the expand icon
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .clickable(
                        onClick = {
                            onItemClick()
                            openYouTube(context, eLearning.videoLink)
                        },
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Axe icon
            val icon =
                when (eLearning.axe) {
                    // This when is used as a value, so it must cover every ELearningAxe; a new axe
                    // fails compilation here until it gets an icon.
                    ELearningAxe.AP -> R.drawable.ic_physical
                    ELearningAxe.NU -> R.drawable.ic_meal
                    ELearningAxe.ST -> R.drawable.ic_sleep_rituals
                    ELearningAxe.SO -> R.drawable.ic_sleep_exercise
                }
            val painter = painterResource(id = icon)
            val tint =
                when (eLearning.axe) {
                    // The tint mapping must cover the same axes as the icon mapping above, so
                    // update both together when an axe is added.
                    ELearningAxe.AP -> MHFTheme.color.physicalActivity
                    ELearningAxe.NU -> MHFTheme.color.nutrition.main
                    ELearningAxe.ST -> MHFTheme.color.stress
                    ELearningAxe.SO -> MHFTheme.color.sleep
                }
            // Decorative, since the title next to it carries the meaning; the axe only picks the
            // drawable and colour.
            Icon(painter = painter, contentDescription = null, tint = tint)

            // Title
            Text(
                text = eLearning.title,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                    ),
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
            )

            // Has no click handler of its own; taps land on the whole row's clickable.
            Icon(
                painter = painterResource(id = R.drawable.ic_expand_open),
                contentDescription = null,
                tint = MHFTheme.color.grey.grey,
            )
        }

        // Media preview below the header
        if (withVideo) {
            Box(
                modifier =
                    Modifier
                        .padding(
                            horizontal = 8.dp,
                            vertical = 10.dp,
                        ),
            ) {
                // A fixed 180dp height with Crop keeps every card the same size whatever the
                // image's aspect ratio.
                MHFNetworkImage(
                    imageUrl = eLearning.imageLink,
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                    contentScale = ContentScale.Crop,
                )
                // File link button for sheet and recipe profiles
                if (eLearning.profilExceptional in arrayOf(ElearningProfile.FICHE, ElearningProfile.RECETTE)) {
                    // Small round button in the top-left corner of the media preview
                    Box(
                        modifier =
                            Modifier
                                .padding(
                                    start = 12.dp,
                                    top = 10.dp,
                                )
                                .size(36.dp)
                                .background(MHFTheme.color.black, shape = CircleShape)
                                .clickable { },
                    ) {
                        // The 18dp glyph is centred in the 36dp black circle, leaving a 9dp margin
                        // on each side.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_filelink),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp).align(Alignment.Center),
                            tint = MHFTheme.color.white,
                        )
                    }
                }
                // Play overlay button
                Image(
                    painter = painterResource(id = R.drawable.ic_play_button),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(56.dp)
                            .alpha(0.7f)
                            .clickable {
                                // Same order as the header row: the callback runs first, then the
                                // video opens, so both entry points behave alike.
                                onItemClick()
                                openYouTube(context, eLearning.videoLink)
                            }.align(Alignment.Center),
                )
            }
        }
    }
}

/**
 * Opens [url] in the YouTube app, falling back to any app that can handle the link.
 */
private fun openYouTube(
    context: Context,
    url: String,
) {
    // toUri only parses the string and does not check that it is a valid YouTube link, so a
    // malformed videoLink reaches the intent unchanged.
    val uri: Uri = url.toUri()
    val ytIntent =
        Intent(Intent.ACTION_VIEW, uri).apply {
            // setPackage limits resolution to the YouTube app, so startActivity throws
            // ActivityNotFoundException when that app is missing or cannot handle the URI, which
            // sends control to the catch block.
            setPackage("com.google.android.youtube")
        }
    try {
        context.startActivity(ytIntent)
    } catch (_: ActivityNotFoundException) {
        // Fallback: open in any app that can handle the link
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/**
 * withVideo is false, so only the header row renders and no network image is requested.
 */
@Composable
fun VideoCardPreview() {
    val eLearning =
        ELearning(
            title = "Sample Video Title",
            imageLink = "https://example.com/image.jpg",
            videoLink = "https://www.youtube.com/watch?v=dQw4w9WgXcQ",
            profilExceptional = ElearningProfile.FICHE,
            axe = ELearningAxe.AP,
        )
    ElearningItem(eLearning = eLearning, withVideo = false)
}
