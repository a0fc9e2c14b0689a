/*
 * Wraps a single Media3 ExoPlayer for one audio URL. `initialize` creates and prepares the player
 * once and returns a flow that reports play/pause changes. The control methods all act on that
 * player and do nothing while it is null. `release` clears the player so the next `initialize`
 * builds a new one. Because the binding is a singleton, every caller shares the same player, so
 * `release` stops audio for everyone.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import android.content.Context

import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.evmedex.mhf.core.common.data.datasources.AudioPlayerDataSource

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ExoAudioPlayerDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : AudioPlayerDataSource {
    /**
     * Null before the first `initialize` and after `release`; all other methods use safe calls, so
     * they do nothing in either state.
     */
    private var exoPlayer: ExoPlayer? = null

    override fun initialize(
        url: String,
        repeatMode: Boolean
    ): Flow<Boolean> {
        // Only the first call (or the first after `release`) builds a player. Later calls keep the
        // existing player, so their `url` and `repeatMode` are ignored.
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(context).build().apply {
                val mediaItem = MediaItem.fromUri(url.toUri())
                setMediaItem(mediaItem)
                prepare()

                if (repeatMode) {
                    this.repeatMode = Player.REPEAT_MODE_ALL
                } else {
                    this.repeatMode = Player.REPEAT_MODE_OFF
                }
            }
        }

        // The player is read when the flow is collected, not when it is built. If `release` ran in
        // between, no listener is attached and the flow never emits.
        return callbackFlow {
            val listener = object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    // Emits true only when playback stopped because audio became noisy (for
                    // example, headphones were unplugged). Every other reason for a playWhenReady
                    // change emits false.
                    trySend(reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY)
                }
            }
            exoPlayer?.addListener(listener)
            // Detaching when the collector cancels keeps a released or reused player from holding
            // this listener.
            awaitClose { exoPlayer?.removeListener(listener) }
        }
    }

    override fun restart() {
        exoPlayer?.seekTo(0)
        exoPlayer?.play()
    }

    override fun play() {
        exoPlayer?.play()
    }

    override fun pause() {
        // Clearing playWhenReady leaves the position unchanged, so `play` resumes from the same
        // point.
        exoPlayer?.playWhenReady = false
    }

    /**
     * Unlike `release`, the player stays prepared with its media item, so `play` starts again from
     * the beginning.
     */
    override fun stop() {
        exoPlayer?.let {
            it.pause()
            it.seekTo(0)
        }
    }

    override fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun isPlaying(): Boolean = exoPlayer?.isPlaying == true

    override fun mute() {
        exoPlayer?.let {
            // Toggles device-level mute rather than this player's volume, so it reflects and
            // changes the device mute state.
            it.setDeviceMuted(!it.isDeviceMuted, C.VOLUME_FLAG_PLAY_SOUND)
        }
    }
}
