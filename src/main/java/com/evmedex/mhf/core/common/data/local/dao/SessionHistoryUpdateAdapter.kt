/*
 * Overwrites the session_history row whose sessionId matches the entity. The bind order is
 * sessionId, the two nullable slide fields, progressPercent, the completion flag as 1 or 0, and
 * updatedAt, followed by sessionId once more as the seventh placeholder for the WHERE clause.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class SessionHistoryUpdateAdapter : EntityDeleteOrUpdateAdapter<SessionHistoryEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `session_history` SET `sessionId` = ?,`lastSlideId` = ?,`lastSlideIndex` = ?,`progressPercent` = ?,`isCompleted` = ?,`updatedAt` = ? WHERE `sessionId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SessionHistoryEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        // A null slide id or slide index is written as NULL, clearing whatever value the row held
        // before.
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
        // isCompleted is encoded as 1 for true and 0 for false. A stored 1 therefore means the
        // session was marked complete.
        val _tmp: Int = if (entity.isCompleted) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.updatedAt)
        // This WHERE key must equal the value bound at index 1, or the statement would move the
        // row to a new sessionId.
        statement.bindLong(7, entity.sessionId.toLong())
    }
}
