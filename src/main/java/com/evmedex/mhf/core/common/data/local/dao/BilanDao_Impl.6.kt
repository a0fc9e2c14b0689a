package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow

@Suppress("ktlint", "MaxLineLength")
public class BilanDao_Impl(
  private val __db: RoomDatabase,
) : BilanDao {
  /**
   * Returns the id of every category whose kind column equals the phase argument, or an empty list
   * when none match. The query runs read-only and outside a transaction.
   */
  override suspend fun categoryIdsByPhase(phase: String): List<Long> {
    val _sql: String = "SELECT id FROM bilan_categories WHERE kind = ?"
    // Arguments are read-only = true and in-transaction = false.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite placeholders are 1-based, so the first "?" is bound at index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, phase)
        val _result: MutableList<Long> = mutableListOf()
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
   * Returns at most one id because of LIMIT 1. With several rows of the same kind, which one comes
   * back depends on SQLite's scan order, since there is no ORDER BY. Returns null when there is no
   * match.
   */
  override suspend fun categoryIdByKind(kind: String): Long? {
    val _sql: String = "SELECT id FROM bilan_categories WHERE kind = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, kind)
        val _result: Long?
        if (_stmt.step()) {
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
   * Lists only FINISHED progress rows, newest created_at first, each paired with its category and
   * the category title in the requested language.
   */
  override suspend fun getProgressWithCategoryLocalized(langId: Int): List<ProgressWithCategoryLocalizedRow> {
    // The category columns get a cat_ prefix because p.* already supplies an "id" column. Without
    // the aliases, c.id would collide with p.id and the column lookups below would be ambiguous.
    // The inner JOIN drops progress rows whose categoryId has no matching category. The LEFT JOIN
    // keeps rows that have no translation in that language and leaves cat_title NULL.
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
    // Unlike the two lookups above, this read-only query runs inside a transaction.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // langId fills the single placeholder, t.language.
        _stmt.bindLong(_argIndex, langId.toLong())
        // Column positions are resolved once, before stepping. Any name absent from the result set
        // throws here, before any row is read.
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
        val _columnIndexOfCatTitle: Int = getColumnIndexOrThrow(_stmt, "cat_title")
        val _result: MutableList<ProgressWithCategoryLocalizedRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProgressWithCategoryLocalizedRow
          val _tmpProgress: BilanProgressEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          // Integer columns are read as Long and narrowed with toInt(), which keeps only the low
          // 32 bits. For example, 4294967301 becomes 5. cat_id below stays a Long.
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
          // status, created_at and updated_at are read without a null check, so each row is
          // expected to carry values for them.
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Positional constructor call. The argument order must follow BilanProgressEntity's
          // parameter order exactly.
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
          // threshhold is read without a null check, unlike the other optional category fields.
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          // Positional as well. It must follow BilanCategoryEntity's parameter order.
          _tmpCategory =
              BilanCategoryEntity(_tmpCatId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          // NULL when the LEFT JOIN found no translation for titleKey in langId.
          val _tmpCatTitle: String?
          if (_stmt.isNull(_columnIndexOfCatTitle)) {
            _tmpCatTitle = null
          } else {
            _tmpCatTitle = _stmt.getText(_columnIndexOfCatTitle)
          }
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
}
