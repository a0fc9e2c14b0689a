/*
 * Rewrites one stored survey answer from an entity. The SET list covers all five columns, while
 * the WHERE clause locates the row by session, slide and question only. bind therefore fills eight
 * placeholders: five values, then three keys.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class CoachingSurveyAnswerHistoryUpdateAdapter : EntityDeleteOrUpdateAdapter<CoachingSurveyAnswerHistoryEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `coaching_survey_answer_history` SET `sessionId` = ?,`slideId` = ?,`questionId` = ?,`optionId` = ?,`timestamp` = ? WHERE `sessionId` = ? AND `slideId` = ? AND `questionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CoachingSurveyAnswerHistoryEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.slideId.toLong())
        statement.bindLong(3, entity.questionId.toLong())
        statement.bindLong(4, entity.optionId.toLong())
        statement.bindLong(5, entity.timestamp)
        // optionId and timestamp are not part of the match. For example, with session 1, slide 2
        // and question 3 stored with option 4, updating to option 5 rewrites that same row to
        // option 5.
        statement.bindLong(6, entity.sessionId.toLong())
        statement.bindLong(7, entity.slideId.toLong())
        statement.bindLong(8, entity.questionId.toLong())
    }
}
