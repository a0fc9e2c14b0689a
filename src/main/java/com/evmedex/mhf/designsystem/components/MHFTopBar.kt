/*
 * Draws a screen header with rounded bottom corners. A full-width Box holds either a cropped
 * network image or a bottom-aligned title, and optional back and right icon buttons are layered on
 * top of it. The MHFTopBarType value sets both the bar height and where the icons sit, so a change
 * to one layout branch usually needs a matching change in the other.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R

/**
 * Passing imageUrl replaces the title completely, so title, titleColor, titleAlign and
 * backgroundColor then have no visible effect. A null type is handled like any type other than
 * MAIN: the bar is 100dp tall and the icons sit at the bottom.
 */
@Composable
fun MHFTopBar(
    imageUrl: String? = null,
    title: String,
    type: MHFTopBarType? = MHFTopBarType.MAIN,
    titleColor: Color = Color.White,
    titleAlign: TextAlign = TextAlign.Center,
    backgroundColor: Color = Color.Transparent,
    iconTint: Color = Color.White,
    rightIcon: Int? = null,
    onBackClick: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null
) {
    // The background and the clip use the same bottom-rounded shape. The clip also rounds the
    // corners of the network image, because the image paints over the transparent background.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (type == MHFTopBarType.MAIN) 125.dp else 100.dp
            )
            .background(
                color = if (imageUrl != null) Color.Transparent else backgroundColor,
                shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp)
            )
            .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
    ) {
        // The image and the title are exclusive branches, so a bar with an image shows no title
        // text.
        if (imageUrl != null) {
            MHFNetworkImage(
                imageUrl = imageUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // The Row is pinned to the bottom of the Box. With a 125dp MAIN bar, the title
            // therefore sits low while the icons are vertically centred.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the text all of the Row's width, so titleAlign positions it
                // across the whole bar. The 16dp side padding matches the icon rows' padding, but
                // the icons are siblings in the Box and are drawn over the same area.
                MHFH3Text(
                    text = title,
                    color = titleColor,
                    textAlign = titleAlign,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        // This is declared after the content, so the button is drawn above the image or title.
        if (onBackClick != null) {
            // For MAIN, the button is centred vertically at the start edge with 16dp on every
            // side. For other types, it uses the same bottom and side padding as the title, so the
            // arrow lines up with the text.
            Row(
                modifier =
                    if(type  == MHFTopBarType.MAIN) Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterStart)
                    else Modifier
                        .padding(bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                        .align(Alignment.BottomStart),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(
                    onClick = { onBackClick() },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow_24),
                        contentDescription = "Back",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                onBackClick()
                            },
                        tint = iconTint
                    )
                }
            }
        }

        // Both a drawable resource id and a callback are required, and if either is null the right
        // button is not shown.
        if (rightIcon != null && onRightClick != null) {
            Row(
                modifier =
                    if(type  == MHFTopBarType.MAIN) Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterEnd)
                    else Modifier
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.BottomEnd),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                IconButton(
                    onClick = { onRightClick() },
                    modifier = Modifier.size(24.dp)
                ) {
                    // A null contentDescription leaves this icon without a spoken label for
                    // accessibility services.
                    Icon(
                        painter = painterResource(rightIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                onRightClick()
                            },
                        tint = iconTint
                    )
                }
            }
        }

    }
}

/**
 * The back arrow is reused as the right icon so that the preview shows both icon slots. It uses
 * the 125dp MAIN layout on a light grey background.
 */
@Preview(showBackground = true)
@Composable
fun MHFTopBarPreview() {
    MHFTopBar(
        imageUrl = null,
        title = "Preview Title",
        type = MHFTopBarType.MAIN,
        titleColor = Color.Black,
        titleAlign = TextAlign.Center,
        backgroundColor = Color.LightGray,
        iconTint = Color.DarkGray,
        rightIcon = R.drawable.ic_back_arrow_24,
        onBackClick = {},
        onRightClick = {}
    )
}
