/*
 * Deletes a QuestionCategoryEntity from `question_categories` by its id alone. The entity's other
 * fields play no part, and an unknown id deletes nothing.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryEntity

class QuestionCategoryEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<QuestionCategoryEntity>() {
  override fun createQuery(): String = "DELETE FROM `question_categories` WHERE `id` = ?"

  override fun bind(statement: SQLiteStatement, entity: QuestionCategoryEntity) {
    statement.bindLong(1, entity.id.toLong())
  }
}
