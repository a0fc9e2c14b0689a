/*
 * Builds SurveyRepositoryImpl objects for Dagger from providers of language data, a local survey
 * data source and a remote survey data source. create() stores the three providers in a factory.
 * Each get() resolves them and forwards the results to newInstance(), which calls the constructor
 * directly. The providers are typed by the data source interfaces, so the bindings that supply
 * them decide which implementations arrive.
 */
package com.evmedex.mhf.features.assessments.data.repository;

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.features.assessments.data.datasources.LocalSurveyDataSource;
import com.evmedex.mhf.features.assessments.data.datasources.RemoteSurveyDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SurveyRepositoryImpl_Factory implements Factory<SurveyRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<LocalSurveyDataSource> localSurveyDataSourceProvider;

  private final Provider<RemoteSurveyDataSource> remoteSurveyDataSourceProvider;

  private SurveyRepositoryImpl_Factory(Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<LocalSurveyDataSource> localSurveyDataSourceProvider,
      Provider<RemoteSurveyDataSource> remoteSurveyDataSourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.localSurveyDataSourceProvider = localSurveyDataSourceProvider;
    this.remoteSurveyDataSourceProvider = remoteSurveyDataSourceProvider;
  }

  @Override
  public SurveyRepositoryImpl get() {
    // Providers are queried left to right, language first and remote last; if one throws, the
    // later ones are never asked and no repository is built.
    return newInstance(languageDatasourceProvider.get(), localSurveyDataSourceProvider.get(), remoteSurveyDataSourceProvider.get());
  }

  public static SurveyRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<LocalSurveyDataSource> localSurveyDataSourceProvider,
      Provider<RemoteSurveyDataSource> remoteSurveyDataSourceProvider) {
    return new SurveyRepositoryImpl_Factory(languageDatasourceProvider, localSurveyDataSourceProvider, remoteSurveyDataSourceProvider);
  }

  public static SurveyRepositoryImpl newInstance(LanguageDatasource languageDatasource,
      LocalSurveyDataSource localSurveyDataSource, RemoteSurveyDataSource remoteSurveyDataSource) {
    return new SurveyRepositoryImpl(languageDatasource, localSurveyDataSource, remoteSurveyDataSource);
  }
}
