/*
 * Builds NutritionProfileHistoryRepositoryImpl for Dagger. create wraps a data-source provider in
 * a factory. Each get call resolves that provider once and hands the result to newInstance, which
 * calls the repository constructor.
 */
package com.evmedex.features.nutritionprofile.data.repository;

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileHistoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionProfileHistoryRepositoryImpl_Factory implements Factory<NutritionProfileHistoryRepositoryImpl> {
  /**
   * The provider is held, not resolved, at construction. The data source is fetched only when get
   * runs, so its binding is not touched until a repository is needed.
   */
  private final Provider<NutritionProfileHistoryDataSource> nutritionProfileHistoryDataSourceProvider;

  private NutritionProfileHistoryRepositoryImpl_Factory(
      Provider<NutritionProfileHistoryDataSource> nutritionProfileHistoryDataSourceProvider) {
    this.nutritionProfileHistoryDataSourceProvider = nutritionProfileHistoryDataSourceProvider;
  }

  @Override
  public NutritionProfileHistoryRepositoryImpl get() {
    return newInstance(nutritionProfileHistoryDataSourceProvider.get());
  }

  public static NutritionProfileHistoryRepositoryImpl_Factory create(
      Provider<NutritionProfileHistoryDataSource> nutritionProfileHistoryDataSourceProvider) {
    return new NutritionProfileHistoryRepositoryImpl_Factory(nutritionProfileHistoryDataSourceProvider);
  }

  public static NutritionProfileHistoryRepositoryImpl newInstance(
      NutritionProfileHistoryDataSource nutritionProfileHistoryDataSource) {
    return new NutritionProfileHistoryRepositoryImpl(nutritionProfileHistoryDataSource);
  }
}
