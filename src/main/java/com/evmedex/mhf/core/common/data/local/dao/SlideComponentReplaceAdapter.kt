/*
 * Stores a slide-to-component link in slide_components with INSERT OR REPLACE. A link whose key
 * already exists replaces that row instead of failing.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideComponentCrossRef

class SlideComponentReplaceAdapter : EntityInsertAdapter<SlideComponentCrossRef>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `slide_components` (`slideId`,`componentId`) VALUES (?,?)"

  override fun bind(statement: SQLiteStatement, entity: SlideComponentCrossRef) {
    statement.bindLong(1, entity.slideId.toLong())
    statement.bindLong(2, entity.componentId.toLong())
  }
}
