/*
 * Builds SleepActivityRepositoryImpl for Dagger from five Providers: the sleep-activity
 * datasource, a CoroutineDispatcher, the language datasource, a CoachingDao and SharedPreferences.
 * create stores them unresolved, and get resolves all five in declaration order on each call and
 * passes them to newInstance. That order is the repository's constructor order, so it must stay
 * the same in the fields, create, get and newInstance.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository;

import android.content.SharedPreferences;

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao;
import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepActivityDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SleepActivityRepositoryImpl_Factory implements Factory<SleepActivityRepositoryImpl> {
  /**
   * First constructor argument.
   */
  private final Provider<SleepActivityDatasource> sleepActivityDatasourceProvider;

  /**
   * The dispatcher the repository receives as its ioDispatcher argument, and the second argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Third argument, the shared LanguageDatasource.
   */
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  /**
   * Fourth argument, the CoachingDao from the common local database package.
   */
  private final Provider<CoachingDao> coachingDaoProvider;

  /**
   * Fifth argument, the Android SharedPreferences instance.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SleepActivityRepositoryImpl_Factory(
      Provider<SleepActivityDatasource> sleepActivityDatasourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<CoachingDao> coachingDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sleepActivityDatasourceProvider = sleepActivityDatasourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.coachingDaoProvider = coachingDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SleepActivityRepositoryImpl get() {
    // Resolves all five Providers in order and builds a new repository on every call, so the
    // repository is not shared between get calls unless a caller caches it.
    return newInstance(sleepActivityDatasourceProvider.get(), ioDispatcherProvider.get(), languageDatasourceProvider.get(), coachingDaoProvider.get(), sharedPreferencesProvider.get());
  }

  public static SleepActivityRepositoryImpl_Factory create(
      Provider<SleepActivityDatasource> sleepActivityDatasourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<CoachingDao> coachingDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only stores the Providers, so no dependency, including the SharedPreferences, is obtained
    // until get runs.
    return new SleepActivityRepositoryImpl_Factory(sleepActivityDatasourceProvider, ioDispatcherProvider, languageDatasourceProvider, coachingDaoProvider, sharedPreferencesProvider);
  }

  public static SleepActivityRepositoryImpl newInstance(
      SleepActivityDatasource sleepActivityDatasource, CoroutineDispatcher ioDispatcher,
      LanguageDatasource languageDatasource, CoachingDao coachingDao,
      SharedPreferences sharedPreferences) {
    // Positional call in the same order as get, usable directly when all five dependencies are
    // already available.
    return new SleepActivityRepositoryImpl(sleepActivityDatasource, ioDispatcher, languageDatasource, coachingDao, sharedPreferences);
  }
}
