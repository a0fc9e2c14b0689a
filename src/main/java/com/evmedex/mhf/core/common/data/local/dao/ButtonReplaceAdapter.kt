/*
 * Writes one ButtonEntity per call as a row of `buttons`, replacing any row that clashes on a
 * unique key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.InstantConverters
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonEntity

class ButtonReplaceAdapter : EntityInsertAdapter<ButtonEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `buttons` (`id`,`componentId`,`type`) VALUES (?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: ButtonEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.componentId.toLong())
    // The type column stores the text that InstantConverters.fromButtonType returns for the
    // entity's type, not the type value itself.
    statement.bindText(3, InstantConverters.fromButtonType(entity.type))
  }
}
