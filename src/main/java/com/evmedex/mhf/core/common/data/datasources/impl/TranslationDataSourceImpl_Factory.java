/*
 * Supplies TranslationDataSourceImpl objects to Dagger, each wrapping a TranslationDao. The
 * constructor is private, so factories come only from create, and get hands the provided DAO to
 * newInstance.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.TranslationDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TranslationDataSourceImpl_Factory implements Factory<TranslationDataSourceImpl> {
  private final Provider<TranslationDao> translationDaoProvider;

  private TranslationDataSourceImpl_Factory(Provider<TranslationDao> translationDaoProvider) {
    this.translationDaoProvider = translationDaoProvider;
  }

  @Override
  public TranslationDataSourceImpl get() {
    // The DAO is looked up on each call rather than once, and every call yields a new data source.
    return newInstance(translationDaoProvider.get());
  }

  public static TranslationDataSourceImpl_Factory create(
      Provider<TranslationDao> translationDaoProvider) {
    return new TranslationDataSourceImpl_Factory(translationDaoProvider);
  }

  public static TranslationDataSourceImpl newInstance(TranslationDao translationDao) {
    return new TranslationDataSourceImpl(translationDao);
  }
}
