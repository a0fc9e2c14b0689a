/*
 * Creates NutritionHistorySurveyRepositoryImpl objects for Dagger. create keeps a
 * LanguageDatasource provider and a NutritionSurveyDataSource provider, and each get() fetches one
 * value from each, language first, and passes both to newInstance, which runs the repository
 * constructor. No result is kept, so each get() makes a new repository.
 */
package com.evmedex.features.nutrision.data.repository;

import com.evmedex.features.nutrision.data.datasource.NutritionSurveyDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionHistorySurveyRepositoryImpl_Factory implements Factory<NutritionHistorySurveyRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  /**
   * Supplies the survey source, passed as the repository's second constructor argument.
   */
  private final Provider<NutritionSurveyDataSource> dataSourceProvider;

  private NutritionHistorySurveyRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<NutritionSurveyDataSource> dataSourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NutritionHistorySurveyRepositoryImpl get() {
    return newInstance(languageDatasourceProvider.get(), dataSourceProvider.get());
  }

  public static NutritionHistorySurveyRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<NutritionSurveyDataSource> dataSourceProvider) {
    return new NutritionHistorySurveyRepositoryImpl_Factory(languageDatasourceProvider, dataSourceProvider);
  }

  /**
   * Direct construction path that takes ready-made sources instead of providers.
   */
  public static NutritionHistorySurveyRepositoryImpl newInstance(
      LanguageDatasource languageDatasource, NutritionSurveyDataSource dataSource) {
    return new NutritionHistorySurveyRepositoryImpl(languageDatasource, dataSource);
  }
}
