/*
 * Supplies GetSessionDetail objects to Dagger by reading a CoachingRepository from the stored
 * provider on each get call and passing it to newInstance.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSessionDetail_Factory implements Factory<GetSessionDetail> {
  private final Provider<CoachingRepository> repoProvider;

  private GetSessionDetail_Factory(Provider<CoachingRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSessionDetail get() {
    return newInstance(repoProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to make the factory.
   */
  public static GetSessionDetail_Factory create(Provider<CoachingRepository> repoProvider) {
    return new GetSessionDetail_Factory(repoProvider);
  }

  public static GetSessionDetail newInstance(CoachingRepository repo) {
    return new GetSessionDetail(repo);
  }
}
