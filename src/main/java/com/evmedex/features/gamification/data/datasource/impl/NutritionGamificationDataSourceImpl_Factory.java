/*
 * Supplies NutritionGamificationDataSourceImpl objects, each wrapping a NutritionHistoryDao. The
 * factory keeps only the DAO provider. get() resolves a DAO per call and routes it through
 * newInstance to the constructor.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionGamificationDataSourceImpl_Factory implements Factory<NutritionGamificationDataSourceImpl> {
  private final Provider<NutritionHistoryDao> nutritionHistoryDaoProvider;

  private NutritionGamificationDataSourceImpl_Factory(
      Provider<NutritionHistoryDao> nutritionHistoryDaoProvider) {
    this.nutritionHistoryDaoProvider = nutritionHistoryDaoProvider;
  }

  @Override
  public NutritionGamificationDataSourceImpl get() {
    return newInstance(nutritionHistoryDaoProvider.get());
  }

  public static NutritionGamificationDataSourceImpl_Factory create(
      Provider<NutritionHistoryDao> nutritionHistoryDaoProvider) {
    return new NutritionGamificationDataSourceImpl_Factory(nutritionHistoryDaoProvider);
  }

  /**
   * Used by get() and usable directly with an existing DAO. It performs no checks and simply
   * forwards the argument to the constructor.
   */
  public static NutritionGamificationDataSourceImpl newInstance(
      NutritionHistoryDao nutritionHistoryDao) {
    return new NutritionGamificationDataSourceImpl(nutritionHistoryDao);
  }
}
