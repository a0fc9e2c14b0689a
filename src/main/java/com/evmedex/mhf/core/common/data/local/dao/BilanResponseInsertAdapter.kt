/*
 * Turns BilanResponseEntity values into rows of bilan_responses. BilanResponseInsertAdapter uses
 * INSERT OR REPLACE and overwrites a row on a key conflict, while BilanResponseUpsertInsertAdapter
 * uses a plain INSERT and lets the conflict surface. Both bind the same nine values in the same
 * order, and both pass the id through nullif.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity

class BilanResponseInsertAdapter : EntityInsertAdapter<BilanResponseEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `bilan_responses` (`id`,`categoryId`,`questionId`,`answerId`,`numericValue`,`textValue`,`minutes`,`intensity`,`historyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BilanResponseEntity) {
    statement.bindLong(1, entity.id)
    // categoryId, questionId and answerId are always bound; the fields after them are optional and
    // become NULL when absent.
    statement.bindLong(2, entity.categoryId.toLong())
    statement.bindLong(3, entity.questionId.toLong())
    statement.bindLong(4, entity.answerId.toLong())
    // numericValue goes through bindDouble, so 2.5f is stored exactly as 2.5 while 0.1f widens to
    // 0.10000000149011612.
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
  }
}

/**
 * The insert half of the response upsert: a plain INSERT, so an existing id fails and the update
 * adapter takes over.
 */
public class BilanResponseUpsertInsertAdapter() : EntityInsertAdapter<BilanResponseEntity>() {
    /**
     * This is the same SQL as the replace variant without OR REPLACE, so an id of 0 still receives
     * a fresh key, and a nonzero id that is already stored clashes.
     */
    protected override fun createQuery(): String =
        "INSERT INTO `bilan_responses` (`id`,`categoryId`,`questionId`,`answerId`,`numericValue`,`textValue`,`minutes`,`intensity`,`historyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    /**
     * The bind order mirrors BilanResponseInsertAdapter index for index, and both must follow the
     * column list in their query.
     */
    protected override fun bind(statement: SQLiteStatement, entity: BilanResponseEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.categoryId.toLong())
        statement.bindLong(3, entity.questionId.toLong())
        statement.bindLong(4, entity.answerId.toLong())
        val _tmpNumericValue: Float? = entity.numericValue
        if (_tmpNumericValue == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpNumericValue.toDouble())
        }
        val _tmpTextValue: String? = entity.textValue
        if (_tmpTextValue == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpTextValue)
        }
        val _tmpMinutes: Int? = entity.minutes
        if (_tmpMinutes == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpMinutes.toLong())
        }
        val _tmpIntensity: Int? = entity.intensity
        if (_tmpIntensity == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpIntensity.toLong())
        }
        val _tmpHistoryId: String? = entity.historyId
        if (_tmpHistoryId == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpHistoryId)
        }
    }
}
