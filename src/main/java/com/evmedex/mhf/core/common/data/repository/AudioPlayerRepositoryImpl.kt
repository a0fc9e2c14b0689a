/*
 * Implements the domain AudioPlayerRepository by passing every call, with its arguments and return
 * value unchanged, to the injected AudioPlayerDataSource, so any playback state lives in that data
 * source and not here.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.repository.AudioPlayerRepository
import com.evmedex.mhf.core.common.data.datasources.AudioPlayerDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AudioPlayerRepositoryImpl @Inject constructor(
    private val dataSource: AudioPlayerDataSource
) : AudioPlayerRepository {
    /**
     * Returns the data source's Flow as is, so what each Boolean emission means and when it fires
     * are decided by the data source.
     */
    override fun initialize(url: String, repeatMode: Boolean): Flow<Boolean> {
        return dataSource.initialize(url, repeatMode)
    }

    override fun play() {
       dataSource.play()
    }

    override fun restart(){
      dataSource.restart()
    }

    override fun pause() {
        dataSource.pause()
    }

    override fun stop() {
        dataSource.stop()
    }

    override fun isPlaying(): Boolean {
        return dataSource.isPlaying()
    }

    override fun release() {
        dataSource.release()
    }

}
