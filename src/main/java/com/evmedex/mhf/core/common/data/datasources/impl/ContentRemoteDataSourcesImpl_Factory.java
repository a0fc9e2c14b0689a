/*
 * Supplies ContentRemoteDataSourcesImpl objects to Dagger, pairing a Ktor HttpClient with a
 * GetDBVersionRemoteUseCase. create keeps the two providers, get resolves them and newInstance
 * calls the constructor, so a caller that already holds both values can use newInstance and skip
 * the providers.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import com.evmedex.common.domain.usecases.GetDBVersionRemoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ContentRemoteDataSourcesImpl_Factory implements Factory<ContentRemoteDataSourcesImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider;

  private ContentRemoteDataSourcesImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider) {
    this.httpClientProvider = httpClientProvider;
    this.getDBVersionRemoteUseCaseProvider = getDBVersionRemoteUseCaseProvider;
  }

  @Override
  public ContentRemoteDataSourcesImpl get() {
    // Both providers are asked again on every call, client first; whether they hand back shared
    // objects is up to them, but the data source itself is always new.
    return newInstance(httpClientProvider.get(), getDBVersionRemoteUseCaseProvider.get());
  }

  public static ContentRemoteDataSourcesImpl_Factory create(
      Provider<HttpClient> httpClientProvider,
      Provider<GetDBVersionRemoteUseCase> getDBVersionRemoteUseCaseProvider) {
    return new ContentRemoteDataSourcesImpl_Factory(httpClientProvider, getDBVersionRemoteUseCaseProvider);
  }

  public static ContentRemoteDataSourcesImpl newInstance(HttpClient httpClient,
      GetDBVersionRemoteUseCase getDBVersionRemoteUseCase) {
    return new ContentRemoteDataSourcesImpl(httpClient, getDBVersionRemoteUseCase);
  }
}
