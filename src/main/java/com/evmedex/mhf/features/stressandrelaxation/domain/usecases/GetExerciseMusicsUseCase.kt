/*
 * Passes an exercise id to the music repository and returns its stream of tracks for that exercise
 * unchanged.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefMusicRepository
import javax.inject.Inject

class GetExerciseMusicsUseCase @Inject constructor(
    private val quickReliefMusicRepository: QuickReliefMusicRepository,
) {
    operator fun invoke(exerciseId: Int) =
        quickReliefMusicRepository.getQuickReliefMusic(exerciseId)
}
