/*
 * Wraps a SleepActivityDao provider so Dagger can build SleepActivityDatasourceImpl on demand.
 * Because the constructor is private, create is the only way to obtain the factory from outside,
 * and get resolves the DAO and forwards it to newInstance.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.SleepActivityDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepActivityDatasourceImpl_Factory implements Factory<SleepActivityDatasourceImpl> {
  /**
   * Final and set once, so a factory stays tied to the provider it was created with.
   */
  private final Provider<SleepActivityDao> sleepActivityDaoProvider;

  private SleepActivityDatasourceImpl_Factory(Provider<SleepActivityDao> sleepActivityDaoProvider) {
    this.sleepActivityDaoProvider = sleepActivityDaoProvider;
  }

  @Override
  public SleepActivityDatasourceImpl get() {
    return newInstance(sleepActivityDaoProvider.get());
  }

  public static SleepActivityDatasourceImpl_Factory create(
      Provider<SleepActivityDao> sleepActivityDaoProvider) {
    return new SleepActivityDatasourceImpl_Factory(sleepActivityDaoProvider);
  }

  public static SleepActivityDatasourceImpl newInstance(SleepActivityDao sleepActivityDao) {
    return new SleepActivityDatasourceImpl(sleepActivityDao);
  }
}
