/*
 * Lets Dagger build PhysicalActivityHistoryDataSourceImpl from a PhysicalActivityHistoryDao.
 * create stores the DAO provider. Every get call fetches a DAO from it and passes the DAO to
 * newInstance, which calls the data source constructor.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityHistoryDataSourceImpl_Factory implements Factory<PhysicalActivityHistoryDataSourceImpl> {
  private final Provider<PhysicalActivityHistoryDao> physicalActivityHistoryDaoProvider;

  private PhysicalActivityHistoryDataSourceImpl_Factory(
      Provider<PhysicalActivityHistoryDao> physicalActivityHistoryDaoProvider) {
    this.physicalActivityHistoryDaoProvider = physicalActivityHistoryDaoProvider;
  }

  @Override
  public PhysicalActivityHistoryDataSourceImpl get() {
    // A new data source comes back on each call, because this factory caches nothing. Reuse has to
    // come from the scoping of whatever binds it.
    return newInstance(physicalActivityHistoryDaoProvider.get());
  }

  public static PhysicalActivityHistoryDataSourceImpl_Factory create(
      Provider<PhysicalActivityHistoryDao> physicalActivityHistoryDaoProvider) {
    return new PhysicalActivityHistoryDataSourceImpl_Factory(physicalActivityHistoryDaoProvider);
  }

  /**
   * Direct constructor call that get relies on. Callers that already have a DAO can use it without
   * a provider.
   */
  public static PhysicalActivityHistoryDataSourceImpl newInstance(
      PhysicalActivityHistoryDao physicalActivityHistoryDao) {
    return new PhysicalActivityHistoryDataSourceImpl(physicalActivityHistoryDao);
  }
}
