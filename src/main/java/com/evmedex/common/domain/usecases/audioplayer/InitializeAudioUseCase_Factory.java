/*
 * Creates InitializeAudioUseCase objects for Dagger, each wired to an AudioPlayerRepository.
 * create holds the repository provider. get() takes a repository from it on every call and
 * forwards it to newInstance, which invokes the constructor.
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
public final class InitializeAudioUseCase_Factory implements Factory<InitializeAudioUseCase> {
  private final Provider<AudioPlayerRepository> audioPlayerRepositoryProvider;

  // Kept private so that instances come only from create.
  private InitializeAudioUseCase_Factory(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    this.audioPlayerRepositoryProvider = audioPlayerRepositoryProvider;
  }

  @Override
  public InitializeAudioUseCase get() {
    // Nothing is cached, so each call asks the provider again and yields a fresh use case.
    return newInstance(audioPlayerRepositoryProvider.get());
  }

  public static InitializeAudioUseCase_Factory create(
      Provider<AudioPlayerRepository> audioPlayerRepositoryProvider) {
    return new InitializeAudioUseCase_Factory(audioPlayerRepositoryProvider);
  }

  public static InitializeAudioUseCase newInstance(AudioPlayerRepository audioPlayerRepository) {
    return new InitializeAudioUseCase(audioPlayerRepository);
  }
}
