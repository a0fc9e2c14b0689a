/*
 * Implements the BilanDao interface on a Room database for categories, questions, answers,
 * interpretations, responses and progress rows. Writes go through insert or upsert adapters inside
 * write transactions. One-shot reads run through performSuspending, or performBlocking in
 * getQuestionByType, and observe or Flow methods use createFlow, which re-runs the query whenever
 * one of its listed tables changes. Each read prepares a statement on the connection it is handed,
 * maps every row into entities field by field (NULL columns become Kotlin nulls) and closes the
 * statement in a finally block. Nested category trees are built in two passes: the parent keys are
 * collected into maps, the private __fetchRelationship helpers fill those maps with one IN query
 * per level, and then the reset parent statement is stepped again to assemble the results. The
 * only shared state is the database handle and the adapters created once in init.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.`data`.local.entities.bilan.LatestPointer
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerWithResponsesEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionWithAnswersEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import com.evmedex.mhf.core.common.data.local.entities.bilan.QuestionAndLatestResponses
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow


/**
 * The DAO holds no mutable state of its own beyond the adapters built in init, so one instance can
 * serve concurrent callers; every query borrows its connection from __db through the Room helpers.
 * The suppressions silence lint about the underscore-prefixed local names and unchecked casts used
 * throughout.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BilanDao_Impl(
    __db: RoomDatabase,
) : BilanDao {
  /**
   * Every method hands this handle to performSuspending, performBlocking,
   * performInTransactionSuspending or createFlow. Those helpers acquire and release the
   * SQLiteConnection, so no method here opens or closes a connection itself; methods only prepare
   * and close statements on the connection they are given.
   */
  private val __db: RoomDatabase

  /**
   * Used by upsertCategories. Despite that method's name, it takes the plain insert path, so an
   * existing row is handled by whatever conflict behaviour this adapter's insert statement has,
   * not by an insert-then-update fallback.
   */
  private val __insertAdapterOfBilanCategoryEntity:
      EntityInsertAdapter<BilanCategoryEntity>

  private val __insertAdapterOfBilanQuestionEntity:
      EntityInsertAdapter<BilanQuestionEntity>

  private val __insertAdapterOfBilanAnswerEntity:
      EntityInsertAdapter<BilanAnswerEntity>

  private val __insertAdapterOfBilanInterpretationEntity:
      EntityInsertAdapter<BilanInterpretationEntity>

  /**
   * Plain insert adapter for responses, used only by saveResponse. upsertResponse goes through
   * __upsertAdapterOfBilanResponseEntity instead, which wraps a different insert adapter class.
   */
  private val __insertAdapterOfBilanResponseEntity:
      EntityInsertAdapter<BilanResponseEntity>

  private val __insertAdapterOfBilanProgressEntity:
      EntityInsertAdapter<BilanProgressEntity>

  /**
   * Shared by both upsertProgress overloads. Room's EntityUpsertAdapter first runs the insert
   * adapter and, when that insert fails on a unique or primary-key constraint, runs the update
   * adapter for the same entity instead, so callers need not know whether the progress row already
   * exists.
   */
  private val __upsertAdapterOfBilanProgressEntity:
      EntityUpsertAdapter<BilanProgressEntity>

  /**
   * Used only by upsertResponse; it pairs BilanResponseUpsertInsertAdapter with
   * BilanResponseUpdateAdapter, and the insert-then-update behaviour is the same as for the
   * progress upsert adapter.
   */
  private val __upsertAdapterOfBilanResponseEntity:
      EntityUpsertAdapter<BilanResponseEntity>
  /**
   * Builds every adapter once per DAO instance; each write method reuses the same adapter object
   * on every call. Two distinct BilanProgressInsertAdapter instances are created: one stored as
   * the plain insert adapter and one wrapped inside the upsert adapter.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfBilanCategoryEntity = BilanCategoryInsertAdapter()
    this.__insertAdapterOfBilanQuestionEntity = BilanQuestionInsertAdapter()
    this.__insertAdapterOfBilanAnswerEntity = BilanAnswerInsertAdapter()
    this.__insertAdapterOfBilanInterpretationEntity = BilanInterpretationInsertAdapter()
    this.__insertAdapterOfBilanResponseEntity = BilanResponseInsertAdapter()
    this.__insertAdapterOfBilanProgressEntity = BilanProgressInsertAdapter()
    this.__upsertAdapterOfBilanProgressEntity = EntityUpsertAdapter<BilanProgressEntity>(
        BilanProgressInsertAdapter(), BilanProgressUpdateAdapter())
    this.__upsertAdapterOfBilanResponseEntity = EntityUpsertAdapter<BilanResponseEntity>(
        BilanResponseUpsertInsertAdapter(), BilanResponseUpdateAdapter())
  }

  public override suspend fun upsertCategories(items: List<BilanCategoryEntity>) {
    val _tmpProduct: List<BilanCategoryEntity> = items
    // The flags are isReadOnly = false and inTransaction = true. The whole list is written inside
    // one transaction, so if any insert throws, the transaction rolls back and none of the rows
    // from this call remain. An empty list commits an empty transaction.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanCategoryEntity.insert(_connection, _tmpProduct)
    }
  }

  /**
   * Same write path as upsertCategories, for question rows: one transaction per call, all rows or
   * none.
   */
  public override suspend fun upsertQuestions(items: List<BilanQuestionEntity>) {
    val _tmpProduct: List<BilanQuestionEntity> = items
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanQuestionEntity.insert(_connection, _tmpProduct)
    }
  }

  /**
   * Same write path for answer rows. Answers refer to questions through questionId, and the tree
   * readers later group them by that column.
   */
  public override suspend fun upsertAnswers(items: List<BilanAnswerEntity>) {
    val _tmpProduct: List<BilanAnswerEntity> = items
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanAnswerEntity.insert(_connection, _tmpProduct)
    }
  }

  /**
   * Same write path for interpretation rows, which __fetchRelationshipbilanInterpretations… later
   * groups by categoryId.
   */
  public override suspend fun upsertInterpretations(items: List<BilanInterpretationEntity>) {
    val _tmpProduct: List<BilanInterpretationEntity> = items
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanInterpretationEntity.insert(_connection, _tmpProduct)
    }
  }

  /**
   * Single-row insert with no update fallback. If a response with the same key already exists, the
   * outcome is whatever the insert adapter's conflict handling produces; upsertResponse is the
   * variant that falls back to an update.
   */
  public override suspend fun saveResponse(entity: BilanResponseEntity) {
    val _tmpProduct: BilanResponseEntity = entity
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanResponseEntity.insert(_connection, _tmpProduct)
    }
  }

  /**
   * Single progress row: inserted when new, updated through BilanProgressUpdateAdapter when the
   * insert hits a key conflict. Runs in its own write transaction.
   */
  public override suspend fun upsertProgress(progress: BilanProgressEntity) {
    val _tmpProduct: BilanProgressEntity = progress
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfBilanProgressEntity.upsert(_connection, _tmpProduct)
    }
  }

  /**
   * Runs the interface's own default body for this method, reached through super, inside one
   * database transaction via performInTransactionSuspending. Any DAO calls that body makes
   * therefore run in that transaction instead of each opening its own, and they commit or roll
   * back together.
   */
  public override suspend fun getLatestQuestionAndResponsesByType(type: String,
      currentHistoryId: String): QuestionAndLatestResponses? = performInTransactionSuspending(__db) {
    super@BilanDao_Impl.getLatestQuestionAndResponsesByType(type, currentHistoryId)
  }

  /**
   * List overload: each element gets the same insert-or-update treatment, and all of them are
   * written in a single transaction.
   */
  public override suspend fun upsertProgress(progress: List<BilanProgressEntity>) {
    val _tmpProduct: List<BilanProgressEntity> = progress
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfBilanProgressEntity.upsert(_connection, _tmpProduct)
    }
  }

  /**
   * Writes one response through the upsert adapter, so a response whose key already exists is
   * updated in place instead of failing.
   */
  public override suspend fun upsertResponse(entity: BilanResponseEntity) {
    val _tmpProduct: BilanResponseEntity = entity
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfBilanResponseEntity.upsert(_connection, _tmpProduct)
    }
  }

  /**
   * Emits the complete category list. createFlow runs the query once on collection and again every
   * time bilan_categories is invalidated by a write, emitting a fresh list each time; an empty
   * table emits an empty list.
   */
  public override fun observeCategories(): Flow<List<BilanCategoryEntity>> {
    // COALESCE places categories without orderInFlow after numbered ones, as long as real values
    // stay below 999. For example, rows with orderInFlow 2, NULL and 5 sort as 2, 5 and then the
    // NULL row as 999. Equal sort values, such as two NULL rows, fall back to ascending id.
    val _sql: String = "SELECT * FROM bilan_categories ORDER BY COALESCE(orderInFlow, 999), id"
    // The second argument is inTransaction = false: this flow reads only one table, so no
    // transaction wraps the query. The array lists the tables whose changes re-trigger the flow.
    return createFlow(__db, false, arrayOf("bilan_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow throws when the result set has no column of that name, so renaming
        // a column in the schema fails here loudly instead of mapping the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "threshHoldMessageKey")
        val _result: MutableList<BilanCategoryEntity> = mutableListOf()
        // Each step() advances one row and returns false after the last one, so the loop yields
        // exactly one entity per category row.
        while (_stmt.step()) {
          val _item: BilanCategoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          // Nullable integer columns are checked with isNull first because SQLite's integer getter
          // returns 0 for NULL. Without the check, a missing priority would turn into 0 instead of
          // null.
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          // threshhold maps to a non-null Int field, so it is read without an isNull check; a NULL
          // stored there comes back as 0.
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          // Positional arguments: their order must match the parameter order of
          // BilanCategoryEntity's constructor. Swapping two same-typed parameters in the entity,
          // such as titleKey and colorHex, would still compile but would put each value into the
          // wrong field.
          _item =
              BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          _result.add(_item)
        }
        // The list is the lambda's result, which createFlow emits downstream.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // mapping step throws, so a failing emission does not leave the statement open on the
        // pooled connection.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the answers of one question in orderInQuestion order. The flow watches the whole
   * bilan_answers table, so a write to any question's answers re-runs this query and re-emits,
   * even when this question's list did not change.
   */
  override fun observeAnswers(questionId: Long): Flow<List<BilanAnswerEntity>> {
    // Equal orderInQuestion values have no secondary sort key, so their relative order is left to
    // SQLite.
    val _sql: String = "SELECT * FROM bilan_answers WHERE questionId = ? ORDER BY orderInQuestion"
    return createFlow(__db, false, arrayOf("bilan_answers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind indexes are 1-based and follow the order of ? in the SQL; this query has one
        // placeholder.
        _stmt.bindLong(_argIndex, questionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "messageKey")
        val _columnIndexOfOrderInQuestion: Int = getColumnIndexOrThrow(_stmt, "orderInQuestion")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfScoreValue: Int = getColumnIndexOrThrow(_stmt, "scoreValue")
        val _columnIndexOfMinValue: Int = getColumnIndexOrThrow(_stmt, "minValue")
        val _columnIndexOfMaxValue: Int = getColumnIndexOrThrow(_stmt, "maxValue")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfJumpToQuestionId: Int = getColumnIndexOrThrow(_stmt, "jumpToQuestionId")
        val _columnIndexOfCategoryKey: Int = getColumnIndexOrThrow(_stmt, "categoryKey")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfPopupMessage: Int = getColumnIndexOrThrow(_stmt, "popupMessage")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "videoUrl")
        val _columnIndexOfUnlockQuestionIds: Int = getColumnIndexOrThrow(_stmt, "unlockQuestionIds")
        val _columnIndexOfUnlockTags: Int = getColumnIndexOrThrow(_stmt, "unlockTags")
        val _columnIndexOfUnlockNotifications: Int = getColumnIndexOrThrow(_stmt,
            "unlockNotifications")
        val _result: MutableList<BilanAnswerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BilanAnswerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInQuestion: Int
          _tmpOrderInQuestion = _stmt.getLong(_columnIndexOfOrderInQuestion).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpScoreValue: Float?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            // REAL columns are read as Double and narrowed to Float to match the entity fields;
            // the isNull check keeps a missing value as null instead of 0.0.
            _tmpScoreValue = _stmt.getDouble(_columnIndexOfScoreValue).toFloat()
          }
          val _tmpMinValue: Float?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getDouble(_columnIndexOfMinValue).toFloat()
          }
          val _tmpMaxValue: Float?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getDouble(_columnIndexOfMaxValue).toFloat()
          }
          val _tmpStep: Float?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getDouble(_columnIndexOfStep).toFloat()
          }
          // jumpToQuestionId stays Long? so "no jump" is represented as null, never as 0.
          val _tmpJumpToQuestionId: Long?
          if (_stmt.isNull(_columnIndexOfJumpToQuestionId)) {
            _tmpJumpToQuestionId = null
          } else {
            _tmpJumpToQuestionId = _stmt.getLong(_columnIndexOfJumpToQuestionId)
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
          val _tmpPopupMessage: String?
          if (_stmt.isNull(_columnIndexOfPopupMessage)) {
            _tmpPopupMessage = null
          } else {
            _tmpPopupMessage = _stmt.getText(_columnIndexOfPopupMessage)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpUnlockQuestionIds: String?
          if (_stmt.isNull(_columnIndexOfUnlockQuestionIds)) {
            _tmpUnlockQuestionIds = null
          } else {
            _tmpUnlockQuestionIds = _stmt.getText(_columnIndexOfUnlockQuestionIds)
          }
          val _tmpUnlockTags: String?
          if (_stmt.isNull(_columnIndexOfUnlockTags)) {
            _tmpUnlockTags = null
          } else {
            _tmpUnlockTags = _stmt.getText(_columnIndexOfUnlockTags)
          }
          val _tmpUnlockNotifications: String?
          if (_stmt.isNull(_columnIndexOfUnlockNotifications)) {
            _tmpUnlockNotifications = null
          } else {
            _tmpUnlockNotifications = _stmt.getText(_columnIndexOfUnlockNotifications)
          }
          // Named arguments bind each value to its field by name, so a reorder of
          // BilanAnswerEntity's constructor parameters does not silently misplace values here.
          _item =
              BilanAnswerEntity(id = _tmpId,questionId = _tmpQuestionId,messageKey = _tmpMessageKey,orderInQuestion = _tmpOrderInQuestion,type = _tmpType,scoreValue = _tmpScoreValue,minValue = _tmpMinValue,maxValue = _tmpMaxValue,step = _tmpStep,jumpToQuestionId = _tmpJumpToQuestionId,categoryKey = _tmpCategoryKey,icon = _tmpIcon,popupMessage = _tmpPopupMessage,videoUrl = _tmpVideoUrl,unlockQuestionIds = _tmpUnlockQuestionIds,unlockTags = _tmpUnlockTags,unlockNotifications = _tmpUnlockNotifications)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every response of one category. The query has no ORDER BY, so list order is whatever
   * SQLite returns; the flow re-runs on any change to bilan_responses.
   */
  override fun observeResponsesByCategory(categoryId: Long): Flow<List<BilanResponseEntity>> {
    // The filter is only on categoryId, so responses from every historyId, that is from every
    // progress run, are included.
    val _sql: String = "SELECT * FROM bilan_responses WHERE categoryId = ?"
    return createFlow(__db, false, arrayOf("bilan_responses")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfAnswerId: Int = getColumnIndexOrThrow(_stmt, "answerId")
        val _columnIndexOfNumericValue: Int = getColumnIndexOrThrow(_stmt, "numericValue")
        val _columnIndexOfTextValue: Int = getColumnIndexOrThrow(_stmt, "textValue")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity")
        val _columnIndexOfHistoryId: Int = getColumnIndexOrThrow(_stmt, "historyId")
        val _result: MutableList<BilanResponseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BilanResponseEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpAnswerId: Long
          _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId)
          val _tmpNumericValue: Float?
          if (_stmt.isNull(_columnIndexOfNumericValue)) {
            _tmpNumericValue = null
          } else {
            _tmpNumericValue = _stmt.getDouble(_columnIndexOfNumericValue).toFloat()
          }
          val _tmpTextValue: String?
          if (_stmt.isNull(_columnIndexOfTextValue)) {
            _tmpTextValue = null
          } else {
            _tmpTextValue = _stmt.getText(_columnIndexOfTextValue)
          }
          val _tmpMinutes: Int?
          if (_stmt.isNull(_columnIndexOfMinutes)) {
            _tmpMinutes = null
          } else {
            _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          }
          val _tmpIntensity: Int?
          if (_stmt.isNull(_columnIndexOfIntensity)) {
            _tmpIntensity = null
          } else {
            _tmpIntensity = _stmt.getLong(_columnIndexOfIntensity).toInt()
          }
          // historyId is nullable; it links a response to a progress row's text id, the same
          // column that findLatestPointerForType joins on.
          val _tmpHistoryId: String?
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null
          } else {
            _tmpHistoryId = _stmt.getText(_columnIndexOfHistoryId)
          }
          _item =
              BilanResponseEntity(id = _tmpId,categoryId = _tmpCategoryId,questionId = _tmpQuestionId,answerId = _tmpAnswerId,numericValue = _tmpNumericValue,textValue = _tmpTextValue,minutes = _tmpMinutes,intensity = _tmpIntensity,historyId = _tmpHistoryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits at most one value: the most recently updated STARTED progress row of the category, or
   * null when there is none. It re-emits on every write to bilan_progress, including writes that
   * leave this result unchanged.
   */
  override fun observeProgress(categoryId: Long): Flow<BilanProgressEntity?> {
    // LIKE with no wildcard works as equality, except that SQLite's default LIKE ignores ASCII
    // case, so 'started' also matches. If two rows share the same updated_at, LIMIT 1 keeps
    // whichever SQLite returns first.
    val _sql: String = "SELECT * FROM bilan_progress WHERE categoryId = ? AND status LIKE 'STARTED' ORDER BY updated_at DESC LIMIT 1"
    return createFlow(__db, false, arrayOf("bilan_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The category id is bound as Long even though BilanProgressEntity stores categoryId as
        // Int; SQLite compares the integers by value.
        _stmt.bindLong(_argIndex, categoryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physicalActivityScore")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // A single step() replaces the loop: true yields the one row that LIMIT 1 allows, and
        // false (no match) yields null.
        val _result: BilanProgressEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // Progress ids are text, unlike the Long ids of categories, questions and answers;
          // responses point back to them through historyId.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          // categoryId is read as Long and narrowed to the entity's Int field.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
          }
          val _tmpStressScore: Int?
          if (_stmt.isNull(_columnIndexOfStressScore)) {
            _tmpStressScore = null
          } else {
            _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
          }
          val _tmpPhysicalActivityScore: Int?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
            _tmpPhysicalActivityScore = null
          } else {
            _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
          }
          val _tmpNutritionScore: Int?
          if (_stmt.isNull(_columnIndexOfNutritionScore)) {
            _tmpNutritionScore = null
          } else {
            _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
          }
          val _tmpSarcfScore: Int?
          if (_stmt.isNull(_columnIndexOfSarcfScore)) {
            _tmpSarcfScore = null
          } else {
            _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
          }
          val _tmpScoffScore: Int?
          if (_stmt.isNull(_columnIndexOfScoffScore)) {
            _tmpScoffScore = null
          } else {
            _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
          }
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpPssScore: Int?
          if (_stmt.isNull(_columnIndexOfPssScore)) {
            _tmpPssScore = null
          } else {
            _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
          }
          val _tmpPsqiScore: Int?
          if (_stmt.isNull(_columnIndexOfPsqiScore)) {
            _tmpPsqiScore = null
          } else {
            _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              BilanProgressEntity(id = _tmpId,categoryId = _tmpCategoryId,score = _tmpScore,sleepScore = _tmpSleepScore,stressScore = _tmpStressScore,physicalActivityScore = _tmpPhysicalActivityScore,nutritionScore = _tmpNutritionScore,sarcfScore = _tmpSarcfScore,scoffScore = _tmpScoffScore,mustScore = _tmpMustScore,pymsScore = _tmpPymsScore,pssScore = _tmpPssScore,psqiScore = _tmpPsqiScore,status = _tmpStatus,createdAt = _tmpCreatedAt,updatedAt = _tmpUpdatedAt)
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
   * Emits the category tree, either for one phase (categories whose kind equals phase) or for all
   * categories when phase is null. Each category comes with its questions, answers, responses,
   * interpretations, progress rows and title, feedback and threshold translations.
   */
  public override fun observeCategoriesTree(phase: String?):
      Flow<List<BilanCategoryWithQuestionsEntity>> {
    // The same value fills both placeholders. With phase = null, the filter becomes NULL IS NULL,
    // which is true, so every category is returned; with phase = "X" the first test is false and
    // only rows with kind = 'X' pass. Ordering is the same COALESCE(orderInFlow, 999), id rule as
    // in observeCategories.
    val _sql: String =
        "SELECT * FROM bilan_categories WHERE ( ? IS NULL OR kind = ?) ORDER BY COALESCE(orderInFlow, 999), id"
    // inTransaction = true makes the root query and all the relation queries read inside one
    // transaction, so the pieces of the tree come from the same database state. The table list
    // covers every table the nested helpers read, so a new response or translation re-emits the
    // whole tree.
    return createFlow(__db, true, arrayOf(
        "bilan_responses",
        "translations",
        "bilan_answers",
        "bilan_questions",
        "bilan_interpretations",
        "bilan_progress",
        "bilan_categories"
    )) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // First placeholder, used by the "? IS NULL" test; bindNull is needed because bindText
        // takes a non-null String.
        if (phase == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, phase)
        }
        // Second placeholder, compared with kind. It must receive the same value as the first, or
        // the null shortcut and the kind filter would disagree.
        _argIndex = 2
        if (phase == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, phase)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "threshHoldMessageKey")
        // These maps are the hand-off to the fetch helpers. Relations of a category are keyed by
        // its id in LongSparseArray maps, translations by their key in ArrayMap maps. Each key
        // starts with an empty list, which the helper fills in place; the second pass then reads
        // those same lists back.
        val _collectionQuestions: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>> =
            LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>()
        val _collectionInterpretations: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>
            = LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>()
        val _collectionProgress: LongSparseArray<MutableList<BilanProgressEntity>> =
            LongSparseArray<MutableList<BilanProgressEntity>>()
        // The three translation maps stay separate, so a key that is both a titleKey and a
        // feedbackKey is fetched once per map, and each map holds its own list for it.
        val _collectionTitleKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionFeedbackKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionThresholdKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass: collect the keys of all related rows before loading them.
        while (_stmt.step()) {
          // The id is read three times, once per relation map. All three maps end up with the same
          // key set, one entry per category row.
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_key)) {
            _collectionQuestions.put(_key, mutableListOf<BilanQuestionWithAnswersEntity>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_key_1)) {
            _collectionInterpretations.put(_key_1,
                mutableListOf<BilanInterpretationEntityWithTranslations>())
          }
          val _key_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionProgress.containsKey(_key_2)) {
            _collectionProgress.put(_key_2, mutableListOf<BilanProgressEntity>())
          }
          // A category with a NULL titleKey adds no key here. In the second pass it gets a fresh
          // empty list instead of a map lookup, so it never asks the map for a key that was not
          // collected.
          val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfTitleKey)) {
            null
          } else {
            _stmt.getText(_columnIndexOfTitleKey)
          }
          // containsKey keeps the first list when several categories share a key, so those
          // categories later receive the same list object.
          if (_tmpKey != null) {
            if (!_collectionTitleKeyTranslations.containsKey(_tmpKey)) {
              _collectionTitleKeyTranslations.put(_tmpKey, mutableListOf<TranslationEntity>())
            }
          }
          val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            null
          } else {
            _stmt.getText(_columnIndexOfFeedbackKey)
          }
          if (_tmpKey_1 != null) {
            if (!_collectionFeedbackKeyTranslations.containsKey(_tmpKey_1)) {
              _collectionFeedbackKeyTranslations.put(_tmpKey_1, mutableListOf<TranslationEntity>())
            }
          }
          val _tmpKey_2: String? = if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            null
          } else {
            _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          if (_tmpKey_2 != null) {
            if (!_collectionThresholdKeyTranslations.containsKey(_tmpKey_2)) {
              _collectionThresholdKeyTranslations.put(_tmpKey_2, mutableListOf<TranslationEntity>())
            }
          }
        }
        // reset() rewinds the statement to before its first row and keeps the bound phase values,
        // so the second loop reads the same rows again. Without it, step() would return false at
        // once and the tree would always be empty.
        _stmt.reset()
        // Each helper fills only its own map, so the order of these calls does not matter. The
        // questions helper itself loads answers, responses and question translations, and the
        // answers helper loads answer translations, so this one call fetches the deepest part of
        // the tree.
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection,
            _collectionQuestions)
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection,
            _collectionInterpretations)
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection,
            _collectionProgress)
        // Translations are loaded per key set: one IN query for title keys, one for feedback keys
        // and one for threshold keys. A map with no keys returns without querying.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackKeyTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionThresholdKeyTranslations)
        // Second pass: for each category row the parent entity is rebuilt from its columns and
        // paired with the lists that the fetch helpers already filled.
        val _result: MutableList<BilanCategoryWithQuestionsEntity> =
            mutableListOf<BilanCategoryWithQuestionsEntity>()
        // Second pass: build each category together with its loaded relations.
        while (_stmt.step()) {
          val _item: BilanCategoryWithQuestionsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          val _tmp_1: BilanCategoryEntity = BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          val _tmpQuestionsCollection: MutableList<BilanQuestionWithAnswersEntity>
          val _key_3: Long = _stmt.getLong(_columnIndexOfId)
          // The first pass put a list under every category id, so this lookup finds one as long as
          // the second pass sees the same rows as the first, which reading inside one transaction
          // provides. If it does not, the call throws IllegalStateException with this message.
          _tmpQuestionsCollection =
              checkNotNull(_collectionQuestions.get(_key_3)) { "Required value was null." }
          val _tmpInterpretationsCollection:
              MutableList<BilanInterpretationEntityWithTranslations>
          val _key_4: Long = _stmt.getLong(_columnIndexOfId)
          _tmpInterpretationsCollection =
              checkNotNull(_collectionInterpretations.get(_key_4)) { "Required value was null." }
          val _tmpProgressCollection: MutableList<BilanProgressEntity>
          val _key_5: Long = _stmt.getLong(_columnIndexOfId)
          _tmpProgressCollection =
              checkNotNull(_collectionProgress.get(_key_5)) { "Required value was null." }
          val _tmpTitleKeyCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfTitleKey)
          }
          if (_tmpKey_3 != null) {
            // ArrayMap.getValue throws NoSuchElementException for a missing key; the first pass
            // added every non-null titleKey, so the lookup finds its list.
            _tmpTitleKeyCollection = _collectionTitleKeyTranslations.getValue(_tmpKey_3)
          } else {
            // A null key yields a new empty list, so consumers always get a list and never have to
            // handle a null translation collection.
            _tmpTitleKeyCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpFeedbackKeyCollection: MutableList<TranslationEntity>
          val _tmpKey_4: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          if (_tmpKey_4 != null) {
            _tmpFeedbackKeyCollection = _collectionFeedbackKeyTranslations.getValue(_tmpKey_4)
          } else {
            _tmpFeedbackKeyCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpThreshHoldMessageKeyCollection: MutableList<TranslationEntity>
          val _tmpKey_5: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          if (_tmpKey_5 != null) {
            _tmpThreshHoldMessageKeyCollection =
                _collectionThresholdKeyTranslations.getValue(_tmpKey_5)
          } else {
            _tmpThreshHoldMessageKeyCollection = mutableListOf<TranslationEntity>()
          }
          // The relation lists are the very objects the helpers filled, handed over without
          // copying. Translation lists are shared by every category that has the same key, so
          // mutating one category's list changes the others too.
          _item =
              BilanCategoryWithQuestionsEntity(_tmp_1,_tmpQuestionsCollection,_tmpInterpretationsCollection,_tmpProgressCollection,_tmpTitleKeyCollection,_tmpFeedbackKeyCollection,_tmpThreshHoldMessageKeyCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads a bilan category and loads its related questions, interpretations,
  // progress and translations in one flow.
  override fun observeCategoryTree(categoryId: Long): Flow<BilanCategoryWithQuestionsEntity?> {
    // Same two-pass loading as observeCategoriesTree, but narrowed to the category with this id;
    // emits null when no category has it. The first pass still runs as a loop, although the id
    // filter makes more than one row unlikely.
    val _sql: String = "SELECT * FROM bilan_categories WHERE id = ?"
    // Watches every table the tree draws from, so any change to questions, answers, responses,
    // interpretations, progress, translations or categories re-reads this single tree.
    return createFlow(__db, true, arrayOf("bilan_responses", "translations", "bilan_answers", "bilan_questions",
        "bilan_interpretations", "bilan_progress", "bilan_categories"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "threshHoldMessageKey")
        val _collectionQuestions: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>> =
            LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>()
        val _collectionInterpretations: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>> =
            LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>()
        val _collectionProgress: LongSparseArray<MutableList<BilanProgressEntity>> =
            LongSparseArray<MutableList<BilanProgressEntity>>()
        val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionFeedbackKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionThresholdKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass: it registers the category id in the three relation maps and its non-null
        // translation keys in the three translation maps, so the helpers below know what to fetch.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey)) {
            _collectionQuestions.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_1)) {
            _collectionInterpretations.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionProgress.containsKey(_tmpKey_2)) {
            _collectionProgress.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfTitleKey)
          }
          if (_tmpKey_3 != null) {
            if (!_collectionTitleKeyTranslation.containsKey(_tmpKey_3)) {
              _collectionTitleKeyTranslation.put(_tmpKey_3, mutableListOf())
            }
          }
          val _tmpKey_4: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          if (_tmpKey_4 != null) {
            if (!_collectionFeedbackKeyTranslation.containsKey(_tmpKey_4)) {
              _collectionFeedbackKeyTranslation.put(_tmpKey_4, mutableListOf())
            }
          }
          val _tmpKey_5: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          if (_tmpKey_5 != null) {
            if (!_collectionThresholdKeyTranslation.containsKey(_tmpKey_5)) {
              _collectionThresholdKeyTranslation.put(_tmpKey_5, mutableListOf())
            }
          }
        }
        _stmt.reset()
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection,
            _collectionQuestions)
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection,
            _collectionInterpretations)
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection,
            _collectionProgress)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionThresholdKeyTranslation)
        // Only the first row is turned into a result. With a missing id, step() returns false and
        // the flow emits null, without ever touching the relation maps.
        val _result: BilanCategoryWithQuestionsEntity?
        if (_stmt.step()) {
          val _tmp: BilanCategoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          _tmp = BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          val _tmpQuestionsCollection: MutableList<BilanQuestionWithAnswersEntity>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          // error() throws IllegalStateException with this message; this is the same guard as the
          // checkNotNull in observeCategoriesTree, written as an explicit branch.
          val _tmp_1: MutableList<BilanQuestionWithAnswersEntity>? = _collectionQuestions.get(_tmpKey_6)
          if (_tmp_1 == null) {
            error("Required value was null.")
          }
          _tmpQuestionsCollection = _tmp_1
          val _tmpInterpretationsCollection: MutableList<BilanInterpretationEntityWithTranslations>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          val _tmp_2: MutableList<BilanInterpretationEntityWithTranslations>? =
              _collectionInterpretations.get(_tmpKey_7)
          if (_tmp_2 == null) {
            error("Required value was null.")
          }
          _tmpInterpretationsCollection = _tmp_2
          val _tmpProgressCollection: MutableList<BilanProgressEntity>
          val _tmpKey_8: Long
          _tmpKey_8 = _stmt.getLong(_columnIndexOfId)
          val _tmp_3: MutableList<BilanProgressEntity>? = _collectionProgress.get(_tmpKey_8)
          if (_tmp_3 == null) {
            error("Required value was null.")
          }
          _tmpProgressCollection = _tmp_3
          val _tmpTitleKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_9: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpKey_9 = null
          } else {
            _tmpKey_9 = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmp_4: MutableList<TranslationEntity>?
          if (_tmpKey_9 != null) {
            // Same getValue rule as in the list version: the key was registered in the first pass,
            // so the lookup finds its list.
            _tmp_4 = _collectionTitleKeyTranslation.getValue(_tmpKey_9)
          } else {
            _tmp_4 = mutableListOf()
          }
          _tmpTitleKeyTranslationCollection = _tmp_4
          val _tmpFeedbackKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_10: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpKey_10 = null
          } else {
            _tmpKey_10 = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmp_5: MutableList<TranslationEntity>?
          if (_tmpKey_10 != null) {
            _tmp_5 = _collectionFeedbackKeyTranslation.getValue(_tmpKey_10)
          } else {
            _tmp_5 = mutableListOf()
          }
          _tmpFeedbackKeyTranslationCollection = _tmp_5
          val _tmpThresholdKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_11: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpKey_11 = null
          } else {
            _tmpKey_11 = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          val _tmp_6: MutableList<TranslationEntity>?
          if (_tmpKey_11 != null) {
            _tmp_6 = _collectionThresholdKeyTranslation.getValue(_tmpKey_11)
          } else {
            _tmp_6 = mutableListOf()
          }
          _tmpThresholdKeyTranslationCollection = _tmp_6
          _result = BilanCategoryWithQuestionsEntity(_tmp,_tmpQuestionsCollection,_tmpInterpretationsCollection,_tmpProgressCollection,_tmpTitleKeyTranslationCollection,_tmpFeedbackKeyTranslationCollection,_tmpThresholdKeyTranslationCollection)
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
   * Emits the tree of the category whose titleKey equals categoryType; the filter is on titleKey,
   * not on kind, despite the parameter name. Emits null when no category matches.
   */
  public override fun observeCategoryTreeByType(categoryType: String):
      Flow<BilanCategoryWithQuestionsEntity?> {
    // If several categories share this titleKey, the first pass registers and fetches relations
    // for all of them, but only the first row stepped in the second pass is returned.
    val _sql: String = "SELECT * FROM bilan_categories WHERE titleKey = ?"
    // Same watched tables as observeCategoryTree, so the emitted tree follows any change in the
    // underlying data.
    return createFlow(__db, true, arrayOf("bilan_responses", "translations", "bilan_answers",
        "bilan_questions", "bilan_interpretations", "bilan_progress", "bilan_categories")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "threshHoldMessageKey")
        val _collectionQuestions: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>> =
            LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>()
        val _collectionInterpretations: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>> =
            LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>()
        val _collectionProgress: LongSparseArray<MutableList<BilanProgressEntity>> =
            LongSparseArray<MutableList<BilanProgressEntity>>()
        val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionFeedbackKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionThresholdKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass collects the keys of the related rows, which are then loaded in bulk
        // before the row itself is read.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey)) {
            _collectionQuestions.put(_tmpKey, mutableListOf<BilanQuestionWithAnswersEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInterpretations.containsKey(_tmpKey_1)) {
            _collectionInterpretations.put(_tmpKey_1,
                mutableListOf<BilanInterpretationEntityWithTranslations>())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionProgress.containsKey(_tmpKey_2)) {
            _collectionProgress.put(_tmpKey_2, mutableListOf<BilanProgressEntity>())
          }
          val _tmpKey_3: String?
          _tmpKey_3 = if (_stmt.isNull(_columnIndexOfTitleKey)) null else
              _stmt.getText(_columnIndexOfTitleKey)
          if (_tmpKey_3 != null) {
            if (!_collectionTitleKeyTranslation.containsKey(_tmpKey_3)) {
              _collectionTitleKeyTranslation.put(_tmpKey_3, mutableListOf<TranslationEntity>())
            }
          }
          val _tmpKey_4: String?
          _tmpKey_4 = if (_stmt.isNull(_columnIndexOfFeedbackKey)) null else
              _stmt.getText(_columnIndexOfFeedbackKey)
          if (_tmpKey_4 != null) {
            if (!_collectionFeedbackKeyTranslation.containsKey(_tmpKey_4)) {
              _collectionFeedbackKeyTranslation.put(_tmpKey_4, mutableListOf<TranslationEntity>())
            }
          }
          val _tmpKey_5: String?
          _tmpKey_5 = if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) null else
              _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          if (_tmpKey_5 != null) {
            if (!_collectionThresholdKeyTranslation.containsKey(_tmpKey_5)) {
              _collectionThresholdKeyTranslation.put(_tmpKey_5, mutableListOf<TranslationEntity>())
            }
          }
        }
        // Rewinds the statement so the single-row read below sees the row again; the bound
        // categoryType stays in place.
        _stmt.reset()
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection,
            _collectionQuestions)
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection,
            _collectionInterpretations)
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection,
            _collectionProgress)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionThresholdKeyTranslation)
        // Second step over the rewound statement. The relation lists it looks up are already
        // filled, because all the fetch helpers ran before it.
        val _result: BilanCategoryWithQuestionsEntity?
        if (_stmt.step()) {
          val _tmpCategory: BilanCategoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          _tmpCategory = BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          val _tmpQuestionsCollection: MutableList<BilanQuestionWithAnswersEntity>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          // This lookup finds the list because the first pass added a list for each id the query
          // returns.
          val _item: MutableList<BilanQuestionWithAnswersEntity>? = _collectionQuestions.get(_tmpKey_6)
          if (_item == null) {
            error("Required value was null.")
          } else {
            _tmpQuestionsCollection = _item
          }
          val _tmpInterpretationsCollection: MutableList<BilanInterpretationEntityWithTranslations>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          val _item_1: MutableList<BilanInterpretationEntityWithTranslations>? =
              _collectionInterpretations.get(_tmpKey_7)
          if (_item_1 == null) {
            error("Required value was null.")
          } else {
            _tmpInterpretationsCollection = _item_1
          }
          val _tmpProgressCollection: MutableList<BilanProgressEntity>
          val _tmpKey_8: Long
          _tmpKey_8 = _stmt.getLong(_columnIndexOfId)
          val _item_2: MutableList<BilanProgressEntity>? = _collectionProgress.get(_tmpKey_8)
          if (_item_2 == null) {
            error("Required value was null.")
          } else {
            _tmpProgressCollection = _item_2
          }
          val _tmpTitleKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_9: String?
          _tmpKey_9 = if (_stmt.isNull(_columnIndexOfTitleKey)) null else
              _stmt.getText(_columnIndexOfTitleKey)
          if (_tmpKey_9 != null) {
            val _item_3: MutableList<TranslationEntity> =
                _collectionTitleKeyTranslation.getValue(_tmpKey_9)
            _tmpTitleKeyTranslationCollection = _item_3
          } else {
            _tmpTitleKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpFeedbackKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_10: String?
          _tmpKey_10 = if (_stmt.isNull(_columnIndexOfFeedbackKey)) null else
              _stmt.getText(_columnIndexOfFeedbackKey)
          if (_tmpKey_10 != null) {
            val _item_4: MutableList<TranslationEntity> =
                _collectionFeedbackKeyTranslation.getValue(_tmpKey_10)
            _tmpFeedbackKeyTranslationCollection = _item_4
          } else {
            _tmpFeedbackKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          val _tmpThresholdKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_11: String?
          _tmpKey_11 = if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) null else
              _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          if (_tmpKey_11 != null) {
            val _item_5: MutableList<TranslationEntity> =
                _collectionThresholdKeyTranslation.getValue(_tmpKey_11)
            _tmpThresholdKeyTranslationCollection = _item_5
          } else {
            _tmpThresholdKeyTranslationCollection = mutableListOf<TranslationEntity>()
          }
          _result =
              BilanCategoryWithQuestionsEntity(_tmpCategory,_tmpQuestionsCollection,_tmpInterpretationsCollection,_tmpProgressCollection,_tmpTitleKeyTranslationCollection,_tmpFeedbackKeyTranslationCollection,_tmpThresholdKeyTranslationCollection)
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
   * Number of category rows, read once without observing changes.
   */
  public override suspend fun countCategories(): Long {
    val _sql: String = "SELECT COUNT(*) FROM bilan_categories"
    // isReadOnly = true and inTransaction = false: a single aggregate read needs neither a write
    // connection nor a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // COUNT(*) always returns exactly one row, even for an empty table (value 0), so the 0L
        // branch is only a fallback. Column 0 is the count because it is the only selected column.
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same single-row COUNT pattern, for bilan_questions.
   */
  public override suspend fun countQuestions(): Long {
    val _sql: String = "SELECT COUNT(*) FROM bilan_questions"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same single-row COUNT pattern, for bilan_answers.
   */
  public override suspend fun countAnswers(): Long {
    val _sql: String = "SELECT COUNT(*) FROM bilan_answers"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not a suspend function: performBlocking runs the query and blocks the calling thread until the
   * question and its whole answer subtree are loaded. Returns null when no question has this type.
   */
  public override fun getQuestionByType(questionType: String): BilanQuestionWithAnswersEntity? {
    // The concatenation yields "type = ?  LIMIT 1" with a doubled space, which SQLite ignores.
    // LIMIT 1 keeps a single question even if several share the type.
    val _sql: String = "SELECT * FROM bilan_questions WHERE type = ? " +
            " LIMIT 1"
    // Read-only and inside a transaction, so the question row and the answer, response and
    // translation queries the helpers run all see the same data.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, questionType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "messageKey")
        val _columnIndexOfOrderInCategory: Int = getColumnIndexOrThrow(_stmt, "orderInCategory")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfScoreType: Int = getColumnIndexOrThrow(_stmt, "scoreType")
        val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
        val _columnIndexOfBaseUnlocked: Int = getColumnIndexOrThrow(_stmt, "baseUnlocked")
        val _columnIndexOfMinAge: Int = getColumnIndexOrThrow(_stmt, "minAge")
        val _columnIndexOfMaxAge: Int = getColumnIndexOrThrow(_stmt, "maxAge")
        val _collectionAnswers: LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>> =
            LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>>()
        val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass over the single row: it registers the question id for answers and its
        // messageKey for translations.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionAnswers.containsKey(_tmpKey)) {
            _collectionAnswers.put(_tmpKey, mutableListOf<BilanAnswerWithResponsesEntity>())
          }
          // messageKey is a non-null column, so every question contributes a translation key and
          // no null check is needed here.
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageKey)
          if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
            _collectionMessageKeyTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        // Rewind so the question row can be read again after the relations are loaded.
        _stmt.reset()
        __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection,
            _collectionAnswers)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionMessageKeyTranslation)
        val _result: BilanQuestionWithAnswersEntity?
        if (_stmt.step()) {
          val _tmpQuestion: BilanQuestionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInCategory: Int
          _tmpOrderInCategory = _stmt.getLong(_columnIndexOfOrderInCategory).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmpScoreType: String
          _tmpScoreType = _stmt.getText(_columnIndexOfScoreType)
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          // Booleans are stored as integers: any nonzero value reads as true, so 1 or 2 become
          // true and only 0 becomes false.
          _tmpIsUnlocked = _tmp != 0
          val _tmpBaseUnlocked: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfBaseUnlocked).toInt()
          _tmpBaseUnlocked = _tmp_1 != 0
          val _tmpMinAge: Int?
          if (_stmt.isNull(_columnIndexOfMinAge)) {
            _tmpMinAge = null
          } else {
            _tmpMinAge = _stmt.getLong(_columnIndexOfMinAge).toInt()
          }
          val _tmpMaxAge: Int?
          if (_stmt.isNull(_columnIndexOfMaxAge)) {
            _tmpMaxAge = null
          } else {
            _tmpMaxAge = _stmt.getLong(_columnIndexOfMaxAge).toInt()
          }
          _tmpQuestion = BilanQuestionEntity(_tmpId,_tmpCategoryId,_tmpMessageKey,_tmpOrderInCategory,_tmpType,_tmpProtocol,_tmpScoreType,_tmpIsUnlocked,_tmpBaseUnlocked,_tmpMinAge,_tmpMaxAge)
          val _tmpAnswersCollection: MutableList<BilanAnswerWithResponsesEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The list filled by the answers helper, with each answer's responses and translations
          // already attached.
          val _item: MutableList<BilanAnswerWithResponsesEntity>? = _collectionAnswers.get(_tmpKey_2)
          if (_item == null) {
            error("Required value was null.")
          } else {
            _tmpAnswersCollection = _item
          }
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfMessageKey)
          // getValue finds the key because the first pass added this same messageKey.
          _tmpMessageKeyTranslationCollection = _collectionMessageKeyTranslation.getValue(_tmpKey_3)
          _result =
              BilanQuestionWithAnswersEntity(_tmpQuestion,_tmpAnswersCollection,_tmpMessageKeyTranslationCollection)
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
   * Returns the ids of all categories whose kind equals phase, in no specified order; an empty
   * list when none match.
   */
  override suspend fun categoryIdsByPhase(phase: String): List<Long> {
    // Only the id column is selected, so index 0 below refers to it.
    val _sql: String = "SELECT id FROM bilan_categories WHERE kind = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, phase)
        val _result: MutableList<Long> = mutableListOf()
        // One Long per matching row, appended in the order SQLite returns them.
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the id of one category with this kind, or null when none exists. If several categories
   * share the kind, LIMIT 1 picks one of them with no ordering.
   */
  override suspend fun categoryIdByKind(kind: String): Long? {
    // No ORDER BY, so which of several matching ids comes back is not fixed by the query.
    val _sql: String = "SELECT id FROM bilan_categories WHERE kind = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, kind)
        val _result: Long?
        if (_stmt.step()) {
          // The isNull check maps a NULL id to null; a missing row yields null through the else
          // branch below.
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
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
   * One-shot list of FINISHED progress rows, newest created_at first, each paired with its
   * category and the category title translated into langId.
   */
  override suspend fun getProgressWithCategoryLocalized(langId: Int): List<ProgressWithCategoryLocalizedRow> {
    // The inner JOIN drops progress rows whose category no longer exists. The LEFT JOIN keeps rows
    // with no translation in the requested language, giving them a NULL cat_title. A progress row
    // appears once for each matching translation row. trimMargin strips each line up to and
    // including its leading '|'.
    val _sql: String = """
        |
        |        SELECT 
        |            p.*,
        |            c.id            AS cat_id,
        |            c.kind          AS cat_kind,
        |            c.titleKey      AS cat_titleKey,
        |            c.colorHex      AS cat_colorHex,
        |            c.feedbackKey   AS cat_feedbackKey,
        |            c.priority      AS cat_priority,
        |            c.orderInFlow   AS cat_orderInFlow,
        |            c.maxScore      AS cat_maxScore,
        |            c.threshhold    AS cat_threshhold,
        |            c.threshHoldMessageKey AS cat_threshHoldMessageKey,
        |            t.translated_text          AS cat_title
        |        FROM bilan_progress p
        |        JOIN bilan_categories c ON c.id = p.categoryId
        |        LEFT JOIN translations t 
        |            ON t.message_key = c.titleKey AND t.language = ?
        |        WHERE p.status = 'FINISHED'
        |        ORDER BY p.created_at DESC
        |    
        """.trimMargin()
    // Read-only, inside a transaction, as a single statement.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // langId is compared with t.language, which TranslationEntity stores as Int; it is widened
        // to Long for binding.
        _stmt.bindLong(_argIndex, langId.toLong())
        // Plain names such as "id" and "categoryId" resolve to the progress columns of p.*,
        // because every category column is renamed with a cat_ prefix. Without those aliases, c.id
        // would also be called "id" and the lookup could land on the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt, "physicalActivityScore")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // The category's own id, taken from the cat_id alias; it equals the progress row's
        // categoryId because of the join condition.
        val _columnIndexOfCatId: Int = getColumnIndexOrThrow(_stmt, "cat_id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "cat_kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "cat_titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "cat_colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "cat_feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "cat_priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "cat_orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "cat_maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "cat_threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt, "cat_threshHoldMessageKey")
        // cat_title is the only column from translations; it is NULL whenever the LEFT JOIN found
        // no row.
        val _columnIndexOfCatTitle: Int = getColumnIndexOrThrow(_stmt, "cat_title")
        val _result: MutableList<ProgressWithCategoryLocalizedRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProgressWithCategoryLocalizedRow
          val _tmpProgress: BilanProgressEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
          }
          val _tmpStressScore: Int?
          if (_stmt.isNull(_columnIndexOfStressScore)) {
            _tmpStressScore = null
          } else {
            _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
          }
          val _tmpPhysicalActivityScore: Int?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
            _tmpPhysicalActivityScore = null
          } else {
            _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
          }
          val _tmpNutritionScore: Int?
          if (_stmt.isNull(_columnIndexOfNutritionScore)) {
            _tmpNutritionScore = null
          } else {
            _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
          }
          val _tmpSarcfScore: Int?
          if (_stmt.isNull(_columnIndexOfSarcfScore)) {
            _tmpSarcfScore = null
          } else {
            _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
          }
          val _tmpScoffScore: Int?
          if (_stmt.isNull(_columnIndexOfScoffScore)) {
            _tmpScoffScore = null
          } else {
            _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
          }
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpPssScore: Int?
          if (_stmt.isNull(_columnIndexOfPssScore)) {
            _tmpPssScore = null
          } else {
            _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
          }
          val _tmpPsqiScore: Int?
          if (_stmt.isNull(_columnIndexOfPsqiScore)) {
            _tmpPsqiScore = null
          } else {
            _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpProgress =
              BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpCategory: BilanCategoryEntity
          val _tmpCatId: Long
          _tmpCatId = _stmt.getLong(_columnIndexOfCatId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          _tmpCategory =
              BilanCategoryEntity(_tmpCatId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          // The isNull check turns a missing translation into a null title, so callers must fall
          // back themselves, for example to titleKey.
          val _tmpCatTitle: String?
          if (_stmt.isNull(_columnIndexOfCatTitle)) {
            _tmpCatTitle = null
          } else {
            _tmpCatTitle = _stmt.getText(_columnIndexOfCatTitle)
          }
          // Progress, category and localized title are grouped into one row object per result row.
          _item =
              ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,_tmpCatTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  /**
   * Flow version of getProgressWithCategoryLocalized: the same query and mapping, re-run whenever
   * bilan_progress, bilan_categories or translations changes.
   */
  override fun observeProgressWithCategoryLocalized(langId: Int):
      Flow<List<ProgressWithCategoryLocalizedRow>> {
    // This raw string is not trimmed; the extra indentation and newlines are whitespace, which
    // SQLite ignores, so the query matches the one-shot version.
    val _sql: String = """
        SELECT 
            p.*,
            c.id            AS cat_id,
            c.kind          AS cat_kind,
            c.titleKey      AS cat_titleKey,
            c.colorHex      AS cat_colorHex,
            c.feedbackKey   AS cat_feedbackKey,
            c.priority      AS cat_priority,
            c.orderInFlow   AS cat_orderInFlow,
            c.maxScore      AS cat_maxScore,
            c.threshhold    AS cat_threshhold,
            c.threshHoldMessageKey AS cat_threshHoldMessageKey,
            t.translated_text          AS cat_title
        FROM bilan_progress p
        JOIN bilan_categories c ON c.id = p.categoryId
        LEFT JOIN translations t 
            ON t.message_key = c.titleKey AND t.language = ?
        WHERE p.status = 'FINISHED'
        ORDER BY p.created_at DESC
    """
    // inTransaction = true. The three watched tables are exactly those the query reads, so a new
    // translation also re-emits the list.
    return createFlow(__db, true, arrayOf("bilan_progress", "bilan_categories", "translations"))
        {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, langId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physicalActivityScore")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCatId: Int = getColumnIndexOrThrow(_stmt, "cat_id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "cat_kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "cat_titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "cat_colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "cat_feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "cat_priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "cat_orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "cat_maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "cat_threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "cat_threshHoldMessageKey")
        val _columnIndexOfCatTitle: Int = getColumnIndexOrThrow(_stmt, "cat_title")
        val _result: MutableList<ProgressWithCategoryLocalizedRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProgressWithCategoryLocalizedRow
          // The title is read before the progress columns; the order of reads does not matter,
          // because every column is addressed by its index.
          val _tmpCatTitle: String?
          if (_stmt.isNull(_columnIndexOfCatTitle)) {
            _tmpCatTitle = null
          } else {
            _tmpCatTitle = _stmt.getText(_columnIndexOfCatTitle)
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
          }
          val _tmpStressScore: Int?
          if (_stmt.isNull(_columnIndexOfStressScore)) {
            _tmpStressScore = null
          } else {
            _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
          }
          val _tmpPhysicalActivityScore: Int?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
            _tmpPhysicalActivityScore = null
          } else {
            _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
          }
          val _tmpNutritionScore: Int?
          if (_stmt.isNull(_columnIndexOfNutritionScore)) {
            _tmpNutritionScore = null
          } else {
            _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
          }
          val _tmpSarcfScore: Int?
          if (_stmt.isNull(_columnIndexOfSarcfScore)) {
            _tmpSarcfScore = null
          } else {
            _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
          }
          val _tmpScoffScore: Int?
          if (_stmt.isNull(_columnIndexOfScoffScore)) {
            _tmpScoffScore = null
          } else {
            _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
          }
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpPssScore: Int?
          if (_stmt.isNull(_columnIndexOfPssScore)) {
            _tmpPssScore = null
          } else {
            _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
          }
          val _tmpPsqiScore: Int?
          if (_stmt.isNull(_columnIndexOfPsqiScore)) {
            _tmpPsqiScore = null
          } else {
            _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpProgress: BilanProgressEntity = BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpCatId: Long
          _tmpCatId = _stmt.getLong(_columnIndexOfCatId)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = (_stmt.getLong(_columnIndexOfThreshhold)).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          val _tmpCategory: BilanCategoryEntity = BilanCategoryEntity(_tmpCatId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          _item =
              ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,_tmpCatTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads the latest progress row of the given kind, category title key and status created
  // at or after [since], together with its category.
  public override suspend fun getLastSecondaryHistoryByCategory(
      bilanKind: String,
      completed: String,
      since: Long,
      bilanCategory: String,
  ): ProgressWithCategoryLocalizedRow? {
      // The placeholders, in order, are kind, titleKey, status and created_at lower bound; the
      // bindings below follow this order, not the order of the method's parameters. No translation
      // is joined, so the returned title is always null.
      val _sql: String = """
      SELECT 
          p.*,
          c.id            AS cat_id,
          c.kind          AS cat_kind,
          c.titleKey      AS cat_titleKey,
          c.colorHex      AS cat_colorHex,
          c.feedbackKey   AS cat_feedbackKey,
          c.priority      AS cat_priority,
          c.orderInFlow   AS cat_orderInFlow,
          c.maxScore      AS cat_maxScore,
          c.threshhold    AS cat_threshhold,
          c.threshHoldMessageKey AS cat_threshHoldMessageKey
      FROM bilan_progress p
      JOIN bilan_categories c ON c.id = p.categoryId
    
      WHERE  c.kind = ?
        AND c.titleKey = ?
        AND p.status = ?
        AND p.created_at >= ?
      ORDER BY p.created_at DESC
       LIMIT 1
  """
      // Read-only, inside a transaction.
      return performSuspending(__db, true, true) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          var _argIndex: Int = 1
          try {
              // bilanKind fills the first placeholder, c.kind.
              val _tmpBilanKind: String = bilanKind
              _stmt.bindText(_argIndex, _tmpBilanKind)
              _argIndex = 2
              val _tmpBilanCategory: String = bilanCategory
              _stmt.bindText(_argIndex, _tmpBilanCategory)
              _argIndex = 3
              // The parameter order differs from the SQL order: bilanCategory fills the second
              // placeholder (titleKey) and completed the third (status). For example, a call with
              // (kind "K", status "S", since 1000, category "T") binds 1 = "K", 2 = "T", 3 = "S",
              // 4 = 1000.
              _stmt.bindText(_argIndex, completed)
              _argIndex = 4
              // The bound is inclusive: with since = 1000, a row created at exactly 1000 is still
              // a candidate.
              _stmt.bindLong(_argIndex, since)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
              val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
              val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
              val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
              val _columnIndexOfPhysicalActivityScore: Int =
                  getColumnIndexOrThrow(_stmt, "physicalActivityScore")
              val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
              val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
              val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
              val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
              val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
              val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
              val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
              val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
              // The category id from the cat_id alias; kept separate from the progress id column,
              // which the plain name "id" resolves to.
              val _columnIndexOfId1: Int = getColumnIndexOrThrow(_stmt, "cat_id")
              val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "cat_kind")
              val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "cat_titleKey")
              val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "cat_colorHex")
              val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "cat_feedbackKey")
              val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "cat_priority")
              val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "cat_orderInFlow")
              val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "cat_maxScore")
              val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "cat_threshhold")
              val _columnIndexOfThreshHoldMessageKey: Int =
                  getColumnIndexOrThrow(_stmt, "cat_threshHoldMessageKey")
              val _result: ProgressWithCategoryLocalizedRow?
              if (_stmt.step()) {
                  val _tmpProgress: BilanProgressEntity
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpCategoryId: Int
                  _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
                  val _tmpScore: Int?
                  if (_stmt.isNull(_columnIndexOfScore)) {
                      _tmpScore = null
                  } else {
                      _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                  }
                  val _tmpSleepScore: Int?
                  if (_stmt.isNull(_columnIndexOfSleepScore)) {
                      _tmpSleepScore = null
                  } else {
                      _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
                  }
                  val _tmpStressScore: Int?
                  if (_stmt.isNull(_columnIndexOfStressScore)) {
                      _tmpStressScore = null
                  } else {
                      _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
                  }
                  val _tmpPhysicalActivityScore: Int?
                  if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
                      _tmpPhysicalActivityScore = null
                  } else {
                      _tmpPhysicalActivityScore =
                          _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
                  }
                  val _tmpNutritionScore: Int?
                  if (_stmt.isNull(_columnIndexOfNutritionScore)) {
                      _tmpNutritionScore = null
                  } else {
                      _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
                  }
                  val _tmpSarcfScore: Int?
                  if (_stmt.isNull(_columnIndexOfSarcfScore)) {
                      _tmpSarcfScore = null
                  } else {
                      _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
                  }
                  val _tmpScoffScore: Int?
                  if (_stmt.isNull(_columnIndexOfScoffScore)) {
                      _tmpScoffScore = null
                  } else {
                      _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
                  }
                  val _tmpMustScore: Int?
                  if (_stmt.isNull(_columnIndexOfMustScore)) {
                      _tmpMustScore = null
                  } else {
                      _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
                  }
                  val _tmpPymsScore: Int?
                  if (_stmt.isNull(_columnIndexOfPymsScore)) {
                      _tmpPymsScore = null
                  } else {
                      _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
                  }
                  val _tmpPssScore: Int?
                  if (_stmt.isNull(_columnIndexOfPssScore)) {
                      _tmpPssScore = null
                  } else {
                      _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
                  }
                  val _tmpPsqiScore: Int?
                  if (_stmt.isNull(_columnIndexOfPsqiScore)) {
                      _tmpPsqiScore = null
                  } else {
                      _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
                  }
                  val _tmpStatus: String
                  _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                  val _tmpCreatedAt: Long
                  _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                  val _tmpUpdatedAt: Long
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                  _tmpProgress = BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
                  val _tmpCategory: BilanCategoryEntity
                  val _tmpId_1: Long
                  _tmpId_1 = _stmt.getLong(_columnIndexOfId1)
                  val _tmpKind: String
                  _tmpKind = _stmt.getText(_columnIndexOfKind)
                  val _tmpTitleKey: String?
                  if (_stmt.isNull(_columnIndexOfTitleKey)) {
                      _tmpTitleKey = null
                  } else {
                      _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
                  }
                  val _tmpColorHex: String?
                  if (_stmt.isNull(_columnIndexOfColorHex)) {
                      _tmpColorHex = null
                  } else {
                      _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
                  }
                  val _tmpFeedbackKey: String?
                  if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
                      _tmpFeedbackKey = null
                  } else {
                      _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
                  }
                  val _tmpPriority: Int?
                  if (_stmt.isNull(_columnIndexOfPriority)) {
                      _tmpPriority = null
                  } else {
                      _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                  }
                  val _tmpOrderInFlow: Int?
                  if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
                      _tmpOrderInFlow = null
                  } else {
                      _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
                  }
                  val _tmpMaxScore: Int?
                  if (_stmt.isNull(_columnIndexOfMaxScore)) {
                      _tmpMaxScore = null
                  } else {
                      _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
                  }
                  val _tmpThreshhold: Int
                  _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
                  val _tmpThreshHoldMessageKey: String?
                  if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
                      _tmpThreshHoldMessageKey = null
                  } else {
                      _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
                  }
                  _tmpCategory = BilanCategoryEntity(_tmpId_1,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
                  // Third argument null: this query has no translation join, so the localized
                  // title slot stays empty.
                  _result = ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,null)
              } else {
                  _result = null
              }
              _result
          } finally {
              _stmt.close()
          }
      }
  }
  // Emits the most recent progress entry of the given kind and category title key, joined with its category.
  public override fun getLastSecondaryHistoryByCategoryAsFlow(
    bilanKind: String,
    completed: String,
    since: Long,
    bilanCategory: String,
  ): Flow<ProgressWithCategoryLocalizedRow?> {
    // Same query as getLastSecondaryHistoryByCategory, with trimMargin stripping the '|' prefixes.
    val _sql: String =
        """
        |
        |        SELECT 
        |            p.*,
        |            c.id            AS cat_id,
        |            c.kind          AS cat_kind,
        |            c.titleKey      AS cat_titleKey,
        |            c.colorHex      AS cat_colorHex,
        |            c.feedbackKey   AS cat_feedbackKey,
        |            c.priority      AS cat_priority,
        |            c.orderInFlow   AS cat_orderInFlow,
        |            c.maxScore      AS cat_maxScore,
        |            c.threshhold    AS cat_threshhold,
        |            c.threshHoldMessageKey AS cat_threshHoldMessageKey
        |        FROM bilan_progress p
        |        JOIN bilan_categories c ON c.id = p.categoryId
        |      
        |        WHERE  c.kind = ?
        |          AND c.titleKey = ?
        |          AND p.status = ?
        |          AND p.created_at >= ?
        |        ORDER BY p.created_at DESC
        |         LIMIT 1
        |    
        """.trimMargin()
    // Re-runs when bilan_progress or bilan_categories changes; translations are not read, so they
    // are not watched.
    return createFlow(__db, true, arrayOf("bilan_progress", "bilan_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bilanKind)
        _argIndex = 2
        _stmt.bindText(_argIndex, bilanCategory)
        _argIndex = 3
        _stmt.bindText(_argIndex, completed)
        _argIndex = 4
        _stmt.bindLong(_argIndex, since)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt, "physicalActivityScore")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "cat_id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "cat_kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "cat_titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "cat_colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "cat_feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "cat_priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "cat_orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "cat_maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "cat_threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt, "cat_threshHoldMessageKey")
        val _result: ProgressWithCategoryLocalizedRow?
        if (_stmt.step()) {
          val _tmpProgress: BilanProgressEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
          }
          val _tmpStressScore: Int?
          if (_stmt.isNull(_columnIndexOfStressScore)) {
            _tmpStressScore = null
          } else {
            _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
          }
          val _tmpPhysicalActivityScore: Int?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
            _tmpPhysicalActivityScore = null
          } else {
            _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
          }
          val _tmpNutritionScore: Int?
          if (_stmt.isNull(_columnIndexOfNutritionScore)) {
            _tmpNutritionScore = null
          } else {
            _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
          }
          val _tmpSarcfScore: Int?
          if (_stmt.isNull(_columnIndexOfSarcfScore)) {
            _tmpSarcfScore = null
          } else {
            _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
          }
          val _tmpScoffScore: Int?
          if (_stmt.isNull(_columnIndexOfScoffScore)) {
            _tmpScoffScore = null
          } else {
            _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
          }
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpPssScore: Int?
          if (_stmt.isNull(_columnIndexOfPssScore)) {
            _tmpPssScore = null
          } else {
            _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
          }
          val _tmpPsqiScore: Int?
          if (_stmt.isNull(_columnIndexOfPsqiScore)) {
            _tmpPsqiScore = null
          } else {
            _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpProgress =
              BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpCategory: BilanCategoryEntity
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          _tmpCategory =
              BilanCategoryEntity(_tmpId_1,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          _result = ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,null)
        } else {
          _result = null
        }
        // The labeled return leaves only the lambda, so the finally block still closes the
        // statement before createFlow emits the value.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }
  // Loads the most recent progress row of a category kind with the given status created at or
  // after `since`, and maps the joined progress and category columns into a single row object.
  override suspend fun getLastSecondaryHistory(
    bilanKind: String,
    completed: String,
    since: Long,
  ): ProgressWithCategoryLocalizedRow? {
    // Same shape as the by-category query without the titleKey filter, so it has three
    // placeholders: kind, status and created_at lower bound. It yields the newest matching
    // progress row across every category of that kind.
    val _sql: String = """
        SELECT 
            p.*,
            c.id            AS cat_id,
            c.kind          AS cat_kind,
            c.titleKey      AS cat_titleKey,
            c.colorHex      AS cat_colorHex,
            c.feedbackKey   AS cat_feedbackKey,
            c.priority      AS cat_priority,
            c.orderInFlow   AS cat_orderInFlow,
            c.maxScore      AS cat_maxScore,
            c.threshhold    AS cat_threshhold,
            c.threshHoldMessageKey AS cat_threshHoldMessageKey
        FROM bilan_progress p
        JOIN bilan_categories c ON c.id = p.categoryId
      
        WHERE  c.kind = ?
          AND p.status = ?
          AND p.created_at >= ?
        ORDER BY p.created_at DESC
         LIMIT 1
    """

    // Read-only, inside a transaction.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bilanKind)
        _argIndex = 2
        // completed fills the status placeholder, and since becomes the third, inclusive lower
        // bound on created_at.
        _stmt.bindText(_argIndex, completed)
        _argIndex = 3
        _stmt.bindLong(_argIndex, since)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physicalActivityScore")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "cat_id")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "cat_kind")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "cat_titleKey")
        val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "cat_colorHex")
        val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "cat_feedbackKey")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "cat_priority")
        val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "cat_orderInFlow")
        val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "cat_maxScore")
        val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "cat_threshhold")
        val _columnIndexOfThreshHoldMessageKey: Int = getColumnIndexOrThrow(_stmt,
            "cat_threshHoldMessageKey")
        val _result: ProgressWithCategoryLocalizedRow?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
          }
          val _tmpStressScore: Int?
          if (_stmt.isNull(_columnIndexOfStressScore)) {
            _tmpStressScore = null
          } else {
            _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
          }
          val _tmpPhysicalActivityScore: Int?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
            _tmpPhysicalActivityScore = null
          } else {
            _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
          }
          val _tmpNutritionScore: Int?
          if (_stmt.isNull(_columnIndexOfNutritionScore)) {
            _tmpNutritionScore = null
          } else {
            _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
          }
          val _tmpSarcfScore: Int?
          if (_stmt.isNull(_columnIndexOfSarcfScore)) {
            _tmpSarcfScore = null
          } else {
            _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
          }
          val _tmpScoffScore: Int?
          if (_stmt.isNull(_columnIndexOfScoffScore)) {
            _tmpScoffScore = null
          } else {
            _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
          }
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpPssScore: Int?
          if (_stmt.isNull(_columnIndexOfPssScore)) {
            _tmpPssScore = null
          } else {
            _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
          }
          val _tmpPsqiScore: Int?
          if (_stmt.isNull(_columnIndexOfPsqiScore)) {
            _tmpPsqiScore = null
          } else {
            _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpProgress: BilanProgressEntity = BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpId_1: Long
          _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
          val _tmpKind: String
          _tmpKind = _stmt.getText(_columnIndexOfKind)
          val _tmpTitleKey: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpTitleKey = null
          } else {
            _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          }
          val _tmpColorHex: String?
          if (_stmt.isNull(_columnIndexOfColorHex)) {
            _tmpColorHex = null
          } else {
            _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
          }
          val _tmpFeedbackKey: String?
          if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
            _tmpFeedbackKey = null
          } else {
            _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpOrderInFlow: Int?
          if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
            _tmpOrderInFlow = null
          } else {
            _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
          }
          val _tmpMaxScore: Int?
          if (_stmt.isNull(_columnIndexOfMaxScore)) {
            _tmpMaxScore = null
          } else {
            _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
          }
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          val _tmpCategory: BilanCategoryEntity = BilanCategoryEntity(_tmpId_1,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          _result = ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,null)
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
   * Same filter and mapping as getLastSecondaryHistoryByCategoryAsFlow; only the kind parameter is
   * named secondaryKind, and the SQL is cleaned with trimIndent instead of trimMargin.
   */
  public override fun getLastSecondaryHistoryByCategoryFlow(
      secondaryKind: String,
      completed: String,
      since: Long,
      bilanCategory: String,
  ): Flow<ProgressWithCategoryLocalizedRow?> {
      // trimIndent removes the common leading indentation; the resulting SQL has the same four
      // placeholders in the same order as the other by-category queries.
      val _sql: String =
          """
      SELECT 
          p.*,
          c.id            AS cat_id,
          c.kind          AS cat_kind,
          c.titleKey      AS cat_titleKey,
          c.colorHex      AS cat_colorHex,
          c.feedbackKey   AS cat_feedbackKey,
          c.priority      AS cat_priority,
          c.orderInFlow   AS cat_orderInFlow,
          c.maxScore      AS cat_maxScore,
          c.threshhold    AS cat_threshhold,
          c.threshHoldMessageKey AS cat_threshHoldMessageKey
      FROM bilan_progress p
      JOIN bilan_categories c ON c.id = p.categoryId
    
      WHERE  c.kind = ?
        AND c.titleKey = ?
        AND p.status = ?
        AND p.created_at >= ?
      ORDER BY p.created_at DESC
       LIMIT 1
  
          """.trimIndent()
      // Emits again whenever bilan_progress or bilan_categories changes, so a newly finished
      // progress row is picked up without a new call.
      return createFlow(__db, true, arrayOf("bilan_progress", "bilan_categories")) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              var _argIndex: Int = 1
              // secondaryKind goes to c.kind and bilanCategory to c.titleKey; the two String
              // parameters sit in a different order in the signature than in the SQL.
              _stmt.bindText(_argIndex, secondaryKind)
              _argIndex = 2
              _stmt.bindText(_argIndex, bilanCategory)
              _argIndex = 3
              _stmt.bindText(_argIndex, completed)
              _argIndex = 4
              _stmt.bindLong(_argIndex, since)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
              val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
              val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleepScore")
              val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stressScore")
              val _columnIndexOfPhysicalActivityScore: Int =
                  getColumnIndexOrThrow(_stmt, "physicalActivityScore")
              val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutritionScore")
              val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarcfScore")
              val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoffScore")
              val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "mustScore")
              val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pymsScore")
              val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pssScore")
              val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqiScore")
              val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
              val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
              val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
              val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "cat_id")
              val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "cat_kind")
              val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "cat_titleKey")
              val _columnIndexOfColorHex: Int = getColumnIndexOrThrow(_stmt, "cat_colorHex")
              val _columnIndexOfFeedbackKey: Int = getColumnIndexOrThrow(_stmt, "cat_feedbackKey")
              val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "cat_priority")
              val _columnIndexOfOrderInFlow: Int = getColumnIndexOrThrow(_stmt, "cat_orderInFlow")
              val _columnIndexOfMaxScore: Int = getColumnIndexOrThrow(_stmt, "cat_maxScore")
              val _columnIndexOfThreshhold: Int = getColumnIndexOrThrow(_stmt, "cat_threshhold")
              val _columnIndexOfThreshHoldMessageKey: Int =
                  getColumnIndexOrThrow(_stmt, "cat_threshHoldMessageKey")
              val _result: ProgressWithCategoryLocalizedRow?
              if (_stmt.step()) {
                  val _tmpProgress: BilanProgressEntity
                  val _tmpId: String
                  _tmpId = _stmt.getText(_columnIndexOfId)
                  val _tmpCategoryId: Int
                  _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
                  val _tmpScore: Int?
                  if (_stmt.isNull(_columnIndexOfScore)) {
                      _tmpScore = null
                  } else {
                      _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
                  }
                  val _tmpSleepScore: Int?
                  if (_stmt.isNull(_columnIndexOfSleepScore)) {
                      _tmpSleepScore = null
                  } else {
                      _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
                  }
                  val _tmpStressScore: Int?
                  if (_stmt.isNull(_columnIndexOfStressScore)) {
                      _tmpStressScore = null
                  } else {
                      _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
                  }
                  val _tmpPhysicalActivityScore: Int?
                  if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
                      _tmpPhysicalActivityScore = null
                  } else {
                      _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
                  }
                  val _tmpNutritionScore: Int?
                  if (_stmt.isNull(_columnIndexOfNutritionScore)) {
                      _tmpNutritionScore = null
                  } else {
                      _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
                  }
                  val _tmpSarcfScore: Int?
                  if (_stmt.isNull(_columnIndexOfSarcfScore)) {
                      _tmpSarcfScore = null
                  } else {
                      _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
                  }
                  val _tmpScoffScore: Int?
                  if (_stmt.isNull(_columnIndexOfScoffScore)) {
                      _tmpScoffScore = null
                  } else {
                      _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
                  }
                  val _tmpMustScore: Int?
                  if (_stmt.isNull(_columnIndexOfMustScore)) {
                      _tmpMustScore = null
                  } else {
                      _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
                  }
                  val _tmpPymsScore: Int?
                  if (_stmt.isNull(_columnIndexOfPymsScore)) {
                      _tmpPymsScore = null
                  } else {
                      _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
                  }
                  val _tmpPssScore: Int?
                  if (_stmt.isNull(_columnIndexOfPssScore)) {
                      _tmpPssScore = null
                  } else {
                      _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
                  }
                  val _tmpPsqiScore: Int?
                  if (_stmt.isNull(_columnIndexOfPsqiScore)) {
                      _tmpPsqiScore = null
                  } else {
                      _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
                  }
                  val _tmpStatus: String
                  _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                  val _tmpCreatedAt: Long
                  _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                  val _tmpUpdatedAt: Long
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                  _tmpProgress =
                      BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
                  val _tmpCategory: BilanCategoryEntity
                  val _tmpId_1: Long
                  _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                  val _tmpKind: String
                  _tmpKind = _stmt.getText(_columnIndexOfKind)
                  val _tmpTitleKey: String?
                  if (_stmt.isNull(_columnIndexOfTitleKey)) {
                      _tmpTitleKey = null
                  } else {
                      _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
                  }
                  val _tmpColorHex: String?
                  if (_stmt.isNull(_columnIndexOfColorHex)) {
                      _tmpColorHex = null
                  } else {
                      _tmpColorHex = _stmt.getText(_columnIndexOfColorHex)
                  }
                  val _tmpFeedbackKey: String?
                  if (_stmt.isNull(_columnIndexOfFeedbackKey)) {
                      _tmpFeedbackKey = null
                  } else {
                      _tmpFeedbackKey = _stmt.getText(_columnIndexOfFeedbackKey)
                  }
                  val _tmpPriority: Int?
                  if (_stmt.isNull(_columnIndexOfPriority)) {
                      _tmpPriority = null
                  } else {
                      _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                  }
                  val _tmpOrderInFlow: Int?
                  if (_stmt.isNull(_columnIndexOfOrderInFlow)) {
                      _tmpOrderInFlow = null
                  } else {
                      _tmpOrderInFlow = _stmt.getLong(_columnIndexOfOrderInFlow).toInt()
                  }
                  val _tmpMaxScore: Int?
                  if (_stmt.isNull(_columnIndexOfMaxScore)) {
                      _tmpMaxScore = null
                  } else {
                      _tmpMaxScore = _stmt.getLong(_columnIndexOfMaxScore).toInt()
                  }
                  val _tmpThreshhold: Int
                  _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
                  val _tmpThreshHoldMessageKey: String?
                  if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
                      _tmpThreshHoldMessageKey = null
                  } else {
                      _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
                  }
                  _tmpCategory =
                      BilanCategoryEntity(_tmpId_1,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
                  _result = ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,null)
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
   * Finds the newest earlier answer to a question of the given type, as a pointer of question id
   * and progress id; returns null when no other progress run has one.
   */
  public override suspend fun findLatestPointerForType(type: String,
      currentHistoryId: String,): LatestPointer? {
      // The joins keep only responses whose question and progress row still exist. r.historyId !=
      // ? excludes the current run. Ordering is by progress creation time, then by response id.
      // For example, responses 8 and 9 in a run created at 200, and response 5 in a run created at
      // 100, give response 9's pointer.
      val _sql: String =
          """
      SELECT r.questionId          AS questionId,
             r.historyId AS progressId
      FROM bilan_responses r
      JOIN bilan_questions q ON q.id = r.questionId
      JOIN bilan_progress  p ON p.id = r.historyId
      WHERE q.type = ?
      AND r.historyId != ?
      ORDER BY p.created_at DESC, r.id DESC
      LIMIT 1
  
          """.trimIndent()
      // Read-only, without a transaction.
      return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              var _argIndex: Int = 1
              _stmt.bindText(_argIndex, type)
              _argIndex = 2
              _stmt.bindText(_argIndex, currentHistoryId)
              // Fixed indexes instead of name lookups: the SELECT lists questionId first and
              // progressId second, so reordering the SELECT requires changing these too.
              val _columnIndexOfQuestionId: Int = 0
              val _columnIndexOfProgressId: Int = 1
              val _result: LatestPointer?
              if (_stmt.step()) {
                  val _tmpQuestionId: Long
                  _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
                  val _tmpProgressId: String
                  // The historyId column is nullable in the entity, but the join on p.id =
                  // r.historyId drops NULL historyIds, so a matched row has text here.
                  _tmpProgressId = _stmt.getText(_columnIndexOfProgressId)
                  _result = LatestPointer(_tmpQuestionId,_tmpProgressId)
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
   * Returns the bare question row with no answers or translations, or null when the id does not
   * exist.
   */
  public override suspend fun getQuestionById(id: Long): BilanQuestionEntity? {
      // LIMIT 1 ends the scan after the first match.
      val _sql: String = "SELECT * FROM bilan_questions WHERE id = ? LIMIT 1"
      return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
              var _argIndex: Int = 1
              _stmt.bindLong(_argIndex, id)
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
              val _columnIndexOfMessageKey: Int = getColumnIndexOrThrow(_stmt, "messageKey")
              val _columnIndexOfOrderInCategory: Int = getColumnIndexOrThrow(_stmt, "orderInCategory")
              val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
              val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
              val _columnIndexOfScoreType: Int = getColumnIndexOrThrow(_stmt, "scoreType")
              val _columnIndexOfIsUnlocked: Int = getColumnIndexOrThrow(_stmt, "isUnlocked")
              val _columnIndexOfBaseUnlocked: Int = getColumnIndexOrThrow(_stmt, "baseUnlocked")
              val _columnIndexOfMinAge: Int = getColumnIndexOrThrow(_stmt, "minAge")
              val _columnIndexOfMaxAge: Int = getColumnIndexOrThrow(_stmt, "maxAge")
              val _result: BilanQuestionEntity?
              if (_stmt.step()) {
                  val _tmpId: Long
                  _tmpId = _stmt.getLong(_columnIndexOfId)
                  val _tmpCategoryId: Long
                  _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                  val _tmpMessageKey: String
                  _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
                  val _tmpOrderInCategory: Int
                  _tmpOrderInCategory = _stmt.getLong(_columnIndexOfOrderInCategory).toInt()
                  val _tmpType: String
                  _tmpType = _stmt.getText(_columnIndexOfType)
                  val _tmpProtocol: String?
                  if (_stmt.isNull(_columnIndexOfProtocol)) {
                      _tmpProtocol = null
                  } else {
                      _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
                  }
                  val _tmpScoreType: String
                  _tmpScoreType = _stmt.getText(_columnIndexOfScoreType)
                  val _tmpIsUnlocked: Boolean
                  val _tmp: Int
                  _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
                  // Same integer-to-Boolean rule as elsewhere: nonzero is true.
                  _tmpIsUnlocked = _tmp != 0
                  val _tmpBaseUnlocked: Boolean
                  val _tmp_1: Int
                  _tmp_1 = _stmt.getLong(_columnIndexOfBaseUnlocked).toInt()
                  _tmpBaseUnlocked = _tmp_1 != 0
                  val _tmpMinAge: Int?
                  if (_stmt.isNull(_columnIndexOfMinAge)) {
                      _tmpMinAge = null
                  } else {
                      _tmpMinAge = _stmt.getLong(_columnIndexOfMinAge).toInt()
                  }
                  val _tmpMaxAge: Int?
                  if (_stmt.isNull(_columnIndexOfMaxAge)) {
                      _tmpMaxAge = null
                  } else {
                      _tmpMaxAge = _stmt.getLong(_columnIndexOfMaxAge).toInt()
                  }
                  _result =
                      BilanQuestionEntity(_tmpId,_tmpCategoryId,_tmpMessageKey,_tmpOrderInCategory,_tmpType,_tmpProtocol,_tmpScoreType,_tmpIsUnlocked,_tmpBaseUnlocked,_tmpMinAge,_tmpMaxAge)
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
   * Returns every response that one progress run recorded for one question, in ascending id order,
   * which is insertion order when ids are assigned on insert; empty when there are none.
   */
  override suspend fun getResponsesForQuestionAtProgress(questionId: Long, progressId: String):
      List<BilanResponseEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM bilan_responses
        |        WHERE questionId = ?
        |          AND historyId = ?
        |        ORDER BY id
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // The list is created outside the try block, so it can be returned after finally has closed
      // the statement.
      val _result: MutableList<BilanResponseEntity> = mutableListOf()
      try {
        _stmt.bindLong(_argIndex, questionId)
        _argIndex = 2
        _stmt.bindText(_argIndex, progressId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
        val _columnIndexOfAnswerId: Int = getColumnIndexOrThrow(_stmt, "answerId")
        val _columnIndexOfNumericValue: Int = getColumnIndexOrThrow(_stmt, "numericValue")
        val _columnIndexOfTextValue: Int = getColumnIndexOrThrow(_stmt, "textValue")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity")
        val _columnIndexOfHistoryId: Int = getColumnIndexOrThrow(_stmt, "historyId")
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpAnswerId: Long
          _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId)
          val _tmpNumericValue: Float?
          if (_stmt.isNull(_columnIndexOfNumericValue)) {
            _tmpNumericValue = null
          } else {
            _tmpNumericValue = _stmt.getDouble(_columnIndexOfNumericValue).toFloat()
          }
          val _tmpTextValue: String?
          if (_stmt.isNull(_columnIndexOfTextValue)) {
            _tmpTextValue = null
          } else {
            _tmpTextValue = _stmt.getText(_columnIndexOfTextValue)
          }
          val _tmpMinutes: Int?
          if (_stmt.isNull(_columnIndexOfMinutes)) {
            _tmpMinutes = null
          } else {
            _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          }
          val _tmpIntensity: Int?
          if (_stmt.isNull(_columnIndexOfIntensity)) {
            _tmpIntensity = null
          } else {
            _tmpIntensity = _stmt.getLong(_columnIndexOfIntensity).toInt()
          }
          val _tmpHistoryId: String?
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null
          } else {
            _tmpHistoryId = _stmt.getText(_columnIndexOfHistoryId)
          }
          val _item: BilanResponseEntity = BilanResponseEntity(_tmpId,_tmpCategoryId,_tmpQuestionId,_tmpAnswerId,_tmpNumericValue,_tmpTextValue,_tmpMinutes,_tmpIntensity,_tmpHistoryId)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      // Returned after the statement is closed; an exception during mapping propagates instead of
      // returning a partial list.
      _result
    }
  }

  /**
   * Deletes every response of the category across all progress runs, in one write transaction.
   */
  override suspend fun clearResponsesForCategory(categoryId: Long) {
    val _sql: String = "DELETE FROM bilan_responses WHERE categoryId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, categoryId)
        // One step() executes the DELETE; the number of removed rows is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every response to this question, whatever the progress run.
   */
  override suspend fun clearResponsesForQuestion(questionId: Long) {
    val _sql: String = "DELETE FROM bilan_responses WHERE questionId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, questionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the responses for one question and answer pair.
   */
  override suspend fun deleteResponse(
    questionId: Long,
    answerId: Long,
  ) {
    // There is no historyId condition, so matching responses are deleted from every progress run,
    // not only the current one.
    val _sql: String = "DELETE FROM bilan_responses WHERE questionId = ? AND answerId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, questionId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, answerId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isUnlocked to status on each listed question in a single UPDATE.
   */
  override suspend fun unlockQuestions(questionIds: List<Long>, status: Int) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE bilan_questions SET isUnlocked = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE id IN (")
    val _inputSize: Int = questionIds.size
    // Builds one ? per id. For ids [4, 7] the SQL becomes "UPDATE bilan_questions SET isUnlocked =
    // ? WHERE id IN (?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The status takes placeholder 1, so the ids start at placeholder 2. For ids [4, 7] the
        // bindings are 1 = status, 2 = 4, 3 = 7.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        for (_item: Long in questionIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One step() runs the UPDATE for all listed ids at once.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Restores each question of the category to its baseUnlocked value, undoing unlockQuestions
   * calls for that category.
   */
  override suspend fun resetUnlocksForCategory(categoryId: Long) {
    // The copy is done in SQL, column to column, so no values pass through Kotlin.
    val _sql: String = "UPDATE bilan_questions SET isUnlocked = baseUnlocked WHERE categoryId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, categoryId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Fills _map (keyed by answerId) with matching responses; more than 999 keys are fetched in batches.
  private fun __fetchRelationshipbilanResponsesAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanResponseEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanResponseEntity>>) {
    // No keys means no parents to attach responses to, so no statement is prepared.
    if (_map.isEmpty()) {
      return
    }
    // recursiveFetchLongSparseArray splits the map into chunks of at most 999 keys, calls this
    // helper on each chunk and copies the filled lists back into _map, which keeps each IN list
    // within 999 bound parameters.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanResponsesAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanResponseEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the column order, which is why the indexes below can be
    // constants 0 to 8.
    _stringBuilder.append("SELECT `id`,`categoryId`,`questionId`,`answerId`,`numericValue`,`textValue`,`minutes`,`intensity`,`historyId` FROM `bilan_responses` WHERE `answerId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // One placeholder per map key; keyAt walks the keys in the map's ascending key order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing; the early return sits inside try, so
      // finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "answerId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategoryId: Int = 1
      val _columnIndexOfQuestionId: Int = 2
      val _columnIndexOfAnswerId: Int = 3
      val _columnIndexOfNumericValue: Int = 4
      val _columnIndexOfTextValue: Int = 5
      val _columnIndexOfMinutes: Int = 6
      val _columnIndexOfIntensity: Int = 7
      val _columnIndexOfHistoryId: Int = 8
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows are routed by answerId to the parent list registered under that key. The null check
        // skips any row whose key is not in the map.
        val _tmpRelation: MutableList<BilanResponseEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpAnswerId: Long
          _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId)
          val _tmpNumericValue: Float?
          if (_stmt.isNull(_columnIndexOfNumericValue)) {
            _tmpNumericValue = null
          } else {
            _tmpNumericValue = _stmt.getDouble(_columnIndexOfNumericValue).toFloat()
          }
          val _tmpTextValue: String?
          if (_stmt.isNull(_columnIndexOfTextValue)) {
            _tmpTextValue = null
          } else {
            _tmpTextValue = _stmt.getText(_columnIndexOfTextValue)
          }
          val _tmpMinutes: Int?
          if (_stmt.isNull(_columnIndexOfMinutes)) {
            _tmpMinutes = null
          } else {
            _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          }
          val _tmpIntensity: Int?
          if (_stmt.isNull(_columnIndexOfIntensity)) {
            _tmpIntensity = null
          } else {
            _tmpIntensity = _stmt.getLong(_columnIndexOfIntensity).toInt()
          }
          val _tmpHistoryId: String?
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null
          } else {
            _tmpHistoryId = _stmt.getText(_columnIndexOfHistoryId)
          }
          // Responses are attached per answer id with no historyId filter, so an answer carries
          // the responses from every progress run.
          val _item_1: BilanResponseEntity = BilanResponseEntity(_tmpId,_tmpCategoryId,_tmpQuestionId,_tmpAnswerId,_tmpNumericValue,_tmpTextValue,_tmpMinutes,_tmpIntensity,_tmpHistoryId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // Fills _map (keyed by message_key) with matching translations; more than 999 keys are fetched in batches.
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    // Translation rows are looked up by message_key for every key in the map and appended to that
    // key's list.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same chunking as the LongSparseArray helpers, here through recursiveFetchArrayMap for String
    // keys.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // No language filter: every language's translation of a key goes into the same list, so
    // callers choose the language afterwards.
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are bound in key-set iteration order; the order does not matter for IN.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The message_key column decides which list each translation row joins.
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
        // Several translation rows with the same key, for example one per language, are all
        // appended to that key's single list.
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          // The translation id is nullable in the entity, so it is read with an isNull check.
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
          val _item_1: TranslationEntity = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          // Appending to the list the caller registered makes the result visible to the caller
          // without any return value.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }


  // Loads the answers of the given questions, with their responses and translations.
  private fun __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>>) {
    // Answers are grouped by questionId, and for each answer its responses and four translation
    // sets are loaded (messageKey, popupMessage, categoryKey, videoUrl).
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The fixed column order makes indexes 0 to 16 below valid; questionId is at index 1, but it
    // is also looked up by name as the grouping key.
    _stringBuilder.append("SELECT `id`,`questionId`,`messageKey`,`orderInQuestion`,`type`,`scoreValue`,`minValue`,`maxValue`,`step`,`jumpToQuestionId`,`categoryKey`,`icon`,`popupMessage`,`videoUrl`,`unlockQuestionIds`,`unlockTags`,`unlockNotifications` FROM `bilan_answers` WHERE `questionId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // questionId links each answer row to the question list it belongs to.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfQuestionId: Int = 1
      val _columnIndexOfMessageKey: Int = 2
      val _columnIndexOfOrderInQuestion: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfScoreValue: Int = 5
      val _columnIndexOfMinValue: Int = 6
      val _columnIndexOfMaxValue: Int = 7
      val _columnIndexOfStep: Int = 8
      val _columnIndexOfJumpToQuestionId: Int = 9
      val _columnIndexOfCategoryKey: Int = 10
      val _columnIndexOfIcon: Int = 11
      val _columnIndexOfPopupMessage: Int = 12
      val _columnIndexOfVideoUrl: Int = 13
      val _columnIndexOfUnlockQuestionIds: Int = 14
      val _columnIndexOfUnlockTags: Int = 15
      val _columnIndexOfUnlockNotifications: Int = 16
      // The child maps: responses keyed by answer id, and translations keyed by each of four
      // answer columns used as message keys.
      val _collectionResponse: LongSparseArray<MutableList<BilanResponseEntity>> = LongSparseArray<MutableList<BilanResponseEntity>>()
      val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionPopUpMessageTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionCategoryKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionVideoTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      while (_stmt.step()) {
        // First pass: registers each answer id for responses; the translation keys follow.
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionResponse.containsKey(_tmpKey)) {
          _collectionResponse.put(_tmpKey, ArrayList<BilanResponseEntity>())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionMessageKeyTranslation.put(_tmpKey_1, ArrayList<TranslationEntity>())
        }
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfPopupMessage)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfPopupMessage)
        }
        // popupMessage, categoryKey and videoUrl are nullable; only non-null values become
        // translation keys.
        if (_tmpKey_2 != null && !_collectionPopUpMessageTranslation.containsKey(_tmpKey_2)) {
          _collectionPopUpMessageTranslation.put(_tmpKey_2, ArrayList<TranslationEntity>())
        }
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfCategoryKey)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfCategoryKey)
        }
        if (_tmpKey_3 != null && !_collectionCategoryKeyTranslation.containsKey(_tmpKey_3)) {
          _collectionCategoryKeyTranslation.put(_tmpKey_3, ArrayList<TranslationEntity>())
        }
        val _tmpKey_4: String?
        if (_stmt.isNull(_columnIndexOfVideoUrl)) {
          _tmpKey_4 = null
        } else {
          _tmpKey_4 = _stmt.getText(_columnIndexOfVideoUrl)
        }
        if (_tmpKey_4 != null && !_collectionVideoTranslation.containsKey(_tmpKey_4)) {
          _collectionVideoTranslation.put(_tmpKey_4, ArrayList<TranslationEntity>())
        }
      }
      // Rewind, so the answer rows can be read again once their responses and translations are
      // loaded.
      _stmt.reset()
      // Responses are fetched by answer id and translations in four separate key sets, each one IN
      // query, or chunks of them above 999 keys.
      __fetchRelationshipbilanResponsesAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanResponseEntity(_connection, _collectionResponse)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionMessageKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionPopUpMessageTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionCategoryKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionVideoTranslation)
      // Second pass: each answer is built and added to the list of its question, found through
      // questionId.
      while (_stmt.step()) {
        val _tmpKey_5: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BilanAnswerWithResponsesEntity>? = _map.get(_tmpKey_5)
        if (_tmpRelation != null) {
          val _item_1: BilanAnswerWithResponsesEntity
          val _tmpAnswer: BilanAnswerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInQuestion: Int
          _tmpOrderInQuestion = _stmt.getLong(_columnIndexOfOrderInQuestion).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpScoreValue: Float?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            _tmpScoreValue = _stmt.getDouble(_columnIndexOfScoreValue).toFloat()
          }
          val _tmpMinValue: Float?
          if (_stmt.isNull(_columnIndexOfMinValue)) {
            _tmpMinValue = null
          } else {
            _tmpMinValue = _stmt.getDouble(_columnIndexOfMinValue).toFloat()
          }
          val _tmpMaxValue: Float?
          if (_stmt.isNull(_columnIndexOfMaxValue)) {
            _tmpMaxValue = null
          } else {
            _tmpMaxValue = _stmt.getDouble(_columnIndexOfMaxValue).toFloat()
          }
          val _tmpStep: Float?
          if (_stmt.isNull(_columnIndexOfStep)) {
            _tmpStep = null
          } else {
            _tmpStep = _stmt.getDouble(_columnIndexOfStep).toFloat()
          }
          val _tmpJumpToQuestionId: Long?
          if (_stmt.isNull(_columnIndexOfJumpToQuestionId)) {
            _tmpJumpToQuestionId = null
          } else {
            _tmpJumpToQuestionId = _stmt.getLong(_columnIndexOfJumpToQuestionId)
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
          val _tmpPopupMessage: String?
          if (_stmt.isNull(_columnIndexOfPopupMessage)) {
            _tmpPopupMessage = null
          } else {
            _tmpPopupMessage = _stmt.getText(_columnIndexOfPopupMessage)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpUnlockQuestionIds: String?
          if (_stmt.isNull(_columnIndexOfUnlockQuestionIds)) {
            _tmpUnlockQuestionIds = null
          } else {
            _tmpUnlockQuestionIds = _stmt.getText(_columnIndexOfUnlockQuestionIds)
          }
          val _tmpUnlockTags: String?
          if (_stmt.isNull(_columnIndexOfUnlockTags)) {
            _tmpUnlockTags = null
          } else {
            _tmpUnlockTags = _stmt.getText(_columnIndexOfUnlockTags)
          }
          val _tmpUnlockNotifications: String?
          if (_stmt.isNull(_columnIndexOfUnlockNotifications)) {
            _tmpUnlockNotifications = null
          } else {
            _tmpUnlockNotifications = _stmt.getText(_columnIndexOfUnlockNotifications)
          }
          _tmpAnswer = BilanAnswerEntity(_tmpId,_tmpQuestionId,_tmpMessageKey,_tmpOrderInQuestion,_tmpType,_tmpScoreValue,_tmpMinValue,_tmpMaxValue,_tmpStep,_tmpJumpToQuestionId,_tmpCategoryKey,_tmpIcon,_tmpPopupMessage,_tmpVideoUrl,_tmpUnlockQuestionIds,_tmpUnlockTags,_tmpUnlockNotifications)
          val _tmpKey_6: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpResponseCollection: MutableList<BilanResponseEntity>? = _collectionResponse.get(_tmpKey_6)
          // Every answer id was registered in the first pass, so a missing list here throws
          // IllegalStateException instead of silently dropping the answer's responses.
          if (_tmpResponseCollection == null) {
            error("Required value was null.")
          }
          val _tmpKey_7: String = _stmt.getText(_columnIndexOfMessageKey)
          // messageKey is non-null, so a list was registered for it in the first pass and getValue
          // finds it.
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity> = _collectionMessageKeyTranslation.getValue(_tmpKey_7)
          val _tmpPopUpMessageTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_8: String?
          if (_stmt.isNull(_columnIndexOfPopupMessage)) {
            _tmpKey_8 = null
          } else {
            _tmpKey_8 = _stmt.getText(_columnIndexOfPopupMessage)
          }
          if (_tmpKey_8 != null) {
            _tmpPopUpMessageTranslationCollection = _collectionPopUpMessageTranslation.getValue(_tmpKey_8)
          } else {
            _tmpPopUpMessageTranslationCollection = ArrayList<TranslationEntity>()
          }
          val _tmpCategoryKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_9: String?
          if (_stmt.isNull(_columnIndexOfCategoryKey)) {
            _tmpKey_9 = null
          } else {
            _tmpKey_9 = _stmt.getText(_columnIndexOfCategoryKey)
          }
          if (_tmpKey_9 != null) {
            _tmpCategoryKeyTranslationCollection = _collectionCategoryKeyTranslation.getValue(_tmpKey_9)
          } else {
            _tmpCategoryKeyTranslationCollection = ArrayList<TranslationEntity>()
          }
          val _tmpVideoTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_10: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpKey_10 = null
          } else {
            _tmpKey_10 = _stmt.getText(_columnIndexOfVideoUrl)
          }
          if (_tmpKey_10 != null) {
            _tmpVideoTranslationCollection = _collectionVideoTranslation.getValue(_tmpKey_10)
          } else {
            _tmpVideoTranslationCollection = ArrayList<TranslationEntity>()
          }
          // Each answer is bundled with its responses and its four translation lists; answers that
          // share a key share that key's list object.
          _item_1 = BilanAnswerWithResponsesEntity(_tmpAnswer,_tmpResponseCollection,_tmpMessageKeyTranslationCollection,_tmpPopUpMessageTranslationCollection,_tmpCategoryKeyTranslationCollection,_tmpVideoTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  // Loads the questions of the given categories, with their answers and translations.
  private fun __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>) {
    // Questions are grouped by categoryId, and for each question the full answer subtree and its
    // messageKey translations are loaded.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column order makes the constant indexes 0 to 10 below valid.
    _stringBuilder.append("SELECT `id`,`categoryId`,`messageKey`,`orderInCategory`,`type`,`protocol`,`scoreType`,`isUnlocked`,`baseUnlocked`,`minAge`,`maxAge` FROM `bilan_questions` WHERE `categoryId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // categoryId routes each question to the category list registered in _map.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategoryId: Int = 1
      val _columnIndexOfMessageKey: Int = 2
      val _columnIndexOfOrderInCategory: Int = 3
      val _columnIndexOfType: Int = 4
      val _columnIndexOfProtocol: Int = 5
      val _columnIndexOfScoreType: Int = 6
      val _columnIndexOfIsUnlocked: Int = 7
      val _columnIndexOfBaseUnlocked: Int = 8
      val _columnIndexOfMinAge: Int = 9
      val _columnIndexOfMaxAge: Int = 10
      val _collectionAnswers: LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>> = LongSparseArray<MutableList<BilanAnswerWithResponsesEntity>>()
      val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      // First pass: registers each question id for answers and its messageKey for translations.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionAnswers.containsKey(_tmpKey)) {
          _collectionAnswers.put(_tmpKey, ArrayList<BilanAnswerWithResponsesEntity>())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionMessageKeyTranslation.put(_tmpKey_1, ArrayList<TranslationEntity>())
        }
      }
      // Rewind so the question rows can be mapped after their relations are filled.
      _stmt.reset()
      // The answers helper fetches answers, their responses and four translation sets, so this
      // single call loads the rest of the question subtree.
      __fetchRelationshipbilanAnswersAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanAnswerWithResponsesEntity(_connection, _collectionAnswers)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionMessageKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        // Questions are added to their category's list in the order the IN query returns them; no
        // ORDER BY is applied.
        val _tmpRelation: MutableList<BilanQuestionWithAnswersEntity>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: BilanQuestionWithAnswersEntity
          val _tmpQuestion: BilanQuestionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInCategory: Int
          _tmpOrderInCategory = _stmt.getLong(_columnIndexOfOrderInCategory).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpProtocol: String?
          if (_stmt.isNull(_columnIndexOfProtocol)) {
            _tmpProtocol = null
          } else {
            _tmpProtocol = _stmt.getText(_columnIndexOfProtocol)
          }
          val _tmpScoreType: String
          _tmpScoreType = _stmt.getText(_columnIndexOfScoreType)
          val _tmpIsUnlocked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUnlocked).toInt()
          _tmpIsUnlocked = _tmp != 0
          val _tmpBaseUnlocked: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfBaseUnlocked).toInt()
          _tmpBaseUnlocked = _tmp_1 != 0
          val _tmpMinAge: Int?
          if (_stmt.isNull(_columnIndexOfMinAge)) {
            _tmpMinAge = null
          } else {
            _tmpMinAge = _stmt.getLong(_columnIndexOfMinAge).toInt()
          }
          val _tmpMaxAge: Int?
          if (_stmt.isNull(_columnIndexOfMaxAge)) {
            _tmpMaxAge = null
          } else {
            _tmpMaxAge = _stmt.getLong(_columnIndexOfMaxAge).toInt()
          }
          _tmpQuestion = BilanQuestionEntity(_tmpId,_tmpCategoryId,_tmpMessageKey,_tmpOrderInCategory,_tmpType,_tmpProtocol,_tmpScoreType,_tmpIsUnlocked,_tmpBaseUnlocked,_tmpMinAge,_tmpMaxAge)
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpAnswersCollection: MutableList<BilanAnswerWithResponsesEntity>? = _collectionAnswers.get(_tmpKey_3)
          // Each question id was registered in the first pass, so this guard only throws if the
          // rows differ between the two passes.
          if (_tmpAnswersCollection == null) {
            error("Required value was null.")
          }
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfMessageKey)
          // messageKey is non-null, so the first pass registered it and getValue finds its list.
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity> = _collectionMessageKeyTranslation.getValue(_tmpKey_4)
          _item_1 = BilanQuestionWithAnswersEntity(_tmpQuestion,_tmpAnswersCollection,_tmpMessageKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }
  /**
   * Interpretations are grouped by categoryId, and each one is loaded with the translations of its
   * messageKey and titleKey. Empty input returns at once; more than 999 keys are processed in
   * chunks through recursiveFetchLongSparseArray.
   */
  private fun __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Fixed column order: categoryId is last (index 5) and is also found by name for grouping.
    _stringBuilder.append("SELECT `id`,`messageKey`,`minInterval`,`maxInterval`,`titleKey`,`categoryId` FROM `bilan_interpretations` WHERE `categoryId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfMinInterval: Int = 2
      val _columnIndexOfMaxInterval: Int = 3
      val _columnIndexOfTitleKey: Int = 4
      val _columnIndexOfCategoryId: Int = 5
      // Two translation maps, one for each non-null text column of an interpretation.
      val _collectionMessageKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      val _collectionTitleKeyTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
      // First pass collects the translation keys, the second builds the relations.
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionMessageKeyTranslation.containsKey(_tmpKey_1)) {
          _collectionMessageKeyTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfTitleKey)
        if (!_collectionTitleKeyTranslation.containsKey(_tmpKey_2)) {
          _collectionTitleKeyTranslation.put(_tmpKey_2, mutableListOf<TranslationEntity>())
        }
      }
      // Rewind so the same interpretation rows are read a second time after their translations are
      // loaded.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionMessageKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleKeyTranslation)
      while (_stmt.step()) {
        // The category id from this row picks the interpretation list to append to; rows for keys
        // outside the map are skipped.
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BilanInterpretationEntityWithTranslations>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpMinInterval: Int
          _tmpMinInterval = _stmt.getLong(_columnIndexOfMinInterval).toInt()
          val _tmpMaxInterval: Int
          _tmpMaxInterval = _stmt.getLong(_columnIndexOfMaxInterval).toInt()
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpCategoryId: Long
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpInterpretation: BilanInterpretationEntity
          _tmpInterpretation = BilanInterpretationEntity(_tmpId,_tmpMessageKey,_tmpMinInterval,_tmpMaxInterval,_tmpTitleKey,_tmpCategoryId)
          val _tmpMessageKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfMessageKey)
          // messageKey and titleKey are non-null, so getValue finds the lists that the first pass
          // registered.
          _tmpMessageKeyTranslationCollection = _collectionMessageKeyTranslation.getValue(_tmpKey_3)
          val _tmpTitleKeyTranslationCollection: MutableList<TranslationEntity>
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfTitleKey)
          _tmpTitleKeyTranslationCollection = _collectionTitleKeyTranslation.getValue(_tmpKey_4)
          val _item_1: BilanInterpretationEntityWithTranslations
          _item_1 = BilanInterpretationEntityWithTranslations(_tmpInterpretation,_tmpMessageKeyTranslationCollection,_tmpTitleKeyTranslationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads every progress row of the given categories, whatever its status, and appends each to its
   * category's list. The rows are plain entities, with no nested relations and so no second pass.
   */
  private fun __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanProgressEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // The explicit column list fixes indexes 0 to 15; note the snake_case names created_at and
    // updated_at.
    _stringBuilder.append("SELECT `id`,`categoryId`,`score`,`sleepScore`,`stressScore`,`physicalActivityScore`,`nutritionScore`,`sarcfScore`,`scoffScore`,`mustScore`,`pymsScore`,`pssScore`,`psqiScore`,`status`,`created_at`,`updated_at` FROM `bilan_progress` WHERE `categoryId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // categoryId routes each progress row to its category's list.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategoryId: Int = 1
      val _columnIndexOfScore: Int = 2
      val _columnIndexOfSleepScore: Int = 3
      val _columnIndexOfStressScore: Int = 4
      val _columnIndexOfPhysicalActivityScore: Int = 5
      val _columnIndexOfNutritionScore: Int = 6
      val _columnIndexOfSarcfScore: Int = 7
      val _columnIndexOfScoffScore: Int = 8
      val _columnIndexOfMustScore: Int = 9
      val _columnIndexOfPymsScore: Int = 10
      val _columnIndexOfPssScore: Int = 11
      val _columnIndexOfPsqiScore: Int = 12
      val _columnIndexOfStatus: Int = 13
      val _columnIndexOfCreatedAt: Int = 14
      val _columnIndexOfUpdatedAt: Int = 15
      // Single pass: progress rows have no nested relations here, so no reset or second loop is
      // needed.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BilanProgressEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BilanProgressEntity
          val _tmpId: String
          // Progress ids are text; the categoryId read next is narrowed to the entity's Int field.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            _tmpSleepScore = _stmt.getLong(_columnIndexOfSleepScore).toInt()
          }
          val _tmpStressScore: Int?
          if (_stmt.isNull(_columnIndexOfStressScore)) {
            _tmpStressScore = null
          } else {
            _tmpStressScore = _stmt.getLong(_columnIndexOfStressScore).toInt()
          }
          val _tmpPhysicalActivityScore: Int?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityScore)) {
            _tmpPhysicalActivityScore = null
          } else {
            _tmpPhysicalActivityScore = _stmt.getLong(_columnIndexOfPhysicalActivityScore).toInt()
          }
          val _tmpNutritionScore: Int?
          if (_stmt.isNull(_columnIndexOfNutritionScore)) {
            _tmpNutritionScore = null
          } else {
            _tmpNutritionScore = _stmt.getLong(_columnIndexOfNutritionScore).toInt()
          }
          val _tmpSarcfScore: Int?
          if (_stmt.isNull(_columnIndexOfSarcfScore)) {
            _tmpSarcfScore = null
          } else {
            _tmpSarcfScore = _stmt.getLong(_columnIndexOfSarcfScore).toInt()
          }
          val _tmpScoffScore: Int?
          if (_stmt.isNull(_columnIndexOfScoffScore)) {
            _tmpScoffScore = null
          } else {
            _tmpScoffScore = _stmt.getLong(_columnIndexOfScoffScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
          }
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpPssScore: Int?
          if (_stmt.isNull(_columnIndexOfPssScore)) {
            _tmpPssScore = null
          } else {
            _tmpPssScore = _stmt.getLong(_columnIndexOfPssScore).toInt()
          }
          val _tmpPsqiScore: Int?
          if (_stmt.isNull(_columnIndexOfPsqiScore)) {
            _tmpPsqiScore = null
          } else {
            _tmpPsqiScore = _stmt.getLong(_columnIndexOfPsqiScore).toInt()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item_1 = BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list, which tells Room that this DAO's queries use no
   * TypeConverter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
