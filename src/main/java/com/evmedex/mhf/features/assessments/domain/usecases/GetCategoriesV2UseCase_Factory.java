/*
 * Builds GetCategoriesV2UseCase objects for Dagger from a BilanRepository provider. create wraps
 * the provider once. Each later get() asks the provider for a repository and passes it to
 * newInstance, which calls the constructor directly, so every get() returns a new use case.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.features.bilan.domain.repository.BilanRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCategoriesV2UseCase_Factory implements Factory<GetCategoriesV2UseCase> {
  private final Provider<BilanRepository> surveyRepositoryProvider;

  private GetCategoriesV2UseCase_Factory(Provider<BilanRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public GetCategoriesV2UseCase get() {
    return newInstance(surveyRepositoryProvider.get());
  }

  public static GetCategoriesV2UseCase_Factory create(
      Provider<BilanRepository> surveyRepositoryProvider) {
    return new GetCategoriesV2UseCase_Factory(surveyRepositoryProvider);
  }

  public static GetCategoriesV2UseCase newInstance(BilanRepository surveyRepository) {
    return new GetCategoriesV2UseCase(surveyRepository);
  }
}
