/*
 * Lets Room store QuestionType and QuestionSource columns as strings. Each direction is handed to
 * the types' own toString and fromString helpers, so those helpers define the stored text format.
 */
package com.evmedex.mhf.core.common.data.local.converters

import androidx.room.TypeConverter
import com.evmedex.mhf.core.common.data.local.entities.QuestionSource
import com.evmedex.mhf.core.common.data.local.entities.QuestionType

class Converters {
    @TypeConverter
    fun fromQuestionType(value: QuestionType) = QuestionType.toString(value)

    @TypeConverter
    fun toQuestionType(value: String) = QuestionType.fromString(value)

    @TypeConverter
    fun fromQuestionSource(value: QuestionSource) = QuestionSource.toString(value)

    @TypeConverter
    fun toQuestionSource(value: String) = QuestionSource.fromString(value)

}
