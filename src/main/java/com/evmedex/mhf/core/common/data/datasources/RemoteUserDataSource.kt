/*
 * Declares remote user operations: fetching details, updating with an optional request, deleting
 * the user and exporting data. Each call returns a Result carrying either its payload or a remote
 * data error.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.remote.dto.UserDetailsRequest
import com.evmedex.mhf.core.common.data.remote.dto.UserDetailsResponse
import com.evmedex.mhf.core.common.data.remote.dto.UserResponse

interface RemoteUserDataSource {
    suspend fun getUser(): Result<UserDetailsResponse, DataError.Remote>
    suspend fun update(userRequest: UserDetailsRequest?): Result<UserResponse, DataError.Remote>
    suspend fun deleteUser(): Result<Unit, DataError.Remote>
    suspend fun exportData():Result<Unit,DataError.Remote>
}
