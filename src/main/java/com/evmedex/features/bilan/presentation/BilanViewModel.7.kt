package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.repository.BilanRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BilanViewModel(
    internal val repo: BilanRepository,
) : ViewModel() {
    private val qIndex = MutableStateFlow(0)
    private val showPopup = MutableStateFlow(false)
    private val answerPopupFlow = MutableStateFlow<String?>("")
    private val activityProfiles = MutableStateFlow<List<BilanPhysicalProfileType>>(emptyList())
    private val user = MutableStateFlow(User())

    // Records or removes a response, clears or unlocks dependent questions,
    // then shows the popup or jumps to another question.
    private fun selectAnswer(questionId: Long, answerId: Long): Job = viewModelScope.launch {
        // Any missing question, answer, category or progress ends the call silently with nothing
        // changed.
        val q = findQuestion(questionId) ?: return@launch
        val a = q.answers.firstOrNull { it.id == answerId } ?: return@launch
        val catId = getUiState().value.currentCategory?.id ?: return@launch
        val progressCategory: BilanProgress = getUiState().value.currentCategory?.progress ?: return@launch

        // Answer already selected ?
        val isSelected = a.response != null

        // Snapshot of the selected ids taken before any repository change; it is kept up to date
        // by hand below, because q.answers still reflects the state at launch.
        val newSelectedAnswerIds = q.answers
            .filter { it.response != null }
            .map { it.id }
            .toMutableSet()

        when (q.type) {
            BilanQuestionType.MULTIPLE,BilanQuestionType.PHYSICAL_ACTIVITY -> {
                if (isSelected) repo.deleteResponse(questionId, answerId)
                else
                {
                    println(a.id)
                    println("JUMP "+ a.jumpToQuestionId)
                        // A non-jumping answer (other than id 244) drops the first answer of this
                        // question that jumps or has id 244, so the two kinds are never selected
                        // together.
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
                        q.answers.filter { it.unlockQuestionIds.isNotEmpty() }.forEach {
                            if (it.unlockQuestionIds.isNotEmpty() && it.id != a.id) {
                                repo.unlockQuestions(qIds = it.unlockQuestionIds, targetStatus = 0)
                                it.unlockQuestionIds.forEach { qid ->
                                    repo.clearResponsesForQuestion(qid)
                                }
                            }
                        }
                    }
                    repo.saveResponse(
                        BilanResponse(0L, catId, questionId, answerId, null, null, null, null, progressCategory.id)
                    )
                }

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
                // Toggle this answer in the local set before tags are recomputed from it.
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
                // Clearing before saving leaves at most one response for a single-select question.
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
                // This relocks every unlockable question, including the chosen answer's. The
                // unlock below must stay after this loop or it would be undone.
                q.answers.filter { it.unlockQuestionIds.isNotEmpty() }.forEach {
                    repo.unlockQuestions(qIds = it.unlockQuestionIds, targetStatus = 0)
                }

                if (a.unlockQuestionIds.isNotEmpty()) {
                    repo.unlockQuestions(qIds = a.unlockQuestionIds, targetStatus = if (isSelected) 0 else 1)
                }

                updateUserTagsForQuestion(q, setOf(answerId))

                // Same value as isSelected, read from the state captured before clearing. The
                // popup and activity level are applied only on a fresh selection.
                val alreadySelected = a.response != null
                repo.saveResponse(
                    BilanResponse(0L, catId, questionId, answerId, null, null, null, null, progressCategory.id)
                )

                val selectedAnswer = q.answers.first { it.id == answerId }
                if (!alreadySelected) {
                    // The first physical activity question sets the user's activity level
                    if (getUiState().value.currentCategory?.bilanCategory == BilanCategoryKind.ACTIVITE_PHYSIQUE
                        && q.orderInCategory == 1
                        && getUser().value != null
                    ) {
                        // scoreValue becomes the activity level, and null gives 0.
                        getUser().value = getUser().value?.copy(
                            activityLevel = selectedAnswer.scoreValue?.toInt() ?: 0
                        )!!
                    }

                    selectedAnswer.popupMessage?.takeIf { it.isNotBlank() }?.let {
                        var message = selectedAnswer.popupMessage
                        if (selectedAnswer.videoUrl != null) {
                            // The video URL follows after three line breaks with its spaces
                            // removed, so "a b" becomes "ab".
                            message = message + "\n\n\n" + selectedAnswer.videoUrl!!.replace(" ", "")
                        }
                        answerPopupFlow.value = message
                    }
                }
            }
        }

        // A fresh JUMP_END selection returns before the jump logic. The end popup appears only for
        // INITIAL bilans.
        if(a.type==BilanAnswerType.JUMP_END && !isSelected){
            if(getUiState().value.currentCategory?.kind == BilanKind.INITIAL) showPopup.value=true
            return@launch
        }

        // Jump (si déclenché à la sélection)
        val jumpTo = a.jumpToQuestionId
        if (jumpTo != null && !isSelected) {
            // Index into the questions list; if the target is missing or hidden, the current index
            // is kept.
            val visible = getUiState().value.questions.indexOfFirst { it.id == jumpTo && isVisible(it) }
            if (visible >= 0) qIndex.value = visible
        }
    }


}
