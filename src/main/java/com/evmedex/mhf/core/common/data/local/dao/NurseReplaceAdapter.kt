/*
 * Writes NurseEntity rows into `nurses` with INSERT OR REPLACE, binding the ten columns by
 * position in the order of the column list.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity

class NurseReplaceAdapter : EntityInsertAdapter<NurseEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `nurses` (`id`,`gender`,`name`,`imageUrl`,`description`,`status`,`languageId`,`avatarImageUrl`,`nursetts`,`bigImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: NurseEntity) {
    // gender, status and the text fields are bound as given, and languageId is widened to a long.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.gender)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.imageUrl)
    statement.bindText(5, entity.description)
    statement.bindText(6, entity.status)
    statement.bindLong(7, entity.languageId.toLong())
    statement.bindText(8, entity.avatarImageUrl)
    // nursetts and bigImageUrl are the only nullable fields. Each null becomes SQL NULL, and every
    // other column receives a value.
    val _tmpNursetts: String? = entity.nursetts
    if (_tmpNursetts == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpNursetts)
    }
    val _tmpBigImageUrl: String? = entity.bigImageUrl
    if (_tmpBigImageUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpBigImageUrl)
    }
  }
}
