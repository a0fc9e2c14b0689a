/*
 * Supplies MapRepositoryImpl to Dagger, combining a remote map data source, a LanguageDatasource
 * and Android SharedPreferences. create() captures the three providers, and each get() resolves
 * them together and forwards them through newInstance() to the constructor. The order is remote
 * source, then language source, then preferences.
 */
package com.evmedex.features.home.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.home.data.datasource.RemoteMapDatasource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapRepositoryImpl_Factory implements Factory<MapRepositoryImpl> {
  private final Provider<RemoteMapDatasource> remoteMapDatasourceProvider;

  private final Provider<LanguageDatasource> languageDatasourceProvider;

  /**
   * SharedPreferences comes from the dependency graph rather than from a Context, so this factory
   * needs no Android context of its own.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private MapRepositoryImpl_Factory(Provider<RemoteMapDatasource> remoteMapDatasourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.remoteMapDatasourceProvider = remoteMapDatasourceProvider;
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MapRepositoryImpl get() {
    // Providers are read left to right, so the remote data source is requested before the language
    // source and the preferences.
    return newInstance(remoteMapDatasourceProvider.get(), languageDatasourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static MapRepositoryImpl_Factory create(
      Provider<RemoteMapDatasource> remoteMapDatasourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MapRepositoryImpl_Factory(remoteMapDatasourceProvider, languageDatasourceProvider, sharedPreferencesProvider);
  }

  public static MapRepositoryImpl newInstance(RemoteMapDatasource remoteMapDatasource,
      LanguageDatasource languageDatasource, SharedPreferences sharedPreferences) {
    return new MapRepositoryImpl(remoteMapDatasource, languageDatasource, sharedPreferences);
  }
}
