/*
 * Dagger factory that builds a NutritionProfileHistoryDataSourceImpl around a
 * NutritionProfileHistoryDao. create() only stores the DAO provider. Each get() asks that provider
 * for a DAO and hands it to newInstance, which constructs a new data source per call.
 */
package com.evmedex.features.nutritionprofile.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionProfileHistoryDataSourceImpl_Factory implements Factory<NutritionProfileHistoryDataSourceImpl> {
  private final Provider<NutritionProfileHistoryDao> daoProvider;

  /**
   * Private, so create() is the only way to obtain this factory.
   */
  private NutritionProfileHistoryDataSourceImpl_Factory(
      Provider<NutritionProfileHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NutritionProfileHistoryDataSourceImpl get() {
    // The DAO is requested here, not when the factory is created.
    return newInstance(daoProvider.get());
  }

  public static NutritionProfileHistoryDataSourceImpl_Factory create(
      Provider<NutritionProfileHistoryDao> daoProvider) {
    return new NutritionProfileHistoryDataSourceImpl_Factory(daoProvider);
  }

  public static NutritionProfileHistoryDataSourceImpl newInstance(
      NutritionProfileHistoryDao dao) {
    return new NutritionProfileHistoryDataSourceImpl(dao);
  }
}
