/*
 * Writes session_end_buttons rows with INSERT OR REPLACE, replacing any row that clashes on a key.
 * Room takes the SQL from createQuery and fills it for each entity with bind.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEndButtonEntity

class SessionEndButtonReplaceAdapter : EntityInsertAdapter<SessionEndButtonEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `session_end_buttons` (`id`,`buttonId`,`label`,`icon`,`componentIndex`) VALUES (?,?,?,?,?)"

  /**
   * Only id and buttonId are bound unconditionally. label, icon and componentIndex are nullable,
   * and each is written as SQL NULL when absent: a button with no componentIndex gets NULL in
   * placeholder 5.
   */
  override fun bind(statement: SQLiteStatement, entity: SessionEndButtonEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.buttonId.toLong())
    val _tmpLabel: String? = entity.label
    if (_tmpLabel == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpLabel)
    }
    val _tmpIcon: String? = entity.icon
    if (_tmpIcon == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpIcon)
    }
    val _tmpComponentIndex: Int? = entity.componentIndex
    if (_tmpComponentIndex == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpComponentIndex.toLong())
    }
  }
}
