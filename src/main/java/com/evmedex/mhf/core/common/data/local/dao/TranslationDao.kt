/*
 * Declares the Room queries for the translations table. Suspend methods insert, replace or delete
 * rows, and the read methods return Flows that emit again whenever the table changes. Rows are
 * matched by language code, by message key, or by a list of keys together with a language.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evmedex.mhf.core.common.data.local.entities.TranslationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TranslationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslations(translations: List<TranslationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslation(translation: TranslationEntity)

    @Delete
    suspend fun deleteTranslation(translation: TranslationEntity)

    @Query("SELECT * FROM translations WHERE language = :languageCode")
    fun getTranslationsByLanguage(languageCode: String): Flow<List<TranslationEntity>>

    /**
     * Filters by key alone, across every language, and yields a single nullable row.
     */
    @Query("SELECT * FROM translations WHERE message_key = :messageKey")
    fun getTranslation(messageKey: String): Flow<TranslationEntity?>

    /**
     * Each key in the list gets its own bound placeholder inside IN.
     */
    @Query(
        """
        SELECT * FROM translations 
        WHERE message_key  IN (:messageKeys) 
        AND language = :languageCode
    """,
    )
    fun getTranslationsForKeys(
        messageKeys: List<String>,
        languageCode: String,
    ): Flow<List<TranslationEntity>>

    @Query("DELETE FROM translations WHERE language = :languageCode")
    suspend fun deleteTranslationsByLanguage(languageCode: String)

    @Query("DELETE FROM translations")
    suspend fun deleteAllTranslations()
}
