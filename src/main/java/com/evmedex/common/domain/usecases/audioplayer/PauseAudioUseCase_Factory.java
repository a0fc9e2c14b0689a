/*
 * Supplies PauseAudioUseCase objects to Dagger from an AudioPlayerRepository provider. get()
 * fetches a repository from the stored provider on each call and passes it to newInstance, which
 * builds the use case.
 */
package com.evmedex.common.domain.usecases.audioplayer;

import com.evmedex.common.domain.repository.AudioPlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PauseAudioUseCase_Factory implements Factory<PauseAudioUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  private PauseAudioUseCase_Factory(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public PauseAudioUseCase get() {
    // Each call constructs a new PauseAudioUseCase, and this class keeps no instance.
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static PauseAudioUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new PauseAudioUseCase_Factory(audioPlayerRepositoryProvider);
  }

  // Static entry for building the use case directly from an existing repository, skipping the
  // provider.
  public static PauseAudioUseCase newInstance(AudioPlayerRepository audioPlayerRepository) {
    return new PauseAudioUseCase(audioPlayerRepository);
  }
}
