/*
 * Stores and reads per-user like ratings of quick relief exercises in the quick_relief_rates table
 * through Room. Writes go through one upsert adapter that pairs an INSERT with an UPDATE keyed on
 * id. The two reads return Flows that re-run their query whenever that table changes. Every write
 * and delete runs on a writable connection inside a transaction, and each statement is prepared,
 * bound, stepped and closed within the same block.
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

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "NAME_SHADOWING", "DEPRECATION")
public class QuickReliefRateDao_Impl(
  __db: RoomDatabase,
) : QuickReliefRateDao {
  private val __db: RoomDatabase

  /**
   * Holds the insert and update pair used by both insert methods. When the INSERT hits a
   * uniqueness conflict, the adapter falls back to the UPDATE, so an existing rate is overwritten
   * instead of duplicated.
   */
  private val __upsertAdapterOfQuickReliefRateEntity: EntityUpsertAdapter<QuickReliefRateEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfQuickReliefRateEntity = EntityUpsertAdapter<QuickReliefRateEntity>(object : EntityInsertAdapter<QuickReliefRateEntity>() {
      // The bind method below fills the placeholders in column order 1 to 6, so changing this
      // column list means changing those indexes too.
      protected override fun createQuery(): String = "INSERT INTO `quick_relief_rates` (`id`,`isLiked`,`quickReliefExerciseId`,`userId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefRateEntity) {
        // A null id is bound as SQL NULL, which leaves key assignment to the table definition.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        val _tmp: Int = if (entity.isLiked) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.quickReliefExerciseId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        if (entity.createdAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.updatedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<QuickReliefRateEntity>() {
      // Binds the same six values as the insert, plus the id again at position 7 for the WHERE
      // clause.
      protected override fun createQuery(): String = "UPDATE `quick_relief_rates` SET `id` = ?,`isLiked` = ?,`quickReliefExerciseId` = ?,`userId` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefRateEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id.toLong())
        }
        val _tmp: Int = if (entity.isLiked) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.quickReliefExerciseId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        if (entity.createdAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.updatedAt)
        }
        // With a null id, the WHERE clause compares against NULL and matches no row, so the update
        // changes nothing.
        if (entity.id == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.id.toLong())
        }
      }
    })
  }

  /**
   * Upserts every rate in the list within one transaction; an empty list writes nothing.
   */
  public override suspend fun insertRates(rates: List<QuickReliefRateEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfQuickReliefRateEntity.upsert(_connection, rates)
  }

  public override suspend fun insertRate(rate: QuickReliefRateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfQuickReliefRateEntity.upsert(_connection, rate)
  }

  /**
   * Emits the number of liked rows for one exercise and emits again after any change to
   * quick_relief_rates. For example, three rows with this exercise id, two of them liked, emit 2.
   */
  public override fun getLikesCountForExercise(exerciseId: String): Flow<Int> {
    val _sql: String = "\n        SELECT COUNT(*) FROM quick_relief_rates \n        WHERE quickReliefExerciseId = ? \n        AND isLiked = '1'\n    "
    return createFlow(__db, false, arrayOf("quick_relief_rates")) { _connection ->
      val _result: Int
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, exerciseId)
        // COUNT(*) returns a single row even when nothing matches, so the zero branch is only a
        // fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits every rate for one exercise across all users and re-queries on each table change. No
   * match gives an empty list.
   */
  public override fun getQuickRateByExerciseId(exerciseId: String): Flow<List<QuickReliefRateEntity>> {
    val _sql: String = "\n        SELECT * FROM quick_relief_rates \n        WHERE quickReliefExerciseId = ?\n    "
    return createFlow(__db, false, arrayOf("quick_relief_rates")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, exerciseId)
        // Column positions are looked up once by name before the loop, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsLiked: Int = getColumnIndexOrThrow(_stmt, "isLiked")
        val _columnIndexOfQuickReliefExerciseId: Int = getColumnIndexOrThrow(_stmt,
            "quickReliefExerciseId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<QuickReliefRateEntity> = mutableListOf<QuickReliefRateEntity>()
        while (_stmt.step()) {
          val _item: QuickReliefRateEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpIsLiked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsLiked).toInt()
          // Any nonzero stored value reads as liked, so 1 gives true and 0 gives false.
          _tmpIsLiked = _tmp != 0
          val _tmpQuickReliefExerciseId: Int
          _tmpQuickReliefExerciseId = _stmt.getLong(_columnIndexOfQuickReliefExerciseId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          // Constructor arguments are positional and must follow the entity's parameter order.
          _item = QuickReliefRateEntity(_tmpId,_tmpIsLiked,_tmpQuickReliefExerciseId,_tmpUserId,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the rate a given user left on a given exercise, matching on Int ids.
   */
  public override suspend fun deleteRate(exerciseId: Int, userId: Int): Unit {
    val _sql: String = "DELETE FROM quick_relief_rates WHERE userId = ? AND quickReliefExerciseId = ? "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding order follows the SQL text, with userId first, not the method's parameter order.
        _stmt.bindLong(_argIndex, userId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, exerciseId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Performs the same delete as deleteRate, but the ids are passed as text and bound in SQL order,
   * exercise first.
   */
  public override suspend fun deleteRateByExerciseAndUser(exerciseId: String, userId: String):
      Unit {
    val _sql: String = "\n        DELETE FROM quick_relief_rates \n        WHERE quickReliefExerciseId = ? \n        AND userId = ?\n    "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, exerciseId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
