/*
 * Implements TranslationDao on a RoomDatabase by preparing SQLite statements directly, binding
 * arguments by 1-based index and mapping each result row into a TranslationEntity. Writes run
 * through performSuspending with the transaction flag set, using two statement adapters built once
 * in init: one for insert-or-replace and one for delete-by-id. Reads return Flows from createFlow
 * that watch the translations table, so a write to that table re-runs the query and emits a fresh
 * result. Every query path closes its prepared statement in a finally block.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "ktlint:standard:function-naming")
public class TranslationDao_Impl(
    __db: RoomDatabase,
) : TranslationDao {
    private val __db: RoomDatabase

    /**
     * Built once and shared by both insert methods. Its SQL lists the four columns in a fixed
     * order, and bind positions 1 to 4 must follow that same order.
     */
    private val __insertAdapterOfTranslationEntity: EntityInsertAdapter<TranslationEntity>

    /**
     * Used only by deleteTranslation. It matches rows solely by id, so the other fields of the
     * entity passed in play no part.
     */
    private val __deleteAdapterOfTranslationEntity: EntityDeleteOrUpdateAdapter<TranslationEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfTranslationEntity =
            object : EntityInsertAdapter<TranslationEntity>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `translations` (`id`,`message_key`,`translated_text`,`language`) VALUES (?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: TranslationEntity,
                ) {
                    val _tmpId: Int? = entity.id
                    if (_tmpId == null) {
                        // A null id is bound as SQL NULL rather than a number, so the stored id is
                        // left to how the table defines that column.
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpId.toLong())
                    }
                    statement.bindText(2, entity.messageKey)
                    statement.bindText(3, entity.translatedText)
                    // language is an Int on the entity and is written as an integer value.
                    statement.bindLong(4, entity.language.toLong())
                }
            }
        this.__deleteAdapterOfTranslationEntity =
            object : EntityDeleteOrUpdateAdapter<TranslationEntity>() {
                protected override fun createQuery(): String = "DELETE FROM `translations` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: TranslationEntity,
                ) {
                    val _tmpId: Int? = entity.id
                    if (_tmpId == null) {
                        // With a null id the WHERE clause compares id to NULL, which is never true
                        // in SQL, so the delete removes no row.
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpId.toLong())
                    }
                }
            }
    }

    /**
     * The whole list is written inside one transaction. Under INSERT OR REPLACE, a row that
     * collides on a unique key replaces the stored row instead of failing.
     */
    public override suspend fun insertTranslations(translations: List<TranslationEntity>): Unit =
        performSuspending(
            __db,
            false,
            true,
            { _connection ->
                __insertAdapterOfTranslationEntity.insert(_connection, translations)
            },
        )

    /**
     * Uses the same adapter and write transaction as the list insert, for a single entity.
     */
    public override suspend fun insertTranslation(translation: TranslationEntity): Unit =
        performSuspending(
            __db,
            false,
            true,
            { _connection ->
                __insertAdapterOfTranslationEntity.insert(_connection, translation)
            },
        )

    /**
     * Runs in a write transaction and removes at most the rows whose id equals the entity's id.
     */
    public override suspend fun deleteTranslation(translation: TranslationEntity): Unit =
        performSuspending(
            __db,
            false,
            true,
            { _connection ->
                __deleteAdapterOfTranslationEntity.handle(_connection, translation)
            },
        )

    public override fun getTranslationsByLanguage(
        languageCode: String,
    ): Flow<List<TranslationEntity>> {
        val _sql: String = "SELECT * FROM translations WHERE language = ?"
        // The second argument, false, means the query runs without a transaction. The table-name
        // array is what the Flow observes, so any write to translations makes it query again and
        // emit.
        return createFlow(
            __db,
            false,
            arrayOf<String>("translations"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, languageCode)
                    // Column positions are resolved once, before any row is stepped. A column
                    // missing from the SELECT * result throws here rather than producing a partial
                    // entity.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
                    val _columnIndexOfTranslatedText: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "translated_text",
                        )
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                    val _result: MutableList<TranslationEntity> = mutableListOf<TranslationEntity>()
                    // step() moves to the next row and returns false after the last one. With zero
                    // matches the loop never runs and an empty list is emitted, not null.
                    while (_stmt.step()) {
                        val _item: TranslationEntity
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            // Long.toInt keeps only the low 32 bits, so a stored id outside Int
                            // range would come back changed.
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpMessageKey: String
                        _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
                        val _tmpTranslatedText: String
                        _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
                        val _tmpLanguage: Int
                        _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
                        _item =
                            TranslationEntity(
                                _tmpId,
                                _tmpMessageKey,
                                _tmpTranslatedText,
                                _tmpLanguage,
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement even when binding or mapping
                    // throws.
                    _stmt.close()
                }
            },
        )
    }

    public override fun getTranslation(messageKey: String): Flow<TranslationEntity?> {
        val _sql: String = "SELECT * FROM translations WHERE message_key = ?"
        return createFlow(
            __db,
            false,
            arrayOf<String>("translations"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, messageKey)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
                    val _columnIndexOfTranslatedText: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "translated_text",
                        )
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                    // Only the first row is read. With no ORDER BY, SQLite decides which row that
                    // is when several match.
                    val _result: TranslationEntity?
                    if (_stmt.step()) {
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
                        _result =
                            TranslationEntity(
                                _tmpId,
                                _tmpMessageKey,
                                _tmpTranslatedText,
                                _tmpLanguage,
                            )
                    } else {
                        // When no row matches, null is emitted instead of an error.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    public override fun getTranslationsForKeys(
        messageKeys: List<String>,
        languageCode: String,
    ): Flow<List<TranslationEntity>> {
        // The SQL is assembled on each call because the number of IN placeholders depends on the
        // list size. For example, three keys give IN (?,?,?) followed by language = ?.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT * FROM translations ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE message_key  IN (")
        val _inputSize: Int = messageKeys.size
        // Writes _inputSize comma-separated question marks; an empty list writes none.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        AND language = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ")
        val _sql: String = _stringBuilder.toString()
        return createFlow(
            __db,
            false,
            arrayOf<String>("translations"),
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Keys bind to positions 1 through n in list order. For keys [a, b, c], they
                    // take positions 1, 2 and 3, and the language code takes 4.
                    for (_item: String in messageKeys) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // The language placeholder follows all key placeholders
                    _argIndex = _inputSize + 1
                    _stmt.bindText(_argIndex, languageCode)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
                    val _columnIndexOfTranslatedText: Int =
                        getColumnIndexOrThrow(
                            _stmt,
                            "translated_text",
                        )
                    val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                    val _result: MutableList<TranslationEntity> = mutableListOf<TranslationEntity>()
                    while (_stmt.step()) {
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
                        _item_1 =
                            TranslationEntity(
                                _tmpId,
                                _tmpMessageKey,
                                _tmpTranslatedText,
                                _tmpLanguage,
                            )
                        _result.add(_item_1)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Prepares a new statement on each call inside a write transaction. One step() runs the
     * DELETE, and the number of rows removed is not returned.
     */
    public override suspend fun deleteTranslationsByLanguage(languageCode: String): Unit =
        performSuspending(
            __db,
            false,
            true,
            { _connection ->
                val _sql: String = "DELETE FROM translations WHERE language = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, languageCode)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )

    /**
     * Removes every row of translations in one statement. Any open read Flows then query again and
     * emit an empty list or null.
     */
    public override suspend fun deleteAllTranslations(): Unit =
        performSuspending(
            __db,
            false,
            true,
            { _connection ->
                val _sql: String = "DELETE FROM translations"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            },
        )

    public companion object {
        // No type converters are needed because every column maps directly to Int or String.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
