/*
 * Turns a domain bilan progress and its answers into request DTOs, with the progress mapper
 * calling the per-answer mapper for each response.
 */
package com.evmedex.features.bilan.data.mapper

import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.data.dto.request.BilanProgressRequest
import com.evmedex.features.bilan.data.dto.request.BilanResponseRequest

/**
 * createdAt and updatedAt come from the clock at mapping time as epoch-millisecond strings, not
 * from the progress. The status is sent as its enum constant name.
 */
fun BilanProgress.toRequest(bilanResponses: List<BilanResponse>) = BilanProgressRequest(
    id = id,
    categoryId = categoryId.toInt(),
    score = score.toString(),
    status = status.name,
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
    createdAt = System.currentTimeMillis().toString(),
    updatedAt = System.currentTimeMillis().toString(),
    answers = bilanResponses.map { it.toRequest() }
)

/**
 * numericValue is sent as a string, minutes and intensity pass through unchanged, and both ids go
 * through toInt.
 */
fun BilanResponse.toRequest() = BilanResponseRequest(
    rangeValue = numericValue.toString(),
    minutesValue = minutes,
    intensityValue = intensity,
    textValue = textValue,
    answerId = answerId.toInt(),
    questionId = questionId.toInt()
)
