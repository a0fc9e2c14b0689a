/*
 * Converts bilan category, question, interpretation and answer DTOs into local entities through
 * four stateless toEntity extensions, renaming snake_case fields and filling defaults for some
 * nullable values.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity

/**
 * A null threshhold becomes 50 and a null threshholdMessage becomes an empty key; color is stored
 * as colorHex and order as orderInFlow.
 */
fun BilanQuestionCategoryDto.toEntity(): BilanCategoryEntity {
    return BilanCategoryEntity(
        id = id,
        kind = kind,
        titleKey = title_key,
        colorHex = color,
        feedbackKey = feedback_key,
        priority = priority,
        orderInFlow = order,
        maxScore = max_score,
        threshhold = if(threshhold == null) 50 else threshhold,
        threshHoldMessageKey = if(threshholdMessage == null) "" else threshholdMessage
    )
}

/**
 * is_unlocked is read as a numeric flag where only 1 gives true, so 0 or any other value locks the
 * question; that one result seeds both isUnlocked and baseUnlocked. A null score_type falls back
 * to SIMPLE.
 */
fun BilanQuestionDto.toEntity(): BilanQuestionEntity {
    return BilanQuestionEntity(
        id = id,
        categoryId = category_id,
        messageKey = message_key,
        orderInCategory = order,
        type = question_type,
        protocol = protocol,
        scoreType = if(score_type != null) score_type else "SIMPLE",
        isUnlocked = is_unlocked == 1,
        baseUnlocked = is_unlocked == 1,
        minAge = min_age,
        maxAge = max_age,
    )
}

/**
 * A null message_key or title_key becomes an empty string, and question_category_id links the
 * interpretation to its category.
 */
fun BilanInterpretationDto.toEntity(): BilanInterpretationEntity {
    return BilanInterpretationEntity(
        id = id,
        messageKey = if(message_key != null) message_key else "",
        minInterval = min_interval,
        maxInterval = max_interval,
        titleKey = if(title_key != null) title_key else "",
        categoryId = question_category_id
    )
}

/**
 * Passes every field through without defaults; the CSV unlock fields stay single unsplit strings
 * here.
 */
fun BilanAnswerDto.toEntity(): BilanAnswerEntity {
    return BilanAnswerEntity(
        id = id,
        questionId = question_id,
        messageKey = message_key,
        orderInQuestion = order,
        type = type,
        scoreValue = score_value,
        minValue = min_value,
        maxValue = max_value,
        step = step,
        jumpToQuestionId = jump_to_question_id,
        categoryKey = category_key,
        icon = icon,
        popupMessage = popup_message,
        videoUrl = video_url,
        unlockQuestionIds = unlock_question_ids_csv,
        unlockTags = unlock_tags_csv,
        unlockNotifications = unlock_notifications,
    )
}
