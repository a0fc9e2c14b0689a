/*
 * Builds a fixed, scrollable Compose screen of exercise recommendations in three groups:
 * strengthening, balance and stretching. The content lambda applies the padding its caller passes
 * to an outer column. Inside that, a scrolling column lays out a title, a subtitle, and for each
 * group a bold heading, a gray caption and a row of ExerciseCard items. All text comes from string
 * resources and all images from drawables, so the only state the screen keeps is its scroll
 * position.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.presentation.components.ExerciseCard

/**
 * Exposes the screen as a value, so callers can pass it wherever a composable taking PaddingValues
 * is expected.
 */
internal object PhysicalActivityRecommendationLambda {
  // Screen body shown inside the scaffold, padded by the scaffold's inner padding.
  val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues = paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // Because fillMaxSize comes before verticalScroll, the scroll viewport takes the outer
      // column's size. Padding placed after verticalScroll sits inside the scrolled content, so
      // the 16dp margin moves with the content instead of staying pinned to the viewport.
      Column(
          modifier =
              Modifier.fillMaxSize().verticalScroll(state = rememberScrollState()).padding(all = 16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        Text(
            text = stringResource(id = R.string.activite_physique_uppercase),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.choix_exercices),
            modifier = Modifier.padding(bottom = 24.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Medium,
        )
        // Each group uses the same layout: a bold bodyLarge heading with 8dp below it, then a gray
        // bodyMedium caption with 16dp below it.
        Text(
            text = stringResource(id = R.string.exercices_renforcement_musculaire),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.haut_bas_corps),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Companion.Gray,
        )
        // Both cards have weight 1f, so they share the width left after the 10dp side insets. For
        // example, on a 360dp-wide screen, 360 minus 32 for the column padding minus 20 for the
        // insets leaves 308dp. Each card slot is then 154dp, and 5dp of padding on each side
        // leaves 144dp for the card.
        Row(
            modifier =
                Modifier.fillMaxWidth().padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
          ExerciseCard(
              title = stringResource(id = R.string.squats),
              imageRes = R.drawable.squats_image,
              logoRes = R.drawable.sport_icon,
              modifier = Modifier.padding(all = 5.dp).weight(weight = 1f),
          )
          ExerciseCard(
              title = stringResource(id = R.string.des_pompes),
              imageRes = R.drawable.pushups_image,
              logoRes = R.drawable.sport_icon,
              modifier = Modifier.padding(all = 5.dp).weight(weight = 1f),
          )
        }
        Text(
            text = stringResource(id = R.string.exercices_equilibre),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.benefices_supplementaires),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Companion.Gray,
        )
        Row(
            modifier =
                Modifier.fillMaxWidth().padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
          ExerciseCard(
              title = stringResource(id = R.string.yoga),
              imageRes = R.drawable.yoga_3,
              logoRes = R.drawable.yoga_icon,
              modifier = Modifier.padding(all = 5.dp).weight(weight = 1f),
          )
          // This weighted spacer fills the second half of the row, so the single yoga card keeps
          // the same width as the paired cards above instead of stretching across the row.
          Spacer(modifier = Modifier.weight(weight = 1f))
        }
        // This stacks on the row's own 24dp bottom padding, which leaves 48dp before the
        // stretching heading.
        Spacer(modifier = Modifier.height(height = 24.dp))
        Text(
            text = stringResource(id = R.string.exercices_etirements),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.apres_seance_repos),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.Companion.Gray,
        )
        Row(
            modifier =
                Modifier.fillMaxWidth().padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
          // This card reuses the yoga title string but shows a different image from the balance
          // card.
          ExerciseCard(
              title = stringResource(id = R.string.yoga),
              imageRes = R.drawable.yoga_stretch_image,
              logoRes = R.drawable.yoga_icon,
              modifier = Modifier.padding(all = 5.dp).weight(weight = 1f),
          )
          Spacer(modifier = Modifier.weight(weight = 1f))
        }
        // Adds 80dp of blank scrollable space after the last row, on top of that row's 24dp bottom
        // padding.
        Spacer(modifier = Modifier.height(height = 80.dp))
      }
    }
  }
}
