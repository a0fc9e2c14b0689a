/*
 * Supplies StressGamificationRepositoryImpl objects to Dagger from five providers: a DAO for quick
 * relief exercise history, the XP progress data source, a capsule data source, SharedPreferences
 * and a kotlinx coroutines CoroutineDispatcher. create() stores the providers, get() resolves all
 * five in field order and passes them to newInstance(), which calls the repository constructor by
 * position. Each get() builds a new repository. The dispatcher is handed over as a plain
 * CoroutineDispatcher, so which dispatcher it is depends entirely on the binding behind
 * ioDispatcherProvider.
 */
package com.evmedex.features.gamification.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;
import com.evmedex.mhf.core.common.data.datasources.CapsuleDataSource;
import com.evmedex.mhf.core.common.data.local.dao.QuickReliefExerciseHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StressGamificationRepositoryImpl_Factory implements Factory<StressGamificationRepositoryImpl> {
  private final Provider<QuickReliefExerciseHistoryDao> quickReliefExerciseHistoryDaoProvider;

  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  private final Provider<CapsuleDataSource> capsuleDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Resolved last in get(), after the DAO, both data sources and the preferences have been
   * obtained.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private; create() is the only entry point. None of the five providers is null-checked, so a
   * null one fails only when get() calls it.
   */
  private StressGamificationRepositoryImpl_Factory(
      Provider<QuickReliefExerciseHistoryDao> quickReliefExerciseHistoryDaoProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<CapsuleDataSource> capsuleDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.quickReliefExerciseHistoryDaoProvider = quickReliefExerciseHistoryDaoProvider;
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
    this.capsuleDataSourceProvider = capsuleDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StressGamificationRepositoryImpl get() {
    return newInstance(quickReliefExerciseHistoryDaoProvider.get(), xpPointProgressDataSourceProvider.get(), capsuleDataSourceProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static StressGamificationRepositoryImpl_Factory create(
      Provider<QuickReliefExerciseHistoryDao> quickReliefExerciseHistoryDaoProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<CapsuleDataSource> capsuleDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StressGamificationRepositoryImpl_Factory(quickReliefExerciseHistoryDaoProvider, xpPointProgressDataSourceProvider, capsuleDataSourceProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  /**
   * Static shortcut for callers that already hold all five dependencies; the parameter order must
   * stay in step with the constructor.
   */
  public static StressGamificationRepositoryImpl newInstance(
      QuickReliefExerciseHistoryDao quickReliefExerciseHistoryDao,
      XPPointProgressDataSource xpPointProgressDataSource, CapsuleDataSource capsuleDataSource,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
    return new StressGamificationRepositoryImpl(quickReliefExerciseHistoryDao, xpPointProgressDataSource, capsuleDataSource, sharedPreferences, ioDispatcher);
  }
}
