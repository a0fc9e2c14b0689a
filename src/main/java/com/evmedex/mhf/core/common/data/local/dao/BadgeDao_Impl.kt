/*
 * Implements BadgeDao with prepared SQLite statements on the given RoomDatabase. Writes go through
 * an upsert adapter. Each read steps the badges query twice on one prepared statement. The first
 * pass collects every name_key and description_key into two maps, and a shared helper fills those
 * maps with matching translation rows. After a reset, the second pass builds each
 * BadgeEntityWithTranslations from the row plus the filled lists. Every method runs its statements
 * inside a transaction via performSuspending or createFlow.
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
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntity
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class BadgeDao_Impl(
  __db: RoomDatabase,
) : BadgeDao {
  /**
   * Database used by each method to get a connection, and by the Flow to watch for table changes.
   */
  private val __db: RoomDatabase

  /**
   * Tries the INSERT adapter first. If a unique-constraint conflict with an existing row occurs,
   * it runs the UPDATE adapter for that same entity instead.
   */
  private val __upsertAdapterOfBadgeEntity: EntityUpsertAdapter<BadgeEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfBadgeEntity = EntityUpsertAdapter<BadgeEntity>(object : EntityInsertAdapter<BadgeEntity>() {
      // Placeholders bind in column order 1 to 6. The unlocked flag is stored as 1 or 0 and read
      // back as true for any nonzero value.
      protected override fun createQuery(): String = "INSERT INTO `badges` (`id`,`name_key`,`image_name`,`description_key`,`rules`,`unlocked`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BadgeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.nameKey)
        statement.bindText(3, entity.imageName)
        statement.bindText(4, entity.descriptionKey)
        statement.bindText(5, entity.rules)
        val _tmp: Int = if (entity.unlocked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<BadgeEntity>() {
      // Parameter 7 binds the id again for the WHERE clause, so the update rewrites the existing
      // row with the same id.
      protected override fun createQuery(): String = "UPDATE `badges` SET `id` = ?,`name_key` = ?,`image_name` = ?,`description_key` = ?,`rules` = ?,`unlocked` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BadgeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.nameKey)
        statement.bindText(3, entity.imageName)
        statement.bindText(4, entity.descriptionKey)
        statement.bindText(5, entity.rules)
        val _tmp: Int = if (entity.unlocked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  /**
   * Upserts the whole list inside one write transaction, so a failure partway through leaves none
   * of the list written.
   */
  public override suspend fun insertBadges(badge: List<BadgeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBadgeEntity.upsert(_connection, badge)
  }

  public override fun getAllBadgesWithTranslations(): Flow<List<BadgeEntityWithTranslations>> {
    val _sql: String = "SELECT * FROM badges"
    // Listing translations as well as badges makes the Flow re-run the query when either table
    // changes, since both feed the result. The true flag runs each emission in a transaction.
    return createFlow(__db, true, arrayOf("translations", "badges")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping; a missing column throws at
        // once.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNameKey: Int = getColumnIndexOrThrow(_stmt, "name_key")
        val _columnIndexOfImageName: Int = getColumnIndexOrThrow(_stmt, "image_name")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfRules: Int = getColumnIndexOrThrow(_stmt, "rules")
        val _columnIndexOfUnlocked: Int = getColumnIndexOrThrow(_stmt, "unlocked")
        val _collectionNameKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionDescriptionKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // The first pass only gathers keys. Each distinct name_key and description_key gets one
        // empty list, so badges sharing a key share one map entry and one lookup.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfNameKey)
          if (!_collectionNameKeyTranslations.containsKey(_tmpKey)) {
            _collectionNameKeyTranslations.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfDescriptionKey)
          if (!_collectionDescriptionKeyTranslations.containsKey(_tmpKey_1)) {
            _collectionDescriptionKeyTranslations.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        // Rewinds the statement so the same result rows can be stepped again after the translation
        // queries below have run.
        _stmt.reset()
        // Name keys and description keys are filled by separate queries. A string used as both a
        // name key and a description key gets its translations in both maps.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameKeyTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionKeyTranslations)
        val _result: MutableList<BadgeEntityWithTranslations> = mutableListOf<BadgeEntityWithTranslations>()
        while (_stmt.step()) {
          val _item: BadgeEntityWithTranslations
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNameKey: String
          _tmpNameKey = _stmt.getText(_columnIndexOfNameKey)
          val _tmpImageName: String
          _tmpImageName = _stmt.getText(_columnIndexOfImageName)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpRules: String
          _tmpRules = _stmt.getText(_columnIndexOfRules)
          val _tmpUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUnlocked).toInt()
          _tmpUnlocked = _tmp != 0
          val _tmpBadgeEntity: BadgeEntity = BadgeEntity(_tmpId,_tmpNameKey,_tmpImageName,_tmpDescriptionKey,_tmpRules,_tmpUnlocked)
          val _tmpNameKeyTranslationsCollection: MutableList<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfNameKey)
          // Every key read here was added during the first pass over the same rows, so getValue
          // finds it. Two badges with the same name_key k receive the same list instance.
          _tmpNameKeyTranslationsCollection = _collectionNameKeyTranslations.getValue(_tmpKey_2)
          val _tmpDescriptionKeyTranslationsCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescriptionKey)
          _tmpDescriptionKeyTranslationsCollection = _collectionDescriptionKeyTranslations.getValue(_tmpKey_3)
          _item = BadgeEntityWithTranslations(_tmpBadgeEntity,_tmpNameKeyTranslationsCollection,_tmpDescriptionKeyTranslationsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement whether both passes finish or one of them throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a read-only transaction. The first pass collects keys from every matching row, but
   * only the first row becomes the result. If several badges share the rule, translations are
   * still fetched for all of their keys.
   */
  public override suspend fun getBadgeByRule(rule: String): BadgeEntityWithTranslations {
    val _sql: String = "SELECT * FROM badges WHERE rules = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, rule)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNameKey: Int = getColumnIndexOrThrow(_stmt, "name_key")
        val _columnIndexOfImageName: Int = getColumnIndexOrThrow(_stmt, "image_name")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfRules: Int = getColumnIndexOrThrow(_stmt, "rules")
        val _columnIndexOfUnlocked: Int = getColumnIndexOrThrow(_stmt, "unlocked")
        val _collectionNameKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionDescriptionKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfNameKey)
          if (!_collectionNameKeyTranslations.containsKey(_tmpKey)) {
            _collectionNameKeyTranslations.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfDescriptionKey)
          if (!_collectionDescriptionKeyTranslations.containsKey(_tmpKey_1)) {
            _collectionDescriptionKeyTranslations.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameKeyTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionKeyTranslations)
        val _result: BadgeEntityWithTranslations
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNameKey: String
          _tmpNameKey = _stmt.getText(_columnIndexOfNameKey)
          val _tmpImageName: String
          _tmpImageName = _stmt.getText(_columnIndexOfImageName)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpRules: String
          _tmpRules = _stmt.getText(_columnIndexOfRules)
          val _tmpUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfUnlocked).toInt()
          _tmpUnlocked = _tmp != 0
          val _tmpBadgeEntity: BadgeEntity = BadgeEntity(_tmpId,_tmpNameKey,_tmpImageName,_tmpDescriptionKey,_tmpRules,_tmpUnlocked)
          val _tmpNameKeyTranslationsCollection: MutableList<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfNameKey)
          _tmpNameKeyTranslationsCollection = _collectionNameKeyTranslations.getValue(_tmpKey_2)
          val _tmpDescriptionKeyTranslationsCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescriptionKey)
          _tmpDescriptionKeyTranslationsCollection = _collectionDescriptionKeyTranslations.getValue(_tmpKey_3)
          _result = BadgeEntityWithTranslations(_tmpBadgeEntity,_tmpNameKeyTranslationsCollection,_tmpDescriptionKeyTranslationsCollection)
        } else {
          // When no badge has this rule, error throws IllegalStateException instead of returning
          // null, which matches the non-null return type.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.BadgeEntityWithTranslations>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every badge whose rules equal the argument as unlocked. A rule that matches no row
   * changes nothing and raises no error.
   */
  public override suspend fun unlockBadge(rule: String): Unit {
    val _sql: String = "UPDATE badges SET unlocked = 1 WHERE rules = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, rule)
        // A single step executes the UPDATE; no rows are read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in the map with the translations whose message_key equals that list's key.
   * Lists for keys without translations stay empty.
   */
  private
      fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // An empty map means the badges query returned no rows, so no translation query is run.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // With more than 999 keys, the map is split into smaller maps and this method is called on
    // each, so every IN list stays within 999 bound parameters.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Adds one placeholder per key, so three keys give IN (?,?,?). The keys are bound in the key
    // set's iteration order, starting at index 1.
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no message_key column, the lists stay empty. The fixed indices 0 to 3
      // below follow the column order written in the SELECT.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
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
        // A row is attached only when its message_key is a key of this map. It goes into the same
        // list instance that the caller reads afterwards.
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
     * No TypeConverter classes are needed here, since the boolean is converted inline and every
     * other column is read directly as text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
