/*
 * Supplies GetDBVersionRemoteUseCase objects to Dagger from a stored DBVersionRepository provider;
 * get resolves that provider and forwards the repository to newInstance, which runs the use case
 * constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.DBVersionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDBVersionRemoteUseCase_Factory implements Factory<GetDBVersionRemoteUseCase> {
  /**
   * Kept unresolved until get is called, so the repository is looked up only when a use case is
   * actually requested.
   */
  private final Provider<DBVersionRepository> dbVersionRepositoryProvider;

  private GetDBVersionRemoteUseCase_Factory(
      Provider<DBVersionRepository> dbVersionRepositoryProvider) {
    this.dbVersionRepositoryProvider = dbVersionRepositoryProvider;
  }

  @Override
  public GetDBVersionRemoteUseCase get() {
    return newInstance(dbVersionRepositoryProvider.get());
  }

  public static GetDBVersionRemoteUseCase_Factory create(
      Provider<DBVersionRepository> dbVersionRepositoryProvider) {
    return new GetDBVersionRemoteUseCase_Factory(dbVersionRepositoryProvider);
  }

  public static GetDBVersionRemoteUseCase newInstance(DBVersionRepository dbVersionRepository) {
    return new GetDBVersionRemoteUseCase(dbVersionRepository);
  }
}
