/*
 * Writes question_choice rows: bind fills createQuery's six placeholders in column order, and OR
 * REPLACE replaces any existing row with the same key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceEntity

@SuppressWarnings("unchecked", "deprecation")
public class QuestionChoiceInsertAdapter : EntityInsertAdapter<QuestionChoiceEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `question_choice` (`id`,`nutrition_profile_day_id`,`question_key`,`string_literal`,`componentOrder`,`type`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: QuestionChoiceEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.nutritionProfileDayId)
    statement.bindText(3, entity.questionKey)
    statement.bindText(4, entity.stringLiteral)
    // componentOrder binds fifth and type sixth to match the column list; swapping them would put
    // each value in the other's column.
    statement.bindLong(5, entity.componentOrder.toLong())
    statement.bindText(6, entity.type)
  }
}
