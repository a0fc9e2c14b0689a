/*
 * Produces CapsuleGamificationDataSourceImpl objects from a CapsuleDao provider. create stores the
 * provider. get() resolves a DAO on each call and passes it to newInstance, which constructs a
 * fresh data source every time.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CapsuleGamificationDataSourceImpl_Factory implements Factory<CapsuleGamificationDataSourceImpl> {
  private final Provider<CapsuleDao> capsuleDaoProvider;

  private CapsuleGamificationDataSourceImpl_Factory(Provider<CapsuleDao> capsuleDaoProvider) {
    this.capsuleDaoProvider = capsuleDaoProvider;
  }

  @Override
  public CapsuleGamificationDataSourceImpl get() {
    return newInstance(capsuleDaoProvider.get());
  }

  public static CapsuleGamificationDataSourceImpl_Factory create(
      Provider<CapsuleDao> capsuleDaoProvider) {
    return new CapsuleGamificationDataSourceImpl_Factory(capsuleDaoProvider);
  }

  /**
   * Shared by get() and by callers that already hold a CapsuleDao, so both build the data source
   * identically.
   */
  public static CapsuleGamificationDataSourceImpl newInstance(CapsuleDao capsuleDao) {
    return new CapsuleGamificationDataSourceImpl(capsuleDao);
  }
}
