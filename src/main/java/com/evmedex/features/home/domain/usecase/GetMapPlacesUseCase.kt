/*
 * Use case that loads map places for the given category IDs through the map repository and returns
 * its Result, either places or a remote error, unchanged.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.domain.model.Place
import com.evmedex.features.home.domain.repository.MapRepository
import javax.inject.Inject

class GetMapPlacesUseCase @Inject constructor(
    private val mapRepository: MapRepository
) {
    suspend operator fun invoke(categoriesIdList: List<Int>): Result<List<Place>, DataError.Remote> {
        return mapRepository.getMapPlaces(categoriesIdList)
    }
}
