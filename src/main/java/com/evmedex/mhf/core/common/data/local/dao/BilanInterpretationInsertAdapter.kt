/*
 * Writes one BilanInterpretationEntity into bilan_interpretations with INSERT OR REPLACE. All six
 * values are bound with no NULL branch, so every property must carry a value.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntity

class BilanInterpretationInsertAdapter : EntityInsertAdapter<BilanInterpretationEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `bilan_interpretations` (`id`,`messageKey`,`minInterval`,`maxInterval`,`titleKey`,`categoryId`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BilanInterpretationEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.messageKey)
    // The interval bounds are widened with toLong and bound as integers.
    statement.bindLong(3, entity.minInterval.toLong())
    statement.bindLong(4, entity.maxInterval.toLong())
    statement.bindText(5, entity.titleKey)
    statement.bindLong(6, entity.categoryId.toLong())
  }
}
