/*
 * Shows a full-width modal dialog for a five-day daily challenge, driven entirely by the
 * challengeDay number. That number sets the days-left text, the coin total on the badge, which
 * tracker image is drawn, and which of the five day labels reads as today and gets an underline.
 * The dialog holds no state of its own; both the back-press dismiss request and the pill-shaped
 * collect button call the same onDismiss callback. DayItem draws the fixed coin labels laid over
 * the tracker image.
 */
package com.evmedex.features.gamification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.evmedex.core.desingsystem.R as DesignSystemR
import com.evmedex.features.gamification.presentation.R
import com.evmedex.mhf.designsystem.components.MHFH3Text
import com.evmedex.mhf.designsystem.components.MHFH4Text
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The default onDismiss does nothing, so a caller that omits it, such as the preview, gets a
 * dialog that nothing in this code closes.
 */
@Composable
fun DailyChallengeDialog(
    challengeDay: Int,
    onDismiss: () -> Unit = {},
) {
    // With usePlatformDefaultWidth off, the content can span the window width instead of the
    // platform's narrower dialog width. With dismissOnClickOutside off, tapping the scrim does
    // nothing, so only a back press or the collect button reaches onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The outer Box stacks the white card and the collect button. The button is aligned to the
        // Box's bottom edge, so it is drawn over the lower part of the card and the card's outer
        // padding, not below the card.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Padding comes before clip and background, so the 16dp and 24dp margins stay
            // transparent around the white rounded card. The 24dp bottom margin is part of what
            // the overlapping button covers.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                MHFH3Text(
                    modifier = Modifier.padding(top = 20.dp),
                    text = stringResource(DesignSystemR.string.daily_challenge_title),
                    color = MHFTheme.color.blue.main,
                )

                // The days left come from 5 - challengeDay; for example, day 2 formats 3 into the
                // string resource.
                MHFH4Text(
                    modifier = Modifier.padding(top = 9.dp),
                    text = stringResource(DesignSystemR.string.daily_challenge_days_left, 5 - challengeDay),
                    color = MHFTheme.color.black,
                )

                // The Box takes the badge image's size, and the coin Column is positioned inside
                // that area.
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.img_badge_day),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                    )
                    // Bottom padding of 75dp lifts the coin text from the badge's bottom edge so
                    // it lands on the image rather than under it.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 75.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The coin amount is five per day; challengeDay 3 shows "15".
                        Text(
                            text = (challengeDay * 5).toString(),
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = stringResource(DesignSystemR.string.coin),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // Only 1 to 4 map to their own tracker image; 5 and any other value, including
                    // 0 or anything above 5, fall to the day-5 image.
                    val painterResource = when (challengeDay) {
                        1 -> painterResource(R.drawable.day1_tracker)
                        2 -> painterResource(R.drawable.day2_tracker)
                        3 -> painterResource(R.drawable.day3_tracker)
                        4 -> painterResource(R.drawable.day4_tracker)
                        else -> painterResource(R.drawable.day5_tracker)
                    }

                    Image(
                        painter = painterResource,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                    )

                    // This Row is the Box's second child, so it is drawn on top of the tracker
                    // image. Its 34dp side padding, wider than the image's 20dp, keeps the labels
                    // inside the image's edges.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 34.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // These amounts are fixed and do not change with challengeDay;
                        // SpaceBetween spreads them and the goal icon evenly across the row.
                        DayItem(5)
                        DayItem(10)
                        DayItem(15)
                        DayItem(20)
                        // The goal icon takes the fifth slot, and 5dp of start padding nudges it
                        // right of the spacing SpaceBetween gives it.
                        Box(
                            modifier = Modifier
                                .padding(start = 5.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_goal_black),
                                contentDescription = null,
                            )
                        }
                    }
                }

                // Each of the five columns gets weight 1f, so they share the width equally and
                // each label is centred in its own fifth.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    (1..5).forEach { day ->
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // The column whose day equals challengeDay reads as today; others show
                            // their number. With challengeDay 2 the row reads day 1, today, day 3,
                            // day 4, day 5.
                            Text(
                                text = if (day == challengeDay) {
                                    stringResource(DesignSystemR.string.daily_challenge_today)
                                } else {
                                    stringResource(DesignSystemR.string.daily_challenge_day, day)
                                },
                                color = Color(0xFF252525),
                                fontSize = 10.sp,
                                fontStyle = FontStyle.Italic,
                                fontWeight = FontWeight.Bold,
                            )

                            // The same test adds the underline, so exactly one column gets it for
                            // challengeDay 1 to 5. For any other value, no column is marked as
                            // today, even though the tracker image falls back to day 5.
                            if (day == challengeDay) {
                                Spacer(Modifier.height(2.dp))
                                // Linha abaixo de hoje
                                Box(
                                    modifier = Modifier
                                        .width(50.dp)
                                        .height(4.dp)
                                        .background(
                                            color = Color(0xFFFFB300),
                                            shape = RoundedCornerShape(2.dp),
                                        ),
                                )
                            }
                        }
                    }
                }

                // This gap keeps the card's last content clear of the collect button, which is
                // drawn over the card's bottom.
                Spacer(Modifier.height(48.dp))
            }

            // Clip comes first, so the background and the click ripple follow the 25dp rounded
            // shape. Clickable comes before padding, so the whole padded pill responds to taps and
            // calls the same onDismiss as the dialog's dismiss request.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(25.dp))
                    .align(Alignment.BottomCenter)
                    .background(Color(0xFF6563FE))
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(DesignSystemR.string.daily_challenge_collect),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(Modifier.width(20.dp))

                Image(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}

/**
 * Draws one coin label on the tracker: an 18dp coin icon followed by "x" and the given count, in
 * white because it sits on top of the tracker image.
 */
@Composable
private fun DayItem(healthies: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_coins_30px_white),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Text(
                text = "x $healthies",
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Previews the dialog on day 1, which shows 4 days left, 5 coins, the day-1 tracker, and the first
 * label as today.
 */
@Preview(showBackground = true)
@Composable
fun DailyChallengeSuccessScreenPreview() {
    DailyChallengeDialog(challengeDay = 1)
}
