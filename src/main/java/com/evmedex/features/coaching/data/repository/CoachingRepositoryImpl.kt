/*
 * Converts the coaching DAO's entities into domain models, and domain input back into entities,
 * for indications, sessions and per-session history. Read methods convert with the language code
 * from GetCurrentLanguageUseCase, and observe methods map each DAO flow emission the same way.
 * Saving progress first works out a completed-slide count and a rounded percentage, then upserts
 * one history row. Button and survey answers are inserted as history rows. Session content is
 * built level by level through several DAO queries (groups, slides, components, then buttons and
 * surveys), joined through maps keyed by id.
 */
package com.evmedex.features.coaching.data.repository

import com.evmedex.common.domain.usecases.GetCurrentLanguageUseCase
import com.evmedex.features.coaching.data.mapper.toEntity
import com.evmedex.features.coaching.data.mapper.toDomain as toHistoryDomain
import com.evmedex.features.coaching.domain.models.ButtonActionHistory
import com.evmedex.features.coaching.domain.models.CoachingSurveyHistory
import com.evmedex.features.coaching.domain.models.Component
import com.evmedex.features.coaching.domain.models.Indication
import com.evmedex.features.coaching.domain.models.IndicationDetail
import com.evmedex.features.coaching.domain.models.Session
import com.evmedex.features.coaching.domain.models.SessionProgress
import com.evmedex.features.coaching.domain.models.Slide
import com.evmedex.features.coaching.domain.models.SurveyOption
import com.evmedex.features.coaching.domain.repository.CoachingRepository
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.SessionHistoryEntity
import com.evmedex.features.coaching.data.mapper.componentWithPayloadToDomain
import com.evmedex.features.coaching.data.mapper.toDomain
import com.evmedex.features.coaching.data.mapper.toHeader
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.math.roundToInt

class CoachingRepositoryImpl @Inject constructor(
    private val dao: CoachingDao,
    private val languageUseCase: GetCurrentLanguageUseCase
) : CoachingRepository {

    /**
     * Converts each active indication with the current language code. It keeps at most the first
     * 17, in the order the DAO returns them.
     */
    override suspend fun getIndicationsToShow(): List<Indication> {
        val list = dao.getActiveIndications()
        return list.map { it.toDomain(languageUseCase.invoke().value) }.take(17)
    }

    /**
     * Returns null when the DAO finds no indication; otherwise every attached session becomes a
     * header in the current language.
     */
    override suspend fun getIndicationWithSessions(indicationId: Int): IndicationDetail? {
        val result = dao.getIndicationWithSessions(indicationId) ?: return null

        val indicationDomain = result.toDomain(languageUseCase.invoke().value)
        val sessions = result.sessions.map {
            it.toHeader(languageUseCase.invoke().value)
        }

        return IndicationDetail(indication = indicationDomain, sessions = sessions)
    }

    override suspend fun getSessionProgress(sessionId: Int): SessionProgress? {
        return dao.getHistory(sessionId)?.toDomain()
    }

    /**
     * Each DAO emission is converted, and a null row is passed on as null.
     */
    override fun observeSessionProgress(sessionId: Int): Flow<SessionProgress?> {
        return dao.observeHistory(sessionId).map { entity ->
            entity?.toDomain()
        }
    }

    /**
     * A null lastSlideIndex counts as -1, meaning no slide reached. Example: index 2 of 8 slides
     * gives 2 completed and 25%. With markCompleted it gives 3 completed, and 37.5 rounds to 38%.
     */
    override suspend fun saveLastPosition(
        sessionId: Int,
        lastSlideId: Int?,
        lastSlideIndex: Int?,
        totalSlides: Int,
        markCompleted: Boolean
    ) {
        // Epoch milliseconds, stored as updatedAt.
        val now = System.currentTimeMillis()

        // Clampa entradas
        val safeIndex = (lastSlideIndex ?: -1).coerceAtLeast(-1)
        val safeTotal = totalSlides.coerceAtLeast(0)

        // Slides "completados" = slides antes do índice atual (0-based)
        // - Se idx == -1, completed = 0
        // - Se markCompleted (slide atual concluído), completed = índice + 1
        val completedSlides = when {
            // The coerceIn after this when caps the count at the total, so an index past the end
            // gives at most 100%.
            safeTotal == 0 -> 0
            safeIndex < 0 -> 0
            markCompleted -> safeIndex + 1
            else -> safeIndex
        }.coerceIn(0, safeTotal)

        // % arredondado, limitado a 0..100
        val percent = if (safeTotal == 0) 0 else (completedSlides.toFloat() / safeTotal * 100f).roundToInt().coerceIn(0, 100)

        // The entity stores the caller's lastSlideIndex as given, not the clamped value.
        // isCompleted is true once the rounded percentage reaches 100.
        val entity = SessionHistoryEntity(
            sessionId = sessionId,
            lastSlideId = lastSlideId,
            lastSlideIndex = lastSlideIndex,
            progressPercent = percent,
            isCompleted = percent >= 100,
            updatedAt = now
        )

        // The upsert keeps a single progress row per session rather than adding a new one on every
        // save.
        dao.upsertHistory(entity)
    }

    override suspend fun deleteSessionProgress(sessionId: Int) {
        // Removes the session's stored progress so it starts over.
        dao.clearSessionHistory(sessionId)
    }

    /**
     * Records the button action chosen on a given slide of the session.
     */
    override suspend fun saveButtonActionHistory(sessionId: Int, slideId: Int, buttonActionId: Int) {
        val inputEntity = ButtonActionHistoryEntity(
            sessionId = sessionId,
            slideId = slideId,
            buttonId = buttonActionId
        )
        dao.insertButtonActionHistory(inputEntity)
    }

    override fun getButtonActionHistory(sessionId: Int): Flow<List<ButtonActionHistory>> {
        // The outer map converts each flow emission, and the inner map converts every row in that
        // list.
        return dao.observeButtonActionHistory(sessionId).map { it.map { it.toHistoryDomain() } }
    }

    override fun getSurveyAnswerHistory(sessionId: Int): Flow<List<CoachingSurveyHistory>> {
        // Uses the same two-level mapping as the button history, over survey answer rows.
        return dao.observeSurveyAnswerHistory(sessionId).map { it.map { it.toHistoryDomain() } }
    }

    override suspend fun saveSurveyAnswerHistory(
        sessionId: Int,
        slideId: Int,
        questionId: Int,
        option: SurveyOption
    ) {
        // The option's mapper builds the row and attaches the session, slide and question ids as
        // its context.
        val entity = option.toEntity(
            sessionId = sessionId,
            slideId = slideId,
            questionId = questionId
        )

        dao.insertSurveyAnswerHistory(entity)
    }


    /**
     * Returns null when the session is absent. Ids collected at each level drive the query for the
     * next level.
     */
    override suspend fun getSessionContent(sessionId: Int): Session? {
        val swg = dao.getSessionWithGroups(sessionId) ?: return null

        // 2) Grupos + slides
        val groupIds = swg.groups.map { it.id }
        // One query fetches the slides for all of the session's groups.
        val groupsWithSlides = dao.getGroupsWithSlides(groupIds)

        // 3) Slides + componentes
        val allSlideIds = groupsWithSlides.flatMap { it.slides.map { s -> s.id } }.distinct()
        // distinct keeps a slide id that appears in more than one group from being requested
        // twice.
        val slidesWithComponents = dao.getSlidesWithComponents(allSlideIds)

        // 4) Components + payloads
        val allComponentIds = slidesWithComponents
            .flatMap { s -> s.components.map { c -> c.id } }
            .distinct()

        // Buttons are grouped into lists because a component can own several. Surveys are keyed
        // one per component, so if the DAO returns more than one for a component, the last one
        // wins.
        val componentsWithPayload = dao.getComponentsWithPayload(allComponentIds)

        // 5) Buttons (+ actions)
        val buttonsWithActionsByComponent = dao.getButtonsWithActionsByComponent(allComponentIds)
            .groupBy { it.button.componentId }

        // 6) Surveys (+ questions + options)
        val surveysByComponentId = dao.getSurveysWithChildrenByComponent(allComponentIds)
            .associateBy { it.survey.componentId }

        // 7) Converte Components -> Domain (passando mapas)
        val componentsDomainById: Map<Int, Component> = componentsWithPayload
            .associate { cwp ->
                val compDomain = componentWithPayloadToDomain(
                    c = cwp,
                    buttonsIndex = buttonsWithActionsByComponent,
                    surveysIndex = surveysByComponentId,
                    languageCode = languageUseCase.invoke().value,
                    nurseName = swg.nurses.firstOrNull()?.name ?: "Gregory"
                )
                // The first nurse linked to the session supplies the name, with a fixed fallback
                // when none is linked. Components whose mapping returns null are then dropped, so
                // slides only see mapped components.
                cwp.component.id to compDomain
            }
            .filterValues { it != null } // garante não nulos
            .mapValues { it.value!! }

        // 8) Slides -> Domain (com components na ordem)
        val slidesDomainById: Map<Int, Slide> = slidesWithComponents.associate { slideWC ->
            slideWC.slide.id to slideWC.toDomain(
                componentMap = componentsDomainById,
                languageId = languageUseCase.invoke().value,
            )
        }

        // 9) Groups -> Domain (mapeando slides pela ordem de gws.slides)
        val groupsDomain = groupsWithSlides.map { gws ->
            // Buscamos no slidesDomainById pelos ids, mantendo a ordem de gws.slides.
            val orderedSlides = gws.slides.mapNotNull { slideEntity ->
                slidesDomainById[slideEntity.id]
            }
            // Slides missing from slidesDomainById are skipped, and the remaining ones keep the
            // order of gws.slides.
            gws.toDomain(orderedSlides)
        }

        // 10) Session -> Domain
        return Session(
            id = swg.session.id,
            title = swg.session.title,
            groups = groupsDomain,
            indicationId = swg.session.indicationId
        )
    }

}
