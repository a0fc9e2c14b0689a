/*
 * Maps the elearnings table to ElearningEntity objects by binding SQL statements by hand and
 * reading result rows column by column. Writes go through one upsert adapter built in the init
 * block. Reads and the delete each get a connection from performSuspending, prepare one statement
 * and close it in a finally block. getElearningByAxe works in two passes: it first scans its rows
 * to collect title keys, then a private helper loads the matching translations rows grouped by
 * message key, then it rescans the same statement and pairs each e-learning with its translation
 * list.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.entities.ElearningEntity
import com.evmedex.mhf.core.common.data.local.entities.ElearningEntityWithTranslation
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import kotlin.reflect.KClass

/**
 * The database passed in here is kept in __db, and every performSuspending call uses it, so each
 * query runs on a connection that this database provides.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ElearningDao_Impl(
  __db: RoomDatabase,
) : ElearningDao {
  private val __db: RoomDatabase
  
  /**
   * Holds an INSERT adapter and an UPDATE-by-id adapter. Room tries the insert first and, on a
   * unique-constraint conflict, runs the update instead, so a row with an existing id is
   * overwritten rather than rejected.
   */
  private val __upsertAdapterOfElearningEntity: EntityUpsertAdapter<ElearningEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfElearningEntity = EntityUpsertAdapter<ElearningEntity>(object : EntityInsertAdapter<ElearningEntity>() {
      protected override fun createQuery(): String {
        return "INSERT INTO `elearnings` (`id`,`title_key`,`description_key`,`link`,`image_url`,`language_id`,`axe`,`profil_exceptional`) VALUES (?,?,?,?,?,?,?,?)"
      }

      // Binds the eight columns in the order of the column list in createQuery. Only
      // profil_exceptional is nullable, so it alone can take bindNull.
      protected override fun bind(statement: SQLiteStatement, entity: ElearningEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.descriptionKey)
        statement.bindText(4, entity.link)
        statement.bindText(5, entity.imageUrl)
        statement.bindText(6, entity.languageId)
        statement.bindText(7, entity.axe)
        val _tmpProfilExceptional: String? = entity.profilExceptional
        if (_tmpProfilExceptional == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpProfilExceptional)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ElearningEntity>() {
      protected override fun createQuery(): String {
        return "UPDATE `elearnings` SET `id` = ?,`title_key` = ?,`description_key` = ?,`link` = ?,`image_url` = ?,`language_id` = ?,`axe` = ?,`profil_exceptional` = ? WHERE `id` = ?"
      }

      // Uses the same bindings as the insert, plus the id again at index 9 for the WHERE clause,
      // so the row is matched and rewritten under the same key.
      protected override fun bind(statement: SQLiteStatement, entity: ElearningEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.descriptionKey)
        statement.bindText(4, entity.link)
        statement.bindText(5, entity.imageUrl)
        statement.bindText(6, entity.languageId)
        statement.bindText(7, entity.axe)
        val _tmpProfilExceptional: String? = entity.profilExceptional
        if (_tmpProfilExceptional == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpProfilExceptional)
        }
        statement.bindLong(9, entity.id.toLong())
      }
    })
  }

  public override suspend fun insertAll(elearnings: List<ElearningEntity>) {
    // The flags request a writable connection inside one transaction, so if an exception occurs
    // partway through the list, none of the batch is kept.
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfElearningEntity.upsert(_connection, elearnings)
    }
  }

  public override suspend fun getAll(): List<ElearningEntity> {
    val _sql: String = "SELECT * FROM elearnings"
    // The query runs read-only and outside a transaction. An empty table yields an empty list, not
    // null.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before stepping, because SELECT * leaves column
        // order to the table definition. A missing column throws here rather than inside the loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
        val _columnIndexOfAxe: Int = getColumnIndexOrThrow(_stmt, "axe")
        val _columnIndexOfProfilExceptional: Int = getColumnIndexOrThrow(_stmt, "profil_exceptional")
        val _result: MutableList<ElearningEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ElearningEntity
          val _tmpId: Int
          // The INTEGER id is read as a Long and narrowed with toInt to fit the entity's Int
          // field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLanguageId: String
          _tmpLanguageId = _stmt.getText(_columnIndexOfLanguageId)
          val _tmpAxe: String
          _tmpAxe = _stmt.getText(_columnIndexOfAxe)
          val _tmpProfilExceptional: String?
          if (_stmt.isNull(_columnIndexOfProfilExceptional)) {
            _tmpProfilExceptional = null
          } else {
            _tmpProfilExceptional = _stmt.getText(_columnIndexOfProfilExceptional)
          }
          _item = ElearningEntity(_tmpId,_tmpTitleKey,_tmpDescriptionKey,_tmpLink,_tmpImageUrl,_tmpLanguageId,_tmpAxe,_tmpProfilExceptional)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): ElearningEntity? {
    // LIMIT 1 stops after the first match. The String id fills the single placeholder as text.
    val _sql: String = "SELECT * FROM elearnings WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
        val _columnIndexOfAxe: Int = getColumnIndexOrThrow(_stmt, "axe")
        val _columnIndexOfProfilExceptional: Int = getColumnIndexOrThrow(_stmt, "profil_exceptional")
        val _result: ElearningEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLanguageId: String
          _tmpLanguageId = _stmt.getText(_columnIndexOfLanguageId)
          val _tmpAxe: String
          _tmpAxe = _stmt.getText(_columnIndexOfAxe)
          val _tmpProfilExceptional: String?
          if (_stmt.isNull(_columnIndexOfProfilExceptional)) {
            _tmpProfilExceptional = null
          } else {
            _tmpProfilExceptional = _stmt.getText(_columnIndexOfProfilExceptional)
          }
          _result = ElearningEntity(_tmpId,_tmpTitleKey,_tmpDescriptionKey,_tmpLink,_tmpImageUrl,_tmpLanguageId,_tmpAxe,_tmpProfilExceptional)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getElearningByAxe(
    axe: String,
    nutritionProfil: String?,
    languageId: Int,
  ): List<ElearningEntityWithTranslation> {
    // Filters by axe and language, then by profile. With an empty profile, only rows whose
    // profil_exceptional is '', 'RECETTE' or contains 'FICHE' pass. A profile equal to 'ENCEINTE'
    // in any letter case passes only rows whose profil_exceptional equals it case-insensitively.
    // Any other profile, for example "ABC", passes case-insensitive matches of "ABC", the three
    // generic forms above, and any value containing "ABC". Rows with a NULL profil_exceptional
    // make every comparison NULL and never appear.
    val _sql: String =
        "\n        SELECT * FROM elearnings \n        WHERE axe = ?\n        AND (\n            (? = '' AND (\n                profil_exceptional = ''\n                OR profil_exceptional = 'RECETTE'\n                OR profil_exceptional LIKE '%' || 'FICHE' || '%'\n            ))\n            OR\n            (? != '' AND (\n                (UPPER(?) = 'ENCEINTE' AND UPPER(profil_exceptional) = UPPER(?))\n                OR\n                (UPPER(?) != 'ENCEINTE' AND (\n                    UPPER(profil_exceptional) = UPPER(?)\n                    OR profil_exceptional = ''\n                    OR profil_exceptional = 'RECETTE'\n                    OR profil_exceptional LIKE '%' || 'FICHE' || '%'\n                    OR profil_exceptional LIKE '%' || ? || '%'\n                ))\n            ))\n        )\n        AND language_id = ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The nine placeholders are positional: 1 is axe, 2 through 8 all receive the same profile
        // value, and 9 is the language id. Adding a placeholder to the SQL means renumbering
        // these.
        _stmt.bindText(_argIndex, axe)
        _argIndex = 2
        // A null profile puts NULL into all seven profile slots. Then both ? = '' and ? != ''
        // evaluate to NULL, and no row passes the filter.
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 3
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 4
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 5
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 6
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 7
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 8
        if (nutritionProfil == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, nutritionProfil)
        }
        _argIndex = 9
        _stmt.bindLong(_argIndex, languageId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "title_key")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "description_key")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
        val _columnIndexOfAxe: Int = getColumnIndexOrThrow(_stmt, "axe")
        val _columnIndexOfProfilExceptional: Int = getColumnIndexOrThrow(_stmt, "profil_exceptional")
        // The map is keyed by title_key. Each distinct key gets one empty list, so rows that share
        // a title key later receive the same list instance.
        val _collectionNameTranslationEntity:
            ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap()
        // The first pass only collects keys. reset rewinds the statement and keeps its bindings,
        // so the second loop walks the same rows again.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfTitleKey)
          if (!_collectionNameTranslationEntity.containsKey(_tmpKey)) {
            _collectionNameTranslationEntity.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        // The helper fills each list in place before the second pass, so the lists attached below
        // are already complete.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameTranslationEntity)
        val _result: MutableList<ElearningEntityWithTranslation> = mutableListOf()
        while (_stmt.step()) {
          val _item: ElearningEntityWithTranslation
          val _tmpNameElearnings: ElearningEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLanguageId: String
          _tmpLanguageId = _stmt.getText(_columnIndexOfLanguageId)
          val _tmpAxe: String
          _tmpAxe = _stmt.getText(_columnIndexOfAxe)
          val _tmpProfilExceptional: String?
          if (_stmt.isNull(_columnIndexOfProfilExceptional)) {
            _tmpProfilExceptional = null
          } else {
            _tmpProfilExceptional = _stmt.getText(_columnIndexOfProfilExceptional)
          }
          _tmpNameElearnings = ElearningEntity(_tmpId,_tmpTitleKey,_tmpDescriptionKey,_tmpLink,_tmpImageUrl,_tmpLanguageId,_tmpAxe,_tmpProfilExceptional)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpNameTranslationEntityCollection: MutableList<TranslationEntity>
          // getValue finds every key here, because the first pass inserted each title key this
          // statement returns.
          _tmpNameTranslationEntityCollection = _collectionNameTranslationEntity.getValue(_tmpKey_1)
          _item = ElearningEntityWithTranslation(_tmpNameElearnings,_tmpNameTranslationEntityCollection)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM elearnings"
    // Runs as a write in a transaction. One step executes the DELETE, and on an empty table it
    // deletes nothing.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads translations whose message_key is one of the map's keys and appends each to that key's
   * list. It works only by mutating the map it is given. With no keys it returns early, so no
   * empty IN () query is ever prepared.
   */
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one IN clause: fetch in smaller batches
    if (_map.size > 999) {
      // Each batch map re-enters this method with the same list objects as values, so translations
      // fetched per batch land in the caller's lists.
      recursiveFetchArrayMap(
        map = _map,
        isRelationCollection = true,
        fetchBlock = { _tmpMap -> 
          __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
        },
      )
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // For three keys this yields IN (?,?,?), and the loop below binds the keys to positions 1 to 3
    // in key-set order.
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      // If the result has no message_key column, every list stays empty and nothing fails.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions hold because the SELECT names its four columns explicitly in this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A translation whose key is absent from the map is skipped. The query does not filter by
        // language, so each list collects that key's translations in every stored language.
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
     * Every mapped field is an Int or a String, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
