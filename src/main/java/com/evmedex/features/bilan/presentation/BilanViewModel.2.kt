package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.logic.ScoreCalculator
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class BilanViewModel @Inject constructor(
    private val repo: BilanRepository,
    private val userRepository: UserRepository,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    private val updateUserChosenModuleUseCase: UpdateUserChosenModuleUseCase,
    private val submitBilanHistoryRemote: SubmitBilanHistoryRemote,
    private val getNutritionProfilUsecase: GetNutritionProfilUsecaseWithMustScore,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
) : ViewModel() {

    private val phase = MutableStateFlow(BilanPhase.INITIAL)
    private val mode = MutableStateFlow<BilanMode>(BilanMode.Primary)
    private val completionFlow = MutableStateFlow<BilanCompletion?>(null)
    private val catIndex = MutableStateFlow(0)
    private val qIndex = MutableStateFlow(0)
    private val showPopup = MutableStateFlow(false)
    private val answerPopupFlow = MutableStateFlow<String?>(null)
    private val activityDetailsQuestionId = MutableStateFlow<Long?>(null)
    private val activityProfiles = MutableStateFlow<List<BilanPhysicalProfileType>>(emptyList())
    private val videoPopupFlow = MutableStateFlow<VideoPopup?>(null)
    private val shownVideoForAnswer = mutableSetOf<Long>()
    private val videoConsentFlow = MutableStateFlow<VideoPopup?>(null)

    /** question.id -> score calculé à la volée (mémoire seule, non persisté) */
    private val questionScores = mutableMapOf<Long, Double>()
    /** Indique qu'on a déjà affiché la popup des scores élevés pour cette question (1 fois seulement) */
    private val highScoreAlertShownForQuestion = mutableSetOf<Long>()
    /** Indique qu'on a déjà affiché le message de catégorie élevée (une fois par catégorie) */
    private val highScoreAlertShownForCategory = mutableSetOf<Long>()
    // Contexte pour activité physique
    private val activityScoreData = MutableStateFlow<ActivityScoreData?>(null)
    private val activityScoreDataFollowUp  = MutableStateFlow<ActivityScoreData?>(null)
    // État User UI
    val user = MutableStateFlow<User?>(null)
    private val secondaryIntroSeen = MutableStateFlow(false)

    /**
     * flatMapLatest drops the tree being loaded for the old phase or mode as soon as either one
     * changes.
     */
    private val categoriesTree: StateFlow<List<BilanCategory>> =
        combine(phase, mode) { ph, bilanMode -> ph to bilanMode }
            .flatMapLatest { (ph, bilanMode) -> categoriesTreeFor(ph, bilanMode) }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val baseUiState: StateFlow<BilanState> =
        combine(categoriesTree, phase, catIndex, qIndex, showPopup) { cats, ph, cIdx, qIdx, popup ->
            val visibleCats = filterCategoriesForAge(cats, ph)
            // The upper bound is clamped to 0 first because coerceIn throws when max is below min;
            // with no visible categories the index is 0, and with 3 categories an index of 5
            // becomes 2.
            val safeCatIdx = cIdx.coerceIn(0, (visibleCats.size - 1).coerceAtLeast(0))
            BilanState(
                loading = false,
                error = null,
                phase = ph,
                categories = visibleCats,
                currentCatIndex = safeCatIdx,
                currentQuestionIndex = qIdx.coerceAtLeast(0),
                showPopupFinalScores = popup
            )
        }.catch { error ->
            println("BONNE ROUTE ${error.stackTraceToString()}")
            println("BaseUI ${error.stackTraceToString()}")
            // After catch emits this error state the upstream flow has ended, so this state is the
            // last one emitted.
            emit(
                BilanState(
                    loading = false,
                    error = error.message ?: "Erreur",
                    phase = null,
                    categories = emptyList(),
                    currentCatIndex = 0,
                    currentQuestionIndex = 0,
                    showPopupFinalScores = false
                )
            )}
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                BilanState()
            )

    /**
     * Each combine copies one more field onto the base state, so a change in any of these flows
     * produces a new state without reloading categories.
     */
    val uiState: StateFlow<BilanState> =
        baseUiState.combine(activityDetailsQuestionId) { base, qid ->
        base.copy(activityExpandedQuestionId = qid)
    }
        .distinctUntilChanged()
        .combine(activityProfiles) { state, profiles ->
            state.copy(activityStartingProfiles = profiles)
        }
        .distinctUntilChanged()
        .combine(answerPopupFlow) { s, msg -> s.copy(answerPopupMessage = msg) }
        .distinctUntilChanged()
        // Popup vidéo
        .combine(videoPopupFlow) { s, v -> s.copy(videoPopup = v) }
        .distinctUntilChanged()
        .combine(videoConsentFlow) { s, c -> s.copy(videoConsent = c) }
        .distinctUntilChanged()
        .combine(completionFlow) { s, comp -> s.copy(completion = comp) }
        .distinctUntilChanged()
        // Injecte le contexte d’activité dans l’état
        .combine(activityScoreData) { state, ctx ->
            state.copy(activityScoreData = ctx)
        }
        .combine(activityScoreDataFollowUp) { state, ctx ->
            state.copy(activityScoreDataFollowUp = ctx)
        }
        .combine(user) { s, user -> s.copy(user = user) }
        .distinctUntilChanged()
        .combine(secondaryIntroSeen) { s, seen -> s.copy(secondaryIntroSeen = seen) }
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BilanState()
        )

    /**
     * Nothing is emitted while there is no current category, so scoring waits until one is
     * selected.
     */
    private val currentCategoryFlow  = uiState
        .map { it.currentCategory }
        .filterNotNull()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val scoreTripleFlow: StateFlow<Triple<Long, Map<Long, Int>, Int>?> =
        currentCategoryFlow
        .mapLatest { cat ->
            if (user.value == null) {
                user.value = runCatching { repo.getUser() }
                    .getOrNull()
                Triple(0, 0, 0)
            }
            // Secondary sleep and nutrition are scored as one category total with an empty
            // per-question map; other kinds round each question's score and sum them, e.g. 1.4 and
            // 2.6 give 1 + 3 = 4.
            when (cat.bilanCategory) {
                BilanCategoryKind.SOMMEIL_SECONDAIRE -> {
                    val computed = ScoreCalculator.computeSleepPSQITotal(cat.questions).coerceAtLeast(0)
                    Triple(cat.id, emptyMap(), computed)
                }
                BilanCategoryKind.NUTRITION_SECONDAIRE -> {
                    val res = ScoreCalculator.computeScoreNutrition(cat.questions, user.value)
                    Triple(cat.id, emptyMap(), res.total.coerceAtLeast(0))
                }
                else -> {
                    val map = cat.questions.associate { q ->
                        val sd = ScoreCalculator.computeQuestionScore(q, cat.questions, user.value
                            ?: return@mapLatest Triple(cat.id, emptyMap(), 0)
                        )
                        q.id to sd.roundToInt()
                    }
                    Triple(cat.id, map, map.values.sum().coerceAtLeast(0))
                }
            }
        }
        .distinctUntilChanged { old, two ->
            old.first == two.first   && old.third == two.third   }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // The user is read on the IO dispatcher; runCatching turns a failure into a null user.
        viewModelScope.launch(Dispatchers.IO) {
            user.value = runCatching { repo.getUser() }
                .getOrNull()
            // Réaffecte l'index de catégorie courant
            catIndex.value = catIndex.value
        }

        scoreTripleFlow
            .filterNotNull()
            .onEach { (categoryId, _, total) ->
                val cat = uiState.value.categories.find { it.id == categoryId } ?: return@onEach
                val prog = cat.progress ?: return@onEach
                // The progress write is skipped when the stored progress already holds this total
                // with STARTED status.
                if (!(prog.score == total && prog.status == BilanStatus.STARTED)){
                    println("Prog id: ${prog.id}")
                    repo.setProgress(prog.copy(score = total, status = BilanStatus.STARTED))
                }
                println("scoreTripleFlow Final: $total")
                // The threshold test is strictly greater, and add() returns true only the first
                // time, so each category shows its popup at most once while this ViewModel lives.
                if (total > cat.threshhold && highScoreAlertShownForCategory.add(categoryId)) {
                    answerPopupFlow.value = cat.threshHoldMessage ?: "High category"
                }
            }
            .launchIn(viewModelScope)
    }
}
