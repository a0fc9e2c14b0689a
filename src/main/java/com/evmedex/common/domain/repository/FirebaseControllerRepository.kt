/*
 * Exposes one suspending enable call with no parameters and no result.
 */
package com.evmedex.common.domain.repository

interface FirebaseControllerRepository {
    suspend fun enable()
}
