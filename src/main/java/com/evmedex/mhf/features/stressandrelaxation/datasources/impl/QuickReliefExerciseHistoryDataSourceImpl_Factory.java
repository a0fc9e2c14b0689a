/*
 * Supplies QuickReliefExerciseHistoryDataSourceImpl objects to Dagger, taking the
 * QuickReliefExerciseHistoryDao through a provider rather than directly. Because the constructor
 * is private, callers obtain the factory through create and then call get. newInstance also lets
 * code that already holds a DAO build the datasource without a provider.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefExerciseHistoryDataSourceImpl_Factory implements Factory<QuickReliefExerciseHistoryDataSourceImpl> {
  private final Provider<QuickReliefExerciseHistoryDao> quickReliefExerciseHistoryDaoProvider;

  private QuickReliefExerciseHistoryDataSourceImpl_Factory(
      Provider<QuickReliefExerciseHistoryDao> quickReliefExerciseHistoryDaoProvider) {
    this.quickReliefExerciseHistoryDaoProvider = quickReliefExerciseHistoryDaoProvider;
  }

  @Override
  public QuickReliefExerciseHistoryDataSourceImpl get() {
    // Each call constructs a new datasource, so two calls never return the same object from this
    // factory.
    return newInstance(quickReliefExerciseHistoryDaoProvider.get());
  }

  public static QuickReliefExerciseHistoryDataSourceImpl_Factory create(
      Provider<QuickReliefExerciseHistoryDao> quickReliefExerciseHistoryDaoProvider) {
    return new QuickReliefExerciseHistoryDataSourceImpl_Factory(quickReliefExerciseHistoryDaoProvider);
  }

  public static QuickReliefExerciseHistoryDataSourceImpl newInstance(
      QuickReliefExerciseHistoryDao quickReliefExerciseHistoryDao) {
    return new QuickReliefExerciseHistoryDataSourceImpl(quickReliefExerciseHistoryDao);
  }
}
