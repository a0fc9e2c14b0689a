package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * A white card holding one full-width button, used to retake an assessment. Callers name the
 * label text or buttonText and the action onButtonClick or onRestartSecondaryClicked; both
 * actions run on a click.
 */
@Composable
fun ExploreDimensionsCard(
    modifier: Modifier = Modifier,
    text: String? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onRestartSecondaryClicked: () -> Unit = {},
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MHFTheme.color.white),
    ) {
        MHFButton(
            text = buttonText ?: text.orEmpty(),
            onClick = {
                onButtonClick()
                onRestartSecondaryClicked()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}
