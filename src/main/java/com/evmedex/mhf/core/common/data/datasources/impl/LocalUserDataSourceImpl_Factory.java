/*
 * Supplies LocalUserDataSourceImpl objects to Dagger, each built on a UserDao; create stores the
 * provider, get reads it and newInstance calls the constructor.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import com.evmedex.mhf.core.common.data.local.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalUserDataSourceImpl_Factory implements Factory<LocalUserDataSourceImpl> {
  private final Provider<UserDao> userDaoProvider;

  private LocalUserDataSourceImpl_Factory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public LocalUserDataSourceImpl get() {
    // The UserDao is obtained at each call and a fresh LocalUserDataSourceImpl wraps it.
    return newInstance(userDaoProvider.get());
  }

  public static LocalUserDataSourceImpl_Factory create(Provider<UserDao> userDaoProvider) {
    return new LocalUserDataSourceImpl_Factory(userDaoProvider);
  }

  public static LocalUserDataSourceImpl newInstance(UserDao userDao) {
    return new LocalUserDataSourceImpl(userDao);
  }
}
