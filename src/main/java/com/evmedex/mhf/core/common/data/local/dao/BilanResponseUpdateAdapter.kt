/*
 * Updates a stored bilan_responses row from a BilanResponseEntity, matching it by id. An id that
 * is not stored changes no rows and raises no error. It writes the same nine columns as the
 * response insert adapters and pairs with BilanResponseUpsertInsertAdapter.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity

class BilanResponseUpdateAdapter : EntityDeleteOrUpdateAdapter<BilanResponseEntity>() {
  /**
   * SET also rewrites id, but with the same value the WHERE clause matches on, so the key never
   * changes; placeholder 10 is that WHERE value.
   */
  protected override fun createQuery(): String =
      "UPDATE `bilan_responses` SET `id` = ?,`categoryId` = ?,`questionId` = ?,`answerId` = ?,`numericValue` = ?,`textValue` = ?,`minutes` = ?,`intensity` = ?,`historyId` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: BilanResponseEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.categoryId.toLong())
    statement.bindLong(3, entity.questionId.toLong())
    statement.bindLong(4, entity.answerId.toLong())
    val _tmpNumericValue = entity.numericValue
    if (_tmpNumericValue == null) {
      statement.bindNull(5)
    } else {
      statement.bindDouble(5, _tmpNumericValue.toDouble())
    }
    val _tmpTextValue = entity.textValue
    if (_tmpTextValue == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpTextValue)
    }
    val _tmpMinutes = entity.minutes
    if (_tmpMinutes == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpMinutes.toLong())
    }
    val _tmpIntensity = entity.intensity
    if (_tmpIntensity == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpIntensity.toLong())
    }
    val _tmpHistoryId = entity.historyId
    if (_tmpHistoryId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpHistoryId)
    }
    // entity.id fills both placeholder 1 and placeholder 10. For example, id 42 updates row 42 and
    // leaves its id as 42.
    statement.bindLong(10, entity.id)
  }
}
