/*
 * Converts the nutrition profile's local entities into domain models and back, resolving each
 * translatable text for the given language code through getTranslation. A profile is built from
 * its days, and each day merges its slider, choice and advice-sheet components into one list
 * sorted by component order. History records map in both directions, and a day history with no id
 * gets a random UUID on its way to an entity. toAnswersMap flattens answer history into one map
 * keyed by question id, holding a slider's range or a choice's list of answer ids.
 */
package com.evmedex.features.nutritionprofile.data.mapper

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer
import com.evmedex.features.nutritionprofile.domain.models.NutritionFicheType
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfile
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileAnswerHistory
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDayHistory
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileInterpretation
import com.evmedex.features.nutritionprofile.domain.models.SelectionType
import com.evmedex.mhf.core.common.data.local.entities.FicheConseilWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayWithComponents
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceWithOptionsAndTranslation
import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.StringLiteralsWithHistoryResult
import com.evmedex.mhf.core.common.data.utils.getTranslation

import java.util.UUID

/**
 * The profile name takes titleKey as it is, without translation, and the days keep the order in
 * which daysWith lists them; nothing here sorts them by their own order field.
 */
internal fun NutritionProfileEntity.asDomain(
    daysWith: List<NutritionDayWithComponents>,
    languageCode: String
): NutritionProfile {
    return NutritionProfile(
        id = id,
        name = titleKey,
        days = daysWith.map { it.asDomain(languageCode) }
    )
}

internal fun NutritionDayWithComponents.asDomain(languageCode: String): NutritionProfileDay {
    // The three component kinds are joined and then sorted by order. For example, a slider with
    // order 2, a choice with order 1 and a fiche with order 3 come out as choice, slider, fiche.
    // sortedBy is stable, so components with equal order stay in slider, choice, fiche sequence.
    val mixedComponents = (sliders.map { it.asDomain(languageCode) } +
            choices.map { it.asDomain(languageCode) } +
            fiches.map { it.asDomain(languageCode) })
        .sortedBy { it.order }
    // Completion always starts unset here. It is not derived from stored data.
    return NutritionProfileDay(
        id = day.id,
        order = day.order,
        title = day.titleKey,
        components = mixedComponents,
        isCompleted = false
    )
}

internal fun QuestionSliderWithTranslationEntity.asDomain(languageCode: String): DayComponent.Slider {
    // The stored history answer is carried over. selectedInterpretation always starts null, so
    // nothing is interpreted on load.
    return DayComponent.Slider(
        id = slider.id,
        text = question.getTranslation(languageCode, slider.questionKey),
        stringLiteral = slider.stringLiteral,
        rangeFrom = slider.rangeFrom,
        rangeTo = slider.rangeTo,
        order = slider.componentOrder,
        interpretations = interpretations.map { it.asDomain(languageCode) },
        history = history?.asDomain(),
        selectedInterpretation = null
    )
}

internal fun NutritionAnswerWithTranslationEntity.asDomain(languageCode: String): NutritionAnswer {
    // Only the text is translated, looked up with textKey; the id, choice link, string literal and
    // order are copied unchanged.
    return NutritionAnswer(
        id = answer.id,
        questionChoiceId = answer.questionChoiceId,
        text = answerText.getTranslation(languageCode, answer.textKey),
        stringLiteral = answer.stringLiteral,
        order = answer.order
    )
}

internal fun QuestionChoiceWithOptionsAndTranslation.asDomain(languageCode: String): DayComponent.Choice {
    // When history is null it stays null and does not become an empty list. As with sliders,
    // selectedInterpretation starts null.
    return DayComponent.Choice(
        id = choice.id,
        text = question.getTranslation(languageCode, choice.questionKey),
        stringLiteral = choice.stringLiteral,
        options = options.map { it.asDomain(languageCode) },
        interpretations = interpretations.map { it.asDomain(languageCode) },
        order = choice.componentOrder,
        history = history?.map { it.asDomain() },
        selectedInterpretation = null,
        type = if (choice.type.uppercase() == "MULTI") {
            // The stored type is uppercased before the comparison, so "multi" and "Multi" also
            // give MULTIPLE. Any other value gives SINGLE.
            SelectionType.MULTIPLE
        } else {
            SelectionType.SINGLE
        }
    )
}

/**
 * The type string is parsed by NutritionFicheType.fromString. Each nullable key is replaced by an
 * empty string before the lookup, while descriptionKey is passed on as it is.
 */
internal fun FicheConseilWithTranslationEntity.asDomain(languageCode: String): DayComponent.FicheConseil {
    return DayComponent.FicheConseil(
        id = fiche.id,
        type = NutritionFicheType.fromString(fiche.type),
        title = title.getTranslation(languageCode, fiche.titleKey ?: ""),
        description = description.getTranslation(languageCode, fiche.descriptionKey),
        legumes1 = legumesSaison1.getTranslation(languageCode, fiche.legumesSaison1 ?: ""),
        legumes2 = legumesSaison2.getTranslation(languageCode, fiche.legumesSaison2 ?: ""),
        legumes3 = legumesSaison3.getTranslation(languageCode, fiche.legumesSaison3 ?: ""),
        legumes4 = legumesSaison4.getTranslation(languageCode, fiche.legumesSaison4 ?: ""),
        fruits1 = fruitsSaison1.getTranslation(languageCode, fiche.fruitsSaison1 ?: ""),
        fruits2 = fruitsSaison2.getTranslation(languageCode, fiche.fruitsSaison2 ?: ""),
        fruits3 = fruitsSaison3.getTranslation(languageCode, fiche.fruitsSaison3 ?: ""),
        fruits4 = fruitsSaison4.getTranslation(languageCode, fiche.fruitsSaison4 ?: ""),
        order = fiche.componentOrder
    )
}

internal fun NutritionDayHistoryEntity.asDomain() = NutritionProfileDayHistory(
    id = id,
    dayId = dayId,
    completedAt = completedAt
)

/**
 * The entity's dayId becomes dayHistoryId. asEntity below writes it back into dayId, so a round
 * trip keeps the value.
 */
internal fun NutritionProfileDayAnswerHistoryEntity.asDomain() = NutritionProfileAnswerHistory(
    id = id,
    questionType = questionType,
    date = date,
    questionSliderId = questionSliderId,
    answerRange = answerRange,
    questionChoiceId = questionChoiceId,
    questionChoiceAnswerId = questionChoiceAnswerId,
    dayHistoryId = dayId
)

/**
 * The id fields of the result are filled from the string-literal columns, so questionSliderId,
 * questionChoiceId and questionChoiceAnswerId hold string literals here rather than row ids.
 */
internal fun StringLiteralsWithHistoryResult.asDomain() = NutritionProfileAnswerHistory(
    id = historyId,
    questionType = historyQuestionType,
    date = historyDate,
    questionSliderId = questionSliderStringLiteral,
    answerRange = historyAnswerRange,
    questionChoiceId = questionChoiceStringLiteral,
    questionChoiceAnswerId = questionChoiceAnswerStringLiteral,
    dayHistoryId = historyDayId
)

/**
 * A null id is replaced by a fresh random UUID, so each conversion of the same id-less history
 * yields a different id.
 */
internal fun NutritionProfileDayHistory.asEntity() = NutritionDayHistoryEntity(
    id = id ?: UUID.randomUUID().toString(),
    dayId = dayId,
    completedAt = completedAt
)

/**
 * Unlike the day history, the id is passed through unchanged, with no UUID fallback.
 */
internal fun NutritionProfileAnswerHistory.asEntity() = NutritionProfileDayAnswerHistoryEntity(
    id = id,
    dayId = dayHistoryId,
    questionType = questionType,
    date = date,
    questionSliderId = questionSliderId,
    answerRange = answerRange,
    questionChoiceId = questionChoiceId,
    questionChoiceAnswerId = questionChoiceAnswerId,
)

/**
 * The domain text field is stored as textKey, and the other fields are copied.
 */
internal fun NutritionAnswer.asEntity() = NutritionAnswerEntity(
    id = id,
    questionChoiceId = questionChoiceId,
    textKey = text,
    stringLiteral = stringLiteral,
    order = order
)

/**
 * Sliders are written first, then choices, so a choice id equal to a slider id replaces that
 * slider's entry. A repeated slider id keeps the last range. For example, (s1, range 3), (c1, a1)
 * and (c1, a2) give {s1=3, c1=[a1, a2]}. A choice row with a null answer id still creates its key,
 * and if all of that choice's rows are like that, its list is empty.
 */
fun List<NutritionProfileAnswerHistory>.toAnswersMap(): Map<String, Any> = buildMap {
    // Sliders
    this@toAnswersMap.filter { it.questionSliderId != null && it.answerRange != null }
        .forEach { put(it.questionSliderId!!, it.answerRange!!) }

    // Choices
    groupBy { it.questionChoiceId }
        .filter { it.key != null }
        .forEach { (choiceId, answers) ->
            put(choiceId!!, answers.mapNotNull { it.questionChoiceAnswerId })
        }
}

/**
 * Only the message is translated, looked up with messageKey. Rule and priority are copied as they
 * are and are not evaluated or used for ordering here.
 */
internal fun NutritionProfileInterpretationWithTranslationEntity.asDomain(languageCode: String) = NutritionProfileInterpretation(
    id = interpretation.id,
    componentType = interpretation.componentType,
    componentId = interpretation.componentId,
    rule = interpretation.rule,
    priority = interpretation.priority,
    message = interpratationText.getTranslation(languageCode, interpretation.messageKey)
)
