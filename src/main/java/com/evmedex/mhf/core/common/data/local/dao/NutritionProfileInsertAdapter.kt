/*
 * Writes nutrition_profile rows: bind fills the three placeholders of createQuery in column order,
 * and OR REPLACE overwrites an existing profile with the same key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity

@SuppressWarnings("unchecked", "deprecation")
public class NutritionProfileInsertAdapter : EntityInsertAdapter<NutritionProfileEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `nutrition_profile` (`id`,`titleKey`,`descriptionKey`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: NutritionProfileEntity) {
    // None of the three columns is ever bound as NULL here.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.titleKey)
    statement.bindText(3, entity.descriptionKey)
  }
}
