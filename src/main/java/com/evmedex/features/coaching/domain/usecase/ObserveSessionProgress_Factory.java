/*
 * Supplies ObserveSessionProgress objects to Dagger, each built by newInstance around the
 * CoachingRepository that get reads from the stored provider.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveSessionProgress_Factory implements Factory<ObserveSessionProgress> {
  /**
   * The repository is not requested until get is called, and it is requested again on each call.
   */
  private final Provider<CoachingRepository> repoProvider;

  private ObserveSessionProgress_Factory(Provider<CoachingRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ObserveSessionProgress get() {
    return newInstance(repoProvider.get());
  }

  public static ObserveSessionProgress_Factory create(Provider<CoachingRepository> repoProvider) {
    return new ObserveSessionProgress_Factory(repoProvider);
  }

  public static ObserveSessionProgress newInstance(CoachingRepository repo) {
    return new ObserveSessionProgress(repo);
  }
}
