/*
 * Exposes remote submission of a bilan history as an injectable callable. invoke forwards the
 * progress and the answer list to the repository and returns its Result unchanged, with failures
 * typed as DataError.Remote.
 */
package com.evmedex.features.bilan.domain.usecases

import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.bilan.domain.repository.BilanRepository
import javax.inject.Inject

class SubmitBilanHistoryRemote @Inject constructor(private val bilanRepository: BilanRepository) {
  suspend operator fun invoke(
    bilanProgress: BilanProgress,
    bilanAnswers: List<BilanResponse>
  ) : Result<Unit, DataError.Remote>{
    return bilanRepository.submitBilanHistoryRemote(
      bilanProgress = bilanProgress,
      bilanAnswers = bilanAnswers
    )

  }

}
