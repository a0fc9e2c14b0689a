package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase
import com.evmedex.features.bilan.domain.logic.ScoreCalculator
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanQuestionType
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

// This file is an excerpt of the BilanViewModel class. It holds the part that moves the
// questionnaire on to its next category or phase and saves the activity slider details.
// Members declared in other parts and used here:
//   fun getActivityScoreData(): MutableStateFlow<ActivityScoreData>
//   fun getActivityScoreDataFollowUp(): MutableStateFlow<ActivityScoreData>
//   fun getUser(): MutableStateFlow<User>
//   private fun getScoreByType(bilanCategoryKind: BilanCategoryKind): Int?
@HiltViewModel
class BilanViewModel @Inject constructor(
    private val repo: BilanRepository,
    private val userRepository: UserRepository,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    private val updateUserChosenModuleUseCase: UpdateUserChosenModuleUseCase,
    private val submitBilanHistoryRemote: SubmitBilanHistoryRemote,
    private val logGamificationEventUseCase: LogGamificationEventUseCase,
) : ViewModel() {

    /** Modo activo (primario, secundario, seguimiento o satisfacción). */
    private val mode = MutableStateFlow<BilanMode>(BilanMode.Primary)
    /** Navegación UI y resultados. */
    private val completionFlow = MutableStateFlow<BilanCompletion>(BilanCompletion.None)

    /**
     * Index into the current mode's categories. It is reset only through advanceCategoryOrPhase
     * here.
     */
    private val catIndex = MutableStateFlow(0)
    /**
     * Index of the question within the current category. It is reset to 0 whenever the category
     * changes.
     */
    private val qIndex   = MutableStateFlow(0)
    /**
     * Scores per question id for the current category, cleared on each category change.
     */
    private val questionScores: MutableMap<Long, Double> = mutableMapOf()
    /**
     * Question ids whose high-score alert was already shown, so it shows once per question within
     * a category.
     */
    private val highScoreAlertShownForQuestion = mutableSetOf<Long>()
    /**
     * The last slider save, kept so a newer change can cancel it.
     */
    private var sliderJob: Job? = null


    /** Avanza a la siguiente categoría / termina el modo actual. */
    private fun advanceCategoryOrPhase() {
        val st = uiState.value
        // With nothing loaded there is no category to advance from, so nothing is cleared, saved
        // or emitted.
        if (st.isEmpty) return

        // Per-question scores and shown alerts belong to one category. They are cleared before
        // moving on, so a new category starts with none carried over.
        highScoreAlertShownForQuestion.clear()
        questionScores.clear()

        // Another category in the same mode only moves the indices and returns early. Saving and
        // completion happen only after the last category of the mode.
        val nextCat = st.currentCategoryIndex + 1
        if (nextCat < st.categories.size) {
            // Siguiente categoría dentro del mismo modo
            catIndex.value = nextCat
            // Every new category starts at its first question.
            qIndex.value = 0
            return
        }

        // These saves run on a fresh CoroutineScope rather than viewModelScope, so they keep going
        // after the ViewModel is cleared and nothing cancels them. getUser().value!! throws inside
        // the coroutine when no user is loaded.
        CoroutineScope(Dispatchers.IO).launch {
            userRepository.update(getUser().value!!)
        }

        // No hay más categorías en el modo actual
        when (val m = mode.value) {
            is BilanMode.Primary -> {
                CoroutineScope(Dispatchers.IO).launch {
                    userRepository.update(getUser().value!!)
                    // Categories without progress are skipped. Each remaining category is saved as
                    // FINISHED with the same four scores, read by kind rather than from that
                    // category.
                    st.categories.forEach { currentCategory ->
                        val prog = currentCategory.progress ?: return@forEach
                        // A kind with no score counts as 0, so a missing category never blocks
                        // saving.
                        val sommeilScore = getScoreByType(BilanCategoryKind.SOMMEIL) ?: 0
                        val stressScore = getScoreByType(BilanCategoryKind.STRESS) ?: 0
                        val activiteSport = getScoreByType(BilanCategoryKind.ACTIVITE_PHYSIQUE) ?: 0
                        val nutrMineur =
                            (getScoreByType(BilanCategoryKind.NUTRITION_MINEUR) ?: 0)
                        val nutrAdulte =
                            (getScoreByType(BilanCategoryKind.NUTRITION_ADULTE) ?: 0)
                        // Minor and adult nutrition are added. With minor missing (0) and adult 7,
                        // nutritionScore is 7.
                        val nutrGlobal = nutrMineur + nutrAdulte
                        val updated = prog.copy(
                            status = BilanStatus.FINISHED,
                            sommeilScore = sommeilScore,
                            stressScore = stressScore,
                            activitePhysiqueScore = activiteSport,
                            nutritionScore = nutrGlobal,
                        )
                        repo.setProgress(updated)
                        // Answers without a response are dropped, and a null category gives an
                        // empty list.
                        val responses = st.currentCategory
                            ?.questions?.flatMap { it.answers }
                            ?.mapNotNull { it.response }
                            .orEmpty()
                        // Local progress is written before the remote history is sent, so the
                        // local state is already FINISHED even if the send fails.
                        submitBilanHistoryRemote(updated, responses)

                    }
                    logGamificationEventUseCase(
                        GamificationEvent.AssessmentEvent(
                            GamificationAction.AssessmentAction.PrimarySurvey
                        )
                    )
                }
                // Completion is set right after launching, not when the IO work ends, so the UI
                // may move on while progress and history are still being saved.
                completionFlow.value = BilanCompletion.PrimaryDone
            }
            is BilanMode.Secondary -> {
                val currentCategory = uiState.value.currentCategory
                // st is captured before launch, so the coroutine works on this snapshot even if
                // uiState changes meanwhile.
                val prog = st.currentCategory?.progress

                if (currentCategory != null) {
                    when (currentCategory.bilanCategory) {
                        BilanCategoryKind.SOMMEIL_SECONDAIRE -> {
                            CoroutineScope(Dispatchers.IO).launch {

                                userRepository.update(getUser().value!!)
                                val score = ScoreCalculator.computeSleepPSQITotal(currentCategory.questions)

                                val surveyHistory = SurveyHistory(
                                    sleepPsqiScore = score,
                                    sarcfType = "SOMMEIL_SECONDAIRE",
                                    status = "COMPLETED"
                                )

                                updateUserChosenModuleUseCase("SOMMEIL_SECONDAIRE")
                                // The chosen module is updated before the survey is submitted.
                                submitSurveyUseCase(surveyHistory)
                                // Without progress, the survey is still submitted and the module
                                // chosen, but nothing is saved locally or sent as history.
                                prog?.let { p ->
                                    val completed = p.copy(
                                        status = BilanStatus.FINISHED,
                                        sommeilSecondaireScore = score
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
                                userRepository.update(getUser().value!!)
                                val scoreSCOFF =
                                    ScoreCalculator.computeScoreSCOFF(currentCategory.questions)
                                val scoreIMC =
                                    ScoreCalculator.computeScorePYMS(currentCategory.questions, getUser().value!!)
                                val scoreMust =
                                    ScoreCalculator.computeScoreMUST(currentCategory.questions, getUser().value!!)
                                val scoreSARC =
                                    ScoreCalculator.computeScoreSARCF(currentCategory.questions)

                                val surveyHistory = SurveyHistory(
                                    sarcfScore = scoreSARC,
                                    scoreMust = scoreMust,
                                    scoreScoff = scoreSCOFF,
                                    scoreIMC = scoreIMC,
                                    sarcfType = "NUTRITION_SECONDAIRE",
                                    status = "COMPLETED"
                                )

                                submitSurveyUseCase(surveyHistory)
                                prog?.let {
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        nutritionSecondaireScoreSARC = scoreSARC,
                                        nutritionSecondaireScoreSCOFF = scoreSCOFF,
                                        nutritionSecondaireScoreMUST = scoreMust,
                                        nutritionSecondaireScorePyMS = scoreIMC
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)
                                    // In this branch the gamification event is logged only when
                                    // progress exists. The sleep and activity branches log it in
                                    // every case.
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
                                userRepository.update(getUser().value!!)
                                // This local map shadows the questionScores field, which stays
                                // empty here. Each question's score is rounded to an Int before
                                // summing.
                                val questionScores = currentCategory.questions.associate { q ->
                                    val avg = ScoreCalculator.computeQuestionScore(
                                        q = q,
                                        siblings = currentCategory.questions,
                                        patient = getUser().value!!
                                    )
                                    q.id to avg.roundToInt()
                                }
                                // The total never goes below 0. Rounded scores 1.4→1, 2.6→3 and
                                // -5.0→-5 sum to -1, which is stored as 0.
                                val totalScore = questionScores.values.sum().coerceAtLeast(0)

                                val surveyHistory = SurveyHistory(
                                    phq4Score = totalScore,
                                    sarcfType = "STRESS_SECONDAIRE",
                                    status = "COMPLETED",
                                )
                                submitSurveyUseCase(surveyHistory)
                                updateUserChosenModuleUseCase("STRESS_SECONDAIRE")
                                prog?.let {
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        stressSecondaireScore = totalScore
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
                                userRepository.update(getUser().value!!)
                                val surveyHistory = SurveyHistory(
                                    sarcfType = "ACTIVITE_PHYSIQUE_SECONDAIRE",
                                    status = "COMPLETED",
                                )
                                updateUserChosenModuleUseCase("ACTIVITE_PHYSIQUE_SECONDAIRE")
                                submitSurveyUseCase(surveyHistory)
                                prog?.let {
                                    // The score comes from the activity slider data, not from the
                                    // category's questions.
                                    val score = getActivityScoreData().value
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        activitePhysiqueSecondaireScore = (score?.totalPercentage?.toInt() ?: 0)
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

                // With no current category, the id falls back to 0L.
                completionFlow.value = BilanCompletion.SecondaryDone(
                    m.categoryType,
                    st.currentCategory?.id ?: 0L
                )
            }

            is BilanMode.FollowUp -> {
                val currentCategory = uiState.value.currentCategory
                if (currentCategory != null) {
                    when (currentCategory.bilanCategory) {
                        BilanCategoryKind.SOMMEIL_FOLLOW_UP -> {
                            CoroutineScope(Dispatchers.IO).launch {

                                userRepository.update(getUser().value!!)
                                val score = ScoreCalculator.computeSleepPSQITotal(currentCategory.questions)

                                // The follow-up sleep score reuses the sommeilSecondaireScore
                                // field.
                                st.currentCategory?.progress?.let { prog ->
                                    val completed = prog.copy(
                                        status = BilanStatus.FINISHED,
                                        sommeilSecondaireScore = score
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
                                userRepository.update(getUser().value!!)
                                val scoreNutritionFU = ScoreCalculator.computeScoreNutritionFollowUp(
                                    questions = currentCategory.questions,
                                    patient = getUser().value!!,
                                    categoryKind = currentCategory.bilanCategory
                                )

                                st.currentCategory?.progress?.let { p ->
                                    val completed = p.copy(
                                        status = BilanStatus.FINISHED,
                                        activitePhysiqueSecondaireScore = scoreNutritionFU
                                    )
                                    repo.setProgress(completed)
                                    val responses = st.currentCategory
                                        ?.questions?.flatMap { it.answers }
                                        ?.mapNotNull { it.response }
                                        .orEmpty()
                                    submitBilanHistoryRemote(completed, responses)

                                    // The weight is read from the first WEIGHT answer that has a
                                    // numeric value, in the first BMI question. Without one it is
                                    // 0f.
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

                                    // Only a positive weight replaces the user's weight.
                                    // userRepository.update already ran at the start of this
                                    // coroutine, so the new weight lives only in the flow here.
                                    if (newWeight > 0f) {
                                        // Setting a MutableStateFlow value is thread-safe, so this
                                        // is valid from the IO dispatcher.
                                        getUser().value = getUser().value?.copy(
                                            weight = newWeight.toDouble()
                                        )
                                    }
                                }
                            }
                        }

                        BilanCategoryKind.STRESS_FOLLOW_UP -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                userRepository.update(getUser().value!!)
                                val questionScores = currentCategory.questions.associate { q ->
                                    val avg = ScoreCalculator.computeQuestionScore(
                                        q = q,
                                        siblings = currentCategory.questions,
                                        patient = getUser().value!!
                                    )
                                    q.id to avg.roundToInt()
                                }
                                // The stress follow-up total uses the same rounding and floor at 0
                                // as the secondary stress total.
                                val totalScore = questionScores.values.sum().coerceAtLeast(0)
                                st.currentCategory?.progress?.let{
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        stressSecondaireScore = totalScore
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
                                userRepository.update(getUser().value!!)
                                st.currentCategory?.progress?.let{
                                    // This uses the follow-up slider data, separate from the
                                    // secondary one.
                                    val score = getActivityScoreDataFollowUp().value
                                    val completed = it.copy(
                                        status = BilanStatus.FINISHED,
                                        activitePhysiqueSecondaireScore = (score?.totalPercentage?.toInt() ?: 0))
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
                        it.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE_FOLLOW_UP
                    }?.let { category ->
                        val degradationQuestion = category.questions?.firstOrNull {
                            it.type == BilanQuestionType.PHYSICAL_RESULT_FOLLOW_UP
                        }
                        val degradationAnswer = degradationQuestion?.answers?.firstOrNull {
                            it.response != null && it.type == BilanAnswerType.DEGRADATION_MODULE
                        }
                        // Only the presence of a response matters, not its value.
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

                // Progress is saved only for a SATISFACTION category, but SatisfactionDone is
                // emitted in every case.
                if (currentCategory?.bilanCategory == BilanCategoryKind.SATISFACTION) {
                    CoroutineScope(Dispatchers.IO).launch {
                        userRepository.update(getUser().value!!)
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
     * Each slider change cancels the save still in flight, so only the latest response is written.
     * The outer launch only swaps jobs and finishes at once. The real save runs in sliderJob, also
     * on viewModelScope, so clearing the ViewModel cancels it.
     */
    private fun saveActivityDetails(response: BilanResponse) = viewModelScope.launch {

        sliderJob?.cancel()
        sliderJob = viewModelScope.launch {
            saveActivityDetailsSlider(response = response)
        }
    }

}
