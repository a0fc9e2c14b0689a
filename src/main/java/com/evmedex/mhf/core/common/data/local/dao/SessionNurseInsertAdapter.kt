/*
 * Inserts one session_nurses row linking a session to a nurse. The two ids are always bound as
 * integers, while languageId is optional and becomes SQL NULL when the entity leaves it unset.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionNurseEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class SessionNurseInsertAdapter : EntityInsertAdapter<SessionNurseEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `session_nurses` (`sessionId`,`nurseId`,`languageId`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SessionNurseEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.nurseId.toLong())
        // languageId is Int?. A null becomes bindNull(3), and any other value is widened to Long
        // for bindLong.
        val _tmpLanguageId: Int? = entity.languageId
        if (_tmpLanguageId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpLanguageId.toLong())
        }
    }
}
