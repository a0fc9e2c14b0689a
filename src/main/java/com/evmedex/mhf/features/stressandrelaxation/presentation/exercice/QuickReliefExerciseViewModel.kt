/*
 * Runs a timed relaxation exercise screen: it decodes navigation arguments from saved state, loads
 * the exercise and prepares its audio before the user starts it. User actions go through onAction,
 * which drives the audio use cases and a single countdown coroutine. Play, pause and stop all read
 * and write the isPlaying and isPaused flags in the shared uiState, and those flags decide whether
 * the countdown keeps ticking. When time runs out, the countdown stops playback and sends a
 * finished event.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmedex.common.domain.usecases.GetCurrentLanguageUseCase
import com.evmedex.common.domain.usecases.audioplayer.InitializeAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.PauseAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.PlayAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.ReleaseAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.RestartAudioUseCase
import com.evmedex.common.domain.usecases.audioplayer.StopAudioUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseType
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetMusicByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class QuickReliefExerciseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getQuickRelaxationExerciseByIdUseCase: GetQuickRelaxationExerciseByIdUseCase,
    getMusicByIdUseCase: GetMusicByIdUseCase,
    private val getCurrentLanguageUseCase: GetCurrentLanguageUseCase,
    private val initializeAudioUseCase: InitializeAudioUseCase,
    private val restartAudioUseCase: RestartAudioUseCase,
    private val playAudioUseCase: PlayAudioUseCase,
    private val releaseAudioUseCase: ReleaseAudioUseCase,
    private val stopAudioUseCase: StopAudioUseCase,
    private val pauseAudioUseCase: PauseAudioUseCase,
) : ViewModel() {

    /**
     * This is null when the screen was opened without this argument.
     */
    private val exerciseNavigationModelJson: String? =
        savedStateHandle["exerciseNavigationModel"]

    /**
     * With no saved JSON, a default ExerciseNavigationModel is used, so the id, duration and music
     * values below come from its defaults.
     */
    private val exerciseNavigationModel =
        exerciseNavigationModelJson?.let { Json.decodeFromString<ExerciseNavigationModel>(it) }
            ?: ExerciseNavigationModel()

    private val exerciseId = exerciseNavigationModel.exerciseId

    /**
     * This is the countdown length only for MUSIC exercises; other types use the loaded exercise's
     * durationInSeconds.
     */
    private val duration = exerciseNavigationModel.duration.toLong()

    private val musicId = exerciseNavigationModel.musicId

    private val _uiState = MutableStateFlow(QuickReliefExerciseState())
    val uiState: StateFlow<QuickReliefExerciseState> = _uiState

    private var timerJob: Job? = null

    /**
     * Used for one-shot events; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<QuickReliefExerciseEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Set when the exercise loads, and read again by stopTimer to choose which duration to reset
     * to.
     */
    private var isMusic = false

    init {

        // The language is read only once, at creation, and is used for both the state and the
        // audio path.
        val language=  getCurrentLanguageUseCase().value

        getQuickRelaxationExerciseByIdUseCase(exerciseId).onEach {
            isMusic = it.type == QuickReliefExerciseType.MUSIC
            // Each emission replaces the whole state, so any play or pause flags set earlier go
            // back to their defaults.
            _uiState.update { _ ->

                QuickReliefExerciseState(
                    exercise = it,
                    isPreparingExercise = false,
                    isAnimatingRestart = true,
                    timeLeft = if (!isMusic) (it.durationInSeconds?.toLong() ?: 0L) else duration,
                    currentLanguage = language
                )
            }

            // For music, the track is looked up by musicId; if none is found, this emission ends
            // without initializing audio, although the state above is already set.
            val audioUrl = if (!isMusic) it.audioUrl
            else getMusicByIdUseCase(musicId)?.audioUrl ?: return@onEach

            // collect suspends this onEach until the initialization flow completes.
            initializeAudioUseCase("https://cdn.example/mhf/stress_exercises/audios/${language}/${audioUrl}",isMusic).collect()


        }.catch { e ->
            e.printStackTrace()
            // Any failure in loading or audio setup clears the preparing flag, so the screen is
            // not left waiting.
            _uiState.update { it.copy(isPreparingExercise = false) }

        }.launchIn(viewModelScope)
    }

    fun onAction(action: QuickReliefExerciseAction) {
        when (action) {
            is QuickReliefExerciseAction.OnPlayPause -> playPause()
            QuickReliefExerciseAction.OnBack -> Unit
            // The timer is cancelled first so the countdown cannot call stop or send the finished
            // event after this stop.
            QuickReliefExerciseAction.OnStop -> {
                stopTimer()
                stop()
            }
        }
    }

    /**
     * There are three cases: when not playing, audio restarts; when playing and not paused, it
     * pauses; when paused, it resumes.
     */
    private fun playPause() {
        if (!_uiState.value.isPlaying) {
            restartAudioUseCase()

            _uiState.update { it.copy(isPlaying = true, isAnimatingRestart = true, isPaused = false) }

            startTimer()
        } else {
            if (_uiState.value.isPlaying && !_uiState.value.isPaused) {
                pauseAudioUseCase()

                // While paused, isAnimatingRestart stays false until play or stop sets it again.
                _uiState.update { it.copy(isAnimatingRestart = false, isPaused = true) }
            } else {
                playAudioUseCase()

                _uiState.update { it.copy(isPlaying = true, isPaused = false) }
            }
            // If the earlier countdown job has not yet reached its next check, this returns at
            // once and that job keeps counting.
            startTimer()
        }
    }

    private fun stop() {
        stopAudioUseCase()
        _uiState.update { it -> it.copy(isPlaying = false, isAnimatingRestart = true, isPaused = false) }
    }

    private fun startTimer() {
        // This guard keeps only one countdown running at a time.
        if (timerJob != null) return

        // Counts down once per second while playing and not paused
        timerJob = viewModelScope.launch {
            while (_uiState.value.timeLeft > 0 && _uiState.value.isPlaying && !_uiState.value.isPaused) {
                delay(1000)
                // The flags are checked again inside update because a pause can arrive during the
                // delay; in that case timeLeft stays unchanged.
                _uiState.update { if (it.isPlaying && !it.isPaused) it.copy(timeLeft = it.timeLeft - 1) else it }

            }
            // Only a countdown that reached zero ends the exercise. For example, timeLeft 3 ticks
            // to 2, 1 and then 0, after which stop runs and the event is sent.
            if (_uiState.value.timeLeft == 0L) {
                stop()
                eventChannel.send(QuickReliefExerciseEvent.OnQuickReliefExerciseFinished)
            }
            // Clearing the reference lets the next play or resume start a new countdown.
            timerJob = null
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        _uiState.update { it ->
            it.copy(
                isPlaying = false, isPaused = false,
                timeLeft = if (!isMusic) (it.exercise?.durationInSeconds?.toLong() ?: 0L) else duration,
            )
        }
    }

    override fun onCleared() {
        releaseAudioUseCase()
        super.onCleared()
    }
}
