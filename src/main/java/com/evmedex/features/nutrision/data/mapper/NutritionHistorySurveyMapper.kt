/*
 * Maps stored survey questions and their answers, with translations, to domain models for one
 * language. Each question maps its answers through the answer mapper below with the same language
 * code, so one call resolves the whole tree.
 */
package com.evmedex.features.nutrision.data.mapper

import com.evmedex.features.nutrision.domain.models.NutritionSurveyAnswer
import com.evmedex.features.nutrision.domain.models.NutritionSurveyQuestion
import com.evmedex.mhf.core.common.data.local.entities.AnswerWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation

/**
 * A null question id becomes 0, and the text is translated by its message key. Answers keep the
 * list order they arrive in and are not sorted by order.
 */
fun QuestionWithAnswersAndTranslations.toDomain(languageCode: String): NutritionSurveyQuestion =
    NutritionSurveyQuestion(
        id = question.question.id ?: 0,
        question = question.translation.getTranslation(languageCode, question.question.messageKey),
        order = question.question.order,
        answers = answers.map { answer ->
            answer.toDomain(languageCode)
        }
    )

/**
 * A missing id, score or order each defaults to 0, so an answer with no score value carries a
 * score of 0.
 */
fun AnswerWithTranslatedMessage.toDomain(languageCode: String): NutritionSurveyAnswer =
    NutritionSurveyAnswer(
        id = answer.id ?: 0,
        answer = translations.getTranslation(languageCode, answer.messageKey),
        score = answer.scoreValue ?: 0,
        order = answer.order ?: 0
    )
