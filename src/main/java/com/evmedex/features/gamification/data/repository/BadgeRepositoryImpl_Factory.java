/*
 * Supplies BadgeRepositoryImpl objects to Dagger by pairing a language data source provider with a
 * badge data source provider. get() resolves both providers and passes the results through
 * newInstance(), which calls the repository constructor, so each call yields a new repository.
 */
package com.evmedex.features.gamification.data.repository;

import com.evmedex.features.gamification.data.datasource.BadgeDatasource;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgeRepositoryImpl_Factory implements Factory<BadgeRepositoryImpl> {
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private final Provider<BadgeDatasource> badgeDatasourceProvider;

  private BadgeRepositoryImpl_Factory(Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<BadgeDatasource> badgeDatasourceProvider) {
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.badgeDatasourceProvider = badgeDatasourceProvider;
  }

  @Override
  public BadgeRepositoryImpl get() {
    // The language source is resolved first; this order matches the constructor's parameter order,
    // which newInstance() must keep because it forwards its arguments by position.
    return newInstance(languageDatasourceProvider.get(), badgeDatasourceProvider.get());
  }

  public static BadgeRepositoryImpl_Factory create(
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<BadgeDatasource> badgeDatasourceProvider) {
    return new BadgeRepositoryImpl_Factory(languageDatasourceProvider, badgeDatasourceProvider);
  }

  public static BadgeRepositoryImpl newInstance(LanguageDatasource languageDatasource,
      BadgeDatasource badgeDatasource) {
    return new BadgeRepositoryImpl(languageDatasource, badgeDatasource);
  }
}
