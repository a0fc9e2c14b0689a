/*
 * Saves nutrition history entries to local storage and also sends them to a remote source. Reads
 * come only from the local store and are mapped to domain objects with the current language code.
 * Each add writes locally first, passing the ingredient ids separately, and then posts a DTO
 * remotely.
 */
package com.evmedex.features.nutrision.data.repository

import android.util.Log
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.nutrision.data.datasource.LocalNutritionHistoryDataSource
import com.evmedex.features.nutrision.data.datasource.RemoteNutritionHistoryDataSource
import com.evmedex.features.nutrision.data.mapper.toDomain
import com.evmedex.features.nutrision.data.mapper.toDto
import com.evmedex.features.nutrision.data.mapper.toEntity
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.domain.repository.NutritionHistoryRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NutritionHistoryRepositoryImpl @Inject constructor(
    internal val languageDatasource: LanguageDatasource,
    private val localNutritionHistoryDataSource: LocalNutritionHistoryDataSource,
    private val remoteNutritionHistoryDataSource: RemoteNutritionHistoryDataSource,
) : NutritionHistoryRepository {

    /**
     * The local write finishes before the remote call starts, so a remote failure still leaves the
     * entry stored on the device.
     */
    override suspend fun addNutritionHistory(nutritionHistory: NutritionHistory) {
        localNutritionHistoryDataSource.addNutritionHistory(
            nutritionHistory.toEntity(),
            nutritionHistory.ingredients.map { it.id }
        )

        val result = remoteNutritionHistoryDataSource.addNutritionHistory(
            nutritionHistory.toDto()
        )

        // Only an Error result is acted on, and then only with a debug log. Nothing is thrown or
        // retried, so callers see the same outcome whether or not the remote save worked.
        when (result) {
            is Result.Success, is Result.SuccessEmpty -> {
                // No Action Needed
            }

            is Result.Error -> {
                Log.d("addNutritionHistory", ": not saved into remote")
            }
        }
    }

    override suspend fun getTodayNutritionHistory(): List<NutritionHistory> {
        return localNutritionHistoryDataSource.getTodayNutritionHistory().map {
            it.toDomain(languageDatasource.currentLanguage.value)
        }
    }

    override suspend fun getPeriodicNutritionHistories(
        startDate: Long,
        endDate: Long,
    ): Flow<List<NutritionHistory>> {
        return localNutritionHistoryDataSource.getPeriodicNutritionHistories(
            startDate, endDate
        ).map { cacheFoodHistories ->
            cacheFoodHistories.map {
                // The language is read inside the Flow's map, so each new emission from the local
                // source uses whatever language is current at that moment.
                it.toDomain(languageDatasource.currentLanguage.value)
            }
        }
    }
}
