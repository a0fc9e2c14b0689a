/*
 * Use case that hands the given favorite IDs to the map repository to store, and returns nothing.
 */
package com.evmedex.features.home.domain.usecase

import com.evmedex.features.home.domain.repository.MapRepository
import javax.inject.Inject

class SetFavoritesUseCase @Inject constructor(
    private val mapRepository: MapRepository
) {
    suspend operator fun invoke(ids: List<String>) {
        mapRepository.setFavoriteList(ids)
    }
}
