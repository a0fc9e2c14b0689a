/*
 * Supplies GetBilanHistoriesGrouped use cases to Dagger: create wraps a BilanRepository provider,
 * and get pulls a repository from it and hands it to newInstance, which can also be called
 * directly.
 */
package com.evmedex.features.bilan.domain.usecases;

import com.evmedex.features.bilan.domain.repository.BilanRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBilanHistoriesGrouped_Factory implements Factory<GetBilanHistoriesGrouped> {
  private final Provider<BilanRepository> bilanRepositoryProvider;

  private GetBilanHistoriesGrouped_Factory(
      Provider<BilanRepository> bilanRepositoryProvider) {
    this.bilanRepositoryProvider = bilanRepositoryProvider;
  }

  @Override
  public GetBilanHistoriesGrouped get() {
    // The provider is queried on every call, so each get yields a new use case object.
    return newInstance(bilanRepositoryProvider.get());
  }

  public static GetBilanHistoriesGrouped_Factory create(
      Provider<BilanRepository> bilanRepositoryProvider) {
    return new GetBilanHistoriesGrouped_Factory(bilanRepositoryProvider);
  }

  public static GetBilanHistoriesGrouped newInstance(BilanRepository bilanRepository) {
    return new GetBilanHistoriesGrouped(bilanRepository);
  }
}
