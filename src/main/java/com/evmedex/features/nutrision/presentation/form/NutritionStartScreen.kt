/*
 * Renders the entry screen of the nutrition flow: a top bar with a back action, a centred welcome
 * heading and subtitle, a white card listing three numbered steps, and a full-width start button.
 * NutritionStartScreen builds the layout and passes its two callbacks to the top bar and the
 * button. The private NutritionStep draws one numbered row inside the card. The screen holds no
 * state beyond its scroll position, and navigation is left to whoever supplies onBack and
 * onStartClick.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Both callbacks default to no-op lambdas, which lets the preview at the end of the file call the
 * screen with no arguments.
 */
@Composable
fun NutritionStartScreen(
    onBack: () -> Unit = {},
    onStartClick: () -> Unit = {}
) {
    // Scaffold hands the top-bar inset to the content as paddingValues. In the modifier chain
    // below, verticalScroll comes before padding, so that inset and the 16 dp side padding are
    // applied inside the scrolled content and move with it.
    Scaffold(
        topBar = {
            MHFTopBar(
                title = stringResource(R.string.nutrition_feature_name),
                onBackClick = { onBack() },
                iconTint = MHFTheme.color.nutrition.main,
            )
        },
        containerColor = MHFTheme.color.grey.greySoft
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding( horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.bienvenue_dans_votre_journ_e_nutrition),
                style = MHFTheme.typography.heading.h3.copy(
                    color = MHFTheme.color.black,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(Modifier.height(16.dp))

            Text(
                stringResource(R.string.d_couvrez_comment_vos_choix_nutritionnels_contribuent_votre_bien_tre),
                modifier = Modifier.padding(16.dp),
                style = MHFTheme.typography.body.xlarge.regular.copy(
                    color = MHFTheme.color.black,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(Modifier.height(16.dp))

            // A material3 Card lays out its content in a column, so the three NutritionStep rows
            // stack vertically in call order without an extra Column.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // Step numbers are passed as literals rather than taken from position, so
                // reordering or inserting steps means renumbering by hand. Only step 2 gets a
                // description string; steps 1 and 3 pass an empty one.
                NutritionStep(1, stringResource(R.string.repas_quilibr_s_ou_ajuster), "")
                NutritionStep(2, stringResource(R.string.avez_vous_bu_assez_aujourd_hui), stringResource(R.string.d_couvrez_votre_taux_d_hydratation_et_nos_astuces_pour_am_liorer_votre_consommation))
                NutritionStep(3, stringResource(R.string.on_value_ensemble_vos_habitudes_de_grignotage), "")
            }
            Spacer(Modifier.weight(1f))

            // The 32 dp corner radius is more than half of the 48 dp height. Rounded corner sizes
            // are capped at half the smaller side, so the button is drawn with fully rounded ends.
            Button(
                onClick = { onStartClick() },
                shape = RoundedCornerShape(32.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MHFTheme.color.blue.accent),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                Text(stringResource(R.string.commencer))
            }

            // This 12 dp spacer is the last child, so it leaves a gap under the button once the
            // column is scrolled to its end.
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Draws one step as a top-aligned row padded 18 dp on every side: a 24 dp circle in the nutrition
 * accent colour with the number centred in bold white, a 12 dp gap, then the title above the
 * description.
 */
@Composable
private fun NutritionStep( number: Int, title: String, desc: String) {
    Row(
        modifier = Modifier.padding(18.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(MHFTheme.color.nutrition.main, CircleShape)
                ,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number.toString(),
                style = MaterialTheme.typography.titleSmall.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = title,
                style = MHFTheme.typography.body.large.bold.copy( color = MHFTheme.color.black)
                )

            Text(
                text = desc,
                style = MHFTheme.typography.body.medium.regular.copy( color = MHFTheme.color.black)
            )
        }
    }
}

/**
 * The preview renders the full screen with the default no-op callbacks, so neither the back action
 * nor the start button does anything here.
 */
@Preview(showBackground = true)
@Composable
fun NutritionStartScreenPreview() {
    NutritionStartScreen()
}
