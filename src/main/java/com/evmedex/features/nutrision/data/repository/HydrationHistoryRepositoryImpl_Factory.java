/*
 * Supplies HydrationHistoryRepositoryImpl objects under Dagger's Factory contract. create stores
 * five providers: the local and remote hydration history sources, the beverage source, a coroutine
 * dispatcher and SharedPreferences. get() then pulls one value from each and hands all five to
 * newInstance, which calls the repository constructor. No instance is cached here, so each get()
 * builds a fresh repository; whether its dependencies are shared depends on what each provider
 * returns.
 */
package com.evmedex.features.nutrision.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.nutrision.data.datasource.BeverageDataSource;
import com.evmedex.features.nutrision.data.datasource.LocalHydrationHistoryDataSource;
import com.evmedex.features.nutrision.data.datasource.RemoteHydrationHistoryDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HydrationHistoryRepositoryImpl_Factory implements Factory<HydrationHistoryRepositoryImpl> {
  private final Provider<LocalHydrationHistoryDataSource> localHydrationHistoryDataSourceProvider;

  private final Provider<RemoteHydrationHistoryDataSource> remoteHydrationHistoryDataSourceProvider;

  private final Provider<BeverageDataSource> beverageDataSourceProvider;

  /**
   * Supplies the dispatcher that reaches the repository as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private HydrationHistoryRepositoryImpl_Factory(
      Provider<LocalHydrationHistoryDataSource> localHydrationHistoryDataSourceProvider,
      Provider<RemoteHydrationHistoryDataSource> remoteHydrationHistoryDataSourceProvider,
      Provider<BeverageDataSource> beverageDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.localHydrationHistoryDataSourceProvider = localHydrationHistoryDataSourceProvider;
    this.remoteHydrationHistoryDataSourceProvider = remoteHydrationHistoryDataSourceProvider;
    this.beverageDataSourceProvider = beverageDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HydrationHistoryRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order local,
    // remote, beverage, dispatcher, preferences; a provider that throws stops the call before the
    // later ones are asked.
    return newInstance(localHydrationHistoryDataSourceProvider.get(), remoteHydrationHistoryDataSourceProvider.get(), beverageDataSourceProvider.get(), ioDispatcherProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; providers are
   * stored as given with no null check, so a null one fails only once get() calls it.
   */
  public static HydrationHistoryRepositoryImpl_Factory create(
      Provider<LocalHydrationHistoryDataSource> localHydrationHistoryDataSourceProvider,
      Provider<RemoteHydrationHistoryDataSource> remoteHydrationHistoryDataSourceProvider,
      Provider<BeverageDataSource> beverageDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HydrationHistoryRepositoryImpl_Factory(localHydrationHistoryDataSourceProvider, remoteHydrationHistoryDataSourceProvider, beverageDataSourceProvider, ioDispatcherProvider, sharedPreferencesProvider);
  }

  /**
   * Takes already-built dependencies, so wiring code can construct the repository without
   * providers; the parameter order follows the repository constructor.
   */
  public static HydrationHistoryRepositoryImpl newInstance(
      LocalHydrationHistoryDataSource localHydrationHistoryDataSource,
      RemoteHydrationHistoryDataSource remoteHydrationHistoryDataSource,
      BeverageDataSource beverageDataSource, CoroutineDispatcher ioDispatcher,
      SharedPreferences sharedPreferences) {
    return new HydrationHistoryRepositoryImpl(localHydrationHistoryDataSource, remoteHydrationHistoryDataSource, beverageDataSource, ioDispatcher, sharedPreferences);
  }
}
