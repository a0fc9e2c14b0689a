/*
 * Supplies UserEngagementRepositoryImpl objects to Dagger from three providers: a user engagement
 * data source, the XP progress data source and SharedPreferences. get() resolves them in that
 * order and newInstance() passes them on to the repository constructor, so every get() call
 * returns a new repository built from fresh provider lookups.
 */
package com.evmedex.features.gamification.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.gamification.data.datasource.UserEngagementDataSource;
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserEngagementRepositoryImpl_Factory implements Factory<UserEngagementRepositoryImpl> {
  private final Provider<UserEngagementDataSource> dataSourceProvider;

  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private UserEngagementRepositoryImpl_Factory(
      Provider<UserEngagementDataSource> dataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserEngagementRepositoryImpl get() {
    // Arguments are evaluated left to right, so a failure in the data source provider stops the XP
    // and preferences providers from being queried.
    return newInstance(dataSourceProvider.get(), xpPointProgressDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserEngagementRepositoryImpl_Factory create(
      Provider<UserEngagementDataSource> dataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserEngagementRepositoryImpl_Factory(dataSourceProvider, xpPointProgressDataSourceProvider, sharedPreferencesProvider);
  }

  /**
   * Public and static, so a repository can be built directly from already-resolved values without
   * the providers.
   */
  public static UserEngagementRepositoryImpl newInstance(UserEngagementDataSource dataSource,
      XPPointProgressDataSource xpPointProgressDataSource, SharedPreferences sharedPreferences) {
    return new UserEngagementRepositoryImpl(dataSource, xpPointProgressDataSource, sharedPreferences);
  }
}
