/*
 * Contract exposing the user's current progress as a Flow of UserProgress updates.
 */
package com.evmedex.features.gamification.domain.repository

import com.evmedex.features.gamification.domain.model.UserProgress
import kotlinx.coroutines.flow.Flow

interface XPPointProgressRepository {
    fun getCurrentProgress(): Flow<UserProgress>
}
