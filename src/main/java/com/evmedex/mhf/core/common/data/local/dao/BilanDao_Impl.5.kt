package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerWithResponsesEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionWithAnswersEntity
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION"])
public class BilanDao_Impl(
  __db: RoomDatabase,
) : BilanDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Emits the category whose titleKey equals categoryType, with its questions, interpretations,
   * progress and translations. It emits null when no row matches.
   */
  public override fun observeCategoryTreeByType(categoryType: String):
      Flow<BilanCategoryWithQuestionsEntity?> {
    val _sql: String = "SELECT * FROM bilan_categories WHERE titleKey = ?"
    // The flow re-runs the query whenever any listed table changes, including the child tables
    // that only the relationship fetches read. A table read by a fetch but left off this list
    // would not trigger a fresh emission.
    return createFlow(__db, true, arrayOf("bilan_responses", "translations", "bilan_answers",
        "bilan_questions", "bilan_interpretations", "bilan_progress", "bilan_categories")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryType)
        // This throws if SELECT * no longer returns the column, for example after the column is
        // renamed in the schema.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "threshHoldMessageKey")
        // The maps are keyed by category id or translation key. Duplicate keys collapse to one
        // entry, so each related set is loaded once.
        val _collectionQuestions: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>> =
            LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>()
        val _collectionInterpretations: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>> =
            LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>()
        val _collectionProgress: LongSparseArray<MutableList<BilanProgressEntity>> =
            LongSparseArray<MutableList<BilanProgressEntity>>()
        val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionFeedbackKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionThresholdKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass collects the keys of the related rows, which are then loaded in bulk
        // before the row itself is read.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // Every category id gets an entry, even an empty list, so a category with no questions
          // still finds its list below instead of reaching the error branch.
          if (!_collectionQuestions.containsKey(_tmpKey)) {
            _collectionQuestions.put(_tmpKey, mutableListOf<BilanQuestionWithAnswersEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_1)) {
            _collectionInterpretations.put(_tmpKey_1,
                mutableListOf<BilanInterpretationEntityWithTranslations>())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionProgress.containsKey(_tmpKey_2)) {
            _collectionProgress.put(_tmpKey_2, mutableListOf<BilanProgressEntity>())
          }
          val _tmpKey_3: String?
          _tmpKey_3 = if (_stmt.isNull(_columnIndexOfTitleKey)) null else
              _stmt.getText(_columnIndexOfTitleKey)
          // A null key gets no map entry. The second pass gives such a row a fresh empty list
          // instead of calling getValue.
          if (_tmpKey_3 != null) {
            if (!_collectionTitleKeyTranslation.containsKey(_tmpKey_3)) {
              _collectionTitleKeyTranslation.put(_tmpKey_3, mutableListOf<TranslationEntity>())
            }
          }
          val _tmpKey_4: String?
          _tmpKey_4 = if (_stmt.isNull(_columnIndexOfFeedbackKey)) null else
              _stmt.getText(_columnIndexOfFeedbackKey)
          if (_tmpKey_4 != null) {
            if (!_collectionFeedbackKeyTranslation.containsKey(_tmpKey_4)) {
              _collectionFeedbackKeyTranslation.put(_tmpKey_4, mutableListOf<TranslationEntity>())
            }
          }
          val _tmpKey_5: String?
          _tmpKey_5 = if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) null else
              _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          if (_tmpKey_5 != null) {
            if (!_collectionThresholdKeyTranslation.containsKey(_tmpKey_5)) {
              _collectionThresholdKeyTranslation.put(_tmpKey_5, mutableListOf<TranslationEntity>())
            }
          }
        }
        // Rewinds the statement so the same result rows can be stepped again for building the
        // result after the related rows have been loaded in bulk. Skipping it would leave step()
        // at the end, and the method would return null.
        _stmt.reset()
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection,
            _collectionQuestions)
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection,
            _collectionInterpretations)
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection,
            _collectionProgress)
        // One translation fetch runs per key map. Title, feedback and threshold translations stay
        // in separate lists even when two columns hold the same key.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionThresholdKeyTranslation)
        val _result: BilanCategoryWithQuestionsEntity?
        if (_stmt.step()) {
          val _tmpCategory: BilanCategoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          // threshhold is read without a null check. A NULL column comes back from getLong as 0.
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          // The arguments are positional and must follow BilanCategoryEntity's parameter order.
          _tmpCategory = BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          val _tmpQuestionsCollection: MutableList<BilanQuestionWithAnswersEntity>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          val _item: MutableList<BilanQuestionWithAnswersEntity>? = _collectionQuestions.get(_tmpKey_6)
          if (_item == null) {
            // This is reached only if the first pass missed this id. Both passes read the same
            // rows, so an entry exists unless the rows change between the passes.
            error("Required value was null.")
          } else {
            _tmpQuestionsCollection = _item
          }
          val _tmpInterpretationsCollection: MutableList<BilanInterpretationEntityWithTranslations>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          val _item_1: MutableList<BilanInterpretationEntityWithTranslations>? =
              _collectionInterpretations.get(_tmpKey_7)
          if (_item_1 == null) {
            error("Required value was null.")
          } else {
            _tmpInterpretationsCollection = _item_1
          }
          val _tmpProgressCollection: MutableList<BilanProgressEntity>
          val _tmpKey_8: Long
          _tmpKey_8 = _stmt.getLong(_columnIndexOfId)
          val _item_2: MutableList<BilanProgressEntity>? = _collectionProgress.get(_tmpKey_8)
          if (_item_2 == null) {
            error("Required value was null.")
          } else {
            _tmpProgressCollection = _item_2
          }
          val _tmpTitleKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_9: String?
          _tmpKey_9 = if (_stmt.isNull(_columnIndexOfTitleKey)) null else
              _stmt.getText(_columnIndexOfTitleKey)
          if (_tmpKey_9 != null) {
            // getValue throws when the key is absent. The first pass added every non-null
            // titleKey, so it is present here.
            val _item_3: MutableList<TranslationEntity> =
                _collectionTitleKeyTranslation.getValue(_tmpKey_9)
            _tmpTitleKeyTranslationCollection = _item_3
          } else {
            _tmpTitleKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpFeedbackKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_10: String?
          _tmpKey_10 = if (_stmt.isNull(_columnIndexOfFeedbackKey)) null else
              _stmt.getText(_columnIndexOfFeedbackKey)
          if (_tmpKey_10 != null) {
            val _item_4: MutableList<TranslationEntity> =
                _collectionFeedbackKeyTranslation.getValue(_tmpKey_10)
            _tmpFeedbackKeyTranslationCollection = _item_4
          } else {
            _tmpFeedbackKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpThresholdKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_11: String?
          _tmpKey_11 = if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) null else
              _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          if (_tmpKey_11 != null) {
            val _item_5: MutableList<TranslationEntity> =
                _collectionThresholdKeyTranslation.getValue(_tmpKey_11)
            _tmpThresholdKeyTranslationCollection = _item_5
          } else {
            _tmpThresholdKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          _result =
              BilanCategoryWithQuestionsEntity(_tmpCategory,_tmpQuestionsCollection,_tmpInterpretationsCollection,_tmpProgressCollection,_tmpTitleKeyTranslationCollection,_tmpFeedbackKeyTranslationCollection,_tmpThresholdKeyTranslationCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a missing
        // relationship entry throws.
        _stmt.close()
      }
    }
  }

  /**
   * Number of rows in bilan_categories, or 0 when the table is empty.
   */
  public override suspend fun countCategories(): Long {
    val _sql: String = "SELECT COUNT(*) FROM bilan_categories"
    // Read-only and outside a transaction, because a single COUNT needs no consistent view across
    // several statements.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          // COUNT(*) always yields one row, so this branch only gives a value when step() finds
          // none.
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Number of rows in bilan_questions, or 0 when the table is empty.
   */
  public override suspend fun countQuestions(): Long {
    val _sql: String = "SELECT COUNT(*) FROM bilan_questions"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Number of rows in bilan_answers, or 0 when the table is empty.
   */
  public override suspend fun countAnswers(): Long {
    val _sql: String = "SELECT COUNT(*) FROM bilan_answers"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first question whose type equals questionType, with its answers and message
   * translations, or null when none matches.
   */
  public override fun getQuestionByType(questionType: String): BilanQuestionWithAnswersEntity? {
    // LIMIT 1 makes the first pass collect keys from at most one question.
    val _sql: String = "SELECT * FROM bilan_questions WHERE type = ? " +
            " LIMIT 1"
    // Blocks the calling thread. It is read-only and runs in a transaction, so the question row
    // and its answers and translations are read from one consistent state.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, questionType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "messageKey")
        val _columnIndexOfOrderInCategory: Int = getColumnIndexOrThrow(_stmt, "orderInCategory")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfScoreType: Int = getColumnIndexOrThrow(_stmt, "scoreType")
        val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
        val _columnIndexOfBaseUnlocked: Int = getColumnIndexOrThrow(_stmt, "baseUnlocked")
        val _columnIndexOfMinAge: Int = getColumnIndexOrThrow(_stmt, "minAge")
        val _columnIndexOfMaxAge: Int = getColumnIndexOrThrow(_stmt, "maxAge")
        val _collectionAnswers: LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>> =
            LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>>()
        val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionAnswers.containsKey(_tmpKey)) {
            _collectionAnswers.put(_tmpKey, mutableListOf<BilanAnswerWithResponsesEntity>())
          }
          val _tmpKey_1: String
          // messageKey is read as non-null, so every row gets a translation entry, and getValue
          // below always finds it.
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
          if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
            _collectionMessageKeyTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection,
            _collectionAnswers)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionMessageKeyTranslation)
        val _result: BilanQuestionWithAnswersEntity?
        if (_stmt.step()) {
          val _tmpQuestion: BilanQuestionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInCategory: Int
          _tmpOrderInCategory = _stmt.getLong(_columnIndexOfOrderInCategory).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmpScoreType: String
          _tmpScoreType = _stmt.getText(_columnIndexOfScoreType)
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          // The flag is stored as an integer, and any nonzero value counts as true, so 2 gives
          // true.
          _tmpIsUnlocked = _tmp != 0
          val _tmpBaseUnlocked: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfBaseUnlocked).toInt()
          _tmpBaseUnlocked = _tmp_1 != 0
          val _tmpMinAge: Int?
          if (_stmt.isNull(_columnIndexOfMinAge)) {
            _tmpMinAge = null
          } else {
            _tmpMinAge = _stmt.getLong(_columnIndexOfMinAge).toInt()
          }
          val _tmpMaxAge: Int?
          if (_stmt.isNull(_columnIndexOfMaxAge)) {
            _tmpMaxAge = null
          } else {
            _tmpMaxAge = _stmt.getLong(_columnIndexOfMaxAge).toInt()
          }
          _tmpQuestion = BilanQuestionEntity(_tmpId,_tmpCategoryId,_tmpMessageKey,_tmpOrderInCategory,_tmpType,_tmpProtocol,_tmpScoreType,_tmpIsUnlocked,_tmpBaseUnlocked,_tmpMinAge,_tmpMaxAge)
          val _tmpAnswersCollection: MutableList<BilanAnswerWithResponsesEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The first pass put an entry for this id, so null here means the rows changed between
          // the passes.
          val _item: MutableList<BilanAnswerWithResponsesEntity>? = _collectionAnswers.get(_tmpKey_2)
          if (_item == null) {
            error("Required value was null.")
          } else {
            _tmpAnswersCollection = _item
          }
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfMessageKey)
          _tmpMessageKeyTranslationCollection = _collectionMessageKeyTranslation.getValue(_tmpKey_3)
          _result =
              BilanQuestionWithAnswersEntity(_tmpQuestion,_tmpAnswersCollection,_tmpMessageKeyTranslationCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
