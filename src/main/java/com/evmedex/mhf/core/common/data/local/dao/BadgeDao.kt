/*
 * Declares badge storage: an upsert, a live read of all badges with their name and description
 * translations, a single lookup by rule, and unlocking every badge whose rules text matches.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntity
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntityWithTranslations
import kotlinx.coroutines.flow.Flow

@Dao
interface BadgeDao {

    @Upsert
    suspend fun insertBadges(badge: List<BadgeEntity>)

    @Transaction
    @Query("SELECT * FROM badges")
    fun getAllBadgesWithTranslations(): Flow<List<BadgeEntityWithTranslations>>

    /**
     * The return type is non-null, so a rule with no matching badge throws instead of returning
     * null.
     */
    @Transaction
    @Query("SELECT * FROM badges WHERE rules = :rule")
    suspend fun getBadgeByRule(rule: String): BadgeEntityWithTranslations

    @Query("UPDATE badges SET unlocked = 1 WHERE rules = :rule")
    suspend fun unlockBadge(rule: String)

}
