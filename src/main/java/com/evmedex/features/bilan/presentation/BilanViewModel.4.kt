package com.evmedex.features.bilan.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.features.bilan.domain.models.BilanStatus
import com.evmedex.features.bilan.domain.repository.BilanRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BilanViewModel : ViewModel() {
    internal lateinit var repo: BilanRepository
    internal lateinit var phase: MutableStateFlow<BilanPhase>
    private lateinit var mode: MutableStateFlow<BilanMode>
    private lateinit var catIndex: MutableStateFlow<Int>
    private lateinit var qIndex: MutableStateFlow<Int>
    private lateinit var showPopup: MutableStateFlow<Boolean>
    private lateinit var secondaryIntroSeen: MutableStateFlow<Boolean>
    private lateinit var categoriesTree: StateFlow<List<BilanCategory>>
    private lateinit var uiState: StateFlow<BilanState>

    /**
     * À l'ouverture du flux :
     * - PRIMARY : seulement si le bilan complet est FINISHED partout → purge + [resumeFromRoom];
     *   sinon simple reprise.
     * - SECONDARY / FOLLOW_UP / SATISFACTION : une seule catégorie portée par l'intro ; si la branche a déjà
     *   été FINISHED, attente d'une nouvelle progression de cette catégorie, remise à zéro de la
     *   navigation vers l'intro, puis [resumeFromRoom]. Sinon, simple reprise pour cette catégorie.
     */
    private suspend fun ensureFreshRunOnEntry() {
        // Suspends until the tree emits a non-empty list, so nothing below runs on an empty tree;
        // if it never fills, entry never completes.
        val tree = categoriesTree.filter { it.isNotEmpty() }.first()
        when (val m = mode.value) {
            is BilanMode.Primary -> {
                // A category with no progress history counts as not settled, so one untouched
                // category means a plain resume with its answers kept.
                val primaryFullySettled =
                    tree.isNotEmpty() &&
                        tree.all { cat ->
                            cat.progressHistory.isNotEmpty() &&
                                cat.progressHistory.last().status == BilanStatus.FINISHED
                        }
                if (!primaryFullySettled) {
                    resumeFromRoom()
                } else {
                    // Answers of every category are deleted before the indices are reset and
                    // before the resume, so the resume runs after the purge.
                    withContext(Dispatchers.IO) {
                        tree.forEach { cat ->
                            repo.deleteAnswersForCategory(cat.id)
                        }
                    }
                    resetIndices()
                    resumeFromRoom(afterReset = true)
                }
            }
            is BilanMode.Secondary -> {
                // Only the first category of the tree is checked and reset in this mode.
                val cat = tree.firstOrNull() ?: return
                val branchFinished =
                    cat.progressHistory.isNotEmpty() &&
                        cat.progressHistory.last().status == BilanStatus.FINISHED
                if (branchFinished) {
                    // Suspends until this category's progress emits IN_PROGRESS; if that never
                    // happens, the indices and intro flag are never reset.
                    withContext(Dispatchers.IO) {
                        // Évite d'appeler resumeFromRoom tant que la catégorie n'est pas de nouveau IN_PROGRESS.
                        repo.progress(cat.id).first {
                            it.status == BilanStatus.IN_PROGRESS
                        }
                    }
                    resetIndices()
                    // Clearing this flag brings the intro back for the new run.
                    secondaryIntroSeen.value = false
                    resumeFromRoom(afterReset = true)
                } else {
                    resumeFromRoom()
                }
            }
            is BilanMode.FollowUp -> {
                val cat = tree.firstOrNull() ?: return
                val branchFinished =
                    cat.progressHistory.isNotEmpty() &&
                        cat.progressHistory.last().status == BilanStatus.FINISHED
                if (branchFinished) {
                    withContext(Dispatchers.IO) {
                        // Évite d'appeler resumeFromRoom tant que la catégorie n'est pas de nouveau IN_PROGRESS.
                        repo.progress(cat.id).first {
                            it.status == BilanStatus.IN_PROGRESS
                        }
                    }
                    resetIndices()
                    secondaryIntroSeen.value = false
                    resumeFromRoom(afterReset = true)
                } else {
                    resumeFromRoom()
                }
            }
            is BilanMode.Satisfaction -> {
                val cat = tree.firstOrNull() ?: return
                val branchFinished =
                    cat.progressHistory.isNotEmpty() &&
                        cat.progressHistory.last().status == BilanStatus.FINISHED
                if (branchFinished) {
                    withContext(Dispatchers.IO) {
                        // Évite d'appeler resumeFromRoom tant que la catégorie n'est pas de nouveau IN_PROGRESS.
                        repo.progress(cat.id).first {
                            it.status == BilanStatus.IN_PROGRESS
                        }
                    }
                    resetIndices()
                    secondaryIntroSeen.value = false
                    resumeFromRoom(afterReset = true)
                } else {
                    resumeFromRoom()
                }
            }
        }
    }

    private fun setPhase(newPhase: BilanPhase) {
        // The phase change and reset run in a launched coroutine, so they happen after this
        // returns; the new phase is published before the indices go back to zero.
        viewModelScope.launch {
            phase.value = newPhase
            resetIndices()
        }
    }


    /** Retry : remet la navigation à zéro. */
    private fun retry() {
        resetIndices()
    }

    private fun resetIndices() {
        catIndex.value = 0; qIndex.value = 0; showPopup.value = false
    }

    private fun jumpToCategory(index: Int) {
        val cats = uiState.value.categories
        // Negative or too-large indices are ignored; a valid jump starts at the first question and
        // hides the popup.
        if (index in 0 until cats.size) {
            catIndex.value = index
            qIndex.value = 0
            showPopup.value = false
        }
    }

    private fun jumpToQuestion(index: Int) {
        val qs = uiState.value.questions
        // An out-of-range index is ignored; the category and popup state are left as they are.
        if (index in 0 until qs.size) qIndex.value = index
    }

}
