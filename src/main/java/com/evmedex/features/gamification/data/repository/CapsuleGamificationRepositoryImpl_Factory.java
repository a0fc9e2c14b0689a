/*
 * Supplies CapsuleGamificationRepositoryImpl objects to Dagger from a single capsule data source
 * provider: get() resolves the provider and newInstance() wraps the result in a new repository.
 */
package com.evmedex.features.gamification.data.repository;

import com.evmedex.features.gamification.data.datasource.CapsuleGamificationDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CapsuleGamificationRepositoryImpl_Factory implements Factory<CapsuleGamificationRepositoryImpl> {
  private final Provider<CapsuleGamificationDataSource> dataSourceProvider;

  private CapsuleGamificationRepositoryImpl_Factory(
      Provider<CapsuleGamificationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CapsuleGamificationRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CapsuleGamificationRepositoryImpl_Factory create(
      Provider<CapsuleGamificationDataSource> dataSourceProvider) {
    return new CapsuleGamificationRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Static, so callers that already hold a resolved data source can build the repository without
   * any provider; it does nothing beyond the constructor call.
   */
  public static CapsuleGamificationRepositoryImpl newInstance(
      CapsuleGamificationDataSource dataSource) {
    return new CapsuleGamificationRepositoryImpl(dataSource);
  }
}
