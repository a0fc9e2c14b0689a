/*
 * Builds CapsuleRepositoryImpl objects from a LanguageDatasource and a CapsuleDataSource. create
 * stores both providers; each get asks the language provider first and the capsule provider
 * second, then passes both to newInstance, which constructs a new repository.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.mhf.core.common.data.datasources.CapsuleDataSource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CapsuleRepositoryImpl_Factory implements Factory<CapsuleRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<CapsuleDataSource> capsuleDataSourceProvider;

  private CapsuleRepositoryImpl_Factory(Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<CapsuleDataSource> capsuleDataSourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.capsuleDataSourceProvider = capsuleDataSourceProvider;
  }

  @Override
  public CapsuleRepositoryImpl get() {
    // Java evaluates arguments left to right, so if the language provider throws, the capsule
    // provider is never asked and no repository is built.
    return newInstance(languageDatasourceProvider.get(), capsuleDataSourceProvider.get());
  }

  public static CapsuleRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<CapsuleDataSource> capsuleDataSourceProvider) {
    return new CapsuleRepositoryImpl_Factory(languageDatasourceProvider, capsuleDataSourceProvider);
  }

  /**
   * Argument order, language then capsule, matches the repository constructor.
   */
  public static CapsuleRepositoryImpl newInstance(LanguageDatasource languageDatasource,
      CapsuleDataSource capsuleDataSource) {
    return new CapsuleRepositoryImpl(languageDatasource, capsuleDataSource);
  }
}
