/*
 * Shows an exercise's details in a dialog anchored to the bottom of the screen: its title, an
 * inline video, the performance text and a favorite toggle. One ExoPlayer plays the exercise video
 * and is released when this leaves composition. It starts out showing in an inline PlayerView.
 * When the user asks for full screen, it is moved into a second PlayerView inside a black,
 * full-size dialog. Each PlayerView records itself in remembered state, and an effect keyed on the
 * full-screen flag uses those records to move the player. A player listener resizes the inline
 * view to match the video.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.evmedex.core.desingsystem.R
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.mhf.designsystem.components.MHFButton
import com.evmedex.mhf.designsystem.theme.MHFTheme

@Composable
fun DemoActivityDetailBottomSheet(
    show: Boolean,
    physicalActivityDemoExercise: PhysicalActivityDemoExercise?,
    onFavoriteClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With no exercise nothing is composed, and none of the state or the player below is created.
    physicalActivityDemoExercise ?: return
    // isShow is read from show only when first remembered, since remember has no key; later values
    // of show are not read here.
    var isShow by remember { mutableStateOf(show) }
    var isFullScreen by remember { mutableStateOf(false) }
    // A local copy of the favorite flag lets the button label and icon flip at once on click; it
    // is seeded once from the exercise.
    var isFavorite by remember {
        mutableStateOf(physicalActivityDemoExercise.isFavorite)
    }

    val context = LocalContext.current
    val videoUrl =
        "https://cdn.example/activite_physique/${physicalActivityDemoExercise.nomVideo.orEmpty()}"

    // The player is built once and kept across recompositions; prepare starts loading the video
    // address built above, and playWhenReady makes it play as soon as it can.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build().apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                prepare()
                playWhenReady = true
            }
    }

    // These hold the PlayerView instances created by the AndroidView factories below, so the
    // player can be moved between them; each stays null until its view is created.
    val smallPlayerView = remember { mutableStateOf<PlayerView?>(null) }
    val fullPlayerView = remember { mutableStateOf<PlayerView?>(null) }

    // Keyed on Unit, so this runs once; on leaving composition both views are detached before the
    // player is released, so no view keeps a released player.
    DisposableEffect(Unit) {
        onDispose {
            smallPlayerView.value?.player = null
            fullPlayerView.value?.player = null
            exoPlayer.release()
        }
    }

    // Moves the player between the inline view and the full-screen view.
    LaunchedEffect(isFullScreen) {
        if (isFullScreen) {
            PlayerView.switchTargetView(exoPlayer, smallPlayerView.value, fullPlayerView.value)
            // Set again after the move so playback carries on in the full-screen view.
            exoPlayer.playWhenReady = true
        } else {
            PlayerView.switchTargetView(exoPlayer, fullPlayerView.value, smallPlayerView.value)
        }
    }

    if (isShow) {
        if (isFullScreen) {
            // The full-screen dialog is composed alongside the main one; dismissing it only clears
            // isFullScreen, and that change makes the effect above move the player back to the
            // inline view.
            Dialog(
                onDismissRequest = { isFullScreen = false },
                properties = DialogProperties(usePlatformDefaultWidth = false),
            ) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { ctx ->
                            PlayerView(ctx).apply {
                                useController = true
                                // Recording the view here lets the full-screen effect find it;
                                // update records it again on each recomposition.
                                fullPlayerView.value = this
                            }
                        },
                        update = { view -> fullPlayerView.value = view },
                    )

                    IconButton(
                        onClick = { isFullScreen = false },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(16.dp),
                    ) { ExitFullscreenIcon() }
                }
            }
        }

        // The view starts at 16:9 until the player reports a real video size.
        val aspectRatio = remember { mutableStateOf(16f / 9f) }

        // Keyed on the player, so the listener is added once and removed when this block leaves
        // composition.
        DisposableEffect(exoPlayer) {
            val listener = object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // A zero width or height, as in an unknown size, is skipped so the division
                    // cannot give NaN or infinity; for example, 1280 by 720 gives about 1.78.
                    if (videoSize.height > 0 && videoSize.width > 0) {
                        aspectRatio.value = videoSize.width.toFloat() / videoSize.height
                    }
                }
            }
            exoPlayer.addListener(listener)
            onDispose { exoPlayer.removeListener(listener) }
        }

        // The main dialog turns off the platform width limit, and the box below anchors the card
        // to the bottom with side and bottom margins, which gives the bottom-sheet look.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(20.dp))
                        .padding(16.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = physicalActivityDemoExercise.title,
                            style = MHFTheme.typography.heading.h4.copy(
                                color = MHFTheme.color.black,
                            ),
                        )
                        IconButton(onClick = onDismiss) { CloseIcon() }
                    }

                    // The box has a fixed height of 200dp; inside it, the player view fills the
                    // width and takes its height from the video's aspect ratio.
                    Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
                        AndroidView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(aspectRatio.value)
                                .border(1.dp, Color.Black, RoundedCornerShape(20.dp))
                                .clip(RoundedCornerShape(20.dp)),
                            factory = { ctx ->
                                PlayerView(ctx).apply {
                                    useController = true
                                    smallPlayerView.value = this
                                }
                            },
                            update = { view -> smallPlayerView.value = view },
                        )

                        // Setting isFullScreen composes the full-screen dialog and starts the
                        // effect that moves the player into it.
                        IconButton(
                            onClick = { isFullScreen = true },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(8.dp),
                        ) { EnterFullscreenIcon() }
                    }

                    Text(
                        modifier = Modifier.padding(top = 18.dp),
                        text = physicalActivityDemoExercise.performance,
                        style = MHFTheme.typography.body.large.regular.copy(
                            color = MHFTheme.color.black,
                        ),
                    )

                    // A click flips the local flag first, so the label and icon change at once,
                    // then calls onFavoriteClick, which receives no value and so is not told the
                    // new state.
                    MHFButton(
                        modifier = Modifier.padding(horizontal = 56.dp).padding(top = 40.dp),
                        text = if (isFavorite) {
                            stringResource(com.evmedex.core.desingsystem.R.string.remove_from_fav)
                        } else {
                            stringResource(com.evmedex.core.desingsystem.R.string.add_to_fav)
                        },
                        onClick = {
                            isFavorite = !isFavorite
                            onFavoriteClick()
                        },
                        containerColor = MHFTheme.color.grey.greyLight,
                        contentColor = MHFTheme.color.black,
                        leftIcon = if (isFavorite) {
                            com.evmedex.core.desingsystem.R.drawable.ic_favorite
                        } else {
                            com.evmedex.core.desingsystem.R.drawable.ic_set_favorite
                        },
                    )
                }
            }
        }
    }
}

/**
 * Renders the sheet with a sample exercise; show is true so the content is composed.
 */
@Preview
@Composable
fun ActivityDetailBottomSheetPreview() {
    MaterialTheme { ActivityDetailBottomSheetPreviewContent() }
}

@Composable
private fun ActivityDetailBottomSheetPreviewContent() {
    DemoActivityDetailBottomSheet(
        show = true,
        physicalActivityDemoExercise = PhysicalActivityDemoExercise(
            id = 1,
            title = "Exercice 1",
            performance = "Performance 1",
            nomVideo = "video1.mp4",
            nomAnimation = "animation1.gif",
            isFavorite = false,
            isCou = false,
            isJambe = false,
            isBras = true,
            isBuste = false,
            isDeplacement = false
        ),
        onFavoriteClick = {},
        onDismiss = {},
    )
}

/**
 * The full-screen controls are tinted white because they sit over the video.
 */
@Composable
private fun EnterFullscreenIcon() {
    Icon(painter = painterResource(R.drawable.ic_fullscreen), contentDescription = null, tint = Color.White)
}

@Composable
private fun ExitFullscreenIcon() {
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = Color.White)
}

@Composable
private fun CloseIcon() {
    // Uses the default tint because it sits on the white card.
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
}
