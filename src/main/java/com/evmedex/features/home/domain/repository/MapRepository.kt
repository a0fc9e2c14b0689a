/*
 * Contract for map data: place lists and details return a Result that carries remote errors, while
 * favorite IDs are read and saved as plain strings.
 */
package com.evmedex.features.home.domain.repository

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.domain.model.Place

interface MapRepository {
    suspend fun getMapPlaces(categoriesIdList: List<Int>): Result<List<Place>, DataError.Remote>
    suspend fun getPlaceDetails(id: Int): Result<Place, DataError.Remote>
    suspend fun getFavoriteList(): List<String>
    suspend fun setFavoriteList(ids: List<String>)
}
