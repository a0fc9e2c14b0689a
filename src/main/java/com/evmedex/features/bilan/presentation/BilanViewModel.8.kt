package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import com.evmedex.features.bilan.domain.models.BilanScoreType
import com.evmedex.features.bilan.domain.repository.BilanRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BilanViewModel(private val repo: BilanRepository) : ViewModel() {

  val user = MutableStateFlow<User?>(null)
  val uiState: StateFlow<BilanState> = MutableStateFlow(BilanState())

  // Shared by slider and timer updates so that only the latest pending save runs
  private var sliderJob: Job? = null

  private val catIndex = MutableStateFlow(0)

  private val answerPopupFlow = MutableStateFlow<String?>(null)

  private val videoConsentFlow = MutableStateFlow<VideoPopup?>(null)

  private fun updateSlider(
    questionId: Long,
    answerId: Long,
    value: Float
  ) {
    sliderJob?.cancel()

    sliderJob = viewModelScope.launch {
      // Debounce rapid slider changes before saving
      delay(300)

      // Read after the delay, so the category current when the timer fires is the one saved
      // against.
      val catId = uiState.value.currentCategory?.id ?: return@launch
      val progressId = uiState.value.currentCategory?.progress?.id ?: return@launch

      repo.saveResponse(
        BilanResponse(
          categoryId = catId,
          questionId = questionId,
          answerId = answerId,
          numericValue = value,
          progressId = progressId
        )
      )

      // Only the category at catIndex is searched; a question elsewhere stops here, after the
      // save.
      val question = findQuestion(questionId) ?: return@launch
      val answer = question.answers.firstOrNull { it.id == answerId } ?: return@launch

      if (
        question.type == BilanQuestionType.PHYSICAL_RESULT ||
        answer.type == BilanAnswerType.RANGE_PA_GOAL ||
        question.type == BilanQuestionType.PHYSICAL_RESULT_FOLLOW_UP
      ) {
          user.value?.let {
              user.value = it.copy(
                  psGoal = value.toDouble()
              )
          }
      }

      //  SLIDER_MOTIVATION

      if (question.type == BilanQuestionType.SLIDER_MOTIVATION) {
        val videoLink = answer.videoUrl
        if (value <= 3f) {
          if (!videoLink.isNullOrBlank()) {
            videoConsentFlow.value =
              VideoPopup(answer.messageKey, videoLink, VideoPopUpType.WITHPOPUPLOW)
              // Returning keeps the DEFAULT popup below from replacing the low one, e.g. 2 shows
              // WITHPOPUPLOW, 5 shows DEFAULT, 8 shows nothing.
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
        val lastWeight = user.value?.weight ?: 0.0
        // The current weight comes from a stored WEIGHT response, not from the slider value just
        // saved.
        val currentWeight = question.answers.firstOrNull {
          it.type == BilanAnswerType.WEIGHT && it.response?.numericValue != null
        }?.response?.numericValue ?: 0f
        // Example: stored weight 80 and answered weight 75 give (75 - 80) / 80 * 100 = -6.25,
        // below -5, so the popup is set.
        val bodyWeightLoss = ((currentWeight - lastWeight) / lastWeight) * 100
        if (bodyWeightLoss < -5.0) {
          // If no answer has a response, null is written and any pending message is cleared.
          answerPopupFlow.value =
            question.answers.firstOrNull { it.response != null }?.popupMessage
        }
      }
    }
  }


  private fun updateTimer(
    questionId: Long,
    answerId: Long,
    time: String
  ) {
    sliderJob?.cancel()

    sliderJob = viewModelScope.launch {
      delay(300)

      val catId = uiState.value.currentCategory?.id ?: return@launch
      val progressId = uiState.value.currentCategory?.progress?.id ?: return@launch

      repo.saveResponse(
        BilanResponse(
          categoryId = catId,
          questionId = questionId,
          answerId = answerId,
          textValue = time,
          progressId = progressId
        )
      )
    }
  }

  private fun updateWeightAndHeight(
    questionId: Long,
    answerId: Long,
    value: Float,
    isWeight: Boolean
  ) {

    // Not debounced and not cancelled, so every call saves.
    viewModelScope.launch {
      val catId = uiState.value.currentCategory?.id ?: return@launch
      val progressId = uiState.value.currentCategory?.progress?.id ?: return@launch

      repo.saveResponse(
        BilanResponse(
          categoryId = catId,
          questionId = questionId,
          answerId = answerId,
          numericValue = value,
          progressId = progressId
        )
      )

      // Only height is copied into the user; a weight is saved but the user is left as is, and a
      // null user stays null.
      if (isWeight.not()) {
          user.value = user.value?.copy(
              height = value.toDouble()
          )
      }
    }
  }

  private fun findQuestion(questionId: Long): BilanQuestion? {
    val categoryIndex = catIndex.value
    val category = uiState.value.categories.getOrNull(categoryIndex)
    return category?.questions?.find { it.id == questionId }
  }

  private fun BilanQuestion.isVisible(): Boolean {
    // Age limits only apply when the user's age is known
    val userAge = user.value?.age

    // A null bound means no limit; bounds are inclusive, so age 18 with minAge 18 is visible.
    return isUnlocked &&
        (minAge?.let { min -> userAge == null || userAge >= min } ?: true) &&
        (maxAge?.let { max -> userAge == null || userAge <= max } ?: true)
  }
}
