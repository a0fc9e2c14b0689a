/*
 * Reads physical activities joined twice to the message table for their French title and
 * description, so only activities with both messages in 'fr' appear; it also inserts new
 * activities.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityWithTranslatedMessages

import kotlinx.coroutines.flow.Flow

@Dao
interface PhysicalActivityDao {

    @Query("""
        SELECT pa.*,
               m1.value AS description_value,
               m1.entry_key AS description_key,
               
               m2.value AS title_value,
               m2.entry_key AS title_key
        
        FROM physical_activity as pa
        INNER JOIN message as m1  on pa.description = m1.entry_key and m1.language_code = 'fr'
        INNER JOIN message as m2  on pa.title = m2.entry_key and m2.language_code = 'fr'
        WHERE pa.id = :id
    """)
    /**
     * Returns null when no activity has this id or when its title or description has no French
     * message row.
     */
    suspend fun getPhysicalActivityById(id : Int) : PhysicalActivityWithTranslatedMessages?


    @Transaction
    @Query("""
        SELECT pa.*,
               m1.value AS description_value,
               m1.entry_key AS description_key,
               
               m2.value AS title_value,
               m2.entry_key AS title_key
        
        FROM physical_activity as pa
        INNER JOIN message as m1  on pa.description = m1.entry_key and m1.language_code = 'fr'
        INNER JOIN message as m2  on pa.title = m2.entry_key and m2.language_code = 'fr'
    """)
    /**
     * Returns one snapshot list rather than a Flow, so later inserts are not pushed to the caller.
     */
    suspend fun getAllPhysicalActivities(): List<PhysicalActivityWithTranslatedMessages>

    /**
     * Uses Room's default ABORT strategy, so an activity whose key already exists makes the call
     * fail.
     */
    @Insert
    suspend fun insertPhysicalActivity(activities : List<PhysicalActivityEntity>)


    @Transaction
    @Query("""
        SELECT pa.*,
               m1.value AS description_value,
               m1.entry_key AS description_key,
               
               m2.value AS title_value,
               m2.entry_key AS title_key
        
        FROM physical_activity as pa
        INNER JOIN message as m1  on pa.description = m1.entry_key and m1.language_code = 'fr'
        INNER JOIN message as m2  on pa.title = m2.entry_key and m2.language_code = 'fr'
        WHERE title_value like :query
    """)
    /**
     * query is matched by LIKE as passed, so callers add wildcards: "%yoga%" matches titles
     * containing yoga. SQLite LIKE ignores case only for ASCII letters.
     */
    fun searchPhysicalActivities(query: String): Flow<List<PhysicalActivityWithTranslatedMessages>>
}
