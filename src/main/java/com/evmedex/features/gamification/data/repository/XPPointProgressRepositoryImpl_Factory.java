/*
 * Supplies XPPointProgressRepositoryImpl objects to Dagger from one XP progress data source
 * provider. create() stores that provider, and each get() resolves it and builds a new repository
 * through newInstance().
 */
package com.evmedex.features.gamification.data.repository;

import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XPPointProgressRepositoryImpl_Factory implements Factory<XPPointProgressRepositoryImpl> {
  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  private XPPointProgressRepositoryImpl_Factory(
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider) {
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
  }

  @Override
  public XPPointProgressRepositoryImpl get() {
    // The provider is queried on every call rather than cached in the factory, so the data source
    // instance passed in depends on how it is bound.
    return newInstance(xpPointProgressDataSourceProvider.get());
  }

  public static XPPointProgressRepositoryImpl_Factory create(
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider) {
    return new XPPointProgressRepositoryImpl_Factory(xpPointProgressDataSourceProvider);
  }

  public static XPPointProgressRepositoryImpl newInstance(
      XPPointProgressDataSource xpPointProgressDataSource) {
    return new XPPointProgressRepositoryImpl(xpPointProgressDataSource);
  }
}
