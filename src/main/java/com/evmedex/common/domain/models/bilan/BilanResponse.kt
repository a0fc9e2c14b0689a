/*
 * One recorded answer to a bilan question; only id has a default (0L), so the nullable values must
 * still be passed explicitly.
 */
package com.evmedex.common.domain.models.bilan

data class BilanResponse(
    val id: Long = 0L,
    val categoryId: Long,
    val questionId: Long,
    val answerId: Long,
    
    val numericValue: Float?,
    val textValue: String?,
    val minutes: Int?,
    val intensity: Int?,
    
    // ID de l'historique associé
    val historyId: String?
)
