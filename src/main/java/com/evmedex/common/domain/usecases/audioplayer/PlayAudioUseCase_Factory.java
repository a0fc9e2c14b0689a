/*
 * Produces PlayAudioUseCase objects for Dagger, each holding an AudioPlayerRepository obtained
 * through a provider. create wraps the provider, get() draws a repository per call, and
 * newInstance runs the constructor.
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
public final class PlayAudioUseCase_Factory implements Factory<PlayAudioUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  private PlayAudioUseCase_Factory(Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public PlayAudioUseCase get() {
    // The provider is queried anew on every call, and the result is never stored here.
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static PlayAudioUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new PlayAudioUseCase_Factory(audioPlayerRepositoryProvider);
  }

  // Callable directly when a repository is already available.
  public static PlayAudioUseCase newInstance(AudioPlayerRepository audioPlayerRepository) {
    return new PlayAudioUseCase(audioPlayerRepository);
  }
}
