/*
 * Dagger factory that wraps a NutritionProfileDao in a NutritionProfileDataSourceImpl. create()
 * stores the DAO provider, and each get() asks it for a DAO and passes that to newInstance,
 * yielding a new data source on every call.
 */
package com.evmedex.features.nutritionprofile.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionProfileDataSourceImpl_Factory implements Factory<NutritionProfileDataSourceImpl> {
  private final Provider<NutritionProfileDao> daoProvider;

  /**
   * Private, so instances come only from create().
   */
  private NutritionProfileDataSourceImpl_Factory(Provider<NutritionProfileDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NutritionProfileDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static NutritionProfileDataSourceImpl_Factory create(
      Provider<NutritionProfileDao> daoProvider) {
    return new NutritionProfileDataSourceImpl_Factory(daoProvider);
  }

  public static NutritionProfileDataSourceImpl newInstance(NutritionProfileDao dao) {
    return new NutritionProfileDataSourceImpl(dao);
  }
}
