/*
 * Builds QuickReliefExerciseDatasourceImpl objects for Dagger from a provider of
 * QuickReliefExerciseDao. The static create wraps a provider in a factory, and get asks that
 * provider for a DAO and hands it to newInstance, which calls the datasource constructor.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefExerciseDatasourceImpl_Factory implements Factory<QuickReliefExerciseDatasourceImpl> {
  /**
   * Held for the factory's lifetime and read only in get, so the DAO is looked up again each time
   * an instance is built.
   */
  private final Provider<QuickReliefExerciseDao> quickRelaxationExerciseDaoProvider;

  private QuickReliefExerciseDatasourceImpl_Factory(
      Provider<QuickReliefExerciseDao> quickRelaxationExerciseDaoProvider) {
    this.quickRelaxationExerciseDaoProvider = quickRelaxationExerciseDaoProvider;
  }

  @Override
  public QuickReliefExerciseDatasourceImpl get() {
    return newInstance(quickRelaxationExerciseDaoProvider.get());
  }

  public static QuickReliefExerciseDatasourceImpl_Factory create(
      Provider<QuickReliefExerciseDao> quickRelaxationExerciseDaoProvider) {
    return new QuickReliefExerciseDatasourceImpl_Factory(quickRelaxationExerciseDaoProvider);
  }

  public static QuickReliefExerciseDatasourceImpl newInstance(
      QuickReliefExerciseDao quickRelaxationExerciseDao) {
    return new QuickReliefExerciseDatasourceImpl(quickRelaxationExerciseDao);
  }
}
