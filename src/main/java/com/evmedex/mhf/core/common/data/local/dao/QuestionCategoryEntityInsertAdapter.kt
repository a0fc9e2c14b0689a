/*
 * Binds a QuestionCategoryEntity to the eight columns of `question_categories`, storing priority,
 * order and maxScore as text.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryEntity

/**
 * insertCategories/insertCategory are @Upsert: an existing id is replaced.
 */
class QuestionCategoryEntityInsertAdapter : EntityInsertAdapter<QuestionCategoryEntity>() {
  /**
   * `order` must stay backquoted because ORDER is an SQL keyword, and the statement would not
   * parse without the quotes.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `question_categories` (`id`,`type`,`title_key`,`color`,`feedbackKey`,`priority`,`order`,`maxScore`) VALUES (?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: QuestionCategoryEntity) {
    // The bind positions follow the column list: titleKey goes to title_key at 3, and feedbackKey
    // goes to 5.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.titleKey)
    statement.bindText(4, entity.color)
    statement.bindText(5, entity.feedbackKey)
    statement.bindText(6, entity.priority)
    statement.bindText(7, entity.order)
    statement.bindText(8, entity.maxScore)
  }
}
