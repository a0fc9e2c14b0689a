/*
 * Stores category interpretation rows and reads the rows of one category together with their
 * translations. Writes go through an upsert adapter that pairs an INSERT with an UPDATE keyed by
 * id. The read runs the category query twice on one prepared statement. The first pass collects
 * the distinct message keys into a map. A batched IN query on the translations table then fills
 * each key's list. The second pass builds the result objects, which share those lists.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class QuestionCategoryInterpretationDao_Impl(
  __db: RoomDatabase,
) : QuestionCategoryInterpretationDao {
  private val __db: RoomDatabase

  /**
   * Upsert tries the INSERT first and falls back to the UPDATE when the row's primary key already
   * exists.
   */
  private val __upsertAdapterOfCategoryInterpretationEntity: EntityUpsertAdapter<CategoryInterpretationEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfCategoryInterpretationEntity = EntityUpsertAdapter<CategoryInterpretationEntity>(object : EntityInsertAdapter<CategoryInterpretationEntity>() {
      // The column order here must match the bind indexes 1 to 6 in bind below.
      protected override fun createQuery(): String = "INSERT INTO `category_interpretations` (`id`,`message_key`,`minInterval`,`maxInterval`,`threshold`,`question_category_id`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryInterpretationEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.messageKey)
        statement.bindLong(3, entity.minInterval.toLong())
        statement.bindLong(4, entity.maxInterval.toLong())
        statement.bindLong(5, entity.threshold.toLong())
        statement.bindLong(6, entity.questionCategoryId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CategoryInterpretationEntity>() {
      protected override fun createQuery(): String = "UPDATE `category_interpretations` SET `id` = ?,`message_key` = ?,`minInterval` = ?,`maxInterval` = ?,`threshold` = ?,`question_category_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: CategoryInterpretationEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.messageKey)
        statement.bindLong(3, entity.minInterval.toLong())
        statement.bindLong(4, entity.maxInterval.toLong())
        statement.bindLong(5, entity.threshold.toLong())
        statement.bindLong(6, entity.questionCategoryId.toLong())
        // The seventh parameter is the WHERE key, so id is bound twice and the row keeps its id.
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  /**
   * Runs in a write transaction (read-only false, in transaction true), so the whole list is
   * upserted together or not at all.
   */
  public override suspend fun insertInterpretations(interpretations: List<CategoryInterpretationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCategoryInterpretationEntity.upsert(_connection, interpretations)
  }

  public override suspend fun getInterpretationsWithTranslationsByCategoryId(categoryId: String): List<CategoryInterpretationWithTranslatedMessage> {
    val _sql: String = "SELECT * FROM category_interpretations WHERE question_category_id = ?"
    // A read-only transaction keeps both passes and the translation query on the same snapshot of
    // the data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryId)
        // Throws if a column is missing from the result, rather than reading a wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfMinInterval: Int = getColumnIndexOrThrow(_stmt, "minInterval")
        val _columnIndexOfMaxInterval: Int = getColumnIndexOrThrow(_stmt, "maxInterval")
        val _columnIndexOfThreshold: Int = getColumnIndexOrThrow(_stmt, "threshold")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "question_category_id")
        // Keyed by message_key. Rows that share a key get the same list instance rather than a
        // copy per row.
        val _collectionTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfMessageKey)
          // Deduplicates keys, so three rows with the same key put only one entry in the IN query.
          if (!_collectionTranslation.containsKey(_tmpKey)) {
            _collectionTranslation.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second loop re-runs the same query; the bound categoryId
        // stays in place.
        _stmt.reset()
        // Must run before the second pass, because that pass hands out the lists this call fills.
        __fetchRelationshipTranslations(_connection, _collectionTranslation)
        val _result: MutableList<CategoryInterpretationWithTranslatedMessage> = mutableListOf<CategoryInterpretationWithTranslatedMessage>()
        while (_stmt.step()) {
          val _item: CategoryInterpretationWithTranslatedMessage
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpMinInterval: Int
          _tmpMinInterval = _stmt.getLong(_columnIndexOfMinInterval).toInt()
          val _tmpMaxInterval: Int
          _tmpMaxInterval = _stmt.getLong(_columnIndexOfMaxInterval).toInt()
          val _tmpThreshold: Int
          _tmpThreshold = _stmt.getLong(_columnIndexOfThreshold).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpInterpretation: CategoryInterpretationEntity
          _tmpInterpretation = CategoryInterpretationEntity(_tmpId,_tmpMessageKey,_tmpMinInterval,_tmpMaxInterval,_tmpThreshold,_tmpQuestionCategoryId)
          val _tmpTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
          // The key is always present, since the first pass added every message_key this same
          // query returns. For example, key "k" with two matching translation rows yields an item
          // holding both translations.
          _tmpTranslationCollection = _collectionTranslation.getValue(_tmpKey_1)
          _item = CategoryInterpretationWithTranslatedMessage(_tmpInterpretation,_tmpTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the lists in the given map in place and returns nothing.
   */
  private fun __fetchRelationshipTranslations(_connection: SQLiteConnection,
      map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val _mapKeySet: Set<String> = map.keys
    // With no keys, no query is issued and every list stays empty.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Keeps each IN list to at most 999 placeholders by splitting the map into sub-maps and
    // recursing. For example, 2,500 keys become three queries whose results land in the original
    // lists.
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true)  { _tmpMap ->
        __fetchRelationshipTranslations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Appends one comma-separated "?" per key, matching the bind loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Bind order follows the key set's iteration order, which does not matter for IN.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      // If the key column is absent, the method returns and the lists stay empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes rely on the explicit column order in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TranslationEntity>? = map[_tmpKey]
        // Rows whose key is not in this map are skipped.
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
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          _item_1 = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closes the statement even when reading a row throws.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Declares that this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
