/*
 * Provides Compose building blocks for a questionnaire and its results: choice, slider,
 * star-rating and time-entry inputs, plus cards that draw category and activity scores as filled
 * bars. The inputs report changes through callbacks that carry the question id and the answer id.
 * Selection and values come from the BilanAnswer passed in, so a caller must feed updated answers
 * back for a change to show. The star rating and the time field keep local state that is re-seeded
 * whenever the incoming response, or the hours and minutes, change. The time field's private
 * helpers clamp hours to 0..23 and minutes to 0..59 and pad both to two digits before reporting
 * "HH:mm".
 */
package com.evmedex.features.bilan.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.core.desingsystem.R
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.mhf.designsystem.components.MHFToggleOutlinedButton
import com.evmedex.mhf.designsystem.components.RatingBarSlidable
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Renders one toggle button per answer, ordered by orderInQuestion. Several answers show as
 * selected at once if several carry a response. Whether a click adds or replaces a selection is up
 * to the onClick handler, which receives the answer's question id and its own id.
 */
@Composable
fun ChoiceQuestion(
    answers: List<BilanAnswer>,
    onClick: (questionId: Long, answerId: Long) -> Unit,
) {
    Column {
        answers.sortedBy { it.orderInQuestion }.forEach { a ->
            MHFToggleOutlinedButton(
                text = a.messageKey,
                // An answer counts as selected as soon as it carries a response
                isSelected = a.response != null,
                onClick = { onClick(a.questionId, a.id) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                textColor = MHFTheme.color.black,
                toggledTextColor = MHFTheme.color.white,
                defaultContainerColor = MHFTheme.color.white,
                toggledContainerColor = MHFTheme.color.blue.accent,
                borderColor = MHFTheme.color.grey.greyMedium,
            )
        }
    }
}

/**
 * Without a stored response, the slider starts at the midpoint of the float bounds. With both
 * bounds null that is (0 + 100) / 2 = 50, matching the slider range of 0 to 100.
 */
@Composable
fun SliderQuestion(
    rangeAnswer: BilanAnswer,
    onChange: (Long, Long, Float?) -> Unit,
) {
    // The float bounds only feed the midpoint used as the starting value, while the slider gets
    // the bounds truncated to Int. With minValue 1.5 and maxValue 10, the slider range is 1 to 10
    // but the start value is 5.75.
    val minValue = rangeAnswer.minValue ?: 0f
    val maxValue = rangeAnswer.maxValue ?: 100f
    val stepSize = rangeAnswer.step ?: 1f

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each change is reported with both the question id and the answer id, so the caller can
        // locate the answer to update.
        MHFNumberSlider(
            minValue = rangeAnswer.minValue?.toInt() ?: 0,
            maxValue = rangeAnswer.maxValue?.toInt() ?: 100,
            value = rangeAnswer.response?.numericValue ?: (minValue + maxValue) / 2,
            step = stepSize,
            onNumberSelected = { newValue ->
                onChange(rangeAnswer.questionId, rangeAnswer.id, newValue)
            },
        )
    }
}

/**
 * Both the initial state and the automatic report use 5 whatever the answer's bounds are, so a
 * fresh answer with maxValue 10 starts and is stored at 5 of 10 stars.
 */
@Composable
fun BilanStarRating(
    rangeAnswer: BilanAnswer,
    onChange: (Long, Long, Float?) -> Unit,
) {
    val minValue = rangeAnswer.minValue ?: 0f
    val maxValue = rangeAnswer.maxValue ?: 10f
    val indicationStep =
        rangeAnswer.step ?: 0.1f

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember is keyed on the response, so the rating follows rangeAnswer.response when it
        // changes. It starts at the stored value or at 5.
        val rating = remember(rangeAnswer.response) {
            // Local state lets the stars move at once on drag. The value reported through onChange
            // comes back as a new response, and the remember key then replaces this state.
            mutableFloatStateOf(
                rangeAnswer.response
                    .run { this?.numericValue ?: 5f }
            )
        }
        // Without a stored response, a default rating of 5 is reported
        LaunchedEffect(rangeAnswer.id, rangeAnswer.response) {
            // This runs once per answer while the response stays null.
            if (rangeAnswer.response == null)
                onChange(rangeAnswer.questionId, rangeAnswer.id, 5f)
        }
        // Star count is maxValue truncated, so 7.9 gives 7 stars and the fallback gives 10. The
        // drag granularity is the answer's step, or 0.1 without one.
        RatingBarSlidable(
            rating = rating.floatValue,
            ratingStep = indicationStep,
            onRatingChanged = { newValue ->
                rating.floatValue = newValue
                onChange(rangeAnswer.questionId, rangeAnswer.id, newValue)
            },
            starsCount = maxValue.toInt(),
            starSize = 50.dp,
        )
    }
}

/**
 * Turns raw hour text into two digits: empty or non-numeric text becomes 00, 7 becomes 07, and
 * anything above 23, such as 99, becomes 23.
 */
private fun normalizeHour(s: String): String {
    val v = s.toIntOrNull() ?: 0
    return v.coerceIn(0, 23).toString().padStart(2, '0')
}

/**
 * Works like normalizeHour with a ceiling of 59, so 75 becomes 59 and 5 becomes 05.
 */
private fun normalizeMinute(s: String): String {
    val v = s.toIntOrNull() ?: 0
    return v.coerceIn(0, 59).toString().padStart(2, '0')
}

// Reports the time only once both fields hold two digits
private fun maybeEmit(
    onTimeChange: (String) -> Unit,
    hourText: MutableState<String>,
    minuteText: MutableState<String>,
) {
    // Typing 1 then 4 into the hour field emits only after the 4. The emitted value is clamped but
    // the fields are not, so 27 is sent as 23 while the field still shows 27 until it is
    // committed.
    if (hourText.value.length == 2 && minuteText.value.length == 2) {
        val h = normalizeHour(hourText.value)
        val m = normalizeMinute(minuteText.value)
        onTimeChange("$h:$m")
    }
}

// Normalizes both fields in place and always reports the resulting time
private fun commitAndEmit(
    onTimeChange: (String) -> Unit,
    hourText: MutableState<String>,
    minuteText: MutableState<String>,
) {
    // Writing the values back makes the fields display what was reported, so an hour of 27 turns
    // into 23 and a lone 7 turns into 07 when the value is committed.
    hourText.value = normalizeHour(hourText.value)
    minuteText.value = normalizeMinute(minuteText.value)
    onTimeChange("${hourText.value}:${minuteText.value}")
}
/**
 * Holds the hour and minute text as separate states, seeded from the clamped and padded hours and
 * minutes. Typing reports through maybeEmit. Leaving a field or pressing Done commits both fields
 * through commitAndEmit, so the caller may receive the same time more than once.
 */
@Composable
fun TimeInputField(
    hours: Int,
    minutes: Int,
    messagetimer: String,
    onTimeChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current

    // remember without keys keeps the user's typing across recompositions. The LaunchedEffect
    // below is what re-seeds both fields from new hours or minutes.
    val hourText = remember { mutableStateOf(hours.coerceIn(0, 23).toString().padStart(2, '0')) }
    val minuteText = remember { mutableStateOf(minutes.coerceIn(0, 59).toString().padStart(2, '0')) }

    // Runs on first composition and whenever hours or minutes change, overwriting any text still
    // being typed. An outside update to 9:05 replaces a half-typed 1 with 09 and 05.
    LaunchedEffect(hours, minutes) {
        hourText.value = hours.coerceIn(0, 23).toString().padStart(2, '0')
        minuteText.value = minutes.coerceIn(0, 59).toString().padStart(2, '0')
    }


    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(
            2.dp,
            MHFTheme.color.grey.greySoft
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {

                // Non-digits are dropped and input is cut to two characters, so pasting 1a23
                // leaves 12. Losing focus, including moving to the minute field, commits and
                // reports the time.
                BasicTextField(
                    value = hourText.value,
                    onValueChange = { input ->
                        val digits = input.filter { it.isDigit() }.take(2)
                        hourText.value = digits
                        maybeEmit(onTimeChange, hourText, minuteText)
                    },
                    modifier = Modifier
                        .width(60.dp)
                        .onFocusChanged { state ->
                            if (!state.isFocused) commitAndEmit(onTimeChange, hourText, minuteText)
                        },
                    textStyle = MHFTheme.typography.heading.h1.copy(
                        color = MHFTheme.color.blue.accent,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        commitAndEmit(onTimeChange, hourText, minuteText)
                        focusManager.clearFocus()
                    }),
                    singleLine = true
                )


                Text(
                    ":",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = MHFTheme.typography.heading.h1.copy(
                        color = MHFTheme.color.blue.accent,
                    )
                )

                // Mirrors the hour field. The Done action clears focus after committing, which can
                // trigger the focus-loss commit a second time.
                BasicTextField(
                    value = minuteText.value,
                    onValueChange = { input ->
                        val digits = input.filter { it.isDigit() }.take(2)
                        minuteText.value = digits
                        maybeEmit(onTimeChange, hourText, minuteText)
                    },
                    modifier = Modifier
                        .width(60.dp)
                        .onFocusChanged { state ->
                            if (!state.isFocused) commitAndEmit(onTimeChange, hourText, minuteText)
                        },
                    textStyle = MHFTheme.typography.heading.h1.copy(
                        color = MHFTheme.color.blue.accent,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        commitAndEmit(onTimeChange, hourText, minuteText)
                        focusManager.clearFocus()
                    }),
                    singleLine = true
                )
            }

            Spacer(Modifier.height(18.dp))

            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = MHFTheme.color.grey.greySoft
            )

            Row(
                Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = messagetimer,
                    modifier = Modifier.fillMaxWidth(),
                    style = MHFTheme.typography.body.xlarge.semiBold.copy(
                        color = MHFTheme.color.black,
                        textAlign = TextAlign.Center
                    ),
                )
            }
        }
    }
}

/**
 * Draws a category's title and percentage above a bar filled to percentage / 100 of its width, so
 * 75 fills three quarters. colorHex must be non-null and accepted by
 * android.graphics.Color.parseColor, such as #4CAF50, because it is forced with !! and parsed for
 * both the percentage text and the bar fill.
 */
@Composable
fun ScoreItemCard(
    bilanCategory: BilanCategory,
    percentage: Int,
    interpretation: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null title shows as empty text, and the row still appears.
                Text(
                    text = bilanCategory.title.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )
                Text(
                    text = "$percentage%",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = Color(android.graphics.Color.parseColor(bilanCategory.colorHex!!))
                )
            }
            Spacer(Modifier.height(8.dp))
            // A grey track holds an inner box in the category color. Clipping each box gives both
            // of them rounded ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xFFE0E0E0))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(percentage / 100f)
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(android.graphics.Color.parseColor(bilanCategory.colorHex!!)))
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = interpretation,
                style = MHFTheme.typography.body.medium.regular.copy(
                    color = MHFTheme.color.black
                )
            )
        }
    }
}

/**
 * Uses fixed sample values. questions is empty because the card reads only title and colorHex.
 */
@Preview(showBackground = true)
@Composable
fun ScoreItemCardPreview() {

    val surveyCategory = BilanCategory(
        id = 8017,
        kind = BilanKind.INITIAL,
        bilanCategory = BilanCategoryKind.NUTRITION_ADULTE,
        title = "tale",
        feedbackKey = "tortor",
        colorHex = "#4CAF50",
        priority = 7757,
        orderInFlow = 9615,
        maxScore = 1223,
        questions = emptyList(),
    )
    val percentage = 75
    val interpretation =
        "You are doing great in managing your emotional well-being. Keep up the good work and continue practicing self-care."

    ScoreItemCard(
        bilanCategory = surveyCategory, percentage = percentage, interpretation = interpretation
    )
}

/**
 * The sedentary, moderate and vigorous rows appear only when their percentage is present. The
 * total row always appears and shows 0 when the data or its total is null. Percentages are
 * truncated by toInt, so 42.9 shows as 42. The title switches to the follow-up string when
 * isFollowup is true.
 */
@Composable
fun EnhancedScoreDisplaySection(
    activityScoreData: ActivityScoreData?,
    minimumRecommendation: String,
    isFollowup: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 1.dp)
    ) {
        Text(
            text = if (!isFollowup) stringResource(R.string.results_title) else
                stringResource(R.string.results_title_follow_up),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        activityScoreData?.sedentaryPercentage?.let { sedentary ->
            ScoreCard(
                label = stringResource(R.string.sedentary_score),
                score = sedentary.toInt()
            )
        }

        activityScoreData?.moderatePercentage?.let { moderate ->
            ScoreCard(
                label = stringResource(R.string.moderate_activity),
                score = moderate.toInt()
            )
        }

        activityScoreData?.vigorousPercentage?.let { vigorous ->
            ScoreCard(
                label = stringResource(R.string.vigorous_activity),
                score = vigorous.toInt()
            )
        }

        val totalScore = activityScoreData?.totalPercentage?.toInt() ?: 0
        ScoreCard(
            label = stringResource(R.string.total_activity_score),
            score = totalScore
        )

        Spacer(modifier = Modifier.height(16.dp))

        // With an empty recommendation nothing follows the spacer, so the section ends with 16 dp
        // of space.
        if (minimumRecommendation.isNotEmpty()) {
            Text(
                text = minimumRecommendation,
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * Wraps a label and its GradientScoreBar in an elevated card and passes the score through
 * unchanged.
 */
@Composable
private fun ScoreCard(
    label: String,
    score: Int,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(15.dp)
        ) {
            Text(
                text = label,
                color = Color.Black,
                fontSize = 12.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            GradientScoreBar(score = score)
        }
    }
}

@Composable
private fun GradientScoreBar(
    score: Int,
) {
    // Scores outside 0..100 are clamped only for the bar width. A score of 130 fills the whole
    // track and -5 leaves it empty, while the text below still shows the raw score.
    val progress = (score / 100f).coerceIn(0f, 1f)
    val gradientColors = listOf(
        Color(0xFFFF3D00),
        Color(0xFFFFC107),
        Color(0xFF4CAF50)
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(RoundedCornerShape(50))
                .background(Color(0xFFE0E0E0))
        ) {
            // The gradient spans the inner box, so all three colors always appear, squeezed into
            // the filled part. RoundedCornerShape(50) means 50 percent, which gives the bar
            // pill-shaped ends.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .clip(RoundedCornerShape(50))
                    .background(Brush.horizontalGradient(gradientColors))
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The score is passed as a string argument to the R.string.score format.
        Text(
            text = stringResource(R.string.score, score.toString()),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Preview at 00:00 with an empty caption and a callback that does nothing.
 */
@Composable
@Preview(showBackground = true)
fun previewTimer() {
    TimeInputField(
        hours = 0,
        onTimeChange = {},
        minutes = 0,
        messagetimer = ""
    )
}
