/*
 * Builds LocalHydrationHistoryDataSourceImpl objects for Dagger around a HydrationHistoryDao:
 * create wraps the DAO provider, and each get call fetches a DAO from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.HydrationHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalHydrationHistoryDataSourceImpl_Factory implements Factory<LocalHydrationHistoryDataSourceImpl> {
  private final Provider<HydrationHistoryDao> hydrationHistoryDaoProvider;

  private LocalHydrationHistoryDataSourceImpl_Factory(
      Provider<HydrationHistoryDao> hydrationHistoryDaoProvider) {
    this.hydrationHistoryDaoProvider = hydrationHistoryDaoProvider;
  }

  @Override
  public LocalHydrationHistoryDataSourceImpl get() {
    // No instance is cached, so each get returns a new data source; the DAO is shared only if its
    // provider returns the same one.
    return newInstance(hydrationHistoryDaoProvider.get());
  }

  public static LocalHydrationHistoryDataSourceImpl_Factory create(
      Provider<HydrationHistoryDao> hydrationHistoryDaoProvider) {
    return new LocalHydrationHistoryDataSourceImpl_Factory(hydrationHistoryDaoProvider);
  }

  /**
   * Lets code that already holds a HydrationHistoryDao build the data source directly, skipping
   * the provider.
   */
  public static LocalHydrationHistoryDataSourceImpl newInstance(
      HydrationHistoryDao hydrationHistoryDao) {
    return new LocalHydrationHistoryDataSourceImpl(hydrationHistoryDao);
  }
}
