package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerWithResponsesEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionWithAnswersEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LOCAL_VARIABLE_EARLY_DECLARATION"])
public class BilanDao_Impl : BilanDao {

  // Loads the answers of the given questions, with their responses and translations.
  private fun __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>>) {
    // With no keys there is nothing to query, and the caller's lists stay as given.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      // SQLite caps bound parameters per statement, commonly at 999. The helper splits the keys
      // into smaller maps and calls this method again for each one, and each call appends to the
      // same caller lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`questionId`,`messageKey`,`orderInQuestion`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`jumpToQuestionId`,`categoryKey`,`icon`,`popupMessage`,`videoUrl`,`unlockQuestionIds`,`unlockTags`,`unlockNotifications` FROM `bilan_answers` WHERE `questionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter positions start at 1, not 0.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionId")
      // If the key column is missing from the result, no rows can be matched to a parent. The
      // caller's lists are left unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT text. Reordering or adding
      // columns there requires updating every index here.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfQuestionId: Int = 1
      val _columnIndexOfMessageKey: Int = 2
      val _columnIndexOfOrderInQuestion: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfScoreValue: Int = 5
      val _columnIndexOfMinValue: Int = 6
      val _columnIndexOfMaxValue: Int = 7
      val _columnIndexOfStep: Int = 8
      val _columnIndexOfJumpToQuestionId: Int = 9
      val _columnIndexOfCategoryKey: Int = 10
      val _columnIndexOfIcon: Int = 11
      val _columnIndexOfPopupMessage: Int = 12
      val _columnIndexOfVideoUrl: Int = 13
      val _columnIndexOfUnlockQuestionIds: Int = 14
      val _columnIndexOfUnlockTags: Int = 15
      val _columnIndexOfUnlockNotifications: Int = 16
      val _collectionResponse: LongSparseArray<MutableList<BilanResponseEntity>> = LongSparseArray<MutableList<BilanResponseEntity>>()
      val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionPopUpMessageTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionVideoTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      // The first pass only collects keys for the nested relations. Each answer id and each
      // distinct translation key gets an empty list, so a row with no children still ends up with
      // an empty list rather than a missing entry.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionResponse.containsKey(_tmpKey)) {
          _collectionResponse.put(_tmpKey, ArrayList<BilanResponseEntity>())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionMessageKeyTranslation.put(_tmpKey_1, ArrayList<TranslationEntity>())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfPopupMessage)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfPopupMessage)
        }
        // Only non-null popupMessage values become translation keys. The same rule applies to
        // categoryKey and videoUrl below.
        if (_tmpKey_2 != null && !_collectionPopUpMessageTranslation.containsKey(_tmpKey_2)) {
          _collectionPopUpMessageTranslation.put(_tmpKey_2, ArrayList<TranslationEntity>())
        }
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfCategoryKey)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfCategoryKey)
        }
        if (_tmpKey_3 != null && !_collectionCategoryKeyTranslation.containsKey(_tmpKey_3)) {
          _collectionCategoryKeyTranslation.put(_tmpKey_3, ArrayList<TranslationEntity>())
        }
        val _tmpKey_4: String?
        if (_stmt.isNull(_columnIndexOfVideoUrl)) {
          _tmpKey_4 = null
        } else {
          _tmpKey_4 = _stmt.getText(_columnIndexOfVideoUrl)
        }
        if (_tmpKey_4 != null && !_collectionVideoTranslation.containsKey(_tmpKey_4)) {
          _collectionVideoTranslation.put(_tmpKey_4, ArrayList<TranslationEntity>())
        }
      }
      // reset() rewinds the statement while keeping the bound keys, so the second loop below reads
      // the same rows again. Between the two passes, the child lists collected in the first pass
      // are filled by the nested fetches.
      _stmt.reset()
      __fetchRelationshipbilanResponsesAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanResponseEntity(_connection, _collectionResponse)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionMessageKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionPopUpMessageTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionCategoryKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionVideoTranslation)
      // The query has no ORDER BY, so answers are appended to each question's list in the order
      // SQLite returns the rows.
      while (_stmt.step()) {
        val _tmpKey_5: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BilanAnswerWithResponsesEntity>? = _map.get(_tmpKey_5)
        // Only rows whose questionId is a key of _map are attached. Results are added to the
        // caller's lists, not returned.
        if (_tmpRelation != null) {
          val _item_1: BilanAnswerWithResponsesEntity
          val _tmpAnswer: BilanAnswerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInQuestion: Int
          // The column is read as a 64-bit integer and narrowed with toInt(), which keeps only the
          // low 32 bits if the stored value falls outside the Int range.
          _tmpOrderInQuestion = _stmt.getLong(_columnIndexOfOrderInQuestion).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpScoreValue: Float?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            // REAL columns are read as Double and narrowed to Float, so values may lose precision.
            _tmpScoreValue = _stmt.getDouble(_columnIndexOfScoreValue).toFloat()
          }
          val _tmpMinValue: Float?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getDouble(_columnIndexOfMinValue).toFloat()
          }
          val _tmpMaxValue: Float?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getDouble(_columnIndexOfMaxValue).toFloat()
          }
          val _tmpStep: Float?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getDouble(_columnIndexOfStep).toFloat()
          }
          val _tmpJumpToQuestionId: Long?
          if (_stmt.isNull(_columnIndexOfJumpToQuestionId)) {
            _tmpJumpToQuestionId = null
          } else {
            _tmpJumpToQuestionId = _stmt.getLong(_columnIndexOfJumpToQuestionId)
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
          val _tmpPopupMessage: String?
          if (_stmt.isNull(_columnIndexOfPopupMessage)) {
            _tmpPopupMessage = null
          } else {
            _tmpPopupMessage = _stmt.getText(_columnIndexOfPopupMessage)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpUnlockQuestionIds: String?
          if (_stmt.isNull(_columnIndexOfUnlockQuestionIds)) {
            _tmpUnlockQuestionIds = null
          } else {
            _tmpUnlockQuestionIds = _stmt.getText(_columnIndexOfUnlockQuestionIds)
          }
          val _tmpUnlockTags: String?
          if (_stmt.isNull(_columnIndexOfUnlockTags)) {
            _tmpUnlockTags = null
          } else {
            _tmpUnlockTags = _stmt.getText(_columnIndexOfUnlockTags)
          }
          val _tmpUnlockNotifications: String?
          if (_stmt.isNull(_columnIndexOfUnlockNotifications)) {
            _tmpUnlockNotifications = null
          } else {
            _tmpUnlockNotifications = _stmt.getText(_columnIndexOfUnlockNotifications)
          }
          _tmpAnswer = BilanAnswerEntity(_tmpId,_tmpQuestionId,_tmpMessageKey,_tmpOrderInQuestion,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpJumpToQuestionId,_tmpCategoryKey,_tmpIcon,_tmpPopupMessage,_tmpVideoUrl,_tmpUnlockQuestionIds,_tmpUnlockTags,_tmpUnlockNotifications)
          val _tmpKey_6: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpResponseCollection: MutableList<BilanResponseEntity>? = _collectionResponse.get(_tmpKey_6)
          // The first pass registered a list for every answer id it read. A miss here throws
          // IllegalStateException instead of dropping the answer's responses.
          if (_tmpResponseCollection == null) {
            error("Required value was null.")
          }
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfMessageKey)
          // Rows with the same messageKey get the same list instance from this map. Changing one
          // answer's translation list changes it for every answer sharing that key.
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity> = _collectionMessageKeyTranslation.getValue(_tmpKey_7)
          val _tmpPopUpMessageTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_8: String?
          if (_stmt.isNull(_columnIndexOfPopupMessage)) {
            _tmpKey_8 = null
          } else {
            _tmpKey_8 = _stmt.getText(_columnIndexOfPopupMessage)
          }
          if (_tmpKey_8 != null) {
            _tmpPopUpMessageTranslationCollection = _collectionPopUpMessageTranslation.getValue(_tmpKey_8)
          } else {
            // A null popupMessage has no key in the map, so the row gets its own fresh empty list
            // instead of a lookup.
            _tmpPopUpMessageTranslationCollection = ArrayList<TranslationEntity>()
          }
          val _tmpCategoryKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_9: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_9 = null
          } else {
            _tmpKey_9 = _stmt.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_9 != null) {
            _tmpCategoryKeyTranslationCollection = _collectionCategoryKeyTranslation.getValue(_tmpKey_9)
          } else {
            _tmpCategoryKeyTranslationCollection = ArrayList<TranslationEntity>()
          }
          val _tmpVideoTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_10: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpKey_10 = null
          } else {
            _tmpKey_10 = _stmt.getText(_columnIndexOfVideoUrl)
          }
          if (_tmpKey_10 != null) {
            _tmpVideoTranslationCollection = _collectionVideoTranslation.getValue(_tmpKey_10)
          } else {
            _tmpVideoTranslationCollection = ArrayList<TranslationEntity>()
          }
          _item_1 = BilanAnswerWithResponsesEntity(_tmpAnswer,_tmpResponseCollection,_tmpMessageKeyTranslationCollection,_tmpPopUpMessageTranslationCollection,_tmpCategoryKeyTranslationCollection,_tmpVideoTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed on every path, including the early return when the key column is
      // missing.
      _stmt.close()
    }
  }

  // Loads the questions of the given categories, with their answers and translations.
  private fun __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`categoryId`,`messageKey`,`orderInCategory`,`type`,`protocol`,`scoreType`,`isUnlocked`,`baseUnlocked`,`minAge`,`maxAge` FROM `bilan_questions` WHERE `categoryId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      // Without the categoryId column no row can be matched to a category, so the caller's lists
      // stay unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indices follow the column order of the SELECT text above and must change with it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategoryId: Int = 1
      val _columnIndexOfMessageKey: Int = 2
      val _columnIndexOfOrderInCategory: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfProtocol: Int = 5
      val _columnIndexOfScoreType: Int = 6
      val _columnIndexOfIsUnlocked: Int = 7
      val _columnIndexOfBaseUnlocked: Int = 8
      val _columnIndexOfMinAge: Int = 9
      val _columnIndexOfMaxAge: Int = 10
      val _collectionAnswers: LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>> = LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>>()
      val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      // First pass: register an empty answer list per question id and a translation list per
      // distinct messageKey. The second pass then looks these up.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionAnswers.containsKey(_tmpKey)) {
          _collectionAnswers.put(_tmpKey, ArrayList<BilanAnswerWithResponsesEntity>())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionMessageKeyTranslation.put(_tmpKey_1, ArrayList<TranslationEntity>())
        }
      }
      _stmt.reset()
      // The nesting is question → answers → responses and translations. All nested lists are
      // filled before the second pass builds the question objects.
      __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection, _collectionAnswers)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionMessageKeyTranslation)
      // Questions are appended to each category's list in the order SQLite returns rows, because
      // the query has no ORDER BY.
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BilanQuestionWithAnswersEntity>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: BilanQuestionWithAnswersEntity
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
          // Booleans are stored as integers, and any nonzero value reads as true.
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
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpAnswersCollection: MutableList<BilanAnswerWithResponsesEntity>? = _collectionAnswers.get(_tmpKey_3)
          // Every question id was registered in the first pass. A miss throws
          // IllegalStateException.
          if (_tmpAnswersCollection == null) {
            error("Required value was null.")
          }
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfMessageKey)
          // Questions with the same messageKey share one translation list instance.
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity> = _collectionMessageKeyTranslation.getValue(_tmpKey_4)
          _item_1 = BilanQuestionWithAnswersEntity(_tmpQuestion,_tmpAnswersCollection,_tmpMessageKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
