/*
 * Implements the nutrition history DAO on a Room database. It upserts history rows and
 * history–ingredient links, looks up the latest history row, and runs two queries that return
 * histories with their ingredients, each ingredient carrying translations of its name and
 * category. The read queries step their statement twice. The first pass collects parent ids as
 * ArrayMap keys with empty lists. A batched IN query then fills those lists before the second pass
 * builds the results. Ingredient loading nests the same pattern, batching translation lookups
 * keyed by ingredient name and category text. Every relation map lives only for one call on one
 * connection.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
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
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evmedex.mhf.core.common.data.local.converters.ListFloatTypeConverter
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntityWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntityWithIngredients
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryIngredientCrossRef
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "LocalVariableName", "PropertyName")
public class NutritionHistoryDao_Impl(
  __db: RoomDatabase,
) : NutritionHistoryDao {
  /**
   * Database that every query, transaction and Flow in this class runs against; it is handed to
   * performSuspending, performInTransactionSuspending and createFlow.
   */
  private val __db: RoomDatabase

  /**
   * The upsert first tries the INSERT and, on a primary-key conflict, runs the UPDATE keyed on the
   * same id. Saving a history whose id already exists therefore overwrites that row in place
   * instead of failing or duplicating it.
   */
  private val __upsertAdapterOfNutritionHistoryEntity: EntityUpsertAdapter<NutritionHistoryEntity>

  /**
   * On a conflict, the UPDATE sets both key columns to the values already named in its WHERE
   * clause. Re-saving an existing link therefore leaves the row as it was instead of raising an
   * error.
   */
  private val __upsertAdapterOfNutritionHistoryIngredientCrossRef:
      EntityUpsertAdapter<NutritionHistoryIngredientCrossRef>
  init {
    this.__db = __db
    this.__upsertAdapterOfNutritionHistoryEntity = EntityUpsertAdapter<NutritionHistoryEntity>(object : EntityInsertAdapter<NutritionHistoryEntity>() {
      // The column order here must match the bind indices 1–6 below; reordering one without the
      // other writes values into the wrong columns.
      protected override fun createQuery(): String =
          "INSERT INTO `nutrition_history` (`id`,`date`,`mealType`,`plateSize`,`score`,`values`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionHistoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.date)
        statement.bindText(3, entity.mealType)
        statement.bindText(4, entity.plateSize)
        statement.bindLong(5, entity.score.toLong())
        // The float list is stored as a single text column through the converter; a null result
        // from the converter is written as SQL NULL rather than as text.
        val _tmp: String? = ListFloatTypeConverter.fromListFloat(entity.values)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<NutritionHistoryEntity>() {
      // Placeholders 1–6 carry the new values and placeholder 7 is the WHERE id. Both get the same
      // entity id, so the primary key itself never changes through this path.
      protected override fun createQuery(): String =
          "UPDATE `nutrition_history` SET `id` = ?,`date` = ?,`mealType` = ?,`plateSize` = ?,`score` = ?,`values` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionHistoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.date)
        statement.bindText(3, entity.mealType)
        statement.bindText(4, entity.plateSize)
        statement.bindLong(5, entity.score.toLong())
        val _tmp: String? = ListFloatTypeConverter.fromListFloat(entity.values)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        // Seventh placeholder: the id that selects which existing row to overwrite.
        statement.bindText(7, entity.id)
      }
    })
    this.__upsertAdapterOfNutritionHistoryIngredientCrossRef =
        EntityUpsertAdapter<NutritionHistoryIngredientCrossRef>(object :
        EntityInsertAdapter<NutritionHistoryIngredientCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT INTO `nutrition_history_ingredient_cross_ref` (`nutritionHistoryId`,`ingredientId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: NutritionHistoryIngredientCrossRef) {
        statement.bindText(1, entity.nutritionHistoryId)
        // ingredientId is an Int in the entity and is widened to Long for SQLite's integer
        // binding.
        statement.bindLong(2, entity.ingredientId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<NutritionHistoryIngredientCrossRef>() {
      protected override fun createQuery(): String =
          "UPDATE `nutrition_history_ingredient_cross_ref` SET `nutritionHistoryId` = ?,`ingredientId` = ? WHERE `nutritionHistoryId` = ? AND `ingredientId` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: NutritionHistoryIngredientCrossRef) {
        // Indices 1–2 are the SET values and 3–4 the WHERE values; they are bound from the same
        // fields, so the matched row keeps its key.
        statement.bindText(1, entity.nutritionHistoryId)
        statement.bindLong(2, entity.ingredientId.toLong())
        statement.bindText(3, entity.nutritionHistoryId)
        statement.bindLong(4, entity.ingredientId.toLong())
      }
    })
  }

  public override suspend fun insertNutritionHistoryWithIngredients(history: NutritionHistoryEntity,
      ingredientIds: List<Int>) {
    // Runs the interface's default implementation inside a single transaction.
    return performInTransactionSuspending(__db) {
      // Calls the interface's own body. Any writes it makes through this DAO share the surrounding
      // transaction, so a failure part-way rolls back every row it wrote.
      super@NutritionHistoryDao_Impl.insertNutritionHistoryWithIngredients(history, ingredientIds)
    }
  }

  public override suspend fun insertNutritionHistory(history: NutritionHistoryEntity): Long {
    // Arguments are read-only = false and in-transaction = true, so the single upsert runs on a
    // writable connection inside its own transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _result: Long = __upsertAdapterOfNutritionHistoryEntity.upsertAndReturnId(_connection,
          history)
      // The returned Long is the adapter's result for the upsert, not the entity's text id;
      // callers needing the id should use history.id.
      _result
    }
  }

  /**
   * Writable, transactional upsert of one link; nothing is returned, and re-saving an identical
   * link is absorbed by the UPDATE fallback.
   */
  public override suspend fun insertNutritionHistoryIngredientCrossRef(ref: NutritionHistoryIngredientCrossRef): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfNutritionHistoryIngredientCrossRef.upsert(_connection, ref)
  }

  public override suspend fun getLastInserted(): NutritionHistoryEntity? {
    // Newest row by the date column. When two rows share the highest date, SQLite picks either
    // one, and an empty table yields no row.
    val _sql: String = "SELECT * FROM nutrition_history ORDER BY date DESC LIMIT 1"
    // Read-only connection without a transaction; a single SELECT needs no atomic grouping.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfMealType: Int = getColumnIndexOrThrow(_stmt, "mealType")
        val _columnIndexOfPlateSize: Int = getColumnIndexOrThrow(_stmt, "plateSize")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
        val _result: NutritionHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpMealType: String
          _tmpMealType = _stmt.getText(_columnIndexOfMealType)
          val _tmpPlateSize: String
          _tmpPlateSize = _stmt.getText(_columnIndexOfPlateSize)
          val _tmpScore: Int
          // Score is read as a 64-bit integer and narrowed to Int, matching how it was written
          // with toLong().
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpValues: List<Float>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfValues)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfValues)
          }
          _tmpValues = ListFloatTypeConverter.toListFloat(_tmp)
          _result = NutritionHistoryEntity(_tmpId,_tmpDate,_tmpMealType,_tmpPlateSize,_tmpScore,_tmpValues)
        } else {
          // No rows means the table is empty, so the caller receives null rather than an
          // exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally so it is released even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getTodayNutritionHistory(): List<NutritionHistoryEntityWithIngredients> {
    // date is stored in milliseconds, so it is divided by 1000 before unixepoch. For example,
    // 1700000000123 becomes 1700000000 seconds after integer division. Both sides are converted to
    // the device's local calendar day, so "today" follows the local time zone, not UTC.
    val _sql: String = """
            SELECT * FROM nutrition_history
            WHERE date(date/1000, 'unixepoch', 'localtime') = date('now', 'localtime')
        """
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfMealType: Int = getColumnIndexOrThrow(_stmt, "mealType")
        val _columnIndexOfPlateSize: Int = getColumnIndexOrThrow(_stmt, "plateSize")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
        // Maps each history id to the list that will receive its ingredients; the lists start
        // empty and are filled by the relationship fetch.
        val _collectionIngredients: ArrayMap<String, MutableList<IngredientEntityWithTranslatedMessages>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // Guard against repeated keys, so each id maps to exactly one list instance.
          if (!_collectionIngredients.containsKey(_tmpKey)) {
            _collectionIngredients.put(_tmpKey, ArrayList())
          }
        }
        // Rewinds the statement so the second pass reads the same rows again; the ingredient fetch
        // uses its own statement on the same connection.
        _stmt.reset()
        // Fills every list in the map in place; histories with no links keep an empty list.
        __fetchRelationshipingredientsAscomEvmedexMhfCoreCommonDataLocalEntitiesIngredientEntityWithTranslatedMessages(_connection, _collectionIngredients)
        val _result: MutableList<NutritionHistoryEntityWithIngredients> = mutableListOf()
        while (_stmt.step()) {
          val _item: NutritionHistoryEntityWithIngredients
          val _tmpNutritionHistory: NutritionHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpMealType: String
          _tmpMealType = _stmt.getText(_columnIndexOfMealType)
          val _tmpPlateSize: String
          _tmpPlateSize = _stmt.getText(_columnIndexOfPlateSize)
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpValues: List<Float>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfValues)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfValues)
          }
          _tmpValues = ListFloatTypeConverter.toListFloat(_tmp)
          _tmpNutritionHistory = NutritionHistoryEntity(_tmpId,_tmpDate,_tmpMealType,_tmpPlateSize,_tmpScore,_tmpValues)
          val _tmpIngredientsCollection: MutableList<IngredientEntityWithTranslatedMessages>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here because the first pass added every id this pass sees; it
          // would throw NoSuchElementException if the rows differed between passes.
          _tmpIngredientsCollection = _collectionIngredients.getValue(_tmpKey_1)
          _item = NutritionHistoryEntityWithIngredients(_tmpNutritionHistory,_tmpIngredientsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllNutritionHistoriesWithIngredients(startDate: Long, endDate: Long):
      Flow<List<NutritionHistoryEntityWithIngredients>> {
    val _sql: String = "SELECT * FROM nutrition_history WHERE date >= ? AND date <= ? ORDER BY date ASC"
    // The Flow re-runs this whole block whenever any of these four tables changes. translations is
    // listed because the nested ingredient results also read it.
    return createFlow(__db, true, arrayOf("translations", "nutrition_history_ingredient_cross_ref",
        "ingredients", "nutrition_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Both bounds are inclusive. With startDate = 1000 and endDate = 2000, rows dated exactly
        // 1000 or 2000 are returned, in ascending date order.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endDate)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfMealType: Int = getColumnIndexOrThrow(_stmt, "mealType")
        val _columnIndexOfPlateSize: Int = getColumnIndexOrThrow(_stmt, "plateSize")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
        val _collectionIngredients: ArrayMap<String, MutableList<IngredientEntityWithTranslatedMessages>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionIngredients.containsKey(_tmpKey)) {
            _collectionIngredients.put(_tmpKey, ArrayList())
          }
        }
        _stmt.reset()
        // Same two-pass pattern as getTodayNutritionHistory; the statement keeps its bound range
        // across reset, so the second pass sees the same rows.
        __fetchRelationshipingredientsAscomEvmedexMhfCoreCommonDataLocalEntitiesIngredientEntityWithTranslatedMessages(_connection, _collectionIngredients)
        val _result: MutableList<NutritionHistoryEntityWithIngredients> = mutableListOf()
        while (_stmt.step()) {
          val _item: NutritionHistoryEntityWithIngredients
          val _tmpNutritionHistory: NutritionHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpMealType: String
          _tmpMealType = _stmt.getText(_columnIndexOfMealType)
          val _tmpPlateSize: String
          _tmpPlateSize = _stmt.getText(_columnIndexOfPlateSize)
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpValues: List<Float>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfValues)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfValues)
          }
          _tmpValues = ListFloatTypeConverter.toListFloat(_tmp)
          _tmpNutritionHistory = NutritionHistoryEntity(_tmpId,_tmpDate,_tmpMealType,_tmpPlateSize,_tmpScore,_tmpValues)
          val _tmpIngredientsCollection: MutableList<IngredientEntityWithTranslatedMessages>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpIngredientsCollection = _collectionIngredients.getValue(_tmpKey_1)
          _item = NutritionHistoryEntityWithIngredients(_tmpNutritionHistory,_tmpIngredientsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads translation rows whose message_key equals one of the map's keys and appends each to that
   * key's list, mutating the caller's map in place.
   */
  private fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // No keys means nothing to look up; returning early avoids building an IN () clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // More than 999 keys are split by recursiveFetchArrayMap into chunks of at most 999, each
    // handled by a recursive call. This keeps every query under SQLite's host-parameter limit; for
    // example, 2500 keys become chunks of 999, 999 and 502.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) {
        _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one comma-separated "?" per key; three keys produce "?,?,?", matching the bind loop
    // below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result lacks message_key, rows cannot be matched to parents, so the lists stay
      // empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the SELECT list order: id, message_key, translated_text, language.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose key is not in this map is skipped; each matching row goes only into its own
        // key's list.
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
   * For each history id key, loads linked ingredients through the cross-ref table, attaches their
   * name and category translations, and appends them to that id's list.
   */
  private fun __fetchRelationshipingredientsAscomEvmedexMhfCoreCommonDataLocalEntitiesIngredientEntityWithTranslatedMessages(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<IngredientEntityWithTranslatedMessages>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) {
        _tmpMap ->
        __fetchRelationshipingredientsAscomEvmedexMhfCoreCommonDataLocalEntitiesIngredientEntityWithTranslatedMessages(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The fifth selected column is the junction's history id, the key that routes each joined row
    // back to its parent list.
    _stringBuilder.append("SELECT `ingredients`.`id` AS `id`,`ingredients`.`name` AS `name`,`ingredients`.`category` AS `category`,`ingredients`.`image` AS `image`,_junction.`nutritionHistoryId` FROM `nutrition_history_ingredient_cross_ref` AS _junction INNER JOIN `ingredients` ON (_junction.`ingredientId` = `ingredients`.`id`) WHERE _junction.`nutritionHistoryId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    // Index 4 is nutritionHistoryId; indices 0–3 follow the ingredient columns in SELECT order.
    val _itemKeyIndex: Int = 4
    val _columnIndexOfId: Int = 0
    val _columnIndexOfName: Int = 1
    val _columnIndexOfCategory: Int = 2
    val _columnIndexOfImage: Int = 3
    try {
      // Translation maps keyed by the ingredient's name text and category text; these strings are
      // matched against translations.message_key.
      val _collectionNameTranslationEntity: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionCategoryTranslationEntity: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      // The first pass gathers the distinct names and categories of every joined row so
      // translations are fetched in two batched queries, not once per ingredient.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfName)
        if (!_collectionNameTranslationEntity.containsKey(_tmpKey)) {
          _collectionNameTranslationEntity.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfCategory)
        if (!_collectionCategoryTranslationEntity.containsKey(_tmpKey_1)) {
          _collectionCategoryTranslationEntity.put(_tmpKey_1, ArrayList())
        }
      }
      // Rewinds the join so the second pass can build ingredients after both translation maps are
      // filled.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionNameTranslationEntity)
      // Name and category lookups are separate queries. If one string is both a name and a
      // category, its translations are loaded into both maps.
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionCategoryTranslationEntity)
      while (_stmt.step()) {
        val _item_1: IngredientEntityWithTranslatedMessages
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // One ingredient linked to several histories appears once per link, producing a separate
        // object in each history's list.
        val _tmpRelation: MutableList<IngredientEntityWithTranslatedMessages>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
          val _tmpIngredientEntity: IngredientEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          _tmpIngredientEntity = IngredientEntity(_tmpId,_tmpName,_tmpCategory,_tmpImage)
          val _tmpNameTranslationEntityCollection: MutableList<TranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfName)
          // Ingredients with the same name receive the same list instance from this map, so
          // changing one ingredient's list changes it for all of them.
          _tmpNameTranslationEntityCollection = _collectionNameTranslationEntity.getValue(_tmpKey_3)
          val _tmpCategoryTranslationEntityCollection: MutableList<TranslationEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCategory)
          // getValue is safe because the first pass inserted every category this pass reads.
          _tmpCategoryTranslationEntityCollection = _collectionCategoryTranslationEntity.getValue(_tmpKey_4)
          _item_1 = IngredientEntityWithTranslatedMessages(_tmpIngredientEntity,_tmpNameTranslationEntityCollection,_tmpCategoryTranslationEntityCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converter instances are supplied; ListFloatTypeConverter is called directly by name in
     * the mapping code above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
