/*
 * Builds RemoteHydrationHistoryDataSourceImpl objects for Dagger around a Ktor HttpClient: create
 * wraps the client provider, and each get call fetches a client from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class RemoteHydrationHistoryDataSourceImpl_Factory implements Factory<RemoteHydrationHistoryDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private RemoteHydrationHistoryDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteHydrationHistoryDataSourceImpl get() {
    // No instance is cached, so each get returns a new data source; whether the client is shared
    // is up to its provider.
    return newInstance(httpClientProvider.get());
  }

  public static RemoteHydrationHistoryDataSourceImpl_Factory create(
      Provider<HttpClient> httpClientProvider) {
    return new RemoteHydrationHistoryDataSourceImpl_Factory(httpClientProvider);
  }

  public static RemoteHydrationHistoryDataSourceImpl newInstance(HttpClient httpClient) {
    return new RemoteHydrationHistoryDataSourceImpl(httpClient);
  }
}
