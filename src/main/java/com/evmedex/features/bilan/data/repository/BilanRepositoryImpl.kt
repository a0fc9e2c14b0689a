/*
 * Serves the bilan feature from a local DAO, a user repository, a language source and a Ktor
 * client. Read methods map DAO flows to domain models and read the current language value whenever
 * the DAO emits, so a language change on its own does not re-emit those flows. The reset methods
 * all go through resetCategoryRun, which clears a category's responses and unlocks and then writes
 * a new STARTED progress row under a random run id. submitBilanHistoryRemote posts progress with
 * answers and turns transport failures and status codes into a Result. getBilanHistories restarts
 * its history query for each language id, and the percentage helpers invert raw scores against
 * fixed maxima.
 */
package com.evmedex.features.bilan.data.repository

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.bilan.data.dto.request.BilanProgressRequest
import com.evmedex.features.bilan.data.mapper.toRequest
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.local.dao.BilanDao
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.mapper.asDomain
import com.evmedex.mhf.core.common.data.mapper.asDomainList
import com.evmedex.mhf.core.common.data.mapper.toDomain
import com.evmedex.mhf.core.common.data.mapper.toEntity
import com.evmedex.mhf.core.common.data.remote.constructRoute
import com.evmedex.mhf.core.common.data.remote.dto.ApiMessage
import com.evmedex.mhf.core.common.data.remote.dto.ApiResponse
import com.evmedex.mhf.core.common.data.remote.dto.MapResponse
import com.evmedex.mhf.core.common.data.remote.mapStatusToRemoteError
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import java.nio.channels.UnresolvedAddressException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

/**
 * dao and languageDatasource are internal rather than private, and getBilanHistories hands this
 * instance to BilanHistoriesFlatMapLatest.
 */
class BilanRepositoryImpl @Inject constructor(
    internal val dao: BilanDao,
    private val userRepository: UserRepository,
    internal val languageDatasource: LanguageDatasource,
    private val httpClient: HttpClient
) : BilanRepository {
    override suspend fun getUser(): User {
        return userRepository.getUser()
    }

    override suspend fun updateUser(user: User) {
        userRepository.update(user)
    }

    /**
     * Null rows from the DAO are dropped before mapping, and the language in effect at each DAO
     * emission is used for that whole list.
     */
    override fun categoriesTree(phase: String?): Flow<List<BilanCategory>> =
        dao.observeCategoriesTree(phase).map { categories -> categories.filterNotNull().asDomainList(languageDatasource.currentLanguage.value) }

    /**
     * A missing category arrives as null and passes through as null instead of being mapped.
     */
    override fun categoryTree(categoryId: Long): Flow<BilanCategory?> =
        dao.observeCategoryTree(categoryId).map { it?.asDomain(languageDatasource.currentLanguage.value) }

    override fun categoryTreeByType(categoryType: String): Flow<BilanCategory?> =
        dao.observeCategoryTreeByType(categoryType).map { it?.asDomain(languageDatasource.currentLanguage.value) }

    override suspend fun saveResponse(response: BilanResponse) {
        dao.saveResponse(response.toEntity())
    }

    override fun responsesByCategory(categoryId: Long): Flow<List<BilanResponse>> =
        dao.observeResponsesByCategory(categoryId).map { responses -> responses.map { it.asDomain() } }

    /**
     * Only this write switches to Dispatchers.IO; the other DAO calls here run on the caller's
     * context.
     */
    override suspend fun setProgress(progress: BilanProgress): Unit = withContext(Dispatchers.IO) {
        dao.upsertProgress(progress.toEntity())
    }

    /**
     * The enum is passed by name as a string, together with the current history id; the result is
     * null when the DAO finds no row.
     */
    override suspend fun getPhysicalActivityDetails(
        type: BilanQuestionType,
        currentHistoryId: String
    ): BilanQuestion? =
        dao
            .getLatestQuestionAndResponsesByType(type.name, currentHistoryId)
            ?.toDomain()

    override fun progress(categoryId: Long): Flow<BilanProgress?> =
        dao.observeProgress(categoryId).map { it?.asDomain() }

    override suspend fun clearResponsesForCategory(categoryId: Long) {
        dao.clearResponsesForCategory(categoryId)
    }

    override suspend fun deleteResponse(questionId: Long, answerId: Long) {
        dao.deleteResponse(questionId, answerId)
    }

    override suspend fun clearResponsesForQuestion(questionId: Long) {
        dao.clearResponsesForQuestion(questionId)
    }

    override suspend fun unlockQuestions(qIds: List<Long>, targetStatus: Int) {
        dao.unlockQuestions(qIds, targetStatus)
    }

    /**
     * Clearing responses and unlock state comes before the new progress row, so the fresh run
     * never sees answers from the previous run.
     */
    override suspend fun resetCategoryRun(categoryId: Long) {
        dao.clearResponsesForCategory(categoryId)
        dao.resetUnlocksForCategory(categoryId)

        // A random run id makes the reset write a new progress row instead of reusing the old
        // run's id.
        val newRunId = UUID.randomUUID().toString()
        // categoryId is narrowed to Int for the entity, and all eleven numeric fields start at
        // zero with status STARTED.
        dao.upsertProgress(
            BilanProgressEntity(
                newRunId,
                categoryId.toInt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                "STARTED"
            )
        )
    }

    override suspend fun resetPrimaryRun() {
        // Every category in the INITIAL phase is reset one after another; an empty id list resets
        // nothing.
        val ids = dao.categoryIdsByPhase("INITIAL")
        ids.forEach { resetCategoryRun(it) }
    }

    override suspend fun resetSecondaryRun(categoryType: String) {
        // An unknown category kind returns quietly without resetting anything.
        val cid = dao.categoryIdByKind(categoryType) ?: return
        resetCategoryRun(cid)
    }

    override suspend fun submitBilanHistoryRemote(
        bilanProgress: BilanProgress,
        bilanAnswers: List<BilanResponse>
    ): Result<Unit, DataError.Remote> {
        // The request body is built from the progress and all given answers; its declared type
        // allows null.
        val body: BilanProgressRequest? = bilanProgress.toRequest(bilanAnswers)
        val response: HttpResponse =
            try {
                // The POST is assembled by hand and run through HttpStatement, so any failure
                // while sending is caught by the handlers below.
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.Post
                builder.url(constructRoute("/api/mhf/v2/histories/"))
                builder.setBody(body)
                HttpStatement(builder, httpClient).execute()
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return Result.Error(DataError.Remote.SERIALIZATION)
            } catch (e: Exception) {
                // Coroutine cancellation is rethrown so it is not turned into an UNKNOWN error;
                // other failures map to NO_INTERNET, SERIALIZATION or UNKNOWN by exception type.
                if (e is CancellationException) throw e
                e.printStackTrace()
                return Result.Error(DataError.Remote.UNKNOWN)
            }

        // The branch is chosen from the final request URL and is checked in order: a URL that ends
        // in .json takes the first branch even if it also contains tabuiapp or dbversions.
        val requestUrl = response.request.url.toString()
        val statusCode = response.status.value

        return when {
            requestUrl.endsWith(".json") ->
                when (statusCode) {
                    in 200..299 -> {
                        // The body is read as Unit only to consume it; any 2xx status counts as
                        // success.
                        response.body<Unit>()
                        Result.Success(Unit)
                    }

                    else -> {
                        Result.Error(mapStatusToRemoteError(statusCode))
                    }
                }

            requestUrl.contains("tabuiapp") -> {
                val mapResponse =
                    try {
                        // The wrapper is parsed before the status is checked, so an error response
                        // whose body does not parse gives SERIALIZATION rather than a status-based
                        // error.
                        response.body<MapResponse<Unit>>()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        return Result.Error(DataError.Remote.SERIALIZATION)
                    }
                when (statusCode) {
                    in 200..299 -> {
                        try {
                            // A null response field makes !! throw, and the catch below turns that
                            // into SERVER_ERROR.
                            Result.Success(mapResponse.response!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.Error(DataError.Remote.SERVER_ERROR)
                        }
                    }

                    else -> {
                        Result.Error(mapStatusToRemoteError(statusCode))
                    }
                }
            }

            requestUrl.contains("dbversions") ->
                when (statusCode) {
                    in 200..299 -> {
                        response.body<Unit>()
                        Result.Success(Unit)
                    }

                    else -> {
                        Result.Error(mapStatusToRemoteError(statusCode))
                    }
                }

            else -> {
                val apiResponse =
                    try {
                        // As in the tabuiapp branch, a body that fails to parse gives
                        // SERIALIZATION whatever the status was.
                        response.body<ApiResponse<Unit>>()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        return Result.Error(DataError.Remote.SERIALIZATION)
                    }
                when (statusCode) {
                    // Only exactly HTTP 200 looks at the envelope code; for example, HTTP 201 goes
                    // to mapStatusToRemoteError.
                    200 -> {
                        // For example, envelope code 200 with status "error" gives
                        // MHF_SERVER_ERROR with the server text, code 503 or 0 also gives
                        // MHF_SERVER_ERROR, and code 404 gives UNKNOWN with no message.
                        when (apiResponse.code) {
                            200 -> {
                                if (apiResponse.status == "error") {
                                    Result.Error(
                                        DataError.Remote.MHF_SERVER_ERROR,
                                        message = apiResponse.message.formatMessage()
                                    )
                                } else {
                                    val payload = apiResponse.payload
                                    if (payload != null) {
                                        Result.Success(payload)
                                    } else {
                                        // A success envelope with no payload is reported as
                                        // SuccessEmpty, not as an error.
                                        Result.SuccessEmpty
                                    }
                                }
                            }

                            in 500..599,
                            0,
                            -> {
                                Result.Error(
                                    DataError.Remote.MHF_SERVER_ERROR,
                                    message = apiResponse.message.formatMessage()
                                )
                            }

                            else -> {
                                Result.Error(DataError.Remote.UNKNOWN)
                            }
                        }
                    }

                    // A 422 keeps the server's message so the caller can show it.
                    422 ->
                        Result.Error(
                            DataError.Remote.MHF_SERVER_ERROR,
                            message = apiResponse.message.formatMessage()
                        )

                    else ->
                        Result.Error(mapStatusToRemoteError(statusCode))
                }
            }
        }
    }

    /**
     * Turns a server message into readable text, or "Unknown error" when there is none.
     */
    private fun ApiMessage?.formatMessage(): String =
        when (this) {
            is ApiMessage.StringMessage -> value
            is ApiMessage.MapListMessage -> value.joinToString(", ") { it.values.joinToString(", ") }
            // A map list joins the values inside each map and then joins the maps, so [{a=x, b=y},
            // {c=z}] becomes "x, y, z".
            null -> "Unknown error"
        }

    override fun getBilanHistories(): Flow<List<BilanHistory>> {
        // The system zone is captured once per call and is used for every emission of this flow.
        val zone = ZoneId.systemDefault()
        // Language codes map to numeric ids; any code not listed falls back to 3, the same id as
        // "fr".
        val languageMap = mapOf(
            "en" to 1,
            "fr" to 3,
            "it" to 4
        )
        // distinctUntilChanged stops a restart when two codes give the same id, for example an
        // unlisted code followed by "fr".
        val languageFlow = languageDatasource.currentLanguage
            .map { lang -> languageMap[lang] ?: 3 }
            .distinctUntilChanged()

        // flatMapLatest drops the previous query when the language changes, so rows from two
        // languages are never mixed. Each language id re-runs the localized progress query.
        return languageFlow.flatMapLatest { language ->
            flow { BilanHistoriesFlatMapLatest(this@BilanRepositoryImpl, zone)(this, language) }
        }.flowOn(Dispatchers.Default)
            .distinctUntilChanged()
    }

    companion object {
        /**
         * Converts epoch milliseconds to a calendar date in the given zone; for example, 0 gives
         * 1970-01-01 in UTC but 1969-12-31 in America/New_York.
         */
        fun dayKey(zoneId: ZoneId, epochMillis: Long): LocalDate =
            Instant.ofEpochMilli(epochMillis).atZone(zoneId).toLocalDate()
    }


    /**
     * Convert the nutrition score into a nutrition data.
     *
     * - If age is less than 18, use the formula with 11 as the denominator.
     * - Otherwise, use the formula with 10 as the denominator.
     */
    internal fun calculateNutritionPercentage(scoreNutrition: Int, userAge: Int?): Int {
        // A null age is handled like an adult. With score 3, age 15 gives (8/11)·100 = 72.7,
        // truncated to 72, and an adult gives (7/10)·100 = 70.
        return if (userAge != null && userAge < 18) {
            val scoreInverse = 11 - scoreNutrition
            ((scoreInverse / 11.0) * 100).toInt()
        } else {
            val scoreInverse = 10 - scoreNutrition
            ((scoreInverse / 10.0) * 100).toInt()
        }
    }

    internal fun calculatePhysicalActivityPercentage(scoreAP: Int): Int {
        // The score is inverted against 8, so score 3 gives (5/8)·100 = 62.5, truncated to 62.
        val scoreInverse = 8 - scoreAP

        return ((scoreInverse / 8.0) * 100).toInt()
    }

    /**
     * Convert the SOM score into a sleep data.
     */
    internal fun calculateSleepPercentage(scoreSOM: Int): Int {
        // The score is inverted against 16, so SOM 4 gives (12/16)·100 = 75.
        val scoreInverse = 16 - scoreSOM

        return ((scoreInverse / 16.0) * 100).toInt()
    }

    /**
     * Convert the STR score into a stress data.
     */
    internal fun calculateStressPercentage(scoreSTR: Int): Int {
        // Same scale as sleep: STR 10 gives (6/16)·100 = 37.5, truncated toward zero to 37.
        val scoreInverse = 16 - scoreSTR

        return ((scoreInverse / 16.0) * 100).toInt()
    }
}
