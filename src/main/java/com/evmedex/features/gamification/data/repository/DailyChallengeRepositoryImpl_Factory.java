/*
 * Supplies DailyChallengeRepositoryImpl objects to Dagger, backed only by a local daily challenge
 * data source provider. create() stores the provider, and each get() resolves it and builds a
 * fresh repository through newInstance().
 */
package com.evmedex.features.gamification.data.repository;

import com.evmedex.features.gamification.data.datasource.DailyChallengeLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DailyChallengeRepositoryImpl_Factory implements Factory<DailyChallengeRepositoryImpl> {
  private final Provider<DailyChallengeLocalDataSource> dailyChallengeLocalDataSourceProvider;

  private DailyChallengeRepositoryImpl_Factory(
      Provider<DailyChallengeLocalDataSource> dailyChallengeLocalDataSourceProvider) {
    this.dailyChallengeLocalDataSourceProvider = dailyChallengeLocalDataSourceProvider;
  }

  @Override
  public DailyChallengeRepositoryImpl get() {
    // The provider is asked again on every call rather than once at construction, so what the
    // repository receives each time depends on how that provider is bound.
    return newInstance(dailyChallengeLocalDataSourceProvider.get());
  }

  public static DailyChallengeRepositoryImpl_Factory create(
      Provider<DailyChallengeLocalDataSource> dailyChallengeLocalDataSourceProvider) {
    return new DailyChallengeRepositoryImpl_Factory(dailyChallengeLocalDataSourceProvider);
  }

  public static DailyChallengeRepositoryImpl newInstance(
      DailyChallengeLocalDataSource dailyChallengeLocalDataSource) {
    return new DailyChallengeRepositoryImpl(dailyChallengeLocalDataSource);
  }
}
