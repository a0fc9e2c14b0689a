/*
 * Writes videos rows with INSERT OR REPLACE, replacing a row with a clashing key. Each entity
 * fills seven placeholders through bind.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity

class VideoReplaceAdapter : EntityInsertAdapter<VideoEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `videos` (`id`,`componentId`,`name`,`url`,`script`,`languageId`,`nurseId`) VALUES (?,?,?,?,?,?,?)"

  /**
   * name and url are always bound as text. script, languageId and nurseId are optional and stored
   * as SQL NULL when null, so placeholder 7 is NULL for a video with no nurseId.
   */
  override fun bind(statement: SQLiteStatement, entity: VideoEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.componentId.toLong())
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.url)
    val _tmpScript: String? = entity.script
    if (_tmpScript == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpScript)
    }
    val _tmpLanguageId: Int? = entity.languageId
    if (_tmpLanguageId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpLanguageId.toLong())
    }
    val _tmpNurseId: Int? = entity.nurseId
    if (_tmpNurseId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpNurseId.toLong())
    }
  }
}
