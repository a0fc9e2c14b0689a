/*
 * Renders an assessment history list in which each card can be opened to show per-score progress
 * bars. The root composable collects the view model's state and passes it to the screen. The
 * screen tracks which cards are open, keyed by each entry's dateMillis as a string, and gives
 * every card its flag and a toggle callback. Each card builds a title, a dot colour and a list of
 * ScoreItem values from the BilanHistory variant, using colorFor and fallbackLabelFor for
 * secondary entries, and draws every item with MetricRow. A follow-up tracker comes after the
 * cards, but only when the history has at least one entry.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.domain.models.ScoreItem
import com.evmedex.mhf.utils.format
import java.util.Date

/**
 * Entry point that gets the view model from Hilt and re-renders the screen with each new state.
 */
@Composable
fun AssessmentTrackerScreenRoot(
    viewModel: AssessmentTrackerViewModel = hiltViewModel()
) {
    // collectAsState turns uiState into Compose state, so every emission recomposes
    // AssessmentTrackerScreen with the latest value.
    val state by viewModel.uiState.collectAsState()
    AssessmentTrackerScreen(state)
}


/**
 * Shows one card per history entry and keeps an open/closed flag for each one; when the history is
 * empty, nothing is drawn.
 */
@Composable
fun AssessmentTrackerScreen(state: AssessmentTrackerState) {
    val history = state.bilanHistories

    // The saveable map is keyed on a comma-joined string of every date. Any change to the set or
    // order of entries throws away this map and builds a new one. The initializer always yields an
    // empty mutable map, because associateWith on an empty set adds no entries.
    val expandedMap = rememberSaveable(history.joinToString { it.dateMillis.toString() }) {
        emptySet<String>().associateWith { true }.toMutableMap()
    }

    // This observable map is what the cards read. Since plain remember has no key, it is seeded
    // from expandedMap only once and is not reseeded when expandedMap is rebuilt.
    val expanded = remember { mutableStateMapOf<String, Boolean>().apply { putAll(expandedMap) } }

    // Drop entries for removed histories and add collapsed entries for new ones
    LaunchedEffect(history.map { it.dateMillis.toString() }) {
        // Example: expanded holds "100" and "200" and the history now has dates 200 and 300. Then
        // "100" is dropped, "300" is added as false, and "200" keeps its current value.
        val now = history.map { bilanHistory -> bilanHistory.dateMillis.toString() }.toSet()
        // filter copies the stale keys into a separate list first, so entries are removed from
        // that list's iteration and not while walking the map's own key set.
        expanded.keys.filter { it !in now }.forEach { expanded.remove(it) }
        now.filter { it !in expanded.keys }.forEach { expanded[it] = false }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // With an empty history the LazyColumn has no items at all, so NextFollowUpTracker is
        // hidden as well.
        if (history.isNotEmpty()) {
            // Items are keyed by dateMillis, so every entry needs a distinct millisecond value.
            // LazyColumn requires unique keys, and the expanded map would otherwise merge the two
            // entries under one id.
            items(
                count = history.size,
                key = { index -> history[index].dateMillis }
            ) { idx ->
                val bilanHistory = history[idx]
                // This uses the same string form as the keys written by the LaunchedEffect, so
                // lookups and toggles hit the same entry.
                val id = bilanHistory.dateMillis.toString()
                // A key that is missing, for example before the effect has run, reads as
                // collapsed. The toggle treats a missing key as false, flips it, and then copies
                // the result into expandedMap so the saveable map stays in step.
                AssessmentCard(
                    bilanHistory = bilanHistory,
                    expanded = expanded[id] == true,
                    onToggle = {
                        expanded[id] = expanded[id] != true
                        expandedMap[id] = expanded[id] == true
                    }
                )
            }
            // A single unkeyed item placed after the last card.
            item {
                NextFollowUpTracker()
            }
        }
    }
}

/**
 * Draws one history entry as a card whose whole surface calls onToggle when tapped. The header is
 * light blue when open and white when closed, and the score rows appear only when expanded is
 * true.
 */
@Composable
internal fun AssessmentCard(
    bilanHistory: BilanHistory,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = MHFTheme.color
    val headerBg = if (expanded) colors.blue.light else colors.white

    // InitialDay uses the general assessment title and the main blue dot. Secondary joins a prefix
    // to the category title, or to a label derived from the category kind when the title is null.
    val (titleText, dotColor) = when (bilanHistory) {
        is BilanHistory.InitialDay -> {
            stringResource(R.string.assessment_title) to colors.blue.main
        }
        is BilanHistory.Secondary -> {
            val c = bilanHistory.category
            val label = c.title ?: fallbackLabelFor(c.bilanCategory)
            // Every kind other than BilanKind.SECONDARY gets the follow-up prefix.
            if (c.kind == BilanKind.SECONDARY)
                (stringResource(R.string.bilan_secondaire) + " / " + label) to c.bilanCategory.colorFor()
            else
                (stringResource(R.string.bilan_followup) + " / " + label) to c.bilanCategory.colorFor()
        }
    }

    val metrics: List<ScoreItem> = when (bilanHistory) {
        is BilanHistory.InitialDay -> {
            // Each category of an initial assessment reads one of the four top-level scores. Both
            // nutrition kinds read nutritionScore, SOMMEIL reads sleepScore, STRESS reads
            // stressScore, and every other kind falls back to physicalActivityScore. A null score
            // shows as 0, and a null title or colour becomes an empty string; MetricRow draws an
            // empty colour in the theme blue.
            bilanHistory.categories.map { cat ->
                val score = when (cat.bilanCategory) {
                    BilanCategoryKind.NUTRITION_MINEUR,
                    BilanCategoryKind.NUTRITION_ADULTE,
                    -> bilanHistory.nutritionScore

                    BilanCategoryKind.SOMMEIL -> bilanHistory.sleepScore
                    BilanCategoryKind.STRESS -> bilanHistory.stressScore
                    else -> bilanHistory.physicalActivityScore
                }
                ScoreItem(cat.title ?: "", score ?: 0, cat.colorHex ?: "")
            }
        }

        is BilanHistory.Secondary -> {
            // Both activity kinds yield one total-activity row and the four nutrition follow-up
            // kinds yield one total row, each taken from bilanHistory.score. Every other kind
            // lists each questionnaire score in a fixed order, and listOfNotNull drops the null
            // ones. Example: a psqiScore of 40 with all other scores null gives a single PSQI row,
            // and all nulls give an empty list.
            when (bilanHistory.category.bilanCategory) {
                BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP,
                BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE,
                -> listOf(
                    ScoreItem(
                        stringResource(R.string.total_activity_score),
                        bilanHistory.score,
                        bilanHistory.category.colorHex ?: ""
                    )
                )

                BilanCategoryKind.NUTRITION_FOLLOW_UP_SARC,
                BilanCategoryKind.NUTRITION_FOLLOW_UP_OBESE,
                BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_0,
                BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_1,
                -> listOf(
                    ScoreItem(
                        stringResource(R.string.total_score),
                        bilanHistory.score,
                        bilanHistory.category.colorHex ?: ""
                    )
                )

                else -> listOfNotNull(
                    bilanHistory.psqiScore?.let {
                        ScoreItem(
                            stringResource(R.string.psqi_line),
                            it,
                            bilanHistory.category.colorHex ?: ""
                        )
                    },
                    bilanHistory.pssScore?.let {
                        ScoreItem(
                            stringResource(R.string.pss_line),
                            it,
                            bilanHistory.category.colorHex ?: ""
                        )
                    },
                    bilanHistory.mustScore?.let {
                        ScoreItem(
                            stringResource(R.string.must_line),
                            it,
                            bilanHistory.category.colorHex ?: ""
                        )
                    },
                    bilanHistory.scoffScore?.let {
                        ScoreItem(
                            stringResource(R.string.scoff_line),
                            it,
                            bilanHistory.category.colorHex ?: ""
                        )
                    },
                    bilanHistory.sarcfScore?.let {
                        ScoreItem(
                            stringResource(R.string.sarc_f_line),
                            it,
                            bilanHistory.category.colorHex ?: ""
                        )
                    },
                    bilanHistory.pymsScore?.let {
                        ScoreItem(
                            stringResource(R.string.pyms_line),
                            it,
                            bilanHistory.category.colorHex ?: ""
                        )
                    }
                )
            }
        }
    }


    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .animateContentSize(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MHFTheme.color.white)
    ) {
        // The header background is clipped to the top corners only, matching the card's 20dp
        // radius, so it does not square off the rounded top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    headerBg,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .clip(CircleShape)
                        .background(dotColor)
                )
                Spacer(Modifier.width(10.dp))

                // weight(1f) gives the text column the width left after the dot and spacer, so a
                // long title is cut to one line with an ellipsis.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = titleText,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    val dateMillis = when (bilanHistory) {
                        is BilanHistory.InitialDay -> bilanHistory.dateMillis
                        is BilanHistory.Secondary -> bilanHistory.dateMillis
                    }
                    // The pattern asks for the weekday, the month name and the day of the month,
                    // with no year.
                    Text(
                        text = Date(dateMillis).format("EEEE, MMMM d"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

            }
        }

        // metrics are built on every recomposition even while the card is closed, but they are
        // drawn only when open. animateContentSize on the Card animates the change in height.
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                metrics.forEach { MetricRow(it) }
            }
        }
    }
}

/**
 * Groups category kinds into four theme colours: nutrition, sleep, stress and physical activity.
 * Any kind not listed gets the light blue.
 */
@Composable
private fun BilanCategoryKind.colorFor(): Color =
    when (this) {
        BilanCategoryKind.NUTRITION_ADULTE,
        BilanCategoryKind.NUTRITION_MINEUR,
        BilanCategoryKind.NUTRITION_SECONDAIRE,
        BilanCategoryKind.NUTRITION_FOLLOW_UP_SARC,
        BilanCategoryKind.NUTRITION_FOLLOW_UP_OBESE,
        BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_0,
        BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_1,
            -> MHFTheme.color.nutrition.main

        BilanCategoryKind.SOMMEIL,
        BilanCategoryKind.SOMMEIL_FOLLOW_UP,
        BilanCategoryKind.SOMMEIL_SECONDAIRE,
            -> MHFTheme.color.sleep

        BilanCategoryKind.STRESS,
        BilanCategoryKind.STRESS_FOLLOW_UP,
        BilanCategoryKind.STRESS_SECONDAIRE,
            -> MHFTheme.color.stress

        BilanCategoryKind.ACTIVITE_PHYSIQUE,
        BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP,
        BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE,
            -> MHFTheme.color.physicalActivity

        else -> MHFTheme.color.blue.light
    }

/**
 * Supplies a label when a secondary category has no title. The follow-up kinds for sleep, stress,
 * activity and nutrition are not listed, so SOMMEIL_FOLLOW_UP, for example, falls back to the
 * general assessment title.
 */
@Composable
private fun fallbackLabelFor(category: BilanCategoryKind): String =
    when (category) {
        BilanCategoryKind.NUTRITION_ADULTE,
        BilanCategoryKind.NUTRITION_MINEUR,
        BilanCategoryKind.NUTRITION_SECONDAIRE,
            -> stringResource(R.string.nutrition_feature_name)

        BilanCategoryKind.SOMMEIL,
        BilanCategoryKind.SOMMEIL_SECONDAIRE,
            -> stringResource(R.string.sleep_feature_name)

        BilanCategoryKind.STRESS,
        BilanCategoryKind.STRESS_SECONDAIRE,
            -> stringResource(R.string.stress_feature_name)

        BilanCategoryKind.ACTIVITE_PHYSIQUE,
        BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE,
            -> stringResource(R.string.physical_activity_feature_name)

        else -> stringResource(R.string.assessment_title)
    }


/**
 * Draws the score name with its value as a percentage, and below them a bar whose filled share
 * follows the score.
 */
@Composable
private fun MetricRow(scoreItem: ScoreItem) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = scoreItem.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleSmall
            )
            // The score is printed as given, with a percent sign and no rounding or clamping.
            Text(
                text = "${scoreItem.score}%",
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
            )
        }
        Spacer(Modifier.height(8.dp))

        val bg = Color(0xFFE0E0E0)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(bg)
        ) {
            // The filled width is score / 100 of the track, so a score of 75 fills 0.75 of the
            // width. A non-empty colour must be a string that android.graphics.Color.parseColor
            // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
            Box(
                modifier = Modifier
                    .fillMaxWidth(scoreItem.score / 100f)
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        if (scoreItem.color.isEmpty()) MHFTheme.color.blue.main
                        else Color(android.graphics.Color.parseColor(scoreItem.color))
                    )
            )
        }
    }
}
