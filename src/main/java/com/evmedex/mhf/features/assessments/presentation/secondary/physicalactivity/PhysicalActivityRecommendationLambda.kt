/*
 * Shows a fixed, scrollable screen of physical-activity recommendations for the secondary
 * assessment. The callable object takes the scaffold's padding and draws a coloured header band.
 * Below it is a scrolling column of headings, grey subtitles and exercise cards: two cards side by
 * side for muscle strengthening, then one full-width card each for balance and for stretching. It
 * reads only the theme, string and drawable resources and the remembered scroll position. The
 * content therefore never changes, and the caller supplies nothing but padding.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.secondary.components.ExerciseCard

/**
 * An object with an operator invoke lets callers write
 * PhysicalActivityRecommendationLambda(paddingValues) as if it were a plain composable function.
 */
internal object PhysicalActivityRecommendationLambda {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only this outer column applies the caller's paddingValues, so the header band and the
        // scrolling body both stay inside the scaffold's insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the bottom corners are rounded, so the band sits flush against the top edge.
            // The 20 dp padding comes after background in the chain, so the colour also fills the
            // padded area around the title.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MHFTheme.color.physicalActivity,
                        RoundedCornerShape(
                            bottomEnd = 16.dp,
                            bottomStart = 16.dp
                        )
                    )
                    .padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.bilan_secondaire),
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // Here verticalScroll comes before padding, so the 16 dp inset scrolls along with the
            // content instead of staying fixed around the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The headings follow one pattern: a bold heading with a small bottom gap, then a
                // grey bodyMedium subtitle with a 16 dp gap before its cards.
                Text(
                    text = stringResource(R.string.activite_physique_uppercase),
                    modifier = Modifier.padding(bottom = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = stringResource(R.string.choix_exercices),
                    modifier = Modifier.padding(bottom = 24.dp),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.exercices_renforcement_musculaire),
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = stringResource(R.string.haut_bas_corps),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Gray
                )

                // Squats et Pompes
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card has weight(1f), so the two cards share equally the row width left
                    // after the 16 dp spacer. For example, a 360 dp screen minus 32 dp of column
                    // padding gives a 328 dp row, and (328 − 16) / 2 = 156 dp per card.
                    ExerciseCard(
                        title = stringResource(R.string.squats),
                        image = R.drawable.squats_image,
                        icon = R.drawable.sport_icon,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    ExerciseCard(
                        title = stringResource(R.string.des_pompes),
                        image = R.drawable.pushups_image,
                        icon = R.drawable.sport_icon,
                        modifier = Modifier.weight(1f)
                    )
                }

                Text(
                    text = stringResource(R.string.exercices_equilibre),
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = stringResource(R.string.benefices_supplementaires),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Gray
                )
                // The balance section has a single card, so it fills the width directly instead of
                // using a weighted row.
                ExerciseCard(
                    title = stringResource(R.string.yoga),
                    image = R.drawable.yoga_3,
                    icon = R.drawable.yoga_icon,
                    modifier = Modifier.fillMaxWidth()
                )

                // The strengthening Row gets its 24 dp gap from bottom padding; a standalone card
                // has no such padding, so this spacer keeps the gap between sections the same.
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.exercices_etirements),
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = stringResource(R.string.apres_seance_repos),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Gray
                )
                // This card reuses the yoga title and icon from the balance card with a different
                // image, so the two yoga cards differ only in their picture.
                ExerciseCard(
                    title = stringResource(R.string.yoga),
                    image = R.drawable.yoga_stretch_image,
                    icon = R.drawable.yoga_icon,
                    modifier = Modifier.fillMaxWidth()
                )

                // Adds 80 dp of empty scrollable space after the last card, so it can scroll up
                // past the bottom edge instead of ending flush with it.
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
}
