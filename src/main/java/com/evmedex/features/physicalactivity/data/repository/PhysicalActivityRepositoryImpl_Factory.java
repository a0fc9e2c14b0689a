/*
 * Supplies PhysicalActivityRepositoryImpl objects for Dagger from three providers:
 * LanguageDatasource, PhysicalActivityDataSource and CoachingDao. create wraps the providers in a
 * new factory through the private constructor. Each get() call reads one value from each provider
 * in that order and passes them to newInstance, which invokes the repository constructor.
 */
package com.evmedex.features.physicalactivity.data.repository;

import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityRepositoryImpl_Factory implements Factory<PhysicalActivityRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<PhysicalActivityDataSource> dataSourceProvider;

  private final Provider<CoachingDao> coachingDaoProvider;

  private PhysicalActivityRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<PhysicalActivityDataSource> dataSourceProvider,
      Provider<CoachingDao> coachingDaoProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.coachingDaoProvider = coachingDaoProvider;
  }

  /**
   * The providers are read here on each call and not in create, so creating the factory never
   * touches the data source or the DAO; every call returns a new repository.
   */
  @Override
  public PhysicalActivityRepositoryImpl get() {
    return newInstance(languageDatasourceProvider.get(), dataSourceProvider.get(), coachingDaoProvider.get());
  }

  public static PhysicalActivityRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<PhysicalActivityDataSource> dataSourceProvider,
      Provider<CoachingDao> coachingDaoProvider) {
    return new PhysicalActivityRepositoryImpl_Factory(languageDatasourceProvider, dataSourceProvider, coachingDaoProvider);
  }

  /**
   * Usable without providers when the language data source, activity data source and CoachingDao
   * are already in hand.
   */
  public static PhysicalActivityRepositoryImpl newInstance(
      LanguageDatasource languageDatasource, PhysicalActivityDataSource dataSource,
      CoachingDao coachingDao) {
    return new PhysicalActivityRepositoryImpl(languageDatasource, dataSource, coachingDao);
  }
}
