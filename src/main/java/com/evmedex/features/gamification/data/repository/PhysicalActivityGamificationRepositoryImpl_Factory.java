/*
 * Supplies PhysicalActivityGamificationRepositoryImpl objects to Dagger by combining a physical
 * activity data source, the XP progress data source and SharedPreferences. The factory keeps one
 * provider per dependency; get() pulls a value from each, left to right in constructor order, and
 * passes them to newInstance(), which calls the repository constructor. Because newInstance() is
 * public and static, a caller that already holds the three values can build the repository without
 * going through providers. Each call to get() creates a new repository.
 */
package com.evmedex.features.gamification.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.gamification.data.datasource.PhysicalActivityGamificationDataSource;
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivityGamificationRepositoryImpl_Factory implements Factory<PhysicalActivityGamificationRepositoryImpl> {
  private final Provider<PhysicalActivityGamificationDataSource> physicalActivityGamificationDataSourceProvider;

  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PhysicalActivityGamificationRepositoryImpl_Factory(
      Provider<PhysicalActivityGamificationDataSource> physicalActivityGamificationDataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.physicalActivityGamificationDataSourceProvider = physicalActivityGamificationDataSourceProvider;
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PhysicalActivityGamificationRepositoryImpl get() {
    // If any provider throws, the later providers are not queried and no repository is built,
    // because Java evaluates all arguments left to right before newInstance() runs.
    return newInstance(physicalActivityGamificationDataSourceProvider.get(), xpPointProgressDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static PhysicalActivityGamificationRepositoryImpl_Factory create(
      Provider<PhysicalActivityGamificationDataSource> physicalActivityGamificationDataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhysicalActivityGamificationRepositoryImpl_Factory(physicalActivityGamificationDataSourceProvider, xpPointProgressDataSourceProvider, sharedPreferencesProvider);
  }

  public static PhysicalActivityGamificationRepositoryImpl newInstance(
      PhysicalActivityGamificationDataSource physicalActivityGamificationDataSource,
      XPPointProgressDataSource xpPointProgressDataSource, SharedPreferences sharedPreferences) {
    return new PhysicalActivityGamificationRepositoryImpl(physicalActivityGamificationDataSource, xpPointProgressDataSource, sharedPreferences);
  }
}
