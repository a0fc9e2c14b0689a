/*
 * Builds AudioPlayerRepositoryImpl objects around an AudioPlayerDataSource: create wraps the
 * provider, and each get asks it for a data source and constructs a new repository through
 * newInstance.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.mhf.core.common.data.datasources.AudioPlayerDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioPlayerRepositoryImpl_Factory implements Factory<AudioPlayerRepositoryImpl> {
  private final Provider<AudioPlayerDataSource> dataSourceProvider;

  /**
   * Private so instances come only from create.
   */
  private AudioPlayerRepositoryImpl_Factory(Provider<AudioPlayerDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AudioPlayerRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static AudioPlayerRepositoryImpl_Factory create(
      Provider<AudioPlayerDataSource> dataSourceProvider) {
    return new AudioPlayerRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Callable directly with a ready data source, without any provider.
   */
  public static AudioPlayerRepositoryImpl newInstance(AudioPlayerDataSource dataSource) {
    return new AudioPlayerRepositoryImpl(dataSource);
  }
}
