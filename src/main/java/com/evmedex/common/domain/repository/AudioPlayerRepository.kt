package com.evmedex.common.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * One player contract: initialize takes the URL and repeat flag and answers through a Flow of
 * Boolean; the other calls act on that player.
 */
interface AudioPlayerRepository {
    /**
     * Initialize the audio player with a URL and optional repeat mode
     */
    fun initialize(url: String, repeatMode: Boolean): Flow<Boolean>
    
    /**
     * Start or resume playback
     */
    fun play()
    
    /**
     * Pause playback
     */
    fun pause()
    
    /**
     * Stop playback
     */
    fun stop()
    
    /**
     * Restart playback from the beginning
     */
    fun restart()
    
    /**
     * Release the audio player resources
     */
    fun release()
    
    /**
     * Check if the player is currently playing
     */
    fun isPlaying(): Boolean
}
