/*
 * Writes MessageEntity rows into `messages` with INSERT OR REPLACE, so a message with an existing
 * id replaces the stored one.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageEntity

class MessageReplaceAdapter : EntityInsertAdapter<MessageEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `messages` (`id`,`componentId`,`type`,`text`) VALUES (?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.componentId.toLong())
    // type and text may both be null. Each is bound as SQL NULL in that case, while id and
    // componentId are always bound as integers.
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpType)
    }
    val _tmpText: String? = entity.text
    if (_tmpText == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpText)
    }
  }
}
