/*
 * Shows a white rounded card that reads as a single tappable row: an icon on a circle, a title
 * over the goal text, and an edit icon at the end. Every colour arrives through parameters that
 * default to one another, so a caller can set one colour or several. Only the click lambdas leave
 * this composable, and both run on any tap of the card.
 */
package com.evmedex.mhf.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * The "Set your goal" row: a goal icon on a coloured circle, the current goal, and an edit icon.
 * Callers pass the goal as goal or currentGoal and the click as onGoalClick or onSelectGoalClick;
 * a tap runs both. backgroundColor is the icon circle's colour unless iconBackgroundColor is set.
 */
@Composable
fun MHFSetYourGoalCard(
    modifier: Modifier = Modifier,
    goal: String? = null,
    currentGoal: String? = null,
    onGoalClick: () -> Unit = {},
    onSelectGoalClick: () -> Unit = {},
    backgroundColor: Color = MHFTheme.color.blue.main,
    goalColor: Color = MHFTheme.color.blue.main,
    iconBackgroundColor: Color = backgroundColor,
    enabledSwitchColor: Color = goalColor,
) {
    // The clickable sits on the whole card, so the edit icon has no handler of its own. A tap runs
    // onGoalClick first and onSelectGoalClick second, and an unset lambda does nothing.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onGoalClick()
                onSelectGoalClick()
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MHFTheme.color.white),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 40dp circle filled with iconBackgroundColor. The 20dp white goal icon is
            // centred in it.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(iconBackgroundColor, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Decorative only: contentDescription is null, so screen readers get the goal from
                // the texts beside it.
                Icon(
                    painter = painterResource(R.drawable.ic_goal),
                    contentDescription = null,
                    tint = MHFTheme.color.white,
                    modifier = Modifier.size(20.dp),
                )
            }
            // weight(1f) gives this column all the width left after the 40dp circle, the 20dp edit
            // icon and the 12dp gaps. That keeps the edit icon at the far end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.set_your_goal),
                    style = MHFTheme.typography.body.large.bold,
                    color = MHFTheme.color.black,
                )
                // goal takes precedence whenever it is non-null, even when it is empty. Only a
                // null goal falls back to currentGoal, and both null give an empty line. Example:
                // goal "" with currentGoal "Walk more" shows nothing; goal null shows "Walk more".
                Text(
                    text = goal ?: currentGoal.orEmpty(),
                    style = MHFTheme.typography.body.medium.regular,
                    color = goalColor,
                )
            }
            // Decorative edit icon. Its tint is enabledSwitchColor, which defaults to goalColor,
            // so it matches the goal text unless a caller overrides it.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                tint = enabledSwitchColor,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
