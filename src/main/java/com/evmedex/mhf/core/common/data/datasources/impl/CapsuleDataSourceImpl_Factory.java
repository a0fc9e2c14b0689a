/*
 * Supplies CapsuleDataSourceImpl objects to Dagger, each wrapping a CapsuleDao; create stores the
 * DAO provider and get turns it into an instance through newInstance.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CapsuleDataSourceImpl_Factory implements Factory<CapsuleDataSourceImpl> {
  private final Provider<CapsuleDao> capsuleDaoProvider;

  private CapsuleDataSourceImpl_Factory(Provider<CapsuleDao> capsuleDaoProvider) {
    this.capsuleDaoProvider = capsuleDaoProvider;
  }

  @Override
  public CapsuleDataSourceImpl get() {
    // The DAO is fetched at each call, not when create runs, and a new data source is built every
    // time.
    return newInstance(capsuleDaoProvider.get());
  }

  public static CapsuleDataSourceImpl_Factory create(Provider<CapsuleDao> capsuleDaoProvider) {
    return new CapsuleDataSourceImpl_Factory(capsuleDaoProvider);
  }

  public static CapsuleDataSourceImpl newInstance(CapsuleDao capsuleDao) {
    return new CapsuleDataSourceImpl(capsuleDao);
  }
}
