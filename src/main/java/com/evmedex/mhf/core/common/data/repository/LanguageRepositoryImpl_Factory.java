/*
 * Builds LanguageRepositoryImpl objects around a LanguageDatasource: create wraps the provider,
 * and each get asks it for a datasource and returns a new repository from newInstance.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<LanguageDatasource> datasourceProvider;

  private LanguageRepositoryImpl_Factory(Provider<LanguageDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(
      Provider<LanguageDatasource> datasourceProvider) {
    return new LanguageRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Usable directly with a ready datasource when no provider is involved; every call constructs a
   * separate repository.
   */
  public static LanguageRepositoryImpl newInstance(LanguageDatasource datasource) {
    return new LanguageRepositoryImpl(datasource);
  }
}
