package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class BilanViewModel(
    internal val repo: BilanRepository,
    private val userRepository: UserRepository,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    private val updateUserChosenModuleUseCase: UpdateUserChosenModuleUseCase,
    private val submitBilanHistoryRemote: SubmitBilanHistoryRemote,
    internal val getNutritionProfilUsecase: GetNutritionProfilUsecaseWithMustScore,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
) : ViewModel() {

    private var sliderJob: Job? = null

    private val phase = MutableStateFlow(BilanPhase.MAIN_INTRO)
    private val mode = MutableStateFlow(BilanMode.MAIN)
    private val completionFlow = MutableStateFlow(BilanCompletion())
    
    private val catIndex = MutableStateFlow(0)
    private val qIndex = MutableStateFlow(0)
    private val showPopup = MutableStateFlow(false)
    private val answerPopupFlow = MutableStateFlow("")
    private val activityDetailsQuestionId = MutableStateFlow(0L)
    private val activityProfiles = MutableStateFlow<List<BilanPhysicalProfileType>>(emptyList())

    private val videoPopupFlow = MutableStateFlow(VideoPopup())
    /**
     * This is a plain set rather than a flow, so adding an id here never notifies collectors.
     */
    private val shownVideoForAnswer = mutableSetOf<Long>()
    private val videoConsentFlow = MutableStateFlow(VideoPopup())
    /**
     * Keyed by question id. A second score for the same id replaces the first one.
     */
    private val questionScores = mutableMapOf<Long, Double>()
    /**
     * These are sets, so each id is recorded at most once however often it is added.
     */
    private val highScoreAlertShownForQuestion = mutableSetOf<Long>()
    private val highScoreAlertShownForCategory = mutableSetOf<Long>()
    private val activityScoreData = MutableStateFlow(ActivityScoreData())
    private val activityScoreDataFollowUp = MutableStateFlow(ActivityScoreData())
    /**
     * Null until a user is assigned; readers must handle the null case.
     */
    private val user = MutableStateFlow<User?>(null)
    private val secondaryIntroSeen = MutableStateFlow(false)

    /**
     * Starts as an empty list, so currentCategoryFlow emits nothing until a non-empty list is
     * present and catIndex falls inside it.
     */
    private val categoriesTree: StateFlow<List<BilanCategory>> = MutableStateFlow(emptyList())
    private val baseUiState: StateFlow<BilanState> = MutableStateFlow(BilanState())
    /**
     * This is the same instance as baseUiState, so both always hold the same value.
     */
    private val uiState: StateFlow<BilanState> = baseUiState

    // Category at the current index, skipped while the index is out of range
    private val currentCategoryFlow: Flow<BilanCategory> =
        combine(categoriesTree, catIndex) { categories, index -> categories.getOrNull(index) }.filterNotNull()

    private val scoreTripleFlow: StateFlow<Triple<Long, Map<Long, Int>, Int>> =
        MutableStateFlow(Triple(0L, emptyMap(), 0))

}
