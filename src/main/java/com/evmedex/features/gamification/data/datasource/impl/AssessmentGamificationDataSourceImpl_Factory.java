/*
 * Supplies AssessmentGamificationDataSourceImpl objects built around a single SurveyHistoryDao.
 * create wraps the DAO provider. Every get() asks that provider for a DAO and hands it to
 * newInstance, which calls the constructor, so each call yields a new data source.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.SurveyHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssessmentGamificationDataSourceImpl_Factory implements Factory<AssessmentGamificationDataSourceImpl> {
  private final Provider<SurveyHistoryDao> surveyHistoryDaoProvider;

  private AssessmentGamificationDataSourceImpl_Factory(
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider) {
    this.surveyHistoryDaoProvider = surveyHistoryDaoProvider;
  }

  @Override
  public AssessmentGamificationDataSourceImpl get() {
    // The DAO is resolved on each call, not when the factory is created. The provider's own
    // binding decides whether the data sources share one DAO.
    return newInstance(surveyHistoryDaoProvider.get());
  }

  public static AssessmentGamificationDataSourceImpl_Factory create(
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider) {
    return new AssessmentGamificationDataSourceImpl_Factory(surveyHistoryDaoProvider);
  }

  public static AssessmentGamificationDataSourceImpl newInstance(
      SurveyHistoryDao surveyHistoryDao) {
    return new AssessmentGamificationDataSourceImpl(surveyHistoryDao);
  }
}
