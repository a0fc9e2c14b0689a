/*
 * Plays an exercise video full screen with a media3 ExoPlayer and overlays a back button, the
 * title and the playback controls. The root collects state and events from
 * QuickReliefVideoExerciseViewModel, forwards every action to it, and maps back and the finished
 * event to navigation callbacks. The inner screen keeps one player per video URL and drives it
 * from the isPlaying and isPaused flags.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.designsystem.theme.MHFTheme
import com.evmedex.mhf.designsystem.utils.ObserveAsEvents

/**
 * Video variant of the exercise screen. Back leaves through onFinish; stopping, or the end of the
 * video, ends the exercise and hands its id to onExerciseDone.
 */
@Composable
fun QuickReliefVideoExerciseScreenRoot(
    viewModel: QuickReliefVideoExerciseViewModel = hiltViewModel(),
    onFinish: () -> Unit,
    onExerciseDone: (exerciseId: Int) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The handler reads uiState when the event arrives. If no exercise is loaded, 0 is passed as
    // the id.
    ObserveAsEvents(flow = viewModel.events) { event ->
        when (event) {
            is QuickReliefExerciseEvent.OnQuickReliefExerciseFinished -> onExerciseDone(uiState.exercise?.id ?: 0)
        }
    }

    // OnBack calls onFinish first and is then still forwarded to the view model. Every other
    // action goes only to the view model.
    QuickReliefVideoExerciseScreen(
        state = uiState,
        onAction = { action ->
            if (action is QuickReliefExerciseAction.OnBack) onFinish()
            viewModel.onAction(action)
        }
    )
}

@Composable
fun QuickReliefVideoExerciseScreen(
    state: QuickReliefExerciseState,
    onAction: (QuickReliefExerciseAction) -> Unit
) {
    val context = LocalContext.current
    // The listener is created once per player. rememberUpdatedState lets it call the latest
    // onAction rather than the one from the first composition.
    val currentOnAction by rememberUpdatedState(onAction)
    val videoUrl = state.exercise?.videoUrl

    // One media3 player per video; it follows the view model's play and pause flags.
    val player = remember(videoUrl) {
        // With a null videoUrl, the player is built but gets no media item and is never prepared,
        // so it plays nothing. A new URL builds a new player.
        ExoPlayer.Builder(context).build().apply {
            videoUrl?.let {
                setMediaItem(MediaItem.fromUri(it))
                prepare()
            }
        }
    }
    // Keyed on player: when the URL changes or the screen leaves, onDispose removes the listener
    // and releases the old player.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The video reaching its end sends OnStop, the same path as the Stop button.
                if (playbackState == Player.STATE_ENDED) currentOnAction(QuickReliefExerciseAction.OnStop)
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // This runs again whenever either flag changes. The player plays only when isPlaying is true
    // and isPaused is false. For example, isPlaying true with isPaused true leaves it paused at
    // its position.
    LaunchedEffect(player, state.isPlaying, state.isPaused) {
        player.playWhenReady = state.isPlaying && !state.isPaused
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The factory builds the view once with the built-in controls hidden. update reattaches
        // the current player, swapping in a new one when the URL changes.
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            update = { it.player = player },
            modifier = Modifier.fillMaxSize()
        )

        IconButton(
            onClick = { onAction(QuickReliefExerciseAction.OnBack) },
            modifier = Modifier
                .padding(start = 40.dp, top = 56.dp)
                .background(color = MHFTheme.color.black, shape = CircleShape)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow_24),
                contentDescription = "Back",
                tint = Color.White
            )
        }

        Text(
            text = state.exercise?.title.orEmpty(),
            color = Color.White,
            style = MHFTheme.typography.heading.h3,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 120.dp)
        )

        // Same controls as the audio exercise: Start/Pause/Resume send OnPlayPause, Stop ends it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 62.dp)
                .height(100.dp)
                .background(color = Color.White, shape = RoundedCornerShape(100.dp))
                .padding(horizontal = 22.dp, vertical = 22.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // There are three cases: running shows Pause, paused shows Resume, and neither flag
            // set shows Start. All three send OnPlayPause, and the view model decides what
            // happens.
            val isRunning = state.isPlaying && !state.isPaused
            Image(
                painter = painterResource(id = if (isRunning) R.drawable.ic_pause_button else R.drawable.ic_play_button),
                contentDescription = if (isRunning) "Pause" else if (state.isPaused) "Resume" else "Start",
                modifier = Modifier
                    .size(56.dp)
                    .clickable { onAction(QuickReliefExerciseAction.OnPlayPause) }
            )
            // Stop appears only once playback has started, whether playing or paused.
            if (state.isPlaying || state.isPaused) {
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
