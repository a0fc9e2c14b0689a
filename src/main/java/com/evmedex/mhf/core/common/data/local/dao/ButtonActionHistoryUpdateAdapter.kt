/*
 * Writes a button action history entity back to its row. The update sets all three columns and
 * then locates the row by those same three columns, so bind supplies every value twice: first for
 * SET, then for WHERE.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class ButtonActionHistoryUpdateAdapter : EntityDeleteOrUpdateAdapter<ButtonActionHistoryEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `button_action_history` SET `sessionId` = ?,`slideId` = ?,`buttonId` = ? WHERE `sessionId` = ? AND `slideId` = ? AND `buttonId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ButtonActionHistoryEntity) {
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.slideId.toLong())
        statement.bindLong(3, entity.buttonId.toLong())
        // Indexes 4 to 6 feed the WHERE clause, so only a row matching all three ids is touched.
        // For example, sessionId 3, slideId 7 and buttonId 2 bind as SET 3,7,2 WHERE 3,7,2.
        statement.bindLong(4, entity.sessionId.toLong())
        statement.bindLong(5, entity.slideId.toLong())
        statement.bindLong(6, entity.buttonId.toLong())
    }
}
