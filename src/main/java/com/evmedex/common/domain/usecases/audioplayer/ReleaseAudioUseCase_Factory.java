/*
 * Builds ReleaseAudioUseCase objects for Dagger around an AudioPlayerRepository. The factory
 * stores only the repository provider given to create. get() reads from it each time and passes
 * the result to newInstance, which calls the constructor.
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
public final class ReleaseAudioUseCase_Factory implements Factory<ReleaseAudioUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  // Private constructor, so factories are obtained through create.
  private ReleaseAudioUseCase_Factory(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public ReleaseAudioUseCase get() {
    // Returns a newly constructed use case on every call.
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static ReleaseAudioUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new ReleaseAudioUseCase_Factory(audioPlayerRepositoryProvider);
  }

  public static ReleaseAudioUseCase newInstance(AudioPlayerRepository audioPlayerRepository) {
    return new ReleaseAudioUseCase(audioPlayerRepository);
  }
}
