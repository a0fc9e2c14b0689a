package com.evmedex.mhf.features.assessments.presentation.primary.survey

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.AnswerType
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistoryAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.GetPrimarySurveyUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FirstSurveyViewModel @Inject constructor(
    private val getPrimarySurveyUseCase: GetPrimarySurveyUseCase,
    private val getLastSurveyHistoryUseCase: GetLastSurveyHistoryUseCase,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    private val getUserUseCase: GetUserUseCase, // Inject the user use case
    private val getUserBMIUsecase: GetUserBmiUsecase, // Inject the BMI use case
) : ViewModel() {
    private val _showConfirmation = MutableStateFlow(false)
    val showConfirmation = _showConfirmation.asStateFlow()
    private val _showResults = MutableStateFlow(false)
    val showResults: StateFlow<Boolean> = _showResults
    private val _isShowingActivityDetails = MutableStateFlow(false)
    val isShowingActivityDetails = _isShowingActivityDetails.asStateFlow()
    private val _hasNext = MutableStateFlow(true)
    private val _hasPrevious = MutableStateFlow(false)
    private val _selectedActivities = MutableStateFlow<List<SurveyAnswer>>(emptyList())
    val selectedActivities: StateFlow<List<SurveyAnswer>> = _selectedActivities
    private val _activityMinutes = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val _rangeValues = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _activityIntensity = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val _showActivityDetails = MutableStateFlow(false)
    private val _questions = MutableStateFlow<List<SurveyQuestion>>(emptyList())
    val questions: StateFlow<List<SurveyQuestion>> = _questions

    private val _currentIndex = MutableStateFlow(0)
    val currentIndex: StateFlow<Int> = _currentIndex
    val hasNext: StateFlow<Boolean> = _hasNext
    val hasPrevious: StateFlow<Boolean> = _hasPrevious
    private val _showCategoryResult = MutableStateFlow(false)
    val showCategoryResult: StateFlow<Boolean> = _showCategoryResult

    private val _completedCategory = MutableStateFlow<String?>(null)
    val completedCategory: StateFlow<String?> = _completedCategory

    /**
     * WhileSubscribed(5000) keeps the combination running for 5 seconds after the last collector
     * leaves, so a short detach does not restart it.
     */
    val isCurrentQuestionAnswered: StateFlow<Boolean> = combine(
        questions,
        currentIndex,
        _rangeValues, // Combine with range values state
        _selectedActivities, // Combine with selected activities state
    ) { questions, index, rangeValues, selectedActivities ->
        if (questions.isEmpty()) {
            false
        } else {
            // Assumes currentIndex stays within the question list; navigation only moves it inside
            // lastIndex.
            val question = questions[index]
            val firstAnswer = question.answers.firstOrNull()

            // The kind of answer is decided by the question's first answer only. A question with
            // no answers falls to the last branch and counts as unanswered.
            when (firstAnswer?.type) {
                AnswerType.RANGE -> rangeValues.containsKey(question.id)
                AnswerType.ACTIVITE_PHYSIQUE -> selectedActivities.isNotEmpty()
                else -> question.answers.any { it.isSelected }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    private val questionHistory = mutableListOf<Int>()  // Tracks visited questions
    var user = MutableStateFlow<User?>(null)
    private var bmiscore = 0
    private var bmi = 0.0

    /**
     * User and BMI load in their own coroutine, and loadSurvey starts once they are set, so the
     * age filter sees the loaded user.
     */
    init {
        viewModelScope.launch {
            bmi = getUserBMIUsecase()
            user.value = getUserUseCase()
            loadSurvey()
        }
    }

    fun showConfirmation() {
        _showConfirmation.value = true
    }

    fun hideConfirmation() {
        _showConfirmation.value = false
    }

    fun showActivityDetails() {
        _isShowingActivityDetails.value = true
    }

    fun showActivitySelection() {
        _isShowingActivityDetails.value = false
    }

    fun next() {
        _isShowingActivityDetails.value = false
        val current = _currentIndex.value
        val questions = _questions.value

        // On the last question this does nothing; no end-of-survey state is set here.
        if (current < questions.lastIndex) {
            questionHistory.add(current) // Push current question to history
            // Reads the category before moving on, so a change between the two questions reports
            // the category just finished. A category that goes from null to set also counts as a
            // change.
            val category = questions[current].surveyCategory // Capture the category *before* moving on
            _currentIndex.value = _currentIndex.value + 1 // Move to the next question
            updateNavigationState()
            val newCategory = questions[_currentIndex.value].surveyCategory // Category of the new current question
            if (category != newCategory){
                _completedCategory.value = category?.title
                _showCategoryResult.value = true
            }
        }
    }

    fun previous() {
        _isShowingActivityDetails.value = false

        if (questionHistory.isNotEmpty()) {
            // Pops the history, so going back after a skip returns to the question the skip
            // started from, not to the skipped one.
            _currentIndex.value = questionHistory.removeAt(questionHistory.lastIndex) // Move back to the previous question
            updateNavigationState()
        } else {
            // Reset current index to 0 if history is empty
            _currentIndex.value = 0
            updateNavigationState()
        }
    }

    fun skipNextQuestion() {
        _isShowingActivityDetails.value = false
        val stepSize = 2 // We are skipping one question, so we move by 2 indices to "land" on the next after skipped.

        // Needs two more questions after the current one. Otherwise the index stays where it is.
        if (_currentIndex.value + stepSize <= questions.value.lastIndex) {
            questionHistory.add(_currentIndex.value) // Store current question in history
            _currentIndex.value = _currentIndex.value + stepSize // Move index forward by 2 (skipping 1)
            // No category completion logic is handled here, as "skip" implies not fully engaging
            // with the skipped question for category progress.
        } else {
            // Not enough questions left to skip a full step: only log it.
            Log.d("Survey", "Reached end of survey or not enough questions to skip.")
        }
        // Runs on both branches so hasNext and hasPrevious stay in step with the index.
        updateNavigationState()
    }

    fun clearCompletedCategory() {
        _completedCategory.value = null
    }

    fun submitSurvey() {
        // The dialog closes before the request runs. On failure, results stay hidden and the error
        // is only logged.
        _showConfirmation.value = false
        viewModelScope.launch {
            val scoreHistory = computeScores()
            when (val result = submitSurveyUseCase(scoreHistory)) {
                is Result.Success, Result.SuccessEmpty -> {
                    _showResults.value = true // Show the results after successful submission
                }
                else -> {
                    Log.e(
                        "FirstSurveyViewModel",
                        "Error submitting score"
                    )
                }
            }
        }
    }

    private fun createSubmissionItems(): List<SurveyHistoryAnswer> {
        val items = mutableListOf<SurveyHistoryAnswer>()
        questions.value.forEach { question ->
            val selectedAnswers = question.answers.filter { it.isSelected }
            // Each selected answer becomes its own history item, so a multi-choice question can
            // add several.
            selectedAnswers.forEach { answer ->
                when (answer.type) {
                    AnswerType.ACTIVITE_PHYSIQUE -> {
                        createActivitySubmissionItems(question, answer)?.let { items.addAll(it) }
                    }
                    AnswerType.RANGE -> {
                        // When no value was ever moved, the answer's minValue is submitted
                        // instead.
                        val value = _rangeValues.value[question.id] ?: answer.minValue.toString()
                        items.add(
                            SurveyHistoryAnswer(
                                rangeValue = value,
                                questionId = question.id.toIntOrNull() ?: 0,
                                answerId = answer.id.toIntOrNull() ?: 0
                                // other fields are null or default
                            )
                        )
                    }
                    AnswerType.MULTI_CHOICE,
                    AnswerType.HOURS_AND_MINUTES,
                    AnswerType.HOURS_ONLY,
                    AnswerType.MINUTES_ONLY,
                    AnswerType.JUMP,
                    AnswerType.SIMPLE -> {
                        items.add(
                            SurveyHistoryAnswer(
                                questionId = question.id.toIntOrNull() ?: 0,
                                answerId = answer.id.toIntOrNull() ?: 0
                                // 'value' is null by default
                            )
                        )
                    }
                }
            }
        }
        return items
    }

    private fun createActivitySubmissionItems(question: SurveyQuestion, answer: SurveyAnswer): List<SurveyHistoryAnswer>? {
        // An activity answer is submitted only while it is also in selectedActivities. Unset
        // minutes and intensity fall back to 20 and 4.
        val isSelectedInDetail = _selectedActivities.value.any { it.id == answer.id }
        if (!isSelectedInDetail) {
            return null // Skip if it's not a selected activity
        }

        val minutes = _activityMinutes.value[answer.id] ?: 20 // Default if not set
        val intensity = _activityIntensity.value[answer.id] ?: 4 // Default if not set

        // Create the main activity item
        return listOf(
            SurveyHistoryAnswer(
                minutesValue = minutes,
                intensityValue = intensity,
                questionId = question.id.toIntOrNull() ?: 0,
                answerId = answer.id.toIntOrNull() ?: 0
                // other fields are null by default
            )
        )
    }

    fun dismissCategoryResult() {
        _showCategoryResult.value = false
    }

    private fun loadSurvey() {
        viewModelScope.launch {
            try {
                    val questions = getPrimarySurveyUseCase()
                    _questions.value = questions.filter {
                        // The age filter reads whatever user is loaded when the survey arrives. If
                        // the user is still null, no nutrition category is removed. Under 18 drops
                        // the adult nutrition questions; 18 and over drops the minor ones.
                        user.value?.age?.let { age ->
                            when {
                                age < 18 -> it.surveyCategory?.type != "NUTRITION_ADULTE"
                                age >= 18 -> it.surveyCategory?.type != "NUTRITION_MINEUR"
                                else -> true
                            }
                        }?:true
                    }.sortedBy {
                        // Access surveyCategory (nullable) then its id;
                        // questions without a category sort first.
                        it.surveyCategory?.id
                    }
            } catch (e: Exception) {
                // Handle error loading survey
                Log.e("MhfViewModel", "Error loading survey", e)
            }
        }
    }

    fun selectAnswer(questionId: String, answerId: String) {
        _questions.update { questions ->
            val updatedQuestions = questions.toMutableList()
            val questionIndex = updatedQuestions.indexOfFirst { it.id == questionId }
            
            if (questionIndex != -1) {
                val question = updatedQuestions[questionIndex]
                // Single choice: the matching answer becomes selected and every other answer in
                // the question is cleared. An answerId that is not found clears them all.
                val updatedAnswers = question.answers.map { answer ->
                    answer.copy(isSelected = answer.id == answerId)
                }
                updatedQuestions[questionIndex] = question.copy(answers = updatedAnswers)
            }
            
            updatedQuestions
        }
    }

    // Toggles one answer of a multi-choice question
    fun toggleMultiChoiceAnswer(questionId: String, answerId: String) {
        _questions.update { questions ->
            val updatedQuestions = questions.map { question ->
                if (question.id == questionId) {
                    val updatedAnswers = question.answers.map { answer ->
                        if (answer.id == answerId) {
                            answer.copy(isSelected = !answer.isSelected) // Toggle selection
                        } else {
                            answer
                        }
                    }

                    val updatedQuestion = question.copy(answers = updatedAnswers)

                    // For activity questions, the selected answers are mirrored into
                    // selectedActivities. That also drops the minutes and intensity of deselected
                    // activities.
                    if (question.answers.any { it.type == AnswerType.ACTIVITE_PHYSIQUE }) {
                        val selectedActivities = updatedQuestion.answers.filter { it.isSelected }
                        updateSelectedActivities(selectedActivities)
                    }

                     updatedQuestion

                } else {
                    question
                }
            }
            updatedQuestions
        }
    }

    // Activity management
    fun updateSelectedActivities(activities: List<SurveyAnswer>) {
        _selectedActivities.value = activities
        _showActivityDetails.value = activities.isNotEmpty()

        // Clean up minutes and intensity for deselected activities
        cleanupDeselectedActivities(activities)
    }

    // This method uses the class-level 'bmi' property for calculation
    private fun bmiscore() {
        val userAge = user.value!!.age
        if (userAge < 18) {
            // Minors (ages 14-17): 2 when the BMI lies strictly between 18.5 and the age threshold, otherwise 0

            bmiscore = when (user.value?.age) {
                // Age 14
                14 -> if (!(bmi <= 18.5) && !(bmi >= 23.5)) 2 else 0
                // Age 15
                15 -> if (!(bmi <= 18.5) && !(bmi >= 24.0)) 2 else 0
                // Age 16
                16 -> if (!(bmi <= 18.5) && !(bmi >= 24.5)) 2 else 0
                // Age 17
                17 -> if (!(bmi <= 18.5) && !(bmi >= 25.5)) 2 else 0
                else -> 0
            }
        } else { // Adults (User age >= 18)
            bmiscore = if (!(bmi < 20.0) && !(bmi > 25.0)) {
                if (!(bmi > 18.5) && !(bmi <= 20.0)) 1 else 1
            } else {
                0
            }
        }
    }

    private fun cleanupDeselectedActivities(currentActivities: List<SurveyAnswer>) {
        // Minutes and intensity are kept only for ids in the current selection.
        val selectedActivityIds = currentActivities.map { it.id }.toSet()

        // Remove minutes for deselected activities
        _activityMinutes.update { currentMap ->
            currentMap.filterKeys { it in selectedActivityIds }
        }

        // Remove intensity for deselected activities
        _activityIntensity.update { currentMap ->
            currentMap.filterKeys { it in selectedActivityIds }
        }
    }

    fun setActivityMinutes(activityId: String, minutes: Int) {
        // Builds a new map instead of changing the current one, so the flow's held value is never
        // mutated in place.
        _activityMinutes.update { current ->
            current.toMutableMap().apply {
                put(activityId, minutes)
            }
        }
        Log.d("MhfViewModel", "Set minutes for activity $activityId: $minutes")
    }

    fun setActivityIntensity(activityId: String, intensity: Int) {
        _activityIntensity.update { current ->
            current.toMutableMap().apply {
                put(activityId, intensity)
            }
        }
        Log.d("MhfViewModel", "Set intensity for activity $activityId: $intensity")
    }

    fun updateRangeValue(questionId: String, value: String) {
        _rangeValues.update { current ->
            current.toMutableMap().apply {
                put(questionId, value)
            }
        }
        Log.d("MhfViewModel", "Range value updated for question $questionId: $value")
    }

    private val groupATable = mapOf(
        Pair(0, 10) to 4,
        Pair(10, 210) to 4,
        Pair(210, 315) to 3,
        Pair(315, 420) to 2,
        Pair(420, Int.MAX_VALUE) to 0
    )

    /**
     * A lower score means more minutes per week. Group D uses the same bounds in its own table.
     */
    private val groupBCEGTable = mapOf(
        Pair(0, 37) to 4,
        Pair(37, 75) to 3,
        Pair(75, 112) to 2,
        Pair(112, 150) to 1,
        Pair(150, Int.MAX_VALUE) to 0
    )

    private val groupDTable = mapOf(
        Pair(0, 37) to 4,
        Pair(37, 75) to 3,
        Pair(75, 112) to 2,
        Pair(112, 150) to 1,
        Pair(150, Int.MAX_VALUE) to 0
    )

    // Function to calculate score based on minutes and group
    private fun calculatePhysicalActivityScore(minutes: Int, userGroup: String): Int {
        return when (userGroup) {
            "A" -> getScoreFromTable(minutes, groupATable)
            "D" -> getScoreFromTable(minutes, groupDTable)
            "B", "C", "E", "G" -> getScoreFromTable(minutes, groupBCEGTable)
            else -> 0 // Default or error
        }
    }

    private fun getScoreFromTable(value: Int, table: Map<Pair<Int, Int>, Int>): Int {
        // mapOf keeps insertion order, so ranges are tried from low to high. The first match wins.
        for ((range, score) in table) {
            // Ranges are half-open, from first up to but not including second. For example, 37
            // minutes is in (37, 75), not (0, 37). Negative minutes match nothing and score 0.
            if (value >= range.first && value < range.second) {
                return score
            }
        }
        return 0 // Default score if no range matches
    }

    // Centralized scoring calculation
    private fun computeScores(): SurveyHistory {
        val categoryScores = mutableMapOf<String, Int>()
        val questionsToScore = _questions.value // Use the current state of questions

        questionsToScore.forEach { question ->
            val categoryTitle = question.surveyCategory?.title?.uppercase()?.trim() ?: return@forEach // Normalize category
            question.answers.filter { it.isSelected }.forEach { answer ->
                val score = answer.scoreValue
                categoryScores[categoryTitle] = (categoryScores[categoryTitle] ?: 0) + score
            }
        }

        // --- Handle Weight Loss (specific numeric type) ---
        val weightLossQuestionId = "2"
        // The weight-loss answer is read from the range value of question id "2". A missing or
        // non-integer value counts as 0 kg, which scores 0.
        val weightLossValueStr = _rangeValues.value[weightLossQuestionId]
        val diet = weightLossValueStr?.toIntOrNull() ?: 0 // The actual weight lost in kg

        val initialWeight = user.value?.weight ?: 0.0
        // Adds the kilos lost back onto the stored weight, so the loss is a share of the weight
        // before losing it. For example, 8 kg lost at 72 kg gives 8 * 100 / 80 = 10%, which scores
        // 1; 11 kg lost at 89 kg gives 11% and scores 2.
        val percentageWeightLost = if (diet > 0 && initialWeight > 0) {
            (diet.toDouble() * 100) / (diet.toDouble() + initialWeight)
        } else {
            0.0
        }

        // Score from the percentage of weight lost
        val finalLossOfWeightScore = when {
            percentageWeightLost < 5.0 -> 0
            // Both ends are inclusive, so exactly 5.0% and exactly 10.0% score 1.
            percentageWeightLost in 5.0..10.0 -> 1
            percentageWeightLost > 10.0 -> 2
            else -> 0 // Default for invalid inputs
        }

        // --- Handle Physical Activity (minutes per selected activity) ---
        val calculatedActivityScores = _selectedActivities.value.map { selectedOption ->
            val minutes = _activityMinutes.value[selectedOption.id] ?: 0

            // Only groups "A" and "B" are produced here. Any age outside 14..17, including an
            // unknown age, falls into "B".
            val userGroup = when (user.value?.age) {
                in 14..17 -> "A"
                in 18..64 -> "B"
                else -> "B"
            }
            calculatePhysicalActivityScore(minutes, userGroup)
        }
        // More minutes give a lower score, so the smallest score belongs to the activity with the
        // most minutes. With no activity selected this is 0.
        val rawPhysicalActivityScore = calculatedActivityScores.minOrNull() ?: 0

        // BMI score from the loaded user and BMI
        if (user.value != null) bmiscore()


        // --- Construct the final score object ---
        // SOMMEIL = sleepScore
        // STRESS = stressScore
        // ACTIVITE_PHYSIQUE category score, or the minutes-based score when absent = physicalActivityScore
        // NUTRITION_ADULTE + lossOfWeight + bmiscore + NUTRITION_MINEUR = nutritionScore

        return SurveyHistory(
            sleepScore = categoryScores["SOMMEIL"] ?: 0,
            stressScore = categoryScores["STRESS"] ?: 0,
            physicalActivityScore = categoryScores["ACTIVITE_PHYSIQUE"] ?: rawPhysicalActivityScore, // ACTIVITE_PHYSIQUE category score, falling back to the physical activity score
            nutritionScore = (categoryScores["NUTRITION_ADULTE"] ?: 0) + finalLossOfWeightScore + bmiscore + (categoryScores["NUTRITION_MINEUR"] ?: 0), // Nutrition + specific weight loss + BMI score + Nutrition Mineur
            status = "COMPLETED",
            answers = createSubmissionItems() // Use the comprehensive items list
        )
    }

    // Helper method to update navigation state
    private fun updateNavigationState() {
        // An empty list gives size - 1 = -1, so hasNext is false.
        _hasNext.value = _currentIndex.value < _questions.value.size - 1
        _hasPrevious.value = questionHistory.isNotEmpty() || _currentIndex.value > 0
    }
}
