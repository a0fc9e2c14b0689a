/*
 * Shows a modal achievement dialog: a fixed-size rounded card holding a medal icon, a
 * caller-supplied title and a pill that reads the XP amount. AchievementCard wraps everything in a
 * Dialog and passes the dismiss callback straight through. The dialog stays visible as long as it
 * is in composition, so the caller has to stop composing it, typically by flipping its own state
 * inside onDismissRequest. A preview function renders the card with fixed sample values.
 */
package com.evmedex.features.gamification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evmedex.features.gamification.presentation.R

/**
 * xpPoints falls back to 30 when the caller omits it, and it is printed as given with no clamping,
 * so 0 or a negative number shows up literally. onDismissRequest fires on back press or an outside
 * tap, because DialogProperties leaves those defaults enabled.
 */
@Composable
fun AchievementCard(
    xpPoints: Int = 30,
    title: String,
    onDismissRequest: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the 250 dp width set below take effect instead of
    // the platform's standard dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The fill, the shadow and the 7 dp border all share the same 63 dp corner shape so their
        // outlines match. The border is drawn inside the box's bounds, and the 16 dp horizontal
        // and 24 dp vertical padding of the inner column keeps the content clear of it.
        Box(
            modifier = Modifier
                .width(250.dp)
                .height(300.dp)
                .background(
                    color = Color(0xFFC2EAFF),
                    shape = RoundedCornerShape(63.dp)
                )
                .shadow(7.dp, RoundedCornerShape(63.dp), ambientColor = Color(0xFFC2EAFF), spotColor = Color(0xFFC2EAFF))
                .border(
                    width = 7.dp,
                    color = Color(0xFF005B8A),
                    shape = RoundedCornerShape(63.dp)
                ),
            contentAlignment = Alignment.Center
        ) {

            // Content inside the card
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Medal Icon
                Icon(
                    painter = painterResource(R.drawable.ic_goal_black),
                    contentDescription = "Medal",
                    modifier = Modifier
                        .size(52.dp)
                        .padding(bottom = 4.dp),
                )

                // Achievement Title
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color(0xFF212C33),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )

                // "X XP points" badge
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // The annotated string joins a plain run and a styled run into a single line.
                    Text(
                        text = buildAnnotatedString {
                            // The trailing space separates the unit from the styled word, so
                            // xpPoints = 100 renders as "100 XP points".
                            append("$xpPoints XP ")
                            // This span repeats the color and weight the Text already applies, so
                            // "points" looks the same as the run before it.
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF005B8A),
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // Only this word sits inside the span, so restyling the span
                                // changes just "points" and leaves the number and "XP" as they
                                // are.
                                append("points")
                            }
                        },
                        color = Color(0xFF005B8A),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}


/**
 * showBackground draws a plain backdrop behind the composable in the preview pane.
 */
@Preview(showBackground = true)
@Composable
fun ScoreBadgePreview() {
    // A no-op dismiss lambda and fixed values let the card render without any caller state.
    AchievementCard(xpPoints = 100, title = "Achievement Title", onDismissRequest = {})
}
