/*
 * Maps a SlideGroupEntity onto a five-column INSERT into slide_groups for Room. createQuery
 * supplies the SQL and bind fills its placeholders in column order.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity

class SlideGroupEntityInsertAdapter : EntityInsertAdapter<SlideGroupEntity>() {
  override fun createQuery(): String =
      "INSERT INTO `slide_groups` (`id`,`firstSlideId`,`name`,`iconClass`,`slideGroupOrder`) VALUES (?,?,?,?,?)"

  /**
   * Only id is bound unconditionally. firstSlideId, name, iconClass and slideGroupOrder each
   * become NULL when missing, and the numeric ones are widened to Long; for example, a
   * slideGroupOrder of 3 is bound as 3L at index 5.
   */
  override fun bind(statement: SQLiteStatement, entity: SlideGroupEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpFirstSlideId = entity.firstSlideId
    if (_tmpFirstSlideId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpFirstSlideId.toLong())
    }
    val _tmpName = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpName)
    }
    val _tmpIconClass = entity.iconClass
    if (_tmpIconClass == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpIconClass)
    }
    val _tmpSlideGroupOrder = entity.slideGroupOrder
    if (_tmpSlideGroupOrder == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpSlideGroupOrder.toLong())
    }
  }
}
