/*
 * Implements DBVersionRepository by passing each call straight to the injected
 * DBVersionDataSource. The remote version comes back as a Result that holds either a DBVersion or
 * a DataError.Remote, while the locally stored version is read and saved as a plain Int.
 */
package com.evmedex.mhf.core.common.data.repository

import com.evmedex.common.domain.models.DBVersion
import com.evmedex.common.domain.repository.DBVersionRepository
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.datasources.DBVersionDataSource
import javax.inject.Inject

class DBVersionRepositoryImpl @Inject constructor(private val dbVersionDataSource: DBVersionDataSource) :
    DBVersionRepository {
    override suspend fun getDBVersionRemote(): Result<DBVersion, DataError.Remote> {
        return dbVersionDataSource.getDBVersionRemote()
    }

    override suspend fun getDBVersion(): Int {
        return dbVersionDataSource.getDBVersion()
    }

    override suspend fun saveDBVersion(version: Int) {
        dbVersionDataSource.saveDBVersion(version)
    }

}
