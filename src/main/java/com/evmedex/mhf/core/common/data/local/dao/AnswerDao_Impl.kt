/*
 * Maps rows of the answers table to AnswerEntity objects and back through Room's SQLite driver
 * API, and can attach translations to answers. Writes (upsert, single delete, bulk deletes) are
 * suspending calls that run inside a write transaction. Reads return Flows that re-run their query
 * whenever a table they watch changes. The translation-aware reads make two passes over one
 * prepared statement: the first collects each distinct message_key and categoryKey into ArrayMaps
 * of empty lists, the private fetch helper fills those lists from the translations table, and the
 * second pass builds each result from its row plus the looked-up lists. The adapters built in init
 * are created once per instance and reused by every write.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.AnswerWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements AnswerDao against the RoomDatabase passed in; each method borrows a connection from
 * that database through performSuspending or createFlow rather than keeping one of its own.
 */
public class AnswerDao_Impl(__db: RoomDatabase) : AnswerDao {
  private val __db: RoomDatabase

  /**
   * Combines the INSERT adapter and the UPDATE adapter built in init; Room's upsert tries the
   * insert first and, for an entity whose insert fails with a uniqueness conflict, runs the update
   * instead.
   */
  private val __upsertAdapterOfAnswerEntity: EntityUpsertAdapter<AnswerEntity>

  /**
   * Deletes by primary key only; every field of the passed entity other than id is ignored.
   */
  private val __deleteAdapterOfAnswerEntity: EntityDeleteOrUpdateAdapter<AnswerEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfAnswerEntity = EntityUpsertAdapter<AnswerEntity>(object : EntityInsertAdapter<AnswerEntity>() {
      // The eleven placeholders are bound by position in bind below, so adding, removing or
      // reordering a column here must be mirrored there, in the UPDATE query and in its bind.
      override fun createQuery(): String = "INSERT INTO `answers` (`id`,`message_key`,`order`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`categoryKey`,`icon`,`questionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: AnswerEntity) {
        // A null id is written as SQL NULL; every nullable Int and String field below follows the
        // same null-or-value pattern, with Int values widened to Long for bindLong.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        // messageKey is non-null, so it is bound without a null check.
        statement.bindText(2, entity.messageKey)
        val _tmpOrder: Int? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOrder.toLong())
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpType)
        }
        val _tmpScoreValue: Int? = entity.scoreValue
        if (_tmpScoreValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpScoreValue.toLong())
        }
        val _tmpMinValue: Int? = entity.minValue
        if (_tmpMinValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMinValue.toLong())
        }
        val _tmpMaxValue: Int? = entity.maxValue
        if (_tmpMaxValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMaxValue.toLong())
        }
        val _tmpStep: Int? = entity.step
        if (_tmpStep == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStep.toLong())
        }
        val _tmpCategoryKey: String? = entity.categoryKey
        if (_tmpCategoryKey == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryKey)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpIcon)
        }
        val _tmpQuestionId: Int? = entity.questionId
        if (_tmpQuestionId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpQuestionId.toLong())
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<AnswerEntity>() {
      // Twelve placeholders: the eleven SET values in the same order as the INSERT, then the id
      // once more for the WHERE clause.
      override fun createQuery(): String = "UPDATE `answers` SET `id` = ?,`message_key` = ?,`order` = ?,`type` = ?,`scoreValue` = ?,`minValue` = ?,`maxValue` = ?,`step` = ?,`categoryKey` = ?,`icon` = ?,`questionId` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: AnswerEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.messageKey)
        val _tmpOrder: Int? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOrder.toLong())
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpType)
        }
        val _tmpScoreValue: Int? = entity.scoreValue
        if (_tmpScoreValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpScoreValue.toLong())
        }
        val _tmpMinValue: Int? = entity.minValue
        if (_tmpMinValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMinValue.toLong())
        }
        val _tmpMaxValue: Int? = entity.maxValue
        if (_tmpMaxValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMaxValue.toLong())
        }
        val _tmpStep: Int? = entity.step
        if (_tmpStep == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStep.toLong())
        }
        val _tmpCategoryKey: String? = entity.categoryKey
        if (_tmpCategoryKey == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryKey)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpIcon)
        }
        val _tmpQuestionId: Int? = entity.questionId
        if (_tmpQuestionId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpQuestionId.toLong())
        }
        // Parameter 12 repeats the id for WHERE; when id is null the clause becomes `id = NULL`,
        // which is never true in SQL, so the update changes no row.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpId_1.toLong())
        }
      }
    }
    )
    this.__deleteAdapterOfAnswerEntity = object : EntityDeleteOrUpdateAdapter<AnswerEntity>() {
      // One placeholder, so bind below sets only position 1.
      protected override fun createQuery(): String = "DELETE FROM `answers` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AnswerEntity) {
        // With a null id the WHERE clause matches no row, so nothing is deleted.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
  }

  /**
   * Upserts the whole list inside one write transaction (read-only false, transaction true), so an
   * exception part-way rolls back the rows already written by the same call; an empty list writes
   * nothing.
   */
  public override suspend fun insertAnswers(answers: List<AnswerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAnswerEntity.upsert(_connection, answers)
  }

  /**
   * Removes the row whose id equals answer.id inside a write transaction; an id that matches no
   * row leaves the table unchanged.
   */
  public override suspend fun deleteAnswer(answer: AnswerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfAnswerEntity.handle(_connection, answer)
  }

  /**
   * Emits every answer row, in whatever order SQLite returns them because the query has no ORDER
   * BY, and emits again whenever a write invalidates the answers table.
   */
  public override fun getAllAnswers(): Flow<List<AnswerEntity>> {
    val _sql: String = "SELECT * FROM answers"
    // The false argument runs the read outside a transaction; the array names the tables whose
    // changes make the Flow re-query.
    return createFlow(__db, false, arrayOf("answers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once per run; getColumnIndexOrThrow throws when a column
        // is missing from the result, so a renamed column that is not renamed here fails when the
        // query runs, not at build time.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(_stmt, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(_stmt, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(_stmt, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(_stmt, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _result: MutableList<AnswerEntity> = mutableListOf()
        // Each step advances one row and returns false after the last, so an empty table yields an
        // empty list.
        while (_stmt.step()) {
          val _item: AnswerEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // Integer columns are read as Long and narrowed with toInt, which keeps only the low
            // 32 bits: a stored 4294967297 would become 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          // message_key is read without a null check, matching the non-null messageKey field.
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpScoreValue: Int?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = _stmt.getLong(_columnIndexOfScoreValue).toInt()
          }
          val _tmpMinValue: Int?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStep: Int?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          }
          val _tmpCategoryKey: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpCategoryKey = null
          } else {
            _tmpCategoryKey = _stmt.getText(_columnIndexOfCategoryKey)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          // Constructor arguments are positional and must follow AnswerEntity's parameter order.
          _item = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the single answer whose id matches; because the return type is non-null, a missing row
   * makes the Flow fail instead of emitting null.
   */
  public override fun getAnswerById(id: String): Flow<AnswerEntity> {
    val _sql: String = "SELECT * FROM answers WHERE id = ?"
    return createFlow(__db, false, arrayOf("answers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id String is bound as text to the only placeholder.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(_stmt, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(_stmt, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(_stmt, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(_stmt, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _result: AnswerEntity
        // Only the first row is read; any further matching rows are ignored.
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpScoreValue: Int?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = _stmt.getLong(_columnIndexOfScoreValue).toInt()
          }
          val _tmpMinValue: Int?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStep: Int?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          }
          val _tmpCategoryKey: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpCategoryKey = null
          } else {
            _tmpCategoryKey = _stmt.getText(_columnIndexOfCategoryKey)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          _result = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
        } else {
          // error throws IllegalStateException, which ends the Flow with that exception for its
          // collector.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.AnswerEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every answer with two translation lists: translations whose message_key equals the
   * answer's message_key, and translations whose message_key equals the answer's categoryKey.
   */
  public override fun getAnswersWithTranslations(): Flow<List<AnswerWithTranslatedMessage>> {
    val _sql: String = "SELECT * FROM answers"
    // True runs the parent query and both translation fetches in one transaction so they read the
    // same data; listing translations as well as answers makes the Flow re-emit when either table
    // changes.
    return createFlow(__db, true, arrayOf("translations","answers")) { _connection ->
      val statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(statement, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(statement, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(statement, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(statement, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(statement, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(statement, "step")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(statement, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(statement, "icon")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(statement, "questionId")
        // Keyed by each answer's message_key; every value starts as an empty list that the fetch
        // helper fills in place.
        val _collectionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // Keyed by categoryKey; rows whose categoryKey is null add no entry.
        val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // First pass only collects distinct keys. Example: rows with message keys a, a, b and
        // category keys c, null, c leave {a, b} and {c}, each key mapped to one empty list.
        while (statement.step()) {
          val _tmpKey: String
          _tmpKey = statement.getText(_columnIndexOfMessageKey)
          // The containsKey check keeps a single list per key, so answers sharing a message_key
          // end up holding the same list instance.
          if (!_collectionTranslations.containsKey(_tmpKey)) {
            _collectionTranslations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String?
          if (statement.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = statement.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_1 != null) {
            if (!_collectionCategoryKeyTranslation.containsKey(_tmpKey_1)) {
              _collectionCategoryKeyTranslation.put(_tmpKey_1, mutableListOf())
            }
          }
        }
        // reset rewinds the statement to before its first row, keeping its bindings, so the second
        // loop can step over the same rows; without it the second loop would find no rows, because
        // the first pass consumed them all.
        statement.reset()
        // Both maps go through the same helper, which matches keys against
        // translations.message_key, so category keys are looked up in that same column.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionCategoryKeyTranslation)
        val _result: MutableList<AnswerWithTranslatedMessage> = mutableListOf()
        // Second pass rebuilds each AnswerEntity and pairs it with the lists filled above.
        while (statement.step()) {
          val _item: AnswerWithTranslatedMessage
          val _tmpId: Int?
          if (statement.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = statement.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = statement.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int?
          if (statement.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = statement.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpType: String?
          if (statement.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = statement.getText(_columnIndexOfType)
          }
          val _tmpScoreValue: Int?
          if (statement.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = statement.getLong(_columnIndexOfScoreValue).toInt()
          }
          val _tmpMinValue: Int?
          if (statement.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = statement.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (statement.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = statement.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStep: Int?
          if (statement.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = statement.getLong(_columnIndexOfStep).toInt()
          }
          val _tmpCategoryKey: String?
          if (statement.isNull(_columnIndexOfCategoryKey)) {
            _tmpCategoryKey = null
          } else {
            _tmpCategoryKey = statement.getText(_columnIndexOfCategoryKey)
          }
          val _tmpIcon: String?
          if (statement.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = statement.getText(_columnIndexOfIcon)
          }
          val _tmpQuestionId: Int?
          if (statement.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = statement.getLong(_columnIndexOfQuestionId).toInt()
          }
          val _tmpAnswer: AnswerEntity
          _tmpAnswer = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
          val _tmpTranslationsCollection: List<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = statement.getText(_columnIndexOfMessageKey)
          // getValue throws for an absent key, but the first pass put every row's message_key into
          // the map, so each row finds its list, which stays empty when no translation matched.
          _tmpTranslationsCollection = _collectionTranslations.getValue(_tmpKey_2)
          val _tmpCategoryKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_3: String?
          if (statement.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = statement.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_3 != null) {
            // Any non-null categoryKey was also added in the first pass, so this lookup finds its
            // list.
            _tmpCategoryKeyTranslationCollection = _collectionCategoryKeyTranslation.getValue(_tmpKey_3)
          } else {
            // A null categoryKey gets a fresh empty list instead of a map entry.
            _tmpCategoryKeyTranslationCollection = mutableListOf()
          }
          _item = AnswerWithTranslatedMessage(_tmpAnswer,_tmpTranslationsCollection,_tmpCategoryKeyTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        statement.close()
      }
    }
  }

  /**
   * Same two-pass loading as getAnswersWithTranslations, restricted to one id: keys are collected
   * from every matching row, but only the first row after reset becomes the result, and no match
   * makes the Flow fail with IllegalStateException.
   */
  public override fun getAnswerWithTranslationById(id: String): Flow<AnswerWithTranslatedMessage> {
    val _sql: String = "SELECT * FROM answers WHERE id = ?"
    return createFlow(__db, true, arrayOf("translations","answers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(_stmt, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(_stmt, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(_stmt, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(_stmt, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _collectionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfMessageKey)
          if (!_collectionTranslations.containsKey(_tmpKey)) {
            _collectionTranslations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_1 != null) {
            if (!_collectionCategoryKeyTranslation.containsKey(_tmpKey_1)) {
              _collectionCategoryKeyTranslation.put(_tmpKey_1, mutableListOf())
            }
          }
        }
        // The first loop consumed all matching rows; without this reset the step below would
        // return false and the method would throw as if nothing matched.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionCategoryKeyTranslation)
        val _result: AnswerWithTranslatedMessage
        // Only the first row is turned into a result; its lists come from maps filled before the
        // reset.
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpScoreValue: Int?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = _stmt.getLong(_columnIndexOfScoreValue).toInt()
          }
          val _tmpMinValue: Int?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStep: Int?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          }
          val _tmpCategoryKey: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpCategoryKey = null
          } else {
            _tmpCategoryKey = _stmt.getText(_columnIndexOfCategoryKey)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          val _tmpAnswer: AnswerEntity
          _tmpAnswer = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
          val _tmpTranslationsCollection: List<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfMessageKey)
          _tmpTranslationsCollection = _collectionTranslations.getValue(_tmpKey_2)
          val _tmpCategoryKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_3 != null) {
            _tmpCategoryKeyTranslationCollection = _collectionCategoryKeyTranslation.getValue(_tmpKey_3)
          } else {
            _tmpCategoryKeyTranslationCollection = mutableListOf()
          }
          _result = AnswerWithTranslatedMessage(_tmpAnswer,_tmpTranslationsCollection,_tmpCategoryKeyTranslationCollection)
        } else {
          // Reached only when no row has this id; the exception ends the Flow for its collector.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.AnswerWithTranslatedMessage>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the answers whose questionId equals the argument and re-queries whenever the answers
   * table changes; no match yields an empty list.
   */
  public override fun getAnswersByQuestionId(questionId: String): Flow<List<AnswerEntity>> {
    val _sql: String = "SELECT * FROM answers WHERE questionId = ?"
    return createFlow(__db, false, arrayOf("answers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // questionId is bound as text to the only placeholder.
        _stmt.bindText(_argIndex, questionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(_stmt, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(_stmt, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(_stmt, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(_stmt, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _result: MutableList<AnswerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AnswerEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpScoreValue: Int?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = _stmt.getLong(_columnIndexOfScoreValue).toInt()
          }
          val _tmpMinValue: Int?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStep: Int?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          }
          val _tmpCategoryKey: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpCategoryKey = null
          } else {
            _tmpCategoryKey = _stmt.getText(_columnIndexOfCategoryKey)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          }
          _item = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies the questionId filter to the two-pass loading of getAnswersWithTranslations, so each
   * matching answer carries its message and category translation lists.
   */
  public override fun getAnswersWithTranslationsByQuestionId(questionId: String):
      Flow<List<AnswerWithTranslatedMessage>> {
    val _sql: String = "SELECT * FROM answers WHERE questionId = ?"
    return createFlow(__db, true, arrayOf("translations","answers")) { _connection ->
      val statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        statement.bindText(_argIndex, questionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(statement, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(statement, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(statement, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(statement, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(statement, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(statement, "step")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(statement, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(statement, "icon")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(statement, "questionId")
        // Keys come only from the filtered rows, so the fetches load translations for this
        // question's answers alone.
        val _collectionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        while (statement.step()) {
          val _tmpKey: String
          _tmpKey = statement.getText(_columnIndexOfMessageKey)
          if (!_collectionTranslations.containsKey(_tmpKey)) {
            _collectionTranslations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String?
          if (statement.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = statement.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_1 != null) {
            if (!_collectionCategoryKeyTranslation.containsKey(_tmpKey_1)) {
              _collectionCategoryKeyTranslation.put(_tmpKey_1, mutableListOf())
            }
          }
        }
        // Rewinds for the second pass; the questionId binding survives the reset, so the same rows
        // are returned again.
        statement.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionCategoryKeyTranslation)
        val _result: MutableList<AnswerWithTranslatedMessage> = mutableListOf()
        while (statement.step()) {
          val _item: AnswerWithTranslatedMessage
          val _tmpId: Int?
          if (statement.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = statement.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = statement.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int?
          if (statement.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = statement.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpType: String?
          if (statement.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = statement.getText(_columnIndexOfType)
          }
          val _tmpScoreValue: Int?
          if (statement.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = statement.getLong(_columnIndexOfScoreValue).toInt()
          }
          val _tmpMinValue: Int?
          if (statement.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = statement.getLong(_columnIndexOfMinValue).toInt()
          }
          val _tmpMaxValue: Int?
          if (statement.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = statement.getLong(_columnIndexOfMaxValue).toInt()
          }
          val _tmpStep: Int?
          if (statement.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = statement.getLong(_columnIndexOfStep).toInt()
          }
          val _tmpCategoryKey: String?
          if (statement.isNull(_columnIndexOfCategoryKey)) {
            _tmpCategoryKey = null
          } else {
            _tmpCategoryKey = statement.getText(_columnIndexOfCategoryKey)
          }
          val _tmpIcon: String?
          if (statement.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = statement.getText(_columnIndexOfIcon)
          }
          val _tmpQuestionId: Int?
          if (statement.isNull(_columnIndexOfQuestionId)) {
            _tmpQuestionId = null
          } else {
            _tmpQuestionId = statement.getLong(_columnIndexOfQuestionId).toInt()
          }
          val _tmpAnswer: AnswerEntity
          _tmpAnswer = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
          val _tmpTranslationsCollection: List<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = statement.getText(_columnIndexOfMessageKey)
          // Safe lookup: the first pass added this message_key, and answers sharing it share one
          // list.
          _tmpTranslationsCollection = _collectionTranslations.getValue(_tmpKey_2)
          val _tmpCategoryKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_3: String?
          if (statement.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = statement.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_3 != null) {
            _tmpCategoryKeyTranslationCollection = _collectionCategoryKeyTranslation.getValue(_tmpKey_3)
          } else {
            // Answers without a categoryKey get their own empty list.
            _tmpCategoryKeyTranslationCollection = mutableListOf()
          }
          _item = AnswerWithTranslatedMessage(_tmpAnswer,_tmpTranslationsCollection,_tmpCategoryKeyTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        statement.close()
      }
    }
  }

  /**
   * Removes every row inside a write transaction; a single step runs the DELETE, which returns no
   * rows, and Flows watching answers then re-query.
   */
  public override suspend fun deleteAllAnswers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM answers"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only rows whose questionId matches the bound text; when none match, the call completes
   * without error and deletes nothing.
   */
  public override suspend fun deleteAnswersByQuestionId(questionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM answers WHERE questionId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, questionId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each list in _map with translations whose message_key equals that list's key,
       * appending in place and returning nothing; callers must put every key they need into the
       * map first, because only existing keys get rows.
       */
      fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys the query would be `IN ()`; returning early skips it and leaves the map as it
    // was.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split oversized key sets to stay below SQLite's bound-parameter limit
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into batches of at most 999 keys and calls this
      // method for each, so 2500 keys run as 999, 999 and 502; the true flag marks the values as
      // collections filled in place, so the lists in _map receive the rows.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _tmpMap)
      }
      // The batch calls have already filled every list, so the single-query path below must not
      // run as well.
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // appendPlaceholders writes one question mark per key, separated by commas: for 3 keys the
    // query ends `IN (?,?,?)`.
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound from position 1 upward in key-set order, one per placeholder, so the bind
    // count always equals the placeholder count.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent; this early return
      // leaves every list unfilled, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions 0 to 3 follow the explicit SELECT column list above, so reordering that
      // list requires changing these values.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        // The key read from each translation row selects the list that row is appended to.
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        // A row whose key has no list in the map is skipped.
        if (_tmpRelation != null) {
          val _item_1: TranslationEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpTranslatedText: String
          _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
          val _tmpLanguage: Int
          // language is read as a non-null Int, with the same 32-bit narrowing as the other
          // integer columns.
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          // Arguments follow TranslationEntity's constructor order: id, message key, translated
          // text, language.
          _item_1 = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Runs on every exit from the try, including the early return above.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list: every column here is read and bound as Int or String directly, so no
     * type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
