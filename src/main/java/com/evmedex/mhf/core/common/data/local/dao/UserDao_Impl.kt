/*
 * Stores and reads user profiles in the Room table `users`, which has eighteen columns, as an
 * implementation of UserDao. Every write goes through one upsert adapter built in init. That
 * adapter runs the INSERT first, and when the insert conflicts it runs the UPDATE keyed by id.
 * Both reads run the same one-row SELECT and map its columns by name into a UserEntity. getUser
 * runs the query once inside a suspending read. getFlowUser runs it again each time the `users`
 * table changes. Both reads throw when the table is empty, so a row must be upserted before
 * anything reads it.
 */
package com.evmedex.mhf.core.common.`data`.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evmedex.mhf.core.common.`data`.local.entities.UserEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every database access goes through __db, and every write goes through the single adapter field.
 * The class keeps no other state between calls.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class UserDao_Impl(
  private val __db: RoomDatabase,
) : UserDao {
  /**
   * Built once in init and reused by every upsertUser call. It pairs the INSERT adapter with the
   * UPDATE adapter that the upsert falls back to on a conflict.
   */
  private val __upsertAdapterOfUserEntity: EntityUpsertAdapter<UserEntity>

  /**
   * The field is a val with no initializer, so it must be assigned here before any method can use
   * it.
   */
  init {
    this.__upsertAdapterOfUserEntity = EntityUpsertAdapter<UserEntity>(object : EntityInsertAdapter<UserEntity>() {
      // The column list and the eighteen placeholders must stay in the same order as the bind
      // indices 1 to 18 below. Adding a field to UserEntity means changing the column list, the
      // placeholders and bind together. There is no conflict clause, so an existing row makes this
      // statement fail, and the upsert adapter then switches to the UPDATE.
      protected override fun createQuery(): String =
          "INSERT INTO `users` (`id`,`email`,`gender`,`age`,`total_experience`,`height`,`weight`,`health_status`,`is_pregnant`,`is_sedentaire`,`physicalActivityFilter`,`notificationFilter`,`physicalProfileFilters`,`chosen_module`,`recommended_module`,`physicalActivityGoal`,`physicalHealthStatus`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices start at 1. Each nullable property is checked first and bound with
      // bindNull when it is null, because bindText and bindDouble take non-null values. The id is
      // written as given, so the stored id is whatever the entity carries.
      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEmail)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGender)
        }
        // These Int properties are not nullable, so they are bound directly. Widening to Long
        // loses nothing, because SQLite integers are 64-bit.
        statement.bindLong(4, entity.age.toLong())
        statement.bindLong(5, entity.totalExperience.toLong())
        val _tmpHeight: Double? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpHeight)
        }
        val _tmpWeight: Double? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpWeight)
        }
        val _tmpHealthStatus: String? = entity.healthStatus
        if (_tmpHealthStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpHealthStatus)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.isPregnant) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        // isSedentaire is an Int, not a Boolean. It is stored unchanged, so any value, not only 0
        // or 1, comes back as written.
        statement.bindLong(10, entity.isSedentaire.toLong())
        val _tmpPhysicalActivityFilter: String? = entity.physicalActivityFilter
        if (_tmpPhysicalActivityFilter == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhysicalActivityFilter)
        }
        val _tmpNotificationFilter: String? = entity.notificationFilter
        if (_tmpNotificationFilter == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotificationFilter)
        }
        val _tmpPhysicalProfileFilters: String? = entity.physicalProfileFilters
        if (_tmpPhysicalProfileFilters == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPhysicalProfileFilters)
        }
        val _tmpChosen_module: String? = entity.chosen_module
        if (_tmpChosen_module == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpChosen_module)
        }
        val _tmpRecommended_module: String? = entity.recommended_module
        if (_tmpRecommended_module == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpRecommended_module)
        }
        val _tmpPhysicalActivityGoal: Double? = entity.physicalActivityGoal
        if (_tmpPhysicalActivityGoal == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpPhysicalActivityGoal)
        }
        val _tmpPhysicalHealthStatus: String? = entity.physicalHealthStatus
        if (_tmpPhysicalHealthStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPhysicalHealthStatus)
        }
        // created_at is a non-null String, so it is bound with no null check. The reads also load
        // it straight into a non-null String.
        statement.bindText(18, entity.created_at)
      }
    }, object : EntityDeleteOrUpdateAdapter<UserEntity>() {
      // All eighteen columns are set, including id, and the row is matched by id. That makes
      // nineteen placeholders, with the last one for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `users` SET `id` = ?,`email` = ?,`gender` = ?,`age` = ?,`total_experience` = ?,`height` = ?,`weight` = ?,`health_status` = ?,`is_pregnant` = ?,`is_sedentaire` = ?,`physicalActivityFilter` = ?,`notificationFilter` = ?,`physicalProfileFilters` = ?,`chosen_module` = ?,`recommended_module` = ?,`physicalActivityGoal` = ?,`physicalHealthStatus` = ?,`created_at` = ? WHERE `id` = ?"

      // Indices 1 to 18 are bound exactly as in the INSERT adapter. Both bind bodies must change
      // together, or an update would write different values than an insert.
      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEmail)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGender)
        }
        statement.bindLong(4, entity.age.toLong())
        statement.bindLong(5, entity.totalExperience.toLong())
        val _tmpHeight: Double? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpHeight)
        }
        val _tmpWeight: Double? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpWeight)
        }
        val _tmpHealthStatus: String? = entity.healthStatus
        if (_tmpHealthStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpHealthStatus)
        }
        val _tmp: Int = if (entity.isPregnant) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindLong(10, entity.isSedentaire.toLong())
        val _tmpPhysicalActivityFilter: String? = entity.physicalActivityFilter
        if (_tmpPhysicalActivityFilter == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhysicalActivityFilter)
        }
        val _tmpNotificationFilter: String? = entity.notificationFilter
        if (_tmpNotificationFilter == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotificationFilter)
        }
        val _tmpPhysicalProfileFilters: String? = entity.physicalProfileFilters
        if (_tmpPhysicalProfileFilters == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPhysicalProfileFilters)
        }
        val _tmpChosen_module: String? = entity.chosen_module
        if (_tmpChosen_module == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpChosen_module)
        }
        val _tmpRecommended_module: String? = entity.recommended_module
        if (_tmpRecommended_module == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpRecommended_module)
        }
        val _tmpPhysicalActivityGoal: Double? = entity.physicalActivityGoal
        if (_tmpPhysicalActivityGoal == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpPhysicalActivityGoal)
        }
        val _tmpPhysicalHealthStatus: String? = entity.physicalHealthStatus
        if (_tmpPhysicalHealthStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPhysicalHealthStatus)
        }
        statement.bindText(18, entity.created_at)
        // The same id fills the WHERE clause. For example, an entity with id 3 sets id = 3 WHERE
        // id = 3, so the key never changes. If no row has that id, the update changes no rows.
        statement.bindLong(19, entity.id.toLong())
      }
    })
  }

  /**
   * The arguments mean not read-only and inside a transaction. The failed insert and the update
   * that follows it therefore commit or roll back as one unit. When this write commits, Room
   * notifies watchers of `users`, which makes getFlowUser emit again.
   */
  public override suspend fun upsertUser(userEntity: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfUserEntity.upsert(_connection, userEntity)
  }

  /**
   * Runs read-only and without a transaction. It returns one user or throws, and it never returns
   * null.
   */
  public override suspend fun getUser(): UserEntity {
    // There is no ORDER BY, so if the table holds several rows, SQLite chooses which one comes
    // back. The code relies on the table holding a single user.
    val _sql: String = "SELECT * FROM users LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or the
      // empty-result check throws.
      try {
        // Each index is looked up by name before stepping, so the column order of SELECT * does
        // not matter. A column missing from the table makes getColumnIndexOrThrow throw before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfTotalExperience: Int = getColumnIndexOrThrow(_stmt, "total_experience")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfHealthStatus: Int = getColumnIndexOrThrow(_stmt, "health_status")
        val _columnIndexOfIsPregnant: Int = getColumnIndexOrThrow(_stmt, "is_pregnant")
        val _columnIndexOfIsSedentaire: Int = getColumnIndexOrThrow(_stmt, "is_sedentaire")
        val _columnIndexOfPhysicalActivityFilter: Int = getColumnIndexOrThrow(_stmt, "physicalActivityFilter")
        val _columnIndexOfNotificationFilter: Int = getColumnIndexOrThrow(_stmt, "notificationFilter")
        val _columnIndexOfPhysicalProfileFilters: Int = getColumnIndexOrThrow(_stmt, "physicalProfileFilters")
        val _columnIndexOfChosenModule: Int = getColumnIndexOrThrow(_stmt, "chosen_module")
        val _columnIndexOfRecommendedModule: Int = getColumnIndexOrThrow(_stmt, "recommended_module")
        val _columnIndexOfPhysicalActivityGoal: Int = getColumnIndexOrThrow(_stmt, "physicalActivityGoal")
        val _columnIndexOfPhysicalHealthStatus: Int = getColumnIndexOrThrow(_stmt, "physicalHealthStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: UserEntity
        // step() moves to the first row and returns false when the query yields no rows. At most
        // one row is read.
        if (_stmt.step()) {
          val _tmpId: Int
          // Integers are read as Long and narrowed with toInt. A stored value outside the Int
          // range would be truncated, but the writes only ever store Int values.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpAge: Int
          _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          val _tmpTotalExperience: Int
          _tmpTotalExperience = _stmt.getLong(_columnIndexOfTotalExperience).toInt()
          val _tmpHeight: Double?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getDouble(_columnIndexOfHeight)
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          val _tmpHealthStatus: String?
          if (_stmt.isNull(_columnIndexOfHealthStatus)) {
            _tmpHealthStatus = null
          } else {
            _tmpHealthStatus = _stmt.getText(_columnIndexOfHealthStatus)
          }
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPregnant).toInt()
          val _tmpIsPregnant: Boolean
          // Reverses the 1/0 encoding used by bind. Any nonzero value, for example 2, reads as
          // true.
          _tmpIsPregnant = _tmp != 0
          val _tmpIsSedentaire: Int
          // Read as a plain Int with no conversion, which mirrors how bind stores isSedentaire.
          _tmpIsSedentaire = _stmt.getLong(_columnIndexOfIsSedentaire).toInt()
          val _tmpPhysicalActivityFilter: String?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityFilter)) {
            _tmpPhysicalActivityFilter = null
          } else {
            _tmpPhysicalActivityFilter = _stmt.getText(_columnIndexOfPhysicalActivityFilter)
          }
          val _tmpNotificationFilter: String?
          if (_stmt.isNull(_columnIndexOfNotificationFilter)) {
            _tmpNotificationFilter = null
          } else {
            _tmpNotificationFilter = _stmt.getText(_columnIndexOfNotificationFilter)
          }
          val _tmpPhysicalProfileFilters: String?
          if (_stmt.isNull(_columnIndexOfPhysicalProfileFilters)) {
            _tmpPhysicalProfileFilters = null
          } else {
            _tmpPhysicalProfileFilters = _stmt.getText(_columnIndexOfPhysicalProfileFilters)
          }
          val _tmpChosen_module: String?
          if (_stmt.isNull(_columnIndexOfChosenModule)) {
            _tmpChosen_module = null
          } else {
            _tmpChosen_module = _stmt.getText(_columnIndexOfChosenModule)
          }
          val _tmpRecommended_module: String?
          if (_stmt.isNull(_columnIndexOfRecommendedModule)) {
            _tmpRecommended_module = null
          } else {
            _tmpRecommended_module = _stmt.getText(_columnIndexOfRecommendedModule)
          }
          val _tmpPhysicalActivityGoal: Double?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityGoal)) {
            _tmpPhysicalActivityGoal = null
          } else {
            _tmpPhysicalActivityGoal = _stmt.getDouble(_columnIndexOfPhysicalActivityGoal)
          }
          val _tmpPhysicalHealthStatus: String?
          if (_stmt.isNull(_columnIndexOfPhysicalHealthStatus)) {
            _tmpPhysicalHealthStatus = null
          } else {
            _tmpPhysicalHealthStatus = _stmt.getText(_columnIndexOfPhysicalHealthStatus)
          }
          val _tmpCreated_at: String
          // Read with no null check, to match the non-null created_at property.
          _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
          // The arguments are positional and must follow the order of UserEntity's constructor
          // parameters. Reordering that constructor without changing this call would put values in
          // the wrong fields.
          _result = UserEntity(_tmpId,_tmpEmail,_tmpGender,_tmpAge,_tmpTotalExperience,_tmpHeight,_tmpWeight,_tmpHealthStatus,_tmpIsPregnant,_tmpIsSedentaire,_tmpPhysicalActivityFilter,_tmpNotificationFilter,_tmpPhysicalProfileFilters,_tmpChosen_module,_tmpRecommended_module,_tmpPhysicalActivityGoal,_tmpPhysicalHealthStatus,_tmpCreated_at)
        } else {
          // The return type is non-null, so an empty table is reported by throwing this exception
          // instead of returning null.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.UserEntity>.")
        }
        // The value of the try block becomes the result of performSuspending.
        _result
      } finally {
        // Releases the native statement once the row has been mapped or the exception has been
        // thrown.
        _stmt.close()
      }
    }
  }

  /**
   * Not a suspend function. The query runs only when the Flow is collected, and again after each
   * change to `users`. The mapping body repeats getUser's, so a change to the columns must be made
   * in both places.
   */
  public override fun getFlowUser(): Flow<UserEntity> {
    val _sql: String = "SELECT * FROM users LIMIT 1"
    // false runs the query outside a transaction. The array lists the tables Room watches, so an
    // upsertUser commit causes a new query and a new emission.
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Each run of the query prepares its own statement and closes it in finally.
      try {
        // Column indices are looked up again on every run, so each emission uses the current table
        // schema.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfTotalExperience: Int = getColumnIndexOrThrow(_stmt, "total_experience")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfHealthStatus: Int = getColumnIndexOrThrow(_stmt, "health_status")
        val _columnIndexOfIsPregnant: Int = getColumnIndexOrThrow(_stmt, "is_pregnant")
        val _columnIndexOfIsSedentaire: Int = getColumnIndexOrThrow(_stmt, "is_sedentaire")
        val _columnIndexOfPhysicalActivityFilter: Int = getColumnIndexOrThrow(_stmt, "physicalActivityFilter")
        val _columnIndexOfNotificationFilter: Int = getColumnIndexOrThrow(_stmt, "notificationFilter")
        val _columnIndexOfPhysicalProfileFilters: Int = getColumnIndexOrThrow(_stmt, "physicalProfileFilters")
        val _columnIndexOfChosenModule: Int = getColumnIndexOrThrow(_stmt, "chosen_module")
        val _columnIndexOfRecommendedModule: Int = getColumnIndexOrThrow(_stmt, "recommended_module")
        val _columnIndexOfPhysicalActivityGoal: Int = getColumnIndexOrThrow(_stmt, "physicalActivityGoal")
        val _columnIndexOfPhysicalHealthStatus: Int = getColumnIndexOrThrow(_stmt, "physicalHealthStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: UserEntity
        // Only the first row is mapped, which matches LIMIT 1.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpAge: Int
          _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          val _tmpTotalExperience: Int
          _tmpTotalExperience = _stmt.getLong(_columnIndexOfTotalExperience).toInt()
          val _tmpHeight: Double?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getDouble(_columnIndexOfHeight)
          }
          val _tmpWeight: Double?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight)
          }
          val _tmpHealthStatus: String?
          if (_stmt.isNull(_columnIndexOfHealthStatus)) {
            _tmpHealthStatus = null
          } else {
            _tmpHealthStatus = _stmt.getText(_columnIndexOfHealthStatus)
          }
          val _tmp: Int
          // Same as the one-shot read: 0 becomes false and any other value becomes true.
          _tmp = _stmt.getLong(_columnIndexOfIsPregnant).toInt()
          val _tmpIsPregnant: Boolean
          _tmpIsPregnant = _tmp != 0
          val _tmpIsSedentaire: Int
          _tmpIsSedentaire = _stmt.getLong(_columnIndexOfIsSedentaire).toInt()
          val _tmpPhysicalActivityFilter: String?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityFilter)) {
            _tmpPhysicalActivityFilter = null
          } else {
            _tmpPhysicalActivityFilter = _stmt.getText(_columnIndexOfPhysicalActivityFilter)
          }
          val _tmpNotificationFilter: String?
          if (_stmt.isNull(_columnIndexOfNotificationFilter)) {
            _tmpNotificationFilter = null
          } else {
            _tmpNotificationFilter = _stmt.getText(_columnIndexOfNotificationFilter)
          }
          val _tmpPhysicalProfileFilters: String?
          if (_stmt.isNull(_columnIndexOfPhysicalProfileFilters)) {
            _tmpPhysicalProfileFilters = null
          } else {
            _tmpPhysicalProfileFilters = _stmt.getText(_columnIndexOfPhysicalProfileFilters)
          }
          val _tmpChosen_module: String?
          if (_stmt.isNull(_columnIndexOfChosenModule)) {
            _tmpChosen_module = null
          } else {
            _tmpChosen_module = _stmt.getText(_columnIndexOfChosenModule)
          }
          val _tmpRecommended_module: String?
          if (_stmt.isNull(_columnIndexOfRecommendedModule)) {
            _tmpRecommended_module = null
          } else {
            _tmpRecommended_module = _stmt.getText(_columnIndexOfRecommendedModule)
          }
          val _tmpPhysicalActivityGoal: Double?
          if (_stmt.isNull(_columnIndexOfPhysicalActivityGoal)) {
            _tmpPhysicalActivityGoal = null
          } else {
            _tmpPhysicalActivityGoal = _stmt.getDouble(_columnIndexOfPhysicalActivityGoal)
          }
          val _tmpPhysicalHealthStatus: String?
          if (_stmt.isNull(_columnIndexOfPhysicalHealthStatus)) {
            _tmpPhysicalHealthStatus = null
          } else {
            _tmpPhysicalHealthStatus = _stmt.getText(_columnIndexOfPhysicalHealthStatus)
          }
          val _tmpCreated_at: String
          _tmpCreated_at = _stmt.getText(_columnIndexOfCreatedAt)
          // The arguments follow the same positional order as getUser's construction.
          _result = UserEntity(_tmpId,_tmpEmail,_tmpGender,_tmpAge,_tmpTotalExperience,_tmpHeight,_tmpWeight,_tmpHealthStatus,_tmpIsPregnant,_tmpIsSedentaire,_tmpPhysicalActivityFilter,_tmpNotificationFilter,_tmpPhysicalProfileFilters,_tmpChosen_module,_tmpRecommended_module,_tmpPhysicalActivityGoal,_tmpPhysicalHealthStatus,_tmpCreated_at)
        } else {
          // Thrown inside the flow's query, so an empty table ends the flow with this exception
          // for its collector. Emissions do not skip the empty case.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.evmedex.mhf.core.common.`data`.local.entities.UserEntity>.")
        }
        _result
      } finally {
        // Closes the statement after each run of the query.
        _stmt.close()
      }
    }
  }

  /**
   * Every column binds and reads as an Int, Double, Boolean or String, so no type converter class
   * is needed and the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
