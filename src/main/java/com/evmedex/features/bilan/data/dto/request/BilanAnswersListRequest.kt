/*
 * A serializable body whose answer list is encoded under the JSON key answers.
 */
package com.evmedex.features.bilan.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class BilanAnswersListRequest(
    val answers: List<BilanResponseRequest>
)
