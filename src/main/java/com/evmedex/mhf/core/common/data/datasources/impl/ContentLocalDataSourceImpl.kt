/*
 * Loads the nutrition history survey and its translations from bundled JSON assets, decoding each
 * with kotlinx.serialization on the IO dispatcher. Both methods read the whole asset as text
 * before parsing, and nothing is cached, so every call reopens and reparses the file.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import android.content.Context
import com.evmedex.mhf.core.common.data.datasources.ContentLocalDataSource
import com.evmedex.mhf.core.common.data.remote.dto.QuestionWithAnswersDto
import com.evmedex.mhf.core.common.data.remote.dto.TranslationDto
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ContentLocalDataSourceImpl @Inject constructor(
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context
) : ContentLocalDataSource {

    override suspend fun getLocalNutritionHistorySurvey(): List<QuestionWithAnswersDto>? = withContext(ioDispatcher) {
        // The reader is closed by use even if reading throws; a missing asset makes open throw an
        // IOException.
        val jsonString = context.assets.open("nutrition_history_survey.json")
            .bufferedReader()
            .use { it.readText() }
        // The default Json instance rejects unknown keys, so the asset must not contain fields the
        // DTO lacks.
        Json.decodeFromString(ListSerializer(QuestionWithAnswersDto.serializer()), jsonString)
    }

    override suspend fun getLocalNutritionHistorySurveyTranslation(): List<TranslationDto>? = withContext(ioDispatcher) {
        val jsonString = context.assets.open("nutrition_history_survey_translations.json")
            .bufferedReader()
            .use { it.readText() }
        Json.decodeFromString(ListSerializer(TranslationDto.serializer()), jsonString)
    }
}
