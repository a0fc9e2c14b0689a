/*
 * Stores sleep activities in sleep_activity and reads them back, each paired with a list of
 * translations. Writes go through the two adapters built in init, run by performSuspending as
 * writes inside a transaction. All three reads share __query, which loads the matching activity
 * rows first and then runs one translations lookup per row. The two Flow reads watch both
 * sleep_activity and translations, so a change to either table re-runs the query.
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
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.SleepActivityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Each activity comes with the translations keyed by its name; the source filter reads the
 * `act_source` column.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SleepActivityDao_Impl(
  __db: RoomDatabase,
) : SleepActivityDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSleepActivityEntity: EntityInsertAdapter<SleepActivityEntity>

  private val __deleteAdapterOfSleepActivityEntity: EntityDeleteOrUpdateAdapter<SleepActivityEntity>
  init {
    this.__db = __db
    // Without OR REPLACE semantics a second save of an existing id would fail. With it, re-saving
    // an activity overwrites its name and act_source.
    this.__insertAdapterOfSleepActivityEntity = object : EntityInsertAdapter<SleepActivityEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sleep_activity` (`id`,`name`,`act_source`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SleepActivityEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.actSource.toLong())
      }
    }
    this.__deleteAdapterOfSleepActivityEntity = object : EntityDeleteOrUpdateAdapter<SleepActivityEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `sleep_activity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SleepActivityEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * false marks a write and true wraps it in a transaction. The list form below uses that one
   * transaction for the whole batch, so a failing row rolls back every row.
   */
  public override suspend fun insertSleepActivity(sleepActivity: SleepActivityEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSleepActivityEntity.insert(_connection, sleepActivity)
  }

  public override suspend fun insertSleepActivities(sleepActivities: List<SleepActivityEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSleepActivityEntity.insert(_connection, sleepActivities)
  }

  /**
   * handle binds only the id, so deleting an activity that is no longer stored affects zero rows.
   */
  public override suspend fun deleteSleepActivity(sleepActivity: SleepActivityEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSleepActivityEntity.handle(_connection, sleepActivity)
  }

  /**
   * Removes every activity row but leaves translations untouched. The finally closes the statement
   * even when step throws.
   */
  public override suspend fun deleteAllSleepActivities() {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM sleep_activity")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The inTransaction flag is true, so the activity rows and their translations are read in one
   * transaction for each emission. The empty binder is used because the query has no placeholders.
   */
  public override fun getAllSleepActivities(): Flow<List<SleepActivityWithTranslations>> =
      createFlow(__db, true, arrayOf("translations", "sleep_activity")) { _connection ->
    __query(_connection, "SELECT * FROM sleep_activity") { }
  }

  /**
   * Rows are ordered by id, which gives emissions a stable order; the unfiltered query has no
   * ORDER BY.
   */
  public override fun getSleepActivitiesBySource(source: String): Flow<List<SleepActivityWithTranslations>> =
      createFlow(__db, true, arrayOf("translations", "sleep_activity")) { _connection ->
    __query(_connection, "SELECT * FROM sleep_activity WHERE act_source = ? ORDER BY id") {
      it.bindText(1, source)
    }
  }

  /**
   * firstOrNull gives null when no row has that id. A found row still gets its translations
   * through __query.
   */
  public override suspend fun getSleepActivityById(id: Int): SleepActivityWithTranslations? =
      performSuspending(__db, true, true) { _connection ->
    __query(_connection, "SELECT * FROM sleep_activity WHERE id = ?") { it.bindLong(1, id.toLong()) }
        .firstOrNull()
  }

  /**
   * Binds through _bind, resolves the three column indexes by name, and maps each row to a
   * SleepActivityEntity. getColumnIndexOrThrow throws if a column is missing. The statement is
   * closed before any translations lookup starts. Example: two matching rows cost three
   * statements, the select plus one lookup per activity.
   */
  private fun __query(_connection: SQLiteConnection, _sql: String, _bind: (SQLiteStatement) -> Unit):
      List<SleepActivityWithTranslations> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    val _entities: MutableList<SleepActivityEntity> = mutableListOf()
    try {
      _bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfActSource: Int = getColumnIndexOrThrow(_stmt, "act_source")
      while (_stmt.step()) {
        _entities.add(SleepActivityEntity(_stmt.getLong(_columnIndexOfId).toInt(),
            _stmt.getText(_columnIndexOfName), _stmt.getLong(_columnIndexOfActSource).toInt()))
      }
    } finally {
      _stmt.close()
    }
    // Translations match when message_key equals the activity name. Activities with the same name
    // therefore get the same list, and a name with no match gets an empty list.
    return _entities.map { SleepActivityWithTranslations(it, __fetchTranslations(_connection, it.name)) }
  }

  /**
   * The explicit column list fixes positions, so values are read by index 0 to 3 instead of by
   * name. A NULL id becomes a null Int.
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
