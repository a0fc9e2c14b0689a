/*
 * Dagger uses this factory to produce QuickReliefRateDatasourceImpl, building the datasource from
 * one QuickReliefRateDao supplied by a provider. The flow is create, then get, which delegates to
 * newInstance.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefRateDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefRateDatasourceImpl_Factory implements Factory<QuickReliefRateDatasourceImpl> {
  private final Provider<QuickReliefRateDao> quickReliefRateDaoProvider;

  private QuickReliefRateDatasourceImpl_Factory(
      Provider<QuickReliefRateDao> quickReliefRateDaoProvider) {
    this.quickReliefRateDaoProvider = quickReliefRateDaoProvider;
  }

  @Override
  public QuickReliefRateDatasourceImpl get() {
    return newInstance(quickReliefRateDaoProvider.get());
  }

  public static QuickReliefRateDatasourceImpl_Factory create(
      Provider<QuickReliefRateDao> quickReliefRateDaoProvider) {
    return new QuickReliefRateDatasourceImpl_Factory(quickReliefRateDaoProvider);
  }

  /**
   * A plain constructor call with no checks, so a null DAO is passed through unchanged to the
   * datasource.
   */
  public static QuickReliefRateDatasourceImpl newInstance(QuickReliefRateDao quickReliefRateDao) {
    return new QuickReliefRateDatasourceImpl(quickReliefRateDao);
  }
}
