/*
 * Lets Dagger build PhysicalActivityDemoExerciseDataSourceImpl from a
 * PhysicalActivityDemoExerciseDao. create wraps the DAO provider in a new factory. get then asks
 * that provider for a DAO and forwards it to newInstance, which does the construction.
 */
package com.evmedex.features.physicalactivity.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityDemoExerciseDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityDemoExerciseDataSourceImpl_Factory implements Factory<PhysicalActivityDemoExerciseDataSourceImpl> {
  private final Provider<PhysicalActivityDemoExerciseDao> physicalActivityDemoExerciseDaoProvider;

  private PhysicalActivityDemoExerciseDataSourceImpl_Factory(
      Provider<PhysicalActivityDemoExerciseDao> physicalActivityDemoExerciseDaoProvider) {
    this.physicalActivityDemoExerciseDaoProvider = physicalActivityDemoExerciseDaoProvider;
  }

  @Override
  public PhysicalActivityDemoExerciseDataSourceImpl get() {
    // Each call asks the provider again and builds a new data source. Whether the DAO inside is
    // shared depends on how the provider is scoped.
    return newInstance(physicalActivityDemoExerciseDaoProvider.get());
  }

  public static PhysicalActivityDemoExerciseDataSourceImpl_Factory create(
      Provider<PhysicalActivityDemoExerciseDao> physicalActivityDemoExerciseDaoProvider) {
    return new PhysicalActivityDemoExerciseDataSourceImpl_Factory(physicalActivityDemoExerciseDaoProvider);
  }

  /**
   * Constructs the data source from a DAO the caller already holds. get goes through here, so
   * construction happens in one place.
   */
  public static PhysicalActivityDemoExerciseDataSourceImpl newInstance(
      PhysicalActivityDemoExerciseDao physicalActivityDemoExerciseDao) {
    return new PhysicalActivityDemoExerciseDataSourceImpl(physicalActivityDemoExerciseDao);
  }
}
