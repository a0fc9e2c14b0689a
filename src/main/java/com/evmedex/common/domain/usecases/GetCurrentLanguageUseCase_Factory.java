/*
 * Supplies GetCurrentLanguageUseCase objects to Dagger: the factory keeps a LanguageRepository
 * provider, and get pulls a repository from it and hands it to newInstance, which calls the use
 * case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCurrentLanguageUseCase_Factory implements Factory<GetCurrentLanguageUseCase> {
  private final Provider<LanguageRepository> repositoryProvider;

  private GetCurrentLanguageUseCase_Factory(Provider<LanguageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentLanguageUseCase get() {
    // The provider is asked on every call, so each result is a new use case built around whatever
    // repository the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetCurrentLanguageUseCase_Factory create(
      Provider<LanguageRepository> repositoryProvider) {
    return new GetCurrentLanguageUseCase_Factory(repositoryProvider);
  }

  public static GetCurrentLanguageUseCase newInstance(LanguageRepository repository) {
    return new GetCurrentLanguageUseCase(repository);
  }
}
