/*
 * Draws a rounded card with a cropped picture 100 dp high across its width, a 24 dp logo laid over
 * its top-start corner, and the bold title below; the caller's modifier sizes the card.
 */
package com.evmedex.features.bilan.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One exercise of a recommendation page: its picture with the sport logo in a corner, then its
 * name.
 */
@Composable
fun ExerciseCard(
    title: String,
    @DrawableRes imageRes: Int,
    @DrawableRes logoRes: Int,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier, shape = RoundedCornerShape(12.dp)) {
        Column {
            // Box stacks its children, so the logo, declared after the picture, is drawn on top of
            // it.
            Box {
                // Crop fills the fixed height and trims the picture's excess instead of leaving
                // empty bands; the title doubles as its content description.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(100.dp),
                )
                // With a null content description, accessibility services do not read the logo.
                Image(
                    painter = painterResource(logoRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart).padding(6.dp).size(24.dp),
                )
            }
            Text(text = title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(8.dp))
        }
    }
}
