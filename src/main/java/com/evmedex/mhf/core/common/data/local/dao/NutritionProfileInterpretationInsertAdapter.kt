/*
 * Writes nutrition_profile_interpretation rows: bind fills createQuery's six placeholders in
 * column order, and OR REPLACE overwrites any row with a clashing key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationEntity

@SuppressWarnings("unchecked", "deprecation")
public class NutritionProfileInterpretationInsertAdapter :
    EntityInsertAdapter<NutritionProfileInterpretationEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `nutrition_profile_interpretation` (`id`,`messageKey`,`componentType`,`componentId`,`rule`,`priority`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: NutritionProfileInterpretationEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.messageKey)
    statement.bindText(3, entity.componentType)
    statement.bindText(4, entity.componentId)
    statement.bindText(5, entity.rule)
    // priority is the only value bound as an integer, converted with toLong for bindLong; the
    // other five are always bound as text, never NULL.
    statement.bindLong(6, entity.priority.toLong())
  }
}
