/*
 * DisposableEffect cleanup that unregisters a single listener from the player, so it stops getting
 * callbacks; the player itself is not released here.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class ExoPlayerListenerDisposable(
    private val exoPlayer: ExoPlayer,
    private val listener: Player.Listener,
) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.removeListener(listener)
    }
}
