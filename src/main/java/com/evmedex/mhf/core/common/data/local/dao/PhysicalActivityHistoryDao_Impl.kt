/*
 * Stores and reads physical activity history rows in the physical_activity_history table for the
 * PhysicalActivityHistoryDao contract. Every write goes through one upsert adapter built in the
 * constructor, which pairs an INSERT with an UPDATE keyed by id, so saving a row whose id already
 * exists replaces it instead of failing. Reads return Flows that re-run their SELECT whenever Room
 * reports the table changed. They map each result row to an entity by column name and return the
 * rows sorted by date, oldest first.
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

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityHistoryEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds one database reference and one upsert adapter, both set once in init and reused by every
 * call.
 */
@Suppress(names = ["DEPRECATION"])
public class PhysicalActivityHistoryDao_Impl(
  __db: RoomDatabase,
) : PhysicalActivityHistoryDao {
  private val __db: RoomDatabase

  /**
   * Shared by every save, so the INSERT and UPDATE statement texts are defined once for the life
   * of this instance.
   */
  private val __upsertAdapterOfPhysicalActivityHistoryEntity: EntityUpsertAdapter<PhysicalActivityHistoryEntity>
  init {
    this.__db = __db
    // The insert half is tried first. When it hits a uniqueness conflict on the primary key, the
    // adapter runs the update half with the same entity instead.
    this.__upsertAdapterOfPhysicalActivityHistoryEntity = EntityUpsertAdapter<PhysicalActivityHistoryEntity>(object : EntityInsertAdapter<PhysicalActivityHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `physical_activity_history` (`id`,`calories`,`duration`,`source`,`goal_calories`,`goal_duration`,`weight`,`id_activity`,`crypted_id`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PhysicalActivityHistoryEntity) {
        statement.bindText(1, entity.id)
        // Int fields are widened to Long because the statement binds integers only as 64-bit
        // values; the reads below narrow them back with toInt.
        statement.bindLong(2, entity.calories.toLong())
        statement.bindLong(3, entity.duration.toLong())
        statement.bindLong(4, entity.source.toLong())
        statement.bindLong(5, entity.goalCalories.toLong())
        statement.bindLong(6, entity.goalDuration.toLong())
        statement.bindLong(7, entity.weight.toLong())
        statement.bindLong(8, entity.idActivity.toLong())
        // cryptedId is the only nullable field, so it alone needs an explicit bindNull; every
        // other column is bound unconditionally.
        val _tmpCryptedId: String? = entity.cryptedId
        if (_tmpCryptedId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCryptedId)
        }
        statement.bindLong(10, entity.date)
      }
    }, object : EntityDeleteOrUpdateAdapter<PhysicalActivityHistoryEntity>() {
      // Sets every column, id included. Because both the SET id and the WHERE id come from the
      // same entity.id, the key of the matched row never actually changes.
      protected override fun createQuery(): String = "UPDATE `physical_activity_history` SET `id` = ?,`calories` = ?,`duration` = ?,`source` = ?,`goal_calories` = ?,`goal_duration` = ?,`weight` = ?,`id_activity` = ?,`crypted_id` = ?,`date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PhysicalActivityHistoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.calories.toLong())
        statement.bindLong(3, entity.duration.toLong())
        statement.bindLong(4, entity.source.toLong())
        statement.bindLong(5, entity.goalCalories.toLong())
        statement.bindLong(6, entity.goalDuration.toLong())
        statement.bindLong(7, entity.weight.toLong())
        statement.bindLong(8, entity.idActivity.toLong())
        val _tmpCryptedId: String? = entity.cryptedId
        if (_tmpCryptedId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCryptedId)
        }
        statement.bindLong(10, entity.date)
        // Parameter 11 fills the WHERE clause and repeats entity.id, so the update targets the row
        // whose key caused the insert conflict.
        statement.bindText(11, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction (the false and true flags), so the insert
   * attempt and any fallback update commit or roll back together.
   */
  public override suspend fun savePhysicalActivityHistory(physicalActivityHistory: PhysicalActivityHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPhysicalActivityHistoryEntity.upsert(_connection, physicalActivityHistory)
  }

  public override fun getPhysicalActivityHistory(): Flow<List<PhysicalActivityHistoryEntity>> {
    val _sql: String = "SELECT * FROM physical_activity_history ORDER BY date ASC"
    // Naming the table makes the Flow emit again after any write to physical_activity_history,
    // including saves through this class; an empty table emits an empty list.
    return createFlow(__db, false, arrayOf("physical_activity_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name because SELECT * fixes no column order; a missing column
        // throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfGoalCalories: Int = getColumnIndexOrThrow(_stmt, "goal_calories")
        val _columnIndexOfGoalDuration: Int = getColumnIndexOrThrow(_stmt, "goal_duration")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfIdActivity: Int = getColumnIndexOrThrow(_stmt, "id_activity")
        val _columnIndexOfCryptedId: Int = getColumnIndexOrThrow(_stmt, "crypted_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<PhysicalActivityHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PhysicalActivityHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCalories: Int
          // Stored integers are read as Long and narrowed with toInt, which keeps only the low 32
          // bits.
          _tmpCalories = _stmt.getLong(_columnIndexOfCalories).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpGoalCalories: Int
          _tmpGoalCalories = _stmt.getLong(_columnIndexOfGoalCalories).toInt()
          val _tmpGoalDuration: Int
          _tmpGoalDuration = _stmt.getLong(_columnIndexOfGoalDuration).toInt()
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpIdActivity: Int
          _tmpIdActivity = _stmt.getLong(_columnIndexOfIdActivity).toInt()
          val _tmpCryptedId: String?
          if (_stmt.isNull(_columnIndexOfCryptedId)) {
            _tmpCryptedId = null
          } else {
            _tmpCryptedId = _stmt.getText(_columnIndexOfCryptedId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          _item = PhysicalActivityHistoryEntity(_tmpId,_tmpCalories,_tmpDuration,_tmpSource,_tmpGoalCalories,_tmpGoalDuration,_tmpWeight,_tmpIdActivity,_tmpCryptedId,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getPhysicalActivityHistoryBetween(startDate: Long, endDate: Long): Flow<List<PhysicalActivityHistoryEntity>> {
    // Both bounds are inclusive. With startDate 100 and endDate 200, rows dated 100, 150 and 200
    // are returned, while rows dated 99 or 201 are not. If startDate is greater than endDate, the
    // list is empty.
    val _sql: String = "SELECT * FROM physical_activity_history WHERE date >= ? AND date <= ? ORDER BY date ASC"
    return createFlow(__db, false, arrayOf("physical_activity_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // _argIndex tracks the placeholder being bound; it goes 1 then 2, in the order the ? marks
      // appear in the SQL.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfGoalCalories: Int = getColumnIndexOrThrow(_stmt, "goal_calories")
        val _columnIndexOfGoalDuration: Int = getColumnIndexOrThrow(_stmt, "goal_duration")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfIdActivity: Int = getColumnIndexOrThrow(_stmt, "id_activity")
        val _columnIndexOfCryptedId: Int = getColumnIndexOrThrow(_stmt, "crypted_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<PhysicalActivityHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PhysicalActivityHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCalories: Int
          _tmpCalories = _stmt.getLong(_columnIndexOfCalories).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpGoalCalories: Int
          _tmpGoalCalories = _stmt.getLong(_columnIndexOfGoalCalories).toInt()
          val _tmpGoalDuration: Int
          _tmpGoalDuration = _stmt.getLong(_columnIndexOfGoalDuration).toInt()
          val _tmpWeight: Int
          _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          val _tmpIdActivity: Int
          _tmpIdActivity = _stmt.getLong(_columnIndexOfIdActivity).toInt()
          val _tmpCryptedId: String?
          if (_stmt.isNull(_columnIndexOfCryptedId)) {
            _tmpCryptedId = null
          } else {
            _tmpCryptedId = _stmt.getText(_columnIndexOfCryptedId)
          }
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          _item = PhysicalActivityHistoryEntity(_tmpId,_tmpCalories,_tmpDuration,_tmpSource,_tmpGoalCalories,_tmpGoalDuration,_tmpWeight,_tmpIdActivity,_tmpCryptedId,_tmpDate)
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
     * No type converters are needed, since every column maps directly to a String, Int or Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
