/*
 * Stores nutrition answers and completed-day records and reads them back as Flows. Both kinds of
 * record are added or changed through upsert adapters, and deleteChoiceAnswersNotIn prunes the
 * answers to one choice question. The answer insert and the answer update share __bindAnswer, so
 * both bind the eight columns in the same order. The reads run their SQL directly, turn stored
 * dates back through InstantConverters, and watch the tables they read, so each Flow re-emits
 * after a write.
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
import com.evmedex.mhf.core.common.data.local.InstantConverters
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.StringLiteralsWithHistoryResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The answers live in nutrition_day_answer_history, the table NutritionProfileDao_Impl reads: a
 * choice answer's day, question and answer are its dayId, questionChoiceId and
 * questionChoiceAnswerId. Instants are stored as epoch milliseconds.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class NutritionProfileHistoryDao_Impl(
  __db: RoomDatabase,
) : NutritionProfileHistoryDao {
  private val __db: RoomDatabase

  /**
   * This field pairs the answer INSERT with the answer UPDATE. upsert tries the insert first and
   * runs the update when the insert fails on a primary-key or unique conflict.
   */
  private val __upsertAdapterOfNutritionProfileDayAnswerHistoryEntity:
      EntityUpsertAdapter<NutritionProfileDayAnswerHistoryEntity>

  private val __upsertAdapterOfNutritionDayHistoryEntity: EntityUpsertAdapter<NutritionDayHistoryEntity>
  init {
    this.__db = __db
    // The INSERT has no OR REPLACE clause, so a duplicate id raises the conflict that makes the
    // adapter switch to the UPDATE instead of deleting and re-adding the row.
    this.__upsertAdapterOfNutritionProfileDayAnswerHistoryEntity =
        EntityUpsertAdapter<NutritionProfileDayAnswerHistoryEntity>(
        object : EntityInsertAdapter<NutritionProfileDayAnswerHistoryEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `nutrition_day_answer_history` (`id`,`dayId`,`questionType`,`date`,`questionSliderId`,`answerRange`,`questionChoiceId`,`questionChoiceAnswerId`) VALUES (?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement,
              entity: NutritionProfileDayAnswerHistoryEntity) {
            __bindAnswer(statement, entity)
          }
        },
        object : EntityDeleteOrUpdateAdapter<NutritionProfileDayAnswerHistoryEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `nutrition_day_answer_history` SET `id` = ?,`dayId` = ?,`questionType` = ?,`date` = ?,`questionSliderId` = ?,`answerRange` = ?,`questionChoiceId` = ?,`questionChoiceAnswerId` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement,
              entity: NutritionProfileDayAnswerHistoryEntity) {
            __bindAnswer(statement, entity)
            // Index 9 is the WHERE id. The update finds the row by the same id it writes at index
            // 1.
            statement.bindText(9, entity.id)
          }
        })
    // Day records use the same insert-then-update pairing, keyed by id.
    this.__upsertAdapterOfNutritionDayHistoryEntity = EntityUpsertAdapter<NutritionDayHistoryEntity>(
        object : EntityInsertAdapter<NutritionDayHistoryEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `nutrition_day_history` (`id`,`dayId`,`completedAt`) VALUES (?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: NutritionDayHistoryEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.dayId)
            // The !! throws a NullPointerException if the converter returns null, so a day row is
            // never written with a NULL completedAt.
            statement.bindLong(3, InstantConverters.toEpochMillis(entity.completedAt)!!)
          }
        },
        object : EntityDeleteOrUpdateAdapter<NutritionDayHistoryEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `nutrition_day_history` SET `id` = ?,`dayId` = ?,`completedAt` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: NutritionDayHistoryEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.dayId)
            statement.bindLong(3, InstantConverters.toEpochMillis(entity.completedAt)!!)
            // The id is bound at 1 for SET and again at 4 for WHERE.
            statement.bindText(4, entity.id)
          }
        })
  }

  /**
   * Binds indexes 1 to 8 in the column order of both answer SQL strings, and the update adds index
   * 9 itself. The slider id, answer range, choice id and choice answer id are bound as SQL NULL
   * when absent.
   */
  private fun __bindAnswer(statement: SQLiteStatement, entity: NutritionProfileDayAnswerHistoryEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.dayId)
    statement.bindText(3, entity.questionType)
    // date must convert to a non-null value, or the !! throws before the statement runs.
    statement.bindLong(4, InstantConverters.toEpochMillis(entity.date)!!)
    val _tmpQuestionSliderId: String? = entity.questionSliderId
    if (_tmpQuestionSliderId == null) statement.bindNull(5) else statement.bindText(5, _tmpQuestionSliderId)
    val _tmpAnswerRange: Int? = entity.answerRange
    if (_tmpAnswerRange == null) statement.bindNull(6) else statement.bindLong(6, _tmpAnswerRange.toLong())
    val _tmpQuestionChoiceId: String? = entity.questionChoiceId
    if (_tmpQuestionChoiceId == null) statement.bindNull(7) else statement.bindText(7, _tmpQuestionChoiceId)
    val _tmpAnswerId: String? = entity.questionChoiceAnswerId
    if (_tmpAnswerId == null) statement.bindNull(8) else statement.bindText(8, _tmpAnswerId)
  }

  /**
   * Handles one entity in one writable transaction: a new id inserts a row and an existing id
   * updates it.
   */
  public override suspend fun upsertAnswer(entity: NutritionProfileDayAnswerHistoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfNutritionProfileDayAnswerHistoryEntity.upsert(_connection, entity)
  }

  /**
   * All entities share one transaction, so a failure other than an id conflict rolls back the
   * whole list.
   */
  public override suspend fun upsertAll(entities: List<NutritionProfileDayAnswerHistoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfNutritionProfileDayAnswerHistoryEntity.upsert(_connection, entities)
  }

  /**
   * Uses the same rule for a day record: its id decides whether a row is inserted or updated.
   */
  public override suspend fun upsertDayHistory(entity: NutritionDayHistoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfNutritionDayHistoryEntity.upsert(_connection, entity)
  }

  /**
   * Reruns the full-table SELECT whenever nutrition_day_answer_history changes, and emits an empty
   * list for an empty table.
   */
  public override fun getAllAnswers(): Flow<List<NutritionProfileDayAnswerHistoryEntity>> =
      createFlow(__db, false, arrayOf("nutrition_day_answer_history")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM nutrition_day_answer_history")
    try {
      // _c resolves a column name to its index on every read. _text returns null for SQL NULL
      // instead of calling getText on it.
      val _c: (String) -> Int = { getColumnIndexOrThrow(_stmt, it) }
      val _text: (String) -> String? = { if (_stmt.isNull(_c(it))) null else _stmt.getText(_c(it)) }
      val _result: MutableList<NutritionProfileDayAnswerHistoryEntity> = mutableListOf()
      while (_stmt.step()) {
        // date is turned back into an instant with a !! on the result. answerRange is read as a
        // long and narrowed to Int, or null when the column is NULL.
        _result.add(NutritionProfileDayAnswerHistoryEntity(_stmt.getText(_c("id")),
            _stmt.getText(_c("dayId")), _stmt.getText(_c("questionType")),
            InstantConverters.fromEpochMillis(_stmt.getLong(_c("date")))!!, _text("questionSliderId"),
            if (_stmt.isNull(_c("answerRange"))) null else _stmt.getLong(_c("answerRange")).toInt(),
            _text("questionChoiceId"), _text("questionChoiceAnswerId")))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the day's answers to one choice question except those in keep (keepSize is keep's
   * size, not bound).
   */
  public override suspend fun deleteChoiceAnswersNotIn(dayId: String, questionId: String,
      keep: List<String>, keepSize: Int) {
    // For keep = ["a", "b"] the SQL ends with NOT IN (?,?), so the number of placeholders follows
    // keep's size. With a non-empty keep, rows whose questionChoiceAnswerId is NULL are not
    // deleted, because NULL NOT IN (...) is never true.
    val _sql: String =
        "DELETE FROM nutrition_day_answer_history WHERE dayId = ? AND questionChoiceId = ? AND questionChoiceAnswerId NOT IN (" +
        keep.joinToString(",") { "?" } + ")"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, dayId)
        _stmt.bindText(2, questionId)
        // The kept ids are bound from index 3 upward, after dayId and questionId: "a" at 3 and "b"
        // at 4.
        keep.forEachIndexed { _index, _item -> _stmt.bindText(3 + _index, _item) }
        // One step runs the DELETE, and rows of other days or other choice questions are left
        // untouched.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every day record, re-queried whenever nutrition_day_history changes.
   */
  public override fun getAllDayHistory(): Flow<List<NutritionDayHistoryEntity>> =
      createFlow(__db, false, arrayOf("nutrition_day_history")) { _connection ->
    __readDayHistory(_connection.prepare("SELECT * FROM nutrition_day_history"))
  }

  /**
   * Emits the row with the greatest id, which need not be the latest completedAt, or null when the
   * table is empty.
   */
  public override fun getLastDayHistory(): Flow<NutritionDayHistoryEntity?> =
      createFlow(__db, false, arrayOf("nutrition_day_history")) { _connection ->
    __readDayHistory(_connection.prepare("SELECT * FROM nutrition_day_history order by id desc LIMIT 1"))
        .firstOrNull()
  }

  /**
   * Takes ownership of the prepared statement and closes it in finally, so callers must not touch
   * it afterwards. Column indexes are looked up again for every row.
   */
  private fun __readDayHistory(_stmt: SQLiteStatement): List<NutritionDayHistoryEntity> {
    try {
      val _result: MutableList<NutritionDayHistoryEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(NutritionDayHistoryEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "dayId")),
            InstantConverters.fromEpochMillis(_stmt.getLong(getColumnIndexOrThrow(_stmt, "completedAt")))!!))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Every stored answer with the string literals of its choice question, choice answer and slider.
   */
  public override fun getStringLiteralsAndHistory(): Flow<List<StringLiteralsWithHistoryResult>> {
    // The LEFT JOINs keep every answer row even when no question_choice, nutrition_question_answer
    // or question_slider row matches. The joined columns then come back NULL.
    val _sql: String = """
        SELECT qc.string_literal, qa.string_literal, qs.string_literal, qc.id, qa.id, qs.id,
            h.id, h.dayId, h.questionType, h.date, h.questionSliderId, h.answerRange,
            h.questionChoiceId, h.questionChoiceAnswerId
        FROM nutrition_day_answer_history h
        LEFT JOIN question_choice qc ON qc.id = h.questionChoiceId
        LEFT JOIN nutrition_question_answer qa ON qa.id = h.questionChoiceAnswerId
        LEFT JOIN question_slider qs ON qs.id = h.questionSliderId
        """
    // All four tables are watched, so editing a question's string literal also re-emits the list.
    return createFlow(__db, false, arrayOf("nutrition_day_answer_history", "question_choice",
        "nutrition_question_answer", "question_slider")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are read by position, 0 to 13 in SELECT order, so reordering the SELECT means
        // reordering these reads. Columns 0 to 5 and 10 to 13 may be NULL, while 6 to 9 are read
        // as non-null.
        val _text: (Int) -> String? = { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        val _result: MutableList<StringLiteralsWithHistoryResult> = mutableListOf()
        while (_stmt.step()) {
          _result.add(StringLiteralsWithHistoryResult(_text(0), _text(1), _text(2), _text(3), _text(4),
              _text(5), _stmt.getText(6), _stmt.getText(7), _stmt.getText(8),
              InstantConverters.fromEpochMillis(_stmt.getLong(9))!!, _text(10),
              if (_stmt.isNull(11)) null else _stmt.getLong(11).toInt(), _text(12), _text(13)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes, because InstantConverters is called directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
