/*
 * Supplies ExportDataUseCase objects to dependency injection: create wraps a Provider of
 * UserRepository, and each get call asks that provider for a repository and hands it to
 * newInstance, which runs the constructor. Nothing is cached here, so every get yields a new use
 * case.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.common.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExportDataUseCase_Factory implements Factory<ExportDataUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private ExportDataUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExportDataUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ExportDataUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ExportDataUseCase_Factory(userRepositoryProvider);
  }

  public static ExportDataUseCase newInstance(UserRepository userRepository) {
    return new ExportDataUseCase(userRepository);
  }
}
