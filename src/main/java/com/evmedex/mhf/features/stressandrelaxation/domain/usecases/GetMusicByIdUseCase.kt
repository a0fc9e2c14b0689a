/*
 * Looks up one quick relief track by id through the music repository, and the result may be null.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefMusicRepository
import javax.inject.Inject

class GetMusicByIdUseCase @Inject constructor(
    private val quickReliefMusicRepository: QuickReliefMusicRepository,
) {
     suspend operator fun invoke(id: Int)=
        quickReliefMusicRepository.getMusicById(id)
}
