/*
 * Produces SleepHistoryDatasourceImpl for Dagger: get resolves a SleepHistoryDao from the stored
 * provider and passes it to newInstance, which constructs the datasource.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.SleepHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepHistoryDatasourceImpl_Factory implements Factory<SleepHistoryDatasourceImpl> {
  private final Provider<SleepHistoryDao> sleepHistoryDaoProvider;

  private SleepHistoryDatasourceImpl_Factory(Provider<SleepHistoryDao> sleepHistoryDaoProvider) {
    this.sleepHistoryDaoProvider = sleepHistoryDaoProvider;
  }

  @Override
  public SleepHistoryDatasourceImpl get() {
    return newInstance(sleepHistoryDaoProvider.get());
  }

  /**
   * Each call wraps the given provider in a separate factory object with no caching here, so a
   * caller that wants a single factory must keep its own reference.
   */
  public static SleepHistoryDatasourceImpl_Factory create(
      Provider<SleepHistoryDao> sleepHistoryDaoProvider) {
    return new SleepHistoryDatasourceImpl_Factory(sleepHistoryDaoProvider);
  }

  public static SleepHistoryDatasourceImpl newInstance(SleepHistoryDao sleepHistoryDao) {
    return new SleepHistoryDatasourceImpl(sleepHistoryDao);
  }
}
