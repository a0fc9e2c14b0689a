/*
 * Reads and writes the quick_relief_music table through a RoomDatabase, turning each row into a
 * QuickReliefMusicEntity and binding entities back into prepared SQLite statements. Writes use two
 * adapters built once in init: an insert that replaces on id conflict, and a delete keyed on id.
 * The two list queries return Flows that run again whenever the translations or quick_relief_music
 * tables change. Each run steps through its result twice: the first pass collects distinct
 * title_key values, a batched query then fills a translation list per key, and the second pass
 * builds QuickReliefMusicWithTranslations objects that carry those lists.
 */
package com.evmedex.mhf.core.common.`data`.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.`data`.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.`data`.local.entities.QuickReliefMusicWithTranslations
import com.evmedex.mhf.core.common.`data`.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the database and both adapters for the life of the instance. Each public method borrows a
 * connection from __db for one call instead of holding one open.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class QuickReliefMusicDao_Impl(
  __db: RoomDatabase,
) : QuickReliefMusicDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused by insertMusic and insertSingleMusic, so both share the same
   * replace-on-conflict SQL and binding order.
   */
  private val __insertAdapterOfQuickReliefMusicEntity:
      EntityInsertAdapter<QuickReliefMusicEntity>
  private val __deleteAdapterOfQuickReliefMusicEntity:
      EntityDeleteOrUpdateAdapter<QuickReliefMusicEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfQuickReliefMusicEntity = object :
        EntityInsertAdapter<QuickReliefMusicEntity>() {
      // A row whose id already exists is replaced rather than rejected, so inserting the same id
      // twice leaves the second version stored.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `quick_relief_music` (`id`,`title_key`,`audioUrl`,`iconUrl`,`mediaUrl`,`quickReliefExerciseId`,`createdAt`,`updatedAt`,`animationUrl`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 9 follow the column list in createQuery, so adding or reordering a column
      // means changing both together. Int ids are bound with bindLong, which takes a 64-bit value.
      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefMusicEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.audioUrl)
        statement.bindText(4, entity.iconUrl)
        statement.bindText(5, entity.mediaUrl)
        statement.bindLong(6, entity.quickReliefExerciseId.toLong())
        // createdAt and updatedAt are the only nullable fields here. A null is bound as SQL NULL
        // rather than text, and the readers below test isNull before getText to get the null back.
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUpdatedAt)
        }
        statement.bindText(9, entity.animationUrl)
      }
    }
    this.__deleteAdapterOfQuickReliefMusicEntity = object :
        EntityDeleteOrUpdateAdapter<QuickReliefMusicEntity>() {
      // Only the id takes part, so the other fields of the entity passed in do not affect which
      // row is removed.
      protected override fun createQuery(): String =
          "DELETE FROM `quick_relief_music` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuickReliefMusicEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Runs on a writable connection inside one transaction, so the whole list is written together.
   * Duplicate ids within the list leave the last of them stored.
   */
  public override suspend fun insertMusic(music: List<QuickReliefMusicEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuickReliefMusicEntity.insert(_connection, music)
  }

  public override suspend fun insertSingleMusic(music: QuickReliefMusicEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuickReliefMusicEntity.insert(_connection, music)
  }

  /**
   * If no row has entity.id, the delete matches nothing and no error is raised. The affected-row
   * count from handle is discarded.
   */
  public override suspend fun deleteMusic(music: QuickReliefMusicEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfQuickReliefMusicEntity.handle(_connection, music)
  }

  /**
   * Emits every stored music row paired with the translations whose message_key equals its
   * title_key. An empty table emits an empty list.
   */
  public override fun getAllMusic(): Flow<List<QuickReliefMusicWithTranslations>> {
    val _sql: String = "SELECT * FROM quick_relief_music"
    // translations is listed next to quick_relief_music so that a change to either table makes the
    // Flow query again and emit a fresh list.
    return createFlow(__db, true, arrayOf("translations", "quick_relief_music")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audioUrl")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfMediaUrl: Int = getColumnIndexOrThrow(_stmt, "mediaUrl")
        val _columnIndexOfQuickReliefExerciseId: Int = getColumnIndexOrThrow(_stmt,
            "quickReliefExerciseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAnimationUrl: Int = getColumnIndexOrThrow(_stmt, "animationUrl")
        // Maps each distinct title_key to the list that the relationship fetch fills. It is built
        // before any result objects exist so that translations are looked up once per key, not
        // once per row.
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass: records keys only. For example, rows with keys a, b and a give the map {a:
        // [], b: []}.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
        }
        // Rewinds the statement so that the second loop starts from the first row again after the
        // first loop has read to the end.
        _stmt.reset()
        // Fills every list in the map before the second pass, so building the results needs no
        // further queries.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslation)
        val _result: MutableList<QuickReliefMusicWithTranslations> =
            mutableListOf<QuickReliefMusicWithTranslations>()
        while (_stmt.step()) {
          val _item: QuickReliefMusicWithTranslations
          val _tmpExercise: QuickReliefMusicEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpMediaUrl: String
          _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
          val _tmpQuickReliefExerciseId: Int
          _tmpQuickReliefExerciseId = _stmt.getLong(_columnIndexOfQuickReliefExerciseId).toInt()
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpAnimationUrl: String
          _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl)
          // Constructor arguments are positional and must stay in the entity's declared order.
          _tmpExercise = QuickReliefMusicEntity(_tmpId,_tmpTitleKey,_tmpAudioUrl,_tmpIconUrl,_tmpMediaUrl,_tmpQuickReliefExerciseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpAnimationUrl)
          val _tmpTitleTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfTitleKey)
          // getValue cannot miss, because the first pass put every title_key into the map. Rows
          // that share a title_key get the same list instance. With keys a, b and a, the first and
          // third items share one list.
          _tmpTitleTranslationCollection = _collectionTitleTranslation.getValue(_tmpKey_1)
          _item = QuickReliefMusicWithTranslations(_tmpExercise,_tmpTitleTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one row on a read-only connection. Only the first matching row is used, and an empty
   * result throws instead of returning null.
   */
  public override suspend fun getMusicById(id: Int): QuickReliefMusicEntity {
    val _sql: String = "SELECT * FROM quick_relief_music WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audioUrl")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfMediaUrl: Int = getColumnIndexOrThrow(_stmt, "mediaUrl")
        val _columnIndexOfQuickReliefExerciseId: Int = getColumnIndexOrThrow(_stmt,
            "quickReliefExerciseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAnimationUrl: Int = getColumnIndexOrThrow(_stmt, "animationUrl")
        val _result: QuickReliefMusicEntity
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpMediaUrl: String
          _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
          val _tmpQuickReliefExerciseId: Int
          _tmpQuickReliefExerciseId = _stmt.getLong(_columnIndexOfQuickReliefExerciseId).toInt()
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpAnimationUrl: String
          _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl)
          _result = QuickReliefMusicEntity(_tmpId,_tmpTitleKey,_tmpAudioUrl,_tmpIconUrl,_tmpMediaUrl,_tmpQuickReliefExerciseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpAnimationUrl)
        } else {
          // error throws IllegalStateException, so a caller passing an unknown id gets an
          // exception, not a null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.QuickReliefMusicEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass build as getAllMusic, limited to one exercise. Any write to either observed
   * table, even one that only touches rows of other exercises, makes the query run again.
   */
  public override fun getMusicByExerciseId(exerciseId: Int): Flow<List<QuickReliefMusicWithTranslations>> {
    val _sql: String = "SELECT * FROM quick_relief_music WHERE quickReliefExerciseId = ?"
    return createFlow(__db, true, arrayOf("translations", "quick_relief_music")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The argument is bound before the column lookups and before the first step, so both
        // passes see the same filtered rows.
        _stmt.bindLong(_argIndex, exerciseId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audioUrl")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfMediaUrl: Int = getColumnIndexOrThrow(_stmt, "mediaUrl")
        val _columnIndexOfQuickReliefExerciseId: Int = getColumnIndexOrThrow(_stmt,
            "quickReliefExerciseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfAnimationUrl: Int = getColumnIndexOrThrow(_stmt, "animationUrl")
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslation)
        val _result: MutableList<QuickReliefMusicWithTranslations> =
            mutableListOf<QuickReliefMusicWithTranslations>()
        while (_stmt.step()) {
          val _item: QuickReliefMusicWithTranslations
          val _tmpExercise: QuickReliefMusicEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpAudioUrl: String
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpMediaUrl: String
          _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
          val _tmpQuickReliefExerciseId: Int
          _tmpQuickReliefExerciseId = _stmt.getLong(_columnIndexOfQuickReliefExerciseId).toInt()
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpAnimationUrl: String
          _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl)
          _tmpExercise = QuickReliefMusicEntity(_tmpId,_tmpTitleKey,_tmpAudioUrl,_tmpIconUrl,_tmpMediaUrl,_tmpQuickReliefExerciseId,_tmpCreatedAt,_tmpUpdatedAt,_tmpAnimationUrl)
          val _tmpTitleTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfTitleKey)
          _tmpTitleTranslationCollection = _collectionTitleTranslation.getValue(_tmpKey_1)
          _item = QuickReliefMusicWithTranslations(_tmpExercise,_tmpTitleTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row whose quickReliefExerciseId matches the argument, in one writable
   * transaction. The argument is bound as text, and the count of deleted rows is not returned.
   */
  public override suspend fun deleteMusicByExerciseId(exerciseId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM quick_relief_music WHERE quickReliefExerciseId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, exerciseId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties quick_relief_music only. Rows in translations are left in place.
   */
  public override suspend fun deleteAllMusic(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM quick_relief_music"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Appends to each list in _map the translations whose message_key equals that list's key. It
       * returns at once for an empty map, so no query with an empty IN list is ever prepared.
       */
      fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within the bind argument limit
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the keys into smaller maps and calls back into this method
      // for each one, so every query stays at or below 999 placeholders.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here is fixed, which is why the column indexes further down can be plain
    // constants 0 to 3.
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Writes one comma-separated placeholder per key. For example, three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Bind positions start at 1 and follow the key set's iteration order, so each placeholder gets
    // exactly one key.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      // getColumnIndex returns -1 when the column is absent from the result. In that case the
      // lists stay as they are, and the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes match the SELECT list above and must change with it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose key has no list in the map is skipped. Translations of one key in several
        // languages all go into the same list, in the order the rows are returned.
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
          // The language is stored as an integer and narrowed to Int here.
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          _item_1 = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column read or written here maps directly to a text or
     * integer value without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
