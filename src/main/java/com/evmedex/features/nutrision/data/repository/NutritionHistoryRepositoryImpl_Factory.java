/*
 * Builds NutritionHistoryRepositoryImpl objects under Dagger's Factory contract from three
 * providers: a LanguageDatasource and the local and remote nutrition history sources. create
 * captures the providers once. Each later get() draws a value from every one of them and forwards
 * the three to newInstance, which invokes the repository constructor. The factory itself holds no
 * repository, so repeated get() calls each return a new object.
 */
package com.evmedex.features.nutrision.data.repository;

import com.evmedex.features.nutrision.data.datasource.LocalNutritionHistoryDataSource;
import com.evmedex.features.nutrision.data.datasource.RemoteNutritionHistoryDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionHistoryRepositoryImpl_Factory implements Factory<NutritionHistoryRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<LocalNutritionHistoryDataSource> localNutritionHistoryDataSourceProvider;

  private final Provider<RemoteNutritionHistoryDataSource> remoteNutritionHistoryDataSourceProvider;

  private NutritionHistoryRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<LocalNutritionHistoryDataSource> localNutritionHistoryDataSourceProvider,
      Provider<RemoteNutritionHistoryDataSource> remoteNutritionHistoryDataSourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.localNutritionHistoryDataSourceProvider = localNutritionHistoryDataSourceProvider;
    this.remoteNutritionHistoryDataSourceProvider = remoteNutritionHistoryDataSourceProvider;
  }

  @Override
  public NutritionHistoryRepositoryImpl get() {
    // Arguments are evaluated left to right, so the language provider is asked first, then the
    // local one, then the remote one.
    return newInstance(languageDatasourceProvider.get(), localNutritionHistoryDataSourceProvider.get(), remoteNutritionHistoryDataSourceProvider.get());
  }

  /**
   * The constructor is private, so factories are obtained only through this method.
   */
  public static NutritionHistoryRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<LocalNutritionHistoryDataSource> localNutritionHistoryDataSourceProvider,
      Provider<RemoteNutritionHistoryDataSource> remoteNutritionHistoryDataSourceProvider) {
    return new NutritionHistoryRepositoryImpl_Factory(languageDatasourceProvider, localNutritionHistoryDataSourceProvider, remoteNutritionHistoryDataSourceProvider);
  }

  /**
   * Lets callers build the repository from instances they already hold, using the same parameter
   * order that get() uses.
   */
  public static NutritionHistoryRepositoryImpl newInstance(
      LanguageDatasource languageDatasource,
      LocalNutritionHistoryDataSource localNutritionHistoryDataSource,
      RemoteNutritionHistoryDataSource remoteNutritionHistoryDataSource) {
    return new NutritionHistoryRepositoryImpl(languageDatasource, localNutritionHistoryDataSource, remoteNutritionHistoryDataSource);
  }
}
