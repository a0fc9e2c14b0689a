/*
 * Compose DisposableEffect cleanup that detaches both player views from the player and only then
 * releases the player, so no view is left holding a released instance.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class ExoPlayerDisposable(
    private val exoPlayer: ExoPlayer,
    private val smallPlayerViewState: MutableState<PlayerView?>,
    private val fullPlayerViewState: MutableState<PlayerView?>,
) : DisposableEffectResult {
    override fun dispose() {
        // The safe call skips a view state that still holds null.
        smallPlayerViewState.value?.player = null
        fullPlayerViewState.value?.player = null
        exoPlayer.release()
    }
}
