/*
 * Builds NutritionSurveyDataSourceImpl objects for Dagger around a QuestionDao: create wraps the
 * DAO provider, and each get call fetches a DAO from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.QuestionDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionSurveyDataSourceImpl_Factory implements Factory<NutritionSurveyDataSourceImpl> {
  private final Provider<QuestionDao> questionDaoProvider;

  private NutritionSurveyDataSourceImpl_Factory(Provider<QuestionDao> questionDaoProvider) {
    this.questionDaoProvider = questionDaoProvider;
  }

  @Override
  public NutritionSurveyDataSourceImpl get() {
    // No instance is cached, so each get returns a new data source, while sharing of the DAO
    // depends on its provider.
    return newInstance(questionDaoProvider.get());
  }

  public static NutritionSurveyDataSourceImpl_Factory create(Provider<QuestionDao> questionDaoProvider) {
    return new NutritionSurveyDataSourceImpl_Factory(questionDaoProvider);
  }

  public static NutritionSurveyDataSourceImpl newInstance(QuestionDao questionDao) {
    return new NutritionSurveyDataSourceImpl(questionDao);
  }
}
