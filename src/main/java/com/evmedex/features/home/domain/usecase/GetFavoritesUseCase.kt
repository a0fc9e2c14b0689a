/*
 * Use case that returns the saved favorite IDs as strings, read directly from the map repository.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.features.home.domain.repository.MapRepository
import javax.inject.Inject

class GetFavoritesUseCase @Inject constructor(
    private val mapRepository: MapRepository
) {
    suspend operator fun invoke(): List<String> {
        return mapRepository.getFavoriteList()
    }
}
