/*
 * Builds the single-row insert for coaching_survey_answer_history. bind copies four Int ids and a
 * Long timestamp into five placeholders, in the exact column order that createQuery lists.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class CoachingSurveyAnswerHistoryInsertAdapter : EntityInsertAdapter<CoachingSurveyAnswerHistoryEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `coaching_survey_answer_history` (`sessionId`,`slideId`,`questionId`,`optionId`,`timestamp`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CoachingSurveyAnswerHistoryEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.slideId.toLong())
        statement.bindLong(3, entity.questionId.toLong())
        statement.bindLong(4, entity.optionId.toLong())
        // timestamp is passed without conversion because it is already the Long that bindLong
        // expects. The ids above need toLong.
        statement.bindLong(5, entity.timestamp)
    }
}
