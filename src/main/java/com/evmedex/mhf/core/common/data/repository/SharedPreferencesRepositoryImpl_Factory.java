/*
 * Builds SharedPreferencesRepositoryImpl objects from a CoroutineDispatcher and Android
 * SharedPreferences. create stores both providers; each get asks for the dispatcher first and the
 * preferences second, then constructs a new repository through newInstance.
 */
package com.evmedex.mhf.core.common.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SharedPreferencesRepositoryImpl_Factory implements Factory<SharedPreferencesRepositoryImpl> {
  /**
   * Which dispatcher arrives depends on the provider passed to create; this class applies no
   * qualifier of its own.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SharedPreferencesRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  public static SharedPreferencesRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesRepositoryImpl_Factory(ioDispatcherProvider, sharedPreferencesProvider);
  }

  /**
   * The dispatcher comes first and the preferences second, matching the repository constructor.
   */
  public static SharedPreferencesRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesRepositoryImpl(ioDispatcher, sharedPreferences);
  }
}
