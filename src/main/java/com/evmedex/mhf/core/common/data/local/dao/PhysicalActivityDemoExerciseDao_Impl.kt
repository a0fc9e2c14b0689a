/*
 * Stores and reads physical activity demo exercises through a RoomDatabase, and pairs each
 * exercise with the rows of the translations table whose message_key equals its title_fr or its
 * performance_keys_fr text. Writes go through two paths: one upsert adapter built in init, which
 * holds an INSERT and an UPDATE over the same 43 columns, and a single-column UPDATE that sets
 * is_favorite. Every read works in the same order. It steps through all result rows once to
 * collect the two key sets, fills those sets with the private translation fetch, resets the
 * statement, and steps again to build the results. The only state shared between calls is the
 * database handle and that adapter; the key maps live inside one call.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseWithTranslatedMessages
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements PhysicalActivityDemoExerciseDao over the given database. Each method prepares its own
 * statement on the connection that performSuspending or createFlow hands it, and closes that
 * statement in a finally block, so no statement outlives a call. Both fields are assigned once in
 * init and never reassigned.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ktlint")
public class PhysicalActivityDemoExerciseDao_Impl(
  __db: RoomDatabase,
) : PhysicalActivityDemoExerciseDao {
  /**
   * Handle passed to every performSuspending and createFlow call; every read and write here runs
   * on a connection obtained through it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertExercise; it holds the query text and binding logic for
   * both the insert and the fallback update.
   */
  private val __upsertAdapterOfPhysicalActivityDemoExerciseEntity:
      EntityUpsertAdapter<PhysicalActivityDemoExerciseEntity>

  init {
    this.__db = __db
    // EntityUpsertAdapter first runs the insert adapter for each entity. If that insert fails on a
    // unique-constraint conflict, it runs the update adapter for the same entity instead. An
    // exercise whose id already exists is therefore overwritten column by column, is_favorite
    // included, rather than duplicated or rejected.
    this.__upsertAdapterOfPhysicalActivityDemoExerciseEntity = EntityUpsertAdapter<PhysicalActivityDemoExerciseEntity>(object : EntityInsertAdapter<PhysicalActivityDemoExerciseEntity>() {
      // The 43 column names and the 43 placeholders are positional: placeholder n receives
      // whatever bind puts at index n. Adding, removing or reordering a column means changing this
      // list and both bind methods together.
      protected override fun createQuery(): String =
          "INSERT INTO `physical_activity_demo_exercises` (`id`,`title_fr`,`performance_keys_fr`,`nomVideo`,`nomAnimation`,`piscine`,`debout`,`exoActif`,`poids`,`renfoHaut`,`renfoHautProx`,`renfoHautDist`,`brasAuDessusHorizontal`,`renfoBas`,`renfoBasProx`,`renfoBasDist`,`renfoAxial`,`renfoAxialBuste`,`renfoAxialCou`,`flexionMbinfEnCharge`,`course`,`etirements`,`respiration`,`equilibre`,`equiStatique`,`equiDynamique`,`equi2Pieds`,`equi2PiedsJoints`,`equi1Pied`,`impliqueDeplacementDebout`,`impliqueBrasGauche`,`impliqueBrasGProx`,`impliqueBrasGDist`,`impliqueBrasDroit`,`impliqueBrasDProx`,`impliqueBrasDDist`,`impliqueMbinfGProx`,`impliqueMbinfGDist`,`impliqueMbinfDProx`,`impliqueMbinfDDist`,`impliqueCou`,`impliqueBuste`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds indices 1 to 43 in the column order of the INSERT above; SQLite statement indices
      // start at 1. The Int id is widened to Long, and every non-null String column is bound with
      // bindText. Only nomVideo and nomAnimation can be bound as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: PhysicalActivityDemoExerciseEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleFr)
        statement.bindText(3, entity.performanceKeysFr)
        // The nullable value is copied to a local so that the null check and the bind see the same
        // value; a null becomes bindNull rather than an empty text.
        val _tmpNomVideo: String? = entity.nomVideo
        if (_tmpNomVideo == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNomVideo)
        }
        val _tmpNomAnimation: String? = entity.nomAnimation
        if (_tmpNomAnimation == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNomAnimation)
        }
        // From index 6 on, every text column is non-null in the entity and is bound without a null
        // check.
        statement.bindText(6, entity.piscine)
        statement.bindText(7, entity.debout)
        statement.bindText(8, entity.exoActif)
        statement.bindText(9, entity.poids)
        statement.bindText(10, entity.renfoHaut)
        statement.bindText(11, entity.renfoHautProx)
        statement.bindText(12, entity.renfoHautDist)
        statement.bindText(13, entity.brasAuDessusHorizontal)
        statement.bindText(14, entity.renfoBas)
        statement.bindText(15, entity.renfoBasProx)
        statement.bindText(16, entity.renfoBasDist)
        statement.bindText(17, entity.renfoAxial)
        statement.bindText(18, entity.renfoAxialBuste)
        statement.bindText(19, entity.renfoAxialCou)
        statement.bindText(20, entity.flexionMbinfEnCharge)
        statement.bindText(21, entity.course)
        statement.bindText(22, entity.etirements)
        statement.bindText(23, entity.respiration)
        statement.bindText(24, entity.equilibre)
        statement.bindText(25, entity.equiStatique)
        statement.bindText(26, entity.equiDynamique)
        statement.bindText(27, entity.equi2Pieds)
        statement.bindText(28, entity.equi2PiedsJoints)
        statement.bindText(29, entity.equi1Pied)
        statement.bindText(30, entity.impliqueDeplacementDebout)
        statement.bindText(31, entity.impliqueBrasGauche)
        statement.bindText(32, entity.impliqueBrasGProx)
        statement.bindText(33, entity.impliqueBrasGDist)
        statement.bindText(34, entity.impliqueBrasDroit)
        statement.bindText(35, entity.impliqueBrasDProx)
        statement.bindText(36, entity.impliqueBrasDDist)
        statement.bindText(37, entity.impliqueMbinfGProx)
        statement.bindText(38, entity.impliqueMbinfGDist)
        statement.bindText(39, entity.impliqueMbinfDProx)
        statement.bindText(40, entity.impliqueMbinfDDist)
        statement.bindText(41, entity.impliqueCou)
        statement.bindText(42, entity.impliqueBuste)
        // The Boolean is stored as an integer: true binds 1 and false binds 0. The readers in this
        // class treat any non-zero value as true, so a row stored with 2 still reads back as
        // favorite.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(43, _tmp.toLong())
      }
    }
    ,
    object : EntityDeleteOrUpdateAdapter<PhysicalActivityDemoExerciseEntity>() {
      // Sets all 43 columns, id included, and matches the row through a 44th placeholder in the
      // WHERE clause. The UPDATE therefore only changes a row whose id equals the entity's id.
      protected override fun createQuery(): String =
          "UPDATE `physical_activity_demo_exercises` SET `id` = ?,`title_fr` = ?,`performance_keys_fr` = ?,`nomVideo` = ?,`nomAnimation` = ?,`piscine` = ?,`debout` = ?,`exoActif` = ?,`poids` = ?,`renfoHaut` = ?,`renfoHautProx` = ?,`renfoHautDist` = ?,`brasAuDessusHorizontal` = ?,`renfoBas` = ?,`renfoBasProx` = ?,`renfoBasDist` = ?,`renfoAxial` = ?,`renfoAxialBuste` = ?,`renfoAxialCou` = ?,`flexionMbinfEnCharge` = ?,`course` = ?,`etirements` = ?,`respiration` = ?,`equilibre` = ?,`equiStatique` = ?,`equiDynamique` = ?,`equi2Pieds` = ?,`equi2PiedsJoints` = ?,`equi1Pied` = ?,`impliqueDeplacementDebout` = ?,`impliqueBrasGauche` = ?,`impliqueBrasGProx` = ?,`impliqueBrasGDist` = ?,`impliqueBrasDroit` = ?,`impliqueBrasDProx` = ?,`impliqueBrasDDist` = ?,`impliqueMbinfGProx` = ?,`impliqueMbinfGDist` = ?,`impliqueMbinfDProx` = ?,`impliqueMbinfDDist` = ?,`impliqueCou` = ?,`impliqueBuste` = ?,`is_favorite` = ? WHERE `id` = ?"

      // Indices 1 to 43 mirror the insert bind exactly, so one entity produces the same column
      // values whichever path the upsert takes.
      protected override fun bind(statement: SQLiteStatement, entity: PhysicalActivityDemoExerciseEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.titleFr)
        statement.bindText(3, entity.performanceKeysFr)
        val _tmpNomVideo: String? = entity.nomVideo
        if (_tmpNomVideo == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNomVideo)
        }
        val _tmpNomAnimation: String? = entity.nomAnimation
        if (_tmpNomAnimation == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNomAnimation)
        }
        // Same non-null text bindings as the insert, at the same indices, so the two statements
        // cannot drift apart column by column.
        statement.bindText(6, entity.piscine)
        statement.bindText(7, entity.debout)
        statement.bindText(8, entity.exoActif)
        statement.bindText(9, entity.poids)
        statement.bindText(10, entity.renfoHaut)
        statement.bindText(11, entity.renfoHautProx)
        statement.bindText(12, entity.renfoHautDist)
        statement.bindText(13, entity.brasAuDessusHorizontal)
        statement.bindText(14, entity.renfoBas)
        statement.bindText(15, entity.renfoBasProx)
        statement.bindText(16, entity.renfoBasDist)
        statement.bindText(17, entity.renfoAxial)
        statement.bindText(18, entity.renfoAxialBuste)
        statement.bindText(19, entity.renfoAxialCou)
        statement.bindText(20, entity.flexionMbinfEnCharge)
        statement.bindText(21, entity.course)
        statement.bindText(22, entity.etirements)
        statement.bindText(23, entity.respiration)
        statement.bindText(24, entity.equilibre)
        statement.bindText(25, entity.equiStatique)
        statement.bindText(26, entity.equiDynamique)
        statement.bindText(27, entity.equi2Pieds)
        statement.bindText(28, entity.equi2PiedsJoints)
        statement.bindText(29, entity.equi1Pied)
        statement.bindText(30, entity.impliqueDeplacementDebout)
        statement.bindText(31, entity.impliqueBrasGauche)
        statement.bindText(32, entity.impliqueBrasGProx)
        statement.bindText(33, entity.impliqueBrasGDist)
        statement.bindText(34, entity.impliqueBrasDroit)
        statement.bindText(35, entity.impliqueBrasDProx)
        statement.bindText(36, entity.impliqueBrasDDist)
        statement.bindText(37, entity.impliqueMbinfGProx)
        statement.bindText(38, entity.impliqueMbinfGDist)
        statement.bindText(39, entity.impliqueMbinfDProx)
        statement.bindText(40, entity.impliqueMbinfDDist)
        statement.bindText(41, entity.impliqueCou)
        statement.bindText(42, entity.impliqueBuste)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(43, _tmp.toLong())
        // Index 44 is the WHERE id value. Because the same id is also written to the id column,
        // the matched row keeps its id. Example: an entity with id 7 binds 7 at index 1 and again
        // at index 44.
        statement.bindLong(44, entity.id.toLong())
      }
    }
    )
  }

  /**
   * Upserts the whole list inside one write transaction (read-only false, transaction true), so an
   * exception from any entity rolls back the whole batch. An empty list runs no statement.
   * Existing ids are replaced, so an entity carrying isFavorite false clears an earlier favorite
   * mark on that id.
   */
  public override suspend fun insertExercise(exercises: List<PhysicalActivityDemoExerciseEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPhysicalActivityDemoExerciseEntity.upsert(_connection, exercises)
    }
  }

  /**
   * Returns the exercise with the given id together with its title and performance translations,
   * or null when no row matches. The whole read, including both translation queries, runs inside
   * one read-only transaction, so the exercise row and its translations come from the same
   * database state.
   */
  public override suspend fun getExerciseById(id: Int): PhysicalActivityDemoExerciseWithTranslatedMessages? {
    // The single placeholder is bound to id below. The query has no LIMIT, so the first pass walks
    // every row the query returns.
    val _sql: String = "SELECT * FROM physical_activity_demo_exercises WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // There is only one placeholder; _argIndex starts at 1 because statement parameters are
        // 1-based.
        _stmt.bindLong(_argIndex, id.toLong())
        // getColumnIndexOrThrow fails at once if SELECT * does not return a column of this name. A
        // table missing any of these columns raises an error before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleFr: Int = getColumnIndexOrThrow(_stmt, "title_fr")
        val _columnIndexOfPerformanceKeysFr: Int = getColumnIndexOrThrow(_stmt, "performance_keys_fr")
        val _columnIndexOfNomVideo: Int = getColumnIndexOrThrow(_stmt, "nomVideo")
        val _columnIndexOfNomAnimation: Int = getColumnIndexOrThrow(_stmt, "nomAnimation")
        val _columnIndexOfPiscine: Int = getColumnIndexOrThrow(_stmt, "piscine")
        val _columnIndexOfDebout: Int = getColumnIndexOrThrow(_stmt, "debout")
        val _columnIndexOfExoActif: Int = getColumnIndexOrThrow(_stmt, "exoActif")
        val _columnIndexOfPoids: Int = getColumnIndexOrThrow(_stmt, "poids")
        val _columnIndexOfRenfoHaut: Int = getColumnIndexOrThrow(_stmt, "renfoHaut")
        val _columnIndexOfRenfoHautProx: Int = getColumnIndexOrThrow(_stmt, "renfoHautProx")
        val _columnIndexOfRenfoHautDist: Int = getColumnIndexOrThrow(_stmt, "renfoHautDist")
        val _columnIndexOfBrasAuDessusHorizontal: Int = getColumnIndexOrThrow(_stmt, "brasAuDessusHorizontal")
        val _columnIndexOfRenfoBas: Int = getColumnIndexOrThrow(_stmt, "renfoBas")
        val _columnIndexOfRenfoBasProx: Int = getColumnIndexOrThrow(_stmt, "renfoBasProx")
        val _columnIndexOfRenfoBasDist: Int = getColumnIndexOrThrow(_stmt, "renfoBasDist")
        val _columnIndexOfRenfoAxial: Int = getColumnIndexOrThrow(_stmt, "renfoAxial")
        val _columnIndexOfRenfoAxialBuste: Int = getColumnIndexOrThrow(_stmt, "renfoAxialBuste")
        val _columnIndexOfRenfoAxialCou: Int = getColumnIndexOrThrow(_stmt, "renfoAxialCou")
        val _columnIndexOfFlexionMbinfEnCharge: Int = getColumnIndexOrThrow(_stmt, "flexionMbinfEnCharge")
        val _columnIndexOfCourse: Int = getColumnIndexOrThrow(_stmt, "course")
        val _columnIndexOfEtirements: Int = getColumnIndexOrThrow(_stmt, "etirements")
        val _columnIndexOfRespiration: Int = getColumnIndexOrThrow(_stmt, "respiration")
        val _columnIndexOfEquilibre: Int = getColumnIndexOrThrow(_stmt, "equilibre")
        val _columnIndexOfEquiStatique: Int = getColumnIndexOrThrow(_stmt, "equiStatique")
        val _columnIndexOfEquiDynamique: Int = getColumnIndexOrThrow(_stmt, "equiDynamique")
        val _columnIndexOfEqui2Pieds: Int = getColumnIndexOrThrow(_stmt, "equi2Pieds")
        val _columnIndexOfEqui2PiedsJoints: Int = getColumnIndexOrThrow(_stmt, "equi2PiedsJoints")
        val _columnIndexOfEqui1Pied: Int = getColumnIndexOrThrow(_stmt, "equi1Pied")
        val _columnIndexOfImpliqueDeplacementDebout: Int = getColumnIndexOrThrow(_stmt, "impliqueDeplacementDebout")
        val _columnIndexOfImpliqueBrasGauche: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasGauche")
        val _columnIndexOfImpliqueBrasGProx: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasGProx")
        val _columnIndexOfImpliqueBrasGDist: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasGDist")
        val _columnIndexOfImpliqueBrasDroit: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasDroit")
        val _columnIndexOfImpliqueBrasDProx: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasDProx")
        val _columnIndexOfImpliqueBrasDDist: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasDDist")
        val _columnIndexOfImpliqueMbinfGProx: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfGProx")
        val _columnIndexOfImpliqueMbinfGDist: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfGDist")
        val _columnIndexOfImpliqueMbinfDProx: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfDProx")
        val _columnIndexOfImpliqueMbinfDDist: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfDDist")
        val _columnIndexOfImpliqueCou: Int = getColumnIndexOrThrow(_stmt, "impliqueCou")
        val _columnIndexOfImpliqueBuste: Int = getColumnIndexOrThrow(_stmt, "impliqueBuste")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        // Both maps are keyed by the French text columns. Each value is the list that the fetch
        // helper later fills with matching translation rows. Because the maps are separate, a text
        // used both as a title and as a performance key still gets two distinct lists.
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionPerformanceTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // This first pass walks every returned row only to collect keys; no entity is built here.
        // containsKey keeps one list per distinct text, so two rows with the same title_fr share a
        // single list.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfTitleFr)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          if (!_collectionPerformanceTranslation.containsKey(_tmpKey_1)) {
            _collectionPerformanceTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        // Rewinds the statement so the next step() starts from the first row again, with the bound
        // id still in place. Without this reset, the second pass below would find no rows and the
        // method would return null.
        _stmt.reset()
        // Both fetches must finish before the second pass, because that pass takes each row's
        // lists straight from the maps. Each call issues its own IN query against translations.
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionPerformanceTranslation)
        val _result: PhysicalActivityDemoExerciseWithTranslatedMessages?
        if (_stmt.step()) {
          val _tmpDemoExercise: PhysicalActivityDemoExerciseEntity
          val _tmpId: Int
          // The column is read as Long and narrowed to Int; toInt keeps only the low 32 bits, so
          // 2147483648 would become -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleFr: String
          _tmpTitleFr = _stmt.getText(_columnIndexOfTitleFr)
          val _tmpPerformanceKeysFr: String
          _tmpPerformanceKeysFr = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          // Only the two nullable columns are tested with isNull. The remaining text columns are
          // read with getText directly because the entity types them as non-null.
          val _tmpNomVideo: String?
          if (_stmt.isNull(_columnIndexOfNomVideo)) {
            _tmpNomVideo = null
          } else {
            _tmpNomVideo = _stmt.getText(_columnIndexOfNomVideo)
          }
          val _tmpNomAnimation: String?
          if (_stmt.isNull(_columnIndexOfNomAnimation)) {
            _tmpNomAnimation = null
          } else {
            _tmpNomAnimation = _stmt.getText(_columnIndexOfNomAnimation)
          }
          val _tmpPiscine: String
          _tmpPiscine = _stmt.getText(_columnIndexOfPiscine)
          val _tmpDebout: String
          _tmpDebout = _stmt.getText(_columnIndexOfDebout)
          val _tmpExoActif: String
          _tmpExoActif = _stmt.getText(_columnIndexOfExoActif)
          val _tmpPoids: String
          _tmpPoids = _stmt.getText(_columnIndexOfPoids)
          val _tmpRenfoHaut: String
          _tmpRenfoHaut = _stmt.getText(_columnIndexOfRenfoHaut)
          val _tmpRenfoHautProx: String
          _tmpRenfoHautProx = _stmt.getText(_columnIndexOfRenfoHautProx)
          val _tmpRenfoHautDist: String
          _tmpRenfoHautDist = _stmt.getText(_columnIndexOfRenfoHautDist)
          val _tmpBrasAuDessusHorizontal: String
          _tmpBrasAuDessusHorizontal = _stmt.getText(_columnIndexOfBrasAuDessusHorizontal)
          val _tmpRenfoBas: String
          _tmpRenfoBas = _stmt.getText(_columnIndexOfRenfoBas)
          val _tmpRenfoBasProx: String
          _tmpRenfoBasProx = _stmt.getText(_columnIndexOfRenfoBasProx)
          val _tmpRenfoBasDist: String
          _tmpRenfoBasDist = _stmt.getText(_columnIndexOfRenfoBasDist)
          val _tmpRenfoAxial: String
          _tmpRenfoAxial = _stmt.getText(_columnIndexOfRenfoAxial)
          val _tmpRenfoAxialBuste: String
          _tmpRenfoAxialBuste = _stmt.getText(_columnIndexOfRenfoAxialBuste)
          val _tmpRenfoAxialCou: String
          _tmpRenfoAxialCou = _stmt.getText(_columnIndexOfRenfoAxialCou)
          val _tmpFlexionMbinfEnCharge: String
          _tmpFlexionMbinfEnCharge = _stmt.getText(_columnIndexOfFlexionMbinfEnCharge)
          val _tmpCourse: String
          _tmpCourse = _stmt.getText(_columnIndexOfCourse)
          val _tmpEtirements: String
          _tmpEtirements = _stmt.getText(_columnIndexOfEtirements)
          val _tmpRespiration: String
          _tmpRespiration = _stmt.getText(_columnIndexOfRespiration)
          val _tmpEquilibre: String
          _tmpEquilibre = _stmt.getText(_columnIndexOfEquilibre)
          val _tmpEquiStatique: String
          _tmpEquiStatique = _stmt.getText(_columnIndexOfEquiStatique)
          val _tmpEquiDynamique: String
          _tmpEquiDynamique = _stmt.getText(_columnIndexOfEquiDynamique)
          val _tmpEqui2Pieds: String
          _tmpEqui2Pieds = _stmt.getText(_columnIndexOfEqui2Pieds)
          val _tmpEqui2PiedsJoints: String
          _tmpEqui2PiedsJoints = _stmt.getText(_columnIndexOfEqui2PiedsJoints)
          val _tmpEqui1Pied: String
          _tmpEqui1Pied = _stmt.getText(_columnIndexOfEqui1Pied)
          val _tmpImpliqueDeplacementDebout: String
          _tmpImpliqueDeplacementDebout = _stmt.getText(_columnIndexOfImpliqueDeplacementDebout)
          val _tmpImpliqueBrasGauche: String
          _tmpImpliqueBrasGauche = _stmt.getText(_columnIndexOfImpliqueBrasGauche)
          val _tmpImpliqueBrasGProx: String
          _tmpImpliqueBrasGProx = _stmt.getText(_columnIndexOfImpliqueBrasGProx)
          val _tmpImpliqueBrasGDist: String
          _tmpImpliqueBrasGDist = _stmt.getText(_columnIndexOfImpliqueBrasGDist)
          val _tmpImpliqueBrasDroit: String
          _tmpImpliqueBrasDroit = _stmt.getText(_columnIndexOfImpliqueBrasDroit)
          val _tmpImpliqueBrasDProx: String
          _tmpImpliqueBrasDProx = _stmt.getText(_columnIndexOfImpliqueBrasDProx)
          val _tmpImpliqueBrasDDist: String
          _tmpImpliqueBrasDDist = _stmt.getText(_columnIndexOfImpliqueBrasDDist)
          val _tmpImpliqueMbinfGProx: String
          _tmpImpliqueMbinfGProx = _stmt.getText(_columnIndexOfImpliqueMbinfGProx)
          val _tmpImpliqueMbinfGDist: String
          _tmpImpliqueMbinfGDist = _stmt.getText(_columnIndexOfImpliqueMbinfGDist)
          val _tmpImpliqueMbinfDProx: String
          _tmpImpliqueMbinfDProx = _stmt.getText(_columnIndexOfImpliqueMbinfDProx)
          val _tmpImpliqueMbinfDDist: String
          _tmpImpliqueMbinfDDist = _stmt.getText(_columnIndexOfImpliqueMbinfDDist)
          val _tmpImpliqueCou: String
          _tmpImpliqueCou = _stmt.getText(_columnIndexOfImpliqueCou)
          val _tmpImpliqueBuste: String
          _tmpImpliqueBuste = _stmt.getText(_columnIndexOfImpliqueBuste)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // Any non-zero integer reads as true: 0 gives false, and 1 or 5 give true.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          // Arguments are positional and follow the column order used by the insert and update
          // adapters. A change to the entity constructor must be mirrored here, in the two other
          // read methods and in both bind methods.
          _tmpDemoExercise = PhysicalActivityDemoExerciseEntity(_tmpId,_tmpTitleFr,_tmpPerformanceKeysFr,_tmpNomVideo,_tmpNomAnimation,_tmpPiscine,_tmpDebout,_tmpExoActif,_tmpPoids,_tmpRenfoHaut,_tmpRenfoHautProx,_tmpRenfoHautDist,_tmpBrasAuDessusHorizontal,_tmpRenfoBas,_tmpRenfoBasProx,_tmpRenfoBasDist,_tmpRenfoAxial,_tmpRenfoAxialBuste,_tmpRenfoAxialCou,_tmpFlexionMbinfEnCharge,_tmpCourse,_tmpEtirements,_tmpRespiration,_tmpEquilibre,_tmpEquiStatique,_tmpEquiDynamique,_tmpEqui2Pieds,_tmpEqui2PiedsJoints,_tmpEqui1Pied,_tmpImpliqueDeplacementDebout,_tmpImpliqueBrasGauche,_tmpImpliqueBrasGProx,_tmpImpliqueBrasGDist,_tmpImpliqueBrasDroit,_tmpImpliqueBrasDProx,_tmpImpliqueBrasDDist,_tmpImpliqueMbinfGProx,_tmpImpliqueMbinfGDist,_tmpImpliqueMbinfDProx,_tmpImpliqueMbinfDDist,_tmpImpliqueCou,_tmpImpliqueBuste,_tmpIsFavorite)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTitleFr)
          val _tmpTitleTranslationCollection: MutableList<TranslationEntity>
          // getValue throws when the key is absent. The first pass added a key for every row's
          // title_fr, and this pass re-reads the same query inside the same transaction. The list
          // is empty when no translation row carries that key.
          _tmpTitleTranslationCollection = _collectionTitleTranslation.getValue(_tmpKey_2)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          val _tmpPerformanceTranslationCollection: MutableList<TranslationEntity>
          _tmpPerformanceTranslationCollection = _collectionPerformanceTranslation.getValue(_tmpKey_3)
          // The wrapper receives the map's own list objects, so exercises that share a title_fr
          // hold the same list instance.
          _result = PhysicalActivityDemoExerciseWithTranslatedMessages(_tmpDemoExercise,_tmpTitleTranslationCollection,_tmpPerformanceTranslationCollection)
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
   * Emits the favorite exercises with their translations as a Flow, and emits again when either
   * observed table changes. LIMIT 5 caps each emission at five items. The query has no ORDER BY,
   * so when more than five favorites exist, SQLite decides which five appear.
   */
  public override fun getFavoriteExercise(): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>> {
    // The literal 1 matches the value that the adapters and setFavoriteExercise write for true. A
    // row storing another non-zero value reads as favorite but is not selected by this filter.
    val _sql: String = "SELECT * FROM physical_activity_demo_exercises WHERE is_favorite = 1 LIMIT 5"
    // createFlow reruns this block in a read transaction each time the translations or
    // physical_activity_demo_exercises table is invalidated. A write through setFavoriteExercise
    // or insertExercise therefore leads to a fresh list.
    return createFlow(__db, true, arrayOf("translations", "physical_activity_demo_exercises")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Uses the same strict lookup as getExerciseById: every column must be present in SELECT
        // *, or the flow fails when it runs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitleFr: Int = getColumnIndexOrThrow(_stmt, "title_fr")
        val _columnIndexOfPerformanceKeysFr: Int = getColumnIndexOrThrow(_stmt, "performance_keys_fr")
        val _columnIndexOfNomVideo: Int = getColumnIndexOrThrow(_stmt, "nomVideo")
        val _columnIndexOfNomAnimation: Int = getColumnIndexOrThrow(_stmt, "nomAnimation")
        val _columnIndexOfPiscine: Int = getColumnIndexOrThrow(_stmt, "piscine")
        val _columnIndexOfDebout: Int = getColumnIndexOrThrow(_stmt, "debout")
        val _columnIndexOfExoActif: Int = getColumnIndexOrThrow(_stmt, "exoActif")
        val _columnIndexOfPoids: Int = getColumnIndexOrThrow(_stmt, "poids")
        val _columnIndexOfRenfoHaut: Int = getColumnIndexOrThrow(_stmt, "renfoHaut")
        val _columnIndexOfRenfoHautProx: Int = getColumnIndexOrThrow(_stmt, "renfoHautProx")
        val _columnIndexOfRenfoHautDist: Int = getColumnIndexOrThrow(_stmt, "renfoHautDist")
        val _columnIndexOfBrasAuDessusHorizontal: Int = getColumnIndexOrThrow(_stmt, "brasAuDessusHorizontal")
        val _columnIndexOfRenfoBas: Int = getColumnIndexOrThrow(_stmt, "renfoBas")
        val _columnIndexOfRenfoBasProx: Int = getColumnIndexOrThrow(_stmt, "renfoBasProx")
        val _columnIndexOfRenfoBasDist: Int = getColumnIndexOrThrow(_stmt, "renfoBasDist")
        val _columnIndexOfRenfoAxial: Int = getColumnIndexOrThrow(_stmt, "renfoAxial")
        val _columnIndexOfRenfoAxialBuste: Int = getColumnIndexOrThrow(_stmt, "renfoAxialBuste")
        val _columnIndexOfRenfoAxialCou: Int = getColumnIndexOrThrow(_stmt, "renfoAxialCou")
        val _columnIndexOfFlexionMbinfEnCharge: Int = getColumnIndexOrThrow(_stmt, "flexionMbinfEnCharge")
        val _columnIndexOfCourse: Int = getColumnIndexOrThrow(_stmt, "course")
        val _columnIndexOfEtirements: Int = getColumnIndexOrThrow(_stmt, "etirements")
        val _columnIndexOfRespiration: Int = getColumnIndexOrThrow(_stmt, "respiration")
        val _columnIndexOfEquilibre: Int = getColumnIndexOrThrow(_stmt, "equilibre")
        val _columnIndexOfEquiStatique: Int = getColumnIndexOrThrow(_stmt, "equiStatique")
        val _columnIndexOfEquiDynamique: Int = getColumnIndexOrThrow(_stmt, "equiDynamique")
        val _columnIndexOfEqui2Pieds: Int = getColumnIndexOrThrow(_stmt, "equi2Pieds")
        val _columnIndexOfEqui2PiedsJoints: Int = getColumnIndexOrThrow(_stmt, "equi2PiedsJoints")
        val _columnIndexOfEqui1Pied: Int = getColumnIndexOrThrow(_stmt, "equi1Pied")
        val _columnIndexOfImpliqueDeplacementDebout: Int = getColumnIndexOrThrow(_stmt, "impliqueDeplacementDebout")
        val _columnIndexOfImpliqueBrasGauche: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasGauche")
        val _columnIndexOfImpliqueBrasGProx: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasGProx")
        val _columnIndexOfImpliqueBrasGDist: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasGDist")
        val _columnIndexOfImpliqueBrasDroit: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasDroit")
        val _columnIndexOfImpliqueBrasDProx: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasDProx")
        val _columnIndexOfImpliqueBrasDDist: Int = getColumnIndexOrThrow(_stmt, "impliqueBrasDDist")
        val _columnIndexOfImpliqueMbinfGProx: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfGProx")
        val _columnIndexOfImpliqueMbinfGDist: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfGDist")
        val _columnIndexOfImpliqueMbinfDProx: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfDProx")
        val _columnIndexOfImpliqueMbinfDDist: Int = getColumnIndexOrThrow(_stmt, "impliqueMbinfDDist")
        val _columnIndexOfImpliqueCou: Int = getColumnIndexOrThrow(_stmt, "impliqueCou")
        val _columnIndexOfImpliqueBuste: Int = getColumnIndexOrThrow(_stmt, "impliqueBuste")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "is_favorite")
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionPerformanceTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // Key-collection pass with the same purpose as in getExerciseById. It is needed because
        // the translation query takes all keys at once rather than running once per row.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfTitleFr)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          if (!_collectionPerformanceTranslation.containsKey(_tmpKey_1)) {
            _collectionPerformanceTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        // Rewinds before the mapping pass; this query has no parameters, so it simply runs again
        // from the start.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionPerformanceTranslation)
        // Stays empty when no row has is_favorite = 1; the flow then emits an empty list.
        val _result: MutableList<PhysicalActivityDemoExerciseWithTranslatedMessages> = mutableListOf<PhysicalActivityDemoExerciseWithTranslatedMessages>()
        // Builds one item per row, in the order SQLite returns the rows; there are at most five
        // because of the LIMIT.
        while (_stmt.step()) {
          val _item: PhysicalActivityDemoExerciseWithTranslatedMessages
          val _tmpDemoExercise: PhysicalActivityDemoExerciseEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitleFr: String
          _tmpTitleFr = _stmt.getText(_columnIndexOfTitleFr)
          val _tmpPerformanceKeysFr: String
          _tmpPerformanceKeysFr = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          val _tmpNomVideo: String?
          if (_stmt.isNull(_columnIndexOfNomVideo)) {
            _tmpNomVideo = null
          } else {
            _tmpNomVideo = _stmt.getText(_columnIndexOfNomVideo)
          }
          val _tmpNomAnimation: String?
          if (_stmt.isNull(_columnIndexOfNomAnimation)) {
            _tmpNomAnimation = null
          } else {
            _tmpNomAnimation = _stmt.getText(_columnIndexOfNomAnimation)
          }
          val _tmpPiscine: String
          _tmpPiscine = _stmt.getText(_columnIndexOfPiscine)
          val _tmpDebout: String
          _tmpDebout = _stmt.getText(_columnIndexOfDebout)
          val _tmpExoActif: String
          _tmpExoActif = _stmt.getText(_columnIndexOfExoActif)
          val _tmpPoids: String
          _tmpPoids = _stmt.getText(_columnIndexOfPoids)
          val _tmpRenfoHaut: String
          _tmpRenfoHaut = _stmt.getText(_columnIndexOfRenfoHaut)
          val _tmpRenfoHautProx: String
          _tmpRenfoHautProx = _stmt.getText(_columnIndexOfRenfoHautProx)
          val _tmpRenfoHautDist: String
          _tmpRenfoHautDist = _stmt.getText(_columnIndexOfRenfoHautDist)
          val _tmpBrasAuDessusHorizontal: String
          _tmpBrasAuDessusHorizontal = _stmt.getText(_columnIndexOfBrasAuDessusHorizontal)
          val _tmpRenfoBas: String
          _tmpRenfoBas = _stmt.getText(_columnIndexOfRenfoBas)
          val _tmpRenfoBasProx: String
          _tmpRenfoBasProx = _stmt.getText(_columnIndexOfRenfoBasProx)
          val _tmpRenfoBasDist: String
          _tmpRenfoBasDist = _stmt.getText(_columnIndexOfRenfoBasDist)
          val _tmpRenfoAxial: String
          _tmpRenfoAxial = _stmt.getText(_columnIndexOfRenfoAxial)
          val _tmpRenfoAxialBuste: String
          _tmpRenfoAxialBuste = _stmt.getText(_columnIndexOfRenfoAxialBuste)
          val _tmpRenfoAxialCou: String
          _tmpRenfoAxialCou = _stmt.getText(_columnIndexOfRenfoAxialCou)
          val _tmpFlexionMbinfEnCharge: String
          _tmpFlexionMbinfEnCharge = _stmt.getText(_columnIndexOfFlexionMbinfEnCharge)
          val _tmpCourse: String
          _tmpCourse = _stmt.getText(_columnIndexOfCourse)
          val _tmpEtirements: String
          _tmpEtirements = _stmt.getText(_columnIndexOfEtirements)
          val _tmpRespiration: String
          _tmpRespiration = _stmt.getText(_columnIndexOfRespiration)
          val _tmpEquilibre: String
          _tmpEquilibre = _stmt.getText(_columnIndexOfEquilibre)
          val _tmpEquiStatique: String
          _tmpEquiStatique = _stmt.getText(_columnIndexOfEquiStatique)
          val _tmpEquiDynamique: String
          _tmpEquiDynamique = _stmt.getText(_columnIndexOfEquiDynamique)
          val _tmpEqui2Pieds: String
          _tmpEqui2Pieds = _stmt.getText(_columnIndexOfEqui2Pieds)
          val _tmpEqui2PiedsJoints: String
          _tmpEqui2PiedsJoints = _stmt.getText(_columnIndexOfEqui2PiedsJoints)
          val _tmpEqui1Pied: String
          _tmpEqui1Pied = _stmt.getText(_columnIndexOfEqui1Pied)
          val _tmpImpliqueDeplacementDebout: String
          _tmpImpliqueDeplacementDebout = _stmt.getText(_columnIndexOfImpliqueDeplacementDebout)
          val _tmpImpliqueBrasGauche: String
          _tmpImpliqueBrasGauche = _stmt.getText(_columnIndexOfImpliqueBrasGauche)
          val _tmpImpliqueBrasGProx: String
          _tmpImpliqueBrasGProx = _stmt.getText(_columnIndexOfImpliqueBrasGProx)
          val _tmpImpliqueBrasGDist: String
          _tmpImpliqueBrasGDist = _stmt.getText(_columnIndexOfImpliqueBrasGDist)
          val _tmpImpliqueBrasDroit: String
          _tmpImpliqueBrasDroit = _stmt.getText(_columnIndexOfImpliqueBrasDroit)
          val _tmpImpliqueBrasDProx: String
          _tmpImpliqueBrasDProx = _stmt.getText(_columnIndexOfImpliqueBrasDProx)
          val _tmpImpliqueBrasDDist: String
          _tmpImpliqueBrasDDist = _stmt.getText(_columnIndexOfImpliqueBrasDDist)
          val _tmpImpliqueMbinfGProx: String
          _tmpImpliqueMbinfGProx = _stmt.getText(_columnIndexOfImpliqueMbinfGProx)
          val _tmpImpliqueMbinfGDist: String
          _tmpImpliqueMbinfGDist = _stmt.getText(_columnIndexOfImpliqueMbinfGDist)
          val _tmpImpliqueMbinfDProx: String
          _tmpImpliqueMbinfDProx = _stmt.getText(_columnIndexOfImpliqueMbinfDProx)
          val _tmpImpliqueMbinfDDist: String
          _tmpImpliqueMbinfDDist = _stmt.getText(_columnIndexOfImpliqueMbinfDDist)
          val _tmpImpliqueCou: String
          _tmpImpliqueCou = _stmt.getText(_columnIndexOfImpliqueCou)
          val _tmpImpliqueBuste: String
          _tmpImpliqueBuste = _stmt.getText(_columnIndexOfImpliqueBuste)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _tmpDemoExercise = PhysicalActivityDemoExerciseEntity(_tmpId,_tmpTitleFr,_tmpPerformanceKeysFr,_tmpNomVideo,_tmpNomAnimation,_tmpPiscine,_tmpDebout,_tmpExoActif,_tmpPoids,_tmpRenfoHaut,_tmpRenfoHautProx,_tmpRenfoHautDist,_tmpBrasAuDessusHorizontal,_tmpRenfoBas,_tmpRenfoBasProx,_tmpRenfoBasDist,_tmpRenfoAxial,_tmpRenfoAxialBuste,_tmpRenfoAxialCou,_tmpFlexionMbinfEnCharge,_tmpCourse,_tmpEtirements,_tmpRespiration,_tmpEquilibre,_tmpEquiStatique,_tmpEquiDynamique,_tmpEqui2Pieds,_tmpEqui2PiedsJoints,_tmpEqui1Pied,_tmpImpliqueDeplacementDebout,_tmpImpliqueBrasGauche,_tmpImpliqueBrasGProx,_tmpImpliqueBrasGDist,_tmpImpliqueBrasDroit,_tmpImpliqueBrasDProx,_tmpImpliqueBrasDDist,_tmpImpliqueMbinfGProx,_tmpImpliqueMbinfGDist,_tmpImpliqueMbinfDProx,_tmpImpliqueMbinfDDist,_tmpImpliqueCou,_tmpImpliqueBuste,_tmpIsFavorite)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTitleFr)
          val _tmpTitleTranslationCollection: MutableList<TranslationEntity>
          _tmpTitleTranslationCollection = _collectionTitleTranslation.getValue(_tmpKey_2)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          val _tmpPerformanceTranslationCollection: MutableList<TranslationEntity>
          _tmpPerformanceTranslationCollection = _collectionPerformanceTranslation.getValue(_tmpKey_3)
          _item = PhysicalActivityDemoExerciseWithTranslatedMessages(_tmpDemoExercise,_tmpTitleTranslationCollection,_tmpPerformanceTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the flag for one id inside a write transaction. An id that matches no row updates
   * nothing and raises no error, since nothing after step() checks how many rows changed.
   */
  public override suspend fun setFavoriteExercise(id: Int, isFavorite: Boolean) {
    // Changes only is_favorite; every other column keeps its stored value.
    val _sql: String = "UPDATE physical_activity_demo_exercises SET is_favorite = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // Uses the same 1/0 encoding as the upsert adapter, so the favorite query's `is_favorite =
      // 1` filter picks up rows marked here.
      val _tmp: Int = if (isFavorite) 1 else 0
      try {
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        // One step() executes the UPDATE; an UPDATE returns no rows, so nothing is read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a caller-built query and maps each row into the same wrapper type as the other reads,
   * returned as a Flow. The SQL may select any subset of the exercise columns. The mapping below
   * uses defaults for missing id, nullable and is_favorite columns, and raises an error for
   * missing required text columns.
   */
  public override fun getAllExercises(query: SupportSQLiteQuery): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>> {
    // copyFrom builds a RoomRawQuery from the caller's SQL and argument bindings once, when this
    // method is called; every rerun of the flow below reuses that object.
    val _rawQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    // The observed tables are fixed to translations and physical_activity_demo_exercises whatever
    // the raw SQL reads. Changes to any other table it joins do not rerun the query.
    return createFlow(__db, true, arrayOf("translations", "physical_activity_demo_exercises")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's argument bindings to the freshly prepared statement before the
        // first step().
        _rawQuery.getBindingFunction().invoke(_stmt)
        // getColumnIndex returns -1 instead of throwing when the projection lacks a column, which
        // lets a raw query select only some columns. Each -1 is handled per column in the mapping
        // loop.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfTitleFr: Int = getColumnIndex(_stmt, "title_fr")
        val _columnIndexOfPerformanceKeysFr: Int = getColumnIndex(_stmt, "performance_keys_fr")
        val _columnIndexOfNomVideo: Int = getColumnIndex(_stmt, "nomVideo")
        val _columnIndexOfNomAnimation: Int = getColumnIndex(_stmt, "nomAnimation")
        val _columnIndexOfPiscine: Int = getColumnIndex(_stmt, "piscine")
        val _columnIndexOfDebout: Int = getColumnIndex(_stmt, "debout")
        val _columnIndexOfExoActif: Int = getColumnIndex(_stmt, "exoActif")
        val _columnIndexOfPoids: Int = getColumnIndex(_stmt, "poids")
        val _columnIndexOfRenfoHaut: Int = getColumnIndex(_stmt, "renfoHaut")
        val _columnIndexOfRenfoHautProx: Int = getColumnIndex(_stmt, "renfoHautProx")
        val _columnIndexOfRenfoHautDist: Int = getColumnIndex(_stmt, "renfoHautDist")
        val _columnIndexOfBrasAuDessusHorizontal: Int = getColumnIndex(_stmt, "brasAuDessusHorizontal")
        val _columnIndexOfRenfoBas: Int = getColumnIndex(_stmt, "renfoBas")
        val _columnIndexOfRenfoBasProx: Int = getColumnIndex(_stmt, "renfoBasProx")
        val _columnIndexOfRenfoBasDist: Int = getColumnIndex(_stmt, "renfoBasDist")
        val _columnIndexOfRenfoAxial: Int = getColumnIndex(_stmt, "renfoAxial")
        val _columnIndexOfRenfoAxialBuste: Int = getColumnIndex(_stmt, "renfoAxialBuste")
        val _columnIndexOfRenfoAxialCou: Int = getColumnIndex(_stmt, "renfoAxialCou")
        val _columnIndexOfFlexionMbinfEnCharge: Int = getColumnIndex(_stmt, "flexionMbinfEnCharge")
        val _columnIndexOfCourse: Int = getColumnIndex(_stmt, "course")
        val _columnIndexOfEtirements: Int = getColumnIndex(_stmt, "etirements")
        val _columnIndexOfRespiration: Int = getColumnIndex(_stmt, "respiration")
        val _columnIndexOfEquilibre: Int = getColumnIndex(_stmt, "equilibre")
        val _columnIndexOfEquiStatique: Int = getColumnIndex(_stmt, "equiStatique")
        val _columnIndexOfEquiDynamique: Int = getColumnIndex(_stmt, "equiDynamique")
        val _columnIndexOfEqui2Pieds: Int = getColumnIndex(_stmt, "equi2Pieds")
        val _columnIndexOfEqui2PiedsJoints: Int = getColumnIndex(_stmt, "equi2PiedsJoints")
        val _columnIndexOfEqui1Pied: Int = getColumnIndex(_stmt, "equi1Pied")
        val _columnIndexOfImpliqueDeplacementDebout: Int = getColumnIndex(_stmt, "impliqueDeplacementDebout")
        val _columnIndexOfImpliqueBrasGauche: Int = getColumnIndex(_stmt, "impliqueBrasGauche")
        val _columnIndexOfImpliqueBrasGProx: Int = getColumnIndex(_stmt, "impliqueBrasGProx")
        val _columnIndexOfImpliqueBrasGDist: Int = getColumnIndex(_stmt, "impliqueBrasGDist")
        val _columnIndexOfImpliqueBrasDroit: Int = getColumnIndex(_stmt, "impliqueBrasDroit")
        val _columnIndexOfImpliqueBrasDProx: Int = getColumnIndex(_stmt, "impliqueBrasDProx")
        val _columnIndexOfImpliqueBrasDDist: Int = getColumnIndex(_stmt, "impliqueBrasDDist")
        val _columnIndexOfImpliqueMbinfGProx: Int = getColumnIndex(_stmt, "impliqueMbinfGProx")
        val _columnIndexOfImpliqueMbinfGDist: Int = getColumnIndex(_stmt, "impliqueMbinfGDist")
        val _columnIndexOfImpliqueMbinfDProx: Int = getColumnIndex(_stmt, "impliqueMbinfDProx")
        val _columnIndexOfImpliqueMbinfDDist: Int = getColumnIndex(_stmt, "impliqueMbinfDDist")
        val _columnIndexOfImpliqueCou: Int = getColumnIndex(_stmt, "impliqueCou")
        val _columnIndexOfImpliqueBuste: Int = getColumnIndex(_stmt, "impliqueBuste")
        val _columnIndexOfIsFavorite: Int = getColumnIndex(_stmt, "is_favorite")
        val _collectionTitleTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        val _collectionPerformanceTranslation: ArrayMap<String, MutableList<TranslationEntity>> = ArrayMap<String, MutableList<TranslationEntity>>()
        // Key-collection pass over the caller's result set, done before any row is mapped so that
        // all translation lists can be fetched at once.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfTitleFr)
          if (!_collectionTitleTranslation.containsKey(_tmpKey)) {
            _collectionTitleTranslation.put(_tmpKey, mutableListOf<TranslationEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          if (!_collectionPerformanceTranslation.containsKey(_tmpKey_1)) {
            _collectionPerformanceTranslation.put(_tmpKey_1, mutableListOf<TranslationEntity>())
          }
        }
        // Rewinds while keeping the caller's bindings, so the second pass runs the same
        // parameterised query again.
        _stmt.reset()
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionTitleTranslation)
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection, _collectionPerformanceTranslation)
        val _result: MutableList<PhysicalActivityDemoExerciseWithTranslatedMessages> = mutableListOf<PhysicalActivityDemoExerciseWithTranslatedMessages>()
        // Maps rows one by one; for each column, the -1 checks below choose between a default
        // value and an error.
        while (_stmt.step()) {
          val _item: PhysicalActivityDemoExerciseWithTranslatedMessages
          val _tmpDemoExercise: PhysicalActivityDemoExerciseEntity
          val _tmpId: Int
          // A missing id column yields 0 rather than an error. Example: a query selecting every
          // column except id produces exercises whose id is 0.
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpTitleFr: String
          // error() throws IllegalStateException, which ends the flow with that exception. The
          // same rule applies to each required text column below.
          if (_columnIndexOfTitleFr == -1) {
            error("Missing value for a NON-NULL column 'title_fr', found NULL value instead.")
          } else {
            _tmpTitleFr = _stmt.getText(_columnIndexOfTitleFr)
          }
          val _tmpPerformanceKeysFr: String
          if (_columnIndexOfPerformanceKeysFr == -1) {
            error("Missing value for a NON-NULL column 'performance_keys_fr', found NULL value instead.")
          } else {
            _tmpPerformanceKeysFr = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          }
          val _tmpNomVideo: String?
          if (_columnIndexOfNomVideo == -1) {
            _tmpNomVideo = null
          } else {
            if (_stmt.isNull(_columnIndexOfNomVideo)) {
              _tmpNomVideo = null
            } else {
              _tmpNomVideo = _stmt.getText(_columnIndexOfNomVideo)
            }
          }
          val _tmpNomAnimation: String?
          if (_columnIndexOfNomAnimation == -1) {
            _tmpNomAnimation = null
          } else {
            if (_stmt.isNull(_columnIndexOfNomAnimation)) {
              _tmpNomAnimation = null
            } else {
              _tmpNomAnimation = _stmt.getText(_columnIndexOfNomAnimation)
            }
          }
          val _tmpPiscine: String
          if (_columnIndexOfPiscine == -1) {
            error("Missing value for a NON-NULL column 'piscine', found NULL value instead.")
          } else {
            _tmpPiscine = _stmt.getText(_columnIndexOfPiscine)
          }
          val _tmpDebout: String
          if (_columnIndexOfDebout == -1) {
            error("Missing value for a NON-NULL column 'debout', found NULL value instead.")
          } else {
            _tmpDebout = _stmt.getText(_columnIndexOfDebout)
          }
          val _tmpExoActif: String
          if (_columnIndexOfExoActif == -1) {
            error("Missing value for a NON-NULL column 'exoActif', found NULL value instead.")
          } else {
            _tmpExoActif = _stmt.getText(_columnIndexOfExoActif)
          }
          val _tmpPoids: String
          if (_columnIndexOfPoids == -1) {
            error("Missing value for a NON-NULL column 'poids', found NULL value instead.")
          } else {
            _tmpPoids = _stmt.getText(_columnIndexOfPoids)
          }
          val _tmpRenfoHaut: String
          if (_columnIndexOfRenfoHaut == -1) {
            error("Missing value for a NON-NULL column 'renfoHaut', found NULL value instead.")
          } else {
            _tmpRenfoHaut = _stmt.getText(_columnIndexOfRenfoHaut)
          }
          val _tmpRenfoHautProx: String
          if (_columnIndexOfRenfoHautProx == -1) {
            error("Missing value for a NON-NULL column 'renfoHautProx', found NULL value instead.")
          } else {
            _tmpRenfoHautProx = _stmt.getText(_columnIndexOfRenfoHautProx)
          }
          val _tmpRenfoHautDist: String
          if (_columnIndexOfRenfoHautDist == -1) {
            error("Missing value for a NON-NULL column 'renfoHautDist', found NULL value instead.")
          } else {
            _tmpRenfoHautDist = _stmt.getText(_columnIndexOfRenfoHautDist)
          }
          val _tmpBrasAuDessusHorizontal: String
          if (_columnIndexOfBrasAuDessusHorizontal == -1) {
            error("Missing value for a NON-NULL column 'brasAuDessusHorizontal', found NULL value instead.")
          } else {
            _tmpBrasAuDessusHorizontal = _stmt.getText(_columnIndexOfBrasAuDessusHorizontal)
          }
          val _tmpRenfoBas: String
          if (_columnIndexOfRenfoBas == -1) {
            error("Missing value for a NON-NULL column 'renfoBas', found NULL value instead.")
          } else {
            _tmpRenfoBas = _stmt.getText(_columnIndexOfRenfoBas)
          }
          val _tmpRenfoBasProx: String
          if (_columnIndexOfRenfoBasProx == -1) {
            error("Missing value for a NON-NULL column 'renfoBasProx', found NULL value instead.")
          } else {
            _tmpRenfoBasProx = _stmt.getText(_columnIndexOfRenfoBasProx)
          }
          val _tmpRenfoBasDist: String
          if (_columnIndexOfRenfoBasDist == -1) {
            error("Missing value for a NON-NULL column 'renfoBasDist', found NULL value instead.")
          } else {
            _tmpRenfoBasDist = _stmt.getText(_columnIndexOfRenfoBasDist)
          }
          val _tmpRenfoAxial: String
          if (_columnIndexOfRenfoAxial == -1) {
            error("Missing value for a NON-NULL column 'renfoAxial', found NULL value instead.")
          } else {
            _tmpRenfoAxial = _stmt.getText(_columnIndexOfRenfoAxial)
          }
          val _tmpRenfoAxialBuste: String
          if (_columnIndexOfRenfoAxialBuste == -1) {
            error("Missing value for a NON-NULL column 'renfoAxialBuste', found NULL value instead.")
          } else {
            _tmpRenfoAxialBuste = _stmt.getText(_columnIndexOfRenfoAxialBuste)
          }
          val _tmpRenfoAxialCou: String
          if (_columnIndexOfRenfoAxialCou == -1) {
            error("Missing value for a NON-NULL column 'renfoAxialCou', found NULL value instead.")
          } else {
            _tmpRenfoAxialCou = _stmt.getText(_columnIndexOfRenfoAxialCou)
          }
          val _tmpFlexionMbinfEnCharge: String
          if (_columnIndexOfFlexionMbinfEnCharge == -1) {
            error("Missing value for a NON-NULL column 'flexionMbinfEnCharge', found NULL value instead.")
          } else {
            _tmpFlexionMbinfEnCharge = _stmt.getText(_columnIndexOfFlexionMbinfEnCharge)
          }
          val _tmpCourse: String
          if (_columnIndexOfCourse == -1) {
            error("Missing value for a NON-NULL column 'course', found NULL value instead.")
          } else {
            _tmpCourse = _stmt.getText(_columnIndexOfCourse)
          }
          val _tmpEtirements: String
          if (_columnIndexOfEtirements == -1) {
            error("Missing value for a NON-NULL column 'etirements', found NULL value instead.")
          } else {
            _tmpEtirements = _stmt.getText(_columnIndexOfEtirements)
          }
          val _tmpRespiration: String
          if (_columnIndexOfRespiration == -1) {
            error("Missing value for a NON-NULL column 'respiration', found NULL value instead.")
          } else {
            _tmpRespiration = _stmt.getText(_columnIndexOfRespiration)
          }
          val _tmpEquilibre: String
          if (_columnIndexOfEquilibre == -1) {
            error("Missing value for a NON-NULL column 'equilibre', found NULL value instead.")
          } else {
            _tmpEquilibre = _stmt.getText(_columnIndexOfEquilibre)
          }
          val _tmpEquiStatique: String
          if (_columnIndexOfEquiStatique == -1) {
            error("Missing value for a NON-NULL column 'equiStatique', found NULL value instead.")
          } else {
            _tmpEquiStatique = _stmt.getText(_columnIndexOfEquiStatique)
          }
          val _tmpEquiDynamique: String
          if (_columnIndexOfEquiDynamique == -1) {
            error("Missing value for a NON-NULL column 'equiDynamique', found NULL value instead.")
          } else {
            _tmpEquiDynamique = _stmt.getText(_columnIndexOfEquiDynamique)
          }
          val _tmpEqui2Pieds: String
          if (_columnIndexOfEqui2Pieds == -1) {
            error("Missing value for a NON-NULL column 'equi2Pieds', found NULL value instead.")
          } else {
            _tmpEqui2Pieds = _stmt.getText(_columnIndexOfEqui2Pieds)
          }
          val _tmpEqui2PiedsJoints: String
          if (_columnIndexOfEqui2PiedsJoints == -1) {
            error("Missing value for a NON-NULL column 'equi2PiedsJoints', found NULL value instead.")
          } else {
            _tmpEqui2PiedsJoints = _stmt.getText(_columnIndexOfEqui2PiedsJoints)
          }
          val _tmpEqui1Pied: String
          if (_columnIndexOfEqui1Pied == -1) {
            error("Missing value for a NON-NULL column 'equi1Pied', found NULL value instead.")
          } else {
            _tmpEqui1Pied = _stmt.getText(_columnIndexOfEqui1Pied)
          }
          val _tmpImpliqueDeplacementDebout: String
          if (_columnIndexOfImpliqueDeplacementDebout == -1) {
            error("Missing value for a NON-NULL column 'impliqueDeplacementDebout', found NULL value instead.")
          } else {
            _tmpImpliqueDeplacementDebout = _stmt.getText(_columnIndexOfImpliqueDeplacementDebout)
          }
          val _tmpImpliqueBrasGauche: String
          if (_columnIndexOfImpliqueBrasGauche == -1) {
            error("Missing value for a NON-NULL column 'impliqueBrasGauche', found NULL value instead.")
          } else {
            _tmpImpliqueBrasGauche = _stmt.getText(_columnIndexOfImpliqueBrasGauche)
          }
          val _tmpImpliqueBrasGProx: String
          if (_columnIndexOfImpliqueBrasGProx == -1) {
            error("Missing value for a NON-NULL column 'impliqueBrasGProx', found NULL value instead.")
          } else {
            _tmpImpliqueBrasGProx = _stmt.getText(_columnIndexOfImpliqueBrasGProx)
          }
          val _tmpImpliqueBrasGDist: String
          if (_columnIndexOfImpliqueBrasGDist == -1) {
            error("Missing value for a NON-NULL column 'impliqueBrasGDist', found NULL value instead.")
          } else {
            _tmpImpliqueBrasGDist = _stmt.getText(_columnIndexOfImpliqueBrasGDist)
          }
          val _tmpImpliqueBrasDroit: String
          if (_columnIndexOfImpliqueBrasDroit == -1) {
            error("Missing value for a NON-NULL column 'impliqueBrasDroit', found NULL value instead.")
          } else {
            _tmpImpliqueBrasDroit = _stmt.getText(_columnIndexOfImpliqueBrasDroit)
          }
          val _tmpImpliqueBrasDProx: String
          if (_columnIndexOfImpliqueBrasDProx == -1) {
            error("Missing value for a NON-NULL column 'impliqueBrasDProx', found NULL value instead.")
          } else {
            _tmpImpliqueBrasDProx = _stmt.getText(_columnIndexOfImpliqueBrasDProx)
          }
          val _tmpImpliqueBrasDDist: String
          if (_columnIndexOfImpliqueBrasDDist == -1) {
            error("Missing value for a NON-NULL column 'impliqueBrasDDist', found NULL value instead.")
          } else {
            _tmpImpliqueBrasDDist = _stmt.getText(_columnIndexOfImpliqueBrasDDist)
          }
          val _tmpImpliqueMbinfGProx: String
          if (_columnIndexOfImpliqueMbinfGProx == -1) {
            error("Missing value for a NON-NULL column 'impliqueMbinfGProx', found NULL value instead.")
          } else {
            _tmpImpliqueMbinfGProx = _stmt.getText(_columnIndexOfImpliqueMbinfGProx)
          }
          val _tmpImpliqueMbinfGDist: String
          if (_columnIndexOfImpliqueMbinfGDist == -1) {
            error("Missing value for a NON-NULL column 'impliqueMbinfGDist', found NULL value instead.")
          } else {
            _tmpImpliqueMbinfGDist = _stmt.getText(_columnIndexOfImpliqueMbinfGDist)
          }
          val _tmpImpliqueMbinfDProx: String
          if (_columnIndexOfImpliqueMbinfDProx == -1) {
            error("Missing value for a NON-NULL column 'impliqueMbinfDProx', found NULL value instead.")
          } else {
            _tmpImpliqueMbinfDProx = _stmt.getText(_columnIndexOfImpliqueMbinfDProx)
          }
          val _tmpImpliqueMbinfDDist: String
          if (_columnIndexOfImpliqueMbinfDDist == -1) {
            error("Missing value for a NON-NULL column 'impliqueMbinfDDist', found NULL value instead.")
          } else {
            _tmpImpliqueMbinfDDist = _stmt.getText(_columnIndexOfImpliqueMbinfDDist)
          }
          val _tmpImpliqueCou: String
          if (_columnIndexOfImpliqueCou == -1) {
            error("Missing value for a NON-NULL column 'impliqueCou', found NULL value instead.")
          } else {
            _tmpImpliqueCou = _stmt.getText(_columnIndexOfImpliqueCou)
          }
          val _tmpImpliqueBuste: String
          if (_columnIndexOfImpliqueBuste == -1) {
            error("Missing value for a NON-NULL column 'impliqueBuste', found NULL value instead.")
          } else {
            _tmpImpliqueBuste = _stmt.getText(_columnIndexOfImpliqueBuste)
          }
          val _tmpIsFavorite: Boolean
          // An absent is_favorite column reads as false, not as an error.
          if (_columnIndexOfIsFavorite == -1) {
            _tmpIsFavorite = false
          } else {
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
            _tmpIsFavorite = _tmp != 0
          }
          // Uses the same positional constructor call as the other two reads.
          _tmpDemoExercise = PhysicalActivityDemoExerciseEntity(_tmpId,_tmpTitleFr,_tmpPerformanceKeysFr,_tmpNomVideo,_tmpNomAnimation,_tmpPiscine,_tmpDebout,_tmpExoActif,_tmpPoids,_tmpRenfoHaut,_tmpRenfoHautProx,_tmpRenfoHautDist,_tmpBrasAuDessusHorizontal,_tmpRenfoBas,_tmpRenfoBasProx,_tmpRenfoBasDist,_tmpRenfoAxial,_tmpRenfoAxialBuste,_tmpRenfoAxialCou,_tmpFlexionMbinfEnCharge,_tmpCourse,_tmpEtirements,_tmpRespiration,_tmpEquilibre,_tmpEquiStatique,_tmpEquiDynamique,_tmpEqui2Pieds,_tmpEqui2PiedsJoints,_tmpEqui1Pied,_tmpImpliqueDeplacementDebout,_tmpImpliqueBrasGauche,_tmpImpliqueBrasGProx,_tmpImpliqueBrasGDist,_tmpImpliqueBrasDroit,_tmpImpliqueBrasDProx,_tmpImpliqueBrasDDist,_tmpImpliqueMbinfGProx,_tmpImpliqueMbinfGDist,_tmpImpliqueMbinfDProx,_tmpImpliqueMbinfDDist,_tmpImpliqueCou,_tmpImpliqueBuste,_tmpIsFavorite)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfTitleFr)
          val _tmpTitleTranslationCollection: MutableList<TranslationEntity>
          // This lookup relies on the first pass having added this row's title_fr; the list
          // returned is the one the fetch helper filled.
          _tmpTitleTranslationCollection = _collectionTitleTranslation.getValue(_tmpKey_2)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfPerformanceKeysFr)
          val _tmpPerformanceTranslationCollection: MutableList<TranslationEntity>
          _tmpPerformanceTranslationCollection = _collectionPerformanceTranslation.getValue(_tmpKey_3)
          // Each item wraps the entity with both translation lists taken from the maps, shared
          // with any other row that has the same key.
          _item = PhysicalActivityDemoExerciseWithTranslatedMessages(_tmpDemoExercise,_tmpTitleTranslationCollection,_tmpPerformanceTranslationCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map, in place, with the translations rows whose message_key equals that
   * list's key. It returns nothing; callers read the results through the map they passed in. Keys
   * with no matching translation keep their empty list.
   */
  private
      fun __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<TranslationEntity>>) {
    // The key set is taken once here; every placeholder and bind below is derived from it.
    val __mapKeySet: Set<String> = _map.keys
    // No keys means nothing to look up. Returning here also avoids preparing a query with an empty
    // IN list.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches through recursive calls
    if (_map.size > 999) {
      // recursiveFetchArrayMap cuts the map into chunks of at most 999 keys and calls this method
      // again with each chunk. Passing true puts the same list objects into each chunk, so rows
      // appended there land in _map without copying back. Example: 2,500 keys give three calls,
      // with 999, 999 and 502 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptranslationsAscomEvmedexMhfCoreCommonDataLocalEntitiesTranslationEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The four columns are selected in a fixed order, which is what allows the hard-coded indices
    // 0 to 3 further down.
    _stringBuilder.append("SELECT `id`,`message_key`,`translated_text`,`language` FROM `translations` WHERE `message_key` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Appends one placeholder per key, separated by commas: three keys give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Prepared on the caller's connection, so it runs inside whatever transaction
    // performSuspending or createFlow opened for the calling read.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the key set's iteration order, starting at index 1, so they match the
    // placeholders one to one.
    for (_item in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // message_key is looked up by name to read the map key from each row. If it cannot be found,
      // the method returns and every list stays as it was.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_key")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT list above; reordering that list means changing them
      // too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageKey: Int = 1
      val _columnIndexOfTranslatedText: Int = 2
      val _columnIndexOfLanguage: Int = 3
      // Each step yields one translation row for one of the bound keys.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // The IN filter already limits rows to this map's keys; the null check skips any row whose
        // key is not a map entry.
        val _tmpRelation: MutableList<TranslationEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: TranslationEntity
          // id can be NULL in translations, and a NULL is carried into the entity as null.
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
          // language is stored as an integer and narrowed from Long to Int.
          _tmpLanguage = _stmt.getLong(_columnIndexOfLanguage).toInt()
          _item_1 = TranslationEntity(_tmpId,_tmpMessageKey,_tmpTranslatedText,_tmpLanguage)
          // Every matching row is appended, so a key with several translation rows gets all of
          // them, in the order SQLite returns them. No deduplication or sorting is done.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list: every column here maps directly to String, Int or
   * Boolean, so this class uses no type converter classes.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
