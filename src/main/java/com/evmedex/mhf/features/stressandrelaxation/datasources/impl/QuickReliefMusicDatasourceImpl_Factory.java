/*
 * Creates QuickReliefMusicDatasourceImpl for Dagger: create stores a QuickReliefMusicDao provider,
 * and each get pulls a DAO from it and passes it to newInstance.
 */
package com.evmedex.mhf.features.stressandrelaxation.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.QuickReliefMusicDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefMusicDatasourceImpl_Factory implements Factory<QuickReliefMusicDatasourceImpl> {
  private final Provider<QuickReliefMusicDao> quickReliefMusicDaoProvider;

  private QuickReliefMusicDatasourceImpl_Factory(
      Provider<QuickReliefMusicDao> quickReliefMusicDaoProvider) {
    this.quickReliefMusicDaoProvider = quickReliefMusicDaoProvider;
  }

  @Override
  public QuickReliefMusicDatasourceImpl get() {
    // The provider is queried here rather than in the constructor, so no DAO is fetched until an
    // instance is requested, and whatever the provider returns at that moment is used.
    return newInstance(quickReliefMusicDaoProvider.get());
  }

  public static QuickReliefMusicDatasourceImpl_Factory create(
      Provider<QuickReliefMusicDao> quickReliefMusicDaoProvider) {
    return new QuickReliefMusicDatasourceImpl_Factory(quickReliefMusicDaoProvider);
  }

  public static QuickReliefMusicDatasourceImpl newInstance(
      QuickReliefMusicDao quickReliefMusicDao) {
    return new QuickReliefMusicDatasourceImpl(quickReliefMusicDao);
  }
}
