/*
 * Builds the app's button family on top of the Material 3 buttons, with fixed rounded shapes,
 * MHFTheme colours and typography, and optional leading and trailing icons. Each composable first
 * derives its modifier and colour set from its parameters, then places a Row of optional left
 * icon, label or spinner, and optional right icon inside the Material button. Most of them hold no
 * state: loading, selection and badge counts come from the caller. ExtendableFloatingBottomButton
 * is the exception and keeps its own remembered expanded flag. The preview at the end renders one
 * of each variant.
 */
package com.evmedex.mhf.designsystem.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * MHF Button
 * Consistent button style across the library
 * @param text Button text
 * @param onClick Button click callback
 * @param modifier Optional modifier
 * @param enabled Optional enabled state
 * @param isLoading Optional loading state
 * @param shape Optional shape
 * @param containerColor Optional container color
 * @param contentColor Optional content color
 * @param leftIcon Optional left icon
 * @param rightIcon Optional right icon
 */
@Composable
fun MHFButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(20.dp),
    containerColor: Color = MHFTheme.color.blue.main,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    disabledContentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    tint: Color = Color.Black,
    @DrawableRes leftIcon: Int? = null,
    rightIcon: ImageVector? = null,
) {
    // wrapContentSize is appended after the caller's modifier, so an idle button measures to its
    // content within the space the caller allows. While loading, it stretches to the full
    // available width instead, so its width can change when isLoading flips.
    val buttonModifier = if (!isLoading) modifier.wrapContentSize() else
        modifier.fillMaxWidth()
    // The disabled colours apply only when enabled is false. isLoading is not fed into enabled, so
    // the button stays clickable while the spinner shows unless the caller also passes enabled =
    // false.
    val colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        // Arrangement.Center only matters when the row has spare width. In the idle state the
        // weighted Text below takes up that spare width.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // leftIcon is a drawable resource id loaded through painterResource, unlike rightIcon,
            // which is an ImageVector. It is tinted with tint, which defaults to black and does
            // not follow contentColor.
            leftIcon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tint,
                )
            }
            // weight(1f, true) lets the label fill the width left over by the icons, and
            // TextAlign.Center centres it there. The spinner swapped in during loading uses the
            // same 12dp vertical padding, so 24dp plus 2 × 12dp gives 48dp, keeping the row height
            // close to the text row.
            if (!isLoading) {
                Text(
                    text = text,
                    style = MHFTheme.typography.body.medium.bold,
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(horizontal = 4.dp, vertical = 12.dp),
                    textAlign = TextAlign.Center // Centers text horizontally
                )
            } else {
                CircularProgressIndicator(
                    color = contentColor,
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 12.dp)
                        .size(24.dp)
                )
            }
            // The trailing icon gets 16dp of start padding to separate it from the weighted label,
            // because the Row here has no spacing of its own.
            rightIcon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp),
                    tint = tint,
                )
            }
        }
    }

}

/**
 * Outlined variant with a 3dp default border and a 50dp minimum height. Only the container colour
 * is passed into buttonColors. The Text and the icons set textColor and tint explicitly, and tint
 * defaults to textColor, so the label and icons match unless the caller overrides one of them.
 */
@Composable
fun MHFOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MHFTheme.color.blue.main,
    borderColor: Color = MHFTheme.color.blue.main,
    onClick: () -> Unit,
    borderWidth: Dp = 3.dp,
    containerColor: Color = Color.White,
    enabled: Boolean = true,
    tint: Color = textColor,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,

    ) {
    // Defining a minimum height while allowing expansion
    val outlinedButtonModifier = modifier
        .defaultMinSize(minHeight = 50.dp)
    // The corner radius is fixed at 20dp, matching MHFButton's default, and is not exposed as a
    // parameter here.
    val shape = RoundedCornerShape(20.dp)
    // buttonColors is used in place of the outlined defaults, so the container is filled with
    // containerColor (white by default) rather than left transparent.
    OutlinedButton(
        onClick = onClick,
        modifier = outlinedButtonModifier,
        shape = shape,
        border = BorderStroke(borderWidth, borderColor),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
        ),
        enabled = enabled,
    ) {
        // spacedBy(8dp) puts gaps only between children that are present. With no icons there is
        // no extra space, and with both icons there are two 8dp gaps.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftIcon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tint,
                )
            }
            // The explicit color overrides the content colour that the button provides, so
            // textColor wins over any buttonColors content colour.
            Text(
                text = text,
                color = textColor,
                style = MHFTheme.typography.body.large.bold,
                textAlign = TextAlign.Center // Centers text horizontally
            )
            rightIcon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp),
                    tint = tint,
                )
            }
        }
    }
}

/**
 * MHF Text Button
 * Consistent text button style across the library
 * @param text Button text
 * @param onClick Button click callback
 * @param modifier Optional modifier
 * @param enabled Optional enabled state
 * @param contentColor Optional content color
 * @param leftIcon Optional left icon
 * @param rightIcon Optional right icon
 */

@Composable
fun MHFTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MHFTheme.typography.body.small.bold,
    enabled: Boolean = true,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    @DrawableRes leftIcon: Int? = null,
    @DrawableRes rightIcon: Int? = null,
) {
    val buttonModifier = modifier.padding(0.dp)
    // disabledContentColor is set equal to contentColor, so a disabled text button looks the same
    // as an enabled one; only its click handling changes.
    val colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = contentColor,
        disabledContentColor = contentColor,
    )
    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        colors = colors,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No tint is passed, so Icon falls back to LocalContentColor, which TextButton sets
            // from the colours above. Both icons are 18dp, smaller than the 24dp used by the other
            // variants.
            leftIcon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp),
                )
            }
            // The Text has no weight and wraps its content, so TextAlign.End is only visible when
            // the label breaks onto several lines.
            Text(
                text = text,
                style = style,
                modifier = Modifier.padding(10.dp),
                textAlign = TextAlign.End
            )
            rightIcon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
    }
}

/**
 * MHF Floating Action Button
 * Consistent floating action button style across the library
 * @param onClick Button click callback
 * @param icon Button icon
 * @param modifier Optional modifier
 * @param containerColor Optional container color
 * @param tint Optional content color
 */
@Composable
fun MHFFloatingActionButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = MHFTheme.color.blue.main,
    tint: Color = Color.White,
    badgeCount: Int = 0,
    badgeColor: Color = Color.Red,
    badgeTextColor: Color = Color.White,
) {
    // A fixed 56dp box holds the FAB, which fills it through matchParentSize. The optional badge
    // is then drawn over the top-end corner of the same box.
    Box(
        modifier = modifier.size(56.dp),
    ) {
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier.matchParentSize(),
            shape = CircleShape,
            containerColor = containerColor,
            contentColor = tint
        ) {
            // contentDescription is always "Add", whichever drawable is passed as icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = "Add",
                modifier = Modifier.size(24.dp)
            )
        }

        // The badge appears only for counts above zero. The count is not capped, so a value like
        // 1000 is drawn in full inside the 20dp circle, on one line.
        if (badgeCount > 0) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .background(badgeColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = badgeCount.toString(),
                    color = badgeTextColor,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1
                )
            }
        }
    }
}


/**
 * Fills its parent and anchors to the bottom-end corner. A Column stacks the animated content
 * above a FAB that toggles it.
 */
@Composable
fun ExtendableFloatingBottomButton(
    expandedContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    fabIcon: @Composable (isExpanded: Boolean) -> Unit = { isExpanded ->
        Icon(
            if (isExpanded) painterResource(id = com.evmedex.core.desingsystem.R.drawable.ic_close) else painterResource(
                id = com.evmedex.core.desingsystem.R.drawable.ic_add
            ),
            contentDescription = "Expand"
        )
    }
) {
    // Plain remember, not rememberSaveable, so the expanded flag resets to collapsed when the
    // composition is recreated. Callers cannot read or set it, and clicks inside expandedContent
    // do not collapse it.
    var isExpanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Expanded Content + FAB
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The slide offsets are lambdas in pixels, so the density is captured here to convert
            // 40dp with roundToPx. On a 3.0 density screen that is 120px.
            val density = LocalDensity.current
            // Entering fades in while sliding up from 40dp below its final place; exiting fades
            // out while sliding back down by the same offset.
            AnimatedVisibility(
                visible = isExpanded,
                enter = fadeIn().plus(
                    slideInVertically(
                        initialOffsetY = { density.run { 40.dp.roundToPx() } }
                    )
                ),
                exit = fadeOut().plus(
                    slideOutVertically(
                        targetOffsetY = { density.run { 40.dp.roundToPx() } }
                    )
                )
            ) {
                // The inner Column repeats the 12dp spacing and end alignment so the caller's
                // items stack like the outer layout.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    expandedContent()
                }
            }

            // The FAB is the only thing that flips isExpanded. It always uses the theme blue,
            // white content and an 8dp circular shadow, none of which are parameters.
            FloatingActionButton(
                onClick = { isExpanded = !isExpanded },
                containerColor = MHFTheme.color.blue.main,
                contentColor = Color.White,
                shape = CircleShape,
                modifier = Modifier.shadow(
                    elevation = 8.dp,
                    shape = CircleShape
                ),
            ) {
                // The current state is handed to fabIcon. The default swaps between the close and
                // add drawables.
                fabIcon(isExpanded)
            }
        }
    }
}


/**
 * Selection is owned by the caller through isSelected; onClick does not flip it, so the caller
 * must update isSelected to see the toggled look.
 */
@Composable
fun MHFToggleOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MHFTheme.color.blue.main,
    toggledTextColor: Color = Color.White,
    defaultContainerColor: Color = Color.White,
    toggledContainerColor: Color = MHFTheme.color.blue.main,
    borderColor: Color = MHFTheme.color.grey.greyLight,
    onClick: () -> Unit,
    borderWidth: Dp = 1.dp,
    isSelected: Boolean = false,
    enabled: Boolean = true,

    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,

    ) {
    // Defining a minimum width while allowing expansion
    val outlinedButtonModifier = modifier.defaultMinSize(minWidth = 50.dp)
    // Uses a 25dp corner radius, unlike the 20dp of the other buttons, and a 50dp minimum width
    // rather than a minimum height.
    val shape = RoundedCornerShape(25.dp)
    // When selected, the border is dropped and the container and content colours switch to the
    // toggled pair. The outline therefore only shows in the unselected state.
    OutlinedButton(
        onClick = { onClick() },
        modifier = outlinedButtonModifier,
        shape = shape,
        border = if (isSelected) null else BorderStroke(borderWidth, borderColor),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isSelected) toggledContainerColor else defaultContainerColor,
            contentColor = if (isSelected) toggledTextColor else textColor,
        ),
        enabled = enabled,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons are untinted, so they take LocalContentColor from the button, which follows
            // the selected or default content colour above.
            leftIcon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            // weight(1f) makes the label take the spare width, pushing any right icon to the far
            // end, and TextAlign.Start keeps the text left-aligned within it. The selected state
            // also switches to the bold style.
            Text(
                text = text,
                style = if (isSelected) MHFTheme.typography.body.large.bold else MHFTheme.typography.body.large.regular,
                modifier = Modifier.weight(1f),
                color = if (isSelected) toggledTextColor else textColor,
                textAlign = TextAlign.Start
            )
            rightIcon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}


/**
 * Stacks one of each variant in a Column for the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun MHFButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Button Preview
        MHFButton(
            "Click Me", {}, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            isLoading = false,
            leftIcon = com.evmedex.core.desingsystem.R.drawable.ic_add
        )
        // Text Button Preview
        MHFTextButton(
            "Click Me",
            {},
            modifier = Modifier.padding(16.dp)
        )
        MHFOutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "Click Me",
            textColor = Color.Red,
            onClick = {})
        MHFToggleOutlinedButton(
            modifier = Modifier.padding(16.dp),
            text = "Click Me",
            textColor = Color.Red,
            onClick = {})
        //Floating action button
        MHFFloatingActionButton(
            onClick = {},
            icon = com.evmedex.core.desingsystem.R.drawable.ic_add,
            modifier = Modifier.padding(16.dp)
        )
        // With empty expandedContent, only the FAB is visible. Because the component fills max
        // size, it takes the space left in the Column and sits at its bottom-end corner.
        ExtendableFloatingBottomButton(
            expandedContent = {

            }
        )
    }
}
