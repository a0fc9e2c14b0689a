/*
 * Supplies AuthRepositoryImpl objects built on an AuthRemoteDataSource. create keeps the provider
 * without resolving it, get resolves it on demand, and newInstance does the construction. Code
 * outside Dagger can also call newInstance to build a repository from a data source it already
 * holds.
 */
package com.evmedex.mhf.features.onboarding.data.repository;

import com.evmedex.mhf.features.onboarding.data.datasources.AuthRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

  private AuthRepositoryImpl_Factory(
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider) {
    this.authRemoteDataSourceProvider = authRemoteDataSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call constructs a new repository; whether the data source underneath is the same object
    // is up to the provider.
    return newInstance(authRemoteDataSourceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider) {
    return new AuthRepositoryImpl_Factory(authRemoteDataSourceProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthRemoteDataSource authRemoteDataSource) {
    return new AuthRepositoryImpl(authRemoteDataSource);
  }
}
