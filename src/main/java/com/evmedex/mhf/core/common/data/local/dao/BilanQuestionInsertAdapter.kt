/*
 * Saves one BilanQuestionEntity into bilan_questions with INSERT OR REPLACE, binding eleven values
 * in the listed column order.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity

class BilanQuestionInsertAdapter : EntityInsertAdapter<BilanQuestionEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `bilan_questions` (`id`,`categoryId`,`messageKey`,`orderInCategory`,`type`,`protocol`,`scoreType`,`isUnlocked`,`baseUnlocked`,`minAge`,`maxAge`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BilanQuestionEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.categoryId.toLong())
    statement.bindText(3, entity.messageKey)
    statement.bindLong(4, entity.orderInCategory.toLong())
    statement.bindText(5, entity.type)
    // protocol, minAge and maxAge are optional and stored as NULL when absent, while type and
    // scoreType are required text.
    val _tmpProtocol = entity.protocol
    if (_tmpProtocol == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpProtocol)
    }
    statement.bindText(7, entity.scoreType)
    // SQLite has no boolean type, so isUnlocked and baseUnlocked are stored as integers: true
    // becomes 1 and false 0, and any query filtering on them compares against those values.
    val _tmp: Int = if (entity.isUnlocked) 1 else 0
    statement.bindLong(8, _tmp.toLong())
    val _tmp_1: Int = if (entity.baseUnlocked) 1 else 0
    statement.bindLong(9, _tmp_1.toLong())
    // A null age bound is stored as NULL, not 0, so "no limit" differs from a limit of zero.
    val _tmpMinAge = entity.minAge
    if (_tmpMinAge == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpMinAge.toLong())
    }
    val _tmpMaxAge = entity.maxAge
    if (_tmpMaxAge == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpMaxAge.toLong())
    }
  }
}
