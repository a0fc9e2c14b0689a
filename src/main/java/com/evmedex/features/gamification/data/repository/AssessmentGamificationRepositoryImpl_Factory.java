/*
 * Builds AssessmentGamificationRepositoryImpl objects for Dagger from two providers, one for the
 * assessment data source and one for the XP progress data source. create() wraps the providers in
 * a factory, get() resolves both and hands them to newInstance(), and newInstance() calls the
 * repository constructor directly. Each get() call yields a new repository object.
 */
package com.evmedex.features.gamification.data.repository;

import com.evmedex.features.gamification.data.datasource.AssessmentGamificationDataSource;
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssessmentGamificationRepositoryImpl_Factory implements Factory<AssessmentGamificationRepositoryImpl> {
  private final Provider<AssessmentGamificationDataSource> assessmentGamificationDataSourceProvider;

  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  /**
   * Private so that create() is the only way to obtain a factory; the providers are stored without
   * null checks, so a null one fails with a NullPointerException only when get() runs.
   */
  private AssessmentGamificationRepositoryImpl_Factory(
      Provider<AssessmentGamificationDataSource> assessmentGamificationDataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider) {
    this.assessmentGamificationDataSourceProvider = assessmentGamificationDataSourceProvider;
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
  }

  @Override
  public AssessmentGamificationRepositoryImpl get() {
    // Java evaluates arguments left to right, so the assessment provider is queried before the XP
    // provider on every call.
    return newInstance(assessmentGamificationDataSourceProvider.get(), xpPointProgressDataSourceProvider.get());
  }

  public static AssessmentGamificationRepositoryImpl_Factory create(
      Provider<AssessmentGamificationDataSource> assessmentGamificationDataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider) {
    return new AssessmentGamificationRepositoryImpl_Factory(assessmentGamificationDataSourceProvider, xpPointProgressDataSourceProvider);
  }

  public static AssessmentGamificationRepositoryImpl newInstance(AssessmentGamificationDataSource assessmentGamificationDataSource,
      XPPointProgressDataSource xpPointProgressDataSource) {
    return new AssessmentGamificationRepositoryImpl(assessmentGamificationDataSource, xpPointProgressDataSource);
  }
}
