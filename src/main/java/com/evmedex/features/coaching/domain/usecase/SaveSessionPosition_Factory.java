/*
 * Supplies SaveSessionPosition objects to Dagger, passing the CoachingRepository read from the
 * stored provider through newInstance to the constructor.
 */
package com.evmedex.features.coaching.domain.usecase;

import com.evmedex.features.coaching.domain.repository.CoachingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveSessionPosition_Factory implements Factory<SaveSessionPosition> {
  private final Provider<CoachingRepository> repoProvider;

  private SaveSessionPosition_Factory(Provider<CoachingRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SaveSessionPosition get() {
    // Each call builds a new use case, and the repository it wraps is whatever the provider
    // returns at that moment.
    return newInstance(repoProvider.get());
  }

  public static SaveSessionPosition_Factory create(Provider<CoachingRepository> repoProvider) {
    return new SaveSessionPosition_Factory(repoProvider);
  }

  public static SaveSessionPosition newInstance(CoachingRepository repo) {
    return new SaveSessionPosition(repo);
  }
}
