/*
 * Writes slides rows with INSERT OR REPLACE. A slide saved again under an existing key replaces
 * the old row with all seven columns taken from the entity.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity

class SlideReplaceAdapter : EntityInsertAdapter<SlideEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `slides` (`id`,`templateId`,`slideGroupId`,`expressionLiteralId`,`slideName`,`title`,`score`) VALUES (?,?,?,?,?,?,?)"

  /**
   * id, templateId and score are always bound as numbers, so a score of 0 is stored as 0, not
   * NULL. slideGroupId, expressionLiteralId, slideName and title are optional and become SQL NULL
   * when null.
   */
  override fun bind(statement: SQLiteStatement, entity: SlideEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.templateId.toLong())
    val _tmpSlideGroupId: Int? = entity.slideGroupId
    if (_tmpSlideGroupId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpSlideGroupId.toLong())
    }
    val _tmpExpressionLiteralId: Int? = entity.expressionLiteralId
    if (_tmpExpressionLiteralId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpExpressionLiteralId.toLong())
    }
    val _tmpSlideName: String? = entity.slideName
    if (_tmpSlideName == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSlideName)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpTitle)
    }
    statement.bindLong(7, entity.score.toLong())
  }
}
