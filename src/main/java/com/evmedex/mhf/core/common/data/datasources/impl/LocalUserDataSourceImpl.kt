/*
 * Reads and writes the stored user through `UserDao`, adding a null guard on insert.
 */
package com.evmedex.mhf.core.common.data.datasources.impl

import com.evmedex.mhf.core.common.data.datasources.LocalUserDataSource
import com.evmedex.mhf.core.common.data.local.dao.UserDao
import com.evmedex.mhf.core.common.data.local.entities.UserEntity

import javax.inject.Inject

class LocalUserDataSourceImpl @Inject constructor(
    private val userDao: UserDao
) : LocalUserDataSource {
    override suspend fun insertUser(userEntity: UserEntity?) {
        // A null entity is a no-op; otherwise the DAO upserts, so an existing row is replaced
        // rather than duplicated.
        userEntity?.let { userDao.upsertUser(it) }
    }

    override suspend fun getUser(): UserEntity? = userDao.getUser()


}
