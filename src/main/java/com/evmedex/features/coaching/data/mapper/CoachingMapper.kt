package com.evmedex.features.coaching.data.mapper

import com.evmedex.features.coaching.domain.models.ButtonAction
import com.evmedex.features.coaching.domain.models.Component
import com.evmedex.features.coaching.domain.models.Indication
import com.evmedex.features.coaching.domain.models.Nurse
import com.evmedex.features.coaching.domain.models.Session
import com.evmedex.features.coaching.domain.models.SessionHeader
import com.evmedex.features.coaching.domain.models.SessionProgress
import com.evmedex.features.coaching.domain.models.Slide
import com.evmedex.features.coaching.domain.models.SlideGroup
import com.evmedex.features.coaching.domain.models.SurveyOption
import com.evmedex.features.coaching.domain.models.SurveyQuestion
import com.evmedex.features.coaching.domain.models.SurveyType
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonType
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonWithAction
import com.evmedex.mhf.core.common.data.local.entities.coaching.ComponentWithPayload
import com.evmedex.mhf.core.common.data.local.entities.coaching.IndicationWithNurseAndSessions
import com.evmedex.mhf.core.common.data.local.entities.coaching.NurseEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithNurses
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionWithSlideGroups
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideGroupWithSlides
import com.evmedex.mhf.core.common.data.local.entities.coaching.SlideWithComponents
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyQuestionWithOptions
import com.evmedex.mhf.core.common.data.local.entities.coaching.SurveyWithChildren
import com.evmedex.mhf.core.common.data.utils.getTranslation

/**
 * Groups missing from groupsWithSlides are dropped, and the result keeps the order of groups
 * rather than sorting by slideGroupOrder. A null timer becomes a duration of 0.
 */
fun SessionWithSlideGroups.toDomain(groupsWithSlides: Map<Int, SlideGroup>): Session {
    return Session(
        id = session.id,
        title = session.sessionName,
        progressSeconds = session.timer ?: 0,
        groups = groups.mapNotNull { groupsWithSlides[it.id] }
    )
}

/**
 * The slides list is used exactly as passed, with no filtering or sorting. Only id, name and
 * slideGroupOrder come from the group entity, so the slides' order is whatever the caller built.
 */
fun SlideGroupWithSlides.toDomain(slides: List<Slide>): SlideGroup {
    return SlideGroup(
        id = group.id,
        name = group.name,
        order = group.slideGroupOrder,
        slides = slides
    )
}

/**
 * Components absent from componentMap are skipped. The title falls back to slide.title, or to ""
 * when that is null too.
 */
fun SlideWithComponents.toDomain(
    componentMap: Map<Int, Component>,
    languageId: String
): Slide {
    return Slide(
        id = slide.id,
        title = titleKeyTranslation.getTranslation(languageId, slide.title ?: ""),
        components = components.mapNotNull { componentMap[it.id] },
    )
}

/**
 * Prefix for every video URL built here. A URL is the prefix, then languageCode, then "/videos/",
 * then nurseName, then "/" and the stored file url. With "en", "n1" and "intro.mp4" this gives the
 * prefix followed by "en/videos/n1/intro.mp4". No other separators or encoding are added, so the
 * prefix's trailing slash is needed.
 */
const val resourceUrl = "https://media.example/"

/**
 * Maps one component row with its payload to a Component. Button and survey data are looked up in
 * buttonsIndex and surveysIndex by c.component.id. languageCode picks translations and also forms
 * part of video paths. nurseName is inserted into those paths exactly as given.
 */
fun componentWithPayloadToDomain(
    c: ComponentWithPayload,
    buttonsIndex: Map<Int, List<ButtonWithAction>>,
    surveysIndex: Map<Int, SurveyWithChildren>,
    languageCode: String,
    nurseName: String
): Component? {
    // The type is matched case-insensitively, so "Video" and "video" map alike. Unknown types give
    // null.
    return when (c.component.type.lowercase()) {

        "message" -> {
            // Only the first message is used. Text stays null when the message has no translation
            // key. The fallback is the button's text, not a message field.
            val msg = c.messages.firstOrNull()
            Component.Message(
                id = c.component.id,
                text = msg?.textKeyTranslation?.let {
                    // When the message has a key but no button, the fallback text passed to
                    // getTranslation is "".
                    it.getTranslation(
                        languageCode,
                        msg.button?.text ?: ""
                    )
                }
            )
        }

        "video" -> {
            // With no video row, the component maps to null.
            val video = c.videos.firstOrNull()
            // The video name is copied from the row untranslated, and only the first video row is
            // considered.
            video?.let {
                Component.Video(
                    id = c.component.id,
                    url = resourceUrl + languageCode + "/videos/" + nurseName + "/" + it.url,
                    name = it.name
                )
            }
        }

        "buttons" -> {
            // With no buttons indexed, this still yields a Buttons component with empty actions,
            // not null.
            val buttonsList = buttonsIndex[c.component.id].orEmpty()

            // One button row can add several actions, and the actions stay in button order.
            val actions = buttonsList.flatMap { b ->
                when (b.button.type) {
                    // Each redirect row adds one action. isEnd is true only for an icon exactly
                    // equal to "endbutton", so this check is case-sensitive, unlike the component
                    // type. Both slide ids pass through unchanged.
                    ButtonType.REDIRECT -> {

                        b.redirect.map {
                            ButtonAction.Redirect(
                                id = it.button.id,
                                label = it.labelKeyTranslation.getTranslation(
                                    languageCode, it.button.label
                                ),
                                targetSlideId = it.button.slideId,
                                secondarySlideId = it.button.secondarySlideId,
                                isEnd = it.button.icon == "endbutton",
                            )
                        }
                    }

                    ButtonType.VIDEO -> {
                        // Rows without a videoEntity are dropped, so a VIDEO button can add fewer
                        // actions than it has rows, or none.
                        b.video.mapNotNull {
                            val videoEntity = it.videoEntity ?: return@mapNotNull null
                            // autoplay is true only when the stored value is 1. Both 0 and any
                            // other number give false.
                            ButtonAction.Video(
                                id = it.button.id,
                                label = it.labelKeyTranslation.getTranslation(
                                    languageCode, it.button.label
                                ),
                                videoUrl = resourceUrl + languageCode + "/videos/" + nurseName + "/" + videoEntity.url,
                                autoplay = it.button.autoplay == 1,
                            )
                        }
                    }

                    ButtonType.SESSION_END -> {
                        // Session-end labels are copied raw rather than translated, unlike
                        // redirect and video labels. The action id comes from the session-end row
                        // itself, not from the button.
                        b.sessionEnd.map {
                            ButtonAction.SessionEnd(
                                id = it.id,
                                label = it.label
                            )
                        }
                    }

                    // Unrecognised button types add no action.
                    ButtonType.UNKNOWN -> emptyList()
                }
            }

            Component.Buttons(
                id = c.component.id,
                actions = actions
            )
        }

        "survey" -> {
            // A missing survey makes the whole component null. The return leaves the function, not
            // just this branch.
            val s = surveysIndex[c.component.id] ?: return null

            // Questions and options keep their source order. A null label, topic, feedback or
            // option label falls back to "" before translation, and a null score becomes 0.
            // nextSurveyQuestionId passes through unchanged as a link to another question.
            val questions = s.questions.map { sq: SurveyQuestionWithOptions ->
                SurveyQuestion(
                    id = sq.question.question.id,
                    label = sq.question.labelKeyTranslation.getTranslation(
                        languageCode,
                        sq.question.question.label ?: ""
                    ),
                    topic = sq.question.topicKeyTranslation.getTranslation(
                        languageCode,
                        sq.question.question.topic ?: ""
                    ),
                    feedback = sq.question.feedbackKeyTranslation.getTranslation(
                        languageCode,
                        sq.question.question.feedback ?: ""
                    ),
                    options = sq.options.map { o ->
                        SurveyOption(
                            id = o.option.id,
                            label = o.labelKeyTranslation.getTranslation(
                                languageCode, o.option.label ?: ""
                            ),
                            score = o.option.score ?: 0,
                            nextQuestionId = o.option.nextSurveyQuestionId
                        )
                    }
                )
            }

            // The survey title is not translated. A typeS of 6 gives QUIZ, and every other value
            // gives OTHER.
            Component.Survey(
                id = c.component.id,
                title = s.survey.title,
                surveyType = if (s.survey.typeS == 6) SurveyType.QUIZ else SurveyType.OTHER,
                questions = questions,
            )
        }

        "hyper_links" -> {
            // Hyperlink and file-link components read no payload and carry only the component id.
            Component.HyperLinks(c.component.id)
        }

        "file_links" -> {
            Component.FileLinks(c.component.id)
        }

        else -> null
    }
}

/**
 * Name and description are translated, with the entity's own fields as fallbacks. The main image
 * URL is copied unchanged. A missing nurse stays null instead of failing.
 */
fun IndicationWithNurseAndSessions.toDomain(languageCode: String): Indication {
    return Indication(
        id = indication.id,
        name = nameKeyTranslation.getTranslation(languageCode, indication.name),
        mainImage = indication.mainImgUrl,
        description = descriptionKeyTranslation.getTranslation(
            languageCode, indication.description
        ),
        nurse = nurse?.toDomain(),
    )
}

/**
 * An empty avatarImageUrl becomes null. Every other field is copied as stored.
 */
fun NurseEntity.toDomain(): Nurse {
    return Nurse(
        id = id,
        name = name,
        gender = gender,
        imageUrl = imageUrl,
        avatarImageUrl = avatarImageUrl.ifEmpty { null },
        bigImageUrl = bigImageUrl,
        languageId = languageId,
    )
}

/**
 * Only the first nurse in the list is mapped, and an empty list gives a null nurse. With no
 * history row, progressSeconds is 0; otherwise it takes the history's progressPercent. The title
 * is translated with session.title as the fallback.
 */
fun SessionWithNurses.toHeader(languageCode: String): SessionHeader {
    return SessionHeader(
        id = session.id,
        title = titleKeyTranslation.getTranslation(languageCode, session.title),
        imageUrl = session.imageUrl,
        progressSeconds = history?.progressPercent ?: 0,
        nurse = nurses.firstOrNull()?.toDomain()
    )
}

/**
 * A one-to-one copy of the history row, with no defaults or conversions, so null handling is left
 * to the entity's and model's types.
 */
fun SessionHistoryEntity.toDomain(): SessionProgress {
    return SessionProgress(
        sessionId = sessionId,
        lastSlideId = lastSlideId,
        lastSlideIndex = lastSlideIndex,
        progressPercent = progressPercent,
        isCompleted = isCompleted,
        updatedAt = updatedAt
    )
}
