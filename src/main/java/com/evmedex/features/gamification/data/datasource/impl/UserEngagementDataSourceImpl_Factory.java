/*
 * Builds UserEngagementDataSourceImpl from a coroutine dispatcher and SharedPreferences. create
 * stores both providers. get() resolves them in constructor order and hands them to newInstance,
 * so each call yields a new data source. Its dependency types match those of
 * DailyChallengeLocalDataSourceImpl_Factory.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserEngagementDataSourceImpl_Factory implements Factory<UserEngagementDataSourceImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private UserEngagementDataSourceImpl_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserEngagementDataSourceImpl get() {
    // The dispatcher is asked first, then the preferences. Both are resolved again on every call,
    // so the providers' bindings decide whether the preferences object is shared.
    return newInstance(ioDispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserEngagementDataSourceImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserEngagementDataSourceImpl_Factory(ioDispatcherProvider, sharedPreferencesProvider);
  }

  public static UserEngagementDataSourceImpl newInstance(CoroutineDispatcher ioDispatcher,
      SharedPreferences sharedPreferences) {
    return new UserEngagementDataSourceImpl(ioDispatcher, sharedPreferences);
  }
}
