/*
 * Supplies SubmitBilanHistoryRemote use cases to Dagger: create wraps a BilanRepository provider,
 * and get pulls a repository from it and hands it to newInstance, which can also be called
 * directly.
 */
package com.evmedex.features.bilan.domain.usecases;

import com.evmedex.features.bilan.domain.repository.BilanRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitBilanHistoryRemote_Factory implements Factory<SubmitBilanHistoryRemote> {
  private final Provider<BilanRepository> bilanRepositoryProvider;

  private SubmitBilanHistoryRemote_Factory(
      Provider<BilanRepository> bilanRepositoryProvider) {
    this.bilanRepositoryProvider = bilanRepositoryProvider;
  }

  @Override
  public SubmitBilanHistoryRemote get() {
    // The provider is queried on every call, so each get yields a new use case object.
    return newInstance(bilanRepositoryProvider.get());
  }

  public static SubmitBilanHistoryRemote_Factory create(
      Provider<BilanRepository> bilanRepositoryProvider) {
    return new SubmitBilanHistoryRemote_Factory(bilanRepositoryProvider);
  }

  public static SubmitBilanHistoryRemote newInstance(BilanRepository bilanRepository) {
    return new SubmitBilanHistoryRemote(bilanRepository);
  }
}
