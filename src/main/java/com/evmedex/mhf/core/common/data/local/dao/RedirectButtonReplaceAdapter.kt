/*
 * Writes one redirect_buttons row per entity with INSERT OR REPLACE, so saving an entity whose key
 * matches an existing row replaces that row instead of failing. Room's insert takes the SQL from
 * createQuery and fills it through bind for each entity before stepping the statement.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonEntity

class RedirectButtonReplaceAdapter : EntityInsertAdapter<RedirectButtonEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `redirect_buttons` (`id`,`buttonId`,`slideId`,`label`,`componentIndex`,`icon`,`secondarySlideId`,`featureId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholders are 1-based and follow the column order of the query. id, buttonId, slideId,
   * label and componentIndex are bound unconditionally. icon, secondarySlideId, featureId and
   * imageUrl are written as SQL NULL when the entity field is null.
   */
  override fun bind(statement: SQLiteStatement, entity: RedirectButtonEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.buttonId.toLong())
    statement.bindLong(3, entity.slideId.toLong())
    statement.bindText(4, entity.label)
    statement.bindLong(5, entity.componentIndex.toLong())
    val _tmpIcon: String? = entity.icon
    if (_tmpIcon == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpIcon)
    }
    val _tmpSecondarySlideId: Int? = entity.secondarySlideId
    if (_tmpSecondarySlideId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpSecondarySlideId.toLong())
    }
    val _tmpFeatureId: Int? = entity.featureId
    if (_tmpFeatureId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpFeatureId.toLong())
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpImageUrl)
    }
  }
}
