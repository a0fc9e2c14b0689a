/*
 * Builds BeverageDataSourceImpl objects for Dagger around a BeverageDao: create wraps the DAO
 * provider, and each get call fetches a DAO from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.BeverageDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BeverageDataSourceImpl_Factory implements Factory<BeverageDataSourceImpl> {
  private final Provider<BeverageDao> beverageDaoProvider;

  private BeverageDataSourceImpl_Factory(Provider<BeverageDao> beverageDaoProvider) {
    this.beverageDaoProvider = beverageDaoProvider;
  }

  @Override
  public BeverageDataSourceImpl get() {
    // Nothing is cached here, so every get builds a new data source; only the DAO provider decides
    // whether the DAO itself is shared.
    return newInstance(beverageDaoProvider.get());
  }

  public static BeverageDataSourceImpl_Factory create(Provider<BeverageDao> beverageDaoProvider) {
    return new BeverageDataSourceImpl_Factory(beverageDaoProvider);
  }

  public static BeverageDataSourceImpl newInstance(BeverageDao beverageDao) {
    return new BeverageDataSourceImpl(beverageDao);
  }
}
