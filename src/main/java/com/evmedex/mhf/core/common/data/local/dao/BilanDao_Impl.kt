package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.QuestionAndLatestResponses
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class BilanDao_Impl(
    __db: RoomDatabase,
) : BilanDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBilanCategoryEntity:
      EntityInsertAdapter<BilanCategoryEntity>

  private val __insertAdapterOfBilanQuestionEntity:
      EntityInsertAdapter<BilanQuestionEntity>

  private val __insertAdapterOfBilanAnswerEntity:
      EntityInsertAdapter<BilanAnswerEntity>

  private val __insertAdapterOfBilanInterpretationEntity:
      EntityInsertAdapter<BilanInterpretationEntity>

  private val __insertAdapterOfBilanResponseEntity:
      EntityInsertAdapter<BilanResponseEntity>

  private val __insertAdapterOfBilanProgressEntity:
      EntityInsertAdapter<BilanProgressEntity>

  private val __upsertAdapterOfBilanProgressEntity:
      EntityUpsertAdapter<BilanProgressEntity>

  private val __upsertAdapterOfBilanResponseEntity:
      EntityUpsertAdapter<BilanResponseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfBilanCategoryEntity = BilanCategoryInsertAdapter()
    this.__insertAdapterOfBilanQuestionEntity = BilanQuestionInsertAdapter()
    this.__insertAdapterOfBilanAnswerEntity = BilanAnswerInsertAdapter()
    this.__insertAdapterOfBilanInterpretationEntity = BilanInterpretationInsertAdapter()
    this.__insertAdapterOfBilanResponseEntity = BilanResponseInsertAdapter()
    this.__insertAdapterOfBilanProgressEntity = BilanProgressInsertAdapter()
    // The upsert adapter tries an insert first and falls back to the update adapter when the row's
    // key already exists, so existing rows are changed in place rather than deleted and
    // reinserted.
    this.__upsertAdapterOfBilanProgressEntity = EntityUpsertAdapter<BilanProgressEntity>(
        BilanProgressUpsertInsertAdapter(), BilanProgressUpsertUpdateAdapter())
    this.__upsertAdapterOfBilanResponseEntity = EntityUpsertAdapter<BilanResponseEntity>(
        BilanResponseUpsertInsertAdapter(), BilanResponseUpsertUpdateAdapter())
  }

  public override suspend fun upsertCategories(items: List<BilanCategoryEntity>) {
    val _tmpProduct: List<BilanCategoryEntity> = items
    // The flags mean a writable connection and a transaction, so a list is written all or nothing.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanCategoryEntity.insert(_connection, _tmpProduct)
    }
  }

  public override suspend fun upsertQuestions(items: List<BilanQuestionEntity>) {
    val _tmpProduct: List<BilanQuestionEntity> = items
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanQuestionEntity.insert(_connection, _tmpProduct)
    }
  }

  public override suspend fun upsertAnswers(items: List<BilanAnswerEntity>) {
    val _tmpProduct: List<BilanAnswerEntity> = items
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanAnswerEntity.insert(_connection, _tmpProduct)
    }
  }

  public override suspend fun upsertInterpretations(items: List<BilanInterpretationEntity>) {
    val _tmpProduct: List<BilanInterpretationEntity> = items
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanInterpretationEntity.insert(_connection, _tmpProduct)
    }
  }

  public override suspend fun saveResponse(entity: BilanResponseEntity) {
    val _tmpProduct: BilanResponseEntity = entity
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanResponseEntity.insert(_connection, _tmpProduct)
    }
  }

  public override suspend fun upsertProgress(progress: BilanProgressEntity) {
    val _tmpProduct: BilanProgressEntity = progress
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBilanProgressEntity.insert(_connection, _tmpProduct)
    }
  }

  public override suspend fun getLatestQuestionAndResponsesByType(type: String,
      currentHistoryId: String): QuestionAndLatestResponses = performInTransactionSuspending(__db) {
    super@BilanDao_Impl.getLatestQuestionAndResponsesByType(type, currentHistoryId)
  }

  /**
   * Unlike the single-item overload above, this path uses the upsert adapter.
   */
  public override suspend fun upsertProgress(progress: List<BilanProgressEntity>) {
    val _tmpProduct: List<BilanProgressEntity> = progress
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfBilanProgressEntity.upsert(_connection, _tmpProduct)
    }
  }

  public override suspend fun upsertResponse(entity: BilanResponseEntity) {
    val _tmpProduct: BilanResponseEntity = entity
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfBilanResponseEntity.upsert(_connection, _tmpProduct)
    }
  }

  public override fun observeCategories(): Flow<List<BilanCategoryEntity>> {
    // Rows with a null orderInFlow sort as 999, after every explicit position below that, and id
    // breaks ties. For example, orderInFlow 2, null and 5 come back in the order 2, 5, null.
    val _sql: String = "SELECT * FROM bilan_categories ORDER BY COALESCE(orderInFlow, 999), id"
    // The flow runs the query again and emits a fresh list whenever bilan_categories is
    // invalidated by a write. The false flag means the query runs outside a transaction.
    return createFlow(__db, false, arrayOf("bilan_categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This throws if the result set lacks the named column, so renaming an entity field must
        // also update these lookups.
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
        while (_stmt.step()) {
          val _item: BilanCategoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKind: String
          // This is read without a null check, so the column is expected never to hold NULL.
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
            // The value is stored as a 64-bit integer and narrowed to Int, so values outside the
            // Int range wrap around.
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
          // This column is read without a null check. SQLite returns 0 for a NULL integer, so a
          // missing threshold becomes 0.
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          _item =
              BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This DAO declares no type converters, so every column maps directly to a SQLite type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
