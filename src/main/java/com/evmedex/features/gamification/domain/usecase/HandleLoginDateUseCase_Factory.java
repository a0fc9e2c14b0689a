/*
 * Supplies HandleLoginDateUseCase objects that depend on one UserEngagementRepository. The create
 * method stores the provider, and each get() resolves a repository and passes it to newInstance to
 * build a new use case.
 */
package com.evmedex.features.gamification.domain.usecase;

import com.evmedex.features.gamification.domain.repository.UserEngagementRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandleLoginDateUseCase_Factory implements Factory<HandleLoginDateUseCase> {
  private final Provider<UserEngagementRepository> userEngagementRepositoryProvider;

  private HandleLoginDateUseCase_Factory(
      Provider<UserEngagementRepository> userEngagementRepositoryProvider) {
    this.userEngagementRepositoryProvider = userEngagementRepositoryProvider;
  }

  @Override
  public HandleLoginDateUseCase get() {
    // No instance is cached, so each call constructs its own use case around whatever repository
    // the provider gives back.
    return newInstance(userEngagementRepositoryProvider.get());
  }

  public static HandleLoginDateUseCase_Factory create(
      Provider<UserEngagementRepository> userEngagementRepositoryProvider) {
    return new HandleLoginDateUseCase_Factory(userEngagementRepositoryProvider);
  }

  public static HandleLoginDateUseCase newInstance(
      UserEngagementRepository userEngagementRepository) {
    return new HandleLoginDateUseCase(userEngagementRepository);
  }
}
