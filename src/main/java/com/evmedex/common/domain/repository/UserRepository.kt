/*
 * Declares user operations: a local get and local update, plus remote update, fetch, deletion and
 * data export, each returning Unit on success or a remote DataError.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result

interface UserRepository {
    suspend fun getUser(): User
    suspend fun update(user: User) : Result<Unit,DataError.Remote>
    suspend fun updateLocal(user: User)
    suspend fun getRemoteUser(): Result<Unit,DataError.Remote>
    suspend fun deleteUser(): Result<Unit,DataError.Remote>
    suspend fun exportData(): Result<Unit,DataError.Remote>
}
