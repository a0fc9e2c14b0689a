/*
 * Produces LocalSurveyDataSourceImpl objects for Dagger from three DAO providers, for question
 * categories, survey answer histories and survey histories. create() captures the providers in a
 * factory. Each get() resolves all three and forwards them to newInstance(), which constructs a
 * new data source every time.
 */
package com.evmedex.mhf.features.assessments.data.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.QuestionCategoryDao;
import com.evmedex.mhf.core.common.data.local.dao.SurveyAnswerHistoriesDao;
import com.evmedex.mhf.core.common.data.local.dao.SurveyHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalSurveyDataSourceImpl_Factory implements Factory<LocalSurveyDataSourceImpl> {
  private final Provider<QuestionCategoryDao> questionCategoryDaoProvider;

  private final Provider<SurveyAnswerHistoriesDao> surveyAnswerHistoryDaoProvider;

  private final Provider<SurveyHistoryDao> surveyHistoryDaoProvider;

  /**
   * Private, so instances come only from create(); the providers are kept as given and are not
   * resolved until get() runs.
   */
  private LocalSurveyDataSourceImpl_Factory(
      Provider<QuestionCategoryDao> questionCategoryDaoProvider,
      Provider<SurveyAnswerHistoriesDao> surveyAnswerHistoryDaoProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider) {
    this.questionCategoryDaoProvider = questionCategoryDaoProvider;
    this.surveyAnswerHistoryDaoProvider = surveyAnswerHistoryDaoProvider;
    this.surveyHistoryDaoProvider = surveyHistoryDaoProvider;
  }

  @Override
  public LocalSurveyDataSourceImpl get() {
    // Arguments are evaluated left to right, so the question category dao is obtained first; if
    // any provider throws, no data source is created.
    return newInstance(questionCategoryDaoProvider.get(), surveyAnswerHistoryDaoProvider.get(), surveyHistoryDaoProvider.get());
  }

  public static LocalSurveyDataSourceImpl_Factory create(
      Provider<QuestionCategoryDao> questionCategoryDaoProvider,
      Provider<SurveyAnswerHistoriesDao> surveyAnswerHistoryDaoProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider) {
    return new LocalSurveyDataSourceImpl_Factory(questionCategoryDaoProvider, surveyAnswerHistoryDaoProvider, surveyHistoryDaoProvider);
  }

  public static LocalSurveyDataSourceImpl newInstance(QuestionCategoryDao questionCategoryDao,
      SurveyAnswerHistoriesDao surveyAnswerHistoryDao, SurveyHistoryDao surveyHistoryDao) {
    return new LocalSurveyDataSourceImpl(questionCategoryDao, surveyAnswerHistoryDao, surveyHistoryDao);
  }
}
