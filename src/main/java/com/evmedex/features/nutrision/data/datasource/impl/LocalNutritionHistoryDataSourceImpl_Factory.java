/*
 * Builds LocalNutritionHistoryDataSourceImpl objects for Dagger around a NutritionHistoryDao:
 * create wraps the DAO provider, and each get call fetches a DAO from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalNutritionHistoryDataSourceImpl_Factory implements Factory<LocalNutritionHistoryDataSourceImpl> {
  private final Provider<NutritionHistoryDao> nutritionHistoryDaoProvider;

  private LocalNutritionHistoryDataSourceImpl_Factory(
      Provider<NutritionHistoryDao> nutritionHistoryDaoProvider) {
    this.nutritionHistoryDaoProvider = nutritionHistoryDaoProvider;
  }

  @Override
  public LocalNutritionHistoryDataSourceImpl get() {
    // No instance is cached, so each get returns a new data source; the DAO is shared only if its
    // provider returns the same one.
    return newInstance(nutritionHistoryDaoProvider.get());
  }

  public static LocalNutritionHistoryDataSourceImpl_Factory create(
      Provider<NutritionHistoryDao> nutritionHistoryDaoProvider) {
    return new LocalNutritionHistoryDataSourceImpl_Factory(nutritionHistoryDaoProvider);
  }

  /**
   * Lets code that already holds a NutritionHistoryDao build the data source directly, skipping
   * the provider.
   */
  public static LocalNutritionHistoryDataSourceImpl newInstance(
      NutritionHistoryDao nutritionHistoryDao) {
    return new LocalNutritionHistoryDataSourceImpl(nutritionHistoryDao);
  }
}
