/*
 * Supplies QuickReliefExerciseViewModel instances through Dagger's Factory. create stores ten
 * Providers: the SavedStateHandle, lookups for the exercise, the music and the current language,
 * and six audio-player use cases (initialize, restart, play, release, stop, pause). get resolves
 * all ten in that order and passes them to newInstance, which calls the view model constructor.
 * Each get therefore yields a new view model with freshly obtained dependencies. This ten-argument
 * order runs through the constructor, create, get and newInstance, and it must match the view
 * model's constructor.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.common.domain.usecases.GetCurrentLanguageUseCase;
import com.evmedex.common.domain.usecases.audioplayer.InitializeAudioUseCase;
import com.evmedex.common.domain.usecases.audioplayer.PauseAudioUseCase;
import com.evmedex.common.domain.usecases.audioplayer.PlayAudioUseCase;
import com.evmedex.common.domain.usecases.audioplayer.ReleaseAudioUseCase;
import com.evmedex.common.domain.usecases.audioplayer.RestartAudioUseCase;
import com.evmedex.common.domain.usecases.audioplayer.StopAudioUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetMusicByIdUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps no built view model; its only state is the ten final Provider fields, so a single factory
 * serves repeated get calls.
 */
public final class QuickReliefExerciseViewModel_Factory implements Factory<QuickReliefExerciseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider;

  private final Provider<GetMusicByIdUseCase> getMusicByIdUseCaseProvider;

  /**
   * GetCurrentLanguageUseCase and the six audio use cases come from a common package, not this
   * feature's use cases; this factory only forwards them.
   */
  private final Provider<GetCurrentLanguageUseCase> getCurrentLanguageUseCaseProvider;

  private final Provider<InitializeAudioUseCase> initializeAudioUseCaseProvider;

  private final Provider<RestartAudioUseCase> restartAudioUseCaseProvider;

  private final Provider<PlayAudioUseCase> playAudioUseCaseProvider;

  private final Provider<ReleaseAudioUseCase> releaseAudioUseCaseProvider;

  private final Provider<StopAudioUseCase> stopAudioUseCaseProvider;

  private final Provider<PauseAudioUseCase> pauseAudioUseCaseProvider;

  /**
   * Private, so instances come only from create. All ten parameters have distinct types, so
   * swapping two arguments fails to compile instead of wiring them wrongly. A newly added
   * dependency still needs the same position everywhere.
   */
  private QuickReliefExerciseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider,
      Provider<GetMusicByIdUseCase> getMusicByIdUseCaseProvider,
      Provider<GetCurrentLanguageUseCase> getCurrentLanguageUseCaseProvider,
      Provider<InitializeAudioUseCase> initializeAudioUseCaseProvider,
      Provider<RestartAudioUseCase> restartAudioUseCaseProvider,
      Provider<PlayAudioUseCase> playAudioUseCaseProvider,
      Provider<ReleaseAudioUseCase> releaseAudioUseCaseProvider,
      Provider<StopAudioUseCase> stopAudioUseCaseProvider,
      Provider<PauseAudioUseCase> pauseAudioUseCaseProvider) {
    // Each field is assigned directly from its parameter; none is null-checked here.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getQuickRelaxationExerciseByIdUseCaseProvider = getQuickRelaxationExerciseByIdUseCaseProvider;
    this.getMusicByIdUseCaseProvider = getMusicByIdUseCaseProvider;
    this.getCurrentLanguageUseCaseProvider = getCurrentLanguageUseCaseProvider;
    this.initializeAudioUseCaseProvider = initializeAudioUseCaseProvider;
    this.restartAudioUseCaseProvider = restartAudioUseCaseProvider;
    this.playAudioUseCaseProvider = playAudioUseCaseProvider;
    this.releaseAudioUseCaseProvider = releaseAudioUseCaseProvider;
    this.stopAudioUseCaseProvider = stopAudioUseCaseProvider;
    this.pauseAudioUseCaseProvider = pauseAudioUseCaseProvider;
  }

  @Override
  public QuickReliefExerciseViewModel get() {
    // All ten Providers are resolved left to right before construction. A Provider that throws
    // stops the rest from being queried, and no view model is produced.
    return newInstance(savedStateHandleProvider.get(), getQuickRelaxationExerciseByIdUseCaseProvider.get(), getMusicByIdUseCaseProvider.get(), getCurrentLanguageUseCaseProvider.get(), initializeAudioUseCaseProvider.get(), restartAudioUseCaseProvider.get(), playAudioUseCaseProvider.get(), releaseAudioUseCaseProvider.get(), stopAudioUseCaseProvider.get(), pauseAudioUseCaseProvider.get());
  }

  public static QuickReliefExerciseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider,
      Provider<GetMusicByIdUseCase> getMusicByIdUseCaseProvider,
      Provider<GetCurrentLanguageUseCase> getCurrentLanguageUseCaseProvider,
      Provider<InitializeAudioUseCase> initializeAudioUseCaseProvider,
      Provider<RestartAudioUseCase> restartAudioUseCaseProvider,
      Provider<PlayAudioUseCase> playAudioUseCaseProvider,
      Provider<ReleaseAudioUseCase> releaseAudioUseCaseProvider,
      Provider<StopAudioUseCase> stopAudioUseCaseProvider,
      Provider<PauseAudioUseCase> pauseAudioUseCaseProvider) {
    // Wraps the given Providers without resolving them; nothing is obtained until get runs.
    return new QuickReliefExerciseViewModel_Factory(savedStateHandleProvider, getQuickRelaxationExerciseByIdUseCaseProvider, getMusicByIdUseCaseProvider, getCurrentLanguageUseCaseProvider, initializeAudioUseCaseProvider, restartAudioUseCaseProvider, playAudioUseCaseProvider, releaseAudioUseCaseProvider, stopAudioUseCaseProvider, pauseAudioUseCaseProvider);
  }

  public static QuickReliefExerciseViewModel newInstance(SavedStateHandle savedStateHandle,
      GetQuickRelaxationExerciseByIdUseCase getQuickRelaxationExerciseByIdUseCase,
      GetMusicByIdUseCase getMusicByIdUseCase,
      GetCurrentLanguageUseCase getCurrentLanguageUseCase,
      InitializeAudioUseCase initializeAudioUseCase, RestartAudioUseCase restartAudioUseCase,
      PlayAudioUseCase playAudioUseCase, ReleaseAudioUseCase releaseAudioUseCase,
      StopAudioUseCase stopAudioUseCase, PauseAudioUseCase pauseAudioUseCase) {
    // Calls the constructor directly for callers that already hold all ten dependencies, bypassing
    // the Providers.
    return new QuickReliefExerciseViewModel(savedStateHandle, getQuickRelaxationExerciseByIdUseCase, getMusicByIdUseCase, getCurrentLanguageUseCase, initializeAudioUseCase, restartAudioUseCase, playAudioUseCase, releaseAudioUseCase, stopAudioUseCase, pauseAudioUseCase);
  }
}
