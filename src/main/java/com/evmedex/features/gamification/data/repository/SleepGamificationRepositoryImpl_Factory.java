/*
 * Supplies SleepGamificationRepositoryImpl objects to Dagger from four providers: a sleep data
 * source, a capsule repository, the XP progress data source and SharedPreferences. One dependency
 * is itself a repository, so the CapsuleRepository binding must be resolvable before this one can
 * be built. get() resolves all four providers in field order and forwards the values by position
 * to newInstance(), which calls the constructor; each call builds a new repository.
 */
package com.evmedex.features.gamification.data.repository;

import android.content.SharedPreferences;

import com.evmedex.common.domain.repository.CapsuleRepository;
import com.evmedex.features.gamification.data.datasource.SleepDataSource;
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepGamificationRepositoryImpl_Factory implements Factory<SleepGamificationRepositoryImpl> {
  private final Provider<SleepDataSource> sleepDataSourceProvider;

  private final Provider<CapsuleRepository> capsuleRepositoryProvider;

  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private; create() is the only way in. The four providers are stored as given, so a null one
   * surfaces as a NullPointerException only in get().
   */
  private SleepGamificationRepositoryImpl_Factory(Provider<SleepDataSource> sleepDataSourceProvider,
      Provider<CapsuleRepository> capsuleRepositoryProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sleepDataSourceProvider = sleepDataSourceProvider;
    this.capsuleRepositoryProvider = capsuleRepositoryProvider;
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SleepGamificationRepositoryImpl get() {
    return newInstance(sleepDataSourceProvider.get(), capsuleRepositoryProvider.get(), xpPointProgressDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static SleepGamificationRepositoryImpl_Factory create(
      Provider<SleepDataSource> sleepDataSourceProvider,
      Provider<CapsuleRepository> capsuleRepositoryProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SleepGamificationRepositoryImpl_Factory(sleepDataSourceProvider, capsuleRepositoryProvider, xpPointProgressDataSourceProvider, sharedPreferencesProvider);
  }

  /**
   * The four positional parameters have distinct types and match the constructor, so any mismatch
   * between this call and the constructor shows up at compile time.
   */
  public static SleepGamificationRepositoryImpl newInstance(SleepDataSource sleepDataSource,
      CapsuleRepository capsuleRepository, XPPointProgressDataSource xpPointProgressDataSource,
      SharedPreferences sharedPreferences) {
    return new SleepGamificationRepositoryImpl(sleepDataSource, capsuleRepository, xpPointProgressDataSource, sharedPreferences);
  }
}
