/*
 * Builds AssessmentTrackerViewModel instances from a single provider. create wraps that provider,
 * and each get call reads it once and passes the value to newInstance, which calls the
 * constructor.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker;

import com.evmedex.features.bilan.domain.usecases.GetBilanHistoriesGrouped;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssessmentTrackerViewModel_Factory implements Factory<AssessmentTrackerViewModel> {
  private final Provider<GetBilanHistoriesGrouped> getBilanHistoriesGroupedProvider;

  private AssessmentTrackerViewModel_Factory(
      Provider<GetBilanHistoriesGrouped> getBilanHistoriesGroupedProvider) {
    this.getBilanHistoriesGroupedProvider = getBilanHistoriesGroupedProvider;
  }

  @Override
  public AssessmentTrackerViewModel get() {
    // Nothing is cached here, so every call yields a separate view model. newInstance can also be
    // called directly with a ready GetBilanHistoriesGrouped.
    return newInstance(getBilanHistoriesGroupedProvider.get());
  }

  public static AssessmentTrackerViewModel_Factory create(
      Provider<GetBilanHistoriesGrouped> getBilanHistoriesGroupedProvider) {
    return new AssessmentTrackerViewModel_Factory(getBilanHistoriesGroupedProvider);
  }

  public static AssessmentTrackerViewModel newInstance(
      GetBilanHistoriesGrouped getBilanHistoriesGrouped) {
    return new AssessmentTrackerViewModel(getBilanHistoriesGrouped);
  }
}
