/*
 * Binds a SessionNurseEntity into an UPDATE of session_nurses whose row is found by the pair of
 * sessionId and nurseId.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionNurseEntity

class SessionNurseEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<SessionNurseEntity>() {
  override fun createQuery(): String =
      "UPDATE `session_nurses` SET `sessionId` = ?,`nurseId` = ?,`languageId` = ? WHERE `sessionId` = ? AND `nurseId` = ?"

  /**
   * Indexes 4 and 5 repeat the values bound at 1 and 2, so the key columns are rewritten
   * unchanged. Only languageId, which is NULL when absent, can actually change.
   */
  override fun bind(statement: SQLiteStatement, entity: SessionNurseEntity) {
    statement.bindLong(1, entity.sessionId.toLong())
    statement.bindLong(2, entity.nurseId.toLong())
    val _tmpLanguageId = entity.languageId
    if (_tmpLanguageId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpLanguageId.toLong())
    }
    statement.bindLong(4, entity.sessionId.toLong())
    statement.bindLong(5, entity.nurseId.toLong())
  }
}
