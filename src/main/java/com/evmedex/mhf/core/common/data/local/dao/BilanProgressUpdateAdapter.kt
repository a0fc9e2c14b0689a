/*
 * Binds a BilanProgressEntity into an UPDATE of the bilan_progress row that has the same id.
 * createQuery supplies SQL with seventeen placeholders and bind fills them by index, so the two
 * must change together.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity

public class BilanProgressUpdateAdapter() : EntityDeleteOrUpdateAdapter<BilanProgressEntity>() {
    /**
     * Placeholders 1 to 16 follow the SET column order and placeholder 17 is the WHERE key.
     * Adding, removing or moving a column here needs the same shift of indexes in bind, or values
     * land in the wrong columns.
     */
    protected override fun createQuery(): String =
        "UPDATE `bilan_progress` SET `id` = ?,`categoryId` = ?,`score` = ?,`sleepScore` = ?,`stressScore` = ?,`physicalActivityScore` = ?,`nutritionScore` = ?,`sarcfScore` = ?,`scoffScore` = ?,`mustScore` = ?,`pymsScore` = ?,`pssScore` = ?,`psqiScore` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: BilanProgressEntity) {
        // id is bound twice, at 1 and at 17, so the SET writes the key back with its own value and
        // the row keeps its identity.
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.categoryId.toLong())
        // Each nullable score is bound as SQL NULL when absent instead of a number. For example, a
        // null score with a sleepScore of 7 binds index 3 to NULL and index 4 to 7.
        val _tmpScore: Int? = entity.score
        if (_tmpScore == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpScore.toLong())
        }
        val _tmpSleepScore: Int? = entity.sleepScore
        if (_tmpSleepScore == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpSleepScore.toLong())
        }
        val _tmpStressScore: Int? = entity.stressScore
        if (_tmpStressScore == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpStressScore.toLong())
        }
        val _tmpPhysicalActivityScore: Int? = entity.physicalActivityScore
        if (_tmpPhysicalActivityScore == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpPhysicalActivityScore.toLong())
        }
        val _tmpNutritionScore: Int? = entity.nutritionScore
        if (_tmpNutritionScore == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpNutritionScore.toLong())
        }
        val _tmpSarcfScore: Int? = entity.sarcfScore
        if (_tmpSarcfScore == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpSarcfScore.toLong())
        }
        val _tmpScoffScore: Int? = entity.scoffScore
        if (_tmpScoffScore == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpScoffScore.toLong())
        }
        val _tmpMustScore: Int? = entity.mustScore
        if (_tmpMustScore == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpMustScore.toLong())
        }
        val _tmpPymsScore: Int? = entity.pymsScore
        if (_tmpPymsScore == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpPymsScore.toLong())
        }
        val _tmpPssScore: Int? = entity.pssScore
        if (_tmpPssScore == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpPssScore.toLong())
        }
        val _tmpPsqiScore: Int? = entity.psqiScore
        if (_tmpPsqiScore == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpPsqiScore.toLong())
        }
        // status, createdAt and updatedAt are bound with no null branch, so these entity fields
        // are always written as values. The timestamps are widened to Long before binding.
        statement.bindText(14, entity.status)
        statement.bindLong(15, entity.createdAt.toLong())
        statement.bindLong(16, entity.updatedAt.toLong())
        // The WHERE id is the entity's id, so an entity whose id has no row updates nothing.
        statement.bindText(17, entity.id)
    }
}
