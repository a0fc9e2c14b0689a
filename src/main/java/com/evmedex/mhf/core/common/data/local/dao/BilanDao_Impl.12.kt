package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import kotlin.reflect.KClass

class BilanDao_Impl(
  __db: RoomDatabase,
) : BilanDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  override suspend fun getResponsesForQuestionAtProgress(questionId: Long, progressId: String):
      List<BilanResponseEntity> {
    // Rows come back in ascending id order. A row with a NULL historyId never matches, because "=
    // ?" is never true against NULL.
    val _sql: String = """
        |
        |        SELECT * FROM bilan_responses
        |        WHERE questionId = ?
        |          AND historyId = ?
        |        ORDER BY id
        |    
        """.trimMargin()
    // Read-only and outside a transaction. The write methods below pass (false, true) instead, so
    // each of them runs inside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: MutableList<BilanResponseEntity> = mutableListOf()
      try {
        // Parameters are bound in placeholder order: 1 is questionId and 2 is progressId, which is
        // compared against historyId.
        _stmt.bindLong(_argIndex, questionId)
        _argIndex = 2
        _stmt.bindText(_argIndex, progressId)
        // Each lookup throws if bilan_responses no longer has a column with that name.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfAnswerId: Int = getColumnIndexOrThrow(_stmt, "answerId")
        val _columnIndexOfNumericValue: Int = getColumnIndexOrThrow(_stmt, "numericValue")
        val _columnIndexOfTextValue: Int = getColumnIndexOrThrow(_stmt, "textValue")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity")
        val _columnIndexOfHistoryId: Int = getColumnIndexOrThrow(_stmt, "historyId")
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpAnswerId: Long
          _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId)
          val _tmpNumericValue: Float?
          if (_stmt.isNull(_columnIndexOfNumericValue)) {
            _tmpNumericValue = null
          } else {
            // The REAL value is narrowed to Float, so digits beyond Float precision are lost. For
            // example, 0.1 comes back as roughly 0.100000001.
            _tmpNumericValue = _stmt.getDouble(_columnIndexOfNumericValue).toFloat()
          }
          val _tmpTextValue: String?
          if (_stmt.isNull(_columnIndexOfTextValue)) {
            _tmpTextValue = null
          } else {
            _tmpTextValue = _stmt.getText(_columnIndexOfTextValue)
          }
          val _tmpMinutes: Int?
          if (_stmt.isNull(_columnIndexOfMinutes)) {
            _tmpMinutes = null
          } else {
            // toInt() keeps only the low 32 bits, so a stored value outside the Int range comes
            // back with a different value.
            _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          }
          val _tmpIntensity: Int?
          if (_stmt.isNull(_columnIndexOfIntensity)) {
            _tmpIntensity = null
          } else {
            _tmpIntensity = _stmt.getLong(_columnIndexOfIntensity).toInt()
          }
          val _tmpHistoryId: String?
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null
          } else {
            _tmpHistoryId = _stmt.getText(_columnIndexOfHistoryId)
          }
          val _item: BilanResponseEntity = BilanResponseEntity(_tmpId,_tmpCategoryId,_tmpQuestionId,_tmpAnswerId,_tmpNumericValue,_tmpTextValue,_tmpMinutes,_tmpIntensity,_tmpHistoryId)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      // With no matching rows, this is an empty list rather than null.
      _result
    }
  }

  override suspend fun clearResponsesForCategory(categoryId: Long) {
    val _sql: String = "DELETE FROM bilan_responses WHERE categoryId = ?"
    // Deleting when no row matches is not an error, and the call simply completes.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, categoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearResponsesForQuestion(questionId: Long) {
    val _sql: String = "DELETE FROM bilan_responses WHERE questionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, questionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteResponse(
    questionId: Long,
    answerId: Long,
  ) {
    val _sql: String = "DELETE FROM bilan_responses WHERE questionId = ? AND answerId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, questionId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, answerId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Index 1 is always status and the ids start at index 2. For example, with ids [4, 9], the
   * statement becomes "... SET isUnlocked = ? WHERE id IN (?,?)" with bindings 1=status, 2=4 and
   * 3=9.
   */
  override suspend fun unlockQuestions(questionIds: List<Long>, status: Int) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE bilan_questions SET isUnlocked = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE id IN (")
    val _inputSize: Int = questionIds.size
    // An empty questionIds list yields "IN ()", which SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        // The loop must visit questionIds in the same order as the placeholders appended above,
        // one bind per element.
        for (_item: Long in questionIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun resetUnlocksForCategory(categoryId: Long) {
    // Each row gets its own baseUnlocked value back, which undoes earlier unlockQuestions calls
    // for that category.
    val _sql: String = "UPDATE bilan_questions SET isUnlocked = baseUnlocked WHERE categoryId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, categoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Fills _map (keyed by answerId) with matching responses; more than 999 keys are fetched in batches.
  private fun __fetchRelationshipbilanResponsesAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanResponseEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanResponseEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite's default limit on bound parameters is 999, so larger key sets are split into
    // sub-maps and each one is queried through this same method.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanResponsesAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanResponseEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`categoryId`,`questionId`,`answerId`,`numericValue`,`textValue`,`minutes`,`intensity`,`historyId` FROM `bilan_responses` WHERE `answerId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column is absent from the result, the method returns without adding anything,
      // and every list in _map stays as it was.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "answerId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions depend on the explicit column order in the SELECT above, so
      // reordering that list means updating them too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategoryId: Int = 1
      val _columnIndexOfQuestionId: Int = 2
      val _columnIndexOfAnswerId: Int = 3
      val _columnIndexOfNumericValue: Int = 4
      val _columnIndexOfTextValue: Int = 5
      val _columnIndexOfMinutes: Int = 6
      val _columnIndexOfIntensity: Int = 7
      val _columnIndexOfHistoryId: Int = 8
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose answerId is not a key in _map are skipped. Several rows with the same
        // answerId all go into that key's list.
        val _tmpRelation: MutableList<BilanResponseEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpAnswerId: Long
          _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId)
          val _tmpNumericValue: Float?
          if (_stmt.isNull(_columnIndexOfNumericValue)) {
            _tmpNumericValue = null
          } else {
            _tmpNumericValue = _stmt.getDouble(_columnIndexOfNumericValue).toFloat()
          }
          val _tmpTextValue: String?
          if (_stmt.isNull(_columnIndexOfTextValue)) {
            _tmpTextValue = null
          } else {
            _tmpTextValue = _stmt.getText(_columnIndexOfTextValue)
          }
          val _tmpMinutes: Int?
          if (_stmt.isNull(_columnIndexOfMinutes)) {
            _tmpMinutes = null
          } else {
            _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          }
          val _tmpIntensity: Int?
          if (_stmt.isNull(_columnIndexOfIntensity)) {
            _tmpIntensity = null
          } else {
            _tmpIntensity = _stmt.getLong(_columnIndexOfIntensity).toInt()
          }
          val _tmpHistoryId: String?
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null
          } else {
            _tmpHistoryId = _stmt.getText(_columnIndexOfHistoryId)
          }
          val _item_1: BilanResponseEntity = BilanResponseEntity(_tmpId,_tmpCategoryId,_tmpQuestionId,_tmpAnswerId,_tmpNumericValue,_tmpTextValue,_tmpMinutes,_tmpIntensity,_tmpHistoryId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // Fills _map (keyed by message_key) with matching translations; more than 999 keys are fetched in batches.
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // The batching here is the same as for responses. Each sub-map gets its own IN list of at most
    // 999 placeholders.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in key-set iteration order, one text parameter per placeholder.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key is found by name, but the other columns use the fixed positions from the SELECT
      // column list.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          // A NULL id maps to a null TranslationEntity id. language is read without a null check.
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
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          val _item_1: TranslationEntity = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO uses no type converters, so the list is always empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
