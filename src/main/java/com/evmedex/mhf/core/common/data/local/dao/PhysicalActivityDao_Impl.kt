/*
 * Stores and reads physical activities in a Room database, and attaches translation rows to each
 * activity it reads. Writes go through one upsert adapter that binds an entity's ten fields to an
 * INSERT or an UPDATE. Each read runs two passes over a single prepared statement. The first pass
 * collects every description key and key_name in the result. fetchTranslations then fills a list
 * of translations for each collected key. The second pass rebuilds each activity row and pairs it
 * with the lists that belong to its keys.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PhysicalActivityDao_Impl(
  __db: RoomDatabase,
) : PhysicalActivityDao {
  /**
   * Database that every query and transaction in this class runs against; performSuspending and
   * createFlow take their connections from it.
   */
  private val __db: RoomDatabase

  /**
   * Holds an insert adapter and an update adapter for the same entity; when the insert hits a
   * unique-key conflict, the upsert runs the update for that row instead.
   */
  private val __upsertAdapterOfPhysicalActivityEntity: EntityUpsertAdapter<PhysicalActivityEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfPhysicalActivityEntity = EntityUpsertAdapter<PhysicalActivityEntity>(object : EntityInsertAdapter<PhysicalActivityEntity>() {
      // Placeholder positions 1 to 10 follow this column order, and bind relies on that order, so
      // a new column has to be added to this SQL and to bind together.
      protected override fun createQuery(): String = "INSERT INTO `physical_activities` (`id`,`name`,`met`,`score`,`key_name`,`category_id`,`activity_icon`,`activity_image`,`activity_description_key`,`activity_video`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PhysicalActivityEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindDouble(3, entity.met.toDouble())
        statement.bindLong(4, entity.score.toLong())
        statement.bindText(5, entity.keyName)
        statement.bindLong(6, entity.categoryId.toLong())
        statement.bindText(7, entity.activityIcon)
        // Only activityImage, activityDescriptionKey and activityVideo are nullable; a null value
        // is stored as SQL NULL through bindNull instead of bindText.
        val _tmpActivityImage: String? = entity.activityImage
        if (_tmpActivityImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpActivityImage)
        }
        val _tmpActivityDescriptionKey: String? = entity.activityDescriptionKey
        if (_tmpActivityDescriptionKey == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpActivityDescriptionKey)
        }
        val _tmpActivityVideo: String? = entity.activityVideo
        if (_tmpActivityVideo == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActivityVideo)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PhysicalActivityEntity>() {
      // Sets all ten columns, including id, and matches the row by id, so an entity with id 7
      // overwrites every column of row 7.
      protected override fun createQuery(): String = "UPDATE `physical_activities` SET `id` = ?,`name` = ?,`met` = ?,`score` = ?,`key_name` = ?,`category_id` = ?,`activity_icon` = ?,`activity_image` = ?,`activity_description_key` = ?,`activity_video` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PhysicalActivityEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindDouble(3, entity.met.toDouble())
        statement.bindLong(4, entity.score.toLong())
        statement.bindText(5, entity.keyName)
        statement.bindLong(6, entity.categoryId.toLong())
        statement.bindText(7, entity.activityIcon)
        val _tmpActivityImage: String? = entity.activityImage
        if (_tmpActivityImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpActivityImage)
        }
        val _tmpActivityDescriptionKey: String? = entity.activityDescriptionKey
        if (_tmpActivityDescriptionKey == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpActivityDescriptionKey)
        }
        val _tmpActivityVideo: String? = entity.activityVideo
        if (_tmpActivityVideo == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActivityVideo)
        }
        // Eleventh placeholder is the WHERE id; it gets the same id as position 1, so the update
        // never moves a row to another id.
        statement.bindLong(11, entity.id.toLong())
      }
    })
  }

  /**
   * Runs in a writable transaction (read-only false, transaction true), so the whole list is
   * upserted as one unit instead of row by row.
   */
  public override suspend fun insertPhysicalActivity(activities: List<PhysicalActivityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPhysicalActivityEntity.upsert(_connection, activities)
  }

  /**
   * Returns every activity ordered by name, each with its description translations and its name
   * translations attached.
   */
  public override suspend fun getAllPhysicalActivities(): List<PhysicalActivityWithTranslatedMessages> {
    val _sql: String = " \n        SELECT DISTINCT pa.* FROM physical_activities pa ORDER BY pa.name\n    "
    // Runs read-only inside a transaction, so the activity query and the later translation queries
    // all see the same database state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Resolves column positions once by name; getColumnIndexOrThrow throws if the result has
        // no column of that name, rather than reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMet: Int = getColumnIndexOrThrow(_stmt, "met")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfKeyName: Int = getColumnIndexOrThrow(_stmt, "key_name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfActivityIcon: Int = getColumnIndexOrThrow(_stmt, "activity_icon")
        val _columnIndexOfActivityImage: Int = getColumnIndexOrThrow(_stmt, "activity_image")
        val _columnIndexOfActivityDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "activity_description_key")
        val _columnIndexOfActivityVideo: Int = getColumnIndexOrThrow(_stmt, "activity_video")
        // Both maps go from a message key to the list that will hold its translations: the first
        // is keyed by activity_description_key, the second by key_name.
        val _collectionDescriptionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionName: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass only gathers keys; no activity objects are built yet, because the translation
        // queries need the complete key set first.
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          // A row whose description key is NULL adds nothing here; in the second pass it gets a
          // fresh empty list instead.
          if (_tmpKey != null) {
            if (!_collectionDescriptionTranslations.containsKey(_tmpKey)) {
              _collectionDescriptionTranslations.put(_tmpKey, mutableListOf())
            }
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfKeyName)
          // Duplicate keys share one entry, so two activities with key_name "run" end up pointing
          // at the same list object.
          if (!_collectionName.containsKey(_tmpKey_1)) {
            _collectionName.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds the statement so that the second step() loop reads the same rows from the start.
        _stmt.reset()
        // Fills the lists already stored in each map in place, which is why the second pass can
        // take them with getValue without copying.
        fetchTranslations(_connection, _collectionDescriptionTranslations)
        fetchTranslations(_connection, _collectionName)
        val _result: MutableList<PhysicalActivityWithTranslatedMessages> = mutableListOf<PhysicalActivityWithTranslatedMessages>()
        while (_stmt.step()) {
          val _tmpInternalId: Int
          _tmpInternalId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMet: Float
          _tmpMet = _stmt.getDouble(_columnIndexOfMet).toFloat()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpKeyName: String
          _tmpKeyName = _stmt.getText(_columnIndexOfKeyName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpActivityIcon: String
          _tmpActivityIcon = _stmt.getText(_columnIndexOfActivityIcon)
          val _tmpActivityImage: String?
          if (_stmt.isNull(_columnIndexOfActivityImage)) {
            _tmpActivityImage = null
          } else {
            _tmpActivityImage = _stmt.getText(_columnIndexOfActivityImage)
          }
          val _tmpActivityDescriptionKey: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpActivityDescriptionKey = null
          } else {
            _tmpActivityDescriptionKey = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          val _tmpActivityVideo: String?
          if (_stmt.isNull(_columnIndexOfActivityVideo)) {
            _tmpActivityVideo = null
          } else {
            _tmpActivityVideo = _stmt.getText(_columnIndexOfActivityVideo)
          }
          val _tmpActivity = PhysicalActivityEntity(
            id = _tmpInternalId,
            name = _tmpName,
            met = _tmpMet,
            score = _tmpScore,
            keyName = _tmpKeyName,
            categoryId = _tmpCategoryId,
            activityIcon = _tmpActivityIcon,
            activityImage = _tmpActivityImage,
            activityDescriptionKey = _tmpActivityDescriptionKey,
            activityVideo = _tmpActivityVideo,
          )
          // Reads the description key again, from the second pass's current row, to choose which
          // list of translations belongs to this activity.
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          val _tmpDescriptionTranslationsCollection: MutableList<TranslationEntity>
          // Any non-null key was stored by the first pass, so getValue finds it; a NULL key never
          // touched the map and takes an empty list.
          if (_tmpKey_2 != null) {
            _tmpDescriptionTranslationsCollection = _collectionDescriptionTranslations.getValue(_tmpKey_2)
          } else {
            _tmpDescriptionTranslationsCollection = mutableListOf()
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfKeyName)
          // every key_name was added to _collectionName in the first pass
          val _tmpNameCollection: MutableList<TranslationEntity> = _collectionName.getValue(_tmpKey_3)
          // Name translations come from the key_name lookup, not from the name column, so
          // translations follow key_name.
          val _item = PhysicalActivityWithTranslatedMessages(
            activity = _tmpActivity,
            descriptionTranslations = _tmpDescriptionTranslationsCollection,
            name = _tmpNameCollection,
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup throws or a getValue
        // finds no key.
        _stmt.close()
      }
    }
  }

  /**
   * Finds activities whose name starts with query and re-emits the full list whenever the watched
   * tables change.
   */
  public override fun searchPhysicalActivities(query: String): Flow<List<PhysicalActivityWithTranslatedMessages>> {
    // Prefix match: query "wal" becomes the pattern "wal%", matching "Walking" and "Wall
    // climbing"; SQLite LIKE ignores case for ASCII letters by default. Results are ordered by
    // key_name here, not by name.
    val _sql: String = "\n         SELECT DISTINCT * FROM physical_activities WHERE name LIKE ? || '%' ORDER BY key_name\n    "
    // Watches both translations and physical_activities, so a change to either table runs this
    // whole block again and emits a new list.
    return createFlow(__db, true, arrayOf("translations", "physical_activities")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound once before the first pass; SQLite's reset keeps bindings, so the second pass
        // still filters by the same query.
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMet: Int = getColumnIndexOrThrow(_stmt, "met")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfKeyName: Int = getColumnIndexOrThrow(_stmt, "key_name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfActivityIcon: Int = getColumnIndexOrThrow(_stmt, "activity_icon")
        val _columnIndexOfActivityImage: Int = getColumnIndexOrThrow(_stmt, "activity_image")
        val _columnIndexOfActivityDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "activity_description_key")
        val _columnIndexOfActivityVideo: Int = getColumnIndexOrThrow(_stmt, "activity_video")
        val _collectionDescriptionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionName: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // Same key-gathering pass as in getAllPhysicalActivities, over only the rows that match
        // the search.
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          if (_tmpKey != null) {
            if (!_collectionDescriptionTranslations.containsKey(_tmpKey)) {
              _collectionDescriptionTranslations.put(_tmpKey, mutableListOf())
            }
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfKeyName)
          if (!_collectionName.containsKey(_tmpKey_1)) {
            _collectionName.put(_tmpKey_1, mutableListOf())
          }
        }
        // Without this reset the second loop would start after the last row and the emitted list
        // would always be empty.
        _stmt.reset()
        fetchTranslations(_connection, _collectionDescriptionTranslations)
        fetchTranslations(_connection, _collectionName)
        val _result: MutableList<PhysicalActivityWithTranslatedMessages> = mutableListOf<PhysicalActivityWithTranslatedMessages>()
        // Builds one result per matching row, using the same key-to-list rules as the first pass.
        while (_stmt.step()) {
          val _tmpInternalId: Int
          _tmpInternalId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMet: Float
          _tmpMet = _stmt.getDouble(_columnIndexOfMet).toFloat()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpKeyName: String
          _tmpKeyName = _stmt.getText(_columnIndexOfKeyName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpActivityIcon: String
          _tmpActivityIcon = _stmt.getText(_columnIndexOfActivityIcon)
          val _tmpActivityImage: String?
          if (_stmt.isNull(_columnIndexOfActivityImage)) {
            _tmpActivityImage = null
          } else {
            _tmpActivityImage = _stmt.getText(_columnIndexOfActivityImage)
          }
          val _tmpActivityDescriptionKey: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpActivityDescriptionKey = null
          } else {
            _tmpActivityDescriptionKey = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          val _tmpActivityVideo: String?
          if (_stmt.isNull(_columnIndexOfActivityVideo)) {
            _tmpActivityVideo = null
          } else {
            _tmpActivityVideo = _stmt.getText(_columnIndexOfActivityVideo)
          }
          val _tmpActivity = PhysicalActivityEntity(
            id = _tmpInternalId,
            name = _tmpName,
            met = _tmpMet,
            score = _tmpScore,
            keyName = _tmpKeyName,
            categoryId = _tmpCategoryId,
            activityIcon = _tmpActivityIcon,
            activityImage = _tmpActivityImage,
            activityDescriptionKey = _tmpActivityDescriptionKey,
            activityVideo = _tmpActivityVideo,
          )
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          val _tmpDescriptionTranslationsCollection: MutableList<TranslationEntity>
          // Reuses the list that fetchTranslations filled for this key; rows that share a key
          // share the list.
          if (_tmpKey_2 != null) {
            _tmpDescriptionTranslationsCollection = _collectionDescriptionTranslations.getValue(_tmpKey_2)
          } else {
            _tmpDescriptionTranslationsCollection = mutableListOf()
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfKeyName)
          // every key_name was added to _collectionName in the first pass
          val _tmpNameCollection: MutableList<TranslationEntity> = _collectionName.getValue(_tmpKey_3)
          val _item = PhysicalActivityWithTranslatedMessages(
            activity = _tmpActivity,
            descriptionTranslations = _tmpDescriptionTranslationsCollection,
            name = _tmpNameCollection,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one activity by id with its translations; throws instead of returning null when no row
   * matches.
   */
  public override suspend fun getPhysicalActivityById(id: Int): PhysicalActivityWithTranslatedMessages {
    val _sql: String = "SELECT * FROM physical_activities WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Id is bound as a long at position 1 before any step, and reset keeps that binding for
        // the second read.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfMet: Int = getColumnIndexOrThrow(_stmt, "met")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfKeyName: Int = getColumnIndexOrThrow(_stmt, "key_name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfActivityIcon: Int = getColumnIndexOrThrow(_stmt, "activity_icon")
        val _columnIndexOfActivityImage: Int = getColumnIndexOrThrow(_stmt, "activity_image")
        val _columnIndexOfActivityDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "activity_description_key")
        val _columnIndexOfActivityVideo: Int = getColumnIndexOrThrow(_stmt, "activity_video")
        val _collectionDescriptionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionName: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // Runs over at most the rows that match this id, collecting their keys for the translation
        // lookups.
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          if (_tmpKey != null) {
            if (!_collectionDescriptionTranslations.containsKey(_tmpKey)) {
              _collectionDescriptionTranslations.put(_tmpKey, mutableListOf())
            }
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfKeyName)
          if (!_collectionName.containsKey(_tmpKey_1)) {
            _collectionName.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds so that the single step below reads the matched row again after the translations
        // are loaded.
        _stmt.reset()
        fetchTranslations(_connection, _collectionDescriptionTranslations)
        fetchTranslations(_connection, _collectionName)
        val _result: PhysicalActivityWithTranslatedMessages
        // Takes only the first row; if there were more, they would still feed keys to the first
        // pass but produce no result.
        if (_stmt.step()) {
          val _tmpInternalId: Int
          _tmpInternalId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMet: Float
          _tmpMet = _stmt.getDouble(_columnIndexOfMet).toFloat()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpKeyName: String
          _tmpKeyName = _stmt.getText(_columnIndexOfKeyName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpActivityIcon: String
          _tmpActivityIcon = _stmt.getText(_columnIndexOfActivityIcon)
          val _tmpActivityImage: String?
          if (_stmt.isNull(_columnIndexOfActivityImage)) {
            _tmpActivityImage = null
          } else {
            _tmpActivityImage = _stmt.getText(_columnIndexOfActivityImage)
          }
          val _tmpActivityDescriptionKey: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpActivityDescriptionKey = null
          } else {
            _tmpActivityDescriptionKey = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          val _tmpActivityVideo: String?
          if (_stmt.isNull(_columnIndexOfActivityVideo)) {
            _tmpActivityVideo = null
          } else {
            _tmpActivityVideo = _stmt.getText(_columnIndexOfActivityVideo)
          }
          val _tmpActivity = PhysicalActivityEntity(
            id = _tmpInternalId,
            name = _tmpName,
            met = _tmpMet,
            score = _tmpScore,
            keyName = _tmpKeyName,
            categoryId = _tmpCategoryId,
            activityIcon = _tmpActivityIcon,
            activityImage = _tmpActivityImage,
            activityDescriptionKey = _tmpActivityDescriptionKey,
            activityVideo = _tmpActivityVideo,
          )
          val _tmpKey_2: String?
          if (_stmt.isNull(_columnIndexOfActivityDescriptionKey)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getText(_columnIndexOfActivityDescriptionKey)
          }
          val _tmpDescriptionTranslationsCollection: MutableList<TranslationEntity>
          if (_tmpKey_2 != null) {
            // Found because the first pass stored every non-null description key of this row.
            _tmpDescriptionTranslationsCollection = _collectionDescriptionTranslations.getValue(_tmpKey_2)
          } else {
            _tmpDescriptionTranslationsCollection = mutableListOf()
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfKeyName)
          // every key_name was added to _collectionName in the first pass
          val _tmpNameCollection: MutableList<TranslationEntity> = _collectionName.getValue(_tmpKey_3)
          _result = PhysicalActivityWithTranslatedMessages(
            activity = _tmpActivity,
            descriptionTranslations = _tmpDescriptionTranslationsCollection,
            name = _tmpNameCollection,
          )
        } else {
          // error throws IllegalStateException with this message, so a caller passing an unknown
          // id gets an exception, not a value.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.PhysicalActivityWithTranslatedMessages>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads translations for every key in the map with one IN query and appends each returned row to
   * its key's list in place; returns nothing.
   */
  private fun fetchTranslations(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to match, and the IN list would have no placeholders, so the
    // method returns without preparing a statement.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // A map with more than 999 keys is handed to recursiveFetchArrayMap, which calls this method
    // again on smaller maps, so each IN list stays at 999 placeholders or fewer.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchTranslations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns are listed in a fixed order, so the fixed indices 0 to 3 below match id,
    // message_key, translated_text and language.
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key; with three keys the SQL ends in IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds keys in the map's key order, starting at position 1; this order matters only for
    // matching placeholders, not for the result.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      // If message_key were missing from the result, rows could not be matched to keys, so every
      // list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Looks up the list for the row's message_key; a row whose key is not in the map is
        // skipped.
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TranslationEntity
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
          _item_1 = TranslationEntity(
            id = _tmpId,
            messageKey = _tmpMessageKey,
            translatedText = _tmpTranslatedText,
            language = _tmpLanguage,
          )
          // Appends to the shared list, so with keys "run" and "run_desc" queried, two rows for
          // "run_desc" in two languages both land in the "run_desc" list.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO uses no type converters, so the list it reports is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
