/*
 * Builds DBVersionRepositoryImpl objects around a DBVersionDataSource: create wraps the provider,
 * and each get asks it for a data source and returns a new repository from newInstance.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.mhf.core.common.data.datasources.DBVersionDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DBVersionRepositoryImpl_Factory implements Factory<DBVersionRepositoryImpl> {
  private final Provider<DBVersionDataSource> dbVersionDataSourceProvider;

  private DBVersionRepositoryImpl_Factory(
      Provider<DBVersionDataSource> dbVersionDataSourceProvider) {
    this.dbVersionDataSourceProvider = dbVersionDataSourceProvider;
  }

  @Override
  public DBVersionRepositoryImpl get() {
    // The provider is asked on every get and no repository is cached here; any reuse of the data
    // source depends on how that provider is bound.
    return newInstance(dbVersionDataSourceProvider.get());
  }

  public static DBVersionRepositoryImpl_Factory create(
      Provider<DBVersionDataSource> dbVersionDataSourceProvider) {
    return new DBVersionRepositoryImpl_Factory(dbVersionDataSourceProvider);
  }

  public static DBVersionRepositoryImpl newInstance(DBVersionDataSource dbVersionDataSource) {
    return new DBVersionRepositoryImpl(dbVersionDataSource);
  }
}
