/*
 * Builds IngredientDataSourceImpl objects for Dagger around an IngredientDao: create wraps the DAO
 * provider, and each get call fetches a DAO from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.IngredientDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IngredientDataSourceImpl_Factory implements Factory<IngredientDataSourceImpl> {
  private final Provider<IngredientDao> ingredientDaoProvider;

  private IngredientDataSourceImpl_Factory(Provider<IngredientDao> ingredientDaoProvider) {
    this.ingredientDaoProvider = ingredientDaoProvider;
  }

  @Override
  public IngredientDataSourceImpl get() {
    // No instance is cached, so each get returns a new data source, while sharing of the DAO
    // depends on its provider.
    return newInstance(ingredientDaoProvider.get());
  }

  public static IngredientDataSourceImpl_Factory create(
      Provider<IngredientDao> ingredientDaoProvider) {
    return new IngredientDataSourceImpl_Factory(ingredientDaoProvider);
  }

  public static IngredientDataSourceImpl newInstance(IngredientDao ingredientDao) {
    return new IngredientDataSourceImpl(ingredientDao);
  }
}
