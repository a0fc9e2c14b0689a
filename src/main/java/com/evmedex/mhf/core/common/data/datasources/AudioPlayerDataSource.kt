/*
 * Abstracts an audio player that is prepared from a URL, then controlled and finally released.
 */
package com.evmedex.mhf.core.common.data.datasources

import kotlinx.coroutines.flow.Flow

interface AudioPlayerDataSource {
    fun initialize(url: String, repeatMode: Boolean): Flow<Boolean>
    fun play()
    fun pause()
    fun stop()
    fun mute()
    fun restart()
    fun release()
    fun isPlaying(): Boolean
}
