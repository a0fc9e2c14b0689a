/*
 * Reads and writes the capsules table through a RoomDatabase, pairing each capsule row with the
 * translation rows that match its title and description keys. Writes go through a shared upsert
 * adapter or through direct UPDATE and DELETE statements, each run in a write transaction by
 * performSuspending. Queries either run once as suspend calls or are wrapped by createFlow, which
 * reruns them when the named tables change. Every query that returns capsules reads its rows
 * twice. The first pass gathers keys, the private relation fetcher then fills the translation
 * lists, and the second pass builds the results. Day-based filters turn the millisecond seenAt
 * into a local calendar day inside SQLite.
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
import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntity
import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Takes the database once and keeps no per-call state. Every method borrows a connection from it
 * through performSuspending or createFlow.
 */
public class CapsuleDao_Impl(
  __db: RoomDatabase,
) : CapsuleDao {
  private val __db: RoomDatabase

  /**
   * Writes whole CapsuleEntity rows. It tries the INSERT first and, on a unique-key conflict, runs
   * the UPDATE on the same entity instead, so inserting an id that already exists overwrites that
   * row rather than failing.
   */
  private val __upsertAdapterOfCapsuleEntity: EntityUpsertAdapter<CapsuleEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfCapsuleEntity = EntityUpsertAdapter<CapsuleEntity>(object : EntityInsertAdapter<CapsuleEntity>() {
      // The placeholders follow this column order, so bind must fill positions 1 to 6 in the same
      // order.
      protected override fun createQuery(): String = "INSERT INTO `capsules` (`id`,`title_key`,`description_key`,`type`,`seenAt`,`isSeen`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CapsuleEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.descriptionKey)
        statement.bindText(4, entity.type)
        // A missing seenAt is stored as SQL NULL, which none of the day filters below can match.
        val _tmpSeenAt: Long? = entity.seenAt
        if (_tmpSeenAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSeenAt)
        }
        // Booleans are stored as integers, true as 1 and false as 0, which is what the isSeen = 1
        // and isSeen = 0 filters expect.
        val _tmp: Int = if (entity.isSeen) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CapsuleEntity>() {
      // Rewrites every column of the row whose id matches; the seventh placeholder is the WHERE
      // key.
      protected override fun createQuery(): String = "UPDATE `capsules` SET `id` = ?,`title_key` = ?,`description_key` = ?,`type` = ?,`seenAt` = ?,`isSeen` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CapsuleEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.descriptionKey)
        statement.bindText(4, entity.type)
        val _tmpSeenAt: Long? = entity.seenAt
        if (_tmpSeenAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSeenAt)
        }
        val _tmp: Int = if (entity.isSeen) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The id is bound twice: position 1 sets it and position 7 selects the row, so an entity
        // always updates the row that carries its own id.
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  /**
   * Runs as a write (read-only false) inside a transaction, so the whole list is written
   * atomically; an empty list writes nothing.
   */
  public override suspend fun insertCapsules(capsules: List<CapsuleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCapsuleEntity.upsert(_connection, capsules)
  }

  public override suspend fun countCompletedCapsulesByType(type: String): Int {
    // Counts seen capsules of a type whose seen day is not today. seenAt is in milliseconds, so it
    // is divided by 1000 before 'unixepoch'; for example, 90061000 becomes 90061 seconds, and
    // integer division drops any leftover milliseconds. A NULL seenAt gives a NULL date, so such
    // rows fail both = and != and are never counted.
    val _sql: String = "SELECT COUNT(*) FROM capsules WHERE type = ? AND isSeen = 1 AND date(seenAt/1000, 'unixepoch', 'localtime') != date('now', 'localtime') "
    // Read-only with no transaction, because a single COUNT(*) statement needs no consistency
    // across statements.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        val _result: Int
        // COUNT(*) always yields one row, so the 0 branch only covers a step that returns no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getCapsuleByType(type: String): Flow<List<CapsuleEntityWithTranslations>> {
    // Selects the unseen capsules of the given type; each result carries its translations.
    val _sql: String = "SELECT * FROM capsules WHERE type = ? AND isSeen = 0"
    // The query runs inside a transaction, so both passes and the translation lookups see one
    // consistent state. It reruns whenever translations or capsules change.
    return createFlow(__db, true, arrayOf("translations", "capsules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeenAt: Int = getColumnIndexOrThrow(_stmt, "seenAt")
        val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
        // Keyed by message key. Capsules that share a title key end up holding the same list
        // instance.
        val _collectionTitleTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionDescriptionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass collects the translation keys, second pass builds the rows
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslations.containsKey(_tmpKey)) {
            _collectionTitleTranslations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfDescriptionKey)
          if (!_collectionDescriptionTranslations.containsKey(_tmpKey_1)) {
            _collectionDescriptionTranslations.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds the statement to its first row. The bound type parameter stays in place, so the
        // second pass re-reads the same rows.
        _stmt.reset()
        // Both maps must be filled before the second pass, since that pass only looks lists up and
        // never fetches.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionTranslations)
        val _result: MutableList<CapsuleEntityWithTranslations> = mutableListOf()
        while (_stmt.step()) {
          val _item: CapsuleEntityWithTranslations
          val _tmpCapsule: CapsuleEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // SQL NULL in seenAt maps to a Kotlin null rather than 0.
          val _tmpSeenAt: Long?
          if (_stmt.isNull(_columnIndexOfSeenAt)) {
            _tmpSeenAt = null
          } else {
            _tmpSeenAt = _stmt.getLong(_columnIndexOfSeenAt)
          }
          val _tmpIsSeen: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
          // Any nonzero integer reads as true, not only 1.
          _tmpIsSeen = _tmp != 0
          _tmpCapsule = CapsuleEntity(_tmpId, _tmpTitleKey, _tmpDescriptionKey, _tmpType, _tmpSeenAt, _tmpIsSeen)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpTitleTranslationsCollection: MutableList<TranslationEntity>
          // getValue cannot miss here, because the first pass put every title key of these same
          // rows into the map.
          _tmpTitleTranslationsCollection = _collectionTitleTranslations.getValue(_tmpKey_2)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpDescriptionTranslationsCollection: MutableList<TranslationEntity>
          _tmpDescriptionTranslationsCollection = _collectionDescriptionTranslations.getValue(_tmpKey_3)
          _item = CapsuleEntityWithTranslations(_tmpCapsule,_tmpTitleTranslationsCollection,_tmpDescriptionTranslationsCollection)
          _result.add(_item)
        }
        // With no matching rows this is an empty list, and the fetcher returns early on the empty
        // maps.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCapsulesByType(type: String): List<CapsuleEntityWithTranslations> {
    // Same two-pass read as getCapsuleByType, but for seen capsules and as a one-shot suspend call
    // inside a read transaction.
    val _sql: String = "SELECT * FROM capsules WHERE type = ? AND isSeen = 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeenAt: Int = getColumnIndexOrThrow(_stmt, "seenAt")
        val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
        val _collectionTitleTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionDescriptionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslations.containsKey(_tmpKey)) {
            _collectionTitleTranslations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfDescriptionKey)
          if (!_collectionDescriptionTranslations.containsKey(_tmpKey_1)) {
            _collectionDescriptionTranslations.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionTranslations)
        val _result: MutableList<CapsuleEntityWithTranslations> = mutableListOf()
        while (_stmt.step()) {
          val _item: CapsuleEntityWithTranslations
          val _tmpCapsule: CapsuleEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeenAt: Long?
          if (_stmt.isNull(_columnIndexOfSeenAt)) {
            _tmpSeenAt = null
          } else {
            _tmpSeenAt = _stmt.getLong(_columnIndexOfSeenAt)
          }
          val _tmpIsSeen: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
          _tmpIsSeen = _tmp != 0
          _tmpCapsule = CapsuleEntity(_tmpId, _tmpTitleKey, _tmpDescriptionKey, _tmpType, _tmpSeenAt, _tmpIsSeen)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpTitleTranslationsCollection: MutableList<TranslationEntity>
          _tmpTitleTranslationsCollection = _collectionTitleTranslations.getValue(_tmpKey_2)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpDescriptionTranslationsCollection: MutableList<TranslationEntity>
          _tmpDescriptionTranslationsCollection = _collectionDescriptionTranslations.getValue(_tmpKey_3)
          _item = CapsuleEntityWithTranslations(_tmpCapsule,_tmpTitleTranslationsCollection,_tmpDescriptionTranslationsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTodayCapsules(type: String): Flow<CapsuleEntityWithTranslations> {
    // Matches capsules of the type whose seenAt falls on today's local date, whether or not isSeen
    // is still set.
    val _sql: String = "SELECT * FROM capsules WHERE type = ? AND date(seenAt/1000, 'unixepoch', 'localtime') = date('now', 'localtime')"
    // Unlike getCapsuleByType, this flow's query runs without a transaction.
    return createFlow(__db, false, arrayOf("translations", "capsules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeenAt: Int = getColumnIndexOrThrow(_stmt, "seenAt")
        val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
        val _collectionTitleTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionDescriptionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionTitleTranslations.containsKey(_tmpKey)) {
            _collectionTitleTranslations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfDescriptionKey)
          if (!_collectionDescriptionTranslations.containsKey(_tmpKey_1)) {
            _collectionDescriptionTranslations.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionDescriptionTranslations)
        val _result: CapsuleEntityWithTranslations
        // Only the first matching row becomes the result. With no ORDER BY, SQLite decides which
        // row comes first when several match.
        if (_stmt.step()) {
          val _tmpCapsule: CapsuleEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeenAt: Long?
          if (_stmt.isNull(_columnIndexOfSeenAt)) {
            _tmpSeenAt = null
          } else {
            _tmpSeenAt = _stmt.getLong(_columnIndexOfSeenAt)
          }
          val _tmpIsSeen: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
          _tmpIsSeen = _tmp != 0
          _tmpCapsule = CapsuleEntity(_tmpId, _tmpTitleKey, _tmpDescriptionKey, _tmpType, _tmpSeenAt, _tmpIsSeen)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpTitleTranslationsCollection: MutableList<TranslationEntity>
          _tmpTitleTranslationsCollection = _collectionTitleTranslations.getValue(_tmpKey_2)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpDescriptionTranslationsCollection: MutableList<TranslationEntity>
          _tmpDescriptionTranslationsCollection = _collectionDescriptionTranslations.getValue(_tmpKey_3)
          _result = CapsuleEntityWithTranslations(_tmpCapsule,_tmpTitleTranslationsCollection,_tmpDescriptionTranslationsCollection)
        } else {
          // error throws IllegalStateException inside the flow. A collector receives it whenever a
          // run finds no capsule of the type seen today, including a rerun after a change removes
          // the last such row.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.CapsuleEntityWithTranslations>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun countCapsulesSeenToday(type: String): Flow<Int> {
    // Filters by seen day only, so capsules cleared by resetCompletedCapsulesByType still count if
    // they were seen today.
    val _sql: String = "SELECT COUNT(*) FROM capsules WHERE type = ? AND date(seenAt/1000, 'unixepoch', 'localtime') = date('now', 'localtime')"
    // Observes only capsules, since the count does not involve translations.
    return createFlow(__db, false, arrayOf("capsules")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCapsulesReadCount(): Int {
    // Counts seen capsules across every type.
    val _sql: String = "SELECT COUNT(*) FROM capsules WHERE isSeen = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getReadCapsulesInAxisForDate(date: String): Int {
    // The date argument is compared as text with the output of date(), so it must use the
    // 'YYYY-MM-DD' form that date() produces. Seen capsules of all types on that local day are
    // counted.
    val _sql: String = "SELECT COUNT(*) FROM capsules WHERE isSeen = 1 AND date(seenAt/1000, 'unixepoch', 'localtime') = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, date)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTotalCapsulesInAxisForDate(axeId: String, date: String): Int {
    // axeId is bound as the type. Counting goes by seen day regardless of isSeen, so after a reset
    // this total can exceed the read count for the same arguments.
    val _sql: String = "SELECT COUNT(*) FROM capsules WHERE type = ? AND date(seenAt/1000, 'unixepoch', 'localtime') = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, axeId)
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getReadCapsulesInAxisForDateAndAxis(axeId: String, date: String): Int {
    // Same filters as getTotalCapsulesInAxisForDate plus isSeen = 1, so for equal arguments the
    // result is never larger than that total.
    val _sql: String = "SELECT COUNT(*) FROM capsules WHERE type = ? AND isSeen = 1 AND date(seenAt/1000, 'unixepoch', 'localtime') = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, axeId)
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearCapsules(): Unit {
    // Removes every capsule row; the translations table is left as it is.
    val _sql: String = "DELETE FROM capsules"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetCompletedCapsulesByType(type: String): Unit {
    // Clears only the flag and keeps seenAt. Day-based counts that ignore isSeen still see these
    // capsules, while the unseen query in getCapsuleByType returns them again.
    val _sql: String = "UPDATE capsules SET isSeen = 0 WHERE type = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, type)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setCapsuleSeenAt(id: Int, seenAt: Long): Unit {
    // Marks one capsule as seen and stamps seenAt, which every day filter above treats as
    // milliseconds since the epoch.
    val _sql: String = "UPDATE capsules SET seenAt = ? , isSeen = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Parameter order follows the SQL text: seenAt first, then the id in the WHERE clause. An
        // id with no row updates nothing and raises no error.
        _stmt.bindLong(_argIndex, seenAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds to each list in _map every translation row whose message_key equals that list's key. Keys
   * with no translations keep their empty list.
   */
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for a single IN clause: fetch in smaller batches
    if (_map.size > 999) {
      // Splits _map into smaller maps and runs this method on each one. The lists filled through
      // the chunks are the ones held in _map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key; for example, three keys give ?,?,? inside the parentheses.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binding walks the same key set that sized the placeholders, starting at position 1, so every
    // placeholder gets exactly one key.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      // If message_key were absent from the result, no lists would be filled and every capsule
      // would carry empty translations.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions mirror the column order written in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        // Rows whose key is not in _map are skipped.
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
          // language is read as an integer code.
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
     * No type converters are needed, because every column maps straight to an Int, Long, String or
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
