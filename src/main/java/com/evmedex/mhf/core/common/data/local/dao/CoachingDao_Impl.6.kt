package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithNurses
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity

// This file shows one part of the CoachingDao_Impl class. It holds the private helpers that
// load the related rows (sessions with nurses, translations and history, slide groups, slides
// and components) in batches for a given set of parent keys.
// Members used here but declared in other parts:
//   private fun __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<NurseEntity>>)
//   private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>)
//   private fun __fetchRelationshipsessionHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionHistoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<SessionHistoryEntity?>)
@Suppress(names = ["CLASS_NAME_INCORRECT", "LOCAL_VARIABLE_EARLY_DECLARATION", "RedundantVisibilityModifier", "UNCHECKED_CAST"])
public class CoachingDao_Impl(
  __db: RoomDatabase,
) : CoachingDao {

  /**
   * Fills each list in _map with the sessions whose indicationId equals that list's key. Keys with
   * no matching session keep their list unchanged, and an empty map runs no query.
   */
  private fun __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SessionWithNurses>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite has long allowed at most 999 bound parameters per statement. Larger maps are split
    // into batches, and this function runs again for each batch. For example, 2,500 keys need at
    // least three batches.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Every key in _map gets one "?" inside the IN list. With 3 keys the text ends in "IN
    // (?,?,?)".
    _stringBuilder.append("SELECT `id`,`videoId`,`sessionName`,`title`,`agenda`,`imageUrl`,`languageId`,`indicationId`,`timer`,`status`,`sessionIdentifier` FROM `sessions` WHERE `indicationId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1. The keys are bound in the map's key order, one per
    // placeholder.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column cannot be found, nothing is added to any list. The finally block still
      // closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "indicationId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfVideoId: Int = 1
      val _columnIndexOfSessionName: Int = 2
      val _columnIndexOfTitle: Int = 3
      val _columnIndexOfAgenda: Int = 4
      val _columnIndexOfImageUrl: Int = 5
      val _columnIndexOfLanguageId: Int = 6
      val _columnIndexOfIndicationId: Int = 7
      val _columnIndexOfTimer: Int = 8
      val _columnIndexOfStatus: Int = 9
      val _columnIndexOfSessionIdentifier: Int = 10
      val _collectionNurses: LongSparseArray<MutableList<NurseEntity>> =
          LongSparseArray<MutableList<NurseEntity>>()
      val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionAgendaKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
          ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionHistory: LongSparseArray<SessionHistoryEntity?> =
          LongSparseArray<SessionHistoryEntity?>()
      // The first pass only collects the keys of the nested relations, so each one can be loaded
      // with a single batched query. The session objects are built in the second pass.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        // An empty list is stored for every session id, so the lookup in the second pass always
        // finds an entry for the same rows.
        if (!_collectionNurses.containsKey(_tmpKey)) {
          _collectionNurses.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfTitle)
        // Translations are keyed by the title text, not by the session id. Two sessions with the
        // same title share one list object.
        if (!_collectionTitleKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionTitleKeyTranslation.put(_tmpKey_1, mutableListOf())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfAgenda)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfAgenda)
        }
        // A null agenda adds no key, so no translations are fetched for it.
        if (_tmpKey_2 != null) {
          if (!_collectionAgendaKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionAgendaKeyTranslation.put(_tmpKey_2, mutableListOf())
          }
        }
        val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
        // A null placeholder marks the session id for the history fetch. It stays null if no
        // history row exists.
        _collectionHistory.put(_tmpKey_3, null)
      }
      // Reset rewinds the statement so it can be stepped again. The bound keys stay in place, so
      // the second pass sees the same rows.
      _stmt.reset()
      // The nested relations have to be loaded before the second pass, because that pass reads the
      // filled collections.
      __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection, _collectionNurses)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionAgendaKeyTranslation)
      __fetchRelationshipsessionHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionHistoryEntity(_connection, _collectionHistory)
      while (_stmt.step()) {
        val _tmpKey_4: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_4 = null
        } else {
          _tmpKey_4 = _stmt.getLong(_itemKeyIndex)
        }
        if (_tmpKey_4 != null) {
          // A row whose key is not in this batch's map is ignored.
          val _tmpRelation: MutableList<SessionWithNurses>? = _map.get(_tmpKey_4)
          if (_tmpRelation != null) {
            val _tmpId: Int
            // toInt keeps only the low 32 bits of the stored 64-bit value.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpVideoId: Int?
            if (_stmt.isNull(_columnIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _stmt.getLong(_columnIndexOfVideoId).toInt()
            }
            val _tmpSessionName: String
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpAgenda: String?
            if (_stmt.isNull(_columnIndexOfAgenda)) {
              _tmpAgenda = null
            } else {
              _tmpAgenda = _stmt.getText(_columnIndexOfAgenda)
            }
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpLanguageId: Int?
            if (_stmt.isNull(_columnIndexOfLanguageId)) {
              _tmpLanguageId = null
            } else {
              _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
            }
            val _tmpIndicationId: Int?
            if (_stmt.isNull(_columnIndexOfIndicationId)) {
              _tmpIndicationId = null
            } else {
              _tmpIndicationId = _stmt.getLong(_columnIndexOfIndicationId).toInt()
            }
            val _tmpTimer: Int?
            if (_stmt.isNull(_columnIndexOfTimer)) {
              _tmpTimer = null
            } else {
              _tmpTimer = _stmt.getLong(_columnIndexOfTimer).toInt()
            }
            val _tmpStatus: Int?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            }
            val _tmpSessionIdentifier: String?
            if (_stmt.isNull(_columnIndexOfSessionIdentifier)) {
              _tmpSessionIdentifier = null
            } else {
              _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
            }
            val _tmpSession: SessionEntity = SessionEntity(_tmpId, _tmpVideoId, _tmpSessionName,
                _tmpTitle, _tmpAgenda, _tmpImageUrl, _tmpLanguageId, _tmpIndicationId, _tmpTimer,
                _tmpStatus, _tmpSessionIdentifier)
            val _tmpKey_5: Long = _stmt.getLong(_columnIndexOfId)
            // This cannot be null, because the first pass added an entry for every id returned by
            // the same query.
            val _tmpNursesCollection: MutableList<NurseEntity> =
                requireNotNull(_collectionNurses.get(_tmpKey_5))
            val _tmpKey_6: String = _stmt.getText(_columnIndexOfTitle)
            val _tmpTitleKeyTranslationCollection: MutableList<TranslationEntity> =
                _collectionTitleKeyTranslation.getValue(_tmpKey_6)
            val _tmpKey_7: String?
            if (_stmt.isNull(_columnIndexOfAgenda)) {
              _tmpKey_7 = null
            } else {
              _tmpKey_7 = _stmt.getText(_columnIndexOfAgenda)
            }
            val _tmpAgendaKeyTranslationCollection: MutableList<TranslationEntity>
            if (_tmpKey_7 != null) {
              val _tmpAgendaKeyTranslationCollection_1: MutableList<TranslationEntity> =
                  _collectionAgendaKeyTranslation.getValue(_tmpKey_7)
              _tmpAgendaKeyTranslationCollection = _tmpAgendaKeyTranslationCollection_1
            } else {
              // A session without an agenda gets a new empty list rather than a shared one.
              _tmpAgendaKeyTranslationCollection = mutableListOf()
            }
            val _tmpKey_8: Long = _stmt.getLong(_columnIndexOfId)
            val _tmpHistory: SessionHistoryEntity? = _collectionHistory.get(_tmpKey_8)
            val _item_1: SessionWithNurses = SessionWithNurses(_tmpSession, _tmpNursesCollection,
                _tmpTitleKeyTranslationCollection, _tmpAgendaKeyTranslationCollection, _tmpHistory)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads slide groups through the session_slide_groups junction and adds each one to the list of
   * every sessionId it is linked to. A group linked to several sessions is built once per link.
   */
  private fun __fetchRelationshipslideGroupsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideGroupEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SlideGroupEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // The 999-parameter limit applies here too, so larger maps are split into batches in the same
    // way.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipslideGroupsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideGroupEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `slide_groups`.`id` AS `id`,`slide_groups`.`firstSlideId` AS `firstSlideId`,`slide_groups`.`name` AS `name`,`slide_groups`.`iconClass` AS `iconClass`,`slide_groups`.`slideGroupOrder` AS `slideGroupOrder`,_junction.`sessionId` FROM `session_slide_groups` AS _junction INNER JOIN `slide_groups` ON (_junction.`slideGroupId` = `slide_groups`.`id`) WHERE _junction.`sessionId` IN (")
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
    // The fixed index 5 points at _junction.sessionId, the sixth column in the SELECT. It must
    // move if the column list changes.
    val _itemKeyIndex: Int = 5
    val _columnIndexOfId: Int = 0
    val _columnIndexOfFirstSlideId: Int = 1
    val _columnIndexOfName: Int = 2
    val _columnIndexOfIconClass: Int = 3
    val _columnIndexOfSlideGroupOrder: Int = 4
    try {
      while (_stmt.step()) {
        // The key is read without a null check, so a null sessionId is read as 0. That row is kept
        // only if 0 is a key in the map.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SlideGroupEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFirstSlideId: Int?
          if (_stmt.isNull(_columnIndexOfFirstSlideId)) {
            _tmpFirstSlideId = null
          } else {
            _tmpFirstSlideId = _stmt.getLong(_columnIndexOfFirstSlideId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIconClass: String?
          if (_stmt.isNull(_columnIndexOfIconClass)) {
            _tmpIconClass = null
          } else {
            _tmpIconClass = _stmt.getText(_columnIndexOfIconClass)
          }
          val _tmpSlideGroupOrder: Int?
          if (_stmt.isNull(_columnIndexOfSlideGroupOrder)) {
            _tmpSlideGroupOrder = null
          } else {
            _tmpSlideGroupOrder = _stmt.getLong(_columnIndexOfSlideGroupOrder).toInt()
          }
          val _item_1: SlideGroupEntity = SlideGroupEntity(_tmpId, _tmpFirstSlideId, _tmpName,
              _tmpIconClass, _tmpSlideGroupOrder)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the slides whose slideGroupId matches a key in _map. Several slides with the same group
   * id are appended in the order the query returns them.
   */
  private fun __fetchRelationshipslidesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SlideEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // The 999-parameter limit applies here too, so larger maps are split into batches in the same
    // way.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipslidesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`templateId`,`slideGroupId`,`expressionLiteralId`,`slideName`,`title`,`score` FROM `slides` WHERE `slideGroupId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slideGroupId")
      // If the key column cannot be found, every list is left as it was and the statement is still
      // closed.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTemplateId: Int = 1
      val _columnIndexOfSlideGroupId: Int = 2
      val _columnIndexOfExpressionLiteralId: Int = 3
      val _columnIndexOfSlideName: Int = 4
      val _columnIndexOfTitle: Int = 5
      val _columnIndexOfScore: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<SlideEntity>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpTemplateId: Int
            // templateId and score are read without a null check, so a stored NULL is read as 0.
            _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId).toInt()
            val _tmpSlideGroupId: Int?
            if (_stmt.isNull(_columnIndexOfSlideGroupId)) {
              _tmpSlideGroupId = null
            } else {
              _tmpSlideGroupId = _stmt.getLong(_columnIndexOfSlideGroupId).toInt()
            }
            val _tmpExpressionLiteralId: Int?
            if (_stmt.isNull(_columnIndexOfExpressionLiteralId)) {
              _tmpExpressionLiteralId = null
            } else {
              _tmpExpressionLiteralId = _stmt.getLong(_columnIndexOfExpressionLiteralId).toInt()
            }
            val _tmpSlideName: String?
            if (_stmt.isNull(_columnIndexOfSlideName)) {
              _tmpSlideName = null
            } else {
              _tmpSlideName = _stmt.getText(_columnIndexOfSlideName)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpScore: Int
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
            val _item_1: SlideEntity = SlideEntity(_tmpId, _tmpTemplateId, _tmpSlideGroupId,
                _tmpExpressionLiteralId, _tmpSlideName, _tmpTitle, _tmpScore)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads components through the slide_components junction for each slideId key. A component
   * linked to several slides is added once to each slide's list.
   */
  private fun __fetchRelationshipcomponentsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingComponentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ComponentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // The 999-parameter limit applies here too, so larger maps are split into batches in the same
    // way.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipcomponentsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingComponentEntity(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `components`.`id` AS `id`,`components`.`type` AS `type`,_junction.`slideId` FROM `slide_components` AS _junction INNER JOIN `components` ON (_junction.`componentId` = `components`.`id`) WHERE _junction.`slideId` IN (")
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
    // Index 2 is _junction.slideId, the last column in the SELECT. The indexes follow the column
    // order in the query text.
    val _itemKeyIndex: Int = 2
    val _columnIndexOfId: Int = 0
    val _columnIndexOfType: Int = 1
    try {
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ComponentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _item_1: ComponentEntity = ComponentEntity(_tmpId, _tmpType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
