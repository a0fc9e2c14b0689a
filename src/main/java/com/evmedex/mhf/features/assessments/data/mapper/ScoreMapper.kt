/*
 * Converts survey history between the domain SurveyHistory, the local SurveyHistoryEntity and the
 * ScoringRequest sent for scoring. Each mapping picks its own set of fields, so a new score must
 * be added to every function meant to carry it.
 */
package com.evmedex.mhf.features.assessments.data.mapper

import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryWithAnswers
import com.evmedex.mhf.features.assessments.data.dto.request.ScoringRequest
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.utils.format
import java.util.Date

/**
 * Only the four main scores go into the request, along with moduleChosen, recommendedModule and
 * status. Date reads createdAt and updatedAt as epoch milliseconds, and format turns them into
 * text with the yyyy-MM-dd HH:mm:ss pattern.
 */
fun SurveyHistory.toRequest(): ScoringRequest = ScoringRequest(
    id = id,
    sleepScore = sleepScore,
    stressScore = stressScore,
    physicalActivityScore = physicalActivityScore,
    nutritionScore = nutritionScore,
    moduleChosen = moduleChosen,
    recommendedModule = recommendedModule,
    status = status,
    createdAt = Date(createdAt).format("yyyy-MM-dd HH:mm:ss"),
    updatedAt = Date(updatedAt).format("yyyy-MM-dd HH:mm:ss")
)

/**
 * Copies the scores, the module choice, the status and the timestamps. recommendedModule and the
 * answers have no field in the entity.
 */
fun SurveyHistory.toEntity(): SurveyHistoryEntity = SurveyHistoryEntity(
    id = id,
    status = status,
    sleepScore = sleepScore,
    stressScore = stressScore,
    physicalActivityScore = physicalActivityScore,
    nutritionScore = nutritionScore,
    sarcfScore = sarcfScore,
    scoffScore = scoffScore,
    pymsScore = pymsScore,
    mustScore = mustScore,
    pssScore = pssScore,
    psqiScore = psqiScore,
    moduleChosen = moduleChosen,
    createdAt = createdAt,
    updatedAt = updatedAt
)

fun SurveyHistoryWithAnswers?.toDomain(): SurveyHistory? = this?.let {
    SurveyHistory(
        id = surveyHistory.id,
        sleepScore = surveyHistory.sleepScore ?: 0,
        stressScore = surveyHistory.stressScore ?: 0,
        physicalActivityScore = surveyHistory.physicalActivityScore ?: 0,
        nutritionScore = surveyHistory.nutritionScore ?: 0,
        sarcfScore = surveyHistory.sarcfScore,
        scoffScore = surveyHistory.scoffScore,
        mustScore = surveyHistory.mustScore,
        pymsScore = surveyHistory.pymsScore,
        pssScore = surveyHistory.pssScore,
        psqiScore = surveyHistory.psqiScore,
        moduleChosen = surveyHistory.moduleChosen,
        status = surveyHistory.status,
        createdAt = surveyHistory.createdAt,
        updatedAt = surveyHistory.updatedAt,
        answers = answers.map { answer -> answer.toDomain() }
    )
}
