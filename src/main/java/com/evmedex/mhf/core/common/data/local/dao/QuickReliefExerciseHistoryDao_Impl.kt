/*
 * Implements the quick-relief exercise history DAO on Room by reading and writing rows of the
 * quick_relief_exercise_history table as QuickReliefExerciseHistoryEntity. A single upsert adapter
 * first tries an INSERT and, if the primary key already exists, runs an UPDATE matched by id
 * instead. Two reads return Flows built by createFlow that watch this table and re-run their query
 * whenever it changes. The other reads are one-shot suspend calls through performSuspending. Every
 * read prepares a statement, resolves column indices by name, steps through the rows, and closes
 * the statement in a finally block.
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

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseHistoryEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class QuickReliefExerciseHistoryDao_Impl(
  __db: RoomDatabase,
) : QuickReliefExerciseHistoryDao {
  /**
   * Database handle shared by the upsert adapter and every query below.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an insert statement with an update statement, so upsert needs no separate existence
   * check.
   */
  private val __upsertAdapterOfQuickReliefExerciseHistoryEntity: EntityUpsertAdapter<QuickReliefExerciseHistoryEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfQuickReliefExerciseHistoryEntity = EntityUpsertAdapter<QuickReliefExerciseHistoryEntity>(object : EntityInsertAdapter<QuickReliefExerciseHistoryEntity>() {
      // Column order here fixes the bind indices 1 to 5 used in bind below.
      protected override fun createQuery(): String = "INSERT INTO `quick_relief_exercise_history` (`id`,`mood`,`relief_exercise_id`,`crypted_id`,`date`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefExerciseHistoryEntity) {
        statement.bindText(1, entity.id)
        // SQLite integers are 64-bit, so the Int is widened on write and narrowed with toInt on
        // read.
        statement.bindLong(2, entity.mood.toLong())
        statement.bindLong(3, entity.reliefExerciseId.toLong())
        // Copying the property to a local lets the null check smart-cast it, and a missing
        // cryptedId is stored as SQL NULL.
        val _tmpCryptedId: String? = entity.cryptedId
        if (_tmpCryptedId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCryptedId)
        }
        statement.bindText(5, entity.date)
      }
    }, object : EntityDeleteOrUpdateAdapter<QuickReliefExerciseHistoryEntity>() {
      // Sets every column, id included, and matches on id, so there are six placeholders; the
      // sixth is the WHERE key.
      protected override fun createQuery(): String = "UPDATE `quick_relief_exercise_history` SET `id` = ?,`mood` = ?,`relief_exercise_id` = ?,`crypted_id` = ?,`date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefExerciseHistoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.mood.toLong())
        statement.bindLong(3, entity.reliefExerciseId.toLong())
        val _tmpCryptedId: String? = entity.cryptedId
        if (_tmpCryptedId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCryptedId)
        }
        statement.bindText(5, entity.date)
        // Same id as index 1, so the update rewrites the row in place without changing its key.
        statement.bindText(6, entity.id)
      }
    })
  }

  /**
   * Runs as a write (readOnly false) inside a transaction, so the insert attempt and any fallback
   * update happen together.
   */
  public override suspend fun upsert(quickReliefExerciseHistoryEntity: QuickReliefExerciseHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfQuickReliefExerciseHistoryEntity.upsert(_connection, quickReliefExerciseHistoryEntity)
      }

  public override fun getQuickReliefExercisesHistory(): Flow<List<QuickReliefExerciseHistoryEntity>> {
    // date is stored as text, so DESC is a string ordering and gives newest-first only when every
    // stored date uses the same fixed-width format.
    val _sql: String = "SELECT * FROM quick_relief_exercise_history ORDER BY date DESC"
    // Names the table to observe, so the list is re-queried and emitted again after any write to
    // it.
    return createFlow(__db, false, arrayOf("quick_relief_exercise_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once per run, and the call throws if the result has no
        // such column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMood: Int = getColumnIndexOrThrow(_stmt, "mood")
        val _columnIndexOfReliefExerciseId: Int = getColumnIndexOrThrow(_stmt, "relief_exercise_id")
        val _columnIndexOfCryptedId: Int = getColumnIndexOrThrow(_stmt, "crypted_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<QuickReliefExerciseHistoryEntity> = mutableListOf()
        // One entity per row; an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          val _item: QuickReliefExerciseHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMood: Int
          _tmpMood = _stmt.getLong(_columnIndexOfMood).toInt()
          val _tmpReliefExerciseId: Int
          _tmpReliefExerciseId = _stmt.getLong(_columnIndexOfReliefExerciseId).toInt()
          val _tmpCryptedId: String?
          if (_stmt.isNull(_columnIndexOfCryptedId)) {
            _tmpCryptedId = null
          } else {
            _tmpCryptedId = _stmt.getText(_columnIndexOfCryptedId)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item = QuickReliefExerciseHistoryEntity(_tmpId,_tmpMood,_tmpReliefExerciseId,_tmpCryptedId,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even if reading or mapping a row throws.
        _stmt.close()
      }
    }
  }

  public override fun getQuickReliefExerciseHistory(exerciseId: Int, date: String): Flow<QuickReliefExerciseHistoryEntity?> {
    // Exact match on both the exercise id and the full date string, with no day normalisation as
    // in getHistoryBetweenDates.
    val _sql: String = "SELECT * FROM quick_relief_exercise_history WHERE relief_exercise_id = ? AND date = ?"
    return createFlow(__db, false, arrayOf("quick_relief_exercise_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indices are 1-based and follow the order of the ? placeholders.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, exerciseId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMood: Int = getColumnIndexOrThrow(_stmt, "mood")
        val _columnIndexOfReliefExerciseId: Int = getColumnIndexOrThrow(_stmt, "relief_exercise_id")
        val _columnIndexOfCryptedId: Int = getColumnIndexOrThrow(_stmt, "crypted_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: QuickReliefExerciseHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMood: Int
          _tmpMood = _stmt.getLong(_columnIndexOfMood).toInt()
          val _tmpReliefExerciseId: Int
          _tmpReliefExerciseId = _stmt.getLong(_columnIndexOfReliefExerciseId).toInt()
          val _tmpCryptedId: String?
          if (_stmt.isNull(_columnIndexOfCryptedId)) {
            _tmpCryptedId = null
          } else {
            _tmpCryptedId = _stmt.getText(_columnIndexOfCryptedId)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _result = QuickReliefExerciseHistoryEntity(_tmpId,_tmpMood,_tmpReliefExerciseId,_tmpCryptedId,_tmpDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountBySectionType(sectionType: String): Int {
    // trimMargin strips the leading '|' from each line. The CAST turns the integer
    // relief_exercise_id into text so it can equal exercise.id, for example 7 becomes '7'.
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM quick_relief_exercise_history AS history
        |        INNER JOIN quick_relief_exercises AS exercise
        |        ON CAST(history.relief_exercise_id AS TEXT) = exercise.id
        |        WHERE exercise.sectionType = ?
        |    
        """.trimMargin()
    // A read-only call that runs outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sectionType)
        val _result: Int
        // COUNT(*) always returns exactly one row, so the 0 branch is only a fallback.
        if (_stmt.step()) {
          // Column 0 is the only column returned, the count.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHistoryBySectionType(sectionType: String): List<QuickReliefExerciseHistoryEntity> {
    // Uses the same join as getCountBySectionType but selects history.* only, so the column named
    // id resolves to the history row and not to the joined exercise.
    val _sql: String = """
        |
        |        SELECT history.* FROM quick_relief_exercise_history AS history
        |        INNER JOIN quick_relief_exercises AS exercise
        |        ON CAST(history.relief_exercise_id AS TEXT) = exercise.id
        |        WHERE exercise.sectionType = ?
        |        ORDER BY history.date DESC
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sectionType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMood: Int = getColumnIndexOrThrow(_stmt, "mood")
        val _columnIndexOfReliefExerciseId: Int = getColumnIndexOrThrow(_stmt, "relief_exercise_id")
        val _columnIndexOfCryptedId: Int = getColumnIndexOrThrow(_stmt, "crypted_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<QuickReliefExerciseHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuickReliefExerciseHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMood: Int
          _tmpMood = _stmt.getLong(_columnIndexOfMood).toInt()
          val _tmpReliefExerciseId: Int
          _tmpReliefExerciseId = _stmt.getLong(_columnIndexOfReliefExerciseId).toInt()
          val _tmpCryptedId: String?
          if (_stmt.isNull(_columnIndexOfCryptedId)) {
            _tmpCryptedId = null
          } else {
            _tmpCryptedId = _stmt.getText(_columnIndexOfCryptedId)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item = QuickReliefExerciseHistoryEntity(_tmpId,_tmpMood,_tmpReliefExerciseId,_tmpCryptedId,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both bounds are inclusive and compared by day through DATE(), so a row with a time part on the
   * end date is kept.
   */
  public override suspend fun getHistoryBetweenDates(startDate: String, endDate: String): List<QuickReliefExerciseHistoryEntity> {
    // DATE() reduces both sides to a day. A stored or bound value that SQLite cannot parse becomes
    // NULL and fails BETWEEN, so that row is dropped. Rows that fall on the same day come back in
    // an unspecified order.
    val _sql: String = "SELECT * FROM quick_relief_exercise_history WHERE DATE(date) BETWEEN DATE(?) AND DATE(?) ORDER BY DATE(date) ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // startDate fills the first placeholder. If it falls after endDate, BETWEEN matches
        // nothing and the list is empty.
        _stmt.bindText(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, endDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMood: Int = getColumnIndexOrThrow(_stmt, "mood")
        val _columnIndexOfReliefExerciseId: Int = getColumnIndexOrThrow(_stmt, "relief_exercise_id")
        val _columnIndexOfCryptedId: Int = getColumnIndexOrThrow(_stmt, "crypted_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<QuickReliefExerciseHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuickReliefExerciseHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMood: Int
          _tmpMood = _stmt.getLong(_columnIndexOfMood).toInt()
          val _tmpReliefExerciseId: Int
          _tmpReliefExerciseId = _stmt.getLong(_columnIndexOfReliefExerciseId).toInt()
          val _tmpCryptedId: String?
          if (_stmt.isNull(_columnIndexOfCryptedId)) {
            _tmpCryptedId = null
          } else {
            _tmpCryptedId = _stmt.getText(_columnIndexOfCryptedId)
          }
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item = QuickReliefExerciseHistoryEntity(_tmpId,_tmpMood,_tmpReliefExerciseId,_tmpCryptedId,_tmpDate)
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
     * Returns an empty list because every column maps directly to Int or String, so Room needs no
     * type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
