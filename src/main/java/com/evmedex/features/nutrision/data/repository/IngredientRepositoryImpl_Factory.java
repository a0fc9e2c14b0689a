/*
 * Produces IngredientRepositoryImpl objects for Dagger. create stores a LanguageDatasource
 * provider and an IngredientDataSource provider, and each get() asks both for a value and passes
 * them, language first, to newInstance, which calls the repository constructor. Nothing is cached,
 * so every get() call yields a new repository.
 */
package com.evmedex.features.nutrision.data.repository;

import com.evmedex.features.nutrision.data.datasource.IngredientDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IngredientRepositoryImpl_Factory implements Factory<IngredientRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<IngredientDataSource> ingredientDataSourceProvider;

  private IngredientRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<IngredientDataSource> ingredientDataSourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.ingredientDataSourceProvider = ingredientDataSourceProvider;
  }

  @Override
  public IngredientRepositoryImpl get() {
    return newInstance(languageDatasourceProvider.get(), ingredientDataSourceProvider.get());
  }

  public static IngredientRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<IngredientDataSource> ingredientDataSourceProvider) {
    return new IngredientRepositoryImpl_Factory(languageDatasourceProvider, ingredientDataSourceProvider);
  }

  /**
   * Builds the repository directly from two given sources, bypassing the providers; the argument
   * order mirrors the repository constructor.
   */
  public static IngredientRepositoryImpl newInstance(
      LanguageDatasource languageDatasource, IngredientDataSource ingredientDataSource) {
    return new IngredientRepositoryImpl(languageDatasource, ingredientDataSource);
  }
}
