/*
 * Rewrites the survey_questions row whose id matches the entity. bind fills ten SET placeholders
 * in column order, handling each nullable field with bindNull or a typed bind, and then binds id
 * again at index 11 for the WHERE clause.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class SurveyQuestionUpdateAdapter : EntityDeleteOrUpdateAdapter<SurveyQuestionEntity>() {
    protected override fun createQuery(): String = "UPDATE `survey_questions` SET `id` = ?,`surveyId` = ?,`label` = ?,`placement` = ?,`status` = ?,`topic` = ?,`feedback` = ?,`imageUrl` = ?,`groupQuestion` = ?,`references` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SurveyQuestionEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.surveyId.toLong())
        // label, placement and the later text fields are nullable. Binding NULL for them clears
        // any value the row held before.
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpLabel)
        }
        val _tmpPlacement: Int? = entity.placement
        if (_tmpPlacement == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpPlacement.toLong())
        }
        // Here status is String?, so a null writes NULL into the column.
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpStatus)
        }
        val _tmpTopic: String? = entity.topic
        if (_tmpTopic == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpTopic)
        }
        val _tmpFeedback: String? = entity.feedback
        if (_tmpFeedback == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpFeedback)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpImageUrl)
        }
        val _tmpGroupQuestion: String? = entity.groupQuestion
        if (_tmpGroupQuestion == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpGroupQuestion)
        }
        // references is the last SET value, at index 10. Its index must stay one below the WHERE
        // placeholder.
        val _tmpReferences: String? = entity.references
        if (_tmpReferences == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpReferences)
        }
        // Index 11 is the WHERE id and should equal the id bound at index 1. If no row matches,
        // nothing changes.
        statement.bindLong(11, entity.id.toLong())
    }
}
