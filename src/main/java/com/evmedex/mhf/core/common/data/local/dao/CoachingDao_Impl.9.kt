package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntityWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionWithOptions
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionWithTranslation
import kotlin.reflect.KClass

// Private helpers that load the option and question relations for coaching surveys in batches,
// reading rows from a prepared statement and attaching their translations.
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class CoachingDao_Impl : CoachingDao {

  /**
   * Fills each list in _map with the options whose surveyQuestionId equals that list's key, each
   * paired with the translations of its label. A key with no matching rows keeps its list
   * unchanged.
   */
  private fun __fetchRelationshipsurveyOptionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyOptionEntityWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SurveyOptionEntityWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite caps bound parameters per statement (999 by default in older builds). Larger maps are
    // split into smaller maps, and this method is rerun on each piece.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsurveyOptionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyOptionEntityWithTranslation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`surveyQuestionId`,`label`,`minValue`,`maxValue`,`status`,`score`,`maxValueLabel`,`minValueLabel`,`position`,`nextSurveyQuestionId`,`imageUrl`,`optionType`,`isRequired` FROM `survey_options` WHERE `surveyQuestionId` IN (")
    val _inputSize = _map.size()
    // One "?" per key. With 3 keys the clause becomes IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    // SQLite bind indices start at 1. keyAt(i) is bound in the same order the placeholders were
    // written.
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The lookup is by name. If the column is missing, the lists are left untouched, and the
      // finally block still closes the statement.
      val _itemKeyIndex = getColumnIndex(_stmt, "surveyQuestionId")
      if (_itemKeyIndex == (-1)) {
        return
      }
      // These fixed positions match the order of the SELECT list above. Reordering either one
      // requires changing the other.
      val _columnIndexOfId = 0
      val _columnIndexOfSurveyQuestionId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfMinValue = 3
      val _columnIndexOfMaxValue = 4
      val _columnIndexOfStatus = 5
      val _columnIndexOfScore = 6
      val _columnIndexOfMaxValueLabel = 7
      val _columnIndexOfMinValueLabel = 8
      val _columnIndexOfPosition = 9
      val _columnIndexOfNextSurveyQuestionId = 10
      val _columnIndexOfImageUrl = 11
      val _columnIndexOfOptionType = 12
      val _columnIndexOfIsRequired = 13
      val _collectionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionLabelKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      // First pass. It collects each distinct non-null label so translations can be loaded in one
      // batch before any entity is built.
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfLabel)
        }
        if (_tmpKey != null && !_collectionLabelKeyTranslation.containsKey(_tmpKey)) {
          _collectionLabelKeyTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
        }
      }
      // Rewinds the same statement so the rows can be read a second time without preparing the
      // query again.
      _stmt.reset()
      // This must run before the second pass. Otherwise the translation lists attached below would
      // still be empty.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionLabelKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        // Rows whose key has no list in _map are skipped.
        val _tmpRelation: MutableList<SurveyOptionEntityWithTranslation>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _tmpOption: SurveyOptionEntity
          val _tmpId: Int
          // toInt() keeps only the low 32 bits, so an id outside the Int range would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSurveyQuestionId: Int
          _tmpSurveyQuestionId = _stmt.getLong(_columnIndexOfSurveyQuestionId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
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
          val _tmpStatus: String
          // status, maxValueLabel and minValueLabel are read without a null check, unlike the
          // nullable columns around them.
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpMaxValueLabel: String
          _tmpMaxValueLabel = _stmt.getText(_columnIndexOfMaxValueLabel)
          val _tmpMinValueLabel: String
          _tmpMinValueLabel = _stmt.getText(_columnIndexOfMinValueLabel)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpNextSurveyQuestionId: Int?
          if (_stmt.isNull(_columnIndexOfNextSurveyQuestionId)) {
            _tmpNextSurveyQuestionId = null
          } else {
            _tmpNextSurveyQuestionId = _stmt.getLong(_columnIndexOfNextSurveyQuestionId).toInt()
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpOptionType: String?
          if (_stmt.isNull(_columnIndexOfOptionType)) {
            _tmpOptionType = null
          } else {
            _tmpOptionType = _stmt.getText(_columnIndexOfOptionType)
          }
          val _tmpIsRequired: Int?
          if (_stmt.isNull(_columnIndexOfIsRequired)) {
            _tmpIsRequired = null
          } else {
            _tmpIsRequired = _stmt.getLong(_columnIndexOfIsRequired).toInt()
          }
          _tmpOption =
              SurveyOptionEntity(_tmpId,_tmpSurveyQuestionId,_tmpLabel,_tmpMinValue,_tmpMaxValue,_tmpStatus,_tmpScore,_tmpMaxValueLabel,_tmpMinValueLabel,_tmpPosition,_tmpNextSurveyQuestionId,_tmpImageUrl,_tmpOptionType,_tmpIsRequired)
          val _tmpLabelKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabelKeyTranslation = null
          } else {
            _tmpLabelKeyTranslation = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpLabelKeyTranslation != null) {
            // getValue throws if the key is absent. Every non-null label was registered in the
            // first pass, so a row from this result finds its entry. Options that share a label
            // share one list instance.
            _tmpLabelKeyTranslationCollection =
                _collectionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation)
          } else {
            // A null label gets its own fresh empty list, not a shared one.
            _tmpLabelKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _item_1: SurveyOptionEntityWithTranslation =
              SurveyOptionEntityWithTranslation(_tmpOption,_tmpLabelKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map with the questions of that survey id. Each question carries its
   * options and the translations of its label, topic and feedback.
   */
  private fun __fetchRelationshipsurveyQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyQuestionWithOptions(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SurveyQuestionWithOptions>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same parameter cap and splitting as for options.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsurveyQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyQuestionWithOptions(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`surveyId`,`label`,`placement`,`status`,`topic`,`feedback`,`imageUrl`,`groupQuestion`,`references` FROM `survey_questions` WHERE `surveyId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "surveyId")
      if (_itemKeyIndex == (-1)) {
        return
      }
      // These positions follow the SELECT list order above.
      val _columnIndexOfId = 0
      val _columnIndexOfSurveyId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfPlacement = 3
      val _columnIndexOfStatus = 4
      val _columnIndexOfTopic = 5
      val _columnIndexOfFeedback = 6
      val _columnIndexOfImageUrl = 7
      val _columnIndexOfGroupQuestion = 8
      val _columnIndexOfReferences = 9
      val _collectionOptions: LongSparseArray<MutableList<SurveyOptionEntityWithTranslation>>
      _collectionOptions = LongSparseArray()
      val _collectionQuestionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionQuestionLabelKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionQuestionTopicKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionQuestionTopicKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionQuestionFeedbackKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>>
      _collectionQuestionFeedbackKeyTranslation = ArrayMap<String, MutableList<TranslationEntity>>()
      // First pass. It registers an empty options list per question id, plus each distinct
      // non-null label, topic and feedback key, so every related fetch runs once for the whole
      // batch.
      while (_stmt.step()) {
        val _tmpKey_4: Long
        _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
        if (!_collectionOptions.containsKey(_tmpKey_4)) {
          _collectionOptions.put(_tmpKey_4, mutableListOf<SurveyOptionEntityWithTranslation>())
        }
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfLabel)
        }
        if (_tmpKey_1 != null && !_collectionQuestionLabelKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionQuestionLabelKeyTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfTopic)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfTopic)
        }
        if (_tmpKey_2 != null && !_collectionQuestionTopicKeyTranslation.containsKey(_tmpKey_2)) {
          _collectionQuestionTopicKeyTranslation.put(_tmpKey_2, mutableListOf<TranslationEntity>())
        }
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfFeedback)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfFeedback)
        }
        if (_tmpKey_3 != null && !_collectionQuestionFeedbackKeyTranslation.containsKey(_tmpKey_3)) {
          _collectionQuestionFeedbackKeyTranslation.put(_tmpKey_3, mutableListOf<TranslationEntity>())
        }
      }
      // Rewinds the statement for the second pass. It stays open while the nested fetches below
      // prepare their own statements on the same connection.
      _stmt.reset()
      // Loads options for every question id in one batch. This fills the lists that the second
      // pass attaches to each question.
      __fetchRelationshipsurveyOptionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyOptionEntityWithTranslation(_connection, _collectionOptions)
      // Label, topic and feedback keys are kept in separate maps, so a string used as both a label
      // and a topic gets its translations loaded once per map.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionQuestionLabelKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionQuestionTopicKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionQuestionFeedbackKeyTranslation)
      // Second pass. It builds the entities now that every related list has been filled.
      while (_stmt.step()) {
        val _tmpKey_5: Long
        _tmpKey_5 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation_1: MutableList<SurveyQuestionWithOptions>? = _map.get(_tmpKey_5)
        if (_tmpRelation_1 != null) {
          val _tmpQuestion: SurveyQuestionWithOptions
          val _tmpQuestion_1: SurveyQuestionEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSurveyId: Int
          _tmpSurveyId = _stmt.getLong(_columnIndexOfSurveyId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpPlacement: Int?
          if (_stmt.isNull(_columnIndexOfPlacement)) {
            _tmpPlacement = null
          } else {
            _tmpPlacement = _stmt.getLong(_columnIndexOfPlacement).toInt()
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpTopic: String?
          if (_stmt.isNull(_columnIndexOfTopic)) {
            _tmpTopic = null
          } else {
            _tmpTopic = _stmt.getText(_columnIndexOfTopic)
          }
          val _tmpFeedback: String?
          if (_stmt.isNull(_columnIndexOfFeedback)) {
            _tmpFeedback = null
          } else {
            _tmpFeedback = _stmt.getText(_columnIndexOfFeedback)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpGroupQuestion: String?
          if (_stmt.isNull(_columnIndexOfGroupQuestion)) {
            _tmpGroupQuestion = null
          } else {
            _tmpGroupQuestion = _stmt.getText(_columnIndexOfGroupQuestion)
          }
          val _tmpReferences: String?
          if (_stmt.isNull(_columnIndexOfReferences)) {
            _tmpReferences = null
          } else {
            _tmpReferences = _stmt.getText(_columnIndexOfReferences)
          }
          _tmpQuestion_1 =
              SurveyQuestionEntity(_tmpId,_tmpSurveyId,_tmpLabel,_tmpPlacement,_tmpStatus,_tmpTopic,_tmpFeedback,_tmpImageUrl,_tmpGroupQuestion,_tmpReferences)
          val _tmpLabelKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabelKeyTranslation = null
          } else {
            _tmpLabelKeyTranslation = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpLabelKeyTranslation != null) {
            // The first pass registered every non-null key for these rows, so getValue finds it.
            // The same holds for topic and feedback below.
            _tmpLabelKeyTranslationCollection =
                _collectionQuestionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation)
          } else {
            _tmpLabelKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpTopicKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfTopic)) {
            _tmpTopicKeyTranslation = null
          } else {
            _tmpTopicKeyTranslation = _stmt.getText(_columnIndexOfTopic)
          }
          val _tmpTopicKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpTopicKeyTranslation != null) {
            _tmpTopicKeyTranslationCollection =
                _collectionQuestionTopicKeyTranslation.getValue(_tmpTopicKeyTranslation)
          } else {
            _tmpTopicKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpFeedbackKeyTranslation: String?
          if (_stmt.isNull(_columnIndexOfFeedback)) {
            _tmpFeedbackKeyTranslation = null
          } else {
            _tmpFeedbackKeyTranslation = _stmt.getText(_columnIndexOfFeedback)
          }
          val _tmpFeedbackKeyTranslationCollection: MutableList<TranslationEntity>
          if (_tmpFeedbackKeyTranslation != null) {
            _tmpFeedbackKeyTranslationCollection =
                _collectionQuestionFeedbackKeyTranslation.getValue(_tmpFeedbackKeyTranslation)
          } else {
            _tmpFeedbackKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpQuestion_2: SurveyQuestionWithTranslation =
              SurveyQuestionWithTranslation(_tmpQuestion_1,_tmpLabelKeyTranslationCollection,_tmpTopicKeyTranslationCollection,_tmpFeedbackKeyTranslationCollection)
          val _tmpOptionsCollection: MutableList<SurveyOptionEntityWithTranslation>
          val _tmpKey_6: Long
          // The question id links a question to its options list. It is the same key the first
          // pass registered in _collectionOptions.
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          val __tmpOptionsCollection: MutableList<SurveyOptionEntityWithTranslation>? =
              _collectionOptions.get(_tmpKey_6)
          if (__tmpOptionsCollection != null) {
            _tmpOptionsCollection = __tmpOptionsCollection
          } else {
            // This is reached only if the id had no entry from the first pass. A question with no
            // options still gets its own empty list.
            error("Required value was null.")
          }
          _tmpQuestion =
              SurveyQuestionWithOptions(_tmpQuestion_2,_tmpOptionsCollection)
          _tmpRelation_1.add(_tmpQuestion)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room reads this list. It is empty because no type converters are used by this DAO.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
