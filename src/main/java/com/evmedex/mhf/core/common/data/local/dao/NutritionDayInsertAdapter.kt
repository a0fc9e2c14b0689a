/*
 * Writes nutrition_day rows through Room: bind fills createQuery's five placeholders in the listed
 * column order, and OR REPLACE swaps out any existing row sharing the key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.NutritionDayEntity

@SuppressWarnings("unchecked", "deprecation")
public class NutritionDayInsertAdapter : EntityInsertAdapter<NutritionDayEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `nutrition_day` (`id`,`titleKey`,`profileId`,`stringLiteral`,`order`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: NutritionDayEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.titleKey)
    statement.bindText(3, entity.profileId)
    statement.bindText(4, entity.stringLiteral)
    // order is converted with toLong and bound as a SQLite integer.
    statement.bindLong(5, entity.order.toLong())
  }
}
