/*
 * Declares suspending getter and setter pairs for stored app settings: content version, MFA and
 * first-login flags, a map of mobility flags, content-loaded and logging flags, nullable auth info
 * and a Long satisfaction snooze value.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.models.AuthInfo

interface SharedPreferencesRepository{
    suspend fun getContentVersion(): Int
    suspend fun setContentVersion(version: Int)
    suspend fun getMFAChecked(): Boolean
    /**
     * Unlike setContentLoaded or setIsUserLogging, this setter and setFirstTimeLogin take no
     * value, so this interface gives callers no way to choose what is written.
     */
    suspend fun setMFAChecked()
    suspend fun getFirstTimeLogin(): Boolean
    suspend fun setFirstTimeLogin()
    suspend fun getMobilityVariables(): Map<String,Boolean>
    suspend fun setMobilityVariables(mobilityMap : Map<String,Boolean>)
    suspend fun getContentLoaded():Boolean
    suspend fun setContentLoaded(loaded : Boolean)
    suspend fun getAuthInfo(): AuthInfo?
    suspend fun setAuthInfo(info: AuthInfo)
    suspend fun getIsUserLogging(): Boolean
    suspend fun setIsUserLogging(logged: Boolean)
    suspend fun getSatisfactionSnooze(): Long
    suspend fun setSatisfactionSnooze(until: Long)
}
