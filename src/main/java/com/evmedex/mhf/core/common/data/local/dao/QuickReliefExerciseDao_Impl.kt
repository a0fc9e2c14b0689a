/*
 * Stores quick-relief exercises and reads them back with their translations. Inserts and single
 * deletes go through adapters built in init, and deleteAllExercises clears the table with one
 * statement. Each of these writes runs in a writable transaction. Both reads share __query, which
 * loads the matching exercise rows, closes that statement, and then attaches two translation lists
 * to each exercise. Their Flows run in a transaction and watch both translations and
 * quick_relief_exercises, so a change to either table re-emits.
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
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The exercises with their translations are read from quick_relief_exercises: the section filter is
 * its `sectionType`, and the title and description translations are those keyed by `title_key` and
 * `description_key`.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class QuickReliefExerciseDao_Impl(
  __db: RoomDatabase,
) : QuickReliefExerciseDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfQuickReliefExerciseEntity: EntityInsertAdapter<QuickReliefExerciseEntity>

  private val __deleteAdapterOfQuickReliefExerciseEntity:
      EntityDeleteOrUpdateAdapter<QuickReliefExerciseEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE lets insertExercises refresh an exercise whose text id already exists.
    this.__insertAdapterOfQuickReliefExerciseEntity = object : EntityInsertAdapter<QuickReliefExerciseEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `quick_relief_exercises` (`id`,`title_key`,`image`,`description_key`,`duration`,`type`,`iconUrl`,`animationUrl`,`videoUrl`,`sectionType`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefExerciseEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.image)
        statement.bindText(4, entity.descriptionKey)
        // duration, videoUrl, createdAt and updatedAt are the nullable columns, and __bindNullable
        // writes NULL for them. Every other column is bound as text.
        __bindNullable(statement, 5, entity.duration)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.iconUrl)
        statement.bindText(8, entity.animationUrl)
        __bindNullable(statement, 9, entity.videoUrl)
        statement.bindText(10, entity.sectionType)
        __bindNullable(statement, 11, entity.createdAt)
        __bindNullable(statement, 12, entity.updatedAt)
      }
    }
    this.__deleteAdapterOfQuickReliefExerciseEntity =
        object : EntityDeleteOrUpdateAdapter<QuickReliefExerciseEntity>() {
      // Deletes by the text id only, and the other fields of the passed exercise are ignored.
      protected override fun createQuery(): String = "DELETE FROM `quick_relief_exercises` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefExerciseEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Binds value as text at the 1-based index, or as SQL NULL when value is null.
   */
  private fun __bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure partway through rolls back every
   * row of the batch.
   */
  public override suspend fun insertExercises(exercises: List<QuickReliefExerciseEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuickReliefExerciseEntity.insert(_connection, exercises)
  }

  public override suspend fun deleteExercise(exercise: QuickReliefExerciseEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfQuickReliefExerciseEntity.handle(_connection, exercise)
  }

  /**
   * Removes every row of quick_relief_exercises. translations is a separate table and is left as
   * it is.
   */
  public override suspend fun deleteAllExercises() {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM quick_relief_exercises")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each emission lists the exercises whose sectionType equals the argument, and the list is empty
   * when none match.
   */
  public override fun getExercisesBySectionType(sectionType: String):
      Flow<List<QuickReliefExerciseWithTranslations>> =
      createFlow(__db, true, arrayOf("translations", "quick_relief_exercises")) { _connection ->
    __query(_connection, "SELECT * FROM quick_relief_exercises WHERE sectionType = ?", sectionType)
  }

  /**
   * Emits null when no exercise has that id, and otherwise the first matching row with its
   * translations.
   */
  public override fun getExerciseById(id: String): Flow<QuickReliefExerciseWithTranslations?> =
      createFlow(__db, true, arrayOf("translations", "quick_relief_exercises")) { _connection ->
    __query(_connection, "SELECT * FROM quick_relief_exercises WHERE id = ?", id).firstOrNull()
  }

  private fun __query(_connection: SQLiteConnection, _sql: String, _arg: String):
      List<QuickReliefExerciseWithTranslations> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // _entities is declared outside the try so the rows outlive the statement, which is closed
    // before the translation lookups begin.
    val _entities: MutableList<QuickReliefExerciseEntity> = mutableListOf()
    try {
      _stmt.bindText(1, _arg)
      // _c looks a column up by name on each read. _text maps SQL NULL to null for the nullable
      // columns.
      val _c: (String) -> Int = { getColumnIndexOrThrow(_stmt, it) }
      val _text: (String) -> String? = { if (_stmt.isNull(_c(it))) null else _stmt.getText(_c(it)) }
      while (_stmt.step()) {
        _entities.add(QuickReliefExerciseEntity(_stmt.getText(_c("id")), _stmt.getText(_c("title_key")),
            _stmt.getText(_c("image")), _stmt.getText(_c("description_key")), _text("duration"),
            _stmt.getText(_c("type")), _stmt.getText(_c("iconUrl")), _stmt.getText(_c("animationUrl")),
            _text("videoUrl"), _stmt.getText(_c("sectionType")), _text("createdAt"), _text("updatedAt")))
      }
    } finally {
      _stmt.close()
    }
    // Every exercise adds two translation queries on this connection, so 3 exercises mean 1 + 6
    // statements.
    return _entities.map {
      QuickReliefExerciseWithTranslations(it, __fetchTranslations(_connection, it.titleKey),
          __fetchTranslations(_connection, it.descriptionKey))
    }
  }

  /**
   * Returns every translation whose message_key equals _key, or an empty list. The statement is
   * closed even if reading throws, and a NULL id is read as null.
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
     * Reports no type converter classes, since every column here is plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
