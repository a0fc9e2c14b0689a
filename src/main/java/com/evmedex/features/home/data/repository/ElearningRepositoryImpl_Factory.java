/*
 * Supplies ElearningRepositoryImpl to Dagger from two providers, a LanguageDatasource and an
 * ELearningDatasource. create() captures the providers, and get() resolves both at call time and
 * passes them to newInstance(), which invokes the constructor. The argument order there must
 * follow the constructor's, with the language source first.
 */
package com.evmedex.features.home.data.repository;

import com.evmedex.features.home.data.datasource.ELearningDatasource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ElearningRepositoryImpl_Factory implements Factory<ElearningRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<ELearningDatasource> elearningDatasourceProvider;

  private ElearningRepositoryImpl_Factory(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<ELearningDatasource> elearningDatasourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.elearningDatasourceProvider = elearningDatasourceProvider;
  }

  @Override
  public ElearningRepositoryImpl get() {
    // Both providers are resolved on each call, so each returned repository is a new object even
    // when its data sources are shared.
    return newInstance(languageDatasourceProvider.get(), elearningDatasourceProvider.get());
  }

  public static ElearningRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<ELearningDatasource> elearningDatasourceProvider) {
    return new ElearningRepositoryImpl_Factory(languageDatasourceProvider, elearningDatasourceProvider);
  }

  public static ElearningRepositoryImpl newInstance(LanguageDatasource languageDatasource,
      ELearningDatasource elearningDatasource) {
    return new ElearningRepositoryImpl(languageDatasource, elearningDatasource);
  }
}
