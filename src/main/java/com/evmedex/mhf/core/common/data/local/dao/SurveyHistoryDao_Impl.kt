/*
 * Maps rows of the survey_histories table to and from SurveyHistoryEntity, and joins rows of
 * survey_answer_histories onto them as SurveyHistoryWithAnswers. All writes go through one upsert
 * adapter built in the init block, whose insert and update statements bind the fifteen columns in
 * the same fixed order. Each read prepares a statement on a connection from the shared
 * RoomDatabase, resolves column indexes by name, copies each row field by field with explicit null
 * checks, and closes the statement in a finally block. The two reads that return answers first
 * collect history ids, rewind the statement, load the matching answers with an IN query, and only
 * then build the result objects. Flow reads re-run their query when a table they name changes,
 * while suspend reads run once per call.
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

import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryWithAnswers

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements SurveyHistoryDao against the given RoomDatabase. The suppression covers unchecked
 * casts and the underscore-prefixed local names used throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class SurveyHistoryDao_Impl(
  __db: RoomDatabase,
) : SurveyHistoryDao {
  /**
   * Every read and write in this class reaches the database through this field, either through
   * performSuspending, performInTransactionSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * The only write path for SurveyHistoryEntity: insert, insertAll and, through the interface
   * default, the combined history-and-answers insert all pass through this adapter.
   */
  private val __upsertAdapterOfSurveyHistoryEntity: EntityUpsertAdapter<SurveyHistoryEntity>
  init {
    // The constructor parameter has the same name as the field, so the this. qualifier is what
    // assigns the field rather than the parameter to itself.
    this.__db = __db
    // The upsert adapter tries the insert first and, when that insert fails on a primary key or
    // unique constraint conflict, runs the update adapter on the same entity instead. Upserting a
    // row that already exists therefore replaces its values rather than throwing.
    this.__upsertAdapterOfSurveyHistoryEntity = EntityUpsertAdapter<SurveyHistoryEntity>(object : EntityInsertAdapter<SurveyHistoryEntity>() {
      // The fifteen placeholders are filled by position, so the column order here must match the
      // bind indexes 1 to 15 below. Adding a column means changing both this list and bind.
      protected override fun createQuery(): String = "INSERT INTO `survey_histories` (`id`,`status`,`sleep_score`,`stress_score`,`physical_activity_score`,`nutrition_score`,`sarc_f_score`,`scoff_score`,`pyms_score`,`must_score`,`pss_score`,`psqi_score`,`module_chosen`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable property is bound as SQL NULL when it is null, and otherwise as text or as a
      // long. A missing score is therefore stored as NULL and never as 0.
      protected override fun bind(statement: SQLiteStatement, entity: SurveyHistoryEntity) {
        // The id is non-null and is bound as text at position 1, which matches the id column being
        // read back with getText in every query.
        statement.bindText(1, entity.id)
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStatus)
        }
        // Int scores are widened with toLong because SQLite integer binding takes a Long. For
        // example, a sleepScore of 7 is bound as 7L at position 3.
        val _tmpSleepScore: Int? = entity.sleepScore
        if (_tmpSleepScore == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSleepScore.toLong())
        }
        val _tmpStressScore: Int? = entity.stressScore
        if (_tmpStressScore == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpStressScore.toLong())
        }
        val _tmpPhysicalActivityScore: Int? = entity.physicalActivityScore
        if (_tmpPhysicalActivityScore == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPhysicalActivityScore.toLong())
        }
        val _tmpNutritionScore: Int? = entity.nutritionScore
        if (_tmpNutritionScore == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpNutritionScore.toLong())
        }
        val _tmpSarcfScore: Int? = entity.sarcfScore
        if (_tmpSarcfScore == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSarcfScore.toLong())
        }
        val _tmpScoffScore: Int? = entity.scoffScore
        if (_tmpScoffScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpScoffScore.toLong())
        }
        val _tmpPymsScore: Int? = entity.pymsScore
        if (_tmpPymsScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPymsScore.toLong())
        }
        val _tmpMustScore: Int? = entity.mustScore
        if (_tmpMustScore == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpMustScore.toLong())
        }
        val _tmpPssScore: Int? = entity.pssScore
        if (_tmpPssScore == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPssScore.toLong())
        }
        val _tmpPsqiScore: Int? = entity.psqiScore
        if (_tmpPsqiScore == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPsqiScore.toLong())
        }
        // The LIKE filters in the secondary and primary queries below match against this column. A
        // null here is stored as NULL, and such rows then match neither the LIKE nor the NOT LIKE
        // checks.
        val _tmpModuleChosen: String? = entity.moduleChosen
        if (_tmpModuleChosen == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpModuleChosen)
        }
        // createdAt and updatedAt are non-null Longs and are bound directly. Every ordered read in
        // this class sorts by updated_at.
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<SurveyHistoryEntity>() {
      // The SET list covers all fifteen columns, including id, and the WHERE clause takes a
      // sixteenth parameter. The same positional rule as the insert applies to parameters 1 to 15.
      protected override fun createQuery(): String = "UPDATE `survey_histories` SET `id` = ?,`status` = ?,`sleep_score` = ?,`stress_score` = ?,`physical_activity_score` = ?,`nutrition_score` = ?,`sarc_f_score` = ?,`scoff_score` = ?,`pyms_score` = ?,`must_score` = ?,`pss_score` = ?,`psqi_score` = ?,`module_chosen` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      // Bindings 1 to 15 repeat the insert adapter exactly, so a change to one bind method has to
      // be mirrored in the other.
      protected override fun bind(statement: SQLiteStatement, entity: SurveyHistoryEntity) {
        statement.bindText(1, entity.id)
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStatus)
        }
        val _tmpSleepScore: Int? = entity.sleepScore
        if (_tmpSleepScore == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSleepScore.toLong())
        }
        val _tmpStressScore: Int? = entity.stressScore
        if (_tmpStressScore == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpStressScore.toLong())
        }
        val _tmpPhysicalActivityScore: Int? = entity.physicalActivityScore
        if (_tmpPhysicalActivityScore == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPhysicalActivityScore.toLong())
        }
        val _tmpNutritionScore: Int? = entity.nutritionScore
        if (_tmpNutritionScore == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpNutritionScore.toLong())
        }
        val _tmpSarcfScore: Int? = entity.sarcfScore
        if (_tmpSarcfScore == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSarcfScore.toLong())
        }
        val _tmpScoffScore: Int? = entity.scoffScore
        if (_tmpScoffScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpScoffScore.toLong())
        }
        val _tmpPymsScore: Int? = entity.pymsScore
        if (_tmpPymsScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPymsScore.toLong())
        }
        val _tmpMustScore: Int? = entity.mustScore
        if (_tmpMustScore == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpMustScore.toLong())
        }
        val _tmpPssScore: Int? = entity.pssScore
        if (_tmpPssScore == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPssScore.toLong())
        }
        val _tmpPsqiScore: Int? = entity.psqiScore
        if (_tmpPsqiScore == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPsqiScore.toLong())
        }
        val _tmpModuleChosen: String? = entity.moduleChosen
        if (_tmpModuleChosen == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpModuleChosen)
        }
        statement.bindLong(14, entity.createdAt)
        statement.bindLong(15, entity.updatedAt)
        // Parameter 16 is the same entity.id that was bound at position 1. The update therefore
        // targets the row with this id, and SET id = ? writes back the value it already has.
        statement.bindText(16, entity.id)
      }
    })
  }

  // Runs the interface's default implementation inside a single transaction.
  override suspend fun insertSurveyHistoryWithAnswers(
    surveyHistory: SurveyHistoryEntity,
    answers: List<SurveyAnswerHistoryEntity>,
    answerDao: SurveyAnswerHistoriesDao,
  ) {
    // The body runs inside one database transaction. If the default implementation throws partway,
    // for example after the history row is written but while answers are being inserted, all
    // writes made inside it are rolled back together.
    return performInTransactionSuspending(__db) {
      // The super@ qualifier is what reaches the interface's default body. An unqualified call to
      // insertSurveyHistoryWithAnswers here would dispatch back to this override and recurse
      // without end.
      super@SurveyHistoryDao_Impl.insertSurveyHistoryWithAnswers(surveyHistory, answers, answerDao)
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction. All entities in the list are upserted
   * together, so an exception on a later entity rolls back the earlier ones too.
   */
  public override suspend fun insertAll(surveyHistories: List<SurveyHistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSurveyHistoryEntity.upsert(_connection, surveyHistories)
  }

  /**
   * Same upsert path for a single entity. A second call with an id that conflicts with an existing
   * row updates that row instead of failing.
   */
  public override suspend fun insert(surveyHistory: SurveyHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSurveyHistoryEntity.upsert(_connection, surveyHistory)
  }

  /**
   * Returns the history with the largest updated_at together with its answers, or null when the
   * table is empty. It runs read-only and outside a transaction.
   */
  public override suspend fun getLastSurveyHistory(): SurveyHistoryWithAnswers? {
    // LIMIT 1 keeps only the first row. When two histories share the same largest updated_at, the
    // query does not fix which of them is returned.
    val _sql: String = "SELECT * FROM survey_histories ORDER BY updated_at DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement on every path, including when a column
      // lookup or the relation fetch throws.
      try {
        // Indexes are looked up by name because SELECT * does not fix the column order in code. A
        // renamed or missing column makes this call throw instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Maps each history id to the list its answers will be appended to. Keys are filled in the
        // first pass and values in the relation fetch.
        val _collectionAnswers: ArrayMap<String, MutableList<SurveyAnswerHistoryEntity>> =
            ArrayMap<String, MutableList<SurveyAnswerHistoryEntity>>()
        // The first pass reads only the id of each row, so that every answer for the selected
        // histories can be loaded in a single query.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps the list already stored if an id appears twice, so rows
          // with a repeated id would share one answers list.
          if (!_collectionAnswers.containsKey(_tmpKey)) {
            _collectionAnswers.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the same statement, so the second pass sees the same rows again without
        // preparing the query a second time.
        _stmt.reset()
        // Fills the per-id lists before any result object is built. Each SurveyHistoryWithAnswers
        // created below then receives a list that already holds its answers.
        __fetchRelationshipsurveyAnswerHistoriesAscomEvmedexMhfCoreCommonDataLocalEntitiesSurveyAnswerHistoryEntity(_connection,
            _collectionAnswers)
        // Only the first row is used. With LIMIT 1 there is at most one row, and an empty table
        // leads to null.
        val _result: SurveyHistoryWithAnswers?
        if (_stmt.step()) {
          val _tmpSurveyHistory: SurveyHistoryEntity
          val _tmpId: String
          // id is read as non-null text, matching how it was bound on insert.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpSleepScore: Int?
          if (_stmt.isNull(_columnIndexOfSleepScore)) {
            _tmpSleepScore = null
          } else {
            // The stored integer comes back as a Long and is narrowed with toInt. Values inside
            // the Int range, such as 7, come back unchanged.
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          // The timestamps are read without a null check because the entity declares them as
          // non-null Longs.
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The constructor arguments are passed by position, so their order must follow
          // SurveyHistoryEntity's parameter order: id, status, the ten scores, moduleChosen,
          // createdAt, updatedAt.
          _tmpSurveyHistory =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpAnswersCollection: MutableList<SurveyAnswerHistoryEntity>
          val _tmpKey_1: String
          // The id is read again to use as the key into the map that was filled in the first pass.
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue throws if the key is absent. Every id returned by this statement was added as
          // a key in the first pass, so the lookup finds its list, which may be empty.
          _tmpAnswersCollection = _collectionAnswers.getValue(_tmpKey_1)
          // The answers field receives the same MutableList instance stored in the map, not a copy
          // of it.
          _result = SurveyHistoryWithAnswers(_tmpSurveyHistory,_tmpAnswersCollection)
        } else {
          // Reached when the table has no rows. In that case the map is empty and the relation
          // fetch returned without running any query.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every history with its answers, newest updated_at first, and emits again whenever either
   * table changes.
   */
  public override fun getSurveyHistories(): Flow<List<SurveyHistoryWithAnswers>> {
    // There is no LIMIT here, so every history row is loaded along with all of its answers on each
    // emission.
    val _sql: String = "SELECT * FROM survey_histories ORDER BY updated_at DESC"
    // The flow observes both survey_answer_histories and survey_histories, so adding an answer
    // also triggers a new emission. The true argument runs the two passes and the answer query
    // inside one transaction.
    return createFlow(__db, true, arrayOf("survey_answer_histories", "survey_histories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _collectionAnswers: ArrayMap<String, MutableList<SurveyAnswerHistoryEntity>> =
            ArrayMap<String, MutableList<SurveyAnswerHistoryEntity>>()
        // The first pass collects all history ids. With N histories, the relation fetch receives N
        // keys and batches them when N is larger than 999.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAnswers.containsKey(_tmpKey)) {
            _collectionAnswers.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds to the first row so the second pass below walks the same result set from the
        // start.
        _stmt.reset()
        // Loads all answers for the collected ids before the loop below turns rows into objects.
        __fetchRelationshipsurveyAnswerHistoriesAscomEvmedexMhfCoreCommonDataLocalEntitiesSurveyAnswerHistoryEntity(_connection,
            _collectionAnswers)
        // An empty table yields an empty list rather than null.
        val _result: MutableList<SurveyHistoryWithAnswers> = mutableListOf<SurveyHistoryWithAnswers>()
        // The second pass builds one SurveyHistoryWithAnswers per row, keeping the updated_at DESC
        // order from the query.
        while (_stmt.step()) {
          val _item: SurveyHistoryWithAnswers
          val _tmpSurveyHistory: SurveyHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpSurveyHistory =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpAnswersCollection: MutableList<SurveyAnswerHistoryEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // The lookup cannot miss, because each id read in this pass was stored as a key during
          // the first pass over the same rows.
          _tmpAnswersCollection = _collectionAnswers.getValue(_tmpKey_1)
          _item = SurveyHistoryWithAnswers(_tmpSurveyHistory,_tmpAnswersCollection)
          // Items are added in cursor order, so the list keeps the newest-first order.
          _result.add(_item)
        }
        // This list becomes the flow's next emitted value.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one history without its answers, returning null when no row matches. The id is bound
   * with bindLong.
   */
  public override suspend fun getById(id: Long): SurveyHistoryEntity? {
    // Only the first matching row is read, even if more than one row matches.
    val _sql: String = "SELECT * FROM survey_histories WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is the only placeholder in the query.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Set to the mapped entity when step finds a row, and to null otherwise.
        val _result: SurveyHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every history without answers. The query has no ORDER BY, so the order of the list is
   * not fixed by the query, and an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<SurveyHistoryEntity> {
    val _sql: String = "SELECT * FROM survey_histories"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Filled one entity per row, in whatever order the cursor returns.
        val _result: MutableList<SurveyHistoryEntity> = mutableListOf<SurveyHistoryEntity>()
        while (_stmt.step()) {
          val _item: SurveyHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the newest history whose module_chosen contains SECONDAIRE anywhere, without answers,
   * or null. By default SQLite's LIKE ignores ASCII case, and rows with NULL module_chosen never
   * match.
   */
  public override suspend fun getLastSecondarySurvey(): SurveyHistoryEntity? {
    // Unlike getLastSecondarySurveyHistoriesSince, this pattern does not require an underscore
    // before SECONDAIRE.
    val _sql: String =
        "SELECT * FROM survey_histories WHERE module_chosen LIKE '%SECONDAIRE%' ORDER BY updated_at DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: SurveyHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          // Reached when no row matches the pattern. The caller gets null rather than an
          // exception.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query as getLastSecondarySurvey, but as a flow that emits the current match, or null,
   * again after each change to survey_histories.
   */
  public override fun getLastSecondarySurveyFlow(): Flow<SurveyHistoryEntity?> {
    val _sql: String =
        "SELECT * FROM survey_histories WHERE module_chosen LIKE '%SECONDAIRE%' ORDER BY updated_at DESC LIMIT 1"
    // Only survey_histories is observed, since no answers are loaded. The false argument means the
    // read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("survey_histories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: SurveyHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits, for each distinct module_chosen containing _SECONDAIRE, the row or rows with the newest
   * updated_at at or after since, newest first. The flow re-runs on changes to survey_histories.
   */
  public override fun getLastSecondarySurveyHistoriesSince(since: Long): Flow<List<SurveyHistoryEntity>> {
    // ESCAPE makes \_ match a literal underscore; without it, _ would match any single character.
    // The correlated subquery keeps a row only if its updated_at equals the largest matching
    // updated_at for the same module_chosen. Example: rows for X_SECONDAIRE at 100, 200 and 300
    // with since 150 yield only the row at 300. Two rows tied at that largest value are both
    // returned.
    val _sql: String =
        "\nSELECT sh.*\nFROM survey_histories sh\nWHERE sh.module_chosen LIKE '%\\_SECONDAIRE%' ESCAPE '\\'\n  AND sh.updated_at >= ?\n  AND sh.updated_at = (\n    SELECT MAX(sh2.updated_at)\n    FROM survey_histories sh2\n    WHERE sh2.module_chosen = sh.module_chosen\n      AND sh2.module_chosen LIKE '%\\_SECONDAIRE%' ESCAPE '\\'\n      AND sh2.updated_at >= ?\n  )\nORDER BY sh.updated_at DESC\n"
    return createFlow(__db, false, arrayOf("survey_histories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The first ? is the outer filter sh.updated_at >= ?.
        _stmt.bindLong(_argIndex, since)
        _argIndex = 2
        // The second ? is the same bound inside the subquery. Both must carry the same since
        // value, or the subquery could pick a maximum that the outer filter then excludes.
        _stmt.bindLong(_argIndex, since)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSleepScore: Int = getColumnIndexOrThrow(_stmt, "sleep_score")
        val _columnIndexOfStressScore: Int = getColumnIndexOrThrow(_stmt, "stress_score")
        val _columnIndexOfPhysicalActivityScore: Int = getColumnIndexOrThrow(_stmt,
            "physical_activity_score")
        val _columnIndexOfNutritionScore: Int = getColumnIndexOrThrow(_stmt, "nutrition_score")
        val _columnIndexOfSarcfScore: Int = getColumnIndexOrThrow(_stmt, "sarc_f_score")
        val _columnIndexOfScoffScore: Int = getColumnIndexOrThrow(_stmt, "scoff_score")
        val _columnIndexOfPymsScore: Int = getColumnIndexOrThrow(_stmt, "pyms_score")
        val _columnIndexOfMustScore: Int = getColumnIndexOrThrow(_stmt, "must_score")
        val _columnIndexOfPssScore: Int = getColumnIndexOrThrow(_stmt, "pss_score")
        val _columnIndexOfPsqiScore: Int = getColumnIndexOrThrow(_stmt, "psqi_score")
        val _columnIndexOfModuleChosen: Int = getColumnIndexOrThrow(_stmt, "module_chosen")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Empty when no secondary rows fall at or after since, which includes the case where since
        // is later than every updated_at.
        val _result: MutableList<SurveyHistoryEntity> = mutableListOf<SurveyHistoryEntity>()
        while (_stmt.step()) {
          val _item: SurveyHistoryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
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
          val _tmpPymsScore: Int?
          if (_stmt.isNull(_columnIndexOfPymsScore)) {
            _tmpPymsScore = null
          } else {
            _tmpPymsScore = _stmt.getLong(_columnIndexOfPymsScore).toInt()
          }
          val _tmpMustScore: Int?
          if (_stmt.isNull(_columnIndexOfMustScore)) {
            _tmpMustScore = null
          } else {
            _tmpMustScore = _stmt.getLong(_columnIndexOfMustScore).toInt()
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
          val _tmpModuleChosen: String?
          if (_stmt.isNull(_columnIndexOfModuleChosen)) {
            _tmpModuleChosen = null
          } else {
            _tmpModuleChosen = _stmt.getText(_columnIndexOfModuleChosen)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              SurveyHistoryEntity(_tmpId,_tmpStatus,_tmpSleepScore,_tmpStressScore,_tmpPhysicalActivityScore,_tmpNutritionScore,_tmpSarcfScore,_tmpScoffScore,_tmpPymsScore,_tmpMustScore,_tmpPssScore,_tmpPsqiScore,_tmpModuleChosen,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        // The list is the flow's emitted value, ordered by updated_at descending across all
        // modules.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * True when at least one row has a module_chosen that does not contain SECONDAIRE. Rows whose
   * module_chosen is NULL make NOT LIKE evaluate to NULL, so they do not count.
   */
  public override suspend fun isUserHasCompletedPrimarySurvey(): Boolean {
    // EXISTS stops at the first matching row and yields a single 0 or 1 column.
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM survey_histories WHERE module_chosen NOT LIKE '%SECONDAIRE%')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        // A SELECT EXISTS query always returns exactly one row, so the false branch is only a
        // fallback if step finds nothing.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // The EXISTS result 1 becomes true and 0 becomes false.
          _result = _tmp != 0
        } else {
          _result = false
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same test as isUserHasCompletedPrimarySurvey, restricted to rows with updated_at at or after
   * since. For example, with since 500, a single matching row at 499 gives false.
   */
  public override suspend fun isUserHasCompletedInitialSurvey(since: Long): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM survey_histories WHERE module_chosen NOT LIKE '%SECONDAIRE%' AND updated_at >= ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // since is the query's only parameter and is compared inclusively with >=.
        _stmt.bindLong(_argIndex, since)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * True when any row's module_chosen contains SECONDAIRE. For any row with a non-null
   * module_chosen, exactly one of this check and the primary check matches it.
   */
  public override suspend fun isUserHasCompletedSecondarySurvey(): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM survey_histories WHERE module_chosen LIKE '%SECONDAIRE%')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction. When no row matches, the statement changes nothing and
   * the call returns normally.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM survey_histories WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound with bindLong at the single placeholder.
        _stmt.bindLong(_argIndex, id)
        // A single step executes the DELETE. Its return value is ignored because a DELETE yields
        // no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends each answer row whose survey_history_id is a key of _map to that key's list, in place.
   * Keys without answers keep their empty list. The callers rely on the lists being filled before
   * they build results.
   */
  private fun __fetchRelationshipsurveyAnswerHistoriesAscomEvmedexMhfCoreCommonDataLocalEntitiesSurveyAnswerHistoryEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<SurveyAnswerHistoryEntity>>) {
    // The key set fixes both how many placeholders the IN clause gets and the order in which
    // values are bound.
    val __mapKeySet: Set<String> = _map.keys
    // With no history rows there is nothing to join, so no answer query is prepared.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for a single IN clause; fetch in batches.
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method on each of
      // them. The true argument tells it that the map's values are lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipsurveyAnswerHistoriesAscomEvmedexMhfCoreCommonDataLocalEntitiesSurveyAnswerHistoryEntity(_connection, _tmpMap)
      }
      // The batched calls have already filled the caller's lists, so no query is run for the full
      // map here.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the column positions at 0 to 6, which the hard-coded indexes
    // below depend on.
    _stringBuilder.append("SELECT `id`,`range_value`,`minutes_value`,`intensity_value`,`answer_id`,`question_id`,`survey_history_id` FROM `survey_answer_histories` WHERE `survey_history_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Appends one ? per key, separated by commas. For example, three keys produce IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Bind indexes start at 1 and follow the key set's iteration order, with one text value per
    // placeholder.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Looked up by name with getColumnIndex, which returns -1 for a missing column instead of
      // throwing.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "survey_history_id")
      // If the key column is absent, the lists stay empty and the method returns. The finally
      // block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions mirror the SELECT list above: id is 0 and so on, up to survey_history_id
      // at 6.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfRangeValue: Int = 1
      val _columnIndexOfMinutesValue: Int = 2
      val _columnIndexOfIntensityValue: Int = 3
      val _columnIndexOfAnswerId: Int = 4
      val _columnIndexOfQuestionId: Int = 5
      val _columnIndexOfSurveyHistoryId: Int = 6
      // Answer rows come back in no fixed order because the query has no ORDER BY, so the order
      // within each list is not set by this code.
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // Answer rows with a NULL survey_history_id are skipped, because they cannot belong to any
        // requested history.
        if (_tmpKey != null) {
          // The lookup only finds ids that were passed in. The IN clause already limits the rows
          // to those ids, and the null check guards the append.
          val _tmpRelation: MutableList<SurveyAnswerHistoryEntity>? = _map[_tmpKey]
          if (_tmpRelation != null) {
            val _item_1: SurveyAnswerHistoryEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpRangeValue: String?
            if (_stmt.isNull(_columnIndexOfRangeValue)) {
              _tmpRangeValue = null
            } else {
              _tmpRangeValue = _stmt.getText(_columnIndexOfRangeValue)
            }
            val _tmpMinutesValue: Int?
            if (_stmt.isNull(_columnIndexOfMinutesValue)) {
              _tmpMinutesValue = null
            } else {
              _tmpMinutesValue = _stmt.getLong(_columnIndexOfMinutesValue).toInt()
            }
            val _tmpIntensityValue: Int?
            if (_stmt.isNull(_columnIndexOfIntensityValue)) {
              _tmpIntensityValue = null
            } else {
              _tmpIntensityValue = _stmt.getLong(_columnIndexOfIntensityValue).toInt()
            }
            val _tmpAnswerId: Int?
            if (_stmt.isNull(_columnIndexOfAnswerId)) {
              _tmpAnswerId = null
            } else {
              _tmpAnswerId = _stmt.getLong(_columnIndexOfAnswerId).toInt()
            }
            val _tmpQuestionId: Int?
            if (_stmt.isNull(_columnIndexOfQuestionId)) {
              _tmpQuestionId = null
            } else {
              _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
            }
            val _tmpSurveyHistoryId: String?
            if (_stmt.isNull(_columnIndexOfSurveyHistoryId)) {
              _tmpSurveyHistoryId = null
            } else {
              _tmpSurveyHistoryId = _stmt.getText(_columnIndexOfSurveyHistoryId)
            }
            _item_1 =
                SurveyAnswerHistoryEntity(_tmpId,_tmpRangeValue,_tmpMinutesValue,_tmpIntensityValue,_tmpAnswerId,_tmpQuestionId,_tmpSurveyHistoryId)
            // Appends to the list instance held by the caller's map, which is the same list later
            // placed in SurveyHistoryWithAnswers.
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      // Closing in finally frees the statement whether the loop finishes, returns early or throws.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, because every mapped property here is a String, Int or Long that
     * binds and reads without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
