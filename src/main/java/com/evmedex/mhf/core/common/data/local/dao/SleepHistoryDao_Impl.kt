/*
 * Saves, deletes and reads sleep history records. Saving uses an upsert adapter that tries a plain
 * INSERT and falls back to an UPDATE when the id already exists. Both statements share __bind, so
 * their first twelve placeholders match. Single-row reads go through __queryOne; the list read is
 * a Flow that re-runs whenever sleep_history changes. Every read turns a row into an entity with
 * __read.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.SleepHistoryEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The sleep_history table holds the entity's columns; the queries' sleepHistoryId is its `id` and
 * sleepHistoryDate its `createdAt`.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SleepHistoryDao_Impl(
  __db: RoomDatabase,
) : SleepHistoryDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfSleepHistoryEntity: EntityUpsertAdapter<SleepHistoryEntity>

  private val __deleteAdapterOfSleepHistoryEntity: EntityDeleteOrUpdateAdapter<SleepHistoryEntity>
  init {
    this.__db = __db
    // The insert has no OR REPLACE, so a primary-key clash raises the constraint error that
    // EntityUpsertAdapter catches before running the update. Example: upserting id "7" when row
    // "7" exists updates that row in place instead of deleting and re-inserting it.
    this.__upsertAdapterOfSleepHistoryEntity = EntityUpsertAdapter<SleepHistoryEntity>(
        object : EntityInsertAdapter<SleepHistoryEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `sleep_history` (`id`,`bed_time`,`wake_time`,`activity`,`createdAt`,`updatedAt`,`week_time`,`mood`,`goalSleep`,`rate`,`goal_sleep_start`,`goal_sleep_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: SleepHistoryEntity) {
            __bind(statement, entity)
          }
        },
        object : EntityDeleteOrUpdateAdapter<SleepHistoryEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `sleep_history` SET `id` = ?,`bed_time` = ?,`wake_time` = ?,`activity` = ?,`createdAt` = ?,`updatedAt` = ?,`week_time` = ?,`mood` = ?,`goalSleep` = ?,`rate` = ?,`goal_sleep_start` = ?,`goal_sleep_end` = ? WHERE `id` = ?"

          // __bind fills placeholders 1 to 12, which sets id to its own value. The id is bound
          // again at 13 for the WHERE clause.
          protected override fun bind(statement: SQLiteStatement, entity: SleepHistoryEntity) {
            __bind(statement, entity)
            statement.bindText(13, entity.id)
          }
        })
    this.__deleteAdapterOfSleepHistoryEntity = object : EntityDeleteOrUpdateAdapter<SleepHistoryEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `sleep_history` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SleepHistoryEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * This placeholder order must match the column lists of both the INSERT and the UPDATE. Moving a
   * column in one query but not here would write values into the wrong columns. activity is the
   * one field bound as NULL when missing.
   */
  private fun __bind(statement: SQLiteStatement, entity: SleepHistoryEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.bedTime)
    statement.bindLong(3, entity.wakeTime)
    val _tmpActivity: String? = entity.activity
    if (_tmpActivity == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpActivity)
    }
    statement.bindLong(5, entity.createdAt)
    statement.bindLong(6, entity.updatedAt)
    statement.bindLong(7, entity.weekTime)
    statement.bindLong(8, entity.mood.toLong())
    statement.bindLong(9, entity.goalSleep)
    statement.bindLong(10, entity.rate.toLong())
    statement.bindLong(11, entity.goalSleepStart)
    statement.bindLong(12, entity.goalSleepEnd)
  }

  /**
   * Runs as a write inside a transaction, so the insert attempt and any fallback update happen
   * together.
   */
  public override suspend fun upsert(sleepHistory: SleepHistoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSleepHistoryEntity.upsert(_connection, sleepHistory)
  }

  /**
   * Deletes by id alone; if no row has that id, nothing changes.
   */
  public override suspend fun delete(sleepHistory: SleepHistoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSleepHistoryEntity.handle(_connection, sleepHistory)
  }

  /**
   * Clears the whole table. The finally closes the statement even if step throws.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM sleep_history"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads outside a transaction, with the newest createdAt first. Each re-emission re-reads the
   * whole table.
   */
  public override fun getAllSleepHistory(): Flow<List<SleepHistoryEntity>> {
    val _sql: String = "SELECT * FROM sleep_history ORDER BY createdAt DESC"
    return createFlow(__db, false, arrayOf("sleep_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SleepHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__read(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The id column is written as text, so the Int is bound in its string form: 42 is matched as
   * "42".
   */
  public override suspend fun getSleepHistoryById(id: Int): SleepHistoryEntity? =
      __queryOne("SELECT * FROM sleep_history WHERE id = ?") { it.bindText(1, id.toString()) }

  /**
   * Exact match on createdAt, so a value differing by one finds nothing. If several rows share the
   * value, only the first row stepped is returned.
   */
  public override suspend fun getSleepHistoryByDate(date: Long): SleepHistoryEntity? =
      __queryOne("SELECT * FROM sleep_history WHERE createdAt = ?") { it.bindLong(1, date) }

  /**
   * Descending createdAt with LIMIT 1 returns the newest record, or null on an empty table.
   */
  public override suspend fun getLastSleepHistory(): SleepHistoryEntity? =
      __queryOne("SELECT * FROM sleep_history ORDER BY createdAt DESC LIMIT 1") { }

  /**
   * Unlike the writes, these reads run read-only and outside a transaction. Only the first row is
   * read, and null comes back when step finds no row.
   */
  private suspend fun __queryOne(_sql: String, _bind: (SQLiteStatement) -> Unit): SleepHistoryEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _bind(_stmt)
      if (_stmt.step()) __read(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Columns are looked up by name on every call, so the column order of SELECT * does not matter;
   * a missing column throws. activity is the one value that can come back null.
   */
  private fun __read(_stmt: SQLiteStatement): SleepHistoryEntity {
    val _columnIndexOfActivity: Int = getColumnIndexOrThrow(_stmt, "activity")
    return SleepHistoryEntity(
        _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "bed_time")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "wake_time")),
        if (_stmt.isNull(_columnIndexOfActivity)) null else _stmt.getText(_columnIndexOfActivity),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "createdAt")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "updatedAt")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "week_time")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "mood")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "goalSleep")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "rate")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "goal_sleep_start")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "goal_sleep_end")))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
