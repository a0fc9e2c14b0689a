/*
 * Implements QuestionCategoryDao on a Room database: it inserts and deletes category rows, and
 * reads categories either flat or joined with their translations, interpretations, questions and
 * answers. Each read prepares a SQLiteStatement, walks it with step() and closes it in finally.
 * The joined reads make two passes over the category rows. The first pass puts each relation key
 * into a map of empty lists, the private __fetchRelationship helpers fill those lists with batched
 * IN queries, and after reset() the second pass builds one result per row from the filled lists.
 * The helpers nest (questions fetch answers, and answers, interpretations and questions fetch
 * translations), so one call can run many queries inside the single transaction opened by
 * performSuspending or createFlow.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.converters.Converters
import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.AnswerWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithInterpretation
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.QuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionType
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase and one instance of each adapter and converter, shared by all calls. All
 * SQL runs on the connection that Room passes into each block, so no statement outlives the call
 * that prepared it.
 */
@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
class QuestionCategoryDao_Impl(
  __db: RoomDatabase,
) : QuestionCategoryDao {
  /**
   * Used only when questions are read, to turn the stored question type text into a QuestionType.
   * No other column in this class goes through a converter.
   */
  private val __converters: Converters = Converters()

  /**
   * Shared by insertCategories and insertCategory, so both follow the same insert rules, whatever
   * the adapter class defines for them.
   */
  private val __insertAdapterOfQuestionCategoryEntity:
      EntityInsertAdapter<QuestionCategoryEntity> = QuestionCategoryEntityInsertAdapter()

  /**
   * Used only by deleteCategory. The adapter decides which row the given entity matches.
   */
  private val __deleteAdapterOfQuestionCategoryEntity:
      EntityDeleteOrUpdateAdapter<QuestionCategoryEntity> = QuestionCategoryEntityDeleteAdapter()

  private val __db: RoomDatabase

  /**
   * The constructor parameter is stored here because every query method runs through
   * performSuspending or createFlow, and both need the database to get a connection and a
   * transaction.
   */
  init {
    this.__db = __db
  }

  /**
   * Runs as a write (isReadOnly false) inside a transaction, so all of the list is inserted in one
   * transaction. If the adapter throws partway through, the transaction is not committed.
   */
  public override suspend fun insertCategories(categories: List<QuestionCategoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuestionCategoryEntity.insert(_connection, categories)
  }

  /**
   * Same write transaction as the list insert, but for a single entity.
   */
  public override suspend fun insertCategory(category: QuestionCategoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuestionCategoryEntity.insert(_connection, category)
  }

  /**
   * Deletes through the adapter within a write transaction. Nothing returns how many rows were
   * removed, so deleting an entity that has no row ends quietly.
   */
  public override suspend fun deleteCategory(category: QuestionCategoryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfQuestionCategoryEntity.handle(_connection, category)
  }

  /**
   * Returns a Flow that runs the query again whenever Room reports a change to
   * question_categories. Changes to other tables do not re-emit here. The rows are plain entities,
   * with no related data loaded.
   */
  public override fun getAllCategories(): Flow<List<QuestionCategoryEntity>> {
    val _sql: String = "SELECT * FROM question_categories ORDER BY `order`"
    return createFlow(__db, false, arrayOf("question_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, because SELECT * gives no
        // fixed order. A missing column throws here instead of giving wrong values later.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        // If there are no rows, the loop never runs and the Flow emits an empty list rather than
        // failing.
        val _result: MutableList<QuestionCategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuestionCategoryEntity
          val _tmpId: Int
          // The id is stored as an integer and read as Long, then narrowed to Int to match the
          // entity. A value outside the Int range would wrap when narrowed.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          // getText is used with no null check, so these text columns are treated as non-null.
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpFeedbackKey: String
          _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpMaxScore: String
          _tmpMaxScore = _stmt.getText(_columnIndexOfMaxScore)
          _item =
              QuestionCategoryEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpColor,_tmpFeedbackKey,_tmpPriority,_tmpOrder,_tmpMaxScore)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds each category with its title and feedback translations, its interpretations and its
   * questions with answers. Categories whose type matches the LIKE pattern are left out.
   */
  public override suspend fun getAllCategoriesWithTranslations():
      List<QuestionCategoryWithTranslatedMessages> {
    // LIKE with % on both sides matches the text anywhere in type, and SQLite LIKE ignores ASCII
    // case. So "TEST_SECONDAIRE" and "secondaire_x" are both excluded, while "PRINCIPAL" is kept.
    val _sql: String = "SELECT * FROM question_categories WHERE type NOT LIKE '%SECONDAIRE%' ORDER BY `order`"
    // Read-only, but in a transaction, so the category query and all the nested relation queries
    // see the same state of the database.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        // Each map goes from a relation key to the list that the matching fetch helper will fill.
        // Translations are keyed by text message key, and interpretations and questions by
        // category id.
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionFeedbackTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionInterpretations: LongSparseArray<MutableList<CategoryInterpretationWithTranslatedMessage>>
            = LongSparseArray()
        val _collectionQuestions: LongSparseArray<MutableList<QuestionWithAnswersAndTranslations>>
            = LongSparseArray()
        // First pass: only the keys are collected here, so that each relation needs one batched
        // query instead of one query per category.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          // If two categories share a title key, only one entry is made, so both categories later
          // get the very same list instance.
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfFeedbackKey)
          if (!_collectionFeedbackTranslation.containsKey(_tmpKey_1)) {
            _collectionFeedbackTranslation.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          // The id is read again for each map because each relation has its own map. Both maps end
          // up with the same set of ids.
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_2)) {
            _collectionInterpretations.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey_3)) {
            _collectionQuestions.put(_tmpKey_3, mutableListOf())
          }
        }
        // Rewinds the statement so it can be stepped again over the same rows. The bound
        // parameters are kept, so a filtered query returns the same rows a second time.
        _stmt.reset()
        // Called twice with separate maps because title and feedback keys are different sets. Each
        // call adds to the lists in place and returns nothing.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackTranslation)
        // Must run before the second pass, because the second pass only reads the lists, and any
        // list that is not yet filled stays empty in the result.
        __fetchRelationshipcategoryInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesCategoryInterpretationWithTranslatedMessage(_connection,
            _collectionInterpretations)
        __fetchRelationshipquestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionWithAnswersAndTranslations(_connection,
            _collectionQuestions)
        val _result: MutableList<QuestionCategoryWithTranslatedMessages> = mutableListOf()
        // Second pass: the category entity is rebuilt from the current row, and its relations are
        // taken from the filled maps.
        while (_stmt.step()) {
          val _item: QuestionCategoryWithTranslatedMessages
          val _tmpCategory: QuestionCategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpFeedbackKey: String
          _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpMaxScore: String
          _tmpMaxScore = _stmt.getText(_columnIndexOfMaxScore)
          _tmpCategory =
              QuestionCategoryEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpColor,_tmpFeedbackKey,_tmpPriority,_tmpOrder,_tmpMaxScore)
          val _tmpTitleTranslation: MutableList<TranslationEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfTitleKey)
          // getValue throws if the key is missing. Here it cannot be missing, because the first
          // pass added every key that appears in these rows.
          _tmpTitleTranslation = _collectionTitleTranslation.getValue(_tmpKey_4)
          val _tmpFeedbackTranslation: MutableList<TranslationEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfFeedbackKey)
          _tmpFeedbackTranslation = _collectionFeedbackTranslation.getValue(_tmpKey_5)
          val _tmpInterpretations: MutableList<CategoryInterpretationWithTranslatedMessage>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          // checkNotNull matches getValue for the LongSparseArray. An id that the first pass saw
          // always has a list, even if no interpretation was found, in which case the list is
          // empty.
          _tmpInterpretations = checkNotNull(_collectionInterpretations.get(_tmpKey_6))
          val _tmpQuestions: MutableList<QuestionWithAnswersAndTranslations>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpQuestions = checkNotNull(_collectionQuestions.get(_tmpKey_7))
          // The lists put into the result are the ones held by the maps, not copies, so categories
          // with the same key share them.
          _item =
              QuestionCategoryWithTranslatedMessages(_tmpCategory,_tmpTitleTranslation,_tmpFeedbackTranslation,_tmpInterpretations,_tmpQuestions)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a list even though it filters on id. No match gives an empty list, and only a
   * duplicated id could give more than one element.
   */
  public override suspend
      fun getAllCategoriesById(questionCategoryId: Int): List<QuestionCategoryWithTranslatedMessages>
      {
    // ORDER BY has effect only if more than one row matches the id.
    val _sql: String = "SELECT * FROM question_categories WHERE id = ? ORDER BY `order`"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite bind indexes start at 1. The Int id is widened to Long to bind.
        _stmt.bindLong(_argIndex, questionCategoryId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        // From here on it follows the same two-pass pattern as getAllCategoriesWithTranslations,
        // limited to the rows that match the bound id.
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionFeedbackTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionInterpretations: LongSparseArray<MutableList<CategoryInterpretationWithTranslatedMessage>>
            = LongSparseArray()
        val _collectionQuestions: LongSparseArray<MutableList<QuestionWithAnswersAndTranslations>>
            = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfFeedbackKey)
          if (!_collectionFeedbackTranslation.containsKey(_tmpKey_1)) {
            _collectionFeedbackTranslation.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_2)) {
            _collectionInterpretations.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey_3)) {
            _collectionQuestions.put(_tmpKey_3, mutableListOf())
          }
        }
        // reset() keeps the bound id, so the second pass walks the same filtered rows.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackTranslation)
        __fetchRelationshipcategoryInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesCategoryInterpretationWithTranslatedMessage(_connection,
            _collectionInterpretations)
        __fetchRelationshipquestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionWithAnswersAndTranslations(_connection,
            _collectionQuestions)
        val _result: MutableList<QuestionCategoryWithTranslatedMessages> = mutableListOf()
        // Each result row gets lists taken from the maps filled just above.
        while (_stmt.step()) {
          val _item: QuestionCategoryWithTranslatedMessages
          val _tmpCategory: QuestionCategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpFeedbackKey: String
          _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpMaxScore: String
          _tmpMaxScore = _stmt.getText(_columnIndexOfMaxScore)
          _tmpCategory =
              QuestionCategoryEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpColor,_tmpFeedbackKey,_tmpPriority,_tmpOrder,_tmpMaxScore)
          val _tmpTitleTranslation: MutableList<TranslationEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfTitleKey)
          _tmpTitleTranslation = _collectionTitleTranslation.getValue(_tmpKey_4)
          val _tmpFeedbackTranslation: MutableList<TranslationEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfFeedbackKey)
          _tmpFeedbackTranslation = _collectionFeedbackTranslation.getValue(_tmpKey_5)
          val _tmpInterpretations: MutableList<CategoryInterpretationWithTranslatedMessage>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          _tmpInterpretations = checkNotNull(_collectionInterpretations.get(_tmpKey_6))
          val _tmpQuestions: MutableList<QuestionWithAnswersAndTranslations>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpQuestions = checkNotNull(_collectionQuestions.get(_tmpKey_7))
          _item =
              QuestionCategoryWithTranslatedMessages(_tmpCategory,_tmpTitleTranslation,_tmpFeedbackTranslation,_tmpInterpretations,_tmpQuestions)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like getAllCategoriesWithTranslations but with no type filter and no questions. Only
   * translations and interpretations are loaded, so fewer queries run.
   */
  public override suspend fun getAllCategoriesWithInterpretation():
      List<QuestionCategoryWithInterpretation> {
    val _sql: String = "SELECT * FROM question_categories ORDER BY `order`"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionFeedbackTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        // There is no map for questions, so the question and answer helpers are never called by
        // this method.
        val _collectionInterpretations: LongSparseArray<MutableList<CategoryInterpretationWithTranslatedMessage>>
            = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfFeedbackKey)
          if (!_collectionFeedbackTranslation.containsKey(_tmpKey_1)) {
            _collectionFeedbackTranslation.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_2)) {
            _collectionInterpretations.put(_tmpKey_2, mutableListOf())
          }
        }
        // Resets before the helpers run, so the second pass starts again from the first category
        // row.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackTranslation)
        __fetchRelationshipcategoryInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesCategoryInterpretationWithTranslatedMessage(_connection,
            _collectionInterpretations)
        val _result: MutableList<QuestionCategoryWithInterpretation> = mutableListOf()
        // Every category row yields one QuestionCategoryWithInterpretation, with empty lists where
        // no related rows were found.
        while (_stmt.step()) {
          val _item: QuestionCategoryWithInterpretation
          val _tmpCategory: QuestionCategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpFeedbackKey: String
          _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpMaxScore: String
          _tmpMaxScore = _stmt.getText(_columnIndexOfMaxScore)
          _tmpCategory =
              QuestionCategoryEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpColor,_tmpFeedbackKey,_tmpPriority,_tmpOrder,_tmpMaxScore)
          val _tmpTitleTranslation: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfTitleKey)
          _tmpTitleTranslation = _collectionTitleTranslation.getValue(_tmpKey_3)
          val _tmpFeedbackTranslation: MutableList<TranslationEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfFeedbackKey)
          _tmpFeedbackTranslation = _collectionFeedbackTranslation.getValue(_tmpKey_4)
          val _tmpInterpretations: MutableList<CategoryInterpretationWithTranslatedMessage>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // The key always exists, because the first pass added every id before the interpretation
          // fetch.
          _tmpInterpretations = checkNotNull(_collectionInterpretations.get(_tmpKey_5))
          _item =
              QuestionCategoryWithInterpretation(_tmpCategory,_tmpTitleTranslation,_tmpFeedbackTranslation,_tmpInterpretations)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the single category whose id matches, again on every change to question_categories. If
   * there is no match, each run throws inside the Flow and the collector receives that exception.
   */
  public override fun getCategoryById(id: String): Flow<QuestionCategoryEntity> {
    val _sql: String = "SELECT * FROM question_categories WHERE id = ?"
    return createFlow(__db, false, arrayOf("question_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id comes in as String and is bound as text. SQLite then compares it with the stored
        // id under its own type affinity rules.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _result: QuestionCategoryEntity
        // Only the first row is read. Any further matching rows are ignored.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpFeedbackKey: String
          _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpMaxScore: String
          _tmpMaxScore = _stmt.getText(_columnIndexOfMaxScore)
          _result =
              QuestionCategoryEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpColor,_tmpFeedbackKey,_tmpPriority,_tmpOrder,_tmpMaxScore)
        } else {
          // error() throws IllegalStateException, so an empty result ends the Flow with an
          // exception instead of emitting null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.QuestionCategoryEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits one fully built category and runs again on changes to any of the five tables that the
   * nested reads touch. An edit to a translation or an answer alone is enough to re-emit.
   */
  public override fun getCategoryWithTranslationsById(id: String):
      Flow<QuestionCategoryWithTranslatedMessages> {
    val _sql: String = "SELECT * FROM question_categories WHERE id = ?"
    // The second argument asks for the block to run in a transaction, so the nested fetches read
    // one consistent snapshot.
    return createFlow(__db, true, arrayOf("translations", "category_interpretations", "answers",
        "questions", "question_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionFeedbackTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        val _collectionInterpretations: LongSparseArray<MutableList<CategoryInterpretationWithTranslatedMessage>>
            = LongSparseArray()
        val _collectionQuestions: LongSparseArray<MutableList<QuestionWithAnswersAndTranslations>>
            = LongSparseArray()
        // The first pass can see several rows if the id is duplicated, but the second pass below
        // uses only the first row.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfFeedbackKey)
          if (!_collectionFeedbackTranslation.containsKey(_tmpKey_1)) {
            _collectionFeedbackTranslation.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_2)) {
            _collectionInterpretations.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey_3)) {
            _collectionQuestions.put(_tmpKey_3, mutableListOf())
          }
        }
        // The helpers fill the maps for all rows found, even though only one result is built.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackTranslation)
        __fetchRelationshipcategoryInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesCategoryInterpretationWithTranslatedMessage(_connection,
            _collectionInterpretations)
        __fetchRelationshipquestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionWithAnswersAndTranslations(_connection,
            _collectionQuestions)
        val _result: QuestionCategoryWithTranslatedMessages
        // With no row, the maps are empty, the helpers return at once, and error() below throws.
        if (_stmt.step()) {
          val _tmpCategory: QuestionCategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpFeedbackKey: String
          _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          val _tmpPriority: String
          _tmpPriority = _stmt.getText(_columnIndexOfPriority)
          val _tmpOrder: String
          _tmpOrder = _stmt.getText(_columnIndexOfOrder)
          val _tmpMaxScore: String
          _tmpMaxScore = _stmt.getText(_columnIndexOfMaxScore)
          _tmpCategory =
              QuestionCategoryEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpColor,_tmpFeedbackKey,_tmpPriority,_tmpOrder,_tmpMaxScore)
          val _tmpTitleTranslation: MutableList<TranslationEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfTitleKey)
          _tmpTitleTranslation = _collectionTitleTranslation.getValue(_tmpKey_4)
          val _tmpFeedbackTranslation: MutableList<TranslationEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfFeedbackKey)
          _tmpFeedbackTranslation = _collectionFeedbackTranslation.getValue(_tmpKey_5)
          val _tmpInterpretations: MutableList<CategoryInterpretationWithTranslatedMessage>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          _tmpInterpretations = checkNotNull(_collectionInterpretations.get(_tmpKey_6))
          val _tmpQuestions: MutableList<QuestionWithAnswersAndTranslations>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpQuestions = checkNotNull(_collectionQuestions.get(_tmpKey_7))
          _result =
              QuestionCategoryWithTranslatedMessages(_tmpCategory,_tmpTitleTranslation,_tmpFeedbackTranslation,_tmpInterpretations,_tmpQuestions)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.QuestionCategoryWithTranslatedMessages>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every category row in one write transaction. A single step() runs the DELETE, because
   * the statement returns no rows to walk.
   */
  public override suspend fun deleteAllCategories(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM question_categories"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each list in the map with the translations whose message_key equals that list's key.
       * Keys with no translation keep an empty list. An empty map returns without any query, so
       * callers can call it whatever the first pass found.
       */
      fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    if (_map.isEmpty()) return
    // 999 matches SQLite's classic limit on bound variables. recursiveFetchArrayMap cuts the map
    // into chunks of at most 999 and calls this method again for each chunk. For example, 2500
    // keys give chunks of 999, 999 and 502. The results are then put back into the original lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = _map.size
    // Appends one "?" per key, separated by commas. Three keys give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order. The order does not matter, because rows are
    // matched back to lists by their key, not by their position.
    for (_item in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column is not found, the method returns and the lists stay empty. The finally
      // block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions can be used because the SELECT names its four columns in this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        // Each row is added to the list for its own key, so one key with translations in three
        // languages adds three entities to one list.
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        // A row whose key has no entry in the map is skipped.
        if (_tmpRelation != null) {
          val _item_1: TranslationEntity
          // The id can be NULL, so it is mapped to a nullable Int instead of being read straight
          // as a number.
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
          // The language is stored as an integer and narrowed to Int, with no lookup into any enum
          // or table.
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          _item_1 = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each category id's list with its interpretations, and each interpretation with the
       * translations of its message key. It is a two-pass read over the interpretation rows, with
       * a nested translation fetch between the passes.
       */
      fun __fetchRelationshipcategoryInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesCategoryInterpretationWithTranslatedMessage(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<CategoryInterpretationWithTranslatedMessage>>) {
    if (_map.isEmpty()) return
    // Same chunking as the translation helper, but LongSparseArray keys go through
    // recursiveFetchLongSparseArray.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipcategoryInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesCategoryInterpretationWithTranslatedMessage(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`minInterval`,`maxInterval`,`threshold`,`question_category_id` FROM `category_interpretations` WHERE `question_category_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // LongSparseArray is walked by index with keyAt, binding each category id as a Long.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Rows are later grouped by this column, which holds the owning category id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "question_category_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfMinInterval: Int = 2
      val _columnIndexOfMaxInterval: Int = 3
      val _columnIndexOfThreshold: Int = 4
      val _columnIndexOfQuestionCategoryId: Int = 5
      // This map is local to the call, so translations are fetched once per batch of
      // interpretations, not once per interpretation.
      val _collectionTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      // First pass over the interpretations only gathers their message keys. Interpretations with
      // the same key share one translation list.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionTranslation.containsKey(_tmpKey)) {
          _collectionTranslation.put(_tmpKey, mutableListOf())
        }
      }
      // The rewind is needed before the second pass, because the first pass stepped to the end.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionTranslation)
      // Second pass: each interpretation is added to the list of the category it belongs to.
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<CategoryInterpretationWithTranslatedMessage>? =
            _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: CategoryInterpretationWithTranslatedMessage
          val _tmpInterpretation: CategoryInterpretationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpMinInterval: Int
          // minInterval, maxInterval and threshold are read as non-null integers and narrowed to
          // Int. They are stored as read, with no checks between them.
          _tmpMinInterval = _stmt.getLong(_columnIndexOfMinInterval).toInt()
          val _tmpMaxInterval: Int
          _tmpMaxInterval = _stmt.getLong(_columnIndexOfMaxInterval).toInt()
          val _tmpThreshold: Int
          _tmpThreshold = _stmt.getLong(_columnIndexOfThreshold).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          _tmpInterpretation =
              CategoryInterpretationEntity(_tmpId,_tmpMessageKey,_tmpMinInterval,_tmpMaxInterval,_tmpThreshold,_tmpQuestionCategoryId)
          val _tmpTranslation: MutableList<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfMessageKey)
          // getValue cannot miss here, because the first pass added every message key from these
          // same rows.
          _tmpTranslation = _collectionTranslation.getValue(_tmpKey_2)
          _item_1 = CategoryInterpretationWithTranslatedMessage(_tmpInterpretation,_tmpTranslation)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each question id's list with its answers. Each answer carries the translations of
       * its message key and, if it has one, of its categoryKey. Nearly every answer column can be
       * NULL, so each one is checked before it is read.
       */
      fun __fetchRelationshipanswersAscomEvmedexMhfCoreCommonDataLocalEntitiesAnswerWithTranslatedMessage(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<AnswerWithTranslatedMessage>>) {
    if (_map.isEmpty()) return
    // Chunked the same way as the other helpers when there are more than 999 question ids.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipanswersAscomEvmedexMhfCoreCommonDataLocalEntitiesAnswerWithTranslatedMessage(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The answers table has its own `order` and `type` columns. The backticks keep `order` from
    // being read as the SQL keyword.
    _stringBuilder.append("SELECT `id`,`message_key`,`order`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`categoryKey`,`icon`,`questionId` FROM `answers` WHERE `questionId` IN (")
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
      // questionId is the column used for grouping. It is nullable, so the second pass skips rows
      // where it is NULL.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfOrder: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfScoreValue: Int = 4
      val _columnIndexOfMinValue: Int = 5
      val _columnIndexOfMaxValue: Int = 6
      val _columnIndexOfStep: Int = 7
      val _columnIndexOfCategoryKey: Int = 8
      val _columnIndexOfIcon: Int = 9
      val _columnIndexOfQuestionId: Int = 10
      // Two separate translation maps, because message keys and category keys are fetched and
      // matched independently.
      val _collectionTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap()
      val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap()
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
      // Both translation fetches must finish before the second pass, which reads their lists.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionTranslations)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionCategoryKeyTranslation)
      while (_stmt.step()) {
        // A row with a NULL questionId cannot belong to any list and is skipped.
        val _tmpKey_2: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        }
        if (_tmpKey_2 != null) {
          // The second pass uses the same map whose keys were bound, so every non-null questionId
          // returned here has a list.
          val _tmpRelation: MutableList<AnswerWithTranslatedMessage>? = _map.get(_tmpKey_2)
          if (_tmpRelation != null) {
            val _item_1: AnswerWithTranslatedMessage
            val _tmpAnswer: AnswerEntity
            // All eleven answer columns are read as nullable except message_key, which is read
            // straight with getText.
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
            _tmpAnswer =
                AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
            val _tmpTranslations: MutableList<TranslationEntity>
            val _tmpKey_3: String
            _tmpKey_3 = _stmt.getText(_columnIndexOfMessageKey)
            _tmpTranslations = _collectionTranslations.getValue(_tmpKey_3)
            val _tmpCategoryKeyTranslation: MutableList<TranslationEntity>
            val _tmpKey_4: String?
            if (_stmt.isNull(_columnIndexOfCategoryKey)) {
              _tmpKey_4 = null
            } else {
              _tmpKey_4 = _stmt.getText(_columnIndexOfCategoryKey)
            }
            if (_tmpKey_4 != null) {
              _tmpCategoryKeyTranslation = _collectionCategoryKeyTranslation.getValue(_tmpKey_4)
            } else {
              // An answer with no category key gets its own new empty list, not one shared with
              // other answers.
              _tmpCategoryKeyTranslation = mutableListOf()
            }
            _item_1 =
                AnswerWithTranslatedMessage(_tmpAnswer,_tmpTranslations,_tmpCategoryKeyTranslation)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each category id's list with its questions. Each question comes with the
       * translations of its message key and with its answers, which are fetched through the answer
       * helper. That gives the chain category, question, answer, translation, all in one call.
       */
      fun __fetchRelationshipquestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionWithAnswersAndTranslations(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<QuestionWithAnswersAndTranslations>>) {
    if (_map.isEmpty()) return
    // Chunks of at most 999 category ids, as in the other helpers.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipquestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionWithAnswersAndTranslations(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Each key is a category id, matched against questionCategoryId. The row's own id is used
    // later as the key for loading its answers.
    _stringBuilder.append("SELECT `id`,`message_key`,`order`,`questionCategoryId`,`source`,`protocol`,`type` FROM `questions` WHERE `questionCategoryId` IN (")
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
      // Grouping uses questionCategoryId, not the row's own id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionCategoryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfOrder: Int = 2
      val _columnIndexOfQuestionCategoryId: Int = 3
      val _columnIndexOfSource: Int = 4
      val _columnIndexOfProtocol: Int = 5
      val _columnIndexOfType: Int = 6
      // Answers are keyed by the question's id and translations by its message key, one map per
      // relation.
      val _collectionAnswers: LongSparseArray<MutableList<AnswerWithTranslatedMessage>>
          = LongSparseArray()
      val _collectionQuestionTranslation: ArrayMap<String, MutableList<TranslationEntity>>
          = ArrayMap()
      while (_stmt.step()) {
        // A question with a NULL id cannot own any answers, so no answer key is added for it.
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfId)
        }
        if (_tmpKey != null) {
          if (!_collectionAnswers.containsKey(_tmpKey)) {
            _collectionAnswers.put(_tmpKey, mutableListOf())
          }
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionQuestionTranslation.containsKey(_tmpKey_1)) {
          _collectionQuestionTranslation.put(_tmpKey_1, mutableListOf())
        }
      }
      // Rewinds before the second pass. The nested answer fetch uses its own statement, so this
      // statement's position is not affected.
      _stmt.reset()
      // The answer helper also runs its own translation fetches. All of them finish before this
      // method builds any question.
      __fetchRelationshipanswersAscomEvmedexMhfCoreCommonDataLocalEntitiesAnswerWithTranslatedMessage(_connection,
          _collectionAnswers)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionQuestionTranslation)
      // Second pass: each question is added to its category's list, together with its translations
      // and answers.
      while (_stmt.step()) {
        val _tmpKey_2: Long
        // Read without a null check, so questionCategoryId is treated as non-null.
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<QuestionWithAnswersAndTranslations>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: QuestionWithAnswersAndTranslations
          val _tmpQuestionWithTranslatedMessage: QuestionWithTranslatedMessage
          val _tmpQuestion: QuestionEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          // order, questionCategoryId and source are read as non-null values, and protocol as
          // nullable.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          // The stored text is turned into QuestionType by Converters. Whatever toQuestionType
          // does with text it does not know happens here, during the read.
          _tmpType = __converters.toQuestionType(_tmp)
          _tmpQuestion =
              QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
          val _tmpTranslation: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfMessageKey)
          // The same message key always maps to the same shared translation list.
          _tmpTranslation = _collectionQuestionTranslation.getValue(_tmpKey_3)
          _tmpQuestionWithTranslatedMessage =
              QuestionWithTranslatedMessage(_tmpQuestion,_tmpTranslation)
          val _tmpAnswers: MutableList<AnswerWithTranslatedMessage>
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
          }
          if (_tmpKey_4 != null) {
            // Any question with a non-null id got an entry in the first pass, so checkNotNull only
            // guards against that rule being broken.
            _tmpAnswers = checkNotNull(_collectionAnswers.get(_tmpKey_4))
          } else {
            // A question with a NULL id gets a new empty answer list.
            _tmpAnswers = mutableListOf()
          }
          // The question with its translations is wrapped first, and that wrapper is then paired
          // with the answers.
          _item_1 = QuestionWithAnswersAndTranslations(_tmpQuestionWithTranslatedMessage,_tmpAnswers)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns no converter classes. The only converter in use, __converters, is built by this class
   * itself.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
