/*
 * Asks the player repository to release the player and hands back its return value.
 */
package com.evmedex.common.domain.usecases.audioplayer

import com.evmedex.common.domain.repository.AudioPlayerRepository
import javax.inject.Inject

class ReleaseAudioUseCase @Inject constructor(
    private val audioPlayerRepository: AudioPlayerRepository
) {
    operator fun invoke() = audioPlayerRepository.release()
}
