/*
 * Provides map places and place details from a remote datasource, and keeps a list of favourite
 * place ids in SharedPreferences. The remote calls convert only successful payloads to domain
 * models, and pass errors and empty results on as they are. The favourites are written as one
 * joined string and split back into a list on read.
 */
package com.evmedex.features.home.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.home.data.datasource.RemoteMapDatasource
import com.evmedex.features.home.data.mapper.toDomain
import com.evmedex.features.home.domain.model.Place
import com.evmedex.features.home.domain.repository.MapRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import javax.inject.Inject

class MapRepositoryImpl @Inject constructor(
    private val remoteMapDatasource: RemoteMapDatasource,
    private val languageDatasource: LanguageDatasource,
    private val sharedPreferences: SharedPreferences
) : MapRepository {

    companion object {
        private const val KEY_FAVORITES = "favorite_places"
    }

    override suspend fun getMapPlaces(categoriesIdList: List<Int>): Result<List<Place>, DataError.Remote> {
        // Only a Success payload is converted; an Error keeps its error, code and message, and
        // SuccessEmpty passes through unchanged.
        return when (val result = remoteMapDatasource.getPlaces(categoriesIdList)) {
            is Result.Error -> Result.Error(
                result.error,
                result.code,
                result.message
            )

            Result.SuccessEmpty -> Result.SuccessEmpty
            is Result.Success -> Result.Success(result.data.map { it.toDomain() })
        }
    }

    override suspend fun getPlaceDetails(id: Int): Result<Place, DataError.Remote> {
        // Place details are requested in the current language, while the place list takes no
        // language.
        val language = languageDatasource.currentLanguage.value
        return when (val result = remoteMapDatasource.getPlaceDetails(id, language)) {
            is Result.Error -> Result.Error(result.error, result.code, result.message)
            Result.SuccessEmpty -> Result.SuccessEmpty
            is Result.Success -> Result.Success(result.data.toDomain())
        }
    }

    // Favorites are stored as a single comma-separated string
    override suspend fun setFavoriteList(ids: List<String>) {
        // By default, the edit extension applies the change asynchronously instead of committing
        // it. For example, ["3","7"] is stored as "3,7".
        sharedPreferences.edit {
            putString(KEY_FAVORITES, ids.joinToString(","))
        }
    }

    override suspend fun getFavoriteList(): List<String> {
        // The stored value is null only if the key holds null, so the Elvis branch is just a
        // guard.
        val favoritesString = sharedPreferences.getString(KEY_FAVORITES, "") ?: return emptyList()
        // This check is needed because splitting "" would give [""] instead of an empty list. An
        // id that itself contains a comma comes back as two ids.
        return if (favoritesString.isEmpty()) emptyList() else favoritesString.split(",")
    }
}
