/*
 * Stores sign-in state, auth info, onboarding flags, mobility answers, a satisfaction snooze time
 * and a content version in one SharedPreferences file. Each value has a suspend getter and setter
 * that move the work off the caller's thread. The auth pair uses Dispatchers.IO, and the other
 * methods use the injected dispatcher. Auth info is kept as a JSON string of AuthInfoSerializable
 * and mapped to and from AuthInfo. Every setter uses commit(), so it returns only after the write
 * is done.
 */
package com.evmedex.mhf.core.common.data.repository

import android.content.SharedPreferences
import com.evmedex.common.domain.models.AuthInfo
import com.evmedex.common.domain.repository.SharedPreferencesRepository
import com.evmedex.mhf.core.common.data.mapper.toAuthInfo
import com.evmedex.mhf.core.common.data.mapper.toAuthInfoSerializable
import com.evmedex.mhf.core.common.data.model.AuthInfoSerializable
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SharedPreferencesRepositoryImpl @Inject constructor(
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
) : SharedPreferencesRepository {

    override suspend fun getAuthInfo(): AuthInfo? = withContext(Dispatchers.IO) {
        val serializedAuthInfo = sharedPreferences.getString(KEY_AUTH_INFO, null)
        // A missing key gives null. A stored string that is not valid JSON for
        // AuthInfoSerializable makes decodeFromString throw, and the error reaches the caller.
        serializedAuthInfo?.let { Json.decodeFromString<AuthInfoSerializable>(it).toAuthInfo() }
    }

    override suspend fun setAuthInfo(info: AuthInfo): Unit = withContext(Dispatchers.IO) {
        val serializedAuthInfo = Json.encodeToString(info.toAuthInfoSerializable())

        // commit() writes synchronously on the IO context. Its Boolean result is dropped, so the
        // method returns Unit.
        sharedPreferences.edit()
            .putString(KEY_AUTH_INFO, serializedAuthInfo)
            .commit()
    }

    override suspend fun setIsUserLogging(logged: Boolean): Unit = withContext(ioDispatcher){
        sharedPreferences.edit()
            .putBoolean(KEY_IS_USER_LOGGING, logged)
            .commit()

    }

    /**
     * Returns false until setIsUserLogging has stored a value.
     */
    override suspend fun getIsUserLogging(): Boolean = withContext(ioDispatcher){
        sharedPreferences.getBoolean(KEY_IS_USER_LOGGING, false)
    }

    override suspend fun setContentLoaded(loaded: Boolean): Unit = withContext(ioDispatcher) {
        sharedPreferences.edit().putBoolean(KEY_CONTENT_LOADED, loaded).commit()
    }

    override suspend fun getContentLoaded(): Boolean = withContext(ioDispatcher) {
        sharedPreferences.getBoolean(KEY_CONTENT_LOADED, false)
    }

    /**
     * Only ever stores true under KEY_IS_USER_VERIFYED. No method here clears it, so
     * getFirstTimeLogin stays true once this has run.
     */
    override suspend fun setFirstTimeLogin(): Unit = withContext(ioDispatcher){
        sharedPreferences.edit()
            .putBoolean(KEY_IS_USER_VERIFYED, true)
            .commit()
    }

    override suspend fun getFirstTimeLogin(): Boolean = withContext(ioDispatcher){
        sharedPreferences.getBoolean(KEY_IS_USER_VERIFYED, false)
    }

    override suspend fun setMFAChecked(): Unit = withContext(ioDispatcher) {
        sharedPreferences.edit()
            .putBoolean(KEY_MFA_CHECKED, true)
            .commit()
    }

    override suspend fun getMFAChecked(): Boolean = withContext(ioDispatcher) {
        sharedPreferences.getBoolean(KEY_MFA_CHECKED, false)
    }

    override suspend fun setMobilityVariables(mobilityMap: Map<String, Boolean>) {
        withContext(ioDispatcher) {
            // Each map key is used as a raw preference key. All entries share one editor and one
            // commit, so they are written together.
            sharedPreferences.edit().apply {
                mobilityMap.forEach { (key, value) -> putBoolean(key, value) }
                commit()
            }
        }
    }

    override suspend fun getMobilityVariables(): Map<String, Boolean> =
        withContext(ioDispatcher) {
            // The getter reads only these six keys. A key stored through setMobilityVariables that
            // is not in this list is never returned. For example, after
            // set(mapOf("KEY_NECK_MOBILITY" to true)) this returns six entries, with neck true and
            // the other five false.
            val keys = listOf(
                KEY_ARM_MOBILITY_LEFT,
                KEY_ARM_MOBILITY_RIGHT,
                KEY_LEG_MOBILITY,
                KEY_NECK_MOBILITY,
                KEY_BALANCE_LEVEL,
                KEY_WANTS_PISCINE
            )
            // associateWith keeps the list order and fills each unset key with false.
            keys.associateWith { sharedPreferences.getBoolean(it, false) }
        }

    override suspend fun setSatisfactionSnooze(until: Long): Unit =
        withContext(ioDispatcher) {
            sharedPreferences.edit().putLong(KEY_SATISFACTION_SNOOZE, until).commit()
        }

    override suspend fun getSatisfactionSnooze(): Long =
        withContext(ioDispatcher) {
            // Returns 0L when no snooze time has been stored.
            sharedPreferences.getLong(KEY_SATISFACTION_SNOOZE, 0L)
        }

    override suspend fun getContentVersion(): Int = withContext(ioDispatcher) {
        // Returns 0 when no version has been stored.
        sharedPreferences.getInt(CONTENT_VERSION, 0)
    }

    override suspend fun setContentVersion(version: Int): Unit = withContext(ioDispatcher) {
        sharedPreferences.edit()
            .putInt(CONTENT_VERSION, version)
            .commit()
    }

    /**
     * These strings are the names stored on the device. Renaming one makes saved values
     * unreadable, and the getters then fall back to their defaults.
     */
    companion object{
        private const val KEY_AUTH_INFO = "KEY_AUTH_INFO"
        private const val KEY_IS_USER_LOGGING = "KEY_IS_USER_LOGGING"
        private const val KEY_IS_USER_VERIFYED = "KEY_IS_USER_VERIFYED"
        private const val KEY_MFA_CHECKED = "KEY_MFA_CHECKED"
        private const val KEY_CONTENT_LOADED = "KEY_CONTENT_LOADED"
        private const val KEY_SATISFACTION_SNOOZE = "KEY_SATISFACTION_SNOOZE"
        private const val KEY_ARM_MOBILITY_LEFT = "KEY_ARM_MOBILITY_LEFT"
        private const val KEY_ARM_MOBILITY_RIGHT = "KEY_ARM_MOBILITY_RIGHT"
        private const val KEY_LEG_MOBILITY = "KEY_LEG_MOBILITY"
        private const val KEY_NECK_MOBILITY = "KEY_NECK_MOBILITY"
        private const val KEY_BALANCE_LEVEL = "KEY_BALANCE_LEVEL"
        private const val KEY_WANTS_PISCINE = "KEY_WANTS_PISCINE"
        private const val CONTENT_VERSION = "CONTENT_VERSION"
    }
}
