/*
 * Writes IndicationEntity rows into `indications` with INSERT OR REPLACE, binding each of the ten
 * columns by its 1-based position in the column list.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity

class IndicationReplaceAdapter : EntityInsertAdapter<IndicationEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `indications` (`id`,`name`,`imageUrl`,`mainImgUrl`,`description`,`date`,`status`,`languageId`,`nurseId`,`indicIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: IndicationEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.imageUrl)
    // mainImgUrl, nurseId and indicIdentifier are the only nullable fields here. Each is copied to
    // a local so the null check smart-casts, and a null is bound as SQL NULL rather than as text.
    val _tmpMainImgUrl: String? = entity.mainImgUrl
    if (_tmpMainImgUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpMainImgUrl)
    }
    statement.bindText(5, entity.description)
    // date is bound as the entity's text exactly as given, with no conversion.
    statement.bindText(6, entity.date)
    statement.bindText(7, entity.status)
    statement.bindLong(8, entity.languageId.toLong())
    val _tmpNurseId: Int? = entity.nurseId
    if (_tmpNurseId == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpNurseId.toLong())
    }
    val _tmpIndicIdentifier: String? = entity.indicIdentifier
    if (_tmpIndicIdentifier == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpIndicIdentifier)
    }
  }
}
