package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.InstantConverters
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonType
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity

// Private helpers that load related rows for messages, videos, buttons and surveys in batches
// keyed by component id; maps with more than 999 keys are split to stay within SQLite's bind limit.
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_LAMBDA_EXPRESSION"])
public class CoachingDao_Impl : CoachingDao {

  /**
   * This fills each component's video list from the videos table. Rows are appended to the lists
   * already in the map, and nothing is cleared first.
   */
  private fun __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VideoEntity>>) {
    // With no keys, no query is run and the map is left unchanged.
    if (_map.isEmpty()) {
      return
    }
    // Larger maps are handed to recursiveFetchLongSparseArray, which calls this method again on
    // smaller chunks. Each call then binds at most 999 ids.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`name`,`url`,`script`,`languageId`,`nurseId` FROM `videos` WHERE `componentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1. Key i of the map goes to placeholder i + 1, so 3 keys fill
    // ?1..?3.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      // If the result has no componentId column, nothing is added and every list stays as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes follow the column order in the SELECT above. Reordering or adding a column
      // there means renumbering them to match.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfUrl: Int = 3
      val _columnIndexOfScript: Int = 4
      val _columnIndexOfLanguageId: Int = 5
      val _columnIndexOfNurseId: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // The IN list uses exactly the map's keys. A miss here only skips the row; no new entry is
        // created.
        val _tmpRelation: MutableList<VideoEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: VideoEntity
          val _tmpId: Int
          // Columns are read as Long and narrowed to Int, which keeps only the low 32 bits. For
          // example, 4294967297 becomes 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpScript: String?
          if (_stmt.isNull(_columnIndexOfScript)) {
            _tmpScript = null
          } else {
            _tmpScript = _stmt.getText(_columnIndexOfScript)
          }
          val _tmpLanguageId: Int?
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          }
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          _item_1 =
              VideoEntity(_tmpId,_tmpComponentId,_tmpName,_tmpUrl,_tmpScript,_tmpLanguageId,_tmpNurseId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed even when building an entity throws partway through the rows.
      _stmt.close()
    }
  }

  /**
   * This fills each component's button list from the buttons table, using the same batching and
   * in-place filling as the video fetch.
   */
  private fun __fetchRelationshipbuttonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingButtonEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ButtonEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipbuttonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingButtonEntity(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`type` FROM `buttons` WHERE `componentId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfType: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ButtonEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ButtonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          val _tmpType: ButtonType
          _tmpType = InstantConverters.toButtonType(_tmp)
          _item_1 = ButtonEntity(_tmpId,_tmpComponentId,_tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This fills each component's survey list from the surveys table, using the same batching and
   * in-place filling as the video fetch.
   */
  private fun __fetchRelationshipsurveysAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SurveyEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipsurveysAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSurveyEntity(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`title`,`indication`,`status`,`languageId`,`expressionLiteralId`,`lastButtonLabel`,`isRequirement`,`inSession`,`reportType`,`typeS`,`timer`,`sessionId`,`slideGroupId`,`shouldShowScore`,`surveyIdentifier` FROM `surveys` WHERE `componentId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      // There are 17 columns, indexed 0..16 in SELECT order. surveyIdentifier must stay last to
      // keep index 16.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _columnIndexOfIndication: Int = 3
      val _columnIndexOfStatus: Int = 4
      val _columnIndexOfLanguageId: Int = 5
      val _columnIndexOfExpressionLiteralId: Int = 6
      val _columnIndexOfLastButtonLabel: Int = 7
      val _columnIndexOfIsRequirement: Int = 8
      val _columnIndexOfInSession: Int = 9
      val _columnIndexOfReportType: Int = 10
      val _columnIndexOfTypeS: Int = 11
      val _columnIndexOfTimer: Int = 12
      val _columnIndexOfSessionId: Int = 13
      val _columnIndexOfSlideGroupId: Int = 14
      val _columnIndexOfShouldShowScore: Int = 15
      val _columnIndexOfSurveyIdentifier: Int = 16
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SurveyEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: SurveyEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIndication: String
          _tmpIndication = _stmt.getText(_columnIndexOfIndication)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int?
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          }
          val _tmpExpressionLiteralId: Int?
          if (_stmt.isNull(_columnIndexOfExpressionLiteralId)) {
            _tmpExpressionLiteralId = null
          } else {
            _tmpExpressionLiteralId = _stmt.getLong(_columnIndexOfExpressionLiteralId).toInt()
          }
          val _tmpLastButtonLabel: String
          _tmpLastButtonLabel = _stmt.getText(_columnIndexOfLastButtonLabel)
          val _tmpIsRequirement: Int
          _tmpIsRequirement = _stmt.getLong(_columnIndexOfIsRequirement).toInt()
          val _tmpInSession: Int
          _tmpInSession = _stmt.getLong(_columnIndexOfInSession).toInt()
          val _tmpReportType: Int
          _tmpReportType = _stmt.getLong(_columnIndexOfReportType).toInt()
          val _tmpTypeS: Int
          _tmpTypeS = _stmt.getLong(_columnIndexOfTypeS).toInt()
          val _tmpTimer: Int
          _tmpTimer = _stmt.getLong(_columnIndexOfTimer).toInt()
          val _tmpSessionId: Int?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          }
          val _tmpSlideGroupId: Int?
          if (_stmt.isNull(_columnIndexOfSlideGroupId)) {
            _tmpSlideGroupId = null
          } else {
            _tmpSlideGroupId = _stmt.getLong(_columnIndexOfSlideGroupId).toInt()
          }
          val _tmpShouldShowScore: Int
          // shouldShowScore, isRequirement and inSession are kept as raw Int values. No conversion
          // to Boolean happens here.
          _tmpShouldShowScore = _stmt.getLong(_columnIndexOfShouldShowScore).toInt()
          val _tmpSurveyIdentifier: String?
          if (_stmt.isNull(_columnIndexOfSurveyIdentifier)) {
            _tmpSurveyIdentifier = null
          } else {
            _tmpSurveyIdentifier = _stmt.getText(_columnIndexOfSurveyIdentifier)
          }
          _item_1 = SurveyEntity(_tmpId,_tmpComponentId,_tmpTitle,_tmpIndication,_tmpStatus,_tmpLanguageId,
              _tmpExpressionLiteralId,_tmpLastButtonLabel,_tmpIsRequirement,_tmpInSession,_tmpReportType,
              _tmpTypeS,_tmpTimer,_tmpSessionId,_tmpSlideGroupId,_tmpShouldShowScore,_tmpSurveyIdentifier)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each message row is read twice through the same statement. The first pass gathers text keys,
   * then the translations are loaded, then the second pass builds MessageWithTranslation rows that
   * carry those translations.
   */
  private fun __fetchRelationshipmessagesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingMessageWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<MessageWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipmessagesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingMessageWithTranslation(_connection,
            it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`type`,`text` FROM `messages` WHERE `componentId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfComponentId: Int = 1
      val _columnIndexOfType: Int = 2
      val _columnIndexOfText: Int = 3
      // First pass collects the text keys whose translations are loaded before the rows are built.
      val _collectionTextKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText)
        }
        // A text that appears on several messages gets only one list. All those messages then
        // share the same list instance.
        if (_tmpKey != null && !_collectionTextKeyTranslation.containsKey(_tmpKey)) {
          _collectionTextKeyTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
        }
      }
      // This rewinds the statement so the second loop starts again from the first row. The bound
      // component ids stay in place, so the same rows come back.
      _stmt.reset()
      // Translations must be loaded before the second pass, because each built row takes its list
      // straight from this map.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionTextKeyTranslation)
      // Rows are attached only to component ids present in the map. The map's lists are filled in
      // place, so the caller sees the result through the map it passed.
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<MessageWithTranslation>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: MessageWithTranslation
          val _tmpButton: MessageEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpComponentId: Int
          _tmpComponentId = _stmt.getLong(_columnIndexOfComponentId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          _tmpButton = MessageEntity(_tmpId,_tmpComponentId,_tmpType,_tmpText)
          val _tmpTextKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfText)
          }
          if (_tmpKey_2 != null) {
            // Every non-null text seen in the second pass was added in the first pass, so getValue
            // finds it. If the two passes ever read different rows, it would throw instead.
            _tmpTextKeyTranslationCollection = _collectionTextKeyTranslation.getValue(_tmpKey_2)
          } else {
            // A message with no text gets its own fresh empty list rather than a shared one.
            _tmpTextKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          _item_1 = MessageWithTranslation(_tmpButton,_tmpTextKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
