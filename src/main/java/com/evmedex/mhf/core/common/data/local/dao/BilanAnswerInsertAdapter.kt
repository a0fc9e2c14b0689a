/*
 * Writes one BilanAnswerEntity into the bilan_answers table. Room takes the SQL from createQuery,
 * prepares it, then calls bind to fill its seventeen placeholders from the entity before running
 * the statement. INSERT OR REPLACE means that when a row clashes with a stored one on a unique or
 * primary key, SQLite deletes the old row and writes the new one, so saving an answer again
 * overwrites it.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity

class BilanAnswerInsertAdapter : EntityInsertAdapter<BilanAnswerEntity>() {
  /**
   * The column order in this string is the contract for bind: placeholder n takes the nth listed
   * column, so adding or moving a column means renumbering every bind call after it.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `bilan_answers` (`id`,`questionId`,`messageKey`,`orderInQuestion`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`jumpToQuestionId`,`categoryKey`,`icon`,`popupMessage`,`videoUrl`,`unlockQuestionIds`,`unlockTags`,`unlockNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Required fields are bound directly. Each nullable field is read once into a local and then
   * bound either as SQL NULL or as its value.
   */
  protected override fun bind(statement: SQLiteStatement, entity: BilanAnswerEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.questionId.toLong())
    statement.bindText(3, entity.messageKey)
    statement.bindLong(4, entity.orderInQuestion.toLong())
    statement.bindText(5, entity.type)
    val _tmpScoreValue = entity.scoreValue
    if (_tmpScoreValue == null) {
      statement.bindNull(6)
    } else {
      statement.bindDouble(6, _tmpScoreValue.toDouble())
    }
    val _tmpMinValue = entity.minValue
    if (_tmpMinValue == null) {
      statement.bindNull(7)
    } else {
      statement.bindDouble(7, _tmpMinValue.toDouble())
    }
    val _tmpMaxValue = entity.maxValue
    if (_tmpMaxValue == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpMaxValue.toDouble())
    }
    val _tmpStep = entity.step
    if (_tmpStep == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpStep.toDouble())
    }
    // A null jumpToQuestionId leaves the column NULL rather than storing 0, so readers can tell
    // "no value" from a zero id.
    val _tmpJumpToQuestionId = entity.jumpToQuestionId
    if (_tmpJumpToQuestionId == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpJumpToQuestionId.toLong())
    }
    val _tmpCategoryKey = entity.categoryKey
    if (_tmpCategoryKey == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpCategoryKey)
    }
    val _tmpIcon = entity.icon
    if (_tmpIcon == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpIcon)
    }
    val _tmpPopupMessage = entity.popupMessage
    if (_tmpPopupMessage == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpPopupMessage)
    }
    val _tmpVideoUrl = entity.videoUrl
    if (_tmpVideoUrl == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpVideoUrl)
    }
    // The three unlock fields are bound as plain text strings, with no conversion done here.
    val _tmpUnlockQuestionIds = entity.unlockQuestionIds
    if (_tmpUnlockQuestionIds == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpUnlockQuestionIds)
    }
    val _tmpUnlockTags = entity.unlockTags
    if (_tmpUnlockTags == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpUnlockTags)
    }
    val _tmpUnlockNotifications = entity.unlockNotifications
    if (_tmpUnlockNotifications == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpUnlockNotifications)
    }
  }
}
