/*
 * Builds AuthRemoteDataSourceImpl objects around an HttpClient for Dagger: create only stores the
 * client provider, and each get call pulls a client from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.evmedex.mhf.features.onboarding.data.datasources.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class AuthRemoteDataSourceImpl_Factory implements Factory<AuthRemoteDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private AuthRemoteDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AuthRemoteDataSourceImpl get() {
    // The provider is first asked here, not in create, and a new data source is built on every
    // call.
    return newInstance(httpClientProvider.get());
  }

  public static AuthRemoteDataSourceImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new AuthRemoteDataSourceImpl_Factory(httpClientProvider);
  }

  public static AuthRemoteDataSourceImpl newInstance(HttpClient httpClient) {
    return new AuthRemoteDataSourceImpl(httpClient);
  }
}
