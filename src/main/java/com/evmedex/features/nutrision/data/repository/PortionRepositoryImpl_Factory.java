/*
 * Produces PortionRepositoryImpl objects for Dagger. create wraps a PortionDataSource provider,
 * and every get() asks it for a data source and builds a new repository through newInstance.
 */
package com.evmedex.features.nutrision.data.repository;

import com.evmedex.features.nutrision.data.datasource.PortionDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PortionRepositoryImpl_Factory implements Factory<PortionRepositoryImpl> {
  private final Provider<PortionDataSource> portionDataSourceProvider;

  private PortionRepositoryImpl_Factory(Provider<PortionDataSource> portionDataSourceProvider) {
    this.portionDataSourceProvider = portionDataSourceProvider;
  }

  @Override
  public PortionRepositoryImpl get() {
    return newInstance(portionDataSourceProvider.get());
  }

  public static PortionRepositoryImpl_Factory create(
      Provider<PortionDataSource> portionDataSourceProvider) {
    return new PortionRepositoryImpl_Factory(portionDataSourceProvider);
  }

  /**
   * Builds the repository from a given data source without any provider; get() delegates here, so
   * both paths share one construction step.
   */
  public static PortionRepositoryImpl newInstance(PortionDataSource portionDataSource) {
    return new PortionRepositoryImpl(portionDataSource);
  }
}
