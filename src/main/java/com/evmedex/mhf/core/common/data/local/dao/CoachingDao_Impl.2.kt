package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationWithNurseAndSessions
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithNurses
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithSlideGroups
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupWithSlides
import kotlinx.coroutines.flow.Flow

/**
 * The class keeps no state besides the database, so every query opens, uses and closes its own
 * statement inside the connection block.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class CoachingDao_Impl(
  private val __db: RoomDatabase,
) : CoachingDao {
  public override fun getIndicationWithSessionsFlow(id: Int): Flow<IndicationWithNurseAndSessions?> {
    val _sql: String = "SELECT * FROM indications WHERE id = ?"
    // The flow re-runs the whole query when any listed table changes, not only indications, so
    // edits to nurses, sessions or translations also emit a fresh value.
    return createFlow(__db, true, arrayOf("nurses", "session_nurses", "translations", "session_history", "sessions", "indications"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is read twice: a first pass collects relation keys, then after reset a
      // second pass builds the result. The finally block closes it on both the success and the
      // exception path.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Each lookup throws if the column is absent from the SELECT * result, so a schema missing
        // any of these columns fails here rather than returning partial data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfMainImgUrl: Int = getColumnIndexOrThrow(_stmt, "mainImgUrl")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfNurseId: Int = getColumnIndexOrThrow(_stmt, "nurseId")
        val _columnIndexOfIndicIdentifier: Int = getColumnIndexOrThrow(_stmt, "indicIdentifier")
        val _collectionNurse: LongSparseArray<NurseEntity?> = LongSparseArray<NurseEntity?>()
        val _collectionSessions: LongSparseArray<List<SessionWithNurses>> = LongSparseArray<List<SessionWithNurses>>()
        val _collectionNameKeyTranslation: ArrayMap<String, List<TranslationEntity>> = ArrayMap<String, List<TranslationEntity>>()
        val _collectionDescriptionKeyTranslation: ArrayMap<String, List<TranslationEntity>> = ArrayMap<String, List<TranslationEntity>>()
        // The first pass only gathers keys. Every parent key gets an empty list before the
        // relation fetch, so parents with no children still find an entry later.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfNurseId)
          }
          // A null nurseId is never added as a key, so such rows get a null nurse without any
          // lookup.
          if (_tmpKey != null) {
            _collectionNurse.put(_tmpKey, null)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSessions.containsKey(_tmpKey_1)) {
            _collectionSessions.put(_tmpKey_1, ArrayList<SessionWithNurses>())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfName)
          // Translations are keyed by the name text and the description text themselves. Two rows
          // with the same text share one list.
          if (!_collectionNameKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionNameKeyTranslation.put(_tmpKey_2, ArrayList<TranslationEntity>())
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescription)
          if (!_collectionDescriptionKeyTranslation.containsKey(_tmpKey_3)) {
            _collectionDescriptionKeyTranslation.put(_tmpKey_3, ArrayList<TranslationEntity>())
          }
        }
        // reset rewinds to before the first row and keeps the bound id, so the second pass sees
        // the same rows.
        _stmt.reset()
        // All relation fetches must finish before the second pass, since the builder below only
        // reads from these filled maps.
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection, _collectionNurse)
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection, _collectionSessions)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionKeyTranslation)
        val _result: IndicationWithNurseAndSessions?
        if (_stmt.step()) {
          val _tmpIndication: IndicationEntity
          val _tmpId: Int
          // The column is read as a Long and narrowed with toInt, so values outside Int range wrap
          // rather than fail.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpMainImgUrl: String?
          if (_stmt.isNull(_columnIndexOfMainImgUrl)) {
            _tmpMainImgUrl = null
          } else {
            _tmpMainImgUrl = _stmt.getText(_columnIndexOfMainImgUrl)
          }
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpLanguageId: Int
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId).toInt()
          val _tmpNurseId: Int?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpNurseId = null
          } else {
            _tmpNurseId = _stmt.getLong(_columnIndexOfNurseId).toInt()
          }
          val _tmpIndicIdentifier: String?
          if (_stmt.isNull(_columnIndexOfIndicIdentifier)) {
            _tmpIndicIdentifier = null
          } else {
            _tmpIndicIdentifier = _stmt.getText(_columnIndexOfIndicIdentifier)
          }
          _tmpIndication = IndicationEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpMainImgUrl,_tmpDescription,_tmpDate,_tmpStatus,_tmpLanguageId,_tmpNurseId,_tmpIndicIdentifier)
          val _tmpNurse: NurseEntity?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey_4 != null) {
            _tmpNurse = _collectionNurse.get(_tmpKey_4)
          } else {
            _tmpNurse = null
          }
          val _tmpSessionsCollection: List<SessionWithNurses>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // checkNotNull holds because the first pass put a list for every id. A missing entry
          // here means the two passes saw different rows.
          _tmpSessionsCollection = checkNotNull(_collectionSessions.get(_tmpKey_5))
          val _tmpNameKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfName)
          // getValue throws on a missing key. The first pass inserted every name, so this only
          // fails if the rows changed between passes.
          _tmpNameKeyTranslationCollection = _collectionNameKeyTranslation.getValue(_tmpKey_6)
          val _tmpDescriptionKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfDescription)
          _tmpDescriptionKeyTranslationCollection = _collectionDescriptionKeyTranslation.getValue(_tmpKey_7)
          _result = IndicationWithNurseAndSessions(_tmpIndication,_tmpNurse,_tmpSessionsCollection,_tmpNameKeyTranslationCollection,_tmpDescriptionKeyTranslationCollection)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun getSessionWithGroups(sessionId: Int): SessionWithSlideGroups? {
    val _sql: String = "SELECT * FROM sessions WHERE id = ?"
    // This read runs inside a transaction, so the session row and its slide groups and nurses come
    // from one consistent snapshot.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sessionId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfSessionName: Int = getColumnIndexOrThrow(_stmt, "sessionName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAgenda: Int = getColumnIndexOrThrow(_stmt, "agenda")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
        val _columnIndexOfIndicationId: Int = getColumnIndexOrThrow(_stmt, "indicationId")
        val _columnIndexOfTimer: Int = getColumnIndexOrThrow(_stmt, "timer")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _collectionGroups: LongSparseArray<List<SlideGroupEntity>> = LongSparseArray<List<SlideGroupEntity>>()
        val _collectionNurses: LongSparseArray<List<NurseEntity>> = LongSparseArray<List<NurseEntity>>()
        // Both maps use the session id as key. Groups and nurses are each filled by their own
        // relation fetch.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionGroups.containsKey(_tmpKey)) {
            _collectionGroups.put(_tmpKey, ArrayList<SlideGroupEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionNurses.containsKey(_tmpKey_1)) {
            _collectionNurses.put(_tmpKey_1, ArrayList<NurseEntity>())
          }
        }
        // Rewinding keeps the bound sessionId, so the second pass reads the same session row.
        _stmt.reset()
        __fetchRelationshipslideGroupsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideGroupEntity(_connection, _collectionGroups)
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity_1(_connection, _collectionNurses)
        val _result: SessionWithSlideGroups?
        if (_stmt.step()) {
          val _tmpSession: SessionEntity
          val _tmpId: Int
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
          _tmpSession = SessionEntity(_tmpId,_tmpVideoId,_tmpSessionName,_tmpTitle,_tmpAgenda,_tmpImageUrl,_tmpLanguageId,_tmpIndicationId,_tmpTimer,_tmpStatus,_tmpSessionIdentifier)
          val _tmpGroupsCollection: List<SlideGroupEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Sessions with no slide groups get the empty list that the first pass put in, not null.
          _tmpGroupsCollection = checkNotNull(_collectionGroups.get(_tmpKey_2))
          val _tmpNursesCollection: List<NurseEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpNursesCollection = checkNotNull(_collectionNurses.get(_tmpKey_3))
          _result = SessionWithSlideGroups(_tmpSession,_tmpGroupsCollection,_tmpNursesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One placeholder is added per element, so three ids build "IN (?, ?, ?)". Duplicate ids still
   * match each group only once.
   */
  public override suspend fun getGroupsWithSlides(groupIds: List<Int>): List<SlideGroupWithSlides> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM slide_groups WHERE id IN (")
    val _inputSize: Int = groupIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // Ascending order puts groups with a null slideGroupOrder first, since SQLite sorts NULL
    // before any value.
    _stringBuilder.append(") ORDER BY slideGroupOrder")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding order must follow the placeholder order, starting at index 1.
        for (_item: Int in groupIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstSlideId: Int = getColumnIndexOrThrow(_stmt, "firstSlideId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconClass: Int = getColumnIndexOrThrow(_stmt, "iconClass")
        val _columnIndexOfSlideGroupOrder: Int = getColumnIndexOrThrow(_stmt, "slideGroupOrder")
        val _collectionSlides: LongSparseArray<List<SlideEntity>> = LongSparseArray<List<SlideEntity>>()
        // The first pass registers an empty slide list for every returned group id before the
        // slide fetch fills them.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSlides.containsKey(_tmpKey)) {
            _collectionSlides.put(_tmpKey, ArrayList<SlideEntity>())
          }
        }
        // reset keeps the bound ids, so the second pass walks the same groups in the same order.
        _stmt.reset()
        __fetchRelationshipslidesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSlideEntity(_connection, _collectionSlides)
        val _result: MutableList<SlideGroupWithSlides> = mutableListOf()
        // Result order follows the ORDER BY clause, not the order of groupIds. Ids with no
        // matching group are simply absent.
        while (_stmt.step()) {
          val _item_1: SlideGroupWithSlides
          val _tmpGroup: SlideGroupEntity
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
          _tmpGroup = SlideGroupEntity(_tmpId,_tmpFirstSlideId,_tmpName,_tmpIconClass,_tmpSlideGroupOrder)
          val _tmpSlidesCollection: List<SlideEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Groups with no slides carry an empty list. This check fails only if a returned id was
          // never registered in the first pass.
          _tmpSlidesCollection = checkNotNull(_collectionSlides.get(_tmpKey_1))
          _item_1 = SlideGroupWithSlides(_tmpGroup,_tmpSlidesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
