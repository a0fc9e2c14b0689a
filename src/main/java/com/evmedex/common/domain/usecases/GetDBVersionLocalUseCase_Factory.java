/*
 * Supplies GetDBVersionLocalUseCase objects to Dagger by holding a DBVersionRepository provider;
 * get resolves the repository and passes it through newInstance to the use case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.DBVersionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDBVersionLocalUseCase_Factory implements Factory<GetDBVersionLocalUseCase> {
  private final Provider<DBVersionRepository> dbVersionRepositoryProvider;

  private GetDBVersionLocalUseCase_Factory(
      Provider<DBVersionRepository> dbVersionRepositoryProvider) {
    this.dbVersionRepositoryProvider = dbVersionRepositoryProvider;
  }

  @Override
  public GetDBVersionLocalUseCase get() {
    return newInstance(dbVersionRepositoryProvider.get());
  }

  /**
   * Because the constructor is private, create is the only way to obtain the factory; it stores
   * the provider without calling it, so no repository is resolved until get runs.
   */
  public static GetDBVersionLocalUseCase_Factory create(
      Provider<DBVersionRepository> dbVersionRepositoryProvider) {
    return new GetDBVersionLocalUseCase_Factory(dbVersionRepositoryProvider);
  }

  public static GetDBVersionLocalUseCase newInstance(DBVersionRepository dbVersionRepository) {
    return new GetDBVersionLocalUseCase(dbVersionRepository);
  }
}
