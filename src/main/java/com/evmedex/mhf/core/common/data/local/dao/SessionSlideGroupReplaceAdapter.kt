/*
 * Saves the link between a session and a slide group in session_slide_groups, replacing a clashing
 * row through INSERT OR REPLACE.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionSlideGroupCrossRef

class SessionSlideGroupReplaceAdapter : EntityInsertAdapter<SessionSlideGroupCrossRef>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `session_slide_groups` (`sessionId`,`slideGroupId`,`slideGroupSequence`) VALUES (?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: SessionSlideGroupCrossRef) {
    statement.bindLong(1, entity.sessionId.toLong())
    statement.bindLong(2, entity.slideGroupId.toLong())
    // The sequence is optional; a null value is stored as SQL NULL, not as a number such as 0.
    val _tmpSlideGroupSequence: Int? = entity.slideGroupSequence
    if (_tmpSlideGroupSequence == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpSlideGroupSequence.toLong())
    }
  }
}
