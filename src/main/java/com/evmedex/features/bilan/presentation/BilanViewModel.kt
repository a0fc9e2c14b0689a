/*
 * Runs a multi-category questionnaire screen. It loads the category tree for the current phase and
 * mode, tracks which category and question are shown, and persists each answer through the
 * repository. It scores the current category whenever it changes, and once the last category of a
 * mode is confirmed it saves final progress and history and signals completion. Private
 * MutableStateFlows for phase, mode, indices, popups, activity screens and the user are folded
 * into one eagerly shared uiState, which event handlers read synchronously. A Start event sets
 * mode and phase, resets navigation, then waits for the tree before resuming from stored progress.
 * The user object is edited in memory by many handlers and is written back through the user
 * repository only when a mode is finished.
 */
package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.features.bilan.domain.logic.ActivityScoreData
import com.evmedex.features.bilan.domain.logic.ScoreCalculator
import com.evmedex.features.bilan.domain.logic.ScoreCalculatorPA
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanScoreType
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.features.bilan.domain.repository.BilanRepository
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote
import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * Holds a whole questionnaire session. Hilt supplies the repositories and use cases. Every
 * coroutine runs in viewModelScope except the end-of-mode saves, which use their own IO scopes.
 */
@HiltViewModel
class BilanViewModel @Inject constructor(
    internal val repo: BilanRepository,
    private val userRepository: UserRepository,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    private val updateUserChosenModuleUseCase: UpdateUserChosenModuleUseCase,
    private val submitBilanHistoryRemote: SubmitBilanHistoryRemote,
    internal val getNutritionProfilUsecase: GetNutritionProfilUsecaseWithMustScore,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
) : ViewModel() {

    /**
     * Shared by slider updates and activity-details saves, so starting either one cancels
     * whichever of the two is still pending.
     */
    private var sliderJob: Job? = null
    /**
     * Pending debounced timer save; each new timer value cancels it before it writes.
     */
    private var timerJob: Job? = null

    /**
     * Together with mode, this selects which category tree is loaded; changing either one re-runs
     * categoriesTreeFor and drops the previous tree collection.
     */
    internal val phase = MutableStateFlow(BilanPhase.INITIAL)
    /**
     * Decides which end-of-mode save branch and completion signal advanceCategoryOrPhase and
     * resumeFromRoom use.
     */
    private val mode = MutableStateFlow<BilanMode>(BilanMode.Primary)
    /**
     * Set when a mode is completed, or found already finished on resume. It stays set until
     * ConsumeCompletion clears it, so the screen sees each completion only until it consumes it.
     */
    private val completionFlow = MutableStateFlow<BilanCompletion?>(null)
    /**
     * Raw category index; it may point past the visible list, and baseUiState clamps it before
     * exposing it. findQuestion reads this raw value, not the clamped one.
     */
    private val catIndex = MutableStateFlow(0)
    /**
     * Raw question index into the current category's question list, including locked and
     * age-hidden questions; navigation helpers skip invisible ones themselves.
     */
    private val qIndex = MutableStateFlow(0)
    /**
     * True while the category-finished popup is shown; confirming it is what triggers
     * advanceCategoryOrPhase.
     */
    private val showPopup = MutableStateFlow(false)
    /**
     * Holds an answer or threshold message, or the literal key "error" that continueFlow sets when
     * the current question has no answer.
     */
    private val answerPopupFlow = MutableStateFlow<String?>(null)
    /**
     * Non-null while the activity-details step is shown for the question with this id.
     */
    private val activityDetailsQuestionId = MutableStateFlow<Long?>(null)
    /**
     * A non-empty list means the profile list screen is shown; emptying it closes that screen.
     */
    private val activityProfiles = MutableStateFlow<List<BilanPhysicalProfileType>>(emptyList())
    /**
     * Video currently shown. OpenVideoPopUp fills it directly, or it is filled from
     * videoConsentFlow after the user accepts.
     */
    private val videoPopupFlow = MutableStateFlow<VideoPopup?>(null)
    private val shownVideoForAnswer = mutableSetOf<Long>()
    /**
     * Video waiting for the user's consent, set by low motivation slider values; an accepting
     * ConfirmVideoConsent moves it into videoPopupFlow.
     */
    private val videoConsentFlow = MutableStateFlow<VideoPopup?>(null)

    /** question.id -> score calculé à la volée (mémoire seule, non persisté) */
    private val questionScores = mutableMapOf<Long, Double>()
    /** Indique qu'on a déjà affiché la popup des scores élevés pour cette question (1 fois seulement) */
    private val highScoreAlertShownForQuestion = mutableSetOf<Long>()
    /** Indique qu'on a déjà affiché le message de catégorie élevée (une fois par catégorie) */
    private val highScoreAlertShownForCategory = mutableSetOf<Long>()
    // Contexte pour activité physique
    val activityScoreData = MutableStateFlow<ActivityScoreData?>(null)
    /**
     * Activity summary for follow-up, built from the follow-up category's own activity question;
     * its totalPercentage becomes the follow-up progress score.
     */
    val activityScoreDataFollowUp  = MutableStateFlow<ActivityScoreData?>(null)
    // État User UI
    val user = MutableStateFlow<User?>(null)
    /**
     * Whether the intro of a secondary or follow-up category has been acknowledged in this run;
     * Start and a re-entry after a finished branch reset it.
     */
    private val secondaryIntroSeen = MutableStateFlow(false)

    /**
     * Hot tree for the current phase and mode. flatMapLatest cancels the old tree as soon as
     * either input changes, and distinctUntilChanged suppresses identical re-emissions.
     */
    private val categoriesTree: StateFlow<List<BilanCategory>> =
        combine(phase, mode) { ph, bilanMode -> ph to bilanMode }
            .flatMapLatest { (ph, bilanMode) -> categoriesTreeFor(ph, bilanMode) }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Navigation part of the state. Categories are age-filtered first, then the category index is
     * clamped to them: index 5 with 3 visible categories gives 2, and an empty list gives 0. A
     * negative question index becomes 0.
     */
    private val baseUiState: StateFlow<BilanState> =
        combine(categoriesTree, phase, catIndex, qIndex, showPopup) { cats, ph, cIdx, qIdx, popup ->
            val visibleCats = filterCategoriesForAge(cats, ph)
            val safeCatIdx = cIdx.coerceIn(0, (visibleCats.size - 1).coerceAtLeast(0))
            BilanState(
                isLoading = false,
                error = null,
                phase = ph,
                categories = visibleCats,
                currentCategoryIndex = safeCatIdx,
                currentQuestionIndex = qIdx.coerceAtLeast(0),
                showCategoryFinishedPopup = popup
            )
        }.catch { error ->
            println("BONNE ROUTE ${error.stackTraceToString()}")
            println("BaseUI ${error.stackTraceToString()}")
            // Once catch runs, the upstream combine has ended, so this fallback error state is the
            // last value baseUiState takes.
            emit(
                BilanState(
                    isLoading = false,
                    error = error.message ?: "Erreur",
                    phase = null,
                    categories = emptyList(),
                    currentCategoryIndex = 0,
                    currentQuestionIndex = 0,
                    showCategoryFinishedPopup = false
                )
            )}
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                BilanState()
            )

    /**
     * Overlays each screen-level flow on the navigation state, one field at a time. Because
     * sharing is eager, handlers can read uiState.value at any moment. A value just written to a
     * source flow may not show up there until the combine coroutines have run.
     */
    val uiState: StateFlow<BilanState> =
        baseUiState.combine(activityDetailsQuestionId) { base, qid ->
        base.copy(activityDetailsQuestionId = qid)
    }
        .distinctUntilChanged()
        .combine(activityProfiles) { state, profiles ->
            state.copy(physicalProfiles = profiles)
        }
        .distinctUntilChanged()
        .combine(answerPopupFlow) { s, msg -> s.copy(answerPopup = msg) }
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
        .combine(secondaryIntroSeen) { s, seen ->
            val cat = s.currentCategory
            // A category with null progress counts as unfinished, so the intro can still show.
            val shouldShow = (s.phase == BilanPhase.SECONDARY || s.phase == BilanPhase.FOLLOW_UP) && !seen && cat != null && cat.progress?.status != BilanStatus.FINISHED
            // The intro can show only in the SECONDARY or FOLLOW_UP phase and only before
            // SecondaryIntroContinue; the INITIAL and SATISFACTION phases never show it.
            s.copy(showSecondaryIntro = shouldShow)
        }
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BilanState()
        )

    /**
     * Current category of the combined state; nothing is emitted while there is no category.
     */
    private val currentCategoryFlow  = uiState
        .map { it.currentCategory }
        .filterNotNull()

    /**
     * Wraps CategoriesTreeSelector in a flow. The selector receives this flow's collector and the
     * phase–mode pair, so whatever it emits becomes the tree. The unchecked cast relies on it
     * emitting only category lists.
     */
    @Suppress("UNCHECKED_CAST")
    private fun categoriesTreeFor(ph: BilanPhase, m: BilanMode): Flow<List<BilanCategory>> =
        flow<Any?> { CategoriesTreeSelector(this@BilanViewModel).invoke(this, ph to m) } as Flow<List<BilanCategory>>

    /**
     * Scores the current category each time it changes, as a triple of category id, per-question
     * scores and total. Sleep and nutrition secondary categories use their dedicated totals; other
     * kinds round each question score and add them, so 2.4 and 3.6 give 2 + 4 = 6. Negative totals
     * become 0. mapLatest drops a computation still running when a newer category arrives.
     * Downstream compares only id and total, so new per-question scores with the same total are
     * not emitted again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val scoreTripleFlow: StateFlow<Triple<Long, Map<Long, Int>, Int>?> =
        currentCategoryFlow
        .mapLatest { cat ->
            if (user.value == null) {
                user.value = runCatching { repo.getUser() }
                    .getOrNull()
                Triple(0, 0, 0)
            }
            // Only the two secondary kinds named here get whole-category formulas; every other
            // kind, follow-ups included, is scored question by question.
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
                    // If the user is still null, the whole category scores 0 and gets no
                    // per-question entries.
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
        .distinctUntilChanged { old, new ->
            old.first == new.first   && old.third == new.third   }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Loads the user off the main thread at start. A failure leaves user null, and
        // scoreTripleFlow retries on the next category change.
        viewModelScope.launch(Dispatchers.IO) {
            user.value = runCatching { repo.getUser() }
                .getOrNull()
            // Réaffecte l'index de catégorie courant
            catIndex.value = catIndex.value
        }

        // Writes each new total into the current category's progress and marks it STARTED. A
        // progress already holding this total with STARTED is left alone; any other status,
        // FINISHED included, is rewritten as STARTED. Categories without progress, or no longer in
        // the state, are skipped.
        scoreTripleFlow
            .filterNotNull()
            .onEach { (categoryId, _, total) ->
                val cat = uiState.value.categories.find { it.id == categoryId } ?: return@onEach
                val prog = cat.progress ?: return@onEach
                if (!(prog.score == total && prog.status == BilanStatus.STARTED)){
                    println("Prog id: ${prog.id}")
                    repo.setProgress(prog.copy(score = total, status = BilanStatus.STARTED))
                }
                println("scoreTripleFlow Final: $total")
                // The total must be strictly above the threshold: with threshhold 10, a total of
                // 11 shows the message and 10 does not. This id set is never cleared, so each
                // category alerts at most once per ViewModel.
                if (total > cat.threshhold && highScoreAlertShownForCategory.add(categoryId)) {
                    answerPopupFlow.value = cat.threshHoldMessage ?: "High category"
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for the screen; each event maps to one state change or to a handler
     * below.
     */
    fun onEvent(event: BilanEvent) {
        when (event) {
            BilanEvent.Continue -> continueFlow()
            BilanEvent.Back -> back()
            BilanEvent.ConfirmCategoryFinished -> confirmCategoryFinished()
            is BilanEvent.SelectAnswer -> selectAnswer(event.questionId, event.answerId)
            is BilanEvent.UpdateSlider -> {
                updateSlider(event.questionId, event.answerId, event.value)
            }
            is BilanEvent.SelectWeightOrHeight -> {
                updateWeightAndHeight(event.questionId, event.answerId, event.value, event.isWeight)
            }
            is BilanEvent.UpdateTimer -> {
                updateTimer(event.questionId, event.answerId, event.value)
            }
            is BilanEvent.OpenVideoPopUp -> {
                // Videos opened this way carry no title and the DEFAULT type, and they skip the
                // consent step.
                videoPopupFlow.value =
                        VideoPopup(
                                title = "",
                                url = event.url,
                                type = VideoPopUpType.DEFAULT,
                        )
            }
            // Closing the video also discards a pending consent request, so the consent popup does
            // not return on its own.
            BilanEvent.DismissVideoPopup -> {
                videoPopupFlow.value = null
                videoConsentFlow.value = null
            }
            is BilanEvent.ConfirmVideoConsent -> {
                // Accepting moves the pending video into the shown popup and adds MOTIVATION to
                // the user's notification filter, in memory only. Without a loaded user only the
                // popup switch happens, and declining changes no state here.
                if (event.accept) {
                    videoConsentFlow.value?.let { consent ->
                        videoPopupFlow.value = consent
                    }
                    videoConsentFlow.value = null
                    viewModelScope.launch {
                        val currentUser = user.value ?: return@launch
                        val currentNotifications = currentUser.notificationFilter.toSet()
                        val updatedNotifications =
                                (currentNotifications + setOf("MOTIVATION")).filter {
                                    it.isNotBlank()
                                }
                        if (updatedNotifications != currentNotifications) {
                            user.value =
                                    currentUser.copy(
                                            notificationFilter = updatedNotifications.sorted(),
                                    )
                        }
                    }
                }
            }
            // Clearing the message also clears the "error" key, so the next failed Continue shows
            // it again.
            BilanEvent.DismissAnswerPopup -> answerPopupFlow.value = null
            BilanEvent.ConsumeCompletion -> completionFlow.value = null

            is BilanEvent.JumpToCategory -> jumpToCategory(event.index)
            is BilanEvent.JumpToQuestion -> jumpToQuestion(event.index)

            // Opens details for whatever question is current, with no check that it is an activity
            // question.
            BilanEvent.EnterActivityDetails -> enterActivityDetails()
            is BilanEvent.UpdateActivityDetails -> saveActivityDetails(event.response)
            BilanEvent.ExitActivityDetails -> activityDetailsQuestionId.value = null
            BilanEvent.ExitActivityProfiles -> activityProfiles.value = emptyList()
            BilanEvent.Retry -> retry()

            // Returns to the initial phase without touching mode or running the entry checks that
            // Start performs.
            BilanEvent.StartInitial -> setPhase(BilanPhase.INITIAL)
            is BilanEvent.Start -> {
                // Runs in a coroutine because ensureFreshRunOnEntry suspends until data arrives.
                // Mode is written before phase, so the tree may briefly be requested for the new
                // mode with the old phase; flatMapLatest cancels that request once phase changes.
                viewModelScope.launch {
                    mode.value = event.mode
                    phase.value =
                            when (event.mode) {
                                is BilanMode.Primary -> BilanPhase.INITIAL
                                is BilanMode.Secondary -> BilanPhase.SECONDARY
                                is BilanMode.FollowUp -> BilanPhase.FOLLOW_UP
                                is BilanMode.Satisfaction -> BilanPhase.SATISFACTION
                            }
                    resetIndices()
                    secondaryIntroSeen.value = false
                    // Called last so that it sees the new mode, the new phase and the cleared
                    // indices.
                    ensureFreshRunOnEntry()
                }
            }
            BilanEvent.SecondaryIntroContinue -> {
                secondaryIntroSeen.value = true
                // Mark the current category as started once the secondary intro is acknowledged.
                uiState.value.currentCategory?.progress?.let { progress ->
                    if (progress.status != BilanStatus.STARTED &&
                                    progress.status != BilanStatus.FINISHED
                    ) {
                        viewModelScope.launch {
                            repo.setProgress(progress.copy(status = BilanStatus.STARTED))
                        }
                    }
                }
            }
            // Unlike Start, these change only the phase: they keep the mode and skip
            // ensureFreshRunOnEntry.
            BilanEvent.StartSecondary -> setPhase(BilanPhase.SECONDARY)
            BilanEvent.StartFollowUp -> setPhase(BilanPhase.FOLLOW_UP)
        }
    }

    /**
     * À l'ouverture du flux :
     * - PRIMARY : seulement si le bilan complet est FINISHED partout → purge + [resumeFromRoom];
     *   sinon simple reprise.
     * - SECONDARY / FOLLOW_UP / SATISFACTION : une seule catégorie portée par l'intro ; si la branche a déjà
     *   été FINISHED, attente d'une nouvelle progression de cette catégorie, remise à zéro de la
     *   navigation vers l'intro, puis [resumeFromRoom]. Sinon, simple reprise pour cette catégorie.
     */
    private suspend fun ensureFreshRunOnEntry() {
        // Suspends until the tree for the current phase and mode emits a non-empty list, so nothing
        // below runs on an empty tree; if it never fills, entry never completes.
        val tree = categoriesTreeFor(phase.value, mode.value).filter { it.isNotEmpty() }.first()
        when (val m = mode.value) {
            is BilanMode.Primary -> {
                // A primary run counts as settled only if every category's latest history entry is
                // FINISHED. One category without history, or with any other last status, means the
                // run is resumed as it stands.
                val primaryFullySettled =
                    tree.isNotEmpty() &&
                        tree.all { cat ->
                            cat.progressHistory.isNotEmpty() &&
                                cat.progressHistory.last().status == BilanStatus.FINISHED
                        }
                if (!primaryFullySettled) {
                    resumeFromRoom()
                } else {
                    // Stored responses of every category are cleared before navigation restarts,
                    // so the new run begins with no answers.
                    withContext(Dispatchers.IO) {
                        tree.forEach { cat ->
                            repo.clearResponsesForCategory(cat.id)
                        }
                    }
                    resetIndices()
                    // afterReset keeps resumeFromRoom from reporting PrimaryDone or opening the
                    // finished popup based on the old statuses.
                    resumeFromRoom(afterReset = true)
                }
            }
            is BilanMode.Secondary -> {
                // The three non-primary branches follow the same steps, each on the first category
                // of its tree; an empty tree ends entry without any reset or resume.
                val cat = tree.firstOrNull() ?: return
                val branchFinished =
                    cat.progressHistory.isNotEmpty() &&
                        cat.progressHistory.last().status == BilanStatus.FINISHED
                if (branchFinished) {
                    // Suspends until this category's progress emits STARTED; if that never
                    // happens, the indices and intro flag are never reset.
                    withContext(Dispatchers.IO) {
                        // Évite d'appeler resumeFromRoom tant que la catégorie n'est pas de nouveau STARTED.
                        repo.progress(cat.id).first {
                            it?.status == BilanStatus.STARTED
                        }
                    }
                    // Navigation and the intro flag are reset only after the category is STARTED
                    // again, so the intro shows at the start of the new run.
                    resetIndices()
                    secondaryIntroSeen.value = false
                    resumeFromRoom(afterReset = true)
                } else {
                    resumeFromRoom()
                }
            }
            is BilanMode.FollowUp -> {
                // Same sequence as the Secondary branch, applied to the follow-up category.
                val cat = tree.firstOrNull() ?: return
                val branchFinished =
                    cat.progressHistory.isNotEmpty() &&
                        cat.progressHistory.last().status == BilanStatus.FINISHED
                if (branchFinished) {
                    withContext(Dispatchers.IO) {
                        // Évite d'appeler resumeFromRoom tant que la catégorie n'est pas de nouveau STARTED.
                        repo.progress(cat.id).first {
                            it?.status == BilanStatus.STARTED
                        }
                    }
                    resetIndices()
                    secondaryIntroSeen.value = false
                    resumeFromRoom(afterReset = true)
                } else {
                    resumeFromRoom()
                }
            }
            is BilanMode.Satisfaction -> {
                // Same sequence as the Secondary branch, applied to the satisfaction category.
                val cat = tree.firstOrNull() ?: return
                val branchFinished =
                    cat.progressHistory.isNotEmpty() &&
                        cat.progressHistory.last().status == BilanStatus.FINISHED
                if (branchFinished) {
                    withContext(Dispatchers.IO) {
                        // Évite d'appeler resumeFromRoom tant que la catégorie n'est pas de nouveau STARTED.
                        repo.progress(cat.id).first {
                            it?.status == BilanStatus.STARTED
                        }
                    }
                    resetIndices()
                    secondaryIntroSeen.value = false
                    resumeFromRoom(afterReset = true)
                } else {
                    resumeFromRoom()
                }
            }
        }
    }

    /**
     * Changes only the phase; navigation goes back to the first question of the first category of
     * the tree that phase selects.
     */
    private fun setPhase(newPhase: BilanPhase) {
        viewModelScope.launch {
            phase.value = newPhase
            resetIndices()
        }
    }


    /** Retry : remet la navigation à zéro. */
    private fun retry() {
        // Retry only rewinds navigation; it does not reload the tree or the user.
        resetIndices()
    }

    /**
     * Puts navigation on the first question of the first category and hides the category-finished
     * popup.
     */
    private fun resetIndices() {
        catIndex.value = 0; qIndex.value = 0; showPopup.value = false
    }

    private fun jumpToCategory(index: Int) {
        val cats = uiState.value.categories
        // Indices outside the visible categories are ignored; a valid jump opens the category at
        // its first question.
        if (index in 0 until cats.size) {
            catIndex.value = index
            qIndex.value = 0
            showPopup.value = false
        }
    }

    private fun jumpToQuestion(index: Int) {
        val qs = uiState.value.questions
        // Only bounds are checked, so a locked or age-hidden question can still be reached this
        // way.
        if (index in 0 until qs.size) qIndex.value = index
    }

    /**
     * Closes the activity details or the profile list if one is shown,
     * otherwise moves back to the previous visible question.
     */
    private fun back() {
        val st = uiState.value

        // Sub-screens close before any question navigation happens, so Back first leaves details,
        // then profiles, then moves between questions.
        if (st.isShowingActivityDetailsFor(st.currentQuestion)) {
            activityDetailsQuestionId.value = null
            return
        }

        if (st.isShowingActivityProfiles) {
            activityProfiles.value = emptyList()
            return
        }

        val idx = qIndex.value
        // Nothing happens at the first question. Otherwise the nearest earlier visible question is
        // chosen: from index 4, with question 3 locked and question 2 visible, the index becomes
        // 2. With no visible earlier question the index stays where it is.
        if (idx <= 0) return

        // find previous visible
        var prevVisible: Int? = null
        for (i in (idx - 1) downTo 0) {
            if (isVisible(st.questions[i])) {
                prevVisible = i
                break
            }
        }
        if (prevVisible != null) qIndex.value = prevVisible
    }

    /**
     * Checks the current answer and determines the next screen.
     *
     * Priority order:
     * 1. Physical activity question with an answer: activity details.
     * 2. Activity-profile list if profile answers are selected.
     * 3. Error popup when nothing is answered.
     * 4. Jump-to-question rules from the selected answer.
     * 5. Sequential navigation otherwise.
     * 6. End-of-category popup when no more questions remain.
     */
    private fun continueFlow() {
        val st = uiState.value
        if (st.isEmpty) return

        val q = st.currentQuestion

        // The first Continue on an answered activity question opens its details. Once details show
        // for that question, the next Continue moves on.
        if (q?.type == BilanQuestionType.PHYSICAL_ACTIVITY && !st.isShowingActivityDetailsFor(q)) {
            val hasAnswer = q.answers.any { it.response != null }
            if (hasAnswer) {
                enterActivityDetails()
                return
            }
        }

        // 2) Physical profiles
        val profilesAnswer = q?.answers?.filter {
            it.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE && it.response != null
        }
        // Profiles follow the same two-step pattern: the first Continue shows the chosen profiles,
        // and the next one closes them and carries on.
        if (!profilesAnswer.isNullOrEmpty() && activityProfiles.value.isEmpty()) {
            val profiles = profilesAnswer
                .filter { it.response != null }
                .map { it.physicalProfileType }

            enterPhysicalProfiles(profiles)
            return
        }

        if (!profilesAnswer.isNullOrEmpty() && activityProfiles.value.isNotEmpty()) {
            activityProfiles.value = emptyList()
        }

        val hasAnswer = q?.answers?.any { it.response != null } == true
        if (!hasAnswer) {
            // The popup receives the key "error" rather than a message text.
            answerPopupFlow.value = "error"
            return
        }

        // Only the first selected answer with a jump target counts; jump targets of other selected
        // answers are ignored.
        val jumpId = q?.answers?.firstOrNull {
            it.jumpToQuestionId != null && it.response != null
        }?.jumpToQuestionId
        if (jumpId != null) {
            // The jump target must be visible in the current category's question list. If it is
            // not, navigation falls back to the next visible question.
            val j = uiState.value.questions.indexOfFirst { it.id == jumpId && isVisible(it) }
            if (j >= 0) {
                activityDetailsQuestionId.value = null
                activityProfiles.value = emptyList()
                qIndex.value = j
                return
            }
        }

        // Next visible question after the current one: from index 2 of 6 with question 3 locked,
        // this gives index 4. With none left, the category-finished popup opens instead.
        val next = ((st.currentQuestionIndex + 1) until st.questions.size)
            .firstOrNull { isVisible(st.questions[it]) }

        if (next != null) {
            qIndex.value = next
            activityDetailsQuestionId.value = null
            activityProfiles.value = emptyList()
        } else {
            showPopup.value = true
        }
    }

    /**
     * Transitions to the activity-details screen for the current question.
     */
    private fun enterActivityDetails() {
        val q = uiState.value.currentQuestion ?: return
        activityDetailsQuestionId.value = q.id
    }

    /**
     * Transitions to the physical-activity profile list screen with the collected selections.
     */
    private fun enterPhysicalProfiles(enterPhysicalProfiles: List<BilanPhysicalProfileType>) {
        // Without a current question the profile screen is not opened.
        uiState.value.currentQuestion ?: return
        activityProfiles.value = enterPhysicalProfiles
    }

    /**
     * Confirms the "category finished" popup and advances the flow:
     * - Hides the popup.
     * - Delegates to [advanceCategoryOrPhase] to move to the next category or phase.
     */
    private fun confirmCategoryFinished() {
        showPopup.value = false
        advanceCategoryOrPhase()
    }

    /**
     * Score of the first category of this kind that has progress, read from the state at call
     * time. Returns null when there is none, which callers treat as 0.
     */
    private fun getScoreByType(bilanCategoryKind: BilanCategoryKind): Int? {
        return uiState.value
            .categories
            .filter { it.progress != null }
            .firstOrNull { it.bilanCategory == bilanCategoryKind }
            ?.progress?.score
    }

    /** Avanza a la siguiente categoría / termina el modo actual. */
    private fun advanceCategoryOrPhase() {
        val st = uiState.value
        if (st.isEmpty) return

        // Per-question score state is reset at each category change, so question-level alerts can
        // fire again in the next category.
        highScoreAlertShownForQuestion.clear()
        questionScores.clear()

        // Within a mode, moving on only advances the category index; nothing is saved until the
        // last category is confirmed.
        val nextCat = st.currentCategoryIndex + 1
        if (nextCat < st.categories.size) {
            // Siguiente categoría dentro del mismo modo
            catIndex.value = nextCat
            qIndex.value = 0
            return
        }

        // These saves run on a fresh CoroutineScope rather than viewModelScope, so they keep going
        // after the ViewModel is cleared and nothing cancels them. With no user loaded, the
        // update is skipped.
        CoroutineScope(Dispatchers.IO).launch {
            user.value?.let { userRepository.update(it) }
        }

        // No hay más categorías en el modo actual
        when (val m = mode.value) {
            is BilanMode.Primary -> {
                // Every category of the primary run receives the same global scores. Nutrition is
                // the sum of the minor and adult scores. In the initial phase
                // filterCategoriesForAge keeps at most one of those two, so sleep 4, stress 6,
                // activity 2 and adult nutrition 5 give nutritionScore 5. The scores are read from
                // uiState when this coroutine runs.
                CoroutineScope(Dispatchers.IO).launch {
                    userRepository.update(user.value!!)
                    st.categories.forEach { currentCategory ->
                        val prog = currentCategory.progress ?: return@forEach
                        val sommeilScore = getScoreByType(BilanCategoryKind.SOMMEIL) ?: 0
                        val stressScore = getScoreByType(BilanCategoryKind.STRESS) ?: 0
                        val activiteSport = getScoreByType(BilanCategoryKind.ACTIVITE_PHYSIQUE) ?: 0
                        val nutrMineur =
                            (getScoreByType(BilanCategoryKind.NUTRITION_MINEUR) ?: 0)
                        val nutrAdulte =
                            (getScoreByType(BilanCategoryKind.NUTRITION_ADULTE) ?: 0)
                        val nutrGlobal = nutrMineur + nutrAdulte
                        val updated = prog.copy(
                            status = BilanStatus.FINISHED,
                            sleepScore = sommeilScore,
                            stressScore = stressScore,
                            physicalActivityScore = activiteSport,
                            nutritionScore = nutrGlobal,
                        )
                        repo.setProgress(updated)
                        // Each category's history carries its own answers; answers without a
                        // response are dropped.
                        val responses = currentCategory
                            .questions.flatMap { it.answers }
                            .mapNotNull { it.response }
                        submitBilanHistoryRemote(updated, responses)

                    }
                    logGamificationEventUseCase(
                        GamificationEvent.AssessmentEvent(
                            GamificationAction.AssessmentAction.PrimarySurvey
                        )
                    )
                }
                // Completion is signalled at once, without waiting for the saves in the background
                // coroutine.
                completionFlow.value = BilanCompletion.PrimaryDone
            }
            is BilanMode.Secondary -> {
                // Each secondary kind below finishes its single category. It stores the computed
                // scores, submits a survey, records the chosen module, marks progress FINISHED,
                // sends the answers and logs a gamification event. Other kinds only signal
                // completion.
                val currentCategory = uiState.value.currentCategory
                val prog = st.currentCategory?.progress

                if (currentCategory != null) {
                    when (currentCategory.bilanCategory) {
                        BilanCategoryKind.SOMMEIL_SECONDAIRE -> {
                            CoroutineScope(Dispatchers.IO).launch {

                                userRepository.update(user.value!!)
                                // Sleep uses the PSQI total, stored both in the survey and in the
                                // progress psqiScore.
                                val score = ScoreCalculator.computeSleepPSQITotal(currentCategory.questions)

                                val surveyHistory = SurveyHistory(
                                    psqiScore = score,
                                    moduleChosen = "SOMMEIL_SECONDAIRE",
                                    status = "COMPLETED"
                                )

                                updateUserChosenModuleUseCase("SOMMEIL_SECONDAIRE")
                                submitSurveyUseCase(surveyHistory)
                                prog?.let { p ->
                                    val completed = p.copy(
                                        status = BilanStatus.FINISHED,
                                        psqiScore = score
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                }
                                logGamificationEventUseCase(
                                    GamificationEvent.AssessmentEvent(
                                        GamificationAction.AssessmentAction.Secondary(
                                            "SOMMEIL_SECONDAIRE"
                                        )
                                    )
                                )

                            }
                        }

                        BilanCategoryKind.NUTRITION_SECONDAIRE -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(user.value!!)
                                // Four separate scores go into both the survey and the progress;
                                // the value named scoreIMC comes from computeScorePYMS and is
                                // stored as pymsScore.
                                val scoreSCOFF =
                                    ScoreCalculator.computeScoreSCOFF(currentCategory.questions)
                                val scoreIMC =
                                    ScoreCalculator.computeScorePYMS(currentCategory.questions, user.value!!)
                                val scoreMust =
                                    ScoreCalculator.computeScoreMUST(currentCategory.questions, user.value!!)
                                val scoreSARC =
                                    ScoreCalculator.computeScoreSARCF(currentCategory.questions)

                                val surveyHistory = SurveyHistory(
                                    sarcfScore = scoreSARC,
                                    mustScore = scoreMust,
                                    scoffScore = scoreSCOFF,
                                    pymsScore = scoreIMC,
                                    moduleChosen = "NUTRITION_SECONDAIRE",
                                    status = "COMPLETED"
                                )

                                submitSurveyUseCase(surveyHistory)
                                prog?.let {
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        sarcfScore = scoreSARC,
                                        scoffScore = scoreSCOFF,
                                        mustScore = scoreMust,
                                        pymsScore = scoreIMC
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                    // In this branch the gamification event is logged only when
                                    // the category has progress.
                                    logGamificationEventUseCase(
                                        GamificationEvent.AssessmentEvent(
                                            GamificationAction.AssessmentAction.Secondary(
                                                "NUTRITION_SECONDAIRE"
                                            )
                                        )
                                    )
                                }
                                updateUserChosenModuleUseCase("NUTRITION_SECONDAIRE")

                            }
                        }

                        BilanCategoryKind.STRESS_SECONDAIRE -> {

                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(user.value!!)
                                // The stress total is the sum of rounded question scores, at least
                                // 0: 1.6, 2.2 and 3.5 give 2 + 2 + 4 = 8. It is stored as
                                // pssScore.
                                val questionScores = currentCategory.questions.associate { q ->
                                    val avg = ScoreCalculator.computeQuestionScore(
                                        q = q,
                                        allQsInCategory = currentCategory.questions,
                                        user = user.value!!
                                    )
                                    q.id to avg.roundToInt()
                                }
                                val totalScore = questionScores.values.sum().coerceAtLeast(0)

                                val surveyHistory = SurveyHistory(
                                    pssScore = totalScore,
                                    moduleChosen = "STRESS_SECONDAIRE",
                                    status = "COMPLETED",
                                )
                                submitSurveyUseCase(surveyHistory)
                                updateUserChosenModuleUseCase("STRESS_SECONDAIRE")
                                prog?.let {
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        pssScore = totalScore
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                    logGamificationEventUseCase(
                                        GamificationEvent.AssessmentEvent(
                                            GamificationAction.AssessmentAction.Secondary(
                                                "STRESS_SECONDAIRE"
                                            )
                                        )
                                    )
                                }
                            }

                        }

                        BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(user.value!!)
                                val surveyHistory = SurveyHistory(
                                    moduleChosen = "ACTIVITE_PHYSIQUE_SECONDAIRE",
                                    status = "COMPLETED",
                                )
                                updateUserChosenModuleUseCase("ACTIVITE_PHYSIQUE_SECONDAIRE")
                                submitSurveyUseCase(surveyHistory)
                                prog?.let {
                                    // The activity score is the summary's totalPercentage
                                    // truncated, so 87.9 gives 87; without a summary it is 0.
                                    val score = activityScoreData.value
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        score = (score?.totalPercentage?.toInt() ?: 0)
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                }
                                logGamificationEventUseCase(
                                    GamificationEvent.AssessmentEvent(
                                        GamificationAction.AssessmentAction.Secondary(
                                            "ACTIVITE_PHYSIQUE_SECONDAIRE"
                                        )
                                    )
                                )
                            }
                        }

                        else -> {}
                    }
                }

                // The category id falls back to 0 when no category is current.
                completionFlow.value = BilanCompletion.SecondaryDone(
                    m.categoryType,
                    st.currentCategory?.id ?: 0L
                )
            }

            is BilanMode.FollowUp -> {
                // Follow-up kinds store their score and answers, but they submit no survey, record
                // no module and log no gamification event.
                val currentCategory = uiState.value.currentCategory
                if (currentCategory != null) {
                    when (currentCategory.bilanCategory) {
                        BilanCategoryKind.SOMMEIL_FOLLOW_UP -> {
                            CoroutineScope(Dispatchers.IO).launch {

                                userRepository.update(user.value!!)
                                val score = ScoreCalculator.computeSleepPSQITotal(currentCategory.questions)

                                st.currentCategory?.progress?.let { prog ->
                                    val completed = prog.copy(
                                        status = BilanStatus.FINISHED,
                                        psqiScore = score
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                }
                            }
                        }

                        BilanCategoryKind.NUTRITION_FOLLOW_UP_SARC,
                        BilanCategoryKind.NUTRITION_FOLLOW_UP_OBESE,
                        BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_0,
                        BilanCategoryKind.NUTRITION_FOLLOW_UP_SAIN_MUST_1 -> {

                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(user.value!!)
                                // One calculation serves all four nutrition follow-up kinds, and
                                // the kind is passed along with the questions and user.
                                val scoreNutritionFU = ScoreCalculator.computeScoreNutritionFollowUp(
                                    allQsInCategory = currentCategory.questions,
                                    user = user.value!!,
                                    bilanCategoryKind = currentCategory.bilanCategory
                                )

                                st.currentCategory?.progress?.let { p ->
                                    val completed = p.copy(
                                        status = BilanStatus.FINISHED,
                                        score = scoreNutritionFU
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)

                                    // The newest weight comes from the WEIGHT answer of the
                                    // category's BMI question, and a missing or non-positive value
                                    // leaves the weight unchanged. Only the in-memory user is
                                    // updated; updateSlider's WEIGHT_LOSS_SARC check later reads
                                    // this value as the last weight.
                                    val newWeight = st.currentCategory
                                        ?.questions
                                        ?.firstOrNull { it.type == BilanQuestionType.BMI }
                                        ?.answers
                                        ?.firstOrNull {
                                            it.type == BilanAnswerType.WEIGHT &&
                                                    (it.response?.numericValue != null)
                                        }
                                        ?.response
                                        ?.numericValue ?: 0f

                                    if (newWeight > 0f) {
                                        user.value = user.value?.copy(
                                            weight = newWeight.toDouble()
                                        )
                                    }
                                }
                            }
                        }

                        BilanCategoryKind.STRESS_FOLLOW_UP -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(user.value!!)
                                val questionScores = currentCategory.questions.associate { q ->
                                    val avg = ScoreCalculator.computeQuestionScore(
                                        q = q,
                                        allQsInCategory = currentCategory.questions,
                                        user = user.value!!
                                    )
                                    q.id to avg.roundToInt()
                                }
                                val totalScore = questionScores.values.sum().coerceAtLeast(0)
                                st.currentCategory?.progress?.let{
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        pssScore = totalScore
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                }
                            }
                        }

                        BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP -> {

                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(user.value!!)
                                st.currentCategory?.progress?.let{
                                    // This score comes from the follow-up summary, not from
                                    // activityScoreData.
                                    val score = activityScoreDataFollowUp.value
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        score = (score?.totalPercentage?.toInt() ?: 0))
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                            }

                            }
                        }

                        else -> {}
                    }
                }
                // Detectar si el usuario reporta degradación
                val shouldNavigateToSecondary =
                    st.currentCategory?.takeIf {
                        // Secondary navigation is suggested only for the physical activity
                        // follow-up, when its PHYSICAL_RESULT_FOLLOW_UP question has a selected
                        // DEGRADATION_MODULE answer; every other category gives false.
                        it.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP
                    }?.let { category ->
                        val degradationQuestion = category.questions?.firstOrNull {
                            it.type == BilanQuestionType.PHYSICAL_RESULT_FOLLOW_UP
                        }
                        val degradationAnswer = degradationQuestion?.answers?.firstOrNull {
                            it.response != null && it.type == BilanAnswerType.DEGRADATION_MODULE
                        }
                        degradationAnswer != null
                    } ?: false

                completionFlow.value = BilanCompletion.FollowUpDone(
                    m.categoryType,
                    st.currentCategory?.id ?: 0L,
                    shouldNavigateToSecondary
                )
            }
            is BilanMode.Satisfaction -> {
                val currentCategory = uiState.value.currentCategory

                // Only a SATISFACTION category is saved, and it stores just the FINISHED status;
                // completion is signalled in every case.
                if (currentCategory?.bilanCategory == BilanCategoryKind.SATISFACTION) {
                    CoroutineScope(Dispatchers.IO).launch {
                        userRepository.update(user.value!!)
                        st.currentCategory?.progress?.let {
                            val completed = it.copy(
                                status = BilanStatus.FINISHED,
                            )
                            repo.setProgress(completed)
                            val responses = st.currentCategory
                                ?.questions?.flatMap { it.answers }
                                ?.mapNotNull { it.response }
                                .orEmpty()
                            submitBilanHistoryRemote(completed, responses)
                        }

                    }
                }
                completionFlow.value = BilanCompletion.SatisfactionDone(
                    m.categoryType,
                    st.currentCategory?.id ?: 0L
                )
            }

        }
    }

    /**
     * Goes through sliderJob, so a pending slider save is cancelled, and a later slider change
     * cancels this save in turn.
     */
    private fun saveActivityDetails(response: BilanResponse) = viewModelScope.launch {

        sliderJob?.cancel()
        sliderJob = viewModelScope.launch {
            saveActivityDetailsAfterDelay(responseForQuestion = response)
        }
    }

    // Records or removes a response, clears or unlocks dependent questions,
    // then shows the popup or jumps to another question.
    private fun selectAnswer(questionId: Long, answerId: Long): Job = viewModelScope.launch {
        // Each lookup below must succeed, including the current category's progress, or the tap is
        // ignored.
        val q = findQuestion(questionId) ?: return@launch
        val a = q.answers.firstOrNull { it.id == answerId } ?: return@launch
        val catId = uiState.value.currentCategory?.id ?: return@launch
        val progressCategory: BilanProgress = uiState.value.currentCategory?.progress ?: return@launch

        // Answer already selected ?
        val isSelected = a.response != null

        // Answers selected before this tap, taken from the snapshot. It is edited below to match
        // the state after the tap, and then drives the tag update, because the snapshot does not
        // yet reflect the repository writes.
        val newSelectedAnswerIds = q.answers
            .filter { it.response != null }
            .map { it.id }
            .toMutableSet()

        when (q.type) {
            BilanQuestionType.MULTIPLE,BilanQuestionType.PHYSICAL_ACTIVITY -> {
                // Multi-select answers toggle, so tapping an already selected answer deletes its
                // response.
                if (isSelected) repo.deleteResponse(questionId, answerId)
                else
                {
                    println(a.id)
                    println("JUMP "+ a.jumpToQuestionId)
                        // An ordinary answer deselects the first answer of the question that has a
                        // jump target or carries the id tested here, so the two kinds are not kept
                        // together. Only the first such answer is removed.
                        if (a.jumpToQuestionId==null && a.id !=244L) {
                            val responseToRemove=q.answers.firstOrNull { it.jumpToQuestionId != null || it.id == 244L}
                            if (responseToRemove != null) {
                                newSelectedAnswerIds.remove(responseToRemove.id)
                                repo.deleteResponse(questionId, responseToRemove.id)
                            }
                        }
                    else{
                        // A jumping answer resets the other answers of the question
                        repo.clearResponsesForQuestion(questionId)
                        activityProfiles.value = emptyList()
                        newSelectedAnswerIds.clear()
                        // The dependent questions of every other answer are locked again and their
                        // responses cleared.
                        q.answers.filter { it.unlockQuestionIds.isNotEmpty() }.forEach {
                            if (it.unlockQuestionIds.isNotEmpty() && it.id != a.id) {
                                repo.unlockQuestions(qIds = it.unlockQuestionIds, targetStatus = 0)
                                it.unlockQuestionIds.forEach { qid ->
                                    repo.clearResponsesForQuestion(qid)
                                }
                            }
                        }
                    }
                    // The response is saved with id 0 and linked to the category progress through
                    // its history id.
                    repo.saveResponse(
                        BilanResponse(0L, catId, questionId, answerId, null, null, null, null, progressCategory.id)
                    )
                }

                // Selecting unlocks this answer's dependent questions (status 1); deselecting
                // locks them (status 0) and clears their responses.
                if (a.unlockQuestionIds.isNotEmpty()) {
                    repo.unlockQuestions(qIds = a.unlockQuestionIds, targetStatus = if (isSelected) 0 else 1)
                    if (isSelected) {
                        a.unlockQuestionIds.forEach { qid ->
                            repo.clearResponsesForQuestion(qid)
                        }
                    }
                }

                // Maj selected answer list
                println(newSelectedAnswerIds)
                if (!isSelected) newSelectedAnswerIds.add(answerId)
                else newSelectedAnswerIds.remove(answerId)
                println(newSelectedAnswerIds)

                // Maj question tags
                if (a.unlockTags.isNotEmpty()
                    || a.unlockNotifications.isNotEmpty()  ) updateUserTagsForQuestion(q, newSelectedAnswerIds)

                if (a.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE){
                    updateUserPhysicalProfileTagsForQuestion(q,newSelectedAnswerIds)
                }
            }
            // Handle single-select questions
            else -> {
                // For a single choice, all earlier responses to the question are removed before
                // the new one is stored.
                repo.clearResponsesForQuestion(questionId)

                // Persist / unlock / clear as needed
                q.answers.filter { it.unlockQuestionIds.isNotEmpty() }.forEach {
                    if (it.unlockQuestionIds.isNotEmpty() && it.id != a.id) {
                        repo.unlockQuestions(qIds = it.unlockQuestionIds, targetStatus = 0)
                        it.unlockQuestionIds.forEach { qid ->
                            repo.clearResponsesForQuestion(qid)
                        }
                    }
                }
                // Every dependent question is locked first, and then only the chosen answer's
                // dependents are unlocked; reversing these two steps would lock them again.
                // Responses of the chosen answer's dependents are kept.
                q.answers.filter { it.unlockQuestionIds.isNotEmpty() }.forEach {
                    repo.unlockQuestions(qIds = it.unlockQuestionIds, targetStatus = 0)
                }

                if (a.unlockQuestionIds.isNotEmpty()) {
                    repo.unlockQuestions(qIds = a.unlockQuestionIds, targetStatus = 1)
                }

                // A single choice always rewrites this question's tags from the chosen answer
                // alone.
                updateUserTagsForQuestion(q, setOf(answerId))

                // Read from the snapshot taken before the save, so re-tapping the chosen answer
                // shows no popup and sets nothing again.
                val alreadySelected = a.response != null
                repo.saveResponse(
                    BilanResponse(0L, catId, questionId, answerId, null, null, null, null, progressCategory.id)
                )

                val selectedAnswer = q.answers.first { it.id == answerId }
                if (!alreadySelected) {
                    // The first physical activity question sets the user's activity level
                    if (uiState.value.currentCategory?.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE
                        && q.orderInCategory == 1
                        && user.value != null
                    ) {
                        // The first question of the physical activity category sets isSedentaire
                        // from the answer's scoreValue: 2.0 gives 2, and a missing value gives 0.
                        user.value = user.value?.copy(
                            isSedentaire = selectedAnswer.scoreValue?.toInt() ?: 0
                        )!!
                    }

                    // A video link is appended to the popup text after three line breaks, with its
                    // spaces removed.
                    selectedAnswer.popupMessage?.takeIf { it.isNotBlank() }?.let {
                        var message = selectedAnswer.popupMessage
                        if (selectedAnswer.videoUrl != null) {
                            message = message + "\n\n\n" + selectedAnswer.videoUrl!!.replace(" ", "")
                        }
                        answerPopupFlow.value = message
                    }
                }
            }
        }

        // Selecting an end answer stops here without any jump. Only categories of kind INITIAL
        // open the finished popup.
        if(a.type==BilanAnswerType.JUMP_END && !isSelected){
            if(uiState.value.currentCategory?.kind == BilanKind.INITIAL) showPopup.value=true
            return@launch
        }

        // Jump (si déclenché à la sélection)
        val jumpTo = a.jumpToQuestionId
        // Jumps happen only on selection, and only to a visible question in the current list.
        if (jumpTo != null && !isSelected) {
            val visible = uiState.value.questions.indexOfFirst { it.id == jumpTo && isVisible(it) }
            if (visible >= 0) qIndex.value = visible
        }
    }

    /**
     * Debounces slider moves: each call cancels the pending one and saves the value 300 ms after
     * the last call, so values 3, 4 and 5 within 300 ms save only 5.
     */
    private fun updateSlider(
        questionId: Long,
        answerId: Long,
        value: Float
    ) {
        sliderJob?.cancel()

        sliderJob = viewModelScope.launch {
            // Debounce rapid slider changes before saving
            delay(300)

            // Without a current category that has progress, the value is dropped.
            val catId = uiState.value.currentCategory?.id ?: return@launch
            val progressId = uiState.value.currentCategory?.progress?.id ?: return@launch

            // Reuses the id of an existing response to this answer when there is one, otherwise 0.
            repo.saveResponse(
                BilanResponse(
                    id = findQuestion(questionId)?.answers?.firstOrNull { it.id == answerId }?.response?.id ?: 0L,
                    categoryId = catId,
                    questionId = questionId,
                    answerId = answerId,
                    numericValue = value,
                    textValue = null,
                    minutes = null,
                    intensity = null,
                    historyId = progressId
                )
            )

            // The question is looked up again after the save, and the follow-up checks use this
            // lookup.
            val question = findQuestion(questionId) ?: return@launch
            val answer = question.answers.firstOrNull { it.id == answerId } ?: return@launch

            // Goal sliders also set the user's physicalActivityGoal, in memory only.
            if (
                question.type == BilanQuestionType.PHYSICAL_RESULT ||
                answer.type == BilanAnswerType.RANGE_PA_GOAL ||
                question.type == BilanQuestionType.PHYSICAL_RESULT_FOLLOW_UP
            ) {
                    user.value?.let {
                            user.value = it.copy(
                                    physicalActivityGoal = value.toDouble()
                            )
                    }
            }

            //  SLIDER_MOTIVATION

            if (question.type == BilanQuestionType.SLIDER_MOTIVATION) {
                val videoLink = answer.videoUrl
                // Motivation thresholds: 3 or less asks consent for the low-motivation video type
                // and stops; above 3 up to 7 asks consent for the default type; above 7 nothing
                // happens. A value of 5 with a link gives the DEFAULT consent popup.
                if (value <= 3f) {
                    if (!videoLink.isNullOrBlank()) {
                        videoConsentFlow.value =
                            VideoPopup(answer.messageKey, videoLink, VideoPopUpType.WITHPOPUPLOW)
                            return@launch
                    }
                }
                if (value <= 7f) {
                    if (!videoLink.isNullOrBlank()) {
                            videoConsentFlow.value =
                                    VideoPopup(answer.messageKey, videoLink, VideoPopUpType.DEFAULT)
                    }
                }
            }

            // WEIGHT_LOSS_SARC

            else if ((question.scoreType == BilanScoreType.WEIGHT_LOSS_SARC)) {
                // Weight change in percent against the user's stored weight: 80 then 74 gives (74
                // − 80) / 80 × 100 = −7.5. That is below −5, so the popup message of the first
                // answered option is shown.
                val lastWeight = user.value?.weight ?: 0.0
                val currentWeight = question.answers.firstOrNull {
                    it.type == BilanAnswerType.WEIGHT && it.response?.numericValue != null
                }?.response?.numericValue ?: 0f
                val bodyWeightLoss = ((currentWeight - lastWeight) / lastWeight) * 100
                if (bodyWeightLoss < -5.0) {
                    answerPopupFlow.value =
                        question.answers.firstOrNull { it.response != null }?.popupMessage
                }
            }
        }
    }


    /**
     * Same 300 ms debounce as updateSlider but with its own job, and the value is stored as text.
     */
    private fun updateTimer(
        questionId: Long,
        answerId: Long,
        time: String
    ) {
        timerJob?.cancel()

        timerJob = viewModelScope.launch {
            delay(300)

            val catId = uiState.value.currentCategory?.id ?: return@launch
            val progressId = uiState.value.currentCategory?.progress?.id ?: return@launch

            repo.saveResponse(
                BilanResponse(
                    id = findQuestion(questionId)?.answers?.firstOrNull { it.id == answerId }?.response?.id ?: 0L,
                    categoryId = catId,
                    questionId = questionId,
                    answerId = answerId,
                    numericValue = null,
                    textValue = time,
                    minutes = null,
                    intensity = null,
                    historyId = progressId
                )
            )
        }
    }

    /**
     * Saves at once without debouncing; only a height value (isWeight false) also updates the
     * in-memory user.
     */
    private fun updateWeightAndHeight(
        questionId: Long,
        answerId: Long,
        value: Float,
        isWeight: Boolean
    ) {

        viewModelScope.launch {
            val catId = uiState.value.currentCategory?.id ?: return@launch
            val progressId = uiState.value.currentCategory?.progress?.id ?: return@launch

            repo.saveResponse(
                BilanResponse(
                    id = findQuestion(questionId)?.answers?.firstOrNull { it.id == answerId }?.response?.id ?: 0L,
                    categoryId = catId,
                    questionId = questionId,
                    answerId = answerId,
                    numericValue = value,
                    textValue = null,
                    minutes = null,
                    intensity = null,
                    historyId = progressId
                )
            )

            if (isWeight.not()) {
                    user.value = user.value?.copy(
                            height = value.toDouble()
                    )
            }
        }
    }

    /**
     * Searches only the category at the raw catIndex. A stale or out-of-range index yields null,
     * and callers then ignore the event.
     */
    private fun findQuestion(questionId: Long): BilanQuestion? {
        val categoryIndex = catIndex.value
        val category = uiState.value.categories.getOrNull(categoryIndex)
        return category?.questions?.find { it.id == questionId }
    }

    /**
     * A question is visible when it is unlocked and within its age bounds: minAge 18 hides it for
     * a 16-year-old, while an unknown age passes both bounds.
     */
    private fun isVisible(q: BilanQuestion): Boolean {
        // Age limits only apply when the user's age is known
        val userAge = user.value?.age

        return q.isUnlocked &&
                (q.minAge?.let { min -> userAge == null || userAge >= min } ?: true) &&
                (q.maxAge?.let { max -> userAge == null || userAge <= max } ?: true)
    }

    /**
     * Replaces this question's profile tags in the user's physicalProfileFilters with the selected
     * ones and leaves the rest: current {A, B, Z}, question profiles {A, B, C} and selected {C}
     * give [C, Z]. Without a user nothing changes.
     */
    private suspend fun updateUserPhysicalProfileTagsForQuestion(
        question: BilanQuestion,
        selectedAnswerIds: Set<Long>
    ) {
        // All PHYSICAL_ACTIVITY_PROFILE tags present in this question
        val allProfile = question.answers
            .filter { it.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE }
            .map { it.physicalProfileType.name }
            .toSet()

        // Selected subset
        val selectedProfiles = question.answers
            .filter { it.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE && selectedAnswerIds.contains(it.id) }
            .map { it.physicalProfileType.name }
            .toSet()

        val u = user.value ?: return
        val current = u.physicalProfileFilters.toSet()
        // Remove the tags that belong to this question and reapply the selection
        val updated = ((current - allProfile) + selectedProfiles).filter { it.isNotBlank() }

        if (updated != current) {
            val payload = u.copy(physicalProfileFilters = updated.sorted())
            user.value = payload
        }
    }

    /**
     * Rebuilds the user's activity and notification filters for one question. Tags that any answer
     * of the question can set are removed, the selected answers' tags are added back, exclusions
     * apply to activity tags, and both lists are stored sorted in the in-memory user.
     */
    private suspend fun updateUserTagsForQuestion(q: BilanQuestion, selectedIds: Set<Long>) {
        // For each question, compute the selected union and the per-question union of all possible tags
        val allQuestionTags: Set<String> = q.answers
            .flatMap { it.unlockTags }
            .toSet()

        val allQuestionNotifTags: Set<String> = q.answers
            .flatMap { it.unlockNotifications }
            .toSet()

        val selectedTags: Set<String> = q.answers
            .asSequence()
            .filter { selectedIds.contains(it.id) }
            .flatMap { it.unlockTags.asSequence() }
            .toSet()

        val selectedNotifTags: Set<String> = q.answers
            .asSequence()
            .filter { selectedIds.contains(it.id) }
            .flatMap { it.unlockNotifications.asSequence() }
            .toSet()

        val u = user.value ?: return
        val currentPA: Set<String> = u.physicalActivityFilter.toSet()
        val currentNotif: Set<String> = u.notificationFilter.toSet()

        // 1) Remove any tags previously set for this question, then re-apply selected answers' tags
        // 2) Handle "None"/exclusive rules for the activity tags
        // 3) Order for stable output
        val nextPA: Set<String> = applyExclusions(
            base = currentPA,
            selected = selectedTags,
            allTags = allQuestionTags
        )
        // Notification tags follow the same remove-then-add rule as activity tags but have no
        // exclusion step.
        val nextNotif: List<String> =
            ((currentNotif - allQuestionNotifTags) + selectedNotifTags).filter { it.isNotBlank() }

        // If nothing changed, skip the update
        if (nextPA == currentPA && nextNotif == currentNotif) return

        val payload = u.copy(
            physicalActivityFilter = nextPA.sorted(),
            notificationFilter = nextNotif.sorted()
        )
        user.value = payload

    }

    /**
     * Example: base {A, B, X}, question tags {X, EXCL_B} and selected {EXCL_B} give a combined {A,
     * B, EXCL_B}; the exclusion names B, so the result is {A}. Exclusions also remove matching
     * tags that came from other questions.
     */
    private fun applyExclusions(base: Set<String>, selected: Set<String>, allTags: Set<String>): Set<String> {
        // Example: multi-select question with a mutually-exclusive "None" option.
        // We represent "None" by convention as a tag prefixed with "EXCL_".
        // A selected "EXCL_" tag removes the tag it names; "EXCL_" tags themselves are never kept.

        val combined = (base - allTags) + selected  // keep previous outside of this question, override this question
        val exclusions = selected.filter { it.startsWith("EXCL_") }.map { it.removePrefix("EXCL_") }.toSet()

        return combined.filterNot { tag ->
            tag.startsWith("EXCL_") || exclusions.contains(tag)
        }.toSet()
    }

    /**
     * Completion rule per question type, which resumeFromRoom uses to decide on the finished
     * popup. Sliders need a numeric value on their RANGE answer. Activity questions need minutes
     * and intensity on every selected activity, so two selections with one lacking intensity count
     * as incomplete.
     */
    private fun isQuestionComplete(q: BilanQuestion): Boolean {
        return when (q.type) {
            BilanQuestionType.SINGLE, BilanQuestionType.MULTIPLE -> q.answers.any { it.response != null }

            BilanQuestionType.SLIDER, BilanQuestionType.SLIDER_MOTIVATION -> {
                val r = q.answers.firstOrNull { it.type == BilanAnswerType.RANGE }
                r?.response?.numericValue != null
            }

            BilanQuestionType.PHYSICAL_ACTIVITY -> {
                val selected = q.answers.filter { it.response != null }
                selected.isNotEmpty() && selected.all { a ->
                    val r = a.response
                    r?.minutes != null && r.intensity != null
                }
            }

            else -> q.answers.any { it.response != null }
        }
    }

    // ---------------------------
    // Helpers (UI step + logique)
    // ---------------------------

    // True when a selected activity still lacks its minutes or intensity
    private fun needsActivityDetails(q: BilanQuestion): Boolean =
        q.type == BilanQuestionType.PHYSICAL_ACTIVITY &&
                q.answers.filter { it.response != null }.let { selection ->
                    selection.isNotEmpty() && selection.any {
                        val r = it.response
                        !(r?.minutes != null && r.intensity != null)
                    }
                }

    private fun firstIncompleteQuestionIndex(cat: BilanCategory): Pair<Int, Boolean> {
        for (i in cat.questions.indices) {
            val q = cat.questions[i]
            if (!isVisible(q)) continue

            if (!isQuestionComplete(q)) {
                return i to needsActivityDetails(q)
            }
        }
        return (cat.questions.lastIndex) to false
    }

    /**
     * Places navigation after entry. It waits for a non-empty tree and reports completion when
     * stored progress is already FINISHED (unless afterReset). Otherwise it starts at the first
     * question of the first category, opening the finished popup when all visible questions are
     * complete but progress is not FINISHED.
     */
    private suspend fun resumeFromRoom(afterReset: Boolean = false) {
        // Waits until the category tree has been loaded
        val cats = categoriesTreeFor(phase.value, mode.value).first { it.isNotEmpty() }
        val m = mode.value
        when (m) {
            is BilanMode.Primary -> {
                // Primary counts as done only if every category's current progress is FINISHED; a
                // category with no progress keeps the run open.
                if (!afterReset && cats.all { it.progress?.status == BilanStatus.FINISHED }) {
                    completionFlow.value = BilanCompletion.PrimaryDone
                    return
                }
                val currentCat = cats[0]
                catIndex.value = 0
                qIndex.value = 0
                val isCurrentCatComplete =
                    currentCat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }
                // Primary always resumes at the first category's first question, whatever was
                // answered before; the popup is offered only when that category is already
                // complete.
                if (!afterReset && isCurrentCatComplete && currentCat.progress?.status != BilanStatus.FINISHED) {
                    showPopup.value = true
                }
            }

            is BilanMode.Secondary -> {
                val cat = cats.first()

                if (!afterReset && cat.progress?.status == BilanStatus.FINISHED) {
                    completionFlow.value = BilanCompletion.SecondaryDone(m.categoryType, cat.id)
                    return
                }

                val resume = 0

                catIndex.value = 0
                qIndex.value = resume
                catIndex.value = 0
                qIndex.value = resume
                if (cat.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE) {
                    // For the activity secondary category, the activity details stored for this
                    // progress feed activityScoreData, which later supplies the saved score.
                    val detailQuestion = repo.getPhysicalActivityDetails(
                        BilanQuestionType.PHYSICAL_ACTIVITY, cat.progress?.id ?: ""
                    )
                    if (detailQuestion != null && user.value != null) activityScoreData.value =
                        ScoreCalculatorPA.recommendationGapText(
                            detailQuestion, user.value!!
                        )
                }
                if (resume > 0) {
                    secondaryIntroSeen.value = true
                }

                val isCurrentCatComplete =
                    cat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }

                if (!afterReset && isCurrentCatComplete && cat.progress?.status != BilanStatus.FINISHED) {
                    showPopup.value = true
                }
            }

            is BilanMode.FollowUp -> {

                val cat = cats.first()

                if (!afterReset && cat.progress?.status == BilanStatus.FINISHED) {
                    completionFlow.value = BilanCompletion.FollowUpDone(m.categoryType, cat.id, false)
                    return
                }

                val resume = 0
                // Both summaries are filled here: activityScoreDataFollowUp from the category's
                // own activity question, and activityScoreData from the details stored for this
                // progress.
                if (cat.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP) {
                    // Skipped when this category has no PHYSICAL_ACTIVITY question or no user is
                    // loaded.
                    val activityQuestion =
                        cat.questions.firstOrNull { it.type == BilanQuestionType.PHYSICAL_ACTIVITY }
                    val currentUser = user.value

                    if (activityQuestion != null && currentUser != null) activityScoreDataFollowUp.value =
                        ScoreCalculatorPA.recommendationGapText(
                            activityQuestion, currentUser
                        )
                    println("Current history ${cat.progress?.id}")

                    val detailQuestion = repo.getPhysicalActivityDetails(
                        BilanQuestionType.PHYSICAL_ACTIVITY, cat.progress?.id ?: ""
                    )
                    if (detailQuestion != null && user.value != null) activityScoreData.value =
                        ScoreCalculatorPA.recommendationGapText(
                            detailQuestion, user.value!!
                        )
                }

                catIndex.value = 0
                qIndex.value = resume
                catIndex.value = 0
                qIndex.value = resume


                val isCurrentCatComplete =
                    cat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }

                if (!afterReset && isCurrentCatComplete && cat.progress?.status != BilanStatus.FINISHED) {
                    showPopup.value = true
                }
            }

            is BilanMode.Satisfaction -> {
                val cat = cats.first()

                // A satisfaction category already FINISHED reports completion directly, unless
                // entry just reset it.
                if (!afterReset && cat.progress?.status == BilanStatus.FINISHED) {
                    completionFlow.value = BilanCompletion.SatisfactionDone(m.categoryType, cat.id)
                    return
                }
                catIndex.value = 0
                qIndex.value = 0
                catIndex.value = 0
                qIndex.value = 0

                val isCurrentCatComplete =
                    cat.questions.filter { isVisible(it) }.all { isQuestionComplete(it) }

                if (!afterReset && isCurrentCatComplete && cat.progress?.status != BilanStatus.FINISHED) {
                    showPopup.value = true
                }
            }
        }
    }

    /**
     * Age filtering applies only to the initial phase. A user under 18 sees the minor nutrition
     * category, and one aged 18 or more or of unknown age sees the adult one, so age 17 keeps
     * NUTRITION_MINEUR only.
     */
    private fun filterCategoriesForAge(list: List<BilanCategory>, ph: BilanPhase): List<BilanCategory> {
        if (ph != BilanPhase.INITIAL) return list
        val age = user.value?.age

        return list.filter { cat ->
            when (cat.bilanCategory) {
                BilanCategoryKind.NUTRITION_MINEUR -> age != null && age < 18
                BilanCategoryKind.NUTRITION_ADULTE -> age == null || age >= 18
                else -> true
            }
        }
    }
}
