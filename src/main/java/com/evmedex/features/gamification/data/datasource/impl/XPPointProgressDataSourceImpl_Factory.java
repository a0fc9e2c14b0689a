/*
 * Creates XPPointProgressDataSourceImpl objects from a UserDao and a LevelDao. create captures
 * both providers. get() resolves one of each per call and passes them to newInstance, which calls
 * the constructor and returns a new data source.
 */
package com.evmedex.features.gamification.data.datasource.impl;

import com.evmedex.mhf.core.common.data.local.dao.LevelDao;
import com.evmedex.mhf.core.common.data.local.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XPPointProgressDataSourceImpl_Factory implements Factory<XPPointProgressDataSourceImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<LevelDao> levelDaoProvider;

  private XPPointProgressDataSourceImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<LevelDao> levelDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.levelDaoProvider = levelDaoProvider;
  }

  @Override
  public XPPointProgressDataSourceImpl get() {
    // UserDao is resolved before LevelDao, the order the constructor expects. The two types
    // differ, so the compiler would catch a swap.
    return newInstance(userDaoProvider.get(), levelDaoProvider.get());
  }

  public static XPPointProgressDataSourceImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<LevelDao> levelDaoProvider) {
    return new XPPointProgressDataSourceImpl_Factory(userDaoProvider, levelDaoProvider);
  }

  public static XPPointProgressDataSourceImpl newInstance(UserDao userDao, LevelDao levelDao) {
    return new XPPointProgressDataSourceImpl(userDao, levelDao);
  }
}
