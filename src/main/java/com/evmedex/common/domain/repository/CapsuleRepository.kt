/*
 * Declares capsule access by type string: a Flow of the day's capsule that may emit null, a count
 * of capsules seen for that type, and marking one capsule id as seen today.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.models.Capsule
import kotlinx.coroutines.flow.Flow

interface CapsuleRepository {
    fun getDailyCapsuleByType(
        type: String,
    ): Flow<Capsule?>

    suspend fun getCapsuleCountSeenByType(
        type: String,
    ): Int

    suspend fun markCapsuleAsSeenToday(capsuleId:Int)
}
