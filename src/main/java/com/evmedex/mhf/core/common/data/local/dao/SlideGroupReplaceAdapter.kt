/*
 * Writes slide_groups rows with INSERT OR REPLACE, replacing any row with a clashing key. Room
 * takes the SQL from createQuery and fills it per entity with bind.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity

class SlideGroupReplaceAdapter : EntityInsertAdapter<SlideGroupEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `slide_groups` (`id`,`firstSlideId`,`name`,`iconClass`,`slideGroupOrder`) VALUES (?,?,?,?,?)"

  /**
   * Only id is mandatory. firstSlideId, name, iconClass and slideGroupOrder are each stored as SQL
   * NULL when left null, so a group saved without an order gets NULL in placeholder 5, not a
   * default.
   */
  override fun bind(statement: SQLiteStatement, entity: SlideGroupEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpFirstSlideId: Int? = entity.firstSlideId
    if (_tmpFirstSlideId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpFirstSlideId.toLong())
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpName)
    }
    val _tmpIconClass: String? = entity.iconClass
    if (_tmpIconClass == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpIconClass)
    }
    val _tmpSlideGroupOrder: Int? = entity.slideGroupOrder
    if (_tmpSlideGroupOrder == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpSlideGroupOrder.toLong())
    }
  }
}
