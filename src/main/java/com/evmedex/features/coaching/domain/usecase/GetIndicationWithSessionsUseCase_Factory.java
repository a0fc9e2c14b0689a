/*
 * Supplies GetIndicationWithSessionsUseCase objects to Dagger. create keeps a CoachingRepository
 * provider, and each get call reads one repository from it and passes it to newInstance, which
 * runs the use case constructor.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetIndicationWithSessionsUseCase_Factory implements Factory<GetIndicationWithSessionsUseCase> {
  private final Provider<CoachingRepository> repoProvider;

  private GetIndicationWithSessionsUseCase_Factory(Provider<CoachingRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetIndicationWithSessionsUseCase get() {
    // The provider is read on every call, so each call yields a fresh use case.
    return newInstance(repoProvider.get());
  }

  public static GetIndicationWithSessionsUseCase_Factory create(
      Provider<CoachingRepository> repoProvider) {
    return new GetIndicationWithSessionsUseCase_Factory(repoProvider);
  }

  public static GetIndicationWithSessionsUseCase newInstance(CoachingRepository repo) {
    return new GetIndicationWithSessionsUseCase(repo);
  }
}
