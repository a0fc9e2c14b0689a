/*
 * Drives a sleep questionnaire screen: it loads a list of questions, tracks which one is shown,
 * records each answer and derives a PSQI total from the chosen answers. The questions are fetched
 * once at construction into _state. Every answer handler replaces _state with a new list that
 * holds the updated answer, writes the raw value into _userAnswers keyed by question order and,
 * for specific orders, copies a number or time into private fields. calculatePSQIScore and the
 * text helpers read those fields at call time. Navigation moves an index over _state, and leaving
 * question 19 or 20 may drop question 20, show the motivation dialog and submit the survey
 * history.
 */
package com.evmedex.features.secondsurvey.presentation.sommeil

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.usecases.GetSecondarySurveyUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SleepSurveyViewModel @Inject constructor(
    private val getSecondarySurveyUseCase: GetSecondarySurveyUseCase,
    private val submitSurveyUseCase: SubmitSurveyUseCase
) : ViewModel() {

    /**
     * Backing list for the loaded questions; loadQuestions clears and refills it on each load
     * before publishing it to _state.
     */
    private val allQuestions = mutableListOf<SurveyQuestion>()

    // 1. ÉTAT D'AFFICHAGE (UI State)
    private val _showMotivationquestion = MutableStateFlow(false)
    val showMotivationquestion = _showMotivationquestion.asStateFlow()


    private val _showConfirmation = MutableStateFlow(false)
    val showConfirmation: StateFlow<Boolean> = _showConfirmation.asStateFlow()

    // ... et ses fonctions pour l'ouvrir et la fermer
    fun showmotivationquestion() { _showMotivationquestion.value = true }
    fun dismissmotivationquestion() { _showMotivationquestion.value = false }

    fun showConfirmation() { _showConfirmation.value = true }
    fun dismissConfirmation() { _showConfirmation.value = false }


    private val _showSubmissionDialog = MutableStateFlow(false)
    val showSubmissionDialog: StateFlow<Boolean> = _showSubmissionDialog.asStateFlow()

    /**
     * Raised when the user leaves question 20, or leaves question 19 with a score from 8 to 10;
     * only dismissMotivationDialog lowers it again.
     */
    private val _showMotivationDialog = MutableStateFlow(false)
    val showMotivationDialog: StateFlow<Boolean> = _showMotivationDialog.asStateFlow()

    /**
     * Written only by onRangeAnswerChanged for question order 19. Read by checkMotivationLogic,
     * filterMotivationFollowUp and getMotivationMessage.
     */
    private val _motivationScore = MutableStateFlow(0f)
    val motivationScore: StateFlow<Float> = _motivationScore.asStateFlow()

    // 2. ÉTATS POUR LE SUIVI
    val updateSuccess: MutableState<Boolean?> = mutableStateOf(null)
    /**
     * The question list the screen renders. Handlers never mutate it in place; they build a new
     * list with map and assign it. Each question's order field is the key used everywhere else in
     * this class.
     */
    private val _state = MutableStateFlow<List<SurveyQuestion>>(emptyList())
    val state: StateFlow<List<SurveyQuestion>> = _state.asStateFlow()

    private val _submissionStatus = MutableStateFlow<Result<Boolean>?>(null)
    val submissionStatus: StateFlow<Result<Boolean>?> = _submissionStatus.asStateFlow()

    // États pour le changement de question (navigation)
    private val _currentQuestionIndex = MutableStateFlow(0)
    /**
     * Index into _state, not a question order. After the index changes, updateNavigationState must
     * run so the two navigation flags match it.
     */
    val currentQuestionIndex: StateFlow<Int> = _currentQuestionIndex.asStateFlow()

    /**
     * Maps question order to the answer as the handler stored it. The value is a String for
     * simple, input, time and numeric answers, a List<String> for multi-choice and a Float for
     * range answers, so readers must check the type.
     */
    private val _userAnswers = MutableStateFlow<Map<Int, Any>>(emptyMap())
    val userAnswers: StateFlow<Map<Int, Any>> = _userAnswers.asStateFlow()

    /**
     * Derived by updateNavigationState and read by navigateToNextQuestion as the guard for
     * advancing.
     */
    private val _hasNextQuestion = MutableStateFlow(false)
    val hasNextQuestion: StateFlow<Boolean> = _hasNextQuestion.asStateFlow()

    private val _hasPreviousQuestion = MutableStateFlow(false)
    val hasPreviousQuestion: StateFlow<Boolean> = _hasPreviousQuestion.asStateFlow()


    private val _navigateToSplashScreen = MutableStateFlow(false)
    val navigateToSplashScreen: StateFlow<Boolean> = _navigateToSplashScreen

    val surveyCompleted = MutableSharedFlow<Boolean>()


    init {
        loadQuestions()
    }

    private fun loadQuestions() {
        // Until this coroutine finishes, _state is empty and both navigation flags stay false, so
        // the screen has nothing to show or navigate.
        viewModelScope.launch {
            val questions = getSecondarySurveyUseCase(3)
            allQuestions.clear()
            allQuestions.addAll(questions)
            _state.value = allQuestions
            // The navigation flags depend on the list size, so they are only meaningful after the
            // list is published.
            updateNavigationState()
        }
    }

    private fun updateNavigationState() {
        val currentIndex = _currentQuestionIndex.value
        val totalQuestions = _state.value.size
        _hasPreviousQuestion.value = currentIndex > 0
        // With an empty list, 0 < -1 is false, so neither direction is enabled. With 5 questions
        // and index 4, hasNext is 4 < 4, which is false.
        _hasNextQuestion.value = currentIndex < totalQuestions - 1
    }

    // Fonctions pour la boîte de dialogue de soumission
    fun showSubmissionDialog() {
        _showSubmissionDialog.value = true
    }

    fun dismissSubmissionDialog() {
        // Nothing in this class clears _navigateToSplashScreen, so once dismissed, observers keep
        // seeing true.
        _showSubmissionDialog.value = false
        // Déclencher le retour à l'écran de démarrage
        _navigateToSplashScreen.value = true
    }

    // Fonctions pour la boîte de dialogue de motivation
    fun dismissMotivationDialog() {
        _showMotivationDialog.value = false
    }

    private fun checkMotivationLogic() {
        val score = _motivationScore.value

        // The filter runs first, so it may drop question 20 before the check below looks for it.
        // With a score of 9, question 20 is removed, the dialog opens and the survey is submitted.
        filterMotivationFollowUp()

        // Scores from 0 to 7 submit without the dialog when question 20 is absent; otherwise
        // leaving question 20 submits. Scores from 8 to 10 show the motivation dialog and also submit.
        if (score in 0f..7f) {
            if (_state.value.none { it.order == 20 }) submitSurvey()
        } else if (score in 8f..10f) {
            _showMotivationDialog.value = true
            submitSurvey()
        }
    }

    private var sleepDuration: Int = 0     // Durée du sommeil (question 4)
    /**
     * These PSQI inputs are plain fields rather than flows. The answer handlers set them according
     * to question order, and only the score helpers read them, so the UI is not notified when they
     * change.
     */
    private var daytimeDysfunction: Int = 0
    private var energyLevel: Int = 0
    private var bedtime: String = ""
    private var wakeTime: String = ""

    // Map pour les troubles du sommeil (questions 6 à 14)
    private var sleepProblems: Map<Int, Int> = mutableMapOf()

    // Calcule le score PSQI et soumet l'historique de l'enquête
    fun submitSurvey() {
        // The score is calculated inside the coroutine, from whatever the fields hold when it
        // runs. The history always carries the same module name and status.
        viewModelScope.launch {
            val finalScore = calculatePSQIScore()

            val historyToSubmit = SurveyHistory(
                moduleChosen = "SOMMEIL_SECONDAIRE",
                psqiScore = finalScore,
                status = "COMPLETED"
            )
            submitSurveyUseCase(historyToSubmit)
        }
    }

    // Fonctions principales pour gérer les réponses
    fun onSimpleAnswerSelected(surveyQuestion: SurveyQuestion, surveyAnswer: SurveyAnswer) {
        // Mettre à jour l'état pour refléter la sélection dans l'UI
        val updatedQuestions = _state.value.map { question ->
            if (question == surveyQuestion) {
                // Single choice: the chosen id becomes selected and every other answer of that
                // question is cleared.
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(isSelected = answer.id == surveyAnswer.id)
                }
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }

        // Gérer la logique spécifique pour les questions de PSQI
        // On utilise l'ID de la question ('order') pour identifier la question
        when (surveyQuestion.order) {
            // Each branch copies the chosen answer's scoreValue into the PSQI field for that
            // question order. Orders not listed here are only recorded in _userAnswers.
            5 -> question5a = surveyAnswer.scoreValue // Question 5a
            15 -> sleepQuality = surveyAnswer.scoreValue // Question 15 (qualité du sommeil)
            16 -> medicationUse = surveyAnswer.scoreValue // Question 16 (médicaments)
            17 -> daytimeDysfunction = surveyAnswer.scoreValue // Question 17 (fonctionnement diurne)
            18 -> energyLevel = surveyAnswer.scoreValue // Question 18 (énergie et intérêt)
            // Les questions 6-14 sont gérées par ce système
            in 6..14 -> {
                // The map is copied and replaced instead of being mutated. A later answer to the
                // same order overwrites the earlier score, so each of questions 6 to 14 counts
                // once.
                sleepProblems = sleepProblems.toMutableMap().apply {
                    put(surveyQuestion.order, surveyAnswer.scoreValue)
                }
            }
        }
        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
            put(surveyQuestion.order, surveyAnswer.text)
        }
        // Unlike the handlers below, this one matches the question with == against the passed
        // object rather than by order.
        _state.value = updatedQuestions
    }

    fun onMultiChoiceAnswerToggled(surveyquestion: SurveyQuestion, answerId: String) {
        // Returns without changes when no question in _state has this order.
        val currentQuestion = _state.value.find { it.order == surveyquestion.order } ?: return

        val updatedAnswers = currentQuestion.answers.map { answer ->
            if (answer.id == answerId) {
                // Toggling twice restores the original selection. Any number of answers may be
                // selected at once.
                answer.copy(isSelected = !answer.isSelected) // Toggle select
            } else {
                answer
            }
        }

        _state.value = _state.value.map { question ->
            if (question.order == surveyquestion.order) {
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }

        // Sauvegarder les changements
        val selectedAnswers = updatedAnswers
            .filter { it.isSelected }
            .map { it.text }
        // The key is stored even when the list is empty after deselection, so hasCompletedSurvey
        // still treats the question as answered.
        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
            put(surveyquestion.order, selectedAnswers)
        }
    }

    // Gérer les changements de range
    fun onRangeAnswerChanged(surveyquestion: SurveyQuestion, value: Float) {
        if (surveyquestion.order == 19) {
            // Only order 19 feeds the motivation score. Other range questions are just recorded.
            _motivationScore.value = value
        }
        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
            put(surveyquestion.order, value)
        }

        val updatedQuestions = _state.value.map { question ->
            if (question.order == surveyquestion.order) {
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(text = value.toString())
                }
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }
        _state.value = updatedQuestions
    }


    fun onInputValueChanged(surveyquestion: SurveyQuestion, inputValue: String) {
        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
            put(surveyquestion.order, inputValue)
        }

        val updatedQuestions = _state.value.map { question ->
            if (question.order == surveyquestion.order) {
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(text = inputValue)
                }
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }
        _state.value = updatedQuestions

        // Traiter selon le type de question
        when (surveyquestion.order) {
            2 -> { // Temps d'endormissement
                // Minutes taken to fall asleep. Non-numeric input such as "abc" becomes 0, while
                // "45" becomes 45.
                sleepLatency = inputValue.toIntOrNull() ?: 0
            }
            4 -> { // Durée de sommeil
                // Whole hours of sleep. A value that does not parse falls back to 0, which scores
                // the worst band in component 3.
                sleepDuration = inputValue.toIntOrNull() ?: 0
            }
        }
    }

    fun onTimeAnswerEntered(surveyquestion: SurveyQuestion, hours: Int?, minutes: Int?) {
        val safeHours = hours ?: 0
        val safeMinutes = minutes ?: 0
        // A null part becomes 0 and minutes are zero-padded to two digits, so hours 7 and minutes
        // 5 give "7:05". Hours are not padded.
        val timeString = "$safeHours:${String.format("%02d", safeMinutes)}"

        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
            put(surveyquestion.order, timeString)
        }

        val updatedQuestions = _state.value.map { question ->
            if (question.order == surveyquestion.order) {
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(text = timeString)
                }
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }
        _state.value = updatedQuestions

        // Traiter les heures selon la question
        when (surveyquestion.order) {
            1 -> { // Heure de coucher
                // calculateSleepEfficiency parses this "H:MM" string back into minutes.
                bedtime = timeString
            }
            3 -> { // Heure de lever
                wakeTime = timeString
            }
        }
    }

    // Pour les réponses numériques
    fun onNumericAnswerEntered(surveyquestion: SurveyQuestion, value: String) {
        // Stores the value and updates the shown text only. No PSQI field is touched here.
        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
            put(surveyquestion.order, value)
        }

        val updatedQuestions = _state.value.map { question ->
            if (question.order == surveyquestion.order) {
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(text = value)
                }
                question.copy(answers = updatedAnswers)
            } else {
                question
            }
        }
        _state.value = updatedQuestions
    }

    fun navigateToNextQuestion() {

        val currentQuestion = _state.value.getOrNull(_currentQuestionIndex.value)

        // These side effects run before the index moves, so filterMotivationFollowUp has already
        // trimmed the list and refreshed hasNext when the check below reads it.
        when (currentQuestion?.order) {
            19 -> {
                checkMotivationLogic() // Vérifie les critères de motivation
            }

            20 -> { // Action liée à la dernière question de motivation
                _showMotivationDialog.value = true
                submitSurvey()
            }
        }


        // Passer à la question suivante s'il y en a une
        if (_hasNextQuestion.value) {
            // The index only advances when hasNext is true, so on the last question it stays put
            // and the side effects above are the only action.
            _currentQuestionIndex.value += 1
            updateNavigationState()
        }
    }

    fun navigateToPreviousQuestion() {
        if (_hasPreviousQuestion.value) {
            // Guarded by hasPrevious, so the index cannot go below 0.
            _currentQuestionIndex.value -= 1
            updateNavigationState()
        }
    }


    fun getCurrentQuestion(): SurveyQuestion? {
        return _state.value.getOrNull(_currentQuestionIndex.value)
    }

    fun getAllUserAnswers(): Map<Int, Any> {
        return _userAnswers.value
    }

    fun hasCompletedSurvey(): Boolean {
        // Chaque question doit avoir une réponse, sauf celles dont la première réponse est de type JUMP
        return _state.value.all { question ->
            question.order in _userAnswers.value.keys ||
                    question.answers.firstOrNull()?.type == AnswerType.JUMP
        }
    }

    // Fonction pour naviguer vers n'importe quelle question
    fun skipToQuestion(index: Int) {
        // Out-of-range indexes, including negative ones, are ignored without changing anything.
        if (index in 0 until _state.value.size) {
            _currentQuestionIndex.value = index
            updateNavigationState()
        }
    }

    // Fonction pour réinitialiser toutes les réponses
    fun resetAllAnswers() {
        // The motivation score and the dialog flags are left as they are. Only the answers, the
        // index and the PSQI fields go back to their defaults.
        _userAnswers.value = emptyMap()
        _currentQuestionIndex.value = 0
        sleepDuration = 0
        daytimeDysfunction = 0
        energyLevel = 0
        bedtime = ""
        wakeTime = ""
        sleepProblems = mutableMapOf()
        question5a = 0
        sleepLatency = 0
        sleepQuality = 0
        medicationUse = 0
        viewModelScope.launch {
            // loadQuestions launches its own coroutine, reloads the list and recomputes the
            // navigation flags.
            loadQuestions() // Recharger les questions dans leur état initial
        }
    }

    // Calculer l'efficacité du sommeil
    private fun calculateSleepEfficiency(): Double {
        // A missing or unparsable part falls back to 22 for the bedtime hour, 7 for the wake hour
        // and 0 for minutes, so "23:30" gives 1410 minutes and "7:00" gives 420.
        val bedTimeMinutes = (bedtime.split(":").getOrNull(0)?.toIntOrNull() ?: 22) * 60 +
                (bedtime.split(":").getOrNull(1)?.toIntOrNull() ?: 0)
        val wakeTimeMinutes = (wakeTime.split(":").getOrNull(0)?.toIntOrNull() ?: 7) * 60 +
                (wakeTime.split(":").getOrNull(1)?.toIntOrNull() ?: 0)

        val timeInBed = if (wakeTimeMinutes > bedTimeMinutes) {
            // A wake time not later than bedtime is treated as the next day. For bedtime 23:30,
            // wake 7:00 and latency 20, time in bed is 30 + 420 + 20 = 470.
            wakeTimeMinutes - bedTimeMinutes + sleepLatency
        } else {
            (1440 - bedTimeMinutes) + wakeTimeMinutes + sleepLatency
        }

        // The same span without latency; for the example above it is 450, which gives 450 / 470 ×
        // 100 ≈ 95.7%.
        val sleepTime = if (wakeTimeMinutes > bedTimeMinutes) {
            wakeTimeMinutes - bedTimeMinutes
        } else {
            (1440 - bedTimeMinutes) + wakeTimeMinutes
        }

        // Guards against dividing by zero; the result is a percentage, not a fraction.
        return if (timeInBed > 0) {
            (sleepTime.toDouble() / timeInBed.toDouble()) * 100
        } else 0.0
    }


    // Baser sur le PSQI

    // --- Variables d'état pour stocker les réponses ---
    private var question5a: Int = 0
    /**
     * Minutes to fall asleep, from question 2. It drives component 2 and is added to the time in
     * bed for efficiency.
     */
    private var sleepLatency: Int = 0
    private var sleepQuality: Int = 0
    private var medicationUse: Int = 0

    // --- Fonction pour calculer le score total du PSQI ---
    fun calculatePSQIScore(): Int {
        // La note de chaque composant est la somme des notes de ses questions associées.

        // Composant 1 : Qualité subjective du sommeil
        val c1 = sleepQuality

        // Composant 2 : Latence du sommeil
        val c2a = when {
            // Bands the latency; for example, 20 minutes falls in the second band and gives c2a =
            // 1.
            sleepLatency in 0..15 -> 0
            sleepLatency in 16..30 -> 1
            sleepLatency in 31..60 -> 2
            else -> 3 // > 60 min
        }
        // The latency band is combined with question 5a's score. With c2a = 1 and question5a = 2,
        // the sum is 3, so c2 = 2.
        val c2 = when (c2a + question5a) {
            0 -> 0
            in 1..2 -> 1
            in 3..4 -> 2
            else -> 3 // >= 5
        }

        // Composant 3 : Durée du sommeil
        val c3 = when {
            // The branches are tried in order, so 7 or 6 hours gives 1 and only 5 reaches the next
            // branch. Anything lower, including the default 0, gives 3.
            sleepDuration >= 8 -> 0
            sleepDuration in 6..7 -> 1
            sleepDuration in 5..6 -> 2
            else -> 3 // < 5
        }

        // Composant 4 : Efficacité habituelle du sommeil
        val sleepEfficiency = calculateSleepEfficiency()
        val c4 = when {
            // More than 85% scores 0; the 95.7% example above scores 0, while exactly 85% scores
            // 1.
            sleepEfficiency > 85.0 -> 0
            sleepEfficiency >= 75.0 -> 1
            sleepEfficiency >= 65.0 -> 2
            else -> 3 // < 65%
        }

        // Composant 5 : Troubles du sommeil (Questions 6-14)
        val sleepTroublesSum = sleepProblems.values.sum()
        // Sums the scores of questions 6 to 14; for example, answers scoring 1, 2 and 3 total 6,
        // which gives c5 = 1.
        val c5 = when {
            sleepTroublesSum == 0 -> 0
            sleepTroublesSum in 1..9 -> 1
            sleepTroublesSum in 10..18 -> 2
            else -> 3 // >= 19
        }

        // Composant 6 : Utilisation de médicaments
        val c6 = medicationUse

        // Composant 7 : Dysfonctionnement diurne (Questions 17-18)
        val daytimeDysfunctionSum = daytimeDysfunction + energyLevel
        val c7 = when {
            // For example, daytimeDysfunction 1 plus energyLevel 2 gives 3, so c7 = 2.
            daytimeDysfunctionSum == 0 -> 0
            daytimeDysfunctionSum in 1..2 -> 1
            daytimeDysfunctionSum in 3..4 -> 2
            else -> 3 // >= 5
        }

        // Le score total est la somme de tous les composants
        return c1 + c2 + c3 + c4 + c5 + c6 + c7
    }

    // ---  les fonctions pour générer les textes dynamiques ---
    fun getSleepQualityMessage(): String {
        val score = calculatePSQIScore()
        // Uses the same bands as getSleepLevel: at most 5, then at most 10, then anything higher.
        return if (score <= 5) {
            "Bien ! Vous ne semblez pas avoir de troubles du sommeil pour le moment. Une bonne hygiène du sommeil est tout de même importante, même pour ceux qui dorment bien. Nous vous invitons donc à suivre les conseils et exercices de la section Sommeil de MyHealthFriend."
        } else if (score <= 10) {
            "Vos réponses indiquent des signes de sommeil perturbé. Seul un médecin ou un spécialiste du sommeil pourra déterminer si vous souffrez d'un trouble du sommeil ou si la mauvaise qualité est due à d'autres facteurs. Si les problèmes sont mineurs, ils peuvent souvent être résolus par une bonne hygiène du sommeil, en adoptant des comportements et des mesures favorisant un sommeil sain. Nous vous invitons donc à suivre les conseils et exercices de la section Sommeil de MyHealthFriend. Cependant, si les problèmes de sommeil persistent et affectent négativement votre vie quotidienne, votre humeur ou provoquent d'autres symptômes, nous vous suggérons de consulter votre médecin."
        } else {
            "Vos réponses indiquent la présence d'un trouble du sommeil. Les signes précurseurs d'un tel trouble sont la sensation de ne pas avoir un sommeil réparateur depuis les quatre dernières semaines et la sensation de fatigue diurne. Nous vous invitons à contacter un médecin ou un spécialiste du sommeil pour une évaluation plus approfondie. En attendant, si vous le souhaitez, vous pouvez suivre les conseils et exercices de la section Sommeil de MyHealthFriend."
        }
    }

    fun getMotivationMessage(): String {
        val score = _motivationScore.value
        // Gives the same text for any score from 0 to 10 and an empty string otherwise, for
        // example a negative value, a value above 10 or NaN.
        return when {
            score == 0f ->  "Super, nous allons poursuivre le bilan !"
            score > 0f && score <= 2f -> "Super, nous allons poursuivre le bilan !"
            score > 2f && score < 7f -> "Super, nous allons poursuivre le bilan !"
            score >= 7f && score <= 10f -> "Super, nous allons poursuivre le bilan !"
            else -> ""
        }
    }
    fun getSleepLevel(): String {
        val score = calculatePSQIScore()
        return when {
            // Scores above 10 all fall into the last branch.
            score in 0..5 -> "Qualité de sommeil bonne"
            score in 6..10 -> "Qualité de sommeil moyenne"
            else -> "Qualité de sommeil mauvaise"
        }
    }

    fun getTimerMessage(context: Context, surveyQuestion: SurveyQuestion): String {
        // Returns a label only for the bedtime (order 1) and wake time (order 3) questions, and an
        // empty string otherwise.
        return when (surveyQuestion.order) {
            1 -> "${context.getString(R.string.bedtime_label)}"
            3 -> "${context.getString(R.string.wake_time_label)}"
            else -> ""
        }
    }

    private fun filterMotivationFollowUp() {
        val score = _motivationScore.value
        val currentIndex = _currentQuestionIndex.value

        val currentList = _state.value.toMutableList()

        // Question 20 is dropped only when the score is strictly above 7. At 7 or below it stays
        // in the list.
        if (score > 7f) {
            // User is motivated → remove follow-up question
            currentList.removeAll { it.order == 20 }
        }

        // Update the state
        _state.value = currentList

        // Adjust index to stay within bounds
        _currentQuestionIndex.value = currentIndex.coerceAtMost(currentList.lastIndex)

        // Reevaluate navigation state
        updateNavigationState()
    }

    fun getSleepLevelMessage(context: Context): String {
        val score = calculatePSQIScore()
        return when {
            score in 0..5 -> context.getString(R.string.sleep_good)
            score in 6..10 -> context.getString(R.string.sleep_disorder)
            // Totals above 21 or below 0 fall through to the invalid text.
            score in 11..21 -> context.getString(R.string.sleep_disorder)
            else -> context.getString(R.string.sleep_invalid)
        }
    }

    fun getPSQIComponentScores(): Map<String, Int> {
        // The total comes from calculatePSQIScore, while the components below repeat its formulas.
        // A change to one must be copied to the other, or the listed components will not add up to
        // the total.
        val totalScore = calculatePSQIScore()

        // Composant 1 : Qualité subjective du sommeil
        val c1 = sleepQuality

        // Composant 2 : Latence du sommeil
        val c2a = when {
            sleepLatency in 0..15 -> 0
            sleepLatency in 16..30 -> 1
            sleepLatency in 31..60 -> 2
            else -> 3 // > 60 min
        }
        val c2 = when (c2a + question5a) {
            0 -> 0
            in 1..2 -> 1
            in 3..4 -> 2
            else -> 3
        }

        // Composant 3 : Durée du sommeil
        val c3 = when {
            sleepDuration >= 8 -> 0
            sleepDuration in 6..7 -> 1
            sleepDuration in 5..6 -> 2
            else -> 3
        }

        // Composant 4 : Efficacité habituelle du sommeil
        val sleepEfficiency = calculateSleepEfficiency()
        val c4 = when {
            sleepEfficiency > 85.0 -> 0
            sleepEfficiency >= 75.0 -> 1
            sleepEfficiency >= 65.0 -> 2
            else -> 3
        }

        // Composant 5 : Troubles du sommeil
        val sleepTroublesSum = sleepProblems.filterKeys { it != 5 }.values.sum()

        val c5 = when {
            sleepTroublesSum == 0 -> 0
            sleepTroublesSum in 1..9 -> 1
            sleepTroublesSum in 10..18 -> 2
            else -> 3
        }

        // Composant 6 : Utilisation de médicaments
        val c6 = medicationUse

        // Composant 7 : Dysfonctionnement diurne
        val daytimeDysfunctionSum = daytimeDysfunction + energyLevel
        val c7 = when {
            daytimeDysfunctionSum == 0 -> 0
            daytimeDysfunctionSum in 1..2 -> 1
            daytimeDysfunctionSum in 3..4 -> 2
            else -> 3
        }

        // mapOf keeps insertion order, so iterating the map yields the components 1 to 7 followed
        // by the total.
        return mapOf(
            "Qualité subjective" to c1,
            "Latence du sommeil" to c2,
            "Durée du sommeil" to c3,
            "Efficacité du sommeil" to c4,
            "Troubles du sommeil" to c5,
            "Médicaments" to c6,
            "Dysfonctionnements diurnes" to c7,
            "Score total" to totalScore
        )
    }
}
