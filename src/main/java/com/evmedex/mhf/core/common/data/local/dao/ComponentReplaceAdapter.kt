/*
 * Writes ComponentEntity rows into `components`. INSERT OR REPLACE deletes a row that clashes on a
 * unique key and inserts the new one in its place.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentEntity

class ComponentReplaceAdapter : EntityInsertAdapter<ComponentEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `components` (`id`,`type`) VALUES (?,?)"

  override fun bind(statement: SQLiteStatement, entity: ComponentEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.type)
  }
}
