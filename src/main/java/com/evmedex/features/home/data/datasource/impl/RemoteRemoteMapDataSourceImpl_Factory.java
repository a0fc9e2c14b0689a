/*
 * Provides RemoteRemoteMapDataSourceImpl objects to Dagger, each constructed around a Ktor
 * HttpClient obtained from the stored provider on every get().
 */
package com.evmedex.features.home.data.datasource.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class RemoteRemoteMapDataSourceImpl_Factory implements Factory<RemoteRemoteMapDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private RemoteRemoteMapDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteRemoteMapDataSourceImpl get() {
    // A new data source is built on each call. Whether these data sources share one HttpClient
    // depends on what the provider returns.
    return newInstance(httpClientProvider.get());
  }

  public static RemoteRemoteMapDataSourceImpl_Factory create(
      Provider<HttpClient> httpClientProvider) {
    return new RemoteRemoteMapDataSourceImpl_Factory(httpClientProvider);
  }

  public static RemoteRemoteMapDataSourceImpl newInstance(HttpClient httpClient) {
    return new RemoteRemoteMapDataSourceImpl(httpClient);
  }
}
