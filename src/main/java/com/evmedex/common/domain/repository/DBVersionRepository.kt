/*
 * Declares a local get and save of the database version as an Int, plus a remote fetch returning a
 * DBVersion or a remote DataError.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.models.DBVersion
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result

interface DBVersionRepository{
    suspend fun getDBVersion(): Int
    suspend fun saveDBVersion(version: Int)
    suspend fun getDBVersionRemote(): Result<DBVersion, DataError.Remote>
}
