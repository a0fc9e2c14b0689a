/*
 * Declares reading and saving a locally stored integer database version, plus fetching the remote
 * version as a result.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.common.domain.models.DBVersion
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result

interface DBVersionDataSource {
    suspend fun getDBVersion():Int
    suspend fun saveDBVersion(version: Int)
    suspend fun getDBVersionRemote(): Result<DBVersion, DataError.Remote>
}
