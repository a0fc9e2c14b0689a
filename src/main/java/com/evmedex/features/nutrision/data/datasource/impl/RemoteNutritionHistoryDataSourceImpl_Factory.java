/*
 * Builds RemoteNutritionHistoryDataSourceImpl objects for Dagger around a Ktor HttpClient: create
 * wraps the client provider, and each get call fetches a client from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class RemoteNutritionHistoryDataSourceImpl_Factory implements Factory<RemoteNutritionHistoryDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private RemoteNutritionHistoryDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteNutritionHistoryDataSourceImpl get() {
    // No instance is cached, so each get returns a new data source; whether the client is shared
    // is up to its provider.
    return newInstance(httpClientProvider.get());
  }

  public static RemoteNutritionHistoryDataSourceImpl_Factory create(
      Provider<HttpClient> httpClientProvider) {
    return new RemoteNutritionHistoryDataSourceImpl_Factory(httpClientProvider);
  }

  public static RemoteNutritionHistoryDataSourceImpl newInstance(HttpClient httpClient) {
    return new RemoteNutritionHistoryDataSourceImpl(httpClient);
  }
}
