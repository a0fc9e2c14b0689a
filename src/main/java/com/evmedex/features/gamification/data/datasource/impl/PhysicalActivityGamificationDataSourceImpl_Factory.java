/*
 * Creates PhysicalActivityGamificationDataSourceImpl objects from a PhysicalActivityHistoryDao
 * provider. create stores that provider in the only field. Each get() call resolves a DAO and
 * passes it to newInstance, which constructs a new data source.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityGamificationDataSourceImpl_Factory implements Factory<PhysicalActivityGamificationDataSourceImpl> {
  private final Provider<PhysicalActivityHistoryDao> physicalActivityHistoryDaoProvider;

  private PhysicalActivityGamificationDataSourceImpl_Factory(
      Provider<PhysicalActivityHistoryDao> physicalActivityHistoryDaoProvider) {
    this.physicalActivityHistoryDaoProvider = physicalActivityHistoryDaoProvider;
  }

  @Override
  public PhysicalActivityGamificationDataSourceImpl get() {
    // The DAO is looked up at call time. A failing provider therefore surfaces here, when the data
    // source is requested, not when the factory is created.
    return newInstance(physicalActivityHistoryDaoProvider.get());
  }

  public static PhysicalActivityGamificationDataSourceImpl_Factory create(
      Provider<PhysicalActivityHistoryDao> physicalActivityHistoryDaoProvider) {
    return new PhysicalActivityGamificationDataSourceImpl_Factory(physicalActivityHistoryDaoProvider);
  }

  public static PhysicalActivityGamificationDataSourceImpl newInstance(
      PhysicalActivityHistoryDao physicalActivityHistoryDao) {
    return new PhysicalActivityGamificationDataSourceImpl(physicalActivityHistoryDao);
  }
}
