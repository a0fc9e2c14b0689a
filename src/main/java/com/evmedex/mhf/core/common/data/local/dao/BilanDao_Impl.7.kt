package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import kotlinx.coroutines.flow.Flow

// Room-generated implementation of BilanDao. The observeProgressWithCategoryLocalized query
// builds a reactive flow of finished progress rows joined with their localized categories.
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE", "REMOVAL")
class BilanDao_Impl(
  private val __db: RoomDatabase,
) : BilanDao {
  /**
   * Emits every FINISHED progress row with its category and the category title in the language
   * langId. Each emission is a new list, and it is empty when nothing matches.
   */
  override fun observeProgressWithCategoryLocalized(langId: Int):
      Flow<List<ProgressWithCategoryLocalizedRow>> {
    // The inner JOIN drops progress rows whose category row is missing. The LEFT JOIN keeps a row
    // even when no translation exists for the key and language, leaving cat_title NULL. Category
    // columns carry the cat_ prefix so they don't clash with same-named p.* columns such as id.
    // Rows come newest first by created_at.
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
    // The flow re-runs the query whenever bilan_progress, bilan_categories or translations
    // changes, so edits to translated text also emit a new list. The second argument runs each
    // read inside a transaction.
    return createFlow(__db, true, arrayOf("bilan_progress", "bilan_categories", "translations"))
        {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Binds the single placeholder in the translations join. Indices start at 1.
        _stmt.bindLong(_argIndex, langId.toLong())
        // Column positions are looked up once per query run, before stepping.
        // getColumnIndexOrThrow fails if an alias is renamed in the SQL but not here, or the
        // reverse.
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
        // Read by its alias, because the bare "id" index above belongs to the progress row from
        // p.*.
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
          // Null when the LEFT JOIN found no translation for this title key and language.
          val _tmpCatTitle: String?
          if (_stmt.isNull(_columnIndexOfCatTitle)) {
            _tmpCatTitle = null
          } else {
            _tmpCatTitle = _stmt.getText(_columnIndexOfCatTitle)
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategoryId: Int
          // SQLite integers come back as Long. This one is narrowed to Int, the type the entity
          // takes.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpScore: Int?
          if (_stmt.isNull(_columnIndexOfScore)) {
            _tmpScore = null
          } else {
            // A NULL score stays null rather than becoming 0. Only non-null values are narrowed
            // from Long to Int.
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
          // Arguments are positional, so they must follow the BilanProgressEntity constructor
          // order exactly.
          val _tmpProgress: BilanProgressEntity = BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpCatId: Long
          // Kept as Long, unlike the progress row's categoryId, which is narrowed to Int.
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
          // Read with no null check, unlike the other category integers. A NULL here is read as 0
          // by SQLite's integer accessor.
          _tmpThreshhold = (_stmt.getLong(_columnIndexOfThreshhold)).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          // Positional as well, and they must follow the BilanCategoryEntity constructor order.
          val _tmpCategory: BilanCategoryEntity = BilanCategoryEntity(_tmpCatId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          _item =
              ProgressWithCategoryLocalizedRow(_tmpProgress,_tmpCategory,_tmpCatTitle)
          _result.add(_item)
        }
        // The list is built from scratch on every run of the query, so each emission is
        // independent of the last.
        _result
      } finally {
        // Runs even if binding or mapping throws, so the prepared statement is always released.
        _stmt.close()
      }
    }
  }
}
