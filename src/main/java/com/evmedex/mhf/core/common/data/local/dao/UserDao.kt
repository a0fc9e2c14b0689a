/*
 * Reads and writes the user table. Both reads select every row but return one nullable UserEntity:
 * the first row, or null when the table is empty.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.evmedex.mhf.core.common.data.local.entities.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("SELECT * FROM user")
    suspend fun getUser(): UserEntity?

    @Upsert
    suspend fun upsertUser(userEntity: UserEntity)

    @Query("SELECT * FROM user")
    fun getFlowUser(): Flow<UserEntity?>
}
