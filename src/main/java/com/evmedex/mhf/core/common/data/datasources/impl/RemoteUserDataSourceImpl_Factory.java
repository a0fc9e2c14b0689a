/*
 * Supplies RemoteUserDataSourceImpl objects to Dagger around a Ktor HttpClient; create keeps the
 * client provider, get resolves it and newInstance runs the constructor.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class RemoteUserDataSourceImpl_Factory implements Factory<RemoteUserDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private RemoteUserDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteUserDataSourceImpl get() {
    // Each call asks the provider for a client and builds a new RemoteUserDataSourceImpl; the
    // factory caches neither.
    return newInstance(httpClientProvider.get());
  }

  public static RemoteUserDataSourceImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new RemoteUserDataSourceImpl_Factory(httpClientProvider);
  }

  public static RemoteUserDataSourceImpl newInstance(HttpClient httpClient) {
    return new RemoteUserDataSourceImpl(httpClient);
  }
}
