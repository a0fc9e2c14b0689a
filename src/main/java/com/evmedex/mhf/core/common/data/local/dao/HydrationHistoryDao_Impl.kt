/*
 * Implements the hydration history DAO on top of a RoomDatabase by hand-binding SQL statements and
 * mapping each result row into a HydrationHistoryEntity. Writes go through one upsert adapter that
 * pairs an INSERT with an UPDATE keyed on localId. Both reads turn millisecond timestamps into
 * local calendar dates inside SQLite, so matching is by day rather than by exact instant. The
 * by-date read returns a Flow that re-runs whenever hydration_history changes, while the range
 * read is a single suspending query.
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

import com.evmedex.mhf.core.common.data.local.entities.HydrationHistoryEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class HydrationHistoryDao_Impl(
  __db: RoomDatabase,
) : HydrationHistoryDao {
  private val __db: RoomDatabase

  /**
   * Room's upsert adapter tries the insert first and, on a unique-key conflict, runs the update
   * below for that entity instead.
   */
  private val __upsertAdapterOfHydrationHistoryEntity:
      EntityUpsertAdapter<HydrationHistoryEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfHydrationHistoryEntity = EntityUpsertAdapter<HydrationHistoryEntity>(object : EntityInsertAdapter<HydrationHistoryEntity>() {
      // Placeholders are positional, so bind() must fill indices 1 to 5 in exactly this column
      // order.
      protected override fun createQuery(): String = "INSERT INTO `hydration_history` (`localId`,`id`,`beverageId`,`quantity`,`date`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HydrationHistoryEntity) {
        // A null localId is bound as SQL NULL rather than skipped, keeping the five placeholders
        // aligned.
        val _tmpLocalId: Int? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId.toLong())
        }
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.beverageId.toLong())
        statement.bindLong(4, entity.quantity.toLong())
        statement.bindLong(5, entity.date)
      }
    }, object : EntityDeleteOrUpdateAdapter<HydrationHistoryEntity>() {
      protected override fun createQuery(): String = "UPDATE `hydration_history` SET `localId` = ?,`id` = ?,`beverageId` = ?,`quantity` = ?,`date` = ? WHERE `localId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HydrationHistoryEntity) {
        val _tmpLocalId: Int? = entity.localId
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId.toLong())
        }
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.beverageId.toLong())
        statement.bindLong(4, entity.quantity.toLong())
        statement.bindLong(5, entity.date)
        // localId is bound a second time at index 6 for the WHERE clause; because NULL = NULL is
        // not true in SQL, an entity whose localId is null never matches this update.
        val _tmpLocalId_1: Int? = entity.localId
        if (_tmpLocalId_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLocalId_1.toLong())
        }
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction, so if any entity fails, the whole list is
   * rolled back together.
   */
  public override suspend fun insert(hydrationHistoryEntities: List<HydrationHistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfHydrationHistoryEntity.upsert(_connection, hydrationHistoryEntities)
  }

  public override fun getHydrationHistoryByDate(date: Long): Flow<List<HydrationHistoryEntity>> {
    // Both sides divide milliseconds by 1000 and take the local calendar date, so a row stamped an
    // hour after the query value matches, but one 86,400,000 ms later usually falls on the next
    // day and does not.
    val _sql: String = "SELECT * FROM hydration_history WHERE date(date/1000, 'unixepoch', 'localtime') = date(?/1000, 'unixepoch', 'localtime')"
    // The block runs again each time the listed table is invalidated, and every run emits a
    // freshly built list.
    return createFlow(__db, false, arrayOf("hydration_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, date)
        // Column positions are resolved once before the loop and throw if a column is absent from
        // the result set.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBeverageId: Int = getColumnIndexOrThrow(_stmt, "beverageId")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<HydrationHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HydrationHistoryEntity
          val _tmpLocalId: Int?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            // Integer columns are read as 64-bit values and narrowed with toInt(), which keeps
            // only the low 32 bits.
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBeverageId: Int
          _tmpBeverageId = _stmt.getLong(_columnIndexOfBeverageId).toInt()
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          _item = HydrationHistoryEntity(_tmpLocalId,_tmpId,_tmpBeverageId,_tmpQuantity,_tmpDate)
          _result.add(_item)
        }
        // With no matching rows, the loop never runs and an empty list is returned.
        _result
      } finally {
        // The statement is closed in finally, so it is released even if binding or mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllHydrationHistory(start: Long, end: Long): List<HydrationHistoryEntity> {
    // Local dates are compared as 'YYYY-MM-DD' text, which sorts in calendar order; BETWEEN
    // includes both end days, and a start day later than the end day yields no rows. Ordering uses
    // the raw millisecond column.
    val _sql: String = "SELECT * FROM hydration_history WHERE date(date/1000, 'unixepoch', 'localtime') BETWEEN date(?/1000, 'unixepoch', 'localtime') AND date(?/1000, 'unixepoch', 'localtime') ORDER BY date ASC"
    // Runs once on a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, start)
        _argIndex = 2
        _stmt.bindLong(_argIndex, end)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBeverageId: Int = getColumnIndexOrThrow(_stmt, "beverageId")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<HydrationHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HydrationHistoryEntity
          val _tmpLocalId: Int?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpBeverageId: Int
          _tmpBeverageId = _stmt.getLong(_columnIndexOfBeverageId).toInt()
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          _item = HydrationHistoryEntity(_tmpLocalId,_tmpId,_tmpBeverageId,_tmpQuantity,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps to a plain Int, Long or String, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
