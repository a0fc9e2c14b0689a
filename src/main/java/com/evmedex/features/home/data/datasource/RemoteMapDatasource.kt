/*
 * Declares the remote calls for map places and for a single place's details, each returning its
 * DTO or a DataError.Remote inside a Result.
 */
package com.evmedex.features.home.data.datasource

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.data.remote.dto.PlaceDetailsDtoResponse
import com.evmedex.features.home.data.remote.dto.PlacesDtoResponse

interface RemoteMapDatasource {
    /**
     * Places are requested for the whole list of category ids in one call.
     */
    suspend fun getPlaces(categoriesIdList:List<Int>): Result<List<PlacesDtoResponse>, DataError.Remote>
    suspend fun getPlaceDetails(id:Int,languageCode:String): Result<PlaceDetailsDtoResponse, DataError.Remote>
}
