/*
 * Stores nutrition profiles, their days, question choices and sliders, advice sheets,
 * interpretations and user answers. Almost every insert uses REPLACE, so saving rows with existing
 * keys again overwrites them instead of failing. Answers are the exception: they use Room's
 * default ABORT. Days are read per profile as a Flow of NutritionDayWithComponents, loaded
 * together with their related rows.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evmedex.mhf.core.common.data.local.entities.FicheConseilEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayWithComponents
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionChoiceEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionSliderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NutritionProfileDao {
    /**
     * The single and list forms share the same REPLACE rule. A list is written in one transaction,
     * so it is stored whole or not at all.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profiles: NutritionProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfiles(profiles: List<NutritionProfileEntity>)

    /**
     * Returns the whole table in no particular order, or an empty list if no profile is stored.
     */
    @Query("SELECT * FROM nutrition_profile")
    suspend fun getAllProfiles(): List<NutritionProfileEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDay(day: NutritionDayEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDays(days: List<NutritionDayEntity>)

    /**
     * The transaction keeps each day and its components consistent while they are read. The Flow
     * emits again whenever one of those tables changes.
     */
    @Transaction
    @Query("SELECT * FROM nutritionDay WHERE profileId = :profileId")
    fun getDaysForProfile(profileId: String): Flow<List<NutritionDayWithComponents>>

    // ----------------------
    // Insertions réponses question
    // ----------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChoices(choices: List<QuestionChoiceEntity>)

    /**
     * Sliders, fiches and interpretations below all use REPLACE, so a row with an existing key
     * replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSliders(sliders: List<QuestionSliderEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFiches(fiches: List<FicheConseilEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInterpretations(interpretations: List<NutritionProfileInterpretationEntity>)


    /**
     * With the default ABORT strategy, a single answer whose key already exists makes the call
     * throw, and the whole list is rolled back.
     */
    @Insert
    suspend fun insertAnswers(answers: List<NutritionAnswerEntity>)

}
