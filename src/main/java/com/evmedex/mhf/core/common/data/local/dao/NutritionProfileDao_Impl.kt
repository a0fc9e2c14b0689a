/*
 * Stores and reads nutrition profile data in SQLite through Room: profiles and their days, and for
 * each day the slider questions, choice questions and fiche_conseil sheets, together with answers,
 * interpretations, history rows and translations. Writes go through seven insert adapters built
 * once in init, and each insert method runs its statement once per entity inside its own
 * transaction. Reads either map flat rows, as getAllProfiles does, or, in getDaysForProfile, walk
 * a tree of private fetch methods. Each fetch method reads its parent rows twice: the first pass
 * collects keys into ArrayMaps, child fetches then fill those maps with one IN query per map, and
 * the second pass builds objects from them. A fetch method only appends to, or sets, values its
 * caller placed in the map beforehand, so every key must be registered before the call, and
 * getValue is used only for keys the first pass put there.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.data.local.InstantConverters
import com.evmedex.mhf.core.common.data.local.entities.FicheConseilEntity
import com.evmedex.mhf.core.common.data.local.entities.FicheConseilWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayWithComponents
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceWithOptionsAndTranslation
import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderWithTranslationEntity
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements every NutritionProfileDao method on one RoomDatabase. All fields are assigned once in
 * init and never reassigned, and the fetch helpers keep their working maps in locals that live for
 * a single query only.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class NutritionProfileDao_Impl(
  __db: RoomDatabase,
) : NutritionProfileDao {
  /**
   * Database that each public method passes to performSuspending or createFlow. Those calls lend a
   * connection for the block, so no method here opens, keeps or closes a connection itself.
   */
  private val __db: RoomDatabase

  /**
   * One adapter per written table. Each pairs an INSERT statement with a bind function, and
   * insert(connection, list) or insert(connection, entity) binds and steps that statement once per
   * entity on the lent connection.
   */
  private val __insertAdapterOfNutritionDayEntity: EntityInsertAdapter<NutritionDayEntity>

  private val __insertAdapterOfQuestionSliderEntity: EntityInsertAdapter<QuestionSliderEntity>

  private val __insertAdapterOfQuestionChoiceEntity: EntityInsertAdapter<QuestionChoiceEntity>

  private val __insertAdapterOfFicheConseilEntity: EntityInsertAdapter<FicheConseilEntity>

  private val __insertAdapterOfNutritionProfileEntity: EntityInsertAdapter<NutritionProfileEntity>

  /**
   * The only adapter here declared with OR IGNORE. Inserting an answer whose id already exists
   * leaves the stored row untouched and silently drops the new values, while the six other tables
   * overwrite.
   */
  private val __insertAdapterOfNutritionAnswerEntity: EntityInsertAdapter<NutritionAnswerEntity>

  private val __insertAdapterOfNutritionProfileInterpretationEntity:
      EntityInsertAdapter<NutritionProfileInterpretationEntity>
/**
 * Builds the adapters in the order the fields are declared. In each one, createQuery lists the
 * columns and bind fills the ? placeholders in that same order, counted from 1, so adding a column
 * means editing both together.
 */
init {
    this.__db = __db
    // OR REPLACE, as the DAO declares: a row whose key already exists is overwritten, so the
    // content can be downloaded again over the stored one.
    this.__insertAdapterOfNutritionDayEntity = object : EntityInsertAdapter<NutritionDayEntity>() {
      // `order` is back-quoted because ORDER is an SQL keyword; without the quotes the statement
      // would not parse.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `nutrition_day` (`id`,`titleKey`,`profileId`,`stringLiteral`,`order`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionDayEntity) {
        // All five day columns are non-null here, so every field is bound with bindText or
        // bindLong and none uses bindNull.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.profileId)
        statement.bindText(4, entity.stringLiteral)
        // The SQLite binding API takes a Long for integers, so the Int order is widened here and
        // narrowed back with toInt when read.
        statement.bindLong(5, entity.order.toLong())
      }
    }
    // Slider rows carry their day in nutrition_profile_day_id, the column the slider fetch later
    // matches against day ids. rangeFrom and rangeTo are stored exactly as given.
    this.__insertAdapterOfQuestionSliderEntity = object :
        EntityInsertAdapter<QuestionSliderEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `question_slider` (`id`,`nutrition_profile_day_id`,`question_key`,`string_literal`,`rangeFrom`,`rangeTo`,`componentOrder`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuestionSliderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.nutritionProfileDayId)
        statement.bindText(3, entity.questionKey)
        statement.bindText(4, entity.stringLiteral)
        statement.bindLong(5, entity.rangeFrom.toLong())
        statement.bindLong(6, entity.rangeTo.toLong())
        statement.bindLong(7, entity.componentOrder.toLong())
      }
    }
    // Same shape as the slider adapter plus a text type at position 6, which must stay last to
    // line up with the column list.
    this.__insertAdapterOfQuestionChoiceEntity = object :
        EntityInsertAdapter<QuestionChoiceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `question_choice` (`id`,`nutrition_profile_day_id`,`question_key`,`string_literal`,`componentOrder`,`type`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuestionChoiceEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.nutritionProfileDayId)
        statement.bindText(3, entity.questionKey)
        statement.bindText(4, entity.stringLiteral)
        statement.bindLong(5, entity.componentOrder.toLong())
        statement.bindText(6, entity.type)
      }
    }
    // Fourteen columns. Ten of them, titleKey, descriptionKey and the eight legumesSaison and
    // fruitsSaison keys, hold translation message keys that the fiche fetch expands into
    // TranslationEntity lists.
    this.__insertAdapterOfFicheConseilEntity = object :
        EntityInsertAdapter<FicheConseilEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fiche_conseil` (`id`,`type`,`titleKey`,`descriptionKey`,`legumesSaison1`,`legumesSaison2`,`legumesSaison3`,`legumesSaison4`,`fruitsSaison1`,`fruitsSaison2`,`fruitsSaison3`,`fruitsSaison4`,`nutrition_profile_day_id`,`componentOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FicheConseilEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        // Nullable keys need this explicit branch because bindText only accepts a String. A null
        // key stores SQL NULL, and the fiche fetch turns that into a new empty translation list
        // instead of doing a lookup.
        val _tmpTitleKey: String? = entity.titleKey
        if (_tmpTitleKey == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitleKey)
        }
        // descriptionKey has no null branch. It is the one translation key on a fiche that is
        // always stored, and the fiche fetch reads it with getText and getValue without a null
        // check.
        statement.bindText(4, entity.descriptionKey)
        val _tmpLegumesSaison1: String? = entity.legumesSaison1
        if (_tmpLegumesSaison1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLegumesSaison1)
        }
        val _tmpLegumesSaison2: String? = entity.legumesSaison2
        if (_tmpLegumesSaison2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLegumesSaison2)
        }
        val _tmpLegumesSaison3: String? = entity.legumesSaison3
        if (_tmpLegumesSaison3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLegumesSaison3)
        }
        val _tmpLegumesSaison4: String? = entity.legumesSaison4
        if (_tmpLegumesSaison4 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLegumesSaison4)
        }
        val _tmpFruitsSaison1: String? = entity.fruitsSaison1
        if (_tmpFruitsSaison1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFruitsSaison1)
        }
        val _tmpFruitsSaison2: String? = entity.fruitsSaison2
        if (_tmpFruitsSaison2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpFruitsSaison2)
        }
        val _tmpFruitsSaison3: String? = entity.fruitsSaison3
        if (_tmpFruitsSaison3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFruitsSaison3)
        }
        val _tmpFruitsSaison4: String? = entity.fruitsSaison4
        if (_tmpFruitsSaison4 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFruitsSaison4)
        }
        // Position 13 holds the day id that the fiche fetch's WHERE clause matches; position 14
        // holds componentOrder, widened to Long.
        statement.bindText(13, entity.nutritionProfileDayId)
        statement.bindLong(14, entity.componentOrder.toLong())
      }
    }
    // Shared by insertProfiles and insertProfile, so a single profile and a list follow the same
    // OR REPLACE rule on id.
    this.__insertAdapterOfNutritionProfileEntity = object :
        EntityInsertAdapter<NutritionProfileEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `nutrition_profile` (`id`,`titleKey`,`descriptionKey`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionProfileEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.titleKey)
        statement.bindText(3, entity.descriptionKey)
      }
    }
    this.__insertAdapterOfNutritionAnswerEntity = object :
        EntityInsertAdapter<NutritionAnswerEntity>() {
      // Answers are tied to their question through question_choice_id, which the answer fetch uses
      // as its IN key.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `nutrition_question_answer` (`id`,`question_choice_id`,`text_key`,`string_literal`,`order`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionAnswerEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.questionChoiceId)
        statement.bindText(3, entity.textKey)
        statement.bindText(4, entity.stringLiteral)
        statement.bindLong(5, entity.order.toLong())
      }
    }
    // componentId is the column the interpretation fetch filters on. The slider and choice fetches
    // feed it their string_literal values, so an interpretation attaches to a component when
    // componentId equals that literal, not the component id.
    this.__insertAdapterOfNutritionProfileInterpretationEntity = object : EntityInsertAdapter<NutritionProfileInterpretationEntity>() {
      // OR REPLACE: an interpretation id already stored is overwritten.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `nutrition_profile_interpretation` (`id`,`messageKey`,`componentType`,`componentId`,`rule`,`priority`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NutritionProfileInterpretationEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.messageKey)
        statement.bindText(3, entity.componentType)
        statement.bindText(4, entity.componentId)
        statement.bindText(5, entity.rule)
        // priority is only stored and read back; no query in this class orders by it.
        statement.bindLong(6, entity.priority.toLong())
      }
    }
  }

  /**
   * performSuspending is called with read-only false and transaction true. The whole list is
   * written in one transaction, so an exception on any row rolls back the rows this call already
   * inserted.
   */
  public override suspend fun insertDays(days: List<NutritionDayEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNutritionDayEntity.insert(_connection, days)
  }

  /**
   * Each insert method commits on its own. Inserting days and then their sliders in two calls
   * gives two separate transactions, and a reader can run between them.
   */
  public override suspend fun insertSliders(sliders: List<QuestionSliderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuestionSliderEntity.insert(_connection, sliders)
  }

  /**
   * With OR REPLACE, reinserting a choice whose day id has changed moves it under the other day on
   * the next read. Its options and history still follow, because they are looked up by the choice
   * id.
   */
  public override suspend fun insertChoices(choices: List<QuestionChoiceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuestionChoiceEntity.insert(_connection, choices)
  }

  /**
   * Writes every fiche in one transaction. Any of the nine nullable keys may be null and is stored
   * as NULL.
   */
  public override suspend fun insertFiches(fiches: List<FicheConseilEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFicheConseilEntity.insert(_connection, fiches)
  }

  /**
   * A list of profiles goes in one transaction; an empty list writes no row.
   */
  public override suspend fun insertProfiles(profiles: List<NutritionProfileEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNutritionProfileEntity.insert(_connection, profiles)
  }

  /**
   * Takes one entity despite the plural parameter name and uses the adapter's single-entity
   * insert, still inside its own transaction.
   */
  public override suspend fun insertProfile(profiles: NutritionProfileEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNutritionProfileEntity.insert(_connection, profiles)
  }

  /**
   * Because of OR IGNORE, calling this again with the same answer ids never updates their text
   * key, literal or order; the values stored first are kept.
   */
  public override suspend fun insertAnswers(answers: List<NutritionAnswerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNutritionAnswerEntity.insert(_connection, answers)
  }

  /**
   * One transaction for the whole list. No method here reads this table on its own: readers only
   * see these rows nested under a slider or choice whose string_literal equals componentId.
   */
  public override suspend fun insertInterpretations(interpretations: List<NutritionProfileInterpretationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNutritionProfileInterpretationEntity.insert(_connection, interpretations)
  }

  /**
   * A single day goes through the same OR REPLACE adapter, so a duplicate id overwrites the
   * existing row.
   */
  public override suspend fun insertDay(day: NutritionDayEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNutritionDayEntity.insert(_connection, day)
  }

  /**
   * Reads every profile once. This is a suspend call, not a Flow, so later writes are not
   * observed. Rows come in SQLite's order because there is no ORDER BY, and an empty table yields
   * an empty list.
   */
  public override suspend fun getAllProfiles(): List<NutritionProfileEntity> {
    val _sql: String = "SELECT * FROM nutrition_profile"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow resolves names against SELECT *, so the read still works if
        // columns move, but it throws if any of the three is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfDescriptionKey: Int = getColumnIndexOrThrow(_stmt, "descriptionKey")
        val _result: MutableList<NutritionProfileEntity> = mutableListOf()
        // step returns false after the last row, which ends the loop. Each row maps straight to
        // one entity with no nested lookups.
        while (_stmt.step()) {
          val _item: NutritionProfileEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          _item = NutritionProfileEntity(_tmpId,_tmpTitleKey,_tmpDescriptionKey)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a read throws, before
        // performSuspending ends the transaction.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow whose query runs again when any of the eight listed tables changes, since every
   * one of them contributes rows to the nested result. Days come sorted by `order`, and an unknown
   * profileId emits an empty list.
   */
  public override fun getDaysForProfile(profileId: String): Flow<List<NutritionDayWithComponents>> {
    val _sql: String = "SELECT * FROM nutrition_day WHERE profileId=? ORDER BY `order` ASC"
    return createFlow(__db, true, arrayOf("nutrition_day_answer_history","translations","nutrition_profile_interpretation","question_slider","nutrition_question_answer","question_choice","fiche_conseil","nutrition_day")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite parameters are numbered from 1; profileId fills the only ? in the query.
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleKey: Int = getColumnIndexOrThrow(_stmt, "titleKey")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfStringLiteral: Int = getColumnIndexOrThrow(_stmt, "stringLiteral")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        // Each map goes from day id to the list its fetch helper will fill. The lists are created
        // empty in the first pass, so a day with no sliders, choices or fiches still gets an empty
        // list, not a missing one.
        val _collectionSliders: ArrayMap<String, MutableList<QuestionSliderWithTranslationEntity>> = ArrayMap()
        val _collectionChoices: ArrayMap<String, MutableList<QuestionChoiceWithOptionsAndTranslation>> = ArrayMap()
        val _collectionFiches: ArrayMap<String, MutableList<FicheConseilWithTranslationEntity>> = ArrayMap()
        // First pass collects the relation keys, second pass builds the results.
        while (_stmt.step()) {
          // The same day id is read three times, once per map. The containsKey guard keeps an
          // existing list rather than replacing it if an id shows up twice.
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionSliders.containsKey(_tmpKey)) {
            _collectionSliders.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionChoices.containsKey(_tmpKey_1)) {
            _collectionChoices.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionFiches.containsKey(_tmpKey_2)) {
            _collectionFiches.put(_tmpKey_2, mutableListOf())
          }
        }
        // reset rewinds to before the first row and keeps profileId bound, so the second pass
        // steps through the same rows without binding again.
        _stmt.reset()
        // The three helpers run their own statements on the same connection while this one is
        // rewound. Each fills the lists already in its map and returns nothing.
        __fetchRelationshipquestionSliderAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionSliderWithTranslationEntity(_connection,
            _collectionSliders)
        __fetchRelationshipquestionChoiceAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionChoiceWithOptionsAndTranslation(_connection,
            _collectionChoices)
        __fetchRelationshipficheConseilAscomEvmedexMhfCoreCommonDataLocalEntitiesFicheConseilWithTranslationEntity(_connection,
            _collectionFiches)
        // Second pass: builds each day and pulls its three lists from the maps, producing days in
        // the same `order` as the rows.
        val _result: MutableList<NutritionDayWithComponents> = mutableListOf()
        while (_stmt.step()) {
          val _item: NutritionDayWithComponents
          val _tmpDay: NutritionDayEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitleKey: String
          _tmpTitleKey = _stmt.getText(_columnIndexOfTitleKey)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpStringLiteral: String
          _tmpStringLiteral = _stmt.getText(_columnIndexOfStringLiteral)
          val _tmpOrder: Int
          // toInt keeps only the low 32 bits of the stored Long, so an order beyond the Int range
          // would wrap.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _tmpDay = NutritionDayEntity(_tmpId,_tmpTitleKey,_tmpProfileId,_tmpStringLiteral,_tmpOrder)
          val _tmpSlidersCollection: MutableList<QuestionSliderWithTranslationEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // getValue throws if a key is absent. The first pass rules that out, because every id
          // stepped here was put into all three maps.
          _tmpSlidersCollection = _collectionSliders.getValue(_tmpKey_3)
          val _tmpChoicesCollection: MutableList<QuestionChoiceWithOptionsAndTranslation>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpChoicesCollection = _collectionChoices.getValue(_tmpKey_4)
          val _tmpFichesCollection: MutableList<FicheConseilWithTranslationEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpFichesCollection = _collectionFiches.getValue(_tmpKey_5)
          // The lists are the very instances held in the maps, not copies. Each run of the Flow
          // builds new maps, so one emission never shares lists with another.
          _item = NutritionDayWithComponents(_tmpDay,_tmpSlidersCollection,_tmpChoicesCollection,_tmpFichesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-to-one variant: each slider id maps to at most one history row, and keys whose rows are
   * not found stay null. When several rows share a questionSliderId, each put overwrites the
   * previous one, so the row SQLite returns last wins, in no fixed order.
   */
  private
      fun __fetchRelationshipnutritionDayAnswerHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileDayAnswerHistoryEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, NutritionProfileDayAnswerHistoryEntity?>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit.
    if (_map.size > 999) {
      // Passing false tells the splitter that each value is a single entity, not a list. It cuts
      // the keys into sub-maps within the limit, calls this method on each, and copies the filled
      // values back, so 1,200 keys run as more than one query.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipnutritionDayAnswerHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileDayAnswerHistoryEntity(_connection,
            _tmpMap)
      }
      return
    }
    // The query ends with one ? per key. For 3 keys, appendPlaceholders adds ?,?,? and the SQL
    // ends in IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`dayId`,`questionType`,`date`,`questionSliderId`,`answerRange`,`questionChoiceId`,`questionChoiceAnswerId` FROM `nutrition_day_answer_history` WHERE `questionSliderId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in key-set order starting at 1, so the n-th key fills the n-th placeholder.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column is not in the result, the method returns with the map unchanged; the
      // finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionSliderId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT string above, so the two must
      // change together.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfDayId: Int = 1
      val _columnIndexOfQuestionType: Int = 2
      val _columnIndexOfDate: Int = 3
      val _columnIndexOfQuestionSliderId: Int = 4
      val _columnIndexOfAnswerRange: Int = 5
      val _columnIndexOfQuestionChoiceId: Int = 6
      val _columnIndexOfQuestionChoiceAnswerId: Int = 7
      while (_stmt.step()) {
        // A NULL questionSliderId cannot be a key, so that row is skipped, along with any row
        // whose key was not asked for.
        val _tmpKey: String?
        _tmpKey = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          val _item_1: NutritionProfileDayAnswerHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDayId: String
          _tmpDayId = _stmt.getText(_columnIndexOfDayId)
          val _tmpQuestionType: String
          _tmpQuestionType = _stmt.getText(_columnIndexOfQuestionType)
          // date is stored as epoch milliseconds and converted with InstantConverters. If the
          // converter gives null, error throws IllegalStateException, and the whole read fails
          // instead of yielding a history row without a date.
          val _tmpDate: Instant
          val _tmp: Long?
          _tmp = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)
          val _tmp_1: Instant? = InstantConverters.fromEpochMillis(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          // The slider and choice fields are all nullable, so one history row can hold either kind
          // of answer; this variant reaches rows only through questionSliderId.
          val _tmpQuestionSliderId: String?
          _tmpQuestionSliderId = if (_stmt.isNull(_columnIndexOfQuestionSliderId)) null else _stmt.getText(_columnIndexOfQuestionSliderId)
          val _tmpAnswerRange: Int?
          if (_stmt.isNull(_columnIndexOfAnswerRange)) {
            _tmpAnswerRange = null
          } else {
            // answerRange stays null when the column is NULL, and is otherwise narrowed from Long
            // with toInt.
            _tmpAnswerRange = _stmt.getLong(_columnIndexOfAnswerRange).toInt()
          }
          val _tmpQuestionChoiceId: String?
          _tmpQuestionChoiceId = if (_stmt.isNull(_columnIndexOfQuestionChoiceId)) null else _stmt.getText(_columnIndexOfQuestionChoiceId)
          val _tmpQuestionChoiceAnswerId: String?
          _tmpQuestionChoiceAnswerId = if (_stmt.isNull(_columnIndexOfQuestionChoiceAnswerId)) null else _stmt.getText(_columnIndexOfQuestionChoiceAnswerId)
          _item_1 = NutritionProfileDayAnswerHistoryEntity(_tmpId,_tmpDayId,_tmpQuestionType,_tmpDate,_tmpQuestionSliderId,_tmpAnswerRange,_tmpQuestionChoiceId,_tmpQuestionChoiceAnswerId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-to-many translation lookup by message_key, used by every other fetch. A key gets one
   * TranslationEntity per stored row, across all languages, and a key without rows keeps its empty
   * list.
   */
  private
      fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Only the four translation columns are selected, in the order the fixed indexes below assume.
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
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
        // message_key is read as non-null text. Because of the IN filter, it is always one of the
        // bound keys.
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Indexing instead of getValue tolerates a key with no list; such a row is skipped.
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TranslationEntity
          // id is nullable in the entity, so a NULL id reads as null instead of 0.
          val _tmpId: Int?
          _tmpId = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpTranslatedText: String
          _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
          val _tmpLanguage: Int
          // language is stored as an integer and narrowed to Int; this class gives it no further
          // meaning.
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
   * Interpretations keyed by componentId, each wrapped with the translations of its messageKey.
   * Callers key the map by their components' string_literal, so an interpretation joins a slider
   * or choice when componentId equals that literal.
   */
  private
      fun __fetchRelationshipnutritionProfileInterpretationAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileInterpretationWithTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<NutritionProfileInterpretationWithTranslationEntity>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipnutritionProfileInterpretationAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileInterpretationWithTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`messageKey`,`componentType`,`componentId`,`rule`,`priority` FROM `nutrition_profile_interpretation` WHERE `componentId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "componentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfComponentType: Int = 2
      val _columnIndexOfComponentId: Int = 3
      val _columnIndexOfRule: Int = 4
      val _columnIndexOfPriority: Int = 5
      // Second-level map from messageKey to translations. The translation fetch fills it before
      // the second pass reads from it.
      val _collectionInterpratationText: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfMessageKey)
        if (!_collectionInterpratationText.containsKey(_tmpKey)) {
          _collectionInterpratationText.put(_tmpKey, mutableListOf())
        }
      }
      // Same two-pass order as the top query: collect messageKeys, rewind, fetch translations once
      // for all of them, then build.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionInterpratationText)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        // Each interpretation row is appended to its component's list, so one component can carry
        // several interpretations, in SQLite's row order.
        val _tmpRelation: MutableList<NutritionProfileInterpretationWithTranslationEntity>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: NutritionProfileInterpretationWithTranslationEntity
          val _tmpInterpretation: NutritionProfileInterpretationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageKey: String
          _tmpMessageKey = _stmt.getText(_columnIndexOfMessageKey)
          val _tmpComponentType: String
          _tmpComponentType = _stmt.getText(_columnIndexOfComponentType)
          val _tmpComponentId: String
          _tmpComponentId = _stmt.getText(_columnIndexOfComponentId)
          val _tmpRule: String
          _tmpRule = _stmt.getText(_columnIndexOfRule)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _tmpInterpretation = NutritionProfileInterpretationEntity(_tmpId,_tmpMessageKey,_tmpComponentType,_tmpComponentId,_tmpRule,_tmpPriority)
          val _tmpInterpratationTextCollection: MutableList<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfMessageKey)
          // getValue cannot miss here, because the first pass registered every messageKey of these
          // rows. Two interpretations with the same messageKey share one list instance.
          _tmpInterpratationTextCollection = _collectionInterpratationText.getValue(_tmpKey_2)
          _item_1 = NutritionProfileInterpretationWithTranslationEntity(_tmpInterpretation,_tmpInterpratationTextCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sliders per day, each joined to three things keyed by different columns: its history by slider
   * id, its interpretations by string_literal and its question translations by question_key.
   */
  private
      fun __fetchRelationshipquestionSliderAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionSliderWithTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<QuestionSliderWithTranslationEntity>>):
      Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipquestionSliderAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionSliderWithTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`nutrition_profile_day_id`,`question_key`,`string_literal`,`rangeFrom`,`rangeTo`,`componentOrder` FROM `question_slider` WHERE `nutrition_profile_day_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "nutrition_profile_day_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfNutritionProfileDayId: Int = 1
      val _columnIndexOfQuestionKey: Int = 2
      val _columnIndexOfStringLiteral: Int = 3
      val _columnIndexOfRangeFrom: Int = 4
      val _columnIndexOfRangeTo: Int = 5
      val _columnIndexOfComponentOrder: Int = 6
      // The history map holds one nullable entity per slider, while the interpretation and
      // question maps hold lists.
      val _collectionHistory: ArrayMap<String, NutritionProfileDayAnswerHistoryEntity?> = ArrayMap()
      val _collectionInterpretations: ArrayMap<String, MutableList<NutritionProfileInterpretationWithTranslationEntity>> = ArrayMap()
      val _collectionQuestion: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        // put with null marks the slider id as wanted. It needs no containsKey guard, because
        // there is no existing list to preserve.
        _collectionHistory.put(_tmpKey, null)
        val _tmpKey_1: String
        // Interpretations are keyed by string_literal, not by slider id. Two sliders with the same
        // literal A share one key, so both receive the same list instance holding the same
        // interpretations.
        _tmpKey_1 = _stmt.getText(_columnIndexOfStringLiteral)
        if (!_collectionInterpretations.containsKey(_tmpKey_1)) {
          _collectionInterpretations.put(_tmpKey_1, mutableListOf())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_columnIndexOfQuestionKey)
        if (!_collectionQuestion.containsKey(_tmpKey_2)) {
          _collectionQuestion.put(_tmpKey_2, mutableListOf())
        }
      }
      // The nested fetches run after the rewind and before the second pass, all on this
      // connection. Their order does not matter, because each fills a separate map.
      _stmt.reset()
      __fetchRelationshipnutritionDayAnswerHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileDayAnswerHistoryEntity(_connection,
          _collectionHistory)
      __fetchRelationshipnutritionProfileInterpretationAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileInterpretationWithTranslationEntity(_connection,
          _collectionInterpretations)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionQuestion)
      while (_stmt.step()) {
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<QuestionSliderWithTranslationEntity>? = _map[_tmpKey_3]
        if (_tmpRelation != null) {
          val _item_1: QuestionSliderWithTranslationEntity
          val _tmpSlider: QuestionSliderEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNutritionProfileDayId: String
          _tmpNutritionProfileDayId = _stmt.getText(_columnIndexOfNutritionProfileDayId)
          val _tmpQuestionKey: String
          _tmpQuestionKey = _stmt.getText(_columnIndexOfQuestionKey)
          val _tmpStringLiteral: String
          _tmpStringLiteral = _stmt.getText(_columnIndexOfStringLiteral)
          val _tmpRangeFrom: Int
          // rangeFrom, rangeTo and componentOrder are narrowed from Long with toInt, keeping only
          // the low 32 bits.
          _tmpRangeFrom = _stmt.getLong(_columnIndexOfRangeFrom).toInt()
          val _tmpRangeTo: Int
          _tmpRangeTo = _stmt.getLong(_columnIndexOfRangeTo).toInt()
          val _tmpComponentOrder: Int
          _tmpComponentOrder = _stmt.getLong(_columnIndexOfComponentOrder).toInt()
          _tmpSlider = QuestionSliderEntity(_tmpId,_tmpNutritionProfileDayId,_tmpQuestionKey,_tmpStringLiteral,_tmpRangeFrom,_tmpRangeTo,_tmpComponentOrder)
          val _tmpHistory: NutritionProfileDayAnswerHistoryEntity?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // Plain indexing rather than getValue, because the value is nullable: a slider with no
          // matching history row gets null.
          _tmpHistory = _collectionHistory[_tmpKey_4]
          val _tmpInterpretationsCollection: MutableList<NutritionProfileInterpretationWithTranslationEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfStringLiteral)
          // The list shared by every slider with this literal, filled above. An interpretation
          // whose componentId matches no literal is never fetched.
          _tmpInterpretationsCollection = _collectionInterpretations.getValue(_tmpKey_5)
          val _tmpQuestionCollection: MutableList<TranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfQuestionKey)
          _tmpQuestionCollection = _collectionQuestion.getValue(_tmpKey_6)
          // Combines the slider, its optional history, its interpretations and its question
          // translations, then appends the result under its day id.
          _item_1 = QuestionSliderWithTranslationEntity(_tmpSlider,_tmpHistory,_tmpInterpretationsCollection,_tmpQuestionCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Answer options per question choice, each wrapped with the translations of its text_key. Rows
   * come back without ORDER BY, so options follow SQLite's row order; `order` is only copied into
   * the entity.
   */
  private
      fun __fetchRelationshipnutritionQuestionAnswerAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionAnswerWithTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<NutritionAnswerWithTranslationEntity>>):
      Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipnutritionQuestionAnswerAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionAnswerWithTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`question_choice_id`,`text_key`,`string_literal`,`order` FROM `nutrition_question_answer` WHERE `question_choice_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "question_choice_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfQuestionChoiceId: Int = 1
      val _columnIndexOfTextKey: Int = 2
      val _columnIndexOfStringLiteral: Int = 3
      val _columnIndexOfOrder: Int = 4
      // Map from text_key to translations. Answers that share a text_key share one translation
      // list.
      val _collectionAnswerText: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfTextKey)
        if (!_collectionAnswerText.containsKey(_tmpKey)) {
          _collectionAnswerText.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionAnswerText)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<NutritionAnswerWithTranslationEntity>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: NutritionAnswerWithTranslationEntity
          val _tmpAnswer: NutritionAnswerEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpQuestionChoiceId: String
          _tmpQuestionChoiceId = _stmt.getText(_columnIndexOfQuestionChoiceId)
          val _tmpTextKey: String
          _tmpTextKey = _stmt.getText(_columnIndexOfTextKey)
          val _tmpStringLiteral: String
          _tmpStringLiteral = _stmt.getText(_columnIndexOfStringLiteral)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _tmpAnswer = NutritionAnswerEntity(_tmpId,_tmpQuestionChoiceId,_tmpTextKey,_tmpStringLiteral,_tmpOrder)
          val _tmpAnswerTextCollection: MutableList<TranslationEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTextKey)
          _tmpAnswerTextCollection = _collectionAnswerText.getValue(_tmpKey_2)
          _item_1 = NutritionAnswerWithTranslationEntity(_tmpAnswer,_tmpAnswerTextCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * List variant of the history fetch, keyed by questionChoiceId. Unlike the slider variant, it
   * keeps every matching row, so a choice collects all its history rows, in no set order.
   */
  private
      fun __fetchRelationshipnutritionDayAnswerHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileDayAnswerHistoryEntity_1(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<NutritionProfileDayAnswerHistoryEntity>>):
      Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipnutritionDayAnswerHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileDayAnswerHistoryEntity_1(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`dayId`,`questionType`,`date`,`questionSliderId`,`answerRange`,`questionChoiceId`,`questionChoiceAnswerId` FROM `nutrition_day_answer_history` WHERE `questionChoiceId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "questionChoiceId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfDayId: Int = 1
      val _columnIndexOfQuestionType: Int = 2
      val _columnIndexOfDate: Int = 3
      val _columnIndexOfQuestionSliderId: Int = 4
      val _columnIndexOfAnswerRange: Int = 5
      val _columnIndexOfQuestionChoiceId: Int = 6
      val _columnIndexOfQuestionChoiceAnswerId: Int = 7
      while (_stmt.step()) {
        val _tmpKey: String?
        _tmpKey = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
        // Rows with a NULL questionChoiceId cannot belong to any key and are skipped, as are keys
        // without a list.
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<NutritionProfileDayAnswerHistoryEntity>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: NutritionProfileDayAnswerHistoryEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpDayId: String
            _tmpDayId = _stmt.getText(_columnIndexOfDayId)
            val _tmpQuestionType: String
            _tmpQuestionType = _stmt.getText(_columnIndexOfQuestionType)
            val _tmpDate: Instant
            val _tmp: Long?
            _tmp = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)
            val _tmp_1: Instant? = InstantConverters.fromEpochMillis(_tmp)
            // As in the slider variant, a date that converts to null throws and fails the whole
            // read.
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpQuestionSliderId: String?
            _tmpQuestionSliderId = if (_stmt.isNull(_columnIndexOfQuestionSliderId)) null else _stmt.getText(_columnIndexOfQuestionSliderId)
            val _tmpAnswerRange: Int?
            if (_stmt.isNull(_columnIndexOfAnswerRange)) {
              _tmpAnswerRange = null
            } else {
              _tmpAnswerRange = _stmt.getLong(_columnIndexOfAnswerRange).toInt()
            }
            val _tmpQuestionChoiceId: String?
            _tmpQuestionChoiceId = if (_stmt.isNull(_columnIndexOfQuestionChoiceId)) null else _stmt.getText(_columnIndexOfQuestionChoiceId)
            val _tmpQuestionChoiceAnswerId: String?
            _tmpQuestionChoiceAnswerId = if (_stmt.isNull(_columnIndexOfQuestionChoiceAnswerId)) null else _stmt.getText(_columnIndexOfQuestionChoiceAnswerId)
            _item_1 = NutritionProfileDayAnswerHistoryEntity(_tmpId,_tmpDayId,_tmpQuestionType,_tmpDate,_tmpQuestionSliderId,_tmpAnswerRange,_tmpQuestionChoiceId,_tmpQuestionChoiceAnswerId)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Choice questions per day, each joined to four things: answer options and history rows by
   * choice id, interpretations by string_literal and question translations by question_key.
   */
  private
      fun __fetchRelationshipquestionChoiceAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionChoiceWithOptionsAndTranslation(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<QuestionChoiceWithOptionsAndTranslation>>):
      Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipquestionChoiceAscomEvmedexMhfCoreCommonDataLocalEntitiesQuestionChoiceWithOptionsAndTranslation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`nutrition_profile_day_id`,`question_key`,`string_literal`,`componentOrder`,`type` FROM `question_choice` WHERE `nutrition_profile_day_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "nutrition_profile_day_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfNutritionProfileDayId: Int = 1
      val _columnIndexOfQuestionKey: Int = 2
      val _columnIndexOfStringLiteral: Int = 3
      val _columnIndexOfComponentOrder: Int = 4
      val _columnIndexOfType: Int = 5
      val _collectionOptions: ArrayMap<String, MutableList<NutritionAnswerWithTranslationEntity>> = ArrayMap()
      val _collectionInterpretations: ArrayMap<String, MutableList<NutritionProfileInterpretationWithTranslationEntity>> = ArrayMap()
      val _collectionHistory: ArrayMap<String, MutableList<NutritionProfileDayAnswerHistoryEntity>> = ArrayMap()
      val _collectionQuestion: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      // The first pass registers each choice id twice, once for options and once for history, plus
      // its literal and its question key; containsKey keeps duplicates out.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionOptions.containsKey(_tmpKey)) {
          _collectionOptions.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfStringLiteral)
        if (!_collectionInterpretations.containsKey(_tmpKey_1)) {
          _collectionInterpretations.put(_tmpKey_1, mutableListOf())
        }
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_columnIndexOfId)
        if (!_collectionHistory.containsKey(_tmpKey_2)) {
          _collectionHistory.put(_tmpKey_2, mutableListOf())
        }
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_columnIndexOfQuestionKey)
        if (!_collectionQuestion.containsKey(_tmpKey_3)) {
          _collectionQuestion.put(_tmpKey_3, mutableListOf())
        }
      }
      // The four nested fetches fill separate maps. Each runs one IN query unless its map holds
      // more than 999 keys, in which case it runs several.
      _stmt.reset()
      __fetchRelationshipnutritionQuestionAnswerAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionAnswerWithTranslationEntity(_connection,
          _collectionOptions)
      __fetchRelationshipnutritionProfileInterpretationAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileInterpretationWithTranslationEntity(_connection,
          _collectionInterpretations)
      __fetchRelationshipnutritionDayAnswerHistoryAscomEvmedexMhfCoreCommonDataLocalEntitiesNutritionProfileDayAnswerHistoryEntity_1(_connection,
          _collectionHistory)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionQuestion)
      while (_stmt.step()) {
        val _tmpKey_4: String
        _tmpKey_4 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<QuestionChoiceWithOptionsAndTranslation>? = _map[_tmpKey_4]
        if (_tmpRelation != null) {
          val _item_1: QuestionChoiceWithOptionsAndTranslation
          val _tmpChoice: QuestionChoiceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNutritionProfileDayId: String
          _tmpNutritionProfileDayId = _stmt.getText(_columnIndexOfNutritionProfileDayId)
          val _tmpQuestionKey: String
          _tmpQuestionKey = _stmt.getText(_columnIndexOfQuestionKey)
          val _tmpStringLiteral: String
          _tmpStringLiteral = _stmt.getText(_columnIndexOfStringLiteral)
          val _tmpComponentOrder: Int
          _tmpComponentOrder = _stmt.getLong(_columnIndexOfComponentOrder).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _tmpChoice = QuestionChoiceEntity(_tmpId,_tmpNutritionProfileDayId,_tmpQuestionKey,_tmpStringLiteral,_tmpComponentOrder,_tmpType)
          val _tmpOptionsCollection: MutableList<NutritionAnswerWithTranslationEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          // Options and history are both looked up by the choice's own id, the key the first pass
          // put into both maps.
          _tmpOptionsCollection = _collectionOptions.getValue(_tmpKey_5)
          val _tmpInterpretationsCollection: MutableList<NutritionProfileInterpretationWithTranslationEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfStringLiteral)
          _tmpInterpretationsCollection = _collectionInterpretations.getValue(_tmpKey_6)
          val _tmpHistoryCollection: MutableList<NutritionProfileDayAnswerHistoryEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpHistoryCollection = _collectionHistory.getValue(_tmpKey_7)
          val _tmpQuestionCollection: MutableList<TranslationEntity>
          val _tmpKey_8: String
          _tmpKey_8 = _stmt.getText(_columnIndexOfQuestionKey)
          _tmpQuestionCollection = _collectionQuestion.getValue(_tmpKey_8)
          _item_1 = QuestionChoiceWithOptionsAndTranslation(_tmpChoice,_tmpOptionsCollection,_tmpInterpretationsCollection,_tmpHistoryCollection,_tmpQuestionCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fiche sheets per day, each with up to ten translation lists: title, description and the eight
   * legumesSaison and fruitsSaison keys, each expanded through its own map.
   */
  private
      fun __fetchRelationshipficheConseilAscomEvmedexMhfCoreCommonDataLocalEntitiesFicheConseilWithTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<FicheConseilWithTranslationEntity>>):
      Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipficheConseilAscomEvmedexMhfCoreCommonDataLocalEntitiesFicheConseilWithTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type`,`titleKey`,`descriptionKey`,`legumesSaison1`,`legumesSaison2`,`legumesSaison3`,`legumesSaison4`,`fruitsSaison1`,`fruitsSaison2`,`fruitsSaison3`,`fruitsSaison4`,`nutrition_profile_day_id`,`componentOrder` FROM `fiche_conseil` WHERE `nutrition_profile_day_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "nutrition_profile_day_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfTitleKey: Int = 2
      val _columnIndexOfDescriptionKey: Int = 3
      val _columnIndexOfLegumesSaison1: Int = 4
      val _columnIndexOfLegumesSaison2: Int = 5
      val _columnIndexOfLegumesSaison3: Int = 6
      val _columnIndexOfLegumesSaison4: Int = 7
      val _columnIndexOfFruitsSaison1: Int = 8
      val _columnIndexOfFruitsSaison2: Int = 9
      val _columnIndexOfFruitsSaison3: Int = 10
      val _columnIndexOfFruitsSaison4: Int = 11
      val _columnIndexOfNutritionProfileDayId: Int = 12
      val _columnIndexOfComponentOrder: Int = 13
      // One map per key column. The same key in two columns is fetched twice, once per map, and
      // each column's lists stay separate.
      val _collectionTitle: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionDescription: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionLegumesSaison1: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionLegumesSaison2: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionLegumesSaison3: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionLegumesSaison4: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionFruitsSaison1: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionFruitsSaison2: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionFruitsSaison3: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      val _collectionFruitsSaison4: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String?
        _tmpKey = if (_stmt.isNull(_columnIndexOfTitleKey)) null else _stmt.getText(_columnIndexOfTitleKey)
        // A NULL title is not registered; the second pass gives such a fiche a new empty title
        // list instead of a lookup.
        if (_tmpKey != null && !_collectionTitle.containsKey(_tmpKey)) {
          _collectionTitle.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String
        // descriptionKey is read as non-null text and always registered, matching the bind that
        // never stores NULL for it.
        _tmpKey_1 = _stmt.getText(_columnIndexOfDescriptionKey)
        if (!_collectionDescription.containsKey(_tmpKey_1)) {
          _collectionDescription.put(_tmpKey_1, mutableListOf())
        }
        val _tmpKey_2: String?
        _tmpKey_2 = if (_stmt.isNull(_columnIndexOfLegumesSaison1)) null else _stmt.getText(_columnIndexOfLegumesSaison1)
        if (_tmpKey_2 != null && !_collectionLegumesSaison1.containsKey(_tmpKey_2)) {
          _collectionLegumesSaison1.put(_tmpKey_2, mutableListOf())
        }
        val _tmpKey_3: String?
        _tmpKey_3 = if (_stmt.isNull(_columnIndexOfLegumesSaison2)) null else _stmt.getText(_columnIndexOfLegumesSaison2)
        if (_tmpKey_3 != null && !_collectionLegumesSaison2.containsKey(_tmpKey_3)) {
          _collectionLegumesSaison2.put(_tmpKey_3, mutableListOf())
        }
        val _tmpKey_4: String?
        _tmpKey_4 = if (_stmt.isNull(_columnIndexOfLegumesSaison3)) null else _stmt.getText(_columnIndexOfLegumesSaison3)
        if (_tmpKey_4 != null && !_collectionLegumesSaison3.containsKey(_tmpKey_4)) {
          _collectionLegumesSaison3.put(_tmpKey_4, mutableListOf())
        }
        val _tmpKey_5: String?
        _tmpKey_5 = if (_stmt.isNull(_columnIndexOfLegumesSaison4)) null else _stmt.getText(_columnIndexOfLegumesSaison4)
        if (_tmpKey_5 != null && !_collectionLegumesSaison4.containsKey(_tmpKey_5)) {
          _collectionLegumesSaison4.put(_tmpKey_5, mutableListOf())
        }
        val _tmpKey_6: String?
        _tmpKey_6 = if (_stmt.isNull(_columnIndexOfFruitsSaison1)) null else _stmt.getText(_columnIndexOfFruitsSaison1)
        if (_tmpKey_6 != null && !_collectionFruitsSaison1.containsKey(_tmpKey_6)) {
          _collectionFruitsSaison1.put(_tmpKey_6, mutableListOf())
        }
        val _tmpKey_7: String?
        _tmpKey_7 = if (_stmt.isNull(_columnIndexOfFruitsSaison2)) null else _stmt.getText(_columnIndexOfFruitsSaison2)
        if (_tmpKey_7 != null && !_collectionFruitsSaison2.containsKey(_tmpKey_7)) {
          _collectionFruitsSaison2.put(_tmpKey_7, mutableListOf())
        }
        val _tmpKey_8: String?
        _tmpKey_8 = if (_stmt.isNull(_columnIndexOfFruitsSaison3)) null else _stmt.getText(_columnIndexOfFruitsSaison3)
        if (_tmpKey_8 != null && !_collectionFruitsSaison3.containsKey(_tmpKey_8)) {
          _collectionFruitsSaison3.put(_tmpKey_8, mutableListOf())
        }
        val _tmpKey_9: String?
        _tmpKey_9 = if (_stmt.isNull(_columnIndexOfFruitsSaison4)) null else _stmt.getText(_columnIndexOfFruitsSaison4)
        if (_tmpKey_9 != null && !_collectionFruitsSaison4.containsKey(_tmpKey_9)) {
          _collectionFruitsSaison4.put(_tmpKey_9, mutableListOf())
        }
      }
      // Ten translation fetches follow, one per map. A map that stayed empty, for example
      // legumesSaison3 when every fiche has it NULL, returns at once without running a query.
      _stmt.reset()
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionTitle)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionDescription)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionLegumesSaison1)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionLegumesSaison2)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionLegumesSaison3)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionLegumesSaison4)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionFruitsSaison1)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionFruitsSaison2)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionFruitsSaison3)
      __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
          _collectionFruitsSaison4)
      // Second pass: builds each fiche and pairs every non-null key with its fetched list.
      while (_stmt.step()) {
        val _tmpKey_10: String
        _tmpKey_10 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<FicheConseilWithTranslationEntity>? = _map[_tmpKey_10]
        if (_tmpRelation != null) {
          val _item_1: FicheConseilWithTranslationEntity
          val _tmpFiche: FicheConseilEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitleKey: String?
          _tmpTitleKey = if (_stmt.isNull(_columnIndexOfTitleKey)) null else _stmt.getText(_columnIndexOfTitleKey)
          val _tmpDescriptionKey: String
          _tmpDescriptionKey = _stmt.getText(_columnIndexOfDescriptionKey)
          val _tmpLegumesSaison1: String?
          _tmpLegumesSaison1 = if (_stmt.isNull(_columnIndexOfLegumesSaison1)) null else _stmt.getText(_columnIndexOfLegumesSaison1)
          val _tmpLegumesSaison2: String?
          _tmpLegumesSaison2 = if (_stmt.isNull(_columnIndexOfLegumesSaison2)) null else _stmt.getText(_columnIndexOfLegumesSaison2)
          val _tmpLegumesSaison3: String?
          _tmpLegumesSaison3 = if (_stmt.isNull(_columnIndexOfLegumesSaison3)) null else _stmt.getText(_columnIndexOfLegumesSaison3)
          val _tmpLegumesSaison4: String?
          _tmpLegumesSaison4 = if (_stmt.isNull(_columnIndexOfLegumesSaison4)) null else _stmt.getText(_columnIndexOfLegumesSaison4)
          val _tmpFruitsSaison1: String?
          _tmpFruitsSaison1 = if (_stmt.isNull(_columnIndexOfFruitsSaison1)) null else _stmt.getText(_columnIndexOfFruitsSaison1)
          val _tmpFruitsSaison2: String?
          _tmpFruitsSaison2 = if (_stmt.isNull(_columnIndexOfFruitsSaison2)) null else _stmt.getText(_columnIndexOfFruitsSaison2)
          val _tmpFruitsSaison3: String?
          _tmpFruitsSaison3 = if (_stmt.isNull(_columnIndexOfFruitsSaison3)) null else _stmt.getText(_columnIndexOfFruitsSaison3)
          val _tmpFruitsSaison4: String?
          _tmpFruitsSaison4 = if (_stmt.isNull(_columnIndexOfFruitsSaison4)) null else _stmt.getText(_columnIndexOfFruitsSaison4)
          val _tmpNutritionProfileDayId: String
          _tmpNutritionProfileDayId = _stmt.getText(_columnIndexOfNutritionProfileDayId)
          val _tmpComponentOrder: Int
          _tmpComponentOrder = _stmt.getLong(_columnIndexOfComponentOrder).toInt()
          _tmpFiche = FicheConseilEntity(_tmpId,_tmpType,_tmpTitleKey,_tmpDescriptionKey,_tmpLegumesSaison1,_tmpLegumesSaison2,_tmpLegumesSaison3,_tmpLegumesSaison4,_tmpFruitsSaison1,_tmpFruitsSaison2,_tmpFruitsSaison3,_tmpFruitsSaison4,_tmpNutritionProfileDayId,_tmpComponentOrder)
          val _tmpTitleCollection: MutableList<TranslationEntity>
          val _tmpKey_11: String?
          _tmpKey_11 = if (_stmt.isNull(_columnIndexOfTitleKey)) null else _stmt.getText(_columnIndexOfTitleKey)
          // A null key yields a fresh empty list, so fiches without a title do not share a list. A
          // non-null key cannot miss, since the first pass registered it.
          _tmpTitleCollection = if (_tmpKey_11 != null) {
            _collectionTitle.getValue(_tmpKey_11)
          } else {
            mutableListOf()
          }
          val _tmpDescriptionCollection: MutableList<TranslationEntity>
          val _tmpKey_12: String
          _tmpKey_12 = _stmt.getText(_columnIndexOfDescriptionKey)
          _tmpDescriptionCollection = _collectionDescription.getValue(_tmpKey_12)
          val _tmpLegumesSaison1Collection: MutableList<TranslationEntity>
          val _tmpKey_13: String?
          _tmpKey_13 = if (_stmt.isNull(_columnIndexOfLegumesSaison1)) null else _stmt.getText(_columnIndexOfLegumesSaison1)
          _tmpLegumesSaison1Collection = if (_tmpKey_13 != null) {
            _collectionLegumesSaison1.getValue(_tmpKey_13)
          } else {
            mutableListOf()
          }
          val _tmpLegumesSaison2Collection: MutableList<TranslationEntity>
          val _tmpKey_14: String?
          _tmpKey_14 = if (_stmt.isNull(_columnIndexOfLegumesSaison2)) null else _stmt.getText(_columnIndexOfLegumesSaison2)
          _tmpLegumesSaison2Collection = if (_tmpKey_14 != null) {
            _collectionLegumesSaison2.getValue(_tmpKey_14)
          } else {
            mutableListOf()
          }
          val _tmpLegumesSaison3Collection: MutableList<TranslationEntity>
          val _tmpKey_15: String?
          _tmpKey_15 = if (_stmt.isNull(_columnIndexOfLegumesSaison3)) null else _stmt.getText(_columnIndexOfLegumesSaison3)
          _tmpLegumesSaison3Collection = if (_tmpKey_15 != null) {
            _collectionLegumesSaison3.getValue(_tmpKey_15)
          } else {
            mutableListOf()
          }
          val _tmpLegumesSaison4Collection: MutableList<TranslationEntity>
          val _tmpKey_16: String?
          _tmpKey_16 = if (_stmt.isNull(_columnIndexOfLegumesSaison4)) null else _stmt.getText(_columnIndexOfLegumesSaison4)
          _tmpLegumesSaison4Collection = if (_tmpKey_16 != null) {
            _collectionLegumesSaison4.getValue(_tmpKey_16)
          } else {
            mutableListOf()
          }
          val _tmpFruitsSaison1Collection: MutableList<TranslationEntity>
          val _tmpKey_17: String?
          _tmpKey_17 = if (_stmt.isNull(_columnIndexOfFruitsSaison1)) null else _stmt.getText(_columnIndexOfFruitsSaison1)
          _tmpFruitsSaison1Collection = if (_tmpKey_17 != null) {
            _collectionFruitsSaison1.getValue(_tmpKey_17)
          } else {
            mutableListOf()
          }
          val _tmpFruitsSaison2Collection: MutableList<TranslationEntity>
          val _tmpKey_18: String?
          _tmpKey_18 = if (_stmt.isNull(_columnIndexOfFruitsSaison2)) null else _stmt.getText(_columnIndexOfFruitsSaison2)
          _tmpFruitsSaison2Collection = if (_tmpKey_18 != null) {
            _collectionFruitsSaison2.getValue(_tmpKey_18)
          } else {
            mutableListOf()
          }
          val _tmpFruitsSaison3Collection: MutableList<TranslationEntity>
          val _tmpKey_19: String?
          _tmpKey_19 = if (_stmt.isNull(_columnIndexOfFruitsSaison3)) null else _stmt.getText(_columnIndexOfFruitsSaison3)
          _tmpFruitsSaison3Collection = if (_tmpKey_19 != null) {
            _collectionFruitsSaison3.getValue(_tmpKey_19)
          } else {
            mutableListOf()
          }
          val _tmpFruitsSaison4Collection: MutableList<TranslationEntity>
          val _tmpKey_20: String?
          _tmpKey_20 = if (_stmt.isNull(_columnIndexOfFruitsSaison4)) null else _stmt.getText(_columnIndexOfFruitsSaison4)
          _tmpFruitsSaison4Collection = if (_tmpKey_20 != null) {
            _collectionFruitsSaison4.getValue(_tmpKey_20)
          } else {
            mutableListOf()
          }
          // Eleven arguments: the fiche, then the title, description, four legumesSaison and four
          // fruitsSaison lists, in that order.
          _item_1 = FicheConseilWithTranslationEntity(_tmpFiche,_tmpTitleCollection,_tmpDescriptionCollection,_tmpLegumesSaison1Collection,_tmpLegumesSaison2Collection,_tmpLegumesSaison3Collection,_tmpLegumesSaison4Collection,_tmpFruitsSaison1Collection,_tmpFruitsSaison2Collection,_tmpFruitsSaison3Collection,_tmpFruitsSaison4Collection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list. InstantConverters is called by name in the
   * history fetches, so no converter instance has to be provided to this DAO.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
