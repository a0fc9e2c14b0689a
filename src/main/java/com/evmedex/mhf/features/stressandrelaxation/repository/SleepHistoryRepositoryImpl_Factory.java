/*
 * Builds SleepHistoryRepositoryImpl for Dagger from a single SleepHistoryDatasource Provider.
 * create stores the Provider, get resolves it each time, and newInstance calls the constructor
 * with the result.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository;

import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepHistoryDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepHistoryRepositoryImpl_Factory implements Factory<SleepHistoryRepositoryImpl> {
  /**
   * Stays unresolved until get is called.
   */
  private final Provider<SleepHistoryDatasource> sleepHistoryDatasourceProvider;

  private SleepHistoryRepositoryImpl_Factory(
      Provider<SleepHistoryDatasource> sleepHistoryDatasourceProvider) {
    this.sleepHistoryDatasourceProvider = sleepHistoryDatasourceProvider;
  }

  @Override
  public SleepHistoryRepositoryImpl get() {
    // Returns a new repository on every call.
    return newInstance(sleepHistoryDatasourceProvider.get());
  }

  public static SleepHistoryRepositoryImpl_Factory create(
      Provider<SleepHistoryDatasource> sleepHistoryDatasourceProvider) {
    // Keeps the Provider without calling it, so the datasource is created only later, in get.
    return new SleepHistoryRepositoryImpl_Factory(sleepHistoryDatasourceProvider);
  }

  public static SleepHistoryRepositoryImpl newInstance(
      SleepHistoryDatasource sleepHistoryDatasource) {
    // Also usable directly when a datasource is already at hand.
    return new SleepHistoryRepositoryImpl(sleepHistoryDatasource);
  }
}
