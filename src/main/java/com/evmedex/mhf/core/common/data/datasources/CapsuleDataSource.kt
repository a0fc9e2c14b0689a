/*
 * Declares access to stored capsules with translations: a daily pick per type as a flow, seen
 * marks, and counts.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntityWithTranslations
import kotlinx.coroutines.flow.Flow

interface CapsuleDataSource {
    fun getDailyCapsuleByType(type: String): Flow<CapsuleEntityWithTranslations?>

    suspend fun markCapsuleAsSeenToday(capsuleId: Int)
    suspend fun getCapsuleCountSeenByType(type: String): Int
    suspend fun getCapsulesByType(type: String): List<CapsuleEntityWithTranslations>
}
