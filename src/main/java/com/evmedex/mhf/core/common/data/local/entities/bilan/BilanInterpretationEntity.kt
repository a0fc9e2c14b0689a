/*
 * Holds one interpretation of a category, with a message key and title key for the range
 * minInterval to maxInterval.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

data class BilanInterpretationEntity(
    val id: Long,
    val messageKey: String,
    val minInterval: Int,
    val maxInterval: Int,
    val titleKey: String,
    val categoryId: Long,
)
