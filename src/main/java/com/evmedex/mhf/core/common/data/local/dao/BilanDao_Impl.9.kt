package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.`data`.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.`data`.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.`data`.local.entities.bilan.ProgressWithCategoryLocalizedRow
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
public class BilanDao_Impl(
  __db: RoomDatabase,
) : BilanDao {
  private val __db: RoomDatabase

  // Emits the most recent progress entry of the given kind and category title key, joined with its category.
  public override fun getLastSecondaryHistoryByCategoryAsFlow(
    bilanKind: String,
    completed: String,
    since: Long,
    bilanCategory: String,
  ): Flow<ProgressWithCategoryLocalizedRow?> {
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
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }
}
