/*
 * Coordinates user data between a remote source and local storage. getRemoteUser pulls the user
 * together with survey, nutrition and hydration histories, writes each into its local store
 * through the DAOs, and then calls enable on the Firebase controller repository. update sends the
 * user with a language id taken from the current app language and, in its onSuccess block, stores
 * the user locally, while updateLocal writes locally without any remote call. getUser reads only
 * local storage, and deleteUser and exportData pass the remote result straight back.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.common.domain.utils.onSuccess
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.datasources.LocalUserDataSource
import com.evmedex.mhf.core.common.data.datasources.RemoteUserDataSource
import com.evmedex.mhf.core.common.data.local.dao.BilanDao
import com.evmedex.mhf.core.common.data.local.dao.HydrationHistoryDao
import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao
import com.evmedex.mhf.core.common.data.mapper.toEntity
import com.evmedex.mhf.core.common.data.mapper.toRequest
import com.evmedex.mhf.core.common.data.mapper.toUser
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val remoteUserDataSource: RemoteUserDataSource,
    private val localUserDataSource: LocalUserDataSource,
    private val languageDatasource: LanguageDatasource,
    private val bilanProgressDao: BilanDao,
    private val hydrationHistoryDao: HydrationHistoryDao,
    private val nutritionHistoryDao: NutritionHistoryDao,
    private val firebaseControllerRepository: FirebaseControllerRepository,
) : UserRepository {

    override suspend fun getRemoteUser(): Result<Unit, DataError.Remote> {
        return remoteUserDataSource.getUser().onSuccess {
            localUserDataSource.insertUser(it.userResponse.toUserEntity())
            // The survey history list is converted and upserted in a single call, while nutrition
            // entries are inserted one at a time, each together with the ids of its ingredients.
            bilanProgressDao.upsertProgress(it.surveyHistoryResponse.map { it.toSurveyHistoryEntity() })
            it.nutritionHistoryResponse.forEach {
                nutritionHistoryDao.insertNutritionHistoryWithIngredients(
                    history = it.toEntity(),
                    ingredientIds = it.ingredients.map { ingredient -> ingredient.id }
                )
            }
            it.hydrationHistoryResponse.forEach {
                hydrationHistoryDao.insert(it.toEntities())
            }
            firebaseControllerRepository.enable()
        }.asEmptyDataResult()
    }


    override suspend fun getUser(): User {
        // If no user is stored locally, a default-constructed User is returned instead of null.
        val user = localUserDataSource.getUser()?.toUser() ?: User()
        return user
    }

    override suspend fun update(user: User): Result<Unit, DataError.Remote> {

        // The language is read from the StateFlow's value at the moment of the call; for example,
        // "fr" yields languageId 3, and any code other than "en" or "fr" yields 4.
        val languageCode = languageDatasource.currentLanguage.value
        // Backend language id for the current app language
        val remoteUser = user.toRequest().copy(
            languageId = when (languageCode) {
                "en" -> 1
                "fr" -> 3
                else -> 4

            }
        )
        // The entity stored locally is built from the User passed in, not from the copied request
        // that carries the language id.
        return remoteUserDataSource.update(remoteUser).onSuccess {
            localUserDataSource.insertUser(user.toEntity())
        }.asEmptyDataResult()
    }

    override suspend fun updateLocal(user: User) {
        localUserDataSource.insertUser(user.toEntity())
    }

    override suspend fun deleteUser(): Result<Unit, DataError.Remote> {
        return remoteUserDataSource.deleteUser()
    }

    override suspend fun exportData(): Result<Unit, DataError.Remote> {
        return remoteUserDataSource.exportData()
    }
}
