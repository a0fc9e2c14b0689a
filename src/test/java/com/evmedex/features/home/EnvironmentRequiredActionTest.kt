/*
 * Tests EnvironmentState.nextAction, which picks the survey an axis card asks for from three
 * inputs: the initial-assessment flag, the secondary histories and the follow-up histories.
 * Without a recent initial assessment every axis gets INITIAL. Once the initial assessment is
 * done, the axis's own secondary is asked for. After that secondary nothing is asked until a month
 * has passed, and then a follow-up is asked for with dueAtMs set to one month after the secondary.
 * The nutrition follow-up appears only when hasNutritionFollowUp is set.
 */
package com.evmedex.features.home

import com.evmedex.common.domain.models.SecondarySurveyHistory
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.BilanKind
import com.evmedex.features.home.presentation.environment.EnvironmentState
import com.evmedex.features.home.presentation.environment.Next
import com.evmedex.features.home.presentation.environment.RequiredAction
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules behind the environment cards: which survey a tap on a health axis asks for first. */
class EnvironmentRequiredActionTest {

    /**
     * One clock is shared by both tests, so every history date is an offset from the moment the
     * class was built.
     */
    private val now = ZonedDateTime.now()

    @Test
    fun initialFirst_thenTheAxisSecondary_thenItsFollowUpAMonthLater() {
        // A default state has no initial assessment, so even a specific axis gets INITIAL with the
        // axe string "INITIAL".
        assertEquals(Next(RequiredAction.INITIAL, "INITIAL"), EnvironmentState().nextAction(BilanCategoryKind.STRESS))

        val done = EnvironmentState(hasCompletedInitialWithin3Months = true)
        assertEquals(Next(RequiredAction.SECONDARY, "STRESS_SECONDAIRE"), done.nextAction(BilanCategoryKind.STRESS))

        // A STRESS secondary from 10 days ago is inside its month, so STRESS needs nothing yet.
        val recent = done.copy(secondarySurveyHistories = listOf(history(BilanCategoryKind.STRESS_SECONDAIRE, now.minusDays(10))))
        assertEquals(RequiredAction.NONE, recent.nextAction(BilanCategoryKind.STRESS).action)
        // a secondary of another axis does not count for this one
        assertEquals(RequiredAction.SECONDARY, recent.nextAction(BilanCategoryKind.SOMMEIL).action)

        // One month and one day back lands just past the month boundary, so the follow-up is
        // already due.
        val secondaryAt = now.minusMonths(1).minusDays(1)
        val due = done.copy(secondarySurveyHistories = listOf(history(BilanCategoryKind.STRESS_SECONDAIRE, secondaryAt)))
        val next = due.nextAction(BilanCategoryKind.STRESS)
        assertEquals(RequiredAction.FOLLOW_UP, next.action)
        assertEquals("STRESS_FOLLOW_UP", next.axe)
        // The due time is the secondary's time plus one calendar month, in epoch milliseconds.
        assertEquals(secondaryAt.plusMonths(1).toInstant().toEpochMilli(), next.dueAtMs)

        // a follow-up after the secondary restarts the month; one from before it does not
        val followed = due.copy(followUpSurveyHistories = listOf(history(BilanCategoryKind.STRESS_FOLLOW_UP, now.minusDays(3))))
        assertEquals(RequiredAction.NONE, followed.nextAction(BilanCategoryKind.STRESS).action)
        // This follow-up is dated 3 days before the secondary, so it does not cover the month
        // after that secondary and FOLLOW_UP is still returned.
        val older = due.copy(followUpSurveyHistories = listOf(history(BilanCategoryKind.STRESS_FOLLOW_UP, secondaryAt.minusDays(3))))
        assertEquals(RequiredAction.FOLLOW_UP, older.nextAction(BilanCategoryKind.STRESS).action)
    }

    @Test
    fun nutritionFollowUp_onlyForProfilesThatHaveOne() {
        // The query axis is NUTRITION_ADULTE, but the history is recorded under
        // NUTRITION_SECONDAIRE, which is the history that counts for it here.
        val due = EnvironmentState(
            hasCompletedInitialWithin3Months = true,
            secondarySurveyHistories = listOf(history(BilanCategoryKind.NUTRITION_SECONDAIRE, now.minusMonths(2))),
        )
        // The secondary is two months old, yet the flag is unset, so no follow-up is asked for.
        assertEquals(RequiredAction.NONE, due.nextAction(BilanCategoryKind.NUTRITION_ADULTE).action)
        val next = due.copy(hasNutritionFollowUp = true).nextAction(BilanCategoryKind.NUTRITION_ADULTE)
        // dueAtMs is copied from the result, so this checks only the action and the axe string.
        assertEquals(Next(RequiredAction.FOLLOW_UP, "NUTRITION_FOLLOW_UP", next.dueAtMs), next)
        // The state reports NUTRITION_SECONDAIRE as selected last because it is the only history
        // it holds.
        assertTrue(due.isSelectedLast(BilanCategoryKind.NUTRITION_SECONDAIRE))
    }

    /**
     * Builds one history stamped with the same created and updated milliseconds; only the category
     * kind and that time vary between calls. The same type is also fed in as follow-up histories.
     */
    private fun history(kind: BilanCategoryKind, at: ZonedDateTime) = at.toInstant().toEpochMilli().let { ms ->
        SecondarySurveyHistory(
            updatedAt = ms, createdAt = ms,
            bilanCategory = BilanCategory(
                id = 1, kind = BilanKind.SECONDARY, bilanCategory = kind, colorHex = null, feedbackKey = null, title = null,
                priority = null, orderInFlow = null, maxScore = null, questions = emptyList(),
            ),
        )
    }
}
