/*
 * Declares local storage that reads and inserts a nullable user entity.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.mhf.core.common.data.local.entities.UserEntity

interface LocalUserDataSource {
    suspend fun getUser(): UserEntity?
    suspend fun insertUser(userEntity: UserEntity?)
}
