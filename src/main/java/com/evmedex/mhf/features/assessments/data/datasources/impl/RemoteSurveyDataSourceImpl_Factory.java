/*
 * Wraps a Ktor HttpClient provider in a Dagger Factory so RemoteSurveyDataSourceImpl can be built
 * on demand; get() resolves the client and passes it to newInstance().
 */
package com.evmedex.mhf.features.assessments.data.datasources.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class RemoteSurveyDataSourceImpl_Factory implements Factory<RemoteSurveyDataSourceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private RemoteSurveyDataSourceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RemoteSurveyDataSourceImpl get() {
    // Fetches the client on every call; whether data sources share one HttpClient depends on how
    // the provider is bound.
    return newInstance(httpClientProvider.get());
  }

  public static RemoteSurveyDataSourceImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new RemoteSurveyDataSourceImpl_Factory(httpClientProvider);
  }

  public static RemoteSurveyDataSourceImpl newInstance(HttpClient httpClient) {
    return new RemoteSurveyDataSourceImpl(httpClient);
  }
}
