/*
 * Builds three recommendation pages on one shared scaffold that handles the system back gesture
 * and a bottom row of previous and next text buttons. The first and third pages use the same top
 * bar and button labels, while the second has its own. The first two take their body from shared
 * lambdas; the third lists e-learnings from its view model. Pages only report navigation through
 * their callbacks, and the caller decides where back and next lead.
 */
package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.components.ElearningItem
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

/** The choice of strengthening exercises, first of the three recommendation pages. */
@Composable
fun PhysicalActivityRecommendationScreenFirst(onBack: () -> Unit, onNext: () -> Unit) {
    // The back and next lambdas draw the button labels inside the bottom Row, which is why the
    // RowScope receiver is passed on.
    RecommendationPage(
        topBar = { ComposableSingletonsPhysicalActivityRecommendationScreen4.invoke() },
        back = { ComposableSingletonsPhysicalActivityRecommendationScreen3.invoke(this) },
        next = { ComposableSingletonsPhysicalActivityRecommendationScreen1.invoke(this) },
        onBack = onBack,
        onNext = onNext,
        content = PhysicalActivityRecommendationLambda.content,
    )
}

/** How to build a session (circuit, duration, rest), second page. */
@Composable
fun PhysicalActivityRecommendationScreenSecond(onBack: () -> Unit, onNext: () -> Unit) {
    // Here the body is wrapped in a new lambda that forwards the scaffold padding it receives.
    RecommendationPage(
        topBar = { ComposableSingletonsPhysicalActivityRecommendationScreenLambda116930623.invoke() },
        back = { ComposableSingletonsPhysicalActivityRecommendationScreenLambda1026415655.invoke(this) },
        next = { ComposableSingletonsPhysicalActivityRecommendationScreen2.invoke(this) },
        onBack = onBack,
        onNext = onNext,
        content = { PhysicalActivityRecommendationScreenLambda(it) },
    )
}

/**
 * The e-learnings of the physical-activity axe, last page. From the dashboard it only closes;
 * otherwise it goes on to the feature.
 */
@Composable
fun PhysicalActivityRecommendationScreenThird(
    goBack: () -> Unit,
    goBackToFeature: () -> Unit,
    goToDashboard: () -> Unit,
    fromDash: Boolean,
    viewModel: PhysicalActivityRecommendationViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so updates pause while the screen is below STARTED;
    // until the use case returns, the list shows the state's initial contents.
    val state by viewModel.eLearningState.collectAsStateWithLifecycle()
    // The bottom next button calls goBackToFeature, while the finish button in the list calls
    // goToDashboard.
    RecommendationPage(
        topBar = { ComposableSingletonsPhysicalActivityRecommendationScreen4.invoke() },
        back = { ComposableSingletonsPhysicalActivityRecommendationScreen3.invoke(this) },
        next = { ComposableSingletonsPhysicalActivityRecommendationScreen1.invoke(this) },
        onBack = goBack,
        onNext = goBackToFeature,
        content = { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(state.elearning) { ElearningItem(eLearning = it, withVideo = false) }
                // From the dashboard no finish button is added, so the bottom row is the only way
                // to leave the page.
                if (!fromDash) {
                    item {
                        MHFButton(text = stringResource(R.string.finish), onClick = goToDashboard, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        },
    )
}

/**
 * Lays out one page. The back gesture and the previous button both call onBack, so both exits
 * behave alike. The content receives the scaffold's inner padding so it clears the top and bottom
 * bars.
 */
@Composable
private fun RecommendationPage(
    topBar: @Composable () -> Unit,
    back: @Composable RowScope.() -> Unit,
    next: @Composable RowScope.() -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = topBar,
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // SpaceBetween pushes the previous button to the start edge and the next button to
                // the end edge.
                TextButton(onClick = onBack, content = back)
                TextButton(onClick = onNext, content = next)
            }
        },
        containerColor = MHFTheme.color.white,
        content = content,
    )
}
