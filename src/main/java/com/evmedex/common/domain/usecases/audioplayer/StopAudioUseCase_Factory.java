/*
 * Creates StopAudioUseCase objects for Dagger from an AudioPlayerRepository provider. get() pulls
 * a repository from the stored provider on each call and passes it to newInstance, which calls the
 * constructor.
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
public final class StopAudioUseCase_Factory implements Factory<StopAudioUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  // Only reachable through create, which wraps the given provider.
  private StopAudioUseCase_Factory(Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public StopAudioUseCase get() {
    // Each call builds a fresh StopAudioUseCase, and nothing is cached in this factory.
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static StopAudioUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new StopAudioUseCase_Factory(audioPlayerRepositoryProvider);
  }

  public static StopAudioUseCase newInstance(AudioPlayerRepository audioPlayerRepository) {
    return new StopAudioUseCase(audioPlayerRepository);
  }
}
