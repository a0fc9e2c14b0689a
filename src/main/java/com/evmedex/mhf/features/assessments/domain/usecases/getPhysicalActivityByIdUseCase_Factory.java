/*
 * Makes getPhysicalActivityByIdUseCase objects for Dagger from a SurveyRepository provider. create
 * stores the provider, and get() resolves it at call time and passes the repository to
 * newInstance. newInstance calls the constructor, so each get() yields a new instance.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class getPhysicalActivityByIdUseCase_Factory implements Factory<getPhysicalActivityByIdUseCase> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private getPhysicalActivityByIdUseCase_Factory(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public getPhysicalActivityByIdUseCase get() {
    return newInstance(surveyRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static getPhysicalActivityByIdUseCase_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new getPhysicalActivityByIdUseCase_Factory(surveyRepositoryProvider);
  }

  public static getPhysicalActivityByIdUseCase newInstance(SurveyRepository surveyRepository) {
    return new getPhysicalActivityByIdUseCase(surveyRepository);
  }
}
