/*
 * Experience progress: a flow of the current UserProgress, which may be null, a suspend update
 * from an action with an optional bonus action, and XPActions exposed both as a Flow and as a
 * Channel.
 */
package com.evmedex.features.gamification.data.datasource

import com.evmedex.features.gamification.domain.model.UserProgress
import com.evmedex.features.gamification.domain.model.XPActions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

interface XPPointProgressDataSource {
    fun getCurrentProgress(): Flow<UserProgress?>
    suspend fun updateTotalExperience(xpActions: XPActions, bonusXPActions: XPActions?)
    fun getXpActionsFlow(): Flow<XPActions?>
    fun getXpActionsChannel(): Channel<XPActions>

}
