/*
 * Renders a rounded, clickable chip whose fill, border and text color switch on isSelected, using
 * MHFTheme colors. The caller owns the selection state: a tap only invokes onClick, and the chip
 * changes look when the caller passes a new isSelected.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Every parameter has a default, so MHFChip() with no arguments draws an empty, unselected chip
 * whose click does nothing.
 */
@Composable
fun MHFChip(
  modifier: Modifier = Modifier,
  label: String = "",
  isSelected: Boolean = false,
  onClick: () -> Unit = {},
) {
  // Main Chip
  Surface(
    modifier = modifier.clickable { onClick() },
    shape = RoundedCornerShape(20.dp),
    color = if (isSelected) MHFTheme.color.blue.light else MHFTheme.color.grey.greyLight,
    border = if (isSelected) null else BorderStroke(1.dp, Color(0xFFE7EBEE)),
  ) {
    // The 32 dp horizontal and 10 dp vertical padding sets the chip's size around the label.
    // Because clickable sits on the Surface, the whole padded area takes taps.
    Box(
      modifier = Modifier
        .background(Color.Transparent)
        .padding(horizontal = 32.dp, vertical = 10.dp),
      contentAlignment = Alignment.Center
    ) {
      // A selected chip pairs blue.accent text with a blue.light fill and no border. An unselected
      // chip uses black text on greyLight with a 1 dp outline.
      Text(
        modifier = Modifier.background(Color.Transparent),
        text = label,
        style = MHFTheme.typography.body.large.semiBold,
        color = if (isSelected) MHFTheme.color.blue.accent else MHFTheme.color.black
      )
    }
  }
}
