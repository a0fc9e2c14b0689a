/*
 * Writes fiche_conseil rows for Room: createQuery gives one INSERT OR REPLACE statement with
 * fourteen placeholders, and bind fills them from a FicheConseilEntity in the same column order.
 * Because of OR REPLACE, inserting an entity whose key already exists deletes the old row and
 * stores the new one instead of failing.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.FicheConseilEntity

@SuppressWarnings("unchecked", "deprecation")
public class FicheConseilInsertAdapter : EntityInsertAdapter<FicheConseilEntity>() {
  /**
   * Placeholder positions are 1-based and follow this column list, so reordering or adding a
   * column here means renumbering every bind call below.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fiche_conseil` (`id`,`type`,`titleKey`,`descriptionKey`,`legumesSaison1`,`legumesSaison2`,`legumesSaison3`,`legumesSaison4`,`fruitsSaison1`,`fruitsSaison2`,`fruitsSaison3`,`fruitsSaison4`,`nutrition_profile_day_id`,`componentOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * titleKey and the eight legumesSaison and fruitsSaison values are each read once into a
   * nullable local and bound as SQL NULL when null; id, type, descriptionKey and
   * nutritionProfileDayId go straight to bindText, which takes a non-null String.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FicheConseilEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.type)
    val _tmpTitleKey: String? = entity.titleKey
    if (_tmpTitleKey == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTitleKey)
    }
    statement.bindText(4, entity.descriptionKey)
    val _tmpLegumesSaison1: String? = entity.legumesSaison1
    if (_tmpLegumesSaison1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpLegumesSaison1)
    }
    val _tmpLegumesSaison2: String? = entity.legumesSaison2
    if (_tmpLegumesSaison2 == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpLegumesSaison2)
    }
    val _tmpLegumesSaison3: String? = entity.legumesSaison3
    if (_tmpLegumesSaison3 == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpLegumesSaison3)
    }
    val _tmpLegumesSaison4: String? = entity.legumesSaison4
    if (_tmpLegumesSaison4 == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpLegumesSaison4)
    }
    val _tmpFruitsSaison1: String? = entity.fruitsSaison1
    if (_tmpFruitsSaison1 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpFruitsSaison1)
    }
    val _tmpFruitsSaison2: String? = entity.fruitsSaison2
    if (_tmpFruitsSaison2 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpFruitsSaison2)
    }
    val _tmpFruitsSaison3: String? = entity.fruitsSaison3
    if (_tmpFruitsSaison3 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpFruitsSaison3)
    }
    val _tmpFruitsSaison4: String? = entity.fruitsSaison4
    if (_tmpFruitsSaison4 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpFruitsSaison4)
    }
    statement.bindText(13, entity.nutritionProfileDayId)
    // componentOrder is converted with toLong because bindLong takes only a Long, the one integer
    // form SQLite binds.
    statement.bindLong(14, entity.componentOrder.toLong())
  }
}
