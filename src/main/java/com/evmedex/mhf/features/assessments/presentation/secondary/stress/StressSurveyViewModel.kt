/*
 * Drives a stress questionnaire screen: questions are fetched once on creation, sorted by order,
 * and exposed with navigation flags, dialog flags and answers as StateFlows for the UI to collect.
 * Answer callbacks replace the question list with updated copies so collectors see new selections,
 * while a private running total keeps the selected scoreValue of each question. Moving past the
 * question with order 11 or 12 opens the motivation dialog and submits the running total; order 11
 * first removes the order-12 follow-up when the slider score is outside 3..7. Methods that change
 * the list length or the current index recompute hasNextQuestion and hasPreviousQuestion through
 * updateNavigationState.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.StressSecondarySurveyRepository
import com.evmedex.mhf.features.assessments.domain.usecases.GetSecondarySurveyUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects the dependencies; coroutines started here run in viewModelScope and are cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class StressSurveyViewModel @Inject constructor(
    private val stressSecondarySurveyRepository: StressSecondarySurveyRepository,
    private val getSecondarySurveyUseCase: GetSecondarySurveyUseCase,
    private val submitSurveyUseCase: SubmitSurveyUseCase
) : ViewModel() {

    // Bilan PSS
    private val _showMotivationquestion = MutableStateFlow(false)
    /**
     * Only showmotivationquestion and dismissmotivationquestion change this flag.
     */
    val showMotivationquestion: StateFlow<Boolean> = _showMotivationquestion.asStateFlow()

    // Nouveau StateFlow pour contrôler l'affichage du dialog de motivation
    private val _showMotivationDialog = MutableStateFlow(false)
    val showMotivationDialog: StateFlow<Boolean> =
        _showMotivationDialog.asStateFlow()

    // Nouveau StateFlow pour contrôler l'affichage du dialog de soumission
    private val _showSubmissionDialog = MutableStateFlow(false)
    val showSubmissionDialog: StateFlow<Boolean> = _showSubmissionDialog.asStateFlow()

    // nouvelle StateFlow pour le score de motivation
    private val _motivationScore = MutableStateFlow(0f)
    /**
     * Holds the slider value of the order-11 question and stays 0f until it is moved; the
     * follow-up filter and checkMotivationLogic read it.
     */
    val motivationScore: StateFlow<Float> = _motivationScore.asStateFlow()

    // StateFlow pour contrôler l'affichage du dialog de confirmation
    private val _showConfirmation = MutableStateFlow(false)
    val showConfirmation: StateFlow<Boolean> = _showConfirmation.asStateFlow()

    /**
     * The list is always replaced, never changed in place, so that the StateFlow emits; a new list
     * equal to the current one does not emit.
     */
    private val _state = MutableStateFlow<List<SurveyQuestion>>(emptyList())
    val state: StateFlow<List<SurveyQuestion>> = _state.asStateFlow()

    private val _submissionStatus =
        MutableStateFlow<Result<Boolean>?>(null) // Store result of submission
    val submissionStatus: StateFlow<Result<Boolean>?> =
        _submissionStatus.asStateFlow()

    // NOUVELLES VARIABLES POUR LA NAVIGATION
    private val _currentQuestionIndex = MutableStateFlow(0)
    /**
     * Index into the state list, kept within its bounds by the navigation methods and clamped
     * after the list shrinks.
     */
    val currentQuestionIndex: StateFlow<Int> = _currentQuestionIndex.asStateFlow()

    private val _hasNextQuestion = MutableStateFlow(false)
    val hasNextQuestion: StateFlow<Boolean> = _hasNextQuestion.asStateFlow()

    private val _hasPreviousQuestion = MutableStateFlow(false)
    val hasPreviousQuestion: StateFlow<Boolean> = _hasPreviousQuestion.asStateFlow()

    // Réponses de l'utilisateur
    private val _userAnswers = MutableStateFlow<Map<String, Any?>>(emptyMap())
    /**
     * Keys are question ids; values are an answer id for choice questions or a Float for sliders,
     * which is why the value type is Any?.
     */
    val userAnswers: StateFlow<Map<String, Any?>> = _userAnswers.asStateFlow()

    // Après la soumission, on navigue vers le splash
    private val _navigateToSplashScreen = MutableStateFlow(false)
    val navigateToSplashScreen: StateFlow<Boolean> = _navigateToSplashScreen

    /**
     * A MutableSharedFlow with no replay buffer, so a value emitted while nothing collects is
     * dropped.
     */
    val surveyCompleted = MutableSharedFlow<Boolean>()

    private var cachedStressQuestions: List<SurveyQuestion> = emptyList()
    private var pssQuestions: List<SurveyQuestion> = emptyList()
    private var motivationFollowUps: Map<String, SurveyQuestion> = emptyMap()
    /**
     * Running PSS total kept by onSimpleAnswerSelected and read by submitSurvey and the
     * stress-level functions.
     */
    private var pssScore: Int = 0

    init {
        // Loading is asynchronous, so until it finishes the list is empty and both navigation
        // flags are false.
        loadQuestions()
    }

    // function du bilan PSS

    fun dismissMotivationDialog() {
        _showMotivationDialog.value = false
    }

    fun showmotivationquestion() {
        _showMotivationquestion.value = true
    }

    fun dismissmotivationquestion() {
        _showMotivationquestion.value = false
    }

    private fun loadQuestions() {
        viewModelScope.launch {
            // On charge les questions PSS (SurveyType = 5)
            val allQuestions = getSecondarySurveyUseCase(5)

            val filtered = allQuestions
                .sortedBy { it.order }
                .toMutableList()

            _state.value = filtered
            // Example: 12 questions loaded at index 0 give hasPrevious false and hasNext true.
            updateNavigationState()
        }
    }

    private fun updateNavigationState() {
        val currentIndex = _currentQuestionIndex.value
        val totalQuestions = _state.value.size

        _hasPreviousQuestion.value = currentIndex > 0
        // Example: with 10 questions, index 9 gives 9 < 9, so false; an empty list compares 0 < -1
        // and is also false.
        _hasNextQuestion.value = currentIndex < totalQuestions - 1
    }

    fun showConfirmation() {
        _showConfirmation.value = true
    }

    fun dismissConfirmation() {
        _showConfirmation.value = false
    }

    fun showSubmissionDialog() {
        _showSubmissionDialog.value = true
    }


    fun onSimpleAnswerSelected(
        surveyQuestion: SurveyQuestion,
        surveyAnswer: SurveyAnswer
    ) {
        // Read before the list is replaced, and 0 when nothing was selected yet. Example:
        // switching from an answer scored 1 to one scored 3 adds 2 to pssScore.
        val previousScore = _state.value.firstOrNull { it.id == surveyQuestion.id }
            ?.answers?.firstOrNull { it.isSelected }?.scoreValue ?: 0
        val updatedQuestions = _state.value.map { question ->
            if (question == surveyQuestion) {
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(isSelected = answer.id == surveyAnswer.id)
                }

                if (surveyQuestion.id == "q16") {
                }

                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }
        _state.value = updatedQuestions
        _userAnswers.value = _userAnswers.value + (surveyQuestion.id to surveyAnswer.id)
        // The total keeps one scoreValue per question, replacing that question's previous selection.
        pssScore += surveyAnswer.scoreValue - previousScore
    }

    //fonction de la motivation question indice question 11

    // Réponse à une question avec valeur (slider)
    fun onRangeAnswerChanged(questionSurvey: SurveyQuestion, value: Float) {
        // Only the question with order 11 feeds motivationScore.
        if (questionSurvey.order == 11) _motivationScore.value = value
        _userAnswers.value = _userAnswers.value + (questionSurvey.id to value)

        val updatedQuestions = _state.value.map { question ->
            if (question.id == questionSurvey.id) {
                //On enregistre la réponse pour la question actuelle
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(inputValue = value.toInt().toString())
                }
                question.copy(answers = updatedAnswers)
            } else question
        }
        _state.value = updatedQuestions
    }

    // Filtre question 12 selon le score de motivation
    private fun filterMotivationFollowUp() {
        val score = _motivationScore.value
        val currentIndex = _currentQuestionIndex.value
        val newList = _state.value.toMutableList()

        // Supprimer la question 12 selon le score
        if (score > 7f || score < 3f) newList.removeAll { it.order == 12 }

        // Example: a score of 8 or 2 removes the order-12 question, while 3, 5 or 7 keep it. The
        // index is then clamped to lastIndex so it cannot point past the shorter list.
        _state.value = newList

        // Mise à jour index et navigation
        _currentQuestionIndex.value = currentIndex.coerceAtMost(newList.lastIndex)
        updateNavigationState()
    }

    private fun checkMotivationLogic() {
        val score = _motivationScore.value

        // Filtering must run first so that the order-12 question is gone before the dialog opens
        // and before the caller checks hasNextQuestion.
        filterMotivationFollowUp() // 🔥 Important : filtre avant affichage

        when (score) {
            in 3f..7f -> {
                _showMotivationDialog.value = true
                submitSurvey()
            }

            else -> {
                _showMotivationDialog.value = true
                submitSurvey()
            }
        }
    }

    fun submitSurvey() {
        // pssScore is read when the coroutine starts, so an answer changed after that does not
        // affect this submission.
        viewModelScope.launch {
            val scorePSS = pssScore

            val surveyHistory = SurveyHistory(
                pssScore = scorePSS,
                moduleChosen = "STRESS_SECONDAIRE",
                status = "COMPLETED"
            )

            submitSurveyUseCase(surveyHistory)
        }
    }

    // Fermer la boîte du dialog et naviguer vers le splash
    fun dismissSubmissionDialog() {
        _showSubmissionDialog.value = false
        // Collectors navigate when this becomes true; this class does not set it back to false.
        _navigateToSplashScreen.value = true
    }

    // Fonction pour naviguer vers la question suivante
    fun navigateToNextQuestion() {
        val currentQuestion = _state.value.getOrNull(_currentQuestionIndex.value)

        if (currentQuestion != null) {
            // Only orders 11 and 12 trigger side effects; any other question just advances.
            when (currentQuestion.order) {

                // Q11
                11 -> {
                    checkMotivationLogic()
                }

                // Q12
                12 -> {
                    _showMotivationDialog.value = true
                    submitSurvey()
                }
            }
        }

        // Checked after the branch, so pruning done for order 11 counts. Example: if the order-11
        // question is second to last and the score is 9, the follow-up is removed, hasNext becomes
        // false and the index stays put.
        if (_hasNextQuestion.value) {
            _currentQuestionIndex.value++
            updateNavigationState()
        }
    }

    fun navigateToPreviousQuestion() {
        // At index 0 the flag is false, so the index never goes below 0.
        if (_hasPreviousQuestion.value) {
            _currentQuestionIndex.value--
            updateNavigationState()
        }
    }

    /**
     * Returns null while loading or when the list is empty.
     */
    fun getCurrentQuestion(): SurveyQuestion? = _state.value.getOrNull(_currentQuestionIndex.value)

    fun hasCompletedSurvey(): Boolean {
        // Considérer une question répondue si :
        // - l'utilisateur a interagi (userAnswers contient une valeur), OU
        // - la question est de type JUMP (navigation pure) donc ne nécessite pas de réponse
        return _state.value.all { q ->
            _userAnswers.value.containsKey(q.id) || q.answers.firstOrNull()?.type == AnswerType.JUMP
        }
    }

    fun skipToQuestion(index: Int) {
        // Indexes out of range are ignored and leave the current position unchanged.
        if (index in 0 until _state.value.size) {
            _currentQuestionIndex.value = index
            updateNavigationState()
        }
    }

    /**
     * The question list is fetched again, so cleared selections appear only once loading finishes,
     * and the navigation flags are recomputed then.
     */
    fun resetAllAnswers() {
        _userAnswers.value = emptyMap()
        pssScore = 0
        _motivationScore.value = 0f
        _currentQuestionIndex.value = 0

        viewModelScope.launch {
            loadQuestions()
        }
    }

    fun getMotivationMessage(): String {
        val score = _motivationScore.value
        // A negative score or one above 10 falls through to the else branch and returns an empty
        // string.
        return when {
            score == 0f -> "Super, nous allons poursuivre le bilan !"
            score in 0f..2f || score in 2f..7f -> "Super, nous allons poursuivre le bilan !"
            score in 7f..10f -> "Super, nous allons poursuivre le bilan !"
            else -> ""
        }
    }

    // Fonction pour calculer le niveau de stress basé sur le score PSS
    fun getStressLevel(): String {
        // Example: 13 is low, 14 is medium and 27 or more is high.
        return when (pssScore) {
            in 0..13 -> "Niveau de stress faible"
            in 14..26 -> "Niveau de stress moyen"
            else -> "Niveau de stress élevé"
        }
    }

    fun getStressLevelmessage(context: Context): String {
        // Uses the same thresholds as getStressLevel, with text taken from the design-system
        // string resources.
        return when (pssScore) {
            in 0..13 -> context.getString(R.string.stress_message_low)
            in 14..26 -> context.getString(R.string.stress_message_medium)
            else -> context.getString(R.string.stress_message_high)
        }
    }

}
