/*
 * Builds the domain survey questions for one category and one language from a category row loaded
 * with its questions, answers and translations. toSurveyQuestions creates the category object once
 * and passes it to toSurveyQuestion for each question of the requested type. toSurveyQuestion then
 * translates the question title and the answer texts, and maps each stored answer type string
 * through mapAnswerType.
 */
package com.evmedex.mhf.features.assessments.data.mapper

import com.evmedex.common.domain.models.AnswerType
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.QuestionType
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyCategory
import com.evmedex.mhf.features.assessments.domain.models.SurveyCategoryInterpretation
import com.evmedex.mhf.features.assessments.domain.models.SurveyProtocol
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion

fun QuestionCategoryWithTranslatedMessages.toSurveyQuestions(
    type: QuestionType, languageCode: String
): List<SurveyQuestion> {
    val surveyCategory = SurveyCategory(
        id = category.id,
        title = titleTranslation.getTranslation(languageCode, category.titleKey),
        type = category.type,
        color = category.color,
        feedback = feedbackTranslation.getTranslation(languageCode, category.feedbackKey),
        priority = category.priority,
        order = category.order,
        maxScore = category.maxScore,
        categoryInterpretation = interpretations.map { interpretation ->
            SurveyCategoryInterpretation(
                message = interpretation.translation.getTranslation(languageCode, interpretation.interpretation.messageKey),
                minValue = interpretation.interpretation.minInterval,
                maxValue = interpretation.interpretation.maxInterval
            )
        }
    )

    // Only questions whose type equals the argument are kept, in their loaded order, and they all
    // share the single surveyCategory instance. If no question matches, the result is an empty
    // list.
    return questions.filter { it.question.question.type == type }.map { question ->
        question.toSurveyQuestion(surveyCategory, languageCode)
    }
}

/**
 * Numeric ids become strings, a null score, min, max or step falls back to 0, and every answer
 * starts unselected. A null protocol stays null, but a non-null name that matches no
 * SurveyProtocol constant makes valueOf throw IllegalArgumentException. The type field holds the
 * name of the QuestionType constant.
 */
fun QuestionWithAnswersAndTranslations.toSurveyQuestion(
    surveyCategory: SurveyCategory, languageCode: String
): SurveyQuestion = SurveyQuestion(
    id = question.question.id.toString(),
    title = question.translation.getTranslation(languageCode, question.question.messageKey),
    answers = answers.map { answer ->
        SurveyAnswer(
            id = answer.answer.id.toString(),
            text = answer.translations.getTranslation(languageCode, answer.answer.messageKey),
            type = answer.answer.type.mapAnswerType(),
            scoreValue = answer.answer.scoreValue ?: 0,
            isSelected = false,
            minValue = answer.answer.minValue ?: 0,
            maxValue = answer.answer.maxValue ?: 0,
            step = answer.answer.step ?: 0,
            categoryKey = answer.categoryKeyTranslation.getTranslation(languageCode, answer.answer.categoryKey ?: ""),
            icon = answer.answer.icon
        )
    },
    surveyCategory = surveyCategory,
    protocol = question.question.protocol?.let { SurveyProtocol.valueOf(it) },
    order = question.question.order,
    type = question.question.type.name
)

/**
 * Matches the stored string exactly, with case counted. Null or any other value, such as lowercase
 * "range", yields AnswerType.SIMPLE rather than an error.
 */
private fun String?.mapAnswerType(): AnswerType {
    return when (this) {
        "SIMPLE" -> AnswerType.SIMPLE
        "MULTI_CHOICE" -> AnswerType.MULTI_CHOICE
        "JUMP" -> AnswerType.JUMP
        "RANGE" -> AnswerType.RANGE
        "HOURS_AND_MINUTES" -> AnswerType.HOURS_AND_MINUTES
        "MINUTES_ONLY" -> AnswerType.MINUTES_ONLY
        "ACTIVITE_PHYSIQUE" -> AnswerType.ACTIVITE_PHYSIQUE
        "HOURS_ONLY" -> AnswerType.HOURS_ONLY
        else -> AnswerType.SIMPLE
    }
}
