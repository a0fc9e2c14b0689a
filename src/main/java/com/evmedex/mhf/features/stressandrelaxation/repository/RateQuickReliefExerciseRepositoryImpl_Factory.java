/*
 * Builds RateQuickReliefExerciseRepositoryImpl for Dagger from one QuickReliefRateDatasource
 * Provider. create stores the Provider, get fetches the datasource on each call, and newInstance
 * passes it to the constructor.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository;

import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefRateDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RateQuickReliefExerciseRepositoryImpl_Factory implements Factory<RateQuickReliefExerciseRepositoryImpl> {
  /**
   * Kept unresolved until get is called.
   */
  private final Provider<QuickReliefRateDatasource> quickReliefRateDatasourceProvider;

  private RateQuickReliefExerciseRepositoryImpl_Factory(
      Provider<QuickReliefRateDatasource> quickReliefRateDatasourceProvider) {
    this.quickReliefRateDatasourceProvider = quickReliefRateDatasourceProvider;
  }

  @Override
  public RateQuickReliefExerciseRepositoryImpl get() {
    // Every call returns a new repository, and the datasource comes from whatever the Provider
    // yields at that moment.
    return newInstance(quickReliefRateDatasourceProvider.get());
  }

  public static RateQuickReliefExerciseRepositoryImpl_Factory create(
      Provider<QuickReliefRateDatasource> quickReliefRateDatasourceProvider) {
    // Wraps the Provider without calling it, so building the factory does not create the
    // datasource.
    return new RateQuickReliefExerciseRepositoryImpl_Factory(quickReliefRateDatasourceProvider);
  }

  public static RateQuickReliefExerciseRepositoryImpl newInstance(
      QuickReliefRateDatasource quickReliefRateDatasource) {
    // The only call to the constructor, used by get and open to direct callers.
    return new RateQuickReliefExerciseRepositoryImpl(quickReliefRateDatasource);
  }
}
