/*
 * Builds PhysicalActivityDemoExerciseRepositoryImpl objects for Dagger from two providers, one for
 * LanguageDatasource and one for PhysicalActivityDemoExerciseDataSource. Callers obtain the
 * factory through create, which stores the providers. Each later get() call asks both providers
 * for a value and hands them to newInstance, which calls the repository constructor. newInstance
 * can also be called on its own when both dependencies are already at hand.
 */
package com.evmedex.features.physicalactivity.data.repository;

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDemoExerciseDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityDemoExerciseRepositoryImpl_Factory implements Factory<PhysicalActivityDemoExerciseRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<PhysicalActivityDemoExerciseDataSource> physicalActivityDemoExerciseDataSourceProvider;

  private PhysicalActivityDemoExerciseRepositoryImpl_Factory(Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<PhysicalActivityDemoExerciseDataSource> physicalActivityDemoExerciseDataSourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.physicalActivityDemoExerciseDataSourceProvider = physicalActivityDemoExerciseDataSourceProvider;
  }

  /**
   * The providers are read here and not in create, so each call yields a new repository built from
   * whatever the two providers return at that moment, language source first and then the data
   * source.
   */
  @Override
  public PhysicalActivityDemoExerciseRepositoryImpl get() {
    return newInstance(languageDatasourceProvider.get(), physicalActivityDemoExerciseDataSourceProvider.get());
  }

  public static PhysicalActivityDemoExerciseRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<PhysicalActivityDemoExerciseDataSource> physicalActivityDemoExerciseDataSourceProvider) {
    return new PhysicalActivityDemoExerciseRepositoryImpl_Factory(languageDatasourceProvider, physicalActivityDemoExerciseDataSourceProvider);
  }

  public static PhysicalActivityDemoExerciseRepositoryImpl newInstance(
      LanguageDatasource languageDatasource,
      PhysicalActivityDemoExerciseDataSource physicalActivityDemoExerciseDataSource) {
    return new PhysicalActivityDemoExerciseRepositoryImpl(languageDatasource, physicalActivityDemoExerciseDataSource);
  }
}
