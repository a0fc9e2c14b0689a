/*
 * Releases the wrapped ExoPlayer when Compose disposes the effect, so the player is freed with the
 * composable.
 */
package com.evmedex.features.coaching.presentation.slides

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposableEffect(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
