/*
 * Implements QuestionDao on a Room database: it binds QuestionEntity and AnswerEntity fields into
 * insert, upsert and delete statements and turns query rows back into entities. Write adapters are
 * built once in the constructor and reused by every write call. Single-statement writes run
 * through performSuspending, and the two bulk insert methods run the interface's own bodies inside
 * one transaction. Each read that returns a Flow is re-run by createFlow whenever a table it lists
 * changes. Queries that attach related rows first collect keys from the question rows, then reset
 * the statement, fill key maps through the private fetchers, and finally walk the rows again to
 * build the results.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.converters.Converters
import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.AnswerWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.QuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionType
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithTranslatedMessage
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Room-backed QuestionDao whose adapters and converter instance are fixed at construction and
 * shared by all calls, so one instance serves every query and write against the given database.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ConvertToStringTemplate", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
class QuestionDao_Impl(
  __db: RoomDatabase,
) : QuestionDao {
  /**
   * Database handle that every perform and createFlow call runs against; it is assigned once in
   * init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Converts between QuestionType and its stored text form in both directions: fromQuestionType
   * when binding the type column and toQuestionType when reading it back. This class creates its
   * own instance instead of asking the database for one.
   */
  private val __converters: Converters = Converters()

  /**
   * Bulk insert that uses INSERT OR REPLACE, so a row that collides on a constraint is replaced
   * instead of making the call fail; insertQuestions uses it.
   */
  private val __insertAdapterOfQuestionEntity: EntityInsertAdapter<QuestionEntity>

  /**
   * Deletes one question row matched by id; only the id column is bound, so every other field of
   * the passed entity is ignored.
   */
  private val __deleteAdapterOfQuestionEntity: EntityDeleteOrUpdateAdapter<QuestionEntity>

  /**
   * Insert-or-update adapter for questions: it tries the plain INSERT first and falls back to the
   * UPDATE statement when the insert fails on a uniqueness conflict.
   */
  private val __upsertAdapterOfQuestionEntity: EntityUpsertAdapter<QuestionEntity>

  /**
   * Same insert-then-update pairing as the question upsert adapter, but over the answers table;
   * insertAnswers uses it.
   */
  private val __upsertAdapterOfAnswerEntity: EntityUpsertAdapter<AnswerEntity>
  /**
   * Builds all four adapters once; each adapter's SQL text and bind order must agree, because
   * statement parameters are bound by position.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfQuestionEntity = object : EntityInsertAdapter<QuestionEntity>() {
      // The seven placeholders map in order to id, message_key, order, questionCategoryId, source,
      // protocol and type, and bind below fills positions 1 to 7 in that same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `questions` (`id`,`message_key`,`order`,`questionCategoryId`,`source`,`protocol`,`type`) VALUES (?,?,?,?,?,?,?)"

      // Nullable fields (id and protocol) are bound as SQL NULL when absent; messageKey, order,
      // questionCategoryId and source are bound as-is because the entity types make them non-null.
      protected override fun bind(statement: SQLiteStatement, entity: QuestionEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.messageKey)
        statement.bindLong(3, entity.order.toLong())
        statement.bindLong(4, entity.questionCategoryId.toLong())
        statement.bindText(5, entity.source)
        val _tmpProtocol: String? = entity.protocol
        if (_tmpProtocol == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProtocol)
        }
        // The enum is stored as the text that Converters produces, so reading uses the matching
        // toQuestionType to turn it back.
        val _tmp: String = __converters.fromQuestionType(entity.type)
        statement.bindText(7, _tmp)
      }
    }
    this.__deleteAdapterOfQuestionEntity = object : EntityDeleteOrUpdateAdapter<QuestionEntity>() {
      // Because bind puts NULL into the id parameter for an entity without an id, and in SQL "id =
      // NULL" is never true, deleting such an entity removes no row.
      protected override fun createQuery(): String = "DELETE FROM `questions` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuestionEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    this.__upsertAdapterOfQuestionEntity = EntityUpsertAdapter<QuestionEntity>(object :
        EntityInsertAdapter<QuestionEntity>() {
      // Plain INSERT with no conflict clause, so a duplicate key raises an error, which is what
      // lets the upsert wrapper detect the conflict and switch to the UPDATE path.
      protected override fun createQuery(): String = "INSERT INTO `questions` (`id`,`message_key`,`order`,`questionCategoryId`,`source`,`protocol`,`type`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuestionEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.messageKey)
        statement.bindLong(3, entity.order.toLong())
        statement.bindLong(4, entity.questionCategoryId.toLong())
        statement.bindText(5, entity.source)
        val _tmpProtocol: String? = entity.protocol
        if (_tmpProtocol == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProtocol)
        }
        val _tmp: String = __converters.fromQuestionType(entity.type)
        statement.bindText(7, _tmp)
      }
    }, object : EntityDeleteOrUpdateAdapter<QuestionEntity>() {
      // The UPDATE has eight parameters: positions 1 to 7 set the columns in insert order and
      // position 8 is the id in the WHERE clause, so the id is bound twice.
      protected override fun createQuery(): String = "UPDATE `questions` SET `id` = ?,`message_key` = ?,`order` = ?,`questionCategoryId` = ?,`source` = ?,`protocol` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QuestionEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.messageKey)
        statement.bindLong(3, entity.order.toLong())
        statement.bindLong(4, entity.questionCategoryId.toLong())
        statement.bindText(5, entity.source)
        val _tmpProtocol: String? = entity.protocol
        if (_tmpProtocol == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProtocol)
        }
        val _tmp: String = __converters.fromQuestionType(entity.type)
        statement.bindText(7, _tmp)
        // The id is read again for parameter 8; for an id of 5 the statement becomes SET id = 5,
        // ... WHERE id = 5, which leaves the key unchanged.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpId_1.toLong())
        }
      }
    })
    // Answers carry eleven columns; all of them except message_key are nullable here, so each
    // nullable one is bound as NULL when absent.
    this.__upsertAdapterOfAnswerEntity = EntityUpsertAdapter<AnswerEntity>(object :
        EntityInsertAdapter<AnswerEntity>() {
      // Parameter order is id, message_key, order, type, scoreValue, minValue, maxValue, step,
      // categoryKey, icon, questionId, and every bind call below follows it.
      protected override fun createQuery(): String = "INSERT INTO `answers` (`id`,`message_key`,`order`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`categoryKey`,`icon`,`questionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AnswerEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.messageKey)
        val _tmpOrder: Int? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOrder.toLong())
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpType)
        }
        val _tmpScoreValue: Int? = entity.scoreValue
        if (_tmpScoreValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpScoreValue.toLong())
        }
        val _tmpMinValue: Int? = entity.minValue
        if (_tmpMinValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMinValue.toLong())
        }
        val _tmpMaxValue: Int? = entity.maxValue
        if (_tmpMaxValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMaxValue.toLong())
        }
        val _tmpStep: Int? = entity.step
        if (_tmpStep == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStep.toLong())
        }
        val _tmpCategoryKey: String? = entity.categoryKey
        if (_tmpCategoryKey == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryKey)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpIcon)
        }
        val _tmpQuestionId: Int? = entity.questionId
        if (_tmpQuestionId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpQuestionId.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<AnswerEntity>() {
      // Twelve parameters: the eleven SET columns and then the id used in the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `answers` SET `id` = ?,`message_key` = ?,`order` = ?,`type` = ?,`scoreValue` = ?,`minValue` = ?,`maxValue` = ?,`step` = ?,`categoryKey` = ?,`icon` = ?,`questionId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AnswerEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.messageKey)
        val _tmpOrder: Int? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOrder.toLong())
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpType)
        }
        val _tmpScoreValue: Int? = entity.scoreValue
        if (_tmpScoreValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpScoreValue.toLong())
        }
        val _tmpMinValue: Int? = entity.minValue
        if (_tmpMinValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMinValue.toLong())
        }
        val _tmpMaxValue: Int? = entity.maxValue
        if (_tmpMaxValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMaxValue.toLong())
        }
        val _tmpStep: Int? = entity.step
        if (_tmpStep == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStep.toLong())
        }
        val _tmpCategoryKey: String? = entity.categoryKey
        if (_tmpCategoryKey == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategoryKey)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpIcon)
        }
        val _tmpQuestionId: Int? = entity.questionId
        if (_tmpQuestionId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpQuestionId.toLong())
        }
        // The id goes into position 12 for the WHERE clause, so an answer with id 7 updates only
        // the row whose id is 7.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpId_1.toLong())
        }
      }
    })
  }

  /**
   * Runs the whole list through the OR REPLACE adapter inside one write transaction, so either
   * every row is written or, on an exception, none are; an empty list writes nothing.
   */
  public override suspend fun insertQuestions(questions: List<QuestionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuestionEntity.insert(_connection, questions)
  }

  /**
   * Deletes through the id-only adapter inside a write transaction.
   */
  public override suspend fun deleteQuestion(question: QuestionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfQuestionEntity.handle(_connection, question)
  }

  /**
   * Runs the interface's own body for this method inside one transaction, so the question and
   * answer writes it makes commit together or roll back together.
   */
  public override suspend fun insertQuestionWithAnswers(questionWithAnswers: QuestionWithAnswersEntity): Unit = performInTransactionSuspending(__db) {
    super@QuestionDao_Impl.insertQuestionWithAnswers(questionWithAnswers)
  }

  /**
   * Same wrapping as insertQuestionWithAnswers: the interface body runs for the whole list inside
   * a single transaction instead of one per item.
   */
  public override suspend fun insertQuestionsWithAnswers(list: List<QuestionWithAnswersEntity>): Unit = performInTransactionSuspending(__db) {
    super@QuestionDao_Impl.insertQuestionsWithAnswers(list)
  }

  /**
   * Upserts a single question and returns the Long that the upsert adapter gives back for it.
   */
  public override suspend fun insertQuestion(question: QuestionEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __upsertAdapterOfQuestionEntity.upsertAndReturnId(_connection, question)
    _result
  }

  /**
   * Upserts every answer in the list within one write transaction: each answer is inserted, or
   * updated in place when its key already exists.
   */
  public override suspend fun insertAnswers(answers: List<AnswerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAnswerEntity.upsert(_connection, answers)
  }

  /**
   * Emits the full question table and emits again after every change to the questions table; the
   * second createFlow argument is false, so no transaction wraps this single query.
   */
  public override fun getAllQuestions(): Flow<List<QuestionEntity>> {
    val _sql: String = "SELECT * FROM questions"
    return createFlow(__db, false, arrayOf("questions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping, and reused for every row;
        // a missing column throws at this point rather than while reading rows.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "questionCategoryId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<QuestionEntity> = mutableListOf()
        // Each step moves to the next row; the loop ends when step returns false, so an empty
        // table gives an empty list, not an error.
        while (_stmt.step()) {
          val _item: QuestionEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // SQLite hands integers back as Long; toInt keeps only the low 32 bits, so a stored
            // value must fit in Int to come back unchanged.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          // The stored text is converted back to the enum through the same Converters instance
          // used when writing.
          _tmpType = __converters.toQuestionType(_tmp)
          _item = QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the single question whose id matches, re-querying whenever the questions table changes.
   */
  public override fun getQuestionById(id: String): Flow<QuestionEntity> {
    val _sql: String = "SELECT * FROM questions WHERE id = ?"
    return createFlow(__db, false, arrayOf("questions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite parameters are 1-based, so the only placeholder in this query is position 1.
      var _argIndex: Int = 1
      try {
        // The id is bound as text here, not as an integer.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "questionCategoryId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: QuestionEntity
        // Only the first matching row is read; any further rows are ignored.
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          _tmpType = __converters.toQuestionType(_tmp)
          _result = QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
        } else {
          // With no matching row the block throws IllegalStateException, so the flow ends with
          // that error instead of emitting a value.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.QuestionEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every question paired with the translations whose message_key equals the question's
   * message_key.
   */
  public override fun getQuestionsWithTranslations(): Flow<List<QuestionWithTranslatedMessage>> {
    val _sql: String = "SELECT * FROM questions"
    // The flow runs in a transaction (second argument true) so the question query and the
    // translation lookup see the same data, and it listens to both tables because a change in
    // either one alters the result.
    return createFlow(__db, true, arrayOf("translations", "questions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "questionCategoryId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // Maps each distinct message_key to the list that the translation fetcher fills; keys are
        // added before any translations are loaded.
        val _collectionTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass: only message keys are read, so the fetcher can look up all translations with
        // one IN query instead of one query per question.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfMessageKey)
          if (!_collectionTranslation.containsKey(_tmpKey)) {
            _collectionTranslation.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass below can walk the same rows again from the
        // start.
        _stmt.reset()
        // Fills each key's list in _collectionTranslation in place; keys with no translation rows
        // keep their empty list.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTranslation)
        val _result: MutableList<QuestionWithTranslatedMessage> = mutableListOf()
        // Second pass: rebuilds each QuestionEntity and attaches its prepared translation list.
        while (_stmt.step()) {
          val _item: QuestionWithTranslatedMessage
          val _tmpQuestion: QuestionEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          _tmpType = __converters.toQuestionType(_tmp)
          _tmpQuestion = QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpTranslationCollection: MutableList<TranslationEntity>
          // getValue cannot miss here because the first pass added every message_key; questions
          // that share a message_key receive the very same list object.
          _tmpTranslationCollection = _collectionTranslation.getValue(_tmpKey_1)
          _item = QuestionWithTranslatedMessage(_tmpQuestion,_tmpTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Single-question version of getQuestionsWithTranslations: same two passes, but only the first
   * row becomes the result.
   */
  public override fun getQuestionWithTranslationById(id: String): Flow<QuestionWithTranslatedMessage> {
    val _sql: String = "SELECT * FROM questions WHERE id = ?"
    // Runs in a transaction and listens to both tables, for the same reasons as the list version.
    return createFlow(__db, true, arrayOf("translations", "questions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "questionCategoryId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _collectionTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfMessageKey)
          if (!_collectionTranslation.containsKey(_tmpKey)) {
            _collectionTranslation.put(_tmpKey, mutableListOf())
          }
        }
        // The first pass has already used up the rows, so the statement must be reset or the step
        // below would find no row and throw.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTranslation)
        val _result: QuestionWithTranslatedMessage
        // The first matching row is paired with its translations; with no row the error below is
        // thrown after the translation fetch has already run.
        if (_stmt.step()) {
          val _tmpQuestion: QuestionEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          _tmpType = __converters.toQuestionType(_tmp)
          _tmpQuestion = QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpTranslationCollection: MutableList<TranslationEntity>
          _tmpTranslationCollection = _collectionTranslation.getValue(_tmpKey_1)
          _result = QuestionWithTranslatedMessage(_tmpQuestion,_tmpTranslationCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.QuestionWithTranslatedMessage>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the questions of one category and re-runs whenever the questions table changes.
   */
  public override fun getQuestionsByCategoryId(categoryId: String): Flow<List<QuestionEntity>> {
    val _sql: String = "SELECT * FROM questions WHERE questionCategoryId = ?"
    return createFlow(__db, false, arrayOf("questions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The category id comes in as a String and is bound as text to compare against
        // questionCategoryId.
        _stmt.bindText(_argIndex, categoryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "questionCategoryId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<QuestionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuestionEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          _tmpType = __converters.toQuestionType(_tmp)
          _item = QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot suspend read that returns questions of a given stored type, each with its translated
   * message and its answers, and every answer carries its own translations.
   */
  public override suspend fun getQuestionsWithAnswersAndTranslationsByType(type: String): List<QuestionWithAnswersAndTranslations> {
    val _sql: String = "SELECT * FROM questions WHERE type = ?"
    // Read-only (true) and transactional (true): the question query, the answer query and the
    // several translation queries all read one consistent state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "message_key")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfQuestionCategoryId: Int = getColumnIndexOrThrow(_stmt, "questionCategoryId")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // Answer lists are keyed by the question id as Long, the key type that LongSparseArray
        // requires.
        val _collectionAnswers: LongSparseArray<MutableList<AnswerWithTranslatedMessage>> = LongSparseArray<MutableList<AnswerWithTranslatedMessage>>()
        // Question translations are keyed by message_key, the same way as in
        // getQuestionsWithTranslations.
        val _collectionQuestionTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId)
          }
          // Rows with a NULL id get no answer entry and are handed an empty list in the second
          // pass.
          if (_tmpKey != null) {
            if (!_collectionAnswers.containsKey(_tmpKey)) {
              _collectionAnswers.put(_tmpKey, mutableListOf())
            }
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
          if (!_collectionQuestionTranslation.containsKey(_tmpKey_1)) {
            _collectionQuestionTranslation.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds before the fetchers run so the second pass sees every question row again.
        _stmt.reset()
        // Fills each question's answer list; that fetcher in turn loads the translations for the
        // answers it finds.
        __fetchRelationshipanswersAscomEvmedexMhfCoreCommonDataLocalEntitiesAnswerWithTranslatedMessage(_connection,
            _collectionAnswers)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionQuestionTranslation)
        val _result: MutableList<QuestionWithAnswersAndTranslations> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuestionWithAnswersAndTranslations
          val _tmpQuestion: QuestionWithTranslatedMessage
          val _tmpQuestion_1: QuestionEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpQuestionCategoryId: Int
          _tmpQuestionCategoryId = _stmt.getLong(_columnIndexOfQuestionCategoryId).toInt()
          val _tmpSource: String
          _tmpSource = _stmt.getText(_columnIndexOfSource)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          val _tmpType: QuestionType
          _tmpType = __converters.toQuestionType(_tmp)
          _tmpQuestion_1 = QuestionEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpQuestionCategoryId,_tmpSource,_tmpProtocol,_tmpType)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpTranslationCollection: MutableList<TranslationEntity>
          // Cannot miss, because the first pass added every message_key to this map.
          _tmpTranslationCollection = _collectionQuestionTranslation.getValue(_tmpKey_2)
          _tmpQuestion = QuestionWithTranslatedMessage(_tmpQuestion_1,_tmpTranslationCollection)
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpAnswersCollection: MutableList<AnswerWithTranslatedMessage>
          // A NULL id gives a new empty list; otherwise the list filled by the answer fetcher is
          // used, and it is present because the first pass added every non-null id.
          if (_tmpKey_3 != null) {
            // checkNotNull throws IllegalStateException if the key were absent, which the first
            // pass rules out.
            _tmpAnswersCollection = checkNotNull(_collectionAnswers.get(_tmpKey_3))
          } else {
            _tmpAnswersCollection = mutableListOf()
          }
          _item = QuestionWithAnswersAndTranslations(_tmpQuestion,_tmpAnswersCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every question row in one statement inside a write transaction; step runs it once and
   * no row count is returned.
   */
  public override suspend fun deleteAllQuestions(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM questions"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads translation rows whose message_key is in the map's key set and appends each one to the
   * list stored under that key, changing the caller's map in place.
   */
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // An empty key set would produce "IN ()", so the method returns before building any SQL.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-argument limit.
    if (_map.size > 999) {
      // For example, 2500 keys take this path and each chunk comes back into this method with at
      // most 999 keys, so every chunk reaches the single-query path below.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Appends one "?" per key separated by commas, so three keys produce "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in key-set iteration order, starting at parameter 1, which fills the
    // placeholders in the same order they were written.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent; in that case the
      // method returns and the lists stay empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid because the SELECT lists its four columns explicitly in this
      // order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose key has no entry in the map are skipped, so only lists the caller asked for
        // are filled.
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

  /**
   * Loads answers whose questionId is among the map's keys, attaches each answer's message
   * translations and category-key translations, and appends the result to the list for its
   * question.
   */
  private fun __fetchRelationshipanswersAscomEvmedexMhfCoreCommonDataLocalEntitiesAnswerWithTranslatedMessage(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<AnswerWithTranslatedMessage>>) {
    // No question ids means no query, which also avoids an empty IN list.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-argument limit.
    if (_map.size() > 999) {
      // Each chunk reruns this whole method, including its own nested translation fetches for the
      // answers in that chunk.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipanswersAscomEvmedexMhfCoreCommonDataLocalEntitiesAnswerWithTranslatedMessage(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`order`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`categoryKey`,`icon`,`questionId` FROM `answers` WHERE `questionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // LongSparseArray has no key set, so keys are read by position from 0 to size minus 1 and
    // bound as parameters 1 onward.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is looked up by name; if it is absent the method returns with every list
      // left empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions match the explicit column list in the SELECT above, from id at 0 to
      // questionId at 10.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfOrder: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfScoreValue: Int = 4
      val _columnIndexOfMinValue: Int = 5
      val _columnIndexOfMaxValue: Int = 6
      val _columnIndexOfStep: Int = 7
      val _columnIndexOfCategoryKey: Int = 8
      val _columnIndexOfIcon: Int = 9
      val _columnIndexOfQuestionId: Int = 10
      // Translation lists keyed by each answer's message_key.
      val _collectionTranslations: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      // A second, separate set of translation lists keyed by each answer's categoryKey, so the two
      // kinds of translation never mix.
      val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionTranslations.containsKey(_tmpKey)) {
          _collectionTranslations.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfCategoryKey)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfCategoryKey)
        }
        // Answers with no categoryKey add no key, and the second pass gives them an empty list.
        if (_tmpKey_1 != null) {
          if (!_collectionCategoryKeyTranslation.containsKey(_tmpKey_1)) {
            _collectionCategoryKeyTranslation.put(_tmpKey_1, mutableListOf())
          }
        }
      }
      // Same two-pass pattern as the callers: collect keys, rewind, fetch translations, then build
      // objects.
      _stmt.reset()
      // Loads translations for every answer message key in one batched call.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionTranslations)
      // Uses the same translation fetcher, this time with category keys as the message_key values
      // to match.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionCategoryKeyTranslation)
      // Second pass: each row is turned into an AnswerWithTranslatedMessage and added to the list
      // for its questionId.
      while (_stmt.step()) {
        val _tmpKey_2: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        }
        // Answers with a NULL questionId cannot be matched to any question and are dropped.
        if (_tmpKey_2 != null) {
          // The map holds only the ids that were asked for, so a row can only land in a list the
          // caller created.
          val _tmpRelation: MutableList<AnswerWithTranslatedMessage>? = _map.get(_tmpKey_2)
          if (_tmpRelation != null) {
            val _tmpAnswer: AnswerEntity
            val _tmpId: Int?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            }
            val _tmpMessageKey: String
            _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
            val _tmpOrder: Int?
            if (_stmt.isNull(_columnIndexOfOrder)) {
              _tmpOrder = null
            } else {
              _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
            }
            val _tmpType: String?
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _stmt.getText(_columnIndexOfType)
            }
            val _tmpScoreValue: Int?
            if (_stmt.isNull(_columnIndexOfScoreValue)) {
              _tmpScoreValue = null
            } else {
              _tmpScoreValue = _stmt.getLong(_columnIndexOfScoreValue).toInt()
            }
            val _tmpMinValue: Int?
            if (_stmt.isNull(_columnIndexOfMinValue)) {
              _tmpMinValue = null
            } else {
              _tmpMinValue = _stmt.getLong(_columnIndexOfMinValue).toInt()
            }
            val _tmpMaxValue: Int?
            if (_stmt.isNull(_columnIndexOfMaxValue)) {
              _tmpMaxValue = null
            } else {
              _tmpMaxValue = _stmt.getLong(_columnIndexOfMaxValue).toInt()
            }
            val _tmpStep: Int?
            if (_stmt.isNull(_columnIndexOfStep)) {
              _tmpStep = null
            } else {
              _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
            }
            val _tmpCategoryKey: String?
            if (_stmt.isNull(_columnIndexOfCategoryKey)) {
              _tmpCategoryKey = null
            } else {
              _tmpCategoryKey = _stmt.getText(_columnIndexOfCategoryKey)
            }
            val _tmpIcon: String?
            if (_stmt.isNull(_columnIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _stmt.getText(_columnIndexOfIcon)
            }
            val _tmpQuestionId: Int?
            if (_stmt.isNull(_columnIndexOfQuestionId)) {
              _tmpQuestionId = null
            } else {
              _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
            }
            _tmpAnswer = AnswerEntity(_tmpId,_tmpMessageKey,_tmpOrder,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpCategoryKey,_tmpIcon,_tmpQuestionId)
            val _item_1: AnswerWithTranslatedMessage
            val _tmpTranslationsCollection: MutableList<TranslationEntity>
            val _tmpKey_3: String
            _tmpKey_3 = _stmt.getText(_columnIndexOfMessageKey)
            // getValue is safe from a miss because the first pass added every answer message_key.
            _tmpTranslationsCollection = _collectionTranslations.getValue(_tmpKey_3)
            val _tmpCategoryKeyTranslationCollection: MutableList<TranslationEntity>
            val _tmpKey_4: String?
            if (_stmt.isNull(_columnIndexOfCategoryKey)) {
              _tmpKey_4 = null
            } else {
              _tmpKey_4 = _stmt.getText(_columnIndexOfCategoryKey)
            }
            // A non-null category key was added in the first pass, so getValue finds its list; a
            // NULL key gets a new empty list.
            if (_tmpKey_4 != null) {
              _tmpCategoryKeyTranslationCollection = _collectionCategoryKeyTranslation.getValue(_tmpKey_4)
            } else {
              _tmpCategoryKeyTranslationCollection = mutableListOf()
            }
            _item_1 = AnswerWithTranslatedMessage(_tmpAnswer,_tmpTranslationsCollection,_tmpCategoryKeyTranslationCollection)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list, so the database supplies no converter instances; this class builds its
   * own Converters at construction.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
