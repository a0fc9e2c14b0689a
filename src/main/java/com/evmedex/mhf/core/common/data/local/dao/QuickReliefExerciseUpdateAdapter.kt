/*
 * Writes a QuickReliefExerciseEntity back to its row in `quick_relief_exercises`. Room takes the
 * SQL from createQuery, then bind fills twelve SET values in column order and the id again for the
 * WHERE clause, with null fields bound as SQL NULL.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseEntity

/** Updates a row of `quick_relief_exercises`, matched by its `id`. */
class QuickReliefExerciseUpdateAdapter internal constructor(
) : EntityDeleteOrUpdateAdapter<QuickReliefExerciseEntity>() {
  /**
   * Placeholder order must match the indexes used in bind, or values land in the wrong columns.
   */
  protected override fun createQuery(): String =
      "UPDATE `quick_relief_exercises` SET `id` = ?,`title_key` = ?,`image` = ?,`description_key` = ?,`duration` = ?,`type` = ?,`iconUrl` = ?,`animationUrl` = ?,`videoUrl` = ?,`sectionType` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

  /**
   * Index 1 reuses the id, so the key is rewritten with its own value.
   */
  protected override fun bind(statement: SQLiteStatement, entity: QuickReliefExerciseEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.titleKey)
    statement.bindText(3, entity.image)
    statement.bindText(4, entity.descriptionKey)
    // A null duration binds NULL at index 5, which clears the stored value.
    val _tmpDuration: String? = entity.duration
    if (_tmpDuration == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpDuration)
    }
    statement.bindText(6, entity.type)
    statement.bindText(7, entity.iconUrl)
    statement.bindText(8, entity.animationUrl)
    val _tmpVideoUrl: String? = entity.videoUrl
    if (_tmpVideoUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpVideoUrl)
    }
    statement.bindText(10, entity.sectionType)
    val _tmpCreatedAt: String? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpCreatedAt)
    }
    // Index 12 ends the SET list, and index 13 below is the WHERE key.
    val _tmpUpdatedAt: String? = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpUpdatedAt)
    }
    // WHERE `id` = ?
    statement.bindText(13, entity.id)
  }
}
