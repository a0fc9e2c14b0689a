/*
 * Hands out GetMapPlacesUseCase objects: the stored MapRepository provider is read on each get,
 * and the resulting repository goes through newInstance into the constructor.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.features.home.domain.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMapPlacesUseCase_Factory implements Factory<GetMapPlacesUseCase> {
  private final Provider<MapRepository> mapRepositoryProvider;

  private GetMapPlacesUseCase_Factory(Provider<MapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetMapPlacesUseCase get() {
    // No caching happens here, so two get calls give two use cases, possibly backed by the same
    // repository if its provider is scoped.
    return newInstance(mapRepositoryProvider.get());
  }

  public static GetMapPlacesUseCase_Factory create(Provider<MapRepository> mapRepositoryProvider) {
    return new GetMapPlacesUseCase_Factory(mapRepositoryProvider);
  }

  public static GetMapPlacesUseCase newInstance(MapRepository mapRepository) {
    return new GetMapPlacesUseCase(mapRepository);
  }
}
