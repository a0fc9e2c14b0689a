/*
 * Stores and reads survey answer history rows in the `survey_answer_histories` SQLite table
 * through Room, converting each row to and from `SurveyAnswerHistoryEntity`. Writes go through one
 * upsert adapter that pairs an INSERT statement with an UPDATE keyed on `id`. Every read prepares
 * its own statement, resolves column positions by name, maps rows field by field and closes the
 * statement in a `finally` block. All work runs inside `performSuspending` on the shared `db`.
 * Reads are read-only and run outside a transaction, while insert and delete are writable and run
 * inside one.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import kotlin.reflect.KClass

/**
 * Implements `SurveyAnswerHistoriesDao` over the given `RoomDatabase`. It holds no state except
 * that database and the reusable upsert adapter, so separate calls do not depend on each other's
 * order.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class SurveyAnswerHistoriesDao_Impl(
  private val db: RoomDatabase,
) : SurveyAnswerHistoriesDao {
  /**
   * Pairs an insert adapter with an update adapter. Room's `EntityUpsertAdapter` first tries the
   * INSERT and falls back to the UPDATE when the insert hits a unique or primary key conflict, so
   * saving an existing `id` overwrites that row instead of failing.
   */
  private val __upsertAdapterOfSurveyAnswerHistoryEntity:
      EntityUpsertAdapter<SurveyAnswerHistoryEntity> =
      EntityUpsertAdapter<SurveyAnswerHistoryEntity>(object :
          EntityInsertAdapter<SurveyAnswerHistoryEntity>() {
        // The seven placeholders follow the column order shown, and `bind` below must fill them
        // with the same indices, 1 through 7.
        protected override fun createQuery(): String =
            "INSERT INTO `survey_answer_histories` (`id`,`range_value`,`minutes_value`,`intensity_value`,`answer_id`,`question_id`,`survey_history_id`) VALUES (?,?,?,?,?,?,?)"

        // `id` is bound directly with no null check because the entity's `id` is non-null. Each
        // nullable field is checked and written as SQL NULL when it is absent, so a null survives
        // a save and later read as null rather than turning into 0 or an empty string.
        protected override fun bind(statement: SQLiteStatement, entity: SurveyAnswerHistoryEntity) {
          statement.bindText(1, entity.id)
          val _tmpRangeValue: String? = entity.rangeValue
          if (_tmpRangeValue == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpRangeValue)
          }
          val _tmpMinutesValue: Int? = entity.minutesValue
          if (_tmpMinutesValue == null) {
            statement.bindNull(3)
          } else {
            // SQLite statements only take 64-bit integers, so each `Int?` is widened with
            // `toLong()` before binding. No value is lost on the way in.
            statement.bindLong(3, _tmpMinutesValue.toLong())
          }
          val _tmpIntensityValue: Int? = entity.intensityValue
          if (_tmpIntensityValue == null) {
            statement.bindNull(4)
          } else {
            statement.bindLong(4, _tmpIntensityValue.toLong())
          }
          val _tmpAnswerId: Int? = entity.answerId
          if (_tmpAnswerId == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpAnswerId.toLong())
          }
          val _tmpQuestionId: Int? = entity.questionId
          if (_tmpQuestionId == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpQuestionId.toLong())
          }
          val _tmpSurveyHistoryId: String? = entity.surveyHistoryId
          if (_tmpSurveyHistoryId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpSurveyHistoryId)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<SurveyAnswerHistoryEntity>() {
        // This statement has eight placeholders. The first seven set every column, and the eighth
        // matches the row to change by its `id`.
        protected override fun createQuery(): String =
            "UPDATE `survey_answer_histories` SET `id` = ?,`range_value` = ?,`minutes_value` = ?,`intensity_value` = ?,`answer_id` = ?,`question_id` = ?,`survey_history_id` = ? WHERE `id` = ?"

        // Indices 1 to 7 mirror the insert binding exactly. Any change to the column list must be
        // made in both adapters, or the two statements will write different columns.
        protected override fun bind(statement: SQLiteStatement, entity: SurveyAnswerHistoryEntity) {
          statement.bindText(1, entity.id)
          val _tmpRangeValue: String? = entity.rangeValue
          if (_tmpRangeValue == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpRangeValue)
          }
          val _tmpMinutesValue: Int? = entity.minutesValue
          if (_tmpMinutesValue == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, _tmpMinutesValue.toLong())
          }
          val _tmpIntensityValue: Int? = entity.intensityValue
          if (_tmpIntensityValue == null) {
            statement.bindNull(4)
          } else {
            statement.bindLong(4, _tmpIntensityValue.toLong())
          }
          val _tmpAnswerId: Int? = entity.answerId
          if (_tmpAnswerId == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpAnswerId.toLong())
          }
          val _tmpQuestionId: Int? = entity.questionId
          if (_tmpQuestionId == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpQuestionId.toLong())
          }
          val _tmpSurveyHistoryId: String? = entity.surveyHistoryId
          if (_tmpSurveyHistoryId == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpSurveyHistoryId)
          }
          // The same `id` fills both `SET id = ?` and `WHERE id = ?`, so an update never moves a
          // row to a different primary key.
          statement.bindText(8, entity.id)
        }
      })

  /**
   * The whole list is written inside one transaction (`inTransaction = true`), so a failure part
   * way rolls back the earlier rows of the same call. An empty list writes nothing.
   */
  public override suspend fun insert(surveyAnswerHistories: List<SurveyAnswerHistoryEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __upsertAdapterOfSurveyAnswerHistoryEntity.upsert(_connection, surveyAnswerHistories)
  }

  /**
   * Returns the first row whose `id` equals the argument, or null when no row matches.
   */
  public override suspend fun getById(id: Long): SurveyAnswerHistoryEntity? {
    val _sql: String = "SELECT * FROM survey_answer_histories WHERE id = ?"
    // The `true, false` arguments open a read-only connection without a transaction, which is
    // enough for a single SELECT.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Column positions are looked up by name instead of assumed from `SELECT *` order, so a
        // missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRangeValue: Int = getColumnIndexOrThrow(_stmt, "range_value")
        val _columnIndexOfMinutesValue: Int = getColumnIndexOrThrow(_stmt, "minutes_value")
        val _columnIndexOfIntensityValue: Int = getColumnIndexOrThrow(_stmt, "intensity_value")
        val _columnIndexOfAnswerId: Int = getColumnIndexOrThrow(_stmt, "answer_id")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "question_id")
        val _columnIndexOfSurveyHistoryId: Int = getColumnIndexOrThrow(_stmt, "survey_history_id")
        val _result: SurveyAnswerHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRangeValue: String?
          if (_stmt.isNull(_columnIndexOfRangeValue)) {
            _tmpRangeValue = null
          } else {
            _tmpRangeValue = _stmt.getText(_columnIndexOfRangeValue)
          }
          val _tmpMinutesValue: Int?
          if (_stmt.isNull(_columnIndexOfMinutesValue)) {
            _tmpMinutesValue = null
          } else {
            // Integers are read as `Long` and narrowed with `toInt()`, which keeps only the low 32
            // bits. For example, a stored 4294967297 comes back as 1.
            _tmpMinutesValue = _stmt.getLong(_columnIndexOfMinutesValue).toInt()
          }
          val _tmpIntensityValue: Int?
          if (_stmt.isNull(_columnIndexOfIntensityValue)) {
            _tmpIntensityValue = null
          } else {
            _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
          }
          val _tmpAnswerId: Int?
          if (_stmt.isNull(_columnIndexOfAnswerId)) {
            _tmpAnswerId = null
          } else {
            _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId).toInt()
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          val _tmpSurveyHistoryId: String?
          if (_stmt.isNull(_columnIndexOfSurveyHistoryId)) {
            _tmpSurveyHistoryId = null
          } else {
            _tmpSurveyHistoryId = _stmt.getText(_columnIndexOfSurveyHistoryId)
          }
          _result = SurveyAnswerHistoryEntity(
            id = _tmpId,
            rangeValue = _tmpRangeValue,
            minutesValue = _tmpMinutesValue,
            intensityValue = _tmpIntensityValue,
            answerId = _tmpAnswerId,
            questionId = _tmpQuestionId,
            surveyHistoryId = _tmpSurveyHistoryId,
          )
        } else {
          _result = null
        }
        // The value of the last expression in the lambda becomes the result of
        // `performSuspending`.
        _result
      } finally {
        // The statement is closed even when a column lookup or mapping throws, so it is released
        // on every path.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose `id` equals the SQL literal 12 and whose `survey_history_id` equals
   * `survey`. The list is empty when nothing matches.
   */
  public override suspend fun getphysicalactivityById(survey: String): List<SurveyAnswerHistoryEntity> {
    // Only `survey` is a bound parameter. The value 12 is fixed in the SQL text and cannot be
    // changed by callers.
    val _sql: String = "SELECT * FROM survey_answer_histories WHERE id = 12 AND survey_history_id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, survey)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRangeValue: Int = getColumnIndexOrThrow(_stmt, "range_value")
        val _columnIndexOfMinutesValue: Int = getColumnIndexOrThrow(_stmt, "minutes_value")
        val _columnIndexOfIntensityValue: Int = getColumnIndexOrThrow(_stmt, "intensity_value")
        val _columnIndexOfAnswerId: Int = getColumnIndexOrThrow(_stmt, "answer_id")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "question_id")
        val _columnIndexOfSurveyHistoryId: Int = getColumnIndexOrThrow(_stmt, "survey_history_id")
        val _result: MutableList<SurveyAnswerHistoryEntity> = mutableListOf()
        // The loop keeps calling `step()` until it returns false, adding one entity per row.
        // Without an ORDER BY, the list order is whatever SQLite returns.
        while (_stmt.step()) {
          val _item: SurveyAnswerHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRangeValue: String?
          if (_stmt.isNull(_columnIndexOfRangeValue)) {
            _tmpRangeValue = null
          } else {
            _tmpRangeValue = _stmt.getText(_columnIndexOfRangeValue)
          }
          val _tmpMinutesValue: Int?
          if (_stmt.isNull(_columnIndexOfMinutesValue)) {
            _tmpMinutesValue = null
          } else {
            _tmpMinutesValue = _stmt.getLong(_columnIndexOfMinutesValue).toInt()
          }
          val _tmpIntensityValue: Int?
          if (_stmt.isNull(_columnIndexOfIntensityValue)) {
            _tmpIntensityValue = null
          } else {
            _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
          }
          val _tmpAnswerId: Int?
          if (_stmt.isNull(_columnIndexOfAnswerId)) {
            _tmpAnswerId = null
          } else {
            _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId).toInt()
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          val _tmpSurveyHistoryId: String?
          if (_stmt.isNull(_columnIndexOfSurveyHistoryId)) {
            _tmpSurveyHistoryId = null
          } else {
            _tmpSurveyHistoryId = _stmt.getText(_columnIndexOfSurveyHistoryId)
          }
          _item = SurveyAnswerHistoryEntity(
            id = _tmpId,
            rangeValue = _tmpRangeValue,
            minutesValue = _tmpMinutesValue,
            intensityValue = _tmpIntensityValue,
            answerId = _tmpAnswerId,
            questionId = _tmpQuestionId,
            surveyHistoryId = _tmpSurveyHistoryId,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the whole table into memory in one list, with no paging or ordering. An empty table
   * gives an empty list.
   */
  public override suspend fun getAll(): List<SurveyAnswerHistoryEntity> {
    val _sql: String = "SELECT * FROM survey_answer_histories"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRangeValue: Int = getColumnIndexOrThrow(_stmt, "range_value")
        val _columnIndexOfMinutesValue: Int = getColumnIndexOrThrow(_stmt, "minutes_value")
        val _columnIndexOfIntensityValue: Int = getColumnIndexOrThrow(_stmt, "intensity_value")
        val _columnIndexOfAnswerId: Int = getColumnIndexOrThrow(_stmt, "answer_id")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "question_id")
        val _columnIndexOfSurveyHistoryId: Int = getColumnIndexOrThrow(_stmt, "survey_history_id")
        val _result: MutableList<SurveyAnswerHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SurveyAnswerHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRangeValue: String?
          if (_stmt.isNull(_columnIndexOfRangeValue)) {
            _tmpRangeValue = null
          } else {
            _tmpRangeValue = _stmt.getText(_columnIndexOfRangeValue)
          }
          val _tmpMinutesValue: Int?
          if (_stmt.isNull(_columnIndexOfMinutesValue)) {
            _tmpMinutesValue = null
          } else {
            _tmpMinutesValue = _stmt.getLong(_columnIndexOfMinutesValue).toInt()
          }
          val _tmpIntensityValue: Int?
          if (_stmt.isNull(_columnIndexOfIntensityValue)) {
            _tmpIntensityValue = null
          } else {
            _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
          }
          val _tmpAnswerId: Int?
          if (_stmt.isNull(_columnIndexOfAnswerId)) {
            _tmpAnswerId = null
          } else {
            _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId).toInt()
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          val _tmpSurveyHistoryId: String?
          if (_stmt.isNull(_columnIndexOfSurveyHistoryId)) {
            _tmpSurveyHistoryId = null
          } else {
            _tmpSurveyHistoryId = _stmt.getText(_columnIndexOfSurveyHistoryId)
          }
          _item = SurveyAnswerHistoryEntity(
            id = _tmpId,
            rangeValue = _tmpRangeValue,
            minutesValue = _tmpMinutesValue,
            intensityValue = _tmpIntensityValue,
            answerId = _tmpAnswerId,
            questionId = _tmpQuestionId,
            surveyHistoryId = _tmpSurveyHistoryId,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with the given `id` inside a write transaction. Nothing reports how many rows
   * were removed, so an unknown `id` completes silently.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM survey_answer_histories WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single `step()` runs the DELETE, and its boolean result is ignored because a DELETE
        // yields no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads this to learn which type converters the DAO needs. None are listed, because every
   * column maps directly to text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
