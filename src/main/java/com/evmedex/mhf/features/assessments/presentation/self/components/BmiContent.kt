/*
 * Collects a weight and a height as whole numbers in local Compose state and turns them into a BMI
 * through SelfAssessmentViewModel. Each edit restarts a LaunchedEffect that range-checks both
 * values and asks the view model for the BMI. When there is a result, the effect reports it to the
 * caller and writes both inputs back to the view model as strings. A result card animates in below
 * the two input fields only while a BMI exists and neither input is flagged.
 */
package com.evmedex.mhf.features.assessments.presentation.self.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel

@Composable
fun BmiCalculationContent(
    onBmiCalculated: (Float) -> Unit,
    viewModel: SelfAssessmentViewModel,
    modifier: Modifier = Modifier
) {
    // The in-range defaults of 150 cm and 74 kg let the effect produce a BMI and call
    // onBmiCalculated on first composition, before any user edit; remember keeps these values only
    // while this composable stays in composition.
    var height by remember { mutableStateOf(150) }
    var weight by remember { mutableStateOf(74) }
    // Null stands for "no valid result" and hides the result card.
    var bmi by remember { mutableStateOf<Float?>(null) }
    var heightError by remember { mutableStateOf(false) }
    var weightError by remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    // Validate the inputs and recompute the BMI whenever height or weight changes
    LaunchedEffect(height, weight) {
        // Both bounds are inclusive: a height of 50 or 300 passes, 49 is flagged, and weight must
        // lie in 1 to 500.
        heightError = height < 50 || height > 300
        weightError = weight < 1 || weight > 500

        if (!heightError && !weightError) {
            bmi = viewModel.calculateBmi(height, weight)
            // The callbacks run only when the stored result is non-null; the caller is told first,
            // then the view model receives weight before height.
            bmi?.let {
                onBmiCalculated(it)
                viewModel.onWeightEntered(weight.toString())
                viewModel.onHeightEntered(height.toString())
            }
        } else {
            // Clearing the result on invalid input hides the card and skips every callback.
            bmi = null
        }
    }

    // Padding is applied after verticalScroll, so it scrolls with the content, and the 24 dp
    // spacing separates the weight block, the height block and the result card.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.question_weight),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(22.dp))
            WeightHeightInputField(
                value = weight,
                unit = "KG",
                isError = weightError,
                hint = stringResource(R.string.hint_weight),
                onValueChange = { newWeight -> weight = newWeight.coerceIn(1, 500) }
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.question_height),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(22.dp))
            WeightHeightInputField(
                value = height,
                unit = "CM",
                isError = heightError,
                hint = stringResource(R.string.hint_height),
                onValueChange = { newHeight -> height = newHeight.coerceIn(50, 300) }
            )
        }

        // The card slides by half its own height while fading over 500 ms, both when appearing and
        // when disappearing.
        AnimatedVisibility(
            visible = bmi != null && !heightError && !weightError,
            modifier = Modifier.fillMaxWidth(),
            enter = slideInVertically(
                initialOffsetY = { it / 2 }
            ) + fadeIn(animationSpec = tween(500)),
            exit = slideOutVertically(
                targetOffsetY = { it / 2 }
            ) + fadeOut(animationSpec = tween(500))
        ) {
            // bmi is a delegated state property and cannot be smart-cast, so let hands a non-null
            // Float to the card.
            bmi?.let {
                BmiResultCard(
                    bmi = it,
                    viewModel = viewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                )
            }
        }

        Spacer(modifier = Modifier.weight(0.5f))
    }
}
