/*
 * Use case that fetches one place's details by its integer ID from the map repository and returns
 * that Result, success or remote error, without change.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.domain.model.Place
import com.evmedex.features.home.domain.repository.MapRepository
import javax.inject.Inject

class GetPlacesDetailsUseCase @Inject constructor(
    private val mapRepository: MapRepository
) {
    suspend operator fun invoke(id: Int): Result<Place, DataError.Remote> {
        return mapRepository.getPlaceDetails(id)
    }
}
