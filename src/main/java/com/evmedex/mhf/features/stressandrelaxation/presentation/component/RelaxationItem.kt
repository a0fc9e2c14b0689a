/*
 * Renders one quick-relaxation exercise as a clickable white card with a cropped header image, the
 * title, an optional duration line, and a like icon with a count. The card first decides whether
 * the exercise counts as a video, meaning music type with a video URL. That one flag picks the
 * image source and whether the duration is shown. All data comes from the passed exercise and taps
 * go straight to onClick, so the composable keeps no state of its own.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbUp as ThumbUpOutlined
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFNetworkImage
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.secondsToMinutes
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseType
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefSectionType

/**
 * The caller's modifier comes before fillMaxWidth and clickable in the chain, so any padding a
 * caller passes sits outside the tappable area of the card.
 */
@Composable
fun RelaxationExerciseItem(exercise: QuickRelaxationExercise, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {

        // Both conditions must hold. A music exercise without a video URL, or any other type that
        // has one, is treated as non-video, so it gets the background-path image and may show its
        // duration.
        val isVideo = exercise.type == QuickReliefExerciseType.MUSIC && exercise.videoUrl != null

        // Video exercises carry a full image URL; others only a background file name
        val image = if(isVideo) exercise.imageUrl else "https://cdn.example/mhf/stress_exercises/backgrounds/${exercise.imageUrl}"

        // A fixed 150 dp height with Crop gives every card a header of the same size whatever the
        // image's aspect ratio. The image spans the card edge to edge because it sits outside the
        // padded row.
        MHFNetworkImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            imageUrl = image,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left once the like column has
            // measured itself, so a long title is squeezed rather than pushing the like count off
            // the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 20 dp height caps the title to the space given, and any overflow ends
                // in an ellipsis instead of growing the card.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    text = exercise.title,
                    color = MHFTheme.colors.black,
                    overflow = TextOverflow.Ellipsis,
                    style = MHFTheme.typography.heading.h5
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The duration appears only for non-video exercises that have one. The seconds
                // pass through secondsToMinutes and get " min" appended.
                if(!isVideo && exercise.durationInSeconds != null){
                    Text(
                        text = "${exercise.durationInSeconds?.secondsToMinutes()} min",
                        modifier = Modifier.height(24.dp),
                        color = MHFTheme.colors.stress,
                        style = MHFTheme.typography.body.large.bold
                    )
                } else {
                    // This empty spacer matches the 24 dp duration text, so video cards and cards
                    // without a duration keep the same height as the others.
                    Spacer(  modifier = Modifier.height(24.dp))
                }
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The icon is a filled thumb when isLiked is true and an outlined thumb otherwise.
                // It has no click handler of its own, so a tap on it triggers the card's onClick.
                Icon(
                    imageVector = if(exercise.isLiked) Icons.Default.ThumbUp else Icons.Outlined.ThumbUpOutlined,
                    contentDescription = "Likes",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The count is formatted through the like string resource, with rates passed as
                // its format argument.
                Text(
                    text = stringResource(R.string.like,exercise.rates),
                    color = MHFTheme.colors.black,
                    style = MHFTheme.typography.body.large.bold
                )
            }
        }
    }
}

/**
 * Shows the card in light and dark previews using sample data. The image is a bare file name, so
 * it goes through the background path unless the sample counts as a video.
 */
@PreviewLightDark
@Composable
private fun RelaxationExerciseItemPreview() {
    RelaxationExerciseItem(
        exercise = QuickRelaxationExercise(
            id = "1".toInt(),
            title = "Deep Breathing dqsdkjlqsdjlkqd ",
            description = "A simple deep breathing exercise to relax your mind and body.",
            durationInSeconds = 300,
            type = QuickReliefExerciseType.MUSIC,
            imageUrl = "deep_breathing.jpg",
            iconUrl = "",
            quickReliefSectionType = QuickReliefSectionType.SLEEP
        ),
        onClick = {}
    )
}
