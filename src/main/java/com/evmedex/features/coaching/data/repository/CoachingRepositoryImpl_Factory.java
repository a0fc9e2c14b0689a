/*
 * Builds CoachingRepositoryImpl objects for Dagger from a CoachingDao and a
 * GetCurrentLanguageUseCase. create wraps the two providers in a factory. Each get call asks both
 * providers for a value and passes them, in that order, to newInstance, which calls the repository
 * constructor.
 */
package com.evmedex.features.coaching.data.repository;

import com.evmedex.common.domain.usecases.GetCurrentLanguageUseCase;
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoachingRepositoryImpl_Factory implements Factory<CoachingRepositoryImpl> {
  private final Provider<CoachingDao> daoProvider;

  private final Provider<GetCurrentLanguageUseCase> languageUseCaseProvider;

  private CoachingRepositoryImpl_Factory(Provider<CoachingDao> daoProvider,
      Provider<GetCurrentLanguageUseCase> languageUseCaseProvider) {
    this.daoProvider = daoProvider;
    this.languageUseCaseProvider = languageUseCaseProvider;
  }

  @Override
  public CoachingRepositoryImpl get() {
    // A new repository is built on each call, and nothing is cached here, so any reuse depends on
    // what the providers return.
    return newInstance(daoProvider.get(), languageUseCaseProvider.get());
  }

  public static CoachingRepositoryImpl_Factory create(Provider<CoachingDao> daoProvider,
      Provider<GetCurrentLanguageUseCase> languageUseCaseProvider) {
    return new CoachingRepositoryImpl_Factory(daoProvider, languageUseCaseProvider);
  }

  public static CoachingRepositoryImpl newInstance(CoachingDao dao,
      GetCurrentLanguageUseCase languageUseCase) {
    return new CoachingRepositoryImpl(dao, languageUseCase);
  }
}
