/*
 * Updates one row in the nurses table from a NurseEntity, locating it by id. bind fills the ten
 * SET placeholders in column order, then binds id again as the eleventh for the WHERE clause.
 * Non-null text fields go straight to bindText, while the two nullable ones choose between
 * bindText and bindNull.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SUSPICIOUS_VALUE_OF_RETURN_TYPE_IN_INLINE_LAMBDA", "UNUSED_ANONYMOUS_PARAMETER")
internal class NurseUpdateAdapter : EntityDeleteOrUpdateAdapter<NurseEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `nurses` SET `id` = ?,`gender` = ?,`name` = ?,`imageUrl` = ?,`description` = ?,`status` = ?,`languageId` = ?,`avatarImageUrl` = ?,`nursetts` = ?,`bigImageUrl` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NurseEntity) {
        statement.bindLong(1, entity.id.toLong())
        // gender, name, imageUrl, description, status and avatarImageUrl are non-null String
        // fields, so they are bound without a null check.
        statement.bindText(2, entity.gender)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.imageUrl)
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.status)
        statement.bindLong(7, entity.languageId.toLong())
        statement.bindText(8, entity.avatarImageUrl)
        // A null nursetts is written as SQL NULL through bindNull, because bindText accepts only a
        // non-null String.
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
        // Index 11 is the WHERE id. If no row has this id, the statement changes nothing.
        statement.bindLong(11, entity.id.toLong())
    }
}
