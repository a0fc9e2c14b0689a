/*
 * Builds BeverageRepositoryImpl objects for Dagger's Factory contract. create wraps a
 * BeverageDataSource provider, and each get() call asks that provider for a data source and passes
 * it through newInstance to the repository constructor.
 */
package com.evmedex.features.nutrision.data.repository;

import com.evmedex.features.nutrision.data.datasource.BeverageDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BeverageRepositoryImpl_Factory implements Factory<BeverageRepositoryImpl> {
  private final Provider<BeverageDataSource> beverageDataSourceProvider;

  private BeverageRepositoryImpl_Factory(Provider<BeverageDataSource> beverageDataSourceProvider) {
    this.beverageDataSourceProvider = beverageDataSourceProvider;
  }

  @Override
  public BeverageRepositoryImpl get() {
    return newInstance(beverageDataSourceProvider.get());
  }

  public static BeverageRepositoryImpl_Factory create(
      Provider<BeverageDataSource> beverageDataSourceProvider) {
    return new BeverageRepositoryImpl_Factory(beverageDataSourceProvider);
  }

  /**
   * Builds the repository from a data source already in hand, without any provider; get() also
   * goes through here.
   */
  public static BeverageRepositoryImpl newInstance(BeverageDataSource beverageDataSource) {
    return new BeverageRepositoryImpl(beverageDataSource);
  }
}
