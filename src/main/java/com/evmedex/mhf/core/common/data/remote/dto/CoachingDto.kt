/*
 * Converts the coaching data received from the network (indications, nurses, sessions, slide
 * groups, slides, components, messages, videos, buttons and surveys) into local entity objects
 * through toEntity extension functions. Most conversions copy fields one to one, in some cases
 * renaming snake_case properties to camelCase. The cross-ref conversions produce join rows that
 * link sessions to slide groups and slides to components by id. Only the component and button
 * conversions derive a value instead of copying it. The functions share no state, so they can be
 * called in any order, and none of them checks that a referenced id exists among the other
 * converted rows.
 */
package com.evmedex.mhf.core.common.data.remote.dto

import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonType
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentType
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.MessageEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.RedirectButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEndButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionNurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionSlideGroupCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideComponentCrossRef
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyOptionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoButtonEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.VideoEntity

/*****************************************************************/
/*                        💫   MHF 💫                          */
/*****************************************************************/

fun IndicationDto.toEntity(): IndicationEntity = IndicationEntity(
    id = id,
    name = name,
    imageUrl = imageUrl,
    mainImgUrl = mainImgUrl,
    description = description,
    date = date,
    status = status,
    languageId = languageId,
    nurseId = nurseId,
    indicIdentifier = indicIdentifier
)

/*****************************************************************/
/*                       💫   NURSE  💫                        */
/*****************************************************************/

fun NurseDto.toEntity(): NurseEntity = NurseEntity(
    id = id,
    gender = gender,
    name = name,
    imageUrl = imageUrl,
    description = description,
    status = status,
    languageId = languageId,
    avatarImageUrl = avatarImageUrl,
    nursetts = nursetts,
    bigImageUrl = bigImageUrl
)


/*****************************************************************/
/*                     💫   SESSION 💫                        */
/*****************************************************************/

fun SessionDto.toEntity(): SessionEntity = SessionEntity(
    id = id,
    videoId = videoId,
    sessionName = sessionName,
    title = title,
    agenda = agenda,
    imageUrl = imageUrl,
    languageId = languageId,
    indicationId = indicationId,
    timer = timer,
    status = status,
    sessionIdentifier = sessionIdentifier
)

/**
 * This join row links a session, a nurse and a language; the snake_case fields become camelCase.
 */
fun SessionNurseDto.toEntity(): SessionNurseEntity = SessionNurseEntity(
    sessionId = session_id,
    nurseId = nurse_id,
    languageId = language_id
)

/*****************************************************************/
/*                  💫   SLIDEGROUP 💫                        */
/*****************************************************************/

fun SlideGroupDto.toEntity(): SlideGroupEntity = SlideGroupEntity(
    id = id,
    firstSlideId = firstSlideId,
    name = name,
    iconClass = iconClass,
    slideGroupOrder = slideGroupOrder
)

/**
 * Besides the two linked ids, this join row keeps slide_group_sequence as slideGroupSequence,
 * which is its only field that is not a key, so any ordering of a session's slide groups has to
 * come from this value.
 */
fun SessionSlideGroupDto.toEntity(): SessionSlideGroupCrossRef =
    SessionSlideGroupCrossRef(
        sessionId = session_id,
        slideGroupId = slide_group_id,
        slideGroupSequence = slide_group_sequence
    )

/*****************************************************************/
/*                       💫   SLIDE 💫                         */
/*****************************************************************/


fun SlideDto.toEntity(): SlideEntity = SlideEntity(
    id = id,
    templateId = templateId,
    slideGroupId = slideGroupId,
    expressionLiteralId = expressionLiteralId,
    slideName = slideName,
    title = title,
    score = score
)

/*****************************************************************/
/*                  💫   COMPONENTS 💫                        */
/*****************************************************************/


fun ComponentDto.toEntity(): ComponentEntity {
    // If typeComponent is null, the id 3 is passed in its place, so a component sent without a
    // type still gets a ComponentType and is not rejected.
    val type = ComponentType.fromId(typeComponent ?: 3)
    // The type is stored as text, namely the enum constant's name in lower case (a constant named
    // ABC is stored as "abc"), so the entity does not keep the numeric id.
    return ComponentEntity(
        id = id,
        type = type.name.lowercase()
    )
}

/**
 * This join row holds only the slide id and the component id, with no position field, so nothing
 * in this row orders the components of a slide.
 */
fun SlideComponentDto.toEntity(): SlideComponentCrossRef =
    SlideComponentCrossRef(
        slideId = slide_id,
        componentId = component_id
    )


/**
 * The DTO field typeMessage is stored under the name type, and component_id ties the message to
 * its parent component row.
 */
fun MessageDto.toEntity(): MessageEntity = MessageEntity(
    id = id,
    componentId = component_id,
    type = typeMessage,
    text = text
)

/*****************************************************************/
/*                     💫   VIDEO 💫                          */
/*****************************************************************/

fun VideoDto.toEntity(): VideoEntity = VideoEntity(
    id = id,
    componentId = component_id,
    name = name,
    url = url,
    script = script,
    languageId = languageId,
    nurseId = nurseId
)

/**
 * The numeric typeId is replaced by a ButtonType, and the extra fields of each kind of button live
 * in separate rows that point back to this one through buttonId.
 */
fun ButtonDto.toEntity(): ButtonEntity = ButtonEntity(
    id = id,
    componentId = component_id,
    type = when (typeId) {
        // For example, a typeId of 1 gives REDIRECT, and its details come from the
        // RedirectButtonDto whose button_id equals this id.
        1 -> ButtonType.REDIRECT
        // A typeId of 2 gives VIDEO, which matches the fields carried by VideoButtonDto.
        2 -> ButtonType.VIDEO
        // A typeId of 3 gives SESSION_END, and any other value, such as 0 or 4, falls through to
        // UNKNOWN instead of failing.
        3 -> ButtonType.SESSION_END
        else -> ButtonType.UNKNOWN
    }
)

/**
 * The snake_case fields are renamed to camelCase with their values unchanged.
 */
fun RedirectButtonDto.toEntity(): RedirectButtonEntity =
    RedirectButtonEntity(
        id = id,
        buttonId = button_id,
        slideId = slide_id,
        label = label,
        componentIndex = component_index,
        icon = icon,
        secondarySlideId = secondary_slide_id,
        featureId = feature_id,
        imageUrl = imageUrl
    )

/**
 * This row has the video-specific fields for a button: video_id names the video to play, and
 * autoplay is copied as is.
 */
fun VideoButtonDto.toEntity(): VideoButtonEntity =
    VideoButtonEntity(
        id = id,
        buttonId = button_id,
        label = label,
        icon = icon,
        componentIndex = component_index,
        videoId = video_id,
        autoplay = autoplay
    )

/**
 * Apart from its own id and the parent button id, a session-end button carries only its label, its
 * icon and componentIndex.
 */
fun SessionEndButtonDto.toEntity(): SessionEndButtonEntity =
    SessionEndButtonEntity(
        id = id,
        buttonId = button_id,
        label = label,
        icon = icon,
        componentIndex = component_index
    )

/**
 * A survey can point to a component, a session and a slide group at the same time, and all of
 * these ids are copied without any check.
 */
fun SurveyDto.toEntity(): SurveyEntity {
    return SurveyEntity(
        id = id,
        componentId = component_id,
        title = title,
        indication = indication,
        status = status,
        languageId = languageId,
        expressionLiteralId = expressionLiteralId,
        lastButtonLabel = lastButtonLabel,
        isRequirement = isRequirement,
        inSession = inSession,
        reportType = reportType,
        typeS = typeS,
        timer = timer,
        sessionId = sessionId,
        slideGroupId = slideGroupId,
        shouldShowScore = shouldShowScore,
        surveyIdentifier = surveyIdentifier
    )
}


/**
 * surveyId links the question to its survey, and placement is copied without change, so the order
 * of questions depends on the values the server sends.
 */
fun SurveyQuestionDto.toEntity(): SurveyQuestionEntity = SurveyQuestionEntity(
    id = id,
    surveyId = surveyId,
    label = label,
    placement = placement,
    status = status,
    topic = topic,
    feedback = feedback,
    imageUrl = imageUrl,
    groupQuestion = groupQuestion,
    references = references
)

/**
 * Each option belongs to the question named by surveyQuestionId, and nextSurveyQuestionId is
 * copied as is, without any check that it names a question that exists.
 */
fun SurveyOptionDto.toEntity(): SurveyOptionEntity = SurveyOptionEntity(
    id = id,
    surveyQuestionId = surveyQuestionId,
    label = label,
    minValue = minValue,
    maxValue = maxValue,
    status = status,
    score = score,
    maxValueLabel = maxValueLabel,
    minValueLabel = minValueLabel,
    position = position,
    nextSurveyQuestionId = nextSurveyQuestionId,
    imageUrl = imageUrl,
    optionType = optionType,
    isRequired = isRequired
)
