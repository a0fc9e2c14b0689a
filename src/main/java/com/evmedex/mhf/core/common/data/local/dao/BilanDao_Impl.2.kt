package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import kotlinx.coroutines.flow.Flow

/**
 * Each query method below returns a cold Flow that re-runs its SELECT and emits a fresh result
 * whenever Room reports a write to the table it watches.
 */
class BilanDao_Impl(
    private val db: RoomDatabase,
) : BilanDao {
  /**
   * Emits every answer of one question sorted by orderInQuestion, or an empty list when the
   * question has none.
   */
  override fun observeAnswers(questionId: Long): Flow<List<BilanAnswerEntity>> {
    // Ties on orderInQuestion come back in no guaranteed order, so answers sharing a position may
    // swap between emissions.
    val _sql: String = "SELECT * FROM bilan_answers WHERE questionId = ? ORDER BY orderInQuestion"
    // Only writes to bilan_answers trigger a re-query; the false argument runs the read outside a
    // transaction.
    return createFlow(db, false, arrayOf("bilan_answers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indexes start at 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, questionId)
        // Columns are looked up by name once per run, so the column order of SELECT * does not
        // matter, but renaming or dropping any of these columns makes this throw rather than
        // return rows.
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
        // Each step() moves to the next row; when there are no rows the loop is skipped and the
        // empty list is emitted.
        while (_stmt.step()) {
          val _item: BilanAnswerEntity
          val _tmpId: Long
          // These non-null columns are read without an isNull check, so the entity relies on the
          // schema keeping them NOT NULL.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpQuestionId: Long
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpOrderInQuestion: Int
          // The stored 64-bit integer is narrowed to Int, keeping only its low 32 bits; 4294967297
          // would come back as 1.
          _tmpOrderInQuestion = _stmt.getLong(_columnIndexOfOrderInQuestion).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // SQLite reads NULL as 0 through getLong and getDouble, so each nullable column is
          // checked first to keep a missing value distinct from a real zero.
          val _tmpScoreValue: Float?
          if (_stmt.isNull(_columnIndexOfScoreValue)) {
            _tmpScoreValue = null
          } else {
            // REAL values are read as double and narrowed to Float, so a stored 0.1 comes back as
            // the nearest float, about 0.100000001.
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
          _item =
              BilanAnswerEntity(id = _tmpId,questionId = _tmpQuestionId,messageKey = _tmpMessageKey,orderInQuestion = _tmpOrderInQuestion,type = _tmpType,scoreValue = _tmpScoreValue,minValue = _tmpMinValue,maxValue = _tmpMaxValue,step = _tmpStep,jumpToQuestionId = _tmpJumpToQuestionId,categoryKey = _tmpCategoryKey,icon = _tmpIcon,popupMessage = _tmpPopupMessage,videoUrl = _tmpVideoUrl,unlockQuestionIds = _tmpUnlockQuestionIds,unlockTags = _tmpUnlockTags,unlockNotifications = _tmpUnlockNotifications)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement on every run, including when a column lookup
        // or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits every response stored for one category, or an empty list when there are none.
   */
  override fun observeResponsesByCategory(categoryId: Long): Flow<List<BilanResponseEntity>> {
    // Without ORDER BY the row order is whatever SQLite returns, so callers should not rely on it.
    val _sql: String = "SELECT * FROM bilan_responses WHERE categoryId = ?"
    // Only writes to bilan_responses re-trigger this query.
    return createFlow(db, false, arrayOf("bilan_responses")) { _connection ->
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
            // minutes and intensity go through the same Long-to-Int narrowing as above, and NULL
            // stays null rather than becoming 0.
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
   * Emits the most recently updated STARTED progress row for a category, or null when none exists;
   * the Flow emits again after any write to bilan_progress.
   */
  override fun observeProgress(categoryId: Long): Flow<BilanProgressEntity?> {
    // SQLite's LIKE is case-insensitive for ASCII by default, so rows whose status is 'started' or
    // 'Started' also match. LIMIT 1 with ORDER BY updated_at DESC keeps only the newest one; rows
    // with equal updated_at have no defined winner.
    val _sql: String = "SELECT * FROM bilan_progress WHERE categoryId = ? AND status LIKE 'STARTED' ORDER BY updated_at DESC LIMIT 1"
    return createFlow(db, false, arrayOf("bilan_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // categoryId is bound as a 64-bit value here but read back as Int below.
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
        // A single step() is enough because the query returns at most one row.
        val _result: BilanProgressEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // The id of a progress row is text, unlike the Long ids of answers and responses.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          // Narrowed to Int in the entity even though the filter binds a Long.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            // Every score column is nullable; a NULL score stays null instead of reading as 0, so
            // an unscored section is distinguishable from a zero score.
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
          // created_at and updated_at are read as raw Long values with no conversion.
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              BilanProgressEntity(id = _tmpId,categoryId = _tmpCategoryId,score = _tmpScore,sleepScore = _tmpSleepScore,stressScore = _tmpStressScore,physicalActivityScore = _tmpPhysicalActivityScore,nutritionScore = _tmpNutritionScore,sarcfScore = _tmpSarcfScore,scoffScore = _tmpScoffScore,mustScore = _tmpMustScore,pymsScore = _tmpPymsScore,pssScore = _tmpPssScore,psqiScore = _tmpPsqiScore,status = _tmpStatus,createdAt = _tmpCreatedAt,updatedAt = _tmpUpdatedAt)
        } else {
          // No STARTED row for this category yields null rather than an exception, so callers must
          // handle the absent case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
