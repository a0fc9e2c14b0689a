/*
 * Drives a nutrition questionnaire whose visible question list grows and shrinks as the user
 * answers. It starts from two base questions and inserts or removes blocks of protocol questions
 * (SCOFF, MUST, SARCF, PYMS) depending on the answers, the user's age and the scores so far.
 * Answer callbacks update per-protocol running scores, seeded from the user's BMI and age. A
 * motivation slider on question order 16 decides whether follow-up order 17 appears, which dialogs
 * show and when the scores are submitted. An e-learning list for the axe taken from saved state is
 * loaded alongside.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.nutrition

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.usecases.GetUserBmiUsecase
import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.core.desingsystem.R
import com.evmedex.features.home.domain.usecase.GetELearningsByAxeUseCase
import com.evmedex.features.secondsurvey.presentation.physicalactivity.ELearningRecommendationState
import com.evmedex.mhf.features.assessments.domain.models.SurveyAnswer
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory
import com.evmedex.mhf.features.assessments.domain.models.SurveyProtocol
import com.evmedex.mhf.features.assessments.domain.models.SurveyQuestion
import com.evmedex.mhf.features.assessments.domain.usecases.GetSecondarySurveyUseCase
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NutritionSurveyViewModel @Inject constructor(
    private val getSecondarySurveyUseCase: GetSecondarySurveyUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserBMIUsecase: GetUserBmiUsecase,
    private val submitSurveyUseCase: SubmitSurveyUseCase,
    savedStateHandle: SavedStateHandle,
    val getELearningsByAxeUseCase: GetELearningsByAxeUseCase

    ) : ViewModel() {
    /**
     * Running totals per protocol. loadUserData seeds MUST and PYMS from BMI and age, answers then
     * adjust them by deltas, and submitSurvey sends whatever values they hold at that moment.
     */
    private var mustScore = 0
    private var scoffScore = 0
    private var pymsScore = 0
    private var sarcfScore = 0
    private var bmi = 0.0
    /**
     * Holds the weight-loss part currently counted inside mustScore, so a later slider change can
     * swap it out instead of adding to it again.
     */
    private var mustWeightLossScore = 0
    private val _showVideoPlayer = MutableStateFlow(false)
    val showVideoPlayer: StateFlow<Boolean> = _showVideoPlayer.asStateFlow()

    private val _selectedELearning = MutableStateFlow<ELearning?>(null)
    val selectedELearning: StateFlow<ELearning?> = _selectedELearning.asStateFlow()

    /**
     * Sets the selected e-learning before raising the flag, so an observer reacting to the flag
     * already sees the item to play.
     */
    fun showVideoPlayer(elearning: ELearning) {
        _selectedELearning.value = elearning
        _showVideoPlayer.value = true
    }

    fun hideVideoPlayer() {
        _showVideoPlayer.value = false
        _selectedELearning.value = null
    }

    /**
     * The ordered list the user actually navigates. It begins as the order 1 and order 16
     * questions, and protocol blocks are spliced in or removed around the current index.
     */
    private val _state = MutableStateFlow<List<SurveyQuestion>>(emptyList())
    val state: StateFlow<List<SurveyQuestion>> = _state.asStateFlow()
    /**
     * The full question set as fetched. Protocol blocks and the order 17 follow-up are copied from
     * here when inserted.
     */
    private val allQuestions = mutableListOf<SurveyQuestion>()
    /**
     * Index into _state, not into allQuestions. The list can change under it, so navigation code
     * recomputes flags or clamps it after edits.
     */
    private val _currentQuestionIndex = MutableStateFlow(0)
    val currentQuestionIndex: StateFlow<Int> = _currentQuestionIndex.asStateFlow()
    private val _hasNextQuestion = MutableStateFlow(false)
    val hasNextQuestion: StateFlow<Boolean> = _hasNextQuestion.asStateFlow()
    private val _hasPreviousQuestion = MutableStateFlow(false)
    val hasPreviousQuestion: StateFlow<Boolean> = _hasPreviousQuestion.asStateFlow()

    private val _showSubmissionDialog = MutableStateFlow(false)
    val showSubmissionDialog: StateFlow<Boolean> = _showSubmissionDialog.asStateFlow()

    private val _showMotivationDialog = MutableStateFlow(false)
    val showMotivationDialog: StateFlow<Boolean> = _showMotivationDialog.asStateFlow()
    private val _showMotivationmessage = MutableStateFlow(false)
    val showMotivationmessage: StateFlow<Boolean> = _showMotivationmessage.asStateFlow()
    private val _showMotivationquestion = MutableStateFlow(false)
    val showMotivationquestion: StateFlow<Boolean> = _showMotivationquestion.asStateFlow()
    private val _showWarningDialog = MutableStateFlow(false)
    val showWarningDialog: StateFlow<Boolean> = _showWarningDialog.asStateFlow()
    private val _showvideo= MutableStateFlow(false)
    val showvideo: StateFlow<Boolean> = _showvideo.asStateFlow()

    /**
     * Slider value of question order 16. It drives checkMotivationLogic, filterMotivationFollowUp
     * and getMotivationMessage.
     */
    private val _motivationScore = MutableStateFlow(0f)
    val motivationScore: StateFlow<Float> = _motivationScore.asStateFlow()
    private val _uiState = MutableStateFlow(
        ELearningRecommendationState()
    )
    val uiState
        : StateFlow<ELearningRecommendationState>
                =_uiState

    /**
     * The axe name comes from saved state under ARG_AXE, defaulting to AP. ELearningAxe.valueOf
     * throws if the stored name matches no enum constant.
     */
    private val axe = savedStateHandle.getStateFlow("ARG_AXE", "AP")
    var user = MutableStateFlow(User())
    /**
     * Loads e-learnings, then the user and BMI, and only then seeds the scores, because
     * loadUserData reads both. Questions are fetched in a separate coroutine.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    axe = ELearningAxe.valueOf(axe.value),
                    elearning = getELearningsByAxeUseCase(ELearningAxe.valueOf(axe.value))
                )
            }
            user.value = getUserUseCase()
            bmi = getUserBMIUsecase()
            loadUserData()
        }
        loadQuestions()
    }

    /**
     * A protocol in this set is skipped by insertQuestionsAfterCurrent, so each block is spliced
     * in at most once until backward navigation clears or trims the set.
     */
    private val insertedProtocols = mutableSetOf<SurveyProtocol>() // To track inserted protocols
    /**
     * Assigns rather than adds, so it sets the baseline that answers later shift. For MUST, BMI 19
     * gives 1, 21 gives 0, and anything below 18.5, including a BMI of 0, gives 2.
     */
    private fun loadUserData() {
        mustScore = when {
            bmi > 20.0 -> 0
            bmi in 18.5..20.0 -> 1
            else -> 2
        }
        // Only ages 14 to 17 score. BMI strictly between 18.5 and the age's upper bound gives 2,
        // otherwise 0. For example, age 15 with BMI 20 gives 2, and BMI 24.0 gives 0.
        pymsScore=when (user.value.age){
            14->{
                if (bmi <=18.5|| bmi >=23.5) 0 else {2}
            }
            15->{
                if (bmi <=18.5|| bmi >=24.0) 0 else {2}
            }
            16->{
                if (bmi <=18.5|| bmi >=24.5) 0 else {2}
            }
            17->{
                if (bmi <=18.5|| bmi >=25.5) 0 else {2}
            }
            else->0

        }

    }
    /**
     * Opening the dialog also submits the current scores.
     */
    fun showSubmissionDialog() {
        _showSubmissionDialog.value = true
        submitSurvey()
    }
    /**
     * Keeps the full fetched set in allQuestions, publishes only the initial subset, then
     * recomputes the navigation flags for it.
     */
    private fun loadQuestions() {
        viewModelScope.launch {
            val questions = getSecondarySurveyUseCase(1)
            allQuestions.clear()
            allQuestions.addAll(questions)
            val filteredQuestions = filterQuestionsByUserProfile(allQuestions)
            _state.value = filteredQuestions
            updateNavigationState()
        }
    }

    /**
     * Keeps protocol-less questions of order 1, then those of order 16, in that sequence; all
     * other protocol-less orders are left out of the starting list.
     */
    private fun filterQuestionsByUserProfile(allQuestions: List<SurveyQuestion>): List<SurveyQuestion> {
        val filteredQuestions = allQuestions
            .filter { it.protocol == null }
            .sortedBy { it.order }
        val initialQuestions = mutableListOf<SurveyQuestion>()
        initialQuestions.addAll(filteredQuestions.filter { it.order == 1 })
        initialQuestions.addAll(filteredQuestions.filter { it.order == 16 })
        return initialQuestions
    }
    /**
     * Only entries after the current index are removed, so the question being shown and earlier
     * ones stay.
     */
    private fun removeQuestionsByProtocolAfterCurrent(protocol: SurveyProtocol) {
        val currentIndex = _currentQuestionIndex.value
        val updatedQuestions = _state.value.toMutableList()
        updatedQuestions.removeAll { it.protocol == protocol && updatedQuestions.indexOf(it) > currentIndex }
        _state.value = updatedQuestions
    }

    /**
     * Both flags derive only from the current index and list size. For example, index 0 in a
     * two-item list gives previous false and next true.
     */
    private fun updateNavigationState() {
        val currentIndex = _currentQuestionIndex.value
        val questionsSize = _state.value.size
        _hasPreviousQuestion.value = currentIndex > 0
        _hasNextQuestion.value = currentIndex < questionsSize - 1
    }

    /**
     * First applies branching for the current question's order, which may change the list, and
     * then advances one step if a next question exists.
     */
    fun navigateToNextQuestion() {
        val currentQuestion= _state.value.getOrNull(_currentQuestionIndex.value)
        currentQuestion?.let {
            when(currentQuestion.order){
                1->{
                    val selectedAnswer = currentQuestion.answers.find { it.isSelected }
                    // An answer scoring 1 on question order 1 only raises the warning and inserts
                    // no protocol. Navigation still moves on if a next question exists.
                    if (selectedAnswer?.scoreValue == 1) {
                        _showWarningDialog.value = true
                    } else if(user.value.age<65) {
                        insertQuestionsAfterCurrent(SurveyProtocol.SCOFF)
                    } else {
                        insertQuestionsAfterCurrent(SurveyProtocol.MUST)  // If age >= 65
                        insertQuestionsAfterCurrent(SurveyProtocol.SARCF)
                    }
                }
                5->{
                    // With no SCOFF points, under-18 users get PYMS and others up to 65 get MUST.
                    // Any SCOFF points for users under 65 drop MUST and PYMS questions further
                    // down.
                    if (scoffScore == 0 && user.value.age <= 65) {
                        if (user.value.age < 18)insertQuestionsAfterCurrent(SurveyProtocol.PYMS)

                        else insertQuestionsAfterCurrent(SurveyProtocol.MUST)

                    } else if (scoffScore > 0 && user.value.age < 65) {
                        removeQuestionsByProtocolAfterCurrent(SurveyProtocol.MUST)
                        removeQuestionsByProtocolAfterCurrent(SurveyProtocol.PYMS)
                    }
                }

                // This call may add or remove order 17 and also submits the scores, before the
                // advance check below.
                16->{
                    checkMotivationLogic()
                }
                17->{
                    val selectedAnswer = currentQuestion.answers.find { it.isSelected }
                    if(selectedAnswer?.scoreValue == 0){
                        if(_showVideoPlayer.value){

                        }
                    }

                }
            }


        }
        // The flag was last computed by updateNavigationState. After the move it is recomputed
        // from the current list size.
        if (_hasNextQuestion.value) {
            _currentQuestionIndex.value += 1
            updateNavigationState()
        }
    }
    /**
     * Always removes order 17 first, then re-adds one copy right after order 16 when the truncated
     * score is 3 to 7. Repeated calls therefore never leave duplicates.
     */
    private fun filterMotivationFollowUp() {
        val score = _motivationScore.value
        val currentIndex = _currentQuestionIndex.value
        val updatedQuestions = _state.value.toMutableList()

        updatedQuestions.removeAll { it.order == 17 }

        if (score.toInt() in 3..7) {
            val followUpQuestion = allQuestions.find { it.order == 17 }
            val insertIndex = updatedQuestions.indexOfFirst { it.order == 16 }

            if (followUpQuestion != null && insertIndex != -1) {
                updatedQuestions.add(insertIndex + 1, followUpQuestion) // Insert AFTER 16
            }
        }

        _state.value = updatedQuestions

        // Removing order 17 can shorten the list below the index, so the index is clamped to the
        // last valid position.
        _currentQuestionIndex.value = currentIndex.coerceAtMost(updatedQuestions.lastIndex)

        updateNavigationState()
    }



    /**
     * Undoes branching tied to the question being left, then steps back one and recomputes the
     * flags.
     */
    fun navigateToPreviousQuestion() {
        if (_hasPreviousQuestion.value) {
            val currentQuestion = _state.value.getOrNull(_currentQuestionIndex.value)
            // Going back from order 1 or 5 removes the protocol blocks added after it and drops
            // them from the tracking set. Moving forward again then re-inserts them instead of being blocked
            // by the guard.
            when(currentQuestion?.order){
                5->{
                    // Remove all inserted questions when navigating back
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.SCOFF)
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.SARCF)
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.MUST)
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.PYMS)

                    // Keep tracking only protocols whose questions are still in the list
                    insertedProtocols.retainAll { p -> _state.value.any { it.protocol == p } }
                }
                1->{
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.SCOFF)
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.SARCF)
                    removeQuestionsByProtocolAfterCurrent(SurveyProtocol.MUST)
                    // Clear inserted protocols tracking
                    insertedProtocols.clear()
                }
                // Leaving order 16 backwards re-runs the follow-up filter with the current slider
                // value before the index moves.
                16->{
                    filterMotivationFollowUp()
                }
            }
            _currentQuestionIndex.value -= 1
            updateNavigationState()
        }
    }

    /**
     * Questions of the protocol are inserted in their order directly after the current index. The
     * protocol is recorded only when some were found, so an empty block can be tried again later.
     */
    private fun insertQuestionsAfterCurrent(protocol: SurveyProtocol) {
        if (insertedProtocols.contains(protocol)) {
            return
        }

        val questionsToInsert = allQuestions
            .filter { it.protocol == protocol }
            .sortedBy { it.order }

        if (questionsToInsert.isNotEmpty()) {
            val currentIndex = _currentQuestionIndex.value
            val currentList = _state.value.toMutableList()

            // Add new questions after the current question
            currentList.addAll(currentIndex + 1, questionsToInsert)

            _state.value = currentList
            insertedProtocols.add(protocol)
        }
    }

    fun showmotivationquestion(){
        _showMotivationquestion.value = true
    }
    fun dismissmotivationquestion() {
        _showMotivationquestion.value = false
    }
    fun dismissvideo() {
        _showvideo.value = false
    }
    /**
     * The question is matched by equality with the list entry, and the chosen answer becomes the
     * only selected one. The passed question still holds the earlier selection, which
     * calculateScores needs.
     */
    fun onSimpleAnswerSelected(
        surveyQuestion: SurveyQuestion,
        surveyAnswer: SurveyAnswer,
    ) {
        _state.value = _state.value.map {
            if (it == surveyQuestion) it.copy(
                answers = it.answers.map { answer ->
                    answer.copy(isSelected = answer == surveyAnswer)
                }
            )
            else it
        }
        // Each selection replaces the earlier selection's score in the protocol's running total.
        calculateScores(surveyQuestion, surveyAnswer)
    }
    /**
     * Order 16 sets the motivation score and order 11 is read as weight lost. Every range change
     * also writes the value into the question's answers.
     */
    fun onRangeAnswerChanged(questionSurvey: SurveyQuestion, value: Float) {
        if(questionSurvey.order == 16) {
            _motivationScore.value = value
        } else if (questionSurvey.order == 11) {
            // The value is read as weight lost. Weight before the loss is current weight plus
            // loss. For example, 60 current and 6 lost gives 100*6/66 ≈ 9.1%, which scores 1. This
            // replaces only the earlier weight-loss part of mustScore. A value of 0 gives 0%.
            val userWeight = user.value.weight?.toFloat() ?: 0F
            // With no stored weight the divisor is just the loss, so any positive loss counts as
            // 100% and scores 2.
            val percentageWeightLoss = if (value > 0f) (100 * value) / (userWeight + value) else 0f

            val weightLossScore = when {
                percentageWeightLoss < 5 -> 0
                percentageWeightLoss in 5.0..10.0 -> 1
                else -> 2
            }
            // For example, moving from 2 to 1 subtracts 1, leaving the BMI part and other MUST
            // answers intact.
            mustScore += weightLossScore - mustWeightLossScore
            mustWeightLossScore = weightLossScore
        }

        // Matched by id here, and the value is stored truncated, so 6.8 is written as "6".
        _state.value = _state.value.map {
            if (it.id == questionSurvey.id) it.copy(
                answers = it.answers.map { answer ->
                    answer.copy(inputValue = value.toInt().toString())
                }
            ) else it
        }
    }

    /**
     * Adds the difference from the earlier choice. For example, switching from an answer scoring 1
     * to one scoring 3 adds 2, and a first selection adds its full score. Questions without a
     * protocol change nothing.
     */
    private fun calculateScores(question: SurveyQuestion, selectedAnswer: SurveyAnswer) {
        val score = selectedAnswer.scoreValue - (question.answers.find { it.isSelected }?.scoreValue ?: 0)

        when (question.protocol) {
            SurveyProtocol.SARCF -> sarcfScore += score
            SurveyProtocol.SCOFF -> scoffScore += score
            SurveyProtocol.PYMS -> pymsScore += score
            SurveyProtocol.MUST -> mustScore += score
            null -> {
                return
            }
        }
    }

    /**
     * Each of the three slider ranges refreshes the follow-up, shows the motivation message and
     * submits. Below 3 also raises the warning, and above 7 also opens the motivation dialog.
     */
    private fun checkMotivationLogic() {
        val score = _motivationScore.value

        when {
            score < 3f -> {
                filterMotivationFollowUp()
                _showWarningDialog.value = true
                _showMotivationmessage.value = true
                submitSurvey()
            }
            score >= 3f && score <= 7f -> {
                _showMotivationmessage.value = true
                filterMotivationFollowUp()
                submitSurvey()
            }
            score > 7f -> {
                filterMotivationFollowUp()
                _showMotivationmessage.value = true
                _showMotivationDialog.value = true
                submitSurvey()
            }
        }
    }

    fun checkformotivationmessage(context: Context): String? {
        val isUnder65 = user.value.age < 65

        // Checked in order: for under-65 users SCOFF points win over MUST or PYMS above 1. For 65
        // and over, any positive MUST score gives the risk message whatever the SARCF score.
        return when {
            isUnder65 && scoffScore > 0 -> {
                context.getString(R.string.motivation_message_scoff)
            }
            isUnder65 && ((mustScore > 1) || (pymsScore > 1)) -> {
                context.getString(R.string.motivation_message_risk)
            }
            // 65 or older and at risk
            !isUnder65 && ((mustScore > 0 && sarcfScore >= 4) || ( mustScore > 0 && sarcfScore < 4)) -> {
                context.getString(R.string.motivation_message_risk)
            }
            else -> null
        }
    }

    /**
     * Sends a completed history with the scores as they stand now. Each call launches its own
     * submission, so the several callers each send one.
     */
    fun submitSurvey() {
        viewModelScope.launch {
            val surveyHistory = SurveyHistory(
                sarcfScore = sarcfScore,
                scoffScore = scoffScore,
                pymsScore = pymsScore,
                mustScore = mustScore,
                moduleChosen = "NUTRITION_SECONDAIRE",
                status = "COMPLETED",
            )
            submitSurveyUseCase(surveyHistory)
        }
    }

    /**
     * Scores up to 3 give the start text, 4 to 7 give the end text, and all other values give the
     * success text.
     */
    fun getMotivationMessage(context: Context): String {
        return when {
            _motivationScore.value <=3f -> context.getString(R.string.motivation_scale_start)
            _motivationScore.value in 4f..7f -> context.getString(R.string.motivation_scale_end)
            else -> context.getString(R.string.motivation_success)
        }
    }

    fun getWarningMessage(context: Context): String {
        return context.getString(R.string.stress_high)
    }
    /**
     * Closing the dialog submits the current scores again.
     */
    fun dismissSubmissionDialog() {
        _showSubmissionDialog.value = false
        submitSurvey()
    }
    fun dismissMotivationDialog() {
        _showMotivationDialog.value = false
    }
    fun showMotivationDialog() {
        _showMotivationDialog.value = true
    }

    fun dismissWarningDialog() {
        _showWarningDialog.value = false
    }
    fun showMotivationmessage(){
        _showMotivationmessage.value = true
    }
    fun dismissMotivationmessage() {
        _showMotivationmessage.value = false
    }
}
