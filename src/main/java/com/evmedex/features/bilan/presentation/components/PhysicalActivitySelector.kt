/*
 * Shows a list of answers as collapsible category sections, each with a header row (icon, title,
 * arrow) above a wrapping flow of pill-shaped bubbles. PhysicalActivitySelector sorts and groups
 * the answers, then hands each group to WrapBubbles. Tapping a bubble passes that answer's
 * question id and answer id to onToggle. Selection is read from each answer's response, so the
 * only state held here is which categories are expanded. The two previews render sample data
 * through each composable.
 */
package com.evmedex.features.bilan.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun PhysicalActivitySelector(
    answers: List<BilanAnswer>,
    onToggle: (questionId: Long, answerId: Long) -> Unit
) {

    // Sorting happens before grouping, and groupBy keeps keys in first-seen order. For orders 2
    // (A), 1 (B) and 3 (A), group B comes first, then A holds [2, 3]. A null categoryKey falls
    // into the "" group, which is titled "Autres".
    val groupedAnswers = answers.sortedBy { it.orderInQuestion }.groupBy { it.categoryKey ?: "" }
    // Expansion flags are keyed by category text and survive recomposition because they are
    // remembered. Categories with the same text therefore share one flag.
    val expandedStates = remember { mutableStateMapOf<String, Boolean>() }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start ) {
        groupedAnswers.forEach{ (category, categoryAnswers) ->
            val isExpanded = expandedStates.getOrPut(category) { true }

            Card(modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ){
                Column{
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { expandedStates[category] = !isExpanded }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ){
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            val context = LocalContext.current
                            // The icon of the lowest-ordered answer stands for the whole category.
                            // An answer without an icon yields an empty name.
                            val iconName = categoryAnswers.firstOrNull()?.icon ?: ""
                            // Resolve the category icon drawable by its name
                            val iconResId = remember(iconName) {
                                context.resources.getIdentifier(iconName, "drawable", context.packageName)
                            }

                            // getIdentifier returns 0 when no drawable matches, so the image is
                            // skipped but the spacer and title still render.
                            if (iconResId != 0) {
                                Image(
                                    painter = painterResource(iconResId),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = if (category.isBlank()) "Autres" else category,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }

                        // The arrow points down while the section is open and up while it is
                        // collapsed.
                        Icon(
                            imageVector = if (isExpanded) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                            contentDescription = null
                        )

                    }

                    // Collapsing animates the bubble list out rather than removing it instantly.
                    AnimatedVisibility(visible = isExpanded) {
                        WrapBubbles(answers = categoryAnswers, onToggle = onToggle)
                    }
                }
            }
        }
    }


}

@Composable
fun WrapBubbles(
    answers: List<BilanAnswer>,
    onToggle: (Long, Long) -> Unit
) {
    // Bubbles flow left to right and wrap onto new lines when the width runs out.
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        answers.forEach { answer ->
            val isSelected = answer.response != null
            val backgroundColor = if (isSelected) MHFTheme.color.blue.accent else Color.White
            val contentColor = if (isSelected) Color.White else Color.Black
            // The Int overload is a percentage of the bubble's size, giving nearly pill-shaped
            // ends.
            val shape = RoundedCornerShape(45)
            // Modifier order matters here. The outer 2.dp padding spaces the bubbles apart. Clip,
            // background and border follow the shape, and the clickable inherits the clip so its
            // ripple stays inside the pill. The final padding lies inside the clickable, so the
            // whole padded area responds to taps.
            Text(
                text = answer.messageKey,
                modifier = Modifier
                    .padding(2.dp)
                    .clip(shape)
                    .background(backgroundColor, shape)
                    .border(1.dp, Color.LightGray, shape)
                    .clickable(
                        role = Role.Button,
                        onClick = { onToggle(answer.questionId, answer.id) }
                    )
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                color = contentColor,
                style = if (isSelected) MHFTheme.typography.body.large.bold else MHFTheme.typography.body.large.regular
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewPhysicalSelector() {
    // Three sample answers are rendered through the full grouped selector with a no-op toggle.
    val sampleAnswers = listOf(
        BilanAnswer(id = 1, questionId = 1, messageKey = "Natation", orderInQuestion = 1, type = BilanAnswerType.PHYSICAL_ACTIVITY, scoreValue = null, minValue = null, icon = "Natation"),
        BilanAnswer(id = 2, questionId = 1, messageKey = "Natation", orderInQuestion = 1, type = BilanAnswerType.PHYSICAL_ACTIVITY, scoreValue = null, minValue = null, icon = "Natation"),
        BilanAnswer(id = 2, questionId = 1, messageKey = "Natation", orderInQuestion = 1, type = BilanAnswerType.PHYSICAL_ACTIVITY, scoreValue = null, minValue = null, icon = "Natation"),
    )

    PhysicalActivitySelector(answers = sampleAnswers, onToggle = {_,_ ->})
}

@Preview(showBackground = true)
@Composable
fun PreviewBubble() {
    val sampleAnswers = listOf(
        BilanAnswer(id = 1, questionId = 1, messageKey = "Natation", orderInQuestion = 1, type = BilanAnswerType.PHYSICAL_ACTIVITY, scoreValue = null, minValue = null, icon = "Natation"),
    )

    // A single bubble is rendered on its own to preview its styling.
    WrapBubbles(answers = sampleAnswers, onToggle = { _,_ ->})
}
