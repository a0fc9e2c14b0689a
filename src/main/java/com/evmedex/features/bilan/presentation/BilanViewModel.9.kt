package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.features.bilan.domain.models.BilanAnswerType
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import kotlinx.coroutines.flow.MutableStateFlow

class BilanViewModel : ViewModel() {

    private val user = MutableStateFlow<User?>(null)

    /**
     * Replaces only the profile tags that this question can set, leaving tags from other questions
     * alone.
     */
    private suspend fun updateUserPhysicalProfileTagsForQuestion(
        question: BilanQuestion,
        selectedAnswerIds: Set<Long>
    ) {
        // All PHYSICAL_ACTIVITY_PROFILE tags present in this question
        val allProfile = question.answers
            .filter { it.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE }
            .map { it.physicalProfileType.name }
            .toSet()

        // Selected subset
        val selectedProfiles = question.answers
            .filter { it.type == BilanAnswerType.PHYSICAL_ACTIVITY_PROFILE && selectedAnswerIds.contains(it.id) }
            .map { it.physicalProfileType.name }
            .toSet()

        // Without a loaded user the selection is not recorded.
        val u = user.value ?: return
        val current = u.physicalProfileFilters.toSet()
        // Remove the tags that belong to this question and reapply the selection
        val updated = ((current - allProfile) + selectedProfiles).filter { it.isNotBlank() }

        if (updated != current) {
            val payload = u.copy(physicalProfileFilters = selectedProfiles.sorted())
            user.value = payload
        }
    }

    private suspend fun updateUserTagsForQuestion(q: BilanQuestion, selectedIds: Set<Long>) {
        // For each question, compute the selected union and the per-question union of all possible tags
        val allQuestionTags: Set<String> = q.answers
            .flatMap { it.unlockTags }
            .toSet()

        val allQuestionNotifTags: Set<String> = q.answers
            .flatMap { it.unlockNotifications }
            .toSet()

        val selectedTags: Set<String> = q.answers
            .asSequence()
            .filter { selectedIds.contains(it.id) }
            .flatMap { it.unlockTags.asSequence() }
            .toSet()

        val selectedNotifTags: Set<String> = q.answers
            .asSequence()
            .filter { selectedIds.contains(it.id) }
            .flatMap { it.unlockNotifications.asSequence() }
            .toSet()

        // Nothing is updated until a user is loaded.
        val u = user.value ?: return
        val currentPA: Set<String> = u.physicalActivityFilter.toSet()
        val currentNotif: Set<String> = u.notificationFilter.toSet()

        // 1) Remove any tags previously set for this question, then re-apply selected answers' tags
        // 2) Handle "None"/exclusive rules for the activity tags
        // 3) Order for stable output
        val nextPA: Set<String> = applyExclusions(
            base = currentPA,
            selected = selectedTags,
            allTags = allQuestionTags
        )
        // Notification tags get the same replace-per-question rule but no EXCL_ handling. Blank
        // tags are dropped.
        val nextNotif: List<String> =
            ((currentNotif minus allQuestionNotifTags) plus selectedNotifTags).filter { it.isNotBlank() }

        // If nothing changed, skip the update
        if (nextPA == currentPA && nextNotif == currentNotif) return

        // Lists are stored sorted so the same selection always yields the same order.
        val payload = u.copy(
            physicalActivityFilter = nextPA.sorted(),
            notificationFilter = nextNotif.sorted()
        )
        user.value = payload

    }

    /**
     * Tags outside this question's answers stay as they were, and this question's tags are
     * replaced by the current selection before exclusions apply.
     */
    private fun applyExclusions(base: Set<String>, selected: Set<String>, allTags: Set<String>): Set<String> {
        // Example: multi-select question with a mutually-exclusive "None" option.
        // We represent "None" by convention as a tag prefixed with "EXCL_".
        // A selected "EXCL_" tag removes the tag it names; "EXCL_" tags themselves are never kept.

        val combined = (base minus allTags) plus selected  // keep previous outside of this question, override this question
        // Example: selected {"EXCL_RUN", "WALK"} gives exclusions {"RUN"}, so RUN and EXCL_RUN are
        // dropped and WALK is kept.
        val exclusions = selected.filter { it.startsWith("EXCL_") }.map { it.removePrefix("EXCL_") }.toSet()

        return combined.filterNot { tag ->
            tag.startsWith("EXCL_") || exclusions.contains(tag)
        }.toSet()
    }

    private fun isQuestionComplete(q: BilanQuestion): Boolean {
        return when (q.type) {
            BilanQuestionType.SINGLE, BilanQuestionType.MULTIPLE -> q.answers.any { it.response != null }

            BilanQuestionType.SLIDER, BilanQuestionType.SLIDER_MOTIVATION -> {
                // Only the first RANGE answer is checked, and without a RANGE answer the question
                // is never complete.
                val r = q.answers.firstOrNull { it.type == BilanAnswerType.RANGE }
                r?.response?.numericValue != null
            }

            BilanQuestionType.PHYSICAL_ACTIVITY -> {
                val selected = q.answers.filter { it.response != null }
                // An empty selection counts as incomplete, and every selected activity needs both
                // minutes and intensity.
                selected.isNotEmpty() && selected.all { a ->
                    val r = a.response
                    r?.minutes != null && r.intensity != null
                }
            }

            else -> q.answers.any { it.response != null }
        }
    }

    // ---------------------------
    // Helpers (UI step + logique)
    // ---------------------------

    // True when a selected activity still lacks its minutes or intensity
    private fun needsActivityDetails(q: BilanQuestion): Boolean =
        q.type == BilanQuestionType.PHYSICAL_ACTIVITY &&
                q.answers.filter { it.response != null }.let { selection ->
                    selection.isNotEmpty() && selection.any {
                        val r = it.response
                        !(r?.minutes != null && r.intensity != null)
                    }
                }

    private fun firstIncompleteQuestionIndex(cat: BilanCategory): Pair<Int, Boolean> {
        for (i in cat.questions.indices) {
            val q = cat.questions[i]
            if (!isVisible(q)) continue

            if (!isQuestionComplete(q)) {
                // The second value is true when the question is answered but a selected activity
                // still lacks minutes or intensity.
                return i to needsActivityDetails(q)
            }
        }
        // If every visible question is complete, this points at the last question with no details
        // flag. An empty category yields -1.
        return (cat.questions.lastIndex) to false
    }

}
