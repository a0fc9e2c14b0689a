package com.evmedex.features.bilan.domain.logic

import com.evmedex.common.domain.models.bilan.BilanAnswer
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.features.bilan.domain.models.BilanAnswerType

/**
 * Returns the first answer of this type with a non-null response, in list order; otherwise null.
 */
fun List<BilanQuestion>.findAnswerByType(
    type: BilanAnswerType
): BilanAnswer? {
    return asSequence()
        .flatMap { it.answers.asSequence() }
        .find { it.type == type && it.response != null }
}
