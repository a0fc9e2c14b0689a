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

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass"])
public class BilanDao_Impl(
  __db: RoomDatabase,
) : BilanDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  // Reads a bilan category and loads its related questions, interpretations,
  // progress and translations in one flow.
  override fun observeCategoryTree(categoryId: Long): Flow<BilanCategoryWithQuestionsEntity?> {
    val _sql: String = "SELECT * FROM bilan_categories WHERE id = ?"
    // Any write to one of these tables re-runs the whole query and emits a fresh tree. The true
    // flag runs the main read and every relation fetch in one transaction, so the category and its
    // children come from a single snapshot.
    return createFlow(__db, true, arrayOf("bilan_responses", "translations", "bilan_answers", "bilan_questions",
        "bilan_interpretations", "bilan_progress", "bilan_categories"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId)
        // Column indexes are resolved once by name, so a missing column throws here before any row
        // is read.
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
        // One map per relation, keyed by the parent's id or translation key. Each map is filled
        // with empty lists first and with children later.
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
        // The first pass over the rows only gathers relation keys. With "id = ?" there is at most
        // one row, but every row's keys are still collected.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // Seeding an empty list means a category with no questions, interpretations or progress
          // still finds an entry later. Without it, the lookup below would hit error().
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
          // Translation keys are nullable. A null key is never added, so nothing is fetched for
          // it.
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfTitleKey)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfTitleKey)
          }
          // Categories sharing a key share one list, so each key is fetched only once.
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
        // Rewinds the statement so the second step() reads the first row again. The relation maps
        // must be complete before that row is turned into an entity.
        _stmt.reset()
        // Each helper fills the lists already in its map. Keys that match no child rows keep their
        // empty list.
        __fetchRelationshipbilanQuestionsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanQuestionWithAnswersEntity(_connection,
            _collectionQuestions)
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection,
            _collectionInterpretations)
        __fetchRelationshipbilanProgressAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanProgressEntity(_connection,
            _collectionProgress)
        // One helper serves three separate maps. Each key column gets its own lists, even when two
        // columns hold the same key.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionTitleKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionFeedbackKeyTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _collectionThresholdKeyTranslation)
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
            // toInt() keeps only the low 32 bits, so a stored value outside the Int range comes
            // back changed.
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
          // Unlike its neighbours, threshhold is read without a null check, so the entity field is
          // a plain Int.
          val _tmpThreshhold: Int
          _tmpThreshhold = _stmt.getLong(_columnIndexOfThreshhold).toInt()
          val _tmpThreshHoldMessageKey: String?
          if (_stmt.isNull(_columnIndexOfThreshHoldMessageKey)) {
            _tmpThreshHoldMessageKey = null
          } else {
            _tmpThreshHoldMessageKey = _stmt.getText(_columnIndexOfThreshHoldMessageKey)
          }
          // The arguments are positional and must follow BilanCategoryEntity's constructor order.
          _tmp = BilanCategoryEntity(_tmpId,_tmpKind,_tmpTitleKey,_tmpColorHex,_tmpFeedbackKey,_tmpPriority,_tmpOrderInFlow,_tmpMaxScore,_tmpThreshhold,_tmpThreshHoldMessageKey)
          val _tmpQuestionsCollection: MutableList<BilanQuestionWithAnswersEntity>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          val _tmp_1: MutableList<BilanQuestionWithAnswersEntity>? = _collectionQuestions.get(_tmpKey_6)
          // This only fires if the key was not seeded in the first pass. Seeding from the same row
          // rules that out.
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
            // getValue throws for an absent key. This key was added in the first pass, so it is
            // present.
            _tmp_4 = _collectionTitleKeyTranslation.getValue(_tmpKey_9)
          } else {
            // A null key gives a new empty list instead of a lookup.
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
        // Runs on every path, including a thrown lookup, so the prepared statement is always
        // released.
        _stmt.close()
      }
    })
  }
}
