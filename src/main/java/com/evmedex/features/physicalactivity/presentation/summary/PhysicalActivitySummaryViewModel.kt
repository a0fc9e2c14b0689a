/*
 * Holds the state of the physical activity summary screen and applies the actions the screen
 * sends. On creation it reads the exercise categories and the user once, builds one exercise flow
 * per category, and merges these with the favorites, the "AP" daily capsule and the indication
 * into a single state stream. Actions either edit the dialog and selection fields directly or
 * start coroutines that save favorites and capsule status through use cases. The category,
 * favorite, capsule and indication fields are written only when the merged sources emit again.
 */
package com.evmedex.features.physicalactivity.presentation.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evmedex.common.domain.usecases.GetDailyCapsuleByTypeUseCase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.MarkCapsuleAsSeenUseCase
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetFavoritePhysicalActivityDemo
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseCategoryUseCase
import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityIndicationUseCase
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PhysicalActivitySummaryViewModel @Inject constructor(
    private val getPhysicalActivityUseCase: GetPhysicalActivityDemoExerciseCategoryUseCase,
    private val getFavoritePhysicalActivityDemo: GetFavoritePhysicalActivityDemo,
    private val getPhysicalActivityDemoExerciseByCategoryLimit5UseCase: GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase,
    private val setFavoritePhysicalActivityDemo: SetFavoritePhysicalActivityDemo,
    private val getDailyCapsuleByTypeUseCase: GetDailyCapsuleByTypeUseCase,
    private val getPhysicalActivityIndicationUseCase: GetPhysicalActivityIndicationUseCase,
    private val markCapsuleAsSeenUseCase: MarkCapsuleAsSeenUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val logGamificationEventUseCase: LogGamificationEventUseCase

) : ViewModel() {

    private val _uiState = MutableStateFlow(PhysicalActivitySummaryState())
    /**
     * Read-only view of _uiState; every change goes through _uiState, either from the collector in
     * init or from onAction.
     */
    val uiState: StateFlow<PhysicalActivitySummaryState> = _uiState

    init {
        viewModelScope.launch {
            // The categories and the user are read once here, so later changes to either reach the
            // state only in a new instance; the other sources are flows that keep emitting.
            val physicalActivityDemoFlows = getPhysicalActivityUseCase()

            val user = getUserUseCase()

            // Pair each category with the flow of its exercises
            val combinedFlows = physicalActivityDemoFlows.map { category ->
                getPhysicalActivityDemoExerciseByCategoryLimit5UseCase(category.type).map { list ->
                    category to list
                }
            }

            // combine over an empty list emits nothing, which would stop the four-way combine
            // below from ever emitting; flowOf(emptyMap()) lets the screen load even with no
            // categories. With categories A and B the map is {A: up to 5 exercises, B: up to 5
            // exercises}, and it is rebuilt whenever any category's list emits.
            val finalExerciseFlows = if (combinedFlows.isNotEmpty()) {
                combine(combinedFlows) { pairs ->
                    pairs.toMap()
                }
            } else {
                flowOf(emptyMap())
            }

            val favoriteExerciseFlow = getFavoritePhysicalActivityDemo()
            // The same "AP" type string is used when logging the capsule read in onAction, so the
            // two should stay the same.
            val currentCapsuleFlow = getDailyCapsuleByTypeUseCase("AP")
            val indicationFlow = getPhysicalActivityIndicationUseCase()

            // No state is published until all four sources have emitted at least once. Each
            // emission copies only these fields into the current state, so fields such as
            // selectedExercise and showDialog are kept when any source emits.
            combine(
                favoriteExerciseFlow,
                finalExerciseFlows,
                currentCapsuleFlow,
                indicationFlow
            ) { favorites, exercisesByCategory, capsule, indication ->
                val filters = user.physicalProfileFilters.filter { it.isNotEmpty() }
                // This state object only carries the five merged fields to the collector; its
                // other fields keep their defaults and are not copied.
                PhysicalActivitySummaryState(
                    exerciseCategories = exercisesByCategory,
                    favoriteExercises = favorites,
                    dailyCapsule = capsule,
                    userPhysicalProfiles = filters,
                    physicalActivityIndication = indication
                )
            }.collectLatest { resultState ->
                _uiState.update {
                    // update applies the copy atomically to the latest state. collectLatest
                    // cancels an unfinished block when a newer merged state arrives.
                    it.copy(
                        exerciseCategories = resultState.exerciseCategories,
                        favoriteExercises = resultState.favoriteExercises,
                        dailyCapsule = resultState.dailyCapsule,
                        userPhysicalProfiles = resultState.userPhysicalProfiles,
                        physicalActivityIndication = resultState.physicalActivityIndication
                    )
                }
            }
        }
    }

    /**
     * The dialog and selection actions change state at once, while the capsule and favorite
     * actions also start coroutines in viewModelScope, which stop when the view model is cleared.
     */
    fun onAction(action: PhysicalActivitySummaryAction) {
        when (action) {
            is PhysicalActivitySummaryAction.OnExerciseClicked -> {
                _uiState.value = _uiState.value.copy(
                    showExerciseDialog = true,
                    selectedExercise = action.physicalActivityDemoExercise
                )
            }

            is PhysicalActivitySummaryAction.OnCloseExercise -> {
                _uiState.value = _uiState.value.copy(
                    showExerciseDialog = false,
                    selectedExercise = null
                )
            }

            is PhysicalActivitySummaryAction.MarkCapsuleAsSeen -> {
                // The steps run in order: mark the capsule as seen, log the read event, then close
                // the dialog. showDialog is cleared only after both suspend calls have returned.
                viewModelScope.launch {
                    markCapsuleAsSeenUseCase(action.capsuleId)
                    logGamificationEventUseCase(
                        GamificationEvent.CapsuleEvent(
                            GamificationAction.CapsuleAction.ReadCapsule("AP")
                        )
                    )
                    _uiState.value = _uiState.value.copy(
                        showDialog = false
                    )
                }
            }

            is PhysicalActivitySummaryAction.ShowDialog -> {
                _uiState.value = _uiState.value.copy(
                    showDialog = true
                )
            }

            is PhysicalActivitySummaryAction.OnFavoriteClicked -> {
                // The open dialog's copy is flipped only when it shows the same exercise by id, so
                // the dialog reflects the click at once. For example, selected id 7 with
                // isFavorite false becomes a copy with isFavorite true. The lists in
                // exerciseCategories and favoriteExercises are not touched here.
                val selected = _uiState.value.selectedExercise
                if (selected != null && selected.id == action.physicalActivityDemoExercise.id) {
                    _uiState.update {
                        it.copy(
                            selectedExercise = action.physicalActivityDemoExercise.copy(
                                isFavorite = !action.physicalActivityDemoExercise.isFavorite,
                            )
                        )
                    }
                }

                // The saved value is the negation of the flag carried by the action, the same flag
                // used for the dialog copy above, so the stored value and the shown value agree.
                viewModelScope.launch {
                    setFavoritePhysicalActivityDemo(
                        action.physicalActivityDemoExercise.id,
                        !action.physicalActivityDemoExercise.isFavorite
                    )
                }
            }
        }
    }

}
