/*
 * Wraps Material 3 Text in five composables that differ only in which heading style, h1 through
 * h5, they take from MHFTheme.typography. Each passes text, modifier, color and alignment straight
 * through. Alignment defaults to justified and color to Unspecified, so Text falls back to the
 * style's color or the surrounding content color. A preview at the end renders all five in a
 * scrolling column inside MHFTheme.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Largest heading level; like H4 and H5, it takes text first, so a positional call passes the
 * string before the modifier.
 */
@Composable
fun MHFH1Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Justify,
    color: Color = Color.Unspecified,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        style = MHFTheme.typography.heading.h1,
    )
}

/**
 * Here and in MHFH3Text, modifier comes before text, so positional arguments line up differently
 * than in the other three; named arguments avoid the mismatch.
 */
@Composable
fun MHFH2Text(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Justify,
    color: Color = Color.Unspecified,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        style = MHFTheme.typography.heading.h2,
    )
}

@Composable
fun MHFH3Text(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Justify,
    color: Color = Color.Unspecified,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        style = MHFTheme.typography.heading.h3,
    )
}

@Composable
fun MHFH4Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Justify,
    color: Color = Color.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MHFTheme.typography.heading.h4,
    )
}

@Composable
fun MHFH5Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Justify,
    color: Color = Color.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = MHFTheme.typography.heading.h5,
    )
}

/**
 * Wrapping in MHFTheme gives the preview the typography the components read, and the vertical
 * scroll keeps all five headings reachable on a short preview surface.
 */
@Preview
@Composable
@Suppress("LongMethod")
fun PreviewAllMHFTexts() = MHFTheme {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        MHFH1Text(text = "MHFH1Text")
        MHFH2Text(text = "MHFH2Text")
        MHFH3Text(text = "MHFH3Text")
        MHFH4Text(text = "MHFH4Text")
        MHFH5Text(text = "MHFH5Text")
    }
}
