/*
 * Builds the single-row insert for button_action_history. createQuery supplies three positional
 * placeholders and bind fills them from one entity, in the same column order.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class ButtonActionHistoryInsertAdapter : EntityInsertAdapter<ButtonActionHistoryEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `button_action_history` (`sessionId`,`slideId`,`buttonId`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ButtonActionHistoryEntity) {
        // Placeholder indexes start at 1 and must follow the column list in the query. Each Int id
        // is widened with toLong because bindLong takes a 64-bit value.
        statement.bindLong(1, entity.sessionId.toLong())
        statement.bindLong(2, entity.slideId.toLong())
        statement.bindLong(3, entity.buttonId.toLong())
    }
}
