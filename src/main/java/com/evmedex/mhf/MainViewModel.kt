/*
 * Keeps the Compose-observable MainState for the main screen and changes it only by copying the
 * current value. On creation it waits, then reads login, profile, survey, satisfaction and
 * content-version data, and publishes them all in one state update. After that the same coroutine
 * collects unlocked badges for as long as the ViewModel lives. Notification intents, onEvent and
 * hideNewBadge change the same state at any time after that. Both startup and the SATISFACTION
 * notification decide the satisfaction popup through shouldShowSatisfaction.
 */
package com.evmedex.mhf

import android.content.Intent
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetDBVersionLocalUseCase
import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase
import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedPrimarySurvey
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSatisfaction30Days
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedSecondarySurvey
import com.evmedex.common.domain.usecases.GetIsUserLoggingUseCase
import com.evmedex.common.domain.usecases.GetMFACheckedUseCase
import com.evmedex.common.domain.usecases.GetSatisfactionSnoozeTime
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.LoadContentUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.common.domain.usecases.SetSatisfactionSnoozeTime
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.features.gamification.domain.usecase.ObserveBadgeUnlockedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val getIsUserLoggingUseCase: GetIsUserLoggingUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getMFACheckedUseCase: GetMFACheckedUseCase,
    private val getIsUserHasCompletedPrimarySurvey: GetIsUserHasCompletedPrimarySurvey,
    private val getIsUserHasCompletedSecondarySurvey: GetIsUserHasCompletedSecondarySurvey,
    private val getIsUserHasCompletedSatisfaction30Days: GetIsUserHasCompletedSatisfaction30Days,
    private val setSatisfactionSnoozeTime: SetSatisfactionSnoozeTime,
    private val getSatisfactionSnoozeTime: GetSatisfactionSnoozeTime,
    private val getDailyCapsuleByTypeUseCase: GetDailyCapsuleByTypeUseCase,
    private val markCapsuleAsSeenUseCase: MarkCapsuleAsSeenUseCase,
    private val observeBadgeUnlockedUseCase: ObserveBadgeUnlockedUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
    private val getDBVersionRemoteUseCase: GetDBVersionRemoteUseCase,
    private val getDBVersionLocalUseCase: GetDBVersionLocalUseCase,
    private val loadContentUseCase: LoadContentUseCase,
) : ViewModel() {

    /**
     * Only this class can replace the state. It starts with isCheckingAuth true so the UI can wait
     * until init has published its first full state.
     */
    var state by mutableStateOf(
        MainState(
            isCheckingAuth = true
        )
    )
        private set


    /**
     * A null intent, missing extras or an unmatched popup value changes nothing. Each match is
     * handled in its own coroutine, so the state updates land after this method returns.
     */
    fun handleFcmIntent(intent: Intent?) {
        intent?.extras?.let { extras ->
            val popup = extras.getString("popup")

            viewModelScope.launch {
                when {
                    !popup.isNullOrEmpty() && popup == "SEDENTARITE" -> {
                        // Takes only the first emission of the capsule flow. If the flow completes
                        // empty, newCapsule is set to null, which hides any capsule popup already
                        // showing.
                        val capsule = getDailyCapsuleByTypeUseCase("SEDENTARITE").firstOrNull()
                        state = state.copy(newCapsule = capsule)
                    }

                    !popup.isNullOrEmpty() && popup == "MOTIVATION" -> {
                        val capsule = getDailyCapsuleByTypeUseCase("MOTIVATION").firstOrNull()
                        state = state.copy(newCapsule = capsule)
                    }

                    !popup.isNullOrEmpty() && popup == "SATISFACTION" -> {
                        val user = getUserUseCase()
                        // A missing startedAt becomes 0, so the elapsed time counts from the epoch
                        // and always passes the 15-day test. Only completion and snooze then
                        // decide.
                        val show = shouldShowSatisfaction(
                                startedAt = user.startedAt?.toLong() ?: 0L,
                                completedInLast30Days = getIsUserHasCompletedSatisfaction30Days(),
                                snoozeUntil = getSatisfactionSnoozeTime()
                            )
                        state =
                            state.copy(showSatisfactionPopup = show)
                    }
                }
            }
        }
    }

    /**
     * Set only in init, and only for a logged-in user; otherwise it stays false. When true, it
     * counts the profile and both surveys as completed.
     */
    var isPregnant: Boolean = false

    init {
        viewModelScope.launch {
            // isCheckingAuth stays true for at least this 500 ms, and then until every lookup below has
            // returned.
            delay(500)
            val isUserLogged = getIsUserLoggingUseCase()

            var isUserHaveHeightWeightInfo = false
            var showSatisfactionPopup = false
            var showNewContentAvailable = false

            if (isUserLogged) {
                val user = getUserUseCase()

                showSatisfactionPopup =
                    shouldShowSatisfaction(
                        startedAt = user.startedAt?.toLong() ?: 0L,
                        completedInLast30Days = getIsUserHasCompletedSatisfaction30Days(),
                        snoozeUntil = getSatisfactionSnoozeTime()
                    )

                isUserHaveHeightWeightInfo = user.weight != null && user.height != null

                // Shows the new-content banner only when the remote version is strictly higher.
                // For example, remote 12 and local 10 show it, while 10 and 10 do not.
                val remoteVersion: Int = getDBVersionRemoteUseCase().toInt()
                val localVersion: Int = getDBVersionLocalUseCase().toInt()
                showNewContentAvailable = remoteVersion > localVersion
            }

            if (isUserLogged) {
                // The user is fetched a second time here, after the block above has already
                // fetched it.
                val user = getUserUseCase()
                isPregnant = user.isPregnant
            }

            // Admin status needs both login and a checked MFA flag. Because of short-circuiting,
            // the MFA lookup is skipped when logged out.
            val isLoggedAsAdmin = isUserLogged && getMFACheckedUseCase()
            // The survey lookups run even when no user is logged in, so only these results and
            // isPregnant decide the two flags in that case.
            val hasCompletedPrimarySurvey = getIsUserHasCompletedPrimarySurvey() || isPregnant
            val hasCompletedSecondarySurvey = getIsUserHasCompletedSecondarySurvey() || isPregnant
            state = state.copy(
                isLoggedAsAdmin = isLoggedAsAdmin,
                isCheckingAuth = false,
                hasCompletedProfile = isUserHaveHeightWeightInfo || isPregnant,
                hasCompletedPrimarySurvey = hasCompletedPrimarySurvey,
                hasCompletedSecondarySurvey = hasCompletedSecondarySurvey,
                isInitialized = true,

                showSatisfactionPopup = showSatisfactionPopup,

                showNewContentAvailable = showNewContentAvailable,

            )

            // collect suspends until the scope is cancelled, so it must stay last in this
            // coroutine. Each new badge replaces the previous one until hideNewBadge clears it.
            observeBadgeUnlockedUseCase().collect { badge ->
                Log.d("Main viewModel", ":${badge.rules} ")
                state = state.copy(newlyUnlockedGamificationBadge = badge)
            }
        }
    }

    /**
     * The return type is Any because the branches yield different values: a launched Job or a
     * Unit.
     */
    fun onEvent(event: MainEvents): Any = when (event) {
        is MainEvents.DismissCapsulePopup -> {
            // The popup is cleared at once, and the capsule is marked seen later in the coroutine.
            // The event.id value is therefore still used even after newCapsule is gone.
            state = state.copy(newCapsule = null)
            viewModelScope.launch {
                markCapsuleAsSeenUseCase(event.id)

                logGamificationEventUseCase(
                    GamificationEvent.CapsuleEvent(
                        GamificationAction.CapsuleAction.ReadCapsule(null)
                    )
                )
            }
        }

        MainEvents.DismissSatisfaction -> {
            state = state.copy(showSatisfactionPopup = false)
        }

        MainEvents.RemindMeSatisfaction -> {
            // The popup hides at once, while the three-day snooze is saved later in the coroutine.
            state = state.copy(showSatisfactionPopup = false)
            viewModelScope.launch {
                onRemindMeIn3Days()
            }
        }

        MainEvents.DownloadNewContent -> {
            viewModelScope.launch {
                state = state.copy(isNewContentLoading = true)
                // runCatching absorbs any failure from loading. Success and failure reset the same
                // two flags, so the banner goes away either way.
                runCatching {
                    loadContentUseCase()
                }.onSuccess {
                    state = state.copy(showNewContentAvailable = false, isNewContentLoading = false)
                }.onFailure {
                    state = state.copy(showNewContentAvailable = false, isNewContentLoading = false)
                }
            }
        }

        MainEvents.DismissNewContent -> {
            state = state.copy(showNewContentAvailable = false)
        }

        else -> Unit
    }

    fun hideNewBadge() {
        state = state.copy(newlyUnlockedGamificationBadge = null)
    }

    /**
     * For example, if the current time is T, the snooze is stored as T plus 259,200,000 ms.
     */
    suspend fun onRemindMeIn3Days() {
        val next = System.currentTimeMillis() + Duration.ofDays(3).toMillis()
        setSatisfactionSnoozeTime(next)
    }

    /**
     * All three conditions must hold. With 15 days as 1,296,000,000 ms, a startedAt 16 days ago,
     * no recent completion and snoozeUntil 0 returns true. A snoozeUntil one hour ahead returns
     * false.
     */
    fun shouldShowSatisfaction(
        startedAt: Long,
        completedInLast30Days: Boolean,
        snoozeUntil: Long,
        now: Long = System.currentTimeMillis()
    ): Boolean {
        val is15DaysElapsed =
            now - startedAt >= Duration.ofDays(15).toMillis()
        val notCompletedRecently = !completedInLast30Days
        // A snoozeUntil of 0 means no snooze is stored. A current time exactly equal to
        // snoozeUntil already counts as not snoozed.
        val notSnoozed = snoozeUntil == 0L || now >= snoozeUntil
        return is15DaysElapsed && notCompletedRecently && notSnoozed
    }
}
