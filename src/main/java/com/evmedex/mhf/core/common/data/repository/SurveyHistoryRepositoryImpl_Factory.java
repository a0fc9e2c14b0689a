/*
 * Builds SurveyHistoryRepositoryImpl objects for Dagger's Factory contract from a single BilanDao
 * provider: create() wraps the provider, and each get() pulls a dao from it and hands it to
 * newInstance().
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.mhf.core.common.data.local.dao.BilanDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SurveyHistoryRepositoryImpl_Factory implements Factory<SurveyHistoryRepositoryImpl> {
  private final Provider<BilanDao> bilanDaoProvider;

  private SurveyHistoryRepositoryImpl_Factory(Provider<BilanDao> bilanDaoProvider) {
    this.bilanDaoProvider = bilanDaoProvider;
  }

  @Override
  public SurveyHistoryRepositoryImpl get() {
    // Asks the provider for a dao on every call, so nothing is cached in this factory.
    return newInstance(bilanDaoProvider.get());
  }

  public static SurveyHistoryRepositoryImpl_Factory create(Provider<BilanDao> bilanDaoProvider) {
    return new SurveyHistoryRepositoryImpl_Factory(bilanDaoProvider);
  }

  public static SurveyHistoryRepositoryImpl newInstance(BilanDao bilanDao) {
    return new SurveyHistoryRepositoryImpl(bilanDao);
  }
}
