/*
 * Supplies SavePhysicalActivityHistoryUseCase objects for Dagger from two providers, a
 * PhysicalActivityHistoryRepository and a LogGamificationEventUseCase. create keeps both in final
 * fields through the private constructor. Each get() call reads the repository provider first,
 * then the gamification one, and passes both to newInstance, which calls the use case constructor.
 */
package com.evmedex.features.physicalactivity.domain.usecases;

import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SavePhysicalActivityHistoryUseCase_Factory implements Factory<SavePhysicalActivityHistoryUseCase> {
  private final Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider;

  /**
   * Links this use case to the gamification feature's event logging use case; it is requested only
   * when get() runs.
   */
  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  private SavePhysicalActivityHistoryUseCase_Factory(
      Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.physicalActivityHistoryRepositoryProvider = physicalActivityHistoryRepositoryProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public SavePhysicalActivityHistoryUseCase get() {
    return newInstance(physicalActivityHistoryRepositoryProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  public static SavePhysicalActivityHistoryUseCase_Factory create(
      Provider<PhysicalActivityHistoryRepository> physicalActivityHistoryRepositoryProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new SavePhysicalActivityHistoryUseCase_Factory(physicalActivityHistoryRepositoryProvider, logGamificationEventUseCaseProvider);
  }

  /**
   * Parameter order must match the use case constructor: history repository first, then the
   * gamification event use case.
   */
  public static SavePhysicalActivityHistoryUseCase newInstance(
      PhysicalActivityHistoryRepository physicalActivityHistoryRepository,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    return new SavePhysicalActivityHistoryUseCase(physicalActivityHistoryRepository, logGamificationEventUseCase);
  }
}
