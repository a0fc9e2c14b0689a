/*
 * Builds DailyChallengeLocalDataSourceImpl from a coroutine dispatcher and a SharedPreferences
 * instance. create captures both providers. get() resolves them and passes the pair to
 * newInstance, which calls the constructor. Each get() returns a new data source.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DailyChallengeLocalDataSourceImpl_Factory implements Factory<DailyChallengeLocalDataSourceImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private DailyChallengeLocalDataSourceImpl_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DailyChallengeLocalDataSourceImpl get() {
    // The dispatcher is resolved before the preferences, matching the constructor order. A
    // provider that throws stops construction. Both are resolved anew on every call.
    return newInstance(ioDispatcherProvider.get(), prefsProvider.get());
  }

  public static DailyChallengeLocalDataSourceImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new DailyChallengeLocalDataSourceImpl_Factory(ioDispatcherProvider, prefsProvider);
  }

  public static DailyChallengeLocalDataSourceImpl newInstance(CoroutineDispatcher ioDispatcher,
      SharedPreferences prefs) {
    return new DailyChallengeLocalDataSourceImpl(ioDispatcher, prefs);
  }
}
