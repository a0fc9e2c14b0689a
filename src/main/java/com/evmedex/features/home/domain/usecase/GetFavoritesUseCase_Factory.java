/*
 * Supplies GetFavoritesUseCase objects: create keeps a Provider of MapRepository, and get fetches
 * a repository from it and passes it to newInstance, which runs the constructor.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.features.home.domain.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {
  private final Provider<MapRepository> mapRepositoryProvider;

  private GetFavoritesUseCase_Factory(Provider<MapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    // A new use case is built on every call, while the repository may be shared, depending on how
    // its provider is scoped.
    return newInstance(mapRepositoryProvider.get());
  }

  public static GetFavoritesUseCase_Factory create(
      Provider<MapRepository> mapRepositoryProvider) {
    return new GetFavoritesUseCase_Factory(mapRepositoryProvider);
  }

  public static GetFavoritesUseCase newInstance(MapRepository mapRepository) {
    return new GetFavoritesUseCase(mapRepository);
  }
}
