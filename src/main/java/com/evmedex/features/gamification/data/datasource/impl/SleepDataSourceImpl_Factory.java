/*
 * Produces SleepDataSourceImpl objects around a SleepHistoryDao. get() resolves the DAO from the
 * stored provider on each call and forwards it via newInstance to the constructor, giving a new
 * instance every time.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.SleepHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepDataSourceImpl_Factory implements Factory<SleepDataSourceImpl> {
  private final Provider<SleepHistoryDao> sleepHistoryDaoProvider;

  private SleepDataSourceImpl_Factory(Provider<SleepHistoryDao> sleepHistoryDaoProvider) {
    this.sleepHistoryDaoProvider = sleepHistoryDaoProvider;
  }

  @Override
  public SleepDataSourceImpl get() {
    return newInstance(sleepHistoryDaoProvider.get());
  }

  public static SleepDataSourceImpl_Factory create(
      Provider<SleepHistoryDao> sleepHistoryDaoProvider) {
    return new SleepDataSourceImpl_Factory(sleepHistoryDaoProvider);
  }

  /**
   * Takes an already-resolved DAO, so callers can construct the data source without a provider.
   */
  public static SleepDataSourceImpl newInstance(SleepHistoryDao sleepHistoryDao) {
    return new SleepDataSourceImpl(sleepHistoryDao);
  }
}
