/*
 * Declares the coaching data operations: one-shot suspend reads of indications, one indication's
 * sessions and a session's content, plus writes of session position, survey answers and button
 * actions. Progress and both histories can also be read as Flows, which can emit more than once,
 * while the suspend calls return a single result.
 */
package com.evmedex.features.coaching.domain.repository

import com.evmedex.features.coaching.domain.models.ButtonActionHistory
import com.evmedex.features.coaching.domain.models.CoachingSurveyHistory
import com.evmedex.features.coaching.domain.models.Indication
import com.evmedex.features.coaching.domain.models.IndicationDetail
import com.evmedex.features.coaching.domain.models.Session
import com.evmedex.features.coaching.domain.models.SessionProgress
import com.evmedex.features.coaching.domain.models.SurveyOption
import kotlinx.coroutines.flow.Flow

interface CoachingRepository {
    suspend fun getIndicationsToShow(): List<Indication>
    suspend fun getIndicationWithSessions(indicationId: Int): IndicationDetail?
    suspend fun getSessionContent(sessionId: Int): Session?
    /**
     * Emits null while the session has no saved progress, like getSessionProgress.
     */
    fun observeSessionProgress(sessionId: Int): Flow<SessionProgress?>
    suspend fun getSessionProgress(sessionId: Int): SessionProgress?
    suspend fun deleteSessionProgress(sessionId: Int)
    /**
     * Slide id and slide index may both be null, but totalSlides is always required; markCompleted
     * defaults to false, so callers that omit it only record a position.
     */
    suspend fun saveLastPosition(
        sessionId: Int,
        lastSlideId: Int?,
        lastSlideIndex: Int?,
        totalSlides: Int,
        markCompleted: Boolean = false
    )
    suspend fun saveSurveyAnswerHistory(sessionId: Int, slideId: Int, questionId: Int, option: SurveyOption)
    suspend fun saveButtonActionHistory(sessionId: Int, slideId: Int, buttonActionId: Int)
    /**
     * These two history reads are not suspend functions; only collecting their Flows needs a
     * coroutine.
     */
    fun getSurveyAnswerHistory(sessionId: Int): Flow<List<CoachingSurveyHistory>>
    fun getButtonActionHistory(sessionId: Int): Flow<List<ButtonActionHistory>>
}
