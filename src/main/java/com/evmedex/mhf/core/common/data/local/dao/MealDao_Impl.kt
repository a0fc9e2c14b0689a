/*
 * Reads and writes the `meals` table through a RoomDatabase, mapping each row to a MealEntity.
 * Every method runs its SQL inside performSuspending. Writes pass inTransaction = true, and reads
 * pass isReadOnly = true without a transaction. Queries look up column positions by name once,
 * then read each row by position. Inserts go through one upsert adapter that pairs an INSERT with
 * an UPDATE keyed on `id`, so a meal can be saved again without adding a second row.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.MealEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST"])
public class MealDao_Impl(
  private val db: RoomDatabase,
) : MealDao {
  /**
   * The upsert adapter first tries the INSERT. If that fails on a unique constraint, such as an
   * existing id, it runs the UPDATE for the same entity instead.
   */
  private val upsertAdapterOfMealEntity: EntityUpsertAdapter<MealEntity> = EntityUpsertAdapter<MealEntity>(object : EntityInsertAdapter<MealEntity>() {
    protected override fun createQuery(): String = "INSERT INTO `meals` (`id`,`name`,`imageUrl`,`status`,`createdAt`,`updatedAt`,`languageId`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MealEntity) {
      // Placeholder numbers follow the column list in createQuery. Int fields are widened to Long
      // because SQLite binds integers as 64-bit values.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.imageUrl)
      statement.bindText(4, entity.status)
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      statement.bindLong(7, entity.languageId.toLong())
    }
  }, object : EntityDeleteOrUpdateAdapter<MealEntity>() {
    // The UPDATE rewrites every column, including `id` itself, and finds the row by the same id.
    protected override fun createQuery(): String = "UPDATE `meals` SET `id` = ?,`name` = ?,`imageUrl` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`languageId` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: MealEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.imageUrl)
      statement.bindText(4, entity.status)
      statement.bindText(5, entity.createdAt)
      statement.bindText(6, entity.updatedAt)
      statement.bindLong(7, entity.languageId.toLong())
      // Placeholder 8 is the WHERE value. Because it is the same id as in SET, the row keeps its
      // key: an entity with id 5 runs SET id = 5 … WHERE id = 5.
      statement.bindLong(8, entity.id.toLong())
    }
  })

  /**
   * The whole list is upserted in a single transaction, so a failure partway through rolls back
   * every meal in the call. An empty list writes nothing.
   */
  public override suspend fun insertMeals(meals: List<MealEntity>): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapterOfMealEntity.upsert(_connection, meals)
  }

  public override suspend fun getMealById(id: Int): MealEntity? {
    val _sql: String = "SELECT * FROM meals WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are found by name after prepare, so the column order of SELECT * does
        // not matter. A missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _result: MealEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns are read as Long and narrowed to Int to fit the entity's fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          _result = MealEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpLanguageId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllMeals(): List<MealEntity> {
    val _sql: String = "SELECT * FROM meals"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _result: MutableList<MealEntity> = mutableListOf()
        // Rows are stepped until exhausted. An empty table gives an empty list, and the order is
        // whatever SQLite returns, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: MealEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          _item = MealEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpLanguageId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteMealById(id: Int) {
    val _sql: String = "DELETE FROM meals WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // A single step runs the delete. An id with no row deletes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllMeals() {
    val _sql: String = "DELETE FROM meals"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step removes every row in the table within the write transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to Int or String, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
