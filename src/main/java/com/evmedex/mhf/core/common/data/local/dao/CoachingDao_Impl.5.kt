package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity

// Helpers that load related rows for nurses, translations and session history and fill
// the given maps from the results. Maps with more than 999 keys are fetched in chunks.
@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName"])
class CoachingDao_Impl : CoachingDao {

  private fun fetchNurseEntityRelation(_connection: SQLiteConnection, _map: LongSparseArray<NurseEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite's default limit on bound parameters is 999, so larger maps are split into chunks and
    // each chunk runs this same query recursively.
    if (_map.size() > 999) {
      // The false flag is used where each key maps to a single entity. The list-valued maps pass
      // true.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchNurseEntityRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`gender`,`name`,`imageUrl`,`description`,`status`,`languageId`,`avatarImageUrl`,`nursetts`,`bigImageUrl` FROM `nurses` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameter indexes start at 1. Keys are bound in keyAt order, one per placeholder.
    var _argIndex: Int = 1
    val _mapIndices_1Size: Int = _map.size()
    for (i in 0 until _mapIndices_1Size) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // If the key column is missing, the map is left unchanged. The return happens inside try, so
      // finally still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes follow the column order of the SELECT above. Reordering the column list
      // without updating them reads the wrong fields.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfGender: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfImageUrl: Int = 3
      val _columnIndexOfDescription: Int = 4
      val _columnIndexOfStatus: Int = 5
      val _columnIndexOfLanguageId: Int = 6
      val _columnIndexOfAvatarImageUrl: Int = 7
      val _columnIndexOfNursetts: Int = 8
      val _columnIndexOfBigImageUrl: Int = 9
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose id was not requested are skipped. Requested ids with no row keep whatever
        // value the map already held.
        if (_map.containsKey(_key)) {
          val _tmpId: Int
          // toInt() drops the high bits of the stored 64-bit value, so an id outside the Int range
          // is read as a different number.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpGender: String
          _tmpGender = _stmt.getText(_columnIndexOfGender)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          val _tmpAvatarImageUrl: String
          _tmpAvatarImageUrl = _stmt.getText(_columnIndexOfAvatarImageUrl)
          // Only nursetts and bigImageUrl are checked for NULL. The other text columns are read as
          // non-null strings.
          val _tmpNursetts: String?
          if (_stmt.isNull(_columnIndexOfNursetts)) {
            _tmpNursetts = null
          } else {
            _tmpNursetts = _stmt.getText(_columnIndexOfNursetts)
          }
          val _tmpBigImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBigImageUrl)) {
            _tmpBigImageUrl = null
          } else {
            _tmpBigImageUrl = _stmt.getText(_columnIndexOfBigImageUrl)
          }
          val _item_1: NurseEntity = NurseEntity(_tmpId, _tmpGender, _tmpName, _tmpImageUrl,
              _tmpDescription, _tmpStatus, _tmpLanguageId, _tmpAvatarImageUrl, _tmpNursetts, _tmpBigImageUrl)
          // If two rows share a key, the later row overwrites the earlier one.
          _map.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each value in the map is the list of nurses for one session id. The lists are filled through
   * the session_nurses junction table.
   */
  private fun fetchNurseListRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<NurseEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchNurseListRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The junction's sessionId is appended as the last column. A nurse linked to several requested
    // sessions comes back once per session.
    _stringBuilder.append("SELECT `nurses`.`id` AS `id`,`nurses`.`gender` AS `gender`,`nurses`.`name` AS `name`,`nurses`.`imageUrl` AS `imageUrl`,`nurses`.`description` AS `description`,`nurses`.`status` AS `status`,`nurses`.`languageId` AS `languageId`,`nurses`.`avatarImageUrl` AS `avatarImageUrl`,`nurses`.`nursetts` AS `nursetts`,`nurses`.`bigImageUrl` AS `bigImageUrl`,_junction.`sessionId` FROM `session_nurses` AS _junction INNER JOIN `nurses` ON (_junction.`nurseId` = `nurses`.`id`) WHERE _junction.`sessionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndices_1Size: Int = _map.size()
    for (i in 0 until _mapIndices_1Size) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The key is the junction sessionId at position 10, after the ten nurse columns. It is not
    // looked up by name, because the nurses id column has a different meaning here.
    val _itemKeyIndex: Int = 10
    val _columnIndexOfId: Int = 0
    val _columnIndexOfGender: Int = 1
    val _columnIndexOfName: Int = 2
    val _columnIndexOfImageUrl: Int = 3
    val _columnIndexOfDescription: Int = 4
    val _columnIndexOfStatus: Int = 5
    val _columnIndexOfLanguageId: Int = 6
    val _columnIndexOfAvatarImageUrl: Int = 7
    val _columnIndexOfNursetts: Int = 8
    val _columnIndexOfBigImageUrl: Int = 9
    try {
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        // Only keys that already hold a list receive rows. A null or absent entry is skipped, not
        // created.
        val _tmpRelation: MutableList<NurseEntity>? = _map.get(_key)
        if (_tmpRelation == null) {
          continue
        }
        val _item_1: NurseEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpGender: String
        _tmpGender = _stmt.getText(_columnIndexOfGender)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpImageUrl: String
        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpLanguageId: Int
        _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
        val _tmpAvatarImageUrl: String
        _tmpAvatarImageUrl = _stmt.getText(_columnIndexOfAvatarImageUrl)
        val _tmpNursetts: String?
        if (_stmt.isNull(_columnIndexOfNursetts)) {
          _tmpNursetts = null
        } else {
          _tmpNursetts = _stmt.getText(_columnIndexOfNursetts)
        }
        val _tmpBigImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBigImageUrl)) {
          _tmpBigImageUrl = null
        } else {
          _tmpBigImageUrl = _stmt.getText(_columnIndexOfBigImageUrl)
        }
        _item_1 = NurseEntity(_tmpId, _tmpGender, _tmpName, _tmpImageUrl, _tmpDescription,
            _tmpStatus, _tmpLanguageId, _tmpAvatarImageUrl, _tmpNursetts, _tmpBigImageUrl)
        // Rows are appended, so anything already in the list is kept and new nurses are added
        // after it.
        _tmpRelation.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keys are message_key strings. Every translation row for a key, one per language, is appended
   * to that key's list.
   */
  private fun fetchTranslationRelation(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<TranslationEntity>?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchTranslationRelation(_connection, _tmpMap)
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
    // The same key set is both sized for the placeholders and iterated for binding, so the counts
    // always match.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_itemKeyIndex)
        // Keys mapped to null have no list to fill, so their rows are dropped.
        val _tmpRelation: MutableList<TranslationEntity>? = _map.get(_key)
        if (_tmpRelation == null) {
          continue
        }
        val _item_1: TranslationEntity
        // The translation id is nullable, so a NULL id is kept as null instead of being read as 0.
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
        _item_1 = TranslationEntity(_tmpId, _tmpMessageKey, _tmpTranslatedText, _tmpLanguage)
        _tmpRelation.add(_item_1)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each requested session id receives at most one history row, looked up by sessionId.
   */
  private fun fetchSessionHistoryRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<SessionHistoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchSessionHistoryRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `sessionId`,`lastSlideId`,`lastSlideIndex`,`progressPercent`,`isCompleted`,`updatedAt` FROM `session_history` WHERE `sessionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndices_1Size: Int = _map.size()
    for (i in 0 until _mapIndices_1Size) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sessionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfSessionId: Int = 0
      val _columnIndexOfLastSlideId: Int = 1
      val _columnIndexOfLastSlideIndex: Int = 2
      val _columnIndexOfProgressPercent: Int = 3
      val _columnIndexOfIsCompleted: Int = 4
      val _columnIndexOfUpdatedAt: Int = 5
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_key)) {
          val _tmpSessionId: Int
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId).toInt()
          val _tmpLastSlideId: Int?
          if (_stmt.isNull(_columnIndexOfLastSlideId)) {
            _tmpLastSlideId = null
          } else {
            _tmpLastSlideId = _stmt.getLong(_columnIndexOfLastSlideId).toInt()
          }
          val _tmpLastSlideIndex: Int?
          if (_stmt.isNull(_columnIndexOfLastSlideIndex)) {
            _tmpLastSlideIndex = null
          } else {
            _tmpLastSlideIndex = _stmt.getLong(_columnIndexOfLastSlideIndex).toInt()
          }
          val _tmpProgressPercent: Int
          _tmpProgressPercent = _stmt.getLong(_columnIndexOfProgressPercent).toInt()
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          // isCompleted is stored as an integer. Any nonzero value reads as true, for example 1
          // becomes true and 0 becomes false.
          _tmp = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          // updatedAt is read as the full 64-bit value, unlike the Int columns above.
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _item_1: SessionHistoryEntity = SessionHistoryEntity(_tmpSessionId, _tmpLastSlideId,
              _tmpLastSlideIndex, _tmpProgressPercent, _tmpIsCompleted, _tmpUpdatedAt)
          _map.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
