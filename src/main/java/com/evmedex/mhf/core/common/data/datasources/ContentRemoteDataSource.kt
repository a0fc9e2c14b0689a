/*
 * Declares one remote content load that returns the response or a remote data error.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.mhf.core.common.data.remote.dto.ContentResponse

interface ContentRemoteDataSource {
    suspend fun load(): Result<ContentResponse, DataError.Remote>
}
