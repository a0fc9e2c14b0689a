/*
 * Inserts one survey_options row from a SurveyOptionEntity. createQuery lists fourteen columns,
 * and bind walks them in the same order, so each placeholder index must stay aligned with its
 * column position. Non-null fields such as id, surveyQuestionId, status, both value labels and
 * position are bound directly. Every nullable field is first copied to a local and then bound
 * either as NULL or as its value.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class SurveyOptionInsertAdapter : EntityInsertAdapter<SurveyOptionEntity>() {
    /**
     * Any column added to or reordered in this list requires the same change to the indexes in
     * bind.
     */
    protected override fun createQuery(): String = "INSERT INTO `survey_options` (`id`,`surveyQuestionId`,`label`,`minValue`,`maxValue`,`status`,`score`,`maxValueLabel`,`minValueLabel`,`position`,`nextSurveyQuestionId`,`imageUrl`,`optionType`,`isRequired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SurveyOptionEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.surveyQuestionId.toLong())
        // A null label becomes bindNull(3), because bindText needs a non-null String.
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpLabel)
        }
        // minValue and maxValue are Int?. When absent they are stored as NULL rather than 0, which
        // keeps a missing bound distinct from a bound of zero.
        val _tmpMinValue: Int? = entity.minValue
        if (_tmpMinValue == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpMinValue.toLong())
        }
        val _tmpMaxValue: Int? = entity.maxValue
        if (_tmpMaxValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpMaxValue.toLong())
        }
        // status, maxValueLabel and minValueLabel are non-null here, so they reach bindText
        // without a check.
        statement.bindText(6, entity.status)
        val _tmpScore: Int? = entity.score
        if (_tmpScore == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpScore.toLong())
        }
        statement.bindText(8, entity.maxValueLabel)
        statement.bindText(9, entity.minValueLabel)
        statement.bindLong(10, entity.position.toLong())
        // A null nextSurveyQuestionId is stored as NULL. Otherwise the question id is widened to
        // Long.
        val _tmpNextSurveyQuestionId: Int? = entity.nextSurveyQuestionId
        if (_tmpNextSurveyQuestionId == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpNextSurveyQuestionId.toLong())
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpImageUrl)
        }
        val _tmpOptionType: String? = entity.optionType
        if (_tmpOptionType == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpOptionType)
        }
        // isRequired is an Int?, not a boolean, so its value is stored exactly as given, or as
        // NULL when absent.
        val _tmpIsRequired: Int? = entity.isRequired
        if (_tmpIsRequired == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpIsRequired.toLong())
        }
    }
}
