package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.`data`.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.`data`.local.entities.coaching.RedirectButtonEntity
import com.evmedex.mhf.core.common.`data`.local.entities.coaching.RedirectButtonWithTranslation
import com.evmedex.mhf.core.common.`data`.local.entities.coaching.SessionEndButtonEntity
import com.evmedex.mhf.core.common.`data`.local.entities.coaching.VideoButtonEntity
import com.evmedex.mhf.core.common.`data`.local.entities.coaching.VideoButtonWithTranslation
import com.evmedex.mhf.core.common.`data`.local.entities.coaching.VideoEntity

@Suppress("FunctionName", "LocalVariableName", "RemoveRedundantQualifierName", "UnusedPrivateMember")
class CoachingDao_Impl(
  __db: RoomDatabase,
) : CoachingDao {
  /**
   * Fills each list in _map with the redirect buttons whose buttonId equals that key, and attaches
   * to each button the translations keyed by its label. Keys with no matching rows keep their list
   * unchanged, so callers see an empty list if they passed one in.
   */
  private fun __fetchRelationshipredirectButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingRedirectButtonWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<RedirectButtonWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits bound variables, so large key sets are fetched in chunks
    if (_map.size() > 999) {
      // The true flag is passed for list-valued maps like this one. The video fetch, whose map
      // values are replaced in place, passes false.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipredirectButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingRedirectButtonWithTranslation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`buttonId`,`slideId`,`label`,`componentIndex`,`icon`,`secondarySlideId`,`featureId`,`imageUrl` FROM `redirect_buttons` WHERE `buttonId` IN (")
    val _inputSize = _map.size()
    // One placeholder per key. The chunking above keeps this at 999 or fewer.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    // Bind positions are 1-based and follow the map's key order, so the Nth placeholder gets
    // keyAt(N - 1).
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "buttonId")
      // The SELECT names buttonId explicitly, so the column is expected to exist. If it did not,
      // every list would be left as it was, and the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions mirror the column order in the SELECT string. Reordering that list
      // means renumbering these.
      val _columnIndexOfId = 0
      val _columnIndexOfButtonId = 1
      val _columnIndexOfSlideId = 2
      val _columnIndexOfLabel = 3
      val _columnIndexOfComponentIndex = 4
      val _columnIndexOfIcon = 5
      val _columnIndexOfSecondarySlideId = 6
      val _columnIndexOfFeatureId = 7
      val _columnIndexOfImageUrl = 8
      var _collectionLabelKeyTranslation_tmpKey: String
      val _collectionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      // First pass only gathers the distinct labels. Each label gets one empty list for the
      // translation fetch to fill, and repeated labels collapse to a single entry.
      while (_stmt.step()) {
        _collectionLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
        if (!_collectionLabelKeyTranslation.containsKey(_collectionLabelKeyTranslation_tmpKey)) {
          _collectionLabelKeyTranslation.put(_collectionLabelKeyTranslation_tmpKey, mutableListOf())
        }
      }
      // Rewinds the statement with its bindings kept, so the second pass reads the same rows
      // again. Translations must be loaded before that pass, because it reads them back by label.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionLabelKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A buttonId can match several rows. Each row is appended to the same list.
        val _tmpRelation = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RedirectButtonWithTranslation
          val _tmp: RedirectButtonEntity
          val _tmpId: Int
          // Stored values are read as Long and narrowed with toInt(), which silently wraps values
          // outside the Int range.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          val _tmpSlideId: Int
          _tmpSlideId = _stmt.getLong(_columnIndexOfSlideId).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpComponentIndex: Int
          _tmpComponentIndex = _stmt.getLong(_columnIndexOfComponentIndex).toInt()
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpSecondarySlideId: Int?
          if (_stmt.isNull(_columnIndexOfSecondarySlideId)) {
            _tmpSecondarySlideId = null
          } else {
            _tmpSecondarySlideId = _stmt.getLong(_columnIndexOfSecondarySlideId).toInt()
          }
          val _tmpFeatureId: Int?
          if (_stmt.isNull(_columnIndexOfFeatureId)) {
            _tmpFeatureId = null
          } else {
            _tmpFeatureId = _stmt.getLong(_columnIndexOfFeatureId).toInt()
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _tmp = RedirectButtonEntity(_tmpId,_tmpButtonId,_tmpSlideId,_tmpLabel,_tmpComponentIndex,_tmpIcon,_tmpSecondarySlideId,_tmpFeatureId,_tmpImageUrl)
          val _tmpLabelKeyTranslation_tmpKey: String
          _tmpLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
          // getValue throws on a missing key. Every label read here was inserted during the first
          // pass, so the lookup always finds one. Buttons sharing a label share the same list
          // instance.
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity> = _collectionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation_tmpKey)
          _item_1 = RedirectButtonWithTranslation(_tmp,_tmpLabelKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Values in _map start as null placeholders, and each key that matches a videos row has its
   * placeholder replaced by that VideoEntity. Ids with no row stay null.
   */
  private fun __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<VideoEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // False here, unlike the list-valued fetches, because this map's values are written back
      // with put below.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`componentId`,`name`,`url`,`script`,`languageId`,`nurseId` FROM `videos` WHERE `id` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfComponentId = 1
      val _columnIndexOfName = 2
      val _columnIndexOfUrl = 3
      val _columnIndexOfScript = 4
      val _columnIndexOfLanguageId = 5
      val _columnIndexOfNurseId = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // containsKey is used rather than get, because every value is still null at this point.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: VideoEntity
          val _tmpId: Int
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
          _item_1 = VideoEntity(_tmpId,_tmpComponentId,_tmpName,_tmpUrl,_tmpScript,_tmpLanguageId,_tmpNurseId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same two-pass shape as the redirect-button fetch. In addition, each button's videoId is
   * resolved to its VideoEntity before the rows are built.
   */
  private fun __fetchRelationshipvideoButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoButtonWithTranslation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VideoButtonWithTranslation>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvideoButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoButtonWithTranslation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`buttonId`,`label`,`icon`,`componentIndex`,`videoId`,`autoplay` FROM `video_buttons` WHERE `buttonId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "buttonId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfButtonId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfIcon = 3
      val _columnIndexOfComponentIndex = 4
      val _columnIndexOfVideoId = 5
      val _columnIndexOfAutoplay = 6
      // Keyed by videoId with null values, so repeated ids collapse to one lookup in the videos
      // fetch.
      val _collectionVideoEntity: LongSparseArray<VideoEntity?> = LongSparseArray<VideoEntity?>()
      var _collectionLabelKeyTranslation_tmpKey: String
      val _collectionLabelKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfVideoId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfVideoId)
        }
        if (_tmpKey != null) {
          _collectionVideoEntity.put(_tmpKey, null)
        }
        _collectionLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
        if (!_collectionLabelKeyTranslation.containsKey(_collectionLabelKeyTranslation_tmpKey)) {
          _collectionLabelKeyTranslation.put(_collectionLabelKeyTranslation_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      // Both nested fetches must finish before the second pass, which reads their results.
      __fetchRelationshipvideosAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingVideoEntity_1(_connection, _collectionVideoEntity)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionLabelKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: VideoButtonWithTranslation
          val _tmp: VideoButtonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpComponentIndex: Int?
          if (_stmt.isNull(_columnIndexOfComponentIndex)) {
            _tmpComponentIndex = null
          } else {
            _tmpComponentIndex = _stmt.getLong(_columnIndexOfComponentIndex).toInt()
          }
          val _tmpVideoId: Int?
          if (_stmt.isNull(_columnIndexOfVideoId)) {
            _tmpVideoId = null
          } else {
            _tmpVideoId = _stmt.getLong(_columnIndexOfVideoId).toInt()
          }
          val _tmpAutoplay: Int
          _tmpAutoplay = _stmt.getLong(_columnIndexOfAutoplay).toInt()
          _tmp = VideoButtonEntity(_tmpId,_tmpButtonId,_tmpLabel,_tmpIcon,_tmpComponentIndex,_tmpVideoId,_tmpAutoplay)
          val _tmpVideoEntity: VideoEntity?
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfVideoId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfVideoId)
          }
          if (_tmpKey_2 != null) {
            // Also null when the videoId has no row in videos, because the placeholder was never
            // replaced.
            _tmpVideoEntity = _collectionVideoEntity.get(_tmpKey_2)
          } else {
            _tmpVideoEntity = null
          }
          val _tmpLabelKeyTranslation_tmpKey: String
          _tmpLabelKeyTranslation_tmpKey = _stmt.getText(_columnIndexOfLabel)
          val _tmpLabelKeyTranslationCollection: MutableList<TranslationEntity> = _collectionLabelKeyTranslation.getValue(_tmpLabelKeyTranslation_tmpKey)
          _item_1 = VideoButtonWithTranslation(_tmp,_tmpVideoEntity,_tmpLabelKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single pass only, since session-end buttons carry no nested relation. Unlike the other button
   * types, label may be null here.
   */
  private fun __fetchRelationshipsessionEndButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionEndButtonEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SessionEndButtonEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsessionEndButtonsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionEndButtonEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`buttonId`,`label`,`icon`,`componentIndex` FROM `session_end_buttons` WHERE `buttonId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "buttonId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId = 0
      val _columnIndexOfButtonId = 1
      val _columnIndexOfLabel = 2
      val _columnIndexOfIcon = 3
      val _columnIndexOfComponentIndex = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SessionEndButtonEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpButtonId: Int
          _tmpButtonId = _stmt.getLong(_columnIndexOfButtonId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpComponentIndex: Int?
          if (_stmt.isNull(_columnIndexOfComponentIndex)) {
            _tmpComponentIndex = null
          } else {
            _tmpComponentIndex = _stmt.getLong(_columnIndexOfComponentIndex).toInt()
          }
          _item_1 = SessionEndButtonEntity(_tmpId,_tmpButtonId,_tmpLabel,_tmpIcon,_tmpComponentIndex)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
