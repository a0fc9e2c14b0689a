/*
 * Maps the levels table to LevelEntity rows and attaches each level's translations, matched where
 * the translation's message_key equals the level's name. Writes go through one upsert adapter that
 * holds an INSERT statement and an UPDATE statement keyed on id. Both reads step one level query
 * twice on the same statement. The first pass collects distinct names as map keys with empty
 * lists, the fetch helper fills those lists with a single IN query, and the second pass builds the
 * results around the filled lists. Each public method runs its work through performSuspending on
 * the database passed to the constructor.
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
import com.evmedex.mhf.core.common.data.local.entities.LevelEntity
import com.evmedex.mhf.core.common.data.local.entities.LevelEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:no-multi-spaces")
public class LevelDao_Impl(
    __db: RoomDatabase,
) : LevelDao {
    /**
     * Database whose connections every public method borrows through performSuspending.
     */
    private val __db: RoomDatabase

    /**
     * Writes levels by inserting each one and, where the insert conflicts, running the UPDATE by
     * id instead.
     */
    private val __upsertAdapterOfLevelEntity: EntityUpsertAdapter<LevelEntity>

    init {
        this.__db = __db
        this.__upsertAdapterOfLevelEntity =
            EntityUpsertAdapter<LevelEntity>(
                entityInsertAdapter =
                    object : EntityInsertAdapter<LevelEntity>() {
                        protected override fun createQuery(): String =
                            "INSERT INTO `levels` (`id`,`level`,`name`,`requiredPoints`,`points`,`levelDescriptionKey`) VALUES (?,?,?,?,?,?)"

                        protected override fun bind(
                            statement: SQLiteStatement,
                            entity: LevelEntity,
                        ) {
                            // Bind positions 1 to 6 follow the column order in the INSERT text, so
                            // reordering either side would store values in the wrong columns.
                            statement.bindLong(1, entity.id.toLong())
                            statement.bindLong(2, entity.level.toLong())
                            statement.bindText(3, entity.name)
                            statement.bindLong(4, entity.requiredPoints.toLong())
                            statement.bindLong(5, entity.points.toLong())
                            // A null description key is bound as SQL NULL, because bindText takes
                            // a non-null string.
                            val _tmpLevelDescriptionKey: String? = entity.levelDescriptionKey
                            if (_tmpLevelDescriptionKey == null) {
                                statement.bindNull(6)
                            } else {
                                statement.bindText(6, _tmpLevelDescriptionKey)
                            }
                        }
                    },
                updateAdapter =
                    object : EntityDeleteOrUpdateAdapter<LevelEntity>() {
                        // id appears both in SET and in WHERE, so this statement rewrites every
                        // column of the row whose id matches the entity.
                        protected override fun createQuery(): String =
                            "UPDATE `levels` SET `id` = ?,`level` = ?,`name` = ?,`requiredPoints` = ?,`points` = ?,`levelDescriptionKey` = ? WHERE `id` = ?"

                        protected override fun bind(
                            statement: SQLiteStatement,
                            entity: LevelEntity,
                        ) {
                            statement.bindLong(1, entity.id.toLong())
                            statement.bindLong(2, entity.level.toLong())
                            statement.bindText(3, entity.name)
                            statement.bindLong(4, entity.requiredPoints.toLong())
                            statement.bindLong(5, entity.points.toLong())
                            val _tmpLevelDescriptionKey: String? = entity.levelDescriptionKey
                            if (_tmpLevelDescriptionKey == null) {
                                statement.bindNull(6)
                            } else {
                                statement.bindText(6, _tmpLevelDescriptionKey)
                            }
                            // Position 7 fills the WHERE clause with the same id, so the matched
                            // row keeps its id.
                            statement.bindLong(7, entity.id.toLong())
                        }
                    },
            )
    }

    /**
     * Runs as a write inside a transaction, so a failure partway through the list rolls back the
     * rows already written; an empty list writes nothing.
     */
    public override suspend fun insertAll(levels: List<LevelEntity>): Unit =
        performSuspending(__db, false, true, { _connection ->
            __upsertAdapterOfLevelEntity.upsert(_connection, levels)
        })

    public override suspend fun getAllLevels(): List<LevelEntityWithTranslations> {
        val _sql: String = "SELECT * FROM levels"
        // Runs read-only in one transaction, so the level rows and the translation query see the
        // same data.
        return performSuspending(__db, true, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfRequiredPoints: Int = getColumnIndexOrThrow(_stmt, "requiredPoints")
                val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
                val _columnIndexOfLevelDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "levelDescriptionKey")
                // Keys are level names, and each value starts as an empty list that the fetch
                // helper fills before the second pass reads it.
                val _collectionNameKeyTranslations:
                    ArrayMap<String, MutableList<TranslationEntity>> =
                    ArrayMap<String, MutableList<TranslationEntity>>()
                // This first pass only gathers distinct names; two levels with the same name share
                // one key and one list.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfName)
                    if (!_collectionNameKeyTranslations.containsKey(_tmpKey)) {
                        _collectionNameKeyTranslations.put(_tmpKey, mutableListOf<TranslationEntity>())
                    }
                }
                // reset rewinds the statement so the same query can be stepped again from its
                // first row; the map must be complete before the fetch, and the fetch must finish
                // before the second pass.
                _stmt.reset()
                // With no level rows the map stays empty and the helper returns without querying,
                // so the method returns an empty list.
                __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameKeyTranslations)
                val _result: MutableList<LevelEntityWithTranslations> =
                    mutableListOf<LevelEntityWithTranslations>()
                while (_stmt.step()) {
                    val _item: LevelEntityWithTranslations
                    val _tmpLevelEntity: LevelEntity
                    val _tmpId: Int
                    // Integer columns are read as Long and narrowed to Int for LevelEntity.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpLevel: Int
                    _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpRequiredPoints: Int
                    _tmpRequiredPoints = _stmt.getLong(_columnIndexOfRequiredPoints).toInt()
                    val _tmpPoints: Int
                    _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
                    val _tmpLevelDescriptionKey: String?
                    if (_stmt.isNull(_columnIndexOfLevelDescriptionKey)) {
                        _tmpLevelDescriptionKey = null
                    } else {
                        _tmpLevelDescriptionKey = _stmt.getText(_columnIndexOfLevelDescriptionKey)
                    }
                    _tmpLevelEntity =
                        LevelEntity(_tmpId, _tmpLevel, _tmpName, _tmpRequiredPoints, _tmpPoints, _tmpLevelDescriptionKey)
                    // The name is read again as the lookup key, and getValue finds it because the
                    // first pass, inside the same transaction, added every name this pass sees.
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfName)
                    val _tmpNameKeyTranslationsCollection: MutableList<TranslationEntity>
                    // Levels that share a name receive the same list instance, not separate
                    // copies.
                    _tmpNameKeyTranslationsCollection = _collectionNameKeyTranslations.getValue(_tmpKey_1)
                    _item =
                        LevelEntityWithTranslations(_tmpLevelEntity, _tmpNameKeyTranslationsCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed even when reading a column or fetching translations
                // throws.
                _stmt.close()
            }
        })
    }

    public override suspend fun getLevelById(id: Int): LevelEntityWithTranslations? {
        // LIMIT 1 means both passes see at most one row.
        val _sql: String = "SELECT * FROM levels WHERE id = ? LIMIT 1"
        return performSuspending(__db, true, true, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound only once, because reset keeps bound values and the second step
                // reruns the same lookup.
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfRequiredPoints: Int = getColumnIndexOrThrow(_stmt, "requiredPoints")
                val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
                val _columnIndexOfLevelDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "levelDescriptionKey")
                val _collectionNameKeyTranslations:
                    ArrayMap<String, MutableList<TranslationEntity>> =
                    ArrayMap<String, MutableList<TranslationEntity>>()
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfName)
                    if (!_collectionNameKeyTranslations.containsKey(_tmpKey)) {
                        _collectionNameKeyTranslations.put(_tmpKey, mutableListOf<TranslationEntity>())
                    }
                }
                _stmt.reset()
                __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameKeyTranslations)
                // Example: getLevelById(7) with no level 7 returns null after an empty first pass,
                // and the helper skips its query.
                val _result: LevelEntityWithTranslations?
                if (_stmt.step()) {
                    val _tmpLevelEntity: LevelEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpLevel: Int
                    _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpRequiredPoints: Int
                    _tmpRequiredPoints = _stmt.getLong(_columnIndexOfRequiredPoints).toInt()
                    val _tmpPoints: Int
                    _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
                    val _tmpLevelDescriptionKey: String?
                    if (_stmt.isNull(_columnIndexOfLevelDescriptionKey)) {
                        _tmpLevelDescriptionKey = null
                    } else {
                        _tmpLevelDescriptionKey = _stmt.getText(_columnIndexOfLevelDescriptionKey)
                    }
                    _tmpLevelEntity =
                        LevelEntity(_tmpId, _tmpLevel, _tmpName, _tmpRequiredPoints, _tmpPoints, _tmpLevelDescriptionKey)
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfName)
                    val _tmpNameKeyTranslationsCollection: MutableList<TranslationEntity>
                    _tmpNameKeyTranslationsCollection = _collectionNameKeyTranslations.getValue(_tmpKey_1)
                    _result =
                        LevelEntityWithTranslations(_tmpLevelEntity, _tmpNameKeyTranslationsCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Fills each list in _map with the translations whose message_key equals that list's key. It
     * adds to the caller's existing lists and returns nothing.
     */
    private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<TranslationEntity>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // An empty key set leaves nothing to look up, so no statement is prepared.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Split large key sets into chunks to stay below SQLite's bind variable limit
        if (_map.size > 999) {
            // The map is split into smaller maps, and each one is passed back into this method, so
            // no single IN list carries more than 999 values.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: java.lang.StringBuilder = StringBuilder()
        // This column order fixes the indices 0 to 3 used below.
        _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Appends one placeholder per key, separated by commas; for example, three names give "IN
        // (?,?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound from position 1 in key-set order, matching the placeholders.
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the result has no message_key column, the lists stay as they are and the method
            // returns.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfMessageKey: Int = 1
            val _columnIndexOfTranslatedText: Int = 2
            val _columnIndexOfLanguage: Int = 3
            // The query has no ORDER BY, so translations are appended to each list in whatever
            // order SQLite returns the rows.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row whose key is absent from the map is skipped; a matching row is appended to
                // the list shared with the caller.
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
                    _item_1 = TranslationEntity(_tmpId, _tmpMessageKey, _tmpTranslatedText, _tmpLanguage)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * No type converters are listed, because every column read or written here is an integer
         * or text.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
