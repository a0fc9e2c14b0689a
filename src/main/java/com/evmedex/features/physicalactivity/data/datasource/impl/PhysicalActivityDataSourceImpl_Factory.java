/*
 * Lets Dagger build PhysicalActivityDataSourceImpl from a PhysicalActivityDao. create stores a DAO
 * provider. Each get call then fetches a DAO from that provider and passes it to newInstance,
 * which calls the data source constructor.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityDataSourceImpl_Factory implements Factory<PhysicalActivityDataSourceImpl> {
  /**
   * Kept as a Provider so the DAO is fetched on each get call rather than when the factory is
   * created.
   */
  private final Provider<PhysicalActivityDao> physicalActivityDaoProvider;

  private PhysicalActivityDataSourceImpl_Factory(
      Provider<PhysicalActivityDao> physicalActivityDaoProvider) {
    this.physicalActivityDaoProvider = physicalActivityDaoProvider;
  }

  @Override
  public PhysicalActivityDataSourceImpl get() {
    return newInstance(physicalActivityDaoProvider.get());
  }

  public static PhysicalActivityDataSourceImpl_Factory create(
      Provider<PhysicalActivityDao> physicalActivityDaoProvider) {
    return new PhysicalActivityDataSourceImpl_Factory(physicalActivityDaoProvider);
  }

  public static PhysicalActivityDataSourceImpl newInstance(
      PhysicalActivityDao physicalActivityDao) {
    return new PhysicalActivityDataSourceImpl(physicalActivityDao);
  }
}
