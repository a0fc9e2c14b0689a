/*
 * Sends one nutrition history DTO remotely, reporting success as Unit or failure as a
 * DataError.Remote inside Result.
 */
package com.evmedex.features.nutrision.data.datasource

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.nutrision.data.dto.NutritionHistoryDto

interface RemoteNutritionHistoryDataSource {
    suspend fun addNutritionHistory(nutritionHistoryDto: NutritionHistoryDto): Result<Unit, DataError.Remote>
}
