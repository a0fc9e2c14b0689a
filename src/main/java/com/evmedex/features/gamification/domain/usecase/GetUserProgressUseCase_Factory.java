/*
 * Supplies GetUserProgressUseCase objects that read from an XPPointProgressRepository. The
 * provider is captured by create and kept in a final field. It is asked for a repository only
 * inside get(), which passes it to newInstance to build the use case.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.XPPointProgressRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserProgressUseCase_Factory implements Factory<GetUserProgressUseCase> {
  private final Provider<XPPointProgressRepository> xPPointProgressRepositoryProvider;

  private GetUserProgressUseCase_Factory(
      Provider<XPPointProgressRepository> xPPointProgressRepositoryProvider) {
    this.xPPointProgressRepositoryProvider = xPPointProgressRepositoryProvider;
  }

  @Override
  public GetUserProgressUseCase get() {
    // Nothing is cached here, so two calls give two separate use case objects. Whether they share
    // one repository depends only on what the provider returns.
    return newInstance(xPPointProgressRepositoryProvider.get());
  }

  public static GetUserProgressUseCase_Factory create(
      Provider<XPPointProgressRepository> xPPointProgressRepositoryProvider) {
    return new GetUserProgressUseCase_Factory(xPPointProgressRepositoryProvider);
  }

  public static GetUserProgressUseCase newInstance(
      XPPointProgressRepository xPPointProgressRepository) {
    return new GetUserProgressUseCase(xPPointProgressRepository);
  }
}
