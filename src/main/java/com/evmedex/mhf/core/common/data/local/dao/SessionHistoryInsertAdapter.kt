/*
 * Inserts one session_history row from a SessionHistoryEntity. bind maps each of the six columns
 * in order: nullable slide fields become NULL when absent, the completion flag becomes an integer,
 * and updatedAt is bound as a Long.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class SessionHistoryInsertAdapter : EntityInsertAdapter<SessionHistoryEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `session_history` (`sessionId`,`lastSlideId`,`lastSlideIndex`,`progressPercent`,`isCompleted`,`updatedAt`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SessionHistoryEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        // lastSlideId and lastSlideIndex are Int?, so each is copied to a local and checked. A
        // null value becomes SQL NULL, and any other value is widened to Long.
        val _tmpLastSlideId: Int? = entity.lastSlideId
        if (_tmpLastSlideId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpLastSlideId.toLong())
        }
        val _tmpLastSlideIndex: Int? = entity.lastSlideIndex
        if (_tmpLastSlideIndex == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpLastSlideIndex.toLong())
        }
        statement.bindLong(4, entity.progressPercent.toLong())
        // The boolean is stored as an integer, 1 for true and 0 for false, because the statement
        // has no boolean binder.
        val _tmp: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // updatedAt is already a Long, so it is bound without conversion.
        statement.bindLong(6, entity.updatedAt)
    }
}
