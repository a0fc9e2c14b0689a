/*
 * Renders a fixed, scrollable physical-activity guidance page from string and drawable resources,
 * with no state, inputs or callbacks beyond the padding it is given. The page shows a bold
 * heading, a subtitle, a block of circuit-training instructions, and two exercise cards side by
 * side. The outer column applies the caller's padding, and the inner column handles scrolling, so
 * only the page content moves while the caller's insets stay in place.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.presentation.components.ExerciseCard

/**
 * Because the object defines an operator invoke, callers can write
 * PhysicalActivityRecommendationScreenLambda(paddingValues) as if it were a plain composable
 * function, and the object holds no state.
 */
internal object PhysicalActivityRecommendationScreenLambda {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // This column uses the caller's paddingValues, so the scrolling area starts inside those
        // insets instead of running under them.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // verticalScroll is applied before padding(16.dp), so the 16 dp margin is part of the
            // scrolled content and moves with it. rememberScrollState keeps the scroll position
            // across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(R.string.activite_physique_uppercase),
                    modifier = Modifier.padding(bottom = 16.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )

                Text(
                    text = stringResource(R.string.structure_seance_entrainement),
                    modifier = Modifier.padding(bottom = 24.dp),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )

                // The group's own 24 dp bottom padding adds to the last item's 16 dp, which leaves
                // 40 dp between the instructions and the exercise cards.
                Column(
                    modifier = Modifier.padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.organisation_en_circuit),
                        modifier = Modifier.padding(bottom = 8.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    Text(
                        text = stringResource(R.string.effectuer_plusieurs_exercices),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Text(
                        text = stringResource(R.string.determiner_duree_exercice),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Text(
                        text = stringResource(R.string.realiser_en_boucle),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // This is the last instruction line, so it takes 16 dp of bottom padding where
                    // the three lines above it take 4 dp.
                    Text(
                        text = stringResource(R.string.repeter_parcours_plusieurs_fois),
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Both cards use weight(1f), so they split the row's width equally after the 10 dp
                // inset on each side. Because the weights take up all the width, SpaceBetween has
                // no leftover space to spread.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // padding(5.dp) on each card adds up to a 10 dp gap between the two cards.
                    ExerciseCard(
                        title = stringResource(R.string.squats),
                        imageRes = R.drawable.squats_2,
                        logoRes = R.drawable.sport_icon,
                        modifier = Modifier.padding(5.dp).weight(1f)
                    )

                    ExerciseCard(
                        title = stringResource(R.string.des_pompes),
                        imageRes = R.drawable.pushups_image,
                        logoRes = R.drawable.sport_icon,
                        modifier = Modifier.padding(5.dp).weight(1f)
                    )

                }

                // This trailing 80 dp spacer makes the scrollable content extend past the cards,
                // so the cards can be scrolled up clear of the bottom edge.
                Spacer(modifier = Modifier.height(80.dp))

            }

        }

    }
}
