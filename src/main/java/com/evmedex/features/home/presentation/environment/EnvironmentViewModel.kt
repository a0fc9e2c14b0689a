/*
 * Builds the environment screen state by combining five sources: secondary survey histories,
 * follow-up survey histories, initial survey completion, the user's pregnancy and chosen module,
 * and whether the nutrition profile allows a follow-up. Each source is deduplicated before
 * combining. The merged result is exposed as a StateFlow held in the view model's scope.
 */
package com.evmedex.features.home.presentation.environment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.NutritionProfil
import com.evmedex.common.domain.usecases.GetIsUserHasCompletedInitialSurvey3MonthsFlow
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase
import com.evmedex.common.domain.usecases.GetUserFollowUpSurveyHistoriesByLast30Days
import com.evmedex.common.domain.usecases.GetUserSecondarySurveyHistoriesByLast3Months
import com.evmedex.common.domain.usecases.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EnvironmentViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    getIsUserHasCompletedInitialSurvey3Months: GetIsUserHasCompletedInitialSurvey3MonthsFlow,
    getLastSecondarySurvey3Months: GetUserSecondarySurveyHistoriesByLast3Months,
    getUserFollowUpSurveyHistoriesByLast30Days: GetUserFollowUpSurveyHistoriesByLast30Days,
    getNutritionProfilUsecase: GetNutritionProfilUsecase
) : ViewModel() {
    private val secondarySurveyFlow = getLastSecondarySurvey3Months()
        .distinctUntilChanged()

    private val followUpSurveyFlow = getUserFollowUpSurveyHistoriesByLast30Days()
        .distinctUntilChanged()

    private val initialSurveyFlow =
        getIsUserHasCompletedInitialSurvey3Months().distinctUntilChanged()

    /**
     * Calls the user use case once per collection and emits that single user, so a new collection
     * after the sharing timeout calls it again.
     */
    private val userFlow = flow { emit(getUserUseCase()) }
        .distinctUntilChangedBy { user -> user.isPregnant }

    /**
     * Maps the nutrition profile to a flag: SAINE, HYPO and DYS give true, and any other value
     * gives false. It is computed once per collection.
     */
    private val canHaveNutritionFollowUp = flow {
        val profil = getNutritionProfilUsecase()
        when (profil) {
            NutritionProfil.SAINE, NutritionProfil.HYPO, NutritionProfil.DYS -> {
                emit(true)
            }

            else -> emit(false)
        }
    }.distinctUntilChangedBy { it }


    /**
     * combine emits only after all five flows have each emitted at least once, so subscribers see
     * the default EnvironmentState() until then. WhileSubscribed(5_000) keeps the upstream
     * collection alive for five seconds after the last subscriber leaves, so a short gap does not
     * restart the use cases. A null chosenModule becomes "UNKNOWN".
     */
    val uiState: StateFlow<EnvironmentState> =
        combine(
            secondarySurveyFlow,
            followUpSurveyFlow,
            userFlow,
            initialSurveyFlow,
            canHaveNutritionFollowUp
        ) { surveyHistories, followUpHistories, user, initialFlow, canHaveFollowUp ->
            EnvironmentState(
                secondarySurveyHistories = surveyHistories,
                followUpSurveyHistories = followUpHistories,

                chosenModule = user.chosenModule ?: "UNKNOWN",
                isPregnant = user.isPregnant,
                hasNutritionFollowUp = canHaveFollowUp,
                hasCompletedInitialWithin3Months = initialFlow
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            EnvironmentState()
        )

}
