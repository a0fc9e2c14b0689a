/*
 * Creates BadgeDatasourceImpl objects from a BadgeDao provider. get() resolves one DAO per call
 * and forwards it through newInstance to the constructor, so every call returns a new data source.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.BadgeDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgeDatasourceImpl_Factory implements Factory<BadgeDatasourceImpl> {
  private final Provider<BadgeDao> badgeDaoProvider;

  private BadgeDatasourceImpl_Factory(Provider<BadgeDao> badgeDaoProvider) {
    this.badgeDaoProvider = badgeDaoProvider;
  }

  @Override
  public BadgeDatasourceImpl get() {
    return newInstance(badgeDaoProvider.get());
  }

  public static BadgeDatasourceImpl_Factory create(Provider<BadgeDao> badgeDaoProvider) {
    return new BadgeDatasourceImpl_Factory(badgeDaoProvider);
  }

  /**
   * Can be called directly with a ready DAO, bypassing the provider entirely.
   */
  public static BadgeDatasourceImpl newInstance(BadgeDao badgeDao) {
    return new BadgeDatasourceImpl(badgeDao);
  }
}
