/*
 * Builds QuickReliefExerciseHistoryRepositoryImpl for Dagger from a single
 * QuickReliefExerciseHistoryDatasource Provider. create stores the Provider without calling it,
 * and the datasource is fetched only when get runs. get then passes it to newInstance, which calls
 * the constructor.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository;

import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseHistoryDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefExerciseHistoryRepositoryImpl_Factory implements Factory<QuickReliefExerciseHistoryRepositoryImpl> {
  /**
   * Held from construction and asked for a datasource on each get call.
   */
  private final Provider<QuickReliefExerciseHistoryDatasource> quickReliefExerciseHistoryDatasourceProvider;

  private QuickReliefExerciseHistoryRepositoryImpl_Factory(
      Provider<QuickReliefExerciseHistoryDatasource> quickReliefExerciseHistoryDatasourceProvider) {
    this.quickReliefExerciseHistoryDatasourceProvider = quickReliefExerciseHistoryDatasourceProvider;
  }

  @Override
  public QuickReliefExerciseHistoryRepositoryImpl get() {
    // Each call builds a new repository, so any sharing of the datasource depends on what the
    // Provider returns.
    return newInstance(quickReliefExerciseHistoryDatasourceProvider.get());
  }

  public static QuickReliefExerciseHistoryRepositoryImpl_Factory create(
      Provider<QuickReliefExerciseHistoryDatasource> quickReliefExerciseHistoryDatasourceProvider) {
    // Only a reference to the Provider is kept here, so nothing is resolved until get.
    return new QuickReliefExerciseHistoryRepositoryImpl_Factory(quickReliefExerciseHistoryDatasourceProvider);
  }

  public static QuickReliefExerciseHistoryRepositoryImpl newInstance(
      QuickReliefExerciseHistoryDatasource quickReliefExerciseHistoryDatasource) {
    // Also usable directly with an existing datasource, without a Provider.
    return new QuickReliefExerciseHistoryRepositoryImpl(quickReliefExerciseHistoryDatasource);
  }
}
