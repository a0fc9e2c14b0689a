package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import kotlin.reflect.KClass

@Suppress("KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant",
    "RedundantVisibilityModifier", "RemoveEmptyClassBody",
    "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UnnecessaryOptInAnnotation", "unused")
public class BilanDao_Impl : BilanDao {
  /**
   * Fills each list in _map with the interpretations whose categoryId equals that list's key, each
   * paired with its message and title translations. Lists are appended to, never replaced.
   */
  private fun __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<BilanInterpretationEntityWithTranslations>>) {
    if (_map.isEmpty()) {
      return
    }
    // 999 is SQLite's classic cap on bound parameters per statement. Larger maps are split into
    // smaller batches, and this method runs again for each batch so every IN list stays under the
    // cap.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipbilanInterpretationsAscomEvmedexMhfCoreCommonDataLocalEntitiesBilanBilanInterpretationEntityWithTranslations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`messageKey`,`minInterval`,`maxInterval`,`titleKey`,`categoryId` FROM `bilan_interpretations` WHERE `categoryId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameters are numbered from 1. Keys are bound in LongSparseArray index order, one
    // per placeholder.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      // If the result has no categoryId column, every list stays empty. The finally block still
      // closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT above, so reordering that
      // column list means renumbering these.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfMinInterval: Int = 2
      val _columnIndexOfMaxInterval: Int = 3
      val _columnIndexOfTitleKey: Int = 4
      val _columnIndexOfCategoryId: Int = 5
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
      // Rewinds the same result set so it can be stepped a second time. SQLite keeps the bound
      // categoryId values across a reset, so nothing is bound again.
      _stmt.reset()
      // Both translation fetches must run between the two passes. They fill the empty lists placed
      // in the maps during the first pass, and the second pass hands those same lists to the
      // entities.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionMessageKeyTranslation)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleKeyTranslation)
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose categoryId is not a key in _map are skipped. Several rows with one key all go
        // into that key's list, in result order.
        val _tmpRelation: MutableList<BilanInterpretationEntityWithTranslations>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpMinInterval: Int
          // SQLite returns the integer as a Long, and toInt keeps only its low 32 bits. For
          // example, 4294967301 (2^32 + 5) becomes 5.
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
          // This lookup cannot fail because the first pass added every messageKey seen. Rows
          // sharing a key get the same list instance, so two interpretations with one messageKey
          // share one translation list.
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
      // This runs on every exit, including the early return when categoryId is absent.
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map with the bilan_progress rows whose categoryId equals that list's key.
   * Batching and skipping work as in the interpretation fetch.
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
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<BilanProgressEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BilanProgressEntity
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
          _item_1 = BilanProgressEntity(_tmpId,_tmpCategoryId,_tmpScore,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpMustScore,_tmpPymsScore,_tmpPssScore,_tmpPsqiScore,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are used here, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
