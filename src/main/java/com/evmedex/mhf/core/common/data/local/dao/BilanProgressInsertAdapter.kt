/*
 * Inserts one BilanProgressEntity into bilan_progress with a plain INSERT, so a row that clashes
 * with a stored one on a key makes the statement fail instead of replacing it.
 * BilanProgressReplaceAdapter writes the same sixteen columns with INSERT OR REPLACE. Room
 * prepares the query from createQuery, then bind fills the placeholders in column order.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity

class BilanProgressInsertAdapter : EntityInsertAdapter<BilanProgressEntity>() {
  /**
   * The last two columns are named created_at and updated_at, while the entity properties are
   * createdAt and updatedAt; only their position in this list links them to bind indexes 15 and
   * 16.
   */
  protected override fun createQuery(): String =
      "INSERT INTO `bilan_progress` (`id`,`categoryId`,`score`,`sleepScore`,`stressScore`,`physicalActivityScore`,`nutritionScore`,`sarcfScore`,`scoffScore`,`mustScore`,`pymsScore`,`pssScore`,`psqiScore`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BilanProgressEntity) {
    // The id is bound as text, unlike the numeric ids bound by the other bilan adapters.
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.categoryId.toLong())
    // Each score, from score through psqiScore, is optional: a null stays NULL in the database
    // instead of becoming 0, so a missing score and a zero score stay distinct.
    val _tmpScore = entity.score
    if (_tmpScore == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpScore.toLong())
    }
    val _tmpSleepScore = entity.sleepScore
    if (_tmpSleepScore == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpSleepScore.toLong())
    }
    val _tmpStressScore = entity.stressScore
    if (_tmpStressScore == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpStressScore.toLong())
    }
    val _tmpPhysicalActivityScore = entity.physicalActivityScore
    if (_tmpPhysicalActivityScore == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpPhysicalActivityScore.toLong())
    }
    val _tmpNutritionScore = entity.nutritionScore
    if (_tmpNutritionScore == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpNutritionScore.toLong())
    }
    val _tmpSarcfScore = entity.sarcfScore
    if (_tmpSarcfScore == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpSarcfScore.toLong())
    }
    val _tmpScoffScore = entity.scoffScore
    if (_tmpScoffScore == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpScoffScore.toLong())
    }
    val _tmpMustScore = entity.mustScore
    if (_tmpMustScore == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpMustScore.toLong())
    }
    val _tmpPymsScore = entity.pymsScore
    if (_tmpPymsScore == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpPymsScore.toLong())
    }
    val _tmpPssScore = entity.pssScore
    if (_tmpPssScore == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpPssScore.toLong())
    }
    val _tmpPsqiScore = entity.psqiScore
    if (_tmpPsqiScore == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpPsqiScore.toLong())
    }
    // status is required text, and createdAt and updatedAt are written as raw Long values with no
    // conversion.
    statement.bindText(14, entity.status)
    statement.bindLong(15, entity.createdAt)
    statement.bindLong(16, entity.updatedAt)
  }
}
