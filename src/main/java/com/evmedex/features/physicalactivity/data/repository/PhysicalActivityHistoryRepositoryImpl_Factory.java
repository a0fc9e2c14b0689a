/*
 * Supplies PhysicalActivityHistoryRepositoryImpl objects for Dagger from five providers: language
 * data, history data, general physical activity data, a coroutine dispatcher and
 * SharedPreferences. create stores the providers through the private constructor. get() pulls one
 * value from each provider and passes them through newInstance to the repository constructor. The
 * constructor, create, get and newInstance all keep the same parameter order, so each call lines
 * up argument for argument.
 */
package com.evmedex.features.physicalactivity.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDataSource;
import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityHistoryDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PhysicalActivityHistoryRepositoryImpl_Factory implements Factory<PhysicalActivityHistoryRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<PhysicalActivityHistoryDataSource> physicalActivityHistoryDataSourceProvider;

  private final Provider<PhysicalActivityDataSource> physicalActivityDataSourceProvider;

  /**
   * Named for IO work; this factory only passes the dispatcher through and does not choose which
   * dispatcher is supplied.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PhysicalActivityHistoryRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<PhysicalActivityHistoryDataSource> physicalActivityHistoryDataSourceProvider,
      Provider<PhysicalActivityDataSource> physicalActivityDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.physicalActivityHistoryDataSourceProvider = physicalActivityHistoryDataSourceProvider;
    this.physicalActivityDataSourceProvider = physicalActivityDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Calls the five providers in declaration order on every call, so each call builds a separate
   * repository. Nothing is cached in this factory, so whether repositories share a dependency
   * depends only on what each provider returns.
   */
  @Override
  public PhysicalActivityHistoryRepositoryImpl get() {
    return newInstance(languageDatasourceProvider.get(), physicalActivityHistoryDataSourceProvider.get(), physicalActivityDataSourceProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static PhysicalActivityHistoryRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<PhysicalActivityHistoryDataSource> physicalActivityHistoryDataSourceProvider,
      Provider<PhysicalActivityDataSource> physicalActivityDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhysicalActivityHistoryRepositoryImpl_Factory(languageDatasourceProvider, physicalActivityHistoryDataSourceProvider, physicalActivityDataSourceProvider, ioDispatcherProvider, sharedPreferencesProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all five
   * dependencies; get() routes through it, so both paths build the repository the same way.
   */
  public static PhysicalActivityHistoryRepositoryImpl newInstance(
      LanguageDatasource languageDatasource,
      PhysicalActivityHistoryDataSource physicalActivityHistoryDataSource,
      PhysicalActivityDataSource physicalActivityDataSource, CoroutineDispatcher ioDispatcher,
      SharedPreferences sharedPreferences) {
    return new PhysicalActivityHistoryRepositoryImpl(languageDatasource, physicalActivityHistoryDataSource, physicalActivityDataSource, ioDispatcher, sharedPreferences);
  }
}
