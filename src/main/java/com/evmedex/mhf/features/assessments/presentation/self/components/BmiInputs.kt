package com.evmedex.mhf.features.assessments.presentation.self.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel

/**
 * Whole-number field for a weight or a height. Text that is not a number is ignored, so the value
 * only changes on digits.
 */
@Composable
fun WeightHeightInputField(
    value: Int,
    unit: String,
    isError: Boolean,
    hint: String,
    onValueChange: (Int) -> Unit,
) {
    OutlinedTextField(
        value = value.toString(),
        onValueChange = { text -> text.toIntOrNull()?.let(onValueChange) },
        isError = isError,
        placeholder = { Text(text = hint) },
        suffix = { Text(text = unit) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/**
 * The BMI with one decimal and the band message the view model gives for it.
 */
@Composable
fun BmiResultCard(
    bmi: Float,
    viewModel: SelfAssessmentViewModel,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "%.1f".format(bmi), style = MHFTheme.typography.heading.h3)
            Text(text = viewModel.getBmiMessage(context, bmi))
        }
    }
}
