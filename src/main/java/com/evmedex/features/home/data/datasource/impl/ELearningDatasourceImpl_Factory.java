/*
 * Provides ELearningDatasourceImpl objects to Dagger, each built around an ElearningDao taken from
 * the stored provider whenever get() runs.
 */
package com.evmedex.features.home.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.ElearningDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ELearningDatasourceImpl_Factory implements Factory<ELearningDatasourceImpl> {
  private final Provider<ElearningDao> elearningDaoProvider;

  private ELearningDatasourceImpl_Factory(Provider<ElearningDao> elearningDaoProvider) {
    this.elearningDaoProvider = elearningDaoProvider;
  }

  @Override
  public ELearningDatasourceImpl get() {
    return newInstance(elearningDaoProvider.get());
  }

  public static ELearningDatasourceImpl_Factory create(
      Provider<ElearningDao> elearningDaoProvider) {
    return new ELearningDatasourceImpl_Factory(elearningDaoProvider);
  }

  /**
   * Can also be called directly with a DAO in hand, bypassing the provider. get() routes through
   * here, so construction happens in one place.
   */
  public static ELearningDatasourceImpl newInstance(ElearningDao elearningDao) {
    return new ELearningDatasourceImpl(elearningDao);
  }
}
