/*
 * Writes video_buttons rows with INSERT OR REPLACE, so saving a button whose key already exists
 * replaces that row.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonEntity

class VideoButtonReplaceAdapter : EntityInsertAdapter<VideoButtonEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `video_buttons` (`id`,`buttonId`,`label`,`icon`,`componentIndex`,`videoId`,`autoplay`) VALUES (?,?,?,?,?,?,?)"

  /**
   * id, buttonId, label and autoplay are always bound. icon, componentIndex and videoId are
   * optional and become SQL NULL when null: a button without a videoId has NULL in placeholder 6.
   */
  override fun bind(statement: SQLiteStatement, entity: VideoButtonEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.buttonId.toLong())
    statement.bindText(3, entity.label)
    val _tmpIcon: String? = entity.icon
    if (_tmpIcon == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpIcon)
    }
    val _tmpComponentIndex: Int? = entity.componentIndex
    if (_tmpComponentIndex == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpComponentIndex.toLong())
    }
    val _tmpVideoId: Int? = entity.videoId
    if (_tmpVideoId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpVideoId.toLong())
    }
    statement.bindLong(7, entity.autoplay.toLong())
  }
}
