/*
 * Builds BilanRepositoryImpl objects for Dagger: create stores four providers, and each get call
 * asks every provider for a value and passes the four results, in constructor order, to
 * newInstance. newInstance can also be called directly with ready dependencies, skipping the
 * providers.
 */
package com.evmedex.features.bilan.data.repository;

import com.evmedex.common.domain.repository.UserRepository;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.core.common.data.local.dao.BilanDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class BilanRepositoryImpl_Factory implements Factory<BilanRepositoryImpl> {
  private final Provider<BilanDao> daoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private BilanRepositoryImpl_Factory(Provider<BilanDao> daoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<HttpClient> httpClientProvider) {
    this.daoProvider = daoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public BilanRepositoryImpl get() {
    // Providers are read on each get call, not when the factory is built, so each call returns a
    // new repository made from what the providers supply at that moment; the order, dao first and
    // httpClient last, must match the BilanRepositoryImpl constructor.
    return newInstance(daoProvider.get(), userRepositoryProvider.get(), languageDatasourceProvider.get(), httpClientProvider.get());
  }

  public static BilanRepositoryImpl_Factory create(Provider<BilanDao> daoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<HttpClient> httpClientProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new BilanRepositoryImpl_Factory(daoProvider, userRepositoryProvider, languageDatasourceProvider, httpClientProvider);
  }

  public static BilanRepositoryImpl newInstance(BilanDao dao, UserRepository userRepository,
      LanguageDatasource languageDatasource, HttpClient httpClient) {
    return new BilanRepositoryImpl(dao, userRepository, languageDatasource, httpClient);
  }
}
