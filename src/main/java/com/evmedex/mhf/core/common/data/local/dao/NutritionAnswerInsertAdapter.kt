/*
 * Writes nutrition_question_answer rows: bind fills createQuery's five placeholders in column
 * order, and OR REPLACE overwrites any row with a clashing key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity

@SuppressWarnings("unchecked", "deprecation")
public class NutritionAnswerInsertAdapter : EntityInsertAdapter<NutritionAnswerEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `nutrition_question_answer` (`id`,`question_choice_id`,`text_key`,`string_literal`,`order`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: NutritionAnswerEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.questionChoiceId)
    statement.bindText(3, entity.textKey)
    statement.bindText(4, entity.stringLiteral)
    // `order` is quoted in the SQL since it is an SQL keyword; its value goes through toLong for
    // bindLong.
    statement.bindLong(5, entity.order.toLong())
  }
}
