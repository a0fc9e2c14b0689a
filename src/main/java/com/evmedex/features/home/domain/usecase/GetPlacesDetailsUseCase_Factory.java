/*
 * Creates GetPlacesDetailsUseCase objects on demand: create captures a MapRepository provider, and
 * get resolves it and forwards the repository to newInstance for construction.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.features.home.domain.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPlacesDetailsUseCase_Factory implements Factory<GetPlacesDetailsUseCase> {
  private final Provider<MapRepository> mapRepositoryProvider;

  private GetPlacesDetailsUseCase_Factory(Provider<MapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetPlacesDetailsUseCase get() {
    // Each call resolves the provider again and builds a fresh use case; the repository instance
    // it receives depends on the provider's scoping.
    return newInstance(mapRepositoryProvider.get());
  }

  public static GetPlacesDetailsUseCase_Factory create(
      Provider<MapRepository> mapRepositoryProvider) {
    return new GetPlacesDetailsUseCase_Factory(mapRepositoryProvider);
  }

  public static GetPlacesDetailsUseCase newInstance(MapRepository mapRepository) {
    return new GetPlacesDetailsUseCase(mapRepository);
  }
}
