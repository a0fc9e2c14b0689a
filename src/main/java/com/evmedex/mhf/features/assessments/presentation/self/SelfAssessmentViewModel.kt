/*
 * Drives a step-by-step self-assessment survey and saves its answers to the user's profile. At
 * startup the question list comes from the repository into _state, and a current index picks which
 * question is shown. Each answer callback updates two places: the isSelected flags in _state, and
 * the _userAnswers map, which is keyed by question id or by derived keys such as health_status,
 * weight and height. Picking a gender can remove or reinsert the pregnancy question, so the list
 * length can change during navigation. navigateToNextQuestion decides whether to open a dialog,
 * advance or submit, and submitSurvey merges the collected answers into the stored user and
 * reports the outcome through updateSuccess, the submission dialog flag and surveyCompleted.
 */
package com.evmedex.mhf.features.assessments.presentation.self

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.core.desingsystem.R
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.repository.SelfAssessmentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SelfAssessmentViewModel @Inject constructor(
    private val updateUserUseCase: UpdateUserDetailsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val surveyRepository: SelfAssessmentRepository
) : ViewModel() {

    /**
     * When true, the next call to navigateToNextQuestion clears it and only advances one step,
     * skipping every dialog and answered check.
     */
    private var resumeAfterPregnancyDialog = false

    /**
     * The private mutable flows are written only inside this class, and the screen observes the
     * read-only views exposed beside them.
     */
    private val _showPregnancyDialog = MutableStateFlow(false)
    val showPregnancyDialog = _showPregnancyDialog.asStateFlow()
    private val _showCheckDoctorDialog = MutableStateFlow(false)
    val showCheckDoctorDialog = _showCheckDoctorDialog.asStateFlow()
    private val _showAskDoctorDialog = MutableStateFlow(false)
    val showAskDoctorDialog = _showAskDoctorDialog.asStateFlow()
    private val _showSubmissionDialog = MutableStateFlow(false)
    val showSubmissionDialog = _showSubmissionDialog.asStateFlow()
    /**
     * Three-state submit outcome: null before any submit, false after a failed update and true
     * after a successful one.
     */
    val updateSuccess: MutableState<Boolean?> = mutableStateOf<Boolean?>(null)
    private val _state = MutableStateFlow<List<SurveyQuestion>>(emptyList())
    val state = _state.asStateFlow()
    private val _currentQuestionIndex = MutableStateFlow(0)
    val currentQuestionIndex = _currentQuestionIndex.asStateFlow()
    /**
     * Recomputes only when the index changes, reading the list size at that moment. With 5
     * questions, index 3 gives true and index 4 gives false. Until the first collector arrives the
     * value is false.
     */
    val hasNextQuestion = currentQuestionIndex.map { it < _state.value.size - 1 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val hasPreviousQuestion = currentQuestionIndex.map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * Values have mixed types by key: Boolean for is_sedentaire and question_pregnant, Float for
     * BMI results, and String for gender, health_status, weight, height and the chronic mappings.
     * submitSurvey casts them back with as? and falls back to defaults.
     */
    private val _userAnswers = MutableStateFlow<Map<String, Any>>(emptyMap())
    val userAnswers = _userAnswers.asStateFlow()

    private val _showBmiCalculation = MutableStateFlow(false)

    /**
     * Has no replay or buffer, so emit waits for the current collectors, and the event is lost if
     * none is collecting.
     */
    val surveyCompleted = MutableSharedFlow<Boolean>()

    /**
     * Set from the pregnancy answer each time the survey is submitted.
     */
    val isPregnent = MutableStateFlow<Boolean>(false)

    init {
        loadSurvey()
    }

    private fun loadSurvey() {
        viewModelScope.launch {
            try {
                // A failed load is only logged, which leaves the list empty so getCurrentQuestion
                // returns null.
                _state.value = surveyRepository.getSurvey()
                checkForSpecialQuestions()
            } catch (e: Exception) {
                Log.e("SelfAssessmentViewModel", "Error loading survey", e)
            }
        }
    }

    /**
     * The thresholds are half-open: 18.4 is underweight, 18.5 up to just below 25 is normal, and
     * 25 or more gets the risk message.
     */
    fun getBmiMessage(context: Context, bmi: Float): String {
        return when {
            bmi < 18.5 -> context.getString(R.string.bmi_underweight)
            bmi < 25.0f -> context.getString(R.string.bmi_normal)
            else -> context.getString(R.string.bmi_risk)
        }
    }

    fun calculateBmi(heightCm: Int, weightKg: Int): Float? {
        // Non-positive inputs give null rather than dividing by zero or returning a negative BMI.
        if (heightCm <= 0 || weightKg <= 0) return null
        val heightM = heightCm / 100.0f
        // Example: 170 cm and 65 kg give 1.7 m, 1.7 squared is 2.89, and 65 / 2.89 is about 22.5.
        return weightKg / (heightM * heightM)

    }

    private fun checkForSpecialQuestions() {
        // Only sets the BMI flag. It runs after index changes and after the list loads, so the
        // flag follows the shown question.
        val currentQuestion = getCurrentQuestion()
        // Check if current question is BMI calculation request
        _showBmiCalculation.value = currentQuestion?.id == "bmi_calculation"
    }

    fun onSimpleAnswerSelected(questionId: String, answerId: String) {
        // The repository records the choice first, then the answer is looked up by id. An unknown
        // question or answer id leaves the view-model state untouched.
        surveyRepository.selectAnswer(questionId, answerId)
        val answer = surveyRepository.getQuestionById(questionId)?.answers?.find { it.id == answerId }
        if (answer != null) {
            when (questionId) {
                "is_sedentaire" -> {
                    // Stores true only for the definitely or temporarily answers, so a no or
                    // unknown answer still counts as answered for navigation.
                    _userAnswers.value += questionId to (answer.text == "answer_health_definitely"||answer.text=="answer_health_temporarily")
                    val status = when (answer.text) {
                        "answer_health_no" -> "GOOD"
                        "answer_health_temporarily" -> "TEMPORARY"
                        "answer_health_definitely" -> "BAD"
                        "answer_health_unknown" -> "UNKNOWN"
                        else -> "UNKNOWN"
                    }
                    _userAnswers.value += "health_status" to status
                    // The doctor dialogs open at selection time, and GOOD opens neither.
                    when (status) {
                        "BAD", "TEMPORARY" -> _showAskDoctorDialog.value = true
                        "UNKNOWN" -> _showCheckDoctorDialog.value = true
                    }
                }
                "question_pregnant" -> {
                    _userAnswers.value += questionId to (answer.text == "answer_pregnant_yes")
                }
                "question_gender"->{
                    val value = when (answer.text) {
                        "answer_gender_male" -> "male"
                        "answer_gender_female" -> "female"
                        "answer_gender_non_binary" -> "non-binary"
                        "answer_gender_prefer_not_say" -> "Prefer not to say"
                        else -> "Prefer not to say" // Default
                    }
                    _userAnswers.value += questionId to value
                    // Choosing male drops any stored pregnancy answer and the question itself. Any
                    // other gender reinserts the question if it is absent.
                    if (answer.text == "answer_gender_male") {
                        _userAnswers.value = _userAnswers.value.toMutableMap().apply {
                            remove("question_pregnant")
                        }
                        removePregnancyQuestion()
                    } else {
                        addPregnancyQuestion()
                    }
                }
                else -> {
                    // Every other question id goes through the chronic-disease answer table, and
                    // texts outside that table become AVERAGE.
                    val value = when (answer.text) {
                        "answer_chronic_none" -> "GOOD"
                        "answer_chronic_one" -> "AVERAGE"
                        "answer_chronic_multiple" -> "POOR"
                        else -> "AVERAGE" // Default value
                    }
                    _userAnswers.value += questionId to value
                }
            }
            // Rebuilds the list so that only the chosen answer of that question is selected, which
            // gives single-choice behaviour and hands observers a new list value.
            _state.value = _state.value.map { q ->
                if (q.id == questionId) q.copy(answers = q.answers.map { a ->
                    a.copy(isSelected = a.id == answerId)
                }) else q
            }
        }
    }


    /**
     * Returns false when the question or the answer is not in the current list.
     */
    fun isAnswerSelected(questionId: String, answerId: String): Boolean =
        _state.value.find { it.id == questionId }?.answers?.any { it.id == answerId && it.isSelected } == true

    /**
     * Undoes a selection: the answer is shown unselected and the question's stored value is
     * dropped, so submitSurvey falls back to its default for it.
     */
    fun onAnswerDeselected(questionId: String, answerId: String) {
        _userAnswers.value -= questionId
        // With health_status gone, submitSurvey sends UNKNOWN and a sedentary score of 0.
        if (questionId == "is_sedentaire") _userAnswers.value -= "health_status"
        _state.value = _state.value.map { q ->
            if (q.id == questionId) q.copy(answers = q.answers.map { a ->
                if (a.id == answerId) a.copy(isSelected = false) else a
            }) else q
        }
    }

    fun onBmiCalculated(questionId: String, bmiValue: Float) {
        // The BMI is stored as a Float under the given question id, which also marks that question
        // as answered for navigation.
        _userAnswers.value += questionId to bmiValue
    }

    fun onWeightEntered(weight: String) {
        // Kept as the raw string until submitSurvey parses it.
        _userAnswers.value += "weight" to weight // Store in temporary storage
    }

    fun onHeightEntered(heightCm: String) {
        _userAnswers.value += "height" to heightCm // Store in temporary storage
    }

    fun submitSurvey() {
        viewModelScope.launch {
            // Answers are read before the switch to the IO dispatcher, so changes made while the
            // update runs are not sent.
            val gender = userAnswers.value["question_gender"] as? String ?: ""
            val isPregnant = userAnswers.value["question_pregnant"] as? Boolean ?: false
            isPregnent.update { isPregnant }
            val healthStatus = _userAnswers.value["health_status"] as? String ?: "UNKNOWN"
            val weight = userAnswers.value["weight"] as? String ?: ""
            val height = userAnswers.value["height"] as? String ?: ""
            // Read from the chronic_disease key, which is filled only when a question with that id
            // goes through the default mapping in onSimpleAnswerSelected.
            val disease = userAnswers.value["chronic_disease"] as? String ?: ""

            withContext(Dispatchers.IO) {
                // The stored user is fetched and copied, so fields the survey does not ask about
                // keep their current values.
                val user = getUserUseCase()
                val updatedUser = user.copy(
                    gender = gender,
                    isPregnant = isPregnant,
                    healthStatus = healthStatus,
                    weight = if (weight.isNotEmpty()) weight.toDouble() else 0.0,
                    height = if (height.isNotEmpty()) height.toDouble() else 0.0,
                    // The user keeps a sedentary score, where 2 or more counts as sedentary.
                    isSedentaire = if (healthStatus == "BAD" || healthStatus == "TEMPORARY") 2 else 0,
                    physicalHealthStatus = disease
                )
                val result = updateUserUseCase(updatedUser)
                // State changes and the completion event are published on the main thread.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is Result.Error -> {
                            updateSuccess.value = false
                        }

                        is Result.Success<*>,
                        Result.SuccessEmpty -> {
                            // The success payload is ignored, and both success forms are handled
                            // the same way.
                            updateSuccess.value = true
                            _showSubmissionDialog.value = true
                            surveyCompleted.emit(true)
                        }
                    }
                }
            }
        }
    }

    fun dismissPregnancyDialog() {
        _showPregnancyDialog.value = false
        // Dismissing the pregnancy dialog submits straight away instead of advancing.
        submitSurvey()
    }

    fun dismissCheckDoctorDialog() {
        _showCheckDoctorDialog.value = false
    }

    fun dismissAskDoctorDialog() {
        _showAskDoctorDialog.value = false
    }

    fun navigateToNextQuestion() {
        // The checks run in this order: the resume flag, the pregnancy dialog, the health-status
        // dialogs, JUMP auto-advance, and finally the answered check, which advances or, on the
        // last question, submits.
        val currentQuestion = getCurrentQuestion()

        if (resumeAfterPregnancyDialog) {
            resumeAfterPregnancyDialog = false
            if (_currentQuestionIndex.value < _state.value.size - 1) {
                _currentQuestionIndex.value++
                checkForSpecialQuestions()
            }
            return
        }

        // A yes answer stops here with the dialog open and the index unchanged.
        if (currentQuestion?.id == "question_pregnant") {
            val isPregnant = _userAnswers.value["question_pregnant"] as? Boolean ?: false
            if (isPregnant) {
                _showPregnancyDialog.value = true
                return
            }
        }

        // For BAD, TEMPORARY and UNKNOWN the dialog opens and the index moves on in the same call,
        // so the next question is already showing once the dialog is dismissed.
        if (currentQuestion?.id == "is_sedentaire") {
            val healthStatus = _userAnswers.value["health_status"] as? String
            when (healthStatus) {
                "BAD" -> {
                    _showAskDoctorDialog.value = true
                    _currentQuestionIndex.value++  // Move to next question after dialog
                    return
                }
                "UNKNOWN" -> {
                    _showCheckDoctorDialog.value = true
                    _currentQuestionIndex.value++ // Move to next question after dialog
                    return
                }
                "TEMPORARY" -> {
                    _showAskDoctorDialog.value = true
                    _currentQuestionIndex.value++ // Move to next question after dialog
                    return
                }
            }
        }

        // Handle pregnancy question
        if (currentQuestion?.id == "question_pregnant") {
            val isPregnant = _userAnswers.value["question_pregnant"] as? Boolean ?: false
            if (isPregnant) {
                _showPregnancyDialog.value = true
                return
            }
        }

        // Auto-advance if any answer is JUMP
        val shouldAutoAdvance = currentQuestion?.answers?.any { it.type == AnswerType.JUMP } == true
        if (shouldAutoAdvance && _currentQuestionIndex.value < _state.value.size - 1) {
            _currentQuestionIndex.value++
            checkForSpecialQuestions()
            return
        }

        // Handle validation logic
        if (currentQuestion != null && (_userAnswers.value.containsKey(currentQuestion.id) || currentQuestion.answers.firstOrNull()?.type == AnswerType.JUMP)) {
            if (_currentQuestionIndex.value < _state.value.size - 1) {
                _currentQuestionIndex.value++
                checkForSpecialQuestions()
            } else {
                // On the last question the survey submits only if every question in the list
                // passes the same answered test.
                if (hasCompletedSurvey()) {
                    submitSurvey()
                }
            }
        } else return

    }



    fun navigateToPreviousQuestion() {
        if (_currentQuestionIndex.value > 0) {
            _currentQuestionIndex.value -= 1
            checkForSpecialQuestions()
        }
    }

    /**
     * Returns null when the list is empty or the index is past its end, which can happen after the
     * pregnancy question is removed.
     */
    fun getCurrentQuestion(): SurveyQuestion? {
        return _state.value.getOrNull(_currentQuestionIndex.value)
    }

    fun hasCompletedSurvey(): Boolean {
        return _state.value.all { question ->
            _userAnswers.value.containsKey(question.id) ||
                    question.answers.firstOrNull()?.type == AnswerType.JUMP
        }
    }
    private fun removePregnancyQuestion() {
        _state.value = _state.value.filterNot { it.id == "question_pregnant" }
    }

    private fun addPregnancyQuestion() {
        // This guard stops the question being inserted twice when the gender changes between
        // non-male answers.
        if (_state.value.none { it.id == "question_pregnant" }) {
            val pregnancyQuestion = surveyRepository.getQuestionById("question_pregnant") // Fetch question data
            // Example: with gender at index 2 the pregnancy question goes to index 3. If the
            // repository has no such question, or gender is not in the list, nothing changes.
            val index = _state.value.indexOfFirst { it.id == "question_gender" }
            if (pregnancyQuestion != null && index != -1) {
                _state.value = _state.value.toMutableList().apply {
                    add(index + 1, pregnancyQuestion) // Insert after gender question
                }
            }
        }
    }
}
