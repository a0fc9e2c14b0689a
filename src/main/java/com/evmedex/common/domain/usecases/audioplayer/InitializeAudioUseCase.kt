/*
 * Passes the audio URL and loop flag to the player repository and returns its Boolean flow as is.
 */
package com.evmedex.common.domain.usecases.audioplayer

import com.evmedex.common.domain.repository.AudioPlayerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class InitializeAudioUseCase @Inject constructor(
    private val audioPlayerRepository: AudioPlayerRepository
) {
    operator fun invoke(url: String, repeatMode: Boolean): Flow<Boolean> = audioPlayerRepository.initialize(url, repeatMode)
}
