/*
 * Room DAO for coaching content and the user's per-session progress. Content is written table by
 * table through REPLACE batch upserts. These cover components, buttons, surveys with their
 * questions and options, videos, indications, nurses, sessions, slide groups, slides, and the
 * cross-reference rows that link sessions to groups and slides to components. Readers return
 * entities with their related rows, by a single id or by a list of ids. Per-session history for
 * progress, button actions and survey answers is upserted and also observed as Flows that re-emit
 * on table changes.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonWithAction
import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentWithPayload
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationWithNurseAndSessions
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEndButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionNurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionSlideGroupCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithSlideGroups
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideComponentCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupWithSlides
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideWithComponents
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyWithChildren
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CoachingDao {

    // Component
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertComponents(items: List<ComponentEntity>)

    @Transaction
    @Query("SELECT * FROM coaching_component WHERE id IN (:componentIds)")
    suspend fun getComponentsWithPayload(componentIds: List<Int>): List<ComponentWithPayload>

    // Button
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertButtons(items: List<ButtonEntity>)

    /**
     * Filters on componentId rather than id, so one component id can return several buttons, each
     * with its action.
     */
    @Transaction
    @Query("SELECT * FROM coaching_buttons WHERE componentId IN (:componentIds)")
    suspend fun getButtonsWithActionsByComponent(componentIds: List<Int>): List<ButtonWithAction>

    // Survey
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSurveys(items: List<SurveyEntity>)

    /**
     * REPLACE means a question or option that already exists under the same key is overwritten by
     * the incoming row, not merged with it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSurveyQuestions(items: List<SurveyQuestionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSurveyOptions(items: List<SurveyOptionEntity>)

    /**
     * Like the button query, this is keyed by the owning component. Each survey arrives with its
     * questions and options loaded in the same transaction.
     */
    @Transaction
    @Query("SELECT * FROM coaching_surveys WHERE componentId IN (:componentIds)")
    suspend fun getSurveysWithChildrenByComponent(componentIds: List<Int>): List<SurveyWithChildren>

    // Video
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertVideos(items: List<VideoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertIndications(items: List<IndicationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertNurses(items: List<NurseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSessionNurses(items: List<SessionNurseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSessions(items: List<SessionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSlideGroups(items: List<SlideGroupEntity>)

    /**
     * Cross-reference rows link sessions to slide groups. An incoming row with an existing key
     * replaces the stored one rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSessionSlideGroups(items: List<SessionSlideGroupCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSlides(items: List<SlideEntity>)

    /**
     * Returns null when no indication has this id. LIMIT 1 keeps the result to a single row, and
     * the Flow variant below emits again when the tables change.
     */
    @Transaction
    @Query("SELECT * FROM coaching_indications WHERE id = :id LIMIT 1")
    suspend fun getIndicationWithSessions(id: Int): IndicationWithNurseAndSessions?

    @Transaction
    @Query("SELECT * FROM coaching_indications WHERE id = :id LIMIT 1")
    fun getIndicationWithSessionsFlow(id: Int): Flow<IndicationWithNurseAndSessions?>

    /**
     * Returns only indications whose active column is 1, each with its nurse and sessions.
     */
    @Transaction
    @Query("SELECT * FROM coaching_indications WHERE active = 1")
    suspend fun getActiveIndications(): List<IndicationWithNurseAndSessions>

    /**
     * This is not a suspend function, so the delete runs on the calling thread and blocks it until
     * done.
     */
    @Query("DELETE FROM user_session_history WHERE sessionId = :sessionID")
    fun clearSessionHistory(sessionID: Int);

    /**
     * Null when the session id is unknown. Otherwise the session comes with its slide groups
     * through the cross-reference rows.
     */
    @Transaction
    @Query("SELECT * FROM coaching_session WHERE id = :sessionId")
    suspend fun getSessionWithGroups(sessionId: Int): SessionWithSlideGroups?

    // Relations slides / components
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSlideComponents(items: List<SlideComponentCrossRef>)

    /**
     * Batch loader. Any id without a row is simply absent from the result, so the list can be
     * shorter than slideIds.
     */
    @Transaction
    @Query("SELECT * FROM coaching_slides WHERE id IN (:slideIds)")
    suspend fun getSlidesWithComponents(slideIds: List<Int>): List<SlideWithComponents>

    /**
     * Same batch shape as getSlidesWithComponents, one level up: groups come with their slides.
     */
    @Transaction
    @Query("SELECT * from coaching_slide_groups WHERE id IN (:groupIds)")
    suspend fun getGroupsWithSlides(groupIds: List<Int>): List<SlideGroupWithSlides>

    /**
     * The history readers below each return a single entity per sessionId. If several rows shared
     * a sessionId, only one of them would come back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertHistory(entity: SessionHistoryEntity)

    @Query("SELECT * FROM user_session_history WHERE sessionId = :sessionId")
    suspend fun getHistory(sessionId: Int): SessionHistoryEntity?

    @Query("SELECT * FROM user_session_history WHERE sessionId = :sessionId")
    fun observeHistory(sessionId: Int) : Flow<SessionHistoryEntity?>



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertButtonActionHistory(entity: ButtonActionHistoryEntity)

    /**
     * Oldest first by createdAt. The Flow re-emits whenever button_action_history changes.
     */
    @Query("SELECT * FROM button_action_history WHERE sessionId = :sessionId ORDER BY createdAt ASC")
    fun observeButtonActionHistory(sessionId: Int): Flow<List<ButtonActionHistoryEntity>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurveyAnswerHistory(entity: CoachingSurveyAnswerHistoryEntity)

    /**
     * There is no ORDER BY, so this query does not define the order of the answers.
     */
    @Query("SELECT * FROM survey_question_answer WHERE sessionId = :sessionId")
    fun observeSurveyAnswerHistory(sessionId: Int): Flow<List<CoachingSurveyAnswerHistoryEntity>>

    /**
     * Each of these REPLACE batch upserts commits on its own. A caller writing several tables in a
     * row gets separate commits unless it wraps them in its own transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSessionEndButtons(items: List<SessionEndButtonEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertRedirectButtons(items: List<RedirectButtonEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMessages(items: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertVideoButtons(items: List<VideoButtonEntity>)
}
