/*
 * Plain pair of a question id and a progress id, with no Room annotations.
 */
package com.evmedex.mhf.core.common.data.local.entities.bilan

data class LatestPointer(
    val questionId: Long,
    val progressId: String
)
