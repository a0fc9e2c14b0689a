/*
 * Builds NutritionProfileRepositoryImpl for Dagger from two providers, one for the profile data
 * source and one for the language data source. create stores them. get resolves both and passes
 * them to newInstance, which runs the repository constructor.
 */
package com.evmedex.features.nutritionprofile.data.repository;

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionProfileRepositoryImpl_Factory implements Factory<NutritionProfileRepositoryImpl> {
  private final Provider<NutritionProfileDataSource> nutritionProfileDataSourceProvider;

  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private NutritionProfileRepositoryImpl_Factory(
      Provider<NutritionProfileDataSource> nutritionProfileDataSourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider) {
    this.nutritionProfileDataSourceProvider = nutritionProfileDataSourceProvider;
    this.languageDatasourceProvider = languageDatasourceProvider;
  }

  @Override
  public NutritionProfileRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the profile data source is resolved before
    // the language one. Each call builds a new repository, since nothing here caches the result.
    return newInstance(nutritionProfileDataSourceProvider.get(), languageDatasourceProvider.get());
  }

  public static NutritionProfileRepositoryImpl_Factory create(
      Provider<NutritionProfileDataSource> nutritionProfileDataSourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider) {
    return new NutritionProfileRepositoryImpl_Factory(nutritionProfileDataSourceProvider, languageDatasourceProvider);
  }

  /**
   * Can be called directly to construct the repository from instances already in hand, without
   * going through the providers.
   */
  public static NutritionProfileRepositoryImpl newInstance(
      NutritionProfileDataSource nutritionProfileDataSource,
      LanguageDatasource languageDatasource) {
    return new NutritionProfileRepositoryImpl(nutritionProfileDataSource, languageDatasource);
  }
}
