/*
 * Reads and writes ingredient rows. Insert, update and delete each go through an adapter built
 * once in init, and each runs inside a writable transaction. getAllIngredients reads every row and
 * then calls __fetchTranslations twice per row on the same connection. getCategories returns a
 * Flow that reruns its query whenever the ingredients table changes.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntityWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The rows live in `ingredients`, the table that NutritionHistoryDao_Impl joins to the meals.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class IngredientDao_Impl(
  __db: RoomDatabase,
) : IngredientDao {
  /**
   * This is the database passed in, and every query and transaction in this class runs on it.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfIngredientEntity: EntityInsertAdapter<IngredientEntity>

  private val __updateAdapterOfIngredientEntity: EntityDeleteOrUpdateAdapter<IngredientEntity>

  private val __deleteAdapterOfIngredientEntity: EntityDeleteOrUpdateAdapter<IngredientEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE lets insertIngredients overwrite a row whose id already exists instead of
    // failing.
    this.__insertAdapterOfIngredientEntity = object : EntityInsertAdapter<IngredientEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ingredients` (`id`,`name`,`category`,`image`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IngredientEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.category)
        statement.bindText(4, entity.image)
      }
    }
    // The id is bound twice, at 1 for SET and at 5 for WHERE, so the row is found by the entity's
    // own id. An id with no row updates nothing.
    this.__updateAdapterOfIngredientEntity = object : EntityDeleteOrUpdateAdapter<IngredientEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `ingredients` SET `id` = ?,`name` = ?,`category` = ?,`image` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IngredientEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.category)
        statement.bindText(4, entity.image)
        statement.bindLong(5, entity.id.toLong())
      }
    }
    // Only the id is bound, so the other fields of the passed entity have no effect on which row
    // is deleted.
    this.__deleteAdapterOfIngredientEntity = object : EntityDeleteOrUpdateAdapter<IngredientEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `ingredients` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IngredientEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * The whole list goes in one transaction, so if any insert throws, the batch is rolled back.
   */
  public override suspend fun insertIngredients(ingredients: List<IngredientEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIngredientEntity.insert(_connection, ingredients)
  }

  public override suspend fun updateIngredient(ingredient: IngredientEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfIngredientEntity.handle(_connection, ingredient)
  }

  public override suspend fun deleteIngredient(ingredient: IngredientEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfIngredientEntity.handle(_connection, ingredient)
  }

  /**
   * Each ingredient comes with the translations keyed by its name and by its category.
   */
  public override suspend fun getAllIngredients(): List<IngredientEntityWithTranslatedMessages> {
    val _sql: String = "SELECT * FROM ingredients"
    // The read-only transaction makes the ingredient rows and the translation lookups see one
    // consistent state of the database.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved once before stepping. A missing column throws here instead
        // of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _entities: MutableList<IngredientEntity> = mutableListOf()
        while (_stmt.step()) {
          // The id is read as a long and narrowed with toInt.
          _entities.add(IngredientEntity(_stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfCategory),
              _stmt.getText(_columnIndexOfImage)))
        }
        // Each ingredient adds two translation queries, so 10 ingredients cost 1 + 20 statements.
        // An ingredient whose name equals its category gets the same list twice.
        _entities.map { _item ->
          IngredientEntityWithTranslatedMessages(_item, __fetchTranslations(_connection, _item.name),
              __fetchTranslations(_connection, _item.category))
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the distinct non-null categoryId values for one languageCode, read as text from column
   * 0. The Flow re-queries whenever `ingredients` is written.
   */
  public override fun getCategories(languageCode: Int): Flow<List<String>> {
    val _sql: String =
        "SELECT DISTINCT categoryId FROM ingredients WHERE languageCode = ? AND categoryId IS NOT NULL"
    return createFlow(__db, false, arrayOf("ingredients")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, languageCode.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Prepares a fresh statement on each call and closes it in finally. It returns an empty list
   * when no translation has that message_key. A NULL id becomes null, and language is narrowed to
   * Int.
   */
  private fun __fetchTranslations(_connection: SQLiteConnection, _key: String): List<TranslationEntity> {
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` = ?")
    try {
      _stmt.bindText(1, _key)
      val _result: MutableList<TranslationEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(TranslationEntity(if (_stmt.isNull(0)) null else _stmt.getLong(0).toInt(),
            _stmt.getText(1), _stmt.getText(2), _stmt.getLong(3).toInt()))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no type converter classes for the database to supply, since none of the columns here
     * needs one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
