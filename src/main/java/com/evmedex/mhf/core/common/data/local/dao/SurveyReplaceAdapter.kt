/*
 * Writes surveys rows with INSERT OR REPLACE across seventeen columns, replacing any row with a
 * clashing key. Room takes the SQL from createQuery and calls bind for each entity.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity

class SurveyReplaceAdapter : EntityInsertAdapter<SurveyEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `surveys` (`id`,`componentId`,`title`,`indication`,`status`,`languageId`,`expressionLiteralId`,`lastButtonLabel`,`isRequirement`,`inSession`,`reportType`,`typeS`,`timer`,`sessionId`,`slideGroupId`,`shouldShowScore`,`surveyIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * The seventeen placeholders follow the column list one for one, so a new column means extending
   * the query and this method in the same order. title, indication, status and lastButtonLabel are
   * always bound as text. languageId, expressionLiteralId, sessionId, slideGroupId and
   * surveyIdentifier become SQL NULL when null.
   */
  override fun bind(statement: SQLiteStatement, entity: SurveyEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.componentId.toLong())
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.indication)
    statement.bindText(5, entity.status)
    val _tmpLanguageId: Int? = entity.languageId
    if (_tmpLanguageId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpLanguageId.toLong())
    }
    val _tmpExpressionLiteralId: Int? = entity.expressionLiteralId
    if (_tmpExpressionLiteralId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpExpressionLiteralId.toLong())
    }
    statement.bindText(8, entity.lastButtonLabel)
    // isRequirement, inSession, reportType, typeS, timer and shouldShowScore all pass through
    // toLong into bindLong, so each is stored as an integer.
    statement.bindLong(9, entity.isRequirement.toLong())
    statement.bindLong(10, entity.inSession.toLong())
    statement.bindLong(11, entity.reportType.toLong())
    statement.bindLong(12, entity.typeS.toLong())
    statement.bindLong(13, entity.timer.toLong())
    val _tmpSessionId: Int? = entity.sessionId
    if (_tmpSessionId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSessionId.toLong())
    }
    val _tmpSlideGroupId: Int? = entity.slideGroupId
    if (_tmpSlideGroupId == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpSlideGroupId.toLong())
    }
    statement.bindLong(16, entity.shouldShowScore.toLong())
    val _tmpSurveyIdentifier: String? = entity.surveyIdentifier
    if (_tmpSurveyIdentifier == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpSurveyIdentifier)
    }
  }
}
