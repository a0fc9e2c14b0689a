/*
 * Converts bilan data between stored entities and domain models: progress and responses go both
 * ways, while categories, questions, answers and interpretations are only read from storage.
 * Localized text is looked up per language code through getTranslation on each entity's
 * translation lists. Category mapping drives most of the work. It picks the category's active
 * progress and passes that progress id down through its questions to each answer, so an answer
 * carries only the response recorded under that progress. Survey-history rows are first turned
 * into a progress and category pair, which is then reduced to the secondary survey scores.
 */
package com.evmedex.mhf.core.common.data.mapper

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.models.bilan.BilanCategoryInterpretation
import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanQuestionProtocolType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanScoreType
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerWithResponsesEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionWithAnswersEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import com.evmedex.mhf.core.common.data.local.entities.bilan.QuestionAndLatestResponses
import com.evmedex.mhf.core.common.data.utils.getTranslation
import java.util.UUID

// ---------- Domain -> Entity ----------

// --- Progress
fun BilanProgress.toEntity(): BilanProgressEntity = BilanProgressEntity(
    id = id,
    categoryId = categoryId.toInt(),
    score = score,
    sleepScore = sleepScore,
    stressScore = stressScore,
    physicalActivityScore = physicalActivityScore,
    nutritionScore = nutritionScore,
    sarcfScore = sarcfScore,
    scoffScore = scoffScore,
    mustScore = mustScore,
    pymsScore = pymsScore,
    pssScore = pssScore,
    psqiScore = psqiScore,
    status = status.name,
    createdAt = createdAt,
    updatedAt = updatedAt
)

// ---------- Entity -> Domain ----------

// --- Progress
fun BilanProgressEntity.asDomain() = BilanProgress(
    id = id,
    categoryId = categoryId.toLong(),
    score = score ?: 0,
    sleepScore = sleepScore ?: 0,
    stressScore = stressScore ?: 0,
    physicalActivityScore = physicalActivityScore ?: 0,
    nutritionScore = nutritionScore ?: 0,
    sarcfScore = sarcfScore,
    scoffScore = scoffScore,
    mustScore = mustScore,
    pymsScore = pymsScore,
    pssScore = pssScore,
    psqiScore = psqiScore,
    status = BilanStatus.from(status),
    createdAt = createdAt,
    updatedAt = updatedAt
)

// --- Category
fun BilanCategoryWithQuestionsEntity.asDomain(languageCode: String): BilanCategory {
    // Takes the first NOT_STARTED or STARTED row in list order, without sorting, so the pick
    // depends on how the rows arrive. If none exists, a new progress with a random UUID and the
    // current time is built instead. No stored response carries that id, so every answer then maps
    // with a null response.
    val progress = this.progress.firstOrNull {
        it.status == "NOT_STARTED" || it.status == "STARTED"
    }?.asDomain() ?: BilanProgress(
        id = UUID.randomUUID().toString(),
        categoryId = category.id,
        score = 0,
        sleepScore = 0,
        stressScore = 0,
        physicalActivityScore = 0,
        nutritionScore = 0,
        status = BilanStatus.NOT_STARTED,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )

    // Sorting by updatedAt descending before find makes the most recently updated FINISHED row
    // win. For example, with FINISHED rows updated at 100 and 300, the one at 300 is chosen. If no
    // row is FINISHED, the value is null.
    val lastFinishedProgress = this.progress.sortedByDescending { it.updatedAt }
        .find{ it.status == "FINISHED" }?.asDomain()

    // The id of the chosen progress is handed to every question, so it filters the responses
    // attached to the answers. progressHistory maps all progress rows of any status, in their
    // stored order, with no sorting.
    return BilanCategory(
        id = category.id,
        kind = BilanKind.from(category.kind),
        bilanCategory = BilanCategoryKind.from( category.titleKey),
        colorHex = category.colorHex,
        feedbackKey = feedbackKeyTranslation.getTranslation(languageCode, category.feedbackKey ?: ""),
        priority = category.priority,
        orderInFlow = category.orderInFlow,
        maxScore = category.maxScore,
        threshhold = category.threshhold,
        threshHoldMessage = thresholdKeyTranslation.getTranslation(languageCode, category.threshHoldMessageKey ?: ""),
        questions = questions.map { it.toDomain(languageCode, progress.id) },
        interpretations = interpretations.map { it.asDomain(languageCode) },
        progress = progress,
        lastFinishedProgress = lastFinishedProgress,
        title = titleKeyTranslation.getTranslation(languageCode, category.titleKey ?: ""),
        progressHistory = this.progress.map { it.asDomain() }
    )
}

/**
 * Categories with a null orderInFlow sort after all others because they count as Int.MAX_VALUE,
 * and ties fall back to id. For example, orderInFlow values 2, null and 1 come out in the order 1,
 * 2, null.
 */
fun List<BilanCategoryWithQuestionsEntity>.asDomainList(languageCode: String): List<BilanCategory> =
    this.sortedWith(
        compareBy(
            { it.category.orderInFlow ?: Int.MAX_VALUE },
            { it.category.id }
        )
    ).map {
        // Each category runs the full mapping, including the choice of active progress and the
        // response filtering by that progress id.
        it.asDomain(languageCode)
    }

/**
 * Answers are sorted by orderInQuestion before mapping, whatever order storage returns them in.
 * Each answer keeps only the response whose historyId equals historyId. Its physicalProfileType is
 * read from categoryKey only when the raw answer type is PHYSICAL_ACTIVITY_PROFILE; every other
 * type gets UNKNOWN.
 */
fun BilanQuestionWithAnswersEntity.toDomain(languageCode: String, historyId : String): BilanQuestion =
    BilanQuestion(
        id = question.id,
        categoryId = question.categoryId,
        messageKey = messageKeyTranslation.getTranslation(languageCode, question.messageKey),
        orderInCategory = question.orderInCategory,
        type = BilanQuestionType.from(question.type),
        answers = answers.sortedBy { it.answer.orderInQuestion }.map { it.asDomain(languageCode, historyId) },
        isUnlocked = question.isUnlocked,
        minAge = question.minAge,
        maxAge = question.maxAge,
        protocol = BilanQuestionProtocolType.from(question.protocol),
        scoreType = BilanScoreType.from(question.scoreType)
    )

/**
 * Builds a question from stored responses without translation. messageKey stays the raw key, and
 * no languageCode is involved.
 */
fun QuestionAndLatestResponses.toDomain() = BilanQuestion(
    id = question.id,
    categoryId = question.categoryId,
    messageKey = question.messageKey,
    orderInCategory = question.orderInCategory,
    type = BilanQuestionType.from(question.type),
    isUnlocked = question.isUnlocked,
    maxAge = question.maxAge,
    minAge = question.minAge,
    protocol = BilanQuestionProtocolType.from(question.protocol),
    scoreType = BilanScoreType.from(question.scoreType),
    // Untranslated placeholder answers that only carry the stored responses
    answers = responses.map {
        // Every placeholder has the same fixed id, question id, type and values, so only the
        // attached response tells them apart. They cannot be matched back to real answers.
        BilanAnswer(
            id = 0L,
            questionId = 0L,
            messageKey = "",
            orderInQuestion = 1,
            type = BilanAnswerType.PHYSICAL_ACTIVITY,
            physicalProfileType = BilanPhysicalProfileType.UNKNOWN,
            scoreValue = 0f,
            minValue = 0f,
            maxValue = 0f,
            step = 1f,
            jumpToQuestionId = null,
            categoryKey = null,
            icon = null,
            popupMessage = "",
            videoUrl = null,
            unlockQuestionIds = emptyList(),
            unlockNotifications = emptyList(),
            unlockTags = emptyList(),
            response = it.asDomain()
        )
    }
)

/**
 * Copies the nine response fields one to one. The reverse mapping below uses the same fields, so a
 * round trip keeps every value.
 */
fun BilanResponseEntity.asDomain() = BilanResponse(
    id = id,
    categoryId = categoryId,
    questionId = questionId,
    answerId = answerId,
    numericValue = numericValue,
    textValue = textValue,
    minutes = minutes,
    intensity = intensity,
    historyId = historyId
)

/**
 * Mirrors the entity-to-domain mapping above field for field, including historyId, which ties the
 * response to one progress run.
 */
fun BilanResponse.toEntity() = BilanResponseEntity(
    id = id,
    categoryId = categoryId,
    questionId = questionId,
    answerId = answerId,
    numericValue = numericValue,
    textValue = textValue,
    minutes = minutes,
    intensity = intensity,
    historyId = historyId
)

// --- Answer
private fun BilanAnswerWithResponsesEntity.asDomain(languageCode: String, historyId: String): BilanAnswer =
    BilanAnswer(
        id = answer.id,
        questionId = answer.questionId,
        messageKey = messageKeyTranslation.getTranslation(languageCode, answer.messageKey),
        orderInQuestion = answer.orderInQuestion,
        type = BilanAnswerType.from( answer.type),
        scoreValue = answer.scoreValue,
        minValue = answer.minValue,
        maxValue = answer.maxValue,
        step = answer.step ?: 1f,
        jumpToQuestionId = answer.jumpToQuestionId,
        categoryKey = categoryKeyTranslation.getTranslation(languageCode, answer.categoryKey ?: ""),
        icon = answer.icon,
        popupMessage = popUpMessageTranslation.getTranslation(languageCode, answer.popupMessage ?: ""),
        videoUrl = videoTranslation.getTranslation(languageCode, answer.videoUrl ?: ""),
        unlockQuestionIds = parseIdsCsv(answer.unlockQuestionIds),
        unlockNotifications = parseTagsCsv(answer.unlockNotifications),
        unlockTags = parseTagsCsv(answer.unlockTags),
        physicalProfileType = if (answer.type == "PHYSICAL_ACTIVITY_PROFILE") BilanPhysicalProfileType.from(answer.categoryKey) else BilanPhysicalProfileType.UNKNOWN,
        response = response.find{ it?.historyId == historyId }?.asDomain()
    )

/**
 * Entries that don't parse as Long are dropped silently. For example, "3, x,5" gives [3, 5], and a
 * null input gives an empty list.
 */
private fun parseIdsCsv(csv: String?): List<Long> = csv?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()
/**
 * Trims each entry and drops blank ones. For example, "a, ,b" gives ["a", "b"], and a null input
 * gives an empty list.
 */
private fun parseTagsCsv(csv: String?): List<String> = csv?.split(',')?.mapNotNull { it.trim() }?.filter { it.isNotBlank() } ?: emptyList()

// --- Interpretation
fun BilanInterpretationEntityWithTranslations.asDomain(languageCode: String): BilanCategoryInterpretation =
    BilanCategoryInterpretation(
        title = titleKeyTranslation.getTranslation(languageCode, interpretation.titleKey),
        message = messageKeyTranslation.getTranslation(languageCode, interpretation.messageKey),
        minValue = interpretation.minInterval,
        maxValue = interpretation.maxInterval
    )

// --- Survey history

fun ProgressWithCategoryLocalizedRow.toSecondarySurveyHistory(): SecondarySurveyHistory {
    val (progress, category) = toDomain()
    // Keeps only the six nullable secondary scores and the timestamps. The primary, sleep, stress,
    // physical activity and nutrition scores are not carried into the history entry.
    return SecondarySurveyHistory(
        sarcfScore = progress.sarcfScore,
        scoffScore = progress.scoffScore,
        mustScore = progress.mustScore,
        pymsScore = progress.pymsScore,
        psqiScore = progress.psqiScore,
        pssScore = progress.pssScore,
        updatedAt = progress.updatedAt,
        createdAt = progress.createdAt,
        bilanCategory = category
    )
}

/**
 * Builds the progress inline instead of calling asDomain, and reads status with
 * BilanStatus.valueOf. That call throws IllegalArgumentException when the stored string names no
 * constant exactly. Nullable primary scores default to 0, and the secondary scores stay nullable.
 */
fun ProgressWithCategoryLocalizedRow.toDomain(): Pair<BilanProgress, BilanCategory> {
    val progress = BilanProgress(
        id = this.progress.id,
        categoryId = this.progress.categoryId.toLong(),
        score = this.progress.score ?: 0,
        sleepScore = this.progress.sleepScore ?: 0,
        stressScore = this.progress.stressScore ?: 0,
        physicalActivityScore = this.progress.physicalActivityScore ?: 0,
        nutritionScore = this.progress.nutritionScore ?: 0,
        sarcfScore = this.progress.sarcfScore,
        scoffScore = this.progress.scoffScore,
        mustScore = this.progress.mustScore,
        pymsScore = this.progress.pymsScore,
        pssScore = this.progress.pssScore,
        psqiScore = this.progress.psqiScore,
        status = BilanStatus.valueOf(this.progress.status),
        createdAt = this.progress.createdAt,
        updatedAt = this.progress.updatedAt
    )
    // The category's title falls back to the raw titleKey when catTitle is null. feedbackKey and
    // threshHoldMessage stay untranslated keys. Questions, interpretations and history are left
    // empty, and lastFinishedProgress is null, so this category is only a summary.
    val category = BilanCategory(
        id = this.category.id,
        kind = BilanKind.from(this.category.kind),
        bilanCategory = BilanCategoryKind.from(this.category.titleKey),
        colorHex = this.category.colorHex,
        feedbackKey = this.category.feedbackKey,
        title = catTitle ?: this.category.titleKey,
        priority = this.category.priority,
        orderInFlow = this.category.orderInFlow,
        maxScore = this.category.maxScore,
        threshhold = this.category.threshhold,
        threshHoldMessage = this.category.threshHoldMessageKey,
        questions = emptyList(),
        interpretations = emptyList(),
        progress = this.progress.asDomain(),
        lastFinishedProgress = null,
        progressHistory = emptyList()
    )
    // The first element is the progress built above. The second is the category, whose own
    // progress field was mapped separately through asDomain.
    return progress to category
}
