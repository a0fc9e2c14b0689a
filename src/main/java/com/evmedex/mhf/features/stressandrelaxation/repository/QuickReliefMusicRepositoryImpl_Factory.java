/*
 * Builds QuickReliefMusicRepositoryImpl for Dagger from a LanguageDatasource Provider and a
 * QuickReliefMusicDatasource Provider. create stores both Providers, and get resolves both on
 * every call before passing them to newInstance. The language datasource comes first in every
 * signature here, matching the repository's constructor.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository;

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefMusicDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefMusicRepositoryImpl_Factory implements Factory<QuickReliefMusicRepositoryImpl> {
  /**
   * Passed as the first constructor argument.
   */
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  /**
   * Passed as the second constructor argument.
   */
  private final Provider<QuickReliefMusicDatasource> quickReliefMusicDatasourceProvider;

  private QuickReliefMusicRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<QuickReliefMusicDatasource> quickReliefMusicDatasourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.quickReliefMusicDatasourceProvider = quickReliefMusicDatasourceProvider;
  }

  @Override
  public QuickReliefMusicRepositoryImpl get() {
    // Resolves the language Provider and then the music Provider, and returns a new repository
    // each time.
    return newInstance(languageDatasourceProvider.get(), quickReliefMusicDatasourceProvider.get());
  }

  public static QuickReliefMusicRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<QuickReliefMusicDatasource> quickReliefMusicDatasourceProvider) {
    // Only stores the Providers, so neither datasource is created until get.
    return new QuickReliefMusicRepositoryImpl_Factory(languageDatasourceProvider, quickReliefMusicDatasourceProvider);
  }

  public static QuickReliefMusicRepositoryImpl newInstance(LanguageDatasource languageDatasource,
      QuickReliefMusicDatasource quickReliefMusicDatasource) {
    // Lets a caller build the repository directly from datasources it already has.
    return new QuickReliefMusicRepositoryImpl(languageDatasource, quickReliefMusicDatasource);
  }
}
