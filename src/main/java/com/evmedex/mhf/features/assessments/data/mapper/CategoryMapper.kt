/*
 * Turns a category row loaded together with its translation rows into the domain SurveyCategory
 * for one language. The title, the feedback and each interpretation message are looked up by
 * getTranslation from the language code and the row's key. The id, type, color, priority, order
 * and maxScore fields are copied across unchanged.
 */
package com.evmedex.mhf.features.assessments.data.mapper

import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithInterpretation
import com.evmedex.mhf.core.common.data.utils.getTranslation
import com.evmedex.mhf.features.assessments.domain.models.SurveyCategory
import com.evmedex.mhf.features.assessments.domain.models.SurveyCategoryInterpretation

/**
 * Interpretations keep their loaded order, one per row. toSurveyQuestions builds the same category
 * object inline, so a change to this mapping belongs in both places.
 */
fun QuestionCategoryWithInterpretation.toDomain(languageCode: String): SurveyCategory =
    SurveyCategory(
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
