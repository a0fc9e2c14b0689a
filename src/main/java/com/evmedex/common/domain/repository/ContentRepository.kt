/*
 * Declares one suspending load that returns Unit on success or a remote DataError.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result

interface ContentRepository{
    suspend fun load(): Result<Unit,DataError.Remote>

}
