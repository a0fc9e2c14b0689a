/*
 * Supplies RestartAudioUseCase objects to Dagger, each built on an AudioPlayerRepository taken
 * from a provider. create keeps the provider. get() fetches a repository every time and relies on
 * newInstance to run the constructor.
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
public final class RestartAudioUseCase_Factory implements Factory<RestartAudioUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  private RestartAudioUseCase_Factory(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public RestartAudioUseCase get() {
    // No instance is retained between calls, so two calls give two distinct use cases.
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static RestartAudioUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new RestartAudioUseCase_Factory(audioPlayerRepositoryProvider);
  }

  // Bypasses the provider for callers that already hold a repository.
  public static RestartAudioUseCase newInstance(AudioPlayerRepository audioPlayerRepository) {
    return new RestartAudioUseCase(audioPlayerRepository);
  }
}
