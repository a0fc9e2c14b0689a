/*
 * Supplies DBVersionDataSourceImpl objects to Dagger from a Ktor HttpClient and a
 * SharedPreferencesRepository. create stores the providers, get resolves them and newInstance runs
 * the constructor with the two values in that order.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import com.evmedex.common.domain.repository.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class DBVersionDataSourceImpl_Factory implements Factory<DBVersionDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private DBVersionDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public DBVersionDataSourceImpl get() {
    // Dependencies are resolved here rather than in create, so neither provider is touched until
    // an instance is requested, and each request builds a new DBVersionDataSourceImpl.
    return newInstance(httpClientProvider.get(), sharedPreferencesRepositoryProvider.get());
  }

  public static DBVersionDataSourceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new DBVersionDataSourceImpl_Factory(httpClientProvider, sharedPreferencesRepositoryProvider);
  }

  public static DBVersionDataSourceImpl newInstance(HttpClient httpClient,
      SharedPreferencesRepository sharedPreferencesRepository) {
    return new DBVersionDataSourceImpl(httpClient, sharedPreferencesRepository);
  }
}
