package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationWithNurseAndSessions
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithNurses

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class CoachingDao_Impl : CoachingDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfButtonActionHistoryEntity: EntityUpsertAdapter<ButtonActionHistoryEntity>
  private val __upsertAdapterOfCoachingSurveyAnswerHistoryEntity:
      EntityUpsertAdapter<CoachingSurveyAnswerHistoryEntity>
  /**
   * This upserts, so a row with an existing key is updated instead of failing the insert. It runs
   * as a writable transaction.
   */
  public override suspend fun insertButtonActionHistory(entity: ButtonActionHistoryEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfButtonActionHistoryEntity.upsert(_connection, entity)
  }

  /**
   * This has the same upsert behaviour as the button history insert: an existing key updates the
   * row.
   */
  public override suspend fun insertSurveyAnswerHistory(entity: CoachingSurveyAnswerHistoryEntity):
      Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCoachingSurveyAnswerHistoryEntity.upsert(_connection, entity)
  }

  public override suspend fun getActiveIndications(): List<IndicationWithNurseAndSessions> {
    // Status is compared as the text '1', not the number 1. Ordering by id keeps the result order
    // stable between calls.
    val _sql: String = "SELECT * FROM indications WHERE status = '1' ORDER BY id"
    // This runs read-only inside a transaction, so both passes and the relation queries see the
    // same rows.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This throws if the query result has no column with this name, so a renamed column fails
        // here before any row is read.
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
        // These maps start with keys only. The fetch helpers fill in the related rows for each
        // key.
        val _collectionNurse: LongSparseArray<NurseEntity?> = LongSparseArray()
        val _collectionSessions: LongSparseArray<MutableList<SessionWithNurses>?> = LongSparseArray()
        val _collectionNameKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        val _collectionDescriptionKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // First pass collects the relation keys so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          // Rows with a null nurseId add no key, so no nurse lookup is made for them.
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey != null) {
            // Null is a placeholder that the nurse fetch replaces. If no nurse row matches, the
            // entry stays null and the result carries no nurse.
            _collectionNurse.put(_tmpKey, null)
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          // Several rows may share a key. Only the first creates the list, so those rows get the
          // same list object.
          if (!_collectionSessions.containsKey(_tmpKey_1)) {
            _collectionSessions.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfName)
          // Name and description are the keys for translation lookups. Two indications with the
          // same name text therefore get the same translation list.
          if (!_collectionNameKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionNameKeyTranslation.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfDescription)
          if (!_collectionDescriptionKeyTranslation.containsKey(_tmpKey_3)) {
            _collectionDescriptionKeyTranslation.put(_tmpKey_3, mutableListOf())
          }
        }
        // Rewinding lets the second pass read the same rows again. The relation maps must be
        // filled before that pass starts, because it only looks entries up.
        _stmt.reset()
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection,
            _collectionNurse)
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection,
            _collectionSessions)
        // The same helper is called twice, once for name keys and once for description keys,
        // because the two sets of keys can differ.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionNameKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionDescriptionKeyTranslation)
        val _result: MutableList<IndicationWithNurseAndSessions> = mutableListOf()
        while (_stmt.step()) {
          // Each row gives one item, and the list keeps the query's id order.
          val _item: IndicationWithNurseAndSessions
          val _tmpIndication: IndicationEntity
          val _tmpId: Int
          // toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE wraps. For
          // example, 2147483648 becomes -2147483648.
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
          _tmpIndication =
              IndicationEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpMainImgUrl,_tmpDescription,_tmpDate,_tmpStatus,_tmpLanguageId,_tmpNurseId,_tmpIndicIdentifier)
          // The key is read again on this pass, because the first pass kept nothing per row apart
          // from the map keys.
          val _tmpNurse: NurseEntity?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey_4 != null) {
            // This returns the row that the fetch stored, or null if none was found.
            _tmpNurse = _collectionNurse.get(_tmpKey_4)
          } else {
            _tmpNurse = null
          }
          val _tmpSessionsCollection: MutableList<SessionWithNurses>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // This cannot be null, because the first pass put a list for every id returned by the
          // same query.
          _tmpSessionsCollection = checkNotNull(_collectionSessions.get(_tmpKey_5))
          val _tmpNameKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfName)
          // getValue throws NoSuchElementException for a missing key. The first pass added every
          // name, so the key is always present here.
          _tmpNameKeyTranslationCollection = _collectionNameKeyTranslation.getValue(_tmpKey_6)
          val _tmpDescriptionKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfDescription)
          _tmpDescriptionKeyTranslationCollection = _collectionDescriptionKeyTranslation.getValue(_tmpKey_7)
          _item =
              IndicationWithNurseAndSessions(_tmpIndication,_tmpNurse,_tmpSessionsCollection,_tmpNameKeyTranslationCollection,_tmpDescriptionKeyTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or relation fetch
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getIndicationWithSessions(id: Int):
      IndicationWithNurseAndSessions? {
    // The query may return no row. In that case the method returns null instead of throwing.
    val _sql: String = "SELECT * FROM indications WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indices start at 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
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
        val _collectionNurse: LongSparseArray<NurseEntity?> = LongSparseArray()
        val _collectionSessions: LongSparseArray<MutableList<SessionWithNurses>?> = LongSparseArray()
        val _collectionNameKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        val _collectionDescriptionKeyTranslation:
            ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
        // First pass collects the relation keys so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfNurseId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfNurseId)
          }
          if (_tmpKey != null) {
            _collectionNurse.put(_tmpKey, null)
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSessions.containsKey(_tmpKey_1)) {
            _collectionSessions.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfName)
          if (!_collectionNameKeyTranslation.containsKey(_tmpKey_2)) {
            _collectionNameKeyTranslation.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfDescription)
          if (!_collectionDescriptionKeyTranslation.containsKey(_tmpKey_3)) {
            _collectionDescriptionKeyTranslation.put(_tmpKey_3, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipnursesAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingNurseEntity(_connection,
            _collectionNurse)
        __fetchRelationshipsessionsAscomEvmedexMhfCoreCommonDataLocalEntitiesCoachingSessionWithNurses(_connection,
            _collectionSessions)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionNameKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionDescriptionKeyTranslation)
        val _result: IndicationWithNurseAndSessions?
        if (_stmt.step()) {
          val _tmpIndication: IndicationEntity
          val _tmpId: Int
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
          _tmpIndication =
              IndicationEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpMainImgUrl,_tmpDescription,_tmpDate,_tmpStatus,_tmpLanguageId,_tmpNurseId,_tmpIndicIdentifier)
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
          val _tmpSessionsCollection: MutableList<SessionWithNurses>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          _tmpSessionsCollection = checkNotNull(_collectionSessions.get(_tmpKey_5))
          val _tmpNameKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfName)
          _tmpNameKeyTranslationCollection = _collectionNameKeyTranslation.getValue(_tmpKey_6)
          val _tmpDescriptionKeyTranslationCollection: List<TranslationEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfDescription)
          _tmpDescriptionKeyTranslationCollection = _collectionDescriptionKeyTranslation.getValue(_tmpKey_7)
          _result =
              IndicationWithNurseAndSessions(_tmpIndication,_tmpNurse,_tmpSessionsCollection,_tmpNameKeyTranslationCollection,_tmpDescriptionKeyTranslationCollection)
        } else {
          // This is reached when no indication has the given id.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

}
