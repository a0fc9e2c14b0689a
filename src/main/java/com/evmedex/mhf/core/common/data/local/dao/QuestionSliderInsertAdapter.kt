/*
 * Writes question_slider rows: bind fills createQuery's seven placeholders in column order, and OR
 * REPLACE replaces any row sharing the key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderEntity

@SuppressWarnings("unchecked", "deprecation")
public class QuestionSliderInsertAdapter : EntityInsertAdapter<QuestionSliderEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `question_slider` (`id`,`nutrition_profile_day_id`,`question_key`,`string_literal`,`rangeFrom`,`rangeTo`,`componentOrder`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: QuestionSliderEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.nutritionProfileDayId)
    statement.bindText(3, entity.questionKey)
    statement.bindText(4, entity.stringLiteral)
    // rangeFrom, rangeTo and componentOrder are converted with toLong and bound as given, so a
    // slider from 0 to 10 stores 0 and 10 in columns five and six.
    statement.bindLong(5, entity.rangeFrom.toLong())
    statement.bindLong(6, entity.rangeTo.toLong())
    statement.bindLong(7, entity.componentOrder.toLong())
  }
}
