/*
 * Renders a timed quick-relief exercise screen with a background image, a looping Lottie
 * animation, a countdown and play, pause and stop controls. The root composable collects the Hilt
 * view model's state flow and one-shot events, then passes the state to the stateless screen. User
 * actions flow from the screen back through the root, which handles back navigation itself before
 * forwarding every action to the view model. When the view model emits a finished event, the root
 * opens a dialog asking whether to repeat. A yes sends a stop action, and a no reports the
 * exercise id to the caller.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.designsystem.components.MHFDialog
import com.evmedex.mhf.designsystem.components.MHFNetworkImage
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseType

@Composable
fun QuickReliefExercisesExerciseScreenRoot(
    viewModel: QuickReliefExerciseViewModel = hiltViewModel(),
    onBack: (exerciseType: String) -> Unit,
    onExerciseFinished: (quickReliefExerciseId: Int) -> Unit
) {
    // Recomposes the whole root whenever the view model publishes a new state, so lambdas below
    // read the latest exercise.
    val uiState by viewModel.uiState.collectAsState()
    // Starts false and is only set true by the finished event; only the dialog's onDismissRequest
    // resets it.
    var showDisclaimer by remember { mutableStateOf(false) }

    // Each finished event opens the repeat dialog; the when covers only that one event type.
    ObserveAsEvents(
        flow = viewModel.events,
    ) { event ->
        when (event) {
            is QuickReliefExerciseEvent.OnQuickReliefExerciseFinished -> showDisclaimer = true
        }
    }

    // Wrapped in rememberUpdatedState so the delegate always returns the most recent lambda, which
    // reads the current uiState rather than the one from the first composition.
    val onAction by rememberUpdatedState { action: QuickReliefExerciseAction ->
        when (action) {
            is QuickReliefExerciseAction.OnBack -> {
                // Back first tells the view model to stop, so playback ends before the caller
                // navigates away.
                viewModel.onAction(QuickReliefExerciseAction.OnStop)
                // Passes the section type's enum name to the caller, or an empty string when the
                // exercise or its section type is null.
                onBack(uiState.exercise?.quickReliefSectionType?.name ?: "")
            }

            else -> {}
        }
        // Every action, including OnBack, is still forwarded, so on back the view model receives
        // OnStop followed by OnBack in that order.
        viewModel.onAction(action)
    }
    // Yes sends OnStop through the same action path as the stop button; no passes the exercise id,
    // or 0 when no exercise is loaded.
    if (showDisclaimer) MHFDialog(
        message = stringResource(R.string.repeat_exercise_question),
        messageStyle = MHFTheme.typography.heading.h2,
        confirmText = stringResource(R.string.yes),
        onConfirm = { onAction(QuickReliefExerciseAction.OnStop) },
        onCancel = { onExerciseFinished(uiState.exercise?.id ?: 0) },
        cancelText = stringResource(R.string.no),
        onDismissRequest = { showDisclaimer = false },
    )
    QuickReliefExerciseScreen(
        state = uiState,
        onAction = onAction
    )
}

@Composable
fun QuickReliefExerciseScreen(
    state: QuickReliefExerciseState,
    onAction: (QuickReliefExerciseAction) -> Unit
) {
    // Gates the control row; it is only ever set to true here and never reset within this
    // composition.
    var isAnimationLoaded by remember { mutableStateOf(false) }
    val currentLanguage = state.currentLanguage
    // With no exercise loaded, Kotlin string interpolation puts the text "null" into the path; the
    // language segment comes from state.currentLanguage.
    val composition = rememberLottieComposition(LottieCompositionSpec.Url(constructRoute("https://cdn.example/mhf/stress_exercises/animations/$currentLanguage/${state.exercise?.animationUrl}")))

    // Evaluated on every recomposition. Success always shows the controls, and failure shows them
    // only for MUSIC exercises.
    when {
        composition.isSuccess -> {
            isAnimationLoaded = true
        }

        composition.isFailure -> {
            // Music exercises still show their controls when the animation fails to load
            if (state.exercise?.type == QuickReliefExerciseType.MUSIC) {
                isAnimationLoaded = true
            } else {
                // For any other type the controls stay hidden, so the user sees only the timer and
                // background.
                Log.e("QuickReliefExerciseScreen", "Error loading animation")
            }
        }

        else -> {}
    }

    // The animation advances only while playing and not paused. Int.MAX_VALUE iterations keep it
    // looping for the whole exercise. When isAnimatingRestart is true, the animation restarts from
    // the beginning each time isPlaying turns true instead of resuming.
    val animationState = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = state.isPlaying && !state.isPaused,
        iterations = Int.MAX_VALUE,
        restartOnPlay = state.isAnimatingRestart
    )

    // Children are drawn in order: black base, then the stretched background image, then the
    // content column on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the screen without keeping its aspect ratio; a null
        // exercise yields "null" in the URL.
        MHFNetworkImage(
            modifier = Modifier
                .fillMaxSize(),
            imageUrl = "https://cdn.example/mhf/stress_exercises/backgrounds/${state.exercise?.imageUrl}",
            contentScale = ContentScale.FillBounds
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        )

        // SpaceBetween pins the back button to the top and the timer and controls to the bottom,
        // with the animation in between.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(
                    top = 24.dp,
                    bottom = 62.dp
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Sends OnBack, which the root turns into a stop, a navigation callback and then
                // the forwarded action.
                IconButton(
                    onClick = {
                        onAction(QuickReliefExerciseAction.OnBack)
                    },
                    modifier = Modifier
                        .background(
                            color = MHFTheme.color.black,
                            shape = CircleShape
                        )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_arrow_24),
                        contentDescription = "Back",
                        tint = androidx.compose.ui.graphics.Color.White
                    )
                }
            }


            // fontMap supplies the bundled font for text layers that name "HelveticaNeue-Medium".
            // The !! makes a null font lookup throw during composition.
            LottieAnimation(
                composition = animationState.composition,
                progress = { animationState.progress },
                modifier = Modifier
                    .size(275.dp)
                    .align(Alignment.CenterHorizontally),
                fontMap = mapOf(
                    "HelveticaNeue-Medium" to ResourcesCompat.getFont(LocalContext.current, R.font.helvetica_neue_medium)!!
                )
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(31.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the remaining seconds as minutes and seconds; for example, a timeLeft of
                // 125 becomes "02:05".
                Text(
                    text = formatTimer(state.timeLeft),
                    color = Color.White,
                    fontSize = 48.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .align(Alignment.CenterHorizontally)
                )

                // The control row appears only after the animation loads, or after a failed load
                // for music.
                if (isAnimationLoaded) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(100.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(100.dp)
                            )
                            .padding(horizontal = 22.dp, vertical = 22.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // Three cases: not started shows play only, playing shows pause plus stop,
                        // and paused shows resume plus stop. All three buttons send OnPlayPause,
                        // so the view model decides what a tap means.
                        if (!state.isPlaying) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_play_button),
                                contentDescription = "Start",
                                modifier = Modifier
                                    .size(56.dp)
                                    .clickable { onAction(QuickReliefExerciseAction.OnPlayPause) }
                            )
                        } else {
                            if (!state.isPaused) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_pause_button),
                                    contentDescription = "Pause",
                                    modifier = Modifier
                                        .size(56.dp)
                                        .clickable { onAction(QuickReliefExerciseAction.OnPlayPause) }
                                )
                            } else {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_play_button),
                                    contentDescription = "Resume",
                                    modifier = Modifier
                                        .size(56.dp)
                                        .clickable { onAction(QuickReliefExerciseAction.OnPlayPause) }
                                )
                            }
                            // Stop appears only once playback has started, whether running or
                            // paused.
                            Image(
                                painter = painterResource(id = R.drawable.ic_stop_button),
                                contentDescription = "Stop",
                                modifier = Modifier
                                    .size(56.dp)
                                    .clickable { onAction(QuickReliefExerciseAction.OnStop) }
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Integer division gives whole minutes and the remainder gives seconds, padded to two digits.
 * Minutes below 10 get a literal leading zero. For example, 65 gives "01:05", 600 gives "10:00"
 * and 3725 gives "62:05", so hours are not split out.
 */
fun formatTimer(totalSeconds: Long): String {
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return if (minutes < 10) {
        "0%d:%02d".format(minutes, seconds)
    } else {
        "%d:%02d".format(minutes, seconds)
    }
}

@PreviewLightDark
@Composable
fun ExerciseScreenPreview() {
    // The default state has no exercise, so the preview builds its URLs with "null" in them and
    // shows no loaded animation.
    val state = QuickReliefExerciseState()

    QuickReliefExerciseScreen(
        state = state,
        onAction = {}
    )
}
