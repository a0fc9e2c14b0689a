package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionWithAnswersEntity
import kotlinx.coroutines.flow.Flow

public class BilanDao_Impl(
  __db: RoomDatabase,
) : BilanDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override fun observeCategoriesTree(phase: String?):
      Flow<List<BilanCategoryWithQuestionsEntity>> {
    // Both placeholders take the same phase value, so a null phase matches every kind. Rows with a
    // null orderInFlow sort as 999: orders 2, null, 5 come out as 2, 5, null. Ties fall back to
    // id.
    val _sql: String =
        "SELECT * FROM bilan_categories WHERE ( ? IS NULL OR kind = ?) ORDER BY COALESCE(orderInFlow, 999), id"
    // The flow re-queries when any listed table changes, including those read only by the relation
    // fetches. true runs the query and all fetches in one read transaction, so both passes and the
    // fetches see the same data.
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
        // Index 1 feeds "? IS NULL" and index 2 feeds "kind = ?". Both must get the same value, or
        // the filter mixes two phases.
        var _argIndex: Int = 1
        if (phase == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, phase)
        }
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
        // One empty list per category id or translation key. The fetch helpers fill these lists in
        // place before the second pass reads them.
        val _collectionQuestions: LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>> =
            LongSparseArray<MutableList<BilanQuestionWithAnswersEntity>>()
        val _collectionInterpretations: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>
            = LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>()
        val _collectionProgress: LongSparseArray<MutableList<BilanProgressEntity>> =
            LongSparseArray<MutableList<BilanProgressEntity>>()
        val _collectionTitleKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionFeedbackKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionThresholdKeyTranslations: ArrayMap<String, MutableList<TranslationEntity>> =
            ArrayMap<String, MutableList<TranslationEntity>>()
        // First pass: collect the keys of all related rows before loading them.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          // Each id or key gets a list only once. Categories that share a translation key
          // therefore share the same list instance.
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
          val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfTitleKey)) {
            null
          } else {
            _stmt.getText(_columnIndexOfTitleKey)
          }
          // A null key gets no map entry, so no translations are fetched for it.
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
        // This rewinds to the first row and keeps the bindings, so the second pass walks the same
        // rows without running a second query.
        _stmt.reset()
        // The fetches must run after the first pass has gathered every key and before any category
        // is built.
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection,
            _collectionQuestions)
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection,
            _collectionInterpretations)
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection,
            _collectionProgress)
        // Translations are loaded three times, once per key column, into separate maps. A key used
        // in two columns is fetched twice.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackKeyTranslations)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionThresholdKeyTranslations)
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
            // toInt keeps only the low 32 bits, so stored values outside Int range wrap.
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
          // The first pass added every id it read, so this check holds as long as both passes see
          // the same rows.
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
            // getValue throws if the key is absent. The first pass guarantees the key is present
            // for any non-null titleKey.
            _tmpTitleKeyCollection = _collectionTitleKeyTranslations.getValue(_tmpKey_3)
          } else {
            // A null key gets a fresh, unshared empty list rather than a map entry.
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
          _item =
              BilanCategoryWithQuestionsEntity(_tmp_1,_tmpQuestionsCollection,_tmpInterpretationsCollection,_tmpProgressCollection,_tmpTitleKeyCollection,_tmpFeedbackKeyCollection,_tmpThreshHoldMessageKeyCollection)
          _result.add(_item)
        }
        // Categories keep the query order. The list is empty when no row matches the phase.
        _result
      } finally {
        // The statement is closed even when binding, a fetch or a null check throws.
        _stmt.close()
      }
    }
  }

}
