package com.evmedex.mhf.features.assessments.presentation.self

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.MHFTopBar
import com.evmedex.mhf.designsystem.components.MHFTopBarType
import com.evmedex.mhf.designsystem.theme.MHFTheme

/**
 * Question screen that validates one answer per continue click and asks for confirmation when
 * possibleScore is TEN.
 */
@Composable
fun SelfAssessmentScreen(
    navController: NavController,
    viewModel: SelfAssessmentViewModel = hiltViewModel()
) {
    // Both flags survive recomposition through remember and are lost when the screen leaves
    // composition.
    var showConfirmDialog by remember { mutableStateOf(false) }
    // Starts true and is set true again on every ScorePicked.
    var isCurrentAnswerValid by remember { mutableStateOf(true) }

    ObserveNavigationState(
        viewModel = viewModel,
        navController = navController
    ) { destination ->
        when (destination) {
            is AssessmentNavigationDestination.Retry -> {
                // Navigation de nouveau vers le même écran (récursion)
                navController.navigate(Routes.SELF_ASSESSMENT) {
                    // Inclusive pop removes the current instance before the new one is pushed, so
                    // each retry replaces this screen instead of stacking another copy on the back
                    // stack.
                    popUpTo(Routes.SELF_ASSESSMENT) { inclusive = true }
                }
            }
            is AssessmentNavigationDestination.ClinicalDetection -> {
                // When the result holds no value, nothing happens and the screen stays where it
                // is.
                val (request, result) = destination.data.getOrNull() ?: return@ObserveNavigationState
                navigateToClinicalDetection(navController, request, result)
            }
            else -> {} // Navigation gérée par handleNavigation()
        }
    }

    // Dialog de confirmation
    if (showConfirmDialog) {
        // Confirming sends ValidateOnceClicked before handleNavigation, the same order as the
        // normal continue path, so navigation runs after the answer is submitted.
        AssessmentConfirmDialog(
            onDismiss = { showConfirmDialog = false },
            onConfirm = {
                showConfirmDialog = false
                viewModel.onIntent(SelfAssessmentIntent.ValidateOnceClicked)
                viewModel.handleNavigation(navController)
            },
            message = stringResource(R.string.self_assessment_final_confirm),
            icon = warningIconLambda
        )
    }

    AssessmentScaffold(
        topBar = topBarLambda,
        actions = {
            AssessmentButtons(
                primaryText = stringResource(R.string.continue_button),
                primaryIcon = Icons.Default.ArrowForward,
                onPrimaryClick = {
                    val state = viewModel.state.value
                    val isLastQuestion = state.possibleScore == EPDSPossibleScore.TEN
                    if (isLastQuestion) {
                        // Afficher le dialog de confirmation
                        showConfirmDialog = true
                    } else {
                        // Continuer normalement
                        viewModel.onIntent(SelfAssessmentIntent.ValidateOnceClicked)
                        // The intent is sent before handleNavigation is called, and no
                        // confirmation is asked here; only the TEN case goes through the dialog.
                        viewModel.handleNavigation(navController)
                    }
                },
                secondaryText = stringResource(R.string.back_button),
                secondaryIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onSecondaryClick = {
                    // TODO: Naviguer vers la question précédente ou quitter
                },
                isLoading = viewModel.state.value.isLoading
            )
        }
    ) {
        // The local validity flag is updated before the intent reaches the view model.
        AssessmentQuestion(
            state = viewModel.state.value,
            onIntent = { intent ->
                // Mettre à jour le critère de validation selon l'intent
                when (intent) {
                    is SelfAssessmentIntent.ScorePicked -> {
                        isCurrentAnswerValid = true
                    }
                    else -> {}
                }
                viewModel.onIntent(intent)
            },
            annotation = { stringResource(R.string.score_annotation_epds) },
            totalQuestions = TOTAL_EPDS_QUESTIONS,
            modifier = Modifier.padding(it),
            isAnswerValid = isCurrentAnswerValid
        )
    }
}

/**
 * Top-level lambdas are created once, so the same instance is passed on every recomposition.
 */
private val warningIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Warning,
        contentDescription = stringResource(R.string.attention),
        modifier = Modifier.size(32.dp),
        tint = MHFTheme.color.status.warning
    )
}

private val topBarLambda: @Composable () -> Unit = {
    MHFTopBar(
        title = stringResource(R.string.primary_assessment_title),
        type = MHFTopBarType.SCREEN,
        color = MHFTheme.color.blue.main
    )
}

private val continueButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_button),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.width(4.dp))
    Icon(Icons.Default.ArrowForward, contentDescription = "Continuer", modifier = Modifier.size(20.dp))
}

private val backButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = "Retour", modifier = Modifier.size(20.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.back_button),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
